/*
 * Runs the screen for subscribing to a newly issued stock: a six-character code, either typed or
 * passed in through the shared ViewParams bundle, starts a query, and a submit flow sends the
 * order. req sends the query, and TradeNetListener handles the reply: it fills in the name, the
 * maximum quantity, the available funds and jysdm, and sets isSuccess. The submit button checks
 * the input, shows a summary dialog and, on confirm, builds wtqrProtocol, which reqWTQR sends and
 * SGWTQRListener reports on. Every request uses account index 2 with the RZRQ department and
 * customer when a credit account exists and the bundle's SGB_JUMP_ACCOUNT is 1, and account index
 * 1 otherwise. Submitting only works after a query has succeeded for the current code.
 */
package com.fennovik.android.phone.sgb;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jj.JJSGProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class SubscribeNewStockActivity extends FundBaseActivity {
	private EditText codeText;
	private Button btn_reset;
	private Button btn_sg;
	private EditText edt_sgmc;
	private EditText edt_sgjg;
	private EditText edt_kyzj;
	private EditText edt_sggs;
	private EditText edt_zdksg;
	private EditText edt_sgsx;
	/**
	 * True only after TradeNetListener.onSuccess. onResume and every query error reset it to
	 * false, and the submit button refuses to confirm while it is false.
	 */
	private boolean isSuccess = false;
	/**
	 * Set by onResume from the bundle and by EditTextListener on every edit. It is kept non-null
	 * so the equals and length checks in the click handler can run.
	 */
	private String buyCode;
	/**
	 * reReq reads entries 1, 5 and 7 as request arguments, so it needs at least eight entries
	 * before it runs.
	 */
	String[] data;
	private JJMMXXCXProtocol mmptl;
	private SGWTQRListener sg_listener = new SGWTQRListener(this);
	/**
	 * The cancel handler of the confirmation dialog clears the quantity only while this is false;
	 * showFXInfo sets it back to false.
	 */
	private boolean flage = false;
	private JJSGProtocol sgqr;
	/**
	 * Market id held as text. setText fills it, and the submit flow uses it both as the market
	 * argument and to look up the stock holder code.
	 */
	private String jysdm = "";
	private Spinner sgclTypeSpinner;
	private String[] sgclTypetext = { "自定义" };
	/**
	 * Built by the confirm handler of the submit dialog just before reqWTQR sends it.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private ReRequestListener reqListener = new ReRequestListener();
	private CancelListener cancelListener = new CancelListener();

	private String fxjg;
	private String sgsx;

	/**
	 * Sets the mode id and hides the bottom navigation bar before any view is built.
	 */
	public SubscribeNewStockActivity() {
		modeID = KActivityMgr.ZIXUN_SHENGOUXINGU_SHENGOU;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("申购新股");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_sg_newstock;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		codeText = (EditText) findViewById(R.id.edt_gpdm);
		edt_sgmc = (EditText) findViewById(R.id.edt_gpmc);
		edt_sgjg = (EditText) findViewById(R.id.edt_sgjg);
		edt_kyzj = (EditText) findViewById(R.id.edt_kyzj);
		edt_sggs = (EditText) findViewById(R.id.edt_sggs);
		edt_zdksg = (EditText) findViewById(R.id.edt_zdksg);
		edt_sgsx = (EditText) findViewById(R.id.edt_sgsx);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_sg = (Button) findViewById(R.id.btn_sg);
		btn_sg.setOnClickListener(new BtnOnclickListener());
		codeText.addTextChangedListener(new EditTextListener());
		// Prefills the limit and the issue price from the bundle. req sends the price field's text
		// as a query argument, so the value set here is what the first query uses.
		edt_sgsx.setText(ViewParams.bundle.getString("XINGUSHENGOU_SGSX"));
		edt_sgjg.setText(ViewParams.bundle.getString("XINGUSHENGOU_FXJG"));

		sgclTypeSpinner = (Spinner) this.findViewById(R.id.sp_tactics);
		if (sgclTypetext != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, sgclTypetext);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sgclTypeSpinner.setAdapter(adapter);
		}

	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * 获得申购信息
	 */
	private void req() {
		// Shows the progress dialog; TradeNetListener hides it on success and on each error kind.
		this.showNetReqDialog(this);

		// Same account choice as every other request on this screen: index 2 with the RZRQ
		// department and customer, otherwise index 1.
		if (SysConfigs.hasCreditAccount()
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			JYReq.reqKMGS2("P", "", "", TradeUserMgr.getTradeAccount(2),
					TradeUserMgr.getTradePwd(2), buyCode, edt_sgjg.getText().toString(), TradeUserMgr
							.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", "0", 7,
					new TradeNetListener(this));

		} else {
			JYReq.reqKMGS2("P", "", "", TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1), buyCode, edt_sgjg.getText().toString(), TradeUserMgr
							.getDeptCode(), TradeUserMgr.getCusomerNo(), "", "0", 7,
					new TradeNetListener(this));
		}

	}

	/**
	 * 获得数据设置值
	 */
	private void setText(AProtocol ptl) {
		// Reads only row 0 of each response array, so the reply must hold at least one row. For
		// example, a wMarketID[0] of 1 makes jysdm "1".
		JYKMGSCX2Protocol mmptl = (JYKMGSCX2Protocol) ptl;
		edt_sgmc.setText(mmptl.resp_pszName[0]);
		edt_zdksg.setText(mmptl.resp_sGFKYS[0]);
		edt_kyzj.setText(mmptl.resp_sZJKYS[0]);
		jysdm = mmptl.resp_wMarketID[0] + "";
	}

	/**
	 * 清除
	 */
	private void clear() {
		edt_sggs.setText("");
	}

	@Override
	protected void onResume() {
		// Each resume drops the typed quantity and any earlier query result, so a stale isSuccess
		// cannot carry over to a different code.
		clear();
		buyCode = "";
		isSuccess = false;
		buyCode = ViewParams.bundle.getString("XINGUSHENGOU_SHENGOU");
		if (buyCode != null && !buyCode.equals("")) {
			// Setting the field also runs EditTextListener, which issues its own req when the code
			// has six characters.
			codeText.setText(buyCode);
			// Emptying the bundle entry stops later resumes from querying the same code again.
			ViewParams.bundle.putString("XINGUSHENGOU_SHENGOU", "");
			req();
		} else {
			// Turns a missing bundle value into "" so the equals call in the click handler has a
			// string to work on.
			buyCode = "";
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 新股申购系统内确认请求
	 */
	private void reqWTQR() {
		// Sends the wtqrProtocol prepared by the confirm handler, with a new SGWTQRListener each
		// time.
		this.showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, new SGWTQRListener(this));
	}

	/**
	 * 重新确认风险请求
	 */
	private void reReq() {
		// Uses the same account branching as req, but sends fund_rg_sg with arguments taken from
		// data and replies going to sg_listener.
		this.showNetReqDialog(this);
		// 如果有信用账户并且是融资融券页面跳过来的
		if (SysConfigs.hasCreditAccount()
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(2), data[1],
					TradeUserMgr.getTradePwd(2), data[7], "0", data[5], "JJSG",
					"", "", "1", "0", sg_listener, "fund_rg_sg");
		} else {
			JJReq.fund_rg_sg(TradeUserMgr.getTradeAccount(1), data[1],
					TradeUserMgr.getTradePwd(1), data[7], "0", data[5], "JJSG",
					"", "", "1", "0", sg_listener, "fund_rg_sg");
		}
	}

	/**
	 * 显示风险信息提示
	 */
	private void showFXInfo() {
		// The OK button reaches reReq through ReRequestListener; cancel clears the quantity
		// through CancelListener.
		DialogMgr.showDialog(this, "风险提示", sgqr.resp_sXX, Res.getString(R.string.ok),
				Res.getString(R.string.cancel), reqListener, cancelListener);
		flage = false;
		Configs.updateLastTradeTime();
	}

	/**
	 * Success shows the server's reply text. Each failure kind first runs the base handler, then
	 * clears the quantity and hides the progress dialog.
	 */
	class SGWTQRListener extends UINetReceiveListener {

		public SGWTQRListener(Activity activity) {
			super(activity);

		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Assumes the reply is always a JYWTQRProtocol.
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
			SubscribeNewStockActivity.this.hideNetReqDialog();
			DialogMgr.showDialog(SubscribeNewStockActivity.this, "温馨提示", wtqr.getRespMsg(), "确定", null,
					null, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			SubscribeNewStockActivity.this.clear();
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			SubscribeNewStockActivity.this.clear();
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			SubscribeNewStockActivity.this.clear();
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			SubscribeNewStockActivity.this.clear();
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			SubscribeNewStockActivity.this.clear();
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Checks run in order: empty code, code shorter than six characters, empty quantity.
			// Each early return first ends the trace so that it matches the enter call.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_sggs);

			if (buyCode.equals("")) {
				SysInfo.showMessage(SubscribeNewStockActivity.this, "请输入申购代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else if (buyCode.toString().length() < 6) {
				SysInfo.showMessage(SubscribeNewStockActivity.this, "请输入正确的申购代码！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else if (edt_sggs.getText().toString().equals("")) {
				SysInfo.showMessage(SubscribeNewStockActivity.this, "请输入申购股数！");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			// A successful query is required, because the summary and the order use the name, the
			// funds and jysdm that it filled in.
			if (isSuccess) {
				String kyzj = edt_kyzj.getText().toString();
				String code = codeText.getText().toString();
				String sgmc = edt_sgmc.getText().toString();
				String sgjg = edt_sgjg.getText().toString();
				String sgsx = edt_sgsx.getText().toString();
				String zdksg = edt_zdksg.getText().toString();

				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener(){
			    	public void onClick(DialogInterface dialog, int which){	 
                     // Quantity and price are read again when the user confirms, not when the
                     // dialog was built.
                     String jys = null;
			         Configs.updateLastTradeTime();
			         jys=jysdm;
			         showNetReqDialog("正在新股申购中...", SubscribeNewStockActivity.this);
			         // The holder code is looked up by the market id from the last successful
			         // query.
			         if (SysConfigs.hasCreditAccount() && ViewParams.bundle
     								.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
     							wtqrProtocol = JYServices
     									.jy_wtqr(jysdm,
     											TradeUserMgr.getRZRQStockHolderCode(jys),
     											TradeUserMgr.getTradePwd(2),
     											"P",
     											 buyCode,
     											edt_sggs.getText().toString().trim(),
     											edt_sgjg.getText().toString().trim(),
     											SysConfigs.getDeviceAddress(),
     											SysConfigs.getDeviceAddress(),
     											TradeUserMgr.getRZRQDeptCode(),
     											TradeUserMgr.getRZRQCusomerNo(),
     											"",
     											"", "jy_wtqr", 2);
     						} else {
     							wtqrProtocol = JYServices
     									.jy_wtqr(jysdm,
							     					TradeUserMgr.getStockHolderCode(jys),
							     					TradeUserMgr.getTradePwd(1),
							     					"P",
							     					 buyCode,
							     					 edt_sggs.getText().toString().trim(),
							     					 edt_sgjg.getText().toString().trim(),
							     					SysConfigs.getDeviceAddress(),
							     					SysConfigs.getDeviceAddress(),
							     					TradeUserMgr.getDeptCode(),
							     					TradeUserMgr.getCusomerNo(), "", "",
							     					"jy_wtqr", 2);
     						}
     						reqWTQR();
			          }
			       };
			        
			      DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener(){
			    	  public void onClick(DialogInterface dialog, int which){
			    			if(!flage){
			    			  clear();
			    			  Configs.updateLastTradeTime();
			    			                 }
			             }
			       };

				// The summary shows the values as they were when the button was tapped.
				showDialog("委托确认", "可用资金：" + kyzj +
						"\n申购代码：" + code + "\n证券名称：" + sgmc + "\n申购价格：" +
						sgjg + "(元)\n申购上限：" + sgsx + "(股)" +"\n最大可申购：" +
						zdksg + "(股)", "确定", "取消", submitClickstener,
						cancelClickstener);
			} else {
				SysInfo.showMessage(SubscribeNewStockActivity.this, "获得证券信息错误！");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * 取消风险提示
	 * 
	 */

	private class CancelListener implements
			android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			SubscribeNewStockActivity.this.clear();
			Configs.updateLastTradeTime();
		}

	}

	/**
	 * 重置点击事件
	 * 
	 */
	private class ReSetListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear();
			Configs.updateLastTradeTime();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Success records the query result and fills the read-only fields. Every error kind hides the
	 * progress dialog and resets isSuccess so submission stays blocked.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			isSuccess = true;
			setText(ptl);
			SubscribeNewStockActivity.this.hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Shows the server's message; pressing OK sets the inherited isAutoRefresh flag.
			SubscribeNewStockActivity.this.hideNetReqDialog();
			isSuccess = false;
			DialogMgr.showDialog(activity, "错误提示", msg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;

						}
					}, null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			SubscribeNewStockActivity.this.hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			SubscribeNewStockActivity.this.hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			SubscribeNewStockActivity.this.hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			SubscribeNewStockActivity.this.hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * 输入框监听事件
	 * 
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {
			Configs.updateLastTradeTime();
			// Runs after every edit. A code shorter than six characters only updates buyCode,
			// exactly six hides the keyboard and queries, and more than six removes the last
			// character. That deletion edits the text again, so the watcher runs once more: typing
			// 1234567 becomes 123456, which then triggers req.
			buyCode = arg0.toString();
			if (buyCode.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (buyCode.length() > 6) {
				arg0.delete(buyCode.length() - 1, buyCode.length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * 重新请求风险提示
	 * 
	 */

	private class ReRequestListener implements
			android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Resends the request through reReq when the user accepts the risk notice, then
			// records the trade time.
			SubscribeNewStockActivity.this.reReq();
			Configs.updateLastTradeTime();
		}

	}

}
