/*
 * Supplies a ScrollListView with the pieces of a table whose first column stays fixed while the
 * other columns scroll sideways. Header texts come from titles, and the cells come from datas and
 * colors, indexed [row][column]. Column 0 goes in the fixed part and columns 1 to showDataLen-1 go
 * in the moving part. Each row's holder keeps one TextView per shown column so setListViewData can
 * rebind text and colour. Once notifyDataSetChanged has run, it also paints the selected row's
 * background. Touches on the list and on the moving header refresh the last trade time kept by
 * Configs.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.commons.log.Logger;

import custom.android.widget.ScrollListView;

/**
 * <p>
 * 用于一些页面中的表格，这些表格通常是表头不紧缩、列数有限、数据少但行数不一的情况。
 * 同时因使用了ScrollListView类，所以可以实现横向滚动、纵向自动紧缩功能。
 * 另外，实现了ScrollListViewAdapter类的方法。
 * </p>
 * <p>
 * 注意：如果要使用此类，必须确保以下方法在对应的页面被调用次序：<br />
 * 1、onCreate页面或需用到本类的地方，并调用setTitles(String[] titles)、<br />
 * setDatas(String[][] datas, int[][] colors)<br />
 * 2、onCreate页面或需用到本类的地方：
 * ScrollListView.open(ScrollListView listView, this)
 * （描述：根据前面是的页面调用次序，在此可见，必须先调用setTitles(String[] titles)、<br />
 * setDatas(String[][] datas, int[][] colors)之后，才能调用ScrollListView的open方法）
 * 
 */
public class RZRQSLVAdapter extends ScrollListView.ScrollListViewAdapter<RZRQSLVAdapter.GridViewHolder> {

	/**
	 * Header texts; index 0 is the fixed column's header.
	 */
	private String[] titles;
	/**
	 * Cell texts as [row][column]; each row needs at least showDataLen entries.
	 */
	private String[][] datas;
	/**
	 * Text colours with the same shape as datas, read at the same indexes.
	 */
	private int[][] colors;
	private int[][] tempColors;
	/**
	 * Holds the last position passed to getItemId.
	 */
	private int pos;
	/** 显示的数据长度 */
	private int showDataLen;
	private Activity mActivity;

	private Context context;
	private LayoutInflater layoutInflater;

	private AdapterView.OnItemClickListener onItemClickListener;

	private View.OnCreateContextMenuListener onCreateContextMenuListener;

	private AbsListView.OnScrollListener onScrollListener;

	private int beginRowNo = 0;

	/**
	 * Index of the highlighted row; -1 means none, and setDatas resets it to -1.
	 */
	private int selectedItem = -1;

	/**
	 * Returns false so the touch is not consumed and scrolling and item clicks still happen; its
	 * only effect is the log line and the trade-time update.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			Logger.getLogger().i("", "--------JYSLV--onTouch----------");
			Configs.updateLastTradeTime();
			return false;
		}
	};

	/**
	 * Stays false until the first notifyDataSetChanged; until then setListViewData leaves row
	 * backgrounds as they are.
	 */
	private boolean fixSelectedBug = false;

	/**
	 * 获取标题栏的列数
	 * 
	 * @return
	 */
	public int getColumnCount() {
		// Counts header columns, which can differ from showDataLen, the number of cells built per
		// row.
		return (titles == null) ? 0 : titles.length;
	}

	/**
	 * 初始化方法。
	 * 
	 * @param activity
	 * @param titles
	 * @param datas
	 * @param colors
	 * @param showDataLen
	 *            显示数据的长度==滑块切换的最小单位
	 * @param onItemClickListener
	 * @param onCreateContextMenuListener
	 * @param onScrollListener
	 */
	public RZRQSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener,
			AbsListView.OnScrollListener onScrollListener) {
		mActivity = activity;
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onScrollListener = onScrollListener;

		layoutInflater = LayoutInflater.from(context);

		// setDatas hands mActivity to the base class, so mActivity must already be assigned, as it
		// is above.
		setTitles(titles);
		setDatas(datas, colors);

		this.showDataLen = showDataLen;
	}

	/**
	 * 精简版初始化方法。
	 * 
	 * @param activity
	 * @param titles
	 * @param datas
	 * @param colors
	 * @param showDataLen
	 *            显示数据的长度==滑块切换的最小单位
	 * @param onItemClickListener
	 */
	public RZRQSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener) {
		// Passes null for the context-menu and scroll listeners, so createListView attaches
		// neither.
		this(activity, titles, datas, colors, showDataLen, onItemClickListener, null, null);
	}

	/**
	 * 设置标题栏数据/内容
	 * 
	 * @param titles
	 *            标题栏数据
	 */
	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	/**
	 * 设置表格内容和表格颜色值，此方法其实完成数据和颜色的初始化，结果使用的是本类中的成员变量去接收。
	 * 
	 * @param datas
	 *            表格内容
	 * @param colors
	 *            表格颜色值
	 */
	public void setDatas(String[][] datas, int[][] colors) {
		// New data clears the selection, because the old row index may point at a different row.
		selectedItem = -1;
		this.datas = datas;
		this.colors = colors;
		// The activity is handed to the base class again on every data change.
		super.setActivity(mActivity);
	}

	@Override
	public int getCount() {

		// Null data gives an empty list rather than an exception.
		return (datas == null) ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		Logger.getLogger().i("-----adapter----", "item:" + position);
		// The "item" is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		pos = position;
		return pos;
	}

	@Override
	protected View createListItemFixView(int position, GridViewHolder viewHolder) {
		// The cell is inflated against a throwaway LinearLayout so its layout parameters resolve
		// without attaching it anywhere. It fills column 0 and is stored in tvs[0].
		LinearLayout fv = new LinearLayout(context);
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(R.layout.kds_rzrq_slv_item_ll_2rows, fv, false);
		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		tv_list_item_row1.setTextColor(colors[position][0]);
		tv_list_item_row1.setText(datas[position][0]);

		viewHolder.tvs[0] = tv_list_item_row1;
		Logger.getLogger().i("text:::", "" + datas[position][0]);
		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, GridViewHolder viewHolder) {
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_1rows, null);
		// Starts at 1 because column 0 is in the fixed part. For example, showDataLen 4 adds cells
		// for columns 1, 2 and 3 into tvs[1] to tvs[3].
		for (int i = 1; i < showDataLen; i++) {
			TextView tv = (TextView) layoutInflater.inflate(R.layout.kds_rzrq_slv_item_tv, ll_listitem_move, false);
			ll_listitem_move.addView(tv);
			Logger.getLogger().i("content:::", "" + datas[position][i]);
			Logger.getLogger().i("color:::", "" + colors[position][i]);
			tv.setText(datas[position][i]);
			tv.setTextColor(colors[position][i]);
			viewHolder.tvs[i] = tv;
		}
		return ll_listitem_move;
	}

	@Override
	protected ListView createListView() {
		LinearLayout lvLayout = new LinearLayout(context);
		ListView lv_hq = (ListView) layoutInflater.inflate(R.layout.jy_slv_listview, lvLayout, false);
		// The white background is set only when a click listener is given; otherwise the layout's
		// own background stays.
		if (onItemClickListener != null) {
			lv_hq.setBackgroundColor(Color.WHITE);
			lv_hq.setOnItemClickListener(onItemClickListener);
		}
		if (onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		if (onScrollListener != null) {
			lv_hq.setOnScrollListener(onScrollListener);
		}

		// Attached in every case, so any touch on the list refreshes the last trade time.
		lv_hq.setOnTouchListener(onTouchListener);
		return lv_hq;
	}

	@Override
	protected View createHeaderFixView() {
		LinearLayout ll_title_fix = (LinearLayout) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
		TextView tv_head_fix = (TextView) layoutInflater.inflate(R.layout.kds_rzrq_slv_head_tv_column1, ll_title_fix, false);
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(tv_head_fix);
		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
		// Builds one header cell per title from index 1 up to titles.length-1, not up to
		// showDataLen. Headers and row cells line up only when titles.length equals showDataLen.
		for (int i = 1; i < titles.length; i++) {
			TextView tv = (TextView) layoutInflater.inflate(R.layout.kds_rzrq_slv_head_tv_normal, ll_title_move, false);
			ll_title_move.addView(tv);
			tv.setText(titles[i]);
		}
		ll_title_move.setOnTouchListener(onTouchListener);
		return ll_title_move;
	}

	@Override
	protected GridViewHolder getViewHolder(int position) {
		GridViewHolder viewHolder = new GridViewHolder();
		// Sized to showDataLen so indexes 0 to showDataLen-1 match the cells filled by
		// createListItemFixView and createListItemMoveView.
		viewHolder.tvs = new TextView[showDataLen];
		return viewHolder;
	}

	@Override
	protected void setListViewData(int position, GridViewHolder viewHolder) {
		// Covers the fixed cell 0 and every moving cell. For example, with selectedItem 2 after a
		// notify, every cell of row 2 gets 0xFF0000FF and the other rows get 0xFFFFFFFF; with
		// selectedItem -1 no background is touched.
		for (int i = 0; i < showDataLen; i++) {
			// Highlighting applies only while fixSelectedBug is true and a row is selected. The
			// flag is set in notifyDataSetChanged.
			if (fixSelectedBug) {
				if (selectedItem >= 0) {
					if (position == selectedItem) {
						viewHolder.tvs[i].setBackgroundColor(0xFF0000FF);
					} else {
						viewHolder.tvs[i].setBackgroundColor(0xFFFFFFFF);
					}
				}
			}
			viewHolder.tvs[i].setText(datas[position][i]);
			if (i >= 0) {
				viewHolder.tvs[i].setTextColor(colors[position][i]);
			}

		}
	}

	@Override
	public void notifyDataSetChanged() {
		// The flag is set before the base class rebinds the rows.
		fixSelectedBug = true;
		// The flag is not cleared again, so highlighting stays active for every later rebind.
		super.notifyDataSetChanged();
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		// Empty container that holds the fixed and moving header parts.
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
	}

	@Override
	protected ViewGroup createListItemLayout() {
		// Empty container that holds one row's fixed and moving parts.
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_item_ll, null);
	}

	/**
	 * 记录视图控件对象的临时载体类
	 * 
	 */
	protected static class GridViewHolder extends ScrollListView.ViewHolder {
		/**
		 * One TextView per shown column, in column order.
		 */
		TextView[] tvs;
	}

	/**
	 * 设置选中行标记
	 * 
	 * @param pos
	 *            行的序号
	 */
	public void setSelectedItem(int pos) {
		Logger.getLogger().d("myWidget", String.format("JYSLVAdapter.setSelectedItem(%s)", pos));
		// Only records the index. The highlight appears the next time rows are bound, and only
		// once notifyDataSetChanged has been called at least once.
		selectedItem = pos;
	}

}
