/*
 * Screen for splitting a fund by its six-digit code, in two steps: a lookup, then a confirmed
 * order. Each edit to the code field refreshes the shareholder arrays and stores fundCode. At
 * exactly six characters, req() picks the Shenzhen route when the config switch is on and
 * JYTradeUtils.checkSZLof accepts the code, and picks the other route otherwise. FundFCNetListener
 * stores the reply in kmgs or mmptl, sets isSuccess and fills the form. The split button needs
 * that success, builds data through setRGInfo and asks for confirmation; confirming sends the
 * order to FundFCListener, which clears the form and shows the result.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJLOFProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/*
 * LOF分拆 fund_lof_fc.xml
 */
public class FundLOFFCActivity extends JYBaseActivity {
	/**
	 * Assigned only in the code field's watcher and indexed by spinner position, the same as
	 * stockholderCode, so both arrays must line up with the spinner's list.
	 */
	private String[] stockExchangeCode;// 股东所属交易所代码
	private String[] stockholderCode;// 股东代码列表
	private EditText codeText;// 基金代码

	private Spinner spinner_gddm;// 股东代码

	private EditText edt_jjmc; // 基金名称
	private EditText edt_ztsm;// 状态说明
	private EditText edt_fcfe;// 分拆份额
	private EditText edt_kyzj;// 可赎回份额

	/**
	 * Written only by the code field's watcher, and the submit handler reads it, so the field must
	 * have been edited at least once before submitting.
	 */
	private String fundCode; // 基金代码

	// 深圳分级LOF资金分拆
	private LinearLayout fund_lof_status;// 状态说明（布局）
	private LinearLayout fund_lof_money;// 可赎回份额（布局）

	
	private Button btn_reset;// 重置按钮
	private Button btn_fc; // 分拆按钮

	/**
	 * True after a lookup reply arrives, and the submit requires it; it is reset on onResume, on
	 * every lookup or submit failure and after the Shenzhen result dialog.
	 */
	private boolean isSuccess = false;
	/**
	 * Set when the code reaches one character, so that emptying the field clears the form once and
	 * then stops.
	 */
	private boolean isShuRu = false;
	/**
	 * While false, cancelling the confirmation dialog resets the whole form.
	 */
	private boolean flage = false;

	/**
	 * Filled by setRGInfo before the confirmation dialog; the confirm handler later reads data[1]
	 * as code, data[3] as amount and data[4] as shareholder.
	 */
	String data[];
	/**
	 * Lookup replies go to listener and order replies go to fc_listener, so each reply reaches the
	 * handler for its step.
	 */
	private FundFCNetListener listener = new FundFCNetListener(this);
	private FundFCListener fc_listener = new FundFCListener(this);

	

	/**
	 * Re-read from the boolean resource on every onResume.
	 */
	private boolean isSurpportSZLOF = false;// 配置文件中深圳分级LOF分拆开关

	/*
	 * 存储 资金参考深圳LOF结构体数据变量
	 */
	private JYKMGSCXProtocol kmgs;
	/*
	 * 存储 资金参考上海LOF结构体数据变量
	 */
	private JJMMXXCXProtocol mmptl;
	
	private JYWTQRProtocol wtqrProtocol = null;// 深圳LOF分拆协议包(委托确认)
	
	public FundLOFFCActivity() {
		// Sets the inherited modeID to the LOF split constant from KActivityMgr.
		modeID = KActivityMgr.FUNDS_LOF_FC;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "基金分拆";
		// When the isOutCCJJ integer resource is 0, the title gets a ▼ marker, unless the
		// has_three string is "0", which restores the plain, unselected title.
		if (0 == Res.getInteger(R.dimen.isOutCCJJ)) {
			tb_title.setText(titleName + "▼");
			if ((Res.getString(R.string.has_three)).equals("0")) {
				tb_title.setText(titleName);
				tb_title.setSelected(false);
			}

		} else {
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_lof_fc;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);// 股东代码

		// The spinner lists TradeUserMgr.getStockHolderList(), and its selected position indexes
		// stockholderCode and stockExchangeCode elsewhere.
		if (spinner_gddm != null) {
			ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item,
					TradeUserMgr.getStockHolderList());
			adapter_share
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_gddm.setAdapter(adapter_share);
		}

		codeText = (EditText) findViewById(R.id.edit_lof_code);
		edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);
		edt_ztsm = (EditText) findViewById(R.id.edit_lof_status);
		edt_fcfe = (EditText) findViewById(R.id.edit_lof_fc_fene);
		edt_kyzj = (EditText) findViewById(R.id.edit_lof_fc_money);

		edt_fcfe.addTextChangedListener(new EditTextViewListener(2));

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_fc = (Button) findViewById(R.id.btn_rg);
		btn_fc.setOnClickListener(new BtnOnclickListener());
		// This watcher drives the whole lookup step; see EditTextListener.
		codeText.addTextChangedListener(new EditTextListener());
		// 深圳分级LOF资金分拆
		fund_lof_status = (LinearLayout) findViewById(R.id.fund_lof_fc_status);
		fund_lof_money = (LinearLayout) findViewById(R.id.fund_lof_fc_money);
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	// ---------------------------------------------------------函数处理区----------------------------------------------------------------------------

	private void req() {

		// The same two-part test is repeated in the submit handler and in the confirm handler, so
		// all three agree only while the switch and the code stay unchanged.
		boolean isSZlof = false;
		if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)) {
			isSZlof = true;
		} else {
			isSZlof = false;
		}
		// 根据是否支持深圳分拆，在可认购资金和状态说明中，只能显示一个
		toggleLOFView(isSZlof);
		if (isSZlof) {
			// The Shenzhen lookup passes the shareholder code at the selected spinner position;
			// FundFCNetListener keeps the reply in kmgs when its flag is "jy_mmgs".
			JYReq.reqKMGS("1w", "", stockholderCode[spinner_gddm
					.getSelectedItemPosition()], TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), fundCode, "", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 5, listener);

		} else {
			// The other lookup is tagged "fund_rg", which FundFCNetListener uses to store the
			// reply in mmptl.
			JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundCode,
					"0", TradeUserMgr.getTradePwd(1), "606",TradeUserMgr.getDeptCode(), stockExchangeCode[spinner_gddm
							.getSelectedItemPosition()], stockholderCode[spinner_gddm
							.getSelectedItemPosition()], "F", "", "", listener, "fund_rg",3);
		}

	}

	/**
	 * 根据是否支持 显示可认购资金的布局或状态说明的布局
	 * 
	 * @param isSZlof
	 */
	private void toggleLOFView(boolean isSZlof) {
		if (isSZlof) {
			fund_lof_status.setVisibility(View.GONE);
			fund_lof_money.setVisibility(View.VISIBLE);
		} else {
			fund_lof_status.setVisibility(View.VISIBLE);
			fund_lof_money.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Unlike clear(), this keeps the typed code and the row visibility; it is used after a failed
	 * lookup.
	 */
	private void clearText(){
		spinner_gddm.setSelection(0);	
		edt_jjmc.setText("");
		edt_ztsm.setText("");
		edt_fcfe.setText("");
		edt_kyzj.setText("");
	}

	/*
	 * 重置方法
	 */
	private void clear() {
		spinner_gddm.setSelection(0);
		codeText.setText("");
		edt_jjmc.setText("");
		edt_ztsm.setText("");
		edt_fcfe.setText("");
		edt_kyzj.setText("");
		toggleLOFView(false);
	}
	
	/**
	 * 设置3个控件的值Text
	 * @param ptl
	 */
	private void setText(AProtocol ptl) {
		String jjmc = "";
		String ztsm = "";
		String jysdm = "";
		String kyzj = "";
		if(ptl instanceof JYKMGSCXProtocol){
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol)ptl;
			jjmc = kmgs.getStockName();// 基金名称
			ztsm = kmgs.getEDZTSM();// 状态说明
			// resp_wMarketID is turned into a string by concatenation so it can be compared with
			// the exchange code strings.
			jysdm = kmgs.resp_wMarketID + "";
			kyzj = kmgs.resp_sGFKYS;
			
		} else if(ptl instanceof JJMMXXCXProtocol){
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol)ptl;
			jjmc = mmptl.resp_jjmc;
			ztsm = mmptl.resp_ztsm;
			jysdm = mmptl.resp_jysdm;
			kyzj = mmptl.resp_sGFKYS;
		}

		edt_jjmc.setText(jjmc);
		edt_ztsm.setText(ztsm);// 状态说明
		edt_kyzj.setText(kyzj);//可分拆资金

		for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
			if (TradeUserMgr.getStockExchangeCode()[i].equals(jysdm)) {
				spinner_gddm.setSelection(i);
				break;
			}
		}
	}

	/**
	 * 生命周期OnResume
	 */
	@Override
	protected void onResume() {
		// The form is cleared before super.onResume, and isSuccess is dropped, so a screen that
		// comes back always needs a fresh lookup before submitting.
		clear();
		isSuccess=false;
		super.onResume();
		isSurpportSZLOF = Res.getBoolean(R.bool.kconfigs_isSupportSZLOFFund);
	}

	/**
	 * 设置JJMMXXCXProtocol、JYKMGSCXProtocol中需要的 返回信息
	 * 
	 * @param ptl
	 * @return
	 */
	public String[] setRGInfo(AProtocol ptl) {
		String[] info = new String[8];
		if(ptl instanceof JJMMXXCXProtocol){
			JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
            info[0]= "基金分拆";
            info[1]= mmptl.resp_jjdm;
            info[2]= mmptl.resp_jjmc;
            info[3]= edt_fcfe.getText().toString();
            info[4]= TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];
		}else if(ptl instanceof JYKMGSCXProtocol){
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			info[0]= "基金分拆";
            info[1]= kmgs.getStockCode();
            info[2]= kmgs.getStockName();
            info[3] =  edt_fcfe.getText().toString();//分拆份额(份)
            info[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];//股东代码
            info[5] = kmgs.resp_sZJKYS;//可分拆份额（份）
		}
		return info;
	}
	

	// ---------------------------------------------------------内部类----------------------------------------------------------------------------

	/**
	 * 分拆按钮监听
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(final View v) {
			// Checks run in this order: empty code, code shorter than six, empty amount. Only
			// after these pass is the lookup result consulted.
			Configs.updateLastTradeTime();
			hideKeybroad(edt_fcfe);
			if (fundCode.equals("")) {
				SysInfo.showMessage(FundLOFFCActivity.this,"请输入基金代码！");
			} else if (fundCode.toString().length() < 6) {
				SysInfo.showMessage(FundLOFFCActivity.this,"请输入正确的基金代码！");
			} else if (edt_fcfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundLOFFCActivity.this,"请输入分拆份额！");
			} else {
				if (v.getId() == R.id.btn_rg && isSuccess) {
					// Picks the reply kept by the last lookup on the same route, kmgs or mmptl, to
					// build the confirmation data.
					if (isSurpportSZLOF
							&& JYTradeUtils.checkSZLof(fundCode)) {
						data = setRGInfo(kmgs);

					} else {
						data = setRGInfo(mmptl);
					}
						String op = data[0];
						String code = data[1];
						String name = data[2];
						String amount = data[3];
						String holder = data[4];
					
					// Shows progress and routes again by data[1]. The amount field is emptied
					// right after the request is sent, before any reply arrives.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog(
									"正在基金分拆中...",FundLOFFCActivity.this);
							if (isSurpportSZLOF
									&& JYTradeUtils.checkSZLof(data[1])) {// 走深圳分级LOF分拆 
								// The "jy_wtqr" flag given here is what makes
								// FundFCListener.onSuccess take its Shenzhen branch; the market
								// code comes from the current spinner position.
								wtqrProtocol = JYServices
										.jy_wtqr2(
												stockExchangeCode[spinner_gddm
												                  	.getSelectedItemPosition()], // 市场代码
												                  	data[4], // 股东代码
												                  	TradeUserMgr.getTradePwd(1), // 交易密码
												                  	"1w", // 委托类型
												                  	data[1], // 证券代码
												                  	"", // 委托价格
												                  	data[3], // 委托数量
												                  	"基金分拆", // 委托备注
												                  	SysConfigs.getDeviceAddress(), // 委托用户IP
												                  	TradeUserMgr.getDeptCode(), // 营业部
												                  	TradeUserMgr.getCusomerNo(), // 委托客户号
												                  	"0", // 信用标识
												                  	"jy_wtqr",8);

								JYReq.reqWTQR(wtqrProtocol, fc_listener);
							} else {
								// 走上海分拆
								JJReq.fund_lofyw(TradeUserMgr.getTradeAccount(1),
										TradeUserMgr.getDeptCode(),
										TradeUserMgr.getTradePwd(1),
										"",
										stockExchangeCode[spinner_gddm
												.getSelectedItemPosition()],
										data[4], "F", data[1], data[3],
										fc_listener, "fund_lof_fc", 0);
							}
							edt_fcfe.setText("");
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

					// The message uses values copied from data before the dialog opens, so later
					// edits don't change what the user confirms.
					showDialog("基金分拆确认",
							"操作类别：" + op
									+ "\n" + "基金代码："
									+ code + "\n" + "基金名称：" + name
									+ "\n" + "分拆份额："
									+ amount + "(份)" + "\n" + "股东代码：" +holder,
							"确定",
							"取消",
							submitClickstener, cancelClickstener);
				} else {
					// Reached when no lookup has succeeded since the last reset or failure.
					SysInfo.showMessage(FundLOFFCActivity.this,"获得基金信息错误！");
				}
			}
		}
	}

	/**
	 * 基金代码TextWatcher
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
			// Both arrays are re-fetched on every edit, so they follow the current user data.
			stockholderCode = TradeUserMgr.getStockHolderCodeList(); // 获取股东代码列表
			stockExchangeCode = TradeUserMgr.getStockExchangeCode(); // 获取股东所属交易所列表

			fundCode = s.toString();
			// A new lookup is sent each time the text becomes exactly six characters.
			if (fundCode.length() == 6) {
				hideKeybroad(codeText);
				req();

			} else if (fundCode.length() > 6) {
				// Deleting the last character fires the watcher again. For example, typing a
				// seventh digit after "123456" trims it, and the nested call sees six characters
				// and looks up "123456" again.
				s.delete(fundCode.length() - 1, fundCode.length());
			} else {
				if (fundCode.length() == 1) {
					isShuRu = true;
				} else if (fundCode.length() == 0 && isShuRu) {
					isShuRu = false;
					clear();
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}
	}

	/**
	 * 分拆后对话消息提示信息
	 * 
	 */
	private class FundFCListener extends UINetReceiveListener {
		
		public FundFCListener(Activity activity) {
			super(activity);	
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The message flag set when the request was built picks the branch: "jy_wtqr" is the
			// Shenzhen order, and anything else is read as the other route's reply.
			String flag = msg.getMsgFlag();
			hideNetReqDialog();		
			if ("jy_wtqr".equals(flag)){
				JYWTQRProtocol wtqr = (JYWTQRProtocol)ptl;
				clear();
				DialogMgr.showDialog(activity, "温馨提示", wtqr.getRespMsg(), "确定", null, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On the Shenzhen route, isSuccess is cleared once the user confirms the
						// result dialog, so only a fresh successful lookup enables submission.
						isSuccess=false;
						FundLOFFCActivity.this.postFlag.removeCallbacks();
						reSet();
					}
				}, null);
			}else{
				// The status text shown here is the reply's resp_cwxx. isSuccess is not reset on
				// this branch, but clear() empties the code, so the validation blocks a submit
				// until a new code is typed.
				JJLOFProtocol loffc = (JJLOFProtocol) ptl;
				String resp_cwh = loffc.resp_cwh; // 错误号
				String status = loffc.resp_cwxx; // 错误信息
				hideNetReqDialog();	
				clear();

				DialogMgr.showDialog(activity, "温馨提示", status,"确定", null,null,null);
				
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			// All five failure callbacks do the same thing: call super, then drop isSuccess, clear
			// the form and hide the progress dialog.
			super.onServerError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();	
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();	
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();	
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();	
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			clear();
			hideNetReqDialog();	
		}

	}

	/**
	 * 重置
	 */
	private class ReSetListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			clear();
			Configs.updateLastTradeTime();
		}
	}

	
	/**
	 * 请求返回LOF信息 监听类
	 */
	private class FundFCNetListener extends UINetReceiveListener {
		
		public FundFCNetListener(Activity activity) {
			super(activity);	
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String flag = msg.getMsgFlag();
			hideNetReqDialog();	
			// isSuccess becomes true for any flag before the reply is stored and displayed.
			isSuccess=true;
			if ("fund_rg".equals(flag)) {
				mmptl = (JJMMXXCXProtocol) ptl;
				setText(mmptl);
			} else if ("jy_mmgs".equals(flag)) {
				kmgs = (JYKMGSCXProtocol) ptl;
				setText(kmgs);
			}
			
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Lookup failures use clearText, so the typed code stays and only the result fields
			// are emptied.
			super.onServerError(msg);			
			isSuccess=false;
			hideNetReqDialog();	
			clearText();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess=false;
			hideNetReqDialog();	
			clearText();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess=false;
			hideNetReqDialog();	
			clearText();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess=false;
			hideNetReqDialog();	
			clearText();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess=false;
			hideNetReqDialog();	
			clearText();
		}

	}

}
