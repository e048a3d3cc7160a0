/*
 * Runs an order entry screen for securities: the user picks a stock code through a lookup dialog,
 * a shareholder account, an order type, a price and an amount, then confirms before the order is
 * sent. The integer mode read from the shared ViewParams.bundle under "JY_MM" picks the title,
 * whether the screen buys or sells, the mark sent to the server and which extra fields show.
 * Whenever a code is known, reqMMSL and reqMMSL2 ask the server for the available quantity and the
 * five-level quotes. onHandleKMSL2 fills the form from the answer, set5HQData may prefill the
 * price, and runWDHQ repeats the query during trading time. The OK button checks the input, builds
 * both order request objects and shows a confirmation dialog; its confirm button calls reqWTQR,
 * and TradeNetListener routes both kinds of response by its modeID.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * Keeps all form state in fields shared by the lifecycle methods, the view listeners and the
 * network callbacks. Quote data lives in ten-slot arrays: indexes 0 to 4 are buy levels 1 to 5 and
 * indexes 5 to 9 are sell levels 1 to 5, matching the row views bound in init5HQ.
 */
public class JY_RZRQ_TradeActivity<NetListener> extends JYBaseActivity {

	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;

	/**
	 * Reads "GO" from ViewParams.bundle while the object is being constructed, so the bundle must
	 * already be filled when the activity is created. Every quote slot starts empty with colour
	 * index 0. In set5HQData index 0 is green, while reSet later uses index 1, which is black.
	 */
	public JY_RZRQ_TradeActivity() {
		modeID = KActivityMgr.JY_RZRQ_TRADE_BUY_SALE;
		setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");
		hqPrices = new String[10];
		hqAmounts = new String[10];
		hqColorIndexs = new int[10];
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 0;
		}
		isZangting = false;
		isDieting = false;
		previousPrice = "";
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_buy_sale;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(this.btn_title_right != null){
			btn_title_right.setVisibility(View.GONE);
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		// Modes 16 and 17 also refresh the RZRQ last-trade timestamp through Configs, as most user
		// actions on this screen do.
		if (16 == mm) {
			btn_title_right.setText("持仓查询");
			Configs.updateRZRQLastTradeTime();
			tb_title.setText("担保品买入");
		} else if (17 == mm) {
			btn_title_right.setText("持仓查询");
			Configs.updateRZRQLastTradeTime();
			tb_title.setText("担保品卖出");
		} else if (mm == 18) {
			btn_title_right.setText("标的证券");
			tb_title.setText("融资买入");
		} else if (mm == 19) {
			btn_title_right.setText("标的证券");
			tb_title.setText("融券卖出");
		} else if (mm == 12) {
			// flag marks the modes that carry the counterpart seat and agreement number fields;
			// reSet clears those fields, and the OK handler reads them, only when flag is true.
			flag = true;
			tb_title.setText("成交买入");
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 13) {
			flag = true;
			tb_title.setText("成交卖出");
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 14) {
			tb_title.setText("定价买入");
		} else if (mm == 15) {
			tb_title.setText("定价卖出");
		}
		// When the kconfigs_RightIsRefresh resource is true, a refresh button replaces the right
		// button. It re-queries only when a code is present, and it shows the dialog itself, so
		// reqMMSL is called with flag false to skip its own dialog.
		if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			this.btn_title_right.setVisibility(View.GONE);
			this.title_btn_refresh = (FrameLayout) this
					.findViewById(R.id.ll_btn_refresh);
			this.btn_title_refresh = (Button) this
					.findViewById(R.id.btn_title_refresh);
			this.title_btn_refresh.setVisibility(View.VISIBLE);
			this.btn_title_refresh
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!StringUtils.isEmpty(stockCode)) {
								JY_RZRQ_TradeActivity.this
										.showNetReqDialog(JY_RZRQ_TradeActivity.this);// 网络请求时显示Dialog
								// isFirstReq is false, so the account and exchange codes of the
								// selected spinner row go into the query and the order-type list
								// is left alone.
								reqMMSL(false, false);
							}
						}
					});
		}
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}
	
	@Override
	protected void onInitContentView() {
		// Builds the extension with resendDispatcher. That field is set by its initializer, which
		// runs before any method, so it is never null here. The code and name come from the bundle
		// only when no code is held yet.
		mm = ViewParams.bundle.getInt("JY_MM");
		extension = new JY_tradeActivityExtension(this, resendDispatcher);
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}
		initMMView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	@Override
	protected void onResume() {
		super.onResume();
		isModified = false;
		onInitTitle();

		from = ViewParams.bundle.getInt("HQ_FROM");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		cleanBackGround();
		// Polling is armed only inside trading time and only when a code is known; in any other
		// case pending refresh callbacks are removed.
		if (SysConfigs.duringTradeTime()// 仅在交易时间且有代码时刷新
				&& edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);// 设置刷新标志
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();// 停止刷新
		}
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// Shows the code and name separated by a tab, with only the code characters in red.
			// For code "123456" the span covers characters 0 to 6.
			SpannableString ss = new SpannableString(stockCode + '\t'
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 代码部分显示为红色
			// Selects the first account whose exchange code matches the exchange of the stock. If
			// the exchange is null or nothing matches, the current selection is kept.
			String exCode = TradeAccounts.getExchangerCode(stockCode);
			String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
			for (int i = 0; exCode != null && i < ecodes.length; i++) {
				if (exCode.equals(ecodes[i])) {
					snr_account_type.setSelection(i);
					snr_account_type.invalidate();
					break;
				}
			}
			edt_stockCode.setText(ss);
			// Sends a first-time query: a dialog is shown, the order-type spinner is rebuilt and
			// reset to its first entry, and no account or exchange code is sent.
			reqMMSL(true, true);
		}
	}
	
	/**
	 * 初期化控件
	 */
	protected void initMMView() {
		BtnOnClienk bClienk = new BtnOnClienk();
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_hkhq_navbar);
		layout.setVisibility(View.GONE);

		// 股东代码
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_account_type != null) {
			String[] stockHolderList = TradeUserMgr.getRZRQStockHolderList();
			// A null holder list becomes an empty array, so the adapter always gets an array.
			if (stockHolderList == null) {
				stockHolderList = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_account_type.setAdapter(adp_tradetype);
			snr_account_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// Fires for programmatic selections as well as user ones. The order-type
						// list depends on the account's exchange, so it is rebuilt and reset to
						// the first entry each time. A new quantity query goes out only when the
						// row really changed and a code is held.
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							Configs.updateRZRQLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);// 改变字体颜色
							mTV.setTextSize(15.0F);
							initWTTypesView();
							snr_trade_type.setSelection(0, true);
							if (snr_account_oldposition != position
									&& !stockCode.equals("")) {// 如果不同，刷新可买/可卖数
								reqMMSL(true, false);
							}
							snr_account_oldposition = position;
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

		// 定价
		initEditPriceView();
		initWTTypesView();

		// 证券代码
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// The listener is an anonymous class, so its touch_flag counter lives on for as long as
		// the field keeps this listener.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			// Counts the down and the up of a touch, ignoring moves, so a tap opens the code
			// dialog once. Returning false lets the EditText still handle the touch.
			int touch_flag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					this.touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					this.touch_flag++;
				}
				// After a full tap, quote requests are paused and the lookup dialog opens for
				// market 7. dismissFlag is cleared so that onPause does not finish the activity,
				// and dismissal calls onResume to load whatever code the dialog left in the
				// bundle.
				if (this.touch_flag == 2) {
					this.touch_flag = 0;
					dismissFlag = false;
					onPauseReq();// 跳转之前取消行情请求
					InputSCodeDialogNew input = InputSCodeDialogNew
							.getInstance(JY_RZRQ_TradeActivity.this);
					input.setMarketId(7);
					input.show();
					input.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {// 执行回调方法
							onResume();// 重新设置代码
						}
					});
				}
				return false;
			}
		});
		// The shared EditTextListener only refreshes the RZRQ last-trade timestamp after each
		// edit.
		edt_stockCode.addTextChangedListener(new EditTextListener());

		// 买入 / 卖出数量
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(new EditTextListener());
		if (edt_amount != null) {
			// The hint follows isBuy, which is true for modes 16, 18, 12 and 14; every other mode
			// gets the sell hint.
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the amount field removes the yellow highlight that a quote-row click
				// leaves behind; the price field does the same.
				cleanBackGround();
				return false;
			}
		});
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(bClienk);
			if (isBuy()) {
				tv_amount_label.setText("可买数量：");
			} else {
				tv_amount_label.setText("可卖数量：");
			}
		}

		// 成交买入
		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// Modes 12 and 13 show the counterpart seat and agreement number fields, prefilled from
		// the bundle keys "JY_XWH" and "JY_YDBH".
		if (mm == 13 || mm == 12) {
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_dfxw.setText(ViewParams.bundle
					.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle
					.getString("JY_YDBH"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(bClienk);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(bClienk);

		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}

		/** 可买/可卖数量 */
		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);

		// 五档行情
		init5HQ();
	}

	/**
	 * Wires the price field: a watcher cuts input to three decimals, the key listener accepts only
	 * unsigned decimals, and losing focus re-queries the quantity when the price changed.
	 */
	public void initEditPriceView() {
		// 委托价格
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateRZRQLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				// Trace: "12.3456" splits into "12" and "3456"; 4 is more than 3, so the text
				// becomes "12.345". That setText runs the watcher again, and the second pass finds
				// 3 digits and only resets the filter. "12." splits into one part, because Java
				// drops trailing empty strings, and takes the filter branch.
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						// 精度控制
						final int precision = 3;
						if (priceSplit[1].length() > precision) {
							edt_price.setText(priceSplit[0] + "."
									+ priceSplit[1].substring(0, precision));
						} else {
							// Replaces any earlier filter with a single 100-character length
							// limit.
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									100) }); // 最大长度限制
						}
					} else {
						edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								100) }); // 最大长度限制
					}
				} else {
					edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							100) }); // 最大长度限制
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				Configs.updateRZRQLastTradeTime();
			}
		});
		// The arguments (false, true) allow no sign but do allow a decimal point; every key
		// release also refreshes the RZRQ last-trade timestamp.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateRZRQLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On gaining focus the current text is saved as the baseline. On losing focus,
				// with a six-digit numeric code and a non-empty price, a changed price triggers a
				// new quantity query with a dialog.
				if (hasFocus) {// true:具有焦点，false:失去焦点
					previousPrice = edt_price.getText().toString().trim();
				} else {
					if (edt_stockCode != null) {
						Configs.updateRZRQLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6
								&& !StringUtils.isEmpty(edt_price.getText()
										.toString().trim())) {
							Logger.getLogger().d(
									"Trade",
									String.format("更改价格，焦点改变，原值：%s,新值:%s",
											previousPrice, edt_price.getText()
													.toString().trim()));
							if (!previousPrice.equals(edt_price.getText()
									.toString().trim())) {
								reqMMSL(true, false);
								previousPrice = edt_price.getText().toString();
							}
							// Set even when the price did not change, so after the user has left
							// the field set5HQData stops overwriting the price on later refreshes
							// until onResume clears the flag.
							isModified = true;
						}
					}
				}
			}
		});
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}
	
	/**
	 * 委托类别
	 */
	private String[][] wtTypes;// 数组长度MK不一样，二维数组
	private TextView tv_price_unit;

	/**
	 * Index 0 is the label used in confirmations for the first order-type entry; modes 12 to 15
	 * would index it by spinner position.
	 */
	private String[] datas_title = { "限价委托", "市价委托" };

	/**
	 * Last selected rows, compared in the spinner listeners so that reselecting the same row sends
	 * no new query.
	 */
	int snr_account_oldposition = 0;// 股东帐号上次记录的位置/代码
	int snr_trade_oldposition = 0;// 交易类型上次记录的位置/代码

	/**
	 * 选择委托类型
	 */
	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		if (isSanbanTrade()) {// 三板交易不显示委托类型列表
			snr_trade_type.setVisibility(View.GONE);
		} else {
			// 委托类型
			readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, wtTypes[0]);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							Configs.updateLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);// 改变字体颜色
							mTV.setTextSize(15.0F);

							if (edt_price != null) {
								// Position 0 keeps manual price entry and the extension's price
								// buttons enabled; any other position clears the price, disables
								// entry and shows the market-order hint.
								if (position == 0) {
									edt_price
											.setHint(Res
													.getString(R.string.hint_wt_price));
									edt_price.setEnabled(true);
									extension.setPriceBtnEnabled(true);
								} else {
									edt_price.setText("");
									edt_price
											.setHint(Res
													.getString(R.string.hint_sjwt_price));
									edt_price.setEnabled(false);
									extension.setPriceBtnEnabled(false);
								}
							}
							// 价格单位只在限价委托时显示
							if (tv_price_unit != null) {
								if (position == 0) {
									tv_price_unit.setVisibility(View.VISIBLE);
								} else {
									tv_price_unit
											.setVisibility(View.INVISIBLE);
								}
							}
							// isFirstKmmsl is true during a first-time query or right after
							// setStockCode, which stops the programmatic reset to position 0 from
							// sending a second query. The first selection event then clears it.
							if (snr_trade_oldposition != position
									&& !stockCode.equals("") && !isFirstKmmsl) {// 如果不同，刷新可买/可卖数,但首次请求时不刷新
								reqMMSL(true, false);
							}
							isFirstKmmsl = false;
							snr_trade_oldposition = position;
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			snr_trade_type.setSelection(0, true);
			// if 1支持 试价委托
			if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
				snr_trade_type.setEnabled(true);
			} else {
				snr_trade_type.setEnabled(false);
			}
		}
	}
	
	/** 初始化5档行情 */
	private void init5HQ() {
		hqPrice[0] = (TextView) findViewById(R.id.buy_price1);
		hqPrice[1] = (TextView) findViewById(R.id.buy_price2);
		hqPrice[2] = (TextView) findViewById(R.id.buy_price3);
		hqPrice[3] = (TextView) findViewById(R.id.buy_price4);
		hqPrice[4] = (TextView) findViewById(R.id.buy_price5);
		hqPrice[5] = (TextView) findViewById(R.id.sale_price1);
		hqPrice[6] = (TextView) findViewById(R.id.sale_price2);
		hqPrice[7] = (TextView) findViewById(R.id.sale_price3);
		hqPrice[8] = (TextView) findViewById(R.id.sale_price4);
		hqPrice[9] = (TextView) findViewById(R.id.sale_price5);

		layouts[0] = (LinearLayout) findViewById(R.id.layout_buy1);
		layouts[1] = (LinearLayout) findViewById(R.id.layout_buy2);
		layouts[2] = (LinearLayout) findViewById(R.id.layout_buy3);
		layouts[3] = (LinearLayout) findViewById(R.id.layout_buy4);
		layouts[4] = (LinearLayout) findViewById(R.id.layout_buy5);
		layouts[5] = (LinearLayout) findViewById(R.id.layout_sale1);
		layouts[6] = (LinearLayout) findViewById(R.id.layout_sale2);
		layouts[7] = (LinearLayout) findViewById(R.id.layout_sale3);
		layouts[8] = (LinearLayout) findViewById(R.id.layout_sale4);
		layouts[9] = (LinearLayout) findViewById(R.id.layout_sale5);

		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}

	}

	/**
	 * Chooses the name and code arrays by the exchange code of the selected account: "0" or "2"
	 * picks the shenzhen arrays, "1" or "3" the shanghai arrays, and anything else or no
	 * market-order support picks the default arrays. The two arrays of a pair are read at the same
	 * index, so they are expected to be the same length.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			int gdIndex = snr_account_type.getSelectedItemPosition();
			// The spinner position indexes straight into the exchange code list, so the account
			// spinner must have a valid selection whenever support is on.
			String exchangeCode = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };

			} else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		}
	}
	
	/**
	 * 设置五档行情、委托单位，并按需填充委托价格
	 * */
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei) {
		// Writes every level's price, colour index and amount to standard output.
		for (int i = 0; i < 10; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		// Colour indexes 0, 1 and 2 mean green, black and red; any other value from the server
		// throws ArrayIndexOutOfBoundsException in the lines below.
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		// The fields now refer to the caller's arrays, so a later quote-row click reads the prices
		// from the latest response.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		// The unit label shows the response's order unit, or "股" after reSet.
		if (tv != null)// 无数量单位控件时跳过
			tv.setText(danwei);
		/** 买五档 */
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[0]))
			hqPrice[0].setText("---");
		else
			hqPrice[0].setText(hqPrices[0]);
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1 = (TextView) findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[0]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[0]);

		hqPrice[1].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[1]))
			hqPrice[1].setText("---");
		else
			hqPrice[1].setText(hqPrices[1]);
		hqPrice[1].setTextColor(colors[colorIndex[1]]);
		tv1 = (TextView) findViewById(R.id.buy_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[1]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[1]);

		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[2]))
			hqPrice[2].setText("---");
		else
			hqPrice[2].setText(hqPrices[2]);
		hqPrice[2].setTextColor(colors[colorIndex[2]]);
		tv1 = (TextView) findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[2]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[2]);

		hqPrice[3].setSelected(true);
		if (hqPrice[3] != null) {
			if (StringUtils.isEmpty(hqPrices[3]))
				hqPrice[3].setText("---");
			else
				hqPrice[3].setText(hqPrices[3]);
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[3]))
				tv1.setText("---");
			else
				tv1.setText(hqAmounts[3]);

		}

		hqPrice[4].setSelected(true);
		if (hqPrice[4] != null) {
			if (StringUtils.isEmpty(hqPrices[4]))
				hqPrice[4].setText("---");
			else
				hqPrice[4].setText(hqPrices[4]);
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[4]))
				tv1.setText("---");
			else
				tv1.setText(hqAmounts[4]);
		}

		/** 卖五档 */
		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[5]))
			hqPrice[5].setText("---");
		else
			hqPrice[5].setText(hqPrices[5]);
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[5]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[5]);

		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[6]))
			hqPrice[6].setText("---");
		else
			hqPrice[6].setText(hqPrices[6]);
		hqPrice[6].setTextColor(colors[colorIndex[6]]);
		tv1 = (TextView) findViewById(R.id.sale_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[6]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[6]);

		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[7]))
			hqPrice[7].setText("---");
		else
			hqPrice[7].setText(hqPrices[7]);
		hqPrice[7].setTextColor(colors[colorIndex[7]]);
		tv1 = (TextView) findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[7]))
			tv1.setText("---");
		else
			tv1.setText(hqAmounts[7]);

		hqPrice[8].setSelected(true);
		if (hqPrice[8] != null) {
			if (StringUtils.isEmpty(hqPrices[8]))
				hqPrice[8].setText("---");
			else
				hqPrice[8].setText(hqPrices[8]);
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[8]))
				tv1.setText("---");
			else
				tv1.setText(hqAmounts[8]);

		}

		hqPrice[9].setSelected(true);
		if (hqPrice[9] != null) {
			if (StringUtils.isEmpty(hqPrices[9]))
				hqPrice[9].setText("---");
			else
				hqPrice[9].setText(hqPrices[9]);
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[9]))
				tv1.setText("---");
			else
				tv1.setText(hqAmounts[9]);
		}
		// 填充委托价格
		if (!isSJWT() && edt_price != null) {
			edt_price.getText().toString().trim();
			float price = NumberUtils.toFloat(edt_price.getText().toString()
					.trim(), 0f);
			if (!isModified && !edt_price.isFocused()) {
				// A buy takes sell level 1 (slot 5), then buy level 1 (slot 0), then the reference
				// price zsPrice; a sell tries slot 0 first, then slot 5. For a buy with sell 1
				// "---" and buy 1 "10.51", the price becomes "10.51".
				if (isBuy()) {
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],
							zsPrice, ""));
				} else {
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],
							zsPrice, ""));
				}
				// Keeping the baseline equal to the prefilled value means the next focus loss does
				// not treat the automatic value as a user change.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		reSet();
		if (16 == mm) {
			goTo(KActivityMgr.JY_RZRQ_ZHCX_CCCX, null, -1, false);
		} else if (17 == mm) {
			goTo(KActivityMgr.JY_RZRQ_ZHCX_CCCX, null, -1, false);
		} else if (mm == 18) {
			goTo(KActivityMgr.JY_RZRQ_ZHCX_BDZQCX, null, -1, false);
		} else if (mm == 19) {
			goTo(KActivityMgr.JY_RZRQ_ZHCX_BDZQCX, null, -1, false);
		}
		super.onTitleRightButtonClick(v);
		hideKeybroad(edt_price);
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}
	
	/**
	 * 载入行情的回调方法 设置股票代码、名称、类型
	 */
	@Override
	public void setStockCode(short marketId, String code, String name,
			short stockType) {
		if (stockCode != null && !stockCode.equals(code))// 如果新旧代码不同,则先清空旧代码之前的数据
			reSet();
		stockCode = code;
		this.marketId = marketId;
		stockName = name;
		this.stockType = stockType;
		isFirstKmmsl = true; // 代码已经改变
	}

	private boolean isFirstKmmsl = false;
	private boolean isSuccess = false;
	/**
	 * Entry point for every quantity and quote query. A price of "0" counts as empty. flag decides
	 * whether a waiting dialog is shown. A first-time query rebuilds the order types and pauses
	 * auto refresh until a successful answer turns it back on in TradeNetListener.
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		// Clearing isSuccess lets TradeNetListener handle this query's answer. After a successful
		// order isSuccess blocks quantity answers until the next call here.
		isSuccess = false;
		String wtjg = edt_price.getText().toString().trim();/* 委托价格 */
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
		if (flag)
			showNetReqDialog(this);// 网络请求时显示Dialog

		isFirstKmmsl = isFirstReq;
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
			isAutoRefresh = false;
		}
		reqMMSL2(flag, isFirstReq);
	}
	
	/**
	 * Builds and sends the query. Market-style orders send an empty price. The account and
	 * exchange codes come from the selected spinner row, except on first-time queries or when the
	 * user has no holder codes, where they stay empty. The trading account and password are read
	 * from TradeUserMgr slot 2.
	 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		String wtjg = "";
		if (isSJWT()) {/* 委托价格 */
			wtjg = "";
		} else {
			wtjg = edt_price.getText().toString().trim();/* 委托价格 */
			if (wtjg.equals("0"))
				wtjg = "";
		}
		previousPrice = wtjg;
		if (flag)
			showNetReqDialog(this);// 网络请求时显示Dialog
		String tradeType = null;/* 委托分类 */
		if (snr_trade_type != null && wtTypes != null)
			tradeType = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		String gddm = "";/* 股东代码 */
		String jysdm = "";/* 交易所代码 */
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";// 该账号没有股东代码
		} else {
			if (!isFirstReq) {/* 第一次请求的话，不需要股东代码、交易所类型代码 */
				gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_account_type
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_account_type
						.getSelectedItemPosition()];
			}
		}
		// The answer reaches TradeNetListener with modeID 0, which hands it to onHandleKMSL2.
		JYReq.reqKMGS(getBuyOrSellMark(mm),jysdm,gddm,TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2), stockCode, wtjg,
				TradeUserMgr.getRZRQDeptCode(),TradeUserMgr.getRZRQCusomerNo(),"",4,
				new TradeNetListener(this,0));
	}
	
	/**
	 * Sends the request object that the OK handler built before the confirmation. isSJWT is
	 * checked again at this moment to choose the market-order or limit-order object, and modeID 1
	 * routes the answer to the order-result branch.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", JY_RZRQ_TradeActivity.this);
		if (isSJWT() /* 试价委托 */) {
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		} else {
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
	}

	/**
	 * 设置可买（卖)数量、可用余额
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
				gfkys, kyje));
		if (isBuy()) {
			if (StringUtils.isEmpty(kmsl))
				tv_kmsl.setText("0");
			else
				tv_kmsl.setText(kmsl);
		} else {
			if (StringUtils.isEmpty(gfkys))
				tv_kmsl.setText("0");
			else
				tv_kmsl.setText(gfkys);
		}
		resendDispatcher.updateKmslTxt(false);

		if (StringUtils.isEmpty(kyje))
			tv_kyje.setText("0");
		else
			tv_kyje.setText(kyje);
	}

	/**
	 * 按交易所代码选中股东账号（深圳：0/2，上海：1/3）
	 */
	private void setStockExchangeCode(String code) {
		String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (ecodes == null || ecodes.length == 0)
			return;
		int index = 0;
		for (int i = 0; i < ecodes.length; i++) {
			if (code.equals(ecodes[i])) {
				index = i;
				break;
			}
		}
		int oldSelect = snr_account_type.getSelectedItemPosition();
		if (oldSelect != index) {
			snr_account_type.setSelection(index);// 设置股东登录选中项
			snr_account_type.invalidate();
		}
	}

	/**
	 * 重置五档行情 / 恢复缺省值
	 */
	@Override
	public void reSet() {
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 1;
		}
		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		edt_price.setText("");
		tv_kmsl.setText("");
		tv_kyje.setText("");
		// All slots are empty and the price field was just cleared, so any price prefill here also
		// yields "".
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股");

		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
		}
		postFlag.removeCallbacks();// 注销行情
		cleanBackGround();
	}

	/**
	 * 可卖数量查询应答
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		hideNetReqDialog();
		stockName = kmgs.getStockName();
		stockCode = kmgs.getStockCode();
		SpannableString ss = new SpannableString(stockCode + '\t' + stockName);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 代码部分显示为红色
		edt_stockCode.setText(ss);
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		set5HQData(kmgs.getZangtingPrice() + "", kmgs.getDietingPrice() + "",
				kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW());
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		hideNetReqDialog();
	}

	/**
	 * 是否买入
	 * 
	 * @return
	 */
	private boolean isBuy() {
		return mm == 16
				|| mm == 18
				|| mm == 12
				|| mm == 14;
	}

	/**
	 * 是否三板交易
	 * 
	 * @return
	 */
	private boolean isSanbanTrade() {
		return mm == 10
				|| mm == 11
				|| mm == 12
				|| mm == 13
				|| mm == 14
				|| mm == 15;
	}

	/**
	 * 委托类别名称
	 */
	private String getWttypeName() {
		return 16 == mm ? "担保品买入"
				: 17 == mm ? "担保品卖出"
						: mm == 18 ? "融资买入"
								: mm == 19 ? "意向卖出"
										: mm == 12 ? "成交买入"
												: mm == 13 ? "成交卖出"
														: mm == 14 ? "定价买入"
																: mm == 15 ? "定价卖出"
																		: "";
	}

	/**
	 * 是否试价委托
	 * 
	 * @return
	 */
	private boolean isSJWT() {
		boolean result = false;
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int index = snr_trade_type.getSelectedItemPosition();
			if (wtTypes != null && !StringUtils.isEmpty(wtTypes[1][index])) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns the first of the three values that is neither empty nor "---", or defaultValue when
	 * all three fail. With ("---", "", "9.80", "") the result is "9.80".
	 */
	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {
		String wtPrice;
		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (StringUtils.isEmpty(value2) || value2.equals("---")) {
				if (StringUtils.isEmpty(value3) || value3.equals("---")) {
					wtPrice = defaultValue;
				} else {
					wtPrice = value3;
				}
			} else {
				wtPrice = value2;
			}
		} else {
			wtPrice = value1;
		}
		return wtPrice;
	}

	@Override
	protected void onPause() {
		reSet();// 注销行情
		super.onPause();
		if (dismissFlag) {// 在出现返回的情况下需要finish一下
			finish();
		}
	}

	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * Price text of the ten levels as last received, read by the quote-row listener and the price
	 * prefill.
	 */
	private String[] hqPrices;

	private String[] hqAmounts;

	private int[] hqColorIndexs;

	private int[] hqColors;
	
	/**
	 * Order unit from the last answer, appended to the amount in confirmation messages.
	 */
	private String units;// 委托单位

	/** 是否涨停 */
	private boolean isZangting;
	/** 是否跌停 */
	private boolean isDieting;
	/** 证券代码 */
	private String stockCode;
	/** 证券名称 */
	private String stockName;
	/** 证券类型 */
	private short stockType;
	/** 市场ID */
	private short marketId;

	/*************************************/
	private TextView tv_kmsl;
	private TextView tv_kyje;

	/** 键盘精灵监听器 */
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	
	/** 一般交易 - 委托确认 */
	private JYWTQRProtocol wtqrProtocol = null;
	/** 一般交易 - 试价委托确认 */
	private JYSJWTQRProtocol sjwtqrProtocol = null;

	/** 扩展功能实现 */
	private JY_tradeActivityExtension extension;
	/**
	 * Baseline price for change detection; it is compared on focus loss, on quote-row clicks and
	 * in resendPrice, and updated whenever a query is sent or the price is prefilled.
	 */
	private String previousPrice;

	/**
	 * Sets all ten quote rows back to white, removing the yellow mark from a quote-row click.
	 */
	private void cleanBackGround() {
		layouts[0].setBackgroundColor(Color.WHITE);
		layouts[1].setBackgroundColor(Color.WHITE);
		layouts[2].setBackgroundColor(Color.WHITE);
		layouts[3].setBackgroundColor(Color.WHITE);
		layouts[4].setBackgroundColor(Color.WHITE);
		layouts[5].setBackgroundColor(Color.WHITE);
		layouts[6].setBackgroundColor(Color.WHITE);
		layouts[7].setBackgroundColor(Color.WHITE);
		layouts[8].setBackgroundColor(Color.WHITE);
		layouts[9].setBackgroundColor(Color.WHITE);
	}
	
	/**
	 * 重新更新-可买/卖数量
	 */
	public Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ,
					Configs.getInstance().getHqRefreshTimes(true));

			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};
	/** 证券代码 */
	private EditText edt_stockCode;
	/** 买入/卖出数量 */
	private EditText edt_amount;
	/** 委托价格 */
	private EditText edt_price;
	/** 五档行情价格 */
	TextView[] hqPrice = new TextView[10];
	/*** 五档行情点击监听器 */
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	/*** 五档行情控件 */
	LinearLayout[] layouts = new LinearLayout[10];

	/** 对方席位、约定编号 */
	private EditText edt_dfxw, edt_ydbh;
	/** 股东代码 */
	private Spinner snr_account_type;
	/** 交易类型 */
	private Spinner snr_trade_type;
	/** 重置 确定 */
	private Button btn_ok, btn_reset;
	public FrameLayout title_btn_refresh;
	public Button btn_title_refresh;

	/**
	 * Mode code from the bundle key "JY_MM", reread in onInitTitle, onInitContentView and
	 * onResume; it drives the title, buy or sell, the order mark and which fields show.
	 */
	protected int mm;
	protected boolean flag;

	private LinearLayout ll_cjmm;

	/** 意向交易 */
	protected BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();// 切换到意向交易

	/**
	 * Set when OK is pressed and cleared by the confirm and cancel buttons, by a missing code and
	 * by opening the lookup dialog; onPause finishes the activity while it is true.
	 */
	private boolean dismissFlag = false;

	/** 委托价格是否已被修改 */
	private boolean isModified = false;

	/*************************************************************************/
	private class BtnOnClienk implements View.OnClickListener {// 按钮监听事件
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			System.out.println("######id:" + id);
			// Same flow as a tap on the code field: pause quote requests, open the lookup dialog,
			// reload in onResume on dismissal.
			if (id == edt_stockCode.getId()) {
				dismissFlag = false;
				onPauseReq();// 跳转之前取消行情请求
				InputSCodeDialogNew input = InputSCodeDialogNew
						.getInstance(JY_RZRQ_TradeActivity.this);
				input.setMarketId(7);
				input.show();
				input.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {// 执行回调方法
						onResume();// 重新设置代码
					}
				});
			} else if (id == btn_reset.getId()) {
				reSet();
			} else if (id == btn_ok.getId()) {
				dismissFlag = true;
				String dialog_title = "";
				if (StringUtils.isEmpty(stockCode)) {
					SysInfo.showMessage(JY_RZRQ_TradeActivity.this,
							Res.getString(R.string.err_rzrq_account));
					dismissFlag = false;
					return;
				}

				if (!isSJWT() && StringUtils.isEmpty(edt_price.getText().toString().trim())) {
					SysInfo.showMessage(JY_RZRQ_TradeActivity.this,
							Res.getString(R.string.err_price_blank));
					edt_price.setFocusable(true);
					edt_price.invalidate();
					return;
				}

				final String _amount = edt_amount.getText().toString().trim();/* 委托数量 */
				if (StringUtils.isEmpty(_amount)) {
					SysInfo.showMessage(
							JY_RZRQ_TradeActivity.this,
							Res.getString(isBuy() ? R.string.err_buyamount_blank
									: R.string.err_saleamount_blank));
					edt_amount.setFocusable(true);
					edt_amount.invalidate();
					return;
				}

				String ydbh = "";// 约定编号
				String dfxw = "";// 对方席位
				if (flag) {
					ydbh = edt_ydbh.getText().toString().trim();
					dfxw = edt_dfxw.getText().toString().trim();
				}
				if (isSanbanTrade()) {
					if (mm == 12
							|| mm == 13) {
						if (StringUtils.isEmpty(dfxw)) {
							SysInfo.showMessage(JY_RZRQ_TradeActivity.this,
									Res.getString(R.string.hint_wt_dfxw));
							edt_dfxw.setFocusable(true);
							edt_dfxw.invalidate();
							return;
						}
						if (StringUtils.isEmpty(ydbh)) {
							SysInfo.showMessage(JY_RZRQ_TradeActivity.this,
									Res.getString(R.string.hint_wt_ydbh));
							edt_ydbh.setFocusable(true);
							edt_ydbh.invalidate();
							return;
						}
					}
				}
				// The holder code list and the exchange code list are read at the same spinner
				// index, so the two lists are expected to line up row by row.
				int gdIndex = snr_account_type.getSelectedItemPosition();
				String gddm = "";
				String jysdm = "";
				if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
					gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
					jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
				}
				if (isBuy()) {
				}

				// Both request objects are built before the confirmation; reqWTQR picks one by
				// isSJWT once the user confirms. The limit request always carries the current
				// price text and the counterpart fields.
				wtqrProtocol = JYServices.jy_wtqr(jysdm,gddm,TradeUserMgr.getTradePwd(2),
						getBuyOrSellMark(mm),stockCode,_amount,edt_price.getText().toString().trim(), 
						SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(),
						TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), dfxw, ydbh, "rzrq_dbmr", 2);
				// Outside modes 10 to 15 a market-order request is also built, carrying the
				// selected order-type code from wtTypes row 1 instead of a price.
				if (!isSanbanTrade()) {/* 试价委托 */
					sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm,
							gddm, /*股东帐*/TradeUserMgr.getTradePwd(2),
							getBuyOrSellMark(mm),
							stockCode, /*证券名*/null, _amount, wtTypes[1]
									[snr_trade_type.getSelectedItemPosition()],
							SysConfigs.getDeviceAddress(),
							SysConfigs.getDeviceAddress(),
							TradeUserMgr.getRZRQDeptCode(),
							TradeUserMgr.getRZRQCusomerNo(),
							TradeUserMgr.getTradeAccount(2), "jy_sj_wtqr",
							1);
				}
				String confirmMsg = "";
				// Modes 0 and 1 use the generic confirmation layout. Each other known mode has its
				// own title, and the order-kind label comes from getWttypeName in modes 10 to 15,
				// from datas_title[0] for the first spinner entry, or from the spinner entry's
				// name.
				if (1 != mm && mm != 0) {
					if (mm == 16) {
						dialog_title = "担保品买入确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()],
								gddm, stockName, stockCode,
								isSJWT() ? "" : "\n委托价格：",
								isSJWT() ? "" : edt_price.getText().toString()
										.trim() + "元",
								edt_amount.getText().toString().trim() + units);
					} else if (mm == 17) {
						dialog_title = "担保品卖出确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()],
								gddm, stockName, stockCode,
								isSJWT() ? "" : "\n委托价格：",
								isSJWT() ? "" : edt_price.getText().toString()
										.trim() + "元",
								edt_amount.getText().toString().trim() + units);
					} else if (mm == 18) {
						dialog_title = "融资买入确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()],
								gddm, stockName, stockCode,
								isSJWT() ? "" : "\n委托价格：",
								isSJWT() ? "" : edt_price.getText().toString()
										.trim() + "元",
								edt_amount.getText().toString().trim() + units);
					} else if (mm == 19) {
						dialog_title = "融券卖出确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()],
								gddm, stockName, stockCode,
								isSJWT() ? "" : "\n委托价格：",
								isSJWT() ? "" : edt_price.getText().toString()
										.trim() + "元",
								edt_amount.getText().toString().trim() + units);
					} else if (mm == 12) {
						dialog_title = "成交买入确认";
						// isSanbanTrade is true in modes 12 to 15, so these labels always come
						// from getWttypeName and datas_title is never indexed here.
						confirmMsg = String
								.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确定委托此单吗？",
										isSanbanTrade() ? getWttypeName()
												: datas_title[snr_trade_type
														.getSelectedItemPosition()],
										stockCode + stockName,
										edt_price.getText().toString().trim()
												+ "元",
										edt_amount.getText().toString().trim()
												+ units, dfxw = edt_dfxw
												.getText().toString().trim(),
										edt_ydbh.getText().toString().trim(),
										gddm);
					} else if (mm == 13) {
						dialog_title = "成交卖出确认";
						confirmMsg = String
								.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确定委托此单吗？",
										isSanbanTrade() ? getWttypeName()
												: datas_title[snr_trade_type
														.getSelectedItemPosition()],
										stockCode + stockName,
										edt_price.getText().toString().trim()
												+ "元",
										edt_amount.getText().toString().trim()
												+ units, dfxw = edt_dfxw
												.getText().toString().trim(),
										edt_ydbh.getText().toString().trim(),
										gddm);
					} else if (mm == 14) {
						dialog_title = "定价买入确认";
						confirmMsg = String
								.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
										isSanbanTrade() ? getWttypeName()
												: datas_title[snr_trade_type
														.getSelectedItemPosition()],
										stockCode + stockName,
										edt_price.getText().toString().trim()
												+ "元",
										edt_amount.getText().toString().trim()
												+ units, gddm);
					} else if (mm == 15) {
						dialog_title = "定价卖出确认";
						confirmMsg = String
								.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
										isSanbanTrade() ? getWttypeName()
												: datas_title[snr_trade_type
														.getSelectedItemPosition()],
										stockCode + stockName,
										edt_price.getText().toString().trim()
												+ "元",
										edt_amount.getText().toString().trim()
												+ units, gddm);
					}
				} else {
					dialog_title = "委托确认";
					confirmMsg = String.format(
							"委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
							isSanbanTrade() ? getWttypeName()
									: snr_trade_type.getSelectedItemPosition() == 0 ? datas_title[0]
											: wtTypes[0][snr_trade_type
													.getSelectedItemPosition()],
							gddm, stockCode, stockName,
							isSJWT() ? "" : "\n委托价格：",
							isSJWT() ? "" : edt_price.getText().toString()
									.trim() + "元",
							edt_amount.getText().toString().trim() + units);
				}

				// Confirming sends the order, drops the limit request reference, re-enables OK,
				// clears dismissFlag so onPause no longer finishes the screen, and empties the
				// amount.
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqWTQR();
						wtqrProtocol = null;
						btn_ok.setEnabled(true);
						dismissFlag = false;
						edt_amount.setText("");
					}
				};
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						wtqrProtocol = null;
						btn_ok.setEnabled(true);
						dismissFlag = false;
					}
				};

				showDialog(dialog_title, confirmMsg,
						"确定",
						"取消",
						submitClickstener, cancelClickstener);

			}
		}
	}

	/**
	 * Attached to the right title button in modes 12 and 13; opens the KActivityMgr.JY_BJZR_YXD
	 * screen.
	 */
	protected class BJZR_RightButtonListener implements View.OnClickListener {
		@Override
		// 切换到意向交易
		public void onClick(View view) {
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
		}
	}

	/**
	 * Passes each code-list answer to KeyboardElfContorl, then chains the next download: an answer
	 * for market 3 requests market 32, and an answer for market 32 requests market 31, after which
	 * the chain stops.
	 */
	private class KeyboardElfNetListener extends
			ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(JY_RZRQ_TradeActivity.this,
					nclp);
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, keyboardElfListener,
						"keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31, keyboardElfListener,
						"keyboardelf_QH");
			}

		}

	}

	/**
	 * 买入卖出网络应答通用实现
	 * 
	 */
	private class TradeNetListener extends UINetReceiveListener {

		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if(modeID == 0){
				// Quantity answers are dropped while isSuccess is true. A handled answer turns
				// auto refresh back on before the form is filled.
				if(!isSuccess){//委托成功后不再处理可买数量应答
					isAutoRefresh=true;
					onHandleKMSL2(ptl);
				}
			}else if(modeID == 1){
				// isSJWT is checked again when the answer arrives to pick the response type to
				// cast to. The server's message is shown, and tapping OK clears the form and marks
				// the order as successful.
				if (!isSJWT()) {
					final JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(JY_RZRQ_TradeActivity.this, "温馨提示", wtqr.getRespMsg(), "确定",
							null, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									reSet();
									isSuccess = true;
								}
							}, null);
				} else {
					final JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(JY_RZRQ_TradeActivity.this, "温馨提示", wtqr.getRespMsg(), "确定",
							null, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									reSet();
									isSuccess = true;
								}
							}, null);
				}
				// The order type is reset to its first entry as soon as the result arrives, before
				// the user closes the dialog.
				snr_trade_type.setSelection(0, true);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					}, null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse),
					"确定", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					}, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn),
					"确定", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					}, null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_unknown), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_timeout), "确定", null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					}, null);
		}

	}
	
	/**
	 * Only refreshes the RZRQ last-trade timestamp after each edit, so typing counts as activity.
	 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();

		}
	}
	
	/** 行情五档价格 */
	private class HQPriceClick implements View.OnClickListener {

		private int priceIndex;

		@Override
		public void onClick(View v) {

			if (isSJWT())
				return;

			if (hqPrices == null || hqPrices.length == 0)
				return;
			if (StringUtils.isEmpty(hqPrices[priceIndex]))
				return;
			edt_price.setText(hqPrices[priceIndex]);
		}
	}
	
	/*** 五档行情监听器 */
	private class BSFiveSpeedListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (isSJWT())
				return;
			if (hqPrices == null || hqPrices.length == 0)
				return;
			// The baseline is taken before setText, so the comparison below uses the price from
			// before the click.
			previousPrice = edt_price.getText().toString();
			if (view.getId() == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0]) || hqPrices[0].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.YELLOW);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[0]);
				if (isBuy() && !previousPrice.equals(hqPrices[0])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_buy2) {
				if (StringUtils.isEmpty(hqPrices[1]) || hqPrices[1].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.YELLOW);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[1]);
				if (isBuy() && !previousPrice.equals(hqPrices[1])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_buy3) {
				if (StringUtils.isEmpty(hqPrices[2]) || hqPrices[2].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.YELLOW);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[2]);
				if (isBuy() && !previousPrice.equals(hqPrices[2])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_buy4) {
				if (StringUtils.isEmpty(hqPrices[3]) || hqPrices[3].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.YELLOW);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[3]);
				if (isBuy() && !previousPrice.equals(hqPrices[3])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_buy5) {
				if (StringUtils.isEmpty(hqPrices[4]) || hqPrices[4].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.YELLOW);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[4]);
				if (isBuy() && !previousPrice.equals(hqPrices[4])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_sale1) {
				if (StringUtils.isEmpty(hqPrices[5]) || hqPrices[5].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.YELLOW);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[5]);
				if (isBuy() && !previousPrice.equals(hqPrices[5])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_sale2) {
				if (StringUtils.isEmpty(hqPrices[6]) || hqPrices[6].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.YELLOW);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[6]);
				if (isBuy() && !previousPrice.equals(hqPrices[6])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_sale3) {
				if (StringUtils.isEmpty(hqPrices[7]) || hqPrices[7].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.YELLOW);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[7]);
				if (isBuy() && !previousPrice.equals(hqPrices[7])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_sale4) {
				if (StringUtils.isEmpty(hqPrices[8]) || hqPrices[8].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.YELLOW);
				layouts[9].setBackgroundColor(Color.WHITE);
				edt_price.setText(hqPrices[8]);
				if (isBuy() && !previousPrice.equals(hqPrices[8])) {
					reqMMSL(true, false);
				}
			} else if (view.getId() == R.id.layout_sale5) {
				if (StringUtils.isEmpty(hqPrices[9]) || hqPrices[9].equals("---"))
					return;
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.WHITE);
				layouts[2].setBackgroundColor(Color.WHITE);
				layouts[3].setBackgroundColor(Color.WHITE);
				layouts[4].setBackgroundColor(Color.WHITE);
				layouts[5].setBackgroundColor(Color.WHITE);
				layouts[6].setBackgroundColor(Color.WHITE);
				layouts[7].setBackgroundColor(Color.WHITE);
				layouts[8].setBackgroundColor(Color.WHITE);
				layouts[9].setBackgroundColor(Color.YELLOW);
				edt_price.setText(hqPrices[9]);
				if (isBuy() && !previousPrice.equals(hqPrices[9])) {
					reqMMSL(true, false);
				}
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}
	
	/**
	 * Maps a mode code to the order mark sent with queries and orders; for example 18 gives "BR"
	 * and 12 gives "1B". Any unlisted mode gives "".
	 */
	protected String getBuyOrSellMark(int mark) {
		String result = "";
		if (mark == 0) {
			result = "B";
		} else if (mark == 1) {
			result = "S";
		} else if (mark == 10) {
			result = "HB";
		} else if (mark == 12) {
			result = "1B";
		} else if (mark == 13) {
			result = "1S";
		} else if (mark == 14) {
			result = "OB";
		} else if (mark == 15) {
			result = "OS";
		} else if (mark == 16) {
			result = "BD";
		} else if (mark == 17) {
			result = "SD";
		} else if (mark == 18) {
			result = "BR";
		} else if (mark == 19) {
			result = "SR";
		}
		return result;
	}

	/**
	 * Callbacks from the extension. resendPrice treats a changed price on a numeric code as a user
	 * edit: it updates the baseline and sets isModified, but sends no query itself.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {
		@Override
		public void resendPrice() {

			Configs.updateLastTradeTime();

			if (!StringUtils.isEmpty(stockCode)
					&& NumberUtils.isNumber(stockCode)
					&& !StringUtils.isEmpty(edt_price.getText().toString()
							.trim())
					&& !previousPrice.equals(edt_price.getText().toString()
							.trim())) {

				previousPrice = edt_price.getText().toString();
				isModified = true;
			}

		}
	};

}
