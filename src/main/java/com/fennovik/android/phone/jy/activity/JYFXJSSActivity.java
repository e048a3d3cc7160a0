/*
 * Handles signing and revoking a risk disclosure agreement (风险揭示书) for the chosen stock holder
 * account. On resume it asks for the list of agreement types. TradeNetListener stores the list in
 * tslb and fills the business spinner, and each selection there asks for the signing status of
 * that type under the holder picked in jy_gddm. TSNRListener stores the status in fxqy and updates
 * the status text and button label. The OK button sends a sign or revoke request based on fxqy.
 * After the result dialog is confirmed, the status is queried again. Spinner positions index
 * straight into the TradeUserMgr code arrays and into tslb.resp_xylx_s, so those lists must keep
 * matching order.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYZCLBCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

public class JYFXJSSActivity extends JYBaseActivity implements
		View.OnClickListener {

	private Spinner jy_select_yw, jy_gddm;
	/**
	 * Starts at 0, so a first selection callback at position 0 sends no request. Only a real
	 * change of holder triggers a new status query.
	 */
	int jy_gddm_oldposition = 0;
	private JYTSFXXYZCLBCXProtocol tslb;// 签约列表
	private EditText edt_ywzt;// 签约状态
	private Button btn_ok;
	private JYTSFXXYQYQKCXProtocol fxqy;

	public JYFXJSSActivity() {
		super();
		// The bottom navigation bar is hidden for this screen from the moment it is constructed.
		super.modeID = KActivityMgr.TRADE_FXJSS;

		setBottomNavBarVisible(false);
	}

	/**
	 * 获得布局文件
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.jy_fxjss;
	}

	/**
	 * 初始化标题
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		titleName = "风险揭示书";
		// When the has_three resource is "0", the title is plain and disabled. Otherwise a ▼
		// marker is appended and the title stays enabled.
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
			tb_title.setEnabled(false);
		} else {
			tb_title.setText(titleName + " " + "\u25BC");
		}
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	/**
	 * 初始化主显示界面
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// 第二个spinner
		jy_gddm = (Spinner) findViewById(R.id.jy_gddm);
		if (jy_gddm != null) {
			// 帐号列表
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			jy_gddm.setAdapter(adapter1);
			jy_gddm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View v,
						int latest_sel_position, long arg3) {
					String jysdm = TradeUserMgr.getStockExchangeCode()[latest_sel_position];
					String gddm = TradeUserMgr.getStockHolderCodeList()[latest_sel_position];
					// A status query needs three things: a changed position, a loaded type list
					// with at least one entry, and the agreement code at the business spinner's
					// current position.
					if (jy_gddm_oldposition != latest_sel_position
							&& tslb != null && tslb.resp_wXYCount > 0) {
						reqYWZT(tslb.resp_xylx_s[jy_select_yw
								.getSelectedItemPosition()], jysdm, gddm);
					}
					jy_gddm_oldposition = latest_sel_position;
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});
		}
		// 业务类型spinner
		jy_select_yw = (Spinner) findViewById(R.id.jy_select_yw);
		edt_ywzt = (EditText) findViewById(R.id.edt_ywzt);
		// This placeholder stays until the first status reply replaces it.
		edt_ywzt.setText("签署");
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());

	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			if (R.id.btn_ok == v.getId()) {
				Configs.updateLastTradeTime();
				// fxqy is null until the first status reply, so clicks before then do nothing.
				if (fxqy == null) {
					return;
				}
				String content = fxqy.resp_xx;
				// Status "0" shows the disclosure text for confirmation first. Inside this branch
				// the conditional labels always resolve to 接受 and 不接受.
				if (fxqy.resp_qyzt.equals("0")) {
					showDialog(
							"风险揭示书",
							content,
							fxqy.resp_qyzt.equals("0") ? "接受" : "确定",
							fxqy.resp_qyzt.equals("0") ? "不接受" : "取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Accepting sends the sign request for the agreement code at
									// the business spinner's current position.
									reqTSXYQS(tslb.resp_xylx_s[jy_select_yw
											.getSelectedItemPosition()]);
									dialog.dismiss();
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Declining only closes the dialog and calls reSet; no request
									// is sent.
									reSet();
								}
							});
				} else {
					// Any status other than "0" skips the dialog. reqTSXYQS then sends action "D".
					reqTSXYQS(tslb.resp_xylx_s[jy_select_yw
							.getSelectedItemPosition()]);

				}
			}

		}

	}

	/**
	 * run on onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The agreement type list is reloaded on every resume, and that starts the rest of the
		// request chain.
		reqYW();

	}

	public void reqYW() {
		showNetReqDialog(this);

		JYReq.reqtslbcx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				new TradeNetListener(this), "jy_tslb",
				1);
	}

	/**
	 * Looks up the signing status of one agreement type for the given exchange code and holder
	 * code. TSNRListener receives the reply.
	 */
	public void reqYWZT(String xylx, String jysdm, String gddm) {
		showNetReqDialog(this);
		JYReq.reqtsqkcx(jysdm, gddm, TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), xylx, 0, 0, new TSNRListener(
						this), "ts_YWZT",
				1);
	}

	/**
	 * Reads the holder's exchange and holder codes from the jy_gddm position at the moment of
	 * sending. The action flag comes from fxqy: status "0" sends "A", any other status sends "D".
	 * Callers must make sure fxqy is set first.
	 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		String jysdm = TradeUserMgr.getStockExchangeCode()[jy_gddm
				.getSelectedItemPosition()];
		String gddm = TradeUserMgr.getStockHolderCodeList()[jy_gddm
				.getSelectedItemPosition()];
		JJReq.fund_xjbxycx(jysdm, gddm, TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), "", fxqy.resp_qyzt.equals("0") ? "A"
						: "D", TradeAccounts.getNickInfo(), xylx,
				new TSXYQSListener(this), "ts_xyqs",
				2);
	}

	private class TSXYQSListener extends UINetReceiveListener {
		public TSXYQSListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();

			JJXJBXYCXProtocol rnp = (JJXJBXYCXProtocol) ptl;

			// Shows the server's message. Confirming it queries the status again with the current
			// selections, so the label and button reflect the new state.
			DialogMgr.showDialog(JYFXJSSActivity.this, "温馨提示", rnp.getRespMsg(),
					"确定", null, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							reqYWZT(tslb.resp_xylx_s[jy_select_yw
									.getSelectedItemPosition()],
									TradeUserMgr.getStockExchangeCode()[jy_gddm
											.getSelectedItemPosition()],
									TradeUserMgr.getStockHolderCodeList()[jy_gddm
											.getSelectedItemPosition()]);
						}

					}, null);

		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class TSNRListener extends UINetReceiveListener {
		public TSNRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();

			fxqy = (JYTSFXXYQYQKCXProtocol) ptl;
			// An empty status leaves the previous text as it was. "1" shows signed with a 撤销
			// button. Any other non-empty value shows unsigned with a 签署 button.
			if (!fxqy.resp_qyzt.equals("")) {
				edt_ywzt.setText(fxqy.resp_qyzt.equals("1") ? "已签署" : "未签署");
				btn_ok.setText(fxqy.resp_qyzt.equals("1") ? "撤销" : "签署");
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class TradeNetListener extends UINetReceiveListener {

		public TradeNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();

			tslb = (JYTSFXXYZCLBCXProtocol) ptl;
			// Descriptions (resp_xylxsm_s) are shown in the spinner, while the matching codes in
			// resp_xylx_s at the same positions are what get sent.
			if (tslb.resp_wXYCount > 0) {
				if (jy_select_yw != null) {
					btn_ok.setEnabled(true);
					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							JYFXJSSActivity.this,
							android.R.layout.simple_spinner_item,
							tslb.resp_xylxsm_s);
					adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					jy_select_yw.setAdapter(adapter1);

					jy_select_yw
							.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(
										AdapterView<?> parent, View v,
										int latest_sel_position, long arg3) {

									// Each type selection queries the status for that type under
									// the holder currently selected in jy_gddm.
									String jysdm = TradeUserMgr
											.getStockExchangeCode()[jy_gddm
											.getSelectedItemPosition()];
									String gddm = TradeUserMgr
											.getStockHolderCodeList()[jy_gddm
											.getSelectedItemPosition()];
									reqYWZT(
											tslb.resp_xylx_s[latest_sel_position],
											jysdm, gddm);
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> arg0) {
								}
							});
				}
			} else {
				// An empty type list disables OK, so no sign request can be built from the missing
				// tslb entries.
				DialogMgr.showConfirmDialog(JYFXJSSActivity.this, "温馨提示",
						"确定", "获取业务列表失败！");
				btn_ok.setEnabled(false);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
