/*
 * Lists a user's pending consignment-product orders and lets them cancel one or several. onResume
 * empties the table and sends the order query, and WTCXListener fills the per-column arrays and
 * the table from the reply and resets selection state. Row clicks toggle both a highlight and the
 * adapter's shared checked-row map. The cancel button reads that map to build a confirmation, then
 * sends one cancellation request made of parallel arrays. FundCXListener reports the outcome and
 * sends the query again so the list shows what is still pending.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JY_BANKDX_PROCDCXActivity extends JYManyCancellQueryActivity implements
AbsListView.OnScrollListener {
	private int dataLen = 17; // 协议解析返回的字段个数 17
	private int showDataLen = 17; // 需要显示的字段个数
	/**
	 * Both arrays start with zero rows, so the adapter built in onInitContentView shows an empty
	 * table until the first query reply replaces them.
	 */
	private int[][] colors = new int[0][showDataLen];
	private String[][] fundData = new String[0][dataLen];

	private JYBANKDXLCWTCXProtocol jybankwt;
	private JJCXYWProtocol jjcx = null;
	private BtnOnclickListener btn_listener = new BtnOnclickListener(); // 按钮监听

	/**
	 * Set only by the query listener; the cancel button uses it together with the reply's row
	 * count to choose between the "nothing selected" and "no result" messages.
	 */
	private boolean isSuccess = false;

	private Button btn_one;
	private Button btn_two;
	/**
	 * Per-column arrays taken straight from the query reply; a row index from the checked-row map
	 * indexes each of them, so they must stay aligned with the table rows built from the same
	 * reply.
	 */
	private String[] cpmc;
	private String[] cpdm;
	private String[] HTBH;
	private String[] WTRQ;
	private String[] wtfe;
	private String[] wtje;
	private String[] ywmc;
	private int ycNum = 0;
	private String[] jjcount;// 基金的份额
	private String confirmMsg;

	private WTCXListener wtcxListener = new WTCXListener(this);
	private FundCXListener listener = new FundCXListener(this);
	/**
	 * selectItemPos is -1 when no row has been clicked since the last query or submit, and the
	 * cancel button builds no confirmation while it is negative. oldSelectItemPos remembers the
	 * highlighted row so that a second click on it clears the highlight.
	 */
	private int selectItemPos;//存放当前选中的位置
	private int oldSelectItemPos;//存放之前选中的位置

	private View lastSelectView;
	/**
	 * Rebuilt on each query reply with one false entry per row (keys 0..n-1); the scroll-state
	 * handler walks it by index together with selectViews, which gets the same length.
	 */
	private HashMap<Integer, Boolean> items;
	private View[] selectViews;
	private boolean isDoubleBooking = false;

	public JY_BANKDX_PROCDCXActivity() {
		super();
		modeID = KActivityMgr.JY_BANK_CDCX;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcd;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		tb_title.setText("代销产品撤单");

		if (btn_title_right != null) { // 按钮标题(右)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit)); // "退出"
		}
		setJyMoreItems();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_one = (Button) findViewById(R.id.btn_move);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,
					JYViewControl.get_jy_bank_cdcx_titles(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);

			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * Shows the progress dialog first; WTCXListener hides it on success and in every error
	 * callback. Account, password and department code are read from TradeUserMgr at call time. '1'
	 * + "" concatenates a char with an empty string, giving the one-character string "1".
	 */
	private void req() {
		this.showNetReqDialog(this);

		JYReq.reqBANKWTCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr
				.getDeptCode(),
								 "", '1' + "", wtcxListener, "jy_bankwtcx", 0);

	}

	/**
	 * Clears selection and empties the table each time the screen returns, so rows and highlights
	 * from an earlier visit are dropped; the query sent by req() refills the table through
	 * WTCXListener.
	 */
	@Override
	protected void onResume() {
		req();
		oldSelectItemPos =-1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		// A zero-row array empties the table; colors keeps whatever the last reply built.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * Every scroll refreshes the trade-activity timestamp. The highlight is repainted only when
	 * the list has more rows than fit on screen: the remembered view gets the clicked colour if
	 * selectItemPos is in the visible window, else white. Example: firstVisibleItem 4 and
	 * visibleItemCount 6 cover rows 4 to 9, so a selection at row 10 paints its remembered view
	 * white, since list views reuse row views for other rows.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * On idle, each checked row's stored view gets the clicked colour; when a touch scroll starts,
	 * they turn white. Both loops index selectViews with keys 0..items.size()-1, relying on items
	 * and selectViews having the same length as set by the query reply.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 当不滚动时，将选中的Item所对应的view设置为颜色值，颜色为item_clicked
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				}
			}
		}

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			// 当滚动时将颜色重置为white
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	/**
	 * Reacts only to the cancel button (btn_move); other ids do nothing beyond refreshing the
	 * trade time.
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int id = v.getId();

			if (id == R.id.btn_move) {
				// A row must have been clicked since the last query or submit. The checked-row map
				// then decides the message: one checked row shows its fields, several show a
				// count, and none shows the "nothing selected" message and stops.
				if (selectItemPos >= 0) {
					StringBuilder info = new StringBuilder();
					if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
						int pos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
						info.append("产品名称："+ cpmc[pos]+"\n");
						info.append("产品代码："+ cpdm[pos]+"\n");
						info.append("委托份额："+ wtfe[pos]+"\n");
						info.append("委托金额："+ wtje[pos]+"\n");
						info.append("业务名称："+ ywmc[pos]+"\n");
						info.append("委托编号："+ HTBH[pos]+"\n");
						info.append("您确定撤销此笔委托吗？");
					} else if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()>1){
						info.append("\n共有"+ getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() +"笔委托需要撤单");
					}else{
						SysInfo.showMessage(JY_BANKDX_PROCDCXActivity.this, Res
								.getString(R.string.err_noselect));
						return ;
					}
					// Runs only when the user confirms; the selection is read from the map again
					// at that moment.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							showNetReqDialog("正在 代销产品撤单中...",
									JY_BANKDX_PROCDCXActivity.this);
							// A single cancellation sends the fields of the one checked row.
							// Several send parallel arrays in ascending row
							// order, built from the same selection map.
							if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1) {
								int pos = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0);
								JJReq.fund_cxyw2(TradeUserMgr.getTradeAccount(1), 
										TradeUserMgr.getTradePwd(1),
										"",(short) 1,
										new String[]{ cpdm[pos]},
										new String[]{ HTBH[pos]} , 
										new String[]{WTRQ[pos]},
										"2",// 后台固定字段
										listener,"jj_cx_one", 1); // 撤销委托
							}else{
								// Count, codes, contract numbers and dates must line up by
								// position; each comes from its own getSelectedItems call on the
								// same map. Example: checked rows 1 and 3 give count 2 and codes
								// {cpdm[1], cpdm[3]}.
								JJReq.fund_cxyw2(TradeUserMgr.getTradeAccount(1), 
										TradeUserMgr.getTradePwd(1),
										"",(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(),
										getCPDMList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										getHTHList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())) , 
										getWTRQList(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())),
										"2",// 后台固定字段
										listener,"jj_cx_one", 1); // 撤销委托
							}
							// After a submit, a button press shows the no-selection or no-result
							// message until a row is clicked again.
							selectItemPos = -1;

						}
					};

					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
					};
					showDialog("撤单确认", info.toString(),
							"确定",
							"取消",
							submitClickstener, cancelClickstener);
				} else {

					// Reached when no row has been clicked. resp_wNum is read only when isSuccess
					// is true, and isSuccess is set only after jybankwt is assigned, so jybankwt
					// is non-null on that path.
					if (isSuccess && jybankwt.resp_wNum > 0)
						SysInfo.showMessage(JY_BANKDX_PROCDCXActivity.this, Res
								.getString(R.string.err_noselect));
					else
						SysInfo.showMessage(JY_BANKDX_PROCDCXActivity.this, Res
								.getString(R.string.err_noresult));
				}
			} 
		}
	}

	private void reqJJCD() {
		this.showNetReqDialog("正在代销产品撤单中...", JY_BANKDX_PROCDCXActivity.this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}
	/**
	 * Receives the cancellation reply. Success shows the server's message text, or a fixed success
	 * text when it is empty, and on OK calls reSet() and then re-queries. Each error callback
	 * hides the progress dialog and re-queries before the base class handles the error.
	 */
	private class FundCXListener extends UINetReceiveListener {

		public FundCXListener(android.app.Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jjcx = (JJCXYWProtocol) ptl;
			String info = jjcx.resp_sXX;
			if (StringUtils.isEmpty(info)) {
				info = "委托撤单成功！";
			}
			hideNetReqDialog();
			DialogMgr.showDialog(JY_BANKDX_PROCDCXActivity.this, "温馨提示", info,
					"确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					reSet();
					req();
				}
			}, null);

		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			req();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			req();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			req();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			req();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			req();
			super.onSentTimeout(msg);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private List<Integer> selectedItems;
	// 获取选中的position
	private List<Integer> getSelectedItems(Map<Integer, Boolean> isSelected) {
		// Builds a new list on each call and also stores it in the field. Keys are read from 0 up
		// to size-1, so the map must hold a Boolean for every index in that range. Example:
		// {0:false, 1:true, 2:true} gives [1, 2].
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < isSelected.size(); i++) {
			if (isSelected.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}
	//获取合同号列表
	private String[] getHTHList(List<Integer> selectedList){
		// Keeps the order of selectedList, e.g. [1, 2] gives {HTBH[1], HTBH[2]}; each index must
		// lie within HTBH.
		String[] selectedHTHList = new String[selectedList.size()];
		for(int i=0;i<selectedHTHList.length;i++){
			selectedHTHList[i] = HTBH[selectedList.get(i)];
		}
		return selectedHTHList;
	}
	//获取委托日期列表
	private String[] getWTRQList(List<Integer> selectedList){
		String[] selectedWTRQList = new String[selectedList.size()];
		for(int i=0;i<selectedWTRQList.length;i++){
			selectedWTRQList[i] = WTRQ[selectedList.get(i)];
		}
		return selectedWTRQList;
	}
	//获取产品代码列表
	private String[] getCPDMList(List<Integer> selectedList){
		String[] selectedCPDMList = new String[selectedList.size()];
		for(int i=0;i<selectedCPDMList.length;i++){
			selectedCPDMList[i] = cpdm[selectedList.get(i)];
		}
		return selectedCPDMList;
	}
	/**
	 * Receives the pending-order query reply and makes it the screen's data and selection
	 * baseline.
	 */
	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(android.app.Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jybankwt = (JYBANKDXLCWTCXProtocol) ptl;
			isSuccess = true;
			// Only the table arrays are allocated here, with resp_wNum rows; the column arrays are
			// taken as the reply delivers them.
			fundData = new String[jybankwt.resp_wNum][dataLen];
			colors = new int[jybankwt.resp_wNum][showDataLen];
			cpmc = jybankwt.resp_wsCpmc;
			cpdm = jybankwt.resp_sCpdm;
			HTBH = jybankwt.resp_swtbh;
			WTRQ = jybankwt.resp_sWtrq;  //委托日期
			wtfe = jybankwt.resp_sWtfe;
			wtje = jybankwt.resp_sWtje;
			ywmc = jybankwt.resp_wsYwmc;

			int num = jybankwt.resp_wNum;
			// With zero rows a message is shown, but the method carries on, so the table is still
			// set to empty arrays and items becomes an empty map.
			if(num == 0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_BANKDX_PROCDCXActivity.this, Res
						.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			
			// Fills fundData and colors from the reply, so they must already be allocated with
			// resp_wNum rows.
			JYViewControl.get_jy_bank_cdcx_data(jybankwt, fundData, colors);
			/**更新界面**/
			if (lastSelectView != null) { // 清除上一次选中项的背景色
				lastSelectView.setBackgroundColor(Color.WHITE); // 设置背景为白色
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet(); // 重置listview的位置，比如第一次查询之后下一次查询，没有执行重置listview的位置之前，listview依然停留在上一次查询后翻页的位置
			slv_jy.srcoll(0);
			
			setDatas(fundData, colors);
			
			// One false entry per table row, keyed 0..num-1.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < num; i++) {
				items.put(i, false);
			}
			// 初始化该数组
			selectViews = new View[items.size()];
			System.out.println("\nXXX>>>>>>>" + items.size());
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * 功能: 用户证券列表选中项处理
	 * 
	 */
	private class UserStockOnItemClickListener implements
	AdapterView.OnItemClickListener {

		/**
		 * Each click flips the row's entry in the adapter's shared map and its CheckBox together,
		 * and moves the highlight. Example: a first click on row 3 sets selectItemPos and
		 * oldSelectItemPos to 3, highlights and checks it; a second click on row 3 paints it
		 * white, sets oldSelectItemPos to -1 and unchecks it, while selectItemPos stays 3.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateLastTradeTime();
			// The row id, cast to int, is the index used for the checked-row map and the column
			// arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos ) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}else{
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos =-1;
				lastSelectView = null;
			}
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			// Both branches flip the map entry and toggle the CheckBox, so box and map stay in
			// step as long as they agreed before the click; the map must already hold a value for
			// this id.
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get((int)id )) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id , false);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put((int)id , true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			
		}
	}
}
