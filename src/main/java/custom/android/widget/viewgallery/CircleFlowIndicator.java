/*
 * Draws one circle per page of a ViewFlow, plus a highlighted circle at the current page moved by
 * the fractional scroll offset, so the highlight glides while the user drags. ViewFlow drives it:
 * setViewFlow binds the flow and reads its starting page, onSwitched sets the settled page, and
 * onScrolled sets the offset. When a fadeOut time is set, onSwitched and onScrolled make the view
 * fully opaque and schedule a 300 ms fade after that many quiet milliseconds.
 */
package custom.android.widget.viewgallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import custom.android.widget.R;

/**
 * ViewFlow 的页码圆点：每页一个空心（或实心）圆，当前页用活动颜色，翻页时随滑动平移。
 * 属性（CircleFlowIndicator）：activeColor、inactiveColor、radius、centered（居中）、
 * fadeOut（停止翻页多少毫秒后淡出，0 不淡出）、activeType / inactiveType（stroke 或 fill）。
 */
public class CircleFlowIndicator extends View {

	private static final int STYLE_STROKE = 0;
	private static final int STYLE_FILL = 1;

	private float radius;
	private boolean centered;
	/**
	 * Milliseconds without paging before the fade starts; 0 or less keeps the dots always shown.
	 */
	private int fadeOutTime;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewFlow viewFlow;
	private int position;
	/**
	 * The fraction of a page the flow is scrolled away from the current page; negative toward the
	 * left.
	 */
	private float offset;

	private final Runnable fadeOut = new Runnable() {
		@Override
		public void run() {
			animate().alpha(0f).setDuration(300).start();
		}
	};

	public CircleFlowIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		float density = context.getResources().getDisplayMetrics().density;
		int activeColor = 0xFFFFFFFF;
		int inactiveColor = 0x44FFFFFF;
		int activeType = STYLE_FILL;
		int inactiveType = STYLE_STROKE;
		radius = 4 * density;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
			activeColor = a.getColor(R.styleable.CircleFlowIndicator_activeColor, activeColor);
			inactiveColor = a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, inactiveColor);
			radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, radius);
			centered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
			fadeOutTime = a.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
			activeType = a.getInt(R.styleable.CircleFlowIndicator_activeType, activeType);
			inactiveType = a.getInt(R.styleable.CircleFlowIndicator_inactiveType, inactiveType);
			a.recycle();
		}
		setPaint(activePaint, activeColor, activeType);
		setPaint(inactivePaint, inactiveColor, inactiveType);
	}

	private static void setPaint(Paint p, int color, int type) {
		p.setColor(color);
		p.setStyle(type == STYLE_FILL ? Style.FILL : Style.STROKE);
		// Stroke circles get a one-pixel outline; onDraw also moves the row down by the active
		// paint's stroke width.
		p.setStrokeWidth(1);
	}

	void setViewFlow(ViewFlow flow) {
		this.viewFlow = flow;
		// The page is read here so the first draw shows the flow's page before any switch arrives.
		this.position = flow.getSelectedItemPosition();
		requestLayout();
		invalidate();
	}

	/** 翻到第 position 页 */
	void onSwitched(View view, int position) {
		this.position = position;
		// A settled page has no drag offset.
		this.offset = 0;
		show();
		requestLayout();
		invalidate();
	}

	/** 相对当前页滑过的页数（-1 到 1 之间） */
	void onScrolled(float pages) {
		this.offset = pages;
		show();
		invalidate();
	}

	private void show() {
		if (fadeOutTime > 0) {
			removeCallbacks(fadeOut);
			// A fade already running is cancelled and full opacity restored before the next fade
			// is scheduled.
			animate().cancel();
			setAlpha(1f);
			postDelayed(fadeOut, fadeOutTime);
		}
	}

	private int count() {
		return viewFlow == null ? 0 : viewFlow.getViewsCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = count();
		if (count <= 0) {
			return;
		}
		float spacing = radius * 4;
		float left = getPaddingLeft() + radius;
		if (centered) {
			// Centring uses only the span of the circle centres: a width of 200, a count of 3 and
			// radius 4 give spacing 16 and a first centre at (200-32)/2 = 84, without the padding.
			left = (getWidth() - (count - 1) * spacing) / 2f;
		}
		float y = getPaddingTop() + radius + (activePaint.getStrokeWidth());
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * spacing, y, radius, inactivePaint);
		}
		// position % count maps a large looping index onto the circles: count 5, position 1002 and
		// offset -0.3 give 1.7.
		float active = (position % count) + offset;
		if (active < 0) {
			// Dragging back from page 0 with offset -0.3 gives -0.3, which wraps to 4.7 when there
			// are 5 circles.
			active += count;
		} else if (active > count - 1 && offset > 0) {
			// 循环时从最后一页滑向第一页
			active = Math.min(active, count - 1);
		}
		canvas.drawCircle(left + active * spacing, y, radius, activePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = Math.max(1, count());
		// Each circle takes four radii of width: radius 4, three pages and no padding give 48 wide
		// and 10 high; an empty flow still reserves one slot.
		int wantWidth = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 4);
		int wantHeight = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 2);
		setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
	}
}
