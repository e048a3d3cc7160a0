/*
 * Draws five vertical bars side by side, with their values as coloured text down the left edge, a
 * label above each bar and a centred total below the baseline. setData stores the value strings
 * and invalidates the view. Each onDraw then parses the strings and scales bar heights (initData),
 * builds the bar Rects (initRect), fills them (drawChart) and draws the text (drawText). That
 * order is needed because drawText reads the bar tops and rectYE set by initRect. Colours and text
 * sizes come from ChartViewTheme.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.view.View;

public class ChartView extends View {

	/**
	 * These statics copy ChartViewTheme values once, when this class initializes, so the theme
	 * must already be loaded by then or they stay 0.
	 */
	private static int cv_name_size = ChartViewTheme.cv_name;
	private static int cv_price_size = ChartViewTheme.cv_price;
	// 柱状图所占颜色
	public static int color_ye = ChartViewTheme.ye;	
	public static int color_ky = ChartViewTheme.ky;
	public static int color_sz = ChartViewTheme.sz;
	public static int color_zc = ChartViewTheme.zc;
	public static int color_yk = ChartViewTheme.yk;
	private Paint paint, textPaint, totalPaint;
	private Rect rectYE, rectKY, rectSZ, rectZC, rectYK;
	private int h, ye_left, ye_top, ye_h, ky_left, ky_top, ky_h, sz_left,
			sz_top, sz_h, zc_left, zc_top, zc_h, yk_left, yk_top, yk_h;
	private float fZJYE, fZJKY, fZQSZ, fZZC, fCKYK;
	private int cv_bg = ChartViewTheme.bg;// 背景颜色

	String sZJZH = "0";
	String sZJYE = "0";
	String sZJKYS = "0";
	String sZQSZ = "0";
	String sZZC = "0";
	String sCKYK = "0";
	
	/**
	 * When false, initData treats every value as zero, but drawText still prints the stored
	 * strings.
	 */
	private boolean toDraw=false;

	public ChartView(Context context) {
		super(context);
		init();
	}

	private void init() {
		paint = new Paint();
		textPaint = new Paint();
		totalPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(cv_bg);
		initData();
		initRect(canvas);
		drawChart(canvas);
		drawText(canvas);

	}


	public void setData(boolean toDraw,
			String sZJYE, String sZJKYS, String sZQSZ,
			String sZZC, String sCKYK) {
		this.toDraw=toDraw;
		this.sZJYE = sZJYE;
		this.sZJKYS = sZJKYS;
		this.sZQSZ = sZQSZ;
		this.sZZC = sZZC;
		this.sCKYK = sCKYK;
		this.invalidate();

	}

	/**
	 * Parsing runs on every draw, so a string that is not a valid float makes Float.parseFloat
	 * throw inside onDraw.
	 */
	public void initData() {
		if(toDraw){
			fZJYE = Float.parseFloat(sZJYE);
			fZJKY = Float.parseFloat(sZJKYS);
			fZQSZ = Float.parseFloat(sZQSZ);
			fZZC = Float.parseFloat(sZZC);
			fCKYK = Float.parseFloat(sCKYK);
		}else{
			fZJYE = 0.0f;
			fZJKY = 0.0f;
			fZQSZ = 0.0f;
			fZZC = 0.0f;
			fCKYK = 0.0f;
		}

		// Leaves a 40 px margin at the top and at the bottom, so h is the tallest a bar can be.
		h = this.getHeight() - 40-40;
		// The larger of fZQSZ and fZZC is scaled to exactly h. Example: h = 200, fZZC = 1000,
		// fZQSZ = 400 gives a rate of 0.2, so fZJYE = 250 becomes a 50 px bar.
		if(fZQSZ>fZZC){
			float scrollingRate =h/fZQSZ;
			float ftemp_ye_h = scrollingRate * fZJYE;
			float ftemp_ky_h = scrollingRate * fZJKY;
			float ftemp_sz_h = scrollingRate * fZQSZ;
			float ftemp_zc_h = scrollingRate * fZZC;
			float ftemp_yk_h = scrollingRate * fCKYK;
			
			// Heights below 1 px, including negative values, become 1 so the bar still shows. When
			// all values are zero the rate is infinite, each product is NaN, the test is false and
			// the cast gives 0.
			ye_h = (ftemp_ye_h < 1.0 )?1:(int)ftemp_ye_h;
			ky_h = (ftemp_ky_h < 1.0 )?1:(int)ftemp_ky_h;
			sz_h = (ftemp_sz_h < 1.0)?1:(int)ftemp_sz_h;
			zc_h = (ftemp_zc_h < 1.0 )?1:(int)ftemp_zc_h;
			yk_h = (ftemp_yk_h < 1.0 )?1:(int)ftemp_yk_h;

		}else{
			float scrollingRate =h/fZZC;
			float ftemp_ye_h = scrollingRate * fZJYE;
			float ftemp_ky_h = scrollingRate * fZJKY;
			float ftemp_sz_h = scrollingRate * fZQSZ;
			float ftemp_zc_h = scrollingRate * fZZC;
			float ftemp_yk_h = scrollingRate * fCKYK;
			
			ye_h = (ftemp_ye_h < 1.0 )?1:(int)ftemp_ye_h;
			ky_h = (ftemp_ky_h < 1.0 )?1:(int)ftemp_ky_h;
			sz_h = (ftemp_sz_h < 1.0)?1:(int)ftemp_sz_h;
			zc_h = (ftemp_zc_h < 1.0 )?1:(int)ftemp_zc_h;
			yk_h = (ftemp_yk_h < 1.0 )?1:(int)ftemp_yk_h;
		}
	}

	/**
	 * Each bar is one eleventh of the view width wide, and each later bar moves a further 20 px
	 * right. Example: a 440 px width gives a 40 px slot, so the bars span 120–160, 180–220,
	 * 240–280, 300–340 and 360–400.
	 */
	private void initRect(Canvas canvas) {
		int width = this.getWidth() / 11;
		int margin = 20;
		int bottom = getHeight()-40;
		ye_left = width * 3;
		ky_left = width * 4 + margin;
		sz_left = width * 5 + 40;
		zc_left = width * 6 + 60;
		yk_left = width * 7 + 80;
		// Since bottom is getHeight() - 40, which equals h + 40, this top makes each bar exactly
		// its computed height tall, resting on the shared bottom.
		ye_top = h - ye_h+ 40;
		ky_top = h - ky_h+ 40;
		sz_top = h - sz_h+ 40;
		zc_top = h - zc_h+ 40;
		yk_top = h - yk_h+ 40;
		rectYE = new Rect(ye_left, ye_top , width * 4, bottom );
		rectKY = new Rect(ky_left, ky_top , width * 5 + margin, bottom );
		rectSZ = new Rect(sz_left, sz_top , width * 6 + 40, bottom );
		rectZC = new Rect(zc_left, zc_top , width * 7 + 60, bottom );
		rectYK = new Rect(yk_left, yk_top , width * 8 + 80, bottom );
	}

	private void drawText(Canvas canvas) {
		int price_left = 1;
		int price_top = 50;
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setAntiAlias(true);
		textPaint.setFilterBitmap(true);
		canvas.save();

		textPaint.setTextSize(cv_price_size);
		textPaint.setColor(color_ye);
		canvas.drawText(sZJYE, price_left, price_top, textPaint);

		textPaint.setColor(color_ky);
		canvas.drawText(sZJKYS, price_left, 80, textPaint);

		textPaint.setColor(color_sz);
		canvas.drawText(sZQSZ, price_left, 110, textPaint);

		textPaint.setColor(color_zc);
		canvas.drawText(sZZC, price_left, 140, textPaint);

		// A leading minus sign selects KLineTheme.A2, and the exact strings "0", "0.0" and "0.00"
		// select black. Any other spelling, such as "0.000", falls through to color_yk.
		if (sCKYK.startsWith("-")) {
			textPaint.setColor(KLineTheme.A2);
		} else if (sCKYK.equals("0") || sCKYK.equals("0.00")
				|| sCKYK.equals("0.0")) {
			textPaint.setColor(Color.BLACK);
		} else {
			textPaint.setColor(color_yk);
		}
		canvas.drawText(sCKYK, price_left, 170, textPaint);
		canvas.restore();

		textPaint.setTextSize(cv_name_size);
		textPaint.setColor(Color.BLACK);
		canvas.save();
		// Each label sits 4 px above the top of its own bar, so it moves with the bar height.
		canvas.drawText("余额", ye_left, ye_top - 4, textPaint);
		canvas.drawText("可用资产", ky_left, ky_top - 4, textPaint);
		canvas.drawText("证券市值", sz_left, sz_top - 4, textPaint);
		canvas.drawText("总资产", zc_left, zc_top - 4, textPaint);
		canvas.drawText("盈亏", yk_left, yk_top - 4, textPaint);
		canvas.restore();

		totalPaint.setTextAlign(Align.CENTER);
		totalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		totalPaint.setAntiAlias(true);
		totalPaint.setFilterBitmap(true);
		totalPaint.setTextSize(17);
		canvas.save();
		// Centred horizontally 20 px below the shared bar bottom; rectYE is used only for its
		// bottom.
		canvas.drawText("总资产:" + sZZC, this.getWidth() / 2, rectYE.bottom + 20,
				totalPaint);
		canvas.restore();
	}

	private void drawChart(Canvas canvas) {

		canvas.save();
		paint.setColor(color_ye);
		canvas.drawRect(rectYE, paint);
		paint.setColor(color_ky);
		canvas.drawRect(rectKY, paint);
		paint.setColor(color_sz);
		canvas.drawRect(rectSZ, paint);
		paint.setColor(color_zc);
		canvas.drawRect(rectZC, paint);
		// Uses the same sign test as drawText, so the bar colour matches the colour of the printed
		// value.
		if (sCKYK.startsWith("-")) {
			paint.setColor(KLineTheme.A2);
		} else if (sCKYK.equals("0") || sCKYK.equals("0.00")
				|| sCKYK.equals("0.0")) {
			paint.setColor(Color.BLACK);
		} else {
			paint.setColor(color_yk);
		}
		canvas.drawRect(rectYK, paint);
		paint.setColor(Color.BLACK);
		// The baseline spans the full width at the shared bottom of all bars.
		canvas.drawLine(0, rectYE.bottom, this.getWidth(), rectYE.bottom, paint);
		canvas.restore();
	}

}
