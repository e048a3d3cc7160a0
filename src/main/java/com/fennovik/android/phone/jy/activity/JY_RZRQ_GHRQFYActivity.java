/*
 * Shows what the margin account owes in securities-lending fees and interest, and submits a
 * repayment of those fees. On start, reqFZCX sends the liability query; FZCXListener stores its
 * result in the parallel text arrays and fills the three read-only fields. The button goes through
 * ButtonClickListener's amount check and then a confirmation dialog, then reqGHXF, which sends the
 * currency taken from that query result. GHXFListener shows the server reply, resets the fields
 * and runs the query again, so the figures shown always come from the newest query.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYGHRQXFProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
*融资融券归还融券费用
*/

/**
 * <p>
 * Title: 归还融券费用
 * </p>
 */
public class JY_RZRQ_GHRQFYActivity
extends JYRZRQBaseActivity {

	private EditText hkje_edt, xfze, yhfy, yhlx;// 还款金额及费用显示
	private Button btn_ok;// 归还融券费用按钮
	public String hkje;
	private ScrollView vertical_scroll;
	

	private GHXFListener ghxfListener = new GHXFListener(this);// 归还融券费用监听
	private FZCXListener fzcxListener = new FZCXListener(this);// 负债查询
	/**
	 * Parallel arrays copied from the liability query result (currency codes, fee totals,
	 * interest, fees), all read at index select; textBZ stays null until a query returns at least
	 * one row.
	 */
	private String[] htxh;
	private JYZCFZCXProtocol zcfzcxptl;
	private String[] textBZ;
	private String[] textXFZE;
	private String[] textYHLX;
	private String[] textYHFY;
	/**
	 * Row of the query result that is displayed and repaid; nothing in this class changes it, so
	 * row 0 is always used.
	 */
	int select = 0;

	public JY_RZRQ_GHRQFYActivity() {
		// Registers this screen under its activity-manager id before any lifecycle callback runs.
		modeID = KActivityMgr.JY_RZRQ_HQHK_GHRQFY;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_ghrqfy;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("归还融券费用");
		if (btn_title_right != null) btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_ghrqfy.setSelected(true);
		// The query starts here and answers asynchronously; FZCXListener writes into the fields
		// bound just below.
		reqFZCX();
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);
		ButtonClickListener buttonlistener = new ButtonClickListener();
		hkje_edt = (EditText) findViewById(R.id.jy_rzrq_hkje);
		xfze = (EditText) findViewById(R.id.jy_rzrq_xfze);
		yhfy = (EditText) findViewById(R.id.jy_rzrq_yhfy);
		yhlx = (EditText) findViewById(R.id.jy_rzrq_yhlx);
		hkje_edt.setOnFocusChangeListener(new EditTextViewFocusListener(this,vertical_scroll,hkje_edt));
		hkje_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Android's done (6) and go (2) editor actions close the soft keyboard; returning
				// false leaves the default action handling in place.
				if (actionId == 6 || actionId == 2) {
					InputMethodManager imm = (InputMethodManager) JY_RZRQ_GHRQFYActivity.this.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(hkje_edt.getWindowToken(), 0);
				}
				return false;
			}
		});

		hkje_edt.addTextChangedListener(new EditTextViewListener(2));
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
	}

	/**
	 * <p>
	 * Description: <br>
	 * 请求负债查询
	 */
	private void reqFZCX() {
		showNetReqDialog("正在提交请求...", this);
		JYReq.reqZCFZCX(
				"Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(), "0", fzcxListener,
				"rzrq_ghfy", 2, false);
	}

	/**
	 * <p>
	 * Description: <br>
	 * 请求归还融券费用
	 */
	private void reqGHXF() {
		// The repayment needs the currency code from the query, so with no query result yet the
		// query is re-sent and nothing is submitted.
		if (textBZ == null) {
			reqFZCX();
			return;
		}
		showNetReqDialog("正在提交请求...", this);
		hkje = hkje_edt.getText().toString();
		JYReq.reqGHRQXF("Z",
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), "", textBZ[select], hkje,
				SysConfigs.getDeviceAddress(), "0", ghxfListener, "jy_ghxf", 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	// Re-applies the title text and right-button label each time the screen returns to the
	// foreground.
	onInitTitle();
	}

	/**
	 * <p>
	 * Description: <br>
	 * 一次提醒对话框
	 */
	private void dialog() {
		// Takes the amount at dialog time so that the message shows exactly what will be
		// submitted.
		hkje = hkje_edt.getText().toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle("归还融券费用确认")
				.setMessage("归还融券费用:" + hkje + "元\n确认委托此单吗？")
				.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						// reqGHXF reads the amount from hkje_edt itself, so it must run before the
						// field is cleared on the next line.
						reqGHXF();
						hkje_edt.setText("");

					}
				})
				.setNegativeButton("取消",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						dialog.dismiss();
						// Cancelling resets the display and reloads the figures from the server
						// rather than keeping the old ones.
						clearDatas();
						reqFZCX();

					}
				});

		builder.create().show();

	}

	public void Successdialog(String resultStr) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setMessage("成功转账:" + resultStr)
				.setTitle("证券转银行操作")
				.setPositiveButton("转账查询",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						clearDatas();
						
					}
				})
				.setNegativeButton("完成",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateLastTradeTime();
						clearDatas();
						
						dialog.dismiss();
						
					}

				});

		builder.create().show();
		

	}

	/**
	 * Puts back the bare captions with no values, the same state the fields have before a query
	 * answers.
	 */
	private void clearDatas() {
		
		yhfy.setText("应还费用");
		yhlx.setText("应还利息");
		xfze.setText("息费总额");
		hkje_edt.setText("");
	}
	
	protected void checkLoginStatus() {

	}

	/**
	 * Any code other than "1" or "2" gives 人民币, including unknown codes; a null argument throws at
	 * equals.
	 */
	private String getBZ(String str) {
		String result = "人民币";
		if (str.equals("0")) {
			result = "人民币";
		} else if (str.equals("1")) {
			result = "港币";
		} else if (str.equals("2")) {
			result = "美元";
		}
		return result;
	}
	/**
	 * 币种
	 */
	private String[] getBZSM(String[] str) {
		// Unlike getBZ, codes other than "0", "1" or "2" leave a null entry in the returned array.
		String result[] = new String[str.length];
		for (int i = 0; i < str.length; i++) {
			if (str[i].equals("0")) {
				result[i] = "人民币";
			} else if (str[i].equals("1")) {
				result[i] = "港币";
			} else if (str[i].equals("2")) {
				result[i] = "美元";
			}
		}
		return result;
	}
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(hkje_edt);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		// reSet runs before the base class handles the exit button.
		reSet();
		super.onTitleRightButtonClick(v);
		hideKeybroad(hkje_edt);
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateRZRQLastTradeTime();
			int id = view.getId();
			if (id == R.id.btn_ok) {// 归还融券费用
				// Rejects a blank amount or the literal "0" after trimming; "0.00" or "00" pass
				// and reach the confirmation dialog.
				if (StringUtils.isEmpty(hkje_edt.getText().toString().trim())||"0".equals(hkje_edt.getText().toString().trim())) {
					hkje_edt.setFocusable(true);
					SysInfo.showMessage(
							JY_RZRQ_GHRQFYActivity.this,
							Res.getString(R.string.err_rzrq_amount));

				} else {
					dialog();
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	/**
	 * 归还融券费用
	 * 
	 */
	private class GHXFListener extends UINetReceiveListener {

		public GHXFListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The reply text resp_wsFHXX is shown unchanged, then the fields are reset and the
			// query is re-sent to show the new balance.
			JYGHRQXFProtocol zjhkptl = (JYGHRQXFProtocol) ptl;
			hideNetReqDialog();
			String info = zjhkptl.resp_wsFHXX;
			SysInfo.showMessage(JY_RZRQ_GHRQFYActivity.this, info);
			clearDatas();
			reqFZCX();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path clears the figures and hides the progress dialog before the base
			// listener's default error handling.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * <p>
	 * Description: <br>
	 * 负债查询
	 */
	private class FZCXListener extends UINetReceiveListener {

		public FZCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			zcfzcxptl=(JYZCFZCXProtocol) ptl;
			// With no rows, only the progress dialog is hidden; the arrays keep earlier values, or
			// stay null on first load, so a later submit re-queries.
			if (zcfzcxptl.resp_wNum <= 0) {
				hideNetReqDialog();
				return;
			}
			// The arrays are kept as fields so that reqGHXF can read the currency for the same row
			// later.
			textBZ=zcfzcxptl.resp_sBZ_s;
			textXFZE=zcfzcxptl.resp_sYFRQSZ_s;
			textYHLX=zcfzcxptl.resp_sYHRQHYLX_s;
			textYHFY=zcfzcxptl.resp_sYHRQHYFY_s;
			// An empty value shows as 0.00, e.g. textYHFY[0] = "" gives "应还费用\t\t0.00"; a value of
			// "12.50" gives "应还费用\t\t12.50".
			yhfy.setText(new StringBuilder("应还费用").append("\t\t").append(textYHFY[select].equals("")? "0.00":textYHFY[select]).toString());
			yhlx.setText(new StringBuilder("应还利息").append("\t\t").append(textYHLX[select].equals("")? "0.00":textYHLX[select]).toString());
			xfze.setText(new StringBuilder("息费总额").append("\t\t").append(textXFZE[select].equals("")? "0.00":textXFZE[select]).toString());
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Query failures blank the figures so that stale amounts are not shown, then defer to
			// the base listener.
			clearDatas();
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas();
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
}
