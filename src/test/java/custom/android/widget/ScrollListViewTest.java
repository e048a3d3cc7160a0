package custom.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The quote/query table: rows bound from the adapter, columns moved together, header taps reach the sort. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollListViewTest {

	static class Holder extends ScrollListView.ViewHolder {
		TextView[] tvs;
	}

	/** Column 0 fixed (100 px), columns 1..4 movable (200 px each); header cell k has id k. */
	static class TableAdapter extends ScrollListView.ScrollListViewAdapter<Holder> {
		final Activity activity;
		final String[] titles = { "名称", "现价", "涨跌", "涨幅", "成交量" };
		String[][] datas;
		final List<Integer> sortClicks = new ArrayList<Integer>();
		View headerMove;

		TableAdapter(Activity activity, String[][] datas) {
			this.activity = activity;
			this.datas = datas;
			setActivity(activity);
		}

		private TextView cell(String text, int width) {
			TextView tv = new TextView(activity);
			tv.setText(text);
			tv.setLayoutParams(new LinearLayout.LayoutParams(width, 40));
			return tv;
		}

		private LinearLayout row() {
			return new LinearLayout(activity);
		}

		@Override
		public int getCount() {
			return datas.length;
		}

		@Override
		public Object getItem(int position) {
			return datas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		protected View createHeaderFixView() {
			return cell(titles[0], 100);
		}

		@Override
		protected ViewGroup createHeaderLayout() {
			return row();
		}

		@Override
		protected View createHeaderMoveView() {
			LinearLayout move = row();
			for (int i = 1; i < titles.length; i++) {
				TextView tv = cell(titles[i], 200);
				tv.setId(i);
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sortClicks.add(v.getId());
					}
				});
				move.addView(tv);
			}
			headerMove = move;
			return move;
		}

		@Override
		protected ViewGroup createListItemLayout() {
			return row();
		}

		@Override
		protected View createListItemFixView(int position, Holder holder) {
			holder.tvs[0] = cell(datas[position][0], 100);
			return holder.tvs[0];
		}

		@Override
		protected View createListItemMoveView(int position, Holder holder) {
			LinearLayout move = row();
			for (int i = 1; i < titles.length; i++) {
				holder.tvs[i] = cell(datas[position][i], 200);
				move.addView(holder.tvs[i]);
			}
			return move;
		}

		@Override
		protected ListView createListView() {
			return new ListView(activity);
		}

		@Override
		protected Holder getViewHolder(int position) {
			Holder h = new Holder();
			h.tvs = new TextView[titles.length];
			return h;
		}

		@Override
		protected void setListViewData(int position, Holder holder) {
			for (int i = 0; i < titles.length; i++) {
				holder.tvs[i].setText(datas[position][i]);
			}
		}
	}

	private static String[][] rows(String prefix, int n) {
		String[][] d = new String[n][];
		for (int i = 0; i < n; i++) {
			d[i] = new String[] { prefix + i, "10.0" + i, "+0.1", "1.0%", "100" };
		}
		return d;
	}

	private static String firstRowName(ListView lv) {
		ViewGroup row = (ViewGroup) lv.getChildAt(0);
		return ((TextView) row.getChildAt(0)).getText().toString();
	}

	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(ev);
		ev.recycle();
	}

	@Test
	public void rowsBindAndColumnsMoveTogether() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollListView slv = new ScrollListView(activity);
		activity.setContentView(slv);
		TableAdapter adapter = new TableAdapter(activity, rows("股票", 30));
		slv.setAdapter(adapter);
		// The list screens mark the sorted header right after setAdapter, by the column id.
		assertNotNull(activity.findViewById(3));
		shadowOf(Looper.getMainLooper()).idle();

		ListView lv = (ListView) slv.getChildAt(1);
		assertTrue(lv.getChildCount() > 0);
		assertEquals("股票0", firstRowName(lv));

		// New data rebinds the rows already on screen.
		adapter.datas = rows("基金", 30);
		adapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("基金0", firstRowName(lv));

		// Header and every row move by the same offset, clamped to the movable width.
		slv.srcoll(150);
		assertEquals(150, adapter.headerMove.getScrollX());
		for (View move : adapter.getMoveViews()) {
			assertEquals(150, move.getScrollX());
		}
		slv.srcoll(100000);
		int max = 4 * 200 - adapter.headerMove.getWidth();
		assertEquals(max, adapter.headerMove.getScrollX());
		slv.reSet();
		assertEquals(0, adapter.headerMove.getScrollX());
		assertEquals(0, adapter.getMoveViews().get(0).getScrollX());
	}

	@Test
	public void headerTapSortsAndDragMovesWithoutSorting() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollListView slv = new ScrollListView(activity);
		activity.setContentView(slv);
		TableAdapter adapter = new TableAdapter(activity, rows("股票", 5));
		slv.setAdapter(adapter);
		shadowOf(Looper.getMainLooper()).idle();

		// A tap on the first movable header cell (x 100..300) reaches the sort listener.
		touch(slv, MotionEvent.ACTION_DOWN, 200, 20);
		touch(slv, MotionEvent.ACTION_UP, 200, 20);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adapter.sortClicks.size());
		assertEquals(1, (int) adapter.sortClicks.get(0));

		// A sideways drag on the header moves the columns and is not a tap.
		touch(slv, MotionEvent.ACTION_DOWN, 250, 20);
		touch(slv, MotionEvent.ACTION_MOVE, 190, 21);
		touch(slv, MotionEvent.ACTION_MOVE, 130, 21);
		touch(slv, MotionEvent.ACTION_UP, 130, 21);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adapter.sortClicks.size());
		assertEquals(60, adapter.headerMove.getScrollX());
	}
}
