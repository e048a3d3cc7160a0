/*
 * Runs the ETF subscription screen: the user picks a market and shareholder accounts and types a
 * fund code, and once the code reaches six characters a lookup request fills in the fund name,
 * available funds and limit. The subscribe button then checks the inputs and shows a confirmation
 * dialog, and confirming sends the order. FundETFSGNetListener handles the lookup reply and
 * FundETFSGListener the order reply. Shared state links the steps: isSuccess must be set by a
 * successful lookup before an order can be confirmed, and the code arrays captured while typing
 * are indexed by spinner positions in both requests.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * @ClassName:FundETFSGActivity.java
 * @Description:ETF申购界面
 */
public class FundETFSGActivity extends JYBaseActivity {
	/** ETF申购界面的控件 */
	private TextView tv_fene_unit, tv_shangxian_unit;
	private Button btn_reset, btn_rg;
	private EditText edt_etfCode, edt_etfName, edt_kyzj, edt_sgsx, edt_sgfe;
	/**
	 * The two shareholder spinners show the same list, and their positions index stockExchangeCode
	 * and stockholderCode, so those lists are treated as being in the same order.
	 */
	private Spinner spinner_etf_gddm, spinner_etf_market,pinner_etf_glgd;

	/** 数据请求应答包 */
	private JJMMXXCXProtocol mmptl;
	/** 是否请求到数据 */
	private boolean isSuccess = false;
	/** 股东代码,交易市场代码 */
	private String[] stockholderCode, stockExchangeCode;
	/** 基金申购代码 */
	private String fundETFCode;
	/** 手动输入 */
	private boolean isShuRu = false;
	private LinearLayout linear_etf_glgd;
	String[] data;
	/** 请求监听器 */
	private FundETFSGNetListener listener = new FundETFSGNetListener(this);
	private FundETFSGListener sg_listener = new FundETFSGListener(this);
	/** 交易市场 */
	private String[] etfMarketTitle;
	/**
	 * Parallel to etfMarketTitle: the market spinner position picks the value that decides czlx
	 * and whether the linked-shareholder row is shown.
	 */
	private String[] etfMarketValue;
	/** 操作类别 */
	private String czlx;
	/** 为false时，点击取消会清空输入框 */
	private boolean flage = false;

	/** 构造函数 */
	public FundETFSGActivity() {
		modeID = KActivityMgr.FUNDS_ETF_SG;
		etfMarketTitle = FundQueryFieldsConfigs.init_jj_etfsg_titles();
		etfMarketValue = FundQueryFieldsConfigs.init_jj_etfsg_value();

	}

	/** 初始化标题 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "ETF申购";
		// The "▼" suffix is kept only when isOutCCJJ is 0 and has_three is not "0"; every other
		// case shows the plain title.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			tb_title.setText(titleName + "▼");
			if(Res.getString(R.string.has_three).equals("0"))
			{
				tb_title.setText(titleName);
			}
			}else {
			tb_title.setText(titleName);
		}
	}

	/** 设置布局 */
	@Override
	protected int getLayoutId() {
		return R.layout.fund_etf_sg;
	}

	/** 初始化控件 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		/** 交易市场 */
		spinner_etf_market = (Spinner) findViewById(R.id.spinner_etf_market);
		// 将可选内容与ArrayAdapter连接起来
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, etfMarketTitle);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置下拉菜单样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter添加到spinner中
		spinner_etf_market.setAdapter(adapter);
		spinner_etf_market.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Three cases by market value: "沪1/深82" shows and enables the linked-shareholder
				// row with czlx "SK"; "90" enables it but hides it with "SJ"; any other value
				// disables and hides it with "S".
				if (etfMarketValue[position].equals("沪1/深82")) {
					pinner_etf_glgd.setEnabled(true);
					linear_etf_glgd.setVisibility(View.VISIBLE);
					czlx = "SK";
				} else if(etfMarketValue[position].equals("90")){
					pinner_etf_glgd.setEnabled(true);
					linear_etf_glgd.setVisibility(View.GONE);
					czlx = "SJ";
				}else{
					pinner_etf_glgd.setEnabled(false);
					czlx = "S";
					linear_etf_glgd.setVisibility(View.GONE);
				}
				// Changing the market wipes the code and all filled fields, so stale lookup data
				// cannot be submitted under a different operation type.
				clear();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		/**股东代码**/
		spinner_etf_gddm = (Spinner) findViewById(R.id.spinner_etf_shareholder);
		ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
		adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置下拉菜单样式
		spinner_etf_gddm.setAdapter(adapter_share);
		/**关联股东代码**/
		pinner_etf_glgd = (Spinner)findViewById(R.id.spinner_etf_gl_shareholder);
		// Same source list as the main shareholder spinner, so both spinners' positions map to the
		// same entries in the code arrays.
		ArrayAdapter<String> adapter_sharegl = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr.getStockHolderList());
		adapter_sharegl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置下拉菜单样式
		pinner_etf_glgd.setAdapter(adapter_sharegl);
		linear_etf_glgd = (LinearLayout)findViewById(R.id.linear_etf_glgd);
		
		edt_etfCode = (EditText) findViewById(R.id.edit_etf_moneyrg_etfcode);
		edt_etfName = (EditText) findViewById(R.id.edit_etf_moneyrg_etfname);
		edt_kyzj = (EditText) findViewById(R.id.edit_etf_moneyrg_money);
		edt_sgsx = (EditText) findViewById(R.id.edit_etf_moneyrg_shangxian);
		edt_sgfe = (EditText) findViewById(R.id.edit_etf_moneyrg_fene);
		edt_sgfe.addTextChangedListener(new EditTextViewListener(2));
		tv_shangxian_unit = (TextView) findViewById(R.id.tv_shangxian_unit);
		tv_fene_unit = (TextView) findViewById(R.id.tv_fene_unit);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_rg = (Button) findViewById(R.id.btn_rg);
		btn_rg.setOnClickListener(new BtnOnclickListener());
		// The code field's watcher drives the lookup; see EditTextListener.
		edt_etfCode.addTextChangedListener(new EditTextListener());
	}

	/** 返回 */
	@Override
	public void goBack() {
		super.goBack();

	}

	/** 基金信息请求 */
	private void req() {
		showNetReqDialog(FundETFSGActivity.this);
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundETFCode, "0", TradeUserMgr.getTradePwd(1), "607", TradeUserMgr.getDeptCode(),
				stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()], stockholderCode[spinner_etf_gddm.getSelectedItemPosition()],czlx,stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()],
				stockholderCode[pinner_etf_glgd.getSelectedItemPosition()], listener, "fund_rg", 3);
	}

	/** 清空输入框 */
	private void clearText() {
		spinner_etf_gddm.setSelection(0);
		pinner_etf_glgd.setSelection(0);
		edt_etfName.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
		tv_shangxian_unit.setText("");
		tv_fene_unit.setText("");
	}

	/** 清空输入框 */
	private void clear() {
		edt_etfCode.setText("");
		pinner_etf_glgd.setSelection(0);
		spinner_etf_gddm.setSelection(0);
		edt_etfName.setText("");
		edt_kyzj.setText("");
		edt_sgsx.setText("");
		edt_sgfe.setText("");
		tv_shangxian_unit.setText("");
		tv_fene_unit.setText("");
	}

	/** 给输入框附数据 */
	private void setText(AProtocol ptl) {
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_etfName.setText(mmptl.resp_jjmc);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
		edt_sgsx.setText(mmptl.resp_sGFKYS);
		tv_shangxian_unit.setText("份");
		tv_fene_unit.setText("份");
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			// Selects the shareholder whose exchange code matches the reply's resp_jysdm. If none
			// matches, the spinner keeps its current position.
			if (TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_jysdm)) {
				spinner_etf_gddm.setSelection(i);
				// The linked row is shown only for czlx "SK", matching the market listener.
				if(czlx.equals("S")||czlx.equals("SJ")){
					linear_etf_glgd.setVisibility(View.GONE);
				}else{
					linear_etf_glgd.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			// Same search for the linked shareholder, using the reply's resp_gljysdm.
			if (TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_gljysdm)) {
				pinner_etf_glgd.setSelection(i);
				break;
			}
		}
		
	}

	/** 重置按钮 */
	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			clear();
			Configs.updateLastTradeTime();
		}
	}

	/** 申购按钮 */
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Configs.updateLastTradeTime();
			hideKeybroad(edt_sgfe);
			// Checks run in order: empty code, code under six characters, empty quantity. Codes
			// over six never reach here, since the watcher trims them.
			if (edt_etfCode.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFSGActivity.this, "请输入ETF代码！");
				return;
			}
			if (edt_etfCode.getText().toString().length() < 6) {
				SysInfo.showMessage(FundETFSGActivity.this, "请输入正确的ETF代码！");
				return;
			}
			if (edt_sgfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFSGActivity.this, "请输入申购数量！");
				return;
			}
			// Only a successful lookup allows an order. Any failed lookup or order, and onResume,
			// clears isSuccess.
			if (view.getId() == R.id.btn_rg && isSuccess) {
				data = setRGInfo(mmptl);
				String czlb = data[0];// 操作类别
				String dmjc = data[2];// ETF代码
				String etfName = data[5];// etfname
				String gddm = data[3];// 股东代码
				String rgfe = data[4];// 申购数量
				// Spinner positions are read when the user confirms, not when the dialog opens, so
				// the sent accounts follow the spinners at that moment.
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showNetReqDialog("正在ETF申购中...",FundETFSGActivity.this);
						String glgdCode = stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()];
						String gddm_jysdm = stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()];
						String gddm_code = stockholderCode[spinner_etf_gddm.getSelectedItemPosition()];
						String glgddm = stockholderCode[pinner_etf_glgd.getSelectedItemPosition()];
						// data[4] is the quantity captured when the dialog was built; later edits
						// to the field are not sent.
						JJReq.fund_etfxd(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), gddm_jysdm, gddm_code,
								czlx,fundETFCode,data[4],null,null,glgdCode,glgddm,"",sg_listener, "fund_etf_sg", 0);
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// While flage is false, cancelling wipes the whole form, code included.
						if (!flage) {
							clear();
						}
					}
				};
				showDialog("ETF申购确认", "操作类别：" + czlb + "\n" + "ETF 代码：" + dmjc + "\n" + "ETF 名称：" + etfName + "\n" + "股东代码：" + gddm + "\n" + "申购数量：" + rgfe + "(份)", "确定", "取消", submitClickstener, cancelClickstener);

				return;
			} else {
				SysInfo.showMessage(FundETFSGActivity.this, "获得基金信息错误！");
			}
		}
	}

	/** 基金信息请求的监听器类 */
	private class FundETFSGNetListener extends UINetReceiveListener {
		public FundETFSGNetListener(Activity activity) {
			super(activity);
		}

		/** 无错误 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Stores the reply for setRGInfo and opens the subscribe path by setting isSuccess.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			hideNetReqDialog();
		}

		/** 后台返回错误信息 */
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Each failure branch below first lets the base listener react, then closes the
			// subscribe path and clears the filled fields while keeping the code.
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		/** 网络数据解析错误 */
		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		/** 连接错误 */
		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		/** 网络错误 */
		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}

		/** 发送请求包超时 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clearText();
			hideNetReqDialog();
		}
	}

	/** 基金代码输入框的监听器 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable mText) {
			Configs.updateLastTradeTime();
			// Re-reads both code arrays on every edit, so req and the order use the lists current
			// at the last keystroke.
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();
			fundETFCode = mText.toString();
			// Example: typing "5100501" gives seven characters; delete drops the last one, which
			// re-enters this watcher with "510050", and the length-6 branch hides the keyboard and
			// sends the lookup.
			if (fundETFCode.length() == 6) {
				hideKeybroad(edt_etfCode);
				req();
			} else if (fundETFCode.length() > 6) {
				mText.delete(fundETFCode.length() - 1, fundETFCode.length());
			} else if (fundETFCode.length() == 1) {
				isShuRu = true;
			} else if (fundETFCode.length() == 0) {
				// isShuRu is reset before clear(), because clear() empties this field and
				// re-enters the watcher; the reset stops that nested call from clearing again.
				if (isShuRu) {
					isShuRu = false;
					clear();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		// Reset before the base resume so a screen brought back to the front needs a fresh lookup
		// before subscribing.
		isSuccess = false;
		super.onResume();
	}

	/**
	 * 获取申购的信息后，向对话框传递数据
	 * 
	 * @param ptl
	 * 
	 * @return
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String[] data = new String[8];
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		data[0] = "EFT申购";
		data[2] = fundETFCode;
		// Reads the shareholder code list again rather than the cached stockholderCode, at the
		// main spinner's position.
		data[3] = TradeUserMgr.getStockHolderCodeList()[spinner_etf_gddm.getSelectedItemPosition()];
		data[4] = edt_sgfe.getText().toString();
		data[5] = edt_etfName.getText().toString();
		return data;
	}

	/**申购请求的监听器类*/
	private class FundETFSGListener extends UINetReceiveListener {
		public FundETFSGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg arg0, AProtocol arg1) {
			// Shows the server's resp_cwxx text to the user after the form has been cleared.
			JJETFXDProtocol etfProtocol = (JJETFXDProtocol) arg1;
			String cwh = etfProtocol.resp_cwh;
			String content = etfProtocol.resp_cwxx;
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示", content, "确定", null, null, null);
		}

		@Override
		protected void onServerError(NetMsg arg0) {
			// Each failure branch below clears the full form, code included, so a new order starts
			// with a fresh code and lookup.
			super.onServerError(arg0);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		/** 网络数据解析错误 */
		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		/** 连接错误 */
		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		/** 网络错误 */
		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		/** 发送请求包超时 */
		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}
	}
}
