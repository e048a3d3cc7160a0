/*
 * A ListView that starts a drag when a press lands in the right quarter of a row. It hides that
 * row and paints a translucent snapshot of it that follows the finger. Drag state lives in
 * dragSrcPos (source), dragPos (current target) and dragY: startDrag sets them, onTouchEvent
 * updates them and dispatchDraw reads them. stopDrag resets both positions to -1 and shows the row
 * again. A drag can start only after a DropListener is set.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 可拖动排序的列表：按住一行右侧的拖动区（行宽的右四分之一）上下拖动，松手时把该行移到手指所在的位置，
 * 并回调 DropListener.drop(from, to)，由调用方调整数据后刷新列表。
 */
public class TouchInterceptor extends ListView {

	/** 拖动结束：把第 from 行移到第 to 行 */
	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener dropListener;

	/** 被拖动的行，-1 表示未在拖动 */
	private int dragSrcPos = -1;
	private int dragPos = -1;
	private View dragView;
	private Bitmap dragBitmap;
	/** 手指在被拖动行内的纵向偏移 */
	private int dragPointOffset;
	private float dragY;
	private final Paint dragPaint = new Paint();

	public TouchInterceptor(Context context) {
		super(context);
	}

	public TouchInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchInterceptor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDropListener(DropListener listener) {
		this.dropListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (dropListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int pos = pointToPosition(x, y);
			// E.g. on a list 400 pixels wide, only x above 300 starts a drag.
			if (pos != INVALID_POSITION && x > getWidth() * 3 / 4) {
				View item = getChildAt(pos - getFirstVisiblePosition());
				if (item != null) {
					startDrag(item, pos, y);
					// Returning true takes the gesture away from the child views, so the following
					// moves reach onTouchEvent.
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void startDrag(View item, int pos, int y) {
		dragSrcPos = pos;
		dragPos = pos;
		dragView = item;
		dragPointOffset = y - item.getTop();
		dragY = y;
		// A row that has not been laid out gets no snapshot, and dispatchDraw then skips the
		// overlay.
		if (item.getWidth() > 0 && item.getHeight() > 0) {
			dragBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
			item.draw(new Canvas(dragBitmap));
		}
		item.setVisibility(View.INVISIBLE);
		dragPaint.setAlpha(180);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragSrcPos < 0) {
			return super.onTouchEvent(ev);
		}
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			dragY = y;
			// The row under the list's horizontal middle becomes the target. Above the top the
			// first visible row is used, below the bottom the last one, and a point between rows
			// keeps the previous target.
			int pos = pointToPosition(getWidth() / 2, y);
			if (pos != INVALID_POSITION) {
				dragPos = pos;
			} else if (y < 0) {
				dragPos = getFirstVisiblePosition();
			} else if (y > getHeight()) {
				dragPos = getLastVisiblePosition();
			}
			// 拖到上下边缘时滚动列表
			int edge = getHeight() / 6;
			if (y < edge) {
				// The edge zone is a sixth of the height; e.g. a height of 600 px gives a 100 px
				// zone and a 33 px scroll on each move.
				smoothScrollBy(-edge / 3, 0);
			} else if (y > getHeight() - edge) {
				smoothScrollBy(edge / 3, 0);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int from = dragSrcPos;
			int to = dragPos;
			// State is cleared before drop is called, so the listener refreshes a list with no
			// drag in progress; a cancel ends the drag without a drop.
			stopDrag();
			if (ev.getAction() == MotionEvent.ACTION_UP && dropListener != null && to >= 0 && to != from
					&& to < getCount()) {
				dropListener.drop(from, to);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void stopDrag() {
		if (dragView != null) {
			dragView.setVisibility(View.VISIBLE);
		}
		dragView = null;
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		dragSrcPos = -1;
		dragPos = -1;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (dragSrcPos >= 0) {
			syncDragView();
		}
		super.dispatchDraw(canvas);
		if (dragSrcPos >= 0 && dragBitmap != null) {
			// The snapshot is drawn after the children so it sits on top, and it is offset so the
			// finger keeps its original position inside the row.
			canvas.drawBitmap(dragBitmap, 0, dragY - dragPointOffset, dragPaint);
		}
	}

	/** 列表滚动后行视图可能被复用：只隐藏当前显示被拖动行的视图 */
	private void syncDragView() {
		View current = getChildAt(dragSrcPos - getFirstVisiblePosition());
		if (current != dragView) {
			if (dragView != null) {
				dragView.setVisibility(View.VISIBLE);
			}
			if (current != null) {
				current.setVisibility(View.INVISIBLE);
			}
			dragView = current;
		}
	}
}
