/*
 * Lays out a table as a header row above a ListView, built entirely by a ScrollListViewAdapter,
 * with every row split into a fixed left part and a horizontally shiftable right part. One offset,
 * moveX, is shared by the header's movable view and every movable row view the adapter has
 * recorded: srcoll clamps it, applyMove pushes it to them through scrollTo, and dispatchDraw
 * brings rows created since then up to date. A horizontal drag is taken from the list once it
 * passes moveSlop and outweighs the vertical motion; vertical drags stay with the list. Arrows
 * over the header show when columns are hidden to either side, and a click moves one pageWidth.
 */
package custom.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情、查询用的滚动表格：上面是表头，下面是列表。表头和每一行都分成左边固定的部分（通常是名称）和
 * 右边可横向移动的部分；在表格上左右拖动时，表头和所有行的可移动部分一起移动，上下拖动照常滚动列表。
 * 表头两端的箭头提示左右还有列，点击箭头移动一屏。
 * <p>
 * 表头、行、列表的视图都由 ScrollListViewAdapter 的子类创建：行的布局为
 * createListItemLayout() 里依次放入 createListItemFixView() 和 createListItemMoveView()。
 */
public class ScrollListView extends LinearLayout {

	/** 行的视图持有者，各适配器继承它保存行里的控件 */
	public static class ViewHolder {
	}

	/**
	 * 滚动表格的适配器。新建一行时依次创建行布局、固定部分、可移动部分（创建时即填好数据）；
	 * 复用一行时调用 setListViewData 重新填数据。
	 */
	public static abstract class ScrollListViewAdapter<VH extends ViewHolder> extends BaseAdapter {
		/**
		 * Read only by setAdapter, which inflates the header arrows through this activity when it
		 * is set.
		 */
		private Activity activity;
		/**
		 * Every movable part made by getView is kept here so the table can scroll all of them;
		 * recycled rows reuse theirs, so the list grows only when a new row is created.
		 */
		private final List<View> moveViews = new ArrayList<View>();

		/** 所在界面，表格用它的布局加载器创建表头箭头 */
		public void setActivity(Activity activity) {
			this.activity = activity;
		}

		Activity getHostActivity() {
			return activity;
		}

		/** 已创建的各行可移动部分 */
		public List<View> getMoveViews() {
			return moveViews;
		}

		@Override
		@SuppressWarnings("unchecked")
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row gets its fixed part first and its movable part second, so the fixed part
			// comes first in the row container; the holder goes on the row's tag so that a
			// recycled row can be refilled.
			if (convertView == null) {
				VH holder = getViewHolder(position);
				ViewGroup row = createListItemLayout();
				View fix = createListItemFixView(position, holder);
				row.addView(fix);
				View move = createListItemMoveView(position, holder);
				moveViews.add(move);
				row.addView(move);
				row.setTag(holder);
				convertView = row;
			} else {
				// A recycled row keeps its movable part, which is already in moveViews, and only
				// gets new data; dispatchDraw brings its offset to moveX.
				setListViewData(position, (VH) convertView.getTag());
			}
			return convertView;
		}

		/** 表头的固定部分 */
		protected abstract View createHeaderFixView();

		/** 表头的容器，放入固定部分和可移动部分 */
		protected abstract ViewGroup createHeaderLayout();

		/** 表头的可移动部分 */
		protected abstract View createHeaderMoveView();

		/** 一行的容器，放入固定部分和可移动部分 */
		protected abstract ViewGroup createListItemLayout();

		/** 一行的固定部分，创建时填好数据 */
		protected abstract View createListItemFixView(int position, VH holder);

		/** 一行的可移动部分，创建时填好数据 */
		protected abstract View createListItemMoveView(int position, VH holder);

		/** 表格里的列表 */
		protected abstract ListView createListView();

		/** 新行的视图持有者 */
		protected abstract VH getViewHolder(int position);

		/** 复用一行时重新填入第 position 行的数据 */
		protected abstract void setListViewData(int position, VH holder);
	}

	private ScrollListViewAdapter<?> adapter;
	private ListView listView;
	private View headerFixView;
	private View headerMoveView;
	private View leftArrow;
	private View rightArrow;

	/** 可移动部分当前的横向偏移 */
	private int moveX = 0;
	/**
	 * Drag distance in pixels before a horizontal move starts: the system touch slop, unless the
	 * moveSlop attribute gives another value.
	 */
	private final int moveSlop;
	/**
	 * downX and downY mark where the touch began, for the direction test; lastX is the previous x,
	 * so each move scrolls by its own step.
	 */
	private float downX, downY, lastX;
	/**
	 * True once the current gesture is taken as a horizontal drag; it is cleared on down, up and
	 * cancel.
	 */
	private boolean moving = false;

	public ScrollListView(Context context) {
		this(context, null);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int slop = ViewConfiguration.get(context).getScaledTouchSlop();
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollListView);
			slop = a.getDimensionPixelSize(R.styleable.ScrollListView_moveSlop, slop);
			a.recycle();
		}
		moveSlop = slop;
	}

	/** 建立表头和列表 */
	public void setAdapter(ScrollListViewAdapter<?> adapter) {
		// On a second call the old header and list are dropped and the offset starts again at
		// zero.
		removeAllViews();
		this.adapter = adapter;
		moveX = 0;

		ViewGroup header = adapter.createHeaderLayout();
		headerFixView = adapter.createHeaderFixView();
		headerMoveView = adapter.createHeaderMoveView();
		header.addView(headerFixView);
		header.addView(headerMoveView);

		// The header sits in a FrameLayout so that the arrows can lie over its ends without taking
		// space from the columns.
		FrameLayout headerFrame = new FrameLayout(getContext());
		headerFrame.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The arrows are inflated with the adapter's activity when one is set, else with this
		// view's own context.
		Context ctx = adapter.getHostActivity() != null ? adapter.getHostActivity() : getContext();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		leftArrow = inflater.inflate(R.layout.hq_slv_header_left_move_arrow, headerFrame, false);
		rightArrow = inflater.inflate(R.layout.hq_slv_header_right_move_arrow, headerFrame, false);
		headerFrame.addView(leftArrow, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		headerFrame.addView(rightArrow, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		// Both arrows start hidden; updateArrows shows them once the widths are known after
		// layout.
		leftArrow.setVisibility(GONE);
		rightArrow.setVisibility(GONE);
		leftArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click moves by pageWidth, which is two thirds of the visible movable width,
				// so some columns stay in view; srcoll clamps the result to the range 0..maxMove.
				srcoll(moveX - pageWidth());
			}
		});
		rightArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				srcoll(moveX + pageWidth());
			}
		});
		addView(headerFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listView = adapter.createListView();
		// A height of zero with weight 1 gives the list all the height left under the header.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		listView.setAdapter(adapter);
	}

	/** 可移动部分横向移动到 x（限定在内容宽度内） */
	public void srcoll(int x) {
		// Example: with maxMove 300, x 450 becomes 300 and x -20 becomes 0.
		moveX = Math.max(0, Math.min(x, maxMove()));
		applyMove();
	}

	/** 可移动部分回到最左边 */
	public void reSet() {
		// The drag flag is cleared as well, so the next move has to pass the drag test again
		// before it scrolls.
		moving = false;
		moveX = 0;
		applyMove();
	}

	/** 列表回到第一行 */
	public void setFirstSelection() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	/** 可移动部分可见的宽度 */
	private int pageWidth() {
		// Example: a header movable view 300 px wide gives 200; a width of 0 before layout still
		// gives 1, so an arrow click always moves by at least one pixel.
		return headerMoveView == null ? 0 : Math.max(1, headerMoveView.getWidth() * 2 / 3);
	}

	/**
	 * For a group this is the right edge of its furthest child that is not GONE, plus the right
	 * padding, which is the width its content needs; a plain view counts only its own width and so
	 * adds no scroll room.
	 */
	private static int contentWidth(View v) {
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			int right = 0;
			for (int i = 0; i < g.getChildCount(); i++) {
				View c = g.getChildAt(i);
				if (c.getVisibility() != GONE) {
					right = Math.max(right, c.getRight());
				}
			}
			return right + g.getPaddingRight();
		}
		return v.getWidth();
	}

	/** 最大偏移：表头或已显示的行中最宽的可移动内容减去可见宽度 */
	private int maxMove() {
		// Example: header content 900 wide in a 600-wide view gives 300; a row needing 950 in a
		// 600-wide view raises it to 350.
		int max = 0;
		if (headerMoveView != null) {
			max = contentWidth(headerMoveView) - headerMoveView.getWidth();
		}
		if (adapter != null) {
			for (View v : adapter.getMoveViews()) {
				// Rows that are detached or not yet laid out (width 0) are skipped so they cannot
				// distort the limit.
				if (v.getParent() != null && v.getWidth() > 0) {
					max = Math.max(max, contentWidth(v) - v.getWidth());
				}
			}
		}
		// The result is never negative, so content narrower than its view gives no movement.
		return Math.max(0, max);
	}

	private void applyMove() {
		if (headerMoveView != null) {
			headerMoveView.scrollTo(moveX, 0);
		}
		if (adapter != null) {
			for (View v : adapter.getMoveViews()) {
				// Rows already at moveX are skipped, which avoids a redundant scrollTo on each
				// one.
				if (v.getScrollX() != moveX) {
					v.scrollTo(moveX, 0);
				}
			}
		}
		updateArrows();
	}

	private void updateArrows() {
		if (leftArrow == null || headerMoveView == null) {
			return;
		}
		int max = maxMove();
		// The left arrow shows once the table is scrolled at all; the right one shows while any
		// movable content is still hidden on the right.
		leftArrow.setVisibility(moveX > 0 ? VISIBLE : GONE);
		rightArrow.setVisibility(moveX < max ? VISIBLE : GONE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (leftArrow != null && headerFixView != null) {
			// 左箭头贴在固定部分的右边
			leftArrow.setTranslationX(headerFixView.getRight());
		}
		// Clamps again after layout: if the content shrank so that maxMove is 100 while moveX was
		// 250, moveX drops to 100 and the header follows.
		int max = maxMove();
		if (moveX > max) {
			moveX = max;
		}
		if (headerMoveView != null) {
			headerMoveView.scrollTo(moveX, 0);
		}
		// 箭头的显隐会重新布局，放到布局之后
		removeCallbacks(arrowUpdater);
		// Removing the callback first keeps at most one update pending, however many layout passes
		// run before it.
		post(arrowUpdater);
	}

	private final Runnable arrowUpdater = new Runnable() {
		@Override
		public void run() {
			updateArrows();
		}
	};

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// 新建的行跟上当前的偏移
		if (adapter != null) {
			for (View v : adapter.getMoveViews()) {
				if (v.getScrollX() != moveX) {
					v.scrollTo(moveX, 0);
				}
			}
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A down event is never intercepted, so the list still receives taps and vertical
			// scrolls; the start point is kept for the direction test.
			downX = lastX = ev.getX();
			downY = ev.getY();
			moving = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!moving && isHorizontalDrag(ev)) {
				moving = true;
				lastX = ev.getX();
			}
			// Returning true once a horizontal drag is seen takes the rest of the gesture from the
			// children, which receive a cancel.
			return moving;
		default:
			moving = false;
			return false;
		}
	}

	private boolean isHorizontalDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		float dy = Math.abs(ev.getY() - downY);
		// Example: with a slop of 16, dx 20 and dy 10 counts as a drag, while dx 20 and dy 25 is
		// left to the list.
		return dx > moveSlop && dx > dy;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			// Consuming the down event keeps later move events coming here when no child took the
			// touch.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!moving && isHorizontalDrag(ev)) {
				moving = true;
			}
			if (moving) {
				// A finger moving left raises the offset: lastX 200 and x 180 add 20 px, and
				// srcoll clamps the sum.
				srcoll(moveX + (int) (lastX - ev.getX()));
			}
			lastX = ev.getX();
			return true;
		default:
			moving = false;
			return true;
		}
	}
}
