/*
 * Draws seven vertical bars using the same pipeline as ChartView: setData stores the strings and
 * invalidates, and onDraw runs initData, initRect, drawChart and then drawText. drawText depends
 * on the bar tops and rectYE computed earlier in the same pass. Compared with ChartView, this view
 * adds the ZJKQ and HGJE bars and narrows the slots to one thirteenth of the width. A zero profit
 * value is drawn in color_k instead of black.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.view.View;

public class ChartViewNew extends View {

	/**
	 * These statics are copied from ChartViewTheme once, when this class initializes, so the theme
	 * must be loaded before first use.
	 */
	private static int cv_name_size = ChartViewTheme.cv_name;
	private static int cv_price_size = ChartViewTheme.cv_price;
	// 柱状图所占颜色
	public static int color_ye = ChartViewTheme.ye;
	public static int color_ky = ChartViewTheme.ky;
	public static int color_kq = ChartViewTheme.kq;
	public static int color_sz = ChartViewTheme.sz;
	public static int color_hgje = ChartViewTheme.hgje;
	public static int color_zc = ChartViewTheme.zc;
	public static int color_yk = ChartViewTheme.yk;
	public static int color_k = ChartViewTheme.k;
	private Paint paint, textPaint, totalPaint;
	private Rect rectYE, rectKY, rectSZ, rectZC, rectYK, rectKQ, rectHGJE,
			rectCCBL;
	private int h, ye_left, ye_top, ye_h, ky_left, ky_top, ky_h, sz_left,
			sz_top, sz_h, zc_left, zc_top, zc_h, yk_left, yk_top, yk_h,
			hgje_left, hgje_top, hgje_h, kq_left, kq_top, kq_h, ccbl_h;
	int w;
	private float fZJYE, fZJKY, fZQSZ, fZZC, fCKYK, fZJKQ, fHGJE, fCCBL;
	private int cv_bg = ChartViewTheme.bg;// 背景颜色

	String sZJZH = "0";
	String sZJYE = "0";
	String sZJKYS = "0";
	String sZQSZ = "0";
	String sZZC = "0";
	String sCKYK = "0";
	String sZJKQ = "0";
	String sHGJE = "0";
	String sCCBL = "0";
	
	private boolean toDraw=false;

	public ChartViewNew(Context context) {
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


	/**
	 * The parameter order (YE, KYS, KQ, SZ, HGJE, ZC, YK, CCBL) differs from the field order, so
	 * callers must pass the arguments in this order.
	 */
	public void setData(boolean toDraw,
			String sZJYE, String sZJKYS, String sZJKQ,  String sZQSZ,String sHGJE,
			String sZZC, String sCKYK, String sCCBL) {
		this.toDraw=toDraw;
		this.sZJYE = sZJYE;
		this.sZJKYS = sZJKYS;
		this.sZQSZ = sZQSZ;
		this.sZZC = sZZC;
		this.sCKYK = sCKYK;
		this.sZJKQ = sZJKQ;
		this.sHGJE = sHGJE;
		this.sCCBL = sCCBL;
		this.invalidate();

	}

	public void initData() {
		// Only these seven strings are parsed; a value that is not a float makes parseFloat throw
		// during onDraw.
		if(toDraw){
			fZJYE = Float.parseFloat(sZJYE);
			fZJKY = Float.parseFloat(sZJKYS);
			fZJKQ = Float.parseFloat(sZJKQ);
			fZQSZ = Float.parseFloat(sZQSZ);
			fHGJE = Float.parseFloat(sHGJE);
			
			fZZC = Float.parseFloat(sZZC);
			fCKYK = Float.parseFloat(sCKYK);
		}else{
			fZJYE = 0.0f;
			fZJKY = 0.0f;
			fZQSZ = 0.0f;
			fZZC = 0.0f;
			fCKYK = 0.0f;
			fZJKQ = 0.0f;
			fHGJE = 0.0f;
		}

		// h is the height minus 40 px at the top and 40 px at the bottom.
		h = this.getHeight() - 40-40;
		
		// Whichever of fZQSZ and fZZC is larger is scaled to h. Example: h = 300, fZQSZ = 600,
		// fZZC = 500 gives a rate of 0.5, so fHGJE = 100 becomes a 50 px bar.
		if(fZQSZ>fZZC){
			float scrollingRate =h/fZQSZ;
			float ftemp_ye_h = scrollingRate * fZJYE;
			float ftemp_ky_h = scrollingRate * fZJKY;
			float ftemp_sz_h = scrollingRate * fZQSZ;
			float ftemp_zc_h = scrollingRate * fZZC;
			float ftemp_yk_h = scrollingRate * fCKYK;
			float ftemp_kq_h = scrollingRate * fZJKQ;
			float ftemp_hgje_h = scrollingRate * fHGJE;
			
			// Heights under 1 px, negatives included, are raised to 1. When every value is zero,
			// an infinite rate times zero gives NaN, which fails the test and casts to 0.
			ye_h = (ftemp_ye_h < 1.0 )?1:(int)ftemp_ye_h;
			ky_h = (ftemp_ky_h < 1.0 )?1:(int)ftemp_ky_h;
			sz_h = (ftemp_sz_h < 1.0)?1:(int)ftemp_sz_h;
			zc_h = (ftemp_zc_h < 1.0 )?1:(int)ftemp_zc_h;
			yk_h = (ftemp_yk_h < 1.0 )?1:(int)ftemp_yk_h;
			kq_h = (ftemp_kq_h < 1.0 )?1:(int)ftemp_kq_h;
			hgje_h = (ftemp_hgje_h < 1.0 )?1:(int)ftemp_hgje_h;

		}else{
			float scrollingRate =h/fZZC;
			float ftemp_ye_h = scrollingRate * fZJYE;
			float ftemp_ky_h = scrollingRate * fZJKY;
			float ftemp_sz_h = scrollingRate * fZQSZ;
			float ftemp_zc_h = scrollingRate * fZZC;
			float ftemp_yk_h = scrollingRate * fCKYK;
			float ftemp_kq_h = scrollingRate * fZJKQ;
			float ftemp_hgje_h = scrollingRate * fHGJE;
			
			ye_h = (ftemp_ye_h < 1.0 )?1:(int)ftemp_ye_h;
			ky_h = (ftemp_ky_h < 1.0 )?1:(int)ftemp_ky_h;
			sz_h = (ftemp_sz_h < 1.0)?1:(int)ftemp_sz_h;
			zc_h = (ftemp_zc_h < 1.0 )?1:(int)ftemp_zc_h;
			yk_h = (ftemp_yk_h < 1.0 )?1:(int)ftemp_yk_h;
			kq_h = (ftemp_kq_h < 1.0 )?1:(int)ftemp_kq_h;
			hgje_h = (ftemp_hgje_h < 1.0 )?1:(int)ftemp_hgje_h;
		}
	}

	private void initRect(Canvas canvas) {
		// The width is split into 13 slots, and each later bar shifts a further 20 px. Example: a
		// 520 px width gives 40 px slots, so the bars span from 120–160 up to 480–520, the last
		// one ending at the right edge.
		int width = this.getWidth() / 13;
		int margin = 20;
		int bottom = getHeight()-40;
		ye_left = width * 3;
		ky_left = width * 4 + margin;
		kq_left = width * 5 + 40;
		sz_left = width * 6 + 60;
		hgje_left = width * 7 + 80;
		zc_left = width * 8 + 100;
		yk_left = width * 9 + 120;
		// top = h - height + 40 puts every bar's base on bottom, which is h + 40.
		ye_top = h - ye_h+ 40;
		ky_top = h - ky_h+ 40;
		
		kq_top = h - kq_h+ 40;
		sz_top = h - sz_h+ 40;
		hgje_top = h - hgje_h+ 40;
		zc_top = h - zc_h+ 40;
		yk_top = h - yk_h+ 40;
		rectYE = new Rect(ye_left, ye_top , width * 4, bottom );
		rectKY = new Rect(ky_left, ky_top ,  width * 5 + margin, bottom );
		rectKQ = new Rect(kq_left, kq_top ,  width * 6 + 40, bottom );
		rectSZ = new Rect(sz_left, sz_top ,  width * 7 + 60, bottom );
		rectHGJE = new Rect(hgje_left, hgje_top ,  width * 8 + 80, bottom );
		rectZC = new Rect(zc_left, zc_top ,  width * 9 + 100, bottom );
		rectYK = new Rect(yk_left, yk_top ,  width * 10 + 120, bottom );
	}

	/**
	 * Values are printed at x = 1 with baselines from 50 to 230, 30 px apart, in the same order as
	 * the bars.
	 */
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
		
		textPaint.setColor(color_kq);
		canvas.drawText(sZJKQ, price_left, 110, textPaint);
		
		textPaint.setColor(color_sz);
		canvas.drawText(sZQSZ, price_left, 140, textPaint);

		textPaint.setColor(color_hgje);
		canvas.drawText(sHGJE, price_left, 170, textPaint);
		
		textPaint.setColor(color_zc);
		canvas.drawText(sZZC, price_left, 200, textPaint);
		

		// Negative values use KLineTheme.A2, and only "0", "0.0" and "0.00" count as zero here and
		// take color_k.
		if (sCKYK.startsWith("-")) {
			textPaint.setColor(KLineTheme.A2);
		} else if (sCKYK.equals("0") || sCKYK.equals("0.00")
				|| sCKYK.equals("0.0")) {
			textPaint.setColor(color_k);
		} else {
			textPaint.setColor(color_yk);
		}
		canvas.drawText(sCKYK, price_left, 230, textPaint);
		canvas.restore();

		textPaint.setTextSize(cv_name_size);
		textPaint.setColor(Color.BLACK);
		canvas.save();
		// Labels are drawn 4 px above each bar's top, so a taller bar lifts its label.
		canvas.drawText("余额", ye_left, ye_top - 4, textPaint);
		canvas.drawText("可用", ky_left, ky_top - 4, textPaint);
		canvas.drawText("可取", kq_left, kq_top - 4, textPaint);
		canvas.drawText("市值", sz_left, sz_top - 4, textPaint);
		canvas.drawText("回购", hgje_left, hgje_top - 4, textPaint);
		canvas.drawText("总资产", zc_left, zc_top - 4, textPaint);
		canvas.drawText("盈亏", yk_left, yk_top - 4, textPaint);
		canvas.restore();

		totalPaint.setTextAlign(Align.CENTER);
		totalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		totalPaint.setAntiAlias(true);
		totalPaint.setFilterBitmap(true);
		totalPaint.setTextSize(17);
		canvas.save();
		// The total is centred 20 px below the baseline that all bars share.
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
		
		paint.setColor(color_kq);
		canvas.drawRect(rectKQ, paint);
		
		paint.setColor(color_sz);
		canvas.drawRect(rectSZ, paint);
		
		paint.setColor(color_hgje);
		canvas.drawRect(rectHGJE, paint);
		
		paint.setColor(color_zc);
		canvas.drawRect(rectZC, paint);
		// This sign test must stay in step with the one in drawText so the bar and its number
		// share a colour.
		if (sCKYK.startsWith("-")) {
			paint.setColor(KLineTheme.A2);
		} else if (sCKYK.equals("0") || sCKYK.equals("0.00")
				|| sCKYK.equals("0.0")) {
			paint.setColor(color_k);
		} else {
			paint.setColor(color_yk);
		}
		canvas.drawRect(rectYK, paint);
		paint.setColor(Color.BLACK);
		// The black baseline runs the whole view width at the bars' common bottom.
		canvas.drawLine(0, rectYE.bottom, this.getWidth(), rectYE.bottom, paint);
		canvas.restore();
	}

}
