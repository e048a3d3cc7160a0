/*
 * Runs a limit-order screen for buying or selling one stock, switching between a holdings list and
 * a minute chart. Content setup sends a holdings query. Picking a row, or a code from the input
 * dialog passed through ViewParams.bundle, sets stockCode and writes it into the code field. The
 * field's text watcher then asks for buyable or sellable quantity. NetListener.onSuccess
 * dispatches each reply by protocol type, filling the five-level quote, default price, limit
 * prices and exchangeIndex. The order button validates, confirms and sends the order, and reSet
 * clears the fields together with the bundle keys.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.JYMinuteView;
import com.fennovik.android.phone.viewadapter.JYTradeCCAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipperControlPointer;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.lang.reflect.Array;

/**
 * Holds the chosen stock (code, name, market, type) in fields mirrored in ViewParams.bundle, and
 * the last holdings reply in jycccx.
 */
public class JYTradeActivityNew extends JYBaseActivity

{
	/**
	 * Child positions inside fvf; initBottomView adds the list and chart views in this order, so
	 * the two must stay in step.
	 */
	private static final int INDEX_CC = 0;
	private static final int INDEX_FS = 1;
	/**
	 * Static, so shared by every instance: set false once chart data arrives and true again in
	 * reSet; it decides whether a swipe to the chart sends reqFs.
	 */
	private static boolean isFirstTimeToFs = true;
	/**
	 * 0 means buy and 1 means sell; written both from the bundle and again in reqMMSL.
	 */
	private static int viewOrderType = 0;

	/**
	 * Row 0 holds price cells and row 1 amount cells, each with five levels (index 0 to 4).
	 */
	private TextView[][] tv_sale5;
	private TextView[][] tv_buy5;
	private TextView tv_ztj;
	private TextView tv_dtj;
	private TextView tv_kmm_amount;

	private EditText edt_stockCode;
	private EditText edt_amount;
	private EditText edt_price;

	private FlingViewFlipper fvf;
	private ListView lv_cc;
	private JYTradeCCAdapter jyCcAdapter;
	private JYMinuteView JyMinView;
	private FlipperControlPointer pageControl;

	// 反序列化后的数据体
	private JYCCCXProtocol jycccx;

	/**
	 * Filled from the bundle in refreshContentView or from setStockCode; mainType is derived from
	 * marketId and stockType.
	 */
	private short marketId;
	private String stockCode = "";
	private String stockName;
	private short stockType;
	private int mainType;

	private JY_tradeActivityExtension extension;

	// 是否是买入观察
	@SuppressWarnings("unused")
	private boolean isBuyView = false;

	/**
	 * Index into TradeUserMgr's stockholder-code and exchange-code lists; starts at 0 and is
	 * updated from each quantity reply.
	 */
	private int exchangeIndex = 0;

	/**
	 * Shared listener for the holdings, chart and order replies; reqMMSL passes a new NetListener
	 * instead.
	 */
	private NetListener listener = new NetListener(this);

	public JYTradeActivityNew() {
		modeID = KActivityMgr.TRADE_BUY_SALE;
	}

	protected int getLayoutId() {
		return R.layout.jy_buy_sale_wisdom;
	}

	/**
	 * The title follows the buy/sell mode, and the " ▼" marker is dropped when the has_three
	 * string is "0".
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		if (isBuyView)
			titleName = JYViewControl
					.getTitleName(1);
		else
			titleName = JYViewControl
					.getTitleName(2);

		tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	protected void onInitContentView() {

		super.onInitContentView();

		// resendDispatcher is already set here, because field initializers run when the object is
		// built.
		extension = new JY_tradeActivityExtension(this, resendDispatcher);

		// Must come before initEditView, which picks the hint, label and button style from
		// isBuyView.
		setIsBuyOrSaleView();

		initEditView();
		initBuySale5View();
		initBottomView();
		reqCCCX();
	}

	protected void onResume() {
		super.onResume();
		// Rereads the code picked in the input dialog; the dialog's dismiss handler calls onResume
		// directly to reach this.
		refreshContentView();
	}

	protected void onPause() {
		// reSet also empties the bundle keys, so on the next resume the form stays blank unless
		// something writes a new code first.
		reSet();
		super.onPause();
	}

	protected void setIsBuyOrSaleView() {

		// 0:买入 1:卖出
		viewOrderType = ViewParams.bundle.getInt("JY_MM");
		// Any value other than 0 or 1 leaves isBuyView as it was (false, sell, by default).
		if (viewOrderType == 0) {
			isBuyView = true;
		} else if (viewOrderType == 1) {
			isBuyView = false;
		}
	}

	protected void refreshContentView() {
		// The bundle is read only when no code is held, so a code set by setStockCode or a list
		// click is kept.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
			marketId = (short) ViewParams.bundle.getInt("HQ_MARKETID");
			stockType = (short) ViewParams.bundle.getInt("HQ_STOCKTYPE");
		}
		if (!StringUtils.isEmpty(stockCode)) {
			// Shows "code<tab>name" with the code part red; this setText fires textWatcher, which
			// sends the quantity query while stockCode is non-empty.
			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(ss);
		}
		// Recomputed on every refresh, even when the code is still empty.
		mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
	}

	private void initBuySale5View() {

		// Both arrays are 2 by 5: [0][i] is price and [1][i] is amount at level i.
		final int size_type = 2;
		final int size_item = 5;

		tv_sale5 = (TextView[][]) Array.newInstance(TextView.class, new int[] {
				size_type, size_item });
		tv_buy5 = (TextView[][]) Array.newInstance(TextView.class, new int[] {
				size_type, size_item });

		int[] R_id_sale_price = { R.id.tv_sale_price1, R.id.tv_sale_price2,
				R.id.tv_sale_price3, R.id.tv_sale_price4, R.id.tv_sale_price5 };
		int[] R_id_sale_count = { R.id.tv_sale_count1, R.id.tv_sale_count2,
				R.id.tv_sale_count3, R.id.tv_sale_count4, R.id.tv_sale_count5 };
		int[] R_id_buy_price = { R.id.tv_buy_price1, R.id.tv_buy_price2,
				R.id.tv_buy_price3, R.id.tv_buy_price4, R.id.tv_buy_price5, };
		int[] R_id_buy_count = { R.id.tv_buy_count1, R.id.tv_buy_count2,
				R.id.tv_buy_count3, R.id.tv_buy_count4, R.id.tv_buy_count5 };
		for (int i = 0; i < 5; i++) {
			tv_sale5[0][i] = (TextView) findViewById(R_id_sale_price[i]);
			tv_sale5[1][i] = (TextView) findViewById(R_id_sale_count[i]);
			tv_buy5[0][i] = (TextView) findViewById(R_id_buy_price[i]);
			tv_buy5[1][i] = (TextView) findViewById(R_id_buy_count[i]);

			// Only price cells get the listener; a click copies that price into edt_price.
			tv_sale5[0][i].setOnClickListener(onClickListener);
			tv_buy5[0][i].setOnClickListener(onClickListener);
		}
	}

	private void initEditView() {
		// 代码、价格、数量、涨停价、跌停价、可买量、买卖按钮
		edt_stockCode = (EditText) findViewById(R.id.edt_jy_wisdom_trade_stockCode);
		// Returning false lets the EditText still handle the touch as usual.
		edt_stockCode.setOnTouchListener(new View.OnTouchListener() {
			// Counts the down and the up of a touch, ignoring moves. The dialog opens when an up
			// follows a down, then the count starts again from 0.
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
					// Clears the old quote before the dialog opens; on dismiss, onResume reads the
					// new code from the bundle.
					reSet();
					InputSCodeDialogNew input = InputSCodeDialogNew
							.getInstance(JYTradeActivityNew.this);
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
		// Runs on every text change, including the setText calls in refreshContentView and reSet.
		edt_stockCode.addTextChangedListener(textWatcher);

		Button btn_sub = (Button) findViewById(R.id.btn_jy_buy_sale_wisdom_subtract);
		Button btn_plus = (Button) findViewById(R.id.btn_jy_buy_sale_wisdom_plus);

		edt_price = (EditText) findViewById(R.id.edt_jy_buy_sale_wisdom_mid);

		btn_sub.setOnClickListener(onClickListener);
		btn_plus.setOnClickListener(onClickListener);

		tv_ztj = (TextView) findViewById(R.id.tv_ztj);
		tv_dtj = (TextView) findViewById(R.id.tv_dtj);

		edt_amount = (EditText) findViewById(R.id.edt_mm_count);

		TextView tv_kmm = (TextView) findViewById(R.id.tv_kmm);
		tv_kmm_amount = (TextView) findViewById(R.id.tv_kmm_amount);

		Button btn_mm = (Button) findViewById(R.id.btn_mm);

		btn_mm.setOnClickListener(onClickListener);

		if (isBuyView) {
			edt_amount.setHint(Res.getString(R.string.hint_wt_mrsl));
			tv_kmm.setText("可买量:");
			btn_mm.setText("买入");
			btn_mm.setBackgroundResource(R.drawable.jy_trade_wisdom_trade_btn);
		} else {
			edt_amount.setHint(Res.getString(R.string.hint_wt_mcsl));
			tv_kmm.setText("可卖量:");
			btn_mm.setText("卖出");
			btn_mm.setBackgroundResource(R.drawable.jy_trade_wisdom_trade_btn_sale);
		}

	}

	/**
	 * 初始化底部的Layout
	 */
	private void initBottomView() {
		Button btn_refresh = (Button) findViewById(R.id.btn_refresh);
		btn_refresh.setOnClickListener(onClickListener);

		// 1. 创建数据对象
		JyMinView = new JYMinuteView(this);
		// The inflated list layout becomes child INDEX_CC and the minute view child INDEX_FS.
		LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.jy_buy_sale_wisdom_lv, null);

		// 2. fvf获取视图(已经预实现)
		fvf = (FlingViewFlipper) findViewById(R.id.fvf_jy_wisdom_trade);
		onFlingListener = new FvfOnFlingListener(this);
		// 3. 将预实现的视图与fvf绑定
		fvf.setOnFlingListener(onFlingListener);
		fvf.addView(view, INDEX_CC);
		fvf.addView(JyMinView, INDEX_FS);

		// 4. 设置滑块
		pageControl = (FlipperControlPointer) findViewById(R.id.pageControl);
		// Ties the page indicator to the flipper so it follows page changes.
		pageControl.bindScrollViewGroup(fvf);

		lv_cc = (ListView) findViewById(R.id.lv_jy_wisdom_trade);
		jyCcAdapter = new JYTradeCCAdapter(this);
		lv_cc.setAdapter(jyCcAdapter);
		lv_cc.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * 响应滑屏事件
	 */
	private FvfOnFlingListener onFlingListener ;
	/**
	 * Loads the four flip animations once and reuses them for every fling.
	 */
	private class FvfOnFlingListener implements FlingViewFlipper.OnFlingListener {

		private FvfOnFlingListener(Activity activity) {
			// 预实现flip动画
			anim_to_right_in = AnimationUtils.loadAnimation(activity,
					R.anim.to_right_in);
			anim_to_right_out = AnimationUtils.loadAnimation(activity,
					R.anim.to_right_out);
			anim_to_left_in = AnimationUtils.loadAnimation(activity,
					R.anim.to_left_in);
			anim_to_left_out = AnimationUtils.loadAnimation(activity,
					R.anim.to_left_out);
		}

		private Animation anim_to_right_in;
		private Animation anim_to_right_out;
		private Animation anim_to_left_in;
		private Animation anim_to_left_out;

		/**
		 * Counts only flings that are more horizontal than vertical and travel over 120 px.
		 * Example: e1 at x=300 and e2 at x=450 gives +150, so it shows the previous page; x=450 to
		 * 300 gives -150 and shows the next page; +100 returns false.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			Configs.updateLastTradeTime();
				if (Math.abs(velocityY) < Math.abs(velocityX)) {
					if (e2.getX() - e1.getX() > 120) {

						// 预设动画
						fvf.setInAnimation(anim_to_left_in);
						fvf.setOutAnimation(anim_to_left_out);
						fvf.showPrevious();

						// After either flip, checks whether the chart is now showing and needs its
						// first data.
						initMinuteView();

						return true;
					} else if (e2.getX() - e1.getX() < -120) {
						fvf.setInAnimation(anim_to_right_in);
						fvf.setOutAnimation(anim_to_right_out);
						fvf.showNext();

						initMinuteView();

						return true;
					}
				}
			return false;
		}
	}

	/**
	 * Sends reqFs only when the chart page is shown, no chart data has arrived since the last
	 * reSet, and a code is held.
	 */
	protected void initMinuteView() {

		if (fvf.getDisplayedChild() == INDEX_FS) {
			if (isFirstTimeToFs && !StringUtils.isEmpty(stockCode)) {
				reqFs();
			}
		}
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// Before the holdings reply arrives there is nothing to map the row to, so the click
			// is ignored.
			if (jycccx == null) {
				NBSEventTraceEngine.onItemClickExit(view, position);
				return;
			}

			// 清除上一次的信息
			reSet();

			stockCode = jycccx.resp_sZQDM_s[position];
			stockName = jycccx.resp_sZQMC_s[position];

			// Mirrors the choice into the bundle so a later refreshContentView with an empty code
			// reads it back.
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			ViewParams.bundle.putString("HQ_STOCKNAME", stockName);

			refreshContentView();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	};

	@Override
	public void setStockCode(short marketId, String stockCode,
			String stockName, short stockType) {

		// Clears the form only when the code really changes; setting the same code keeps the
		// current quote and entries.
		if (this.stockCode != null && !this.stockCode.equals(stockCode))
			reSet();
		this.stockCode = stockCode;
		this.marketId = marketId;
		this.stockName = stockName;
		this.stockType = stockType;
	}

	private class NetListener extends UINetReceiveListener

	{
		public NetListener(Activity activity) {
			super(activity);
		}

		/**
		 * Chooses the UI update by the reply's protocol class, then hides the progress dialog.
		 */
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			try {
				if (ptl instanceof JYCCCXProtocol) {
					jycccx = (JYCCCXProtocol) ptl;
					jyCcAdapter.setData(jycccx);
					jyCcAdapter.notifyDataSetChanged();
					// A holdings reply with zero records shows a no-result message.
					if (jycccx.resp_WGFcount == 0) {
						SysInfo.showMessage(activity, Res
								.getString(R.string.err_noresult));
					}
				} else if (ptl instanceof HQFSZHProtocol) {
					HQFSZHProtocol hqfszh = (HQFSZHProtocol) ptl;
					JyMinView.setData(hqfszh, mainType);

					// After this, flipping back to the chart does not request again until reSet.
					isFirstTimeToFs = false;
				} else if (ptl instanceof JYKMGSCXProtocol) {
					JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;

					// 设置五档行情
					setBS5Data(kmgs);
					// 并自动填充委托价格
					setEdtPrice(kmgs);
					// 并显示可买或卖
					if (mainType == 5) {
						String s = (isBuyView ? kmgs.resp_sKMSL
								: kmgs.resp_sGFKYS) + "手";
						tv_kmm_amount.setText(s);
					} else if (mainType == 6) {
						String s = (isBuyView ? kmgs.resp_sKMSL
								: kmgs.resp_sGFKYS) + "张";
						tv_kmm_amount.setText(s);
					} else {
						String s = (isBuyView ? kmgs.resp_sKMSL
								: kmgs.resp_sGFKYS) + "股";
						tv_kmm_amount.setText(s);
					}
					// 显示涨停价、跌停价
					tv_ztj.setText(kmgs.resp_ztPrice);
					tv_dtj.setText(kmgs.resp_dtPrice);

					// 使用wMarketid得出stickExchangeCode的下标用以下一步操作
					exchangeIndex = JYTradeUtils
							.getStockExchangeCode((kmgs.resp_wMarketID + ""));

				} else if (ptl instanceof JYWTQRProtocol) {

					JYWTQRProtocol wtqr = (JYWTQRProtocol) ptl;
					DialogMgr.showDialog(JYTradeActivityNew.this, "温馨提示",
							wtqr.getRespMsg(), "确定", null, null, null);
				}
				hideNetReqDialog();
			} catch (Exception e) {
			}

		}

		@Override
		protected void onShowStatus(int errorId, NetMsg netMsg) {
			super.onShowStatus(errorId, netMsg);
			hideNetReqDialog();
		}
	}

	/**
	 * The reply's price, amount and color arrays each hold ten entries: 0 to 4 are buy levels and
	 * 5 to 9 are sell levels. For example level i=2 uses index 2 for buy and 7 for sell. A "---"
	 * placeholder is drawn black.
	 */
	protected void setBS5Data(JYKMGSCXProtocol kmgs) {

		for (int i = 0; i < 5; i++) {
			tv_buy5[0][i].setText(kmgs.get5HQPrice()[i]);
			tv_buy5[1][i].setText(kmgs.get5HQAmounts()[i]);
			tv_sale5[0][i].setText(kmgs.get5HQPrice()[i + 5]);
			tv_sale5[1][i].setText(kmgs.get5HQAmounts()[i + 5]);

			int buyColor = JYTradeUtils.getZdpColor(kmgs.getZdpColorIndex()[i]);
			int saleColor = JYTradeUtils.getZdpColor(kmgs.getZdpColorIndex()[i+5]);
			
			if ((tv_buy5[0][i].getText()).equals("---")) {
				tv_buy5[0][i].setTextColor(Color.BLACK);
			} else {
				tv_buy5[0][i].setTextColor(buyColor);
			}
			
			if ((tv_sale5[0][i].getText()).equals("---")) {
				tv_sale5[0][i].setTextColor(Color.BLACK);
			} else {
				tv_sale5[0][i].setTextColor(saleColor);
			}
		}

	}

	/**
	 * Buying passes the best sell price first and the best buy price second, and selling swaps
	 * them; both also pass the previous close (resp_nZrsp) and "0.00" as the fallback.
	 */
	private void setEdtPrice(JYKMGSCXProtocol kmgs) {
		if (isBuyView) {
			edt_price.setText(JYTradeUtils.getWTPrice(tv_sale5[0][0].getText()
					.toString(), tv_buy5[0][0].getText().toString(),
					new KFloat(kmgs.resp_nZrsp).toString(), "0.00"));
		} else {
			edt_price.setText(JYTradeUtils.getWTPrice(tv_buy5[0][0].getText()
					.toString(), tv_sale5[0][0].getText().toString(),
					new KFloat(kmgs.resp_nZrsp).toString(), "0.00"));
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// reSet empties stockCode before clearing the code field, so this check keeps it from
			// sending a query for an empty code.
			if (!StringUtils.isEmpty(stockCode)) {
				reqMMSL();
			}
		}
	};

	/** 按钮响应事件 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();

			Configs.updateLastTradeTime();

			String str_price = edt_price.getText().toString();
			if (id == R.id.edt_jy_wisdom_trade_stockCode) {
				reSet();

				InputSCodeDialogNew input = InputSCodeDialogNew
						.getInstance(JYTradeActivityNew.this);
				input.setMarketId(7);
				input.show();
				input.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						onResume();
					}
				});
			} else if (id == R.id.btn_mm) {

				if (isOrderCorrect()) {
					toOrder();
				}

			} else if (id == R.id.btn_refresh) {

				// Refresh reloads whichever page is on screen: the holdings list or the chart.
				if (fvf.getDisplayedChild() == INDEX_CC) {
					reqCCCX();
				} else if (fvf.getDisplayedChild() == INDEX_FS) {
					reqFs();
				}
			} else {
				// Checks the clicked id against every price cell; a "---" placeholder is never
				// copied into the price field.
				for (int i = 0; i < 5; i++) {
					// 卖5档、买5档价格
					String sale_price = tv_sale5[0][i].getText().toString();
					String buy_price = tv_buy5[0][i].getText().toString();
					// 判断是不是点击了卖5档
					if (id == tv_sale5[0][i].getId()) {
						if (!sale_price.equals("---")) {
							edt_price.setText(sale_price);
						}
					}
					// 判断是不是点击买5档
					else if (id == tv_buy5[0][i].getId()) {
						if (!buy_price.equals("---")) {
							edt_price.setText(buy_price);
						}
					}
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	};

	/**
	 * 查询持仓情况
	 */
	private synchronized void reqCCCX() {

		// The holdings reply comes back to listener as a JYCCCXProtocol.
		showNetReqDialog(JYTradeActivityNew.this);
		JYReq.reqCCCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), "", listener, "jy_cccx", 4);
	}

	/**
	 * 查询分时走势
	 */
	private synchronized void reqFs() {
		
		showNetReqDialog(JYTradeActivityNew.this);
		// mainType is recomputed just before the request, so the reply is drawn with the same type
		// that was asked for.
		mainType = ProtocolUtils.getTypeAsMarketIdWType(marketId, stockType);
		HQReq.reqFs(listener, stockCode, mainType);
	}

	/**
	 * 查询可买可卖数量
	 */
	private synchronized void reqMMSL() {
		showNetReqDialog(JYTradeActivityNew.this);

		// 价格为默认值"0.00"时按空价格查询
		String wtjg = edt_price.getText().toString();
		// Example: a field still at the reset value "0.00" is sent as "", while "10.50" is sent as
		// is.
		if(wtjg.equals("0.00"))
		 {
			wtjg = "";
		 }
		// Syncs the static order type with this screen's mode before it picks the buy/sell mark.
		viewOrderType = isBuyView ? 0 : 1;
		// The stockholder code comes from exchangeIndex, which is 0 until a quantity reply has set
		// it.
		JYReq.reqKMGS(JYTradeUtils.getBuyOrSellMark(viewOrderType), "",
				TradeUserMgr.getStockHolderCodeList()[exchangeIndex],
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				stockCode,
				wtjg,
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 2,
				new NetListener(this));
	}

	/**
	 * Checks code, then price, then amount, and stops at the first failure with its own message; a
	 * price of "0.00" counts as blank. Returns true only when all three are present.
	 */
	protected boolean isOrderCorrect() {
		boolean isNO_ERR = false;
		if (StringUtils.isEmpty(stockCode)) {
			SysInfo.showMessage(this, Res.getString(R.string.err_stock_blank));
		} else if (StringUtils.isEmpty(edt_price.getText().toString())
				|| edt_price.getText().toString().equals("0.00")) {
			SysInfo.showMessage(this, Res.getString(R.string.err_price_blank));
			edt_price.setFocusable(true);
		} else if (StringUtils.isEmpty(edt_amount.getText().toString())) {
			SysInfo
					.showMessage(
							this,
							isBuyView ? Res
									.getString(R.string.err_buyamount_blank)
									: Res
											.getString(R.string.err_saleamount_blank));
			edt_amount.setFocusable(true);
		} else {
			isNO_ERR = true;
		}
		return isNO_ERR;
	}

	protected void toOrder() {

		// 股东代码
		final String gddm = TradeUserMgr.getStockHolderCodeList()[exchangeIndex];
		// 交易市场代码
		final String jysdm = TradeUserMgr.getStockExchangeCode()[exchangeIndex];
		// 买卖类别
		final String mmlb;
		final String confirmMsg;
		
		// Buy sends "B" and sell sends "S"; the two confirmation texts differ only in the quantity
		// label.
		if (isBuyView) {
			mmlb = "B";
			confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n买入数量：%s\n您确定委托此单吗？",
					"限价委托", gddm, stockCode, stockName, edt_price.getText()
							.toString() + "元", edt_amount.getText().toString()
							+ "股");
		} else {
			mmlb = "S";
			confirmMsg = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n卖出数量：%s\n您确定委托此单吗？",
					"限价委托", gddm, stockCode, stockName, edt_price.getText()
							.toString() + "元", edt_amount.getText().toString()
							+ "股");
		}
		
		showDialog("交易确认", confirmMsg,"确定", "取消", new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				Configs.updateLastTradeTime();
				showNetReqDialog(JYTradeActivityNew.this);
				// Price and amount are read from the fields here, before the reSet below clears
				// them.
				JYReq.reqWTQR(jysdm, gddm, TradeUserMgr.getTradePwd(1), mmlb,
						stockCode, edt_amount.getText().toString(), edt_price
								.getText().toString(), "", TradeAccounts.getNickInfo(),
						TradeUserMgr.getDeptCode(), TradeUserMgr
								.getCusomerNo(), "", "", "jy_wtqr",
						2, listener);
				
				reSet();
			}
			
		}, new DialogInterface.OnClickListener(){
			
			// Cancelling also clears the form, just as confirming does.
			public void onClick(DialogInterface dialog, int which) {
				Configs.updateLastTradeTime();
				dialog.dismiss();
				reSet();
			}
		});
	}

	/**
	 * Returns the screen to an empty state: it clears the stock, entries and limit-price views,
	 * sets the price to "0.00", and fills every quote cell with a black "---". It also clears the
	 * bundle keys, switches back to the holdings page and rebinds the indicator.
	 */
	public void reSet() {
		isFirstTimeToFs = true;
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		// Must come before edt_stockCode.setText, so the text watcher sees an empty code and sends
		// no query.
		stockCode = "";
		edt_stockCode.setText("");
		edt_price.setText("0.00");
		edt_amount.setText("");
		tv_ztj.setText("");
		tv_dtj.setText("");
		tv_kmm_amount.setText("");
		for (int i = 0; i < 5; i++) {
			tv_sale5[0][i].setText("---");
			tv_sale5[1][i].setText("---");
			tv_buy5[0][i].setText("---");
			tv_buy5[1][i].setText("---");
			
			tv_buy5[0][i].setTextColor(Color.BLACK);
			tv_buy5[1][i].setTextColor(Color.BLACK);
			tv_sale5[0][i].setTextColor(Color.BLACK);
			tv_sale5[1][i].setTextColor(Color.BLACK);
			
		}

		if (fvf.getDisplayedChild() == INDEX_FS) {
			fvf.setDisplayedChild(INDEX_CC);

			if (pageControl != null) {
				pageControl.bindScrollViewGroup(fvf);
			}

		}
	}

	protected void setJyMoreItems() {

		int[] ivs_normal = JYViewControl.getTitleIvsNormal();
		int[] ivs_pressed = JYViewControl.getTitleIvsPressed();

		// ivs is the same array object as ivs_normal, so the pressed icon is written into it:
		// index 1 for buy and index 2 for sell.
		int[] ivs = ivs_normal;

		if (isBuyView) {
			ivs[1] = ivs_pressed[1];
		} else {
			ivs[2] = ivs_pressed[2];
		}

		MoreNavigationControl.getInstance().setItems(null, ivs);
	}

	/**
	 * Called from JY_tradeActivityExtension to request the quantity again; it only does so when
	 * the code is non-empty and numeric and the price field is not blank.
	 */
	private JY_tradeActivityExtension.ResendDispatcher resendDispatcher = new JY_tradeActivityExtension.ResendDispatcher() {

		@Override
		public void resendPrice() {
			// 发包之前先检查一次各个数据是否还在
			Configs.updateLastTradeTime();
			if (!StringUtils.isEmpty(stockCode) && NumberUtils.isNumber(stockCode)
					&& !StringUtils.isEmpty(edt_price.getText().toString().trim())) {
				reqMMSL();
			}
		}
	};
}
