/*
 * Drives a tender-offer order screen, where the operation spinner offers 要约收购 or 要约解除. onResume
 * takes the stock from ViewParams.bundle and selects a shareholder account. It then calls reqMMSL,
 * whose reply reaches onHandleKMSL2 through TradeNetListener mode 0; that fills the quantity and
 * fund labels and the ten-level quote rows, and may open a risk-disclosure dialog. During trade
 * time, runWDHQ re-posts itself and repeats the query whenever isAutoRefresh is true, and reqMMSL
 * does nothing while isShowingFXQS is set. The OK button validates the inputs, builds a
 * JYWTQRProtocol and asks for confirmation; reqWTQR sends it with listener mode 1, and agreement
 * signing uses mode 2. reSet clears the form, quotes and bundle keys, and runs on pause, on reset,
 * after submit and on several network errors.
 */
package com.fennovik.android.phone.jy.activity;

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
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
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
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYSJWTQRProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * The type parameter NetListener is used only as the type of the field listener. The activity
 * itself is the click handler for the stock-code field, the quantity label, and the reset and OK
 * buttons.
 */
public class JY_YaoYueBackToSale_Activity<NetListener> extends JYBaseActivity
		implements OnClickListener {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
	private boolean isBuyView = true; // 是否是买入界面
	private boolean canAutoRefresh = false;
	private LinearLayout ll_cjmm;
	private EditText edt_stockCode;
	private EditText edt_amount; // 要约股数
	/**
	 * A single shared watcher instance, so that onResume can remove it and then add it again. This
	 * keeps exactly one copy attached across repeated resumes.
	 */
	private EditTextListener amountListener = new EditTextListener();
	private EditText edt_price; // 委托价格
	private EditText edt_sgrdm;// 收购人代码
	private TextView tv_kmsl; // 可卖数量
	private TextView tv_kyje; // 可用金额
	private TextView tv_price_unit; // 成交价输入框用于显示计价单位
	private Button btn_reset;
	private Button btn_ok;

	/**
	 * Null or empty means no stock is loaded. reSet sets it to "", and onResume reloads it from
	 * the bundle only in that state.
	 */
	private String stockCode;
	private short marketId;
	private String stockName;
	private short stockType;
	/**
	 * Set to "Y" for operation spinner position 0 and to "E" otherwise. It is sent as the first
	 * argument of reqKMGS2 and goes into the order protocol.
	 */
	private String czlb; // 操作类型
	/**
	 * Selects the branches in isBuy (301), isSanbanTrade (10 to 15), and the risk-hint and
	 * agreement-dialog checks (0).
	 */
	private int mm;
	private String czlbName;
	/**
	 * Holds the bundle's "stock_holder" value. When it is non-empty, onResume first tries to
	 * select the account spinner by this holder code. setStockCode empties it.
	 */
	private String StockHolder;
	/**
	 * Written by set5HQData, cleared by reSet, and added to the confirmation text through
	 * getFXTSMsg.
	 */
	private String fxtsMsg;// 买入且返回时，为风险提示信息
	private LinearLayout linearlayout;// 操作类型视图
	private NetListener listener;
	
	private String[] operate_type = new String[]{"要约收购", "要约解除"};
    private Spinner snr_operate_type;// 操作类型视图
    private Spinner snr_trade_type;// 交易类型视图
    private Spinner snr_accounttype;
    /**
     * Last handled positions of the account and operation spinners. Their listeners compare
     * against these values so that a repeated selection does not send another query.
     */
    int snr_account_oldposition = 0;
    int snr_trade_oldposition = 0;

	private boolean flag;//是否要有席位报价编码
	
	/**
	 * True while the risk-disclosure dialog is pending. reqMMSL skips every query, including auto
	 * refresh, until onResume, reSet or a successful signing reply clears it.
	 */
	boolean isShowingFXQS;

	private EditText edt_dfxw; // 代方席位
	private EditText edt_ydbh; // 异地编号
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();

	/**
	 * Built on the OK click and read by reqWTQR. The confirm and cancel handlers set it back to
	 * null.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private JYSJWTQRProtocol sjwtqrProtocol = null;

	/**
	 * When true, the operation spinner listener skips its query. setStockCode sets it, reqMMSL
	 * copies isFirstReq into it, and the listener clears it after every selection.
	 */
	private boolean isFirstKmmsl = false;

    /**
     * The account spinner listener re-queries only while this is true.
     */
    private boolean ChangeStock = true;
	private String[] hqPrices; // 五档价格：买一到买五，卖一到卖五
	private String[] hqAmounts; // 对应五档数量：买一到买五，卖一到卖五

	/**
	 * Each entry indexes the three-colour array in set5HQData, so the values must be 0, 1 or 2.
	 * reSet fills them with 1, which is black.
	 */
	private int[] hqColorIndexs; // 对应五档价格显示颜色的索引
	private boolean isZangting;
	private boolean isDieting;
	
	/** 买入价之前的值 **/
	private String previousPrice;

	/**
	 * Reads "GO" from the bundle at construction time. It fills all ten quote slots with "" and
	 * colour index 0, so set5HQData can index them before any reply arrives.
	 */
	public JY_YaoYueBackToSale_Activity() {
		super();
		super.modeID = KActivityMgr.TRADE_YAOYUE_BACK_TO_SALE;// 触屏版主界面选中效果
		super.setBottomNavBarVisible(false);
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
		return R.layout.jy_yaoyue_backtosale;
	}
	
	@Override
	protected void onInitTitle() {
		// Sets the fixed title text and the base class's extra menu items.
		super.onInitTitle();
		
		titleName = "要约收购";
		
		tb_title.setText(titleName);
		setJyMoreItems();
	}

	@Override
	protected void onInitContentView() {
		// initMMView must run first, because it creates the views and the quote-row arrays that
		// later calls index.
		super.onInitContentView();
		initMMView();
		initBottomView();
		hqColors = new int[]{Color.GREEN, Color.WHITE, Color.RED};
	}
	
	protected void initBottomView() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		super.modeID = KActivityMgr.TRADE_YAOYUE_BACK_TO_SALE;// 触屏版主界面选中效果
		isShowingFXQS = false;
		
		// Re-read on every resume, not only on the first one.
		from = ViewParams.bundle.getInt("HQ_FROM");
		// The bundle is consulted only when no stock is loaded. A stock that was already chosen is
		// therefore kept, and after reSet empties both the field and the bundle keys, nothing is
		// reloaded.
		if(StringUtils.isEmpty(stockCode)){
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		//交易时间内，自动刷新买卖五档行情
        if(SysConfigs.duringTradeTime() && edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
        	postFlag.addFlag(edt_stockCode, runWDHQ);
        	postFlag.allPost();
         }else{
        	 postFlag.removeCallbacks();
         }
        
		// Clears any yellow highlight left from a tapped quote row.
		cleanBackGround();
		
		if(edt_stockCode != null && !StringUtils.isEmpty(stockCode)){
			// The stock code part is drawn in red. For example, "600000\tName" gets red on
			// characters 0 to 5.
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED),0,stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			boolean bTmp = false;
			Logger.getLogger().d("Trade", "onResume");
			// The account is chosen by holder code first. If that does not move the spinner, or if
			// the holder is null or empty, the account is chosen by the exchange code from
			// getExchangerCode. A non-digit code gives null, which becomes "null", matches no
			// entry and ends on index 0.
			if (null != StockHolder) {
				if(!StockHolder.equals(""))
				{
					bTmp = changeStockHolderCodes(null,StockHolder);
					if(!bTmp)
					{
						setStockExchangeCode(getExchangerCode(stockCode)+"");
					}
				}else{
					setStockExchangeCode(getExchangerCode(stockCode)+"");
				}
			} else {
				setStockExchangeCode(getExchangerCode(stockCode)+"");
			}
			// First request: it shows the progress dialog, pauses auto refresh until the reply
			// arrives, and resets the type spinners.
			reqMMSL(true, true);
		}
	
	TextView view = (TextView) this.findViewById(R.id.txt_kmsl_label);
		if (isBuy()) { // 买入
			btn_ok.setText("确定");
		} else {
			btn_ok.setText("确定");
		}
		// The watcher is removed and then added again, so that exactly one amountListener stays
		// attached even though initMMView already attached it.
		edt_amount =  (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		edt_sgrdm = (EditText) findViewById(R.id.edt_sgrdm);
		Logger.getLogger().i("xxxxx", "zzz");
	}

	private void initMMView() {
		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			// A null holder list becomes an empty array, so the adapter simply has no items.
			String[] stockHolderList = TradeUserMgr.getStockHolderList();
			if (stockHolderList == null) {
				stockHolderList = new String[0];
			}
            //股东代码下拉框显示自己的股东代码
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
						long id) {
					//修改超时时间
					Configs.updateLastTradeTime();
					TextView mTV = (TextView)selectedView;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15);
					// The operation adapter is re-created and position 0 is selected, so each
					// account change starts again from 要约收购.
					initWTTypesView();//重新走一次这个方法，让交易类型都是默认状态
					initOperateTypesView();
					snr_trade_type.setSelection(0, true);
					// The query is sent only for a real position change, with a stock loaded and
					// ChangeStock true. A move made by setStockExchangeCode, which clears
					// ChangeStock, therefore does not send a second query.
					if (snr_account_oldposition != position
							&& !StringUtils.isEmpty(stockCode) && ChangeStock) {

						reqMMSL(true, false);
					}
					snr_account_oldposition = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
		
		initEditPriceView();
		initWTTypesView();
		initOperateTypesView();
		
		// Clicks on the stock field open the code input dialog in onClick. Its text watcher only
		// refreshes the timeout.
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnClickListener(this);
		edt_stockCode.addTextChangedListener(new EditTextListener());
		edt_amount =  (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		edt_sgrdm = (EditText) findViewById(R.id.edt_sgrdm);
		// Touching the field clears the row highlight. Returning false lets the EditText still
		// handle the touch.
		edt_amount.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		// onClick matches none of its branches for this label's id, so a tap here only refreshes
		// the trade timeout.
		TextView tv_amount_label = (TextView) this.findViewById(R.id.txt_kmsl_label);
		tv_amount_label.setOnClickListener(this);
		
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_ok.setText("确定");
		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);

		// Must run before cleanBackGround or set5HQData, because both index hqPrice and layouts.
		init5HQ();
	}

	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 修改超时时间
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				//控制小数点后三位
				String etWTPriceText = edt_price.getText().toString().trim();

				// Limits the price to three decimals. For example, "12.34567" splits on the
				// literal dot into "12" and "34567", and the text is reset to "12.345". That
				// setText fires this watcher again, which then takes the length-filter branch.
				// "12." splits into one part and is left unchanged.
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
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
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Accepts digits and a decimal point without a sign. The override only refreshes the
		// timeout on each key release.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, android.text.Editable content, int keyCode, KeyEvent event) {
				// 修改超时时间
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}

		});

		// On focus gain the current price is remembered. On focus loss, for a six-digit numeric
		// code and a non-empty price that differs from the remembered one, a buy re-queries
		// quantities. For example, "10.5" on entry and "10.6" on leaving sends one request.
		edt_price.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if (null != edt_stockCode) {
						Configs.updateLastTradeTime();// 修改超时时间
						//添加要约权限验证请求
						if (!StringUtils.isEmpty(stockCode)
								&& NumberUtils.isNumber(stockCode)
								&& stockCode.length() == 6) {
							if (!StringUtils.isEmpty(edt_price.getText().toString().trim())) {
								Logger.getLogger().d("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", previousPrice, edt_price.getText().toString().trim()));

								if (isBuy() && !previousPrice.equals(edt_price.getText().toString().trim())) {
									reqMMSL(true, false);
									previousPrice = edt_price.getText().toString();
								}
							}

						}
					}
				}else{
					previousPrice = edt_price.getText().toString().trim();
				}
			}
		});

		// Touching the price field clears the row highlight. Returning false still lets the field
		// take the touch.
		edt_price.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}	

	private void initWTTypesView() {
		// snr_trade_type and snr_operate_type are both looked up by R.id.yaoyue_type, so they
		// refer to the same Spinner. Selecting position 0 on either one resets the operation to
		// 要约收购.
		snr_trade_type = (Spinner) findViewById(R.id.yaoyue_type);
		// For the mm values 10 to 15 the spinner is hidden and the linearlayout view is shown.
		// Otherwise the spinner is set back to position 0.
		if(isSanbanTrade()){
			snr_trade_type.setVisibility(View.GONE);
			linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
			linearlayout.setVisibility(View.VISIBLE);
			
		}else{
			snr_trade_type.setSelection(0, true);
		}
	}
	
	/** 添加操作类别：要约收购/要约解除*/
	private void initOperateTypesView(){
		snr_operate_type = (Spinner) findViewById(R.id.yaoyue_type);
		// Each call installs a fresh adapter and listener, which discards the earlier selection.
		ArrayAdapter<String> operatetype = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, operate_type);
		operatetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_operate_type.setAdapter(operatetype);
		snr_operate_type.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
					long id) {
				Configs.updateLastTradeTime();//修改超时时间
				TextView mTV = (TextView)selectedView;
				mTV.setTextColor(Color.BLACK);
				mTV.setTextSize(15);
				// The positions follow operate_type: 0 is 要约收购 and gives "Y", and 1 gives "E".
				if (position == 0) {
					czlb = "Y";
				} else {
					czlb = "E";
				}
				//第一次进来不提交
				if (snr_trade_oldposition != position
						&& !StringUtils.isEmpty(stockCode) && !isFirstKmmsl) {

					reqMMSL(true, false);
				}
				isFirstKmmsl = false;
				snr_trade_oldposition = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		snr_operate_type.setSelection(0, true);
	}

	private void init5HQ() {// 这里的顺序决定了买几卖几的顺序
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
		// Both arrays hold ten entries, so the length of hqPrice also bounds layouts. Every row
		// shares bsFiveListener.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}
	}

	private int[] hqColors;
	/**
	 * Price views in init5HQ order: indexes 0 to 4 are buy 1 to 5 and indexes 5 to 9 are sell 1 to
	 * 5, matching hqPrices.
	 */
	TextView[] hqPrice = new TextView[10];
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	LinearLayout[] layouts = new LinearLayout[10];

	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {
		// The three arrays are indexed up to 9 below, so each must have at least ten entries.
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		// A risk hint is kept only for mm 0 with a non-empty text. Otherwise an older hint is
		// cleared, so it cannot leak into the next confirmation.
		if (mm == 0 && !StringUtils.isEmpty(fxts)) {
			this.fxtsMsg = fxts;
		} else {
			this.fxtsMsg = null;
		}
		// Colour indexes 0, 1 and 2 give green, black and red. Any other index throws
		// ArrayIndexOutOfBoundsException.
		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED };
		this.hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;

		// Shows the unit passed as danwei. reSet passes "股".
		TextView tv = (TextView) this.findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}
		hqPrice[0].setSelected(true);
		// An empty level price shows "---". getWTPrice and BSFiveSpeedListener treat "---" the
		// same as empty.
		if (StringUtils.isEmpty(hqPrices[0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(hqPrices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1 = (TextView) this.findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[0])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[0]);
		}

		hqPrice[1].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[1])) {
			hqPrice[1].setText("---");
		} else {
			hqPrice[1].setText(hqPrices[1]);
		}
		hqPrice[1].setTextColor(colors[colorIndex[1]]);
		tv1 = (TextView) this.findViewById(R.id.buy_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[1])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[1]);
		}

		hqPrice[2].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[2])) {
			hqPrice[2].setText("---");
		} else {
			hqPrice[2].setText(hqPrices[2]);
		}
		hqPrice[2].setTextColor(colors[colorIndex[2]]);
		tv1 = (TextView) this.findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[2])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[2]);
		}

		hqPrice[3].setSelected(true);
		if (null != hqPrice[3]) {
			if (StringUtils.isEmpty(hqPrices[3])) {
				hqPrice[3].setText("---");
			} else {
				hqPrice[3].setText(hqPrices[3]);
			}
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) this.findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (null != tv1) {
			if (StringUtils.isEmpty(hqAmounts[3])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[3]);
			}
		}

		hqPrice[4].setSelected(true);
		if (null != hqPrice[4]) {
			if (StringUtils.isEmpty(hqPrices[4])) {
				hqPrice[4].setText("---");
			} else {
				hqPrice[4].setText(hqPrices[4]);
			}
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) this.findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (null != tv1) {
			if (StringUtils.isEmpty(hqAmounts[4])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[4]);
			}
		}

		hqPrice[5].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[5])) {
			hqPrice[5].setText("---");
		} else {
			hqPrice[5].setText(hqPrices[5]);
		}
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) this.findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[5])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[5]);
		}

		hqPrice[6].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[6])) {
			hqPrice[6].setText("---");
		} else {
			hqPrice[6].setText(hqPrices[6]);
		}
		hqPrice[6].setTextColor(colors[colorIndex[6]]);
		tv1 = (TextView) this.findViewById(R.id.sale_amount2);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[6])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[6]);
		}

		hqPrice[7].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[7])) {
			hqPrice[7].setText("---");
		} else {
			hqPrice[7].setText(hqPrices[7]);
		}
		hqPrice[7].setTextColor(colors[colorIndex[7]]);
		tv1 = (TextView) this.findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[7])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[7]);
		}

		hqPrice[8].setSelected(true);
		if (null != hqPrice[8]) {
			if (StringUtils.isEmpty(hqPrices[8])) {
				hqPrice[8].setText("---");
			} else {
				hqPrice[8].setText(hqPrices[8]);
			}
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) this.findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (null != tv1) {
			if (StringUtils.isEmpty(hqAmounts[8])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[8]);
			}
		}

		hqPrice[9].setSelected(true);
		if (null != hqPrice[9]) {
			if (StringUtils.isEmpty(hqPrices[9])) {
				hqPrice[9].setText("---");
			} else {
				hqPrice[9].setText(hqPrices[9]);
			}
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) this.findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (null != tv1) {
			if (StringUtils.isEmpty(hqAmounts[9])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[9]);
			}
		}

		// The price is filled in only when it parses to 0, including blank or unparsable text
		// through the default 0.0f. A buy prefers sell 1, then buy 1, then zsPrice, then "0"; a
		// sell prefers buy 1 first. For example, a buy with sell 1 at "---" and buy 1 at "9.98"
		// gets "9.98".
		if (!isSJWT()) {
			if (null != edt_price) {
				String price = edt_price.getText().toString().trim();
				if (NumberUtils.toFloat(edt_price.getText().toString().trim(),
						0.0f) == 0.0f) {
					if (isBuy()) {// 买入
						edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],
								zsPrice, "0"));
					} else {// 卖出
						edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],
								zsPrice, "0"));
					}
					// Recording the filled price means a later focus loss does not treat it as a
					// user edit.
					previousPrice = edt_price.getText().toString().trim();
				}
			}

		}
	}

	/**
	 * Setting isShowingFXQS blocks reqMMSL, including auto refresh, until the dialog is resolved.
	 * Confirm signs through reqTSXYQS with listener mode 2. Cancel stops refresh and clears the
	 * form.
	 */
	private void showTSXYQSDialog(String content, final String tslx) {
		isShowingFXQS = true;
		showDialog("风险揭示书", content, "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						reqTSXYQS(tslx);
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						postFlag.removeCallbacks();
						reSet();
					}
				});
	}
	
	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void logout() {
		reSet();
		hideKeybroad(edt_price);
		super.logout();
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		// 修改超时时间
		Configs.updateLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * 回传股票代码
	 * 
	 * @param code
	 */
	@Override
	public void setStockCode(short marketId, String code, String name,
			short stockType) {
		// A different code clears the old quotes and quantities, and StockHolder is emptied so
		// onResume selects the account by exchange code.
		if (stockCode != null && !stockCode.equals(code)) {
			reSet();
		}
		// Only the fields are updated here. The query itself follows in onResume, which sees a
		// non-empty stockCode.
		stockCode = code;
		this.marketId = marketId;
		stockName = name;
		this.stockType = stockType;
		setStockExchangeCode(getExchangerCode(code) + "");
		StockHolder = "";
		// Blocks the operation spinner listener from querying on the selection that the next
		// refresh causes.
		isFirstKmmsl = true;
	}

	private void reqMMSL(boolean flag, boolean isFirstReq) {
		
		// All quantity queries pass this gate. While the disclosure dialog is showing, none are
		// sent.
		if(!isShowingFXQS){
			if (isFirstReq) {
				// A first request pauses runWDHQ until TradeNetListener mode 0 sets isAutoRefresh
				// back to true, so refresh ticks cannot overlap it.
				this.isAutoRefresh = false;
			}
			isFirstKmmsl = isFirstReq;
			reqMMSL2(flag,isFirstReq);
		}
		
	}

	/**
	 * Set from getWTDW in the query reply and appended to the amount in the confirmation message.
	 */
	private String units = "";

	/**
	 * 转入价格
	 */
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {

		String wtjg = edt_price.getText().toString().trim();
		
		if(wtjg.equals("0")){
			wtjg = "";
		}

		previousPrice = wtjg;

		if (flag) {
			showNetReqDialog(this);
		}

		String gddm;
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
					.getSelectedItemPosition()];
		}

		JYReq.reqKMGS("ZH", "", gddm, TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode, wtjg,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 4,
				new TradeNetListener(this, 0));

	}
	/**
	 * 转入价格 kmgs2
	 */
	private void reqMMSL2(boolean flag, boolean isFirstReq) {

		String wtjg = "";
		if (isSJWT()) {
			wtjg = "";
		} else {
			wtjg = edt_price.getText().toString().trim();
		
			// reSet leaves the field at "0", so "0" is sent as an empty price rather than as zero.
			if(wtjg.equals("0")){
				wtjg = "";
			}
		}
		previousPrice = wtjg;

		if (flag) {
			showNetReqDialog(this);
		}
		String wtlx = null;
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// On a first request the account and exchange codes are sent empty. Only later
			// requests carry the selected account's codes.
			if(!isFirstReq){
				gddm = TradeUserMgr.getStockHolderCodeList()[snr_accounttype
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr.getStockExchangeCode()[snr_accounttype
						.getSelectedItemPosition()];
			}
		}
		// On a first request the type spinners are reset before sending, so czlb follows the
		// default selection.
		if (isFirstReq) {
			initWTTypesView();
			initOperateTypesView();
			snr_trade_type.setSelection(0, true);
		}
		
		System.out.println("操作类别："+czlb);
		
		// The reply goes to TradeNetListener mode 0 and then to onHandleKMSL2.
		JYReq.reqKMGS2(czlb, jysdm, gddm, TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode, wtjg,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), wtlx,
				isSJWT() ? "1" : "0", 7, new TradeNetListener(this, 0));
	}
	

	private void reqWTQR() {
		// The request is sent, and the form is cleared right away without waiting for the reply.
		// The protocol object was already built in onClick from the field values. The reply is
		// shown by listener mode 1.
		showNetReqDialog("正在提交数据中...", this);
		if (isSJWT()) {
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		} else {
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
		reSet();
	}

	private void reqTSXYQS(String xylx) {
		showNetReqDialog("正在签署中...", this);
		// The reply is handled by listener mode 2. It clears isShowingFXQS on success and calls
		// reSet on server, parse, network, connection or timeout errors.
		JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "",
				"A", TradeAccounts.getNickInfo(), xylx, new TradeNetListener(
						this, 2), "ts_xyqs", 1);
	}

	/**
	 * 设置数量、资金 kmsl：可操作数量 gfkys：股份可用余额(卖出) kyje：可用金额（买入）
	 */
	private void setHQ(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
				gfkys, kyje));

		// The first label shows kmsl for a buy and gfkys otherwise. Any empty value is shown as
		// "0".
		if (isBuy()) {// 如果是买入，使用可买数量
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

		if (StringUtils.isEmpty(kyje)) {
			tv_kyje.setText("0");
		} else {
			tv_kyje.setText(kyje);
		}
	}

	/**
	 * 设置交易所代码(即市场标识)和股东代码
	 * 
	 * @param code
	 */

	private void setStockExchangeCode(String code) {
		// Keeps the current account when its exchange code matches. Otherwise it picks the first
		// account with that code, or index 0 when none matches. For example, with codes ["0","1"],
		// a selected index of 0 and code "1", it moves to index 1 and clears ChangeStock. Null or
		// empty codes return early and leave ChangeStock unchanged.
		int oldCodeIndex = snr_accounttype.getSelectedItemPosition();
		String[] ecodes = TradeUserMgr.getStockExchangeCode();
		if (null == ecodes || ecodes.length == 0) {
			return;
		}
		int index = 0;
		if (!code.equals(ecodes[oldCodeIndex])) {
			for (int i = 0; i < ecodes.length; i++) {
				if (code.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		} else {
			index = oldCodeIndex;
		}

		int oldSelect = snr_accounttype.getSelectedItemPosition();
		if (oldSelect != index) {
            // Moving the account spinner from code fires its listener; with ChangeStock false that
            // listener skips another quantity query, so one stock change gives one request.
            // onHandleKMSL2 sets it back to true.
            ChangeStock = false;
			snr_accounttype.setSelection(index);
			snr_accounttype.invalidate();
		} else {
            ChangeStock = true;
        }
	}

	@Override
	public void reSet() {
		isShowingFXQS = false;
		fxtsMsg = null;

		// Emptying these bundle keys keeps onResume from reloading the old stock.
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexs[i] = 1;
		}
		stockCode = "";

		edt_stockCode.setText("");
		edt_amount.setText("");
		edt_sgrdm.setText("");
		// The price is left as "0". The set5HQData call below then finds it zero, and with every
		// quote empty getWTPrice writes "0" again.
		edt_price.setText("0");

		tv_kmsl.setText("");
		tv_kyje.setText("");
		// Passing a null hint also clears fxtsMsg, and "股" resets the unit label.
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);

		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
			ViewParams.bundle.putString("JY_SBJG", "");
		}
		cleanBackGround();
	}

	/**
	 * 处理买卖可操作数量函数
	 * 
	 * @param ptl
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
        // Reset on every reply, so the account spinner listener can query again after any
        // programmatic move.
        ChangeStock = true;
		// Zero records: only the progress dialog is hidden and nothing is shown. More than one:
		// the user picks a market in showMultyStockDialog. Exactly one: record 0 is applied
		// directly.
		if (kmgs.resp_wNum == 0) {
			
		} else if (kmgs.resp_wNum > 1) {// 当前多个市场存在同一个证券，只能选择其中一个
			showMultyStockDialog(kmgs);
			
		} else {
			int pos = 0;
			stockName = kmgs.getStockName(pos);
			stockCode = kmgs.getStockCode(pos);
			SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED),0,stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			setHQ(kmgs.getKMSL(pos), kmgs.getGFKYS(pos), kmgs.getKYJE(pos));

			stockType = kmgs.getWTType(pos);
			units = kmgs.getWTDW(pos);
			set5HQData(kmgs.getZangtingPrice(pos) + "",
					kmgs.getDietingPrice(pos) + "", kmgs.get5HQPrice(pos),
					kmgs.get5HQAmounts(pos), kmgs.get5HQColors(pos),
					kmgs.getZuoshouPrice(pos), kmgs.getWTDW(pos),
					kmgs.getFXTSSM(pos));
			// Runs after the labels are filled. If it moves the account spinner, ChangeStock
			// becomes false, so the listener does not re-query.
			setStockExchangeCode(kmgs.getStockExchangeCode(pos) + "");

			// The agreement dialog is shown only for mm 0, only when the response carries
			// agreement text, and only while no other disclosure dialog is showing.
			if (mm == 0 && !isShowingFXQS
					&& !StringUtils.isEmpty(kmgs.getXYNR(pos))) {
				showTSXYQSDialog(kmgs.getXYNR(pos), kmgs.getTSLX(pos));
			}
			
		}
	}

	/**
	 * modeID 0 is the quantity query, 1 is order submission and 2 is agreement signing. This field
	 * shadows the activity's own modeID inside the listener.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if (modeID == 0) {
				// A successful query re-enables the runWDHQ cycle.
				isAutoRefresh = true;
                onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				if (isSJWT()) {
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(
							JY_YaoYueBackToSale_Activity.this,"温馨提示", wtqr.getRespMsg(), "确定", null, null, null);
				} else {
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					hideNetReqDialog();
					DialogMgr.showDialog(
							JY_YaoYueBackToSale_Activity.this, "温馨提示",wtqr.getRespMsg(), "确定", null, null, null);
				}
				
				// Because this is the same spinner as the operation type, the operation goes back
				// to 要约收购 after each submission reply.
				snr_trade_type.setSelection(0, true);
				
			} else if (modeID == 2) {
				hideNetReqDialog();
				JJXJBXYCXProtocol xycx = (JJXJBXYCXProtocol) ptl;
				
				DialogMgr.showDialog(
						JY_YaoYueBackToSale_Activity.this, "温馨提示", xycx.getRespMsg(), "确定", null, null, null);
				
				isShowingFXQS = false;
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {// 由于服务端出错导致的错误，此种情况显示出错信息
			hideNetReqDialog();
			// Refresh stays off while the error dialog is showing, and its button turns it back
			// on. Only the signing mode also clears the form.
			isAutoRefresh = false;
			
			DialogMgr.showDialog(activity, "温馨提示",msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					isAutoRefresh = true;
				}
			}, null);
			
			if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
			if (modeID == 2) {
				reSet();
			}
		}

		/**
		 * Connection errors and send timeouts clear the form in every mode. Parse and network
		 * errors clear it only in mode 2.
		 */
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
			reSet();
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
			reSet();
		}
	}

	private boolean isBuy() {
		return (mm == 301);
	}

	private boolean isSanbanTrade() {
		return (mm == 10 || mm == 11 || mm == 12 || mm == 13 || mm == 14 || mm == 15);
	}

	private String getWttypeName() {
		String wtname = mm == 0 ? "买入委托" : 1 == mm ? "卖出委托" : mm == 10 ? "意向买入" : mm == 11 ? "意向卖出" : mm == 12 ? "成交买入" : mm == 13 ? "成交卖出" : mm == 14 ? "定价买入" : mm == 15 ? "定价卖出" : mm == 301 ? "正回购"
				: mm == 302 ? "逆回购" : "";
		return wtname;
	}

	private String getFXTSMsg() {
		// Gives the hint wrapped in newlines, so "abc" becomes "\nabc\n". It gives "" unless mm is
		// 0 and the hint is non-empty.
		return (mm == 0 && !StringUtils.isEmpty(fxtsMsg)) ? String.format("\n%s\n", fxtsMsg) : "";
	}

	private boolean isSJWT() { // 是否是市价委托
		if (1 == Res.getInteger(R.dimen.support_shijia_trade)) { // 是否支持市价交易
			snr_trade_type.getSelectedItemPosition();
		}
		return false;
	}

	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {
		// Returns the first of the three values that is neither empty nor "---", and defaultValue
		// otherwise. For example, ("---", "", "8.10", "0") returns "8.10".
		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (StringUtils.isEmpty(value2) || value2.equals("---")) {
				if (StringUtils.isEmpty(value3) || value3.equals("---")) {
					return defaultValue;
				} else {
					return value3;
				}
			} else {
				return value2;
			}
		} else {
			return value1;
		}
	}

	@Override
	protected void onPause() {
		// Clearing before the base pause means that leaving the screen drops the stock and its
		// bundle keys.
		reSet();
		super.onPause();
	}

	/**
	 * Chains code-list requests. After each reply is parsed, market 3 leads to a request for 32,
	 * and 32 leads to one for 31; any other market ends the chain.
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;

			KeyboardElfContorl.parseProtocol(
					JY_YaoYueBackToSale_Activity.this, nclp);

			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32,
						JY_YaoYueBackToSale_Activity.this.keyboardElfListener,
						"keyboardelf_HK");
			} else if (nclp.req_wMarketID == 32) {
				KeyboardElfContorl.req(31,
						JY_YaoYueBackToSale_Activity.this.keyboardElfListener,
						"keyboardelf_QH");
			}
		}
	}

	/**
	 * 获取买入类型
	 * 
	 * @return
	 */
	protected String getBuyOrSellMark(int mark) {
		// Maps the mark values 0, 1, 10 to 15, 301 and 302 to fixed strings. For example, 301
		// gives "ZH", and an unmatched value gives "".
		String result = "";
		if (mark == 0) {
			result = "B";
		} else if (mark == 1) {
			result = "S";
		} else if (mark == 10) {
			result = "HB";
		} else if (mark == 11) {
			result = "HS";
		} else if (mark == 12) {
			result = "1B";
		} else if (mark == 13) {
			result = "1S";
		} else if (mark == 14) {
			result = "OB";
		} else if (mark == 15) {
			result = "OS";
		} else if (mark == 301) {
			result = "ZH";
		} else if (mark == 302) {
			result = "NH";
		}

		return result;
	}

//	==========自动刷新
	private Runnable runWDHQ = new Runnable() {
		public void run() {
			edt_stockCode.postDelayed(this, Configs.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};
	/**五档行情点击监听事件*/
	private class BSFiveSpeedListener implements OnClickListener {
		public BSFiveSpeedListener() {
		}

		@Override
		public void onClick(View v) {
			if (isSJWT()) {
			} else {
				if (hqPrices == null || hqPrices.length == 0) {
					return;
				}
				// Captured before setText, so the change check compares the old field text with
				// the new level price.
				previousPrice = edt_price.getText().toString();
				if (v.getId() == R.id.layout_buy1) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[0])) {
						reqMMSL(true, false);
					}

				} else if (v.getId() == R.id.layout_buy2) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[1])) {
						reqMMSL(true, false);
					}

				} else if (v.getId() == R.id.layout_buy3) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[2])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy4) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[3])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_buy5) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[4])) {
						reqMMSL(true, false);
					}

				} else if (v.getId() == R.id.layout_sale1) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[5])) {
						reqMMSL(true, false);
					}

				} else if (v.getId() == R.id.layout_sale2) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[6])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale3) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[7])) {
						reqMMSL(true, false);
					}

				} else if (v.getId() == R.id.layout_sale4) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[8])) {
						reqMMSL(true, false);
					}
				} else if (v.getId() == R.id.layout_sale5) {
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
					if (isBuy() && !previousPrice.equals(hqPrices[9])) {
						reqMMSL(true, false);
					}
				}
			}

		}

	}

	/**
	 * 委托数量
	 * 
	 */
	private class EditTextListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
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

	/** 按下标点击行情价格，填入委托价格 */
	private class HQPriceClick implements OnClickListener {
		private int priceIndex;

		public HQPriceClick(int index) {
			priceIndex = index;
		}

		@Override
		public void onClick(View v) {
			if (isSJWT()) {
			} else {
				if (hqPrices == null || hqPrices.length == 0) {
					return;
				}
				if (StringUtils.isEmpty(hqPrices[priceIndex])) {
					return;
				}
				previousPrice = edt_price.getText().toString();
				edt_price.setText(hqPrices[priceIndex]);
				if (isBuy() && !previousPrice.equals(hqPrices[priceIndex])) {
					reqMMSL(true, false);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// 更新交易超时时间

		Configs.updateLastTradeTime();

		int id = view.getId();
		if (id == edt_stockCode.getId()) {// 股票代码输入框
			// Outgoing requests are paused while the code dialog is open. Its dismiss listener
			// calls onResume directly, which loads whatever stock was chosen.
			onPauseReq();
			InputSCodeDialogNew input = InputSCodeDialogNew
					.getInstance(this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
					onResume();
				}
			});

		} else if (id == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {
			// Refresh stops before validation. A failed check returns without restarting it; only
			// a later onResume does.
			postFlag.removeCallbacks();
			// Checks run in this order: stock, amount, 收购人代码, and then, for mm 12 or 13, 代方席位 and
			// 异地编号. The first failure shows a message and stops.
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this ,Res.getString(R.string.err_stock_blank));
				return;
			}
			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this ,Res.getString(R.string.err_amount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}

			String _sgrdm = edt_sgrdm.getText().toString().trim();
			if (StringUtils.isEmpty(_sgrdm)) {
				SysInfo.showMessage(this,"收购人代码不能为空！");
				edt_sgrdm.setFocusable(true);
				edt_sgrdm.invalidate();
				return;
			}

			String ydbh = "";
			String dfxw = "";
			if (flag) {
				ydbh = edt_ydbh.getText().toString().trim();
				dfxw = edt_dfxw.getText().toString().trim();
			}

			if (isSanbanTrade() && (mm == 12 || mm == 13)) { // 成交买入(12)、成交卖出(13)
				if (StringUtils.isEmpty(dfxw)) {
					SysInfo.showMessage(this ,Res.getString(R.string.hint_wt_dfxw));
					edt_dfxw.setFocusable(true);
					edt_dfxw.invalidate();
					return;
				}
				if (StringUtils.isEmpty(ydbh)) {
					SysInfo.showMessage(this ,Res.getString(R.string.hint_wt_ydbh));
					edt_ydbh.setFocusable(true);
					edt_ydbh.invalidate();
					return;
				}
				
			}
			
			// The holder-code and exchange-code arrays are indexed by the same spinner position,
			// so the two lists must stay parallel.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			
			String gddm = TradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = TradeUserMgr.getStockExchangeCode()[gdIndex];
			// czlb is taken again from the spinner here, so the order matches what is shown, not
			// the last query.
			if(snr_operate_type.getSelectedItemPosition()==0){
				czlb = "Y";
				czlbName = "要约收购";
			}else{
				czlb = "E";
				czlbName = "要约解除";
			}
			wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(1),
					czlb, stockCode, _amount,
					edt_price.getText().toString().trim(),edt_sgrdm.getText().toString(),SysConfigs.getDeviceAddress(),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),dfxw
					,ydbh, "jy_wtqr", 2);

			
			// For the mm values outside 10 to 15, a second protocol is also built, and reqWTQR
			// chooses between the two through isSJWT.
			if (!isSanbanTrade()) {
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm,gddm,TradeUserMgr.getTradePwd(1),
						czlb, stockCode, null, _amount,
						null, SysConfigs.getDeviceAddress(), SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(),
						TradeUserMgr.getCusomerNo(), TradeUserMgr.getTradeAccount(1), "jy_sj_wtqr", 1);
			}
			String dialog_title = czlbName + "--" + this.stockName;
			
			// The message includes the amount with units appended and getFXTSMsg, which is empty
			// unless mm is 0 with a stored hint.
			String confirmMsg =  String.format("股东代码：%s\n证券代码：%s\n操作类型：%s\n委托数量：%s\n收购人代码：%s\n%s\n您确定委托此单吗？",
							TradeUserMgr.getStockHolderList()[gdIndex], this.stockCode,
							czlbName, edt_amount.getText().toString().trim() + units,edt_sgrdm.getText(),getFXTSMsg());
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// reqWTQR clears the form itself. The explicit clears and the onResume call
					// then reset the input fields and refresh state.
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					edt_sgrdm.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling drops the built protocol and clears the amount and 收购人代码, but
					// keeps the stock and the quotes.
					wtqrProtocol = null;
					edt_amount.setText("");
					edt_sgrdm.setText("");
					btn_ok.setEnabled(true);
				}
			};
			showDialog(dialog_title, confirmMsg, "确定",
					"取消", submitClickstener, cancelClickstener);
		}
	}

	/**
	 * Lists the stock names from a multi-record reply. The chosen record is applied when the
	 * dialog is dismissed, by OK or otherwise, in the same steps onHandleKMSL2 uses for a single
	 * record.
	 */
	public void showMultyStockDialog(
			final JYKMGSCX2Protocol kmgs) {
		View inputview = View.inflate(this, R.layout.trade_weituo_selectstock,
				null);
		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String
				.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));

		final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);
		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, kmgs.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_stock.setAdapter(stockAdapter);
		spinner_stock
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View selectedView, int position, long id) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		AlertDialog.Builder dlg_builder = new AlertDialog.Builder(this);
		dlg_builder
				.setView(inputview)
				.setTitle("请选择证券名称")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

		AlertDialog dlg = dlg_builder.create();
		dlg.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
				ss.setSpan(new ForegroundColorSpan(Color.RED),0,stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				setHQ(kmgs.getKMSL(i), kmgs.getGFKYS(i), kmgs.getKYJE(i));
				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				set5HQData(kmgs.getZangtingPrice(i) + "",
						kmgs.getDietingPrice(i) + "", kmgs.get5HQPrice(i),
						kmgs.get5HQAmounts(i), kmgs.get5HQColors(i),
						kmgs.getZuoshouPrice(i), kmgs.getWTDW(i),
						kmgs.getFXTSSM(i));
                setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");

                if (mm == 0 && !isShowingFXQS
                        && !StringUtils.isEmpty(kmgs.getXYNR(i))) {
                    showTSXYQSDialog(kmgs.getXYNR(i), kmgs.getTSLX(i));
                }

            }
		});

		dlg.show();
	}
	
	
	public String getExchangerCode(String stkCode){
		// Non-digit input returns null. Otherwise the ranges are tested in order and the first
		// match wins, so 360000 to 369999 gives "0" even though the second group also lists it.
		// Examples: "000001" gives "0", "200002" gives "2", "900901" gives "3", "430001" gives
		// "4", and "600000" gives "1".
		String exchangerCode = null;
		if(NumberUtils.isDigits(stkCode)){
			int code = Integer.parseInt(stkCode);	
			if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999) || (code >= 131800 && code <= 131999) || (code >= 150000 && code <= 189999) || (code >= 300000 && code <= 309999)
					|| (code >= 360000 && code <= 389999) || (code >= 30000 && code <= 32999) || (code >= 38000 && code <= 39999)) {
				exchangerCode ="0";
			} else if ((code >= 200000 && code <= 200999) || (code >= 205000 && code <= 209999) || (code >= 270000 && code <= 289999) || (code >= 360000 && code <= 369999)) {
				exchangerCode ="2";
			} else if ((code >= 900000 && code <= 900999) || (code >= 938000 && code <= 938999) || (code == 939988)) {
				exchangerCode ="3";
			} else if(code >= 400000 && code <= 499999){
				exchangerCode = "4";
			}
			else {
				exchangerCode ="1";
			}
			
		}
		
		return exchangerCode;
	}
	
	
	/**
	 * @param jysdm 交易所代码
	 * @param stockHolderCode 股东代码
	 * @return 是否变更了StockHolder Code
	 * 根据股东代码或交易所代码值，主动变更spinner（Stock Holder Codes、Stock Exchange Codes）选中值
	 */
	private boolean changeStockHolderCodes(String jysdm,String stockHolderCode){
		// Returns true only when the spinner was moved. It returns false when the value already
		// matches, when no entry matches, or when both inputs are empty. A non-empty holder code
		// takes precedence, and jysdm is used only when the holder code is empty.
		boolean bTmp = true;
		int i = snr_accounttype.getSelectedItemPosition();
		if(StringUtils.isEmpty(stockHolderCode)){
			if(!StringUtils.isEmpty(jysdm)){
				String ExchangeCodes[] = TradeUserMgr.getStockExchangeCode();			
				if(!jysdm.equals(ExchangeCodes[i]))
				{
					int jj = ExchangeCodes.length;
					for(int j=0; j<jj ; j++){
						if(jysdm.equals(ExchangeCodes[j]))
						{
							snr_accounttype.setSelection(j);
							return true;
						}
					}
					bTmp = false;
				}
				else
				{
					bTmp = false;
				}
			}
			else
			{
				bTmp = false;
			}
			
		}
		else{
			String StockHolderCodes[] = TradeUserMgr.getStockHolderCodeList();
			if(!stockHolderCode.equals(StockHolderCodes[i]))
			{
				int jj = StockHolderCodes.length;
				for(int j=0;j<jj;j++)
				{
					if(stockHolderCode.equals(StockHolderCodes[j]))
					{
						snr_accounttype.setSelection(j);
						return true;
					}
				}
				bTmp = false;
			}
			else
			{
				bTmp = false;
			}
		
		}
		return bTmp;
	}
	
	/**
	 * Sets all ten quote rows back to white, removing the highlight that BSFiveSpeedListener sets.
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
