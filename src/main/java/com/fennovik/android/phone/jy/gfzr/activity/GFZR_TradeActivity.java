/*
 * Runs the order-entry screen for share-transfer trades, where the integer mm read from
 * ViewParams.bundle selects the title, the buy or sell side, which counterparty fields appear and
 * the direction code sent. onResume loads the stock code, picks a holder account and calls
 * reqMMSL, whose mode-0 TradeNetListener passes the reply to onHandleKMSL2 to fill the ten quote
 * rows and the quantity and funds labels. While isAutoRefresh is true, runWDHQ repeats that query
 * on a timer. The confirm button checks the inputs, builds order protocols and asks for
 * confirmation, then reqWTQR sends the order and mode 1 shows the server reply and clears the
 * screen.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.jy.activity.JY_tradeActivityExtension;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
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
 * 股份转让买卖操作
 */
public class GFZR_TradeActivity<NetListener> extends
		JYBaseActivity implements OnClickListener {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
	private Spinner snr_trade_type, snr_accounttype;
	private Button btn_reset, btn_ok;
	private int tiem = 0;
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;

	private boolean isDieting;
	private boolean isZangting;
	/**
	 * Ten quote prices: indices 0-4 are the buy rows and 5-9 the sell rows, in the same order as
	 * hqPrice and layouts. set5HQData replaces this array with the one it is given, and
	 * BSFiveSpeedListener reads prices from it when a row is tapped.
	 */
	private String[] hqPrices;
	private String[] hqAmounts;
	/**
	 * Each entry must be 0, 1 or 2, because set5HQData uses it to index a three-colour array (0
	 * green, 1 black, 2 red).
	 */
	private int[] hqColorIndexs;
	/**
	 * Holds the price text last sent in a query, or read when the price box gained focus. Changing
	 * the price starts a new buy-side query only when the new text differs from this value.
	 */
	private String previousPrice;

	@Override
	protected int getLayoutId() {
		return R.layout.gfzr_buy_sale;
	}
	/**
	 * Reads GO from the shared bundle when the object is built. It fills the three quote arrays
	 * with empty strings and zero colour indexes, so set5HQData and reSet never see null entries.
	 */
	public GFZR_TradeActivity() {
		modeID = KActivityMgr.GFZR_TRADE;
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
	protected void onInitTitle() {
		super.onInitTitle();
		// mm is read from the bundle again here, because the same bundle key drives every later
		// branch on this screen.
		mm = ViewParams.bundle.getInt("JY_MM");
		titleName = getTitle(mm);
		// The " ▼" suffix survives only when the has_three resource is not "0" and mm is 0 or 1.
		// Either later check overwrites the text with the plain title.
		tb_title.setText(titleName+" ▼");
		if(Res.getString(R.string.has_three).equals("0"))
		 tb_title.setText(titleName);
		 if (mm != 0 && mm != 1)
			tb_title.setText(titleName);
		// mm 2-5, 12 and 13 set flag and show the quote button; flag later decides whether
		// counterparty fields are read.
		if (mm == 2 || mm == 3 || mm == 4 || mm == 5 || mm == 12 || mm == 13) {
			flag = true;
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("转让行情");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else {
			btn_title_right.setVisibility(View.GONE);
		}
		setJyMoreItems();
	}
	 /**
	  * 获取展示型title
	  */
	 protected String getTitle(int mm){
		 String title ="";
		 int[] jyTypes = Res.getIngegerArray(R.array.array_gfzr_subtitleTypes);
		 for (int i = 0; i < jyTypes.length; i++) {
			if(jyTypes[i] == mm){
				title = Res.getStringArray(R.array.array_gfzr_subtitles)[i];
				break ;
			
			}			
		}
		 return title ;
	 }

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The extension has to exist before initMMView runs, because the trade-type spinner
		// listener installed there calls extension.setPriceBtnEnabled.
		extension = new JY_tradeActivityExtension(this, resendDispatcher);
		setIsBuyOrSaleView();
		initMMView();
		initBottomView();
		hqColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	protected void initBottomView() {

	}

	/**
	 * Only mm 0 and 1 change isBuyView. Every other mode keeps the value it already had, which
	 * starts as true.
	 */
	protected void setIsBuyOrSaleView() {
		mm = ViewParams.bundle.getInt("JY_MM");
		if (mm == 0) {
			isBuyView = true;
		} else if (mm == 1) {
			isBuyView = false;
		}
	}
	
	private GFZR_TradeActivity<NetListener>.BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();
	/**
	 * Handles the title button shown for the counterparty modes. It stores the current mode and
	 * stock code in the bundle and opens the GFZR_YXDCX screen.
	 */
	private class BJZR_RightButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (mm == 12){
				ViewParams.bundle.putString("JY_MM","cjmr");
			}else if(mm == 13){
				ViewParams.bundle.putString("JY_MM","cjmc");
			}
			ViewParams.bundle.putInt("JY_MM", mm);
			// With no stock code, the screen shows a prompt and stays where it is, and
			// HQ_STOCKCODE is left unchanged.
			if (stockCode == null || stockCode.length() == 0) {
				SysInfo.showMessage(GFZR_TradeActivity.this, "请输入证券代码！");
				return;
			}
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			goTo(KActivityMgr.GFZR_YXDCX, null, -1, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isModified = false;
		modeID = KActivityMgr.TRADE_BUY_SALE;
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// A stock code the activity already holds, for example one set through setStockCode, wins
		// over the bundle. The bundle values are read only when the field is empty.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		if (0 == mm) {
			isBuyView = true;
		} else if (1 == mm) {
			isBuyView = false;
		}
		// The refresh loop is registered only during trading time and when a code is present.
		// Otherwise every callback registered with postFlag is removed, which stops an earlier
		// loop.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		cleanBackGround();
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// The code is shown in red, followed by a tab and the name. The span covers only the
			// code's characters, for example 0 to 6 for a six-digit code.
			SpannableString sp = new SpannableString("" + stockCode
					+ "\t" + stockName);
			sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(sp);
			Logger.getLogger().d("Trade", "onResume");
			// Account choice: a non-empty holder code from the bundle is tried first, and the
			// exchange code from getExchangerCode is used when the holder code is null, empty or
			// selects nothing new. A non-numeric code gives null, which becomes the text "null",
			// matches no exchange code and so falls back to the first account.
			if (StockHolder == null) {
				setStockExchangeCode(getExchangerCode(stockCode) + "");
			} else {
				if (!StockHolder.equals("")) {
					boolean bTmp = changeStockHolderCodes(null, StockHolder);
					if (bTmp == false) {
						setStockExchangeCode(getExchangerCode(stockCode) + "");
					}
				} else {
					setStockExchangeCode(getExchangerCode(stockCode) + "");
				}
			}
			Logger.getLogger().d("Trade", "call reqMMSL(true, true)");
			// This is a first request (isFirstReq true). It shows the progress dialog, sends empty
			// holder and exchange codes, and rebuilds the trade-type list at position 0.
			reqMMSL(true, true);
		}
		// The label and button captions are set again on every resume, because mm may have changed
		// since the views were built.
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {
				tv_amount_label.setText("可买数量：");
			} else {
				tv_amount_label.setText("可卖数量：");
			}
		}
		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		// Removing the watcher before adding it keeps repeated resumes from stacking several
		// copies of amountListener on the same field.
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		ll_dfgddm = (LinearLayout) findViewById(R.id.ll_dfgddm);
		// The counterparty block appears for mm 2-5, 12 and 13. The opposite-holder row appears
		// only for 4, 5, 12 and 13. The seat and agreement fields are prefilled from the JY_XWH
		// and JY_YDBH bundle keys.
		if (mm == 2 || mm == 3 || mm == 4 || mm == 5 || mm == 12 || mm == 13) {
			if (mm == 4 || mm == 5 || mm == 12 || mm == 13) {
				ll_dfgddm.setVisibility(View.VISIBLE);
			}
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfgddm = (EditText) findViewById(R.id.edt_dfgddm);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_price = (EditText) findViewById(R.id.bought_jine);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}
		Logger.getLogger().i("xxxxx", "zzz");
	}
	
	/**
	 * Builds the account spinner before initWTTypesView runs, because readWtTypes reads that
	 * spinner's selected position to choose the trade-type lists.
	 */
	private void initMMView() {
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			String[] str = TradeUserMgr.getStockHolderList();
			// A null holder list becomes an empty array so the adapter always receives an array.
			if (str == null) {
				str = new String[0];
			}
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, str);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
                                                   View view, int snr_account_oldposition, long id) {
							// Every account change rebuilds the trade-type list, since the
							// exchange may differ, and resets it to the first entry. A new
							// quantity query is sent only when the position really changed, a
							// stock is entered and ChangeStock is true. setStockExchangeCode
							// clears ChangeStock when it moves the selection itself, so a move
							// made by the code does not send a second query.
							Configs.updateLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);
							initWTTypesView();
							snr_trade_type.setSelection(0, true);
							if(snr_account_oldposition!=GFZR_TradeActivity.this.snr_account_oldposition&&!StringUtils.isEmpty(stockCode)&&ChangeStock ){
								reqMMSL(true, false);
							}
							// Saves the position so the next callback can tell a real change from
							// a repeat selection.
							GFZR_TradeActivity.this.snr_account_oldposition = snr_account_oldposition;
						}

						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}
		initEditPriceView();
		initWTTypesView();		
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			int touch_flag = 0;
			public boolean onTouch(View v, MotionEvent event) {
				// The counter counts the down and the up of a touch, ignoring moves, and resets
				// when the dialog opens.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				// a second touch opens the stock code input dialog
				if (touch_flag == 2) {
		    		touch_flag = 0;
		    		// Pending requests are paused before the dialog opens. Market id 7 is handed
		    		// to the dialog. Returning false still lets the EditText process the touch.
		    		onPauseReq();
		    		InputSCodeDialogNew input = InputSCodeDialogNew
		    				.getInstance(GFZR_TradeActivity.this);
		    		input.setMarketId(7);
		    		input.show();
		    		
		    		input.setOnDismissListener(new OnDismissListener() {
		    			
		    			@Override
		    			public void onDismiss(DialogInterface dialog) {
		    				// Calling onResume directly on dismiss reloads the chosen code into
		    				// the screen and restarts the refresh loop, without waiting for the
		    				// activity lifecycle.
		    				onResume();
		    			}
		    		});
		    	}
				return false;
			}
			
		});
		
		// This watcher and amountListener do the same thing: they only record the time of the last
		// trading action.
		edt_stockCode.addTextChangedListener(new EditTextListener());
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		// Touching the amount box clears any highlighted quote row, so the highlight does not
		// suggest a price the user may since have changed.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if (isBuy()) {
				tv_amount_label.setText("可买数量:");
			} else {
				tv_amount_label.setText("可卖数量:");
			}
		}
		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// ll_dfgddm is looked up here only when it is still null, and the visibility rules match
		// the ones in onResume.
		if (ll_dfgddm == null) {
			ll_dfgddm = (LinearLayout) findViewById(R.id.ll_dfgddm);
		}

		if (mm == 2 || mm == 3 || mm == 4 || mm == 5 || mm == 12 || mm == 13) {
			ll_cjmm.setVisibility(View.VISIBLE);
			if (mm == 4 || mm == 5 || mm == 12 || mm == 13) {
				ll_dfgddm.setVisibility(View.VISIBLE);
			}
			edt_dfgddm = (EditText) findViewById(R.id.edt_dfgddm);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_price = (EditText) findViewById(R.id.bought_jine);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
		} else {
			ll_cjmm.setVisibility(View.GONE);
		}
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		if (isBuy()) {
			btn_ok.setText("确定买入");
		} else {
			btn_ok.setText("确定卖出");
		}
		// setHQ and reSet write to these two labels, so initMMView must run before any quote reply
		// arrives.
		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);
		init5HQ();
	}

	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				String[] priceSplit = null;
				// keep at most three decimal places
				if (etWTPriceText.indexOf(".") != -1) {
					priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							edt_price.setText(priceSplit[0] + "." + priceSplit[1].substring(0, 3));
						} else {
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
						}	
					} else {
						edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
					}
				} else {
					edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// 不允许输入负号
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			// Besides the unsigned-decimal filtering of DigitsKeyListener, each key release
			// records the last trading action time.
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus is lost, a six-digit numeric code and a non-empty price are required
				// before anything happens. For example, a buy with previousPrice "10.50" and new
				// text "10.60" starts a query. isModified is set even on the sell side, which
				// stops set5HQData from overwriting the user's price. Gaining focus records the
				// starting price.
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateLastTradeTime();
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6) {
							if (!StringUtils.isEmpty(edt_price
									.getText().toString().trim())) {
								Logger
										.getLogger()
										.d("Trade",
												String
														.format(
																"更改价格，焦点改变，原值：%s,新值:%s",
																previousPrice,
																edt_price
																		.getText()
																		.toString()
																		.trim()));
								if (isBuy()
										&& !previousPrice
												.equals(edt_price
														.getText()
														.toString()
														.trim())) {
									reqMMSL(true, false);
									previousPrice = edt_price
											.getText().toString();
								}
								isModified = true;
							}
						}
					}
				} else {
					previousPrice = edt_price.getText().toString().trim();
				}
			}
		});
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, android.view.MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		tv_price_unit = (TextView)findViewById(R.id.tv_price_unit);
	}

	private void initWTTypesView() {
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		// In this branch readWtTypes is not called, so wtTypes keeps its earlier value, which is
		// null on a fresh screen. isSJWT and reqMMSL2 both check for null.
		if (isSanbanTrade()) {// 三板交易不显示委托类型
			ll_trade_type = (LinearLayout) findViewById(R.id.ll_trade_type);
			ll_trade_type.setVisibility(View.GONE);
		} else {

			// Row 0 of wtTypes holds the names shown in the spinner. Row 1 holds the type codes
			// sent with requests, matched by spinner position.
			readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, wtTypes[0]);
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						public void onItemSelected(AdapterView<?> parent,
                                                   View view, int snr_trade_oldposition, long id) {
							Configs.updateLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);
							if (edt_price != null) {
								// Position 0 is the only entry that keeps the price box editable
								// and the unit visible. Any other position clears and disables the
								// price and hides the unit.
								if (snr_trade_oldposition == 0) {
									edt_price.setHint(Res
											.getString(R.string.hint_wt_price));
									edt_price.setEnabled(true);
									// 买入卖出有效
									extension.setPriceBtnEnabled(true);
								} else {
									edt_price.setText("");
									edt_price
											.setHint(Res
													.getString(R.string.hint_sjwt_price));
									edt_price.setEnabled(false);
									// 买入卖出无效
									extension.setPriceBtnEnabled(false);
								}
							}
							if (tv_price_unit!= null) {
								if (snr_trade_oldposition == 0) {
									tv_price_unit.setVisibility(View.VISIBLE);							
								} else {
									tv_price_unit.setVisibility(View.INVISIBLE);
								}
							}
							// 重新刷新最大买入数量
							if (GFZR_TradeActivity.this.snr_trade_oldposition != snr_trade_oldposition
									&& !StringUtils.isEmpty(stockCode)
									&& !isFirstKmmsl) {
								reqMMSL(true, false);
							}
							isFirstKmmsl = false;
							GFZR_TradeActivity.this.snr_trade_oldposition = snr_trade_oldposition;
						}

						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			snr_trade_type.setEnabled(true);
		}
	}

	/**
	 * Slots 0-4 hold the buy rows and 5-9 the sell rows, the same order as hqPrices. All ten rows
	 * share bsFiveListener, which tells them apart by view id.
	 */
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
	 * The two limit-price arguments are accepted but not read. The risk text is kept in fxtsMsg
	 * only for mm 0 and is cleared in every other case.
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] h5prices, String[] h5amounts, int[] colorIndex,
			String zuoshouPrice, String danwei, String fxts) {
		for (int i = 0; i < h5amounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, h5prices[i], i, colorIndex[i], i, h5amounts[i]));
		}
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			fxtsMsg = fxts;
		} else {
			fxtsMsg = null;
		}
		// This local palette, not the hqColors field, colours the prices. A colour index of 2
		// gives red, 0 gives green and 1 gives black.
		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };
		// The arrays passed in are stored by reference, so later row taps read exactly what is
		// displayed. reSet passes these same arrays back in.
		hqColorIndexs = colorIndex;
		hqPrices = h5prices;
		hqAmounts = h5amounts;
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}
		// Each of the ten price and amount pairs shows "---" when empty. BSFiveSpeedListener
		// treats "---" as no price.
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(h5prices[0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(h5prices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1 = (TextView) findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[0])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[0]);
		}
		hqPrice[1].setSelected(true);
		if (StringUtils.isEmpty(h5prices[1])) {
			hqPrice[1].setText("---");
		} else {
			hqPrice[1].setText(h5prices[1]);
		}
		hqPrice[1].setTextColor(colors[colorIndex[1]]);
		tv1 = (TextView) findViewById(R.id.buy_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[1])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[1]);
		}
		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(h5prices[2])) {
			hqPrice[2].setText("---");
		} else {
			hqPrice[2].setText(h5prices[2]);
		}
		hqPrice[2].setTextColor(colors[colorIndex[2]]);
		tv1 = (TextView) findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[2])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[2]);
		}
		hqPrice[3].setSelected(true);
		if (hqPrice[3] != null) {
			if (StringUtils.isEmpty(h5prices[3])) {
				hqPrice[3].setText("---");
			} else {
				hqPrice[3].setText(h5prices[3]);
			}
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(h5amounts[3])) {
				tv1.setText("---");
			} else {
				tv1.setText(h5amounts[3]);
			}
		}
		hqPrice[4].setSelected(true);
		if (hqPrice[4] != null) {
			if (StringUtils.isEmpty(h5prices[4])) {
				hqPrice[4].setText("---");
			} else {
				hqPrice[4].setText(h5prices[4]);
			}
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(h5amounts[4])) {
				tv1.setText("---");
			} else {
				tv1.setText(h5amounts[4]);
			}
		}
		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(h5prices[5])) {
			hqPrice[5].setText("---");
		} else {
			hqPrice[5].setText(h5prices[5]);
		}
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[5])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[5]);
		}
		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(h5prices[6])) {
			hqPrice[6].setText("---");
		} else {
			hqPrice[6].setText(h5prices[6]);
		}
		hqPrice[6].setTextColor(colors[colorIndex[6]]);
		tv1 = (TextView) findViewById(R.id.sale_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[6])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[6]);
		}
		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(h5prices[7])) {
			hqPrice[7].setText("---");
		} else {
			hqPrice[7].setText(h5prices[7]);
		}
		hqPrice[7].setTextColor(colors[colorIndex[7]]);
		tv1 = (TextView) findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(h5amounts[7])) {
			tv1.setText("---");
		} else {
			tv1.setText(h5amounts[7]);
		}
		hqPrice[8].setSelected(true);
		if (hqPrice[8] != null) {
			if (StringUtils.isEmpty(h5prices[8])) {
				hqPrice[8].setText("---");
			} else {
				hqPrice[8].setText(h5prices[8]);
			}
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(h5amounts[8])) {
				tv1.setText("---");
			} else {
				tv1.setText(h5amounts[8]);
			}
		}
		hqPrice[9].setSelected(true);
		if (hqPrice[9] != null) {
			if (StringUtils.isEmpty(h5prices[9])) {
				hqPrice[9].setText("---");
			} else {
				hqPrice[9].setText(h5prices[9]);
			}
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(h5amounts[9])) {
				tv1.setText("---");
			} else {
				tv1.setText(h5amounts[9]);
			}
		}
		// The price is filled automatically only for a non-market order that the user has not
		// edited and that is not being typed in, and only for mm 6 or 7. A buy takes the first
		// sell price, then the first buy price, then the previous close, then "0". For example, a
		// sell price of "---" with a buy price of "3.20" gives 3.20.
		if (!isSJWT() && edt_price != null) {
			String price = edt_price.getText().toString().trim();
			float fprice = NumberUtils.toFloat(edt_price.getText().toString()
					.trim(), 0.0f);

			if (!isModified
					&& !edt_price.isFocused()) {
				if (mm == 6 || mm == 7) {
					if (isBuy()) {
						edt_price.setText(getWTPrice(h5prices[5], h5prices[0],
								zuoshouPrice, "0"));
					} else {
						edt_price.setText(getWTPrice(h5prices[0], h5prices[5],
								zuoshouPrice, "0"));
					}
				}
				// Saving the shown price here keeps a later focus change or row tap from treating
				// the automatic fill as a user edit.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	private String getWTFS(int WTLB) {
		return "限价委托";
	}

	/**
	 * The quantity label shows kmsl on the buy side and gfkys on the sell side. The funds label
	 * always shows kyje. Any empty value is shown as "0".
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
				gfkys, kyje));
		if (isBuy()) {
			if (StringUtils.isEmpty(kmsl)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(kmsl);
			}
		} else {
			if (StringUtils.isEmpty(gfkys)) {
				tv_kmsl.setText("0");
			} else {
				tv_kmsl.setText(gfkys);
			}
		}
		resendDispatcher.updateKmslTxt(false);
		if (StringUtils.isEmpty(kyje)) {
			tv_kyje.setText("0");
		} else {
			tv_kyje.setText(kyje);
		}
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * Stops the refresh loop and clears the form before the base class logs out, so no timer fires
	 * against a cleared session.
	 */
	@Override
	protected void logout() {
		postFlag.removeCallbacks();
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);

		hideKeybroad(edt_price);
	}

	/**
	 * A null current code is treated as "". reSet runs only when the code actually changes,
	 * because it clears stockCode and the bundle keys before the new values are assigned. The
	 * empty StockHolder makes onResume choose the account by exchange code, and isFirstKmmsl keeps
	 * the next trade-type callback from sending a query.
	 */
	@Override
	public void setStockCode(short marketId, String stockCode,
			String stockName, short stockType) {
		if (this.stockCode == null)
			this.stockCode = "";
		if (!this.stockCode.equals(stockCode))

			reSet();
		this.stockCode = stockCode;
		this.marketId = marketId;
		this.stockName = stockName;
		this.stockType = stockType;
		setStockExchangeCode(getExchangerCode(stockCode) + "");
		StockHolder = "";
		isFirstKmmsl = true;
	}

	/**
	 * No query is sent while the risk-agreement dialog is showing, and this includes timer
	 * refreshes. isSuccess is cleared so the next mode-0 reply is handled. isAutoRefresh stays
	 * false until a reply arrives, so runWDHQ skips its ticks while a request is in flight.
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		if (isShowingFXQS)
			return;
		isSuccess = false;
		isAutoRefresh = false;
		isFirstKmmsl = isFirstReq;
		reqMMSL2(flag, isFirstReq);
	}

	/**
	 * Sends the older quantity query with the current price, the selected holder code and no
	 * exchange code, and routes the reply to listener mode 0.
	 */
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {
		String wtjg = edt_price.getText().toString().trim();
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;
		if (flag) {
			showNetReqDialog(this);
		}
		String gddm = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
		}
		JYReq
				.reqKMGS(getBuyOrSellMark(mm), "", gddm, TradeUserMgr
						.getTradeAccount(1), // 交易账号
						TradeUserMgr.getTradePwd(1), stockCode, wtjg, TradeUserMgr
								.getDeptCode(), TradeUserMgr.getCusomerNo(),
						5, new TradeNetListener(this, 0));
	}

	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		String wtjg = "";
		// The price is sent as empty for a market-type order and when the box holds exactly "0".
		if (isSJWT()) {
			wtjg = "";
		} else {
			wtjg = edt_price.getText().toString().trim();
			if (wtjg.equals("0")) {
				wtjg = "";
			}
		}
		previousPrice = wtjg;
		if (flag) {
			showNetReqDialog(this);
		}
		String wtlx = null;
		if (wtTypes != null) {
			// The type code comes from wtTypes row 1 at the spinner's current position. It is read
			// before the first-request rebuild further down.
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// A first request sends empty holder and exchange codes. Later requests send the codes
			// of the account selected in the spinner.
			if (!isFirstReq) {
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype
						.getSelectedItemPosition()];
			}
		}
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
		}
		// 是否是首次请求
		Logger.getLogger().d("Trade1", "是否第一次请求   " + isFirstReq);
		Logger.getLogger().d(
				"Trade",
				String.format("买卖类别,%s,取可买卖股数,%s,isAutoRefresh=%s",
						getBuyOrSellMark(mm), stockCode, isAutoRefresh));
		JYReq
				.reqKMGS2(getBuyOrSellMark(mm), // 买卖方向
						jysdm, // 交易所代码
						gddm,
						TradeUserMgr.getTradeAccount(1), 
						TradeUserMgr.getTradePwd(1),
						stockCode, // 证券代码
						wtjg, // 委托价格
						TradeUserMgr.getDeptCode(), // 部门代码
						TradeUserMgr.getCusomerNo(), // 客户号
						wtlx, // 委托类型
						isSJWT() ? "1" : "0", "1", null,
						isLWXJ() ? "0" : null,
						7, new TradeNetListener(this, 0));
	}

	/**
	 * The request type is chosen with the same isSJWT test that TradeNetListener mode 1 uses to
	 * cast the reply, so both agree as long as the trade type is unchanged.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", this);
		if (isSJWT()) {
			JYReq.reqSJWTQR(sjwtqrProtocol,
					new TradeNetListener(GFZR_TradeActivity.this, 1));
		} else {
			JYReq.reqWTQR(wtqrProtocol,
					new TradeNetListener(GFZR_TradeActivity.this, 1));
		}
	}

	/**
	 * Sends the agreement signing for the selected account's exchange and holder codes. The reply
	 * goes to listener mode 2, which clears isShowingFXQS.
	 */
	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		String jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype
				.getSelectedItemPosition()];
		String gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
				.getSelectedItemPosition()];
		JJReq.fund_xjbxycx(jysdm, gddm, TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "", "A", TradeAccounts.getNickInfo(), xylx,
				new TradeNetListener(this, 2),
				"ts_xyqs", 2);
	}

	/**
	 * A holder code takes priority over an exchange code. The method returns true only when it
	 * moved the spinner. Example: if index 0 already holds the target holder code, nothing moves
	 * and the result is false, so onResume goes on to setStockExchangeCode.
	 */
	private boolean changeStockHolderCodes(String jysdm, String StockHolderCode) {
		boolean bresult = false;
		int i = snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(StockHolderCode)) {
			String[] str = TradeUserMgr.getStockHolderCodeList();
			if (!StockHolderCode.equals(str[i])) {
				for (int j = 0, llen = str.length; j < llen; j++) {
					if (StockHolderCode.equals(str[j])) {
						snr_accounttype.setSelection(j);
						bresult = true;
						break;
					}
				}
			}

		} else {
			if (!StringUtils.isEmpty(jysdm)){
				String[] str = TradeUserMgr.getStockExchangeCode();
				if (!jysdm.equals(str[i])) {
					for (int j = 0, llen = str.length; j < llen; j++) {
						if (jysdm.equals(str[j])) {
							snr_accounttype.setSelection(j);
							bresult = true;
							break;
						}
					}
				}
			}

		}
		return bresult;

	}

	/**
	 * The parameter holds an exchange code despite its name. If no account matches, i stays 0 and
	 * the first account is chosen. ChangeStock is false only when this method moves the spinner,
	 * so the account listener skips the query that move would trigger.
	 */
	private void setStockExchangeCode(String stockCode) {
		int i = 0;
		int oldcode = snr_accounttype.getSelectedItemPosition();
		String[] str = TradeUserMgr.getStockExchangeCode();
		if (str == null || str.length == 0) {
			return;
		}
		if (!stockCode.equals(str[oldcode])) {
			for (int j = 0; j < str.length; j++) {
				if (stockCode.equals(str[j])) {
					i = j;
					break;
				}
			}
		} else {
			i = oldcode;
		}
		int old_j = snr_accounttype.getSelectedItemPosition();
		if (old_j != i) {
			ChangeStock = false;
			snr_accounttype.setSelection(i);
			snr_accounttype.invalidate();
		} else {
			ChangeStock = true;
		}
	}

	/**
	 * Clears the bundle keys so the next onResume does not reload the old stock. It sets all
	 * colour indexes to 1 (black) and pushes the empty arrays through set5HQData, which shows
	 * "---" in every row.
	 */
	@Override
	public void reSet() {
		isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE","");
		ViewParams.bundle.putString("HQ_STOCKNAME","");
		ViewParams.bundle.putString("stock_holder","");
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
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);
		// flag is set only for mm 2-5, 12 and 13, the only modes that look up the counterparty
		// fields, so they are non-null here.
		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			edt_dfgddm.setText("");
			ViewParams.bundle.putString("JY_XWH","");
			ViewParams.bundle.putString("JY_YDBH","");
			ViewParams.bundle.putString("JY_SBJG","");
		}
		cleanBackGround();
		System.gc();
	}

	/**
	 * Fills the screen from a single-result reply object: quantities, unit, account, quote rows
	 * and, for mm 0, the agreement dialog when agreement text is present.
	 */
	public void onHandleKMSL_XJ(AProtocol ptl) {
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE());
		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		setStockExchangeCode(kmgs.getStockExchangeCode() + "");
		set5HQData(kmgs.getZangtingPrice(), kmgs.getDietingPrice(),
				kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());
		hideNetReqDialog();
		if (mm == 0 && !isShowingFXQS
				&& !StringUtils.isEmpty(kmgs.getXYNR())) {
			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
	}

	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		// Setting ChangeStock to true again lets manual account changes send queries after this
		// reply.
		ChangeStock = true;
		// A count of 0 only closes the progress dialog. A count above 1 asks the user to choose a
		// market. A count of exactly 1 fills the screen from entry 0.
		if (kmgs.resp_wNum != 0) {
			Logger.getLogger().d("Trade1",
					"服务器返回数据   " + (int) kmgs.resp_wNum);
			if (kmgs.resp_wNum > 1) {
				Logger.getLogger().d("Trade1", "弹出对话框前");
				showMultyStockDialog(kmgs);
				Logger.getLogger().d("Trade1", "弹出对话框后");
			} else {
				stockName = kmgs.getStockName(0);
				stockCode = kmgs.getStockCode(0);
				SpannableString sp = new SpannableString("" + stockCode
						+ "\t" + stockName);
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(sp);
				setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
				stockType = kmgs.getWTType(0);
				units = kmgs.getWTDW(0);
				set5HQData(kmgs.getZangtingPrice(0) + "", kmgs
						.getDietingPrice(0)
						+ "", kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0), kmgs
						.get5HQColors(0), kmgs.getZuoshouPrice(0), kmgs
						.getWTDW(0), kmgs.getFXTSSM(0));
				// This runs after the quote rows are set. If the reply's exchange code needs a
				// different account, the spinner moves with ChangeStock false, so no extra query
				// is sent.
				setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
				// The agreement dialog is shown only for mm 0, only when no such dialog is already
				// open and only when the reply carries agreement text.
				if (mm == 0 && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(0))) {
					showTSXYQSDialog(kmgs.getXYNR(0), kmgs.getTSLX(0));
				}
			}
			System.gc();
		}
	}

	/**
	 * 是否是买入类型业务
	 */
	private boolean isBuy() {
		// True exactly for the even modes 0 to 14, because each listed value is itself even. For
		// example, mm 12 counts as a buy and 13 counts as a sell.
		return mm%2 == 0 || mm == 0
				|| mm == 10
				|| mm == 12
				|| mm == 14;
	}

	/**
	 * Modes 10 to 15 hide the trade-type row, skip building the market-order protocol and take
	 * their confirm title from getWttypeName.
	 */
	private boolean isSanbanTrade() {
		return mm == 10 || mm == 11 || mm == 12
				|| mm == 13 || mm == 14 || mm == 15;
	}

	/**
	 * Gives the confirm-dialog caption for mm 0, 1 and 10-15. Any other mode gets the empty
	 * string.
	 */
	private String getWttypeName() {
		if (mm == 0)
			return "买入委托";
		else if (1 == mm)
			return "卖出委托";

		if (mm == 10)
			return "意向买入";
		else if (mm == 11)
			return "意向卖出";

		else if (mm == 12)
			return "成交买入";
		else if (mm == 13)
			return "成交卖出";

		else if (mm == 14)
			return "定价买入";
		else if (mm == 15)
			return "定价卖出";
		else
			return "";
	}

	/**
	 * Wraps the stored risk text in newlines only for mm 0. Otherwise it returns the empty string.
	 */
	private String getFXTSMsg() {
		String fxInfo = "";
		if (mm == 0 && !StringUtils.isEmpty(fxtsMsg)) {
			fxInfo = String.format("\n%s\n", fxtsMsg);
		}
		return fxInfo;
	}

	private boolean isSJWT() {
		boolean bresult = false;
		// 判断是否支持市价交易
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			// A market-type order is marked by a non-empty code in wtTypes row 1 at the selected
			// position, so the list entry with an empty code is the limit-type entry.
			int index = snr_trade_type.getSelectedItemPosition();
			if (wtTypes != null && !StringUtils.isEmpty(wtTypes[1][index])) {
				bresult = true;
			}
		}
		return bresult;
	}

	/**
	 * Modes 6 and 7 send the extra "0" flag in reqMMSL2 and are the only modes whose price
	 * set5HQData fills automatically.
	 */
	private boolean isLWXJ() {
		return mm == 6 || mm == 7;
	}

	/**
	 * Goes through the first price, then the second, then the previous close, skipping any value
	 * that is empty or "---", and ends at the default. Example: ("---", "", "9.80", "0") gives
	 * "9.80".
	 */
	private String getWTPrice(String wtgj, String maichu, String zuoshou,
			String defaut) {
		if (StringUtils.isEmpty(wtgj) || wtgj.equals("---")) {
			if (!StringUtils.isEmpty(maichu) && !maichu.equals("---"))
				wtgj = maichu;
			else if (!StringUtils.isEmpty(zuoshou) && !zuoshou.equals("---"))
				wtgj = zuoshou;
			else
				wtgj = defaut;
		}
		return wtgj;
	}

	/**
	 * Setting isShowingFXQS blocks reqMMSL until the flag is cleared by a mode-2 success or by
	 * reSet. Confirming sends the signature. Cancelling stops the refresh loop and clears the
	 * form.
	 */
	private void showTSXYQSDialog(String xynr, final String tslx) {
		isShowingFXQS = true;
		showDialog("风险揭示书", xynr, "确定", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(tslx);
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						postFlag.removeCallbacks();
						reSet();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Stops the timer before clearing the views and releasing the protocols. The extension and
		// dispatcher are released last and set to null.
		postFlag.removeCallbacks();
		reSet();
		if (wtqrProtocol != null) {
			wtqrProtocol.destroy();
			wtqrProtocol = null;
		}
		if (sjwtqrProtocol != null) {
			sjwtqrProtocol.destroy();
			sjwtqrProtocol = null;
		}
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}

	/**
	 * ui处理类
	 */
	private class TradeNetListener extends UINetReceiveListener {

		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			Logger.getLogger().d("Trade",
					"取可买卖股数成功 modeID是多少" + modeID);
			if (modeID == 0) {
				// Once an order has been confirmed, isSuccess causes late quantity replies to be
				// dropped. Otherwise timer refresh is turned back on and the reply is applied.
				if (isSuccess) {
					Logger.getLogger().d("TradeNetListener",
							"委托下单成功，不刷新界面");
				} else {
					Logger.getLogger().d("Trade",
							"取可买卖股数成功，设置isAutoRefresh=true");
					isAutoRefresh = true;
					onHandleKMSL2(protocol);
				}
			} else if (modeID == 1) {
				if (isSJWT()) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) protocol;
					hideNetReqDialog();

					DialogMgr.showDialog(GFZR_TradeActivity.this, "温馨提示", wtqr
							.getRespMsg(), "确定", null,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Pressing OK stops the timer, clears the form and sets
									// isSuccess, so quantity replies still in flight are ignored
									// until the next reqMMSL.
									postFlag.removeCallbacks();
									reSet();
									isAutoRefresh = false;
									isSuccess = true;
								}
							}, null);
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) protocol;
					hideNetReqDialog();

					DialogMgr.showDialog(GFZR_TradeActivity.this, "温馨提示", wtqr
							.getRespMsg(), "确定", null,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									postFlag.removeCallbacks();
									reSet();
									isAutoRefresh = false;
									isSuccess = true;
								}
							}, null);
				}

				// The trade type returns to its first entry as soon as the submission reply
				// arrives, before the user closes the message.
				snr_trade_type.setSelection(0, true);
			} else if (modeID == 2) {
				hideNetReqDialog();
				DialogMgr.showDialog(GFZR_TradeActivity.this, "温馨提示",
						((JJXJBXYCXProtocol) protocol).getRespMsg(), "确定",
						null, null, null);
				isShowingFXQS = false;
			}

		}

		/**
		 * For a failed query, isAutoRefresh stays false, so the timer stops sending until some
		 * other action calls reqMMSL. A failed submission turns refresh back on. A failed signing
		 * clears the form at once, which also clears isShowingFXQS.
		 */
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			Logger.getLogger().d("Trade",
					"取可买卖股数失败，设置isAutoRefresh=false");
			DialogMgr.showDialog(activity, "温馨提示", netMsg.getServerMsg(), "确定",
					null, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							wtqrProtocol = null;
							reSet();
						}
					}, null);
			if (modeID == 1) {
				isAutoRefresh = true;
			} else if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// For the remaining failure kinds, the base class reports the error. Only a failed
			// signing clears the form, so isShowingFXQS does not stay set.
			hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
			if (modeID == 2) {
				reSet();
			}
		}

	}

	/**
	 * The reset button clears everything. The confirm button checks its inputs in this order:
	 * stock code, price (skipped for market orders), amount, then the counterparty fields required
	 * by the mode.
	 */
	@Override
	public void onClick(final View v) {
		String gddm = "";
		String jysdm = "";
		String ydbh = "";
		String dfxw = "";
		String dfgddm = "";
		Configs.updateLastTradeTime();
		int id = v.getId();

		if ((id == btn_reset.getId())) {
			postFlag.removeCallbacks();
			reSet();
			return;
		}

		if ((id == btn_ok.getId())) {
			String dialog_title = "";
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(GFZR_TradeActivity.this, Res
						.getString(R.string.err_stock_blank));
				return;
			}
			if (!isSJWT()
					&& StringUtils.isEmpty(edt_price.getText().toString()
							.trim())) {
				SysInfo.showMessage(GFZR_TradeActivity.this, Res
						.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				return;
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo
						.showMessage(
								GFZR_TradeActivity.this,
								Res
										.getString(isBuy() ? R.string.err_buyamount_blank
												: R.string.err_saleamount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}
			// The counterparty fields are read only when flag is set. Otherwise they stay empty
			// strings, which is what the later checks and the protocol receive.
			if (flag) {
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
				dfgddm = edt_dfgddm.getText().toString().trim();
			}
			// Modes 12 and 13 require the opposite holder, seat and agreement number. Modes 2-5
			// require the seat and agreement number, and 4 and 5 also require the opposite holder.
			if (isSanbanTrade()) {
				if (mm == 12 || mm == 13) {
					if (StringUtils.isEmpty(dfgddm)) {
						SysInfo
								.showMessage(
										GFZR_TradeActivity.this,
										Res
												.getString(R.string.hint_wt_dfgddm));
						edt_dfgddm.setFocusable(true);
						edt_dfgddm.invalidate();
						return;
					}
					if (StringUtils.isEmpty(dfxw)) {
						SysInfo.showMessage(GFZR_TradeActivity.this, Res
								.getString(R.string.hint_wt_dfxw));
						edt_dfxw.setFocusable(true);
						edt_dfxw.invalidate();
						return;
					}
					if (StringUtils.isEmpty(ydbh)) {
						SysInfo.showMessage(GFZR_TradeActivity.this, Res
								.getString(R.string.hint_wt_ydbh));
						edt_ydbh.setFocusable(true);
						edt_ydbh.invalidate();
						return;
					}
				}
			}
			if (mm == 2 || mm == 3 || mm == 4 || mm == 5) {
				if (mm == 4 || mm == 5) {
					if (StringUtils.isEmpty(dfgddm)) {
						SysInfo.showMessage(GFZR_TradeActivity.this, Res
								.getString(R.string.hint_wt_dfgddm));
						edt_dfgddm.setFocusable(true);
						edt_dfgddm.invalidate();
						return;
					}
				}
				if (StringUtils.isEmpty(dfxw)) {
					SysInfo.showMessage(GFZR_TradeActivity.this, Res
							.getString(R.string.hint_wt_dfxw));
					edt_dfxw.setFocusable(true);
					edt_dfxw.invalidate();
					return;
				}
				if (StringUtils.isEmpty(ydbh)) {
					SysInfo.showMessage(GFZR_TradeActivity.this, Res
							.getString(R.string.hint_wt_ydbh));
					edt_ydbh.setFocusable(true);
					edt_ydbh.invalidate();
					return;
				}
			}
			// The account index picks matching entries from the holder-code and exchange-code
			// lists, so both lists must be present and aligned with the spinner.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (isBuy()) {
			} else {
			}
			// Only mm 4 and 5 pass the opposite holder code as an extra argument to jy_wtqr. All
			// other modes use the shorter argument list.
			if (mm != 4 && mm != 5) {
				wtqrProtocol = JYServices
						.jy_wtqr(jysdm, gddm, TradeUserMgr
								.getTradePwd(1),
								getBuyOrSellMark(mm), stockCode,
								_amount, edt_price.getText()
										.toString().trim(),
								SysConfigs
										.getDeviceAddress(),
								SysConfigs
										.getDeviceAddress(),

								TradeUserMgr.getDeptCode(),
								TradeUserMgr.getCusomerNo(),
								dfxw, ydbh, "1", "jy_wtqr",
								6);

			} else {
				wtqrProtocol = JYServices
						.jy_wtqr(jysdm, gddm, TradeUserMgr
								.getTradePwd(1),
								getBuyOrSellMark(mm), stockCode,
								_amount, edt_price.getText()
										.toString().trim(),
								SysConfigs
										.getDeviceAddress(),
								SysConfigs.getDeviceAddress(),

								TradeUserMgr.getDeptCode(),
								TradeUserMgr.getCusomerNo(),
								dfgddm, dfxw, ydbh, "1",
								"jy_wtqr", 6);
			}

			// The market-order protocol is built alongside the limit one, except in modes 10-15.
			// reqWTQR later sends one of the two, chosen by isSJWT.
			if (!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm,
						TradeUserMgr.getTradePwd(1),
						getBuyOrSellMark(mm), stockCode, null,
						_amount, wtTypes[1][snr_trade_type
								.getSelectedItemPosition()], SysConfigs
								.getDeviceAddress(),
						SysConfigs.getDeviceAddress(),
						TradeUserMgr.getDeptCode(), TradeUserMgr
								.getCusomerNo(), TradeUserMgr
								.getTradeAccount(1), "jy_sj_wtqr",
						6);
			}

			// Every caption lists holder, code, name, price and amount followed by units. Modes
			// 2-5 also show the seat and agreement number, and 4 and 5 add the opposite holder.
			String confirmMsg = "";
			if (mm == 0) {
				dialog_title = "定价买入确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 1) {
				dialog_title = "定价卖出确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 2) {
				dialog_title = "成交确认买入确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								dfxw = edt_dfxw.getText().toString().trim(),
								edt_ydbh.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 3) {
				dialog_title = "成交确认卖出确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								dfxw = edt_dfxw.getText().toString().trim(),
								edt_ydbh.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);

			} else if (mm == 4) {
				dialog_title = "互报确认买入确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方股东：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_dfgddm.getText().toString().trim(),
								dfxw = edt_dfxw.getText().toString().trim(),
								edt_ydbh.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 5) {
				dialog_title = "互报确认卖出确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n对方股东：%s\n对方席位：%s\n约定编号：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_dfgddm.getText().toString().trim(),
								dfxw = edt_dfxw.getText().toString().trim(),
								edt_ydbh.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 6) {
				dialog_title = "限价买入确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (mm == 7) {
				dialog_title = "限价卖出确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			}else if (mm == 8) {
				dialog_title = "做市转让买入确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			}else if (mm == 9) {
				dialog_title = "做市转让卖出确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			} else if (isSanbanTrade()) {
				dialog_title = getWttypeName() + "确认";
				confirmMsg = String
						.format(
								"股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？",
								gddm, stockCode, stockName, edt_price
										.getText().toString().trim(),
								edt_amount.getText().toString().trim()
										+ units);
			}

			// reqWTQR has already handed wtqrProtocol to JYReq when the field is cleared. Clearing
			// the amount keeps the same order from being sent again by accident.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					btn_ok.setEnabled(true);
				}
			};

			showDialog(dialog_title, confirmMsg, "确定", "取消",
					submitClickstener, cancelClickstener);
		}
	}


	/**
	 * When market orders are off, the default lists are used. Otherwise the selected account's
	 * exchange code picks the lists: "0" or "2" selects the wt_shenzhen pair, "1" or "3" the
	 * wt_shanghai pair, and any other code the default pair.
	 */
	public void readWtTypes() {
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] {
					Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String exchangeCode = TradeUserMgr.getStockExchangeCode()[gdIndex];
			if (exchangeCode.equals("0")
					|| exchangeCode.equals("2")) {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			} else if (exchangeCode.equals("1")
					|| exchangeCode.equals("3")) {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			} else {
				wtTypes = new String[][] {
						Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		}
	}

	/**
	 * Lists the reply's stock names. The choice is applied in the dismiss listener, so any
	 * dismissal, OK or back, uses the spinner's current position.
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock,
				null);
		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format(
						"您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券",
						stockCode));
		final Spinner spinner_stock = (Spinner) inputview
				.findViewById(R.id.spinner_stockname);

		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int i, long id) {
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
				.setView(inputview)
				.setTitle("请选择证券名称")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		AlertDialog dlg = builder.create();

		dlg.setOnDismissListener(new OnDismissListener() {

			// 选中的证券确认后，刷新界面数据
			@Override
			public void onDismiss(DialogInterface dialog) {
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				SpannableString sp = new SpannableString("" + stockCode
						+ "\t" + stockName);
				sp.setSpan(new ForegroundColorSpan(Color.RED), 0,
						stockCode.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(sp);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				set5HQData(kmgs.getZangtingPrice(i) + "", kmgs
						.getDietingPrice(i)
						+ "", kmgs.get5HQPrice(i), kmgs.get5HQAmounts(i),
						kmgs.get5HQColors(i), kmgs.getZuoshouPrice(i), kmgs
								.getWTDW(i), kmgs.getFXTSSM(i));
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
				if (mm == 0 && !isShowingFXQS
						&& !StringUtils.isEmpty(kmgs.getXYNR(i))) {
					showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
				}

			}
		});
		dlg.show();
	}

	/**
	 * 根据证券代码获得交易所代码
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		if (!NumberUtils.isDigits(stkCode)) {
			return exchangerCode;
		}
		int code = Integer.parseInt(stkCode);
		if ((code >= 1 && code <= 9999)
				|| (code >= 70000 && code <= 129999)
				|| (code >= 131800 && code <= 131999)
				|| (code >= 150000 && code <= 189999)
				|| (code >= 300000 && code <= 309999)
				|| (code >= 360000 && code <= 389999)
				|| (code >= 30000 && code <= 32999)
				|| (code >= 38000 && code <= 39999))
		{
			exchangerCode = "0";
		} else if ((code >= 200000 && code <= 200999)
				|| (code >= 205000 && code <= 209999) 
				|| (code >= 270000 && code <= 289999) 
				|| (code >= 360000 && code <= 369999))
		{
			exchangerCode = "2";
		} else if ((code >= 900000 && code <= 900999) 
				|| (code >= 938000 && code <= 938999) 
				|| (code == 939988)) {
			exchangerCode = "3";
		} else if (code >= 400000 && code <= 499999) {
			// 三板市场
			exchangerCode = "4";
		} else {
			exchangerCode = "1";
		}
		return exchangerCode;
	}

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
			Configs.updateLastTradeTime();
		}

	}

	private TextView tv_price_unit;
	private LinearLayout ll_trade_type;
	private LinearLayout ll_cjmm;
	private LinearLayout ll_dfgddm;
	private short marketId;
	/**
	 * True right after a new stock or a first request. It stops the trade-type spinner callback
	 * from sending a second query.
	 */
	private boolean isFirstKmmsl = false;
	/**
	 * False only while setStockExchangeCode is moving the account spinner itself. It keeps the
	 * account listener from sending a query for that move.
	 */
	private boolean ChangeStock = true;
	/**
	 * Set when an order reply is acknowledged and cleared by reqMMSL. While it is set, mode-0
	 * replies are ignored.
	 */
	private boolean isSuccess = false;
	/**
	 * Set in onInitTitle for the counterparty modes. reSet and onClick use it to decide whether
	 * the counterparty fields exist and should be read.
	 */
	private boolean flag;
	/**
	 * Marks the price as edited by the user, which stops set5HQData from overwriting it. onResume
	 * clears it.
	 */
	private boolean isModified = false;
	private NetListener listener;

	/**
	 * The runnable posts its next run before checking isAutoRefresh, so the loop keeps running on
	 * skipped ticks until its callbacks are removed. The interval comes from the configured quote
	 * refresh time.
	 */
	private Runnable runWDHQ = new Runnable() {

		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance()
					.getHqRefreshTimes(true));
			if (!isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新取消，isAutoRefresh=false");
				return;
			}
			Logger.getLogger().d("Trade", "开始自动刷新");
			reqMMSL(false, false);
		}
	};

	/**
	 * Price views in the same order as hqPrices and layouts, filled by init5HQ.
	 */
	TextView[] hqPrice = new TextView[10];

	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;

	private String[] datas_title = { "限价委托", "市价委托" };

	private EditText edt_dfgddm;
	private int mm;
	private String stockCode = "";

	/**
	 * Built in onClick and sent by reqWTQR. It is released in onDestroy and cleared after
	 * submission or when the server reports an error.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	GFZR_TradeActivity<NetListener>.BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	LinearLayout[] layouts = new LinearLayout[10];

	private EditText edt_dfxw;
	private EditText edt_ydbh;
	private EditText edt_price;
	private EditText edt_amount;
	private EditTextListener amountListener = new EditTextListener();
	private EditText edt_stockCode;
	private TextView tv_kmsl;
	private TextView tv_kyje;
	/**
	 * Two aligned rows, display names and request codes, built by readWtTypes.
	 */
	private String[][] wtTypes;
	/**
	 * The order unit from the last quantity reply. It is appended to the amount in the confirm
	 * text.
	 */
	private String units = "";

	private String stockName;
	private short stockType;
	private String StockHolder;
	private JY_tradeActivityExtension extension;
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {

		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode)
					&& NumberUtils.isNumber(stockCode)) {
				if (!StringUtils.isEmpty(edt_price.getText().toString()
						.trim())) {
					if (!previousPrice.equals(edt_price.getText().toString()
							.trim())) {
						previousPrice = edt_price.getText().toString();
						isModified = true;
					}
				}
			}
		}
	};

	private String fxtsMsg;
	boolean isShowingFXQS;
	private int[] hqColors;

	/**
	 * Maps mm to the direction code sent with queries and orders. Modes 6 and 8 share a code, as
	 * do 7 and 9. Any mode outside 0-15 gives the empty string.
	 */
	protected String getBuyOrSellMark(int mm) {
		String result = "";
		if (mm == 0) {
			result = "1e";
		} else if (mm == 1) {
			result = "1f";
		} else if (mm == 2) {
			result = "1g";
		} else if (mm == 3) {
			result = "1h";
		} else if (mm == 4) {
			result = "1j";
		} else if (mm == 5) {
			result = "1k";
		} else if (mm == 6) {
			result = "1b";
		} else if (mm == 7) {
			result = "1s";
		} else if (mm == 8) {
			result = "1b";
		} else if (mm == 9) {
			result = "1s";
		} else if (mm == 10) {
			result = "HB"; //意向买入
		} else if (mm == 11) {
			result = "HS"; //意向卖出
		} else if (mm == 12) {
			result = "1B"; //成交买入
		} else if (mm == 13) {
			result = "1S"; //成交卖出
		} else if (mm == 14) {
			result = "OB"; //定价买入
		} else if (mm == 15) {
			result = "OS"; //定价卖出
		}
		return result;
	}

	/**
	 * Copies a tapped quote row's price into the price box and highlights that row yellow with the
	 * other nine white. Nothing happens for market-type orders or for rows that are empty or show
	 * "---".
	 */
	private class BSFiveSpeedListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			if (isSJWT()) {
				return;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				return;
			}
			// previousPrice is captured before setText, so each branch compares the tapped price
			// with the old one. Only buy-side changes send a quantity query.
			previousPrice = edt_price.getText().toString();
			if (view.getId() == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0])
						|| hqPrices[0].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_buy2) {
				if (StringUtils.isEmpty(hqPrices[1])
						|| hqPrices[1].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_buy3) {
				if (StringUtils.isEmpty(hqPrices[2])
						|| hqPrices[2].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_buy4) {
				if (StringUtils.isEmpty(hqPrices[3])
						|| hqPrices[3].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[3])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_buy5) {
				if (StringUtils.isEmpty(hqPrices[4])
						|| hqPrices[4].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale1) {
				if (StringUtils.isEmpty(hqPrices[5])
						|| hqPrices[5].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale2) {
				if (StringUtils.isEmpty(hqPrices[6])
						|| hqPrices[6].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale3) {
				if (StringUtils.isEmpty(hqPrices[7])
						|| hqPrices[7].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale4) {
				if (StringUtils.isEmpty(hqPrices[8])
						|| hqPrices[8].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
					}
				}
			} else if (view.getId() == R.id.layout_sale5) {
				if (StringUtils.isEmpty(hqPrices[9])
						|| hqPrices[9].equals("---")) {
					return;
				}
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
				if (isBuy()) {
					if (!previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}
			}
		}
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		// Leaving the screen points GO at the share-transfer home, except when isRZRQLogout is
		// set, which stores -1 instead.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.GFZR_HOME);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
		super.onPause();
	}

	/**
	 * Depends on init5HQ having filled all ten layouts. It removes the row highlight that
	 * BSFiveSpeedListener sets.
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
}
