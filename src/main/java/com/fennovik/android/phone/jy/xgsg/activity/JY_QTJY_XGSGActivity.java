/*
 * Drives a new-share subscription screen: it picks a shareholder account, asks the trade server
 * how many shares and how much money are available, and submits a confirmed order. onResume takes
 * the stock code, name, holder code and issue price from the shared ViewParams.bundle, aligns the
 * account spinner, and calls reqMMSL. The reply comes back through TradeNetListener mode 0 to
 * onHandleKMSL2, which fills the quantity and funds fields. During trading hours runWDHQ repeats
 * that query while isAutoRefresh is true. The confirm button builds a JYWTQRProtocol, shows a
 * confirmation dialog, and on yes sends the order, whose reply is handled in mode 1.
 */
package com.fennovik.android.phone.jy.xgsg.activity;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.utils.JyTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCX2Protocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * isAutoRefresh, postFlag, modeID, from, go and the dialog helpers are used here without being
 * declared in this class, so they come from JYBaseActivity or its ancestors. The account spinner
 * position indexes three parallel arrays from SGBTradeUserMgr: holder names, holder codes and
 * exchange codes.
 */
public class JY_QTJY_XGSGActivity<NetListener> extends JYBaseActivity implements View.OnClickListener {

	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size;// 选择交易市场 字体大小

	/**
	 * Holder code passed in under the bundle key "stock_holder". onResume tries it before the
	 * exchange code derived from the stock code. setStockCode empties it, so after a code is
	 * chosen that way the exchange-code path decides the account.
	 */
	private String StockHolder;
	private NetListener listener;
	private short marketId;
	private String stockCode;
	private String stockName;
	/**
	 * Starts as the value given to setStockCode and is then overwritten by the WT type in each
	 * query reply.
	 */
	private short stockType;
	private int tiem = 0;
	/**
	 * Set to true on content init and on every resume; onClick uses it to choose the dialog title
	 * and message format.
	 */
	private boolean isBuyView = true;
	private boolean canAutoRefresh = false;

	private Spinner snr_accounttype;// 股东帐户

	private Button btn_reset;
	private Button btn_ok; // 确认
	private LinearLayout ll_trade_type;// 委托方式

	private EditText edt_stockCode;// 申购代码
	private EditText edt_price; // 发行价格
	private EditText edt_amount; // 申购数量
	private EditText edt_kmsl;
	private EditText edt_kyje;
	private TextView tv_price_unit;// 发行价格价位单位（元）
	private String[] datas_title = {"限价委托","市价委托",};
	private String[][] wtTypes;

	/**
	 * Unit text from the reply's WTDW field, appended to the quantity in the confirmation message;
	 * it stays empty until a reply arrives.
	 */
	private String units = "";
	/**
	 * Last position seen by the account listener; a re-query only happens when the position
	 * differs, so reselecting the same account sends nothing.
	 */
	int snr_account_oldposition =0;
	int snr_trade_oldposition =0;
	/**
	 * Built in onClick before the confirmation dialog, passed to the server by reqWTQR, and set to
	 * null by both dialog buttons.
	 */
	private JYWTQRProtocol wtqrProtocol = null;
	private boolean isFirstKmmsl=false;
	private boolean ChangeStock = true;
	/**
	 * 行情定时刷新重新绘制
	 */
	private Runnable runWDHQ = new Runnable() {
		@Override
		public void run() {
			// It reschedules itself before checking the flag, so a tick that is skipped
			// (isAutoRefresh false while a query is pending or after an error) still keeps the
			// loop alive for the next interval.
			edt_stockCode.postDelayed(runWDHQ, Configs.getInstance().getHqRefreshTimes(true));
			if (!isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新取消，isAutoRefresh=false");
				return;
			}
			Logger.getLogger().d("Trade", "开始自动刷新");
			// No progress dialog for background ticks; false as the second argument sends the
			// currently selected holder and exchange codes.
			reqMMSL(false,false);
		}
	};
	TextView[] hqPrice = new TextView[10];
	LinearLayout[] layouts = new LinearLayout[10];

	/**
	 * previousPrice starts as "" so the price focus listener can call equals on it before any
	 * focus event has stored a value.
	 */
	public JY_QTJY_XGSGActivity() {
		modeID = KActivityMgr.JY_QTJY_XGSG;
		
	setBottomNavBarVisible(false);
		go = ViewParams.bundle.getInt("GO");

		previousPrice = "";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_xgsg;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		tb_title.setText("新股申购");
		if (this.btn_title_right != null)
			this.btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		isBuyView = true;
		initMMView();
		initBottomView();
	}

	protected void initBottomView() {

	}

	@Override
	protected void onResume() {
		super.onResume();

		modeID = KActivityMgr.JY_QTJY_XGSG;
		this.from = ViewParams.bundle.getInt("HQ_FROM");
		// The bundle is read only while no stock is held, so a code set through setStockCode
		// survives a resume. Because onPause calls reSet, which empties these keys, bundle values
		// reach this screen only on the first resume after they are put there.
		if (StringUtils.isEmpty(this.stockCode)) {
			this.stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			this.stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			StockHolder = ViewParams.bundle.getString("stock_holder");
			edt_price.setText(ViewParams.bundle.getString("HQ_PURCHASEPRICE"));
		}
	
	
		isBuyView = true;// 显示买入

		// The refresh loop is scheduled only inside trading hours and when a stock is known;
		// otherwise any pending callbacks are removed.
		if (SysConfigs.duringTradeTime() && this.edt_stockCode != null && !StringUtils.isEmpty(this.stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else
			postFlag.removeCallbacks();

		if (this.edt_stockCode != null && !StringUtils.isEmpty(this.stockCode)) {
			// 0xFFFF0000 is opaque red in ARGB, and the span covers only the code characters. For
			// example, "600000\tNAME" colours indices 0 to 6.
			SpannableString ss = new SpannableString(this.stockCode + "\t" + this.stockName);
			ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, this.stockCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			Logger.getLogger().d("Trade", "onResume");
			boolean bTmp;
			// A non-empty holder code is tried first; if changeStockHolderCodes did not move the
			// spinner, the exchange code derived from the stock code picks the account instead.
			// Null and empty holder codes go straight to the exchange path.
			if (StockHolder != null) {
				if (!StockHolder.equals("")) {
					bTmp = changeStockHolderCodes(null,StockHolder);
					if(!bTmp)
						this.setStockExchangeCode(this.getExchangerCode(this.stockCode) + "");
				} else
					this.setStockExchangeCode(this.getExchangerCode(this.stockCode) + "");
			} else
				this.setStockExchangeCode(this.getExchangerCode(this.stockCode) + "");
			Logger.getLogger().d("Trade", "call reqMMSL(true, true)");
			// Shows the progress dialog, and as a first request it sends empty holder and exchange
			// codes.
			reqMMSL(true, true);
		}

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		if (this.edt_amount != null) {
			edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
		}
		// These two fields are assigned only here, and onHandleKMSL2 writes the reply's available
		// quantity and funds into them.
		edt_kmsl = (EditText)findViewById(R.id.txt_kmsl);
		edt_kyje = (EditText)findViewById(R.id.txt_kyje);
		Logger.getLogger().i("xxxxx", "zzz");
	}

	/**
	 * 买入布局界面
	 */
	private void initMMView() {

		snr_accounttype = (Spinner) findViewById(R.id.snr_account_type);
		if (snr_accounttype != null) {

			String[] Accounttype = SGBTradeUserMgr.getStockHolderList();

			// A null holder list becomes an empty array so the adapter is never built on null; the
			// spinner then has no entries.
			if (Accounttype == null)
				Accounttype = new String[0];
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(
				JY_QTJY_XGSGActivity.this, android.R.layout.simple_spinner_item, Accounttype);
			adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_accounttype.setAdapter(adp_tradetype);
			snr_accounttype
			.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
					Configs.updateLastTradeTime();
					// The cast relies on simple_spinner_item inflating a TextView; the selected
					// item is restyled black at size 15 on every selection.
					TextView mTV = (TextView) view;
					mTV.setTextColor(Color.BLACK);
					mTV.setTextSize(15);
					if (snr_account_oldposition != position) {
						// ChangeStock is false while setStockExchangeCode is moving the selection
						// itself, so only a user-driven change with a stock present triggers a
						// query.
						if (!StringUtils.isEmpty(stockCode) && ChangeStock)
							reqMMSL(true, false);
					}
					snr_account_oldposition = position;
					NBSEventTraceEngine.onItemSelectedExit(view, position);
				}

				@Override
				public void onNothingSelected(
						AdapterView<?> parent) {

				}
			});
		}

		initEditPriceView();

		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		edt_stockCode.addTextChangedListener(new EditTextListener());

		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		edt_amount.addTextChangedListener(new EditTextListener());
		// Returning false leaves the touch to the field's normal handling.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		if (tv_amount_label != null) {
			// onClick handles only the stock code field and the confirm button ids, so a tap on
			// this label only refreshes the last-trade time inside the tracing calls.
			tv_amount_label.setOnClickListener(this);
		}

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
	}

	private void initEditPriceView() {

		edt_price = (EditText) findViewById(R.id.bought_jine);
		// The price cannot be typed; it comes from HQ_PURCHASEPRICE in the bundle or from the
		// "0.00" default set after a query reply.
		edt_price.setEnabled(false);
		edt_price.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence c, int start, int before,
					int count) {
				Configs.updateLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
					// 价格最多保留三位小数
					if(etWTPriceText.indexOf(".") != -1)
					{
						// Example: "12.34567" splits into "12" and "34567", so the text is reset
						// to "12.345". That reset fires this listener again, and the second pass
						// has three decimals and takes the filter branch, which ends the
						// recursion. "12." splits into just "12" because split drops trailing
						// empty strings.
						String[] priceSplit = etWTPriceText.split("\\.");
						if(priceSplit.length > 1)
						{
							if (priceSplit[1].length() > 3){
								edt_price.setText(priceSplit[0] + "." + priceSplit[1].substring(0,3));
							}
							else {
								// A 100-character length filter replaces whatever filters the
								// field had.
								edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
							}
						}
						else
						{
							edt_price.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
						}
					}
					else 
					{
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

		// Unsigned input with a decimal point allowed; each key release also refreshes the
		// last-trade time.
		edt_price.setKeyListener(new DigitsKeyListener(false, true) {

			public boolean onKeyUp(View view, Editable content, int keyCode,
					KeyEvent event) {
				Configs.updateLastTradeTime();
				return super.onKeyUp(view, content, keyCode, event);
			}
		});
		edt_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On losing focus it re-queries only when the stock code is six digits, the price
				// is non-empty and the price differs from the value stored on gaining focus.
				// Example: "10.00" edited to "10.50" calls reqMMSL(true, false).
				if (!hasFocus) {	
					if (JY_QTJY_XGSGActivity.this.edt_stockCode != null ) {
						Configs.updateLastTradeTime();
						if(!StringUtils.isEmpty(JY_QTJY_XGSGActivity.this.stockCode) && NumberUtils.isNumber(JY_QTJY_XGSGActivity.this.stockCode) && (JY_QTJY_XGSGActivity.this.stockCode.length() == 6) && !StringUtils.isEmpty(edt_price.getText().toString().trim())){
							String log = String.format("更改价格，焦点改变，原值：%s,新值:%s",previousPrice,edt_price.getText().toString().trim());
							
							Logger.getLogger().d("Trade", log);

							if(!previousPrice.equals(edt_price.getText().toString().trim())){
								reqMMSL(true, false);
								// This overwrites the previousPrice that reqMMSL2 stored just
								// before (where "0" had been mapped to ""), using the untrimmed
								// text.
								previousPrice = edt_price.getText().toString();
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
				return false;
			}
		});

		/**
		 * 更改单位信息
		 */
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
	}

	private String getWTFS(int wtfs) {
				// The same limit-order label is returned for any argument.
				return "限价委托";
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	// 还原界面数据
	@Override
	protected void logout() {
		// Clears the bundle keys and the amount before the base logout runs.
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
	 * 设置股票代码和名称
	 * 
	 * @param marketId
	 * @param code
	 * @param name
	 * @param stockType
	 *            股票类型
	 */
	@Override
	public void setStockCode(short marketId,String code, String name, short stockType) {
		// A different code first clears the bundle and the amount, so a quantity typed for the
		// previous stock is not carried over.
		if (!code.equals(stockCode)) {
			reSet();
		}
		this.stockCode = code;
		this.marketId = marketId;
		this.stockName = name;
		this.stockType = stockType;
		this.setStockExchangeCode(this.getExchangerCode(code) + "");
		StockHolder = "";
		this.isFirstKmmsl = true;
	}

	/**
	 * 取可买卖股数
	 */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
		// Turns auto refresh off until a successful reply sets it back, so timer ticks do not send
		// further queries while this one is pending.
		isAutoRefresh = false;
		this.isFirstKmmsl = isFirstReq;
		reqMMSL2(flag,isFirstReq);
	}
	
	/**
     * 代商户委托 取可申购数
     */
    @SuppressWarnings("deprecation")
	private void reqMMSL_XJ(boolean flag, boolean isFirstReq) {
    	String wtjg=edt_price.getText().toString().trim();
    	// A price of "0" is sent as an empty price.
    	if(wtjg.equals("0"))
    		wtjg="";
    	previousPrice = wtjg;
    	if(flag)
    		showNetReqDialog(this);
    	String gddm;
    	// Without a holder list the holder code is empty; otherwise the spinner position indexes
    	// the holder code array.
    	if(SGBTradeUserMgr.getStockHolderCodeList()==null)
    		gddm = "";
    	else
    		gddm = SGBTradeUserMgr.getStockHolderCodeList()[this.snr_accounttype.getSelectedItemPosition()];
    	
    	JYReq.reqKMGS("P", //委托类型
    			"", //交易所
    			gddm, //股东帐号
    			SGBTradeUserMgr.getTradeAccount(),//交易账户
    			SGBTradeUserMgr.getTradePwd(),//交易密码,
    			stockCode,//证券代码 
    			wtjg, //委托价格
    			SGBTradeUserMgr.getDeptCode(),
    			SGBTradeUserMgr.getCusomerNo(),
    			4,
    			new TradeNetListener(JY_QTJY_XGSGActivity.this, 0));
    }
    
    @SuppressWarnings("deprecation")
	private void reqMMSL2(boolean flag, boolean isFirstReq) {
    	String wtjg=edt_price.getText().toString().trim();
    	if(wtjg.equals("0"))
    		wtjg="";
    	previousPrice = wtjg;
    	if(flag)
    		showNetReqDialog(this);
    	String gddm = "";
    	String jysdm = "";
    	if(SGBTradeUserMgr.getStockHolderCodeList()==null)
    		gddm = "";
    	else if(!isFirstReq)
    	{
    		gddm = SGBTradeUserMgr.getStockHolderCodeList()[this.snr_accounttype.getSelectedItemPosition()];
    		jysdm = SGBTradeUserMgr.getStockExchangeCode()[this.snr_accounttype.getSelectedItemPosition()];
    	}
    	Logger.getLogger().d("Trade1", "是否第一次请求   " +isFirstReq);
    	Logger.getLogger().d("Trade", String.format("取可买卖股数,%s,isAutoRefresh=%s",stockCode, (isAutoRefresh)));
    	JYReq.reqKMGS2("P", //委托类型
    			jysdm, //交易所
    			gddm, //股东帐号
    			SGBTradeUserMgr.getTradeAccount(),//交易账户
    			SGBTradeUserMgr.getTradePwd(),//交易密码,
    			stockCode,//证券代码 
    			wtjg, //委托价格
    			SGBTradeUserMgr.getDeptCode(),
    			SGBTradeUserMgr.getCusomerNo(),
    			"",
    			"0",
    			7,
    			new TradeNetListener(JY_QTJY_XGSGActivity.this, 0));
    }

	private void reqWTQR() {
		// reSet runs right after the send is issued, clearing the amount and bundle keys, while
		// the reply arrives later through listener mode 1.
		showNetReqDialog("正在提交数据中...",this);
		JYReq.reqWTQR(wtqrProtocol,new TradeNetListener(JY_QTJY_XGSGActivity.this, 1));
		reSet();
	}
	
	@SuppressWarnings("deprecation")
	private void setStockExchangeCode(String code) {
		int oldCodeIndex = this.snr_accounttype.getSelectedItemPosition();
		String[] ecodes = SGBTradeUserMgr.getStockExchangeCode();
		if (ecodes == null || ecodes.length == 0) {
			return;
		}
		int index = 0;
		if(!code.equals(ecodes[oldCodeIndex]))
			for (int i = 0; i < ecodes.length; i++) {
				if (code.equals(ecodes[i])) {
					index = i;
					break;
				}
			}
		else
			index=oldCodeIndex;
		int oldSelect = this.snr_accounttype.getSelectedItemPosition();
		if(oldSelect != index)
		{
			// setSelection notifies the item listener afterwards. ChangeStock=false keeps that
			// programmatic change from starting another query; onHandleKMSL2 sets it back to true.
			ChangeStock = false;
			this.snr_accounttype.setSelection(index);
			this.snr_accounttype.invalidate();
		}
		else
			ChangeStock = true;
	}

	@Override
	public void reSet() {
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("stock_holder", "");
		ViewParams.bundle.putString("HQ_PURCHASEPRICE", "");
		edt_amount.setText("");
	}

	// 处理取可买卖股数
	public void onHandleKMSL_XJ(AProtocol ptl) {

		// Copies the WT type and unit from the single-result reply and aligns the account spinner
		// with the reply's exchange code.
		JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
		this.stockType = kmgs.getWTType();
		this.units = kmgs.getWTDW();
		this.setStockExchangeCode(kmgs.getStockExchangeCode()+"");
		hideNetReqDialog();

	}
	
	// 处理取可买卖股数
	public void onHandleKMSL2(AProtocol ptl) {

		// resp_wNum is the number of matching securities. At 0 only the dialog and ChangeStock are
		// reset; above 1 the user picks from a chooser; at exactly 1 entry 0 fills the code, name,
		// type, unit, quantity and funds. ChangeStock is reset before setStockExchangeCode, which
		// may clear it again.
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		this.hideNetReqDialog();
		this.ChangeStock = true;
		if (kmgs.resp_wNum != 0) {
			Logger.getLogger().d("Trade1", "服务器返回数据   " + (int) kmgs.resp_wNum);
			if (kmgs.resp_wNum > 1) {
				Logger.getLogger().d("Trade1", "弹出对话框前");
				showMultyStockDialog(kmgs);
				Logger.getLogger().d("Trade1", "弹出对话框后");
			} else {
				stockName = kmgs.getStockName(0);
				stockCode = kmgs.getStockCode(0);
				SpannableString ss = new SpannableString(this.stockCode
						+ "\t" + this.stockName);
				ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0,
						this.stockCode.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);
				this.stockType = kmgs.getWTType(0);
				this.units = kmgs.getWTDW(0);
				this.edt_kmsl.setText(kmgs.getKMSL(0));
				this.edt_kyje.setText(kmgs.getKYJE(0));
				this.setStockExchangeCode(kmgs.getStockExchangeCode(0)+"");
			}
			if (JY_QTJY_XGSGActivity.this.edt_price != null) {
				edt_price.getText().toString().trim();
				// toFloat falls back to 0, so an empty price becomes "0.00" after a reply;
				// previousPrice is synced so the focus listener does not see a change.
				float tmp = NumberUtils.toFloat(edt_price.getText().toString()
						.trim(), 0);
				if(tmp == 0){
					edt_price.setText("0.00");
					previousPrice = edt_price.getText().toString().trim();
				}
			}
		}
	}

	/**
	 * Price at the last focus gain or last query, compared on focus loss to decide whether to
	 * re-query.
	 */
	private String previousPrice;

	/**
	 * 委托价格
	 * 
	 * @return 优先顺序：最新 - 卖一 - 买一
	 */
	public String getWTPrice(String value1, String value2, String value3, String defaultValue) {

		// Empty and "---" count as missing. Example: ("---", "", "9.80", "0") returns "9.80"; if
		// all three are missing, the default is returned.
		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (!StringUtils.isEmpty(value2) && !value2.equals("---")) {
				value1 = value2;
			} else if (!StringUtils.isEmpty(value3) && !value3.equals("---")) {
				value1 = value3;
			}else {
				value1 = defaultValue;
			}
		}
		return value1;
	}

	@Override
	protected void onPause() {
		// Clearing the bundle on every pause means bundle values are consumed by one resume only.
		reSet();
		super.onPause();
	}

	/**
	 * 委托数量文本框监听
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
			Configs.updateLastTradeTime();
		}
	}

	/*
	 * 触发onClick事件
	 */
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Configs.updateLastTradeTime();
		int id = view.getId();
		if (id == edt_stockCode.getId()) {

			// Pending requests are paused before the code input dialog opens; on dismiss, onResume
			// is called directly so the screen reloads from the bundle and, with a stock set,
			// queries again.
			onPauseReq();

			InputSCodeDialogNew input = InputSCodeDialogNew
					.getInstance(JY_QTJY_XGSGActivity.this);
			input.setMarketId(7);
			input.show();
			input.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					JY_QTJY_XGSGActivity.this.onResume();
				}
			});

		} else if (id == btn_ok.getId()) {
			// The refresh loop stops before validation so no query runs during confirmation; the
			// onResume call after a submit schedules it again.
			postFlag.removeCallbacks();
			if (StringUtils.isEmpty(this.stockCode)) {
				SysInfo.showMessage(this, Res
						.getString(R.string.err_stock_blank));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Checks run in the order stock, price, amount; every early return calls
			// onClickEventExit first so the tracing calls stay paired.
			if (StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
				edt_price.setFocusable(true);
				edt_price.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			String _amount = edt_amount.getText().toString().trim();

			if (StringUtils.isEmpty(_amount)) {
				SysInfo.showMessage(this, Res.getString(R.string.err_buyamount_blank));
				edt_amount.setFocusable(true);
				edt_amount.invalidate();
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// This one position indexes the holder code, exchange code and holder name arrays
			// together.
			int gdIndex = snr_accounttype.getSelectedItemPosition();
			String gddm = SGBTradeUserMgr.getStockHolderCodeList()[gdIndex];
			String jysdm = SGBTradeUserMgr.getStockExchangeCode()[gdIndex];

			//运行委托确认
			wtqrProtocol = JYServices.jy_wtqr(jysdm,gddm, SGBTradeUserMgr.getTradePwd(),//交易密码,
					"P",//委托类型
					this.stockCode, //证券代码 
					_amount, //委托数量
					edt_price.getText().toString().trim(), //委托价格
					SysConfigs.getDeviceAddress(),
					SysConfigs.getDeviceAddress(),
					SGBTradeUserMgr.getDeptCode(),
					SGBTradeUserMgr.getCusomerNo(), 
					null, null, "jy_wtqr", 2);
			String dialog_title = isBuyView ? "买入委托确认" : "买入委托确认";
			// Example: amount "1000" with unit "股" shows "委托数量：1000股", and the price is shown with
			// "元" appended.
			String confirmMsg = isBuyView ? 
					String.format("委托方式：%s\n股东代码：%s\n申购代码：%s\n证券名称： %s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
							getWTFS(0), 
							SGBTradeUserMgr.getStockHolderList()[gdIndex], //帐户类型
							this.stockCode, 
							this.stockName, 
							edt_price.getText()
							.toString()
							.trim() + "元", 
							edt_amount.getText().toString().trim() + this.units)
					:
					String.format("委托方式：%s\n股东代码：%s\n申购代码：%s\n证券名称： %s\n委托价格：%s\n委托数量：%s\n您确定委托此单吗？", 
							getWTFS(0),
							SGBTradeUserMgr.getStockHolderList()[gdIndex], 
							this.stockCode, 
							this.stockName, 
							edt_price.getText()
							.toString()
							.trim() + "元", 
							edt_amount.getText().toString().trim() + this.units);

			DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// reqWTQR must run before wtqrProtocol is set to null because it passes that
					// protocol to JYReq; onResume then re-queries and restarts refresh.
					reqWTQR();
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
					onResume();
				}
			};

			DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
				// Cancelling discards the prepared order and the typed amount without sending
				// anything.
				public void onClick(DialogInterface dialog, int which) {
					wtqrProtocol = null;
					edt_amount.setText("");
					btn_ok.setEnabled(true);
				}
			};

			this.showDialog(dialog_title, confirmMsg, "确定", "取消",
					submitClickstener, cancelClickstener);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 代码存在于多个市场时，弹出选择证券的对话框
	 * 
	 * @param kmgs
	 */
	public void showMultyStockDialog(final JYKMGSCX2Protocol kmgs) {

		// The choice is applied in the dismiss listener, not in the OK handler, so any dismissal
		// applies the spinner's current position, which is 0 if the user never changed it.
		View inputview = View.inflate(JY_QTJY_XGSGActivity.this, R.layout.trade_weituo_selectstock, null);

		TextView title = (TextView) inputview.findViewById(R.id.txt_stockcode);
		title.setText(String.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", this.stockCode));

		final Spinner spinner_stock = (Spinner) inputview.findViewById(R.id.spinner_stockname);

		ArrayAdapter<String> stockAdapter = new ArrayAdapter<String>(JY_QTJY_XGSGActivity.this, android.R.layout.simple_spinner_item,
				kmgs.getStockNames());
		stockAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner_stock.setAdapter(stockAdapter);

		spinner_stock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				NBSEventTraceEngine.onItemSelectedExit(view, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(JY_QTJY_XGSGActivity.this);
		builder.setView(inputview).setTitle("请选择证券名称").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				dialog.dismiss();
			}
		});
		AlertDialog dlg = builder.create();
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {

				// The spinner position indexes the reply's parallel name, code, type, unit and
				// exchange lists.
				int i = spinner_stock.getSelectedItemPosition();
				stockName = kmgs.getStockName(i);
				stockCode = kmgs.getStockCode(i);
				SpannableString ss = new SpannableString(stockCode + "\t" + stockName);
				ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0,stockCode.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				edt_stockCode.setText(ss);

				stockType = kmgs.getWTType(i);
				units = kmgs.getWTDW(i);
				setStockExchangeCode(kmgs.getStockExchangeCode(i) + "");
			}
		});
		dlg.show();
	}

	public String getExchangerCode(String stkCode) {
		String exchangerCode = null;
		// Non-digit input returns null, which becomes the string "null" when callers append "". A
		// digit string outside int range makes parseInt throw NumberFormatException.
		if (!NumberUtils.isDigits(stkCode))
			return exchangerCode;
		int code = Integer.parseInt(stkCode);
		// Ranges are tested in order and the first match wins. Example: 300001 falls in 300000 to
		// 309999 and gives "0"; 600000 matches no range and gives "1".
		if ((code >= 1 && code <= 9999) || (code >= 70000 && code <= 129999)
				|| (code >= 131800 && code <= 131999)
				|| (code >= 150000 && code <= 189999)
				|| (code >= 300000 && code <= 309999)
				|| (code >= 360000 && code <= 389999)
				|| (code >= 30000 && code <= 32999)
				|| (code >= 38000 && code <= 39999)) {
			exchangerCode = "0";// 深圳 0
		} else if ((code >= 200000 && code <= 200999)
				|| (code >= 205000 && code <= 209999)
				|| (code >= 270000 && code <= 289999)
				|| (code >= 360000 && code <= 369999)) {
			exchangerCode = "2";// 深圳B股 2
		} else if ((code >= 900000 && code <= 900999)
				|| (code >= 938000 && code <= 938999)
				|| (code == 939988)) {
			exchangerCode = "3";
		} else if ((code >= 400000 && code <= 499999)) {
			exchangerCode = "4";// 新三板 4
		} else {
			exchangerCode = "1";// 上海 1
		}
		return exchangerCode;
	}
	
	/*
	 * 如果 stockHolderCode 为空 则调用 exchangerCode 处理
	 * 如果 stockHolderCode 不为空 则调用 stockHolderCode 处理
	 * stockHolderCode优先于 exchangerCode 
	 */
	private boolean changeStockHolderCodes(String exchangerCode,
			String stockHolderCode) {
		// Returns true only when it moved the spinner to a different entry. It returns false both
		// when nothing matches and when the selected entry already matches. Example: holder codes
		// {"A1","B2"}, selection 0, input "B2" selects 1 and returns true; input "A1" returns
		// false.
		boolean bTmp = true;
		int i = snr_accounttype.getSelectedItemPosition();
		if (StringUtils.isEmpty(stockHolderCode)) {
			if (!StringUtils.isEmpty(exchangerCode)) {
				String[] ExchangeCodes = SGBTradeUserMgr.getStockExchangeCode();
				if(!exchangerCode.equals(ExchangeCodes[i]))
				{
					int jj = ExchangeCodes.length;
					for (int j = 0; j < jj; j++) {
						if (exchangerCode.equals(ExchangeCodes[j])) {
							snr_accounttype.setSelection(j);// 用户上一次选择的股东代码
							return bTmp;
						}
					}
				}
			}
			bTmp = false;
		} else {
			String[] holderCode = SGBTradeUserMgr.getStockHolderCodeList();
			if (!stockHolderCode.equals(holderCode[i])) {
				int jj = holderCode.length;
				for (int j = 0; j < jj; j++) {
					if (stockHolderCode.equals(holderCode[j])) {
						snr_accounttype.setSelection(j);// 用户上一次选择的股东代码
						return bTmp;
					}
				}
			}
			bTmp = false;
		}
		return bTmp;
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Opens another trade screen with the shared bundle; onInitTitle hides this button when it
		// exists.
		goTo(KActivityMgr.JY_QTJY_SQQYCX, ViewParams.bundle, -1,
				false);
	}
	@Override
	protected void checkLoginStatus() {
		// 融资融券是否登录
		if (SysConfigs.hasCreditAccount()
				|| Res.getBoolean(R.bool.supportCreditAccount)) {
			if (!TradeUserMgr.isLogined() && !TradeUserMgr.rzrq_isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
				return;
			}
		} else {
			if (!TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}
	}

	/**
	 * modeID chooses how a success is handled: 0 for the quantity query, 1 for the order
	 * confirmation. Inside the listener, this field shadows the activity's modeID.
	 */
	private class TradeNetListener extends UINetReceiveListener {

		public int modeID;

		public TradeNetListener(Activity activity, int modeID) {
			super(activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			Logger.getLogger().d("Trade", "取可买卖股数成功 modeID是多少"+this.modeID);
			if (this.modeID == 0) {
				Logger.getLogger().d("Trade", "取可买卖股数成功，设置isAutoRefresh=true");
				// Setting the flag before handling the reply lets the next timer tick query again.
				isAutoRefresh = true;
				onHandleKMSL2(ptl);
			} else if (this.modeID == 1) {
				JYWTQRProtocol wtqr = (JYWTQRProtocol)ptl;
				JY_QTJY_XGSGActivity.this.hideNetReqDialog();
				// The server's response message for the order is shown as is.
				DialogMgr.showDialog(JY_QTJY_XGSGActivity.this, "温馨提示", wtqr.getRespMsg(), "确定", null, null, null);
			}
		}
		@Override
		protected void onServerError(NetMsg msg) {
			JY_QTJY_XGSGActivity.this.hideNetReqDialog();
			// After a server error, timer ticks return early. Refresh resumes only after a reqMMSL
			// from onResume, an account change or a price change succeeds.
			isAutoRefresh = false;
			Logger.getLogger().d("Trade", "取可买卖股数失败，设置isAutoRefresh=false");
			DialogMgr.showDialog(activity, "温馨提示",
					msg.getServerMsg(), "确定", null, null, null);
			if (this.modeID == 2)
				JY_QTJY_XGSGActivity.this.reSet();
		}
		@Override
		protected void onParseError(NetMsg msg) {
			// This handler and the three below leave isAutoRefresh at the false value reqMMSL set,
			// so auto refresh also stays off after parse, connection, network and timeout errors.
			JY_QTJY_XGSGActivity.this.hideNetReqDialog();
			super.onParseError(msg);
			if (this.modeID == 2)
				JY_QTJY_XGSGActivity.this.reSet();
		}
		@Override
		protected void onConnError(NetMsg msg) {
			JY_QTJY_XGSGActivity.this.hideNetReqDialog();
			super.onConnError(msg);
			if (this.modeID == 2)
				JY_QTJY_XGSGActivity.this.reSet();
		}
		@Override
		protected void onNetError(NetMsg msg) {
			JY_QTJY_XGSGActivity.this.hideNetReqDialog();
			super.onNetError(msg);
			if (this.modeID == 2)
				JY_QTJY_XGSGActivity.this.reSet();
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			JY_QTJY_XGSGActivity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
			if (this.modeID == 2)
				JY_QTJY_XGSGActivity.this.reSet();
		}

	}
}
