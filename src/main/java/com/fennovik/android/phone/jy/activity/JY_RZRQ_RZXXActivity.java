/*
 * Shows a margin account's financing figures in read-only text fields. When the content view is
 * built, initView binds the views and reqXX sends an asset and liability query. The reply goes to
 * RzrqXYZCInfoListener, which copies one row into the fields through setValue and closes the
 * loading dialog. Two buttons open the screens KActivityMgr registers as JYRZRQ_RQXX and
 * JY_RZRQ_ZHCX_FZCX, while the financing button is only marked selected. confirmLogout asks before
 * ending the credit trading session and going home.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_RZRQ_RZXXActivity extends JYBaseActivity {
	protected Button btn_rzxx;

	protected Button btn_rqxx;

	protected Button btn_xyzzcx;

	protected TextView txt_rzrq_fzhj;

	protected TextView txt_rzrq_rzlv;

	protected TextView txt_rzrq_rzbj;

	protected TextView txt_rzrq_rzxf;

	protected TextView txt_rzrq_sxed;

	protected TextView txt_rzrq_eddj;

	protected TextView txt_rzrq_kyed;

	protected TextView txt_rzrq_yyrzed;

	protected TextView txt_rzrq_rzje;

	protected TextView txt_rzrq_rzfy;

	protected TextView txt_rzrq_rzfz;

	protected TextView txt_rzrq_rzlx;

	// 资产负债查询Listener
	private RzrqXYZCInfoListener xyzcListener = new RzrqXYZCInfoListener(this);

	/**
	 * Runs at construction, before any view exists, so the bottom navigation bar is hidden from
	 * the start.
	 */
	public JY_RZRQ_RZXXActivity() {
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("融资信息");
		tb_title.setEnabled(false);
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_rzxx;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initView();
		// The request must come after initView, because the reply's handler writes into the text
		// fields that initView looks up.
		reqXX();
	}

	public void initView() {
		btn_xyzzcx = (Button) findViewById(R.id.btn_xyzzcx);
		btn_xyzzcx.setOnClickListener(new BtnOnclickListener());
		btn_rqxx = (Button) findViewById(R.id.btn_rqxx);
		btn_rqxx.setOnClickListener(new BtnOnclickListener());
		btn_rzxx = (Button) findViewById(R.id.btn_rzxx);
		// This button stands for the current screen, so it is only shown selected and gets no
		// click listener; BtnOnclickListener has no case for it.
		btn_rzxx.setSelected(true);

		txt_rzrq_fzhj = (TextView) findViewById(R.id.edit_rzfzhj);
		txt_rzrq_rzlv = (TextView) findViewById(R.id.edit_rzlv);
		txt_rzrq_rzbj = (TextView) findViewById(R.id.edit_rzbj);
		txt_rzrq_rzxf = (TextView) findViewById(R.id.edit_rzxf);
		txt_rzrq_sxed = (TextView) findViewById(R.id.edit_rzsxed);
		txt_rzrq_eddj = (TextView) findViewById(R.id.edit_rzeddj);
		txt_rzrq_kyed = (TextView) findViewById(R.id.edit_rzkyed);
		txt_rzrq_yyrzed = (TextView) findViewById(R.id.edit_yyrzed);
		txt_rzrq_rzje = (TextView) findViewById(R.id.edit_rzje);
		txt_rzrq_rzfy = (TextView) findViewById(R.id.edit_rzfy);
		txt_rzrq_rzfz = (TextView) findViewById(R.id.edit_rzfz);
		txt_rzrq_rzlx = (TextView) findViewById(R.id.edit_rzlx);

	}

	public void reqXX() {
		// The loading dialog shown here is closed by each callback of RzrqXYZCInfoListener, on
		// both success and failure.
		showNetReqDialog(this);
		JYReq.reqZCFZCX("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "",
				xyzcListener, "rzrq_zcfzcx", 4, false);
	}

	/**
	 * Expects the response's field arrays to run in parallel, each with at least resp_wNum
	 * entries, since one index ix reads every array. For example, with three rows whose BZ values
	 * are "1", "0", "0", ix ends at 2.
	 */
	public void setValue(JYZCFZCXProtocol ptl) {
		// 资产信息
		int ix = 0;
		// Picks the last row whose BZ is "0". If no row matches, ix stays 0 and the first row is
		// shown. With zero rows nothing is shown.
		if (ptl.resp_wNum <= 0) {
			return;
		}
		for (int i = 0; i < ptl.resp_wNum; i++) {
			if ("0".equals(ptl.resp_sBZ_s[i])) {
				ix = i;
			}
		}
		txt_rzrq_fzhj.setText(ptl.resp_sRZFZHJ_s[ix]);
		txt_rzrq_rzlv.setText(ptl.resp_sRZLL_s[ix]);
		txt_rzrq_rzbj.setText(ptl.resp_sRZBJ_s[ix]);
		txt_rzrq_rzxf.setText(ptl.resp_sRZXF_s[ix]);
		txt_rzrq_sxed.setText(ptl.resp_sRZSXED_s[ix]);
		txt_rzrq_eddj.setText(ptl.resp_sRZEDDJ_s[ix]);
		txt_rzrq_kyed.setText(ptl.resp_sRZKYED_s[ix]);
		txt_rzrq_yyrzed.setText(ptl.resp_sYYRZED_s[ix]);
		txt_rzrq_rzje.setText(ptl.resp_sRZJE_s[ix]);
		txt_rzrq_rzfy.setText(ptl.resp_sRZFY_s[ix]);
		txt_rzrq_rzfz.setText(ptl.resp_sRZFZHJ_s[ix]);
		txt_rzrq_rzlx.setText(ptl.resp_sRZLX_s[ix]);

	}

	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * Asks first, and only the positive button logs out of credit trading and sends the current
	 * sub-tab to the home navigation page.
	 */
	@Override
	protected void confirmLogout() {// 退出交易账号的确认
		// Refreshes the last trade time, as every click handled by BtnOnclickListener also does.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	/**
	 * Routes clicks by view id, so one instance type can serve several buttons; ids without a case
	 * do nothing beyond the timing and trace calls.
	 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The enter call is paired with onClickEventExit after the switch, so every path
			// through this method reaches the exit call.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_rqxx:
				goTo(KActivityMgr.JYRZRQ_RQXX, null, -1, true);
				break;
			case R.id.btn_xyzzcx:
				goTo(KActivityMgr.JY_RZRQ_ZHCX_FZCX, null, -1, true);
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 信用资金查询返回处理
	 */
	class RzrqXYZCInfoListener extends UINetReceiveListener {
		public RzrqXYZCInfoListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			final JYZCFZCXProtocol kmgs = (JYZCFZCXProtocol) ptl;
			// 设置数据
			setValue(kmgs);
			hideNetReqDialog();
		}

		/**
		 * If the listener holds no activity, the server's message falls back to a short toast on
		 * the application context; otherwise it goes through SysInfo on the activity.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				SysInfo.showMessage(activity, msg.getServerMsg());
			}
		}

		/**
		 * A reply that cannot be parsed only closes the dialog and shows the user nothing.
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity,
					Res.getString(R.string.err_net_timeout));
		}

		/**
		 * A network error shows the timeout text twice: as a toast and as a SysInfo message.
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			Toast.makeText(OriginalContext.getContext(),
					Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT)
					.show();
			SysInfo.showMessage(activity,
					Res.getString(R.string.err_net_timeout));
		}

		/**
		 * A send timeout gives the same timeout text as a connection error.
		 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity,
					Res.getString(R.string.err_net_timeout));
		}
	}
}
