/*
 * Runs the screen for subscribing to a consignment product. On resume it takes a product code from
 * the shared ViewParams bundle, queries the product and fills the read-only fields from the first
 * row of the reply. The submit button checks the inputs and whether the query succeeded, then
 * opens a confirm dialog that sends the subscription with op code "0". If the reply status is not
 * "0", a risk dialog opens, and its "continue" button resends using the returned status as the op
 * code. The isSuccess flag is shared between the query listener and the submit button.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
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
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 类说明：代销产品
 */
public class JY_BANKDX_PRORGActivity extends JYBaseActivity {

	/**
	 * Selected product code; onResume and clear() set it to "" when no product is chosen, and the
	 * submit button needs at least 6 characters.
	 */
	public String   proCode;
	public EditText edt_proName, edt_proCode, edt_proJz, edt_proKyJe, edt_proRgJe,edt_proSmallJe;
	public Button btn_ok;
	/**
	 * Set only by the query listener; true only when the last product query returned at least one
	 * row.
	 */
	private boolean isSuccess = false;
	private JYBANKDXLCCPCXProtocol jybankcp;
	/**
	 * Read by the confirm dialog's cancel button to skip clearing the form; it is set just before
	 * the risk dialog opens and reset right after.
	 */
	private boolean flage = false;
	/**
	 * Last subscription reply, kept so that the risk dialog and its "continue" button can read its
	 * message and status.
	 */
	private JJSGProtocol sgqr;
	private String opCode = "0";

	/**
	 * Sets the module id this screen is registered under and hides the bottom navigation bar.
	 */
	public JY_BANKDX_PRORGActivity() {
		modeID = KActivityMgr.JY_BANK_PRORG;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("代销产品认购");
		if(btn_title_right!=null)
			btn_title_right.setText("产品查询");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bank_lccp_dxrg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_proCode = (EditText) findViewById(R.id.edt_bank_lccp_rg_cpdm);
		edt_proName = (EditText) findViewById(R.id.edt_bank_lccp_rg_cpmc);
		edt_proJz = (EditText) findViewById(R.id.edt_bank_lccp_rg_cpjz);
		edt_proKyJe = (EditText) findViewById(R.id.edt_bank_lccp_rg_kyje);
		edt_proRgJe = (EditText) findViewById(R.id.edt_bank_lccp_rg_rgje);
		edt_proSmallJe = (EditText) findViewById(R.id.edt_bank_lccp_rg_zxrgje);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
	}

	/**
	 * 显示委托确认页面
	 */
	private void showCommitConfirmDialog() {
		// Takes the field values now, so the dialog text shows what was on screen when submit was
		// pressed.
		String proCode = this.proCode;
		String name = edt_proName.getText().toString();
		String jz = edt_proJz.getText().toString();
		String kyJe = edt_proKyJe.getText().toString();
		String rgJe = edt_proRgJe.getText().toString();
		String smallJe = edt_proSmallJe.getText().toString();

		DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The first submit always sends op code "0"; other op codes come only from the
				// risk dialog.
				showNetReqDialog("正在代销产品认购中...", JY_BANKDX_PRORGActivity.this);
				reReq("0");
			}
		};

		DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!flage) // 如果不是风险提示弹出框 则清空
					clear();
			}
		};


		showDialog("委托确认",
				"产品代码：" + proCode
						+ "\n产品名称：" + name
						+ "\n产品净值：" + jz
						+ "\n可用金额：" + kyJe
						+ "(元)\n认购金额：" + rgJe
						+ "(元)\n最小认购金额：" + smallJe
						+ "(元)",
				"确定", "取消",
				submitClickstener, cancelClickstener);

	}

	private class CancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clear();
			// 刷新最近一次交易时间
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * Clears proCode along with the fields, so submit is refused until a new product is loaded. It
	 * does not reset isSuccess.
	 */
	private void clear() {
		proCode="";
		edt_proCode.setText("");
		edt_proName.setText("");
		edt_proJz.setText("");
		edt_proRgJe.setText("");
		edt_proKyJe.setText("");
		edt_proSmallJe.setText("");
	}

	@Override
	protected void onResume() {
		// Starts each resume from an empty form and a failed query state, so stale product data
		// cannot be submitted.
		clear();
		isSuccess = false;
		proCode = ViewParams.bundle.getString("HQ_STOCKCODE");
		if(proCode!=null && !proCode.equals("")){
			edt_proCode.setText(proCode);
			// Blanks the bundle entry after reading it, so a later resume without a new selection
			// does not query again.
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
			req();
		}else{
			proCode = "";
		}
		super.onResume();
	}

	private void req() {
		showNetReqDialog(this);
		// Queries the product by proCode with trade account slot 1; the reply goes to
		// FundRGNetListener.
		JYReq.reqBANKLCCPCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),TradeUserMgr.getDeptCode(),
				proCode, "0", listener, "jy_bankcpcx", 0);
	}

	private class FundRGNetListener extends UINetReceiveListener {
		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jybankcp = (JYBANKDXLCCPCXProtocol)ptl;
			// Marks that the product query returned a product; the submit button refuses to open the
			// confirm dialog until this is true.
			isSuccess = jybankcp.resp_wNum != 0;
			// An empty reply leaves the fields blank and shows a no-result message instead of
			// filling them.
			if (jybankcp.resp_wNum == 0) {
				SysInfo.showMessage(this.activity,
						Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				setText(jybankcp);
				hideNetReqDialog();
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path clears isSuccess, so a failed query blocks the confirm dialog.
			super.onServerError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	/**
	 * Fills the fields from row 0 of the reply arrays plus the available funds value. An
	 * exception, such as an empty array, is printed, and fields not yet set keep their earlier
	 * text.
	 */
	private void setText(AProtocol ptl) {
		JYBANKDXLCCPCXProtocol cpptl = (JYBANKDXLCCPCXProtocol)ptl;
		try {
			edt_proName.setText(cpptl.resp_wsCpmc[0]);
			edt_proJz.setText(cpptl.resp_sCpjz[0]);
			edt_proKyJe.setText(cpptl.resp_ZJKYS);
			edt_proSmallJe.setText(cpptl.resp_sZxrgje[0]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Listeners are created once per activity instance and reused for every request.
	 */
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener rg_listener = new FundRGListener(this);
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();

	class FundRGListener extends UINetReceiveListener {
		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			sgqr = (JJSGProtocol) ptl;

			String sxx = sgqr.resp_sXX;
			// Status "0" means the subscription went through: the form is cleared and the server
			// message is shown. Any other status opens the risk dialog with that message.
			if (sgqr.resp_sSTATUS.equals("0")) {
				hideNetReqDialog();
				clear();
				DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);

				Logger.getLogger().d("Push", sxx);
			} else {
				hideNetReqDialog();
				flage = true;
				showFXInfo();
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// A failed subscription request clears the whole form, so the user must reload the
			// product before trying again.
			super.onServerError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			clear();
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			clear();
			hideNetReqDialog();
		}
	}

	private class ReRequestListener implements
			DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Resends the subscription with the status from the last reply as the op code. For
			// example, a reply status of "1" resends with op code "1".
			reReq(sgqr.resp_sSTATUS);
			// 刷新最近一次交易时间
			Configs.updateLastTradeTime();
		}
	}

	/**
	 * The amount is read from the field when the request is sent, not when the confirm dialog
	 * opened.
	 */
	private void reReq(String opCode) {
		showNetReqDialog(this);
		JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), proCode,
				TradeUserMgr.getTradePwd(1), "0", "0", edt_proRgJe.getText()
						.toString(), "DXRG", "", "", opCode, "0", rg_listener,
				"fund_rg_sg");
	}

	// 显示风险提示信息
	private void showFXInfo() {
		// "Continue" resends through ReRequestListener; "give up" clears the form through
		// CancelListener.
		DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, "继续购买", "放弃购买",
				reqListener, cancelListener);
		flage = false;
		// 刷新最近一次交易时间
		Configs.updateLastTradeTime();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Puts "ZTDM" = "1" in the shared bundle before opening the product query screen.
		ViewParams.bundle.putString("ZTDM", "1");
		goTo(KActivityMgr.JY_BANK_PROCX, null, -1, false);
	}

	public class BtnOnclickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_proRgJe);
			// The checks run in order: no code, code shorter than 6 characters (for example
			// "12345"), empty amount, and only then whether the product query succeeded.
			if (proCode.equals("")) {
				SysInfo.showMessage(JY_BANKDX_PRORGActivity.this,"请选择产品代码！");
			}else if (proCode.toString().length()<6){
				SysInfo.showMessage(JY_BANKDX_PRORGActivity.this, "请选择正确的产品代码！");
			}else if (edt_proRgJe.getText().toString().equals("")) {
				SysInfo.showMessage(JY_BANKDX_PRORGActivity.this, "请输入认购金额！");
			}else {
				if (isSuccess) {
					showCommitConfirmDialog();
				}else{
					SysInfo.showMessage(JY_BANKDX_PRORGActivity.this, "获得产品信息错误！");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

}
