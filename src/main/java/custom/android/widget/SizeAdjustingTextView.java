/*
 * Keeps a single-line TextView's text inside its width by shrinking the font size. The size last
 * given to setTextSize, or the initial size, is the upper limit; every change of text, size or
 * width runs refit again, which binary-searches between minTextSize and that limit and applies the
 * result in pixels.
 */
package custom.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字过长时自动缩小字号以放进一行的 TextView。属性（AutofitTextView）：minTextSize 最小字号，
 * precision 字号调整的精度（像素），sizeToFit 是否缩放（默认是）。
 */
public class SizeAdjustingTextView extends TextView {

	/**
	 * The upper limit for refit; only setTextSize changes it, because refit calls the superclass
	 * method directly.
	 */
	private float maxTextSize;
	private float minTextSize;
	private float precision = 0.5f;
	private boolean sizeToFit = true;

	public SizeAdjustingTextView(Context context) {
		super(context);
		init(null);
	}

	public SizeAdjustingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public SizeAdjustingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		maxTextSize = getTextSize();
		// The default lower limit is 8 sp, converted to pixels for this display.
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
			minTextSize = a.getDimension(R.styleable.AutofitTextView_minTextSize, minTextSize);
			precision = a.getFloat(R.styleable.AutofitTextView_precision, precision);
			sizeToFit = a.getBoolean(R.styleable.AutofitTextView_sizeToFit, sizeToFit);
			a.recycle();
		}
		setSingleLine(true);
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		maxTextSize = getTextSize();
		// getWidth is 0 before the first layout, so refit does nothing then and onSizeChanged fits
		// the text later.
		refit(getWidth());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refit(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A change of height alone leaves the text width, and so the fit, unchanged.
		if (w != oldw) {
			refit(w);
		}
	}

	/** 二分查找能放下整行文字的最大字号，不小于 minTextSize */
	private void refit(int width) {
		if (!sizeToFit || width <= 0 || maxTextSize <= 0) {
			return;
		}
		int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (available <= 0) {
			return;
		}
		String text = getText().toString();
		TextPaint paint = new TextPaint(getPaint());
		paint.setTextSize(maxTextSize);
		float size = maxTextSize;
		if (paint.measureText(text) > available) {
			// If minTextSize is above the upper limit, lo starts at the limit and the loop does
			// not run.
			float lo = Math.min(minTextSize, maxTextSize), hi = maxTextSize;
			// A precision below 0.1 is raised to 0.1 so the loop ends; with a limit of 40, a floor
			// of 10 and precision 0.5, it takes six halvings.
			while (hi - lo > Math.max(precision, 0.1f)) {
				float mid = (lo + hi) / 2;
				paint.setTextSize(mid);
				if (paint.measureText(text) > available) {
					hi = mid;
				} else {
					lo = mid;
				}
			}
			// lo is the largest size measured to fit, or the floor if none did, so text can still
			// overflow at minTextSize.
			size = lo;
		}
		// Only a real change reaches super.setTextSize, which does not reset maxTextSize the way
		// this class's override would.
		if (size != getTextSize()) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
