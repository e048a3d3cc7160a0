/*
 * Runs a screen that returns securities under an agreement number. It fills the form from values
 * another screen leaves in ViewParams.bundle, asks the server for a quantity through
 * JYReq.reqKMGS2, and submits a JYWTQRProtocol through JYReq.reqWTQR once the user confirms.
 * Control runs onResume, then onInitContentView, then req(true), and TradeNetListener fills
 * edt_kysl and edt_hqsl from the reply. Pressing OK runs onClick, which builds wtqrProtocol, and
 * the confirm dialog's positive button sends it via reqZJHQ. ViewParams.bundle is state shared
 * with other screens: keys are read and cleared here, and "GO", "JYSDM" and others are written
 * when leaving.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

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
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 约定直接还券
 */
public class JY_ZRTJR_ZXRZRQ_ZJHQActivity extends JYBaseActivity implements View.OnClickListener {
	// 显示信息的文本框
	public EditText edt_zqdm;
	public EditText edt_zqmc;
	public EditText edt_yhsl;
	public EditText edt_ydbh;
	public EditText edt_kysl;
	public EditText edt_hqsl;
	
	//提交按钮
	public Button btn_ok;
	
	//股东账户
	public Spinner snr_shareholder;
	//账户
	private int snr_account_oldposition = 0;
	
	/**
	 * ydNo, stockCode, stockName and yhNum are reassigned from the bundle on every call of
	 * onInitContentView, not only on the first one.
	 */
	private String ydNo;// 返回页面传递过来的值，约定编号
	private String stockCode;
	private String stockName;
	/**
	 * TradeNetListener also reads yhNum to cap edt_hqsl. After a call that finds "YHSL" already
	 * cleared it is empty or null, and the prefill is skipped.
	 */
	private String yhNum;
	/**
	 * Set by onClick before the confirm dialog opens and read by reqZJHQ, so the request carries
	 * the field values from when OK was pressed, even though clearDatas runs right after sending.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	
	public String[] hybh_date = { "1235214521236521", "15896547788541256" };// 执行还券约定编号
	
	private String ydJysdm;
	
	public JY_ZRTJR_ZXRZRQ_ZJHQActivity() {
		modeID = KActivityMgr.JYRZRQ_ZRTJR_ZJHQ;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is entry 5 of the array_zrtjr_zxrzrq string array; the right button leads to
		// onTitleRightButtonClick.
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[5]);
		//设置右外层的按钮文字：
		btn_title_right.setText("约定合约");
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		//初始化股份账户
		snr_shareholder = (Spinner)findViewById(R.id.spinner_zrtjr_shareholder);
		if (snr_shareholder != null) {
			// A null holder list becomes an empty array, so the adapter is still built and the
			// spinner is simply empty.
			String[] stocks = TradeUserMgr.getRZRQStockHolderList();
			if (stocks == null)
				stocks = new String[0];
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stocks);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_shareholder.setAdapter(adp_tradetype);
			snr_shareholder.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Only a real change of position, with an agreement number present, re-queries
					// with req(false), which sends the selected account. A selection that stays at
					// snr_account_oldposition sends nothing.
					if (snr_account_oldposition != position && !StringUtils.isEmpty(edt_ydbh.getText().toString()))
						req(false);
					snr_account_oldposition = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		//检查是否指定了交易市场：
		ydJysdm = ViewParams.bundle.getString("JYSDM");
		// When the caller passed an exchange code, the spinner moves to the matching index. There
		// is no break, so the last match wins: codes {"1","2","1"} with "1" select index 2. This
		// relies on the exchange code array being index-aligned with the spinner's holder list.
		if (!StringUtils.isEmpty(ydJysdm)){
			for (int i=0; i<TradeUserMgr.getRZRQStockExchangeCode().length; i++){
				if (TradeUserMgr.getRZRQStockExchangeCode()[i].equals(ydJysdm)){
					snr_shareholder.setSelection(i);
				}
			}
		}
		
		//初始化证券代码：
		edt_zqdm = (EditText) findViewById(R.id.edit_zrtjr_zqdm);
		
		//初始化证券名称：
		edt_zqmc = (EditText) findViewById(R.id.edit_zrtjr_zqmc);
		
		//初始化应还数量：
		edt_yhsl = (EditText) findViewById(R.id.edit_zrtjr_yhsl);
		
		//初始化约定编号
		ydNo = ViewParams.bundle.getString("JY_ZRTCJ_HYBH");
		// Each handoff value is read and then overwritten with "", so it is used only once.
		// Because onResume runs onInitContentView again, a later resume reads "" and leaves the
		// fields as they are; the requests read the fields.
		ViewParams.bundle.putString("JY_ZRTCJ_HYBH", "");
		
		stockCode = ViewParams.bundle.getString("CODE");
		ViewParams.bundle.putString("CODE", "");
		
		stockName = ViewParams.bundle.getString("NAME");
		ViewParams.bundle.putString("NAME", "");
		
		yhNum = ViewParams.bundle.getString("YHSL");
		ViewParams.bundle.putString("YHSL", "");
		
		edt_ydbh = (EditText) findViewById(R.id.edit_zrtjr_ydbh);
		try {
			// The fields are filled only when an agreement number arrived; otherwise their current
			// text, including anything the user typed, is kept.
			if (!StringUtils.isEmpty(ydNo)) {
				edt_ydbh.setText(ydNo);
				
				edt_zqdm.setText(stockCode);				
				edt_zqmc.setText(stockName);
				edt_yhsl.setText(yhNum);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//初始化可用数量：
		edt_kysl = (EditText) findViewById(R.id.edit_zrtjr_kysl);
		
		//初始化还券数量：
		edt_hqsl = (EditText) findViewById(R.id.edit_zrtjr_hksl);
		
		//获取提交按钮
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Title and content are rebuilt on each resume, so the spinner adapter and its listener
		// are set again.
		onInitTitle();
		onInitContentView();
		try {
			// req(true) sends empty account and exchange codes; see req.
			if (!StringUtils.isEmpty(edt_ydbh.getText().toString())) {
				req(true);// 查询可用数量
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 还券请求
	public void reqZJHQ() {
		showNetReqDialog("正在提交请求...", JY_ZRTJR_ZXRZRQ_ZJHQActivity.this);
		// Precondition: onClick must already have built wtqrProtocol, since this sends whatever
		// instance it last stored.
		JYReq.reqWTQR(wtqrProtocol, new TradeOKListener(this));
	}
	
	// 科目还券数量查询请求
	public void req(boolean isFirstReq) {
		showNetReqDialog("正在提交请求...", JY_ZRTJR_ZXRZRQ_ZJHQActivity.this);
		
		String shareholderCode = "";
		String exchangeCode = "";
		// If isFirstReq is true or the code list is null, both codes stay empty and the query goes
		// out without an account. Otherwise the spinner's selected position indexes both the
		// holder code and exchange code arrays, so each must be at least as long as the spinner's
		// list.
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null)
			shareholderCode = "";
		else if (!isFirstReq){
			shareholderCode = TradeUserMgr.getRZRQStockHolderCodeList()[snr_shareholder.getSelectedItemPosition()];
			exchangeCode = TradeUserMgr.getRZRQStockExchangeCode()[snr_shareholder.getSelectedItemPosition()];
		}
		
		// Query category "5" and entrust type "PQ" go with the typed security code and the trimmed
		// agreement number; TradeNetListener.onSuccess handles the reply.
		JYReq.reqKMGS2(
				exchangeCode, // 交易市场代码
				shareholderCode, // 股东账户
				TradeUserMgr.getTradeAccount(2), // 交易账户
				edt_zqdm.getText().toString(), // 证券代码
				"",
				TradeUserMgr.getRZRQDeptCode(), // 营业部代码
				TradeUserMgr.getRZRQCusomerNo(), // 客户号
				TradeUserMgr.getTradePwd(2), // 交易密码
				"PQ", // 委托类别
				"0",
				"",
				"",
				"",
				"5", // 查询类别
				edt_ydbh.getText().toString().trim(), 7, // 约定编号
				new TradeNetListener(this));
	}
	
	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjryd_xqhq;
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Refreshes the last trade time and clears the form. It then passes "JY_RZRQ_HYFX" and
		// "ITEM_ID" through the bundle to the KActivityMgr.JYRZRQ_ZRTJR_WZZCX screen.
		Configs.updateRZRQLastTradeTime();
		clearDatas();
		ViewParams.bundle.putString("JY_RZRQ_HYFX", "1");
		ViewParams.bundle.putInt("ITEM_ID", 1307);
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, ViewParams.bundle, -1, false);
	}
	
	/**
	 * Resets the spinner to the first account and empties every edit field. It leaves the bundle
	 * and cached values such as yhNum untouched.
	 */
	public void clearDatas() {
		snr_shareholder.setSelection(0);
		edt_yhsl.setText("");
		edt_zqmc.setText("");
		edt_zqdm.setText("");
		edt_ydbh.setText("");
		edt_hqsl.setText("");
		edt_kysl.setText("");
	}
	
	// 提交按钮监听
	@Override
	public void onClick(View v) {
		if (v.getId() == btn_ok.getId()) {
			// Both the agreement number and the return quantity must be non-empty. Each failure
			// shows a notice and returns before any protocol is built.
			if (StringUtils.isEmpty(edt_ydbh.getText().toString())) {
				DialogMgr.showDialog(this, "温馨提示", "约定编号不能为空", "确定", null, null, null);
				return;
			}
			if (StringUtils.isEmpty(edt_hqsl.getText().toString())) {
				DialogMgr.showDialog(this, "温馨提示", "还券数量不能为空", "确定", null, null, null);
				return;
			}
			
			String shareholderCode = "";
			String exchangeCode = "";
			// Same account lookup as req(false): a null code list leaves both codes empty.
			if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
				shareholderCode = TradeUserMgr.getRZRQStockHolderCodeList()[snr_shareholder.getSelectedItemPosition()];
				exchangeCode = TradeUserMgr.getRZRQStockExchangeCode()[snr_shareholder.getSelectedItemPosition()];
			}
			//初始化参数：
			wtqrProtocol = JYServices.jy_wtqr(
					exchangeCode, // 交易市场编码
					shareholderCode, // 股东账户
					TradeUserMgr.getTradePwd(2), // 交易密码
					"PQ", // 委托类别
					edt_zqdm.getText().toString(), // 证券代码
					edt_hqsl.getText().toString().trim(), // 委托数量
					"",
					SysConfigs.getDeviceAddress(), // 设备地址
					SysConfigs.getDeviceAddress(), // 设备地址
					TradeUserMgr.getRZRQDeptCode(), // 营业部代码
					TradeUserMgr.getRZRQCusomerNo(), // 客户号
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"5", // 业务种类: 5：约定返回
					edt_ydbh.getText().toString(), // 约定编号:
					"jy_wtqr", // 交易代码：
					5);// 委托确认类型：
			String dialog_title = "约定直接还券确认";
			// The confirm text shows the selected holder entry and appends "股" to the three
			// quantities. For example, kysl "800", yhsl "500" and hqsl "500" appear as 800股, 500股
			// and 500股.
			String confirmMsg = String.format("股东代码：%s\n证券代码：%s\n可用数量：%s\n应还数量：%s\n还券数量：%s\n您确定委托此单吗？",TradeUserMgr.getRZRQStockHolderList()[snr_shareholder.getSelectedItemPosition()], 
					edt_zqdm.getText().toString().trim(), edt_kysl.getText().toString().trim()+"股", edt_yhsl.getText().toString().trim()+"股", edt_hqsl.getText().toString().trim()+"股");
			
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The request is sent first, and then clearDatas empties edt_ydbh. Because the
					// bundle keys were already cleared, the following onResume leaves edt_ydbh
					// empty and skips the quantity query, as does the spinner reset.
					reqZJHQ();
					clearDatas();
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancel empties only the return quantity, so the agreement and account stay
					// for another try.
					edt_hqsl.setText("");
					btn_ok.setEnabled(true);
				}
			};
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		}
	}
	
	/**
	 * 还券数量查询网络请求监听器
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The dialog is hidden before the empty check, so an empty reply still dismisses it
			// and leaves edt_kysl and edt_hqsl as they were.
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			JYKMGSCX2Protocol kmsl = (JYKMGSCX2Protocol) ptl;
			if (kmsl.resp_sKMSL == null || kmsl.resp_sKMSL.length == 0)
				return;
			edt_kysl.setText(kmsl.resp_sKMSL[0]);

			// 还券数量初始化
			if (!StringUtils.isEmpty(yhNum) && !StringUtils.isEmpty(kmsl.resp_sKMSL[0])) {
				float fkysl = Float.valueOf(kmsl.resp_sKMSL[0]);
				float fyhsl = Float.valueOf(yhNum);
				edt_hqsl.setText(fkysl >= fyhsl ? yhNum : kmsl.resp_sKMSL[0]);
			}
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure callback hides the progress dialog before letting UINetReceiveListener
			// handle the error.
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	/**
	 * 委托确认请求监听
	 */
	private class TradeOKListener extends UINetReceiveListener {
		public TradeOKListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;

			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			// Shows the server's response message as it is; the form was already cleared when the
			// request was sent.
			DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_ZJHQActivity.this, "温馨提示", wtqr.getRespMsg(), "确定", null, null, null);
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_ZRTJR_ZXRZRQ_ZJHQActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		
		// "GO" holds JYRZRQ_ZRTJR normally, and -1 once confirmLogout has set isRZRQLogout.
		if (!isRZRQLogout)
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		else
			ViewParams.bundle.putInt("GO", -1);
		
		hideNetReqDialog();
	}
	
	@Override
	public void goBack(){
		clearDatas();				
		// Clearing "JYSDM" stops the next entry into this screen from preselecting an account.
		ViewParams.bundle.putString("JYSDM", "");
		super.goBack();
	}
	
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				// Set before navigating, so that from now on onPause writes -1 to "GO".
				isRZRQLogout = true;
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
