/*
 * Shows a list of margin-trading orders. When the content view is built, it reads a start and end
 * date from the shared ViewParams bundle. It then picks a history query or a same-day query, sends
 * it, and binds a list adapter. The nested listener turns the response into row strings and colors
 * and passes them to setDatas. It closes the progress dialog on success and on every error
 * callback. The islsWTCX flag chosen from the dates is read again by the request and by the
 * response handler.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;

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
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 融资融券委托查询列表
 * 
 */
public class JY_ZRTJR_ZXRZRQ_WTCXListActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Column count of each data row; showDataLen is the column count of each color row.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	// 开始日期
	private String qsrq;
	// 终止日期
	private String zzrq;
	private RZRQWTCXNetListener wtcxListener = new RZRQWTCXNetListener(this);
	/**
	 * Starts as true, and isLSWTCX overwrites it before any request is sent.
	 */
	private boolean islsWTCX = true;

	public JY_ZRTJR_ZXRZRQ_WTCXListActivity() {
		modeID = KActivityMgr.JYRZRQ_ZRTJR_WTCX_LIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (islsWTCX) {
			tb_title.setText("历史委托查询");
		} else {
			tb_title.setText("委托查询");
		}
		if (btn_title_right != null) {
			btn_title_right.setText("重查");
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// Both dates must be non-null, since isLSWTCX calls equals on qsrq.
		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// Must run before req, because req and the response handler both branch on the flag it
		// sets.
		isLSWTCX(qsrq, zzrq);
		req();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		if (slv_jy != null) {
			// At this point colors has zero rows; setDatas replaces the rows once a response
			// arrives.
			jySLVAdapter = new JYSLVAdapter(this,
					RZRQViewControl.rzrq_drwtcx_titles(), jyData, colors,
					showDataLen, null);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		showNetReqDialog(this);
		if (islsWTCX) {
			// The history query passes the start and end dates along with the trade account and
			// password at index 2.
			JYReq.reqLswtcxs("Z", TradeUserMgr.getTradeAccount(2),
					TradeUserMgr.getTradePwd(2), null, null, null,
					"", qsrq, zzrq, null, TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), (short) 0, (short) 0,
					null, "", "", "5", wtcxListener, 5);
		} else {
			// The same-day query carries no date range.
			JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(2),
					TradeUserMgr.getTradePwd(2), null, null, null, "","0",
					TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), "", 0, 0, "", "", "5",
					4, wtcxListener,"jydrwtcx");
		}
	}

	private boolean isLSWTCX(String qsrq, String zzrq) {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		// Builds a yyyyMMdd string with zero padding, so month 3 and day 7 become the suffix 0307.
		String nowTime = String.valueOf(year)
				+ (String.valueOf(month < 10 ? "0" + month : month))
				+ (String.valueOf(day < 10 ? "0" + day : day));

		// A same-day query is chosen only when both dates equal today; any other range, including
		// one past single day, is a history query.
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime)) {
			islsWTCX = false;
		} else {
			islsWTCX = true;
		}
		return islsWTCX;
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		// Refreshes the margin-trading activity time, then goes to the
		// KActivityMgr.JYRZRQ_ZRTJR_WTCX screen.
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WTCX, null, -1, true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Any scroll counts as activity and refreshes the margin-trading last-trade time.
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * The empty override turns off the inherited login check on this screen.
	 */
	@Override
	protected void checkLoginStatus() {

	}

	private class RZRQWTCXNetListener extends UINetReceiveListener {

		public RZRQWTCXNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// The cast is valid only while the flag still matches the request that was sent.
			if (islsWTCX) {
				JYLSWTCXProtocol lswt = (JYLSWTCXProtocol) protocol;
				jyData = new String[lswt.resp_wNum][dataLen];
				colors = new int[lswt.resp_wNum][showDataLen];
				int num = lswt.resp_wNum;
				// 未查询到数据
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
					return;
				}
				RZRQViewControl.rzrq_wtcx_Data(lswt, jyData, colors);
			} else {
				JYDRWTCXProtocol wtcx = (JYDRWTCXProtocol) protocol;
				jyData = new String[wtcx.resp_wNum][dataLen];
				colors = new int[wtcx.resp_wNum][showDataLen];
				int num = wtcx.resp_wNum;
				// An empty same-day result shows the message but goes on, so setDatas receives
				// zero-row arrays.
				if (num == 0) {
					hideNetReqDialog();
					SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WTCXListActivity.this,
							Res.getString(R.string.err_noresult));
				}
				RZRQViewControl.rzrq_drwtcx_Data(wtcx, jyData, colors);
			}
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error callback first runs the inherited handling, then closes the progress
			// dialog.
			super.onServerError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			super.onParseError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			super.onConnError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			super.onNetError(netMsg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			super.onSentTimeout(netMsg);
			hideNetReqDialog();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the list on every resume by giving the adapter a zero-row array while keeping the
		// current colors.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Stores where to go next: KActivityMgr.JYRZRQ_ZRTJR normally, or -1 after a margin
		// logout.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_WTCXListActivity.this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Logs out, then sets the flag that makes onPause store -1 before going to
						// the home navigation.
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
    }
}
