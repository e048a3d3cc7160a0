/*
 * Queries terminated credit contracts (type "Z") for the credit account and shows them in a
 * scrollable table where one row can be selected to open its repayment details. onInitContentView
 * builds the adapter and takes the direction and date range from the shared ViewParams.bundle.
 * Each onResume clears the selection and the table, then req sends the query.
 * RZRQWTCXNetListener.onSuccess stores the response in hycx and fills jyData and colors through
 * RZRQViewControl. The row click listener and the button listener then read hycx by the selected
 * index.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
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

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_ZRTJR_ZXRZRQ_YZZHYCXActivity extends JYQueryActivity implements//
		AbsListView.OnScrollListener {

	protected Button btn_chmx, btn_mm_sale_buy, btn_zj_sale_buy;
	JYHYCXProtocol hycx;

	/**
	 * Field initializers run before the constructor body, so these start at 17 and fundData is
	 * shaped with 17 columns; the constructor then sets both lengths to 16 and rebuilds jyData and
	 * colors with that width.
	 */
	private int dataLen = 17;// 数据的长度
	private int showDataLen = 17;// 可显示的最多的行
	public String hyfx = null;

	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private String zzrq;
	private String qsrq;
	private boolean islsWTCX = true;
	public String select_hyfx;

	private boolean isSuccess = true;

	public JY_ZRTJR_ZXRZRQ_YZZHYCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_ZRTJR_YZZYDHYCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjr_hycxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("已终止合约查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_hycx);
		if (slv_jy != null) {
			// The adapter is given the initial empty jyData and colors; later results reach it
			// through setDatas and the adapter's setDatas, not by changing these arrays.
			jySLVAdapter = new JYSLVAdapter(this,RZRQViewControl.get_jy_zrtjr_zxrzrq_yzzhycx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);

			btn_chmx = (Button) findViewById(R.id.btn_one);
			btn_mm_sale_buy = (Button) findViewById(R.id.btn_two);
			btn_zj_sale_buy = (Button) findViewById(R.id.btn_three);
			ButtonClickListener listener = new ButtonClickListener();
			btn_chmx.setOnClickListener(listener);
			btn_mm_sale_buy.setOnClickListener(listener);
			btn_zj_sale_buy.setOnClickListener(listener);
			// The direction is read and then the key is overwritten with an empty string, so a
			// later reader of that key does not pick up this value.
			hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
			ViewParams.bundle.putString("JY_RZRQ_HYFX", "");
			// Bundle.getString returns null for an absent key, and req passes these dates on as
			// they are.
			zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
			qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");

			if (btn_chmx != null) {
				btn_chmx.setText("偿还明细");
			}
			if (btn_mm_sale_buy != null) {
				btn_mm_sale_buy.setVisibility(View.GONE);
			}
			if (btn_zj_sale_buy != null) {
				btn_zj_sale_buy.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		// The selection is cleared before the new query so a stale index cannot point into a
		// response with fewer rows.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0);
		slv_jy.reSet();
		// An empty table with the current column width is shown while the request is in flight.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();

		super.onResume();
		req();
	}

	private void req() {
		showNetReqDialog(this);
		String account = TradeUserMgr.getTradeAccount(2); // 信用账户
		String pwd = TradeUserMgr.getTradePwd(2);
		String deptCode = TradeUserMgr.getRZRQDeptCode();//营业部代码
		String jzhm = TradeUserMgr.getRZRQCusomerNo();  //资金账号
		String zqdm = "";		//证券代码 可选项
		String hyfx2 = hyfx;
		String todrc = "1";
		String stno = "";
		String hyxh = "";
		String start_date = qsrq;
		String end_date = zzrq;
		int start_row = 0;
		int end_row = 0;
		String req_text = "5";
		String hylx = "Z"; //= Z 已终止合约
		JYReq.reqHYCX(hylx, account, pwd, deptCode, jzhm, zqdm, hyfx2, todrc, stno, hyxh, start_date, end_date, start_row, end_row, req_text,
				"", new RZRQWTCXNetListener(this), "rzrq_hycx", 7);
	}

	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	View lastSelectView;

	/**
	 * slv 项单击事件,当前仅选中该项以方便对数据进行操作
	 * 
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The adapter row id, not the position, is used as the index into hycx's response
			// arrays, so it must match the row's order in the response.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);// 主要用于改变选项元素背景
			// A second click on the same row clears its highlight, oldSelectItemPos and
			// selectItemPos, so the button no longer uses that row.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				// Rows exist only after onSuccess has assigned hycx, so hycx is set whenever a row
				// can be clicked.
				select_hyfx = hycx.resp_sRZRQFX_s[selectItemPos]; // 合约方向

				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateRZRQLastTradeTime();
			final int vID = v.getId();
			// With a selected row, its contract number goes into the bundle and the details screen
			// opens. With no selection, the message depends on the last result: if resp_wNum is 3
			// the user is asked to pick a row; after an error or an empty result the no-data
			// message appears.
			if (vID == btn_chmx.getId()) {
				if (selectItemPos >= 0) {
					ViewParams.bundle.putString("JY_ZRTCJ_CHMXHYBH", hycx.resp_sHYBH_s[selectItemPos]);
					goTo(KActivityMgr.JYRZRQ_ZRTJR_CHMXCX, ViewParams.bundle, -1, false);
				} else if (isSuccess && hycx != null && hycx.resp_wNum > 0) {
					SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_YZZHYCXActivity.this, "请选择相应的条目！");
				} else {
					SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_YZZHYCXActivity.this, "无满足条件数据.....");
				}

			} 
			NBSEventTraceEngine.onClickEventExit();
		}

	}
	
	private class RZRQWTCXNetListener extends UINetReceiveListener {

		public RZRQWTCXNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			hycx = (JYHYCXProtocol) aprotocol;
			// Both arrays are sized by the row count, for example 5 rows give a 5-by-16 table,
			// before RZRQViewControl fills them.
			jyData = new String[hycx.resp_wNum][dataLen];
			colors = new int[hycx.resp_wNum][showDataLen];
			int num = hycx.resp_wNum;
			// With zero rows the dialog is hidden and a no-result message shown, but execution
			// continues, so setDatas still receives the empty 0-by-16 arrays.
			if (num == 0) {
				isSuccess = false;
				hideNetReqDialog();
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_YZZHYCXActivity.this, Res.getString(R.string.err_noresult));
			}
			isSuccess = true;
			
			// 数据处理
            RZRQViewControl.get_jy_zrtjr_zxrzrq_yzzhycx_data(hycx, jyData, colors);
            setDatas(jyData,colors);
			
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			super.onServerError(netMsg);
			// Each error callback clears isSuccess, which makes the button show the no-data
			// message, and hides the progress dialog that req opened.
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

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		goBack();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Scrolling counts as activity and refreshes the last trade time, as the click handlers
		// do.
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	protected void checkLoginStatus() {
		// 不需要登录
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// On leaving the screen the bundle's "GO" entry records where to go next: the JYRZRQ_ZRTJR
		// screen normally, or -1 once the user has confirmed logout.
		if (isRZRQLogout == false) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(// 前端弹出窗
				this, "交易提示", "确定要退出信用交易吗？",
				"确定", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// isRZRQLogout is set before navigating home, so the onPause that follows
						// writes -1 for "GO".
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
}
