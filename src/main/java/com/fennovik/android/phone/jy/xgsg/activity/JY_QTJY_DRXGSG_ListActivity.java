/*
 * Shows the day's new-stock list for subscription, lets the user open one entry's details, place a
 * single subscription, or run a one-tap batch subscription. On init, req() asks for the new-stock
 * list; HQNetListener routes every reply by its message flag and keeps the list reply in drxgcx,
 * which both adapters and the click listeners read. For a batch, reqMMSL2 collects the stocks
 * whose exchange has a holder code into buyStockList, and a buyable-quantity reply fills in
 * quantities. showStockDataDialog then asks for confirmation before reqXGYJSG submits the list.
 * Quota replies go through computeCanBuyStock, which rebuilds buyStockList from edcx and drxgcx
 * instead.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.common.adnroid.userdata.NewStockInfo;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRXGCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.jy.JYXGYJSGProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：	权益交易_批量申购_查询  
 * 			modeID（-> 4300）
 * 
 */
public class JY_QTJY_DRXGSG_ListActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	/**
	 * One shared item-click listener; it reads the tapped position and fills the detail list from
	 * drxgcx.
	 */
	private ListItemOnClick listListener = new ListItemOnClick();
	// true: 显示新股查询列表 | false: 显示新股详情
	private boolean isXGCXList = true;
	private ListView detailsView; // 申购此细查询列表
	private LinearLayout ll_fund_xgcx; // 新股查询列表视图
	private ListView titleListView; // 新股查询列表
	private XGCXDesListAdapter detailsAdapter; // 申购此细查询列表适配器
	private XGCXListAdapter titleAdapter; // 新股查询的适配器
	private List<String> detailsData; // 存放申购此细的数据
	/**
	 * Latest new-stock list reply, null until the "jy_drxgcx" reply arrives; its resp_* arrays are
	 * indexed by list position everywhere in this class.
	 */
	private JYDRXGCXProtocol drxgcx;
	/**
	 * Latest subscription quota reply; computeCanBuyStock and getNewStockInfo index it in step
	 * with drxgcx.
	 */
	private JYXGSGEDCXProtocol edcx;

	/**
	 * The base class uses modeID to identify this screen.
	 */
	public JY_QTJY_DRXGSG_ListActivity() {
		modeID = KActivityMgr.JY_QTJY_XGSG_HOME;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("批量申购");
		if (btn_title_right != null) {
			btn_title_right.setText("权益查询");
		}
	}

	/**
	 * In detail mode, back returns to the list instead of leaving the screen, and refreshes the
	 * last-trade timestamp as user activity.
	 */
	@Override
	protected void onTitleLeftButtonClick(View v) {
		if (isXGCXList) {
			super.onTitleLeftButtonClick(v);
		} else {
			switchView(true);
			Configs.updateLastTradeTime();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sgcx_list;
	}

	/**
	 * The list and the detail view share one layout; switchView toggles which is visible.
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ll_fund_xgcx = (LinearLayout) findViewById(R.id.ll_fund_xgcx);
		findViewById(R.id.btn_all_buy).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_all_buy).setOnClickListener(
				new AllBuyClickListener());
		// 新股查询列表
		titleListView = (ListView) findViewById(R.id.fund_xgcx_list);
		titleAdapter = new XGCXListAdapter(this);
		titleListView.setAdapter(titleAdapter);
		titleListView.setOnItemClickListener(listListener);
		titleListView.setOnScrollListener(this);

		// 申购详细
		detailsView = (ListView) findViewById(R.id.fund_xgcx_details_list);
		detailsData = new ArrayList<String>();
		detailsAdapter = new XGCXDesListAdapter(this, detailsData);
		detailsView.setAdapter(detailsAdapter);

		// Starts in list mode before any data arrives, so the empty list shows while the request
		// runs.
		switchView(true);

		// Sends the list request last, after titleAdapter exists, because the reply calls
		// titleAdapter.notifyDataSetChanged().
		req();
	}

	/**
	 * Every return to this screen resets it to list mode, even if it was left while showing
	 * details.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		switchView(true);
	}

	/**
	 * 切换显示列表或详情信息
	 * 
	 * @param isXGCXList
	 *            true:显示新股查询列表 | false：显示新股查询详细信息
	 */
	private void switchView(boolean isXGCXList) {
		// Stored so onTitleLeftButtonClick knows which view is showing.
		this.isXGCXList = isXGCXList;
		if (isXGCXList) {
			tb_title.setText("批量申购");
			detailsView.setVisibility(View.GONE);
			ll_fund_xgcx.setVisibility(View.VISIBLE);
		} else {
			// 显示点击申购查询条目的详细
			tb_title.setText("新股详情");
			detailsView.setVisibility(View.VISIBLE);
			ll_fund_xgcx.setVisibility(View.GONE);
		}
	}

	/**
	 * 新股查询请求
	 */
	private void req() {
		// The progress dialog shown here is hidden in HQNetListener, either at the end of
		// onSuccess or in onShowStatus when the status is not SUCCESS.
		this.showNetReqDialog(this);
		// The reply comes back with flag "jy_drxgcx", which onSuccess uses to store it in drxgcx.
		JYReq.reqDRXGCX("Z", SGBTradeUserMgr.getTradeAccount(), SGBTradeUserMgr.getTradePwd(),
				SGBTradeUserMgr.getDeptCode(), "", "", "", new HQNetListener(this),
				"jy_drxgcx", 0);
	}

	/**
	 * 交易所的新股详情界面数据显示
	 * 
	 * @param position
	 *            显示位置
	 */
	public void switchItemDetails(int position) {
		// Each detail row is a label from the string array, two spaces, then the value at the same
		// position; the array needs at least 8 entries.
		String[] desList = Res.getStringArray(R.array.jy_xgcx_xq_des);
		// Does nothing if no list has arrived or the position is past the code array, so the
		// detail view keeps its old rows.
		if (drxgcx != null && drxgcx.resp_sZQDM.length > position) {
			detailsData.clear();
			detailsData.add(desList[0] + "  " + drxgcx.resp_sZQMC[position]);
			detailsData.add(desList[1] + "  " + drxgcx.resp_sZGDM[position]);
			detailsData.add(desList[2] + "  " + drxgcx.resp_sZQDM[position]);
			detailsData.add(desList[3] + "  " + drxgcx.resp_sJYSJC[position]);
			detailsData.add(desList[4] + "  " + drxgcx.resp_sSGJG[position]);
			detailsData.add(desList[5] + "  " + drxgcx.resp_sSGDW[position]);
			detailsData
					.add(desList[6] + "  " + drxgcx.resp_sSGZDSL[position]);
			detailsData.add(desList[7] + "  " + drxgcx.resp_sSGDW[position]);
			// detailsData is the same list object the adapter holds, so a notify is enough to
			// redraw it.
			detailsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * AbsListView滚动状态监听
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling counts as user activity and refreshes the last-trade timestamp.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	/**
	 * 新股查询数据展示
	 */
	public class XGCXListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public XGCXListAdapter(Activity context) {
			inflater = context.getLayoutInflater();
		}

		/**
		 * A missing reply or a count below 1 shows an empty list; otherwise the count is narrowed
		 * to int.
		 */
		@Override
		public int getCount() {
			return (drxgcx == null || drxgcx.resp_xgcx_count < 1) ? 0
					: (int) drxgcx.resp_xgcx_count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles rows through a ViewHolder kept in the view tag, so each item's views are looked
		 * up only once.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vHolder;
			if (convertView == null) {
				vHolder = new ViewHolder();
				convertView = (LinearLayout) inflater.inflate(
						R.layout.fund_sgcx_listitem, parent, false);
				vHolder.txt_title = (TextView) convertView
						.findViewById(R.id.query_titles);
				vHolder.btn_buy = (Button) convertView
						.findViewById(R.id.btn_buy);
				vHolder.btn_buy.setVisibility(View.VISIBLE);
				convertView.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}
			vHolder.txt_title.setText(drxgcx.resp_sZQMC[position] + "  "
					+ drxgcx.resp_sZQDM[position]);

			// A new listener is set on every bind because a recycled row can show a different
			// position than the one it was created for.
			vHolder.btn_buy.setOnClickListener(new StockBuyOnClick(position));
			
			return convertView;
		}

		private class ViewHolder {
			Button btn_buy;
			TextView txt_title;
		}
	}

	/**
	 * 收集有股东代码的新股并请求可买数量
	 */
	private void reqMMSL2() {
		// The four pipe-joined strings are parallel: the nth field of each describes the same
		// stock. buyStockList is filled in the same order, so reply rows can be matched to it by
		// index.
		showNetReqDialog(JY_QTJY_DRXGSG_ListActivity.this);
	
		StringBuilder jysdmList = new StringBuilder();
		StringBuilder gddmList = new StringBuilder();
		StringBuilder wtjgList = new StringBuilder();
		StringBuilder zqdmList = new StringBuilder();
		// Clears entries from any earlier batch or quota flow before rebuilding.
		buyStockList.clear();
		for (int i = 0; i < drxgcx.resp_xgcx_count; i++) {
			String sGDDM = SGBTradeUserMgr.getStockHolderCode(drxgcx.resp_sJYSDM[i]);
			// Stocks on an exchange with no holder code are left out of both the request and
			// buyStockList. Example: rows on exchanges A, B and C, where only B has no code, give
			// jysdmList "A|C".
			if (!TextUtils.isEmpty(sGDDM)) {
				// The first kept stock is appended without a leading separator; later ones are
				// prefixed with '|'.
				if (jysdmList.length() == 0) {
					jysdmList.append(drxgcx.resp_sJYSDM[i]);
					gddmList.append(sGDDM);
					wtjgList.append(drxgcx.resp_sSGJG[i]);
					zqdmList.append(drxgcx.resp_sZQDM[i]);
				} else {
					jysdmList.append('|').append(drxgcx.resp_sJYSDM[i]);
					gddmList.append('|').append(sGDDM);
					wtjgList.append('|').append(drxgcx.resp_sSGJG[i]);
					zqdmList.append('|').append(drxgcx.resp_sZQDM[i]);
				}
				NewStockInfo newStockInfo = new NewStockInfo();
				newStockInfo.sJYSDM = drxgcx.resp_sJYSDM[i];
				newStockInfo.sGDDM = sGDDM;
				newStockInfo.sZQMC = drxgcx.resp_sZQMC[i];
				newStockInfo.sZQDM = drxgcx.resp_sZQDM[i];
				newStockInfo.sWTJG = drxgcx.resp_sSGJG[i];
				buyStockList.add(newStockInfo);
			}
		}
		
		// The reply comes back to HQNetListener, where the buyable-quantity branch passes it to
		// showAllBuyStock.
		JYReq.reqKMGS2("PP", jysdmList.toString(), gddmList.toString(), 
				SGBTradeUserMgr.getTradeAccount(), SGBTradeUserMgr.getTradePwd(), zqdmList.toString(),
				wtjgList.toString(), SGBTradeUserMgr.getDeptCode(), SGBTradeUserMgr.getCusomerNo(), 
				"", "0", 7, new HQNetListener(JY_QTJY_DRXGSG_ListActivity.this));
	}

	/**
	 * Orders being prepared for a batch subscription. reqMMSL2 or computeCanBuyStock fills it,
	 * showAllBuyStock updates quantities and amounts, and showStockDataDialog and reqXGYJSG read
	 * it.
	 */
	List<NewStockInfo> buyStockList = new ArrayList<NewStockInfo>();
	
	private void reqEDCX() {
		showNetReqDialog(getCurrentAct());
		
		JYReq.reqEDCX("Z", SGBTradeUserMgr.getTradeAccount(), 
				SGBTradeUserMgr.getTradePwd(), SGBTradeUserMgr.getDeptCode(), 
				"", "", "", "", "", new HQNetListener(JY_QTJY_DRXGSG_ListActivity.this), "jy_edcx");
	}
	
	/**
	 * Turns buyStockList into parallel per-field arrays, one index per order, for the batch
	 * subscription request.
	 */
	private void reqXGYJSG() {
		showNetReqDialog(getCurrentAct());
		
		// The order count is sent as a short.
		final short xgcx_count = (short) buyStockList.size();
		String[] sJYSDM_s = new String[xgcx_count];
		String[] sGDDM_s = new String[xgcx_count];
		String[] sZQDM_s = new String[xgcx_count];
		String[] sWTGS_s = new String[xgcx_count];
		String[] sWTJG_s = new String[xgcx_count];
		String[] sZQMC_s = new String[xgcx_count];

		for (int i = 0; i < xgcx_count; i++) {
			sJYSDM_s[i] = buyStockList.get(i).sJYSDM;
			sGDDM_s[i] = buyStockList.get(i).sGDDM;
			sZQDM_s[i] = buyStockList.get(i).sZQDM;
			sWTGS_s[i] = "" + buyStockList.get(i).sWTGS;
			sWTJG_s[i] = "" + buyStockList.get(i).sWTJG;
			sZQMC_s[i] = buyStockList.get(i).sZQMC;
		}

		JYReq.reqXGYJSG(SGBTradeUserMgr.getCusomerNo(),
				SGBTradeUserMgr.getTradePwd(), SGBTradeUserMgr.getDeptCode(),
				SysConfigs.getDeviceAddress(), xgcx_count, sJYSDM_s, sGDDM_s,
				sZQDM_s, sWTGS_s, sWTJG_s, sZQMC_s, new HQNetListener(
						JY_QTJY_DRXGSG_ListActivity.this), "jy_xgyjsg", 0);
	}
	
	/**
	 * 计算可Mai
	 */
	private void computeCanBuyStock() {
		// Rebuilds the order list from the quota reply; edcx must hold a reply with a positive
		// count, as onSuccess checks before calling.
		buyStockList.clear();
		for (int i = 0; i < edcx.resp_xged_count; i++) {
			addStockListForMarket(edcx.resp_sJYSDM[i], i);
		}
		// If no quota row matched a listed stock, a no-result message is shown instead of the
		// dialog.
		if (buyStockList.size() > 0) {
			showStockDataDialog();
		} else {
			SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_noresult));
		}
	}
	
	/**
	 * Shows one block per order plus the total amount needed if every order is allotted;
	 * confirming sends the batch request.
	 */
	private void showStockDataDialog() {
		String title = "一键申购";
		
		int cCount = buyStockList.size();
		// Each order takes 5 rows, so 2 orders give arrays of 10, with the order's fields at i*5
		// to i*5+4.
		String[] lefts = new String[cCount * 5];
		String[] rights = new String[cCount * 5];
		
		String remind = "";
		String sxzje = "0";
		for (int i = 0; i < cCount; i++) {
			lefts[i * 5 + 0] = "股东代码: ";
			lefts[i * 5 + 1] = "证券名称: ";
			lefts[i * 5 + 2] = "证券代码: ";
			lefts[i * 5 + 3] = "委托数量: ";
			// The fifth row of each block is blank so blocks are visually separated.
			lefts[i * 5 + 4] = "";
			
			rights[i * 5 + 0] = buyStockList.get(i).sGDDM;
			rights[i * 5 + 1] = buyStockList.get(i).sZQMC;
			rights[i * 5 + 2] = buyStockList.get(i).sZQDM;
			rights[i * 5 + 3] = "" + buyStockList.get(i).sWTGS;
			rights[i * 5 + 4] = "";
			
			// The total starts at "0" and adds each order's amount as a string.
			sxzje = StringUtils.saddString(sxzje, buyStockList.get(i).sSXJE);
		}
		
		// The total is shown with 2 decimal places.
		remind = String.format("全部中签所需金额:  %s元", StringUtils.formatDecimals(sxzje, 2));
		
		// Runs the batch subscription only when the user confirms.
		DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqXGYJSG();
			}
		};
		
		showEditDialog(title, lefts, rights, "", remind, confirmListener);
	}
    
    /**
     * Builds a message with one "left<TAB>right" line per row; rights must be at least as long as
     * lefts.
     */
    private void showEditDialog(String title, 
    		String[] lefts, String[] rights, String hints,
            String remind, DialogInterface.OnClickListener confirmListener) {
        View inputDialog = View.inflate(getCurrentAct(), R.layout.dialog_input_view, null);
        StringBuilder msg = new StringBuilder();
        if (lefts != null && rights != null) {
        	for (int i = 0; i < lefts.length; i++) {
        		// The last row gets no trailing newline, so the text does not end with an empty
        		// line.
        		if (i == lefts.length - 1) {
        			msg.append(String.format("%s\t%s", lefts[i], rights[i]));
        		} else {
        			msg.append(String.format("%s\t%s\n", lefts[i], rights[i]));
        		}
        	}
        }
        ((TextView) inputDialog.findViewById(R.id.tv_dialog_msg)).setText(msg.toString());
        ((TextView) inputDialog.findViewById(R.id.tv_remind_msg)).setText(remind);
        // The input field in the shared dialog layout is hidden; here the dialog only displays
        // text.
        inputDialog.findViewById(R.id.ll_edit_layout).setVisibility(View.GONE);
        // 载入自定义界面
        DialogMgr.showCustomDialog(getCurrentAct(), title, inputDialog, "取消", "确定", null, confirmListener);
    }
	
	
	/**
	 * 计算委托数据
	 * @param jysdm 交易所代码
	 * @param edcxIndex 额度查询结果中的index值
	 */
	private void addStockListForMarket(String jysdm, int edcxIndex) {
		// An empty exchange code matches no stock, so it adds nothing.
		if (StringUtils.isEmpty(jysdm)) return;
		// Adds an order for every listed stock on this quota row's exchange, comparing codes
		// without case. Stocks on exchanges with no quota row get no order.
		for (int i = 0; i < drxgcx.resp_xgcx_count; i++) {
			if (jysdm.equalsIgnoreCase(drxgcx.resp_sJYSDM[i])) {
				buyStockList.add(getNewStockInfo(edcxIndex, i));
			}
		}
	}
	
	/**
	 * 根据额度查询和新股查询返回数据填充委托对象
	 */
	private NewStockInfo getNewStockInfo(int edcxIndex, int xgcxIndex) {
		// Exchange and holder code come from the quota row; name, code and price come from the
		// new-stock row.
		NewStockInfo newStockInfo = new NewStockInfo();
		newStockInfo.sJYSDM = edcx.resp_sJYSDM[edcxIndex];
		newStockInfo.sGDDM = edcx.resp_sGDDM[edcxIndex];
		newStockInfo.sZQMC = drxgcx.resp_sZQMC[xgcxIndex];
		newStockInfo.sZQDM = drxgcx.resp_sZQDM[xgcxIndex];
		newStockInfo.sWTJG = drxgcx.resp_sSGJG[xgcxIndex];
		
		StringUtils.mulToStr(drxgcx.resp_sSGZDSL[xgcxIndex], drxgcx.resp_sSGDW[xgcxIndex]);
		// The quantity combines the stock's maximum subscription quantity with the exchange quota
		// through getMinValue.
		newStockInfo.sWTGS = StringUtils.getMinValue(drxgcx.resp_sSGZDSL[xgcxIndex], edcx.resp_sSZED[edcxIndex]);
		// The amount is price times quantity, as a string.
		newStockInfo.sSXJE = StringUtils.mulToStr(newStockInfo.sWTJG, newStockInfo.sWTGS);
		return newStockInfo;
	}

	/**
	 * 申购按钮点击事件监听
	 * 
	 */
	private class StockBuyOnClick implements View.OnClickListener {
		/**
		 * The list position of the row whose buy button was pressed, fixed when the row is bound.
		 */
		private int stockPosition;

		public StockBuyOnClick(int stockPosition) {
			this.stockPosition = stockPosition;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Hands the stock's code, name and price to the single-subscription screen through the
			// shared bundle.
			ViewParams.bundle.putString("HQ_STOCKCODE",
					drxgcx.resp_sZQDM[stockPosition]);
			ViewParams.bundle.putString("HQ_STOCKNAME",
					drxgcx.resp_sZQMC[stockPosition]);
			ViewParams.bundle.putString("HQ_PURCHASEPRICE",
					drxgcx.resp_sSGJG[stockPosition]);
			// Opens the single-subscription screen for this stock.
			goTo(KActivityMgr.JY_QTJY_XGSG, ViewParams.bundle, -1, false);
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 新股详情数据展示
	 */
	public class XGCXDesListAdapter extends BaseAdapter {
		private List<String> titles;
		private LayoutInflater inflater;

		public XGCXDesListAdapter(Activity context, List<String> data) {
			this.titles = data;
			inflater = context.getLayoutInflater();
		}

		/**
		 * A null or empty data list gives zero rows.
		 */
		@Override
		public int getCount() {
			return (titles != null && titles.size() > 0) ? titles.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return titles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vHolder;
			if (convertView == null) {
				vHolder = new ViewHolder();
				convertView = (LinearLayout) inflater.inflate(
						R.layout.fund_sgcx_desitem, parent, false);
				vHolder.txt_title = (TextView) convertView
						.findViewById(R.id.query_titles);
				convertView.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}
			vHolder.txt_title.setText(titles.get(position));
			return convertView;

		}

		private class ViewHolder {
			TextView txt_title;
		}
	}

	/**
	 * 列表条目点击监听
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		/**
		 * Tapping a row switches to detail mode first, then fills the details for that position.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			JY_QTJY_DRXGSG_ListActivity.this.switchView(false);
			JY_QTJY_DRXGSG_ListActivity.this.switchItemDetails(position);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void checkLoginStatus() {
		// Without a credit account and without credit-account support, only a normal trade login
		// counts. Otherwise either a normal or a margin-trading login is enough. Failing both
		// opens the login screen.
		if (!SysConfigs.hasCreditAccount() && !Res.getBoolean(R.bool.supportCreditAccount)) { // 无信用账号
			if (!TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		} else { // 有信用账号
			if (!TradeUserMgr.isLogined() && !TradeUserMgr.rzrq_isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Opens the subscription-rights query screen, passing the shared bundle.
		goTo(KActivityMgr.JY_QTJY_SQQYCX, ViewParams.bundle, -1, false);
	}
	
	class AllBuyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// With no list loaded, or a list of zero stocks, it shows a no-result message instead
			// of querying quantities.
			if (drxgcx == null || drxgcx.resp_xgcx_count == 0) {
				SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_noresult));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			reqMMSL2();
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	/**
	 * Copies each reply quantity into the order at the same index and recomputes its amount as
	 * price times quantity. This relies on the reply rows coming in the same order as the stocks
	 * sent by reqMMSL2.
	 */
	private void showAllBuyStock(JYKMGSCX2Protocol kmgscx) {
		// The loop is bounded by the reply count, which must not exceed buyStockList's size.
		for (int i = 0; i < kmgscx.resp_wNum; i++) {
			NewStockInfo data = buyStockList.get(i);
			data.sWTGS = kmgscx.resp_sKMSL[i];
			data.sSXJE = StringUtils.mulToStr(data.sWTJG, data.sWTGS);
		}
		
		if (buyStockList.size() > 0) {
			showStockDataDialog();
		} else {
			SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_noresult));
		}
	}

	/**
	 * One listener type serves all requests on this screen; the message flag decides which reply
	 * branch runs.
	 */
	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			// A quota reply with rows builds orders from it; an empty or missing one shows a quota
			// error.
			if ("jy_edcx".equalsIgnoreCase(netMsg.getMsgFlag())) {
				edcx = (JYXGSGEDCXProtocol)ptl;
				if (edcx != null && edcx.resp_xged_count > 0) {
					computeCanBuyStock();
				} else {
					SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.err_sgqycx_data));
				}
			} else if ("jy_xgyjsg".equalsIgnoreCase(netMsg.getMsgFlag())) {
				JYXGYJSGProtocol xgyjsg = (JYXGYJSGProtocol)ptl;
				// Any flag other than "0" is treated as a failure report: the detail text lists
				// the failed stocks, which are shown in a dialog.
				if (!"0".equalsIgnoreCase(xgyjsg.resp_SGCGBZ)) {
					// The detail text is split into entries on ';', and each entry into label and
					// value on ','. For example, "a,b;c,d" gives lefts [a, c] and rights [b, d].
					// Each entry must contain a comma.
					String[] strs = xgyjsg.resp_XX.split(";");
					String[] lefts = new String[strs.length];
					String[] rights = new String[strs.length];
					for (int i = 0; i < strs.length; i++) {
						String[] datas = strs[i].split(",");
						lefts[i] = datas[0];
						rights[i] = datas[1];
					}
					showEditDialog("温馨提示", lefts, rights, "", "以上新股申购失败, 请单独进行申购.", null);
				} else {
					// When the flag is "0", the detail text is shown as is.
					DialogMgr.showDialog(getCurrentAct(), "温馨提示",
							xgyjsg.resp_XX, "确定", null, null, null);
				}
			} else if ("jy_drxgcx".equalsIgnoreCase(netMsg.getMsgFlag())) {
				// Stored before the check, so even an empty reply replaces the earlier list.
				drxgcx = (JYDRXGCXProtocol)ptl;
				if (drxgcx != null && drxgcx.resp_xgcx_count > 0) {
					titleAdapter.notifyDataSetChanged();
				} else {
					SysInfo.showMessage(JY_QTJY_DRXGSG_ListActivity.this,
							Res.getString(R.string.empty_result_data));
				}
			} else if ("jy_mmgs".equalsIgnoreCase(netMsg.getMsgFlag())) { // 可买数量
				// Buyable-quantity reply; a zero count shows an error instead of the confirmation
				// dialog.
				JYKMGSCX2Protocol kmgscx = (JYKMGSCX2Protocol) ptl;
				if (kmgscx.resp_wNum > 0) {
					showAllBuyStock(kmgscx);
				} else {
					SysInfo.showMessage(JY_QTJY_DRXGSG_ListActivity.this,
							Res.getString(R.string.err_kmgscx_data));
				}
			}
			// Runs after every branch, including replies with an unrecognised flag.
			hideNetReqDialog();
		}

		@Override
		protected void onShowStatus(int netStatus, NetMsg netMsg) {
			super.onShowStatus(netStatus, netMsg);
			// Failed or interrupted requests never reach onSuccess, so the progress dialog is
			// hidden here.
			if (netStatus != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
}
