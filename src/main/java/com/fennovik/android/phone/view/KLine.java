/*
 * Draws a scrollable candlestick chart as a custom Android View, stacked top to bottom: a
 * seven-cell cycle bar, a moving-average title band, the candle body with its price axis, an
 * indicator panel and a date strip. The indicator panel can show VOL, KDJ, MACD, DMA, WR, VR, OBV,
 * CR or BOLL. Callers hand over a protocol object through getResData or setData; each onDraw then
 * copies the arrays out of it, recomputes the visible window, price range, moving averages and
 * chosen indicator, and paints the bands in a fixed order. drawRects must run first in every
 * frame, because the rects array it fills is read by every later drawing and indicator method and
 * by the touch handler. Fields carry shared state: startIndex and screenCount define the visible
 * window, kLineWidth plus lineGap sets the bar pitch, and startKFloat and endKFloat are scratch
 * values reused by many calculations.
 */
package com.fennovik.android.phone.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.hq.KlineStateMgr;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.commons.lang.ArrayUtils;

import java.text.DecimalFormat;

/** 
 * K线类
*/
public class KLine extends View {
	/**
	 * Band heights and widths come from the theme. timeCycleBottom and avLineTitleBottom below
	 * stack the first two heights, while drawRects takes the candle and indicator body heights
	 * from the actual view height instead of from the fixed body constants.
	 */
	private static final int KLINE_HEIGHT_TIMECYCLE = KLineTheme.theme_kline_height_timeCycle; // K线周期条的高度
	private static final int KLINE_HEIGHT_AVLINETITLE = KLineTheme.theme_kline_height_avLineTitle; 	//均线标题的高度
	private static final int KLINE_HEIGHT_KLINEBODY = KLineTheme.theme_kline_height_kLineBody;
	private static final int KLINE_HEIGHT_TECHTITLE = KLineTheme.theme_kline_height_techTitle; 		//技术指标条的高度
	private static final int KLINE_HEIGHT_TECHBODY = KLineTheme.theme_kline_height_techBody;
	private static final int KLINE_WIDE_PRICEBOX = KLineTheme.theme_kline_wide_priceBox;
	private static final int KLINE_WIDE_AVLINEDATATEXT = KLineTheme.kline_wide_avLineDataText;
	private static final int KLINE_WIDE_TECHDATA = KLineTheme.theme_kline_wide_techData;
	private static final int WIDE_TIMECYCLETEXT = KLineTheme.kline_wide_timeCycleText;
	private static final int kline_wide_priceDataText = KLineTheme.kline_wide_priceDataText;

	private static final int KLINE_HEIGHT_TECHITEM_H = KLineTheme.theme_kline_height_techItem_h;

	private static final int KLINE_WIDE_TECHITEM_W = KLineTheme.theme_kline_wide_techItem_w;
	private static final int KLINE_WIDE_TECHDATATEXT = KLineTheme.kline_wide_techDataText;
	private static final int KLINE_HEIGHT_FLOATRECT = KLineTheme.theme_kline_height_floatRect;
	private static final int THEME_KLINE_WIDE_FLOATRECT = KLineTheme.theme_kline_wide_floatRect;

	private final static int CLR_KLINE_BACKGROUND = KLineTheme.clr_kline_background;
	private final static int CLR_KLINE_CYCLETEXTOFF = KLineTheme.clr_kline_cycleTextOff;
	private final static int CLR_KLINE_CYCLETEXTON = KLineTheme.clr_kline_cycleTextOn;
	private final static int CLR_KLINE_FRAMLINECOLOR = KLineTheme.clr_kline_lineColor;

	private static final int WIDE_REALLINE = KLineTheme.theme_kline_wide_realline;

	
	private static final int WIDE_DOTTEDLINE = KLineTheme.theme_kline_wide_dottedline;
	
	private static final int WIDE_TECHDATATEXT = KLineTheme.theme_kline_wide_techDataText;

	/**
	 * Public colour slots copied from the theme when the class loads. Candles use A5, A0 and A1
	 * for falling, flat and rising bars. The moving-average slots use A0, A3, A9, A2 and A5 in
	 * that order, both for the lines and for their labels.
	 */
	public static int A0=KLineTheme.A0;
	public static int A1=KLineTheme.A1;
	public static int A2=KLineTheme.A2;
	public static int A3=KLineTheme.A3;
	public static int A4=KLineTheme.A4;
	public static int A5=KLineTheme.A5;
	public static int A6=KLineTheme.A6;
	public static int A7=KLineTheme.A7;
	public static int A8=KLineTheme.A8;
	public static int A9=KLineTheme.A9;


	private static final int WIDE_CROSSLINE = KLineTheme.theme_kline_wide_crossline;

	/**
	 * Indexed by m_chartType in drawKLine. Entries 0 and 1 draw filled or hollow candles, 2 draws
	 * a tick at the close plus a high-low stroke, and anything else joins the closes into a line.
	 * With the default m_chartType of 1 the entry is 0, so candles are drawn.
	 */
	private static final int[] lineType = { 0,0,0,1,2,3 };
	/**
	 * K线周期名称
	 */
	private static final String[] KLINECYCLE = { "日线", "周线", "月线","5分","15分","30分","60分" };
	/**
	 * 0：VOL
	 */
	public static final int KTECH_VOL = 0;
	/**
	 * 1:KDJ
	 */
	public static final int KTECH_KDJ = 1;
	/**
	 * 2:MACD
	 */
	public static final int KTECH_MACD = 2;
	/**
	 * 3:DMA
	 */
	public static final int KTECH_DMA = 3;
	/**
	 * 4:WR
	 */
	public static final int KTECH_WR = 4;
	/**
	 * 5:VR
	 */
	public static final int KTECH_VR = 5;
	/**
	 * 6:OBV
	 */
	public static final int KTECH_OBV = 6;
	/**
	 * 7：CR
	 */
	public static final int KTECH_CR = 7;
	/**
	 * 8:BOLL
	 */
	public static final int KTECH_BOLL = 8;
	/**
	 * Left and right pan-arrow rectangles, returned by KlineUtils.drawLandRRects on each frame
	 * that has data. The array is static, so every instance sees the last pair drawn. onTouchEvent
	 * returns early while either entry is null, which holds until the first frame with data.
	 */
	private static Rect LAndRrect[] = new Rect[2];
	static int nm = 0;

	private boolean canAutoRefresh = true;// 是否可以自动刷新
	private Context context;
	private Paint paint;
	private KlineStateMgr klineMgr = KlineStateMgr.getInstance();
	/**
	 * The band bottoms are cumulative sums of the theme heights, so changing one height shifts
	 * every later band.
	 */
	private int timeCycleBottom = KLINE_HEIGHT_TIMECYCLE; // 周期按钮Bottom
	
	private int avLineTitleBottom = timeCycleBottom + KLINE_HEIGHT_AVLINETITLE;// 均线标题的底部
	private int kLineBodyBottom = avLineTitleBottom + KLINE_HEIGHT_KLINEBODY; // K线体的底部
	private int techTitleBottom = kLineBodyBottom + KLINE_HEIGHT_TECHTITLE;	// 指标标题的底部
	private int techBodyBottom = techTitleBottom + KLINE_HEIGHT_TECHBODY;	// 指标体的底部
	
	int m_chartType = 1;
	private Canvas cv;

	/**
	 * Seven layout rectangles rebuilt by drawRects on every frame: 0 is the moving-average title
	 * band, 1 the price axis, 2 the candle body, 3 the indicator title band, 4 the indicator value
	 * axis, 5 the indicator body and 6 the strip handed to the start and end date drawing.
	 */
	Rect[] rects = new Rect[7];
	
	/**
	 * Stock data source. setData fills qhpt instead, and isFutures decides which of the two every
	 * reader uses.
	 */
	HQKXZHProtocol kxProtocol;
	HQQHKXZHProtocol qhpt;
	/**
	 * Set to true the first time onDraw finds data, and never set back to false in this class.
	 * While it is false, the cycle bar shows no highlighted cell and drawPriceData draws nothing.
	 */
	private boolean netSuccess = false;
	
	private KFloat startKFloat = new KFloat();
	private KFloat endKFloat = new KFloat();
	private KFloat floatNull = new KFloat();

	/**
	 * Request type codes, in the order the touch handler uses them: entries 0 to 3 belong to the
	 * 5, 15, 30 and 60 minute cells, and entries 4 to 6 to the day, week and month cells.
	 * klineType starts at entry 4, the code the day cell sends. klineNumber 146 is the count every
	 * cell passes to setChangeZQ.
	 */
	private short[] klTypes = { 257, 259, 262, 268, 513, 769, 1025 };
	private short klineType = klTypes[4];
	private short klineNumber = 146;
	private boolean isQH = false; // true为期货
	Rect fiveminutesRect;
	Rect quarterRect;
	Rect halfanhourRect;
	Rect hourRect;
	Rect dayRect;
	Rect weekRect;
	Rect monthRect;
	RectF rectF;
	Rect rectBtnSrc_y;
	Rect rectBtnSrc_n;
	/**
	 * Overwritten from KlineUtils.getCycleType() at the start of every onDraw. A value set by
	 * setChangeZQ therefore lasts only because the touch handler also writes it into KlineUtils
	 * right afterwards.
	 */
	private int klineCycleFlag = 0; // K线周期 0:日线,1:周线,2:月线,3：5分，4：15分,5:30分,6:60分
	/**
	 * Decodes the left and right pan-arrow images afresh on each call. onDraw calls it once per
	 * data frame and hands the pair to KlineUtils.drawMoveButton.
	 */
	private Bitmap[] getBitmaps() {

		Bitmap[] bitmaps = new Bitmap[2];
		bitmaps[0] = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), 
				R.drawable.kline_to_left);// 左平移
		bitmaps[1] = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
				R.drawable.kline_to_right);// 右平移

		return bitmaps;
	}
	/**
	 * Splits the canvas width into seven cells and draws every cell with the unselected image and
	 * text. Once data has arrived, it draws the selected cell again with the highlighted image and
	 * text colour. The cell rectangles are kept in fields because onTouchEvent hit-tests them, so
	 * this method must have run at least once before touches are handled.
	 */
	private void drawKCycleRects(Canvas cv, Paint p, 
			int klineCycleFlag, Boolean netSuccess) {

		int RectH = timeCycleBottom;
		int cycleWidth = cv.getWidth();
		int rect = 1;	//1/7
		// Integer cell width; the last cell runs to the full width to absorb the remainder. With a
		// 1080 px canvas each cell is 154 px, and the 60 minute cell spans 924 to 1080, which is
		// 156 px.
		int RectW = cycleWidth * rect /7;
		
		//周期染色
		Bitmap y = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kline_cycle_y);
		int y_width = y.getWidth();
		int y_height = y.getHeight();
		Bitmap n = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kline_cycle_n);
		int n_width = n.getWidth();
		int n_height = n.getHeight();
		Bitmap bitmap_y = Bitmap.createBitmap(y, 0, 0, y_width,y_height);
		rectBtnSrc_y = new Rect(0, 0, y_width, y_height);
		rectBtnSrc_n = new Rect(0, 0, n_width, n_height);
		Bitmap bitmap_n = Bitmap.createBitmap(n, 0, 0, n_width,n_height);
		
		dayRect = new Rect(0,0,RectW,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, dayRect, p);
		cv.restore();	
		
		weekRect = new Rect(RectW,0,RectW * 2,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, weekRect, p);
		cv.restore();
		
		monthRect = new Rect(RectW*2,0,RectW * 3,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, monthRect, p);
		cv.restore();
		
		fiveminutesRect = new Rect(RectW*3,0,RectW * 4,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n,rectBtnSrc_n, fiveminutesRect, p);
		cv.restore();
		
		quarterRect = new Rect(RectW*4,0,RectW * 5,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, quarterRect, p);
		cv.restore();
		
		
		halfanhourRect = new Rect(RectW*5,0,RectW * 6,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, halfanhourRect, p);
		cv.restore();
		
		hourRect = new Rect(RectW*6,0,cycleWidth,RectH);
		cv.save();
		cv.drawBitmap(bitmap_n, rectBtnSrc_n, hourRect, p);
		cv.restore();
		
		
		p.setTextAlign(Align.CENTER);
		p.setTextSize(WIDE_TIMECYCLETEXT);
		p.setColor(CLR_KLINE_CYCLETEXTOFF);

		cv.save();
		float day_x = dayRect.centerX();
		float day_y = dayRect.centerY();
		// The baseline sits 8 px below the cell centre. The same coordinates are reused when the
		// selected label is redrawn, so the two texts overlap exactly.
		cv.drawText(KLINECYCLE[0], day_x, 8 + day_y, p);
		
		float week_x = weekRect.centerX();
		float week_y = weekRect.centerY();
		cv.drawText(KLINECYCLE[1], week_x, 8 + week_y, p);
		
		float month_x = monthRect.centerX();
		float month_y = monthRect.centerY();
		cv.drawText(KLINECYCLE[2], month_x, 8 + month_y, p);
		
		float fivemin_x = fiveminutesRect.centerX();
		float fivemin_y = fiveminutesRect.centerY();
		cv.drawText(KLINECYCLE[3], fivemin_x, 8 + fivemin_y, p);
		
		float quarter_x = quarterRect.centerX();
		float quarter_y = quarterRect.centerY();
		cv.drawText(KLINECYCLE[4], quarter_x, 8 + quarter_y, p);
		
		float halfanhour_x = halfanhourRect.centerX();
		float halfanhour_y = halfanhourRect.centerY();
		cv.drawText(KLINECYCLE[5], halfanhour_x, 8 + halfanhour_y, p);
		
		float hour_x = hourRect.centerX();
		float hour_y = hourRect.centerY();
		cv.drawText(KLINECYCLE[6], hour_x, 8 + hour_y, p);
		
		cv.restore();

		// Only the cell matching klineCycleFlag is overdrawn; a flag outside 0 to 6 leaves every
		// cell unselected.
		if (netSuccess) {
			
			switch (klineCycleFlag) {
				case 0://日
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, dayRect, p);
					cv.restore();
					// The paint keeps CLR_KLINE_CYCLETEXTON after this method returns; later
					// methods set their own colour before drawing.
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[0], day_x, 8 + day_y, p);
					cv.restore();
					break;
				case 1://周
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, weekRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[1], week_x, 8 + week_y, p);
					cv.restore();
					break;
				case 2://月
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, monthRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[2], month_x, 8 + month_y, p);
					cv.restore();
					break;
				case 3://5分
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, fiveminutesRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[3], fivemin_x, 8 + fivemin_y, p);
					cv.restore();
					break;
				case 4://15分
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, quarterRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[4], quarter_x, 8 + quarter_y, p);
					cv.restore();
					break;
				case 5://30分
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, halfanhourRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[5], halfanhour_x, 8 + halfanhour_y, p);
					cv.restore();
					break;
				case 6://60分
					cv.save();
					cv.drawBitmap(bitmap_y, rectBtnSrc_y, hourRect, p);
					cv.restore();
					p.setColor(CLR_KLINE_CYCLETEXTON);
					cv.save();
					cv.drawText(KLINECYCLE[6], hour_x, 8 + hour_y, p);
					cv.restore();
					break;
				default:
					break;
			}
		} 
	}

	/**
	 * Builds the seven layout rectangles from the view height, then draws the frame lines and the
	 * dotted grid. The combined candle and indicator body height is the view height minus the
	 * cycle bar, the MA title band and the indicator title height taken twice: once for the
	 * indicator title band and once for the strip at the bottom. The candle body gets five
	 * sevenths of it and the indicator body what remains.
	 */
	private void drawRects(Canvas canvas, Paint paint) {
		int cWide = canvas.getWidth();
		int KlineAndTechTheme_h = avLineTitleBottom - timeCycleBottom;
		int KlineAndTechbodytheme_h = getHeight() - KLINE_HEIGHT_AVLINETITLE -KLINE_HEIGHT_TECHTITLE
										- KLINE_HEIGHT_TIMECYCLE - KLINE_HEIGHT_TECHTITLE;	//K线体和指标体高度之和
		// Worked example with a 700 px view, a 40 px cycle bar, a 30 px MA title and a 30 px
		// indicator title: 700 - 30 - 30 - 40 - 30 = 570. The candle body is then 570 * 5 / 7 =
		// 407 px and spans 70 to 477, the indicator title band spans 477 to 507, and the indicator
		// body spans 507 to 670.
		int klinebodytheme_h = KlineAndTechbodytheme_h * 5 / 7;
		int techtitle_h = KlineAndTechbodytheme_h * 2 / 7;

		rects[0] = new Rect(0, timeCycleBottom, cWide, avLineTitleBottom);
		rects[1] = new Rect(0, avLineTitleBottom, KLINE_WIDE_PRICEBOX, avLineTitleBottom + klinebodytheme_h);
		rects[2] = new Rect(rects[1].right, avLineTitleBottom, cWide, avLineTitleBottom + klinebodytheme_h);
		rects[3] = new Rect(0, avLineTitleBottom+klinebodytheme_h,cWide, avLineTitleBottom+klinebodytheme_h+KLINE_HEIGHT_TECHTITLE);
		rects[4] = new Rect(0, avLineTitleBottom + klinebodytheme_h + KLINE_HEIGHT_TECHTITLE, KLINE_WIDE_TECHDATA, getHeight() - KLINE_HEIGHT_TECHTITLE);
		rects[5] = new Rect(rects[4].right, avLineTitleBottom + klinebodytheme_h + KLINE_HEIGHT_TECHTITLE, cWide, getHeight() - KLINE_HEIGHT_TECHTITLE);
		// In the example above, this strip spans 537 to 700. drawStartEndDate receives it together
		// with rects[3].
		rects[6] = new Rect(rects[4].right, avLineTitleBottom + klinebodytheme_h + KLINE_HEIGHT_TECHTITLE+KLINE_HEIGHT_TECHTITLE, cWide, getHeight());
		
		paint.setColor(CLR_KLINE_FRAMLINECOLOR);
		paint.setStrokeWidth(WIDE_REALLINE);
		paint.setStyle(Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.save();
		//周期与均线框
		canvas.drawLine(0, rects[0].bottom, cWide, rects[0].bottom, paint);
		//价格框
		canvas.drawLine(KLINE_WIDE_PRICEBOX, rects[0].bottom, KLINE_WIDE_PRICEBOX,rects[1].bottom, paint);// 价格框 高

		canvas.drawLine(0, rects[2].bottom,cWide, rects[2].bottom, paint);//均线框bottom
		
		canvas.drawLine(0, rects[3].bottom, cWide, rects[3].bottom, paint);	//技术体顶部底线
		//数据框右边
		canvas.drawLine(KLINE_WIDE_TECHDATA, rects[3].bottom, KLINE_WIDE_TECHDATA, rects[4].bottom, paint);
		
		//量体bottom
		canvas.drawLine(0, rects[5].bottom, cWide, rects[5].bottom, paint);// VOL框bottom
		canvas.restore();
		paint.setColor(CLR_KLINE_FRAMLINECOLOR);
		paint.setStrokeWidth(WIDE_DOTTEDLINE);
		paint.setPathEffect(null);
		paint.setStyle(Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.save();
		// 画均线体虚线
		int mWidth = KLINE_WIDE_PRICEBOX;
		int mDiv = klinebodytheme_h / 15;
		int mHeight = (klinebodytheme_h - mDiv) * 1 / 4;

		float[] pts0 = DrawUtils.getDottedLine(mWidth, avLineTitleBottom
				+ mHeight, rects[2], true);
		float[] pts1 = DrawUtils.getDottedLine(mWidth, avLineTitleBottom
				+ mHeight * 2 , rects[2], true);
		float[] pts2 = DrawUtils.getDottedLine(mWidth, avLineTitleBottom
				+ mHeight * 3 , rects[2], true);
		float[] pts3 = DrawUtils.getDottedLine(mWidth, avLineTitleBottom
				+ mHeight * 4 + 2, rects[2], true);
		
		//技术体中部虚线
		int techHeight = (getHeight() - rects[5].top) / 2;
		float[] techPts = DrawUtils.getDottedLine(mWidth,rects[5].top + techHeight, rects[5], true);
		
		canvas.drawLines(pts0, paint);
		canvas.drawLines(pts1, paint);
		canvas.drawLines(pts2, paint);
		canvas.drawLines(pts3, paint);
		canvas.drawLines(techPts, paint);
		canvas.restore();
	}
	
	/**
	 * Draws the indicator selector button in the indicator title band and keeps its bounds in
	 * rectF, which onTouchEvent uses as the tap target for showTechSelectDialog. The button is
	 * fixed at x = 55, is KLINE_WIDE_TECHITEM_W wide, and is centred vertically by leaving
	 * subHight above and below it.
	 */
	private void drawTechButton(Canvas canvas, Paint p){
		
		// Example: a 30 px title band and a 20 px button leave 5 px above and 5 px below.
		int subHight = (KLINE_HEIGHT_TECHTITLE-KLINE_HEIGHT_TECHITEM_H) / 2;
		
		//按钮背景
		rectF = new RectF(55, rects[2].bottom+subHight, 55+KLINE_WIDE_TECHITEM_W,rects[3].bottom-subHight);
		p.setColor(0xFF990033);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setTextAlign(Align.CENTER);
		p.setStyle(Style.FILL);
		canvas.save();
		canvas.drawRoundRect(rectF,3,3,p);
		canvas.restore();

		//指标区域文字
		p.setColor(A0);
		p.setTextSize(WIDE_TECHDATATEXT);
		p.setTextSize(KLINE_WIDE_TECHDATATEXT);
		// 描上清晰
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setTextAlign(Align.CENTER);
		//绘制指标
		float startx = rectF.centerX();
		Paint.FontMetrics fm = p.getFontMetrics();
		// newh is the full glyph height from the font metrics. The baseline is lifted from the
		// button bottom by half of what the title band leaves over that height, plus 3 px.
		float newh = (float) Math.ceil(fm.descent - fm.ascent);
		float starty = rectF.bottom - (KLINE_HEIGHT_TECHTITLE - newh) / 2 - 3;
		
		// 绘制指标内容
		String drawMA = "";
		canvas.save();
		drawMA = "指标";
		canvas.drawText(drawMA, startx, starty, p);
		canvas.restore();
	}

	/**
	 * Writes up to three "MA<days>:<value>" labels into the MA title band, one per enabled entry
	 * of maDays, in slot order. Each label shows the value at index wCount - 1 of its series, or
	 * "--" when the series is absent. Slots with zero days are skipped and the loop stops after
	 * the third enabled slot, so with {5,10,30,0,0} all three defaults appear.
	 */
	private void initMAText(Canvas canvas, Paint paint, Rect rect) {
		KFloat tempKFloat = new KFloat();
		// Each label gets a third of the band width and starts at its position among the enabled
		// slots times that width; on a 1080 px band the labels start at x 0, 360 and 720. The
		// baseline sits a fifth of the band height plus 2 px above the band bottom.
		int mWidthDiv = rect.width() * 1 / 3;
		int mHDiv = mWidthDiv * 1 / 5;
		int dHeight = rect.height() * 1 / 5;
		int mWidth = 0;
		int nDate = -1;
		int dV = 0;
		int value = rect.bottom;
		int[] tempMALines = null;
		for (int i = 0; i < maDays.length; i++) {
			// Colour and series follow the slot index, not the label position, so disabling slot 0
			// still draws slot 1 in A3 at the first label position.
			if(maDays[i]>0){
				nDate += 1;
				if(i==0){
					paint.setColor(A0);
					tempMALines = maLines_one;
				}else if (i == 1){
					paint.setColor(A3);
					tempMALines = maLines_two;
				}else if (i == 2){
					paint.setColor(A9);
					tempMALines = maLines_three;
				}else if (i == 3){
					paint.setColor(A2);
					tempMALines = maLines_four;
				}else if (i == 4){
					paint.setColor(A5);
					tempMALines = maLines_five;
				}
			
					
				// 画笔属性
				paint.setStyle(Style.FILL);
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setTextAlign(Align.LEFT);
				mWidth = mWidthDiv;
				dV = nDate;
				if (tempMALines!=null) {
					canvas.save();
					// 绘制数字
					StringBuilder buff = new StringBuilder();
					buff.append(String.format("MA%s:%s", maDays[i],
							String.valueOf(tempKFloat.init(tempMALines[wCount - 1]))));

					canvas.drawText(buff.toString(), dV * mWidth, value-dHeight-2, paint);
					canvas.restore();
				} else {
					canvas.save();
					// 绘制数字
					StringBuilder buff = new StringBuilder();
					buff.append(String.format("MA%s:--", maDays[i]));
					canvas.drawText(buff.toString(), dV * mWidth, value-dHeight-2, paint);
					canvas.restore();
				}
			}
				

			if (nDate >= 2) {
				break;
			}
		}
	}

	/** 画K线柱体，返回一屏可显示的K线数 */
	private int drawKLine(Canvas canvas, Rect rect, int startIndex, KFloat kMaxPrice, KFloat kMinPrice) {
		if (kMaxPrice == null || kMinPrice == null) {
			return 0;
		}
		Paint paint = new Paint();
		int[] colorBoxes = { A5, A0, A1 };
		int oldX = rect.left;
		int oldY = rect.top;
		int width = rect.width();
		int height = rects[2].bottom - rects[2].top;
		int halfKLineWidth = kLineWidth / 2;
		int mDiv = (rects[2].bottom - rects[2].top) / 15;
		int mWidth = kLineWidth + lineGap;
		// Slot count from the bar pitch: a 1000 px body with 6 px bars and 2 px gaps holds (1000 -
		// 2) / 8 = 124 bars. initKLineData derives screenCount with the same formula, so the two
		// agree while they see the same width.
		int maxCount = (width - 2) / mWidth;
		int mBottom = rects[2].bottom - mDiv;
		// Stored so buildLines can put the moving averages on the same vertical scale as the
		// candles.
		beginMLine = mBottom;
		int price = kMaxPrice.nValue - kMinPrice.nValue;
		KFloat startKFloat = new KFloat();
		KFloat endKFloat = new KFloat();
		// A zero range would divide by zero in the price mapping below.
		if (price == 0 || nTime_s == null) {
			return 0;
		}
		for (int i = startIndex; i < nTime_s.length; i++) {
			// x spreads the slots over the whole body width. With width 1000 and 124 slots, the
			// bar 10 places after startIndex starts at left + 1 + 80.
			int newX = rect.left + 1 + (i - startIndex) * width / maxCount;
			// Example with the 407 px body above (mDiv 27, so mBottom 450 and a 380 px span) and a
			// range of 1000 to 1200: a value of 1100 gives y = 450 - 100 * 380 / 200 = 260. The
			// products are formed in int before dividing.
			int newY_g = mBottom - (startKFloat.init(nZgcj_s[i]).nValue - kMinPrice.nValue) * (height - mDiv) / price;
			int newY_d = mBottom - (startKFloat.init(nZdcj_s[i]).nValue - kMinPrice.nValue) * (height - mDiv) / price;
			int newY_o = mBottom - (startKFloat.init(nOpen_s[i]).nValue - kMinPrice.nValue) * (height - mDiv) / price;
			// newY_c is a field, so after the loop it holds the close position of the last bar.
			newY_c = mBottom - (startKFloat.init(nClose_s[i]).nValue - kMinPrice.nValue) * (height - mDiv) / price;
			// The result of comparing close with open, plus one, picks from colorBoxes: a falling
			// bar gets A5, an unchanged one A0 and a rising one A1. This indexing assumes compare
			// returns -1, 0 or 1.
			int color = colorBoxes[KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) + 1];
			paint.setColor(color);
			canvas.save();
			switch (lineType[m_chartType]) {
			case 0:
			case 1:
				// Falling bar: the body is filled between open and close. A wick above is drawn
				// only when the high exceeds the open, and a wick below only when the low is under
				// the close.
				if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
					// 阴线
					paint.setStyle(Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(newX, newY_o, kLineWidth + newX, newY_c, paint);
					canvas.restore();
					if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
						paint.setStyle(Style.FILL);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_g, newX + halfKLineWidth, newY_o, paint);
						canvas.restore();
					}
					if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nClose_s[i])) < 0) {
						paint.setStyle(Style.FILL);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_d, newX + halfKLineWidth, newY_c, paint);
						canvas.restore();
					}
				} else if (KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
					// 阳线
					paint.setStyle(Style.STROKE);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					canvas.save();
					canvas.drawRect(newX, newY_c, kLineWidth + newX, newY_o, paint);
					canvas.restore();
					if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nClose_s[i])) > 0) {
						paint.setStyle(Style.FILL);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_g, newX + halfKLineWidth, newY_c, paint);
						canvas.restore();
					}
					if (KFloat.compare(startKFloat.init(nZdcj_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
						paint.setStyle(Style.FILL);
						paint.setFlags(Paint.ANTI_ALIAS_FLAG);
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_o, newX + halfKLineWidth, newY_d, paint);
						canvas.restore();
					}
				} else {
					// 十字星，颜色按与昨收比较决定
					paint.setStyle(Style.FILL);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					if (KFloatUtils.compare(startKFloat.init(nClose_s[i]), endKFloat.init(YClose_s[i])) > 0) {
						paint.setColor(colorBoxes[2]);
					} else if (KFloatUtils.compare(startKFloat.init(nClose_s[i]), endKFloat.init(YClose_s[i])) < 0) {
						paint.setColor(colorBoxes[0]);
					} else {
						paint.setColor(colorBoxes[1]);
					}
					canvas.save();
					// A flat bar is a horizontal tick at the open, plus a high-low stroke when the
					// high exceeds the low.
					canvas.drawLine(newX, newY_o, kLineWidth + newX, newY_o, paint);
					if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
						canvas.save();
						canvas.drawLine(newX + halfKLineWidth, newY_g, newX + halfKLineWidth, newY_d, paint);
						canvas.restore();
					}
					canvas.restore();
				}
				oldX = newX;
				oldY = newY_c;
				break;
			case 2:
				canvas.save();
				// The tick runs from the bar centre to its right edge at the close; together with
				// the high-low stroke it forms a tick-style bar.
				canvas.drawLine(newX + halfKLineWidth, newY_c, kLineWidth + newX, newY_c, paint);
				canvas.restore();
				if (KFloat.compare(startKFloat.init(nZgcj_s[i]), endKFloat.init(nZdcj_s[i])) > 0) {
					paint.setStyle(Style.FILL);
					canvas.save();
					canvas.drawLine(newX + halfKLineWidth, newY_g, newX + halfKLineWidth, newY_d, paint);
					canvas.restore();
				}
				break;
			default:
				// 收盘价折线
				if (i > 0) {
					// oldX and oldY start at the body's top-left corner and are updated after
					// every bar, so each segment runs from the previous point to this bar's close.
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


	/** 代表均线天数数组  */
	private int[] maDays = { 10, 5, 20, 30, 60 };
	private KFloat maxPrice = null; // K线价格最大值
	private KFloat minPrice = null; // K线价格最小值
	private boolean hasFocus; // 是否获得焦点
	/**
	 * Every drawing and indicator method starts from this bar index, and initKLineData keeps it at
	 * 0 or above.
	 */
	private int startIndex = 0; //根据滑动的距离，发生前进或后退变化
	private int oldStartIndex = 0; //保存上一次绘图开始的Index
	/**
	 * Clamped to 0..beyondLength by initKLineData and copied into offsetAliasIndex on each touch;
	 * the code shown changes it nowhere else.
	 */
	private int startOffsetIndex = 0;//平移偏移量
	private int kLineDataLength = 0;//KLINE数据长度
	private int[] nTime_s = null;
	private int[] YClose_s = null;
	private int[] nOpen_s = null;
	private int[] nZgcj_s = null;
	private int[] nZdcj_s = null;
	private int[] nClose_s = null; //收盘价集合
	/**
	 * Recomputed from the candle body width and the bar pitch in initKLineData. The touch handler
	 * uses it to map x to a bar index.
	 */
	private int screenCount = 0;//屏幕可以绘制的K线总数
	/**
	 * Number of bars that do not fit on screen: wCount minus screenCount, floored at 0. A
	 * startIndex equal to it puts the newest bar at the right edge.
	 */
	private int beyondLength = 0;

	private MySurfaceView mMySurfaceView;
	boolean longPress = false;//是否是长时间按下
	private MinuteView.CursorListener cursorListener;
	private float mRadius;// 多点触摸状态下，两个手指间的距离
	/**
	 * Bar count reported by the protocol; initMAText reads index wCount - 1 as the latest value.
	 */
	private int wCount = 0;
	private int[] nZdf_s = null;// 涨跌幅
	private int[] nCjje_s = null;// 成交金额
	private int[] nHsl_s = null;// 换手率
	private boolean toLeft = false;
	private boolean toRight = false;
	/**
	 * While zero, the next frame with data jumps startIndex to beyondLength so the newest bars
	 * show; clearScreen sets it back to zero.
	 */
	private int number = 0; //计数器，只让程序第一次启动执行
	private boolean isMoving = false;
	private int dataLength;
	private int version; // 版本
	private KFloat kfZrsp;
	private int[] nYClose_s;
	private int[] maLines_one;
	private int[] maLines_two;
	private int[] maLines_three;
	/**
	 * Three formatted intermediate price labels, lowest first. calculateStepData produces them and
	 * drawPriceData reads them.
	 */
	private String[] stepData = null;
	
	private boolean isLeftBox = false;
	private boolean isClickRect;
	private boolean m_needPaintCursor = false;	//是否需要画十字光标
	//判断触点是否在左右滑动区域上
	private boolean btn_event_left = false;
	private boolean btn_event_right = false;

	/**
	 * Runs the repeating pan tasks. left and right hold the running pan task and run holds the
	 * pending cursor-hide task, so touch releases and presses can cancel them.
	 */
	private Handler handler = new Handler();
	private Runnable left,right,run;
	/**
	 * An absolute index into the data arrays, not an offset from startIndex.
	 */
	private int m_nCursorIndex;	//当前十字光标指向的数组下标
	/** 十字光标x,y坐标  */
	private float cursorX, cursorY;
	/** 第一次按手时x,y坐标  */
	private float firstX, firstY;
	/** 第一次按手时所在的十字光标*/
	private int firstCursorIndex;
	/** 每时每刻移动的位置索引  */
	private int offsetAliasIndex;
	private float rx;
	private float ry;
	long timeDown;
	long timeUp;
	
	
	
	/**
	 * drawVolume draws bars only while this is 1.
	 */
	private short m_TethType = 1;


	/** 各种指标名称   */
	public final  String  m_zbNames[] = { "VOL(5,10,30)", "KDJ(9,3,3)", "MACD(12,26,9)", "DMA(10,50,10)", "WR(10,6)","VR(26,6)","OBV(30)","CR(26,10,20,40,62)","BOLL(10)"};

	
	private int newY_c = 0;
	Path[] maPaths = null;
	Path[] avLinePaths;
	/**
	 * Candle-scale baseline written by drawKLine and read by buildLines for the moving-average
	 * paths.
	 */
	private int beginMLine;
	
    /**
     * Histogram segments from buildMACDLines, five ints per bar: colour, x1, y1, x2, y2.
     */
    private int[] MACDLines;

	/************	指标选择项	**********/
	final String  kTechItems[] = { "VOL", "KDJ", "MACD","DMA","VR","OBV"};
	final int  kTechIndex[] = { KTECH_VOL, KTECH_KDJ, KTECH_MACD, KTECH_DMA,KTECH_VR,KTECH_OBV};
	private boolean changTech=false; //是否切换指标
	/**
	 * Chooses the branch in onDraw and in CalculateTechData; it starts at KTECH_VOL.
	 */
	private int techChange=0;//切换之后的指标
	private int currentTechIndex = 0;//当前技术指标在kTechIndex中的位置

	/**
	 * Indicator series. CalculateTechData points them at the protocol's tech arrays, so the
	 * setTech overloads write computed values straight into those arrays.
	 */
	private int[] nKTech1_s;
	private int[] nKTech2_s;
	private int[] nKTech3_s;

	/**
	 * Extra series for CR's 40 and 62 bar averages. The five-argument setTech allocates them
	 * lazily, with the length nKTech1_s has at that moment.
	 */
	private int[] nKTech4_s;
	private int[] nKTech5_s;


	
	private Path[] techPaths ;	//macd
	private Path[] techVolPaths; 	//三种颜色
	private Path[] techKDJPaths;
	private Path[] techDMAPaths;
	private Path[] techWRPaths;
	private Path[] techVRPaths;
	private Path[] techOBVPaths;
	private Path[] techBOLLPaths;
	private Path[] techCRPaths;

	/**
	 * Scale for the volume averages in the VOL panel; CalculateVolValue resets and widens it.
	 */
	private KFloat maxVolTech = null;
	private KFloat minVolTech = null;
	private KFloat maxVol;
	private KFloat minVol;

	private int[] maLines_four;
	private int[] maLines_five;

	KFloat[] temp;
	int[] nCjss_s; // 成交手数
	private Rect floatrRect;
	
	public KLine(Context context) {
		super(context);
		this.context = context;
	}
	public KLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public short getKlineNumber() {
		return klineNumber;
	}
	private OnKlineTypeChangeListener onKlineTypeChangeListener;
	
	public void setOnKlineTypeChangeListener(OnKlineTypeChangeListener onKlineTypeChangeListener) {
		this.onKlineTypeChangeListener = onKlineTypeChangeListener;
	}
	
	/**
	 * Becomes true after the first cycle tap, through setChangeZQ; nothing in this class sets it
	 * back.
	 */
	public boolean isChangeCycle() {
		return changeCycle;
	}
	public short getKlineType() {
		return klineType;
	}

	boolean isStockIndex = false; // 是否是指数
	
	boolean isPersonalStock = false;
	boolean isFutures = false; // 是否是期货
	boolean isHKStocks = false; // 是否是港股
	boolean isHKIndex = false; // 是否是港股指数
	boolean isGovernmentLoan = false;// 是否是国债

	
	// 销毁数据
	public void onDestroy() {
		// The protocol fields are left in place, so a later onDraw refills these arrays from them.
		startKFloat = null;
		endKFloat = null;
		startKFloat = null;
		endKFloat = null;

		maxPrice = null; // K线价格集合最大值
		minPrice = null; // K线价格集合最小值
		nTime_s = null; // K线时间集合
		YClose_s = null;
		nOpen_s = null; // 开盘价集合
		nZgcj_s = null; // 最高价集合
		nZdcj_s = null; // 最低价集合
		nClose_s = null; // 收盘价集合
		nZdf_s = null;
		nCjje_s = null;
		nHsl_s = null;
		kfZrsp = null;
		nYClose_s = null;
		techPaths = null;
	
	}

	/**
	 * 设置K线数据
	 * @param kxp K线协议数据
	 * @param stockType 股票类型
	 * @param index 索引起始 
	 */
	
	public void getResData(HQKXZHProtocol kxp,int stockType, int index) {
		
		// Only stores the source and requests a redraw; onDraw refreshes the stock-type flags and
		// the arrays. startIndex becomes screenCount plus index, using screenCount from the last
		// layout, and initKLineData corrects it afterwards.
		this.kxProtocol = kxp;
		this.stockType = stockType;

		startIndex = screenCount+index;
		
		invalidate();
	}
	public void setData(final HQQHKXZHProtocol qhpt,
			int stockType, int index) {
		// Futures counterpart of getResData that also records the new start in oldStartIndex.
		// Which source is read still depends on stockType, through judgeStockType.
		this.qhpt = qhpt;
		this.stockType = stockType;
		System.out.println("设置K线数据前,startIndex="+startIndex);
		startIndex = screenCount+index;
		oldStartIndex = startIndex;
		System.out.println("设置K线数据后,startIndex="+startIndex);
		
		invalidate();
	}
	private int stockType;
	/**
	 * Maps stockType 0 to 6 onto exactly one type flag, with 5 and 6 both meaning government loan;
	 * any other value leaves the previous flags untouched. isFutures alone selects qhpt over
	 * kxProtocol, and initKLineData reads nothing while every flag is false.
	 */
	private void judgeStockType() {
		switch (stockType) {
			case 0:
				isPersonalStock = true;
				isStockIndex = false;
				isGovernmentLoan = false;
				isFutures = false;
				isHKStocks = false;
				isHKIndex = false;
				break;
			case 1:
				isStockIndex = true;
				isPersonalStock = false;
				isGovernmentLoan = false;
				isFutures = false;
				isHKStocks = false;
				isHKIndex = false;
				break;
			case 2:
				isHKStocks = true;
				isStockIndex = false;
				isGovernmentLoan = false;
				isFutures = false;
				isPersonalStock = false;
				isHKIndex = false;
				break;
			case 3:
				isStockIndex = false;
				isPersonalStock = false;
				isGovernmentLoan = false;
				isFutures = false;
				isHKStocks = false;
				isHKIndex = true;
				break;
			case 4:
				isFutures = true;
				isStockIndex = false;
				isPersonalStock = false;
				isGovernmentLoan = false;
				isHKStocks = false;
				isHKIndex = false;
				break;
			case 5:
				isGovernmentLoan = true;
				isFutures = false;
				isStockIndex = false;
				isPersonalStock = false;
				isHKStocks = false;				
				isHKIndex = false;
				break;	
			case 6:
				isGovernmentLoan = true;
				isFutures = false;
				isStockIndex = false;
				isPersonalStock = false;
				isHKStocks = false;				
				isHKIndex = false;
				break;	
			default:
				break;
		}	
	}
	/**
	 * 数据设置为空
	 */
	public void setNoData() {
		// Clears both sources, so the next onDraw paints only the empty frame, the cycle bar and
		// the indicator button.
		kxProtocol = null;
		qhpt = null;
		invalidate();
	}

	private boolean changeCycle=false;
	@Override
	protected void onDraw(Canvas canvas) {
		// Paints the empty frame first, so the layout rectangles and cycle cells exist even
		// without data, then returns if there is no source. With data, it redraws the cycle bar
		// with the selection, runs init(), and then draws the candles, prices, moving averages,
		// labels, pan arrows, the indicator panel for techChange, the crosshair block and the date
		// range.
		super.onDraw(canvas);
		cv = canvas;
		cv.drawColor(CLR_KLINE_BACKGROUND);
		paint = new Paint();
		drawRects(cv, paint);
		//K线周期
		klineCycleFlag=KlineUtils.getCycleType();
		drawKCycleRects(cv, paint, klineCycleFlag,netSuccess);

		//技术指标
		drawTechButton(cv, paint);
		
		if (kxProtocol == null && qhpt == null) return;
		netSuccess = true;
		judgeStockType();
		// Second pass now that netSuccess is true, so the selected cycle cell is highlighted.
		drawKCycleRects(cv, paint, klineCycleFlag,netSuccess);

		//数据初始化
		init();
		//K线区域
		int kNums = drawKLine(cv, rects[2], startIndex, maxPrice, minPrice);	
		//左边价格体
		drawPriceData(cv, paint, rects[1], netSuccess);

		// 画均线
		initMALineData(rects[2]);
		// The moving-average paths were rebuilt after drawKLine set beginMLine, so they share this
		// frame's candle scale; the copy built inside init() used the previous frame's baseline.
		drawAverageLines(cv);

		initMAText(cv, paint, rects[0]);

		
		// The arrow rectangles are kept so onTouchEvent can hit-test them and exclude them from
		// the crosshair area.
		LAndRrect=KlineUtils.drawLandRRects(cv,paint,rects[2]);  	//右体画左右箭头
		KlineUtils.drawMoveButton(cv,paint,LAndRrect[0],LAndRrect[1], getBitmaps());
		//成交量体部分
		initTechData();
		// Each branch draws the panel for techChange and labels rects[4] and rects[3]; the number
		// passed to drawTechTypeText_sp is the indicator code itself.
		switch (techChange) {
		case KTECH_OBV:     //OBV
			initTechData();
			drawtechOBVlines(cv, paint);//绘制OBV曲线
			KlineUtils.drawText_Two(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],6);
			break;
		case KTECH_VOL:   //VOL		
			// VOL first refreshes maxVol for the current startIndex, so CalculateVolValue and
			// drawVolume share the volume maximum.
			initVolData(startIndex);
			initTechData();
			drawVolume(cv, rects[5], startIndex, maxVol);
			drawVolTechLines(cv, paint);
			KlineUtils.drawVOLText(cv, rects[4], nCjss_s,startIndex,screenCount);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],0);
			break;
		case KTECH_MACD:  //MACD
			initTechData();
			drawMACD(cv, paint);
			KlineUtils.drawMACDText(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],2);
			break;
		case KTECH_KDJ:     //KDJ
			initTechData();
			drawTechKDJLines(cv, paint);
			KlineUtils.drawText_Two(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],1);
			break;
		case KTECH_DMA:		//DMA
			initTechData();
			drawtechDMAlines(cv, paint);	
			KlineUtils.drawText_Two(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],3);
			break;
		case KTECH_WR:		//WR
			initTechData();
			drawtechWRlines(cv, paint);		
			KlineUtils.drawText_Two(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],4);
			break;
		case KTECH_VR:		//VR
			initTechData();
			drawVRLines(cv, paint);		
			KlineUtils.drawText_Two(cv, paint, rects[4],  m_maxTech,  m_minTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],5);
			break;
		case KTECH_CR:		//CR
			initTechData();
			drawtechCRlines(cv, paint);
			KlineUtils.drawText_One(cv, paint, rects[4],  m_maxTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],7);
			break;
		case KTECH_BOLL:	//BOLL
			initTechData();
			drawtechBOLLlines(cv, paint);
			KlineUtils.drawText_One(cv, paint, rects[4],  m_maxTech, startIndex);
			KlineUtils.drawTechTypeText_sp(cv,rects[3],8);
			break;
		default:
			break;
		}

		// 需要绘画十字线
		if(m_needPaintCursor){
			// The crosshair, the floating value box text and the MA values at the cursor are drawn
			// only when the cursor index lies inside the arrays they read. floatrRect is rebuilt
			// here and also serves as the tap target that hides the cursor.
			int x =KlineUtils.getPointX(startIndex, m_nCursorIndex, rects[2], screenCount, kLineWidth);
			if(nClose_s!=null&&m_nCursorIndex<nClose_s.length){
				KlineUtils.drawCrossLine(x, m_nCursorIndex, nClose_s, dataLength, maxPrice, minPrice, rects[2], rects[5], cv, paint, m_needPaintCursor);
			}
			
			//描绘光标坐标框
			floatrRect = new Rect(0, avLineTitleBottom, THEME_KLINE_WIDE_FLOATRECT, avLineTitleBottom+KLINE_HEIGHT_FLOATRECT);
			KlineUtils.drawFloatRect(cv, paint, floatrRect, m_needPaintCursor);
			
			if(nTime_s!=null&&nTime_s.length>m_nCursorIndex){

				KlineUtils.drawFlaotText(cv, floatrRect, m_nCursorIndex, nTime_s, nOpen_s, nZgcj_s, nZdcj_s, nClose_s,
						nCjss_s, nCjje_s,nZdf_s, nHsl_s, m_needPaintCursor, kfZrsp, nYClose_s,getKlineType());
			}
			
			// 绘制均线值
			if (maLines_one!=null&&maLines_one.length>m_nCursorIndex) {
				
				KlineUtils.drawAMTexts(cv, rects[0],m_nCursorIndex, maLines_one, maLines_two, maLines_three,maLines_four,maLines_five, maDays, m_needPaintCursor);
			}
		}
		// 绘画K线起始日期
		KlineUtils.drawStartEndDate(cv, rects[3],rects[6], nTime_s, startIndex, kNums,
				getKlineType());
	}

	/**
	 * Writes the price axis labels into rects[1]: the maximum at the top, the three stepData
	 * values at quarter steps above mBottom, and the minimum at mBottom. It refreshes the arrays
	 * through initKLineData with toLeft and toRight cleared, because with either flag set that
	 * call would step startIndex a second time in the same frame.
	 */
	private void drawPriceData(Canvas canvas, Paint paint, Rect rect, boolean netSuccess) {
		if (!netSuccess) {
			return;
		}
		
		boolean wasLeft = toLeft, wasRight = toRight;
		toLeft = false;
		toRight = false;
		initKLineData();
		toLeft = wasLeft;
		toRight = wasRight;
		// 画笔属性
		paint.setStyle(Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextAlign(Align.RIGHT);
		paint.setColor(A1);
		paint.setTextSize(kline_wide_priceDataText);

		// 画出五个数据

		int mHDiv = rect.bottom - rect.top;
		int mDiv = mHDiv / 15;
		int mHeight = (mHDiv - mDiv) * 1 / 4;
		//价格位置
		int mBottom = rect.bottom - mDiv;
		if ( maxPrice!=null) {
			
			canvas.save();

			canvas.drawText(maxPrice.toString(), rect.right-2, rect.top+kline_wide_priceDataText , paint);
			for (int i = 0; i < 3; i++) {
				// 绘制中间数据
				if (stepData != null && stepData[i] != null) {
					canvas.drawText(String.valueOf(stepData[i]), rect.right-2, mBottom - mHeight
							* (i + 1), paint);
				}
			}
			canvas.drawText(minPrice.toString(), rect.right-2, mBottom
					+ 2, paint);

			canvas.restore();
		}	
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		hasFocus = gainFocus;
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean mLeft2Move = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN, mRight2Move = event
				.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP;
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			zoom(mLeft2Move);
			invalidate();
			break;
		default:
			break;
		}
		if (mLeft2Move || mRight2Move) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int sdkInt = Integer.valueOf(Build.VERSION.SDK);
		version=sdkInt;
		// 多点缩放和手势优先处理
		if (sdkInt >= 7 && kxProtocol != null && mMySurfaceView != null && mGestureDetector != null) {
			if (mMySurfaceView.onTouchEvent(event) || mGestureDetector.onTouchEvent(event)) {
				return true;
			}
		} 
		// Fallback pinch detection: the integer part of the touch size is split into its bits
		// above the low 12 and its low 12 bits, each scaled by the screen size over 4095, and half
		// the resulting diagonal is taken as a radius. A change of more than 3 px from the last
		// radius, with a size above 1, zooms instead of handling the touch.
		float size =  event.getSize();
		int szi = (int)size;	//转成int类型
		int dxi = szi >> 12;
		int dyi = szi & 0xFFF;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		final float x = event.getX();
		final float y = event.getY();
		final float dx = (float) (dm.widthPixels * dxi) / 4095;
		final float dy = (float) (dm.heightPixels * dyi) / 4095;
		final float rr = dx * dx + dy * dy;
		float r = (float) Math.sqrt(rr)/2;
		int rc = (int) (r - mRadius );
		if (mRadius > 0 && size > 1 && Math.abs(rc) > 3) {
			zoom(r < mRadius);
			mRadius = r;
			invalidate();
		} else {
			mRadius = r;
		
			int maxcount = screenCount;
			// Maps x to an absolute bar index with the screenCount from the last layout, then
			// clamps it to the data. Example: a 1000 px body, 124 slots, startIndex 200 and a
			// touch 501 px right of the body's left edge give (501 - 1) * 124 / 1000 + 200 = 262.
			float index_k = (x-rects[2].left-1.0f)*maxcount/rects[2].width()+startIndex;
			
			if (index_k >= dataLength) {
				index_k = dataLength - 1;
			}
			if (index_k < 0) {
				index_k = 0;
			}
			// 按下时对光标位置进行初始化处理
			m_nCursorIndex = (int) index_k;
			offsetAliasIndex = startOffsetIndex;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mRadius = 0;
				firstX = x;
				firstY = y;
				firstCursorIndex = (int) index_k;
				offsetAliasIndex = startOffsetIndex;
				isMoving = false;
			}
			// Until the first data frame has drawn the arrows, touches are swallowed without any
			// action.
			if (rects[0] == null || rects[1] == null || rects[2] == null
					|| rects[3] == null || rects[4] == null
					|| rects[5] == null || LAndRrect[0] == null || LAndRrect[1] == null
					) {
				return true;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下横向左右箭头
				removeCallbacks(run);
				btn_event_left=LAndRrect[0].contains((int) x, (int) y);
				btn_event_right=LAndRrect[1].contains((int) x, (int) y);
				
				// A press in the candle body, away from the arrows, shows the crosshair at the
				// touched bar.
				if(rects[2].contains((int) x, (int) y)&&!LAndRrect[0].contains((int) x, (int) y)&&
				   !rects[3].contains((int) x, (int) y)&&!rects[4].contains((int) x, (int) y)&&
				   !rects[5].contains((int) x, (int) y)&&!LAndRrect[1].contains((int) x, (int) y)){
					// 显示十字光标
					m_needPaintCursor = true;
					m_nCursorIndex = (int) index_k;
					invalidate();
					
				}else if((!rects[0].contains((int) x, (int) y)&&!rects[3].contains((int) x, (int) y)&&
						!rects[4].contains((int) x, (int) y)&&!rects[5].contains((int) x, (int) y)&&
						!rects[1].contains((int) x, (int) y))||!m_needPaintCursor){
					if(floatrRect!=null&&floatrRect.contains((int) x, (int) y)){
						
						m_needPaintCursor = false;
						cleanCross=true;	//清除十字光标线状态
						invalidate();
						
					}else if(btn_event_left&&startIndex>0){
						m_needPaintCursor = false;
						if (!m_needPaintCursor) {
							
							invalidate();
							
						}		
						// Pans left one bar per run and reposts itself every 20 ms until a release
						// or a move into the body removes it. Because toLeft is also set, each
						// init() call steps startIndex once more inside initKLineData.
						Runnable task = new Runnable(){
							@Override
							public void run(){
								toLeft = true;
								if (toLeft) {
									if (startIndex > 0) {
										startIndex--;
									}
									System.out.println("K线左平移,startIndex="+startIndex);
									handler.postDelayed(this, 20);
								}
								invalidate();
							}
						};
						left=task;
						KLine.this.post(task);
						handler.postDelayed(left, 20);
					}else if(btn_event_right){
						m_needPaintCursor = false;
						if (!m_needPaintCursor) {
							
							invalidate();
							
						}
						// Panning right stops once the newest bar reaches the right edge, at
						// startIndex = dataLength - screenCount.
						if(startIndex<dataLength-screenCount){
							Runnable task = new Runnable(){
								@Override
								public void run(){
									toRight = true;
									if (toRight) {
										if (startIndex < dataLength - screenCount) {
											startIndex++;
										}
										System.out.println("右平移K线,startIndex="+startIndex);
										handler.postDelayed(this, 20);
									}
									invalidate();
								}
							};
							right=task;
							KLine.this.post(task);
							handler.postDelayed(right, 20);
						}
					}else if(rects[5].contains((int) x, (int) y)){
						// A tap on the indicator body advances to the next entry of kTechIndex,
						// wrapping back to VOL after OBV.
						changTech=true;
						if(changTech){						
							currentTechIndex++;
							if(currentTechIndex>=kTechIndex.length){
								currentTechIndex=0;
							}
							techChange=kTechIndex[currentTechIndex];
						}
						invalidate();
							
					}else if(rectF!=null && rectF.contains((int) x, (int) y)){
						showTechSelectDialog(context);
						invalidate();
						
					}else if(dayRect.contains((int) x, (int) y)){
						// Each cycle cell records its type code through setChangeZQ and writes the
						// flag and type into KlineUtils, which onDraw reads back on the next
						// frame. The displayed arrays stay the same until a new source arrives
						// through getResData or setData.
						m_needPaintCursor = false;
						setChangeZQ(klTypes[4], (short)146,0);
						KlineUtils.setCycleType(0);
						KlineUtils.setKlineType(klTypes[4]);
						invalidate();
					}else if(weekRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[5], (short)146,1);
						KlineUtils.setCycleType(1);
						KlineUtils.setKlineType(klTypes[5]);
						invalidate();
						
					}else if(monthRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[6], (short)146,2);
						KlineUtils.setCycleType(2);
						KlineUtils.setKlineType(klTypes[6]);
						invalidate();
					}else if(fiveminutesRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[0], (short)146,3);
						KlineUtils.setCycleType(3);
						KlineUtils.setKlineType(klTypes[0]);
						invalidate();
					}else if(quarterRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[1], (short)146,4);
						KlineUtils.setCycleType(4);
						KlineUtils.setKlineType(klTypes[1]);
						invalidate();
					}else if(halfanhourRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[2], (short)146,5);
						KlineUtils.setCycleType(5);
						KlineUtils.setKlineType(klTypes[2]);
						invalidate();
					}else if(hourRect.contains((int) x, (int) y)){
						m_needPaintCursor = false;
						setChangeZQ(klTypes[3], (short)146,6);
						KlineUtils.setCycleType(6);
						KlineUtils.setKlineType(klTypes[3]);
						invalidate();
					}
				}else { 
					m_needPaintCursor = false;
					invalidate();
				}
				// 通知光标显示状态
				if(cursorListener!=null){
					// The listener learns after every press whether the crosshair is now shown.
					if(m_needPaintCursor){
						cursorListener.isShown(true);
					}else
						cursorListener.isShown(false);
				}	
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A release stops both pan loops and clears the direction flags, so initKLineData
				// stops stepping, then schedules the crosshair to hide five seconds later.
				btn_event_left=false;
				btn_event_right=false;
				toRight=false;
				toLeft=false;
				handler.removeCallbacks(left);
				removeCallbacks(left);
				handler.removeCallbacks(right);
				removeCallbacks(right);
				
				
				Runnable task = new Runnable(){
					@Override
					public void run(){
							
						m_needPaintCursor = false;
						invalidate();
					}
				};
				run=task;
				KLine.this.postDelayed(task, 5000);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				// 在k线体区域内移动十字光标
				if(rects[2].contains((int) x, (int) y)&&!LAndRrect[0].contains((int) x, (int) y)&&
						!LAndRrect[1].contains((int) x, (int) y)
						&&!dayRect.contains((int) x, (int) y)&&!monthRect.contains((int) x, (int) y)&&
						!hourRect.contains((int) x, (int) y)&&!fiveminutesRect.contains((int) x, (int) y)&&
						!halfanhourRect.contains((int) x, (int) y)&&!weekRect.contains((int) x, (int) y)&&
						!quarterRect.contains((int) x, (int) y)
						){
					
					// Moving inside the body shows the crosshair and cancels any pan in progress;
					// moving anywhere else hides it.
					m_needPaintCursor = true;
					toRight = false;
					toLeft = false;
					removeCallbacks(left);
					handler.removeCallbacks(left);
					removeCallbacks(right);
					handler.removeCallbacks(right);
					
					m_nCursorIndex = (int) index_k;
					
				}else m_needPaintCursor = false;
				
				
				invalidate();
				break;
			default:
				break;
			}
		}

		return true;
	}

	private boolean cleanCross=false;	//清除十字线状态

	private  void setChangeZQ(short klType,short klineNumber,int i){
		// Records the requested cycle type, count and flag, then passes the new type to the
		// registered listener; changeCycle stays true afterwards.
		changeCycle=true;
		
		klineType=klType;
		this.klineNumber=klineNumber;
		klineCycleFlag=i;
		if (null != onKlineTypeChangeListener) {			
			onKlineTypeChangeListener.onKlineTypeChangeListener(klType);
		}
	}

	//计算均量
	private int calculateVolume(int index, int averageLine) {
		// Averages up to averageLine volumes ending at index by walking backwards; near the start
		// it divides by however many values exist. Example: index 2 with averageLine 5 sums
		// nCjss_s[2], [1] and [0] and divides by 3.
		KFloat sumKFloat = new KFloat();
		KFloat vKFloat = new KFloat();
		sumKFloat.init(0);
		int nCount = 0;
		for (int i = index; i >= 0; i--) {
			KFloatUtils.add(sumKFloat, vKFloat.init(nCjss_s[i]));
			nCount++;
			if (nCount == averageLine) {
				KFloatUtils.div(sumKFloat, averageLine);
				return sumKFloat.float2int();
			}
			if (i == 0) {
				KFloatUtils.div(sumKFloat, nCount);
				return sumKFloat.float2int();
			}
		}
		return 0;
	}

	//记录均量并更新最大最小值
	private void setVolTech(int fValue1, int fValue2, int fValue3, int index) {
		// Stores the 5, 10 and 30 bar averages at index and widens the scale; zero values never
		// lower the minimum or raise the maximum.
		KFloat temkFloat = new KFloat();
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		
		temkFloat.init(fValue1);
		if (fValue1 != 0
				&& KFloatUtils.compare(minVolTech, temkFloat) > 0) {
			minVolTech.init(fValue1);
		}
		temkFloat.init(fValue2);
		if (fValue2 != 0
				&& KFloatUtils.compare(minVolTech, temkFloat) > 0) {
			minVolTech.init(fValue2);
		}
		temkFloat.init(fValue3);
		if (fValue3 != 0
				&& KFloatUtils.compare(minVolTech, temkFloat) > 0) {
			minVolTech.init(fValue3);
		}
		temkFloat.init(fValue1);
		if (fValue1 != 0
				&& KFloatUtils.compare(temkFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue1);
		}
		temkFloat.init(fValue2);
		if (fValue2 != 0
				&& KFloatUtils.compare(temkFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue2);
		}
		temkFloat.init(fValue3);
		if (fValue3 != 0
				&& KFloatUtils.compare(temkFloat, maxVolTech) > 0) {
			maxVolTech.init(fValue3);
		}

	}
	
	private void CalculateVolValue(int startIndex, int endIndex) {
		// Fills the three volume averages over the given range, which CalculateTechData passes as
		// the whole data set, while tracking their minimum and maximum. If maxVol is known, the
		// maximum is then replaced by maxVol plus 1 percent, so the average lines sit just under
		// the tallest volume bar's scale; 50000 becomes 50500.
		if ((null != maxVolTech) && (null != minVolTech)) {
			maxVolTech.init(0);
			// The minimum starts at a very large value so the first non-zero average replaces it.
			minVolTech.init(Integer.MAX_VALUE, 0, 2);
		} else {
			maxVolTech = new KFloat();
			minVolTech = new KFloat(Integer.MAX_VALUE, 0, 2);
		}
		for (int i = startIndex; i <= endIndex; i++) {
			int vol_5 = calculateVolume(i, 5);
			int vol_10 = calculateVolume(i, 10);
			int vol_30 = calculateVolume(i, 30);
			setVolTech(vol_5, vol_10,vol_30, i);
		}
		if (null != maxVol) {
			maxVolTech.init(maxVol.nValue * 101 / 100, maxVol.nDigit, maxVol.nUnit);
			maxVolTech.init(maxVolTech.nValue, maxVolTech.nDigit, maxVolTech.nUnit);
			minVolTech.init(minVolTech.nValue, minVolTech.nDigit, minVolTech.nUnit);
		}

	}
	
	private void initVolData(int startIndex){
		// Chooses the volume series by instrument type and records its maximum from startIndex
		// onward as maxVol.
		if (isFutures) {
			nCjss_s = qhpt.resp_nCjss_s;
		} else {
			nCjss_s = kxProtocol.resp_nCjss_s;
		}
		maxVol = KlineUtils.getMax(startIndex, nCjss_s);
	}

	// 画成交量柱
	private void drawVolume(Canvas canvas, Rect rect, int startIndex, KFloat mvol) {
		// Draws one volume bar per bar into the indicator body, with a height of vol * body height
		// / maxVol. Example: a 162 px body, maxVol 50000 and a volume of 25000 give an 81 px bar.
		// Falling bars are filled and rising bars stroked. Unchanged bars are stroked in A1 when
		// the close is at or above YClose_s, and filled in A5 otherwise. Nothing is drawn while
		// maxVol is zero or bars are 1 px wide or less.
		Paint paint = new Paint();
		int nWidth = rect.width();
		int[] indexColor = { A5, A0, A1 };
		int mWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / mWidth;
		KFloat startKFloat = new KFloat();
		KFloat endKFloat = new KFloat();
		if (nTime_s == null) {
			return;
		}
		for (int i = startIndex; i < nTime_s.length && maxVol != null && maxVol.nValue != 0; i++) {
			int newX = rect.left + 1 + (i - startIndex) * nWidth / maxCount;
			int newY = rect.bottom - startKFloat.init(nCjss_s[i]).nValue * (rect.bottom - rect.top) / maxVol.nValue + 1;
			int color = indexColor[KFloat.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) + 1];
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setStrokeWidth(WIDE_CROSSLINE);
			paint.setStyle(Style.STROKE);
			paint.setColor(color);
			if (maxVol.nValue != 0 && m_TethType == 1 && kLineWidth > 1 && newX <= rects[5].right) {
				if (KFloatUtils.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) < 0) {
					paint.setStyle(Style.FILL);
					canvas.save();
					canvas.drawRect(newX, newY, kLineWidth + newX, rect.bottom, paint);
					canvas.restore();
				} else if (KFloatUtils.compare(startKFloat.init(nClose_s[i]), endKFloat.init(nOpen_s[i])) > 0) {
					paint.setStyle(Style.STROKE);
					canvas.drawRect(newX, newY, kLineWidth + newX, rect.bottom, paint);
				} else if (KFloatUtils.compare(startKFloat.init(nClose_s[i]), endKFloat.init(YClose_s[i])) >= 0) {
					paint.setColor(indexColor[2]);
					canvas.drawRect(newX, newY, kLineWidth + newX, rect.bottom, paint);
				} else {
					paint.setColor(indexColor[0]);
					paint.setStyle(Style.FILL);
					canvas.save();
					canvas.drawRect(newX, newY, kLineWidth + newX, rect.bottom, paint);
					canvas.restore();
				}
			}
		}
	}

	// 绘制均线
	private void drawAverageLines(Canvas canvas) {
		// Draws each moving-average path in its slot colour (A0, A3, A9, A2, A5), the same order
		// initMAText uses. The rounded-corner effect is set only in the first block, but it stays
		// on the reused paint, so later paths get it whenever slot 0 exists.
		if (maPaths != null) {
			Paint paint = new Paint();

			CornerPathEffect mfff = new CornerPathEffect(2);

			if (maPaths[0] != null) {
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setAlpha(255);
				paint.setPathEffect(mfff);
				paint.setColor(A0);
				canvas.save();
				canvas.drawPath(maPaths[0], paint);
			}
			if (maPaths[1] != null) {
				canvas.restore();
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setAlpha(255);
				paint.setColor(A3);
				canvas.save();
				canvas.drawPath(maPaths[1], paint);
			}
			if (maPaths[2] != null) {
				canvas.restore();
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setAlpha(255);
				paint.setColor(A9);
				canvas.save();
				canvas.drawPath(maPaths[2], paint);
			}
			if (maPaths[3] != null) {
				canvas.restore();
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setAlpha(255);
				paint.setColor(A2);
				canvas.save();
				canvas.drawPath(maPaths[3], paint);
			}
			if (maPaths[4] != null) {
				canvas.restore();
				paint.setFlags(Paint.ANTI_ALIAS_FLAG);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setStyle(Style.STROKE);
				paint.setStrokeWidth(1);
				paint.setAlpha(255);
				paint.setColor(A5);
				canvas.save();
				canvas.drawPath(maPaths[4], paint);
			}
			canvas.restore();
		}
	}

	/**
	 * 生成经过剪切的显示区域的折线
	 */
	private Path buildLines(int[] data, KFloat maxValueOfTop,
			KFloat minValueOfBottom, int start, int maxColumnCount,
			Rect rect, boolean isMLine, boolean ignoreZero) {
		// Turns a series into a path from index start onward, or returns null when the max-min
		// range is zero. x uses a per-slot step scaled by 1000 to keep fractions: a 1000 px rect
		// with 124 slots gives perX 8064, so slot 10 lands at left + 80 + 1 + half a bar. Moving
		// averages use beginMLine as the bottom and the span up to rect.top, matching drawKLine;
		// other series fill the rect's full height.
		Path path = new Path();
		KFloat temKFloat = new KFloat();
		KFloat floator = new KFloat();
		int drawcount = data.length;
		int maxZf = (temKFloat.singleSub(maxValueOfTop, minValueOfBottom)).nValue;
		int perX = rect.width() * 1000 / maxColumnCount;
		if (maxZf == 0) {
			path = null;
		} else {
			int newx, newy, zf;
			boolean draw = false;
			int halfKLineWidth = kLineWidth/2;
			for (int i = start; i < drawcount; i++) {
				newx = rect.left + (i - start) * perX / 1000 +1+halfKLineWidth;
				zf = (temKFloat.singleSub(floator.init(data[i]), minValueOfBottom)).nValue;
				if (isMLine) {
					newy = beginMLine - (beginMLine - rect.top) * zf / maxZf;
				} else {
					newy = rect.bottom - rect.height() * zf / maxZf;
				}
				// The pen stays up, with repeated moveTo calls, until a value strictly above the
				// minimum and not above the maximum arrives (non-zero too when ignoreZero is set).
				// After that, only in-range values are joined; out-of-range points are skipped, so
				// the line runs straight to the next valid one.
				if (draw && zf >= 0 && maxZf >= zf) {
					path.lineTo(newx, newy);
				} else if (!draw) {
					if (floator.nValue > minValueOfBottom.nValue) {
						draw = true;
					} else {
						draw = false;
					}
					draw = draw
							&& (floator.nValue <= maxValueOfTop.nValue);
					if (ignoreZero && data[i] == 0) {
						draw = false;
					}
					path.moveTo(newx, newy);
				}
			}
		}
		return path;

	}
	
	private void initMADays(){
		// Picks the moving-average periods. Without custom settings, or for instrument types other
		// than index, individual stock and government loan, the result is {5, 10, 30, 0, 0}. With
		// custom settings on those three types, each slot reads the user's value, or "0" when that
		// line is turned off, and initMAText skips zero slots.
		if (!KConfigs.hasCustomKlineMA) {
			maDays = new int[]{
					5,
					10,
					30,
					0,
					0,
			};
		}
		if (!isStockIndex && !isPersonalStock &&!isGovernmentLoan) {
			maDays = new int[]{
					5,
					10,
					30,
					0,
					0,
			};
		}else {
			if(!KConfigs.hasCustomKlineMA){
				
				maDays = new int[]{
					5,
					10,
					30,
					0,
					0,
				};
			}else{
				
				maDays = new int[]{
					Integer.parseInt(klineMgr.getDayLineState_1()?klineMgr.get_et_1():"0"),
					Integer.parseInt(klineMgr.getDayLineState_2()?klineMgr.get_et_2():"0"),
					Integer.parseInt(klineMgr.getDayLineState_3()?klineMgr.get_et_3():"0"),
					Integer.parseInt(klineMgr.getDayLineState_4()?klineMgr.get_et_4():"0"),
					Integer.parseInt(klineMgr.getDayLineState_5()?klineMgr.get_et_5():"0"),
				};
			}
		}
		
	}
	public final int nLineWidth_s[] = { 13,9,5,3,2,1};
	private void initMALineData(Rect rect) {
		// Fills the five moving-average series and their paths. HK stocks, HK indexes and futures
		// take the three series supplied in the protocol; other types compute up to five from
		// closing prices and maDays through KlineUtils.getMAValues. The fourth and fifth series
		// are cleared first, so the three-series types never keep old ones, and those two paths
		// skip leading zero values.
		maLines_four = null;
		maLines_five = null;
		if (isHKStocks||isHKIndex) {
			maLines_one = kxProtocol.resp_nMA1_s;
			maLines_two = kxProtocol.resp_nMA2_s;
			maLines_three = kxProtocol.resp_nMA3_s;
		} else if (isFutures) {
			maLines_one = qhpt.resp_nMA1_s;
			maLines_two = qhpt.resp_nMA2_s;
			maLines_three = qhpt.resp_nMA3_s;
		} else {
			int[][] maValues = KlineUtils.getMAValues(maDays, kxProtocol.resp_nClose_s, kxProtocol.resp_nMA1_s, kxProtocol.resp_nMA2_s, kxProtocol.resp_nMA3_s);
			maLines_one = ArrayUtils.getValue(maValues, 0, null);
			maLines_two = ArrayUtils.getValue(maValues, 1, null);
			maLines_three = ArrayUtils.getValue(maValues, 2, null);
			maLines_four = ArrayUtils.getValue(maValues, 3, null);
			maLines_five = ArrayUtils.getValue(maValues, 4, null);
		}
		
		// Without a price range the method returns before replacing maPaths, so the previous
		// frame's paths stay in place.
		if (maxPrice == null || minPrice == null) {
			return;
		}
		// Fresh KFloat objects built from the range fields are passed on, rather than the fields
		// themselves.
		KFloat f_maxPrice = new KFloat(maxPrice.nValue, maxPrice.nDigit, maxPrice.nUnit);
		final KFloat f_minPrice = new KFloat(minPrice.nValue, minPrice.nDigit, minPrice.nUnit);
		maPaths = new Path[5];
		if (maLines_one!= null) {
			maPaths[0] = buildLines(
					maLines_one,
					f_maxPrice, f_minPrice, startIndex,
					screenCount, rect, true, false);
		}
		if (maLines_two != null) {
			maPaths[1] = buildLines(
					maLines_two,
					f_maxPrice, f_minPrice, startIndex,
					screenCount, rect, true, false);
		}
		if (maLines_three!= null) {
			maPaths[2] = buildLines(
					maLines_three,
					f_maxPrice, f_minPrice, startIndex,
					screenCount, rect, true, false);
		}
		if (maLines_four != null) {
			maPaths[3] = buildLines(
					maLines_four,
					f_maxPrice, f_minPrice, startIndex,
					screenCount, rect, true, true);
		}
		if (maLines_five != null) {
			maPaths[4] = buildLines(
					maLines_five,
					f_maxPrice, f_minPrice, startIndex,
					screenCount, rect, true, true);
		}
	}
	/**
	 * The bar pitch is kLineWidth + lineGap. zoom changes kLineWidth in steps of 4, which changes
	 * screenCount and every x position on the next frame.
	 */
	private int lineGap =2;
	private int kLineWidth =6;// K线柱的宽度
	
	
	private void init() {
		
		// Refreshes all derived data for one frame in dependency order: the arrays and startIndex
		// first, then the price labels that need maxPrice, the MA periods before the MA series,
		// and the volume maximum before the indicators. On SDK 7 and above it also creates a fresh
		// MySurfaceView and GestureDetector on every call; onTouchEvent uses them for pinch and
		// fling.
		initKLineData();
		calculateStepData(maxPrice, minPrice);
		initMADays();
		initMALineData(rects[2]);
		initVolData(startIndex);
		initTechData();
		
		
		
		int sdkInt = Integer.valueOf(Build.VERSION.SDK);
		version = sdkInt;
		if (sdkInt >= 7) {
			mMySurfaceView = new MySurfaceView(getContext());
			initGestureDetector();
		}

	
	}
	/**缩放K线宽度
	 * @param isIn true为缩小
	 */
	private void zoom(boolean isIn) {
		// Narrowing subtracts 4 with a floor of 3. Widening adds 4 but undoes the step when the
		// width would exceed a fifteenth of the candle body. From the default 6, narrowing gives
		// 3; widening on a 1000 px body goes 10, 14 and so on up to 66, where the next step to 70
		// is undone. Both directions hide the crosshair.
		if (isIn) {
			m_needPaintCursor = false;
			kLineWidth -= 4;
			if (kLineWidth <= 3) {
				kLineWidth = 3 ;
			}

		} else {
			m_needPaintCursor = false;
			kLineWidth += 4;
			if (kLineWidth > rects[2].width() / 15) {
				kLineWidth -= 4;
			}
		}
		invalidate();
	}
	private GestureDetector mGestureDetector;

	/**
	 * Serves as a two-finger pinch detector: KLine.onTouchEvent calls its onTouchEvent directly,
	 * and its other callbacks do nothing or return false.
	 */
	private class MySurfaceView extends SurfaceView implements
			KeyEvent.Callback, View.OnTouchListener, SurfaceHolder.Callback {
		private final int MAX_TOUCHPOINTS = 10;// 设置最大的手指数为10个
		
		public MySurfaceView(Context context) {
			super(context);
			SurfaceHolder holder = this.getHolder();
			holder.addCallback(this);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// With two or more pointers, measures the distance between the first two and compares
			// it with the distance saved under KLINE_MIN_PATH. A larger distance widens the bars,
			// an equal or smaller one narrows them, and the new distance is saved. A saved 0 marks
			// a new gesture, so the first reading only becomes the baseline, and any pointer
			// release writes 0 again. Example: a baseline of 300 followed by 320 widens once.
			// Single-pointer events return false so KLine handles them itself.
			int count = event.getPointerCount();
			if (count > MAX_TOUCHPOINTS) {
				count = MAX_TOUCHPOINTS;
			}
			if (count > 1) {
				double all_l = 0;
				int minPath = 0;
				int zoom_size = 0;
				minPath = (Integer)KlineUtils.getPreference("mf_user_data", "KLINE_MIN_PATH", 1,KLine.this.context);
				if ((event.getAction() == MotionEvent.ACTION_DOWN)
						|| (event.getAction() == MotionEvent.ACTION_MOVE)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_1_DOWN)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_DOWN)
						) {
					int x = 0;
					int y = 0;
					int x2 = 0;
					int y2 = 0;
					// The loop stores the first pointer; on the second pass it moves that point
					// into x, y, puts the second pointer into x2, y2 and stops.
					for(int i = 0; i < count; i++) {
						x = (int)event.getX(i);
						y = (int)event.getY(i);
						if(i == 0)
						{
							x2 = x;
							y2 = y;
						}
						else 
						{
							x = x2;
							y = y2;
							x2 = (int)event.getX(i);
							y2 = (int)event.getY(i);
							break;
						}
					}	
					all_l = Math.abs(CalcLength(x, x2, y, y2));
					// The distance is cut to whole pixels by keeping the text before the decimal
					// point.
					String[] tmp = String.valueOf(all_l).split("\\.");
					zoom_size = Integer.parseInt(tmp[0]);
					if (minPath == 0) {
						minPath = zoom_size;
						KlineUtils.setPreference("mf_user_data", "KLINE_MIN_PATH", minPath,KLine.this.context);
					} else {
						if (zoom_size > minPath) {
							zoom(false);
						} else {
							zoom(true);
						}
						KlineUtils.setPreference("mf_user_data", "KLINE_MIN_PATH", zoom_size,KLine.this.context);
					}

				} else if ((event.getAction() == MotionEvent.ACTION_UP)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_1_UP)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_2_UP)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_UP)
						|| (event.getAction() == MotionEvent.ACTION_POINTER_3_UP)) {
					KlineUtils.setPreference("mf_user_data", "KLINE_MIN_PATH", 0,KLine.this.context);
				}
				return true;
			}
			else{
				return false;
			}
		}
		

		// 计算长度，勾股定理
		private double CalcLength(int x1, int x2, int y1, int y2) {
			double res = Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2);
			return Math.sqrt(res);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}

		public double jianju1(int x1, int x2, int y1, int y2) {
			return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyLongPress(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyMultiple(int keyCode, int repeatCount,
				KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			return false;
		}
	}
	
	private void initGestureDetector() {
		// A vertical fling faster than 500 px/s that travels more than 100 px changes the bar
		// width: upward widens, downward narrows. Every fling is reported as handled, and an
		// exception makes it return false.
		mGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						try {
							final boolean isUpDown = Math.abs(velocityY) > 500;
							final float x = e1.getX() - e2.getX();
							final float y = e1.getY() - e2.getY();
							// 上下快速滑动时缩放
							if (isUpDown && Math.abs(y) > 100) {
								if (y > 0) {
									zoom(false);
								} else if (y < 0) {
									zoom(true);
								}
								return true;
							}
							return true;
						} catch (Exception e) {
							return false;
						}
					}
				});
	}

	/**
	  * 计算MACD的辅助变量 
	  */
	int[] element = new int[4];
	/**
	 * Shared result buffer holding EMA12, EMA26, DIF and DEA. CalculateMacd, and CalculateMacd2
	 * for indexes above 0, overwrite and return it, so each call replaces the previous result.
	 */
	KFloat fEMA12=new KFloat(),fEMA26=new KFloat(),fDIF=new KFloat(),fDEA=new KFloat();	//fDEA交易信号线，用于MACD计算
	/** EMA值初始日数 */
	public final int m_nEMA12Days = 12;
	public final int m_nEMA26Days = 26;
	public final int m_nDIFDays = 9;
	int[] CalculateMacd(int iEMA12, int iEMA26, int iDIF, int iDEA,int index) {
		// Advances MACD by one bar in KFloat arithmetic. Each EMA becomes prev * (N - 1) / (N + 1)
		// + close * 2 / (N + 1), DIF = EMA12 - EMA26, and DEA applies the same rule to DIF with N
		// = 9. Example with N = 12: a previous value of 100 and a close of 112 give (1100 + 224) /
		// 13 ≈ 101.85. startKFloat is used as scratch.
		if (nClose_s != null && index < nClose_s.length) {
			if (index == 112) {
				System.out.print("112");
			}
			int iClose = nClose_s[index];
			KFloat cell = startKFloat;
			fEMA12.init(iEMA12);
			fEMA26.init(iEMA26);
			fDIF.init(iDIF);
			fDEA.init(iDEA);

			int nCDays = m_nEMA12Days - 1;
			KFloatUtils.mul(fEMA12, nCDays);
			KFloatUtils.div(fEMA12, m_nEMA12Days + 1);
			cell.init(iClose);
			KFloatUtils.mul(cell, 2);
			KFloatUtils.div(cell, m_nEMA12Days + 1);
			KFloatUtils.add(fEMA12, cell);

			nCDays = m_nEMA26Days - 1;
			KFloatUtils.mul(fEMA26, nCDays);
			KFloatUtils.div(fEMA26, m_nEMA26Days + 1);
			cell.init(iClose);
			KFloatUtils.mul(cell, 2);
			KFloatUtils.div(cell, m_nEMA26Days + 1);
			KFloatUtils.add(fEMA26, cell);

			KFloatUtils.sub(fDIF, fEMA12, fEMA26);

			nCDays = m_nDIFDays - 1;
			KFloatUtils.mul(fDEA, nCDays);
			KFloatUtils.div(fDEA, m_nDIFDays + 1);

			cell.init(fDIF.nValue * 2, fDIF.nDigit, fDIF.nUnit);
			KFloatUtils.div(cell, m_nDIFDays + 1);
			KFloatUtils.add(fDEA, cell);

			element[0] = fEMA12.float2int();
			element[1] = fEMA26.float2int();
			element[2] = fDIF.float2int();
			element[3] = fDEA.float2int();

			return element;
		}
		return null;
		
	}

	
	int[] CalculateMacd2(int iEMA12, int iEMA26,int iDIF, int iDEA,int index) {
		// Float version of the same step, used by calculateMACDData. Index 0 returns the inputs
		// unchanged in a new array; later indexes write into the shared element buffer. Example
		// with N = 26: a previous value of 100 and a close of 127 give (2500 + 254) / 27 = 102.
		if (nClose_s != null && index < nClose_s.length) {
			if (index == 0) {
				return new int[] {iEMA12, iEMA26, iDIF, iDEA};
			} else {
				float fEMA12_tmp = startKFloat.init(iEMA12).toFloat();
				float fEMA26_tmp = startKFloat.init(iEMA26).toFloat();
				float fDIF_tmp = startKFloat.init(iDIF).toFloat();
				float fDEA_tmp = startKFloat.init(iDEA).toFloat();
				
				fEMA12_tmp = fEMA12_tmp * (m_nEMA12Days - 1) / (m_nEMA12Days + 1) + startKFloat.init(nClose_s[index]).toFloat() * 2.0f / (m_nEMA12Days + 1);
				fEMA26_tmp = fEMA26_tmp * (m_nEMA26Days - 1) / (m_nEMA26Days + 1) + startKFloat.init(nClose_s[index]).toFloat() * 2.0f / (m_nEMA26Days + 1);
				fDIF_tmp = fEMA12_tmp - fEMA26_tmp;
				fDEA_tmp = fDEA_tmp * (m_nDIFDays - 1) / (m_nDIFDays + 1) + 2.0f * fDIF_tmp / (m_nDIFDays + 1);
				element[0] = startKFloat.init(fEMA12_tmp).float2int();
				element[1] = startKFloat.init(fEMA26_tmp).float2int();
				element[2] = startKFloat.init(fDIF_tmp).float2int();
				element[3] = startKFloat.init(fDEA_tmp).float2int();
				return element;
			}
		}
		return null;
		
	}

	private int[] buildMACDLines(int[] data, KFloat maxValueOfTop,
			KFloat minValueOfBottom, int start, int maxColumnCount, Rect rect) {
		
		KFloat floator = new KFloat();
		int drawCount = data.length;
		KFloat temKFloat = new KFloat();
		KFloatUtils.sub(temKFloat, maxValueOfTop, minValueOfBottom);
		int maxZf = temKFloat.nValue;
		if (maxZf == 0) {
			return new int[0];
		} else {
			int newX, newY, zf, low;
			int perX = rect.width() * 1000 / maxColumnCount;
			int bottomY = rect.bottom;
			startKFloat.init(0);
			KFloatUtils.sub(startKFloat, minValueOfBottom);
			// 零轴位置
			low = rect.bottom - (startKFloat.nValue) * rect.height() / maxZf;
			int[] lines = new int[(drawCount - start) * 5];
			for (int i = start; i < drawCount; i++) {
				newX = rect.left + (i - start) * perX / 1000;
				floator.init(data[i]);
				KFloatUtils.sub(floator, minValueOfBottom);
				zf = (floator.nValue);
				newY = rect.bottom - rect.height() * zf / maxZf;
				// A value below the minimum would map under the body, so it is clamped to one
				// pixel above the bottom.
				if (newY > bottomY) {
					newY = bottomY - 1;
				}
				if (newX <= rect.right) {
					lines[(i - start) * 5] = data[i] > 0 ? 0xFFFF0000
							: 0xFF00FFFF;
					lines[(i - start) * 5 + 1] = newX;
					lines[(i - start) * 5 + 2] = low;
					lines[(i - start) * 5 + 3] = newX;
					lines[(i - start) * 5 + 4] = newY;
				}
			}
			return lines;
		}
	}

	private void drawMACD(Canvas cv, Paint paint) {
		// Draws the histogram, then DIF from techPaths[0] in A0 and DEA from techPaths[1] in A3.
		// The 0.8 px stroke width stays on the passed paint afterwards.
		if (MACDLines != null) {
			int length = MACDLines.length / 5;
			for (int i = 0; i < length; i++) {
				paint.setStyle(Style.STROKE);
				paint.setColor(MACDLines[i * 5]);
				int x1 = MACDLines[i * 5 + 1];
				int y1 = MACDLines[i * 5 + 2];
				int x2 = MACDLines[i * 5 + 3];
				int y2 = MACDLines[i * 5 + 4];
				cv.drawLine(x1, y1, x2, y2, paint);
			}
			paint.setColor(A0);
			paint.setStrokeWidth(0.8f);
			cv.save();
			if (techPaths[0] != null) {
				cv.drawPath(techPaths[0], paint);
			}
			cv.restore();
			paint.setColor(A3);
			paint.setStrokeWidth(0.8F);
			cv.save();
			if (techPaths[1] != null) {
				cv.drawPath(techPaths[1], paint);
			}
			cv.restore();
		}
	}
	
	private void setTech(int fValue1, int fValue2, int fValue3, int index,int nstartIndex,int nendIndex) {
		// Stores three values at index, and widens m_minTech and m_maxTech only for indexes inside
		// the visible window nstartIndex..nendIndex, so off-screen bars never stretch the scale.
		// At nstartIndex both bounds restart from fValue1; after that, zero values are ignored.
		// Example: with a window of 100 to 223, a spike at index 50 still lands in the arrays but
		// not in the range.
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		
		if(index >= nstartIndex && index<=nendIndex){
			if (index == nstartIndex) {
				m_minTech.init(fValue1);
				m_maxTech.init(fValue1);
			}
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
	void setTech(int fValue1, int fValue2, int fValue3, int index) {
		// Variant without a window: every index widens the range, using KFloat.compare. The MACD
		// branch uses it after seeding the range at index 0, so the MACD scale covers all bars.
		nKTech1_s[index] = fValue1;
		nKTech2_s[index] = fValue2;
		nKTech3_s[index] = fValue3;
		startKFloat.init(fValue1);
		if (fValue1 != 0 && KFloat.compare(m_minTech, startKFloat) > 0) {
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
	private void setTech(int t4, int t5, int index,int nstartIndex,int nendIndex) {
		// Stores the fourth and fifth CR values at indexes above 0 and widens the window range
		// with them, comparing the stored ints with float2int of the bounds. At nstartIndex both
		// bounds restart from t4, replacing what the three-value call for the same index had just
		// recorded.
		if (nKTech4_s == null) {
			nKTech4_s = new int[nKTech1_s.length];
			nKTech5_s = new int[nKTech1_s.length];
		}
		if (index < nKTech1_s.length && index > 0) {
			nKTech4_s[index] = t4;
			nKTech5_s[index] = t5;
		}
		if(index >= nstartIndex && index<=nendIndex){
			
			if (index == nstartIndex) {
				m_minTech.init(t4);
				m_maxTech.init(t4);
			}
			if (m_minTech.float2int() > nKTech4_s[index]) {
				m_minTech.init(t4);
			}
			if (m_minTech.float2int() > nKTech5_s[index]) {
				m_minTech.init(t5);
			}
			if (m_maxTech.float2int() < nKTech4_s[index]) {
				m_maxTech.init(t4);
			}
			if (m_maxTech.float2int() < nKTech5_s[index]) {
				m_maxTech.init(t5);
			}
		}

	}

	private void drawVolTechLines(Canvas canvas, Paint paint) {
		// Draws the 5, 10 and 30 bar volume averages over the volume bars, in A0, A3 and A9.
		if (techVolPaths != null) {
			Paint temPaint  = new Paint();
			temPaint.setStyle(Style.STROKE);
			canvas.save();
			temPaint.setColor(A0);
			if (techVolPaths[0] != null) {
				canvas.drawPath(techVolPaths[0], temPaint);
			}
			temPaint.setColor(A3);
			if (techVolPaths[1] != null) {
				canvas.drawPath(techVolPaths[1], temPaint);
			}
			temPaint.setColor(A9);
			if (techVolPaths[2] != null) {
				canvas.drawPath(techVolPaths[2], temPaint);
			}
			canvas.restore();
		}
	}

	private void drawTechKDJLines(Canvas canvas, Paint paint) {
		// Draws K, D and J from techKDJPaths in A0, A3 and A9.
		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A0);
		canvas.save();
		if (techKDJPaths != null) {
			if (techKDJPaths[0] != null) {
				canvas.drawPath(techKDJPaths[0], temPaint);
			}
			canvas.restore();
			temPaint.setColor(A3);
			canvas.save();
			if (techKDJPaths[1] != null) {
				canvas.drawPath(techKDJPaths[1], temPaint);
			}
			canvas.restore();
			temPaint.setColor(A9);
			canvas.save();
			if (techKDJPaths[2] != null) {
				canvas.drawPath(techKDJPaths[2], temPaint);
			}
			canvas.restore();
		}
	}
	
	private void drawtechOBVlines(Canvas canvas, Paint paint) {
		// Draws OBV and its 30 bar average in A0 and A3.
		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A0);
		canvas.save();
		if (techOBVPaths[0] != null) {
			canvas.drawPath(techOBVPaths[0], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A3);
		canvas.save();
		if (techOBVPaths[1] != null) {
			canvas.drawPath(techOBVPaths[1], temPaint);
		}

		canvas.restore();

	}
	
	private void drawVRLines(Canvas canvas, Paint paint) {

		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A0);
		canvas.save();
		if (techVRPaths[0] != null) {
			canvas.drawPath(techVRPaths[0], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A3);
		canvas.save();
		if (techVRPaths[1] != null) {
			canvas.drawPath(techVRPaths[1], temPaint);
		}
		canvas.restore();
	}
	
	private void drawtechCRlines(Canvas canvas, Paint paint) {
		
		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A3);
		canvas.save();
		if (techCRPaths[0] != null) {
			canvas.drawPath(techCRPaths[0], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A9);
		canvas.save();
		if (techCRPaths[1] != null) {
			canvas.drawPath(techCRPaths[1], temPaint);
		}
		canvas.restore();
		
	}
	
	private void drawtechDMAlines(Canvas canvas, Paint paint) {
		// Draws the DMA difference line and its 10 bar average in A0 and A3, and skips drawing
		// when CalculateTechData built no paths.
		if (techDMAPaths != null) {
			Paint temPaint = new Paint();
			temPaint.setStyle(Style.STROKE);
			temPaint.setColor(A0);
			canvas.save();
			if (techDMAPaths[0] != null) {
				canvas.drawPath(techDMAPaths[0], temPaint);
			}
			canvas.restore();
			
			temPaint.setColor(A3);
			canvas.save();
			if (techDMAPaths[1] != null) {
				canvas.drawPath(techDMAPaths[1], temPaint);
			}
			canvas.restore();

		}
	}

	private void drawtechWRlines(Canvas canvas, Paint paint) {
		// Draws WR over 10 bars and over 6 bars in A3 and A9.
		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A3);
		canvas.save();
		if (techWRPaths[0] != null) {
			canvas.drawPath(techWRPaths[0], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A9);
		canvas.save();
		if (techWRPaths[1] != null) {
			canvas.drawPath(techWRPaths[1], temPaint);
		}
		canvas.restore();
		
	}
	
	private void drawtechBOLLlines(Canvas canvas, Paint paint) {
		// Draws the three BOLL paths in A3, A9 and A0, in the order CalculateTechData builds them.
		Paint temPaint = new Paint();
		temPaint.setStyle(Style.STROKE);
		temPaint.setColor(A3);
		canvas.save();
		if (techBOLLPaths[0] != null) {
			canvas.drawPath(techBOLLPaths[0], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A9);
		canvas.save();
		if (techBOLLPaths[1] != null) {
			canvas.drawPath(techBOLLPaths[1], temPaint);
		}
		canvas.restore();
		
		temPaint.setColor(A0);
		canvas.save();
		if (techBOLLPaths[2] != null) {
			canvas.drawPath(techBOLLPaths[2], temPaint);
		}
		canvas.restore();
		
	}
	
	/**
	 * Scale of the indicator panel. The setTech overloads and the MACD seeding fill it, the end of
	 * CalculateTechData pads it by 1 percent each way, and it is also passed to the KlineUtils
	 * axis labels. Example: 200 and 100 become 202 and 99, while a negative minimum moves toward
	 * zero, -100 becoming -99.
	 */
	public KFloat m_maxTech = new KFloat();
	public KFloat m_minTech = new KFloat();
	KFloat fK = new KFloat(),fD = new KFloat(),fJ = new KFloat();
	public final int mode3K2D = 1, mode3D2K = 2;
	public final int m_nRSVDays = 9;
	public final int m_nKDays = 3;
	public final int m_nDDays = 3;
	public final int m_nJ = 1;
	int[] CalculateKDJ(int nStart, int nEnd,int nstartIndex,int nendIndex) {
		// Runs K, D and J from nStart to nEnd, each seeded by init(5000, 2, 0): K = 2/3 K + 1/3
		// RSV, D = 2/3 D + 1/3 K, J = 3K - 2D. Example: K and D at 50 with an RSV of 80 give K 60,
		// D 53.33 and J 73.33. When RSV is the -10000 marker, all three keep their previous
		// values. Results go into the tech arrays through setTech, and the method returns null.
		fK.init(5000, 2, 0);
		fD.init(5000, 2, 0);
		fJ.init(5000, 2, 0);
		for (int k = nStart; k <= nEnd; k++) {
			// On the first bar, TK and TD are halved once per step back from k until both fall
			// below fMaxValue.
			if (k == nStart) {
				KFloat TK = new KFloat(1, 0, 0);
				KFloat TD = new KFloat(1, 0, 0);
				KFloat fMaxValue = new KFloat(1, 3, 0);
				for (int i = k; i > 0; i--) {
					KFloatUtils.mul(TK, 2);
					KFloatUtils.div(TK, 4);
					KFloatUtils.mul(TD, 2);
					KFloatUtils.div(TD, 4);
					if (KFloatUtils.compare(TK, fMaxValue) == -1
							&& KFloatUtils.compare(TD, fMaxValue) == -1){
						 break;
					}
				}
			}
			// 先计算RSV，再计算K，再计算D，再求J：
			int RSV = CalculateRSV(k);
			if(RSV>-10000) {
				// KDJ值的计算：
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
			setTech(fK.float2int(), fD.float2int(), fJ.float2int(), k,nstartIndex,nendIndex);
		}

		return null;
	}

	// 计算RSV，数据不足时返回-10000
	int CalculateRSV(int nIndex) {
		// Computes the raw stochastic value for nIndex as (close - lowest low) * 100 / (highest
		// high - lowest low). From index 9 on, the window is the nine bars ending at nIndex; below
		// that it covers nIndex down to 1, leaving out index 0. Example: high 120, low 100 and
		// close 115 give 75. A range under 1 gives init(100, 0, 0), and index 0 returns the -10000
		// marker.
		int dRSV = -10000;
		int nHigh = 0;
		int nLow = 0;
		startKFloat.init(100, 0, 0);
		startKFloat.float2int();
		KFloat temkFloat = new KFloat();
		int nCount = 0;
		if (nIndex >= 9) {
			for (int k = nIndex; k > 0; k--) {
				if (nIndex == k) {
					nHigh = nZgcj_s[k];
					nLow = nZdcj_s[k];
				}
				if (nHigh < nZgcj_s[k]) {
					nHigh = nZgcj_s[k];
				}
				if (nLow > nZdcj_s[k]) {
					nLow = nZdcj_s[k];
				}
				nCount++;
				if (nCount == 9) {
					if (nHigh - nLow < 1) {
						startKFloat.init(100, 0, 0);
						dRSV = startKFloat.float2int();
					} else {
						startKFloat.init(nClose_s[nIndex]);
						endKFloat.init(nLow);
						KFloatUtils.sub(startKFloat, endKFloat);
						KFloatUtils.mul(startKFloat, 100);
						endKFloat.init(nHigh);
						temkFloat.init(nLow);
						KFloatUtils.sub(endKFloat, temkFloat);
						KFloatUtils.div(startKFloat, endKFloat);
						dRSV = startKFloat.float2int();
					}
					return dRSV;
				}
			}
			return dRSV;
		}
		if (nIndex != 0) {
			for (int k = nIndex; k > 0; k--) {
				if (nIndex == k) {
					nHigh = nZgcj_s[k];
					nLow = nZdcj_s[k];
				}
				if (nHigh < nZgcj_s[k]) {
					nHigh = nZgcj_s[k];
				}
				if (nLow > nZdcj_s[k]) {
					nLow = nZdcj_s[k];
				}
			}
			if (nHigh - nLow < 1) {
				startKFloat.init(100, 0, 0);
				dRSV = startKFloat.float2int();
			} else {
				startKFloat.init(nClose_s[nIndex]);
				endKFloat.init(nLow);
				KFloatUtils.sub(startKFloat, endKFloat);
				KFloatUtils.mul(startKFloat, 100);
				endKFloat.init(nHigh);
				temkFloat.init(nLow);
				KFloatUtils.sub(endKFloat, temkFloat);
				KFloatUtils.div(startKFloat, endKFloat);
				dRSV = startKFloat.float2int();
			}
			return dRSV;
		}
		return dRSV;
	}

	KFloat VR;
	KFloat UVS;
	KFloat DVS;
	KFloat PVS;
	public int CalculateVR(int days, int index) {
		// VR over days bars: (up volume + half the flat volume) * 100 / (down volume + half the
		// flat volume), judging each close against the one before. Example: 600 up, 300 down and
		// 200 flat give 700 * 100 / 400 = 175. Below days bars the sums build up across calls, so
		// calls must run in ascending order from index 0, which resets them.
		if (VR == null) {
			VR = new KFloat();
			UVS = new KFloat();
			DVS = new KFloat();
			PVS = new KFloat();
		}
		int[] kclose = nClose_s;
		int[] kcjss = nCjss_s;
		KFloat temKFloat = new KFloat();
		if (index < days) {
			// 天数不足时累加
			startKFloat.init(ArrayUtils.getValue(kcjss, index, 0));
			if (index == 0) {
				UVS.init(0);
				DVS.init(0);
				PVS.init(0);
				KFloatUtils.add(PVS, startKFloat);
			} else if (ArrayUtils.getValue(kclose, index, 0) > ArrayUtils.getValue(kclose, index - 1, 0)) {
				KFloatUtils.add(UVS, startKFloat);
			} else if (ArrayUtils.getValue(kclose, index, 0) < ArrayUtils.getValue(kclose, index - 1, 0)) {
				KFloatUtils.add(DVS, startKFloat);
			} else {
				KFloatUtils.add(PVS, startKFloat);
			}
		} else {
			UVS.init(0);
			DVS.init(0);
			PVS.init(0);
			for (int k = index; k >= index - days + 1; k--) {
				startKFloat.init(kcjss[k]);
				if (kclose[k] > kclose[k - 1]) {
					KFloatUtils.add(UVS, startKFloat);
				} else if (kclose[k] < kclose[k - 1]) {
					KFloatUtils.add(DVS, startKFloat);
				} else {
					KFloatUtils.add(PVS, startKFloat);
				}
			}
		}
		// The ratio is recalculated only when the last volume read into startKFloat exceeds
		// init(1, 4, 0); otherwise VR keeps its previous value.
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

	KFloat OBV;
	public int CalculateOBV(int index) {
		// On-balance volume: starts from bar 0's volume, adds a bar's volume when the close rises
		// and subtracts it when the close falls. At startIndex the sum is rebuilt from bar 0; at
		// other indexes the running OBV is extended, so calls must arrive in ascending order.
		// Example: volumes 100, 50 and 70 with closes 10, 11 and 10.5 give 100, 150 and 80.
		int[] kclose = nClose_s;
		int[] kcjss = nCjss_s;
		KFloat temkFloat = new KFloat();
		if (OBV == null) {
			OBV = new KFloat();
		}
		if (startIndex == index) {
			// 从头累计到起始位置
			for (int k = 0; k <= index; k++) {
				if (k == 0) {
					OBV.init(ArrayUtils.getValue(kcjss, k, 0));
				} else if (ArrayUtils.getValue(kclose, k, 0) > ArrayUtils.getValue(kclose, k - 1, 0)) {
					temkFloat.init(ArrayUtils.getValue(kcjss, k, 0));
					KFloatUtils.add(OBV, temkFloat);
				} else if (ArrayUtils.getValue(kclose, k, 0) < ArrayUtils.getValue(kclose, k - 1, 0)) {
					temkFloat.init(ArrayUtils.getValue(kcjss, k, 0));
					KFloatUtils.sub(OBV, temkFloat);
				}
			}
		} else if (index == 0) {
			OBV.init(ArrayUtils.getValue(kcjss, index, 0));
		} else if (ArrayUtils.getValue(kclose, index, 0) > ArrayUtils.getValue(kclose, index - 1, 0)) {
			temkFloat.init(ArrayUtils.getValue(kcjss, index, 0));
			KFloatUtils.add(OBV, temkFloat);
		} else if (ArrayUtils.getValue(kclose, index, 0) < ArrayUtils.getValue(kclose, index - 1, 0)) {
			temkFloat.init(ArrayUtils.getValue(kcjss, index, 0));
			KFloatUtils.sub(OBV, temkFloat);
		}
		return OBV.float2int();
	}

	KFloat P1;
	KFloat P2;
	KFloat YM;
	KFloat CR;
	public int CalculateCR(int index, int day) {
		// CR over day bars back from index. YM, the previous bar's middle price, is (2 * close +
		// high + low) / 4. P1 adds how far today's high exceeds YM and P2 how far YM exceeds
		// today's low, each floored at 0. CR = P1 * 100 / P2, and it keeps its previous value when
		// P2 is 0. Example: close 10, high 11 and low 9 give YM 10; a high of 10.8 and a low of
		// 9.6 then add 0.8 to P1 and 0.4 to P2.
		if (P1 == null) {
			P1 = new KFloat();
			P2 = new KFloat();
			YM = new KFloat();
			CR = new KFloat();
		}
		int[] kzdcj = nZdcj_s;
		int[] kzgcj = nZgcj_s;
		int[] kclose = nClose_s;
		KFloat temKFloat = new KFloat();
		int count = 0;
		int nowIndex = 0;
		int lastIndex = 0;
		P1.init(0);
		P2.init(0);
		for (int k = index; k >= 0; k--) {
			// At k == 0 the indexes keep their previous values, so for index 0 both are 0 and the
			// bar is compared with itself.
			if (k > 0) {
				nowIndex = k;
				lastIndex = k - 1;
			}
			// 昨日中间价 (2*收+高+低)/4
			YM.init(kclose[lastIndex]);
			KFloatUtils.mul(YM, 2);
			temKFloat.init(kzgcj[lastIndex]);
			KFloatUtils.add(YM, temKFloat);
			temKFloat.init(kzdcj[lastIndex]);
			KFloatUtils.add(YM, temKFloat);
			KFloatUtils.div(YM, 4);
			temKFloat.init(kzgcj[nowIndex]);
			KFloatUtils.sub(temKFloat, YM);
			temKFloat.nValue = Math.max(0, temKFloat.nValue);
			KFloatUtils.add(P1, temKFloat);
			temKFloat.init(kzdcj[nowIndex]);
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
	
	KFloat dH;
	KFloat dL;
	KFloat dR;
	KFloat min;
	int CalculateWR(int index,int nDays) {
		// Williams %R over nDays bars ending at index: (highest high - close) * 100 / (highest
		// high - lowest low), or 100 when that range is below init(1, 4, 0). Example: high 12, low
		// 10 and close 11.5 give 25. Index 0 with nDays above 1 returns 0.
		int[] kclose = this.nClose_s;
		int[] kzdcj = this.nZdcj_s;
		int[] kzgcj = this.nZgcj_s;

		if (dH == null) {
			dH = new KFloat();
			dL = new KFloat();
			dR = new KFloat();
			min = new KFloat(1, 4, 0);
		}
		KFloat temkFloat = new KFloat();
		dH.init(0);
		dL.init(0);
		dR.init(0);
		int nCount = 0;
		for (int k = index; k >= 0; k--) {
			if (index == k) {
				dH.init(kzgcj[k]);
				dL.init(kzdcj[k]);
			}
			temkFloat.init(kzgcj[k]);
			if (KFloatUtils.compare(temkFloat, dH) > 0) {
				dH.init(kzgcj[k]);
			}
			temkFloat.init(kzdcj[k]);
			if (KFloatUtils.compare(temkFloat, dL) < 0) {
				dL.init(kzdcj[k]);
			}
			nCount += 1;
			if (nCount == nDays) {
				startKFloat.init(dH.nValue, dH.nDigit, dH.nUnit);
				endKFloat.init(dL.nValue, dL.nDigit, dL.nUnit);
				KFloatUtils.sub(startKFloat, endKFloat);
				if (KFloatUtils.compare(startKFloat, min) < 0) {
					dR.init(100);
				} else {
					dR.init(dH.nValue, dH.nDigit, dH.nUnit);
					temkFloat.init(kclose[index]);
					KFloatUtils.sub(dR, temkFloat);
					KFloatUtils.mul(dR, 100);
					KFloatUtils.div(dR, startKFloat);
				}
				return dR.float2int();
			}
			// k is pushed back to 1 before the loop decrements it, so bar 1 is counted again until
			// nCount reaches nDays and bar 0 is never reached.
			if( nDays >( index + 1 ) && k == 1 )	//数据不足时停在k=1继续累计
			{
				k++;
			}
			
		}
		return 0;
	}
	
	KFloat MA;
	public int CalculateTechMA(int[] tData, int index, int day) {
		// tData 要运算的数据
		KFloat temKFloat = new KFloat();
		if (tData != null) {
			if (MA == null) {
				MA = new KFloat();
			}
			int nCount = 0;
			MA.init(0);
			int k = index;
			while (k >= 0) {
				KFloatUtils.add(MA, temKFloat.init(tData[k]));
				nCount++;
				if (nCount == day) {
					break;
				}	
				if (k == 0) {
					break;
				}
				k--;
			}
			if (k == 0) {
				KFloatUtils.div(MA, nCount);
				return MA.float2int();
			}
			KFloatUtils.div(MA, day);
			return MA.float2int();
		}
		return 0;
	}
	
	private KFloat MB;
	public int CalculateTechMB(int[] tData, int index, int day) {
		// tData 要运算的数据
		KFloat temKFloat = new KFloat();
		if (tData != null) {
			if (MB == null) {
				MB = new KFloat();
			}
			int nCount = 1;
			MB.init(0);
			int k = index;
			while (( k >= 1 )  )
			{
				KFloatUtils.add(MB, temKFloat.init(tData[k]));
				nCount++;
				if (nCount == day) {
					KFloatUtils.div(MB, day);
					break;
				}
				k--;
			}
			return MB.float2int();
		}
		return 0;
	}
	private KFloat MD;
	private int CalculateTechMD(int[] tData, int index, int day) {
		// tData 要运算的数据
		int ma = CalculateTechMA(tData, index, day);
		KFloat maFloat = new KFloat();
		KFloat closeFloat = new KFloat();
		if (tData != null) {
			if (MD == null) {
				MD = new KFloat();
			}
			maFloat.init(ma);
			int nCount = 0;
			MD.init(0);
			int k = index;
			while (k >= 0) {
				nCount++;
				closeFloat.init(tData[k]);
				KFloatUtils.sub(closeFloat, maFloat);
				KFloatUtils.mul(closeFloat, closeFloat);
				KFloatUtils.add(MD, closeFloat);
				if (nCount == day) {
					break;
				}
				if (k == 0) {
					break;
				}
				k--;
			}
			if (k == 0) { // 不足天数时按实际个数平均
				KFloatUtils.div(MD, nCount);
				return closeFloat.init((float) Math.sqrt(MD.toFloat())).float2int();
			}
			KFloatUtils.div(MD, day);
			return closeFloat.init((float) Math.sqrt(MD.toFloat())).float2int();
		}
		return 0;
	}
	
	// BOLL上轨：MB+2*MD
	private int CalculateTechUP(int[] upData, int index, int day) {
		// MB comes from CalculateTechMB and MD from CalculateTechMD over the same window.
		int temp = CalculateTechMB(upData,index,day);
		KFloat temFloat = new KFloat();
		temFloat.init(temp);
		int md = CalculateTechMD(upData,index,day);
		KFloat mdFloat = new KFloat();
		mdFloat.init(md);
		KFloatUtils.mul(mdFloat, 2);
		KFloatUtils.add(temFloat, mdFloat);
		return temFloat.float2int();
	}
	
	// BOLL下轨：MB-2*MD
	private int CalculateTechLOW(int[] upData, int index, int day) {
		int temp = CalculateTechMB(upData,index,day);
		KFloat temFloat = new KFloat();
		temFloat.init(temp);
		int md = CalculateTechMD(upData,index,day);
		KFloat mdFloat = new KFloat();
		mdFloat.init(md);
		KFloatUtils.mul(mdFloat, 2);
		KFloatUtils.sub(temFloat, mdFloat);
		return temFloat.float2int();
	}
	
	private void CalculateTechData(int nStart, int nEnd,int nstartIndex,int nendIndex,int flag) {
		// Computes the indicator chosen by flag over bars nStart..nEnd and builds its paths, while
		// the range follows the visible window nstartIndex..nendIndex. The tech arrays are pointed
		// at the protocol's arrays first, so computed values overwrite them. The range is reset
		// before each run and padded by 1 percent at the end. MACD spaces points by the slots in
		// rects[5]; the others use screenCount from the candle body, and both come from the same
		// bar pitch.
		int nWidth = rects[5].width();
		int mWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / mWidth;
		
		if (isFutures) {
			nKTech1_s = qhpt.resp_nTech1_s;
			nKTech2_s = qhpt.resp_nTech2_s;
			nKTech3_s = qhpt.resp_nTech3_s;
		} else
			if (isStockIndex || isPersonalStock||isHKStocks||isHKIndex||isGovernmentLoan) {
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;

			}

		if (m_maxTech == null || m_minTech == null) {
			m_maxTech = new KFloat();
			m_minTech = new KFloat();
		} else {
			m_maxTech.init(0);
			m_minTech.init(0);
		}
		if (flag == KTECH_MACD ) {
			// MACD: DIF and DEA become paths 0 and 1, and the 2 * (DIF - DEA) values in the third
			// array become the histogram inside calculateMACDData.
			calculateMACDData(nEnd, nstartIndex, nendIndex);
			techPaths = new Path[2];
			int techCount = 2;
			for (int idx = 0; idx < techCount; idx++) {
				int[] fTechs = null;
				if (idx == 0) {
					fTechs = nKTech1_s;
				} else if (idx == 1) {
					fTechs = nKTech2_s;
				} else if (idx == 2) {
					fTechs = nKTech3_s;
				}
			techPaths[idx] = buildLines(fTechs, m_maxTech, m_minTech,
					startIndex, maxCount, rects[5], false, false);
		}
	}else if(flag == KTECH_VOL){
		// VOL: averages are computed over every bar and scaled by maxVolTech and minVolTech
		// instead of the shared range.
		CalculateVolValue(0, dataLength - 1);
		
				techVolPaths = new Path[3];
				int l = 3;
				for (int g = 0; g < l; g++) {
					int[] fTechs = null;
					boolean ignoreZero = false;
					if (g == 0) {
						fTechs = nKTech1_s;
					} else if (g == 1) {
						fTechs = nKTech2_s;
					} else if (g == 2) {
						fTechs = nKTech3_s;
					}
					techVolPaths[g] = buildLines(fTechs, maxVolTech, minVolTech, startIndex, screenCount,
							rects[5], false, ignoreZero);
				}
			}else if(flag == KTECH_KDJ){
		// KDJ fills all three arrays, and each gets its own path.
		CalculateKDJ(nStart, nEnd,nstartIndex,nendIndex);
				techKDJPaths = new Path[3];
				int techCount = 3;
				for (int idx = 0; idx < techCount; idx++) {
					int[] fTechs = null;
					if (idx == 0) {
						fTechs = nKTech1_s;
					} else if (idx == 1) {
						fTechs = nKTech2_s;
					} else if (idx == 2) {
						fTechs = nKTech3_s;
					}
					techKDJPaths[idx] = buildLines(fTechs, m_maxTech, m_minTech,
							startIndex, screenCount, rects[5], false,
							false);
				}
			}else if(flag == KTECH_DMA){
				// DMA: the two paths are built only when both arrays and the range exist, and
				// leading zeros are skipped.
				caculateTechDMA(nstartIndex,nendIndex,nEnd,nClose_s,10,50);
				techDMAPaths = null;
				if (nKTech1_s != null && nKTech2_s != null && m_maxTech != null && m_minTech != null)
				{
					techDMAPaths = new Path[2];
					int techCount = 2;
					for (int idx = 0; idx < techCount; idx++) {
						int[] fTechs = null;
						if (idx == 0) {
							fTechs = nKTech1_s;
						} else if (idx == 1) {
							fTechs = nKTech2_s;
						}
						techDMAPaths[idx] = buildLines(fTechs, m_maxTech, m_minTech,
								startIndex, screenCount, rects[5], false, true);
					}
				}		
			}else if(flag == KTECH_WR){
		// WR: the 10 bar and 6 bar values fill the first two arrays.
		for (int i = nStart; i <= nEnd; i++) {
			int t1 = this.CalculateWR(i,10);
			int t2 = this.CalculateWR(i,6);
			setTech(t1, t2, 0, i,nstartIndex,nendIndex);
		}
				techWRPaths = new Path[2];
				int techCount = 2;
				for (int idx = 0; idx < techCount; idx++) {
					int[] fTechs = null;
					if (idx == 0) {
						fTechs = nKTech1_s;
					} else if (idx == 1) {
						fTechs = nKTech2_s;
					} 
					techWRPaths[idx] = buildLines(fTechs, m_maxTech,
							m_minTech, startIndex, screenCount,
							rects[5], false, false);
				}
			}else if(flag == KTECH_VR){
		// 26;6
		for (int i = nStart; i <= nEnd; i++) {
			// VR: when all data fits on one screen (nEnd below screenCount) the range covers every
			// bar, otherwise the visible window; the 6 bar average joins from index 6.
			int t1 = this.CalculateVR(26, i);
			if(nEnd<screenCount){
				setTech(t1, 0, 0, i,nStart,nEnd);
			}else{
				setTech(t1, 0, 0, i,nstartIndex,nendIndex);
			}
			if (i >= 6) { // 6
				int t2 = this.CalculateTechMA(nKTech1_s, i, 6);
				if(nEnd<screenCount){
					setTech(t1, t2, 0, i,nStart,nEnd);
				}else{
					setTech(t1, t2, 0, i,nstartIndex,nendIndex);
				}
			}
		}
				techVRPaths = new Path[2];
				int l = 2;
				for (int i = 0; i < l; i++) {
					int[] fTechs = null;
					if (i == 0) {
						fTechs = nKTech1_s;
					} else if (i == 1) {
						fTechs = nKTech2_s;
					}
					techVRPaths[i] = buildLines(fTechs, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false, false);
				}			
			}else if(flag == KTECH_OBV){
				// OBV, with its 30 bar average from index 30.
				for (int i = nStart; i <= nEnd; i++) {
					int t1 = this.CalculateOBV(i);
					setTech(t1, 0, 0, i,nstartIndex,nendIndex);//30
					if (i >= 30) {
						int t2 = this.CalculateTechMA(nKTech1_s, i, 30);
						setTech(t1, t2, 0, i,nstartIndex,nendIndex);
					}
				}
					techOBVPaths = new Path[2];
					int l = 2;
					for (int i = 0; i < l; i++) {
						int[] fTechs = null;
						if (i == 0) {
							fTechs = nKTech1_s;
						} else if (i == 1) {
							fTechs = nKTech2_s;
						}
						techOBVPaths[i] = buildLines(fTechs, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false, false);
					}
			}else if(flag == KTECH_CR){
				int day26 = 26;
				int day10 = 10;
				int day20 = 20;
				int day40 = 40;
				int day62 = 62;
				int t2 = 0;
				int t3 = 0;
				int t4 = 0;
				int t5 = 0;
				// CR: each bar stores CR and its 10 and 20 bar averages, then the 40 and 62 bar
				// averages in the extra arrays. Each average begins at the index tested and
				// otherwise keeps its last value; only the last two are drawn.
				for (int i = nStart; i <= nEnd; i++) {
					int t1 = this.CalculateCR(i, day26);		//CR
					setTech(t1, 0, 0, i,nstartIndex,nendIndex);
					if ( i >= 14) {
						t2 = this.CalculateTechMA(nKTech1_s, i, day10);
					}
					if ( i >= 28) {
						t3 = this.CalculateTechMA(nKTech1_s, i, day20);
					}

					if ( i >= 56) {
						t4 = this.CalculateTechMA(nKTech1_s, i, day40);
					}
					if (  i >= 86) {
						t5 = this.CalculateTechMA(nKTech1_s, i, day62);
					}
					
					setTech(t1, t2, t3, i,nstartIndex,nendIndex);
					setTech(t4, t5, i,nstartIndex,nendIndex);
				}

				techCRPaths = new Path[2];
				int techCount = 2;
				for (int idx = 0; idx < techCount; idx++) {
					int[] fTechs = null;
					if (idx == 0) {
						fTechs = nKTech4_s;
					} else if (idx == 1) {
						fTechs = nKTech5_s;
					} 
					techCRPaths[idx] = buildLines(fTechs, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false, false);
				}
			}else if(flag == KTECH_BOLL){
		// BOLL: the three passes share nKTech1_s and nKTech2_s, so each path is built right after
		// its own pass, before the next pass overwrites the arrays. Path 0 comes from the moving
		// average in the first array, path 1 from the CalculateTechMB values in the second, and
		// path 2 from the lower band in the second. Each path uses the range as it stands after
		// its own pass.
		techBOLLPaths = new Path[3];
		int day26 = 10;
		int t2 = 0;
		int i;
		int t1;
		int t0;
		for ( i = nStart; i <= nEnd; i++) {
			t1 = this.CalculateTechUP(nClose_s, i, day26);		//BOLL	上轨线
			t0 = this.CalculateTechMA(nClose_s, i, day26);
			setTech(t0, t1, t2, i,nstartIndex,nendIndex);
		}
		techBOLLPaths[0] = buildLines(nKTech1_s, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false,false);

		for ( i = nStart; i <= nEnd; i++) {
			t0 = this.CalculateTechMA(nClose_s, i, day26);	//中轨线
			t1 = this.CalculateTechMB(nClose_s, i, day26);
			setTech(t0, t1, t2, i,nstartIndex,nendIndex);
		}
		techBOLLPaths[1] = buildLines(nKTech2_s, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false,false);

		for ( i = nStart; i <= nEnd; i++) {
			t1 = this.CalculateTechLOW(nClose_s, i, day26);			//下轨线
			t0 = this.CalculateTechMA(nClose_s, i, day26);
			setTech(t0, t1, t2, i,nstartIndex,nendIndex);
		}
		techBOLLPaths[2] = buildLines(nKTech2_s, m_maxTech, m_minTech, startIndex, screenCount, rects[5], false,false);				
	}
		// The padding gives a 1 percent margin, so values at the extremes sit just inside the
		// panel.
		m_maxTech.init(m_maxTech.nValue * 101 / 100, m_maxTech.nDigit,m_maxTech.nUnit);
		m_minTech.init(m_minTech.nValue * 99 / 100, m_minTech.nDigit,	m_minTech.nUnit);
	}
	
	private void caculateTechDMA(int nstartIndex , int nendIndex, int nEnd, int[] data, int N1, int N2){
		// DMA: stores zeros until both windows fit; with 10 and 50, that holds up to index 48.
		// From there it stores the N1 bar average minus the N2 bar average of data, and from index
		// N1 + N2 (60 here) the N1 bar average of that difference as the second value.
		for (int i = 0; i <= nEnd; i++) {
			if ( N1 > i + 1 || N2 > i + 1 ) {
				setTech(0, 0, 0, i,nstartIndex,nendIndex);
			} else {
				int t1 = this.CalculateTechMA(data, i, N1);
				int t2 = this.CalculateTechMA(data, i, N2);
				startKFloat.init(t1);
				endKFloat.init(t2);
				KFloatUtils.sub(startKFloat, endKFloat);
				int t3 = startKFloat.float2int();
				setTech(t3, 0, 0, i,nstartIndex,nendIndex);
				if ( i >= N1 + N2 ) {
					int t4 = this.CalculateTechMA(nKTech1_s, i, N1);
					setTech(t3, t4, 0, i,nstartIndex,nendIndex);
				}
			}
		}
		
	}
	
	private void calculateMACDData(int nEnd,int nstartIndex,int nendIndex) {


		int nWidth = rects[5].width();
		int mWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / mWidth;

		for (int i = 0; i <= nEnd; i++) {
			if (i == 0) {
				fEMA12.init(nClose_s[0]);
				fEMA26.init(nClose_s[0]);
				fDIF.singleSub(fEMA12, fEMA26);
				fDEA.init(fDIF.nValue, fDIF.nDigit, fDIF.nUnit);
				element = CalculateMacd2(nClose_s[0], nClose_s[0],
						fDIF.float2int(), fDEA.float2int(), 0);
				m_maxTech.init(this.element[2]);
				m_minTech.init(this.element[3]);
			} else {
				element = CalculateMacd2(element[0], element[1], element[2],
						element[3], i);
			}
			KFloatUtils.mul(startKFloat.init(this.element[2]), 2);
			KFloatUtils.mul(endKFloat.init(this.element[3]), 2);
			setTech(this.element[2], this.element[3],
					startKFloat.singleSub(startKFloat, endKFloat).float2int(),
					i);
			
			MACDLines = buildMACDLines(nKTech3_s, m_maxTech, m_minTech, startIndex,
					maxCount, rects[5]);
			
		}
	}

	private void initTechData() {
		
		int nWidth = rects[5].width();
		int mWidth = kLineWidth + lineGap;
		int maxCount = (nWidth - 2) / mWidth;
		if (nTime_s != null) {
			dataLength = nTime_s.length;
		
			this.CalculateTechData(0, dataLength - 1,startIndex,maxCount+startIndex,techChange);
		}
	}
	
	private void initKLineData(){
		// Points the working arrays at the source chosen by instrument type, then derives
		// screenCount and beyondLength, positions startIndex, and computes the price range from
		// it. On the first frame with data, startIndex jumps to beyondLength to show the newest
		// bars: with 300 bars and 124 slots it becomes 176; with 80 bars it would be -44 and is
		// raised to 0. The pan flags step it one bar, and the right step stops once the last bar
		// is on screen.
		if (isFutures) {
			nTime_s = qhpt.resp_dwTime_s;
			nOpen_s = qhpt.resp_nOpen_s;
			nZgcj_s = qhpt.resp_nZgcj_s;
			nZdcj_s = qhpt.resp_nZdcj_s;
			nClose_s = qhpt.resp_nClose_s;
			wCount = qhpt.resp_wKXDataCount;
			nZdf_s = qhpt.resp_nZdf_s;
			nCjje_s = qhpt.resp_nCjje_s;
			nHsl_s = qhpt.resp_nHsl_s;
			YClose_s = qhpt.resp_nYClose_s;
			maLines_one = qhpt.resp_nMA1_s;
			maLines_two = qhpt.resp_nMA2_s;
			maLines_three = qhpt.resp_nMA3_s;
			kfZrsp = new KFloat(qhpt.resp_nZrsp);
	
			nYClose_s = qhpt.resp_nYClose_s;

		} else if ( isStockIndex || isPersonalStock||isHKStocks||isHKIndex||isGovernmentLoan) {
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;
				wCount = kxProtocol.resp_wKXDataCount;
				nZdf_s = kxProtocol.resp_nZdf_s;
				nCjje_s = kxProtocol.resp_nCjje_s;
				nHsl_s = kxProtocol.resp_nHsl_s;
				YClose_s = kxProtocol.resp_nYClose_s;
				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
		}

			int mWidth = kLineWidth + lineGap;
  			if (nTime_s != null) {
				kLineDataLength = wCount;
				screenCount = (rects[2].width() - 2) / mWidth;
				beyondLength = kLineDataLength - screenCount;

				if(!toLeft && !toRight && number == 0) {
					startIndex = beyondLength;//把越界长度赋给新的启始点
					number++;
				}
				
				if(beyondLength<0){
					beyondLength = 0;
				}
				if (toLeft) {
					startIndex--;
				}
				if(toRight){
					if( startIndex + screenCount < dataLength)
						startIndex++;
				}
				
				if (beyondLength < 0) {
					beyondLength = 0;
				}
				// 滑动两侧限制
				if (startOffsetIndex < 0) {
					startOffsetIndex = 0;
				} else if (startOffsetIndex > beyondLength) {
					startOffsetIndex = beyondLength;
				}
				// 可绘制区域的序号判断
				if (startIndex < 0) {
					startIndex = 0;
				}
				if (startIndex > nZgcj_s.length) {
					startIndex = beyondLength;
				}
				//最高价，最低价
				maxPrice = KlineUtils.getMax(startIndex, nZgcj_s);
				minPrice = KlineUtils.getMin(startIndex, nZdcj_s);
		}
	}
	
	/**
	 * 取最大/最小值之间的三个等分价格
	 * 
	 * @param bigData
	 *            最大值
	 * @param smallData
	 *            最小值
	 */
	private String[] calculateStepData(KFloat bigData, KFloat smallData) {
		// Three evenly spaced prices at min + k * (max - min) / 4 for k = 1 to 3, formatted to two
		// decimals; 10.00 and 12.00 give 10.50, 11.00 and 11.50. The KFloat values are parsed from
		// their text, and if parsing fails stepData is returned as it stood.
		if (bigData == null || smallData == null) {
			return null;
		}
		try {
			float max = Float.valueOf(bigData.toString());
			float min = Float.valueOf(smallData.toString());

			float tem = min;
			stepData = new String[3];
			for (int i = 0; i < 3; i++) {
				float step = (max - min) / 4;
				tem = tem + step;
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				String tempStr = decimalFormat.format(tem);
				stepData[i] = tempStr;
			}
		} catch (Exception e) {
			return stepData;
		}
		return stepData;
	}
	public void showTechSelectDialog(Context context) {
		// Opens a single-choice list of kTechItems with the current indicator checked. Picking an
		// item calls setTechChange at once, and the button only closes the dialog. VR and OBV are
		// mapped to their list positions, and other codes are used as positions unchanged.
		// setTechChange does not redraw, so the new panel appears on the next invalidate.
		int mtechChange=techChange;
		if(techChange==KTECH_VR){
			mtechChange=4;
		}else if(techChange==KTECH_OBV){
			mtechChange=5;
		}
		new AlertDialog.Builder(context)
				.setTitle("选择指标")
				.setSingleChoiceItems(kTechItems, mtechChange,
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								setTechChange(kTechIndex[item]);
							}
						})
				.setPositiveButton("确认",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
								dialoginterface.dismiss();
							}
						}).show();
	}
	
	/**
	 * 设置技术指标
	 */
	public void setTechChange(int chang) {
		techChange = chang;
	}
	
	
	
	/** 设置光标监听    */
	public void setOnCursorListener(MinuteView.CursorListener cursorListener) {
		this.cursorListener = cursorListener;
	}

	public void clearScreen() {
		// Resets the view for new data. Only kxProtocol is cleared as a source, the scratch
		// KFloats are recreated, every array, count and path is dropped, and number returns to 0
		// so the next data jumps to the newest bars again.
		kxProtocol = null;
		paint = new Paint();
		startKFloat = null;
		endKFloat = null;
		startKFloat = new KFloat();
		endKFloat = new KFloat();
		maxPrice = null; // K线价格集合最大值
		minPrice = null; // K线价格集合最小值

		startIndex = 0; 
		oldStartIndex = 0;
		startOffsetIndex = 0;
		kLineDataLength = 0;
		nTime_s = null; // K线时间集合
		YClose_s = null;
		nOpen_s = null; // 开盘价集合
		nZgcj_s = null; // 最高价集合
		nZdcj_s = null; // 最低价集合
		nClose_s = null; // 收盘价集合
		screenCount = 0;
		beyondLength = 0;
		wCount = 0;
		nZdf_s = null;
		nCjje_s = null;
		nHsl_s = null;
		toLeft = false;
		toRight = false;
		number = 0; // 计数器，只让程序第一次启动执行
		kfZrsp = null;
		nYClose_s = null;
		dataLength = 0;
		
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

	/** K线周期切换监听 */
	public interface OnKlineTypeChangeListener {
		/**
		 * Receives the type code of the cycle the user tapped, passed by setChangeZQ.
		 */
		void onKlineTypeChangeListener(short klineType);
	}
	
}
