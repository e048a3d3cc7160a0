/*
 * Draws a landscape stock candlestick chart as an Android View: a row of cycle buttons, a price
 * panel with candles and moving-average paths, an indicator panel below it, and a date strip at
 * the bottom. Callers store a server response with getResData or setData, which only invalidate;
 * onDraw then lays out the rects, runs init() to copy the response arrays, fix the visible window
 * and compute the indicator arrays and Paths, and draws them. Touches pick a cycle, step through
 * the indicators, show a crosshair or drag the window through startOffsetIndex, while key releases
 * and vertical flings change m_chartType. Most calculation methods share the scratch KFloats
 * startKFloat and endKFloat and the arrays nKTech1_s to nKTech5_s, so they only give correct
 * results when run in the order init() uses.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.hq.KlineStateMgr;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.popupwindow.TechniqueDataPopupWindow;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.commons.lang.ArrayUtils;

public class KLineLandscape extends View {
	/**
	 * Source of the user's custom moving-average settings; initMADays reads the day counts and
	 * on/off states from it.
	 */
	private KlineStateMgr klineMgr = KlineStateMgr.getInstance();
	/**
	 * Bottom edge of the cycle button row; the buttons span from SCAPE_HEIGHT_TITLE down to here,
	 * and drawRects starts the price panel SCAPE_HEIGHT_STEP below it.
	 */
	private int timeCycleBottom = (SCAPE_HEIGHT_TITLE + SCAPE_HEIGHT_CYCLE);
	/**
	 * Hit areas for the cycle buttons, rebuilt by every drawKCycleRects call and tested in
	 * onTouchEvent's ACTION_DOWN branch; they stay null until the first onDraw.
	 */
	Rect dayRect, weekRect, monthRect;
	Rect fiveminutesRect, quarterRect, halfanhourRect, hourRect;
	Rect techRect;
	private Rect floatrRect;
	/**
	 * Set only by drawJumpButton, which runs only once a response is present; onTouchEvent skips
	 * its whole tap switch while this is null, so taps do nothing before the first data arrives.
	 */
	Rect targetrRect;// 切换到分时图按扭
	private Bitmap buttonMap;
	private Bitmap bitmap;

	public static final int KTECH_VOL = 0;
	public static final int KTECH_KDJ = 1;
	public static final int KTECH_MACD = 2;
	public static final int KTECH_DMA = 3;
	public static final int KTECH_WR = 4;
	public static final int KTECH_VR = 5;
	public static final int KTECH_OBV = 6;
	public static final int KTECH_CR = 7;
	public static final int KTECH_BOLL = 8;
	/**
	 * Indicators reached by tapping the indicator panel, in tap order; WR, CR and BOLL are not in
	 * this cycle and can only become active through techChange being set another way, such as the
	 * popup's result on dismiss.
	 */
	final int[] kTechIndex = { KTECH_VOL, KTECH_KDJ, KTECH_MACD, KTECH_DMA,
			KTECH_VR, KTECH_OBV };// VOL,KDJ,MACD,DMA,VR,OBV
	/**
	 * Position in kTechIndex; it starts at 0, so the first tap on the indicator panel moves to
	 * KDJ.
	 */
	private int currentTechIndex = 0;
	/**
	 * Kline type codes handed to setChangeZQ; onTouchEvent maps the day, week and month buttons to
	 * indexes 4, 5 and 6 and the 5, 15, 30 and 60 minute buttons to indexes 0 to 3, and the
	 * default klineType uses index 4, the day button's code.
	 */
	private short[] klTypes = { 257, 259, 262, 268, 513, 769, 1025 };

	/** 本股类型 */
	private int stockType;

	/**
	 * K线类型
	 */
	private short klineType = klTypes[4];
	/**
	 * Market flags set by judgeStockType; initKLineData, initVolData and CalculateTechData read
	 * from kxProtocol when any of index, personal, HK or government-loan is set and from qhpt when
	 * isFutures is set.
	 */
	boolean isStockIndex = false;
	boolean isPersonalStock = false;
	boolean isFutures = false;
	boolean isHKStocks = false;// 港股
	boolean isGovernmentLoan = false;// 国债
	/** 是否需要获取新数据 */
	private boolean changeCycle = false;

	/** 请求K线数目 */
	private short klineNumber = 146;
	/** K线周期flag */
	private int klineCycleFlag = 0;

	/**
	 * 矩形区域数组
	 * <p>
	 * rect[0]-K线区域<br>
	 * rect[1]-技术指标<br>
	 * rect[2]-日期区域<p>
	 */
	private Rect[] rect = new Rect[3];

	/** K线宽度 */
	private int kLineWidth = 8;

	/** 图形类型索引，对应lineType */
	int m_chartType = 1;
	/** K线涨跌标志：0涨，1跌，2平 */
	int upOrDownOrTie = 0;

	/** 最大、小价格 */
	private KFloat maxPrice = null;
	private KFloat minPrice = null;

	/** K线开始、截至、数据数目 */
	/*
	 * 在K线数据集（所有数据）中，开始index
	 */
	private int startIndex = 0;
	/**
	 * How many bars the window is shifted back from the newest bar; ACTION_MOVE writes it from the
	 * drag distance and initKLineData clamps it to 0..beyondLength before subtracting it from
	 * startIndex.
	 */
	private int startOffsetIndex = 0;
	/**
	 * Copy of wCount taken by initKLineData when the response has a time array.
	 */
	private int kLineDataLength = 0;

	/** K线数据数组 */
	private int[] nTime_s = null;
	private int[] YClose_s = null;
	private int[] nOpen_s = null;
	private int[] nZgcj_s = null;
	private int[] nZdcj_s = null;
	private int[] nClose_s = null;
	private int[] nZd_s = null;
	/**
	 * Whole-response change values passed to the title only when wCount is 0; clearScreen restores
	 * the default 8 for both.
	 */
	private int nZd = 8;
	private int nZdf = 8;
	private String wsPszName;
	private String sPszCode;
	private int[] nYClose_s = null;
	private int screenCount = 0;// 一屏K线的个数
	private int beyondLength = 0;// 在开始K线index后面，屏外的K线的个数
	/**
	 * Bar count reported by the response; onDraw draws candles, indicators and the date strip only
	 * when it is non-zero, and initMAText reads each MA array at wCount - 1.
	 */
	private int wCount = 0;
	private int[] nZdf_s = null;
	private int[] nCjje_s = null;
	private int[] nHsl_s = null;
	/** 期货K线数据 */
	HQQHKXZHProtocol qhpt;
	/** 股票、指数、港股 的K线数据 */
	HQKXZHProtocol kxProtocol;
	/**
	 * The response's nZrsp wrapped in a KFloat and passed to the floating info text beside the
	 * crosshair.
	 */
	private KFloat kfZrsp;

	/** K线区域底部Y坐标 */
	private int beginMLine;

	/** K线区域高度 */

	private static int SCAPE_HEIGHT_TITLE = KLineTheme.kline_scape_height_Title;
	private static int SCAPE_HEIGHT_CYCLE = KLineTheme.kline_scape_height_Cycle;
	private static int SCAPE_HEIGHT_KLINEDATA = KLineTheme.kline_scape_height_klineData;
	private static int KLINE_SCAPE_HEIGHT_KLINE = KLineTheme.kline_scape_height_kline;
	private static int SCAPE_HEIGHT_LINESCAPE = KLineTheme.kline_scape_height_linescape;
	private static int SCAPE_HEIGHT_DATE = KLineTheme.kline_scape_height_date;
	private static int SCAPE_HEIGHT_TECH = KLineTheme.kline_scape_height_tech;
	// 颜色
	private static int CLR_KLINE_BACKGROUND = KLineTheme.clr_kline_background;
	private static int CLR_KLINE_CYCLETEXTOFF = KLineTheme.clr_kline_cycleTextOff;
	private static int CLR_KLINE_CYCLETEXTON = KLineTheme.clr_kline_cycleTextOn;

	private static int WIDE_TIMECYCLETEXT = KLineTheme.kline_scape_wide_timeCycleText;
	private static int SCAPE_HEIGHT_STEP = KLineTheme.kline_scape_height_step;
	private static int SCAPE_WIDE_KLINEDATA = KLineTheme.kline_scape_wide_klineData;
	private static final int CLR_KLINE_FRAMLINECOLOR = KLineTheme.clr_kline_lineColor; // 表格框颜色
	/**
	 * Size of the jump button; drawJumpButton pins it 5 px from the right edge and 3 px from the
	 * top.
	 */
	private static final int JUMPH = KLineTheme.kline_scape_height_jumpH;
	private static final int JUMPW = KLineTheme.kline_scape_height_jumpW;
	public static int kline_scape_ma = KLineTheme.kline_scape_ma;
	public static int A0 = KLineTheme.A0;
	public static int A1 = KLineTheme.A1;
	public static int A2 = KLineTheme.A2;
	public static int A3 = KLineTheme.A3;
	public static int A4 = KLineTheme.A4;
	public static int A5 = KLineTheme.A5;
	public static int A6 = KLineTheme.A6;
	public static int A7 = KLineTheme.A7;
	public static int A8 = KLineTheme.A8;
	public static int A9 = KLineTheme.A9;
	/**
	 * Button captions in column order; indexes 0 to 6 go on the cycle rects and index 7 on
	 * techRect, and these indexes equal the flag values drawKCycleRects highlights and
	 * KlineUtils.setCycleType receives.
	 */
	private static final String[] KLINECYCLE = { "日线", "周线", "月线", "5分", "15分",
			"30分", "60分", "指标" };

	// 按m_chartType取图形类型：0、1-K线，2-竖线，其他-收盘价连线
	private static final int[] lineType = new int[] { 0, 0, 0, 1, 2, 3 };

	private static final int WIDE_REALLINE = KLineTheme.theme_kline_wide_realline; // 边框实线宽度
	private static final int WIDE_DOTTEDLINE = KLineTheme.theme_kline_wide_dottedline; // 虚线宽度

	/** 线条中间间隔 */
	private int lineGap = 2;

	/** K线宽度序列 */
	public final int[] nLineWidth_s = new int[] { 13, 9, 5, 3, 2, 1 };

	/** K线Y轴坐标 */
	private int newY_c = 0;

	/** step data */
	private String[] stepData = null;

	/**
	 * 是否显示十字线
	 * <p>
	 * m_needPaintCursor-是否绘制十字线<br>
	 * m_nCursorIndex-标识十字线所在的数组index
	 */
	private boolean m_needPaintCursor = false;
	/**
	 * Bar index under the last touch, clamped in onTouchEvent to 0..dataLength - 1; it drives the
	 * crosshair position, the float box text and the title.
	 */
	private int m_nCursorIndex;

	private GestureDetector mGestureDetector;
	private Context context;
	private int version;
	/**
	 * 是否在活动。活动中不画交叉线
	 */
	private boolean isMoving;
	/** 标识点击X坐标 **/
	private float firstX;
	/** 标识点击Y坐标 **/
	private float firstY;
	private boolean cleanCross = false;
	/**
	 * Half the contact diagonal from the previous touch event; onTouchEvent compares the new value
	 * with it to treat a change in finger size as a zoom.
	 */
	private float mRadius;
	private int firstCursorIndex;
	/**
	 * Value of startOffsetIndex when the current drag began; ACTION_MOVE adds the finger's travel,
	 * in bars, to it, so a drag moves the window relative to where it started.
	 */
	private int offsetAliasIndex;
	/** 技术类型 **/
	private int techChange;
	/**
	 * Turns true on the first onDraw that finds a response and is never reset here, so later
	 * drawKCycleRects calls keep highlighting the selected cycle even after setNoData.
	 */
	private boolean netSuccess = false;

	private boolean hasFocus;

	/**
	 * The Context is kept for the display metrics read in onTouchEvent and for building the
	 * indicator popup.
	 */
	public KLineLandscape(Context context) {
		super(context);
		this.context = context;
	}

	public KLineLandscape(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 判断股票的类型，股票、指数、港股、期货、国债；
	 */
	private void judgeStockType() {
		// Each known case sets all five flags so only one market kind applies, except case 3,
		// which sets both isStockIndex and isHKStocks; cases 5 and 6 both mean government loan,
		// and any other value leaves the flags from the previous response. onDraw calls this each
		// time a response is present.
		switch (stockType) {
		case 0:
			isPersonalStock = true;
			isStockIndex = false;
			isGovernmentLoan = false;
			isFutures = false;
			isHKStocks = false;
			break;
		case 1:
			isStockIndex = true;
			isPersonalStock = false;
			isGovernmentLoan = false;
			isFutures = false;
			isHKStocks = false;
			break;
		case 2:
			isHKStocks = true;
			isStockIndex = false;
			isGovernmentLoan = false;
			isFutures = false;
			isPersonalStock = false;
			break;
		case 3:
			isStockIndex = true;
			isPersonalStock = false;
			isGovernmentLoan = false;
			isFutures = false;
			isHKStocks = true;
			break;
		case 4:
			isFutures = true;
			isStockIndex = false;
			isPersonalStock = false;
			isGovernmentLoan = false;
			isHKStocks = false;
			break;
		case 5:
			isGovernmentLoan = true;
			isFutures = false;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			break;
		case 6:
			isGovernmentLoan = true;
			isFutures = false;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Only stores the response and its type; parsing waits for the next onDraw, which calls
	 * judgeStockType and then init.
	 */
	public void getResData(HQKXZHProtocol kxp, int stockType) {
		this.kxProtocol = kxp;
		this.stockType = stockType;
		invalidate();
	}

	/**
	 * 绑定期货K线数据
	 */
	public void setData(HQQHKXZHProtocol qhpt, int stockType) {
		this.qhpt = qhpt;
		this.stockType = stockType;
		invalidate();
	}

	/**
	 * With both responses null, onDraw skips its data block and draws only the buttons and the
	 * empty grid.
	 */
	public void setNoData() {
		this.kxProtocol = null;
		this.qhpt = null;
		invalidate();
	}

	/**
	 * get current type
	 * 
	 * @return current type
	 */
	public short getKlineType() {
		return klineType;
	}

	/**
	 * Only stores the code; unlike setChangeZQ it neither sets changeCycle nor notifies the
	 * listener nor redraws.
	 */
	public void setKlineType(short klineType) {
		this.klineType = klineType;
	}

	/**
	 * 周期是否切换
	 */
	public boolean isChangeCycle() {
		return changeCycle;
	}

	public void setChangeCycle(boolean changeCycle) {
		this.changeCycle = changeCycle;
	}

	/**
	 * 获取K线请求条数
	 * 
	 * @return
	 */
	public short getKlineNumber() {
		return klineNumber;
	}

	public void setKlineNumber(short klineNumber) {
		this.klineNumber = klineNumber;
	}

	/**
	 * 绘跳转按钮
	 */
	private void drawJumpButton(Canvas canvas, Paint paint) {
		// Decodes the resource on each call and keeps both bitmaps in fields for bitmapRecycle;
		// with an 800 px canvas and JUMPW 60 the button spans x 735..795 and y 3..JUMPH + 3.
		bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
				R.drawable.jumptofs);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		buttonMap = Bitmap.createBitmap(bitmap, 0, 0, w, h);
		Rect sourceRect = new Rect(0, 0, w, h);
		int width = canvas.getWidth();
		int right = width - 5;
		int left = right - JUMPW;
		targetrRect = new Rect(left, 3, right, JUMPH + 3);
		canvas.drawBitmap(buttonMap, sourceRect, targetrRect, paint);
	}

	public void bitmapRecycle() {
		// Recycles only when both references are set; the fields still point at the recycled
		// bitmaps until the next drawJumpButton replaces them.
		if (this.bitmap != null && this.buttonMap != null) {
			this.bitmap.recycle();
			this.buttonMap.recycle();
		}
	}

	/**
	 * 绘制周期按钮
	 */
	private void drawKCycleRects(Canvas canvas, int flag, Boolean success) {
		// Draws every button in the off style first and, when success is true, redraws the one
		// chosen by flag in the on style; the three bitmaps are decoded again on each call.
		Bitmap y = NBSBitmapFactoryInstrumentation.decodeResource(
				getResources(), R.drawable.kline_cycle_y);
		int y_width = y.getWidth();
		int y_height = y.getHeight();
		Bitmap bitmap_y = Bitmap.createBitmap(y, 0, 0, y_width, y_height);
		rectBtnSrc_y = new Rect(0, 0, y_width, y_height);

		Bitmap n = NBSBitmapFactoryInstrumentation.decodeResource(
				getResources(), R.drawable.kline_cycle_n);
		int n_width = n.getWidth();
		int n_height = n.getHeight();
		rectBtnSrc_n = new Rect(0, 0, n_width, n_height);
		Bitmap bitmap_n = Bitmap.createBitmap(n, 0, 0, n_width, n_height);
		Bitmap pop = NBSBitmapFactoryInstrumentation.decodeResource(
				getResources(), R.drawable.kline_scape_poptable);
		int pop_width = pop.getWidth();
		int pop_height = pop.getHeight();
		rectBtnSrc_pop = new Rect(0, 0, pop_width, pop_height);
		Bitmap bitmap_pop = Bitmap.createBitmap(pop, 0, 0, pop_width,
				pop_height);

		Paint p = new Paint();
		Paint paint = new Paint();
		final Canvas cv = canvas;

		int width = cv.getWidth();
		// The width is split into eighths with integer division: at 800 px, step is 100, the day
		// button spans 0..100, the hour button 600..700, and techRect takes 700 up to the full
		// width so any rounding remainder lands there.
		int step = width * 1 / 8;
		dayRect = new Rect(0, SCAPE_HEIGHT_TITLE, step, timeCycleBottom);
		weekRect = new Rect(step, SCAPE_HEIGHT_TITLE, 2 * step,
				timeCycleBottom);
		monthRect = new Rect(2 * step, SCAPE_HEIGHT_TITLE, 3 * step,
				timeCycleBottom);

		fiveminutesRect = new Rect(3 * step, SCAPE_HEIGHT_TITLE, 4 * step,
				timeCycleBottom);
		quarterRect = new Rect(4 * step, SCAPE_HEIGHT_TITLE, 5 * step,
				timeCycleBottom);
		halfanhourRect = new Rect(5 * step, SCAPE_HEIGHT_TITLE, 6 * step,
				timeCycleBottom);
		hourRect = new Rect(6 * step, SCAPE_HEIGHT_TITLE, 7 * step,
				timeCycleBottom);

		techRect = new Rect(7 * step, SCAPE_HEIGHT_TITLE, width, timeCycleBottom);
		// The popup marker fills the right half of techRect, inset 7 px at the sides and 3 px top
		// and bottom.
		Rect popRect = new Rect(techRect.left + techRect.width() / 2 + 7,
				SCAPE_HEIGHT_TITLE + 3, width - 7, timeCycleBottom - 3);

		p.setColor(0xFFFF0000);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, dayRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, weekRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, monthRect, p);

		cv.drawBitmap(bitmap_n, rectBtnSrc_n, fiveminutesRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, quarterRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, halfanhourRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, hourRect, p);
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, techRect, p);

		cv.drawBitmap(bitmap_pop, rectBtnSrc_pop, popRect, paint);
		cv.restore();
		p.setTextAlign(Align.CENTER);
		p.setTextSize(WIDE_TIMECYCLETEXT);
		p.setColor(CLR_KLINE_CYCLETEXTOFF);
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);

		// 绘制文字
		cv.save();
		float day_x = dayRect.centerX();
		float day_y = dayRect.centerY();
		// Adding 5 px to the centre Y lowers the text baseline so the caption sits near the middle
		// of the button.
		cv.drawText(KLINECYCLE[0], day_x, (5 + day_y), p);

		float week_x = weekRect.centerX();
		float week_y = weekRect.centerY();
		cv.drawText(KLINECYCLE[1], week_x, (5 + week_y), p);

		float month_x = monthRect.centerX();
		float month_y = monthRect.centerY();
		cv.drawText(KLINECYCLE[2], month_x, (5 + month_y), p);

		float fivemin_x = fiveminutesRect.centerX();
		float fivemin_y = fiveminutesRect.centerY();
		cv.drawText(KLINECYCLE[3], fivemin_x, (5 + fivemin_y), p);

		float quarter_x = quarterRect.centerX();
		float quarter_y = quarterRect.centerY();
		cv.drawText(KLINECYCLE[4], quarter_x, (5 + quarter_y), p);

		float halfanhour_x = halfanhourRect.centerX();
		float halfanhour_y = halfanhourRect.centerY();
		cv.drawText(KLINECYCLE[5], halfanhour_x, (5 + halfanhour_y), p);

		float hour_x = hourRect.centerX();
		float hour_y = hourRect.centerY();
		cv.drawText(KLINECYCLE[6], hour_x, (5 + hour_y), p);
		cv.restore();

		// The indicator caption uses its own right-aligned paint at techRect's centre, so its text
		// ends at the middle and leaves the right half to popRect.
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(WIDE_TIMECYCLETEXT);
		paint.setColor(CLR_KLINE_CYCLETEXTOFF);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		canvas.save();
		float tech_x = techRect.centerX();
		float tech_y = techRect.centerY();
		cv.drawText(KLINECYCLE[7], tech_x, (5 + tech_y), paint);
		canvas.restore();

		// Until a response has been seen every button stays off; flags 0 to 6 match KLINECYCLE,
		// and any other flag gets the on background on the day button with its text left in the
		// off colour.
		if (success) {
			switch (flag) {
			case 0:
				canvas.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, dayRect, p);
				canvas.restore();
				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[0], day_x, (5 + day_y), p);
				canvas.restore();
				break;

			case 1:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, weekRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[1], week_x, (5 + week_y), p);
				canvas.restore();
				break;
			case 2:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, monthRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[2], month_x, (5 + month_y), p);
				canvas.restore();
				break;
			case 3:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, fiveminutesRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[3], fivemin_x, (5 + fivemin_y), p);
				canvas.restore();
				break;
			case 4:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, quarterRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[4], quarter_x, (5 + quarter_y), p);
				canvas.restore();
				break;

			case 5:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, halfanhourRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[5], halfanhour_x, (5 + halfanhour_y), p);
				canvas.restore();
				break;

			case 6:
				cv.save();
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, hourRect, p);
				cv.restore();

				p.setColor(CLR_KLINE_CYCLETEXTON);
				canvas.save();
				cv.drawText(KLINECYCLE[6], hour_x, (5 + hour_y), p);
				canvas.restore();
				break;

			default:
				cv.drawBitmap(bitmap_y, rectBtnSrc_y, dayRect, p);
				break;
			}
		}

	}

	Rect rectBtnSrc_y, rectBtnSrc_n, rectBtnSrc_pop;

	/**
	 * 绘制内部矩形框
	 */
	private void drawRects(Canvas c) {
		// Builds rect[], which init and nearly every drawing method read, so it has to run before
		// init in a frame; onDraw calls it before init on both passes.
		final Canvas canvas = c;
		Paint p = new Paint();
		p.setColor(CLR_KLINE_BACKGROUND);

		int w = c.getWidth();
		// 第一块矩形
		int rect0_top = timeCycleBottom + SCAPE_HEIGHT_STEP;
		int rect0_botm = rect0_top + KLINE_SCAPE_HEIGHT_KLINE;
		// 第二个矩形
		int rect1_top = rect0_botm;
		int rect1_botm = rect0_botm + SCAPE_HEIGHT_TECH;

		// rect[0] is the price panel, rect[1] the indicator panel directly under it, and rect[2]
		// runs from the indicator bottom to the view's bottom as the date strip; all start at
		// SCAPE_WIDE_KLINEDATA, leaving the left column for labels.
		rect[0] = new Rect(SCAPE_WIDE_KLINEDATA, rect0_top, w, rect0_botm);
		rect[1] = new Rect(SCAPE_WIDE_KLINEDATA, rect1_top, w, rect1_botm);
		rect[2] = new Rect(SCAPE_WIDE_KLINEDATA, rect1_botm, w, getHeight());

		System.out.println("\n drawRect rect[0]:top,bottom>>>>>>" + rect0_top
				+ "," + rect0_botm);
		System.out.println("\n drawRect rect[0]:hight>>>>>>"
				+ (rect0_botm - rect0_top));

		p.setTextAlign(Align.CENTER);
		p.setTextSize(WIDE_TIMECYCLETEXT);
		p.setColor(CLR_KLINE_CYCLETEXTOFF);
		p.setStrokeWidth(WIDE_REALLINE);// 边框实线的宽度
		p.setColor(A4);
		p.setStyle(Paint.Style.FILL);

		canvas.save();
		// 绘制第0个矩形框//top线
		canvas.drawLine(SCAPE_WIDE_KLINEDATA / 4, rect0_top, w, rect0_top, p);
		// The left and bottom lines stop 15 px above the price panel's bottom; drawKLine and
		// buildLines subtract the same 15 px, leaving that strip for time labels.
		canvas.drawLine(SCAPE_WIDE_KLINEDATA, rect0_top, SCAPE_WIDE_KLINEDATA,
				rect0_botm - 15, p);// left
		canvas.drawLine(SCAPE_WIDE_KLINEDATA, rect0_botm - 15, w, rect0_botm
				- 15, p);// bottom

		// 绘制第1个矩形框
		canvas.drawLine(SCAPE_WIDE_KLINEDATA, rect1_top, w, rect1_top, p);
		canvas.drawLine(SCAPE_WIDE_KLINEDATA, rect1_top, SCAPE_WIDE_KLINEDATA,
				rect1_botm, p);
		canvas.drawLine(SCAPE_WIDE_KLINEDATA, rect1_botm, w, rect1_botm, p);

		// 水平虚线
		int subHeight = (KLINE_SCAPE_HEIGHT_KLINE - 15) / 6;
		// Five dotted lines divide the price area, minus its 15 px strip, into sixths: with
		// KLINE_SCAPE_HEIGHT_KLINE at 315, subHeight is 50 and the lines fall at top + 50 through
		// top + 250, the last nudged down 2 px.
		float[] dl1 = DrawUtils.getDottedLine(rect[0].left, rect[0].top
				+ subHeight * 1, rect[0], true);
		float[] dl2 = DrawUtils.getDottedLine(rect[0].left, rect[0].top
				+ subHeight * 2, rect[0], true);
		float[] dl3 = DrawUtils.getDottedLine(rect[0].left, rect[0].top
				+ subHeight * 3, rect[0], true);
		float[] dl4 = DrawUtils.getDottedLine(rect[0].left, rect[0].top
				+ subHeight * 4, rect[0], true);
		float[] dl5 = DrawUtils.getDottedLine(rect[0].left, rect[0].top
				+ subHeight * 5 + 2, rect[0], true);
		// 技术指标区域中间虚线
		int subh = (SCAPE_HEIGHT_TECH - 2) / 2;
		// One dotted line halves the indicator panel, at (SCAPE_HEIGHT_TECH - 2) / 2 below its
		// top.
		float[] dl6 = DrawUtils.getDottedLine(rect[1].left, rect[1].top + subh,
				rect[1], true);

		// 绘制虚线
		canvas.drawLines(dl1, p);
		canvas.drawLines(dl2, p);
		canvas.drawLines(dl3, p);
		canvas.drawLines(dl4, p);
		canvas.drawLines(dl5, p);
		canvas.drawLines(dl6, p);

		canvas.restore();
	}

	/**
	 * Scratch values shared by upDownTie, CalculateMacd, both setTech versions, KDJ, RSV, VR, CR
	 * and WR; whatever one method leaves in them does not survive a call to another.
	 */
	private KFloat startKFloat = new KFloat();
	private KFloat endKFloat = new KFloat();

	/**
	 * 计算K线涨跌
	 */
	private void upDownTie() {
		// With no bars the flag is 2; otherwise the last two closes decide it, by dataLength,
		// which initTechData sets, so init calls this after initTechData. Example: closes 100 then
		// 105 give 0, 105 then 100 give 1.
		if (wCount <= 0 || nClose_s == null || nClose_s.length == 0) {
			upOrDownOrTie = 2;
			return;
		}
		if (dataLength > 1) {
			if (0 > KFloat.compare(startKFloat.init(nClose_s[dataLength - 2]),
					endKFloat.init(nClose_s[dataLength - 1]))) {
				upOrDownOrTie = 0;
			} else if (0 < KFloat.compare(startKFloat
					.init(nClose_s[dataLength - 2]), endKFloat
					.init(nClose_s[dataLength - 1]))) {
				upOrDownOrTie = 1;
			} else {
				upOrDownOrTie = 2;
			}
		} else {
			upOrDownOrTie = 2;
		}
	}

	/**
	 * 绘制K线
	 */
	private int drawKLine(Canvas c, Rect r, int startIndex, KFloat kMaxPrice,
			KFloat kMinPrice) {
		// Draws every bar from startIndex to the end of nTime_s in the style picked by m_chartType
		// and returns how many bars fit, which onDraw passes on to the date strip.
		final Canvas canvas = c;
		// 绘制K线
		Paint paint = new Paint();
		int[] colorBoxes = { A5, A0, A1 };

		// 定义Rect相关参数
		int oldX = r.left;
		int oldY = r.top;

		// 宽
		int width = r.width();
		// 去掉下端的时间标注
		int height = KLINE_SCAPE_HEIGHT_KLINE - 15;

		// With kLineWidth 8 and lineGap 2, itemWidth is 10; a panel 702 px wide gives maxCount
		// (702 - 2) / 10 = 70, and each bar then starts 702 / 70, about 10 px, after the previous
		// one.
		int halfKLineWidth = kLineWidth / 2;
		int itemWidth = kLineWidth + lineGap;
		int maxCount = (width - 2) / itemWidth;
		int rootBottom = r.bottom - 15;
		beginMLine = rootBottom;
		System.out.println("\n beginMLine >>>>>>" + beginMLine);

		// Draws nothing and returns 0 when either bound is missing or the range is flat, since the
		// y formula divides by the range.
		if (null == kMaxPrice || null == kMinPrice) {
			return 0;
		}
		int price = kMaxPrice.nValue - kMinPrice.nValue;
		if (0 == price) {
			return 0;
		}
		KFloat startKFloat = new KFloat();
		KFloat endKFloat = new KFloat();
		// Each price maps linearly: y = rootBottom - (nValue - min nValue) * height / range. With
		// min 1000, max 2000 and height 300, a high of 1500 lands 150 px above rootBottom and the
		// max sits at the top of the drawable area.
		for (int i = startIndex; i < nTime_s.length; i++) {
			// 新X ，
			int newX = r.left + 1 + (i - startIndex) * width / maxCount;

			// 新Y, 上下留白
			int newY_g = rootBottom
					- (startKFloat.init(nZgcj_s[i]).nValue - kMinPrice.nValue)
					* height / price;
			int newY_d = rootBottom
					- (startKFloat.init(nZdcj_s[i]).nValue - kMinPrice.nValue)
					* height / price;
			int newY_o = rootBottom
					- (startKFloat.init(nOpen_s[i]).nValue - kMinPrice.nValue)
					* height / price;
			newY_c = rootBottom
					- (startKFloat.init(nClose_s[i]).nValue - kMinPrice.nValue)
					* height / price;

			// KFloat.compare's result is shifted by one to index colorBoxes, so close below open
			// (-1) picks A5, equal picks A0 and above picks A1.
			int color = colorBoxes[1 + KFloat.compare(
					startKFloat.init(nClose_s[i]),
					endKFloat.init(nOpen_s[i]))];
			paint.setColor(color);

			paint.setStrokeWidth(SCAPE_HEIGHT_LINESCAPE);
			canvas.save();
			// lineType turns m_chartType 0 to 3 into candles (case 0), 4 into a high-low bar with
			// a close tick (case 2) and 5 into a close line (default).
			switch (lineType[m_chartType]) {
			case 0:
			case 1:// k线
			{
				// Falling bar: a filled body between the open and close y values, a wick from the
				// high down to the open when the high is above the open, and one from the close to
				// the low when the low is below the close.
				if (0 > KFloat.compare(startKFloat.init(nClose_s[i]),
						endKFloat.init(nOpen_s[i]))) {
					paint.setStyle(Style.FILL);// 实心
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(newX, newY_o, newX + kLineWidth, newY_c,
							paint);
					canvas.restore();
					if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
							endKFloat.init(nOpen_s[i]))) {// 开盘价以上
						paint.setStyle(Style.FILL);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_g, newX
								+ halfKLineWidth, newY_o, paint);
						canvas.restore();
					}

					if (0 > KFloat.compare(startKFloat.init(nZdcj_s[i]),
							endKFloat.init(nClose_s[i]))) {
						paint.setStyle(Style.FILL);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_d, newX
								+ halfKLineWidth, newY_c, paint);
						canvas.restore();
					}
				} else if (0 < KFloat.compare(startKFloat.init(nClose_s[i]),
						endKFloat.init(nOpen_s[i]))) {// 空心
					// Rising bar: a hollow body, with wicks from the high to the close and from
					// the open to the low when those extend beyond the body.
					paint.setStyle(Style.STROKE);// 空心矩形
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(newX, newY_c, newX + kLineWidth, newY_o,
							paint);
					canvas.restore();

					// 盘中最高价
					if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
							endKFloat.init(nClose_s[i]))) {
						paint.setStyle(Style.FILL);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_g, newX
								+ halfKLineWidth, newY_c, paint);
						canvas.restore();
					}

					// 盘中最低价
					if (0 > KFloat.compare(startKFloat.init(nZdcj_s[i]),
							endKFloat.init(nOpen_s[i]))) {
						paint.setStyle(Style.FILL);// 设置实心
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_o, newX
								+ halfKLineWidth, newY_d, paint);
						canvas.restore();
					}

				} else {
					// Open equals close: a flat line at the open, coloured by comparing the close
					// with the previous close in nYClose_s, plus a high-low line when the two
					// differ; when onDraw's indicator switch later calls init() again, upDownTie
					// replaces the flag written here.
					paint.setStyle(Style.FILL);// 实心

					if (KFloatUtils.compare(startKFloat.init(nClose_s[i]),
							endKFloat.init(nYClose_s[i])) > 0) {
						upOrDownOrTie = 0;
						paint.setColor(colorBoxes[2]);
						canvas.save();
						canvas.drawLine(newX, newY_o, newX
								+ kLineWidth, newY_o, paint);
						canvas.restore();

						if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
								endKFloat.init(nZdcj_s[i]))) {
							paint.setColor(colorBoxes[2]);
							canvas.save();
							canvas.drawLine(newX + halfKLineWidth, newY_g, newX
									+ halfKLineWidth, newY_d, paint);
							canvas.restore();
						}
					} else if (KFloatUtils.compare(startKFloat
							.init(nClose_s[i]), endKFloat.init(nYClose_s[i])) < 0) {
						upOrDownOrTie = 1;
						paint.setColor(colorBoxes[0]);
						canvas.save();
						canvas.drawLine(newX, newY_o, newX + kLineWidth, newY_o,
								paint);
						canvas.restore();
						if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
								endKFloat.init(nZdcj_s[i]))) {
							paint.setColor(colorBoxes[0]);
							canvas.save();
							canvas.drawLine(newX + halfKLineWidth, newY_g, newX
									+ halfKLineWidth, newY_d, paint);
							canvas.restore();
						}
					} else {
						upOrDownOrTie = 2;
						paint.setColor(colorBoxes[1]);
						canvas.save();
						canvas.drawLine(newX, newY_o, newX + kLineWidth, newY_o,
								paint);
						canvas.restore();

						if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
								endKFloat.init(nZdcj_s[i]))) {
							paint.setColor(colorBoxes[1]);
							canvas.save();
							canvas.drawLine(newX + halfKLineWidth, newY_g, newX
									+ halfKLineWidth, newY_d, paint);
							canvas.restore();
						}
					}
				}

				oldX = newX;
				oldY = newY_c;
			}
				break;
			case 2:// 线
			{
				canvas.save();
				// The close tick runs from the bar's middle to its right edge, and the high-low
				// line is drawn only when the high exceeds the low.
				canvas.drawLine(newX + halfKLineWidth, newY_c, newX
						+ kLineWidth, newY_c, paint);
				canvas.restore();
				// 最高价与最低价的连线
				if (0 < KFloat.compare(startKFloat.init(nZgcj_s[i]),
						endKFloat.init(nZdcj_s[i]))) {
					paint.setStyle(Style.FILL);
					canvas.save();
					canvas.drawLine(newX + halfKLineWidth, newY_g, newX
							+ halfKLineWidth, newY_d, paint);
					canvas.restore();
				}
			}
				break;
			default:// 收盘价连线
				// Joins this close to the previous point kept in oldX and oldY, then moves that
				// point here for the next bar.
				if (i > 0) {
					// 绘制斜线
					paint.setStyle(Style.FILL);
					canvas.save();
					canvas.drawLine(oldX, oldY, newX, newY_c, paint);
					canvas.restore();
				}

				oldX = newX;
				oldY = newY_c;
				break;
			}
		}
		canvas.restore();

		return maxCount;
	}

	/**
	 * Points the fields at the response arrays for the current market kind and then fixes the
	 * visible window from rect[0]'s width, so drawRects must have run first.
	 */
	private void initKLineData() {
		if (isStockIndex || isPersonalStock || isHKStocks || isGovernmentLoan) {
			nTime_s = kxProtocol.resp_dwTime_s;
			nOpen_s = kxProtocol.resp_nOpen_s;
			nZgcj_s = kxProtocol.resp_nZgcj_s;
			nZdcj_s = kxProtocol.resp_nZdcj_s;
			nClose_s = kxProtocol.resp_nClose_s;
			wCount = kxProtocol.resp_wKXDataCount;
			nZdf_s = kxProtocol.resp_nZdf_s;
			nZdf = kxProtocol.resp_nZdf;
			nCjje_s = kxProtocol.resp_nCjje_s;
			nHsl_s = kxProtocol.resp_nHsl_s;
			nZd_s = kxProtocol.resp_nZd_s;
			nZd = kxProtocol.resp_nZd;
			nYClose_s = kxProtocol.resp_nYClose_s;
			// U+3000 ideographic spaces are removed from the name before trimming.
			wsPszName = kxProtocol.resp_wsPszName.replaceAll("\u3000", "").trim();
			sPszCode = kxProtocol.resp_sPszCode;
			kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
		}
		if (isFutures) {
			nTime_s = qhpt.resp_dwTime_s;
			nOpen_s = qhpt.resp_nOpen_s;
			nZgcj_s = qhpt.resp_nZgcj_s;
			nZdcj_s = qhpt.resp_nZdcj_s;
			nClose_s = qhpt.resp_nClose_s;
			wCount = qhpt.resp_wKXDataCount;
			nZdf_s = qhpt.resp_nZdf_s;
			nZdf = qhpt.resp_nZdf;
			nCjje_s = qhpt.resp_nCjje_s;
			nHsl_s = qhpt.resp_nHsl_s;
			nZd_s = qhpt.resp_nZd_s;
			nZd = qhpt.resp_nZd;
			nYClose_s = qhpt.resp_nYClose_s;
			wsPszName = qhpt.resp_wsPszName.replaceAll("\u3000", "").trim();
			sPszCode = qhpt.resp_sPszCode;
			kfZrsp = new KFloat(qhpt.resp_nZrsp);
		}

		// Window example: wCount 146 and a 702 px panel give screenCount 70, beyondLength 76 and
		// startIndex 76; a startOffsetIndex of 20 moves startIndex to 56, and any offset above 76
		// is clamped to 76, giving startIndex 0.
		int itemWidth = kLineWidth + lineGap;
		// 存在数据
		if (nTime_s != null) {
			// 所有数据数量
			kLineDataLength = wCount;

			// 屏上数据数量
			screenCount = (rect[0].width() - 2) / itemWidth;
			// 屏外数据数量
			beyondLength = kLineDataLength - screenCount;
			// 默认开始屏幕数据索引
			startIndex = beyondLength;
		}
		// 处理计算数据超屏
		if (beyondLength < 0) {
			// When fewer bars than fit are present, beyondLength goes negative and is raised to 0,
			// the offset is forced to 0, and the negative startIndex is raised to 0, so the chart
			// starts at the first bar.
			beyondLength = 0;
		}
		if (startOffsetIndex < 0) {
			startOffsetIndex = 0;
		} else if (startOffsetIndex > beyondLength) {
			startOffsetIndex = beyondLength;
		}
		startIndex = startIndex - startOffsetIndex;

		if (startIndex < 0) {
			startIndex = 0;
		}
		// 计算数据最大/小价格
		maxPrice = KlineUtils.getMax(startIndex, nZgcj_s);
		// Both bounds cover startIndex to the end of the arrays; drawKLine, the MA paths, the
		// price labels and the crosshair all scale against them.
		minPrice = KlineUtils.getMin(startIndex, nZdcj_s);

	}

	/**
	 * Up to five MA paths; slot order matches maDays and the colours in drawAverageLines, and a
	 * slot keeps its previous Path when that MA array is null.
	 */
	Path[] maPaths = null;
	/** 均线 */
	private int[] maLines_one;
	private int[] maLines_two;
	private int[] maLines_three;
	private int[] maLines_four;
	private int[] maLines_five;
	/**
	 * Replaced on every init by initMADays; a day count of 0 hides that MA's caption in
	 * initMAText.
	 */
	private int[] maDays = { 5, 10, 20, 30, 60 };
	/**
	 * drawVolume draws bars only while this is 1, and nothing in this class changes it.
	 */
	private short m_TethType = 1;

	/**
	 * Builds a polyline for data from start onward, scaled between the two bounds, and returns
	 * null when the bounds are equal; every caller checks for null before drawing.
	 */
	private Path buildLines(int[] data, KFloat maxValueOfTop,
			KFloat minValueOfBottom, int start, int maxColumnCount,
			Rect r, boolean isMLine, boolean isDashMa) {

		final Path path = new Path();
		KFloat temKFloat = new KFloat();
		KFloat floator = new KFloat();
		boolean hasStart;
		int i, newx, newy, zf, perX;
		// drawcount 所有数组里数据的长度
		int drawcount = data.length;
		int maxZf = temKFloat.singleSub(maxValueOfTop, minValueOfBottom).nValue;
		// Spacing is kept in thousandths of a pixel so integer division does not drift: a 700 px
		// rect and 70 columns give perX 10000, so the point at i - start = 3 lands 30 px right of
		// the left edge, plus 1 and half a bar width to centre it.
		perX = r.width() * 1000 / maxColumnCount;

		if (maxZf == 0) {
			return null;
		}

		hasStart = false;
		// start 开始index
		// maxColumnCount k线个数
		int halfKLineWidth = kLineWidth / 2;
		for (i = start; i < drawcount; i++) {
			newx = r.left + (i - start) * perX / 1000 + 1 + halfKLineWidth;
			zf = temKFloat.singleSub(floator.init(data[i]), minValueOfBottom).nValue;
			// For the price panel the 15 px time strip at the bottom is left out of the scale,
			// matching drawKLine; indicator panels use their full height.
			if (isMLine) {
				newy = r.bottom - 15 - (r.bottom - r.top - 15) * zf / maxZf;
			} else {
				newy = r.bottom - (r.height()) * zf / maxZf;
			}

			// Before the first in-range point each value only moves the pen; the path starts once
			// a value lies above the lower bound and at or below the upper one, and with isDashMa
			// a zero value never starts it. After that, values outside the bounds are skipped and
			// the line joins the next value inside them.
			if (hasStart && zf >= 0 && maxZf >= zf) {
				path.lineTo(newx, newy);
			} else if (!hasStart) {
				hasStart = floator.nValue > minValueOfBottom.nValue;
				hasStart &= floator.nValue <= maxValueOfTop.nValue;
				// 空数据
				if (isDashMa && data[i] == 0) {
					hasStart = false;
				}
				path.moveTo(newx, newy);
			}
		}
		return path;
	}

	/**
	 * Hong Kong stocks and futures take the three MA arrays as the server sent them; other kinds
	 * compute up to five from the closes with maDays through KlineUtils.getMAValues, and a missing
	 * index gives null.
	 */
	private void initMALineData(Rect rect) {
		// 港股、期货不用计算，服务器发过来的数据就是需要显示的数据。
		maLines_four = null;
		maLines_five = null;
		if (isHKStocks) {
			maLines_one = kxProtocol.resp_nMA1_s;
			maLines_two = kxProtocol.resp_nMA2_s;
			maLines_three = kxProtocol.resp_nMA3_s;
		} else if (isFutures) {
			maLines_one = qhpt.resp_nMA1_s;
			maLines_two = qhpt.resp_nMA2_s;
			maLines_three = qhpt.resp_nMA3_s;
		} else {
			int[][] maValues = KlineUtils.getMAValues(maDays, kxProtocol.resp_nClose_s,
					kxProtocol.resp_nMA1_s, kxProtocol.resp_nMA2_s, kxProtocol.resp_nMA3_s);
			maLines_one = ArrayUtils.getValue(maValues, 0, null);
			maLines_two = ArrayUtils.getValue(maValues, 1, null);
			maLines_three = ArrayUtils.getValue(maValues, 2, null);
			maLines_four = ArrayUtils.getValue(maValues, 3, null);
			maLines_five = ArrayUtils.getValue(maValues, 4, null);

		}

		if (null == maxPrice || null == minPrice) {
			return;
		}
		// 上下各放宽1%
		KFloat f_maxPrice = new KFloat((maxPrice.nValue) * 101 / 100, maxPrice.nDigit, maxPrice.nUnit);
		// Only the fourth and fifth MA paths use this range widened by 1% (e.g. 2000 to 2020 and
		// 1000 to 990); the first three use the plain range, so the two groups are drawn on
		// slightly different scales.
		KFloat f_minPrice = new KFloat((minPrice.nValue) * 99 / 100, minPrice.nDigit, minPrice.nUnit);
		if (maPaths == null) {
			maPaths = new Path[5];
		}
		// screenCount is the column count here, computed by the same formula as drawKLine's
		// maxCount, so MA points line up with the bar centres; the fifth path passes isDashMa so
		// zero-filled values do not start it.
		if (maLines_one != null)
			maPaths[0] = buildLines(maLines_one, maxPrice, minPrice,
					startIndex, screenCount, rect, true, false);
		if (maLines_two != null)
			maPaths[1] = buildLines(maLines_two, maxPrice, minPrice,
					startIndex, screenCount, rect, true, false);
		if (maLines_three != null)
			maPaths[2] = buildLines(maLines_three, maxPrice, minPrice,
					startIndex, screenCount, rect, true, false);

		if (maLines_four != null)
			maPaths[3] = buildLines(maLines_four, f_maxPrice, f_minPrice,
					startIndex, screenCount, rect, true, false);
		if (maLines_five != null)
			maPaths[4] = buildLines(maLines_five, f_maxPrice, f_minPrice,
					startIndex, screenCount, rect, true, true);

	}

	/**
	 * 绘制均线
	 * 
	 */
	private void drawAverageLines(Canvas c) {
		// Draws each non-null path as a thin stroke with rounded corners, the colour fixed by
		// slot: A0, A3, A9, A2, A5, the same order initMAText uses for its captions.
		if (maPaths == null || maPaths.length == 0) {
			return;
		}
		final Canvas canvas = c;
		Paint paint = new Paint();
		CornerPathEffect pathEffect = new CornerPathEffect(2);
		// 实现空心效果
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(0.5f);
		paint.setAlpha(255);// 不透明
		paint.setPathEffect(pathEffect);
		if (maPaths[0] != null) {
			paint.setColor(A0);
			canvas.save();
			canvas.drawPath(maPaths[0], paint);
			canvas.restore();
		}
		if (maPaths[1] != null) {
			paint.setColor(A3);
			canvas.save();
			canvas.drawPath(maPaths[1], paint);
			canvas.restore();
		}
		if (maPaths[2] != null) {
			paint.setColor(A9);
			canvas.save();
			canvas.drawPath(maPaths[2], paint);
			canvas.restore();
		}
		if (maPaths[3] != null) {
			paint.setColor(A2);
			canvas.save();
			canvas.drawPath(maPaths[3], paint);
			canvas.restore();
		}
		if (maPaths[4] != null) {
			paint.setColor(A5);
			canvas.save();
			canvas.drawPath(maPaths[4], paint);
			canvas.restore();
		}
	}

	/**
	 * 成交量数据
	 */
	int[] nCjss_s;

	/**
	 * Points nCjss_s at the response's volume array and finds the maximum from startIndex onward;
	 * drawVolume scales its bars and CalculateVolValue its lines against that maximum.
	 */
	private void initVolData(int startIndex) {
		if (isStockIndex || isPersonalStock || isHKStocks || isGovernmentLoan) {
			nCjss_s = kxProtocol.resp_nCjss_s;
		}
		if (isFutures) {
			nCjss_s = qhpt.resp_nCjss_s;
		}

		// 成交量最大值
		maxVol = KlineUtils.getMax(startIndex, nCjss_s);
	}

	/** 最大最小成交量 */
	private KFloat maxVol;
	private KFloat minVol;

	/**
	 * 绘成交量图
	 * 
	 */
	private void drawVolume(Canvas c, Rect r, int startIndex, KFloat mvol) {
		// Bar height is volume / maxVol times SCAPE_HEIGHT_TECH: with a 100 px panel and a maximum
		// of 5000, a volume of 2500 puts the bar top 51 px above the bottom. Bars past the panel's
		// right edge are skipped.
		final Canvas canvas = c;
		Paint paint = new Paint();
		// 设置线的宽度
		paint.setStrokeWidth(SCAPE_HEIGHT_LINESCAPE);
		int nWidth = rect[1].width();
		int[] indexColor = { A5, A0, A1 };

		int itemWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / itemWidth;

		KFloat startKFloat = new KFloat();
		KFloat endKFloat = new KFloat();
		if (nTime_s == null) {// 空数据
			return;
		}
		// A zero maximum means no usable volume, and returning here avoids dividing by it.
		if (maxVol.nValue == 0) {// 空数据
			return;
		}

		for (int i = startIndex; i < nTime_s.length; i++) {
			// 新x坐标
			int newX = rect[1].left + 1 + (i - startIndex) * nWidth / maxCount;
			// 新Y坐标
			int newY = rect[1].bottom
					- startKFloat.init(nCjss_s[i]).nValue
					* SCAPE_HEIGHT_TECH / maxVol.nValue - 1;
			int color = indexColor[KFloat.compare(startKFloat
					.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) + 1];
			paint.setColor(color);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			canvas.save();
			if (maxVol.nValue != 0 && m_TethType == 1
					&& kLineWidth > 1 && newX <= rect[1].right) {
				// Bars follow the candle rules: falling filled, rising hollow, and an unchanged
				// open and close compared with the previous close, hollow when at or above it and
				// filled when below.
				if (KFloatUtils.compare(startKFloat.init(nClose_s[i]),
						endKFloat.init(nOpen_s[i])) < 0) {
					paint.setStyle(Style.FILL);
					canvas.drawRect(newX, newY + 1, newX + kLineWidth,
							rect[1].bottom - 1, paint);
				} else if (KFloatUtils.compare(startKFloat.init(nClose_s[i]),
						endKFloat.init(nOpen_s[i])) > 0) {
					paint.setStyle(Style.STROKE);
					canvas.drawRect(newX, newY + 1, newX + kLineWidth,
							rect[1].bottom - 1, paint);
				} else {
					if (KFloatUtils.compare(startKFloat.init(nClose_s[i]),
							endKFloat.init(nYClose_s[i])) >= 0) {
						paint.setColor(indexColor[2]);
						paint.setStyle(Style.STROKE);
						canvas.save();
						canvas.drawRect(newX, newY + 1, newX + kLineWidth,
								rect[1].bottom - 1, paint);
						canvas.restore();
					} else {
						paint.setColor(indexColor[0]);
						paint.setStyle(Style.FILL);
						canvas.save();
						canvas.drawRect(newX, newY + 1, newX + kLineWidth,
								rect[1].bottom - 1, paint);
						canvas.restore();
					}
				}
			}
		}
	}

	/**
	 * 计算VOL指标算法
	 * 
	 * @param index
	 *            开始的索引
	 * @param day
	 *            几日均量
	 * @return
	 */
	private int calculateVolume(int index, int day) {
		// Averages up to day volumes ending at index, walking back; with fewer available it
		// averages what exists, so index 2 with day 5 sums bars 0 to 2 and divides by 3.
		int i = 0;
		KFloat startKFloat = new KFloat();
		KFloat endKFloat = new KFloat();
		// 求和
		int nCount = 0;
		startKFloat.init(0);
		for (int k = index; k >= 0; k--) {
			KFloatUtils.add(startKFloat, endKFloat.init(nCjss_s[k]));
			nCount++;
			if (nCount == day) {
				KFloatUtils.div(startKFloat, day);
				i = startKFloat.float2int();
				break;
			}
			if (k == 0) {
				KFloatUtils.div(startKFloat, nCount);
				i = startKFloat.float2int();
				break;
			}
		}
		return i;
	}

	private KFloat maxVolTech;
	private KFloat minVolTech;

	/**
	 * get max and min of VOl
	 * 
	 * @param startIndex
	 * @param endIndex
	 */
	private void CalculateVolValue(int startIndex, int endIndex) {
		// The minimum starts at Integer.MAX_VALUE so any non-zero average lowers it; reusing
		// existing KFloats avoids new objects on each draw.
		if (maxVolTech != null && minVolTech != null) {
			maxVolTech.init(0);
			minVolTech.init(Integer.MAX_VALUE, 0, 2);
		} else {
			maxVolTech = new KFloat();
			minVolTech = new KFloat(Integer.MAX_VALUE, 0, 2);
		}

		// get max and min of 3 lines
		for (int i = startIndex; i <= endIndex; i++) {
			int vol_5 = calculateVolume(i, 5);
			int vol_10 = calculateVolume(i, 10);
			int vol_30 = calculateVolume(i, 30);
			setVolTech(vol_5, vol_10, vol_30, i);
		}
		// 在原有基础上加1%
		maxVolTech.init(maxVol.nValue * 101 / 100, maxVol.nDigit, maxVol.nUnit);
		maxVolTech.init(maxVolTech.nValue, maxVolTech.nDigit, maxVolTech.nUnit);
		minVolTech.init(minVolTech.nValue, minVolTech.nDigit, minVolTech.nUnit);
	}

	/**
	 * Running MACD state; CalculateMacd updates it in place and calculateMACDData seeds it at bar
	 * 0.
	 */
	KFloat fEMA12 = new KFloat();
	KFloat fEMA26 = new KFloat();
	KFloat fDIF = new KFloat();
	KFloat fDEA = new KFloat();
	/** 计算MACD的数组：EMA12、EMA26、DIF、DEA */
	int[] element = new int[4];

	/**
	 * Applies one step of the recurrences EMA12 = prev * 11/13 + close * 2/13, EMA26 = prev *
	 * 25/27 + close * 2/27, DIF = EMA12 - EMA26 and DEA = prev * 8/10 + DIF * 2/10 in KFloat
	 * arithmetic. It writes into the shared element array and returns it, so the next call
	 * overwrites the result.
	 */
	int[] CalculateMacd(int iEMA12, int iEMA26, int iDIF, int iDEA, int index) {
		if (nClose_s == null || index >= nClose_s.length) {
			return null;
		}
		fEMA12.init(iEMA12);
		fEMA26.init(iEMA26);
		fDIF.init(iDIF);
		fDEA.init(iDEA);
		KFloatUtils.mul(fEMA12, 11);
		KFloatUtils.div(fEMA12, 13);
		startKFloat.init(nClose_s[index]);
		KFloatUtils.mul(startKFloat, 2);
		KFloatUtils.div(startKFloat, 13);
		KFloatUtils.add(fEMA12, startKFloat);

		KFloatUtils.mul(fEMA26, 25);
		KFloatUtils.div(fEMA26, 27);
		startKFloat.init(nClose_s[index]);
		KFloatUtils.mul(startKFloat, 2);
		KFloatUtils.div(startKFloat, 27);
		KFloatUtils.add(fEMA26, startKFloat);

		KFloatUtils.sub(fDIF, fEMA12, fEMA26);

		KFloatUtils.mul(fDEA, 8);
		KFloatUtils.div(fDEA, 10);
		startKFloat.init(fDIF.nValue * 2, fDIF.nDigit, fDIF.nUnit);
		KFloatUtils.div(startKFloat, 10);
		KFloatUtils.add(fDEA, startKFloat);

		element[0] = fEMA12.float2int();
		element[1] = fEMA26.float2int();
		element[2] = fDIF.float2int();
		element[3] = fDEA.float2int();
		return element;
	}

	/**
	 * MACD算法2，使用浮点数计算
	 */
	int[] CalculateMacd2(int iEMA12, int iEMA26, int iDIF, int iDEA, int index) {
		if (nClose_s == null || index >= nClose_s.length) {
			return null;
		}
		if (index == 0) {
			return new int[] { iEMA12, iEMA26, iDIF, iDEA };
		}

		float fEMA12_tmp = startKFloat.init(iEMA12).toFloat();
		float fEMA26_tmp = startKFloat.init(iEMA26).toFloat();
		float fDIF_tmp = startKFloat.init(iDIF).toFloat();
		float fDEA_tmp = startKFloat.init(iDEA).toFloat();

		fEMA12_tmp = fEMA12_tmp * 11 / 13 + startKFloat.init(nClose_s[index])
				.toFloat() * 2 / 13;
		fEMA26_tmp = fEMA26_tmp * 25 / 27 + startKFloat.init(nClose_s[index])
				.toFloat() * 2 / 27;
		fDIF_tmp = fEMA12_tmp - fEMA26_tmp;
		fDEA_tmp = fDEA_tmp * 8 / 10 + 2 * fDIF_tmp / 10;
		element[0] = startKFloat.init(fEMA12_tmp).float2int();
		element[1] = startKFloat.init(fEMA26_tmp).float2int();
		element[2] = startKFloat.init(fDIF_tmp).float2int();
		element[3] = startKFloat.init(fDEA_tmp).float2int();

		return element;
	}

	/**
	 * Runs from bar 0 to nEnd whatever the visible window, so the MACD range covers every bar; the
	 * histogram value stored in nKTech3_s is 2 * DIF - 2 * DEA. MACDLines is rebuilt on every
	 * pass, and the build after bar nEnd is the one drawMACD draws.
	 */
	private void calculateMACDData(int nEnd, int nstartIndex, int nendIndex) {
		int nWidth = rect[1].width();
		int itemWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / itemWidth;
		for (int i = 0; i <= nEnd; i++) {
			// MACD
			if (i == 0) {
				fEMA12.init(nClose_s[0]);
				fEMA26.init(nClose_s[0]);
				fDIF.singleSub(fEMA12, fEMA26);
				fDEA.init(fDIF.nValue, fDIF.nDigit, fDIF.nUnit);
				element = CalculateMacd2(nClose_s[0], nClose_s[0],// 算法2
						fDIF.float2int(), fDEA.float2int(), 0);
				m_maxTech.init(element[2]);
				m_minTech.init(element[3]);
			} else {
				element = CalculateMacd2(element[0], element[1],// 算法2
						element[2], element[3], i);
			}
			KFloatUtils.mul(startKFloat.init(element[2]), 2);
			KFloatUtils.mul(endKFloat.init(element[3]), 2);
			setTech(element[2], element[3], startKFloat.singleSub(startKFloat,
					endKFloat).float2int(), i);
			MACDLines = buildMACDLines(nKTech3_s, m_maxTech, m_minTech,
					startIndex, maxCount, rect[1]);
		}

	}

	/**
	 * Turns each histogram value into a vertical line from the zero level. Example: bounds -50 and
	 * 50 with a 100 px rect whose bottom is 500 give zeroY 450, and a value of 30 draws from 450
	 * up to 420; positive values get one colour and the rest another.
	 */
	private int[] buildMACDLines(int[] data, KFloat maxValueOfTop,
			KFloat minValueOfBottom, int start, int maxColumnCount, Rect rect) {
		int zeroY, drawCount, i, newX, newY, zf, perX, maxZf, bottom;
		KFloat floator = new KFloat();
		drawCount = data.length;

		KFloat temKFloat = new KFloat();
		KFloatUtils.sub(temKFloat, maxValueOfTop, minValueOfBottom);
		maxZf = temKFloat.nValue;
		if (maxZf == 0) {
			return new int[] {};
		}
		perX = rect.width() * 1000 / maxColumnCount;
		bottom = rect.bottom;
		startKFloat.init(0);
		KFloatUtils.sub(startKFloat, minValueOfBottom);
		zeroY = bottom - startKFloat.nValue * rect.height() / maxZf;

		// 每条柱线5项：颜色、x1、y1、x2、y2
		int[] lines = new int[(drawCount - start) * 5];
		for (i = start; i < drawCount; i++) {
			newX = rect.left + (i - start) * perX / 1000;

			floator.init(data[i]);
			KFloatUtils.sub(floator, minValueOfBottom);
			zf = floator.nValue;
			newY = bottom - rect.height() * zf / maxZf;
			// A value below the lower bound would fall under the panel, so it is pulled to one
			// pixel above the bottom.
			if (newY > bottom) {
				newY = bottom - 1;
			}
			// Bars past the right edge keep their zeroed slots, five ints each, so the array
			// length stays (drawCount - start) * 5.
			if (newX <= rect.right) {
				lines[(i - start) * 5] = (data[i] > 0) ? 0xFFFF0000
						: 0xFF00FFFF;
				lines[(i - start) * 5 + 1] = newX;
				lines[(i - start) * 5 + 2] = zeroY;
				lines[(i - start) * 5 + 3] = newX;
				lines[(i - start) * 5 + 4] = newY;
			}
		}
		return lines;

	}

	public final int m_nEMA12Days = 12;
	public final int m_nEMA26Days = 26;
	public final int m_nDIFDays = 9;
	private int[] MACDLines;

	/**
	 * 绘制MACD图形
	 */
	private void drawMACD(Canvas canvas1, Paint paint) {
		// Draws the histogram lines first and then the DIF and DEA paths from techPaths over them;
		// nothing is drawn until a MACD calculation has filled MACDLines.
		if (MACDLines != null) {
			final Canvas canvas = canvas1;
			int linesCount = MACDLines.length / 5;
			for (int i = 0; i < linesCount; i++) {
				paint.setStyle(Style.STROKE);
				paint.setColor(MACDLines[i * 5]);
				int x1 = MACDLines[i * 5 + 1];
				int y1 = MACDLines[i * 5 + 2];
				int x2 = MACDLines[i * 5 + 3];
				int y2 = MACDLines[i * 5 + 4];
				canvas.drawLine(x1, y1, x2, y2, paint);
			}
			paint.setColor(A0);
			canvas.save();
			if (techPaths[0] != null)
				canvas.drawPath(techPaths[0], paint);
			canvas.restore();
			paint.setColor(A3);
			canvas.save();
			if (techPaths[1] != null)
				canvas.drawPath(techPaths[1], paint);
			canvas.restore();
		}
	}

	private boolean changTech = false;
	/**
	 * 技术指标的数据
	 */
	private int[] nKTech1_s;
	private int[] nKTech2_s;
	private int[] nKTech3_s;
	private int[] nKTech4_s;
	private int[] nKTech5_s;
	/**
	 * Shared indicator range: reset by CalculateTechData, grown by the setTech methods, widened by
	 * 1% at the end, and read by buildLines and the KlineUtils text drawing.
	 */
	public KFloat m_maxTech = new KFloat();
	public KFloat m_minTech = new KFloat();

	/**
	 * 保存指标值，并在可见范围内更新最大、最小值
	 * 
	 * @param fValue1
	 * @param fValue2
	 * @param fValue3
	 * @param index
	 * @param nstartIndex
	 * @param nendIndex
	 */
	private void setTech(int fValue1, int fValue2, int fValue3, int index,
			int nstartIndex, int nendIndex) {
		// 保存技术指标值
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		// Only bars in the visible window affect the range; it restarts from fValue1 at the first
		// visible bar, and zero values are ignored so bars without enough data do not pull the
		// range to 0.
		if (index >= nstartIndex && index <= nendIndex) {
			if (index == nstartIndex) {
				m_minTech.init(fValue1);
				m_maxTech.init(fValue1);
			}
			// 最小值
			startKFloat.init(fValue1);
			if (fValue1 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
				m_minTech.init(fValue1);
			}
			startKFloat.init(fValue2);
			if (fValue2 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
				m_minTech.init(fValue2);
			}
			startKFloat.init(fValue3);
			if (fValue3 != 0 && KFloatUtils.compare(m_minTech, startKFloat) > 0) {
				m_minTech.init(fValue3);
			}
			// 最大值
			startKFloat.init(fValue1);
			if (fValue1 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
				m_maxTech.init(fValue1);
			}
			startKFloat.init(fValue2);
			if (fValue2 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
				m_maxTech.init(fValue2);
			}
			startKFloat.init(fValue3);
			if (fValue3 != 0 && KFloatUtils.compare(m_maxTech, startKFloat) < 0) {
				m_maxTech.init(fValue3);
			}
		}
	}

	/**
	 * 保存指标值并更新最大、最小值（MACD用）
	 * 
	 * @param fValue1
	 * @param fValue2
	 * @param fValue3
	 * @param index
	 */
	void setTech(int fValue1, int fValue2, int fValue3, int index) {
		// No window check and no reset here, so the range covers every bar passed in and relies on
		// the caller seeding m_minTech and m_maxTech first, as calculateMACDData does at bar 0.
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		startKFloat.init(fValue1);

		if (fValue1 != 0 && KFloat.compare(m_minTech, startKFloat) > 0) {
			// 最小值
			m_minTech.init(fValue1);
		}
		startKFloat.init(fValue2);
		if (fValue2 != 0 && KFloat.compare(m_minTech, startKFloat) > 0) {
			m_minTech.init(fValue2);
		}
		startKFloat.init(fValue3);
		if (fValue3 != 0 && KFloat.compare(m_minTech, startKFloat) > 0) {
			m_minTech.init(fValue3);
		}
		// 最大值
		startKFloat.init(fValue1);
		if (fValue1 != 0 && KFloat.compare(m_maxTech, startKFloat) < 0) {
			m_maxTech.init(fValue1);
		}
		startKFloat.init(fValue2);
		if (fValue2 != 0 && KFloat.compare(m_maxTech, startKFloat) < 0) {
			m_maxTech.init(fValue2);
		}
		startKFloat.init(fValue3);
		if (fValue3 != 0 && KFloat.compare(m_maxTech, startKFloat) < 0) {
			m_maxTech.init(fValue3);
		}

	}

	/**
	 * Holds the CR averages. The arrays are created with nKTech1_s's length, again when that
	 * length changes. Index 0 is never written.
	 */
	private void setTech(int t4, int t5, int index, int nstartIndex,
			int nendIndex) {
		// The CR average arrays are created on demand and recreated when the bar count changes,
		// which discards earlier values.
		if (nKTech4_s == null || nKTech4_s.length != nKTech1_s.length) {
			nKTech4_s = new int[nKTech1_s.length];
			nKTech5_s = new int[nKTech1_s.length];
		}

		if (index < nKTech1_s.length && index > 0) {
			nKTech4_s[index] = t4;
			nKTech5_s[index] = t5;
		}

		// The range is compared against the stored arrays rather than the arguments, so at index
		// 0, which is never written, the comparison sees the zero left from array creation.
		if (index >= nstartIndex && index <= nendIndex) {
			if (index == nstartIndex) {
				m_minTech.init(t4);
				m_maxTech.init(t4);
			}

			// 计算最小值
			if (m_minTech.float2int() > nKTech4_s[index]) {
				m_minTech.init(t4);
			}
			if (m_minTech.float2int() > nKTech5_s[index]) {
				m_minTech.init(t5);
			}

			// 计算最大值
			if (m_maxTech.float2int() < nKTech4_s[index]) {
				m_maxTech.init(t4);
			}

			if (m_maxTech.float2int() < nKTech5_s[index]) {
				m_maxTech.init(t5);
			}
		}
	}

	KFloat fK = new KFloat();

	KFloat fD = new KFloat();

	KFloat fJ = new KFloat();

	/** 指标算法输出模式 。1：3K2D 2：3D2K */
	public final int mode3K2D = 1, mode3D2K = 2;

	/**
	 * 求KDJ算法，结果保存在技术指标数组中
	 * 
	 * @param nStart
	 *            从哪一天开始计算
	 * @param nEnd
	 *            到那一天结束
	 * @param nstartIndex
	 * @param nendIndex
	 * @return null
	 */
	int[] CalculateKDJ(int nStart, int nEnd, int nstartIndex, int nendIndex) {
		// Runs K = K * 2/3 + RSV / 3, D = D * 2/3 + K / 3 and J = 3K - 2D from nStart to nEnd,
		// storing K, D and J through the windowed setTech; bars whose RSV is below -10000 or equal
		// to it leave K, D and J unchanged.
		int RSV, i;
		/** 设置初始KDJ值为 5000 */
		fK.init(5000, 2, 0);
		fD.init(5000, 2, 0);
		fJ.init(5000, 2, 0);

		for (int k = nStart; k <= nEnd; k++) {
			if (k == nStart) {
				KFloat factor1 = new KFloat(1, 0, 0);
				KFloat factor2 = new KFloat(1, 0, 0);
				KFloat factor3 = new KFloat(1, 3, 0);
				// 从k点开始实行平滑算法
				i = k;
				// For the first bar, walks back from k halving two weights until both compare
				// below factor3 or index 0 is reached, then replays the smoothing from there up to
				// k so the first stored value already carries that history.
				for (; i > 0; i--) {
					KFloatUtils.mul(factor1, 2);
					KFloatUtils.div(factor1, 4);
					KFloatUtils.mul(factor2, 2);
					KFloatUtils.div(factor2, 4);
					if (KFloatUtils.compare(factor1, factor3) == -1
							&& KFloatUtils.compare(factor2, factor3) == -1) {
						break;
					}
				}
				for (; i <= k; i++) {
					RSV = CalculateRSV(i);
					if (RSV > -10000) {
						KFloatUtils.mul(fK, 2);
						KFloatUtils.div(fK, 3);
						startKFloat.init(RSV);
						KFloatUtils.div(startKFloat, 3);
						KFloatUtils.add(fK, startKFloat);
						KFloatUtils.mul(fD, 2);
						KFloatUtils.div(fD, 3);
						startKFloat.init(fK.nValue, fK.nDigit, fK.nUnit);
						KFloatUtils.div(startKFloat, 3);
						KFloatUtils.add(fD, startKFloat);
						fJ.init(fK.nValue * 3, fK.nDigit, fK.nUnit);
						startKFloat.init(fD.nValue * 2, fD.nDigit, fD.nUnit);
						KFloatUtils.sub(fJ, startKFloat);
					}
				}
				setTech(fK.float2int(), fD.float2int(), fJ.float2int(), k,
						nstartIndex, nendIndex);
			} else {
				RSV = CalculateRSV(k);
				if (RSV > -10000) {
					KFloatUtils.mul(fK, 2);
					KFloatUtils.div(fK, 3);
					startKFloat.init(RSV);
					KFloatUtils.div(startKFloat, 3);
					KFloatUtils.add(fK, startKFloat);
					KFloatUtils.mul(fD, 2);
					KFloatUtils.div(fD, 3);
					startKFloat.init(fK.nValue, fK.nDigit, fK.nUnit);
					KFloatUtils.div(startKFloat, 3);
					KFloatUtils.add(fD, startKFloat);
					fJ.init(fK.nValue * 3, fK.nDigit, fK.nUnit);
					startKFloat.init(fD.nValue * 2, fD.nDigit, fD.nUnit);
					KFloatUtils.sub(fJ, startKFloat);
				}
				setTech(fK.float2int(), fD.float2int(), fJ.float2int(), k,
						nstartIndex, nendIndex);
			}
		}
		return null;
	}

	public final int m_nRSVDays = 9;
	public final int m_nKDays = 3;
	public final int m_nDDays = 3;
	/** J的系数 */
	public final int m_nJ = 1;

	/**
	 * 计算某一天的RSV指标，不足9天返回-10000
	 * 
	 * @param nIndex
	 * @return
	 */
	int CalculateRSV(int nIndex) {
		// RSV = (close - lowest low) * 100 / (highest high - lowest low) over nine bars ending at
		// nIndex; e.g. a high of 120, a low of 100 and a close of 110 give 50. A range under 1
		// gives 100.
		int dH = 0, dL = 0, dRSV;
		startKFloat.init(100, 0, 0);
		startKFloat.float2int();
		KFloat temkFloat = new KFloat();
		int nCount = 0;
		// The loop stops before index 0, so bar 0 is never counted; nine bars need nIndex of at
		// least 9, and smaller indexes return -10000.
		for (int k = nIndex; k > 0; k--) {
			if (nIndex == k) {// 第一天记录最高，最低
				dH = nZgcj_s[k];
				dL = nZdcj_s[k];
			}
			if (dH < nZgcj_s[k]) {

				dH = nZgcj_s[k];
			}
			if (dL > nZdcj_s[k]) {

				dL = nZdcj_s[k];
			}
			nCount++;
			if (nCount == 9) {
				// dRSV = ((dClose - dL) / (dH - dL)) * 100;
				// 最高与最低相等时RSV等于100
				if (dH - dL < 1) {
					startKFloat.init(100, 0, 0);
					dRSV = startKFloat.float2int();
				} else {
					startKFloat.init(nClose_s[nIndex]);
					endKFloat.init(dL);
					KFloatUtils.sub(startKFloat, endKFloat);
					KFloatUtils.mul(startKFloat, 100);
					endKFloat.init(dH);
					temkFloat.init(dL);
					KFloatUtils.sub(endKFloat, temkFloat);
					KFloatUtils.div(startKFloat, endKFloat);
					dRSV = startKFloat.float2int();
				}
				return dRSV;
			}
		}
		return -10000;
	}

	// CR
	KFloat P1, P2;
	KFloat min;

	/**
	 * VR 成交量比率
	 */
	KFloat VR;
	KFloat UVS;
	KFloat DVS;
	KFloat PVS;

	/**
	 * VR = (UVS + PVS / 2) * 100 / (DVS + PVS / 2), with up, down and unchanged volume summed by
	 * comparing each close with the one before it.
	 */
	public int CalculateVR(int days, int index) {
		if (VR == null) {
			VR = new KFloat();
			UVS = new KFloat();
			DVS = new KFloat();
			PVS = new KFloat();
		}
		int[] kClose = nClose_s;
		int[] kCjss = nCjss_s;
		KFloat temKFloat = new KFloat();
		// Below days bars the sums grow one bar per call and restart at index 0, so calls must
		// come in increasing order from 0; from index days on, the window of days bars ending at
		// index is summed afresh.
		if (index < days) {

			startKFloat.init(ArrayUtils.getValue(kCjss, index, 0));
			if (index == 0) {
				UVS.init(0);
				DVS.init(0);
				PVS.init(0);
				KFloatUtils.add(PVS, startKFloat);
			} else if (ArrayUtils.getValue(kClose, index, 0) > ArrayUtils
					.getValue(kClose, index - 1, 0))
				KFloatUtils.add(UVS, startKFloat);
			else if (ArrayUtils.getValue(kClose, index, 0) < ArrayUtils
					.getValue(kClose, index - 1, 0)) {
				KFloatUtils.add(DVS, startKFloat);
			} else {
				KFloatUtils.add(PVS, startKFloat);
			}
		} else {
			UVS.init(0);
			DVS.init(0);
			PVS.init(0);
			for (int k = index; k >= index - days + 1; k--) {
				startKFloat.init(kCjss[k]);
				if (kClose[k] > kClose[k - 1]) {

					KFloatUtils.add(UVS, startKFloat);
				} else if (kClose[k] < kClose[k - 1]) {

					KFloatUtils.add(DVS, startKFloat);
				} else {

					KFloatUtils.add(PVS, startKFloat);
				}

			}

		}

		// The ratio is updated only when the last volume loaded into startKFloat exceeds the
		// threshold in endKFloat; otherwise VR keeps the value from the previous call.
		endKFloat.init(1, 4, 0);
		if (KFloatUtils.compare(startKFloat, endKFloat) > 0) {
			VR.init(UVS.nValue, UVS.nDigit, UVS.nUnit);

			startKFloat.init(PVS.nValue, PVS.nDigit, PVS.nUnit);
			KFloatUtils.div(startKFloat, 2);

			KFloatUtils.add(VR, startKFloat);

			KFloatUtils.mul(VR, 100);

			temKFloat.init(DVS.nValue, DVS.nDigit, DVS.nUnit);

			KFloatUtils.add(temKFloat, startKFloat);
			KFloatUtils.div(VR, temKFloat);

		}

		return VR.float2int();
	}

	/**
	 * OBV 能量潮指标
	 */
	KFloat OBV;

	/**
	 * OBV adds a bar's volume when its close rises, subtracts it when the close falls and leaves
	 * it on an unchanged close; it starts from bar 0's volume.
	 */
	public int CalculateOBV(int index) {
		int[] kClose = nClose_s;
		int[] kCjss = nCjss_s;
		KFloat temkFloat = new KFloat();
		if (OBV == null) {
			OBV = new KFloat();
		}
		// At the first visible bar the total is rebuilt from bar 0; other calls add one step to
		// the previous total, so calls must run in increasing index order.
		if (startIndex == index) {
			for (int k = 0; k <= index; k++) {
				if (k == 0) {
					// 初始值
					OBV.init(ArrayUtils.getValue(kCjss, k, 0));
				} else if (ArrayUtils.getValue(kClose, k, 0) > ArrayUtils
						.getValue(kClose, k - 1, 0)) {
					temkFloat.init(ArrayUtils.getValue(kCjss, k, 0));
					KFloatUtils.add(OBV, temkFloat);
				} else if (ArrayUtils.getValue(kClose, k, 0) < ArrayUtils
						.getValue(kClose, k - 1, 0)) {
					temkFloat.init(ArrayUtils.getValue(kCjss, k, 0));
					KFloatUtils.sub(OBV, temkFloat);
				}
			}
		} else {
			if (index == 0) {
				OBV.init(ArrayUtils.getValue(kCjss, index, 0));
			} else if (ArrayUtils.getValue(kClose, index, 0) > ArrayUtils
					.getValue(kClose, index - 1, 0)) {
				temkFloat.init(ArrayUtils.getValue(kCjss, index, 0));
				KFloatUtils.add(OBV, temkFloat);
			} else if (ArrayUtils.getValue(kClose, index, 0) < ArrayUtils
					.getValue(kClose, index - 1, 0)) {
				temkFloat.init(ArrayUtils.getValue(kCjss, index, 0));
				KFloatUtils.sub(OBV, temkFloat);
			}
		}
		return OBV.float2int();
	}

	/**
	 * CR指标
	 */
	KFloat YM;
	KFloat CR;

	/**
	 * CR = P1 * 100 / P2 over up to day bars ending at index, where P1 sums how far each high is
	 * above the previous bar's middle price and P2 how far that middle price is above each low;
	 * when P2 is 0, CR keeps its previous value.
	 */
	public int CalculateCR(int index, int day) {
		if (P1 == null) {
			P1 = new KFloat();
			P2 = new KFloat();
			YM = new KFloat();
			CR = new KFloat();
		}
		int[] kZdcj = nZdcj_s;
		int[] kZgcj = nZgcj_s;
		int[] kClose = nClose_s;

		KFloat temKFloat = new KFloat();
		int lastIndex = 0, nowIndex = 0;
		int count = 0;
		P1.init(0);
		P2.init(0);
		// At k = 0 the pair from the previous step is reused, so for index 0 bar 0 is compared
		// with itself.
		for (int k = index; k >= 0; k--) {
			if (k > 0) {
				nowIndex = k;
				lastIndex = k - 1;
			}
			// 前一日中间价
			YM.init(kClose[lastIndex]);
			KFloatUtils.mul(YM, 2);
			// The middle price is (2 * close + high + low) / 4 of the previous bar; e.g. close 10,
			// high 12 and low 8 give 10.
			temKFloat.init(kZgcj[lastIndex]);
			KFloatUtils.add(YM, temKFloat);
			temKFloat.init(kZdcj[lastIndex]);
			KFloatUtils.add(YM, temKFloat);
			KFloatUtils.div(YM, 4);

			temKFloat.init(kZgcj[nowIndex]);
			KFloatUtils.sub(temKFloat, YM);
			temKFloat.nValue = Math.max(0, temKFloat.nValue);
			KFloatUtils.add(P1, temKFloat);

			temKFloat.init(kZdcj[nowIndex]);
			KFloatUtils.sub(YM, temKFloat);
			YM.nValue = Math.max(0, YM.nValue);
			KFloatUtils.add(P2, YM);
			count++;
			if (count >= day) {
				break;
			}
		}

		if (P2.nValue > 0) {
			CR.init(P1.float2int());
			KFloatUtils.mul(CR, 100);
			KFloatUtils.div(CR, P2);
		}

		return CR.float2int();
	}

	KFloat dR, dH, dL;

	/**
	 * 威廉指标
	 * 
	 * @param index
	 * @param nDays
	 * @return
	 */
	int CalculateWR(int index, int nDays) {
		// WR = (highest high - close) * 100 / (highest high - lowest low) over nDays bars ending
		// at index, and 100 when the range is below min.
		int result = 0;
		int[] kZdcj = nZdcj_s;
		int[] kZgcj = nZgcj_s;
		int[] kClose = nClose_s;
		if (dH == null) {
			dH = new KFloat();
			dL = new KFloat();
			dR = new KFloat();
			min = new KFloat(1, 4, 0);
		}
		int nCount = 0;
		KFloat temKFloat = new KFloat();
		dH.init(0);
		dL.init(0);
		dR.init(0);
		for (int k = index; k >= 0; k--) {
			if (index == k) {
				dH.init(kZgcj[k]);
				dL.init(kZdcj[k]);
			}
			temKFloat.init(kZgcj[k]);
			if (KFloatUtils.compare(temKFloat, dH) > 0) {
				dH.init(kZgcj[k]);
			}
			temKFloat.init(kZdcj[k]);
			if (KFloatUtils.compare(temKFloat, dL) < 0) {
				dL.init(kZdcj[k]);
			}
			nCount++;
			if (nCount == nDays) {

				startKFloat.init(dH.nValue, dH.nDigit, dH.nUnit);
				endKFloat.init(dL.nValue, dL.nDigit, dL.nUnit);
				KFloatUtils.sub(startKFloat, endKFloat);
				if (KFloatUtils.compare(startKFloat, min) < 0) {
					// 最高与最低之差过小
					dR.init(100);
				} else {
					dR.init(dH.nValue, dH.nDigit, dH.nUnit);
					temKFloat.init(kClose[index]);
					KFloatUtils.sub(dR, temKFloat);
					KFloatUtils.mul(dR, 100);
					KFloatUtils.div(dR, startKFloat);
				}
				result = dR.float2int();
				break;
			}

			// With fewer bars than nDays the loop keeps revisiting bar 1: index 3 and nDays 10
			// count bars 3, 2 and 1, then bar 1 seven more times. Index 0 with nDays above 1 ends
			// the loop without a result and returns 0.
			if (nDays > index + 1) {// 数据不足时停在第1根上继续计数
				if (k == 1) {
					k = k + 1;
				}
			}
		}
		return result;
	}

	// 均线算法
	KFloat MA;

	/**
	 * MA算法
	 * 
	 * @param tData
	 *            指标数据
	 * @param index
	 *            到哪一天结束
	 * @param day
	 *            算法参数（天数）
	 * @return
	 */
	public int CalculateTechMA(int[] tData, int index, int day) {
		// Averages up to day values ending at index; near the start it averages what exists, so
		// index 1 with day 5 returns the mean of two values.
		int i = 0;
		KFloat temKFloat = new KFloat();
		if (tData != null) {
			if (MA == null) {
				MA = new KFloat();
			}
			int nCount = 0;
			MA.init(0);
			for (int k = index; k >= 0; k--) {
				KFloatUtils.add(MA, temKFloat.init(tData[k]));
				nCount++;
				if (nCount == day) {
					KFloatUtils.div(MA, day);
					break;
				}
				if (k == 0) {// 能算多少就算多少
					KFloatUtils.div(MA, nCount);
					break;
				}
			}
			return MA.float2int();
		}
		return i;
	}

	private KFloat MB;

	/**
	 * Like CalculateTechMA but the walk stops at index 1, so bar 0 is never included, and index 0
	 * returns 0.
	 */
	public int CalculateTechMB(int[] tData, int index, int day) {
		int i = 0;
		KFloat temKFloat = new KFloat();
		if (tData != null) {
			if (MB == null) {
				MB = new KFloat();
			}
			int nCount = 0;
			MB.init(0);
			for (int k = index; k >= 1; k--) {
				KFloatUtils.add(MB, temKFloat.init(tData[k]));
				nCount++;
				if (nCount == day) {
					KFloatUtils.div(MB, day);
					break;
				}
				if (k == 1) {
					KFloatUtils.div(MB, nCount);
					break;
				}

			}
			return MB.float2int();
		}
		return i;
	}

	private KFloat MD;

	/**
	 * 求标准差
	 * 
	 * @param tData
	 * @param index
	 * @param day
	 * @return
	 */
	private int CalculateTechMD(int[] tData, int index, int day) {
		// Standard deviation of up to day values around their CalculateTechMA mean; the squared
		// differences are divided by the count actually summed when the walk reaches bar 0 first.
		int re = 0, nCount = 0;

		KFloat maFloat = new KFloat();
		KFloat closeFloat = new KFloat();
		KFloat diffFloat = new KFloat();

		if (tData != null) {
			if (MD == null) {
				MD = new KFloat();
			}
			re = CalculateTechMA(tData, index, day);
			maFloat.init(re);
			nCount = 0;
			MD.init(0);
			for (int k = index; k >= 0; k--) {
				nCount++;
				KFloatUtils.sub(diffFloat, closeFloat.init(tData[k]), maFloat);
				KFloatUtils.mul(diffFloat, diffFloat);
				KFloatUtils.add(MD, diffFloat);

				if (nCount == day || k == 0) {// 能算多少就算多少

					KFloatUtils.div(MD, k == 0 ? nCount : day);
					break;
				}
			}
			return closeFloat.init((float) Math.sqrt(MD.toFloat())).float2int();
		}
		return re;
	}

	/**
	 * 计算上轨道
	 * 
	 * @param tData
	 * @param index
	 * @param day
	 * @return
	 */
	private int CalculateTechUP(int[] tData, int index, int day) {
		// Upper band: CalculateTechMB plus twice CalculateTechMD over the same window.
		int temp = 0;
		temp = this.CalculateTechMB(tData, index, day);
		KFloat temFloat = new KFloat();
		temFloat.init(temp);
		temp = CalculateTechMD(tData, index, day);
		KFloat mdFloat = new KFloat();
		mdFloat.init(temp);
		KFloatUtils.mul(mdFloat, 2);
		KFloatUtils.add(temFloat, mdFloat);
		return temFloat.float2int();
	}

	/**
	 * 计算下轨道
	 * 
	 * @param tData
	 * @param index
	 * @param day
	 * @return
	 */
	private int CalculateTechLOW(int[] tData, int index, int day) {
		// Lower band: CalculateTechMB minus twice CalculateTechMD over the same window.
		int temp = 0;
		temp = this.CalculateTechMB(tData, index, day);
		KFloat temFloat = new KFloat();
		temFloat.init(temp);
		temp = CalculateTechMD(tData, index, day);
		KFloat mdFloat = new KFloat();
		mdFloat.init(temp);
		KFloatUtils.mul(mdFloat, 2);
		KFloatUtils.sub(temFloat, mdFloat);

		return temFloat.float2int();
	}

	/**
	 * Stores the three volume averages and widens minVolTech and maxVolTech to include every
	 * non-zero one; unlike the setTech methods there is no window check.
	 */
	private void setVolTech(int fValue1, int fValue2, int fValue3, int index) {
		KFloat startKFloat = new KFloat();
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		startKFloat.init(fValue1);
		// 最小值
		if (fValue1 != 0 && KFloatUtils.compare(minVolTech, startKFloat) > 0) {
			minVolTech.init(fValue1);
		}
		startKFloat.init(fValue2);
		if (fValue2 != 0 && KFloatUtils.compare(minVolTech, startKFloat) > 0) {
			minVolTech.init(fValue2);
		}
		startKFloat.init(fValue3);
		if (fValue3 != 0 && KFloatUtils.compare(minVolTech, startKFloat) > 0) {
			minVolTech.init(fValue3);
		}
		// 最大值
		startKFloat.init(fValue1);
		if (fValue1 != 0 && KFloatUtils.compare(startKFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue1);
		}
		startKFloat.init(fValue2);
		if (fValue2 != 0 && KFloatUtils.compare(startKFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue2);
		}
		startKFloat.init(fValue3);
		if (fValue3 != 0 && KFloatUtils.compare(startKFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue3);
		}
	}

	/** 构建Path对象，用于指标数据的绘制* */
	private Path[] techPaths, techVolPaths, techKDJPaths, techVRPaths,
			techOBVPaths, techCRPaths, techDMAPaths,
			techWRPaths, techBOLLPaths;

	/**
	 * Computes one indicator, chosen by flag, into nKTech arrays and builds its Paths. The arrays
	 * are the response's own tech arrays, assigned by reference, so results overwrite the
	 * response's values.
	 */
	private void CalculateTechData(int nStart, int nEnd, int nstartIndex,
			int nendIndex, int flag) {

		int[] colors = new int[] { 0xFF22B15C, 0xFF000000, 0xFFF65500 };
		int i;
		int t1, t2;
		int nWidth = rect[1].width();
		int itemWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / itemWidth;

		if (isStockIndex || isPersonalStock || isHKStocks || isGovernmentLoan) {
			// 从应答数据获取
			nKTech1_s = kxProtocol.resp_nTech1_s;
			nKTech2_s = kxProtocol.resp_nTech2_s;
			nKTech3_s = kxProtocol.resp_nTech3_s;
		}
		if (isFutures) {
			// 从应答数据获取
			nKTech1_s = qhpt.resp_nTech1_s;
			nKTech2_s = qhpt.resp_nTech2_s;
			nKTech3_s = qhpt.resp_nTech3_s;
		}
		// The range is zeroed before each run so the chosen indicator starts fresh.
		if (m_maxTech != null && m_minTech != null) {
			m_maxTech.init(0);
			m_minTech.init(0);
		} else {
			m_maxTech = new KFloat();
			m_minTech = new KFloat();
		}
		if (flag == KTECH_MACD) {// MACD
			calculateMACDData(nEnd, nstartIndex, nendIndex);
			techPaths = new Path[2];
			techPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, maxCount, rect[1], false, false);
			techPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, maxCount, rect[1], false, false);

		} else if (flag == KTECH_VOL) {// VOL
			// VOL averages every bar, and the lines use screenCount columns like the price panel.
			CalculateVolValue(0, dataLength - 1);
			techVolPaths = new Path[3];

			techVolPaths[0] = buildLines(nKTech1_s, maxVolTech, minVolTech,
					startIndex, screenCount, rect[1], false, false);
			techVolPaths[1] = buildLines(nKTech2_s, maxVolTech, minVolTech,
					startIndex, screenCount, rect[1], false, false);
			techVolPaths[2] = buildLines(nKTech3_s, maxVolTech, minVolTech,
					startIndex, screenCount, rect[1], false, false);

		} else if (flag == KTECH_KDJ) {// KDJ
			// KDJ stores K, D and J in the first three arrays and builds one path from each.
			CalculateKDJ(nStart, nEnd, nstartIndex, nendIndex);
			techKDJPaths = new Path[3];

			techKDJPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techKDJPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techKDJPaths[2] = buildLines(nKTech3_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
		} else if (flag == KTECH_DMA) {// DMA
			// DMA = MA10 - MA50 of the closes once 50 bars exist, with AMA, the 10-bar mean of
			// DMA, added from bar 60; earlier bars store zeros. The Paths are built later in
			// drawtechDMAlines, after the range is widened.
			int ma1 = 10, ma2 = 50;
			techDMAPaths = new Path[2];
			int[] kClose = nClose_s;
			for (i = 0; i <= nEnd; i++) {
				if (ma1 <= i + 1 && ma2 <= i + 1) {
					t1 = CalculateTechMA(kClose, i, ma1);
					t2 = CalculateTechMA(kClose, i, ma2);
					startKFloat.init(t1);
					endKFloat.init(t2);
					KFloatUtils.sub(startKFloat, endKFloat);
					t1 = startKFloat.float2int();// DMA
					setTech(t1, 0, 0, i, nstartIndex, nendIndex);
					if (60 <= i) {// DMA的10日均值
						t2 = CalculateTechMA(nKTech1_s, i, ma1);// AMA
						setTech(t1, t2, 0, i, nstartIndex, nendIndex);
					}
				} else {
					setTech(0, 0, 0, i, nstartIndex, nendIndex);// 数据不足
				}
			}

		} else if (flag == KTECH_WR) {// WR
			// WR:10;6
			for (i = nStart; i <= nEnd; i++) {
				// WR with 10 and 6 bars, one path each.
				t1 = CalculateWR(i, 10);
				t2 = CalculateWR(i, 6);
				setTech(t1, t2, 0, i, nstartIndex, nendIndex);
			}
			techWRPaths = new Path[2];

			techWRPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techWRPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
		} else if (flag == KTECH_VR) {// VR:26;6
			// VR over 26 bars, with its 6-bar mean stored from bar 6 on.
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateVR(26, i);
				setTech(t1, 0, 0, i, nstartIndex, nendIndex);
				if (6 <= i) {// VR的6日均值
					t2 = CalculateTechMA(nKTech1_s, i, 6);
					setTech(t1, t2, 0, i, nstartIndex, nendIndex);
				}
			}
			techVRPaths = new Path[2];
			techVRPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techVRPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);

		} else if (flag == KTECH_OBV) {// OBV
			// OBV with its 30-bar mean stored from bar 30 on.
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateOBV(i);
				setTech(t1, 0, 0, i, nstartIndex, nendIndex);
				if (30 <= i) {// OBV的30日均值
					t2 = CalculateTechMA(nKTech1_s, i, 30);
					setTech(t1, t2, 0, i, nstartIndex, nendIndex);
				}
			}

			techOBVPaths = new Path[2];
			techOBVPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techOBVPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
		} else if (flag == KTECH_CR) {// CR//26;10;20;40;62
			// CR over 26 bars with means over 10, 20, 40 and 62 bars, starting from bars 14, 28,
			// 56 and 86; the variables are declared outside the loop, so each keeps its last value
			// until its threshold is reached. Only the 40- and 62-bar means become Paths.
			t2 = 0;
			int t3 = 0, t4 = 0, t5 = 0;
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateCR(i, 26);
				setTech(t1, 0, 0, i, nstartIndex, nendIndex);
				// The 10- and 20-bar means go into nKTech2_s and nKTech3_s, while the 40- and
				// 62-bar means go through the five-argument setTech into nKTech4_s and nKTech5_s.
				if (14 <= i) {
					t2 = CalculateTechMA(nKTech1_s, i, 10);
				}
				if (28 <= i) {
					t3 = CalculateTechMA(nKTech1_s, i, 20);
				}
				if (56 <= i) {
					t4 = CalculateTechMA(nKTech1_s, i, 40);
				}
				if (86 <= i) {
					t5 = CalculateTechMA(nKTech1_s, i, 62);
				}
				setTech(t1, t2, t3, i, nstartIndex, nendIndex);
				setTech(t4, t5, i, nstartIndex, nendIndex);

			}
			techCRPaths = new Path[2];

			techCRPaths[0] = buildLines(nKTech4_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			techCRPaths[1] = buildLines(nKTech5_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);

		} else if (flag == KTECH_BOLL) {// BOLL
			// Three passes rewrite nKTech1_s and nKTech2_s, and each path is built right after its
			// pass: the middle line from pass one, then the upper and lower bands from nKTech2_s.
			// Each pass restarts the range at the first visible bar, so each path uses its own
			// pass's range.
			techBOLLPaths = new Path[3];

			int day = 20;
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateTechMA(nClose_s, i, day);
				t2 = CalculateTechMB(nClose_s, i, day);
				setTech(t1, t2, 0, i, nstartIndex, nendIndex);
			}
			techBOLLPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateTechMA(nClose_s, i, day);
				t2 = CalculateTechUP(nClose_s, i, day);
				setTech(t1, t2, 0, i, nstartIndex, nendIndex);
			}
			techBOLLPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);
			for (i = nStart; i <= nEnd; i++) {
				t1 = CalculateTechMA(nClose_s, i, day);
				t2 = CalculateTechLOW(nClose_s, i, day);
				setTech(t1, t2, 0, i, nstartIndex, nendIndex);
			}

			techBOLLPaths[2] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, false);

		}
		// 上下各放宽1%
		m_maxTech.init(m_maxTech.nValue * 101 / 100, m_maxTech.nDigit,
				m_maxTech.nUnit);
		// The final 1% widening comes after most Paths are built, so it affects the text drawn by
		// KlineUtils and the DMA Paths built later in drawtechDMAlines.
		m_minTech.init(m_minTech.nValue * 99 / 100, m_minTech.nDigit,
				m_minTech.nUnit);

	}

	/**
	 * 绘制KDJ曲线
	 * 
	 */
	private void drawTechKDJLines(Canvas canvas1, Paint paint) {
		// Draws K, D and J in A0, A3 and A9, skipping any path that buildLines returned as null.
		final Canvas cv = canvas1;
		Paint p = new Paint();
		p.setStyle(Style.STROKE);// 实现空心效果

		p.setColor(A0);
		cv.save();
		if (techKDJPaths[0] != null)
			cv.drawPath(techKDJPaths[0], p);
		cv.restore();

		p.setColor(A3);
		cv.save();
		if (techKDJPaths[1] != null)
			cv.drawPath(techKDJPaths[1], p);
		cv.restore();

		p.setColor(A9);
		cv.save();
		if (techKDJPaths[2] != null)
			cv.drawPath(techKDJPaths[2], p);
		cv.restore();
	}

	/**
	 * Draws the three volume-average lines over the bars drawVolume has already painted.
	 */
	private void drawVolTechLines(Canvas canvas1, Paint paint) {
		if (techVolPaths == null) {
			return;
		}
		final Canvas cv = canvas1;
		Paint p = new Paint();
		p.setStyle(Style.STROKE);// 实现空心效果
		cv.save();
		p.setColor(A0);
		// 检测path
		if (techVolPaths[0] != null)
			canvas1.drawPath(techVolPaths[0], p);
		p.setColor(A3);
		if (techVolPaths[1] != null)
			canvas1.drawPath(techVolPaths[1], p);
		p.setColor(A9);
		if (techVolPaths[2] != null)
			canvas1.drawPath(techVolPaths[2], p);
		cv.restore();
	}

	// VR
	private void drawVRLines(Canvas cv, Paint p) {
		final Canvas canvas = cv;
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(A0);
		canvas.save();
		if (techVRPaths[0] != null)
			canvas.drawPath(techVRPaths[0], paint);
		canvas.restore();
		paint.setColor(A3);
		canvas.save();
		if (techVRPaths[1] != null)
			canvas.drawPath(techVRPaths[1], paint);
		canvas.restore();

	}

	/**
	 * OBV
	 * 
	 * @param cv
	 * @param p
	 */
	private void drawtechOBVlines(Canvas cv, Paint p) {
		final Canvas canvas = cv;
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(A0);
		canvas.save();
		if (techOBVPaths[0] != null)
			canvas.drawPath(techOBVPaths[0], paint);
		canvas.restore();

		paint.setColor(A3);
		canvas.save();
		if (techOBVPaths[1] != null)
			canvas.drawPath(techOBVPaths[1], paint);
		canvas.restore();

	}

	/**
	 * 绘制CR图形
	 * 
	 */
	private void drawtechCRlines(Canvas cv, Paint p) {
		final Canvas canvas = cv;
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(0XFFFFFF00);
		canvas.save();
		if (techCRPaths[0] != null)
			canvas.drawPath(techCRPaths[0], paint);
		canvas.restore();

		paint.setColor(0XFFFF00FF);
		canvas.save();
		if (techCRPaths[1] != null)
			canvas.drawPath(techCRPaths[1], paint);
		canvas.restore();
	}

	/**
	 * DMA Paths are built here rather than in CalculateTechData, with the widened range and
	 * isDashMa set, so the zeros stored for bars without enough data do not start a line.
	 */
	private void drawtechDMAlines(Canvas cv, Paint p) {
		// DMA路径
		if (nKTech1_s != null && m_maxTech != null && m_minTech != null) {
			techDMAPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, true);
			techDMAPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech,
					startIndex, screenCount, rect[1], false, true);

		}
		final Canvas canvas = cv;
		Paint paint = new Paint();

		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(A0);
		canvas.save();
		if (techDMAPaths[0] != null)
			canvas.drawPath(techDMAPaths[0], paint);
		canvas.restore();

		paint.setColor(A3);
		canvas.save();
		if (techDMAPaths[1] != null)
			canvas.drawPath(techDMAPaths[1], paint);
		canvas.restore();
	}

	private void drawtechWRlines(Canvas cv, Paint p) {

		final Canvas canvas = cv;
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(0XFFFFFF00);
		canvas.save();
		if (techWRPaths[0] != null)
			canvas.drawPath(techWRPaths[0], paint);
		canvas.restore();
		paint.setColor(0XFFFF00FF);
		canvas.save();
		if (techWRPaths[1] != null)
			canvas.drawPath(techWRPaths[1], paint);
		canvas.restore();
	}

	/**
	 * 布林线
	 */
	private void drawtechBOLLlines(Canvas cv, Paint p) {

		final Canvas canvas = cv;
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);// 实现空心效果

		paint.setColor(0XFFFFFF00);
		canvas.save();
		if (techBOLLPaths[0] != null)
			canvas.drawPath(techBOLLPaths[0], paint);
		canvas.restore();
		paint.setColor(0XFFFF00FF);
		canvas.save();
		if (techBOLLPaths[1] != null)
			canvas.drawPath(techBOLLPaths[1], paint);
		canvas.restore();
		paint.setColor(0XFFFFFFFF);
		canvas.save();
		if (techBOLLPaths[2] != null)
			canvas.drawPath(techBOLLPaths[2], paint);
		canvas.restore();
	}

	private int dataLength;

	/**
	 * 悬浮框
	 * 
	 * @param c
	 * @param r
	 */
	private void drawFloatRect(Canvas c, Rect r) {
		// The float box fills the label column left of r, from just under r's top to its bottom;
		// onTouchEvent hides the crosshair when this area is tapped.
		floatrRect = new Rect(0, r.top + 1, r.left - 1, r.bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The SDK level is parsed from the Build.VERSION.SDK string on every event.
		version = Integer.valueOf(Build.VERSION.SDK); // 得到SDK的版本号码

		// Touches are handled here when the SDK level is below 7, when there is no kxProtocol or
		// no gesture detector, or when the detector does not consume the event.
		if (version < 7 || kxProtocol == null || null == mGestureDetector
				|| !mGestureDetector.onTouchEvent(event)) {
			// The packed size value holds the X sensor value above bit 12 and the Y value in the
			// low 12 bits; each is scaled by the screen size over 0xfff, and half the resulting
			// diagonal is the touch radius.
			float size = event.getSize();
			int szi = (int) size;
			int dxi = (szi >> 12); // 高位为X方向的传感器值
			int dyi = (szi & 0x000fff); // 低位为Y方向的传感器值

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();

			float x = event.getX();
			float y = event.getY();
			float dx = (float) (metrics.widthPixels * dxi) / 0xfff; // 根据分辨率算出x方向上的尺寸
			float dy = (float) (metrics.heightPixels * dyi) / 0xfff; // 同上
			float rr = dx * dx + dy * dy;
			float r = (float) Math.sqrt(rr) / 2;
			int rc = (int) (r - mRadius);
			// A radius change of more than 3 px after a previous reading counts as a zoom,
			// shrinking when the radius got smaller, instead of a tap or drag.
			if (mRadius > 0 && size > 1f && Math.abs(rc) > 3) {
				zoom(r < mRadius); // 按相对距离缩放
				mRadius = r;
				invalidate();
			} else {
				mRadius = r;

				// Maps x to a bar: with rect[0] at left 60 and 700 wide, screenCount 70 and
				// startIndex 56, x 411 gives (411 - 61) * 70 / 700 + 56 = 91, then clamped to
				// 0..dataLength - 1.
				float index_k = (x - rect[0].left - 1) * screenCount
						/ rect[0].width() + startIndex;
				if (index_k >= dataLength) {
					index_k = dataLength - 1;
				}

				if (index_k < 0) {
					index_k = 0;
				}
				m_nCursorIndex = (int) index_k;

				offsetAliasIndex = startOffsetIndex;

				// A new press resets the radius, remembers the start point and bar, and records
				// the current offset so a drag moves relative to it.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mRadius = 0;
					firstX = x;
					firstY = y;
					firstCursorIndex = (int) index_k;
					offsetAliasIndex = startOffsetIndex;
					isMoving = false;
				}
				if (null != targetrRect && null != rect[0] && null != rect[1]) {
					switch (event.getAction()) {
					// 点击
					case MotionEvent.ACTION_DOWN:
						// A new press cancels any pending crosshair timeout.
						removeCallbacks(run);
						// A tap on the indicator panel moves to the next entry in kTechIndex,
						// wrapping to VOL after OBV.
						if (rect[1].contains((int) x, (int) y)) {// 技术指标区域
							changTech = true;
							if (changTech) {// 切换到下一个指标
								currentTechIndex++;
								if (currentTechIndex >= kTechIndex.length) {
									currentTechIndex = 0;
								}
								techChange = kTechIndex[currentTechIndex];
							}

							isMoving = false;
							invalidate();
						} else {
							if (floatrRect != null
									&& floatrRect.contains((int) x, (int) y)) {// 悬浮框
								m_needPaintCursor = false;
								invalidate();
							} else {// 周期按钮
								// Each cycle button hides the crosshair, records the type and a
								// request for 146 bars through setChangeZQ, and stores the cycle
								// in KlineUtils so the next drawKCycleRects highlights it.
								if (dayRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[4],
											(short) 146, 0);// 请求146条日线
									KlineUtils.setCycleType(0);
									KlineUtils.setKlineType(klTypes[4]);
									invalidate();
								} else if (weekRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[5],
											(short) 146, 1);// 周线
									KlineUtils.setCycleType(1);
									KlineUtils.setKlineType(klTypes[5]);
									invalidate();
								} else if (monthRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[6],
											(short) 146, 2);// 月线
									KlineUtils.setCycleType(2);
									KlineUtils.setKlineType(klTypes[6]);
									invalidate();
								} else if (fiveminutesRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[0],
											(short) 146, 3);
									KlineUtils.setCycleType(3);
									KlineUtils.setKlineType(klTypes[0]);
									invalidate();
								} else if (quarterRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[1],
											(short) 146, 4);
									KlineUtils.setCycleType(4);
									KlineUtils.setKlineType(klTypes[1]);
									invalidate();
								} else if (halfanhourRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[2],
											(short) 146, 5);
									KlineUtils.setCycleType(5);
									KlineUtils.setKlineType(klTypes[2]);
									invalidate();
								} else if (hourRect.contains((int) x, (int) y)) {
									this.m_needPaintCursor = false;
									setChangeZQ(klTypes[3],
											(short) 146, 6);
									KlineUtils.setCycleType(6);
									KlineUtils.setKlineType(klTypes[3]);
									invalidate();
								} else if (techRect.contains((int) x, (int) y)) {
									initPopupWindow();
								} else if (targetrRect.contains((int) x, (int) y)) {
									setJumpToFS();
								}
							}
						}

						break;
					// A release inside the price panel shows the crosshair unless the finger
					// moved; the crosshair flag is cleared 5 seconds later.
					case MotionEvent.ACTION_UP:
						// 单击显示十字线

						if (rect[0].contains((int) x, (int) y)
								&& (int) x >= rect[0].left) {

							if (isMoving) {
								m_needPaintCursor = false;
							} else {
								m_needPaintCursor = true;
								m_nCursorIndex = (int) index_k;
								if (m_needPaintCursor) {
									// The timeout clears the flag without invalidating, so the
									// crosshair stays on screen until the next redraw.
									run = new Runnable() {
										@Override
										public void run() {
											m_needPaintCursor = false;
										}
									};
									postDelayed(run, 5 * 1000);
								}
							}
							invalidate();
						}

						break;
					// 拖动
					case MotionEvent.ACTION_MOVE:
						// Moving more than 10 px in either direction marks a drag; with the
						// crosshair showing it follows the finger, otherwise the window shifts.
						if (rect[0].contains((int) x, (int) y)
								&& (int) x >= rect[0].left) {

							if (Math.abs(x - firstX) > 10 || Math.abs(y - firstY) > 10) {
								isMoving = true;
							}
							if (m_needPaintCursor) {
								m_nCursorIndex = (int) index_k;
								m_needPaintCursor = true;
							} else {
								// Drag example: itemWidth 10 and a 55 px move right give 5.5, cast
								// to 5, so startOffsetIndex becomes the starting offset plus 5 and
								// the window shows older bars; initKLineData clamps the value on
								// the next init.
								float offsetXFloat = x - firstX;
								int itemWidth = kLineWidth + lineGap;
								startOffsetIndex = (int) (offsetAliasIndex + offsetXFloat
										/ itemWidth);

								if (startOffsetIndex != offsetAliasIndex) {
									isMoving = true;
								}
							}
						} else {// 超出K线区域关闭坐标
							m_needPaintCursor = false;
						}
						invalidate();

						break;
					default:
						break;
					}
				}
			}
		}
		// Every event is reported as handled, including ones outside all areas.
		return true;
	}

	private Runnable run;
	private Runnable crossMove;

	/**
	 * 绘制均线Text
	 * 
	 * @param canvas
	 * @param paint
	 * @param r
	 */

	private void initMAText(Canvas canvas, Paint paint, Rect r) {

		// Captions sit in fifths of r: a width of 700 gives step 140, and tmpIndex counts only MAs
		// with a non-zero day count, so disabled ones leave no gap. Each shows the value at the
		// last bar, wCount - 1, or "--" when the array is null.
		KFloat tempKFloat = new KFloat();
		int step = r.width() * 1 / 5;
		int i = step * 1 / 4;// 4分之一
		int TXTGAP = 5;
		int step_h = (r.top + 15);

		paint.setColor(A0);
		paint.setTextSize(kline_scape_ma);
		paint.setStyle(Style.FILL);// 充满
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Align.LEFT);
		canvas.save();
		int tmpIndex = -1;
		int[] tmpMALines = null;
		for (int i1 = 0; i1 < maDays.length; i1++) {
			if (maDays[i1] > 0) {
				tmpIndex++;// ma 有效项的个数
				if (i1 == 0) {
					paint.setColor(A0);
					tmpMALines = maLines_one;
				} else if (i1 == 1) {
					paint.setColor(A3);
					tmpMALines = maLines_two;
				} else if (i1 == 2) {
					paint.setColor(A9);
					tmpMALines = maLines_three;
				} else if (i1 == 3) {
					paint.setColor(A2);
					tmpMALines = maLines_four;
				} else if (i1 == 4) {
					paint.setColor(A5);
					tmpMALines = maLines_five;
				}
				paint.setStyle(Style.FILL);// 充满
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setTextAlign(Align.LEFT);
				if (null != tmpMALines) {
					canvas.save();
					canvas.drawText(
							String.format("MA%s:%s", maDays[i1], String
									.valueOf(tempKFloat
											.init(tmpMALines[wCount - 1]))),
							r.left + TXTGAP + tmpIndex * step, step_h, paint);
					canvas.restore();
				} else {
					canvas.save();
					canvas.drawText(String.format("MA%s:--", maDays[i1]), r.left
							+ TXTGAP + tmpIndex * step, step_h, paint);
					canvas.restore();
				}
			}
		}
		canvas.restore();
	}

	/**
	 * The indicator range is limited to the visible bars, startIndex through startIndex + maxCount
	 * - 1, while values are computed from bar 0 so the averages have history.
	 */
	private void initTechData() {
		int nWidth = rect[1].width();
		int itemWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / itemWidth;

		if (null != nTime_s) {
			dataLength = nTime_s.length;
			CalculateTechData(0, dataLength - 1, startIndex, startIndex
					+ maxCount - 1, techChange);
		}
	}

	/**
	 * The order matters: window and price range first, MA Paths from that range, the volume
	 * maximum from startIndex, the indicators, and the up/down flag last because it reads
	 * dataLength set by initTechData.
	 */
	public void init() {
		// 初始化数据
		initKLineData();// 计算所有数据，屏上数据
		KlineUtils.calculateStepData(maxPrice, minPrice);

		initMADays();

		initMALineData(rect[0]);

		initVolData(startIndex);

		// 初始化技术指标
		initTechData();

		// 计算涨跌标志
		upDownTie();
	}

	/**
	 * 初始化均线天数
	 */
	private void initMADays() {
		// Futures and other kinds outside the four stock flags get 5, 10 and 20; the rest get 5,
		// 10 and 30 without custom settings, or the user's five values, with disabled entries as
		// 0. Integer.parseInt throws NumberFormatException if a stored value is not a number.
		if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[] { 5, 10, 30, 0, 0 };
		}
		if (!isStockIndex && !isPersonalStock && !isGovernmentLoan && !isHKStocks) {
			maDays = new int[] { 5, 10, 20 };
		} else if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[] { 5, 10, 30, 0, 0 };
		} else {
			maDays = new int[] {
					Integer.parseInt(klineMgr.getDayLineState_1() ? klineMgr
							.get_et_1() : "0"),
					Integer.parseInt(klineMgr.getDayLineState_2() ? klineMgr
							.get_et_2() : "0"),
					Integer.parseInt(klineMgr.getDayLineState_3() ? klineMgr
							.get_et_3() : "0"),
					Integer.parseInt(klineMgr.getDayLineState_4() ? klineMgr
							.get_et_4() : "0"),
					Integer.parseInt(klineMgr.getDayLineState_5() ? klineMgr
							.get_et_5() : "0") };
		}
	}

	@Override
	protected void onDraw(Canvas canvas1) {

		// Each frame first draws the buttons and grid with the previous netSuccess, then, when a
		// response exists, repeats them with highlighting and runs init before drawing data.
		final Canvas cv = canvas1;

		// 画背景
		cv.drawColor(CLR_KLINE_BACKGROUND);

		Paint paint = new Paint();

		// 初始化矩形数组
		klineCycleFlag = KlineUtils.getCycleType();
		drawKCycleRects(cv, klineCycleFlag, netSuccess);
		drawRects(cv);

		if (kxProtocol != null || qhpt != null) {
			netSuccess = true;
			judgeStockType();

			drawJumpButton(cv, paint);

			drawKCycleRects(cv, klineCycleFlag, netSuccess);
			drawRects(cv);
			init();

			// 标题
			if (wCount == 0) {// 没数据就显示默认数据
				// With no bars the title gets the whole-response change values; otherwise it gets
				// the last bar's close, change and percentage, with 8 when an index is out of
				// range.
				KlineUtils.drawTitleText(cv, m_nCursorIndex, wsPszName,
						sPszCode, 8, nZd, nZdf, upOrDownOrTie);
			} else {
				KlineUtils.drawTitleText(cv, m_nCursorIndex, wsPszName,
						sPszCode, ArrayUtils.getValue(nClose_s, dataLength - 1,
								8), ArrayUtils.getValue(nZd_s, dataLength - 1,
								8), ArrayUtils.getValue(nZdf_s, dataLength - 1,
								8), upOrDownOrTie);
			}

			if (wCount != 0) {
				// The return value is the number of bars that fit, passed on to drawStartEndDate.
				int kNums = drawKLine(cv, rect[0], startIndex, maxPrice,
						minPrice);

				stepData = KlineUtils.calculateStepData(maxPrice, minPrice);
				KlineUtils.drawPriceData(cv, paint, rect[0], maxPrice,
						minPrice, stepData, netSuccess);
				// 绘制MA文字
				if (!m_needPaintCursor) {
					initMAText(cv, paint, rect[0]);
				}
				drawAverageLines(cv);

				// Each indicator case runs init() again before drawing, recomputing every array
				// and Path for the current techChange; the cases differ only in which draw method
				// and KlineUtils text they use.
				switch (techChange) {
				case KTECH_VOL:
					init();
					drawVolume(cv, rect[1], startIndex, maxVol);
					drawVolTechLines(cv, paint);
					KlineUtils.setKlineTechType(0);
					KlineUtils.drawVOLText_LS(cv, paint, rect[1], nCjss_s,
							startIndex, screenCount);
					KlineUtils.drawTechTypeText(cv, rect[0], 0);
					break;
				case KTECH_KDJ:
					init();
					drawTechKDJLines(cv, paint);
					KlineUtils.setKlineTechType(1);
					KlineUtils.drawText_One_LS(cv, paint, rect[1], m_maxTech,
							startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 1);
					break;
				case KTECH_MACD:// MACD
					init();
					drawMACD(cv, paint);
					KlineUtils.setKlineTechType(2);
					KlineUtils.drawMACDText_LS(cv, paint, rect[1], m_maxTech,
							m_minTech, startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 2);
					break;
				case KTECH_DMA:// DMA图形
					init();
					drawtechDMAlines(cv, paint);
					KlineUtils.setKlineTechType(3);
					KlineUtils.drawText_Two_LS(cv, paint, rect[1], m_maxTech,
							m_minTech, startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 3);
					break;
				case KTECH_WR:// WR
					init();
					drawtechWRlines(cv, paint);

					KlineUtils.drawText_Two_LS(cv, paint, rect[1], m_maxTech,
							m_minTech, startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 4);
					break;
				case KTECH_VR:// VR
					init();
					drawVRLines(cv, paint);
					KlineUtils.setKlineTechType(5);
					KlineUtils.drawText_Two_LS(cv, paint, rect[1], m_maxTech,
							m_minTech, startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 5);
					break;
				case KTECH_OBV:// OBV
					init();
					drawtechOBVlines(cv, paint);
					KlineUtils.setKlineTechType(6);
					KlineUtils.drawText_Two_LS(cv, paint, rect[1], m_maxTech,
							m_minTech, startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 6);
					break;
				case KTECH_CR:// CR
					init();
					drawtechCRlines(cv, paint);
					KlineUtils.drawText_One_LS(cv, paint, rect[1], m_maxTech,
							startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 7);
					break;
				case KTECH_BOLL:// BOLL
					init();
					drawtechBOLLlines(cv, paint);
					KlineUtils.drawText_One_LS(cv, paint, rect[1], m_maxTech,
							startIndex);
					KlineUtils.drawTechTypeText(cv, rect[0], 8);
					break;

				default:
					break;

				}
				// 十字线
				if (m_needPaintCursor) {
					// The crosshair, its price and time text, the float box and the MA values at
					// the cursor bar are drawn only while the cursor flag is set.
					int pointX = KlineUtils.getPointX(startIndex,
							m_nCursorIndex, rect[0], screenCount,
							kLineWidth);
					KlineUtils
							.drawCrossLineLandscape(pointX, m_nCursorIndex,
									nClose_s, dataLength, maxPrice, minPrice,
									rect[0], rect[1], cv, paint,
									m_needPaintCursor);

					// 悬浮窗
					drawFloatRect(cv, rect[0]);
					KlineUtils.drawFloatRect(cv, paint, floatrRect,
							m_needPaintCursor);
					KlineUtils.drawFlaotText(cv, floatrRect, m_nCursorIndex,
							nTime_s, nOpen_s, nZgcj_s, nZdcj_s, nClose_s,
							nCjss_s, nCjje_s, nZdf_s, nHsl_s,
							m_needPaintCursor, kfZrsp, nYClose_s,
							getKlineType());
					// The MA values are drawn only when the cursor index is not beyond dataLength.
					if (m_nCursorIndex <= dataLength) {
						KlineUtils.drawAMTextsLandscape(
								cv,
								paint,
								rect[0],
								m_nCursorIndex,
								maLines_one,
								maLines_two,
								maLines_three,
								maLines_four,
								maLines_five,
								maDays,
								m_needPaintCursor);
					}

				}

				// The date strip covers the bars from startIndex that fit in the panel, kNums of
				// them.
				KlineUtils.drawStartEndDate(cv, rect[2], rect[2], nTime_s,
						startIndex, kNums, getKlineType());
			}
		}
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Records the focus state before passing the change to View.
		hasFocus = focused;
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	/**
	 * 监听按键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key release calls zoom, with zoomOut true only for DPAD_DOWN, so releasing any
		// other key, DPAD_UP included, steps m_chartType down; only the two DPAD keys are consumed
		// here.
		boolean zoomOut = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN);
		boolean zoomIn = (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP);

		// 缩放
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			zoom(zoomOut);
			invalidate();
			break;
		default:
			break;
		}

		if (zoomOut || zoomIn) {
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * 缩放
	 * <p>
	 * 每次缩放后重新计算数据
	 * 
	 * @param zoomOut
	 *            true m_chartType加一，false m_chartType减一
	 */
	private void zoom(boolean zoomOut) {

		// Shifts m_chartType by one, clamps it to 0..5, hides the crosshair and recomputes through
		// init, which needs rect[] from a previous drawRects.
		if (zoomOut) {
			m_needPaintCursor = false;
			m_chartType++;
		} else {
			m_needPaintCursor = false;
			m_chartType--;
		}

		if (m_chartType < 0)
			m_chartType = 0;
		if (m_chartType >= nLineWidth_s.length)
			m_chartType = nLineWidth_s.length - 1;

		init();
	}

	private void initGestureDetector() {

		// A vertical fling faster than 500 and longer than 100 px zooms: a fling up, where the
		// start is below the end, steps m_chartType down and a fling down steps it up.
		mGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						boolean result = true;
						try {
							boolean isFlyingY = Math.abs(velocityY) > 500;
							float offsetY = e1.getY() - e2.getY();

							if (isFlyingY && Math.abs(offsetY) > 100) {

								if (offsetY > 0) {
									zoom(false);
								} else if (offsetY < 0) {
									zoom(true);
								}
							}
						} catch (Exception e) {
							result = false;
						}
						return result;
					}
				});
	}

	/*************** 指标弹出框************************************/
	private TechniqueDataPopupWindow popupWindow;

	private void initPopupWindow() {
		// The popup starts on the current indicator; when it is dismissed its chosen number
		// becomes techChange and the view redraws.
		popupWindow = new TechniqueDataPopupWindow(context, techChange);
		popupWindow.show();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				techChange = popupWindow.getNum();

				invalidate();
			}
		});
	}

	private OnKlineTypeChangeListener onKlineTypeChangeListener;

	public void setOnKlineTypeChangeListener(
			OnKlineTypeChangeListener onKlineTypeChangeListener) {
		this.onKlineTypeChangeListener = onKlineTypeChangeListener;
	}

	/**
	 * Records the new cycle and request size, marks changeCycle, and tells the listener the new
	 * type; the response itself is not cleared here.
	 */
	private void setChangeZQ(short klineType, short klineNumber,
			int klineCycleFlag) {
		changeCycle = true;
		this.klineType = klineType;
		this.klineNumber = klineNumber;
		this.klineCycleFlag = klineCycleFlag;
		//改变周期
		if (onKlineTypeChangeListener != null) {
			onKlineTypeChangeListener.onKlineTypeChangeListener(klineType);
		}
	}

	/**
	 * 跳转到分时图接口
	 * 
	 * */
	public interface OnJumpToFSListener {
		public void onjumptoFSListener();
	}

	public void setOnJumpToFSListener(
			OnJumpToFSListener onJumpToFSListener) {
		this.onJumpToFSListener = onJumpToFSListener;
	}

	private OnJumpToFSListener onJumpToFSListener;

	private void setJumpToFS() {
		if (onJumpToFSListener != null) {
			onJumpToFSListener.onjumptoFSListener();
		}
	}

	public TechniqueDataPopupWindow getPopWindowState() {
		return popupWindow;
	}

	/**
	 * 清屏，原先的数据置为null
	 * */
	public void clearScreen() {
		// Drops the response and every derived array and Path, resets the window and counts, and
		// redraws, so onDraw shows the empty frame.
		maxPrice = null;
		minPrice = null;
		startIndex = 0;
		startOffsetIndex = 0;
		kLineDataLength = 0;
		nTime_s = null;
		YClose_s = null;
		nOpen_s = null;
		nZgcj_s = null;
		nZdcj_s = null;
		nClose_s = null;
		nZd_s = null;
		nZd = 8;
		nZdf = 8;
		nYClose_s = null;
		screenCount = 0;// 一屏K线的个数
		beyondLength = 0;// 在开始K线index后面，屏外的K线的个数
		wCount = 0;
		nZdf_s = null;
		nCjje_s = null;
		nHsl_s = null;
		kfZrsp = null;
		kxProtocol = null;
		qhpt = null;
		// 技术指标
		techVRPaths = null;
		techVolPaths = null;
		techKDJPaths = null;
		techOBVPaths = null;
		techCRPaths = null;
		techDMAPaths = null;
		techWRPaths = null;
		techBOLLPaths = null;
		maPaths = null;
		techPaths = null;
		invalidate();
	}

	/**
	 * K线更改类型接口
	 * 
	 */
	public interface OnKlineTypeChangeListener {
		public void onKlineTypeChangeListener(short klineType);
	}

	public void onDestroy() {

		// Releases the same data references as clearScreen but leaves the window counts alone and
		// does not redraw.
		maxPrice = null;
		minPrice = null;
		nTime_s = null;
		YClose_s = null;
		nOpen_s = null;
		nZgcj_s = null;
		nZdcj_s = null;
		nClose_s = null;
		nZd_s = null;
		nYClose_s = null;
		nZdf_s = null;
		nCjje_s = null;
		nHsl_s = null;
		kfZrsp = null;
		kxProtocol = null;
		qhpt = null;
		// 技术指标
		techVRPaths = null;
		techVolPaths = null;
		techKDJPaths = null;
		techOBVPaths = null;
		techCRPaths = null;
		techDMAPaths = null;
		techWRPaths = null;
		techBOLLPaths = null;
		maPaths = null;
		techPaths = null;
	}
}
