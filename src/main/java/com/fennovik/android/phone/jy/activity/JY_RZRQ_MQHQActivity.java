/*
 * Drives the order entry screen for credit trading. The JY_MM mode read from ViewParams.bundle
 * picks the title, the buy or sell labels, the side code sent to the server and which extra fields
 * show. The chosen stock, holder account and order type feed a quantity query (reqMMSL, then
 * reqMMSL2), whose reply onHandleKMSL2 spreads into the name, quantity, funds and ten quote levels
 * through setHQ and set5HQData. During trading time, runWDHQ repeats that query on a timer while
 * isAutoRefresh is true. The OK button validates input, prepares the order protocols and opens a
 * confirmation dialog whose positive button calls reqWTQR, and a TradeNetListener in mode 1
 * handles the reply. Shared fields such as previousPrice, isModified, isSuccess and oldposition
 * coordinate the timer, manual price edits and the pause after a submit.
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

public class JY_RZRQ_MQHQActivity<NetListener> extends JYRZRQBaseActivity {
	private static final int JY_MARKETTYPE_SIZE = JyTheme.jy_marketType_size ;// 市场类型
	public Button btn_title_refresh;
	public FrameLayout title_btn_refresh;
    private LinearLayout linearlayout;
	private EditText edt_stockCode, edt_price, edt_amount, edt_dfxw, edt_ydbh;
	private TextView tv_kmsl, tv_kyje, tv_price_unit;// 可买数量、可用金额、价格单位
	private Button btn_reset, btn_ok;
	private Spinner snr_trade_type, snr_account_type;
	/**
	 * Filled only by readWtTypes. Row 0 holds the order-type labels bound to snr_trade_type and
	 * row 1 the matching codes sent to the server, both indexed by spinner position. It stays null
	 * on the isSanbanTrade path, where readWtTypes never runs.
	 */
	private String[][] wtTypes;
	/**
	 * Only entry 0 is read by the confirmation text. It labels the order method whenever the
	 * order-type spinner sits on position 0 outside isSanbanTrade modes.
	 */
	private String[] datas_title = { "限价委托", "市价委托" };
	private boolean dismissFlag = false;
	/**
	 * Written by both the account listener and the order-type listeners. A re-query compares the
	 * new position against whatever either spinner reported last.
	 */
	int oldposition = 0;// 上次选中的下拉项位置
	private short marketId;
	private String stockCode, stockName;
	private short stockType;
	/**
	 * Set only in onInitTitle for modes 12 and 13 and never cleared in this class. It guards every
	 * read and write of edt_dfxw and edt_ydbh, which initMMView binds only for those two modes.
	 */
	private boolean flag;
	/**
	 * Trade mode from bundle key JY_MM, re-read in onInitTitle, onInitContentView and onResume.
	 * isBuy, isSanbanTrade, getWttypeName and getBuyOrSellMark all branch on it.
	 */
	private int mm;
	private LinearLayout ll_cjmm;
	private int[] hqColors;
	/**
	 * Quantity unit from the latest quantity reply. It is appended to the amount in the
	 * confirmation text, so it is null until a reply has arrived.
	 */
	private String units;
	/**
	 * True once the user has changed the price, either through focus loss with a valid code or
	 * through resendPrice. While it is true, set5HQData stops writing a quote into the price
	 * field. onResume clears it.
	 */
	private boolean isModified = false;
	private BJZR_RightButtonListener bjzr_listener = new BJZR_RightButtonListener();

	/**
	 * Runs before any view exists, so it only seeds state. It sets the mode id, hides the bottom
	 * bar, reads GO from the bundle and creates ten empty quote slots, which set5HQData and reSet
	 * index 0 through 9 without a length check.
	 */
	public JY_RZRQ_MQHQActivity() {
		super();
		modeID = KActivityMgr.JY_RZRQ_TRADE_MQHQ;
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

	/**
	 * Re-run on every onResume, so the title and right button are re-derived from the current
	 * JY_MM each time.
	 */
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (null != btn_title_right) {
			// 去掉右边的菜单按钮
			btn_title_right.setVisibility(View.GONE);
		}
		mm = ViewParams.bundle.getInt("JY_MM");
		// Modes 12 and 13 also set flag and turn the right button into one labelled 意向单 that opens
		// JY_BJZR_YXD.
		if (16 == mm) {
			tb_title.setText("担保品买入");
		} else if (17 == mm) {
			tb_title.setText("担保品卖出");
		} else if (mm == 18) {
			tb_title.setText("融资买入");
		} else if (mm == 19) {
			tb_title.setText("融券卖出");

		} else if (mm == 12) {
			flag = true;
			tb_title.setText("成交买入");
			/* 右边意向单按钮监听 */
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 13) {
			flag = true;
			tb_title.setText("成交卖出");
			/* 右边意向单按钮监听 */
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);

		} else if (mm == 20) {
			tb_title.setText("买券还券");
		} else if (mm == 21) {
			tb_title.setText("卖券还款");
		}
		// When this config is on, the right button is hidden again whatever the mode, and the
		// refresh frame replaces it.
		if (Res.getBoolean(R.bool.kconfigs_RightIsRefresh)) {
			btn_title_right.setVisibility(View.GONE);
			title_btn_refresh = (FrameLayout) findViewById(R.id.ll_btn_refresh);
			btn_title_refresh = (Button) findViewById(R.id.btn_title_refresh);
			title_btn_refresh.setVisibility(View.VISIBLE);
			btn_title_refresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Acts only with a stock code. It shows the progress dialog itself and passes
					// flag false, so neither reqMMSL nor reqMMSL2 opens a second dialog.
					if (!StringUtils.isEmpty(stockCode)) {
						showNetReqDialog(JY_RZRQ_MQHQActivity.this);
						reqMMSL(false, false);
					}
				}
			});
		}

	}

	/**
	 * Builds the extension around resendDispatcher. It takes the code and name from the bundle
	 * only when none is stored yet, because setStockCode may already have set one. It then binds
	 * every view through initMMView.
	 */
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		extension = new JY_tradeActivityExtension(this, resendDispatcher);
		mm = ViewParams.bundle.getInt("JY_MM");
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}
		initMMView();
		// 五档颜色
		hqColors = new int[]{0xff00ff00, 0xffffffff, 0xffff0000};
	}
	/**
	 * One click handler serves the stock code field, the reset and OK buttons and the quantity
	 * label. A view whose id matches none of the branches, such as the label, only refreshes the
	 * credit-trade timestamp.
	 */
	private class BtnOnClienk implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			System.out.println("######id:" + id);
			// Pauses the refresh loop while the code input dialog is open. Dismissing the dialog
			// calls onResume directly, which re-reads the bundle, restarts the timer and queries
			// again.
			if (id == edt_stockCode.getId()) {
				onPauseReq();// 停止刷新页面
				InputSCodeDialogNew input = InputSCodeDialogNew
						.getInstance(JY_RZRQ_MQHQActivity.this);
				input.setMarketId(7);
				input.show();
				input.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						onResume();
					}

				});
			} else if (id == btn_reset.getId()) {
				// Stops the timer before clearing, so a pending refresh cannot refill the quote
				// rows that reSet has just emptied.
				postFlag.removeCallbacks();// 停止刷新页面
				reSet();
			} else if (id == btn_ok.getId()) {
				// Checks run in a fixed order and stop at the first failure: stock code first,
				// then price (skipped for market orders, whose price field is disabled), then
				// amount. For modes 12 and 13 under isSanbanTrade, edt_dfxw and then edt_ydbh are
				// checked last.
				String dialog_title = "";
				if (StringUtils.isEmpty(stockCode)) {
					SysInfo.showMessage(JY_RZRQ_MQHQActivity.this,
							Res.getString(R.string.err_rzrq_account));
					return;
				}
				if (!isSJWT()) {
					if (StringUtils.isEmpty(edt_price.getText().toString()
							.trim())) {
						SysInfo.showMessage(JY_RZRQ_MQHQActivity.this,
								Res.getString(R.string.err_price_blank));
						edt_price.setFocusable(true);
						edt_price.invalidate();
						return;
					}
				}
				String _amount = edt_amount.getText().toString().trim();
				if (StringUtils.isEmpty(_amount)) {
					SysInfo.showMessage(
							JY_RZRQ_MQHQActivity.this,
							Res.getString(isBuy() ? R.string.err_buyamount_blank
									: R.string.err_saleamount_blank));
					edt_amount.setFocusable(true);
					edt_amount.invalidate();
					return;
				}
				String ydbh = "";
				String dfxw = "";
				if (flag) {
					ydbh = edt_ydbh.getText().toString().trim();
					dfxw = edt_dfxw.getText().toString().trim();
				}
				if (isSanbanTrade() && (mm == 12 || mm == 13)) {
					if (StringUtils.isEmpty(dfxw)) {
						SysInfo.showMessage(JY_RZRQ_MQHQActivity.this,
								Res.getString(R.string.hint_wt_dfxw));
						edt_dfxw.setFocusable(true);
						edt_dfxw.invalidate();
						return;
					}
					if (StringUtils.isEmpty(ydbh)) {
						SysInfo.showMessage(JY_RZRQ_MQHQActivity.this,
								Res.getString(R.string.hint_wt_ydbh));
						edt_ydbh.setFocusable(true);
						edt_ydbh.invalidate();
						return;
					}
				}

				// The spinner position indexes the holder code list and the exchange code list in
				// parallel, so both must line up with the account adapter's entries. When the code
				// list is null, both codes stay empty.
				int gdIndex = snr_account_type.getSelectedItemPosition();
				String gddm = "";
				String jysdm = "";
				if (TradeUserMgr.getRZRQStockHolderCodeList() != null) {
					gddm = TradeUserMgr.getRZRQStockHolderCodeList()[gdIndex];
					jysdm = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
				}

				if (isBuy()) {
				}
				// The limit-order protocol is always prepared here, before confirmation. reqWTQR
				// later picks between this protocol and the market-order one by calling isSJWT at
				// send time.
				wtqrProtocol = JYServices.jy_wtqr(jysdm, // 交易市场代码
						gddm, // 股东代码
						TradeUserMgr.getTradePwd(2), // 交易密码
						getBuyOrSellMark(mm), // 买卖标识
						stockCode, // 证券代码
						_amount, // 委托数量
						edt_price.getText().toString().trim(), // 委托价格
						SysConfigs.getDeviceAddress(), // MAC地址
						SysConfigs.getDeviceAddress(), // IP地址
						TradeUserMgr.getRZRQDeptCode(), // 营业部编号
						TradeUserMgr.getRZRQCusomerNo(), // 客户号
						dfxw, // 对方席位
						ydbh, // 意向单编号
						"rzrq_dbmr", 2);
				// The market-order protocol is built only outside isSanbanTrade modes. It carries
				// the wtTypes[1] code at the selected spinner position as its order type.
				if (!isSanbanTrade()) {
					sjwtqrProtocol = JYServices.jy_sj_wtqr(jysdm, // 交易市场代码
							gddm, // 股东代码
							TradeUserMgr.getTradePwd(2), // 交易密码
							getBuyOrSellMark(mm), // 买卖标识
							stockCode, // 证券代码
							null,
							_amount, // 委托数量
							wtTypes[1][snr_trade_type.getSelectedItemPosition()], // 委托类型
							SysConfigs.getDeviceAddress(), // MAC地址
							SysConfigs.getDeviceAddress(), // IP地址
							TradeUserMgr.getRZRQDeptCode(), // 营业部编号
							TradeUserMgr.getRZRQCusomerNo(),
							TradeUserMgr.getTradeAccount(2),
							"jy_sj_wtqr",
							1);
				}

				// Modes 16 through 21 share one template, and modes 14 and 15 use a shorter one
				// that joins code and name. Modes 0 and 1 take the final branch, which lists code
				// before name. Other modes, such as 12 and 13, leave title and message empty. For
				// a limit buy in mode 18 with price 10.5, amount 100 and units 股, the text reads
				// 委托价格：10.5元 and 委托数量：100股. A market order drops the price line.
				String confirmMsg = "";
				if (1 != mm && mm != 0) {
					if (mm == 16 || mm == 17) {
						dialog_title = "委托确认";
						confirmMsg = String
								.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
										isSanbanTrade() ? getWttypeName()
												: (snr_trade_type
														.getSelectedItemPosition() == 0 ? datas_title[0]
														: wtTypes[0][snr_trade_type
																.getSelectedItemPosition()]),
										gddm, stockName, stockCode,
										isSJWT() ? "" : "\n委托价格：",
										isSJWT() ? "" : edt_price.getText()
												.toString().trim() + "元",
										edt_amount.getText().toString().trim()
												+ units);
					} else if (mm == 18) {
						dialog_title = "融资买入确认";
						confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: (snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()]),
								gddm, stockName, stockCode, isSJWT() ? ""
										: "\n委托价格：", isSJWT() ? "" : edt_price
										.getText().toString().trim()
										+ "元", edt_amount.getText().toString()
										.trim()
										+ units);
					} else if (mm == 19) {
						dialog_title = "融券卖出确认";
						confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: (snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()]),
								gddm, stockName, stockCode, isSJWT() ? ""
										: "\n委托价格：", isSJWT() ? "" : edt_price
										.getText().toString().trim()
										+ "元", edt_amount.getText().toString()
										.trim()
										+ units);
					} else if (mm == 20) {
						dialog_title = "买券还券确认";
						confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: (snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()]),
								gddm, stockName, stockCode, isSJWT() ? ""
										: "\n委托价格：", isSJWT() ? "" : edt_price
										.getText().toString().trim()
										+ "元", edt_amount.getText().toString()
										.trim()
										+ units);
					} else if (mm == 21) {
						dialog_title = "卖券还款确认";
						confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName()
										: (snr_trade_type
												.getSelectedItemPosition() == 0 ? datas_title[0]
												: wtTypes[0][snr_trade_type
														.getSelectedItemPosition()]),
								gddm, stockName, stockCode, isSJWT() ? ""
										: "\n委托价格：", isSJWT() ? "" : edt_price
										.getText().toString().trim()
										+ "元", edt_amount.getText().toString()
										.trim()
										+ units);
					} else if (mm == 14) {
						dialog_title = "定价买入确认";
						confirmMsg = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName() : datas_title[snr_trade_type.getSelectedItemPosition()],
								stockCode + stockName, edt_price.getText().toString().trim()+"元",
								edt_amount.getText().toString().trim()+units, gddm);
					} else if (mm == 15) {
						dialog_title = "定价卖出确认";
						confirmMsg = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确定委托此单吗？",
								isSanbanTrade() ? getWttypeName() : datas_title[snr_trade_type.getSelectedItemPosition()],
								stockCode + stockName, edt_price.getText().toString().trim()+"元",
										edt_amount.getText().toString().trim()+units, gddm);
					}
				} else {
					dialog_title = "委托确认";
					confirmMsg = String
							.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确定委托此单吗？",
									isSanbanTrade() ? getWttypeName()
											: (snr_trade_type
													.getSelectedItemPosition() == 0 ? datas_title[0]
													: wtTypes[0][snr_trade_type
															.getSelectedItemPosition()]),
									gddm, stockCode, stockName,
									isSJWT() ? "" : "\n委托价格：",
									isSJWT() ? ""
											: edt_price.getText().toString()
													.trim()
													+ "元",
									edt_amount.getText().toString().trim()
											+ units);
				}
				// reqWTQR hands the current wtqrProtocol reference to the request before the field
				// is nulled, so this order of lines keeps the order intact. Afterwards the amount
				// is cleared and OK is re-enabled.
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						reqWTQR();
						wtqrProtocol = null;
						dismissFlag = false;
						btn_ok.setEnabled(true);
						edt_amount.setText("");
					}

				};
				// Cancelling discards only the limit protocol. sjwtqrProtocol is left as it is
				// until the next OK rebuilds it.
				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						wtqrProtocol = null;
						dismissFlag = false;
						btn_ok.setEnabled(true);
					}
				};
				showDialog(dialog_title,confirmMsg, "确定", "取消",submitClickstener, cancelClickstener);
			}
		}
	}

	/**
	 * 初始化买卖界面
	 */
	protected void initMMView() {
		// Setup order matters. The account spinner is bound before initWTTypesView, because
		// readWtTypes reads its selected position. initEditPriceView runs before the order-type
		// listener can touch edt_price. init5HQ runs last, and after it cleanBackGround and
		// set5HQData can index layouts and hqPrice.
		BtnOnClienk bClienk = new BtnOnClienk();
		// Marks which of the two inherited mode buttons is active for modes 20 and 21.
		if (mm == 20) {
			btn_mqhq.setSelected(true);
		} else if (mm == 21) {
			btn_mqhk.setSelected(true);
		}
		/* 股东账号选择 */
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);

		if (null != snr_account_type) {
			ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					TradeUserMgr.getRZRQStockHolderList());
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			snr_account_type.setAdapter(adp_tradetype);
			snr_account_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						// Changing the account rebuilds the order types for that account's
						// exchange and snaps the order type back to position 0. The quantity is
						// re-queried only when the position differs from oldposition and a stock
						// code is present.
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							Configs.updateRZRQLastTradeTime();
							TextView mTV = (TextView) view;
							mTV.setTextColor(Color.BLACK);
							mTV.setTextSize(15);
							/** 根据股东账号改变委托类型的选择 ***/
							initWTTypesView();
							snr_trade_type.setSelection(0, true);
							// 请求可买数量
							if (oldposition != position
									&& !stockCode.equals("")) {
								reqMMSL(true, false);
							}
							oldposition = position;
						}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
		}

		/** 委托类型 ***/
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
        // isSanbanTrade modes hide the order-type spinner and show linearlayout instead. wtTypes
        // is therefore never filled on this path, and isSJWT stays false.
        if(this.isSanbanTrade()){// 三板交易
        	snr_trade_type.setVisibility(View.GONE);
			linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
			linearlayout.setVisibility(View.VISIBLE);
        }else{
        	// initWTTypesView, called a few lines below, binds wtTypes[0] and its own listener to
        	// the same spinner. The adapter and listener set here are replaced before the user
        	// sees them.
        	final ArrayAdapter<String> tradetype = new ArrayAdapter<String>(this,
        			android.R.layout.simple_spinner_item, datas_title);
        	tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	snr_trade_type.setAdapter(tradetype);
        	snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        		@Override
        		public void onItemSelected(AdapterView<?> parent, View view, int position,
        				long id) {
        			Configs.updateRZRQLastTradeTime();
        			TextView mTV = (TextView) view;
        			mTV.setTextColor(Color.BLACK);
        			mTV.setTextSize(15);
        			initWTTypesView();
        			if (edt_price != null) {
        				if (position == 0) {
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
        				if (position == 0) {
        					tv_price_unit.setVisibility(View.VISIBLE);
        				} else {
        					tv_price_unit.setVisibility(View.GONE);
        				}
        			}
        			// 请求可买数量
        			if (oldposition != position && !stockCode.equals("")) {
        				reqMMSL(true, false);
        			}
        			oldposition = position;
        		}
        		@Override
        		public void onNothingSelected(AdapterView<?> arg0) {
        		}
        	});
        }
		/** 委托价格 ***/
        this.initEditPriceView();
		// 委托类型和市价委托
		initWTTypesView();

		/** 股票 代码 */
		edt_stockCode = (EditText) findViewById(R.id.edt_stockcode);
		// The code field opens the input dialog on a tap rather than taking typed text. Its
		// content is set by onHandleKMSL2 and onResume.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			// Counts the down and the up of a touch, ignoring moves, so the dialog opens once a
			// tap. Returning false lets the field still handle the touch.
			int touch_flag = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touch_flag = 1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					touch_flag++;
				}
				if (touch_flag == 2) {
					touch_flag = 0;
					onPauseReq();// 停止刷新页面
					InputSCodeDialogNew input = InputSCodeDialogNew
							.getInstance(JY_RZRQ_MQHQActivity.this);
					input.setMarketId(7);
					input.show();
					input.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							onResume();
						}

					});
				}
				return false;
			}

		});
		/** 股票代码输入监听 */
		edt_stockCode.addTextChangedListener(new EditTextListener());

		/** 委托数量输入 */
		edt_amount = (EditText) findViewById(R.id.edt_mrsl);
		// Amount edits only refresh the credit-trade timestamp. The amount is read back when OK is
		// pressed.
		edt_amount.addTextChangedListener(new EditTextListener());
		if (edt_amount != null) {
			if (isBuy()) {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			} else {
				edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			}
		}
		// Touching the amount clears the yellow highlight left by a tapped quote level.
		edt_amount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				cleanBackGround();
				return false;
			}
		});

		// 可买/可卖数量标签
		final TextView tv_amount_label = (TextView) findViewById(R.id.txt_kmsl_label);
		// The label is wired to the shared handler, where a click only refreshes the timestamp.
		if (null != tv_amount_label) {
			tv_amount_label.setOnClickListener(bClienk);
		}
		if (tv_amount_label != null) {
			if (isBuy()) {
				tv_amount_label.setText("可买数量：");
			} else {
				tv_amount_label
						.setText("可卖数量：");
			}
		}

		// The counterparty fields exist only for modes 12 and 13, prefilled from bundle keys
		// JY_XWH and JY_YDBH. In every other mode the row is hidden and the fields stay unbound.
		ll_cjmm = (LinearLayout) findViewById(R.id.ll_cjmm);
		if (mm == 13 || mm == 12) {
			ll_cjmm.setVisibility(View.VISIBLE);
			edt_dfxw = (EditText) findViewById(R.id.edt_dfxw);
			edt_ydbh = (EditText) findViewById(R.id.edt_ydbh);
			edt_dfxw.setText(ViewParams.bundle.getString("JY_XWH"));
			edt_ydbh.setText(ViewParams.bundle.getString("JY_YDBH"));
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

		// 可买/可卖数量、可用金额
		tv_kmsl = (TextView) findViewById(R.id.txt_kmsl);
		// Both views are written by setHQ and blanked by reSet.
		tv_kyje = (TextView) findViewById(R.id.txt_kyje);

		// 5档行情
		init5HQ();
	}

	/**
	 * 委托价格
	 */
	public void initEditPriceView() {
		// The price field's watchers keep at most three decimals, refresh the timestamp and
		// re-query the quantity when a buy price changes on focus loss.
		edt_price = (EditText) findViewById(R.id.bought_jine);
		edt_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Configs.updateRZRQLastTradeTime();
				edt_price.setFocusable(true);
				String etWTPriceText = edt_price.getText().toString().trim();
				// A value such as 12.34567 is cut to 12.345. The setText call re-enters this
				// watcher, which then sees three decimals and only resets the length filter.
				if (etWTPriceText.indexOf(".") != -1) {
					String[] priceSplit = etWTPriceText.split("\\.");
					if (priceSplit.length > 1) {
						if (priceSplit[1].length() > 3) {
							// 小数最多保留三位
							edt_price.setText(priceSplit[0] + "."
									+ priceSplit[1].substring(0, 3));

						}else{
						    edt_price.setFilters(new InputFilter[] {
					                new InputFilter.LengthFilter(100) });
						}
					}else{
						edt_price.setFilters(new InputFilter[] {
				                new InputFilter.LengthFilter(100) });	}
				}else{
				    edt_price.setFilters(new InputFilter[] {
			                new InputFilter.LengthFilter(100) });
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				Configs.updateRZRQLastTradeTime();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

		});
		// DigitsKeyListener(false, true) accepts digits and a decimal point but no sign.
		// Overriding onKeyUp keeps the trade timestamp fresh while typing.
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
			public void onFocusChange(View arg0, boolean hasFocus) {
				// On focus loss with a six-digit numeric code and a non-empty price, the field is
				// marked modified. For a buy, the quantity is also re-queried, but only if the
				// price differs from the snapshot taken when focus arrived.
				if (!hasFocus) {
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
							if (isBuy()) {
								if (!previousPrice.equals(edt_price.getText()
										.toString().trim())) {
									reqMMSL(true, false); // 价格改变后重新查询可买数量
									previousPrice = edt_price.getText()
											.toString();
								}
							}
							isModified = true; // 只有当获得焦点然后失去焦点，则标识为已更改
						}
					}
				} else {
					// Gaining focus snapshots the current price, so the loss-of-focus branch can
					// tell whether it changed.
					previousPrice = edt_price.getText().toString().trim();
				}
			}

		});
		
		edt_price.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				cleanBackGround();
				return false;
			}
		});
		tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
    }

	/*** 委托类型和市价委托 *******/
	private void initWTTypesView() {
		// Rebuilds the order-type spinner from scratch. It is called from initMMView, from the
		// account listener, from the spinner's own replaced listener and from reqMMSL on a first
		// request. Each call re-reads wtTypes and ends at position 0.
		snr_trade_type = (Spinner) findViewById(R.id.snr_trade_type);
        if(this.isSanbanTrade()){
        	snr_trade_type.setVisibility(View.GONE);
			linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
			linearlayout.setVisibility(View.VISIBLE);
        }else{
        	readWtTypes();
        	ArrayAdapter<String> adp_tradetype = new ArrayAdapter<String>(this,
        			android.R.layout.simple_spinner_item, wtTypes[0]);
        	adp_tradetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	snr_trade_type.setAdapter(adp_tradetype);
        	snr_trade_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        		@Override
        		public void onItemSelected(AdapterView<?> parent, View view, int position,
        				long id) {
        			Configs.updateLastTradeTime();
        			TextView mTV = (TextView) view;
        			mTV.setTextColor(Color.BLACK);
        			mTV.setTextSize(15);
        			// Position 0 is the limit order: the price field and the extension's price
        			// buttons are enabled. Any other position is a market order: the price is
        			// cleared and disabled, and isSJWT then reports true if that row's code is
        			// non-empty.
        			if (edt_price != null) {
        				if (position == 0) {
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
        				if (position == 0) {
        					tv_price_unit.setVisibility(View.VISIBLE);
        				} else {
        					tv_price_unit.setVisibility(View.INVISIBLE);
        				}
        			}
        			// 请求可买数量
        			if (oldposition != position && !stockCode.equals("")) {
        				reqMMSL(true, false);
        			}
        			oldposition = position;
        		}
        		@Override
        		public void onNothingSelected(AdapterView<?> arg0) {
        		}
        	});
        	snr_trade_type.setSelection(0, true);
        	// The spinner is usable only when support_shijia_trade is 1. Otherwise readWtTypes
        	// loaded the default arrays and the choice stays at position 0.
        	if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
        		snr_trade_type.setEnabled(true);
        	} else {
        		snr_trade_type.setEnabled(false);
        	}
        }
	}

	/** 五档行情 ****/
	@SuppressWarnings("unused")
	private void init5HQ() {

		// Slots 0 to 4 are buy levels 1 to 5 and slots 5 to 9 are sell levels 1 to 5. layouts and
		// hqPrice share this indexing, and set5HQData, cleanBackGround and BSFiveSpeedListener
		// depend on it.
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

		// All ten rows share one listener, which tells them apart by view id.
		for (int i = 0; i < hqPrice.length; i++) {
			layouts[i].setOnClickListener(bsFiveListener);
		}
	}

	/** 根据股东账号所属市场读取委托类型 ****/
	public void readWtTypes() {
		// Without market-order support, the default label and code arrays are used regardless of
		// account.
		if (Res.getInteger(R.dimen.support_shijia_trade) != 1) {
			wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
					Res.getStringArray(R.array.wttypes_default) };
		} else {
			// Reads the exchange code of the holder chosen in snr_account_type. Codes 0 or 2
			// select the Shenzhen arrays, 1 or 3 the Shanghai arrays and anything else the
			// defaults. This needs the account spinner bound and the exchange code list non-null.
			int gdIndex = snr_account_type.getSelectedItemPosition();
			String m = TradeUserMgr.getRZRQStockExchangeCode()[gdIndex];
			if (m.equals("0") || m.equals("2")) {
				// 深圳
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shenzhen),
						Res.getStringArray(R.array.wttypes_shenzhen) };
			} else if (m.equals("1") || m.equals("3")) {
				// 上海
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_shanghai),
						Res.getStringArray(R.array.wttypes_shanghai) };
			} else {
				wtTypes = new String[][] { Res.getStringArray(R.array.wt_default),
						Res.getStringArray(R.array.wttypes_default) };
			}
		}
	}

	/** 刷新五档行情数据 ****/
	private void set5HQData(String zangtingzPrice, String dietingPrice,
			String[] hqPrices, String[] hqAmounts, int[] colorIndex,
			String zsPrice, String danwei) {
		for (int i = 0; i < 10; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
		}
		// colorIndex values 0, 1 and 2 pick green, black and red. reSet uses 1, so cleared rows
		// show black.
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		// The passed arrays themselves become the quote state. A later reSet therefore writes its
		// blanks into the arrays the last reply supplied.
		hqColorIndexs = colorIndex;
		this.hqPrices = hqPrices;
		this.hqAmounts = hqAmounts;
		// 数量单位
		TextView tv = (TextView) findViewById(R.id.txt_kmsl_unit);
		if (tv != null) {
			tv.setText(danwei);
		}

		// Each level shows --- when its price or amount is empty, so an empty reply still gives a
		// full ten-row table.
		hqPrice[0].setSelected(true);
		if (StringUtils.isEmpty(hqPrices[0])) {
			hqPrice[0].setText("---");
		} else {
			hqPrice[0].setText(hqPrices[0]);
		}
		hqPrice[0].setTextColor(colors[colorIndex[0]]);
		TextView tv1 = (TextView) findViewById(R.id.buy_amount1);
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
		tv1 = (TextView) findViewById(R.id.buy_amount2);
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
		tv1 = (TextView) findViewById(R.id.buy_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[2])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[2]);
		}

		hqPrice[3].setSelected(true);
		if (hqPrice[3] != null) {
			if (StringUtils.isEmpty(hqPrices[3])) {
				hqPrice[3].setText("---");
			} else {
				hqPrice[3].setText(hqPrices[3]);
			}
			hqPrice[3].setTextColor(colors[colorIndex[3]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[3])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[3]);
			}
		}

		hqPrice[4].setSelected(true);
		if (hqPrice[4] != null) {
			if (StringUtils.isEmpty(hqPrices[4])) {
				hqPrice[4].setText("---");
			} else {
				hqPrice[4].setText(hqPrices[4]);
			}
			hqPrice[4].setTextColor(colors[colorIndex[4]]);
		}
		tv1 = (TextView) findViewById(R.id.buy_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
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
		tv1 = (TextView) findViewById(R.id.sale_amount1);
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
		tv1 = (TextView) findViewById(R.id.sale_amount2);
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
		tv1 = (TextView) findViewById(R.id.sale_amount3);
		tv1.setSelected(true);
		if (StringUtils.isEmpty(hqAmounts[7])) {
			tv1.setText("---");
		} else {
			tv1.setText(hqAmounts[7]);
		}

		hqPrice[8].setSelected(true);
		if (hqPrice[8] != null) {
			if (StringUtils.isEmpty(hqPrices[8])) {
				hqPrice[8].setText("---");
			} else {
				hqPrice[8].setText(hqPrices[8]);
			}
			hqPrice[8].setTextColor(colors[colorIndex[8]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount4);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[8])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[8]);
			}
		}

		hqPrice[9].setSelected(true);
		if (hqPrice[9] != null) {
			if (StringUtils.isEmpty(hqPrices[9])) {
				hqPrice[9].setText("---");
			} else {
				hqPrice[9].setText(hqPrices[9]);
			}
			hqPrice[9].setTextColor(colors[colorIndex[9]]);
		}
		tv1 = (TextView) findViewById(R.id.sale_amount5);
		tv1.setSelected(true);
		if (tv1 != null) {
			if (StringUtils.isEmpty(hqAmounts[9])) {
				tv1.setText("---");
			} else {
				tv1.setText(hqAmounts[9]);
			}
		}

		// Fills the price only for limit orders, only when the user has not changed it and only
		// when the field lacks focus, so typing is never overwritten. A buy prefers sell level 1,
		// then buy level 1, then zsPrice, then 0; a sell prefers buy level 1, then sell level 1.
		// For example, a buy with sell level 1 at --- and buy level 1 at 10.20 gets 10.20.
		if (!isSJWT() && edt_price != null) {
			edt_price.getText().toString().trim();
			NumberUtils.toFloat(edt_price.getText().toString().trim(), 0.0F);
			// 价格未被手动修改时，买入默认取卖一价，卖出默认取买一价
			if (!isModified && !edt_price.isFocused()) {
				if (isBuy()) {
					edt_price.setText(getWTPrice(hqPrices[5], hqPrices[0], zsPrice, "0"));
				} else {
					edt_price.setText(getWTPrice(hqPrices[0], hqPrices[5], zsPrice, "0"));
				}
				// Recording the filled price here keeps the next focus loss from treating the
				// automatic value as a user change.
				previousPrice = edt_price.getText().toString().trim();
			}
		}
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	/**
	 * 意向单
	 */
	private class BJZR_RightButtonListener implements View.OnClickListener {
		/**
		 * Opens JY_BJZR_YXD without parameters, after refreshing the credit-trade timestamp.
		 */
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			goTo(KActivityMgr.JY_BJZR_YXD, null, -1, false);
		}
	}

	/**
	 * Clears the form before the base handler runs, then hides the keyboard tied to the price
	 * field.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void onTitleRightButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		reSet();// 清空数据
		super.onTitleRightButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * Same timestamp and keyboard handling as the right button, but without clearing the form.
	 */
	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateRZRQLastTradeTime();
		super.onTitleLeftButtonClick(v);
		hideKeybroad(edt_price);
	}

	/**
	 * A different code clears the whole form first through reSet, which also blanks stockCode;
	 * then the new code, name, market and type are stored. The same code keeps the current inputs.
	 * A null current code skips the reset. stockType is overwritten again by the next quantity
	 * reply.
	 */
	@Override
	public void setStockCode(short marketId, String code, String name,
			short stockType) {
		if (stockCode != null && !stockCode.equals(code)) {
			reSet();// 清空数据
		}
		stockCode = code;
		this.marketId = marketId;
		stockName = name;
		this.stockType = stockType;
	}

	/** 根据买卖双方去金额及数量 *** */
	private void reqMMSL(boolean flag, boolean isFirstReq) {
        // Clearing isSuccess lets the coming reply update the screen again after a submit has
        // frozen it.
        isSuccess= false;
		String wtjg = edt_price.getText().toString().trim();
		// A price of 0, which reSet writes, counts as no price, so the query is sent without one.
		if (wtjg.equals("0")) {
			wtjg = "";
		}
		previousPrice = wtjg;

		if (flag) {
			showNetReqDialog(JY_RZRQ_MQHQActivity.this);
		}
		// On the first request for a code, the order types are rebuilt and auto-refresh stays off
		// until the reply arrives. The mode 0 success path turns auto-refresh back on.
		if (isFirstReq) {
			initWTTypesView();
			snr_trade_type.setSelection(0, true);
			isAutoRefresh = false;
		}
			// 可买数量请求
			reqMMSL2(flag, isFirstReq);
	}

	// 是否是市价委托
	private boolean isSJWT() {
		// True only when market orders are supported and the selected row has a non-empty code in
		// wtTypes[1]. With wtTypes null, as in isSanbanTrade modes, it is false.
		boolean b = false;
		if (Res.getInteger(R.dimen.support_shijia_trade) == 1) {
			int s = snr_trade_type.getSelectedItemPosition();
			if (!(wtTypes == null) && !StringUtils.isEmpty(wtTypes[1][s])) {
				b = true;
			} else {
				b = false;
			}
		}
		return b;
	}

	private void reqMMSL2(boolean flag, boolean isFirstReq) {
		String wtjg;
		// A market order sends no price, and a limit price of 0 is sent as empty.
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
			showNetReqDialog(JY_RZRQ_MQHQActivity.this);
		}
		// Without wtTypes, the order type defaults to 0.
		String wtlx = "0";
		if (snr_trade_type != null && wtTypes != null) {
			wtlx = wtTypes[1][snr_trade_type.getSelectedItemPosition()];
		}
		String gddm = "";
		String jysdm = "";
		if (TradeUserMgr.getRZRQStockHolderCodeList() == null) {
			gddm = "";
		} else {
			// A first request sends empty holder and exchange codes. The exchange code in the
			// reply then selects the matching account through setStockExchangeCode.
			if (!isFirstReq) {
				gddm = TradeUserMgr
						.getRZRQStockHolderCodeList()[snr_account_type
						.getSelectedItemPosition()];
				jysdm = TradeUserMgr
						.getRZRQStockExchangeCode()[snr_account_type
						.getSelectedItemPosition()];
			}
		}

		// The flag argument is 1 for a market order and 0 otherwise. The mode 0 listener routes
		// the reply to onHandleKMSL2.
		JYReq.reqKMGS2(getBuyOrSellMark(mm), jysdm, gddm,
				TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2), stockCode,
				wtjg, TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getRZRQCusomerNo(), wtlx, isSJWT() ? "1" : "0",
				7, new TradeNetListener(this, 0));
	}

	/** 委托确认 ****/
	private JYWTQRProtocol wtqrProtocol= null;
	/**
	 * Prepared by the OK handler and built only outside isSanbanTrade modes. It stays null before
	 * the first confirmation.
	 */
	private JYSJWTQRProtocol sjwtqrProtocol = null;
	/**
	 * Chooses between the two prepared protocols by the current order type. Both replies go to the
	 * mode 1 listener.
	 */
	private void reqWTQR() {
		showNetReqDialog("正在提交数据中...", JY_RZRQ_MQHQActivity.this);
		if(isSJWT()){
			JYReq.reqSJWTQR(sjwtqrProtocol, new TradeNetListener(this, 1));
		}else{
			JYReq.reqWTQR(wtqrProtocol, new TradeNetListener(this, 1));
		}
	}

	/**
	 * A buy shows the buyable quantity and a sell shows the sellable holding. Empty values display
	 * as 0, and the extension is told to refresh its quantity text afterwards.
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

		if (StringUtils.isEmpty(kyje)) {
			tv_kyje.setText("0");
		} else {
			tv_kyje.setText(kyje);
		}
		resendDispatcher.updateKmslTxt(false);//更新可买数量
	}

	/**
	 * Picks the first account whose exchange code equals the reply's code, falling back to index 0
	 * when none matches. For example, codes {0, 1} and reply 1 select index 1.
	 */
	private void setStockExchangeCode(String code) {
		String[] ecodes = TradeUserMgr.getRZRQStockExchangeCode();
		if (null == ecodes || ecodes.length == 0) {
			return;
		}
		int index = 0;
		for (int i = 0; i < ecodes.length; i++) {
			if (code.equals(ecodes[i])) {
				index = i;
				break;
			}
		}
		int oldSelect = snr_account_type.getSelectedItemPosition();
		// The selection is changed only when it differs. A change fires the account listener,
		// which rebuilds the order types and may re-query.
		if (oldSelect != index) {
			snr_account_type.setSelection(index);
			snr_account_type.invalidate();
		}
	}

	/**
	 * Also runs from onPause and after a successful submit. Blanking the bundle code keeps
	 * onResume from reloading the old stock, so the screen comes back empty.
	 */
	@Override
	public void reSet() {

		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Index 1 is black in set5HQData's color table.
			hqColorIndexs[i] = 1;
		}

		stockCode = "";
		edt_stockCode.setText("");
		edt_amount.setText("");
		// The price becomes 0. set5HQData, fed only blanks, also falls back to 0 when the price is
		// not marked modified.
		edt_price.setText("0");
		tv_kmsl.setText("");
		tv_kyje.setText("");
		set5HQData("", "", hqPrices, hqAmounts, hqColorIndexs, "", "股");
		if (flag) {
			edt_dfxw.setText("");
			edt_ydbh.setText("");
			ViewParams.bundle.putString("JY_XWH", "");
			ViewParams.bundle.putString("JY_YDBH", "");
		}
		cleanBackGround();
	}



	/**
	 * A reply with no records only hides the progress dialog. Otherwise record 0 replaces the code
	 * and name, so the server's code is what later requests use.
	 */
	public void onHandleKMSL2(AProtocol ptl) {
		JYKMGSCX2Protocol kmgs = (JYKMGSCX2Protocol) ptl;
		hideNetReqDialog();
		if (kmgs.resp_wNum == 0) {
			return;
		}
		// 刷新股票名称、股票代码、可买数量、可用金额
		stockName = kmgs.getStockName(0);
		stockCode = kmgs.getStockCode(0);
		// With code 123456, the span colors the first six characters red and leaves the tab and
		// name in the default color.
		SpannableString ss = new SpannableString((stockCode + "\t" + stockName));
		ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		edt_stockCode.setText(ss);
		setHQ(kmgs.getKMSL(0), kmgs.getGFKYS(0), kmgs.getKYJE(0));
		stockType = kmgs.getWTType(0);
		units = kmgs.getWTDW(0);
		set5HQData(kmgs.getZangtingPrice(0) + "", kmgs.getDietingPrice(0) + "",
				kmgs.get5HQPrice(0), kmgs.get5HQAmounts(0),
				kmgs.get5HQColors(0), kmgs.getZuoshouPrice(0), kmgs.getWTDW(0));
		// 交易市场设置
		setStockExchangeCode(kmgs.getStockExchangeCode(0) + "");
		hideNetReqDialog();
	}
	
	/*** 是否是买入 ****/
	private boolean isBuy() {
		// Only modes 12, 14, 16, 18 and 20 count as buys. Every other value takes the sell labels,
		// hints and quantity.
		return (mm == 16) || (mm == 18) || (mm == 12)
				|| (mm == 20) || (mm == 14);
	}
	
	/**
	 * Modes 10 through 15 hide the order-type spinner, skip the market-order protocol and take the
	 * order method label from getWttypeName.
	 */
	private boolean isSanbanTrade(){
		return (mm == 10) || (mm == 11) || (mm == 12)
				|| (mm == 13) || (mm == 14) || (mm == 15);
	}
	/**
	 * Among isSanbanTrade modes, only 14 and 15 get a label here. Modes 10 to 13 yield an empty
	 * string in the confirmation text.
	 */
	private String getWttypeName(){
		return (16 == mm) ? "担保品买入" : ((17 == mm) ? "担保品卖出" : (mm == 18 ? "融资买入" : (mm == 20 ? "买券还券" : (mm == 21 ? "卖券还款" : (mm == 18 ? "融券卖出" : (mm == 14 ? "定价买入" : (mm == 15 ? "定价卖出" : "")))))));
	}

	/**
	 * 按顺序返回第一个不为空且不为"---"的价格
	 * 
	 * @param value1 传入价1
	 * @param value2 传入价2
	 * @param value3 传入价3
	 * @param defaultValue 三个价格都无效时的默认返回值
	 * @return 值1>值2>值3>默认值
	 */
	private String getWTPrice(String value1, String value2, String value3,
			String defaultValue) {
		// Returns the first argument that is neither empty nor ---. For example, ("---", "",
		// "9.80", "0") gives 9.80, and all invalid gives the default.
		if (StringUtils.isEmpty(value1) || value1.equals("---")) {
			if (StringUtils.isEmpty(value2) || value2.equals("---")) {
				if (StringUtils.isEmpty(value3) || value3.equals("---")) {
					value1 = defaultValue;
				} else {
					value1 = value3;
				}
			} else {
				value1 = value2;
			}
		}
		return value1;
	}

	/**
	 * Every pause clears the form before the base class runs. dismissFlag is only ever set false
	 * in this class.
	 */
	@Override
	protected void onPause() {
		reSet();
		super.onPause();
		if (dismissFlag) {
			finish();
		}
	}

	/**
	 * Clearing isModified lets incoming quotes fill the price again. The title and mode are
	 * re-read because the bundle may have changed while the screen was away.
	 */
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
		// The timer starts only during trading time and with a stock code. Otherwise any pending
		// posts are removed.
		if (SysConfigs.duringTradeTime() && edt_stockCode != null
				&& !StringUtils.isEmpty(stockCode)) {
			postFlag.addFlag(edt_stockCode, runWDHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		// Shows the code in red and sends a first request, which leaves holder and exchange empty
		// and lets the reply pick the account.
		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			SpannableString ss = new SpannableString((stockCode
					+ "\t" + stockName));
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode
					.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
			reqMMSL(true, true);
		}
	}

	/** 定时刷新 */
	private Runnable runWDHQ = new Runnable() {
		// Reschedules itself before the check, so the loop keeps running while auto-refresh is
		// paused and resumes querying as soon as isAutoRefresh turns true again.
		@Override
		public void run() {
			// 安排下次运行
			edt_stockCode.postDelayed(runWDHQ,
					Configs.getInstance().getHqRefreshTimes(true));
			if (isAutoRefresh) {
				Logger.getLogger().d("Trade", "自动刷新");
				reqMMSL(false, false);
			}
		}
	};

	/** 五档行情 ***/
	TextView[] hqPrice = new TextView[10];
	/**
	 * Current quote texts and color indexes, slots 0 to 9 with buy levels first. set5HQData
	 * replaces them and reSet blanks them.
	 */
	private String[] hqPrices, hqAmounts;
	private int[] hqColorIndexs;
	private boolean isZangting, isDieting;
	BSFiveSpeedListener bsFiveListener = new BSFiveSpeedListener();
	/**
	 * Row containers matching the hqPrice slots, highlighted by BSFiveSpeedListener and cleared by
	 * cleanBackGround.
	 */
	LinearLayout[] layouts = new LinearLayout[10];

	/**
	 * Copies the quote at priceIndex into the price field, unless a market order is selected or
	 * that quote is empty.
	 */
	private class HQPriceClick implements View.OnClickListener {

		private int priceIndex;

		@Override
		public void onClick(View arg0) {

			if (isSJWT()) {
				return;
			}

			if (hqPrices == null || hqPrices.length == 0) {
				return;
			}
			if (!StringUtils.isEmpty(hqPrices[priceIndex])) {
				edt_price.setText(hqPrices[priceIndex]);
			}
		}

	}

	/**
	 * Tapping a quote row highlights it, copies its price and, for a buy, re-queries when the
	 * price moved. Empty rows and --- rows are ignored, and nothing happens during a market order.
	 */
	private class BSFiveSpeedListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {

			if (isSJWT()) {
				return;
			}

			if (hqPrices == null || hqPrices.length == 0) {
				return;
			}
			// Snapshots the price before it changes. For example, 10.20 followed by a tap on buy
			// level 2 at 10.19 differs, so a buy re-queries.
			previousPrice = edt_price.getText().toString();
			if (arg0.getId() == R.id.layout_buy1) {
				if (StringUtils.isEmpty(hqPrices[0])
						|| hqPrices[0].equals("---")) {
					return;
				}
				// Exactly one row is yellow after a tap, and cleanBackGround later returns all ten
				// to white.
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
				if (isBuy()&&!previousPrice.equals(hqPrices[0])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_buy2) {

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
				if (isBuy()&&!previousPrice.equals(hqPrices[1])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_buy3) {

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
                if(isBuy() && !previousPrice.equals(hqPrices[2])){
                	reqMMSL(true, false);
                }

			} else if (arg0.getId() == R.id.layout_buy4) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[3])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_buy5) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[4])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_sale1) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[5])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_sale2) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[6])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_sale3) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[7])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_sale4) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[8])) {
					reqMMSL(true, false);
				}

			} else if (arg0.getId() == R.id.layout_sale5) {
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
				if (isBuy()&&!previousPrice.equals(hqPrices[9])) {
					reqMMSL(true, false);
				}

			}
		}
	}

	/**
	 * Left empty so this screen skips the base class's login check.
	 */
	@Override
	protected void checkLoginStatus() {
		// 不做登录状态检查
	}

	/**
	 * Confirming logs out of credit trading and jumps to the home navigation. Cancelling does
	 * nothing.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？","确定","取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// 退出交易
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				},
				null);
	}

	/**
	 * Whites out all ten quote rows. It is called on touches of the price and amount fields, on
	 * resume and in reSet.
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

	// 获取买卖标志
	protected String getBuyOrSellMark(int mark) {
		// Maps the mode to the side code sent with queries and orders. For example, 18 gives BR
		// and 21 gives SQ. Unlisted modes such as 11 give an empty string.
		String result = "";
		if (mark == 0) {
			// 买入
			result = "B";
		} else if (mark == 1) {
			// 卖出
			result = "S";
		} else if (mark == 10) {
			result = "HB";
		} else if (mark == 12) {
			// 成交买入
			result = "1B";
		} else if (mark == 13) {
			// 成交卖出
			result = "1S";
		} else if (mark == 14) {
			// 定价买入
			result = "OB";
		} else if (mark == 15) {
			// 定价卖出
			result = "OS";
		} else if (mark == 16) {
			// 担保品买入
			result = "BD";
		} else if (mark == 17) {
			// 担保品卖出
			result = "SD";
		} else if (mark == 18) {
			// 融资买入
			result = "BR";
		} else if (mark == 19) {
			// 融券卖出
			result = "SR";
		} else if (mark == 20) {
			// 买券还券
			result = "BQ";
		} else if (mark == 21) {
			// 卖券还款
			result = "SQ";
		}
		return result;
	}

	/*********** 输入时更新最后交易时间 ************/
	private class EditTextListener implements TextWatcher {

		/**
		 * Only afterTextChanged does work, keeping the credit-trade timestamp fresh while a field
		 * is edited.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			Configs.updateRZRQLastTradeTime();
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

	private String previousPrice;

	/**
	 * Tears down the extension and dispatcher, then nulls them before the base class is destroyed.
	 */
	@Override
	protected void onDestroy() {
		extension.onDestroy();
		resendDispatcher.onDestory();
		extension = null;
		resendDispatcher = null;
		super.onDestroy();
	}

	private JY_tradeActivityExtension extension;
	/**
	 * Passed to the extension in onInitContentView. setHQ also calls updateKmslTxt on it.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {

		// When a numeric code and a non-empty price differ from previousPrice, the price is
		// recorded and marked modified, without re-querying the quantity.
		@Override
		public void resendPrice() {
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode)) {
				if (!StringUtils.isEmpty(edt_price.getText().toString()
						.trim())) {
					if (!previousPrice.equals(edt_price.getText()
							.toString().trim())) {
						previousPrice = edt_price.getText().toString();
						isModified = true;
					}

				}

			}
		}
	};


	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();
	/**
	 * Each parsed code list for one market triggers the next request: a reply for 3 asks for 32,
	 * and a reply for 32 asks for 31. Any other market ends the chain.
	 */
	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener{
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol)ptl;
			KeyboardElfContorl.parseProtocol(JY_RZRQ_MQHQActivity.this, nclp);
			if(nclp.req_wMarketID == 3){
				KeyboardElfContorl.req(32, keyboardElfListener, "keyboardelf_HK");
			}else if(nclp.req_wMarketID == 32){
				KeyboardElfContorl.req(31, keyboardElfListener, "keyboardelf_QH");
			}
		}
	}
	/**
	 * Set when the user confirms a successful submit dialog. While it is true, mode 0 replies are
	 * dropped, until reqMMSL clears it for the next query.
	 */
	private boolean isSuccess=false;
	/**
	 * Mode 0 handles quantity query replies and mode 1 handles order replies. Every error path
	 * hides the progress dialog, pauses auto-refresh and resumes it only when the user presses OK.
	 */
	private class TradeNetListener extends UINetReceiveListener {
		public int modeID;

		public TradeNetListener(Activity $activity, int modeID) {
			super($activity);
			this.modeID = modeID;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// A quantity reply also re-enables auto-refresh, which a first request or an error had
			// turned off.
			if (modeID == 0) {
				/** 可买数量查询 */
				if(isSuccess){
					Logger.getLogger().d("TradeNetListener", "委托下单成功，不刷新界面");
				}else{
					isAutoRefresh=true;//重新打开刷新功能
					onHandleKMSL2(ptl);
				}
			} else if (modeID == 1) {
				// The reply type follows the order type still selected, matching the protocol
				// reqWTQR sent.
				if(!isSJWT()){
				     JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
				     hideNetReqDialog();
				     DialogMgr.showDialog(JY_RZRQ_MQHQActivity.this, "温馨提示", wtqr.getRespMsg(),
				     "确定", null, new DialogInterface.OnClickListener() {

				 @Override
				 public void onClick(DialogInterface dialog, int which) {
					 // Confirming the result stops the timer, clears the form and freezes updates
					 // from replies still in flight.
					 postFlag.removeCallbacks();// 停止刷新页面
					 reSet();// 清空数据
					 isSuccess=true;
				 }
					 }, null);
				}else{
					JYSJWTQRProtocol wtqr= (JYSJWTQRProtocol)ptl;
					hideNetReqDialog();
				    DialogMgr.showDialog(JY_RZRQ_MQHQActivity.this, "温馨提示", wtqr.getRespMsg(),
				    "确定", null, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int which) {
						postFlag.removeCallbacks();// 停止刷新页面
					    reSet();// 清空数据
					    isSuccess=true;
					 }
					}, null);
				}
				// Returns the order type to position 0 right after the result dialog appears.
				snr_trade_type.setSelection(0, true);
			}
		}
		/**
		 * Server, parse, connection, network and timeout failures share one pattern. Only the
		 * message text differs.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;// 出错时暂停自动刷新
			DialogMgr.showDialog(activity, "温馨提示",
					msg.getServerMsg(),"确定",null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					},null);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;// 出错时暂停自动刷新
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_parse),"确定",null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					},null);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;// 出错时暂停自动刷新
			DialogMgr.showDialog(activity, "温馨提示",Res.getString(R.string.err_net_conn),"确定",null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					},null);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;// 出错时暂停自动刷新
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_unknown),"确定",null,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					},null);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isAutoRefresh = false;
			DialogMgr.showDialog(activity, "温馨提示",
					Res.getString(R.string.err_net_timeout),"确定",null,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isAutoRefresh = true;
						}
					},null);
		}
	}
}
