/*
 * A horizontal pager built on AdapterView. It keeps a window of adapter views (the current one and
 * up to sideBuffer neighbours on each side) laid side by side one full width apart, and shows a
 * page by scrolling itself. A drag scrolls the view directly; on release, a fling or the nearest
 * page picks a target, the Scroller animates there through computeScroll, and moveToScreen then
 * shifts the window by loading views at one end and dropping them at the other. resetViews
 * rebuilds the window around a position when the adapter is set, when its data changes, or on
 * setSelection. Each settled page is reported to the attached CircleFlowIndicator and to the
 * item-selected listener, and scrolling feeds the indicator's offset.
 */
package custom.android.widget.viewgallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import custom.android.widget.R;

import java.util.LinkedList;

/**
 * 横向翻页视图：适配器的每一项占满整个视图，左右滑动一次翻一页。只载入当前页及两侧各 mSideBuffer 页。
 * <p>
 * 适配器页数极大时（循环轮播，如广告图）把 mSideBuffer 设为实际的页数，指示器按它取模显示当前是第几页。
 * startAutoFlowTimer 可按固定间隔自动翻到下一页，手指按住时暂停。
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * A fling in pixels per second above this moves one page in the fling's direction, however
	 * short the drag was.
	 */
	private static final int SNAP_VELOCITY = 600;
	private static final int INVALID_SCREEN = -1;
	/** 页数超过此值视为循环适配器 */
	private static final int LOOP_COUNT = Integer.MAX_VALUE / 2;

	private final LinkedList<View> loadedViews = new LinkedList<View>();
	private Adapter adapter;
	/**
	 * Number of views loaded on each side of the current one; never below 1.
	 */
	private int sideBuffer = 2;
	/** 当前页在适配器中的位置 */
	private int currentAdapterIndex;
	/** 当前页在 loadedViews 中的位置 */
	private int currentScreen;
	/**
	 * The page the scroller is heading to; snapToScreen sets it and computeScroll consumes it when
	 * the scroll ends.
	 */
	private int nextScreen = INVALID_SCREEN;
	/**
	 * Makes the next layout jump the scroll to the current page, because rebuilding or shifting
	 * the window moves where that page sits.
	 */
	private boolean firstLayout = true;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private int maximumVelocity;
	private float lastMotionX, downX, downY;
	private boolean dragging;
	/**
	 * True from down until up or cancel; the auto-flow timer skips its turn while it is set.
	 */
	private boolean touching;

	private CircleFlowIndicator indicator;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long autoFlowInterval;

	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetViews(currentAdapterIndex);
		}

		@Override
		public void onInvalidated() {
			resetViews(currentAdapterIndex);
		}
	};

	private final Runnable autoFlow = new Runnable() {
		@Override
		public void run() {
			// Steps to the next loaded page; at the adapter's last item, the current page is the
			// last one loaded, so the flow goes back to item 0 through setSelection.
			if (!touching && adapter != null && adapter.getCount() > 1) {
				if (currentScreen < loadedViews.size() - 1) {
					snapToScreen(currentScreen + 1);
				} else {
					setSelection(0);
				}
			}
			// The runnable posts itself again each interval until startAutoFlowTimer sets an
			// interval of 0 or less.
			if (autoFlowInterval > 0) {
				handler.postDelayed(this, autoFlowInterval);
			}
		}
	};

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		// Without the attribute the default of 2 stays; values below 1 become 1.
		sideBuffer = Math.max(1, a.getInt(R.styleable.ViewFlow_sidebuffer, sideBuffer));
		a.recycle();
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/** 两侧预载的页数；循环适配器时为实际页数 */
	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = Math.max(1, sideBuffer);
		if (adapter != null) {
			resetViews(currentAdapterIndex);
		}
	}

	/** 指示器显示的页数 */
	int getViewsCount() {
		if (adapter == null) {
			return 0;
		}
		int count = adapter.getCount();
		// Example: a looping adapter with a huge count and sideBuffer 5 makes the indicator draw 5
		// circles.
		return count >= LOOP_COUNT ? sideBuffer : count;
	}

	public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
		this.indicator = flowIndicator;
		if (flowIndicator != null) {
			flowIndicator.setViewFlow(this);
		}
	}

	/** 每隔 interval 毫秒自动翻到下一页 */
	public void startAutoFlowTimer(long interval) {
		// Removing the callback first keeps repeated calls to one timer; an interval of 0 or less
		// only stops it.
		handler.removeCallbacks(autoFlow);
		autoFlowInterval = interval;
		if (interval > 0) {
			handler.postDelayed(autoFlow, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The handler runs on the main looper rather than through the view, so without this the
		// timer would keep firing while the view is detached; onAttachedToWindow starts it again.
		handler.removeCallbacks(autoFlow);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoFlowInterval > 0) {
			handler.removeCallbacks(autoFlow);
			handler.postDelayed(autoFlow, autoFlowInterval);
		}
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			// The old adapter is unregistered so that its changes no longer rebuild this view.
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		// A new adapter always starts at item 0.
		resetViews(0);
	}

	@Override
	public View getSelectedView() {
		return currentScreen >= 0 && currentScreen < loadedViews.size() ? loadedViews.get(currentScreen) : null;
	}

	@Override
	public int getSelectedItemPosition() {
		return currentAdapterIndex;
	}

	@Override
	public void setSelection(int position) {
		resetViews(position);
	}

	/** 以 position 为当前页重新载入 */
	private void resetViews(int position) {
		// A running snap is dropped and nextScreen cleared, so computeScroll does not move to a
		// screen of the old window.
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		nextScreen = INVALID_SCREEN;
		for (View v : loadedViews) {
			removeViewInLayout(v);
		}
		loadedViews.clear();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			currentAdapterIndex = 0;
			currentScreen = 0;
			requestLayout();
			invalidate();
			return;
		}
		// Example: count 10, sideBuffer 2 and position 1 load items 0 to 3 with currentScreen 1; a
		// position of 12 is clamped to 9.
		position = Math.max(0, Math.min(count - 1, position));
		int first = Math.max(0, position - sideBuffer);
		int last = Math.min(count - 1, position + sideBuffer);
		for (int i = first; i <= last; i++) {
			loadedViews.add(makeView(i, true));
		}
		currentAdapterIndex = position;
		currentScreen = position - first;
		firstLayout = true;
		requestLayout();
		// The page is reported now; the scroll to it waits for the layout that firstLayout forces.
		postSwitched();
	}

	private View makeView(int position, boolean addToEnd) {
		View child = adapter.getView(position, null, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// addViewInLayout avoids a layout request for each child; index 0 puts a view loaded for
		// the left end first among the children.
		addViewInLayout(child, addToEnd ? -1 : 0, params, true);
		return child;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Each child gets exactly the full width; its height is the parent's height exactly,
		// unless the parent's height is unconstrained.
		int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		int maxChildHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
		}
		// With an exact height the superclass result stands; otherwise the height is the tallest
		// child's, capped by an AT_MOST limit.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
					? Math.min(maxChildHeight, height) : maxChildHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (View child : loadedViews) {
			// Pages are placed side by side from x 0; the view shows one page by scrolling, not by
			// moving the children.
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		if (firstLayout || changed) {
			// Example: a width of 480 and currentScreen 2 scroll to x 960.
			scrollTo(currentScreen * getWidth(), 0);
			firstLayout = false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX(), y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			downX = lastMotionX = x;
			downY = y;
			// A down event during a snap animation counts as a drag at once, so the finger catches
			// the moving page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a mostly horizontal move past the slop is intercepted; vertical moves stay with
			// the children.
			if (!dragging && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
				dragging = true;
				lastMotionX = x;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			dragging = false;
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With nothing loaded, the touch is not consumed.
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			nextScreen = INVALID_SCREEN;
			downX = lastMotionX = x;
			downY = ev.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(x - downX) > touchSlop) {
				dragging = true;
				lastMotionX = x;
			}
			if (dragging) {
				int delta = (int) (lastMotionX - x);
				lastMotionX = x;
				// The scroll is clamped to the loaded window: the first page sits at 0 and the
				// last at (size - 1) times the width.
				int max = (loadedViews.size() - 1) * getWidth();
				int target = Math.max(0, Math.min(max, getScrollX() + delta));
				scrollTo(target, 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				// A positive velocity is a finger moving right, which goes to the previous page.
				if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
					snapToScreen(currentScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY && currentScreen < loadedViews.size() - 1) {
					snapToScreen(currentScreen + 1);
				} else {
					snapToDestination();
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				// A touch that never became a drag counts as a click on this view.
				performClick();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			touching = false;
			return true;
		default:
			return true;
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width > 0) {
			// Rounds to the nearest page: a width of 480 and scrollX 700 give (700 + 240) / 480 =
			// 1.
			snapToScreen((getScrollX() + width / 2) / width);
		}
	}

	private void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, loadedViews.size() - 1));
		nextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration is twice the distance in pixels, capped at 600 ms, so 120 px takes 240 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Keeps the view drawing, and so calling computeScroll, until the scroller finishes.
			postInvalidate();
		} else if (nextScreen != INVALID_SCREEN) {
			int target = nextScreen;
			nextScreen = INVALID_SCREEN;
			moveToScreen(target);
		}
	}

	/** 停在 target 页：更新当前位置，补载前后页，移除超出缓冲的页 */
	private void moveToScreen(int target) {
		// Snapping back to the same page changes nothing and reports nothing.
		if (target == currentScreen || adapter == null) {
			return;
		}
		int count = adapter.getCount();
		// The adapter index moves by the same number of screens as the target does.
		currentAdapterIndex += target - currentScreen;
		currentScreen = target;
		// firstIndex is the adapter index of the first view in loadedViews.
		int firstIndex = currentAdapterIndex - currentScreen;
		// 向右翻：尾部补页，头部多余的移除
		while (firstIndex + loadedViews.size() - 1 < Math.min(count - 1, currentAdapterIndex + sideBuffer)) {
			// Example: count 10 and sideBuffer 2, moving from item 2 (window 0..4, screen 2) to
			// item 3 adds item 5; the next loop drops item 0, leaving 1..5 with screen 2.
			loadedViews.addLast(makeView(firstIndex + loadedViews.size(), true));
		}
		while (currentScreen > sideBuffer) {
			removeViewInLayout(loadedViews.removeFirst());
			currentScreen--;
			firstIndex++;
		}
		// 向左翻：头部补页，尾部多余的移除
		while (firstIndex > Math.max(0, currentAdapterIndex - sideBuffer)) {
			firstIndex--;
			loadedViews.addFirst(makeView(firstIndex, false));
			currentScreen++;
		}
		while (loadedViews.size() - 1 - currentScreen > sideBuffer) {
			removeViewInLayout(loadedViews.removeLast());
		}
		// Makes the layout realign the scroll with currentScreen in the shifted window.
		firstLayout = true;
		requestLayout();
		postSwitched();
	}

	private void postSwitched() {
		if (indicator != null) {
			indicator.onSwitched(getSelectedView(), currentAdapterIndex);
		}
		OnItemSelectedListener listener = getOnItemSelectedListener();
		// The listener is called only when a current view exists, so an empty adapter reports
		// nothing.
		if (listener != null && getSelectedView() != null) {
			listener.onItemSelected(this, getSelectedView(), currentAdapterIndex,
					adapter.getItemId(currentAdapterIndex));
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null && getWidth() > 0) {
			// 相对当前页的偏移，按页宽折算为页数
			indicator.onScrolled((h - currentScreen * getWidth()) / (float) getWidth());
		}
	}
}
