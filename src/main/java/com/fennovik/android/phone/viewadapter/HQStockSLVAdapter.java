/*
 * Feeds a two-part scrolling quote table. For each row the base class asks for a fixed view
 * holding columns 0 and 1 and a movable view holding columns 2 up to showDataLen - 1. The header
 * is split too, with title 0 fixed and the rest movable. Each column index is also its slot in
 * HQViewHolder.tvs, so one loop in bind can fill any range of columns. setDatas replaces data,
 * colours and the first row number together. The constructor's listeners are attached to the list
 * view and to the header cells the base class creates.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import custom.android.widget.ScrollListView;

/**
 * 行情表格的适配器：固定部分上行名称（第0列）、下行代码（第1列），第2列到 showDataLen-1 列横向滚动。
 * 表头第 k 列（k>=1）的视图 id 为 k，点击交给 onClickListener；titlesClickIdxs[k] 为 0 的列不显示排序按钮。
 */
public class HQStockSLVAdapter extends ScrollListView.ScrollListViewAdapter<HQStockSLVAdapter.HQViewHolder> {
	private Activity mActivity;
	private LayoutInflater layoutInflater;

	// 标题名称
	private String[] titles;
	// 各表头的排序字段
	private int[] titlesClickIdxs;
	// 显示数据的列
	private int showDataLen;
	// 数据
	private String[][] datas;
	/**
	 * Per-row text colours that run parallel to datas. Only columns 2 and up use them; rows or
	 * columns beyond its bounds keep the layout's colour.
	 */
	private int[][] colors;
	// 当前页第一行在整个列表中的位置
	private int beginRowNo;
	// 市场（港股通列表为 33）
	private short marketId = -1;
	// 可排序
	private boolean isSortable;

	private AdapterView.OnItemClickListener onItemClickListener;
	private AbsListView.OnScrollListener onScrollListener;
	private View.OnCreateContextMenuListener onCreateContextMenuListener;
	private View.OnClickListener onClickListener;

	public HQStockSLVAdapter(Activity activity, String[] titles, String[][] datas, int[][] colors,
			int showDataLen, boolean isSortable, AdapterView.OnItemClickListener onItemClickListener) {
		// Passes null titlesClickIdxs, so no column shows a sort button even when isSortable is
		// true.
		this(activity, titles, null, datas, colors, showDataLen, isSortable, onItemClickListener, null, null, null);
	}

	public HQStockSLVAdapter(Activity activity, String[] titles, int[] titlesClickIdxs, String[][] datas,
			int[][] colors, int showDataLen, boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onScrollListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener, View.OnClickListener onClickListener) {
		mActivity = activity;
		super.setActivity(mActivity);
		this.layoutInflater = LayoutInflater.from(activity);
		this.titles = titles;
		this.titlesClickIdxs = titlesClickIdxs;
		this.showDataLen = showDataLen;
		this.isSortable = isSortable;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onClickListener = onClickListener;
		setDatas(datas, colors, 0);
	}

	public void setDatas(String[][] datas, int[][] colors, int beginRowNo) {
		this.datas = datas;
		this.colors = colors;
		this.beginRowNo = beginRowNo;
		super.setActivity(mActivity);
	}

	public void setMarketId(short marketId) {
		this.marketId = marketId;
	}

	public String[] getTitles() {
		return titles;
	}

	@Override
	public int getCount() {
		// A null datas array shows an empty table, so bind is never asked for a row.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View createListItemFixView(int position, HQViewHolder viewHolder) {
		LinearLayout ll = new LinearLayout(mActivity);
		// ll only supplies layout params to the inflater; the inflated two-row layout is what gets
		// returned.
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_2rows, ll, false);
		viewHolder.tvs[0] = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		viewHolder.tvs[1] = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row2);
		viewHolder.tv_hgt_tag = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row2_hgt);
		bind(position, viewHolder, 0, 2);
		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, HQViewHolder viewHolder) {
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_1rows, null);
		// Slot index equals column index, so tvs[2] holds column 2; if showDataLen is 2 or less,
		// the movable part stays empty.
		for (int index = 2; index < showDataLen; index++) {
			TextView tv = (TextView) layoutInflater.inflate(R.layout.hq_slv_item_tv, ll_listitem_move, false);
			ll_listitem_move.addView(tv);
			viewHolder.tvs[index] = tv;
		}
		bind(position, viewHolder, 2, showDataLen);
		return ll_listitem_move;
	}

	@Override
	protected ListView createListView() {
		LinearLayout ll = new LinearLayout(mActivity);
		ListView lv_hq = (ListView) layoutInflater.inflate(R.layout.hq_slv_listview, ll, false);
		if (onItemClickListener != null) {
			lv_hq.setOnItemClickListener(onItemClickListener);
		}
		if (onScrollListener != null) {
			lv_hq.setOnScrollListener(onScrollListener);
		}
		if (onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		return lv_hq;
	}

	@Override
	protected View createHeaderFixView() {
		LinearLayout ll_title_fix = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll_fix, createHeaderLayout(), false);
		RelativeLayout rl_head_fix = (RelativeLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_column1, ll_title_fix, false);
		TextView tv_head_fix = (TextView) rl_head_fix.findViewById(R.id.tv_hq_slv_head_column1);
		if (titles != null && titles.length > 0) {
			tv_head_fix.setText(titles[0]);
		}
		ll_title_fix.addView(rl_head_fix);
		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
		if (titles == null) {
			return ll_title_move;
		}
		// Starts at 1 because createHeaderFixView already puts title 0 in the fixed header.
		for (int index = 1; index < titles.length; index++) {
			LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_normal, ll_title_move, false);
			ll_title_move.addView(ll);
			TextView tv = (TextView) ll.findViewById(R.id.tv_hq_list_head);
			tv.setText(titles[index]);
			// 表头视图 id 即列号，排序时按 id 找到对应的排序字段
			ll.setId(index);
			ll.setFocusable(true);
			if (onClickListener != null) {
				ll.setOnClickListener(onClickListener);
			}
			// A sort button needs isSortable plus a non-zero entry at the column's own index; with
			// titlesClickIdxs {0, 0, 5}, only column 2 keeps its button.
			boolean sortable = isSortable && titlesClickIdxs != null && index < titlesClickIdxs.length
					&& titlesClickIdxs[index] != 0;
			if (!sortable) {
				((Button) ll.findViewById(R.id.btn_hq_slv_head_sort_normal)).setVisibility(View.GONE);
			}
		}
		return ll_title_move;
	}

	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		TextView[] tvs;
		TextView tv_hgt_tag;
	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		HQViewHolder viewHolder = new HQViewHolder();
		// Always at least two slots, so the fixed part's columns 0 and 1 fit even when showDataLen
		// is smaller; showDataLen 8 gives slots 0 to 7.
		viewHolder.tvs = new TextView[Math.max(showDataLen, 2)];
		return viewHolder;
	}

	@Override
	protected void setListViewData(int position, HQViewHolder viewHolder) {
		// Refills every column of a recycled row, fixed and movable, from the new position.
		bind(position, viewHolder, 0, showDataLen);
	}

	/**
	 * 把第 position 行的 from..to-1 列填入行视图
	 */
	private void bind(int position, HQViewHolder viewHolder, int from, int to) {
		// datas must be non-null and contain position; a row shorter than to leaves the remaining
		// cells as they were.
		String[] row = datas[position];
		for (int index = from; index < to && index < row.length; index++) {
			// Slots whose cell view has not been created are skipped.
			if (viewHolder.tvs[index] == null) {
				continue;
			}
			viewHolder.tvs[index].setText(row[index]);
			// 名称、代码用布局中的颜色
			if (index >= 2 && colors != null && position < colors.length && index < colors[position].length) {
				viewHolder.tvs[index].setTextColor(colors[position][index]);
			}
		}
		if (viewHolder.tv_hgt_tag != null) {
			// The tag shows HGT only when marketId is 33 and is emptied otherwise, including at
			// the default of -1.
			viewHolder.tv_hgt_tag.setText(marketId == 33 ? "HGT" : "");
		}
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
	}

	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_item_ll, null);
	}
}
