/*
 * Screen for subscribing to a product (代销产品申购): it looks up the chosen product, fills in its
 * details and sends a subscription order. onResume takes a product code from the shared ViewParams
 * bundle and queries it through JYReq, and FundRGNetListener fills the read-only fields and sets
 * isSuccess. The OK button checks the input and, only after a successful lookup, asks for
 * confirmation before sending the order with risk argument "0". FundRGListener handles the order
 * reply: status "0" clears the form and shows the server message, and any other status shows a
 * risk prompt whose "continue" button resends the order with that status.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 代销产品申购
 */
public class JY_BANKDX_PROSGActivity extends JYBaseActivity {
	public EditText edt_proCode;
	public EditText edt_proName;
	public EditText edt_proJz;
	public EditText edt_proKyJe;
	public EditText edt_proSgJe;
	public EditText edt_proSmallJe;
	public Button btn_ok;
	public String proCode;
	/**
	 * True only after a lookup returned at least one row, and reset by every lookup failure;
	 * onClick refuses to confirm while it is false.
	 */
	private boolean isSuccess = false;
	/**
	 * Holds the last order reply; ReRequestListener reads its status, so it must be set before the
	 * risk prompt is shown.
	 */
	private JJSGProtocol sgqr;
	/**
	 * Set true on a non-zero status reply and reset by showFXInfo; the confirmation's cancel
	 * button clears the form only while it is false.
	 */
	private boolean flage = false;
	private JYBANKDXLCCPCXProtocol jybankcp;
	/**
	 * The listeners are created once per activity and reused by every request and dialog.
	 */
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener sg_listener = new FundRGListener(this);
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();

	public JY_BANKDX_PROSGActivity() {
		super();
		modeID = KActivityMgr.JY_BANK_PROSG;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("代销产品申购");
		if (btn_title_right != null) {
			btn_title_right.setText("产品查询");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bank_lccp_dxsg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_proCode = (EditText) findViewById(R.id.edt_bank_lccp_sg_cpdm);
		edt_proName = (EditText) findViewById(R.id.edt_bank_lccp_sg_cpmc);
		edt_proJz = (EditText) findViewById(R.id.edt_bank_lccp_sg_cpjz);
		edt_proKyJe = (EditText) findViewById(R.id.edt_bank_lccp_sg_kyje);
		edt_proSgJe = (EditText) findViewById(R.id.edt_bank_lccp_sg_sgje);
		edt_proSmallJe = (EditText) findViewById(R.id.edt_bank_lccp_sg_zxsgje);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
	}

	private void clear() {
		proCode = "";
		edt_proCode.setText("");
		edt_proName.setText("");
		edt_proJz.setText("");
		edt_proSgJe.setText("");
		edt_proKyJe.setText("");
		edt_proSmallJe.setText("");
	}

	@Override
	protected void onResume() {
		// Clearing first keeps values from an earlier visit off the screen when no new code
		// arrives.
		clear();
		isSuccess = false;
		proCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		if (proCode != null && !proCode.equals("")) {
			edt_proCode.setText(proCode);
			// Blanking the bundle entry means a later resume without a new selection does not
			// query the same product again.
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
			req();
		} else {
			// getString can return null; using "" instead keeps proCode.equals("") in onClick from
			// throwing.
			proCode = "";
		}
		super.onResume();
	}

	private void req() {
		showNetReqDialog(this);
		// The reply arrives in listener, which sets isSuccess and closes the progress dialog.
		JYReq.reqBANKLCCPCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), proCode, "0", listener, "jy_bankcpcx", 0);
	}

	private void setText(AProtocol ptl) {
		JYBANKDXLCCPCXProtocol cpptl = (JYBANKDXLCCPCXProtocol) ptl;
		// Each array field is read at index 0, and an empty array throws; the exception is only
		// printed, so fields set before it keep their values.
		try {
			edt_proName.setText(cpptl.resp_wsCpmc[0]);
			edt_proJz.setText(cpptl.resp_sCpjz[0]);
			edt_proKyJe.setText(cpptl.resp_ZJKYS);
			edt_proSmallJe.setText(cpptl.resp_sZxsgje[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * fxx is sent as the risk argument: "0" on the first confirmation, or the server's returned
	 * status when the user continues after a risk prompt.
	 */
	private void reReq(String fxx) {
		showNetReqDialog(this);
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), proCode, TradeUserMgr.getTradePwd(1), "0", "0", edt_proSgJe.getText().toString(), "DXSG", "", "", fxx, "0", sg_listener, "fund_rg_sg");
	}
	
	/**
	 * Shows the server's message with continue and give-up buttons, handled by reqListener and
	 * cancelListener.
	 */
	private void showFXInfo(){
		DialogMgr.showDialog(JY_BANKDX_PROSGActivity.this, "风险提示",
				sgqr.resp_sXX, "继续购买", "放弃购买",reqListener, cancelListener);
		flage=false;
		Configs.updateLastTradeTime();
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();//更新交易计算时间
			hideKeybroad(edt_proSgJe);
			// Checks run in order: missing code, code shorter than six characters (for example
			// "12345" is rejected), empty amount, and then whether the lookup succeeded.
			if (proCode.equals("")) {
				SysInfo.showMessage(JY_BANKDX_PROSGActivity.this, "请选择产品代码！");
				return;
			} else if (proCode.toString().length() < 6) {
				SysInfo.showMessage(JY_BANKDX_PROSGActivity.this, "请选择正确的产品代码！");
				return;
			} else if (edt_proSgJe.getText().toString().equals("")) {
				SysInfo.showMessage(JY_BANKDX_PROSGActivity.this, "请输入申购金额！");
				return;
			} else if (isSuccess) {
				// Takes the current field values once to build the confirmation text.
				String sgcpdm = proCode;
				String sgcpmc = edt_proName.getText().toString();
				String sgcpjz = edt_proJz.getText().toString();
				String sgkyje = edt_proKyJe.getText().toString();
				String sgsgje = edt_proSgJe.getText().toString();
				String sgzxsgje = edt_proSmallJe.getText().toString();
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						JY_BANKDX_PROSGActivity.this.showNetReqDialog("正在代销产品认购中...", JY_BANKDX_PROSGActivity.this);
						reReq("0");
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!flage) {
							clear();
						}
					}
				};
				showDialog("委托确认", "产品代码：" + sgcpdm + "\n" + "产品名称：" + sgcpmc + "\n" + "产品净值：" + sgcpjz + "\n" + "可用金额：" + sgkyje + "(元)" + "\n" + "申购金额：" + sgsgje + "(元)" + "\n" + "最小申购金额：" + sgzxsgje + "(元)", "确定", "取消", submitClickstener, cancelClickstener);
			} else {
				SysInfo.showMessage(JY_BANKDX_PROSGActivity.this, "获得产品信息错误！");
				return;
			}
		}
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Sets a bundle parameter before opening the product query screen.
		ViewParams.bundle.putString("ZTDM", "2");
		goTo(KActivityMgr.JY_BANK_PROCX, null, -1, false);
	}

	private class FundRGNetListener extends UINetReceiveListener {
		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jybankcp = (JYBANKDXLCCPCXProtocol) ptl;
			// A reply with zero rows leaves the fields blank and does not count as a successful
			// lookup.
			isSuccess = jybankcp.resp_wNum != 0;
			if (jybankcp.resp_wNum == 0) {
				hideNetReqDialog();
			} else {
				setText(jybankcp);
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg rec) {
			// Every lookup failure resets isSuccess, so details from an earlier lookup cannot
			// allow an order.
			super.onServerError(rec);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg rec) {
			super.onParseError(rec);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg rec) {
			super.onConnError(rec);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg rec) {
			super.onNetError(rec);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg rec) {
			super.onSentTimeout(rec);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	class FundRGListener extends UINetReceiveListener {
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			sgqr = (JJSGProtocol) ptl;
			String fx = sgqr.resp_sXX;
			// Status "0" ends the flow: the form is cleared and the message is shown with a single
			// button.
			if (sgqr.resp_sSTATUS.equals("0")) {
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", fx, "确定", null,
						null, null);
				Logger.getLogger().d("Push", fx);
			} else {
				hideNetReqDialog();
				// flage is set here and reset inside showFXInfo before the prompt can be answered.
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg rec) {
			// A failed order clears the whole form, including proCode, so the next click is
			// rejected until a code is chosen again.
			super.onServerError(rec);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg rec) {
			super.onParseError(rec);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg rec) {
			super.onConnError(rec);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg rec) {
			super.onNetError(rec);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg rec) {
			super.onSentTimeout(rec);
			clear();
			hideNetReqDialog();
		}
	}

	private class ReRequestListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Resends the same order with the status from the risk reply as the risk argument; if
			// the server returns a non-zero status again, another prompt follows.
			reReq(sgqr.resp_sSTATUS);
			Configs.updateLastTradeTime();
		}
	}
	
	private class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Giving up clears the form, so the product must be chosen again.
			clear();
			Configs.updateLastTradeTime();
		}
	}
}
