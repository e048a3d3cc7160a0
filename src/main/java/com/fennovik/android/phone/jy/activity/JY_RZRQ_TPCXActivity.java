/*
 * Lets the user cast a vote on a proposal through the margin account. The proposal code, type,
 * available quantity and exchange and account codes are read from ViewParams.bundle when the
 * object is created. onInitContentView shows them in the form, and the type in tpStyleIndex
 * decides which rows are hidden. On the confirm button the click listener checks the fields, then
 * reqTPXD sends the vote and TPXDListener shows the result as a message. The result-query button
 * switches to JY_RZRQ_TPJGCXActivity instead.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYTPQRProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_RZRQ_TPCXActivity extends JYBaseActivity {

	protected Button btn_tpjgcx;

	protected Button btn_tp;

	protected EditText edit_code;

	protected EditText edit_style;

	protected EditText edit_ktsl;

	protected EditText edit_tpsl;

	protected Spinner edit_bjyj;

	protected Spinner deit_czgx;

	private Button btn_ok;

	/**
	 * Order matters: reqTPXD turns the selected position into a code, so these three choices
	 * become "1", "2" and "3".
	 */
	protected String bjgx[] = { "同意", "否决", "弃权" };

	/**
	 * Sent as the selected position, so the first choice becomes "0" and the second "1".
	 */
	protected String czgx[] = { "存在关系", "不存在关系" };

	// 提交信息Listener
	private TPXDListener tpxdListener = new TPXDListener(this);
	int select = 0;

	protected LinearLayout line_ktsl;
	protected LinearLayout line_tpsl;
	protected LinearLayout line_bjyj;

	/**
	 * These initializers run when the instance is constructed, so the bundle must already hold the
	 * proposal's values before the activity is created.
	 */
	protected String YACode = ViewParams.bundle.getString("RZRQ_TPGN_YADM");
	protected String tpStyle = ViewParams.bundle.getString("RZRQ_TPGN_TYPENAME");
	protected String tpKtsl = ViewParams.bundle.getString("RZRQ_TPGN_AMOUNT");
	protected String tpTpsl;
	protected String tpStyleIndex = ViewParams.bundle.getString("RZRQ_TPGN_TYPE");
	private String jysdm = ViewParams.bundle.getString("RZRQ_JYSDM");
	private String gddm = ViewParams.bundle.getString("RZRQ_GDDM");
	protected String tpCode = ViewParams.bundle.getString("RZRQ_TPGN_TPDM");
	
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_tpxd;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("投票下单");
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_tpjgcx = (Button) findViewById(R.id.btn_tpjgcx);
		btn_tpjgcx.setOnClickListener(new BtnOnclickListener());
		btn_tp = (Button) findViewById(R.id.btn_tp);
		btn_tp.setSelected(true);
		btn_ok = (Button)findViewById(R.id.btn_qdtp);
		btn_ok.setOnClickListener(new BtnOnclickListener());
		edit_code = (EditText) findViewById(R.id.edit_rzrq_yaCode);
		edit_style = (EditText) findViewById(R.id.edit_rzrq_yalx);
		edit_ktsl = (EditText) findViewById(R.id.edit_rzrq_ktpsl);
		edit_tpsl = (EditText) findViewById(R.id.edit_rzrq_tpsl);
		edit_bjyj = (Spinner) findViewById(R.id.spinner_rzrq_bjyj);
		if(edit_bjyj != null){
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bjgx); 
			adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
			edit_bjyj.setAdapter(adapter_share); 
		}
		deit_czgx = (Spinner) findViewById(R.id.spinner_rzrq_fzgx); 
		if(deit_czgx != null){
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, czgx); 
			adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
			deit_czgx.setAdapter(adapter_share); 
		}
		line_ktsl = (LinearLayout) findViewById(R.id.rzrq_ktpsl);
		line_tpsl = (LinearLayout) findViewById(R.id.rzrq_tpsl);
		line_bjyj = (LinearLayout) findViewById(R.id.rzrq_bjyj);
		// Type "0" hides both quantity rows and keeps the opinion spinner; type "1" hides the
		// opinion row and keeps the quantity rows; any other value hides nothing.
		if (tpStyleIndex.equals("0")) {
			line_ktsl.setVisibility(View.GONE);
			line_tpsl.setVisibility(View.GONE);
		} else if(tpStyleIndex.equals("1")){
			line_bjyj.setVisibility(View.GONE);
		}
		setValue();
	}

	public void setValue() {
		edit_code.setText(YACode);
		edit_style.setText(tpStyle);
		edit_ktsl.setText(tpKtsl);
	}

	public void reqTPXD() {
		showNetReqDialog(this);
		String bjyj = null;
		// For type "1" the typed vote quantity is sent in the opinion slot. For other types the
		// opinion is the spinner position plus one, so choosing "否决" at position 1 sends "2".
		if("1".equals(tpStyleIndex)){
			bjyj = edit_tpsl.getText().toString();
		}else{
			int bjyj1 = edit_bjyj.getSelectedItemPosition();
			bjyj = String.valueOf(bjyj1+1);
		}
		// The relation choice is sent as its raw position, with no offset, unlike the opinion code
		// above.
		int czrelation = deit_czgx.getSelectedItemPosition();
		JYReq.reqtpxd("Z", TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), jysdm, gddm,
				"", tpCode, YACode,
				tpStyleIndex, bjyj, String.valueOf(czrelation), null,
				tpxdListener, "rzrq_tpxd", 0);
	}

	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void confirmLogout() {//退出交易账号的确认
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定",
				"取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1,
								true);
					}
				}, null);
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// The keyboard is hidden through edit_code before either button's action runs.
			hideKeybroad(edit_code);
			switch (v.getId()) {
			case R.id.btn_tpjgcx:
				KActivityMgr.switchWindow(currentSubTabView,
						JY_RZRQ_TPJGCXActivity.class, null, -1, true);
				break;
			// Only btn_tpjgcx and btn_ok get this listener, so the default branch handles the
			// confirm button.
			default:
				// The checks run in order and stop at the first empty field: type, then available
				// quantity, then the vote quantity, which is required only when the type is "1".
				// Each early return calls onClickEventExit itself, so the trace stays paired.
				if (edit_style.getText().toString().equals("")) {
					SysInfo.showMessage(JY_RZRQ_TPCXActivity.this, "请输入议案类型！");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}else if(edit_ktsl.getText().toString().equals("")){
					SysInfo.showMessage(JY_RZRQ_TPCXActivity.this, "请输入可投数量！");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}else if("1".equals(tpStyleIndex)&&edit_tpsl.getText().toString().equals("")){
					SysInfo.showMessage(JY_RZRQ_TPCXActivity.this, "请输入投票数量！");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}else {
					reqTPXD();
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * 投票下单返回处理
	 */
	private class TPXDListener extends UINetReceiveListener {
		public TPXDListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Shows the server's returned text when it has one, or a fixed confirmation otherwise,
			// so the user always gets a message after a successful submit.
			final JYTPQRProtocol ktpya = (JYTPQRProtocol) ptl;

			hideNetReqDialog();
			String tip = ktpya.wsFHXX;
			if(StringUtils.isEmpty(tip)){
				tip = "投票已提交！";
			}
			hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_TPCXActivity.this,tip);
		}

		/**
		 * Each failure callback lets the base class do its default handling first and then closes
		 * the loading dialog opened by reqTPXD.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}
	
	
}
