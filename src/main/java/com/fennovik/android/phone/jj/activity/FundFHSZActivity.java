/*
 * Provides a form for changing the dividend method of one fund. Typing a six-character code into
 * codeText sends an info query. On success, the query fills the name and net value fields, stores
 * the reply in mmptl and sets isSuccess. The submit button checks the code and builds a
 * confirmation text from mmptl and the spinner choice. On confirm, it sends the setting request,
 * whose reply is shown in a dialog by FundFHQRListener. The text watcher, the two listeners and
 * the button all share fundCode, mmptl, isSuccess and data.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFHSZProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;

/**
 * 基金分红设置
 */
public class FundFHSZActivity extends FundBaseActivity implements
		AdapterView.OnItemSelectedListener {
	/** 输入的代码 **/
	private EditText codeText;
	/** 基金名称 **/
	private EditText edt_jjmc;
	/** 基金净值 **/
	private EditText edt_jjjz;
	/** 重置按钮 **/
	private Button btn_reset;
	/** 分红设置按钮 **/
	private Button btn_fhsz;

	/** 基金代码 **/
	private String fundCode;
	/** 委托确认 **/
	private String[] data;

	/** 基金信息查询返回 **/
	private JJMMXXCXProtocol mmptl;
	/**
	 * This listener handles the info query reply. sz_listener on the next line handles the reply
	 * to the dividend setting request.
	 */
	private FundFHNetListener listener = new FundFHNetListener(this);
	private FundFHQRListener sz_listener = new FundFHQRListener(this);
	private JJFHSZProtocol fhsz;

	/** 分红类型 **/
	private Spinner fund_fenhong_type;
	/** 分红类型数据 **/
	private String[] datas_type = new String[] { "红利转投", "现金分红" };

	/** 是否成功获得基金信息 **/
	private boolean isSuccess = false;
	/** 是否有录入信息 **/
	private boolean isShuRu = false;

	public FundFHSZActivity() {
		modeID = KActivityMgr.FUNDS_FHSZ;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_fh;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		fund_fenhong_type = (Spinner) findViewById(R.id.fund_fhfs);

		ArrayAdapter<String> pwd_type_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, datas_type);
		fund_fenhong_type.setAdapter(pwd_type_adapter);
		pwd_type_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fund_fenhong_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				Configs.updateLastTradeTime();
				// The selected view can be null, so it is checked before being cast to TextView
				// and given black text.
				if (view != null) {
					((TextView) view).setTextColor(Color.BLACK);
				}
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Configs.updateLastTradeTime();
			}
		});
		// The spinner starts on index 0, the first of the two options in datas_type.
		fund_fenhong_type.setSelection(0, true);

		codeText = (EditText) findViewById(R.id.edt_jjdm);
		edt_jjmc = (EditText) findViewById(R.id.edt_jjmc);
		edt_jjjz = (EditText) findViewById(R.id.edt_jjjz);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_fhsz = (Button) findViewById(R.id.btn_fhsz);
		btn_fhsz.setOnClickListener(new BtnOnclickListener());

		codeText.addTextChangedListener(new EditTextListener());
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
		NBSEventTraceEngine.onItemSelectedExit(view, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Queries fund info for the current fundCode. Only the text watcher calls it, once the code
	 * reaches six characters.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_mmxxcx(TradeUserMgr.getTradeAccount(1), fundCode, "0",
				TradeUserMgr.getTradePwd(1), "255", listener, "fund_rg",
				2);
	}

	/** 设置界面显示 **/
	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;

		edt_jjmc.setText(mmptl.resp_jjmc);
		edt_jjjz.setText(mmptl.resp_jjjz);

	}

	/** 委托确认显示信息 **/
	public String[] setSZInfo(AProtocol ptl) {
		// Fills seven slots. Index 4 is the spinner's current choice. Index 5 falls back to "默认"
		// when resp_tadm is null or empty. The dialog shows slots 1 to 4, and the request sends
		// only slot 1 and the type derived from slot 4.
		String[] info = new String[7];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		info[0] = "分红设置"; // 操作类别
		info[1] = mmptl.resp_jjdm; // 基金代码
		info[2] = mmptl.resp_jjmc;// 基金名称
		info[3] = mmptl.resp_jjjz; // 基金净值
		info[4] = datas_type[fund_fenhong_type.getSelectedItemPosition()]; // 分红方式
		if (mmptl.resp_tadm != null && !mmptl.resp_tadm.equals(""))
			info[5] = mmptl.resp_tadm; // tadm交易代码
		else
			info[5] = "默认"; // tadm交易代码
		info[6] = "0";

		return info;
	}

	/**
	 * Maps "红利转投" to "0" and every other name to "1". For example, "现金分红" gives "1".
	 */
	private String getType(String typeName) {
		String type = "";
		if (typeName.equals("红利转投")) {
			type = "0";
		} else {
			type = "1";
		}
		return type;
	}

	private void clear() {
		codeText.setText("");
		edt_jjmc.setText("");
		edt_jjjz.setText("");
	}

	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			hideKeybroad(edt_jjjz);

			// A null or empty code is rejected first. A code shorter than six characters is
			// rejected next. Only after both checks does it look at whether fund info was loaded.
			if (fundCode == null || fundCode.equals("")) {
				SysInfo.showMessage(FundFHSZActivity.this, "请输入基金代码！");
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundFHSZActivity.this, "请输入正确的基金代码！");
			} else {
				// isSuccess is true only after the info query succeeded, and mmptl then holds that
				// reply.
				if (isSuccess) {
					data = setSZInfo(mmptl);
					String code = data[1];
					String name = data[2];
					String netValue = data[3];
					String type = data[4];

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Reads the shared data array at confirm time, so it sends whatever
							// the latest button press stored there.
							showNetReqDialog("正在基金委托中...", FundFHSZActivity.this);
							JJReq.fund_fhsz(TradeUserMgr.getTradeAccount(1),
									data[1], getType(data[4]), "",
									TradeUserMgr.getTradePwd(1), "", "",
									sz_listener, "fund_fhsz");

							// The form is cleared as soon as the request is sent, before any reply
							// arrives. Each reply callback clears it again.
							clear();
						}
					};

					// Cancelling only closes the dialog and leaves the form and the loaded info as
					// they are.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					};

					showDialog("委托确认", "操作类别：" + "分红设置" + "\n基金代码：" + code
							+ "\n基金名称：" + name + "\n基金净值：" + netValue + "(元)"
							+ "\n分红方式：" + type, "确定", "取消",
							submitClickstener, cancelClickstener);
				} else {
					SysInfo.showMessage(FundFHSZActivity.this, "获得基金信息错误！");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			clear();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Typing "1" sets isShuRu. Typing up to "12345" does nothing more. The sixth character hides
	 * the keyboard and sends the query. A seventh character is deleted. Deleting back to empty
	 * after typing clears the name and net value fields.
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			String code = s.toString();
			fundCode = code;

			// Only the last character is checked. A special character there is deleted and the
			// method returns. The deletion changes the text, so the watcher runs again with the
			// shorter code and fundCode is updated.
			if (s.length() > 0) {
				int pos = s.length() - 1;
				char c = s.charAt(pos);
				boolean isSpecial = ValidateUtil.isSpecial(c);

				if (isSpecial) {
					s.delete(pos, pos + 1);
					return;
				}

			}

			if (code.length() == 6) {
				hideKeybroad(codeText);
				req();
			} else if (fundCode.length() > 6) {
				// Removes one character from the end. A pasted seven-character code is cut back to
				// six, which fires the watcher again and then sends the query.
				s.delete(fundCode.length() - 1, fundCode.length());
			} else if (fundCode.length() == 1) {
				isShuRu = true;
			} else if (fundCode.length() == 0 && isShuRu) {
				isShuRu = false;
				clear();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

	/**
	 * onSuccess stores the reply for the submit button. Every error path sets isSuccess to false,
	 * so a failed lookup makes the button show "获得基金信息错误！" instead of the confirmation dialog.
	 */
	private class FundFHNetListener extends UINetReceiveListener {

		public FundFHNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();

		}

		@Override
		protected void onServerError(NetMsg msg) {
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

		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	/**
	 * Clears the fields and isSuccess, so the info from an earlier lookup has to be queried again
	 * before anything can be submitted.
	 */
	@Override
	protected void onResume() {
		clear();
		isSuccess = false;
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("分红设置");
	}

	/**
	 * On success, shows the server's resp_sXX text in a dialog. Every path clears the form and
	 * hides the progress dialog. onConnError clears the form before the base handling rather than
	 * after it.
	 */
	class FundFHQRListener extends UINetReceiveListener {
		public FundFHQRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			fhsz = (JJFHSZProtocol) ptl;
			String sxx = fhsz.resp_sXX;
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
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

		protected void onConnError(NetMsg msg) {
			clear();
			super.onConnError(msg);
			hideNetReqDialog();

		}

		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			clear();
			hideNetReqDialog();
		}

		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			clear();
			hideNetReqDialog();
		}
	}

}
