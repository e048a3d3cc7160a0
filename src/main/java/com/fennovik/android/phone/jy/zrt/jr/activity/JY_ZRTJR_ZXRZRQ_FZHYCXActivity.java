/*
 * Shows a margin-trading account's liability contracts that have not yet ended, as a scrolling
 * list. Each time the screen resumes, it clears the selection and the list, then sends a contract
 * query. The query uses the credit account's credentials and the direction value hyfx read from
 * the shared ViewParams.bundle. The network listener stores the response in hycx, fills jyData and
 * colors through RZRQViewControl, and passes them to the list. Tapping a row, or the details
 * button, reads hycx by row index, so both depend on a response having arrived first.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 
 * 融资融券未终止合约查询
 * 
 */
public class JY_ZRTJR_ZXRZRQ_FZHYCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	
	
	protected Button btn_chmx; 			//持仓明细按钮
	protected Button btn_mm_sale_buy;
	protected Button btn_zj_sale_buy;

	public int mm;

	
	/**
	 * These start at 17, but the constructor body runs after field initializers and resets both to
	 * 16 before the adapter's arrays are built.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private boolean islsWTCX = true;
	private String qsrq;
	/**
	 * Row selection indices; -1 means no row is selected. onResume and each successful response
	 * reset them to -1.
	 */
	private int oldSelectItemPos;
	private int selectItemPos;
	private String zzrq;
	/**
	 * Set false after an empty result or any network failure. The button handler uses it to choose
	 * between its two messages.
	 */
	private boolean isSuccess = true;

	View lastSelectView;
	/**
	 * Direction filter sent with the query. It is read from the bundle only while it is still
	 * empty.
	 */
	public String hyfx;
	public int ITEM_ID;
	public String select_hyfx;
	/**
	 * Latest successful query response. Its per-field arrays are indexed by row, in the same order
	 * as jyData.
	 */
	JYHYCXProtocol hycx;

	public JY_ZRTJR_ZXRZRQ_FZHYCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZRTJR_FZHYCX;
		// 交易数据集
		dataLen = 16;
		showDataLen = 16;
		// Starts the list with zero rows of 16 columns, so the adapter built in onInitContentView
		// begins empty.
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		oldSelectItemPos=-1;
		selectItemPos=-1;
		setBottomNavBarVisible(false);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjr_hycxlist;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("未终止负债合约查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// All list and button setup below runs only if this view exists in the layout.
		slv_jy = (ScrollListView) this.findViewById(R.id.slv_hycx);
		if (slv_jy != null) {
			// 设置listview列表数据
			jySLVAdapter = new JYSLVAdapter(this,
					RZRQViewControl.get_jy_zrtjr_zxrzrq_wzzhycx_titles(), jyData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);

			slv_jy.setAdapter(jySLVAdapter);

			btn_chmx = (Button) findViewById(R.id.btn_one);
			btn_mm_sale_buy = (Button) findViewById(R.id.btn_two);
			btn_zj_sale_buy = (Button) findViewById(R.id.btn_three);
			ButtonClickListener listener = new ButtonClickListener();
			btn_chmx.setOnClickListener(listener);
			btn_mm_sale_buy.setOnClickListener(listener);
			btn_zj_sale_buy.setOnClickListener(listener);
			// The entry is overwritten right after it is read, so a later read of this key does
			// not get the same value again.
			mm = ViewParams.bundle.getInt("JY_MM");
			ViewParams.bundle.putString("JY_MM", "");
			if(StringUtils.isEmpty(hyfx)){
				hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
				ViewParams.bundle.putString("JY_RZRQ_HYFX", "");
			}
			// All three action buttons start hidden, and nothing in this class sets them visible
			// again.
			if(btn_chmx!=null){
				btn_chmx.setVisibility(View.GONE);
			}
			if(btn_mm_sale_buy!=null){
				btn_mm_sale_buy.setVisibility(View.GONE);
			}
			if(btn_zj_sale_buy!=null){
				btn_zj_sale_buy.setVisibility(View.GONE);
			}
		}

	}
	@Override
	protected void onResume() {
		// 初始化数据和选中状态
		oldSelectItemPos=-1;
		selectItemPos=-1;
		// 选中的view
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		
		jySLVAdapter
				.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
		// A new query is sent on every resume. The dialog shown in req is hidden by whichever
		// listener callback runs.
		req();

	}
	private void req() {

		showNetReqDialog(this);
		
		// Credentials come from trade account type 2 plus the credit department code and customer
		// number. The reply is handled by RZRQWTCXNetListener.
		JYReq.reqHYCX("Z", TradeUserMgr.getTradeAccount(2), 
				TradeUserMgr.getTradePwd(2), 
				TradeUserMgr.getRZRQDeptCode(), 
				TradeUserMgr.getRZRQCusomerNo(), "", 
				hyfx, "0", "", "", "", "", 0, 0, "5", "", new RZRQWTCXNetListener(this), "rzrq_hycx", 7);
	}
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		goTo(KActivityMgr.JYRZRQ_ZRTJR_CHMXCX, null, -1, true);
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Any scroll counts as activity and refreshes the credit-trading last-activity time.
		Configs.updateRZRQLastTradeTime();
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	
	}
	/**
	 * Left empty, so the base class login check does not run for this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Records where to go next: the credit trading screen, or -1 once the user has logged out
		// from the dialog in confirmLogout.
		if(!isRZRQLogout){
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else{
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		//确认是否要退出登录
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// After logout, the flag makes onPause store -1 and the app returns to home
				// navigation.
				TradeUserMgr.rzrq_logout();
				isRZRQLogout = true;
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION,	null, -1, true);

			}

		}, null);
	}
	/**
	 * 买入卖出回调监听器
	 * 
	 * 
	 */
	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(v, position, this);
			Configs.updateRZRQLastTradeTime();
			// The selection uses the adapter's row id, while the bundle values below are read by
			// position.
			selectItemPos=(int)id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// The target screen id comes from the bundle key "ITEM_ID". The inherited from value
			// is passed on under "JY_MM".
			mm = ViewParams.bundle.getInt("ITEM_ID");
			ViewParams.bundle.putInt("JY_MM", from);
			ViewParams.bundle.putInt("JY_ZRTCJ_HQKFS", 1);
			ViewParams.bundle.putString("CODE", hycx.resp_sZQDM_s[position]);
			ViewParams.bundle.putString("NAME", hycx.resp_wsZQMC_s[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", hycx.resp_sHYBH_s[position]);
			ViewParams.bundle.putString("YHJE", hycx.resp_sYHJE_s[position]);
			ViewParams.bundle.putString("YHSL", hycx.resp_sYHSL_s[position]);
			goTo(mm, null, -1, true);
			NBSEventTraceEngine.onItemClickExit(v, position);
		}

	}

	
	private class RZRQWTCXNetListener extends UINetReceiveListener {

		public RZRQWTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			hycx = (JYHYCXProtocol) protocol;
			// Both arrays are sized to the row count the server reports. With zero rows, the list
			// becomes empty.
			jyData = new String[hycx.resp_wNum][dataLen];
			colors = new int[hycx.resp_wNum][showDataLen];

			int tempLength = hycx.resp_wNum;

			// With no rows, the user sees a no-result message and isSuccess turns false, so the
			// details button later shows its no-data message.
			if (tempLength == 0) {
				hideNetReqDialog();
				isSuccess = false;
			
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_FZHYCXActivity.this, Res.getString(R.string.err_noresult));
				// 无数据时隐藏按钮
				btn_zj_sale_buy.setVisibility(View.GONE);
				btn_zj_sale_buy.setVisibility(View.GONE);
				btn_chmx.setVisibility(View.GONE);

			} else {
				isSuccess = true;
			
				// 赋值合约列表
				RZRQViewControl.get_jy_zrtjr_zxrzrq_wzzhycx_data(hycx, jyData, colors);
				// 初始化数据和选中状态
				oldSelectItemPos=-1;
				selectItemPos=-1;
				// 选中的view
				lastSelectView = null;
				// Scroll and selection are reset before setDatas, so no old row stays highlighted
				// over the new data.
				slv_jy.reSet();
				slv_jy.srcoll(0);
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {

			// Each failure callback runs the base handling, marks the query as failed and hides
			// the request dialog.
			super.onServerError(netMsg);
			isSuccess = false;
			hideNetReqDialog();

		}

		@Override
		protected void onParseError(NetMsg netMsg) {

			super.onParseError(netMsg);
			isSuccess = false;
			hideNetReqDialog();

		}

		@Override
		protected void onConnError(NetMsg netMsg) {

			super.onConnError(netMsg);
			isSuccess = false;
			hideNetReqDialog();

		}

		@Override
		protected void onNetError(NetMsg netMsg) {

			super.onNetError(netMsg);
			isSuccess = false;
			hideNetReqDialog();

		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {

			super.onSentTimeout(netMsg);
			isSuccess = false;
			hideNetReqDialog();

		}

	}
	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			// Only the details button has handling; clicks on the other two buttons just refresh
			// the activity time.
			if (id == btn_chmx.getId()) {
				// 需要进入查看持仓明细界面，应该将选中的合约编号告诉持仓明细界面
				if (selectItemPos>= 0) {
					ViewParams.bundle.putString(
							"JY_ZRTCJ_CHMXHYBH",
							hycx.resp_sHYBH_s[selectItemPos]); //合约编号
					goTo(KActivityMgr.JYRZRQ_ZRTJR_CHMXCX, ViewParams.bundle, -1, false);
				} else {
					// If data exists, no row has been selected yet. Otherwise the query failed or
					// returned zero rows.
					if (isSuccess && hycx.resp_wNum > 0) {
						SysInfo.showMessage(
								JY_ZRTJR_ZXRZRQ_FZHYCXActivity.this,
								Res.getString(R.string.err_noselect_cx));
					} else {
						SysInfo.showMessage(
								JY_ZRTJR_ZXRZRQ_FZHYCXActivity.this,
								"无满足条件数据.....");
					}
				}

			}

			NBSEventTraceEngine.onClickEventExit();
		}
	}
}
