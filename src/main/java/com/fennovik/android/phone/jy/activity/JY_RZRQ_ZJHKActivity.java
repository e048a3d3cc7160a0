/*
 * Lets a margin-trading user repay funds. On content setup, reqFZCX queries per-currency balances,
 * and FZCXListener stores them in the parallel textBZ/textKYJE/textXHJE arrays and fills the
 * amount fields. The user picks a currency index (select) and a repayment mode (mType). In mode 1
 * a contract number is also needed; it is read back from ViewParams.bundle in onResume via
 * checkHybh after the contract list screen. The OK button validates the input, commitDialog
 * confirms it and reqZJHK sends it. ZJHKListener shows the outcome and, once that dialog is
 * dismissed, clears the fields and calls reqFZCX again so the balances reload.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJHKProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 两融资金还款
 */
public class JY_RZRQ_ZJHKActivity extends JYRZRQBaseActivity {

	private EditText edt_hkje;
	private EditText edt_hkze;
	private EditText aMount;
	private LinearLayout ll_rzrq_hybh;
	private EditText edt_hybh;
	private TextView txt_rzrq_hkje;
	private Button btn_hycx;
	private Button btn_ok;
	private Button btn_select;
	private Button btn_hy_type;
	private ScrollView vertical_scroll;
	private boolean isAutoChangeHylx = false;
	/**
	 * The three arrays are parallel and indexed by select: currency codes, available amounts, and
	 * the amount shown as the repayment total. They stay null until the first balance response
	 * that reports one or more rows.
	 */
	private String[] textBZ;
	private String[] textKYJE;
	private String[] textXHJE;
	private String[] datas_hy_type = Res.getStringArray(R.array.rzrq_hylx_names);
	/**
	 * Contract number currently applied to the screen; setJinEValue copies it into edt_hybh in
	 * mode 1.
	 */
	private String strhybh = "";
	/**
	 * Last contract number taken from the bundle, so checkHybh applies each new JY_HYBH value once
	 * rather than on every resume.
	 */
	private String oldHybh = "";
	String btnText;
	private JYZCFZCXProtocol zcfzcxptl;

	/**
	 * Repayment mode, used as an index into datas_hy_type: 0 repays without a contract, 1 repays
	 * against the contract in edt_hybh.
	 */
	int mType = 0;
	private int dataLen = 19;
	private String[][] bankData = new String[0][dataLen];

	public JY_RZRQ_ZJHKActivity() {
		super();
		this.modeID = KActivityMgr.JY_RZRQ_HQHK_ZJHK;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_zjhk;
	}

	// 标题栏按钮
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(R.string.title_zjhk);
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_zjhk.setSelected(true);
		// Starts the balance query before the views below are looked up; its listener writes into
		// btn_select, edt_hkze and aMount.
		reqFZCX();
		vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);

		ButtonClickListener buttonlistener = new ButtonClickListener();
		//币种
		btn_select = (Button) findViewById(R.id.btn_select);
		btn_select.setOnClickListener(buttonlistener);
		btn_select.setTextColor(Color.BLACK);
		//还款金额
		edt_hkje = (EditText) findViewById(R.id.jy_rzrq_zjhk_hkje);

		txt_rzrq_hkje = (TextView) findViewById(R.id.txt_rzrq_hkje);

		//新还款余额
		edt_hkze = (EditText) findViewById(R.id.jy_rzrq_zjhk_xhke);
		//可用余额
		aMount = (EditText) findViewById(R.id.jy_rzrq_zjhk_kyje);
		aMount.setOnClickListener(buttonlistener);

		// The focus listener receives the scroll view and aMount so it can adjust scrolling when
		// the amount field gains focus.
		edt_hkje.setOnFocusChangeListener(new EditTextViewFocusListener(this, vertical_scroll, aMount));

		edt_hkje.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
					InputMethodManager imm = (InputMethodManager) getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edt_hkje.getWindowToken(), 0);
				}
				// Returning false leaves the IME action to the default handling after the keyboard
				// is hidden.
				return false;
			}
		});
		ll_rzrq_hybh = (LinearLayout) findViewById(R.id.ll_rzrq_hybh);
		//合约编号
		edt_hybh = (EditText) findViewById(R.id.jy_rzrq_zjhk_hybh);
		//合约查询
		btn_hycx = (Button) findViewById(R.id.btn_rzrq_zjhk_hycx);
		// Empties the contract and amount keys in the shared bundle and records this screen's
		// modeID under GO before opening the contract list; checkHybh later reads JY_HYBH and
		// RZRQ_YHJE back on resume.
		btn_hycx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Configs.updateRZRQLastTradeTime();
				ViewParams.bundle.putString("JY_HYBH", "");
				ViewParams.bundle.putString("RZRQ_YHJE", "");
				ViewParams.bundle.putInt("GO", modeID);
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				ViewParams.bundle.putString("JY_RZRQ_HYLB", "02");
				ViewParams.bundle.putString("JY_RZRQ_HYFX", "0");
				goTo(KActivityMgr.JY_RZRQ_ZHCX_HYLIST, ViewParams.bundle, -1, false);
			}
		});
		//还款方式
		btn_hy_type = (Button) findViewById(R.id.btn_hy_type);
		btn_hy_type.setOnClickListener(buttonlistener);
		edt_hkje.addTextChangedListener(new EditTextViewListener(2));
		//确定按钮
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(buttonlistener);
		btnText = Res.getString(R.string.jy_rzrq_zjhk_btntext);
		btn_ok.setText(btnText);
	}

	private ZJHKListener zjhkListener = new ZJHKListener(JY_RZRQ_ZJHKActivity.this);
	private FZCXListener fzcxListener = new FZCXListener(JY_RZRQ_ZJHKActivity.this);
	
	private void reqFZCX() {
		showNetReqDialog("正在提交请求...", JY_RZRQ_ZJHKActivity.this);
		JYReq.reqZCFZCX("Z",
				TradeUserMgr.getTradeAccount(2), 
				TradeUserMgr.getTradePwd(2), 
				TradeUserMgr.getRZRQDeptCode(), 
				TradeUserMgr.getRZRQCusomerNo(), 
				"0", 
				fzcxListener, 
				"rzrq_zjhk",
				2,
				false);
	}
	private void reqZJHK() {
		showNetReqDialog("正在提交请求...", JY_RZRQ_ZJHKActivity.this);
		String tmp_hybh = edt_hybh.getText().toString();
		// Sends the currency code at the selected index and the typed amount. The mode code is 6
		// when mType is 1 and 5 otherwise, and the contract number is sent only in mode 1. The
		// protocol version comes from a resource integer.
		JYReq.reqZJHK("Z", 
				TradeUserMgr.getTradeAccount(2), 
				TradeUserMgr.getTradePwd(2), 
				TradeUserMgr.getRZRQDeptCode(), 
				TradeUserMgr.getRZRQCusomerNo(), 
				"", 
				textBZ[select], 
				edt_hkje.getText().toString(), 
				"", 
				TradeAccounts.getNickInfo(), 
				mType == 1 ? "6" : "5", 
				mType == 1 ? tmp_hybh : "", 
				zjhkListener, 
				"rzrq_zjhk_qd",
				Res.getInteger(R.integer.rzrq_zjhk_version));
	}

	/**
	 * 选择币种的弹出框
	 */
	int select = 0;
	/**
	 * Lists the currency codes from the last balance response, converted to display names. Picking
	 * one moves select, which every later lookup into the balance arrays uses.
	 */
	private void selDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_ZJHKActivity.this);
		builder.setTitle("币种")
				.setSingleChoiceItems(getBZSM(zcfzcxptl.resp_sBZ_s), select, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						select = which;
						btn_select.setText(getBZ(textBZ[select]));
					}

				}).setNegativeButton("确定", null);

		builder.create().show();
	}

	/**
	 * 选择还款类型的弹出框
	 */
	private void selectHylxDialog() {
		// Runs only after balances have loaded, because the click handler re-queries while textBZ
		// is null, so the array lookups below have data.
		AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_ZJHKActivity.this);
		builder.setTitle("还款方式")
				.setSingleChoiceItems(datas_hy_type, mType, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						// Picking the mode that is already active changes nothing.
						if (mType != which) {
							mType = which;
							btn_hy_type.setText(datas_hy_type[mType]);
							if (mType == 0) {
								ll_rzrq_hybh.setVisibility(View.GONE);
								mType = 0;
								edt_hkje.setText("");
								// Leaving contract mode clears the contract number, the cached
								// repayment amount and the bundle keys, so checkHybh cannot
								// reapply an old contract.
								clearDatas(true);
								txt_rzrq_hkje.setText(Res.getString(R.string.hkje));
								setJinEValue(textXHJE[select], textKYJE[select], textXHJE[select]);
							} else {
								ll_rzrq_hybh.setVisibility(View.VISIBLE);
								edt_hybh.setText(strhybh);
								txt_rzrq_hkje.setText(Res.getString(R.string.hkje));
								mType = 1;
								clearBundleCache();
								setJinEValue("", textKYJE[select], textXHJE[select]);
							}
						}

					}

				}).setNegativeButton("确定", null);

		builder.create().show();
	}

	@Override
	protected void clearBundleCache() {
		// Besides the base clearing, this also drops the contract number held by this screen.
		super.clearBundleCache();
		strhybh = "";
		edt_hybh.setText("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies any contract chosen on the list screen before the contract row visibility is
		// restored for mode 1.
		checkHybh();
		if (mType != 0) {
			if (mType == 1) {
				ll_rzrq_hybh.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 检查还款编号是否选择了新的还款合同
	 */
	private void checkHybh() {
		String tmpHybh = ViewParams.bundle.getString("JY_HYBH");
		if (!StringUtils.isEmpty(tmpHybh) && !oldHybh.equals(tmpHybh)) {
			if (!StringUtils.isEmpty(oldHybh)) {
				edt_hybh.setText(tmpHybh);
			}
			hkje = ViewParams.bundle.getString("RZRQ_YHJE");
			strhybh = tmpHybh;
			oldHybh = tmpHybh;
			// 自动切换到还款合同还款的方式
			if (mType != 1) {
				mType = 1;
				btn_hy_type.setText(datas_hy_type[mType]);
				edt_hybh.setText(strhybh);
				if (textXHJE != null && textXHJE.length > select && textKYJE != null
						&& textKYJE.length > select) {
					setJinEValue(textXHJE[select], textKYJE[select], textXHJE[select]);
				}
			} else if (textXHJE != null && textKYJE != null) {
				// Here mType is already 1, so setJinEValue ignores its first argument and only
				// refreshes the amount fields and the contract number.
				setJinEValue(hkje, textKYJE[select], textXHJE[select]);
			}
			// Calls the base version on purpose; the override in this class would empty strhybh
			// and edt_hybh, which were just set.
			super.clearBundleCache();
		}

	}

	/**
	 * Repayment amount read from the bundle key RZRQ_YHJE when a contract is applied;
	 * clearDatas(true) resets it to empty.
	 */
	public String hkje;
	private void commitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(JY_RZRQ_ZJHKActivity.this);
		builder.setTitle("还款确认")
				.setMessage("还款金额：" + edt_hkje.getText().toString() + "元\n" + "您确定吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						reqZJHK();
						// The amount field is cleared right after sending; the request has already
						// read its text in reqZJHK.
						edt_hkje.setText("");
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						dialog.dismiss();
						edt_hkje.setText("");
						// Cancelling also reloads balances, so the fields show current server
						// values again.
						reqFZCX();
					}
				});

		builder.create().show();
	}

	/**
	 * Fills the total and available fields. In mode 0, Float.valueOf throws NumberFormatException
	 * if either amount is not numeric, and the parsed values are discarded. In mode 1 pXhje is
	 * ignored and the contract number is written back into edt_hybh.
	 */
	private void setJinEValue(String pXhje, String pKyje, String pHkze) {
		edt_hkze.setText(pHkze);
		aMount.setText(pKyje);
		if (mType == 0) {
			if (!StringUtils.isEmpty(pXhje) && !StringUtils.isEmpty(pKyje)) {
				// 金额须为数字，否则抛出异常
				Float.valueOf(pXhje);
				Float.valueOf(pKyje);
			}
		} else {
			edt_hybh.setText(strhybh);
		}

	}

	/**
	 * Both buttons clear the amount fields; the contract number is kept only while mType is 1.
	 */
	public void Successdialog(String result) {

		AlertDialog.Builder rebt = new AlertDialog.Builder(JY_RZRQ_ZJHKActivity.this);
		rebt.setMessage("成功转账:" + result).setTitle("证券转银行确认")
				.setPositiveButton("转账查询", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Configs.updateRZRQLastTradeTime();
						clearDatas(mType != 1 ? true : false);
					}
				}).setNegativeButton("完成", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Configs.updateLastTradeTime();
						clearDatas(mType != 1 ? true : false);
						dialog.dismiss();
					}
				});
		rebt.create().show();
	}

	/**
	 * With clearHybh true, the contract state and its bundle keys are reset as well, so a later
	 * checkHybh finds an empty JY_HYBH and changes nothing.
	 */
	private void clearDatas(boolean clearHybh) {
		edt_hkze.setText("");
		edt_hkje.setText("");
		aMount.setText("");
		if(clearHybh) {
			edt_hybh.setText("");
			strhybh = "";
			hkje = "";
			oldHybh = "";
			ViewParams.bundle.putString("RZRQ_YHJE", "");
			ViewParams.bundle.putString("JY_HYBH", "");
		}
	}
	
	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * Maps currency codes 0, 1 and 2 to display names; any other code falls back to the first
	 * name. A null code throws NullPointerException.
	 */
	private String getBZ(String code) {
		String result = "人民币";
		if (code.equals("0")) {
			result = "人民币";
		} else if (code.equals("1")) {
			result = "港币";
		} else if (code.equals("2")) {
			result = "美元";
		}
		return result;
	}

	/**
	 * Same mapping as getBZ, element by element, but a code other than 0, 1 or 2 leaves its slot
	 * null instead of using a default.
	 */
	private String[] getBZSM(String[] codes) {
		String[] result = new String[codes.length];
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].equals("0")) {
				result[i] = "人民币";
			} else if (codes[i].equals("1")) {
				result[i] = "港币";
			} else if (codes[i].equals("2")) {
				result[i] = "美元";
			}
		}
		return result;
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		// Clears the chosen contract before leaving, so returning to this screen does not reapply
		// it.
		ViewParams.bundle.putString("JY_HYBH", "");
		super.onTitleLeftButtonClick(v);
	}

	/**
	 * Shared handler for the currency, OK, mode and available-amount views. A click on the
	 * available-amount field matches no branch and only refreshes the trade time.
	 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int tid = v.getId();
			// Balances are needed by every button below; query them again if they are missing.
			if (textBZ == null && tid != aMount.getId()) {
				reqFZCX();
				return;
			}

			if (tid == R.id.btn_select) {
				selDialog();
			} else if (tid == R.id.btn_ok) {
				// In contract mode a blank contract number stops submission before the amount is
				// checked.
				if (mType == 1) {
					String tmpHybh = edt_hybh.getText().toString();
					if (StringUtils.isEmpty(tmpHybh)) {
						SysInfo.showMessage(JY_RZRQ_ZJHKActivity.this, Res.getString(R.string.err_hybh_blank));
						return;
					}
				}
				// An empty amount or a literal 0 is rejected. A value such as 0.00 passes this
				// check and reaches the confirmation dialog.
				if (StringUtils.isEmpty(edt_hkje.getText().toString().trim())
						|| "0".equals(edt_hkje.getText().toString().trim())) {
					edt_hkje.setFocusable(true);
					SysInfo.showMessage(JY_RZRQ_ZJHKActivity.this, Res.getString(R.string.err_rzrq_amount));
				} else {
					commitDialog();
				}
			} else if (tid == R.id.btn_hy_type) {
				selectHylxDialog();
			}
		}
	}

	private class FZCXListener extends UINetReceiveListener {
		public FZCXListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A response with no rows only closes the progress dialog and leaves the previous
			// arrays and fields unchanged.
			if (((JYZCFZCXProtocol) ptl).resp_wNum <= 0) {
				hideNetReqDialog();
				return;
			}
			zcfzcxptl = (JYZCFZCXProtocol) ptl;
			textBZ = zcfzcxptl.resp_sBZ_s;
			textKYJE = zcfzcxptl.resp_sZJKYS_s;
			textXHJE = zcfzcxptl.resp_sZFZJEHJ_s;
			// select is kept from earlier, so a reload shows the same currency index as before.
			btn_select.setText(getBZ(textBZ[select]));
			Logger.getLogger().i("xhje", textXHJE[select]);
			Logger.getLogger().i("KYJE", textKYJE[select]);
			edt_hkze.setText(textXHJE[select]);
			aMount.setText(textKYJE[select]);
			// The numeric check is repeated here before setJinEValue writes the same values again
			// into edt_hkze and aMount.
			if (textXHJE[select] != null && textKYJE[select] != null) {
				// 金额须为数字，否则抛出异常
				Float.valueOf(textXHJE[select]);
				Float.valueOf(textKYJE[select]);
			}
			setJinEValue(textXHJE[select], textKYJE[select], textXHJE[select]);
			hideNetReqDialog();
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			// Each failure clears the amount fields (and the contract too when not in contract
			// mode) and then passes the error to the base listener.
			clearDatas(mType != 1);
			hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			clearDatas(mType != 1);
			hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg) {
			clearDatas(mType != 1);
			hideNetReqDialog();
			super.onConnError(msg);
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			clearDatas(mType != 1);
			hideNetReqDialog();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			clearDatas(mType != 1);
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	private class ZJHKListener extends UINetReceiveListener {
		public ZJHKListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The returned message is shown as is. Dismissing it clears every field, including the
			// contract, and reloads balances.
			final JYZJHKProtocol zjhkptl = (JYZJHKProtocol) ptl;
			hideNetReqDialog();
			String info = zjhkptl.resp_wsFHXX;
			DialogMgr.showDialog(JY_RZRQ_ZJHKActivity.this, "温馨提示", info, "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearDatas(true);
							reqFZCX();
						}
					}, null);
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearDatas(mType != 1);
						reqFZCX();
					}
				}, null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse), "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearDatas(mType != 1);
							reqFZCX();
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearDatas(mType != 1);
							reqFZCX();
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearDatas(mType != 1);
							reqFZCX();
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearDatas(mType != 1);
							reqFZCX();
						}
					}, null);
		}
	}

	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();

		// Confirming logs out of margin trading through TradeUserMgr and navigates to the home
		// navigation screen.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			//确定按钮的点击事件监听
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
