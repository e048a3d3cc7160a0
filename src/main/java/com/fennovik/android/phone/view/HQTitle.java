/*
 * Draws a security's quote header: a background, a button that adds the code to or removes it from
 * the user's stock list, a left block with the latest price, change and change percent, and a
 * right block with open, high, low and a fourth type-dependent field. setData (time-share or
 * K-line) or setQHData (futures) copies protocol values into KFloat fields, marks data as present
 * and invalidates. Each onDraw first turns mainType into type flags, rebuilds the two rectangles
 * from the current width, and then draws. Values are coloured green, flat or red by comparing them
 * with the previous close, or with the settlement price for futures. onTouchEvent hit-tests the
 * button rectangle saved by the last draw; clearScreen resets values to empty KFloats, while
 * onDestroy only nulls them, so no draw may follow it.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.commons.lang.StringUtils;

public class HQTitle extends View{
	private int width;
	private int height;
	private int addStock_btn_width;
	private Rect leftRect,rightRect;
	private String stockCode;
	/**
	 * Stays 0 until a setter gets a non-null protocol; onDraw then draws values instead of bare
	 * labels. clearScreen does not set it back to 0.
	 */
	private int setData_success = 0;
	private Object nTime_s; // 时间
	private String marketId;
	private int version = 1;
	/**
	 * When this is 1 and the stock is not a new stock, the draw methods show "---" instead of
	 * values.
	 */
	private byte bSuspended;// 0交易，1停牌
	private boolean isNewStock = false;

	private KFloat kfZjcj = new KFloat();//当前值
	private KFloat kfZd = new KFloat();
	private KFloat kfZdf = new KFloat();
	private int [] nZdf_s;
	
	private KFloat kfJrkp = new KFloat();
	/**
	 * Already-formatted turnover text rather than a KFloat; it can be null after clearScreen, and
	 * drawRightRect checks for that.
	 */
	private String kfHsl;
	private KFloat kfZgcj = new KFloat();
	private KFloat kfZdcj = new KFloat();
	private int fsDataWCount = 0;	
	private KFloat kfZrsp = new KFloat();
	//期货用的字段
	private KFloat kfZhsj = new KFloat();
	private KFloat kfCcl = new KFloat();

	private HQQHFSZHProtocol hqqhfszh;

	private short wType;
	private short wMarketID;
	
	//主力合约
	private int mainType = 0;
	private boolean isFutures = false;
	private boolean isPersonalStock = false;
	private boolean isHKStocks = false;
	private boolean isHKZS = false;
	private boolean isStockIndex = false;
	private boolean isGGTStocks = false;
	private boolean isAddStock = false;
	/**
	 * Set only when drawAddStockBtn actually draws the button; it stays null before that and is
	 * not cleared when a later draw skips the button.
	 */
	private Rect rectAddStockBtnDst;
	private OnAddStockListener onAddStockListener;
	/**
	 * The argument is isAddStock as found by the last draw, so true means the code was already in
	 * the user's stock list.
	 */
	public interface OnAddStockListener{
		public void onClick(boolean isAddStock);
	}
	public void setOnAddStockListener(OnAddStockListener addStockListener){
		this.onAddStockListener = addStockListener;
	}
	
	public HQTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// This runs before drawing because the flags choose labels and colours. It also resets
		// isHKZS, which setData may have set, unless mainType is 3.
		judgeStockType(mainType);//判断抬头主类型
		initRect();
		drawBackground(canvas);
		drawAddStockBtn(canvas);
		// Before any data has arrived only the right-hand labels are drawn, with no values and no
		// left block.
		if (setData_success == 0) {
			drawInitRightRect(canvas, rightRect);
		} else {
			initRect();
			drawLeftRect(canvas, leftRect);
			drawRightRect(canvas, rightRect);
		}
	}
	
	/**
	 * mainType is stored even when the protocol is null, so the next draw still reclassifies the
	 * header. With version 1 or lower the turnover comes from the ready string resp_sHSL,
	 * defaulting to "0.00%"; with version 2 or higher it is built from resp_iHSL through KFloat's
	 * string form.
	 */
	public void setData(HQFSZHProtocol hqfszh, final int mainType) {
		this.mainType = mainType;
		if (hqfszh == null) {
			return;
		}
		if (hqfszh.resp_dwTime_s == null) {
			this.nTime_s = null;
		}
		
		this.stockCode = hqfszh.resp_pszCode;
		this.marketId = hqfszh.resp_wMarketID + "";
		this.version = hqfszh.getCmdServerVersion();
		this.bSuspended = hqfszh.resp_bSuspended;
		this.setData_success = 1;
		
		this.nTime_s = hqfszh.resp_dwTime_s;
		this.fsDataWCount = hqfszh.resp_wFSDataCount;
		this.wMarketID = hqfszh.resp_wMarketID;
		this.wType = hqfszh.resp_wType;
		// Market 32 with type 64 turns on the HK-index font here, but judgeStockType keeps it on
		// only when mainType is 3.
		if (wMarketID == 32 && wType==64) {//港股指数有些地方需要用宋体
			this.isHKZS = true;
		} 
		
		this.kfZrsp = new KFloat(hqfszh.resp_nZrsp);
		this.kfZjcj = new KFloat(hqfszh.resp_nZjcj);
		
		this.kfZd = new KFloat(hqfszh.resp_nZd);
		
		this.kfZdf = new KFloat(hqfszh.resp_nZdf);
		this.nZdf_s = hqfszh.resp_nZdf_s;
		this.kfJrkp = new KFloat(hqfszh.resp_nJrkp);
		if (version <= 1) {
			this.kfHsl = hqfszh.resp_sHSL == null ? "0.00%":hqfszh.resp_sHSL;
		}else if(version >= 2) {
			KFloat temp_hsl = new KFloat(hqfszh.resp_iHSL);
			this.kfHsl = temp_hsl == null ? "0.00%":String.valueOf(temp_hsl);
		}
		this.kfZgcj = new KFloat(hqfszh.resp_nZgcj);
		this.kfZdcj = new KFloat(hqfszh.resp_nZdcj);
		invalidate();
	}
	/**
	 * K-line variant: the latest price and turnover are taken from the last bar, at index
	 * resp_wKXDataCount - 1; with 5 bars that is index 4. A count of 0 gives an empty KFloat price
	 * and "0.00%" turnover, so the arrays are not read then.
	 */
	public void setData(HQKXZHProtocol ptl, final int mainType) {
		this.mainType = mainType;
		if (ptl == null) {
			return;
		}
		if (ptl.resp_dwTime_s == null) {
			this.nTime_s = null;
		}
		this.stockCode = ptl.resp_sPszCode;
		this.marketId = ptl.resp_wMarketID + "";
		this.version = ptl.getCmdServerVersion();
		this.bSuspended = ptl.resp_bSuspended;
		this.setData_success = 1;
		
		this.nTime_s = ptl.resp_dwTime_s;
		int count = ptl.resp_wKXDataCount;
		this.wMarketID = ptl.resp_wMarketID;
		this.wType = ptl.resp_wType;
		if (wMarketID == 32 && wType==64) {//港股指数
			this.isHKZS = true;
		} 
		
		this.kfZrsp = new KFloat(ptl.resp_nZrsp);
		// 当前值
		if(count == 0){
			this.kfZjcj = new KFloat();
		}else {
			this.kfZjcj = new KFloat(ptl.resp_nClose_s[ptl.resp_wKXDataCount - 1]);
		}
		this.kfZd = new KFloat(ptl.resp_nZd);
		this.kfZdf = new KFloat(ptl.resp_nZdf);
		this.nZdf_s = ptl.resp_nZdf_s;
		this.kfJrkp = new KFloat(ptl.resp_nJrkp);
		if(count == 0){
			this.kfHsl = "0.00%";
		}else{
			KFloat temp_hsl = new KFloat(ptl.resp_nHsl_s[ptl.resp_wKXDataCount-1]);
			this.kfHsl = temp_hsl == null ? "0.00%":String.valueOf(new KFloat(ptl.resp_nHsl_s[ptl.resp_wKXDataCount - 1]));
		}
		this.kfZgcj = new KFloat(ptl.resp_nZgcj);
		this.kfZdcj = new KFloat(ptl.resp_nZdcj);
		invalidate();
	}
	/**
	 * Futures variant: it adds the settlement price kfZhsj and open interest kfCcl. It leaves
	 * stockCode, marketId, wMarketID, wType, bSuspended, nZdf_s and kfHsl as earlier calls left
	 * them.
	 */
	public void setQHData(HQQHFSZHProtocol hqqhfszh, final int mainType) {
		this.mainType = mainType;
		if (hqqhfszh == null) {
			return;
		}
		if(hqqhfszh.resp_dwTime_s == null){
			this.nTime_s = null;
		}
		this.setData_success = 1;
		this.hqqhfszh = hqqhfszh;
		this.nTime_s = hqqhfszh.resp_dwTime_s;
		this.version = hqqhfszh.getCmdServerVersion();
		this.fsDataWCount = hqqhfszh.resp_wFSDataCount;
		this.kfZrsp = new KFloat(hqqhfszh.resp_nZrsp);
		this.kfZhsj = new KFloat(hqqhfszh.resp_nZhsj);
		this.kfZjcj = new KFloat(hqqhfszh.resp_nZjcj);
		this.kfZd = new KFloat(hqqhfszh.resp_nZd);
		this.kfZdf = new KFloat(hqqhfszh.resp_nZdf);
		this.kfCcl = new KFloat(hqqhfszh.resp_nCcl);
		this.kfJrkp = new KFloat(hqqhfszh.resp_nJrkp);
		this.kfZgcj = new KFloat(hqqhfszh.resp_nZgcj);
		this.kfZdcj = new KFloat(hqqhfszh.resp_nZdcj);
		
		invalidate();
	}
	/**
	 * Does not invalidate or set wMarketID, so the button's market-range check still uses the last
	 * protocol's market until the next draw.
	 */
	public void setStockCode(final String stockCode , int marketId){
		this.stockCode = stockCode;
		this.marketId = marketId + "";
	}
	/**
	 * 功能：判断股票的类型
	 */
	private void judgeStockType(final int mainType){
		// In every case except 2, exactly one flag ends up true. Case 2 sets isGGTStocks only for
		// market 33 and otherwise leaves it unchanged.
		switch(mainType) {
		case 0://个股
			isPersonalStock = true;
			isStockIndex = false;
			isFutures = false;
			isHKStocks = false;
			isHKZS = false;
			isGGTStocks = false;
			break;
		case 1://股票指数
			isStockIndex = true;
			isPersonalStock = false;
			isFutures = false;
			isHKStocks = false;
			isHKZS = false;
			isGGTStocks = false;
			break;
		case 2://港股股票
			isHKStocks = true;
			isStockIndex = false;
			isFutures = false;
			isPersonalStock = false;
			isHKZS = false;
			if(wMarketID == (short)33) {
				isGGTStocks = true;
			}
			break;
		case 3://港股指数
			isHKZS = true;
			isStockIndex = false;
			isPersonalStock = false;
			isFutures = false;
			isHKStocks = false;
			isGGTStocks = false;
			break;
		case 4://期货
			isFutures = true;
			isStockIndex = false;
			isPersonalStock = false;
			isHKStocks = false;
			isHKZS = false;
			isGGTStocks = false;
			break;
		default:
			isPersonalStock = false;
			isStockIndex = false;
			isFutures = false;
			isHKStocks = false;
			isHKZS = false;
			isGGTStocks = false;
			break;
		}
	}
	/**
	 * 初始化矩形
	 */
	public void initRect() {
		// The right rectangle runs from the fixed left width to just before the button area.
		// Example: width 720, button width 80, left width 300 gives a right rect from 300 to 635.
		width = this.getWidth();
		height = MinuteViewTheme.theme_fs_title_height;
		addStock_btn_width = MinuteViewTheme.theme_fs_title_addstock_btn_width;
		int leftWidth = MinuteViewTheme.theme_fs_title_leftrect_width;
		leftRect = new Rect(0, 0, leftWidth, height);
		rightRect = new Rect(leftWidth, 0, (width - addStock_btn_width - 5),height);
	}
	
	//绘制抬头背景
	private void drawBackground(final Canvas canvas) {
		// The resource is decoded on every draw. The crop takes min(width, bitmap width) columns
		// and the theme's title height in rows; Bitmap.createBitmap throws if the resource is
		// shorter than that height.
		Bitmap res_bg = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.hq_stockinfo_title_bg);
		//如果抬头过长，根据宽度自动裁剪
		int temp = width;
		if (temp > (res_bg.getWidth())) {
			temp = res_bg.getWidth();
		}
		Bitmap bg = Bitmap.createBitmap(res_bg, 0, 0, temp, height);
		Rect rectSrc = new Rect();
		Rect rectDst = new Rect();
		rectSrc.set(0, 0, width, height);
		rectDst.set(0, 0, width, height);
		canvas.drawBitmap(bg, rectSrc, rectDst, new Paint());
	}
	
	//自定义自选按钮
	private void drawAddStockBtn(final Canvas canvas){
		// No button is drawn without a code, or for markets 10 to 32 inclusive.
		if(StringUtils.isEmpty(this.stockCode)){
			return;
		}
		if(wMarketID >= 10 && wMarketID <= 32){
			return;
		}
		//判断是否存在自选股中
		if(UserStockMgr.getInstance().isExistCode(stockCode, marketId)){
			isAddStock = true;
		}else{
			isAddStock = false;
		}
		Bitmap res_add = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.hq_stockinfo_title_addstock);
		Bitmap res_del = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.hq_stockinfo_title_delstock);
		// Both icons are cropped to the add icon's size, so the delete resource must be at least
		// that large.
		int btn_width = res_add.getWidth();
		int btn_height = res_add.getHeight();
		Bitmap btn_add = Bitmap.createBitmap(res_add, 0, 0, btn_width, btn_height);
		Bitmap btn_del = Bitmap.createBitmap(res_del, 0, 0, btn_width, btn_height);
		Rect rectSrc = new Rect();
		rectAddStockBtnDst = new Rect();
		rectSrc.set(0, 0, btn_width, btn_height);
		// The button sits 5 px to the right of where the button area starts, 10 px from the top.
		// Example: width 720 and button width 80 place it at x 645, y 10.
		rectAddStockBtnDst.set(width - addStock_btn_width + 5, 10, width - addStock_btn_width + 5 + btn_width,
				 btn_height + 10);
		if(!isAddStock){
			canvas.drawBitmap(btn_add, rectSrc, rectAddStockBtnDst, new Paint());
		}else{
			canvas.drawBitmap(btn_del, rectSrc, rectAddStockBtnDst, new Paint());
		}
	}
	/**
	 * 绘制初始化的左矩形 - 灰色背景
	 */
	protected void drawInitLeftRect(final Canvas canvas, final Rect rect) {
		Paint[] p = new Paint[] { new Paint() };
		p[0].setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
		canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, p[0]);
	}

	/**
	 * 绘制初始化的右侧矩形:从左到右2列，从上到下2行，所有字段的前缀标识 
	 */
	protected void drawInitRightRect(final Canvas canvas, final Rect rect) {
		// The label layout matches drawRightRect but with 5 px offsets: baselines sit 5 px above
		// the vertical middle and 5 px above the bottom. The second label in the right column is 昨
		// for indexes and HK types, 持 for futures and 换 otherwise.
		Paint pt = new Paint();
		pt.setTextSize(MinuteViewTheme.theme_fs_title_right_textsize);
		pt.setColor(Color.WHITE);
		pt.setFlags(Paint.ANTI_ALIAS_FLAG);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);

		int x1 = rect.left  + 5;
		int y1 = rect.top + rect.height() / 2 ;
		int x2 = rect.left + rect.width()/2 + 5;

		canvas.save();
		// 左列
		canvas.drawText("开:", x1, y1 - 5, pt);
		canvas.drawText("高:", x1, rect.bottom -5, pt);
		// 中列
		if(isStockIndex || isHKZS || isHKStocks){
			canvas.drawText("昨:", x2, y1 - 5, pt);
		} else if(isFutures){
			canvas.drawText("持:", x2, y1 - 5, pt);
		} else {
			canvas.drawText("换:", x2, y1 - 5, pt);
		}
		canvas.drawText("低:", x2, rect.bottom - 5, pt);
		canvas.restore();
	}

	/**
	 * 绘制 - 左矩形
	 */
	public void drawLeftRect(final Canvas canvas, final Rect rect) {

		// The paint index is the colour code used throughout: 0 green (below the reference), 1
		// flat, 2 red (above the reference).
		Paint[] p = new Paint[] { new Paint(), new Paint(), new Paint() };
		p[0].setColor(clr_fs_green);
		p[1].setColor(Color.WHITE);
		p[2].setColor(clr_fs_red);
		for ( Paint _p : p) {
			_p.setFlags(Paint.ANTI_ALIAS_FLAG);
			_p.setAntiAlias(true);
			_p.setFilterBitmap(true);
			_p.setTextAlign(Align.CENTER);
			if(isHKZS){//港股指数用宋体
				_p.setTextSize(MinuteViewTheme.theme_fs_title_right_hkzs_textsize+3);//最新价
			}else {
				_p.setTextSize(MinuteViewTheme.theme_fs_title_zjcj_textsize);
			}
		}

		int zd_index = 0;
		//当前值
		KFloat temKFZjcj = null;
		// Futures compare the latest price with the settlement price; "---" on either side counts
		// as flat.
		if(isFutures) {//期货最新价
			if(kfZhsj.toString().equals("---") || kfZjcj.toString().equals("---")){
				zd_index = 1;
			}else {
				// If compare returns anything other than -1, 0 or 1, zd_index stays at its initial
				// 0 and the value is drawn green.
				switch (KFloatUtils.compare(kfZjcj, kfZhsj)) {
				case -1:
					zd_index = 0;
					break;
				case 0:
					zd_index = 1;
					break;
				case 1:
					zd_index = 2;
					break;
				default:
					break;
				}
			}
		}else {//股票最新价
			// A new stock is always flat, whatever its price.
			if(isNewStock(wType)) {
				zd_index = 1;
			} else {
				switch (KFloatUtils.compare(kfZjcj, kfZrsp)) {
				case -1:
					zd_index = 0;
					break;
				case 0:
					zd_index = 1;
					break;
				case 1:
					zd_index = 2;
					break;
				default:
					break;
				}	
			}			
		}
		// The large price is centred at half + 15, with its baseline one text size plus 3 px from
		// the top.
		int half = rect.width() / 2;
		int height = MinuteViewTheme.theme_fs_title_zjcj_textsize + 3;
		//计算左动画的箭头
		drawZDArraw(canvas, zd_index, height);
		//次新股
		// 最新值
		if(isNewStock(wType)) {
			// A missing latest price ("---") falls back to the previous close; a suspended stock
			// that is not new shows "---".
			if (this.kfZjcj.toString().equals("---") ) {
				temKFZjcj = kfZrsp;
			} else {
				temKFZjcj = kfZjcj;
			}
		} else if (bSuspended == 1){
			temKFZjcj = null;
		} else if (this.kfZjcj.toString().equals("---") ) {
			temKFZjcj = kfZrsp;
		} else {
			temKFZjcj = kfZjcj;
		}
		p[zd_index].setTextAlign(Align.CENTER);// 最新值居中显示
		//港股指数用宋体
		if(isHKZS) {
			p[zd_index].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//常规字体
		} else {
			p[zd_index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//黑体
		}
		canvas.drawText(temKFZjcj == null ? "---" : temKFZjcj.toString()
			, (half +15) , height, p[zd_index]);


		//绘制 - 涨跌 - 涨跌幅字段
		p[1].setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
		// p[1] was just recoloured to the theme's flat colour, so a flat change row uses that
		// colour instead of the white used for the price.
		p[zd_index].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//常规字体
		if(isHKZS){//港股指数用宋体
			p[zd_index].setTextSize(MinuteViewTheme.theme_fs_title_right_hkzs_textsize);
		} else {
			p[zd_index].setTextSize(MinuteViewTheme.theme_fs_title_zdf_textsize);
		}
		String zd = null;

		// 停牌时,涨跌为 ---
		if (isNewStock(wType)) {
			zd = "0.00";
		} else if (bSuspended == 1) {
			zd = "---";
		} else {
			zd = kfZd.toString().equals("---") ?"0.00":kfZd.toString();
		}

		// Centres the change row in the space below the price. Example: rect height 100, price
		// baseline 40, change text size 20 gives 100 - (100 - 40 - 20) / 2 = 80.
		int y1 = rect.height() - (rect.height() - height - MinuteViewTheme.theme_fs_title_zdf_textsize) / 2;
		//绘制涨跌
		int x1 = rect.width() / 4 ;
		// Change is centred at a quarter of the width and change percent at three quarters.
		canvas.drawText(zd, x1 , y1, p[zd_index]);

		//绘制涨跌幅
		int x2 = rect.width() / 4 * 3;
		// Futures skip the suspension and new-stock rules and always show kfZdf with a "%" suffix.
		if(isFutures){
			if(kfZdf == null){
				canvas.drawText("0.00%", x2, y1, p[zd_index]);
			} else {
				canvas.drawText(kfZdf.toString("%"), x2, y1, p[zd_index]);
			}
		} else {
			//次新股涨跌幅显示为0.00%，停牌时显示为---
			if(isNewStock(wType)){
				canvas.drawText("0.00%", x2, y1, p[zd_index]);
			}else if(bSuspended == 1){
				canvas.drawText("---", x2, y1, p[zd_index]);
			}else {
				canvas.drawText(kfZdf.toString("%"), x2, y1, p[zd_index]);
			}

		}
	}
	//绘制左侧动画箭头
	private void drawZDArraw(final Canvas canvas , int zdp , int height) {
		//新股时的箭头不用绘制
		if(isNewStock(wType)) {
			return;
		}
		// A down arrow is drawn for index 0 and an up arrow for index 2 at (8, 8); a flat value
		// gets no arrow.
		Paint p = new Paint();
		Rect rectSrc, rectDst;
		rectSrc = new Rect();
		rectDst = new Rect();
		Bitmap res_up = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.hq_title_arraw_up);
		Bitmap res_down = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.hq_title_arraw_down);

		int res_Width = res_up.getWidth();
		int res_height = res_up.getHeight();
		Bitmap zd_up = Bitmap.createBitmap(res_up, 0, 0, res_Width, res_height);
		Bitmap zd_down = Bitmap.createBitmap(res_down, 0, 0, res_Width, res_height);
		rectSrc.set(0, 0, res_Width, res_height);
		rectDst.set(8, 8, res_Width + 8, res_height + 8);
		canvas.save();
		switch (zdp) {// 动画位图--下跌
		case 0: {
			canvas.drawBitmap(zd_down, rectSrc, rectDst, p);
		}
			break;
		case 2: {// 动画位图--上涨
			canvas.drawBitmap(zd_up, rectSrc, rectDst, p);
		}
			break;
		default:
			break;
		}
		canvas.restore();
	}
	/**
	 * 绘制 - 右矩形
	 */
	public void drawRightRect(final Canvas canvas, final Rect rect) {
		Paint pt = new Paint();
		pt.setTextSize(MinuteViewTheme.theme_fs_title_right_textsize);
		pt.setColor(Color.WHITE);
		pt.setFlags(Paint.ANTI_ALIAS_FLAG);
		pt.setAntiAlias(true);
		pt.setFilterBitmap(true);

		int x1 = rect.left  + 10;
		// Centres each row in its half of the height. Example: height 100, text size 20 gives y1 =
		// 50 - 15 = 35 and y2 = 100 - 15 = 85.
		int y1 = rect.height() / 2 - (rect.height() / 2 - MinuteViewTheme.theme_fs_title_right_textsize) / 2;
		int x2 = rect.left + rect.width()/2 + 10;
		int y2 = rect.height() - (rect.height() / 2 - MinuteViewTheme.theme_fs_title_right_textsize) / 2;
		//初始值
		canvas.save();
		//列1
		canvas.drawText("今:", x1, y1, pt);
		canvas.drawText("高:", x1, y2, pt);
		if(isStockIndex || isHKZS || isHKStocks){
			canvas.drawText("昨:", x2, y1, pt);
		} else if(isFutures){
			canvas.drawText("持:", x2, y1, pt);
		} else {
			canvas.drawText("换:", x2, y1, pt);
		}
		canvas.drawText("低:", x2, y2, pt);

		canvas.restore();
		//新的绘制实值
		Paint []p_1 = { 
				new Paint(),new Paint(),
				new Paint(),new Paint() 
		};

		// Index 3 (yellow) is used only by the fourth field, for futures open interest and for
		// missing turnover.
		p_1[0].setColor(clr_fs_green);
		p_1[1].setColor(MinuteViewTheme.clr_fs_title_leftrect_ping);
		p_1[2].setColor(clr_fs_red);
		p_1[3].setColor(clr_fs_yellow);

		if(isHKZS) {
			for (int i = 0; i < 4; i++) {
				p_1[i].setAntiAlias(true);
				p_1[i].setFilterBitmap(true);
				p_1[i].setFlags(Paint.ANTI_ALIAS_FLAG);
				p_1[i].setTextSize(MinuteViewTheme.theme_fs_title_right_hkzs_textsize);
			}
		} else {
			for (int i = 0; i < 4; i++) {
				p_1[i].setAntiAlias(true);
				p_1[i].setFilterBitmap(true);
				p_1[i].setFlags(Paint.ANTI_ALIAS_FLAG);
				p_1[i].setTextSize(MinuteViewTheme.theme_fs_title_right_textsize);
			}
		}


		// 数值的横坐标，位于前缀标识之后
		int x11 = MinuteViewTheme.theme_fs_title_right_textsize + x1 + 10;
		// Values start one text size plus 10 px after their label's x, which leaves room for the
		// one-character label and colon.
		int x22 = MinuteViewTheme.theme_fs_title_right_textsize + x2 + 10;

		// 今
		int zd_index = 1;
		// Open is compared with the settlement price for futures and with the previous close
		// otherwise. A non-futures new stock is flat.
		if(!isFutures && isNewStock(wType)) {
			zd_index = 1;
		}else{
			switch (isFutures ? KFloatUtils.compare(kfJrkp, kfZhsj) : KFloatUtils.compare(kfJrkp, kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 0:
				zd_index = 1;
				break;
			case 1:
				zd_index = 2;
				break;
			default:
				break;	
			}
		}

		//停牌时显示 ---
		if(bSuspended == 1 && !isNewStock(wType)){//次新股不需要显示处理
			canvas.drawText("---", x11, y1,p_1[zd_index]);
		}else{
			canvas.drawText(kfJrkp.toString(), x11, y1,p_1[zd_index]);
		}

		// 高
		if(isNewStock(wType)) {
			zd_index = 1;
		}else{
			// High and low are always compared with kfZrsp, for futures too.
			switch (KFloatUtils.compare(kfZgcj, kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 0:
				zd_index = 1;
				break;
			case 1:
				zd_index = 2;
				break;
			default:
				break;	
			}
		}
		//停牌时显示 ---
		if(bSuspended == 1 && !isNewStock(wType)){//次新股不需要显示处理
			canvas.drawText("---", x11, y2,p_1[zd_index]);
		}else{
			canvas.drawText(kfZgcj.toString(), x11, y2, p_1[zd_index]);
		}

		// 低
		if(isNewStock(wType)){
			zd_index = 1;
		}else{
			switch (KFloatUtils.compare(kfZdcj, kfZrsp)) {
			case -1:
				zd_index = 0;
				break;
			case 0:
				zd_index = 1;
				break;
			case 1:
				zd_index = 2;
				break;
			default:
				break;	
			}
		}
		//停牌时显示 ---
		if(bSuspended == 1 && !isNewStock(wType)){//次新股不需要显示处理
			canvas.drawText("---", x22, y2,p_1[zd_index]);
		}else{
			canvas.drawText(kfZdcj.toString(), x22, y2, p_1[zd_index]);
		}

		// 换、持（期货）、昨

		zd_index = 3;

		// The fourth field shows kfZrsp in the flat colour for index and HK types, kfCcl in yellow
		// for futures, and turnover otherwise. Turnover gets "%" appended when missing, and an empty or "---"
		// value shows yellow "---".
		if(isStockIndex || isHKZS || isHKStocks){
			// The previous close always uses the flat colour, since comparing it with itself would
			// always be flat.
			canvas.drawText(kfZrsp.toString(), x22, y1, p_1[1]);
		} else if(isFutures) {
			canvas.drawText(kfCcl.toString(), x22, y1, p_1[zd_index]);
		} else {
			//停牌时显示 ---
			if(bSuspended == 1 && !isNewStock(wType)){//次新股不需要显示处理
				canvas.drawText("---", x22, y1,p_1[zd_index]);
			}else{
				// Redraws the turnover label at the same place as the label drawn above, so the
				// text is unchanged.
				canvas.drawText("换:", x2, y1, pt);
				//个人股 && 次新股 （次新股优先），不显示换手
				if ( this.isPersonalStock && this.isNewStock(wType) ) {
					canvas.drawText("---", x22, y1, p_1[1]);
				} else if (this.kfHsl != null
						&& false == this.kfHsl.equals("---")
						&& false == this.kfHsl.equals("") 
						) {
					// A value such as "1.25" is shown as "1.25%"; a value that already ends in "%"
					// is left as it is.
					canvas.drawText(kfHsl.endsWith("%") ? kfHsl : kfHsl + "%", x22, y1, p_1[1]);
				} else {
					canvas.drawText("---", x22, y1, p_1[3]);
				}
			}
		}
	}
	
	/*判断是否为次新股*/
	public static boolean isNewStock(int wtype){
		// Type 1024 marks a new stock; every draw path tests it to force flat colours and fixed
		// placeholders.
		return wtype == 1024;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 令绘图控件的尺寸为指定值
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The height is forced to the theme's title height while keeping the parent's mode; the
        // width is measured as given.
        super.onMeasure(widthMeasureSpec, 
        		MeasureSpec.makeMeasureSpec(MinuteViewTheme.theme_fs_title_height, heightMode));
	}
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN inside the last drawn button calls the listener. The invalidate makes
		// the next draw check the user's stock list again, and the event still goes to View's own
		// handling for the return value.
		float eventX = event.getX();
		float eventY = event.getY();
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(rectAddStockBtnDst != null){
					if(rectAddStockBtnDst.contains((int)eventX, (int)eventY)){
						if(onAddStockListener != null){
							onAddStockListener.onClick(isAddStock);
							this.invalidate();
						}
					}
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}
	/**
     * 界面回收,清空数据
     */
    public void clearScreen() {
    	// Values are replaced with empty KFloats so the header can still draw. setData_success,
    	// stockCode, wType and bSuspended are not reset.
    	hqqhfszh = null;
    	kfZjcj = null;
    	kfZjcj = new KFloat();//当前值
    	
    	nZdf_s = null;
    	kfZd = null;
    	kfZd = new KFloat();
    	kfZdf = null;
    	kfZdf = new KFloat();
    	kfJrkp = null;
    	kfJrkp = new KFloat();
    	kfHsl = null;
    	
    	kfZgcj = null;
    	kfZgcj = new KFloat();
    	kfZdcj = null;
    	kfZdcj = new KFloat();
    	fsDataWCount = 0;
    	kfZrsp = null;
    	kfZrsp = new KFloat();
    	//期货用的字段
    	kfZhsj = null;
    	kfZhsj = new KFloat();
    	kfCcl = null;
    	kfCcl = new KFloat();

    	wMarketID = 0;
    	invalidate();
    }
    /**
     * Unlike clearScreen, this leaves the fields null, so the draw methods, which call toString on
     * them, must not run afterwards.
     */
    public void onDestroy(){
    	hqqhfszh = null;
    	kfZjcj = null;
    	nZdf_s = null;
    	kfZd = null;
    	kfZdf = null;
    	kfJrkp = null;
    	kfHsl = null;
    	kfZgcj = null;
    	kfZdcj = null;
    	kfZrsp = null;
    	//期货用的字段
    	kfZhsj = null;
    	kfCcl = null;
    }
    
	/**
	 * These colours are copied from the theme once, when the class is initialised; later changes
	 * to the theme fields do not reach them.
	 */
	private static int clr_fs_yellow  = MinuteViewTheme.clr_fs_yellow; //出现高价的颜色
	private static int clr_fs_red     = MinuteViewTheme.clr_fs_red;		// 红色
	private static int clr_fs_green   = MinuteViewTheme.clr_fs_green;	// 绿色
	@SuppressWarnings("unused")
	private static int clr_fs_blue    = MinuteViewTheme.clr_fs_blue;//出现底价的颜色
	private static int clr_fs_title_leftrect_bgn = MinuteViewTheme.clr_fs_title_leftrect_bgn;
}
