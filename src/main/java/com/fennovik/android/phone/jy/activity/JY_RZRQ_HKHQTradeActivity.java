/*
 * Runs a margin-trading order form. The trade mode `mm`, read from `ViewParams.bundle` under
 * "JY_MM", picks the title, the buy or sell side and the side code sent to the server. A stock
 * code from the bundle or the code picker goes through `reqMMSL` and `reqMMSL2` as a quantity
 * query. `onHandleKMSL2` handles the reply, filling the quantities, the ten-level quote and the
 * holder account through `setHQ`, `set5HQData` and `setStockExchangeCode`. The OK button checks
 * the inputs, builds both a market and a limit order protocol and asks for confirmation; `reqWTQR`
 * then sends the one that `isSJWT` selects. `initMMView` must run before `onResume`, because
 * `cleanBackGround` and `set5HQData` use the rows that `init5HQ` looks up.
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
 * Most of the form state lives in instance fields shared by the listeners: `stockCode`,
 * `previousPrice`, `isModified`, `isSuccess`, `oldposition` and the quote arrays. Every listener
 * and network callback reads and writes these fields directly.
 */
public class JY_RZRQ_HKHQTradeActivity<NetListener> extends JYRZRQBaseActivity
{
    private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;
    private Button btn_ok,btn_reset;
    public Button btn_title_refresh;
    public FrameLayout title_btn_refresh;
    /**
     * Trade mode code from the bundle. It is read again in `onInitTitle`, `onInitContentView` and
     * `onResume`, so a changed bundle value takes effect on the next resume. `isBuy`,
     * `isSanbanTrade`, `getBuyOrSellMark` and `getWttypeName` all branch on it.
     */
    private int mm;
	/** 交易类别值 */
    private String[] datas_title = {"限价委托","市价委托"};
    /**
     * wtTypes:委托类型
     * wtTypes[0]:显示给用户的值
     * wtTypes[1]:传递给柜台的值
     */
    private String[][] wtTypes;
    
    /**
     * `edt_dfxw` and `edt_ydbh` are looked up only when `mm` is 12 or 13. Code that touches them
     * is guarded by `flag`, which is set only for those two modes.
     */
    private EditText edt_stockCode,edt_price,edt_amount,edt_dfxw,edt_ydbh;
    private TextView tv_kmsl,tv_kyje,tv_price_unit;
    private Spinner snr_trade_type;
    private Spinner snr_account_type;
    private LinearLayout ll_cjmm,linearlayout;
    private boolean dismissFlag=false;
    private short marketId, stockType;
    /**
     * Holds the last position picked in either spinner; both listeners share this one field. A
     * listener sends a new quantity request only when the picked position differs from it and a
     * stock code is present.
     */
    int  oldposition=0; 
    private String stockName;
	private String stockCode ;
	private String units;
    /**
     * Set true only in `onInitTitle` for modes 12 and 13. `reSet` and the OK handler use it to
     * decide whether the counterpart fields exist and may be read or cleared.
     */
    private boolean flag ;
    /**
     * Becomes true once the user has set a price by typing or through the extension. `set5HQData`
     * then stops overwriting the price with quote prices. `onResume` clears it.
     */
    private boolean isModified = false;
    
    /**
     * Drives a chain of code-table requests: each successful reply asks for the next market, as
     * `KeyboardElfNetListener.onSuccess` shows.
     */
    private JY_RZRQ_HKHQTradeActivity<NetListener>.KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
    private BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();

    /**
     * Both protocols are built together when OK is pressed. `reqWTQR` sends whichever one matches
     * the order type selected at that moment.
     */
    private JYWTQRProtocol wtqrProtocol = null;
    private JYSJWTQRProtocol sjwtqrProtocol = null;
    
    /**
     * Set true after the user acknowledges a successful order. While it is true, replies to
     * quantity requests are logged and dropped. `reqMMSL` clears it.
     */
    private boolean isSuccess = false;
	
	/**
	 * Fills the ten quote slots with empty strings before any view exists, so that `reSet` and
	 * `set5HQData` never meet null entries. Indexes 0 to 4 are buy levels 1 to 5 and indexes 5 to
	 * 9 are sell levels 1 to 5, matching `init5HQ`.
	 */
	public JY_RZRQ_HKHQTradeActivity() {
		super();
		modeID = KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE;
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
    protected void onInitTitle() 
	{
		// Hides the right button first, then lets `mm` choose the title. Only modes 12 and 13 show
		// the right button again, linked to the intent-list screen. Unlisted modes keep whatever
		// title the base class set.
		super.onInitTitle();
		if(btn_title_right!=null){
			btn_title_right.setVisibility(View.GONE);
		}
		mm = ViewParams.bundle.getInt("JY_MM");
    	if (16 == mm) {
			tb_title.setText("担保品买入");
		}else if (17 == mm) {
			tb_title.setText("担保品卖出");
		}else if (mm == 18) {
			tb_title.setText("融资买入");
		} else if (mm == 19) {
			tb_title.setText("融券卖出");
		} else if (mm == 12) {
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
		} else if( mm == 20){
			tb_title.setText("买券还券");
		} else if( mm == 21){
			tb_title.setText("卖券还款");
		}
    	// When the refresh config flag is on, the right button is hidden even in modes 12 and 13
    	// and a refresh button is shown instead. That button re-sends the quantity query with no
    	// progress dialog from `reqMMSL` and without resetting the order type.
    	if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			btn_title_right.setVisibility(View.GONE);
			title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
			title_btn_refresh.setVisibility(View.VISIBLE);
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!StringUtils.isEmpty(stockCode)) {
						showNetReqDialog(JY_RZRQ_HKHQTradeActivity.this);
						reqMMSL(false, false);
					}
				}
			});
		}
	}
    
	@Override
    protected void onInitContentView() {
    	super.onInitContentView();
    	// `resendDispatcher` is built by a field initializer, which runs before the constructor
    	// body, so it is already non-null when handed to the extension here.
    	mm = ViewParams.bundle.getInt("JY_MM");
    	extension = new JY_tradeActivityExtension(this,resendDispatcher);
    	// The bundle fills the code and name only when no code is held yet. A code kept from
    	// `setStockCode` or a previous reply takes precedence.
    	if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle
					.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle
					.getString("HQ_STOCKNAME");
		}
    	initMMView();
    	hqColors = new int[]{Color.GREEN,Color.WHITE,Color.RED};
    }




	
	@Override
	protected void onResume() 
	{
		// Each resume clears `isModified`, so the next quote may refill the price again. It then
		// rereads the bundle and restarts the quote loop only during trade time with a code
		// present; otherwise the loop's pending callbacks are removed.
		super.onResume();
		isModified = false;
		onInitTitle();
		from = ViewParams.bundle.getInt("HQ_FROM");
    	if(StringUtils.isEmpty(stockCode)){
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}
    	mm = ViewParams.bundle.getInt("JY_MM");
    	// Depends on `layouts` being filled by `init5HQ`; the ten rows are indexed directly with
    	// no null check.
    	cleanBackGround();
		if (SysConfigs.duringTradeTime()
				&& edt_stockCode != null&& !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
    		postFlag.allPost();
    	}
    	else {
    		postFlag.removeCallbacks();
		}
		if(edt_stockCode != null && !StringUtils.isEmpty(stockCode)){
			// The code and name are joined by a tab, and only the code's characters are coloured
			// red. For code "123456" the span covers characters 0 to 6 and the name stays default.
			SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
			edt_stockCode.setText(ss);
			// First request: it shows the dialog, rebuilds the order types, selects the first
			// type, stops auto refresh and sends no holder account.
			reqMMSL(true, true);
		}
	}

	
    /**
     * Re-posts itself before doing any work, so the loop keeps running at the configured quote
     * interval even when no request is made. A request is sent only while `isAutoRefresh` is true.
     * A mode 0 success sets that flag and a first request clears it, so automatic polling starts
     * only after the first reply arrives.
     */
    private Runnable runWDHQ = new Runnable() {
    	
		@Override
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			if(isAutoRefresh){
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false,false);	
			}
		}
	};
	

	/**
	 * Price views for the ten quote levels, in the same index order as `hqPrices` and `layouts`.
	 */
	TextView[] hqPrice = new TextView[10];	


	protected void initMMView() {
		BtnOnClienk bClienk = new BtnOnClienk();
		
		if(mm == 20){
			btn_mqhq.setSelected(true);
		}else if(mm == 21){
			btn_mqhk.setSelected(true);
		}
		
    	// The account spinner lists the margin holder accounts. Picking one rebuilds the
    	// order-type list, because `readWtTypes` uses the exchange code of the selected account.
    	// The list is then forced back to its first type.
    	snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_account_type != null) {
			ArrayAdapter<String> adp_tradetype = 
					new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,TradeUserMgr.getRZRQStockHolderList());
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_account_type.setAdapter(adp_tradetype);
			snr_account_type.setOnItemSelectedListener(
					new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
						{
							Configs.updateRZRQLastTradeTime();
							// The selected item view is cast to `TextView` so its colour and size
							// can be set; this assumes the simple spinner item layout used by the
							// adapter.
							TextView mTV = (TextView)arg1;
							mTV.setTextColor(Color.BLACK); 
							mTV.setTextSize(15);
							initWTTypesView();
							snr_trade_type.setSelection(0, true);
							if(oldposition!=arg2&&!stockCode.equals(""))  
							{  
								reqMMSL(true, false);
							}
							oldposition=arg2;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
		}
    	
    	// In modes 10 to 15 the order-type spinner is hidden and a fixed layout is shown instead.
    	// Otherwise this adapter and listener hold only until `initWTTypesView`, called a few
    	// lines below, replaces both.
    	snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
    	if(isSanbanTrade()){
    		snr_trade_type.setVisibility(View.GONE);
    		linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
    		linearlayout.setVisibility(View.VISIBLE);
    	}else{
    		ArrayAdapter<String> tradetype = 
    				new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,datas_title);
    		tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		snr_trade_type.setAdapter(tradetype);
    		snr_trade_type.setOnItemSelectedListener(
    				new AdapterView.OnItemSelectedListener() {

    					@Override
    					public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
    					{
    						Configs.updateRZRQLastTradeTime();
    						TextView mTV = (TextView)arg1;
    						mTV.setTextColor(Color.BLACK); 
    						mTV.setTextSize(15);

    						initWTTypesView();
    						if (edt_price != null) {
    							if (arg2==0) {
    								edt_price.setHint(Res.getString(R.string.hint_wt_price));
    								edt_price.setEnabled(true);
    								reqMMSL(false, false);
    							} else {
    								edt_price.setText("");
    								edt_price.setHint(Res.getString(R.string.hint_sjwt_price));
    								edt_price.setEnabled(false);
    							}
    						}
    						if (tv_price_unit != null) {
    							if (arg2==0) {
    								tv_price_unit.setVisibility(View.VISIBLE);
    							} else {
    								tv_price_unit.setVisibility(View.GONE);
    							}
    						}
    						if(oldposition!=arg2&&!stockCode.equals(""))  
    						{  
    							reqMMSL(true, false);
    						}
    						oldposition=arg2;
    					}

    					@Override
    					public void onNothingSelected(AdapterView<?> arg0) {
    					}
    				});
    	}
    	// The order matters. The price field must exist before `initWTTypesView`, whose selection
    	// handler touches `edt_price`. `readWtTypes` also indexes by the account spinner position,
    	// so that spinner must already be set up.
    	initEditPriceView();//初始委托价格输入框
    	initWTTypesView();//初始委托类型下来框
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			int touch_flag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The down and the up of a touch are counted, moves are not, so a tap reaches 2 and
				// opens the code picker. Returning false lets the field still handle the touch.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				if (touch_flag == 2) {
					touch_flag = 0;
					{
						dismissFlag = false;
						onPauseReq();	
						InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(JY_RZRQ_HKHQTradeActivity.this);
						input.setMarketId(7);
						input.show();
						input.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								// Calling `onResume` directly redoes the field text, the quote
								// loop and the first request for whatever `stockCode` holds after
								// the picker closes.
								onResume();
							}
						});
					}

				}
				return false;
			}
		});
		
		// Both watchers only refresh the last-trade time; they do not validate the text.
		edt_stockCode.addTextChangedListener(new EditTextListener());
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(new EditTextListener());
		if (edt_amount != null) {
			// Buy modes and sell modes get different amount hints, labels and OK button text, all
			// decided by `isBuy`.
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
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
		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		// Modes 12 and 13 show the counterpart seat and agreed-number fields, prefilled from the
		// bundle keys "JY_XWH" and "JY_YDBH".
		if (mm == 12
				|| mm == 13) {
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
		if(isBuy()){
			btn_ok.setText("确定买入");
		}else{
			btn_ok.setText("确定卖出");
		}

		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);

		// Must run before anything calls `cleanBackGround` or `set5HQData`, because both index
		// `layouts` and `hqPrice` without null checks.
		init5HQ();

	}
	

	@Override
    protected void checkLoginStatus() { }
	
	public void initEditPriceView()
	{
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Cuts the price to at most three decimal places. For "12.34567" the text becomes
				// "12.345". That `setText` re-enters this method, and the second pass finds three
				// decimals and only resets the length filter. Text with no digits after the dot,
				// such as "12.", splits into one part and also takes the filter branch.
				Configs.updateRZRQLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
                if (etWTPriceText.indexOf(".")!=-1) {
                	String[] priceSplit = etWTPriceText.split("\\.");
    				if (priceSplit.length>1) {
    					if (priceSplit[1].length()>3) {
    						edt_price.setText(priceSplit[0]+"."+priceSplit[1].substring(0, 3));
                    	} else {
    						edt_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    	}
    				} else {
    					edt_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                	}
    			} else {
    				edt_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    			}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) { }

			@Override
			public void afterTextChanged(Editable s) { }

		});
		// Accepts unsigned digits with a decimal point; each key release also refreshes the
		// last-trade time.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) 
		{
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
				Configs.updateRZRQLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});
        
		// Gaining focus records the current price as `previousPrice`. Losing focus with a
		// six-digit numeric code and a non-blank price marks the price as user-set. For buy modes
		// it also re-queries the buyable quantity when the price has changed, since that quantity
		// depends on the price.
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (edt_stockCode != null) {
						Configs.updateRZRQLastTradeTime();
						{
							if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode) 
									&& stockCode.length() == 6 && !StringUtils.isEmpty(edt_price.getText().toString().trim())){
								Logger.getLogger().d("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", previousPrice,edt_price.getText().toString().trim()));
								if (isBuy() && !previousPrice.equals(edt_price.getText().toString().trim())) {
									reqMMSL(true, false);
									previousPrice = edt_price.getText().toString();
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
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		
		// Shown only for the first order type; the type listeners hide it for any other type.
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}
	
	private void initWTTypesView()
	{
		// Display names come from `wtTypes[0]` and the codes sent to the server from `wtTypes[1]`,
		// both indexed by spinner position. Position 0 keeps the price field and the extension's
		// price buttons enabled. Any other position clears and disables them.
		snr_trade_type = (Spinner)findViewById(R.id.snr_trade_type);
		if(isSanbanTrade()){
			snr_trade_type.setVisibility(View.GONE);
    		linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
    		linearlayout.setVisibility(View.VISIBLE);
		}else{
			readWtTypes();
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, wtTypes[0]);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_trade_type.setAdapter(adp_tradetype);
			snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
				{
					Configs.updateLastTradeTime();
					TextView mTV = (TextView)arg1;
					mTV.setTextColor(Color.BLACK); 
					mTV.setTextSize(15);
					if (edt_price != null) {
						if (arg2==0) {
							edt_price.setHint(Res.getString(R.string.hint_wt_price));
							edt_price.setEnabled(true);
							extension.setPriceBtnEnabled(true);
						} else {
							edt_price.setText("");
							edt_price.setHint(Res.getString(R.string.hint_sjwt_price));
							edt_price.setEnabled(false);
							extension.setPriceBtnEnabled(false);
						}
					}
					if (tv_price_unit != null) {
						if (arg2==0) {
							tv_price_unit.setVisibility(View.VISIBLE);
						} else {
							tv_price_unit.setVisibility(View.GONE);
						}
					}
					if(oldposition!=arg2&&!stockCode.equals(""))  
					{  
						reqMMSL(true, false);
					}
					oldposition=arg2;
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			// Returns the list to its first type, and the spinner stays locked unless the
			// market-order permission value equals 1.
			snr_trade_type.setSelection(0, true);
			if (Res.getInteger(R.dimen.support_shijia_trade)==1) {
				snr_trade_type.setEnabled(true);
			} else {
				snr_trade_type.setEnabled(false);
			}
		}
	}

	
	/**
	 * Maps the trade mode to the side code sent with quantity queries and orders; for example `mm`
	 * 18 gives "BR". Any mode not listed returns an empty string.
	 */
	protected String getBuyOrSellMark(int mm) {
		String result = "";
		if(mm == 0){//买入
			result = "B";
		}else if(mm == 1){//卖出
			result = "S";
		}else if(mm == 10){//红办
			result = "HB";
		}else if(mm == 12){//成交买入--三板
			result = "1B";
		}else if(mm == 13){//成交卖出--三板
			result = "1S";
		}else if(mm == 14){//定价买入
			result = "OB";
		}else if(mm == 15){//定价卖出
			result = "OS";
		}else if(mm == 16){//担保品买入
			result = "BD";
		}else if(mm == 17){//担保品卖出
			result = "SD";
		}else if(mm == 18){//融资买入
			result = "BR";
		}else if(mm == 19){//融券卖出
			result = "SR";
		}else if(mm == 20){
			result = "BQ";
		}else if(mm == 21){
			result = "SQ";
		}
		return result;
	}

	/**按所选股东账号的交易所读取委托类型*/
	public void readWtTypes() {
		//无权限
		if (Res.getInteger(R.dimen.support_shijia_trade)!=1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),Res.getStringArray(R.array.wttypes_default)};
		} else {
			int gdIndex = snr_account_type.getSelectedItemPosition();
			String exchangeCode = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen),Res.getStringArray(R.array.wttypes_shenzhen)};//交易市场名称：深圳股票
	    	} else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shanghai),Res.getStringArray(R.array.wttypes_shanghai) };//交易市场名称：上海股票
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),Res.getStringArray(R.array.wttypes_default)};
			}
		}
	}
	
	/** 买卖5档行情数据 */
	private void set5HQData(String zangtingzPrice, String dietingPrice, String[] hqPrices, 
			String[] hqAmounts, int[] colorIndex,String zsPrice, String danwei)
	{
		// Writes all ten levels to standard output before drawing.
		for(int i=0;i<10;i++)
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i,hqPrices[i],i,colorIndex[i],i,hqAmounts[i]));
		// Valid colour indexes are 0 to 2 (green, black, red). Any other value passed in
		// `colorIndex` would fall outside this array.
		int[] colors = new int[]{Color.GREEN,Color.BLACK,Color.RED};
		// The arrays are adopted as the current quote by reference. The row click listener later
		// reads prices from these same arrays.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		
		// The unit label follows the unit string from the reply; `reSet` passes "股".
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);// 跟随行情更新
			
		}

		hqPrice[0].setSelected(true);
		// Each level shows "---" when its price or amount is empty. The same pattern repeats for
		// the five buy levels and then the five sell levels.
		if(StringUtils.isEmpty(hqPrices[0])){
			hqPrice[0].setText("---");                 
		}else{
			hqPrice[0].setText(hqPrices[0]); 
		}
		
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1 = (TextView) findViewById(R.id.buy_amount1);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[0])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[0]); 
		}		
		
        hqPrice[1].setSelected(true);               
		if(StringUtils.isEmpty(hqPrices[1])){
			hqPrice[1].setText("---");                 
		}else{
			hqPrice[1].setText(hqPrices[1]); 
		}
		
		hqPrice[1].setTextColor(colors[colorIndex[1]]);
		tv1 = (TextView) findViewById(R.id.buy_amount2);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[1])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[1]); 
		}
        
        hqPrice[2].setSelected(true);               
		if(StringUtils.isEmpty(hqPrices[2])){
			hqPrice[2].setText("---");                 
		}else{
			hqPrice[2].setText(hqPrices[2]); 
		}
		
		hqPrice[2].setTextColor(colors[colorIndex[2]]);
		tv1 = (TextView) findViewById(R.id.buy_amount3);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[2])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[2]); 
		}
        
        hqPrice[3].setSelected(true);
        if (hqPrice[3] != null) {
        	if(StringUtils.isEmpty(hqPrices[3])){
    			hqPrice[3].setText("---");                 
    		}else{
    			hqPrice[3].setText(hqPrices[3]); 
    		}
    		
    		hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
        tv1.setSelected(true);
        if (tv1 != null) {
        	if(StringUtils.isEmpty(hqAmounts[3])){
    			tv1.setText("---");                 
    		}else{
    			tv1.setText(hqAmounts[3]); 
    		}

		}
        
        hqPrice[4].setSelected(true);
        if (hqPrice[4] != null) {
        	if(StringUtils.isEmpty(hqPrices[4])){
    			hqPrice[4].setText("---");                 
    		}else{
    			hqPrice[4].setText(hqPrices[4]); 
    		}
    		
    		hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
        tv1.setSelected(true);
        if (tv1 != null) {
        	if(StringUtils.isEmpty(hqAmounts[4])){
    			tv1.setText("---");                 
    		}else{
    			tv1.setText(hqAmounts[4]); 
    		}
		}
                
        hqPrice[5].setSelected(true);               
		if(StringUtils.isEmpty(hqPrices[5])){
			hqPrice[5].setText("---");                 
		}else{
			hqPrice[5].setText(hqPrices[5]); 
		}
		
		hqPrice[5].setTextColor(colors[colorIndex[5]]);
		tv1 = (TextView) findViewById(R.id.sale_amount1);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[5])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[5]); 
		}
        
        hqPrice[6].setSelected(true);               
		if(StringUtils.isEmpty(hqPrices[6])){
			hqPrice[6].setText("---");                 
		}else{
			hqPrice[6].setText(hqPrices[6]); 
		}
		
		hqPrice[6].setTextColor(colors[colorIndex[6]]);
		tv1 = (TextView) findViewById(R.id.sale_amount2);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[6])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[6]); 
		}
        
        hqPrice[7].setSelected(true);               
		if(StringUtils.isEmpty(hqPrices[7])){
			hqPrice[7].setText("---");                 
		}else{
			hqPrice[7].setText(hqPrices[7]); 
		}
		
		hqPrice[7].setTextColor(colors[colorIndex[7]]);
		tv1 = (TextView) findViewById(R.id.sale_amount3);
        tv1.setSelected(true);
        if(StringUtils.isEmpty(hqAmounts[7])){
			tv1.setText("---");                 
		}else{
			tv1.setText(hqAmounts[7]); 
		}
        
        hqPrice[8].setSelected(true);
        if (hqPrice[8] != null) {
        	if(StringUtils.isEmpty(hqPrices[8])){
    			hqPrice[8].setText("---");                 
    		}else{
    			hqPrice[8].setText(hqPrices[8]); 
    		}
    		
    		hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
        tv1.setSelected(true);
        if (tv1 != null) {
        	if(StringUtils.isEmpty(hqAmounts[8])){
    			tv1.setText("---");                 
    		}else{
    			tv1.setText(hqAmounts[8]); 
    		}
		}
          
        hqPrice[9].setSelected(true);
        if (hqPrice[9] != null) {
        	if(StringUtils.isEmpty(hqPrices[9])){
    			hqPrice[9].setText("---");                 
    		}else{
    			hqPrice[9].setText(hqPrices[9]); 
    		}
    		
    		hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
        tv1.setSelected(true);
        if (tv1 != null) {
        	if(StringUtils.isEmpty(hqAmounts[9])){
    			tv1.setText("---");                 
    		}else{
    			tv1.setText(hqAmounts[9]); 
    		}
		}
		
		if(!isSJWT() && edt_price != null){//如果是市价委托，则不做价格的设置
			// Auto-fill happens only while the user has not set a price and the field is not
			// focused. A buy takes sell level 1, falling back to buy level 1, then the previous
			// close, then "0"; a sell checks the buy side first. For example, a buy with sell 1
			// "---" and buy 1 "10.01" fills "10.01".
			String inputPriceStr = edt_price.getText().toString().trim();
			float price = NumberUtils.toFloat(edt_price.getText().toString().trim(), 0f);
			if(!isModified&&!edt_price.isFocused()){
				if(isBuy()){
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0],zsPrice,"0"));
				}else{
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5],zsPrice,"0"));
				}
				// Recording the filled price keeps a later focus loss from treating it as a user
				// change and re-querying.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
		
	}
	
    @Override    
	public void goBack()
	{			
		super.goBack();
	}
    
	@Override
    protected void onTitleRightButtonClick(View v)
    {
    	// The form is reset before the base class handles the click, and the keyboard is hidden
    	// afterwards.
    	Configs.updateRZRQLastTradeTime();
    	reSet();
    	super.onTitleRightButtonClick(v);
    	hideKeybroad(edt_price);
    }
    
	@Override
    protected void onTitleLeftButtonClick(View v)
    {
    	Configs.updateRZRQLastTradeTime();
    	super.onTitleLeftButtonClick(v);
    	hideKeybroad(edt_price);
    }
    

    /**
     * Copies the quote price at `priceIndex` into the price field. Nothing is copied for market
     * orders, a missing quote or an empty level.
     */
    private class HQPriceClick implements View.OnClickListener
	{
    	private int priceIndex;
		@Override
		public void onClick(View v) 
		{
			if (isSJWT())
			{
				return ;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				return ;
			}
			if (StringUtils.isEmpty(hqPrices[priceIndex])) {
				return;
			} 
			edt_price.setText(hqPrices[priceIndex]);
		}
	}
    
    // 重置
    @Override
    public void reSet()
    {
		// Clearing the bundle code and name stops `onResume` and `onInitContentView` from
		// reloading the old stock. Colour index 1 draws empty levels in black. The price is set to
		// "0", which `reqMMSL` and `reqMMSL2` treat as no price. The quote is redrawn as "---"
		// with unit "股".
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
    	edt_price.setText("0");
    	tv_kmsl.setText("");
    	tv_kyje.setText("");
		set5HQData("", "",hqPrices, hqAmounts, hqColorIndexs,"","股");
    	if(flag){
    		edt_dfxw.setText("");
    		edt_ydbh.setText("");
    		ViewParams.bundle.putString("JY_XWH", "");
    		ViewParams.bundle.putString("JY_YDBH", "");
    	}
    	cleanBackGround();
    } 
    
    /**
     * 清除5档行情背景色
     */
    private void cleanBackGround() {
    	// Sets all ten quote rows back to white, undoing the yellow highlight that a row tap
    	// applies.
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
     * Used by the code and amount fields only to refresh the last-trade time after each edit.
     */
    private class EditTextListener implements TextWatcher
    {
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			
		}
    }
    
    
    @Override
    public void setStockCode(short marketId, String code, String name, short stockType) 
	{
    	// A different code clears the form first, then the new code is stored. A null stockCode
    	// (none in the bundle) clears nothing.
    	if(this.stockCode != null && !this.stockCode.equals(code)){
    		reSet();//如果代码变化，则重置
    	}
		// The market id and stock type are kept next to the code; `onHandleKMSL2` later replaces
		// the type with the value from the reply.
		this.stockCode = code;
    	this.marketId = marketId;
        this.stockName = name;
        this.stockType = stockType;
    }
    
    private void reqMMSL(boolean flag, boolean isFirstReq) 
    {
    	// Clearing `isSuccess` lets the reply update the form again, even after an order was just
    	// placed. A price of "0" counts as no price.
    	isSuccess = false ;
    	String wtjg = edt_price.getText().toString().trim();
    	if (wtjg.equals("0")) {
			wtjg="";
		}
    	previousPrice = wtjg;
    	if (flag) {
			showNetReqDialog(this);
		}
    	// A first request rebuilds the order types and stops auto refresh. `reqMMSL2` then builds
    	// the request; when `flag` is true it calls `showNetReqDialog` a second time.
    	if (isFirstReq) {//首次请求时重置交易类别
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
			isAutoRefresh = false;
		}
    	reqMMSL2(flag, isFirstReq);
    }
    
    /**
     * 资金可买
     * @param flag
     * @param isFirstReq
     */
    private void reqMMSL2(boolean flag, boolean isFirstReq) 
    {
    	// A market order sends an empty price, and the order-type code defaults to "0" when no
    	// type list exists. A first request sends no holder code or exchange code; the reply's
    	// exchange code then selects the account in `onHandleKMSL2`. Later requests send the codes
    	// at the selected account position. The reply is routed to listener mode 0.
    	String wtjg;
    	if(isSJWT()){
    		wtjg = "";
    	}else{
    		wtjg = edt_price.getText().toString().trim();
        	if (wtjg.equals("0")){
        		wtjg="";
        	}
    	}
    	
    	previousPrice = wtjg;
    	if (flag) {
			showNetReqDialog(this);
		}
        String wtlx = "0";
        if (snr_trade_type != null && wtTypes != null) {
        	wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}
    	String gddm = ""; 
    	String jysdm = "";
    	if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else if (!isFirstReq) {
			gddm = TradeUserMgr.getRZRQStockHolderCodeList()[snr_account_type.getSelectedItemPosition()];
			jysdm = TradeUserMgr.getRZRQStockExchangeCode()[snr_account_type.getSelectedItemPosition()];
		}
		JYReq.reqKMGS2(getBuyOrSellMark(mm), jysdm, gddm, 
				TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2),
				stockCode, wtjg, TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), wtlx, isSJWT()?"1":"0", 7,
				new TradeNetListener(this, 0));
    }
    
    /**
     * 委托确认
     */
    private void reqWTQR() 
    {
    	// The protocol is chosen by the order type selected when the request is sent, and the
    	// reply comes back through listener mode 1.
    	showNetReqDialog("正在提交数据中...", this);
        if (isSJWT()) {
        	JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		}else{
	    	JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
    }
    

    
    private void setHQ(String kmsl,String gfkys, String kyje)
    {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,gfkys,kyje));
		// Buy modes show the buyable quantity and sell modes the sellable share count; an empty
		// value shows "0". The available funds follow the same rule.
		if(isBuy()){
			if(StringUtils.isEmpty(kmsl)){
				tv_kmsl.setText("0");
			}else{
				tv_kmsl.setText(kmsl);
			}
		}else{
			if(StringUtils.isEmpty(gfkys)){
				tv_kmsl.setText("0");
			}else{
				tv_kmsl.setText(gfkys);
			}
		}
		resendDispatcher.updateKmslTxt(false);
		if(StringUtils.isEmpty(kyje)){
			tv_kyje.setText("0");
		}else{
			tv_kyje.setText(kyje);
		}
    }
    

	/**
	 * 资金可买回调方法
	 * @param ptl
	 */
	public void onHandleKMSL2(AProtocol ptl)
	{
		// A reply with no rows only hides the dialog. Otherwise row 0 replaces the code and name,
		// then feeds the quantities, the stock type, the units used in confirmation text, the
		// quote and the account selection. The cast assumes this is only reached from listener
		// mode 0.
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		if (kmgs.resp_wNum == 0) {
			return;
		}
		stockName = kmgs.getStockName(0);
		stockCode = kmgs.getStockCode(0);
		SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		edt_stockCode.setText(ss);
		setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
		stockType = kmgs.getWTType(0);
		units = kmgs.getWTDW(0);		
		set5HQData(kmgs.getZangtingPrice(0)+"", kmgs.getDietingPrice(0)+"",kmgs.get5HQPrice(0),
				kmgs.get5HQAmounts(0),kmgs.get5HQColors(0),kmgs.getZuoshouPrice(0),kmgs.getWTDW(0));
		setStockExchangeCode(kmgs.getStockExchangeCode(0)+"");
		hideNetReqDialog();
	}
    
    /**
     * 设置证券市场选择
     * @param code
     */
    private void setStockExchangeCode(String code) {
    	// Selects the first account whose exchange code equals `code`. With no match index 0 is
    	// used; for example, codes {"1","0"} with "0" give index 1. The spinner changes only when
    	// the index differs, so its listener runs only when the account actually switches.
    	String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
    	if (ecodes == null || ecodes.length == 0) {
    		return ;
		}
    	int index = 0;
    	for (int i = 0; i < ecodes.length; i++) {
			if (code.equals(ecodes[i])) {
				index = i;
				break;
			}
		}
    	int oldSelect = snr_account_type.getSelectedItemPosition();
    	if (oldSelect != index) {
    		snr_account_type.setSelection(index);
    		snr_account_type.invalidate();
		}
	}
    
    /** 买入 */
	private boolean isBuy(){
		// Modes 16, 12, 18, 20 and 14 count as buys. Every other mode is treated as a sell for
		// hints, labels, the quantity shown and the price auto-fill side.
		return mm == 16
				|| mm == 12
				|| mm == 18
				|| mm == 20
				|| mm == 14;
	}

	private boolean isSanbanTrade() {
		// Modes 10 to 15 hide the order-type spinner and describe the order with `getWttypeName`
		// in the confirmation text.
		return mm == 10 
				|| mm == 11 
				|| mm == 12 
				|| mm == 13
				|| mm == 14
				|| mm == 15;
	}
	
	private String getWttypeName() {
		// Checks the listed modes in order and returns the first matching name; unlisted modes
		// give an empty string.
		return 16 == mm ? "担保品买入"
				: 17 == mm ? "担保品卖出"
						: 18 == mm ? "融资买入"
								: 20 == mm ? "买券还券"
										: 21 == mm ? "卖券还款"
												: 18 == mm ? "融券卖出"
														: 14 == mm ? "定价买入"
																: 15 == mm ? "定价卖出"
																		: "";
	}

	private boolean isSJWT() {
		boolean result = false;
		// An order counts as a market order only with permission and a non-empty code at the
		// selected position of `wtTypes[1]`. An empty code therefore marks a limit type, for which
		// the price field applies.
		if (Res.getInteger(R.dimen.support_shijia_trade)==1) {
			int index = snr_trade_type.getSelectedItemPosition();
	    	if ( wtTypes!= null) {
	    		if (!StringUtils.isEmpty(wtTypes[1][index])) {
					result = true;
				}
			}
		}
		return result;
	}
	
	private String getWTPrice(String value1, String value2, String value3, String defaultValue)
	{
		// Returns the first of `value1`, `value2` and `value3` that is neither empty nor "---",
		// else `defaultValue`. For example, ("---", "", "9.80", "0") gives "9.80".
		if(StringUtils.isEmpty(value1)||value1.equals("---")){
			if(!StringUtils.isEmpty(value2)&&!value2.equals("---")){
				value1 = value2;
			}else if(!StringUtils.isEmpty(value3)&&!value3.equals("---")){
				value1 = value3;
			}else{
				value1 = defaultValue;
			}
		}
		return value1;
	}

	private class BJZR_RightButtonListener implements View.OnClickListener 
	{
		@Override
		public void onClick(View v) 
		{
			Configs.updateRZRQLastTradeTime();
			// Opens the intent-list screen; this listener is attached only in modes 12 and 13.
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
		}
		
	}

    private class BtnOnClienk implements View.OnClickListener
	{
        @Override
		public void onClick(View v) {
        	// Handles the reset and OK buttons and the quantity label, telling them apart by view
        	// id. Reset stops the quote loop before clearing the form.
        	Configs.updateRZRQLastTradeTime();
        	int id = v.getId();
        	System.out.println("######id:"+id);
        	if (id == edt_stockCode.getId()) {
        			dismissFlag = false;
    				onPauseReq();
    				InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(JY_RZRQ_HKHQTradeActivity.this);
    				input.setMarketId(7);
    				input.show();
    				input.setOnDismissListener(new DialogInterface.OnDismissListener() {

    					@Override
    					public void onDismiss(DialogInterface dialog) {
    						onResume();
    					}
    				});
        		
        	} else if(id == btn_reset.getId())
			{
        		postFlag.removeCallbacks();
				reSet();
			} else if (id == btn_ok.getId()) 
			{
				String dialog_title = "";
				// The checks run in order: stock code, then price (limit orders only), then
				// amount, then the counterpart fields in modes 12 and 13. The first failure shows
				// its message and stops the handler.
				if (StringUtils.isEmpty(stockCode)) { 
					SysInfo.showMessage(JY_RZRQ_HKHQTradeActivity.this, Res.getString(R.string.err_rzrq_account));
					return;
				}
				if (!isSJWT() && StringUtils.isEmpty(edt_price.getText().toString().trim())) {
					SysInfo.showMessage(JY_RZRQ_HKHQTradeActivity.this, Res.getString(R.string.err_price_blank));
					edt_price.setFocusable(true);
					edt_price.invalidate();
					return;
				}
				
				String _amount = edt_amount.getText().toString().trim();
				if (StringUtils.isEmpty(_amount)) {
					SysInfo.showMessage(JY_RZRQ_HKHQTradeActivity.this, Res.getString(isBuy()?R.string.err_buyamount_blank:R.string.err_saleamount_blank));
					edt_amount.setFocusable(true);
					edt_amount.invalidate();
					return;
				} 
				String ydbh = "" ;
				String dfxw = "";
				if(flag){
					ydbh = edt_ydbh.getText().toString().trim();
					dfxw = edt_dfxw.getText().toString().trim();
				}
				if (isSanbanTrade() || mm==12 || mm==13) {
					if(mm == 12 || mm == 13){
						if (StringUtils.isEmpty(dfxw)) {
							SysInfo.showMessage(JY_RZRQ_HKHQTradeActivity.this, Res.getString(R.string.hint_wt_dfxw));
							edt_dfxw.setFocusable(true);
							edt_dfxw.invalidate();
							return;
						}
						
						if (StringUtils.isEmpty(ydbh)) {
							SysInfo.showMessage(JY_RZRQ_HKHQTradeActivity.this, Res.getString(R.string.hint_wt_ydbh));
							edt_ydbh.setFocusable(true);
							edt_ydbh.invalidate();
							return;
						}
					}
				}
				// Uses the holder code and exchange code at the selected account position; both
				// stay empty when no holder list exists.
				int gdIndex = snr_account_type.getSelectedItemPosition();
				String gddm = "";
				String jysdm = "";
				if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
					gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
					jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
				}
				if (isBuy()) {
				}
				//市价委托
				sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm), stockCode, null ,_amount, 
						wtTypes == null ? "0" : wtTypes[1][snr_trade_type.getSelectedItemPosition()],  SysConfigs.getDeviceAddress(), 
						SysConfigs.getDeviceAddress(), TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), 
						TradeUserMgr.getTradeAccount(2),"rzrq_sj_wtqr",1);
				//限价委托
				wtqrProtocol = JYServices.jy_wtqr(jysdm, gddm, TradeUserMgr.getTradePwd(2), getBuyOrSellMark(mm), 
						stockCode, _amount, edt_price.getText().toString().trim(), SysConfigs.getDeviceAddress(),SysConfigs.getDeviceAddress(),
						TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(),dfxw,ydbh,"rzrq_dbmr",2);
				// The confirmation text depends on `mm`. The order type is `getWttypeName` in
				// modes 10 to 15, the first `datas_title` entry at position 0, or else the
				// selected `wtTypes[0]` name. The price line is left out for market orders, and
				// the units come from the last quantity reply.
				String confirmMsg = "";
				if (1 == mm || 0 == mm) {
					dialog_title = "委托确认";
					confirmMsg = String.format(
							"委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
							isSanbanTrade() ? getWttypeName()
									: snr_trade_type
											.getSelectedItemPosition() == 0 ? datas_title[0]
											: wtTypes[0][snr_trade_type
													.getSelectedItemPosition()], gddm,
							stockCode, stockName, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
									: edt_price.getText().toString().trim() + "元",
							edt_amount.getText().toString().trim()
									+ units);
				} else { 
					if (16 == mm
							|| 17 == mm) {
						dialog_title = "委托确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()], gddm,
								stockName, stockCode, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
										: edt_price.getText().toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units);
					} else if (18 == mm) {
						dialog_title = "融资买入确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()], gddm,
								stockName, stockCode, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
										: edt_price.getText().toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units);
					} else if (19 == mm) {
						dialog_title = "融券卖出确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()], gddm,
								stockName, stockCode, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
										: edt_price.getText().toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units);
					} else if (20 == mm) {
						dialog_title = "买券还券确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()], gddm,
								stockName, stockCode, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
										: edt_price.getText().toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units);
					} else if (21 == mm) {
						dialog_title = "卖券还款确认";
						confirmMsg = String.format(
								"委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()], gddm,
								stockName, stockCode, isSJWT() ? "" : "\n委托价格：", isSJWT() ? ""
										: edt_price.getText().toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units);
					} else if (14 == mm) {
						dialog_title = "定价买入确认";
						confirmMsg = String.format(
								"操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: datas_title[snr_trade_type
												.getSelectedItemPosition()],
								stockCode + stockName, edt_price.getText()
										.toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units,
								gddm);
					} else if(15 == mm){
						dialog_title = "定价卖出确认";
						confirmMsg = String.format(
								"操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: datas_title[snr_trade_type
												.getSelectedItemPosition()],
								stockCode + stockName, edt_price.getText()
										.toString().trim() + "元",
								edt_amount.getText().toString().trim()
										+ units,
								gddm);					
					}
				}
				
				// Confirming sends the order first; `wtqrProtocol` is cleared only after `reqWTQR`
				// has handed it over. The amount field is emptied so the same order is not entered
				// twice by mistake.
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						reqWTQR();
						wtqrProtocol = null;
						dismissFlag = false;
						btn_ok.setEnabled(true);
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
				
			
				showDialog(dialog_title,confirmMsg, "确定","取消",submitClickstener,cancelClickstener); 
			}
		}
	}

	@Override
	protected void onPause() 
	{
	    // Every pause clears the form and the bundle code. The activity finishes only when
	    // `dismissFlag` is true.
	    reSet();
	    if (dismissFlag) {
			finish();
		}
		super.onPause();
	}
	
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Each reply is parsed into the code table, then the next market is requested: 3 leads
			// to 32 and 32 leads to 31. A reply for any other market ends the chain.
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(JY_RZRQ_HKHQTradeActivity.this, nclp);
			// 继续请求下一个市场的代码表
			if (nclp.req_wMarketID == 3) {
				KeyboardElfContorl.req(32, keyboardElfListener,"keyboardelf_HK");
			}else if( nclp.req_wMarketID == 32){
				KeyboardElfContorl.req(31, keyboardElfListener,"keyboardelf_QH");
			}
		}
	}

	@Override
	protected void confirmLogout() 
	{
		Configs.updateLastTradeTime();
		// Confirming logs out of the margin session and navigates to the home screen. Cancelling
		// does nothing.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", 
    		new DialogInterface.OnClickListener()
            {
				@Override
                public void onClick(DialogInterface dialog, int which) {
                	TradeUserMgr.rzrq_logout();
                	KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
                }
            }, null); 
	}
	//执行交易请求的回调
	private class TradeNetListener extends UINetReceiveListener
	{
		/**端数据处理器ID(区分什么数据) 0:可买可卖;1:委托确认  */
		public int modeID;

		public TradeNetListener(Activity activity, int modeID)
		{
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			// Mode 0 replies are dropped while `isSuccess` is true. Otherwise they turn on auto
			// refresh and fill the form. Mode 1 replies are cast by the order type selected when
			// the reply arrives, so that type must not change between submit and reply.
			// Acknowledging the message stops the quote loop, resets the form and sets
			// `isSuccess`.
			if(modeID == 0)
			{
				if (isSuccess) {
					Logger.getLogger().d("TradeNetListener", "委托下单成功，不刷新界面");
				} else {
					isAutoRefresh = true;
					onHandleKMSL2(ptl);
				}	
			}else if(modeID == 1)
			{
				if(!isSJWT()){
					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
        			hideNetReqDialog();
        			DialogMgr.showDialog(JY_RZRQ_HKHQTradeActivity.this, "温馨提示" , wtqr.getRespMsg(),
        					"确定", null,new DialogInterface.OnClickListener() {
            					@Override
            					public void onClick(DialogInterface dialog, int which) 
            					{
            						
            						postFlag.removeCallbacks();
            						reSet();
            						isSuccess = true ;
            					}
        					},null);
				}else{
					JYSJWTQRProtocol wtqr = (JYSJWTQRProtocol) ptl;
        			hideNetReqDialog();
        			DialogMgr.showDialog(JY_RZRQ_HKHQTradeActivity.this, "温馨提示" , wtqr.getRespMsg(),
        					"确定", null, new DialogInterface.OnClickListener() {
            					@Override
            					public void onClick(DialogInterface dialog, int which) 
            					{
            						
            						postFlag.removeCallbacks();
            						reSet();
            						isSuccess = true ;
            					}
        					},null);
				}
    			
				// After an order reply the order-type list returns to its first entry, whichever
				// order type was sent.
				snr_trade_type.setSelection(0, true);
			}
		}
		
		@Override
		protected void onServerError(NetMsg msg)
		{
			// Every error path hides the progress dialog before the base listener handles the
			// error.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	@Override
	protected void onDestroy() {
		// The extension and dispatcher are released and set to null, so no callback on this screen
		// may use them after destruction.
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}
	
	private JY_tradeActivityExtension extension;
	/**
	 * The last price shown or sent. Price changes are compared against it to decide whether a new
	 * quantity query or `isModified` update is needed.
	 */
	private String previousPrice;
	/**
	 * When the code is numeric and the price is non-blank and differs from `previousPrice`,
	 * records the new price and marks it as user-set. It sends no request itself.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher()
	{
		
		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode) 
					&& !StringUtils.isEmpty(edt_price.getText().toString().trim()) && !previousPrice.equals(edt_price.getText().toString().trim())) {
				previousPrice = edt_price.getText().toString();
				isModified = true;
			}			
		}

	};
	/**
	 *  5档行情
	 */
	private String[] hqPrices;
	/**
	 * Parallel to `hqPrices`: one amount per quote level, in the same ten-slot order.
	 */
	private String[] hqAmounts;   
	/**
	 * One colour index per level into the palette in `set5HQData`; `reSet` uses 1.
	 */
	private int[] hqColorIndexs;
	/**
	 * The ten clickable quote rows, looked up by `init5HQ` and highlighted by
	 * `BSFiveSpeedListener`.
	 */
	LinearLayout [] layouts = new LinearLayout[10];
	private int[] hqColors;
	private boolean isZangting;
	private boolean isDieting;
	
	/**
	 * A single instance serves all ten rows and tells them apart by view id.
	 */
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener(); 

	private class BSFiveSpeedListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Each row id maps to one quote index: buy rows 1 to 5 map to 0 to 4 and sell rows 1
			// to 5 map to 5 to 9. For example, a tap on `layout_sale1` uses index 5. A row with an
			// empty or "---" price does nothing. Otherwise it turns yellow while the others turn
			// white, and its price goes into the field. Buy modes then re-query when the price
			// changed.
			if(isSJWT()){  // 市价委托时不能点击价格
				return ;
			}
			if (hqPrices == null || hqPrices.length == 0) {
				return ;
			}
			// Captured before `setText`, so the comparison below is against the price held before
			// the tap.
			previousPrice = edt_price.getText().toString();
			if(v.getId() == R.id.layout_buy1){
				if (StringUtils.isEmpty(hqPrices[0])||hqPrices[0].equals("---")) {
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
			}else if(v.getId() == R.id.layout_buy2){
				if (StringUtils.isEmpty(hqPrices[1])||hqPrices[1].equals("---")) {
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
			}else if(v.getId() == R.id.layout_buy3){
				if (StringUtils.isEmpty(hqPrices[2])||hqPrices[2].equals("---")) {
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
			}else if(v.getId() == R.id.layout_buy4){
				if (StringUtils.isEmpty(hqPrices[3])||hqPrices[3].equals("---")) {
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
			}else if(v.getId() == R.id.layout_buy5){
				if (StringUtils.isEmpty(hqPrices[4])||hqPrices[4].equals("---")) {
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
			}else if(v.getId() == R.id.layout_sale1){
				if (StringUtils.isEmpty(hqPrices[5])||hqPrices[5].equals("---")) {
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
			}else if(v.getId() == R.id.layout_sale2){
				if (StringUtils.isEmpty(hqPrices[6])||hqPrices[6].equals("---")) {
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
			}else if(v.getId() == R.id.layout_sale3){
				if (StringUtils.isEmpty(hqPrices[7])||hqPrices[7].equals("---")) {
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
			}else if(v.getId() == R.id.layout_sale4){
				if (StringUtils.isEmpty(hqPrices[8])||hqPrices[8].equals("---")) {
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
			}else if(v.getId() == R.id.layout_sale5){
				if (StringUtils.isEmpty(hqPrices[9])||hqPrices[9].equals("---")) {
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

	private void init5HQ() {
		// Fills the price views and row layouts in the same index order as the quote arrays, then
		// attaches the shared row listener. The loop bound uses `hqPrice.length`, which equals the
		// ten entries of `layouts`.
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
}
