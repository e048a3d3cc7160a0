/*
 * Runs the screen for applying to borrow funds under an agreed term: the user picks a shareholder
 * account, a term of 7, 14 or 28 days and a start of T+0 or T+1, sees a reference rate and amount
 * from the server, enters an amount and confirms. req() queries with the current selections, and
 * TradeNetListener writes the first returned rate and amount into two text fields. The query runs
 * on every onResume and whenever a spinner moves to a new position. onClick checks the input,
 * builds a JYWTQRProtocol and asks for confirmation; confirming sends it through reqWTQR, and
 * TradeOKListener shows the server's reply.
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
 * 融资融券--约定融资借入申请
 * 融资融券模块
 */
public class JY_ZRTJR_YDRZSQActivity extends JYBaseActivity implements View.OnClickListener {
	/**
	 * Term values in days; the selected position of snr_zrtjr_day indexes this array for both the
	 * query and the submission, so spinner order and array order must match.
	 */
	public String[] zrtjrDays = { "7", "14", "28" };
	/**
	 * Only the selected index (0 for T+0, 1 for T+1) is sent to the server; the text appears only
	 * in the confirmation dialog.
	 */
	public String[] zrtjrDates = { "T+0", "T+1" };
	public Spinner snr_shareholder/*股东*/;
	public Spinner snr_zrtjr_day/*天数*/;
	public Spinner snr_zrtjr_startdate/*起始日期*/;
	public EditText edt_zrtjr_cklv/*参考利率*/;
	public EditText edt_zrtjr_cjje/*参考额度*/;
	public EditText edt_zrtjr_jrje/*借入金额*/;
	public Button btn_ok;
	/**
	 * Term string last sent by req(), taken from zrtjrDays on each call.
	 */
	public String day;
	
	private int mYear = 2012;
	private int mMonth = 2;
	private int mDay = 14;
	
	/**
	 * Set in onClick, read by reqWTQR, and set back to null by either confirmation button.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	
	public JY_ZRTJR_YDRZSQActivity() {
		modeID = KActivityMgr.JYRZRQ_YDRZ_JRSQ;
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is the first entry of the resource array.
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_ydjryw)[0]);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onInitContentView() {
		snr_shareholder = (Spinner) findViewById(R.id.spinner_zrtjr_shareholder);// 股东
		if (null != snr_shareholder) {
			// A missing holder list becomes an empty array, so the adapter is built with no
			// entries instead of from null.
			String[] stockHolderList = TradeUserMgr.getRZRQStockHolderList();
			if (stockHolderList == null) {
				stockHolderList = new String[]{};
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_shareholder.setAdapter(adp_tradetype);
		}
		// Spinner reports its initial selection at position 0 once laid out; since
		// account_oldposition starts at 0, that first callback does not query again, and onResume
		// covers the first load.
		snr_shareholder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(account_oldposition != position) {
					//账户改变时要重新请求数据更新界面 重查股东
					req();
				}
				account_oldposition = position;
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		snr_zrtjr_day = (Spinner) findViewById(R.id.spinner_zrtjr_day);// 天数
		ArrayAdapter<String> adp_day = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, zrtjrDays);
		adp_day.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_zrtjr_day.setAdapter(adp_day);
		// Same pattern as the shareholder spinner, tracked in day_oldposition.
		snr_zrtjr_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (day_oldposition != position) {
					//天数改变时要重新请求数据更新界面
					req();
				}
				day_oldposition = position;
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		snr_zrtjr_startdate = (Spinner) findViewById(R.id.spinner_zrtjr_startdate);// 起始日期
		ArrayAdapter<String> adp_date = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, zrtjrDates);
		adp_date.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_zrtjr_startdate.setAdapter(adp_date);
		// Same pattern again, tracked in date_oldposition.
		snr_zrtjr_startdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (date_oldposition != position) {
					//起始日期改变时要重新请求数据更新界面
					req();
				}
				date_oldposition = position;
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		edt_zrtjr_cklv = (EditText)findViewById(R.id.edt_zrtjr_cklv); // 参考利率
		edt_zrtjr_cjje = (EditText)findViewById(R.id.edt_zrtjr_cjje); // 参考额度
		edt_zrtjr_jrje = (EditText)findViewById(R.id.edt_zrtjr_jrje); // 借入金额
		
		btn_ok = (Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Every click refreshes the credit-trading last-activity time, before the clicked view is
		// checked.
		Configs.updateRZRQLastTradeTime();
		if (v.getId() == btn_ok.getId()) {
			// 敲定页面
			String inputApplicationFund = edt_zrtjr_jrje.getText().toString().trim();
			// Only emptiness is checked here; otherwise the text is used as typed, minus
			// surrounding spaces.
			if(StringUtils.isEmpty(inputApplicationFund)) {
				SysInfo.showMessage(this, "借入金额不能为空");
				return ;
			}
			int gdIndex = snr_shareholder.getSelectedItemPosition();
			// The position is -1 when the spinner has no selection, for example when the holder
			// list was empty.
			if (gdIndex < 0 || TradeUserMgr.getRZRQStockHolderCodeList() == null) {
				SysInfo.showMessage(this, "股东代码不能为空");
				return ;
			}
			// The code list, the exchange-code list and the display list are read at the same
			// position, so they must share order and length.
			String gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			// The request is only built here. It is sent only if the confirm button is pressed,
			// and cancel drops it. The amount goes out trimmed, as the confirmation shows it.
			wtqrProtocol = JYServices.jy_wtqr(
					jysdm, 										//	交易市场
					gddm, 										//	股东代码
					TradeUserMgr.getTradePwd(2),  				//	资金密码
					"JZ", 										//	清算模式
					"", 
					inputApplicationFund, 		//	委托数量
					"", 
					SysConfigs.getDeviceAddress(), 				//	电脑地址
					SysConfigs.getDeviceAddress(), 				//	委托终端
					TradeUserMgr.getRZRQDeptCode(), 			//	资金帐号
					TradeUserMgr.getRZRQCusomerNo(), 			//	客户号
					"", 
					"", 
					String.valueOf(zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()]), 
					"", 
					"", 
					"", 
					"", 
					"", 
					"", 
					String.valueOf(snr_zrtjr_startdate.getSelectedItemPosition()), 
					"", 
					"", 
					"jy_wtqr", 
					5);
			String dialog_title = "约定融资借入申请确认";
			// The rate shown is whatever TradeNetListener last put in the field; it stays empty if
			// no query has returned rows.
			String confirmMsg = String.format("股东代码：%s\n借入期限：%s\n参考利率：%s\n开始日期：%s\n借入金额：%s\n您确定委托此单吗？", 
					TradeUserMgr.getRZRQStockHolderList()[gdIndex],
					zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()] + "天",
					edt_zrtjr_cklv.getText().toString().trim() + "年",
					zrtjrDates[snr_zrtjr_startdate.getSelectedItemPosition()],
					edt_zrtjr_jrje.getText().toString().trim() + "元"
					);
			// After sending, the amount is cleared and onResume runs the title setup and req()
			// again, so the rate and amount are refreshed. reqWTQR hands wtqrProtocol to JYReq
			// before the field is cleared.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 将组织好的报文推送到服务器
					reqWTQR();
					wtqrProtocol = null;
					// 设置进入该界面时拥有的初始值
					edt_zrtjr_jrje.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			// Cancel resets the same fields but sends nothing and does not query again.
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					// 设置进入该界面时拥有的初始值
					edt_zrtjr_jrje.setText("");
					btn_ok.setEnabled(true);
				}
			};
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		}
	}

	private void reqWTQR() {
		// The progress dialog is hidden by TradeOKListener in each of its callbacks.
		showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, new TradeOKListener(this));
	}

	/**
	 * 日期补0，如 2012-3-6 补成 2012-03-06
	 */
	public String initDate(int num) {
		// For example 3 gives "03" and 12 gives "12".
		return num < 10 ? "0" + num : num + "";
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjr_ydrzsq;
	}
	
	/**
	 * Last positions of the three spinners; starting at 0 matches each spinner's initial
	 * selection.
	 */
	private int account_oldposition = 0;
	private int day_oldposition = 0;
	private int date_oldposition = 0;

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// Runs on every return to the screen, so the reference values are reloaded each time.
		req();
	}
	
	public void req() {
		showNetReqDialog("正在提交数据中...", this);
		
		String gddm = "";
		String jysdm = "";
		// With no code list, both the shareholder code and the exchange code are sent empty.
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else {
			gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_shareholder.getSelectedItemPosition()];
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_shareholder.getSelectedItemPosition()];
		}
		// The term and the start index are taken from the spinners the same way as in the
		// submission in onClick.
		day = zrtjrDays[snr_zrtjr_day.getSelectedItemPosition()];
		
		JYReq.reqKMGS2(jysdm, gddm, TradeUserMgr.getTradeAccount(2), 
				"", "", TradeUserMgr.getRZRQDeptCode(), 
				TradeUserMgr.getRZRQCusomerNo(), 
				TradeUserMgr.getTradePwd(2), "JZ", "0", "", day, String.valueOf(snr_zrtjr_startdate.getSelectedItemPosition()), "", "", 7, 
				new TradeNetListener(this));
	}
	/**
	 * 返回参考利率和参考额度
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public TradeNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			JYKMGSCX2Protocol kmsl = (JYKMGSCX2Protocol) ptl;
			
			// With no rate rows, both fields keep their previous text; otherwise only the first
			// row is used, with the amount read at the same index.
			if (kmsl.resp_sCSLL == null || kmsl.resp_sCSLL.length == 0)
				return;
			edt_zrtjr_cklv.setText(kmsl.resp_sCSLL[0]);
			edt_zrtjr_cjje.setText(kmsl.resp_sZJKYS[0]);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error callback hides the progress dialog before the base class handles the
			// error.
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	/**
	 * Handles the submission reply by showing the server's message in a dialog with a single OK
	 * button.
	 */
	private class TradeOKListener extends UINetReceiveListener {
		public TradeOKListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			
			DialogMgr.showDialog(JY_ZRTJR_YDRZSQActivity.this,
					"温馨提示", wtqr.getRespMsg(),
					"确定", null, null, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_ZRTJR_YDRZSQActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Left empty, so the base class check does not run on this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		if (!isRZRQLogout) {
			// The shared bundle's "GO" entry names the screen to return to, JYRZRQ_ZRTJR, unless
			// the credit session was logged out, in which case it is -1.
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		// Hides any open progress dialog so it does not stay up after the screen is left.
		hideNetReqDialog();
	}
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// On confirm, the credit session is logged out and isRZRQLogout is set, so onPause stores
		// -1, and the app goes to home navigation; cancel has no listener.
		DialogMgr.showDialog(JY_ZRTJR_YDRZSQActivity.this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				},
				null);
	}
}
