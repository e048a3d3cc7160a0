/*
 * Drives a buy-or-sell order screen priced in Hong Kong dollars; the bundle value JY_MM picks the
 * direction, and isBuy treats 0 as buy. On resume it reads the stock from ViewParams.bundle,
 * checks signing status and calls reqMMSL, whose quantity query reply (TradeNetListener mode 0)
 * fills the limits, one buy and one sell quote and a default price through onHandleKMSL2. During
 * trading hours runWDHQ reposts itself and repeats the query only after a successful reply has set
 * isAutoRefresh. The confirm button builds a JYWTQRProtocol, asks for confirmation and sends it as
 * mode 1, and risk-agreement signing uses mode 2. reSet empties the shared quote arrays, fields
 * and bundle keys after a completed order, logout, destroy or the reset button.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.inputmethod.InputMethodManager;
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
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTKTXYCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTYHDLRZProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 *
 * 活动ggt
 *
 */
public class JY_GGT_TradeActivity extends JYBaseActivity implements android.view.View.OnClickListener{
	private int tiem = 0;
	private boolean canAutoRefresh = false;
	private String units = "";//单位
	/**
	 * Last selected positions of the account and order-type spinners, compared on each selection
	 * so that a quantity query is re-sent only when the position really changes.
	 */
	int snr_account_oldposition = 0;
	int snr_trade_oldposition = 0;
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;	
	/**
	 * Order built when the confirm button is pressed; the confirmation dialog's buttons clear it,
	 * and onDestroy destroys any order still held.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	/**
	 * Set by setStockCode and by reqMMSL's second argument; while true, the order-type spinner
	 * listener skips its own query once and then clears the flag, so the spinner reset inside a
	 * first request does not send a second query.
	 */
	private boolean isFirstKmmsl = false;//是否第一次可买卖数量，初始化时，切换买卖方向重新请求卖数量
	
	/**
	 * Checked before the account spinner re-queries; onHandleKMSL2 sets it back to true on every
	 * quantity reply.
	 */
	private boolean ChangeStock = true;
	/**
	 * Set when the user acknowledges the result of a submitted order; a quantity reply that
	 * arrives while it is true is dropped, and reqMMSL clears it before each new query.
	 */
	private boolean isSuccess = false;
	
	/**
	 * On resume this becomes true when a holder code for exchange "6" exists; turning
	 * kconfigs_isGGTSign off forces it true, and an agreement query reply can also set it.
	 */
	private boolean isSigned = false;//是否签约
	
	/**
	 * Removes the yellow highlight that BSFiveSpeedListener puts on a tapped quote row; it runs on
	 * resume, on reset and on touches of the price or amount fields.
	 */
	private void cleanBackGround() {
		layouts[0].setBackgroundColor(Color.WHITE);
		layouts[1].setBackgroundColor(Color.WHITE);

	}
	
	private TextView tv_xj, tv_zs, tv_gxrq, tv_jyzt, tv_csed, tv_syed, tv_edzt;
	private EditText edt_stockCode ;
	private EditText edt_price;
	private EditText edt_amount;
	/**
	 * A single shared watcher instance, so that onResume can remove it before adding it again and
	 * repeated resumes never stack duplicate watchers.
	 */
	private EditTextListener amountListener = new EditTextListener();
	private Button btn_down, btn_up, btn_reset, btn_ok;
	private TextView tv_kmsl, tv_kyje, tv_zxjc, tv_ckhl, tv_ckhl_unit, tv_msgs, tv_price_unit,tv_ejzj;
	private LinearLayout ll_trade_type,ll_ejzj,ll_kyje;
	private Spinner snr_trade_type, snr_accounttype ;
	/**
	 * Set by setStockCode; each quantity reply then overwrites stockType with its order type.
	 */
	private short marketId, stockType;
	/**
	 * Order-type labels filled by readSbTypes; the selected index also picks the mark in
	 * getBuyOrSellMark and the bzxx value sent with the order.
	 */
	private String[] sbTypes;
	private String stockCode ;
	private String stockName ;
	/**
	 * Step unit taken from the quantity reply (getZXDW); the amount up and down buttons parse it
	 * as an int.
	 */
	private String msgs;
	
	//港股通股东代码
	private String StockHolder;
	
	//是否签约标识
	private String signUrl;//签约地址
	private String signMsg;//签约信息
	
	/**
	 * Trade direction read from bundle key JY_MM, in onInitTitle and again on every resume; 0
	 * means buy.
	 */
	private int mm;
	private boolean flag;
	
	
	/**
	 * Risk notice kept only on the buy side; getFXTSMsg appends it to the order confirmation text.
	 */
	private String fxtsMsg;	
	private Button btn_price_up, btn_price_down, btn_title_refresh;
	private FrameLayout title_btn_refresh ;
	
	/**
	 * 双向委托动态显示代码
	 */
	TextView[]	hqPrice = new TextView[2];
	
	/**
	 * 双向五档点击相关监听
	 */
	BSFiveSpeedListener 	bsFiveListener = new BSFiveSpeedListener();
	/**
	 * Quote rows: index 0 is the best-buy row and index 1 the best-sell row.
	 */
	LinearLayout[] layouts = new LinearLayout[2];
	/**
	 * Ten slots per array; slot 0 feeds the buy row and slot 5 the sell row, and each colour index
	 * picks green, black or red in set5HQData.
	 */
	private String[]		hqPrices;
	private String[]		hqAmounts;
	private int[]			hqColors;
	private int[]			hqColorIndexs;
	private boolean 		isZangting = false;		//是否涨停
	private boolean 		isDieting = false;		//是否跌停
	
	/**
	 * True while the risk-disclosure dialog is up or its signing is pending; reqMMSL returns at
	 * once while it is set, so a refresh cannot show the dialog a second time.
	 */
	boolean isShowingFXQS;
	/**
	 * Refresh timer body: it reposts itself first, so the loop keeps running even when a round is
	 * skipped, and it queries only after the last quantity reply succeeded and set isAutoRefresh.
	 */
	private Runnable runWDHQ = new Runnable() {
		public void run() {
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			if(!isAutoRefresh){
				Logger.getLogger().d("Trade","自动刷新取消，isAutoRefresh=false");
				return;
			}
			else {
				Logger.getLogger().d("Trade","开始自动刷新");
				// Runs with no progress dialog and as a non-first request, so the order-type
				// spinner keeps its current selection.
				reqMMSL(false, false);
			}
		}
	};
	/**
	 * Price last sent or seen; resendPrice and BSFiveSpeedListener compare against it so that an
	 * unchanged price does not trigger a new query.
	 */
	private String previousPrice;
	
	/**
	 * Reads GO from the shared bundle and fills all ten quote slots with empty strings, so reSet
	 * and set5HQData can index every slot before any reply arrives.
	 */
	public JY_GGT_TradeActivity() {
		modeID = KActivityMgr.JY_GGT_TRADE;
		setBottomNavBarVisible(false);
		this.go = ViewParams.bundle.getInt("GO");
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
		return R.layout.jy_ggt_buy_sale;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// mm is read here to choose the title; onResume reads it again on every return.
		mm = ViewParams.bundle.getInt("JY_MM");
		titleName = getTitle(mm);
		tb_title.setText(titleName);
		//刷新按钮
		if(Res.getBoolean(R.bool.kconfigs_RightIsRefresh)){
			btn_title_right.setVisibility(View.GONE);
			title_btn_refresh = (FrameLayout)findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button)findViewById(R.id.btn_title_refresh);
			title_btn_refresh.setVisibility(View.VISIBLE);
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A refresh needs a chosen stock; with none, the tap does nothing.
					if(StringUtils.isEmpty(stockCode)){
						return;
					}
					showNetReqDialog(JY_GGT_TradeActivity.this);
					reqMMSL(false, false);
				}
			});
		}
		setJyMoreItems();
	}
	
	@Override
	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}
	
	/**
	 * Finds mmType in the subtitle-type array and returns the subtitle at the same index; with
	 * types {0,1}, for example, mm 1 gives the second subtitle, and a type that is not found gives
	 * an empty title.
	 */
	protected String getTitle(int mmType) {
		int[] types = Res.getIngegerArray(R.array.array_ggt_tradesubtitleTypes);
		String s ;
		for (int i = 0; i < types.length; i++) {
			if(types[i] == mmType){
				s =Res.getStringArray(R.array.array_ggt_tradesubtitles)[i];
				return s;
			}
		}
		return "";
	}
	
	/**
	 * 初始化Title，List，登陆相关控件View，
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initMMView();
		initRightView();
		hqColors = new int[] {Color.GREEN, Color.WHITE, Color.RED};
	}
	private void initRightView()
	{
		tv_xj = (TextView) findViewById(R.id.txt_xj);
		tv_zs = (TextView) findViewById(R.id.txt_zs);
		tv_gxrq = (TextView) findViewById(R.id.txt_update_date);
		tv_jyzt = (TextView) findViewById(R.id.txt_jy_state);
		tv_csed = (TextView) findViewById(R.id.txt_init_limit);
		tv_syed = (TextView) findViewById(R.id.txt_remain_limit);
		tv_edzt = (TextView) findViewById(R.id.txt_limit_state);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		modeID = KActivityMgr.JY_GGT_TRADE;
		isSigned = !StringUtils.isEmpty(TradeUserMgr.getStockHolderCode("6"));
		isShowingFXQS = false;
		from = ViewParams.bundle.getInt("HQ_FROM");
		// The bundle is read only while stockCode is empty, so a stock already chosen through
		// setStockCode survives the resume.
		if(StringUtils.isEmpty(stockCode)){
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		
		// The refresh timer is armed only during trading hours, with the views built and a stock
		// chosen; in every other case pending posts are removed.
		if (SysConfigs.duringGGTTradeTime() && edt_stockCode!=null && !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		this.cleanBackGround();
		// With signing checks turned off in config, the screen always counts as signed.
		if(!Res.getBoolean(R.bool.kconfigs_isGGTSign)){
			isSigned = true;
		} 
		// For unsigned accounts, the ZXJT_CPID build prompts at once through qianYueCheck, while
		// other builds first query agreement status with reqKHXY, whose reply then calls
		// qianYueCheck.
		if(!isSigned){
			if(SysConfigs.CPID.equals(CPIDConstants.ZXJT_CPID)){
				qianYueCheck();
			}else{
				reqKHXY();
			}
		}
		
		if(edt_stockCode!=null&&!StringUtils.isEmpty(stockCode)){
			// Shows the code and the name separated by a tab, with only the code coloured red.
			SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
	        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        this.edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade","onResume");
			Logger.getLogger().d("Trade","call reqMMSL(true, true)");
			// First request with a progress dialog: it rebuilds the order-type spinner and
			// suppresses that spinner's own re-query.
			reqMMSL(true, true);
		}
		TextView tv_amount_label = (TextView) this.findViewById(R.id.txt_kmsl_label);
		if(tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if(isBuy()) tv_amount_label.setText("可买数量:");
			else tv_amount_label.setText("可卖数量:");
		}
		
		if(isBuy()) btn_ok.setText("确定买入");
		else btn_ok.setText("确定卖出");
		
		// The amount field is looked up again and its watcher removed before it is re-added, so
		// repeated resumes keep exactly one listener.
		edt_amount = (EditText) this.findViewById(R.id.edt_mrsl);
		edt_amount.removeTextChangedListener(amountListener);
		edt_amount.addTextChangedListener(amountListener);
		if(edt_amount != null) {
			if(isBuy()) edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			else edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
		}
		
		// Buy-all copies the available quantity shown in tv_kmsl into the amount field.
		View btn_buy_all = this.findViewById(R.id.btn_stock_buy_all);
		if(btn_buy_all != null) {
			btn_buy_all.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					edt_amount.setText(tv_kmsl.getText().toString());
				}
			});
		}
	}
/**
 * Sends the agreement query (reqHGTKTXY) with type "L"; the GYDJ_CPID build passes empty strings
 * where other builds pass null and the trade account. The reply reaches Listener under the flag
 * hgt_ktxycx.
 */
private void reqKHXY() {
		
		this.showNetReqDialog(this);
		if(SysConfigs.CPID.equals(CPIDConstants.GYDJ_CPID)){
			JYReq.reqHGTKTXY(TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1), 
					TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), 
					"L",
					"", 
					"",
					null, 
					"",
					SysConfigs.IMEI, 
					new Listener(this),
					"hgt_ktxycx", 0);
		}else{
			JYReq.reqHGTKTXY(TradeUserMgr.getTradeAccount(1), 
					TradeUserMgr.getTradePwd(1), 
					TradeUserMgr.getDeptCode(), 
					TradeUserMgr.getCusomerNo(), 
					"L",
					null, 
					TradeUserMgr.getTradeAccount(1),
					null, 
					null,
					SysConfigs.IMEI, 
					new Listener(this),
					"hgt_ktxycx",0);
		}
	}
	
	/**
	 * 港股通签约检查
	 */
	private void qianYueCheck() {
		// Does nothing once signed; confirming opens the signing screen, and cancelling leaves
		// this screen through goBack.
		if(!isSigned){
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setTitle("温馨提示");
			b.setMessage("您未进行港股通签约，不能进行港股通相关交易操作，是否现在进行签约？");
			b.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goTOHKTSign();
				}
			});
			b.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goBack();
				}
			});
			AlertDialog d = b.create();
			b.setCancelable(false);
			d.setCanceledOnTouchOutside(false);
			b.show();
		}
	}
	
	/**
	 * Sends the hgt_yhdlrz request; Listener stores the link address from its reply in signUrl and
	 * opens the signing screen.
	 */
	private void reqYHDLRZ() {
		
		this.showNetReqDialog(this);
		
		JYReq.reqHGTYHDLRZ(TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getTradePwd(1), 
				TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getCusomerNo(), 
				TradeUserMgr.getTradeAccount(1),
				SysConfigs.IMEI, 
				new Listener(this),
				"hgt_yhdlrz", 0);
	}
	
	/**
	 * Looks up and wires every trade view; readSbTypes uses mm, so the order-type list reflects
	 * the value mm has at that moment.
	 */
	private void initMMView() {
		snr_accounttype = (Spinner)findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {
			String[] stockHolderList;
			// With multiple holders the list comes from TradeUserMgr; otherwise only the exchange
			// "6" holder name is shown and the spinner is disabled.
			if(Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder))
				stockHolderList = TradeUserMgr.getStockHolderList();
			else
				stockHolderList = new String[]{TradeUserMgr.getStockHolderName("6")};
			
			// A null holder list becomes an empty array so the adapter can still be built.
			if(stockHolderList == null) stockHolderList = new String[0];
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockHolderList);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			if(!Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder))
				snr_accounttype.setEnabled(false);
			
			// The GYDJ_CPID build moves the selection to the holder code of exchange "1".
			if(SysConfigs.CPID.equals(CPIDConstants.GYDJ_CPID)){
				changeStockHolderCodes("1",TradeUserMgr.getStockHolderCode("1"));
			}

			snr_accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					// Choosing an account rebuilds the order-type list and resets it to the first
					// type; that spinner's listener may itself re-query if its position changed.
					Configs.updateLastTradeTime();
					TextView mTV = (TextView) view;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(14);
					initWTTypesView();
					snr_trade_type.setSelection(0, true);

					// Re-queries only on a real change of account with a stock loaded, and only
					// while ChangeStock is true.
					if (snr_account_oldposition != position) {
						if (!StringUtils.isEmpty(stockCode)) {
							if(ChangeStock){
								reqMMSL(true, false);
							}
						}
					}
					snr_account_oldposition = position;
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
		
		initEditPriceView();
		initWTTypesView();
		
		this.edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// Counts the down and the up of a touch, ignoring moves, so a tap opens the code picker
		// once.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			int touch_flag = 0;

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				if (touch_flag == 2) {
					touch_flag = 0;
					invokeKeyboardElf();
				}
				return false;
			}
		});
		// This separate watcher instance only records user activity on edits to the code field.
		edt_stockCode.addTextChangedListener(new EditTextListener());

		this.edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(amountListener);
		if(edt_amount != null) {
			if(isBuy()) edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			else edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
		}
		// Touching the amount field clears the quote-row highlight.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});
		
		this.btn_down = (Button) findViewById(R.id.btn_ggt_trade_down);
		btn_down.setOnClickListener(this);
		this.btn_up = (Button) findViewById(R.id.btn_ggt_trade_up);
		btn_up.setOnClickListener(this);

		TextView tv_amount_label = (TextView) this.findViewById(R.id.txt_kmsl_label);
		if(tv_amount_label != null) {
			tv_amount_label.setOnClickListener(this);
			if(isBuy()) tv_amount_label.setText("可买数量:");
			else tv_amount_label.setText("可卖数量:");
		}

		this.btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		this.btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		
		if(isBuy()) btn_ok.setText("确定买入");
		else btn_ok.setText("确定卖出");

		this.tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		this.tv_kyje = (TextView) findViewById(R.id.txt_kyje);
		this.tv_zxjc = (TextView) findViewById(R.id.txt_min_price);
		this.tv_ckhl = (TextView) findViewById(R.id.txt_reference_rate);
		this.tv_ckhl_unit = (TextView) findViewById(R.id.txt_ckhl_unit);
		this.tv_msgs = (TextView) findViewById(R.id.txt_msgs);
		tv_xj = (TextView) findViewById(R.id.txt_xj);
		tv_zs = (TextView) findViewById(R.id.txt_zs);
		tv_gxrq = (TextView) findViewById(R.id.txt_update_date);
		tv_jyzt = (TextView) findViewById(R.id.txt_jy_state);
		tv_csed = (TextView) findViewById(R.id.txt_init_limit);
		tv_syed = (TextView) findViewById(R.id.txt_remain_limit);
		tv_edzt = (TextView) findViewById(R.id.txt_limit_state);
		
		// A tap on the screen background moves focus from the price field to the amount field,
		// which fires the price field's focus-loss re-query, and then hides the keyboard; the
		// result of hiding becomes the touch result.
		findViewById(R.id.ggt_buy_sale_main).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					View currentFocus = getCurrentFocus();
					if(null != currentFocus){
						if(currentFocus == edt_price) edt_amount.requestFocus();
						if(null != currentFocus.getWindowToken()){
						InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
               		 	return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
				}
				
				return false;
			}
		});
		init5HQ();
		//港股通
		this.tv_ejzj = (TextView)findViewById(R.id.txt_ejzj);
		this.ll_ejzj = (LinearLayout)findViewById(R.id.ll_ejzj_main);
		this.ll_kyje = (LinearLayout)findViewById(R.id.ll_kyje_main);
		
		// Sell screens hide the ll_ejzj and ll_kyje rows.
		if(isBuy()){
			
		}else{
			ll_ejzj.setVisibility(View.GONE);
			ll_kyje.setVisibility(View.GONE);
		}
	}
	
	private void initEditPriceView() {
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				// 控制小数点后面3位
				String etWTPriceText = edt_price.getText().toString().trim();
				// Any fraction longer than three digits is cut: "12.3456" is reset to "12.345",
				// which fires this watcher again with a three-digit fraction. In every other case
				// the filter is reset to a 100-character length limit.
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

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
		
		// Accepts digits and a decimal point but no sign, and records user activity on each key
		// release.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {
			@Override
			public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});

		// Losing focus may re-query with the new price; gaining focus records the starting price
		// so resendPrice can compare against it.
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(edt_stockCode != null){
						resendPrice();
					}
				}else{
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

		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
		
		btn_price_down = (Button) findViewById(R.id.btn_ggt_bought_down);
		btn_price_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addOrReducePrice(false);
			}
		});
		btn_price_up = (Button) findViewById(R.id.btn_ggt_bought_up);
		btn_price_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addOrReducePrice(true);
			}
		});
	}
	
	/**
	 * 增加或减少价格，加或者减最小价差
	 * @param isadd 是加还是减
	 */
	private void addOrReducePrice(boolean isadd){
		try{
			String pricestr = edt_price.getText().toString().trim();
			// The step is the minimum price spread shown in tv_zxjc from the last reply; with
			// price 1.20 and step 0.01, for example, up gives 1.21 and down gives 1.19.
			String dispersionstr = tv_zxjc.getText().toString().trim();
			BigDecimal price = new BigDecimal(0);
			BigDecimal dispersion = new BigDecimal(0);
			// An empty price counts as zero.
			if(!StringUtils.isEmpty(pricestr)){
				price = new BigDecimal(pricestr);
			}
			if(!StringUtils.isEmpty(dispersionstr)){
				dispersion = new BigDecimal(dispersionstr);
			}else{//如果最小价差为空，不更改价格
				return;
			}
			if(isadd)
				edt_price.setText(price.add(dispersion).toString());
			else
				edt_price.setText(price.subtract(dispersion).toString());
			resendPrice();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * 价格更改后，重新取可买卖股数
	 * 价格失去焦点或价格调整按钮事件是调用此方法
	 */
	private void resendPrice(){
		Configs.updateLastTradeTime();
		// Re-queries only for a five-digit numeric code with a non-empty price that differs from
		// previousPrice; with code "01234", moving the price from "350" to "351" sends a query,
		// while "350" again does not.
		if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode) && stockCode.length() == 5) {
			if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				return;
			}

			Logger.getLogger().d("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", previousPrice, edt_price.getText().toString().trim()));
			if (!previousPrice.equals(edt_price.getText().toString().trim())){
				reqMMSL(true, false);
				previousPrice = edt_price.getText().toString();
			}
		}
	}
	
	/**
	 * Rebuilds the order-type adapter from readSbTypes on every call, so the list follows mm:
	 * three types when mm is 1, two otherwise. A fresh selection listener is attached each time.
	 */
	private void initWTTypesView() {
		// 委托类别下拉框
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
		readSbTypes();
		ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sbTypes);
		adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_trade_type.setAdapter(adp_tradetype);
		snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				Configs.updateLastTradeTime();
				TextView mTV = (TextView) view;
				mTV.setTextColor(Color.BLACK);
				mTV.setTextSize(15);
				if (snr_trade_oldposition != position) {
					if (!StringUtils.isEmpty(stockCode)) {
						if(!isFirstKmmsl)//初始化重新选择，如果是第一次重选不调可买卖数量接口
							reqMMSL(true, false);
					}
				}
				isFirstKmmsl = false;
				snr_trade_oldposition = position;
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		snr_trade_type.setSelection(0, true);
	}

	
	/**
	 * Binds the best-buy and best-sell rows; taps on either row go to bsFiveListener.
	 */
	private void init5HQ(){
		hqPrice[0] = (TextView) findViewById(R.id.buy_price1);
		hqPrice[1] = (TextView) findViewById(R.id.sale_price1);
	
		layouts[0] = (LinearLayout) findViewById(R.id.layout_buy1);
		layouts[1] = (LinearLayout) findViewById(R.id.layout_sale1);
		layouts[0].setOnClickListener(bsFiveListener);
		layouts[1].setOnClickListener(bsFiveListener);
	}
	
	/**
	 * Shows one buy level (slot 0) and one sell level (slot 5) from the ten-slot arrays, keeps the
	 * arrays for the tap handler, and fills in a default when the price field is empty or zero.
	 */
	private void set5HQData(String zangtingzPrice, String dietingPrice, String[] hqPrices,
			String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei, String fxts) {
		for (int i = 0; i < hqAmounts.length; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s"
					, i, hqPrices[i],
					i, colorIndex[i],
					i, hqAmounts[i]));
		}
		// The risk notice is kept only on the buy side and only when the reply carries one.
		if(mm == 0 && !StringUtils.isEmpty(fxts)){
			fxtsMsg = fxts;
		}else{
			fxtsMsg = null;
		}
		// Colour index 0 gives green, 1 black and 2 red; each index in colorIndex must lie between
		// 0 and 2.
		int[] colors = new int[] { Color.GREEN, Color.BLACK, Color.RED};
		
		// These are reference assignments, so reSet's later clearing writes straight into the
		// arrays that came with the reply.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		
		TextView tv = (TextView) this.findViewById(R.id.txt_kmsl_unit);
		if(tv != null) tv.setText(danwei);

		hqPrice[0].setSelected(true);
		if(StringUtils.isEmpty(hqPrices[0])){
			hqPrice[0].setText("---");
		}else{
			hqPrice[0].setText( hqPrices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		
		TextView tv1 = (TextView)this.findViewById(R.id.buy_amount1);
		tv1.setSelected(true);
		if(StringUtils.isEmpty(hqAmounts[0])){
			tv1.setText("---");
		}else{
			tv1.setText( hqAmounts[0]);
		}
		
		hqPrice[1].setSelected(true);
		if(StringUtils.isEmpty(hqPrices[5])){
			hqPrice[1].setText("---");
		}else{
			hqPrice[1].setText( hqPrices[5]);
		}
		hqPrice[1].setTextColor(colors[colorIndex[5]]);
		
		tv1 = (TextView)this.findViewById(R.id.sale_amount1);
		tv1.setSelected(true);
		if(StringUtils.isEmpty(hqAmounts[5])){
			tv1.setText("---");
		}else{
			tv1.setText( hqAmounts[5]);
		} 

		//默认价格自动填充，买入填充卖一，卖出填充买一
		if(NumberUtils.toFloat(edt_price.getText().toString().trim(), 0f) == 0f){
			if(isBuy())
				edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0], zsPrice, "0"));
			else
				edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5], zsPrice, "0"));
			// Recording the filled-in price stops the next focus loss from re-querying with it.
			previousPrice =edt_price.getText().toString().trim();
		}
	}
	
	/**
	 * Shows the risk disclosure; confirming signs it through reqTSXYQS with the type from the
	 * reply, and declining stops the refresh timer and clears the screen. isShowingFXQS stays true
	 * until the signing reply or reSet.
	 */
	private void showTSXYQSDialog(String content, final String tslx){
		isShowingFXQS = true;
		showDialog("风险揭示书", content, "确定", "取消", new DialogInterface.OnClickListener() {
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
	//港股通
	@Override
	public void goBack() {
		super.goBack();
	}
	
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

	@Override
	public void setStockCode(short marketId, String stockCode, String stockName, short stockType) {
		if(!stockCode.equals(this.stockCode)){
			reSet();
		}
		this.stockCode = stockCode.trim().replaceAll("\u3000", "");
		this.marketId = marketId;
		
		// 去掉全角空格
		this.stockName = stockName.trim().replaceAll("\u3000", "");
		this.stockType = stockType;
		this.StockHolder = "";
		// Makes the next order-type selection skip its own query.
		isFirstKmmsl = true;
	}
	
	/**
	 * Entry point for every quantity query: it is skipped while the risk dialog is up, clears
	 * isSuccess so the reply will be shown, and stops auto refresh until that reply arrives. flag
	 * shows a progress dialog, and isFirstReq rebuilds the order-type list.
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		if(isShowingFXQS) return;
		isSuccess = false;
		isAutoRefresh = false;
		this.isFirstKmmsl = isFirstReq;
		
		reqMMSL2(flag, isFirstReq);
	}

	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		// A price of "0", the value reSet leaves behind, is sent as empty.
		String wtjg=edt_price.getText().toString().trim();
		if(wtjg.equals("0")){
			wtjg="";
		}
		// Storing the sent price keeps a later focus loss with the same price from re-querying.
		previousPrice= wtjg;
		if(flag) this.showNetReqDialog(this);
		String bzxx = "";
    	if(sbTypes != null) bzxx = sbTypes[this.snr_trade_type.getSelectedItemPosition()];
    	String jysdm = "";
    	String gddm = "";
    	// Holder and exchange codes: with multiple holders both come from the account spinner
    	// position, which must index both lists; otherwise exchange "6" and its holder code are
    	// used. With no holder list, both stay empty.
    	if(TradeUserMgr.getStockHolderCodeList()==null){
    		gddm = "";
    	}else{
    	if(Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)){
    		gddm = TradeUserMgr.getStockHolderCodeList()[this.snr_accounttype.getSelectedItemPosition()];
    		jysdm = TradeUserMgr.getStockExchangeCode()[this.snr_accounttype.getSelectedItemPosition()];
    	}
    	else
    	{
    		gddm = TradeUserMgr.getStockHolderCode("6");
    		jysdm = "6";
    	}
    	}
		// A first request rebuilds the order-type list at position 0; isFirstKmmsl, set just
		// before, keeps that reset from sending another query.
		if (isFirstReq) {
			this.initWTTypesView();
			
			snr_trade_type.setSelection(0, true);
		}
		Logger.getLogger().d("Trade1", "是否第一次请求   "+isFirstReq);
		Logger.getLogger().d("Trade", String.format("取可买卖股数,%s,isAutoRefresh=%s", stockCode, isAutoRefresh));

		// The direction mark comes from getBuyOrSellMark, and the reply goes to TradeNetListener
		// mode 0.
		JYReq.reqKMGS(getBuyOrSellMark(mm), jysdm, gddm,
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), stockCode,
				wtjg, TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 7,
				new TradeNetListener(this, 0));
	}
	
	/**
	 * Sends the order built in onClick, with the reply going to mode 1; the confirm handler clears
	 * wtqrProtocol after this call returns.
	 */
	private void reqWTQR() {
		this.showNetReqDialog("正在提交数据中...", this);
		JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
	}
	
	/**
	 * When multiple holder accounts are supported, exchange and holder codes come from the account
	 * spinner position; otherwise exchange "6" is used, matching the quantity query.
	 */
	private void reqTSXYQS(String xylx) {
		this.showNetReqDialog("正在签署中...", this);
		String jysdm = "6";
    	String gddm = TradeUserMgr.getStockHolderCode("6");
    	if(Res.getBoolean(R.bool.kconfigs_isSupportMoreHolder)){
    		jysdm = TradeUserMgr.getStockExchangeCode()[this.snr_accounttype.getSelectedItemPosition()];
    		gddm = TradeUserMgr.getStockHolderCodeList()[this.snr_accounttype.getSelectedItemPosition()];
    	}

    	// The agreement type comes from the quantity reply; the result is handled as
    	// TradeNetListener mode 2, and any failure there clears the screen.
    	JJReq.fund_xjbxycx(jysdm,
				gddm,
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1),
				"",
				"A",
				TradeAccounts.getNickInfo(),
				xylx,
				new TradeNetListener(this, 2),"ts_xyqs", 2);
	}

	/**
	 * Writes the quantity-reply fields into the views, showing "0" or "---" for empty values; the
	 * quantity box shows kmsl when buying and gfkys when selling.
	 */
	private void setHQ(String kmsl, String gfkys, String kyje,
			String ckhl, String zxjc,
			String csed, String syed, String edzt, String jyzt, String gxrq,
			String msgs,
			String xj, String zs,String ejzj) {

		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
		if (isBuy()) {
			if(StringUtils.isEmpty(kmsl)){
				tv_kmsl.setText("0");
			}else{
				tv_kmsl.setText(kmsl);
			}
		}else {
			if(StringUtils.isEmpty(gfkys)){
				tv_kmsl.setText("0");
			}else{
				tv_kmsl.setText(gfkys);
			}
		}
		
		if(StringUtils.isEmpty(kyje)){
			tv_kyje.setText("0");
		}else{
			tv_kyje.setText(kyje);
		}
		if(StringUtils.isEmpty(ckhl)){
			tv_ckhl.setText("0");
		}else{
			// The rate is shown as yuan per one Hong Kong dollar; ckhl 0.86, for example, gives
			// "￥0.86=HK$1".
			tv_ckhl.setText("￥"+ckhl+"=HK$1");
		}
		if(StringUtils.isEmpty(zxjc)){
			tv_zxjc.setText("0");
		}else{
			tv_zxjc.setText(zxjc);
		}
		//港股通
		if(StringUtils.isEmpty(ejzj)){
			tv_ejzj.setText("0");
		}else{
			tv_ejzj.setText(ejzj);
		}
		if(StringUtils.isEmpty(csed)){
			// Limit amounts go through billionTrasfer, which shows them in 亿 only in the ZXJT_CPID
			// build.
			tv_csed.setText(billionTrasfer("0"));
		}else{
			tv_csed.setText(billionTrasfer(csed));
		}
		if(StringUtils.isEmpty(syed)){
			tv_syed.setText(billionTrasfer("0"));
		}else{
			tv_syed.setText(billionTrasfer(syed));
		}
		
		if(StringUtils.isEmpty(edzt)){
			tv_edzt.setText("---");
		}else{
			tv_edzt.setText(edzt);
		}
		if(StringUtils.isEmpty(jyzt)){
			tv_jyzt.setText("---");
		}else{
			tv_jyzt.setText(jyzt);
		}
		if(StringUtils.isEmpty(gxrq)){
			tv_gxrq.setText("---");
		}else{
			tv_gxrq.setText(gxrq);
		}
		if(StringUtils.isEmpty(msgs)){
			tv_msgs.setText("---");
		}else{
			tv_msgs.setText(msgs);
		}
		
		// The current price is red above the previous close, blue below it, and black when equal
		// or when the close is missing; xj 10.5 with zs 10.2 gives red. Both values must parse as
		// doubles.
		if(StringUtils.isEmpty(xj)){
			tv_xj.setText(0 + "");
		}else{
			if (StringUtils.isEmpty(zs)) {
				tv_xj.setTextColor(Color.BLACK);
			} else if (Double.parseDouble(xj) > Double.parseDouble(zs)) {
				tv_xj.setTextColor(MinuteViewTheme.clr_fs_red);
			} else if (Double.parseDouble(xj) < Double.parseDouble(zs)) {
				tv_xj.setTextColor(Res.getColor(R.color.clr_yd_blue));
			} else {
				tv_xj.setTextColor(Color.BLACK);
			}
			
			tv_xj.setText(xj);
		}
		
		if(StringUtils.isEmpty(zs)){
			tv_zs.setText("---");
		}else{
			tv_zs.setText(zs);
		}
	}

	@Override
	public void reSet() {
		this.isShowingFXQS = false;
		fxtsMsg = null;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Colour index 1 draws the blanked quote rows in black.
			hqColorIndexs[i] = 1;
		}
		// An empty stockCode blocks refresh-button queries and makes onResume read the bundle
		// again.
		stockCode = "";
		this.edt_stockCode.setText("");
		this.edt_amount.setText("");
		this.edt_price.setText("0");
		this.tv_kmsl.setText("");
		this.tv_kyje.setText("");
		this.tv_zxjc.setText("");
		this.tv_ejzj.setText("");
		this.tv_ckhl.setText("");
		this.tv_msgs.setText("");
		tv_xj.setText("");
		tv_zs.setText("");
		tv_gxrq.setText("");
		tv_jyzt.setText("");
		tv_csed.setText("");
		tv_syed.setText("");
		tv_edzt.setText("");
		
		// Redraws the quote rows from the blanked arrays with the unit 股; the price "0" turns into
		// getWTPrice's default "0".
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股", null);
		
		this.cleanBackGround();

		System.gc();
	}

	/**
	 * Applies a quantity reply: it takes the code and name from the reply, redraws the stock
	 * field, fills the limit and quote views, and updates the order type and unit. kmgs holds the
	 * reply only while this method runs.
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		kmgs = (JYKMGSCXProtocol) ptl;

		this.hideNetReqDialog();
		
		// Re-enables queries when the account changes.
		ChangeStock = true;
		stockName = kmgs.getStockName().trim().replaceAll("\u3000", "");
		stockCode = kmgs.getStockCode().trim().replaceAll("\u3000", "");
		msgs = kmgs.getZXDW();
		
		SpannableString ss = new SpannableString(stockCode+"\t"+stockName);
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.edt_stockCode.setText(ss);
		setHQ(kmgs.getKMSL(), kmgs.getGFKYS(), kmgs.getKYJE(),
				kmgs.getCKHL(), kmgs.getZXJC(),
				kmgs.getCSED(), kmgs.getSYED(), kmgs.getEDZTSM(), kmgs.getJYZTSM(), kmgs.getGXRQ(), kmgs.getZXDW(),
				kmgs.getXianJiaPrice(), kmgs.getZuoshouPrice(),kmgs.getEjzjkys());

		stockType = kmgs.getWTType();
		units = kmgs.getWTDW();
		set5HQData(kmgs.getZangtingPrice() + "", kmgs.getDietingPrice() + "", kmgs.get5HQPrice(), kmgs.get5HQAmounts(), kmgs.get5HQColors(),
				kmgs.getZuoshouPrice(), kmgs.getWTDW(), kmgs.getFXTSSM());

		// On the buy side, shows the risk disclosure when the reply carries agreement text and the
		// dialog is not already up.
		if(mm == 0 && !isShowingFXQS && !StringUtils.isEmpty(kmgs.getXYNR())){
			showTSXYQSDialog(kmgs.getXYNR(), kmgs.getTSLX());
		}
		
		kmgs = null;
		System.gc();
	}
	
	private boolean isBuy(){ return mm == 0; }

	/**
	 * Wraps the buy-side risk notice in newlines for the confirmation text; returns an empty
	 * string otherwise.
	 */
	private String getFXTSMsg() {
		return (mm == 0 && !StringUtils.isEmpty(fxtsMsg))?String.format("\n%s\n", fxtsMsg):"";
	}

	/**
	 * Returns the first of the three values that is neither empty nor "---", falling back to the
	 * default; ("---", "9.80", "9.75", "0"), for example, gives "9.80".
	 */
	private String getWTPrice(String value1, String value2, String value3, String defaultValue) {
		if(StringUtils.isEmpty(value1) || value1.equals("---")) {
			if(!StringUtils.isEmpty(value2) && !value2.equals("---")) value1 = value2;
			else if(!StringUtils.isEmpty(value3) && !value3.equals("---")) value1 = value3;
			else value1 = defaultValue;
		}
		return value1;
	}

	@Override
	protected void onDestroy() {
		// Refresh posts stop before reSet runs, and any pending order protocol is destroyed.
		postFlag.removeCallbacks();
		reSet();
		if (wtqrProtocol != null) {
			wtqrProtocol.destroy();
			wtqrProtocol = null;
		}
		
		super.onDestroy();
	}
	
	/**
	 * Maps direction and order-type position to the mark sent with queries and orders: buy gives
	 * 3B or 2B for positions 0 and 1, and sell gives 3S, 2S or 4S for positions 0 to 2. Every
	 * other combination gives an empty string.
	 */
	protected String getBuyOrSellMark(int mark){
		String result = "";
		if(mark==0){
			if(snr_trade_type.getSelectedItemPosition()==0){
				result="3B";
			}else if(snr_trade_type.getSelectedItemPosition()==1){
				result="2B";
			}
			
		}else if(mark==1){
			if(snr_trade_type.getSelectedItemPosition()==0){
				result="3S";
			}else if(snr_trade_type.getSelectedItemPosition()==1){
				result="2S";
			}else if(snr_trade_type.getSelectedItemPosition()==2){
				result="4S";
			}
			
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		Configs.updateLastTradeTime();
		int id = v.getId();
		if (id == edt_stockCode.getId()) {// 弹出键盘精灵
			invokeKeyboardElf();
		} else if (id == btn_reset.getId()) {
			postFlag.removeCallbacks();
			reSet();
		} else if (id == btn_ok.getId()) {// 下单确认
			// Checks run in order: stock, then price, then amount; each failure shows a message
			// and stops.
			if (StringUtils.isEmpty(stockCode)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
				return;
			} else if (StringUtils.isEmpty(edt_price.getText().toString())) {
				SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}

			String _amount = edt_amount.getText().toString().trim();
			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this, Res.getString(isBuy()?R.string.err_buyamount_blank:R.string.err_saleamount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				return;
			}

			if (this.isBuy()) {

			}
			
			// The holder defaults to exchange "6"; the GYDJ_CPID build uses exchange "1" and sends
			// an empty bzxx.
			String jysdm = "6";
	    	String gddm = TradeUserMgr.getStockHolderCode("6");
	    	String bzxx = sbTypes[this.snr_trade_type.getSelectedItemPosition()];
	    	if(SysConfigs.CPID.equals(CPIDConstants.GYDJ_CPID)){
	    		jysdm = "1";
	    		gddm = TradeUserMgr.getStockHolderCode("1");
	    		bzxx = "";
	    	}
			
			// The order is built now but sent only if the user confirms in the dialog.
			this.wtqrProtocol = JYServices.jy_wtqr2(
					jysdm,
					gddm,
					TradeUserMgr.getTradePwd(1),
					getBuyOrSellMark(mm),
					this.stockCode,
					this.edt_price.getText().toString().trim(),
					_amount,
					bzxx,
					SysConfigs.getDeviceAddress(),
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getCusomerNo(),
					"0",
					"jy_wtqr",
					8);
			String dialog_title = "";
			String confirmMsg = "";

			// Confirmation text is built only when mm is 0 or 1; any other value leaves the title
			// and message empty.
			if (1 == mm || 0 == mm) {
				dialog_title = "买入委托确认";
				if (1 == mm) {
					dialog_title = "卖出委托确认";
				}
				confirmMsg = "股东代码：" + gddm + "\n" + "证券代码：" + this.stockCode
						+ "\n证券名称：" + this.stockName + "\n申报类型：" + sbTypes[this.snr_trade_type.getSelectedItemPosition()]
						+ "\n委托价格：" + this.edt_price.getText().toString().trim()+"港元"+
						"\n委托数量：" + this.edt_amount.getText().toString().trim()+"股" + "\n" + getFXTSMsg() + "\n您确定委托此单吗？";
			}

			// Confirm sends the order, drops the reference that reqWTQR has already passed on, and
			// empties the amount field.
			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					reqWTQR();
					wtqrProtocol = null;
					JY_GGT_TradeActivity.this.edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			// 不管进去了什么都给点击一次改成可点击
			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					btn_ok.setEnabled(true);
				}
			};
			showDialog(dialog_title, confirmMsg, "确定", "取消", submitClickstener, cancelClickstener);
		} else if (id == btn_down.getId()) {
			// Steps the amount down by the unit in msgs, stopping at zero; with unit 100, amount
			// 250 gives 150 and amount 50 gives 0. Non-numeric or overflowing text shows a range
			// message.
			if (!StringUtils.isEmpty(msgs)) {
				try {
					int dw = Integer.parseInt(msgs);
					String msgsStr = edt_amount.getText().toString();
					if(StringUtils.isEmpty(msgsStr))
						msgsStr="0";
					int temp=Integer.parseInt(msgsStr);
					int result = temp >= dw ? (temp - dw) : 0;
					edt_amount.setText(result + "");
				} catch (NumberFormatException e) {
					e.printStackTrace();
					SysInfo.showMessage(this, "输入数量超出范围，请重新输入！");
				}
			}
		} else if (id == btn_up.getId()) {
			// Steps the amount up by the same unit; 250 plus 100, for example, gives 350.
			if (!StringUtils.isEmpty(msgs)) {
				try {
					int dw = Integer.parseInt(msgs);
					String msgsStr = edt_amount.getText().toString();
					if(StringUtils.isEmpty(msgsStr))
						msgsStr="0";
					int result = Integer.parseInt(msgsStr) + dw;
					edt_amount.setText(result + "");
				} catch (NumberFormatException e) {
					e.printStackTrace();
					SysInfo.showMessage(this, "输入数量超出范围，请重新输入！");
				}
			}
		} 

	}

	/**
	 * Handles the agreement query reply and the hgt_yhdlrz reply; every path hides the progress
	 * dialog.
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}
		
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			String msgFlag = msg.getMsgFlag();
			if ("hgt_ktxycx".equals(msgFlag))
			{
				ktxy = (JYHGTKTXYCXProtocol) ptl;
				
				// A negative count means unsigned; a count of zero leaves isSigned as it was.
				int num=ktxy.resp_wNum;
				if(num<0){
					isSigned =false;
				}
				// Scans every entry: an "L" or "0L" entry whose flag is "1" marks the account
				// signed. Message and link are read from each entry in turn, so the last entry
				// decides them.
				for(int i=0;i<num;i++){
					if(ktxy.resp_sXYLX[i].equals("0L") || ktxy.resp_sXYLX[i].equals("L") ){
						if(ktxy.resp_sYXBZ[i].equals("1")){//港股通已经签约
							isSigned = true;
							signMsg = ktxy.resp_wsXX[i];
							signUrl = ktxy.resp_sLJDZ[i];
							continue;
						}else{//港股通未签约
							signMsg = ktxy.resp_wsXX[i];
							signUrl = ktxy.resp_sLJDZ[i];
							continue;
						}
					}else{
						signMsg = ktxy.resp_wsXX[i];
						signUrl = ktxy.resp_sLJDZ[i];
					}
				}
				// Prompts only when no entry marked the account signed.
				qianYueCheck();
				
			} else if ("hgt_yhdlrz".equals(msgFlag)) {
				yhdlrz = (JYHGTYHDLRZProtocol) ptl;
				signUrl = yhdlrz.resp_ljdz;
				goTOHKTSign();
			}
		}

		protected void onServerError(NetMsg msg) {
			// A server error is shown as the unsigned prompt; confirming opens signing, and
			// cancelling only closes the dialog.
			DialogMgr.showDialog(JY_GGT_TradeActivity.this, "温馨提示", "您未进行港股通签约，不能进行港股通相关交易操作，是否现在进行签约？", "确定", "取消", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goTOHKTSign();
				}
			}, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}
	
	/**
	 * Passes the link, the message and the signed flag to the signing screen through the shared
	 * bundle.
	 */
	private void goTOHKTSign() {
		ViewParams.bundle.putString("GGT_SIGN_URL", signUrl);
		ViewParams.bundle.putString("GGT_SIGN_MSG", signMsg);
		ViewParams.bundle.putBoolean("GGT_IS_SIGNED", isSigned);
		goTo(KActivityMgr.JY_GGT_SIGN, null, -1, false);
	}

	/**
	 * Reply holders; kmgs is set and cleared inside onHandleKMSL2.
	 */
	JYKMGSCXProtocol kmgs;
	JYHGTKTXYCXProtocol ktxy;
	JYHGTYHDLRZProtocol yhdlrz ;
	/**
	 * One listener class serves three replies, told apart by modeID: 0 for the quantity query, 1
	 * for order submission and 2 for risk-agreement signing.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			Logger.getLogger().d("Trade", "取可买卖股数成功 modeID是多少" +modeID);
			if (modeID == 0) {
				hideNetReqDialog();
				// A reply that arrives after a completed order is dropped, so the cleared screen
				// is not refilled.
				if(isSuccess){
					Logger.getLogger().d("TradeNetListener", "委托下单成功，不刷新界面");
					return;
				}
				Logger.getLogger().d("Trade", "取可买卖股数成功，设置isAutoRefresh=true");
				// Only a successful quantity reply turns auto refresh back on.
				isAutoRefresh=true;
				onHandleKMSL2(ptl);
			} else if (modeID == 1) {
				JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
				JY_GGT_TradeActivity.this.hideNetReqDialog();
				// Order result dialog; acknowledging it marks success, stops refreshing and clears
				// the screen.
				DialogMgr
						.showDialog(
								JY_GGT_TradeActivity.this, "温馨提示",
								wtqr.getRespMsg(), "确定", null,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										isSuccess =true;
										postFlag.removeCallbacks();
										reSet();
									}
								}, null);
				// The order type returns to the first entry, which re-queries if the position
				// changed and a stock is still set.
				snr_trade_type.setSelection(0, true);
			} else if (modeID == 2) {
				hideNetReqDialog();
				DialogMgr.showDialog(JY_GGT_TradeActivity.this, "温馨提示"
						, ((JJXJBXYCXProtocol) ptl).getRespMsg(), "确定", null, null,null);
				// Signing is done, so quantity queries may run again.
				isShowingFXQS = false;
			}
		}

		protected void onServerError(NetMsg msg) {
			JY_GGT_TradeActivity.this.hideNetReqDialog();
			// Any failure turns auto refresh off, but a failed order turns it back on so
			// refreshing continues, and a failed signing clears the screen.
			isAutoRefresh=false;
			Logger.getLogger().d("Trade", "取可买卖股数失败，设置isAutoRefresh=false");
			DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, null,null);
			if (modeID == 1) {
				isAutoRefresh = true;
			} else if (modeID == 2) {
				reSet();
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
			// For signing (mode 2), parse, connection, network and timeout failures also clear the
			// screen.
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
	 * Only records user activity after each edit.
	 */
	private class EditTextListener implements TextWatcher {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
		}

	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	}
	
	/**
	 * Selling (mm 1) adds a third type for odd-lot sale, whose index 2 maps to 4S in
	 * getBuyOrSellMark.
	 */
	public void readSbTypes() {
		if(mm==1){
			sbTypes = new String[] {"增强限价盘", "竞价限价盘", "限价盘（零股卖出）"}; 
		}else{
			sbTypes = new String[] {"增强限价盘", "竞价限价盘"}; 
		}
	}
	
	/**
	 * Classifies a numeric code by range, testing the groups top to bottom and falling back to
	 * "1"; non-digit input returns null. For example, 300123 gives "0", 200500 gives "2", 900100
	 * gives "3", 450000 gives "4" and 600000 gives "1".
	 */
	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		if (NumberUtils.isDigits(stkCode)) {
			int code = Integer.parseInt(stkCode);
			if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999) || (code >= 131800 && code <= 131999)
							|| (code >= 150000 && code <= 189999) || (code >= 300000 && code <= 309999)
							|| (code >= 360000 && code <= 389999) || (code >= 30000 && code <= 32999)
							|| (code >= 38000 && code <= 39999)) {// 深交所证券
				exchangerCode = "0";
			} else if ((code >= 200000 && code <= 200999)
					|| (code >= 205000 && code <= 209999)
					|| (code >= 270000 && code <= 289999)
					|| (code >= 360000 && code <= 369999)) {// 深交所B股
				exchangerCode = "2";
			} else if ((code >= 900000 && code <= 900999)
					|| (code >= 938000 && code <= 938999)
					|| code == 939988) {
				exchangerCode = "3";// 上交所B股
			} else if (code >= 400000 && code <= 499999) {
				exchangerCode = "4";// 三板
			} else {
				exchangerCode = "1";// 上交所证券
			}
		}
		return exchangerCode;
	}
	
	/**
	 * Moves the account spinner to the first entry matching the holder code, or, when no holder
	 * code is given, the exchange code, and returns true if it moved. A selection that already
	 * matches is left alone. Both lists are indexed by the current spinner position.
	 */
	private boolean changeStockHolderCodes(String jysdm, String stockHolderCode) {
		boolean isChanged = false;
		// 以股东代码优先
		int i = this.snr_accounttype.getSelectedItemPosition();
		if (!StringUtils.isEmpty(stockHolderCode)) {
			String[] holderCode = TradeUserMgr.getStockHolderCodeList();
			if (!stockHolderCode.equals(holderCode[i])) {
				int jj = holderCode.length;
				for (int j = 0; j < jj; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);
						isChanged = true;
						break;
					}
				}
			}
		} else if (!StringUtils.isEmpty(jysdm)){
			// 此时仅有交易所编号存在
			String[] ExchangeCodes = TradeUserMgr.getStockExchangeCode();
			if (!jysdm.equals(ExchangeCodes[i])) {
				int jj = ExchangeCodes.length;
				for (int j = 0; j < jj; j++) {
					if (jysdm.equals(ExchangeCodes[j])) {
						snr_accounttype.setSelection(j);
						isChanged = true;
						break;
					}
				}
			}
		}

		return isChanged;
	}

	
	/**
	 * Tapping a quote row highlights it in yellow, copies its price into the price field and, on
	 * buy screens, re-queries if the price changed; rows that are empty or show "---" are ignored.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {
		public void onClick(View v) {
			if(null == hqPrices || hqPrices.length == 0){
				return;
			}
			// Recorded before setText, so the comparison below sees the old price.
			previousPrice=edt_price.getText().toString();
			if (v.getId() == R.id.layout_buy1) {
				if(StringUtils.isEmpty(hqPrices[0])|| hqPrices[0].equals("---")){
					return;
				}
				layouts[0].setBackgroundColor(Color.YELLOW);
				layouts[1].setBackgroundColor(Color.WHITE);

				edt_price.setText(hqPrices[0]);
				if(isBuy() && !previousPrice.equals(hqPrices[0])){
					reqMMSL(true, false);
				}
			} else if (v.getId() == R.id.layout_sale1) {
				if(StringUtils.isEmpty(hqPrices[5])|| hqPrices[5].equals("---")){
					return;
				}
				layouts[0].setBackgroundColor(Color.WHITE);
				layouts[1].setBackgroundColor(Color.YELLOW);

				edt_price.setText(hqPrices[5]);
				if(isBuy() && !previousPrice.equals(hqPrices[5])){
					reqMMSL(true, false);
				}
			}
		}
	}
	
	/**
	 * Pauses requests and opens the code picker with market id 33; closing the picker calls
	 * onResume, which shows and queries the stock if one was chosen.
	 */
	private void invokeKeyboardElf()
	{
		onPauseReq();
		InputSCodeDialogNew input = InputSCodeDialogNew.getInstance(this);
		input.setMarketId(33);
		input.show();
		input.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				onResume();
			}
		});
	}
	/**
	 * Only the ZXJT_CPID build converts: it parses the text with French number grouping, divides
	 * by 100000000 and shows two decimals followed by 亿, so "250000000" becomes "2.50亿" and "0"
	 * becomes "0亿". Unparseable text, and every value in other builds, is returned unchanged.
	 */
	private String billionTrasfer(String oldValue)
	{
		if(SysConfigs.CPID.equals(CPIDConstants.ZXJT_CPID)){
			if("0".equalsIgnoreCase(oldValue))
				oldValue = "0亿";
			else{
				try {
					Number number = NumberFormat.getNumberInstance(Locale.FRENCH).parse(oldValue);
					double d=number.doubleValue()/100000000;
					DecimalFormat df=new DecimalFormat("#.00");//设置输出格式
					oldValue=df.format(d)+"亿";
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return oldValue;
	}
}
