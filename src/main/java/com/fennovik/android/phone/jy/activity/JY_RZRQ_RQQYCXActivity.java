/*
 * Screen that loads the customer's securities-lending positions, shows them in a scrolling list,
 * lets the user highlight one row and sends that row's stock code and name to the trade screen for
 * a short sale. onResume sends the request through JYReq.reqRQZHTCCX and empties the list.
 * RQQYCXListener stores the response in qycx, rebuilds jyData and colors through RZRQViewControl,
 * and resets the selection. The selection state (selectItemPos, oldSelectItemPos, lastSelectView)
 * is shared by the item-click handler, the scroll callback and the response handler. The sell
 * button reads qycx at selectItemPos, so it only acts after a response has arrived and a row has
 * been tapped.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYRQZHTCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 融资融券-融券列表查询
 * 
 */
public class JY_RZRQ_RQQYCXActivity extends RZRQQueryActivity implements AbsListView.OnScrollListener{

	/**
	 * Looked up from the layout and hidden in onInitContentView; it is never given a listener.
	 */
	private Button btn_one;
	
	// 融券卖出-按钮
	private Button btn_two;
	
	/**
	 * Shares btn_listener but is hidden; a click on it would reach the default branch of
	 * BtnOnclickListener.
	 */
	private Button btn_three;
	
	
	/**
	 * Latest successful response, null until the first onSuccess; the sell button reads its arrays
	 * at selectItemPos.
	 */
	private JYRQZHTCCXProtocol qycx;

	// 数据长度
	private int dataLen = 17;
	/**
	 * Column count for each row of colors; dataLen is the column count for jyData.
	 */
	private int showDataLen = 17;

	// 证券代码
	private String[] zqdm;
	// 合同编号
	private String[] htbh;
	
	// 按钮监听器
	private BtnOnclickListener btn_listener = new BtnOnclickListener();

	/**
	 * Set by onSuccess and cleared by every error callback; the sell button uses it to choose
	 * between the "nothing selected" and "no result" messages.
	 */
	private boolean isSuccess = false; 
	
	// 选中的项的index
	private int selectItemPos;
	/**
	 * Index tapped last, or -1 when none; tapping the same index again deselects it.
	 */
	private int oldSelectItemPos;

	// 记录被选中项
	private View lastSelectView;
	
	/**
	 * Rises by one on each selection and falls by one on each deselection in onItemClick.
	 */
	private int ycNum = 0;
	
	private String confirmMsg;  
	/**
	 * Starts with zero-row arrays so the adapter can be built before any data arrives.
	 */
	public JY_RZRQ_RQQYCXActivity() {
		super();
		this.modeID = KActivityMgr.JY_RZRQ_ZHCX_RQQYCX;

		// 导航栏的按钮组
		this.setBottomNavBarVisible(false);
		this.jyData = new String[0][this.dataLen];
		this.colors = new int[0][this.showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		// 标题栏
		this.tb_title.setText(Res.getString(R.string.jy_rzrq_rqqycx_title));
		// 退出
		if (this.btn_title_right != null) {
			this.btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) this.findViewById(R.id.btn_three);
		btn_two = (Button) this.findViewById(R.id.btn_two);
		btn_one = (Button) this.findViewById(R.id.btn_one);

		// 融券卖出
		btn_two.setText("融券卖出");
		btn_two.setOnClickListener(this.btn_listener);
		
		btn_three.setOnClickListener(this.btn_listener);

		if(btn_one != null)
			btn_one.setVisibility(View.GONE);
		if (btn_three != null)
			btn_three.setVisibility(View.GONE);

		// 数据列表
		this.slv_jy = (ScrollListView) this.findViewById(R.id.slv_fund_cd);
		if (slv_jy != null) {
			// Built with the column titles, the empty arrays, the item-click listener and this
			// activity, which implements OnScrollListener.
			this.jySLVAdapter = new RZRQSLVAdapter(this, RZRQViewControl.jy_rqqycx_titles(), jyData, colors, showDataLen,new UserStockOnItemClickListener(), null,this);
			this.slv_jy.setAdapter(this.jySLVAdapter);
		}
	}

	/**
	 * Receives every response to req(); it is created with this activity.
	 */
	private RQQYCXListener qycxListener = new RQQYCXListener(this);
	private void req() {
		// The progress dialog shown here is hidden by each listener callback.
		this.showNetReqDialog(this);
		JYReq.reqRQZHTCCX("Z", TradeUserMgr.getTradeAccount(2),TradeUserMgr.getTradePwd(2),TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(),"", "",0, 0,qycxListener, "rzrq_rqqycx",1);
	}

	@Override
	protected void onResume() {
		// Selection is reset and the list emptied right after sending, so rows from the old
		// response can't be acted on while the new one is pending.
		this.req();
		this.oldSelectItemPos = -1;
		this.selectItemPos = -1;
		this.lastSelectView = null;
		this.jySLVAdapter.setDatas(new String[0][this.dataLen], colors);
		this.jySLVAdapter.notifyDataSetChanged();
		
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
		// Runs only when the list has more rows than fit on screen and a row is highlighted.
		if(totalItemCount > visibleItemCount && lastSelectView!= null){
			// List rows are recycled, so the highlight is put back only while the selected index
			// is in the visible range. For example, first=10 and count=5 accept indices 10 to 14.
			if (selectItemPos>= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount)
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			else
				lastSelectView.setBackgroundColor(Color.WHITE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 列表被选中按钮监听器
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Configs.updateRZRQLastTradeTime();
			// The row id, not the position, becomes the index into qycx's arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// A different row: clear the old highlight, highlight this one and remember it.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				// 清除上一次的选中项
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum= ycNum + 1;
				// 记录上一次选中项
				lastSelectView = view;
			} else {
				// Tapping the same row again clears the highlight, oldSelectItemPos and
				// selectItemPos.
				view.setBackgroundColor(Color.WHITE);
				ycNum= ycNum - 1;
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
		};
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 按钮监听器
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			Configs.updateRZRQLastTradeTime();
			switch (view.getId()) {
			case R.id.btn_two: {
				//融券卖出
				if (selectItemPos >= 0 ) {
					// Code and name go to the trade screen through the shared ViewParams.bundle.
					ViewParams.bundle.putString("HQ_STOCKCODE", qycx.resp_sZQDM_s[selectItemPos]);
					ViewParams.bundle.putString("HQ_STOCKNAME", qycx.resp_wsZQMC_s[selectItemPos]);
					ViewParams.bundle.putInt("JY_MM", 19);
					goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
				}else if (isSuccess == true && qycx.resp_wNum> 0) {
					SysInfo.showMessage(JY_RZRQ_RQQYCXActivity.this,Res.getString(R.string.err_noselect_cx));
				} else {
					SysInfo.showMessage(JY_RZRQ_RQQYCXActivity.this,
					Res.getString(R.string.err_noresult));
				}
			}
				break;
			// Reached by any other button using this listener.
			default:
				SysInfo.showMessage(JY_RZRQ_RQQYCXActivity.this,"无满足条件数据.....");
				break;
			}
		}
	}

	/**
	 * Left empty.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * Asks before leaving; on confirm it logs out of credit trading and goes to the home
	 * navigation screen. Cancel has no listener.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this,"交易提示", "确定要退出信用交易吗？", "确定", "取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null,-1, true);
			}
		}, null);
	}

	/**
	 * 请求数据监听器
	 */
	private class RQQYCXListener extends UINetReceiveListener {

		public RQQYCXListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			qycx = (JYRQZHTCCXProtocol) ptl;
			isSuccess = true;
			
			// Fresh arrays sized to the record count replace the old ones.
			jyData = new String[qycx.resp_wNum][dataLen];
			colors = new int[qycx.resp_wNum][showDataLen];
			
			int num = qycx.resp_wNum;
			// With zero records a "no result" message is shown, but execution continues, so the
			// fill and setDatas below still run with empty arrays.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_RQQYCXActivity.this,Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				JY_RZRQ_RQQYCXActivity.this.oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// Fills jyData and colors from qycx.
			RZRQViewControl.jy_rqqycx_data(qycx, jyData, colors);

			// The rows are being replaced, so the old highlight is cleared and the selection
			// reset.
			if (lastSelectView != null)
				lastSelectView.setBackgroundColor(Color.WHITE);
			
			JY_RZRQ_RQQYCXActivity.this.oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;


			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback hides the dialog and clears isSuccess before handing off to the
			// base handler.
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
}
