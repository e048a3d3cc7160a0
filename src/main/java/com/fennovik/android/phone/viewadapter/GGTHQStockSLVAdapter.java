/*
 * Binds a quote table to a two-part scrolling list. The fixed part of each row shows a numbered
 * name above a code with an optional HGT tag, and columns 2 to showDataLen-1 scroll sideways. The
 * header puts titles[0] in the fixed part and each later title in a clickable cell whose view id
 * is its column index, so one shared onClickListener can tell the columns apart. A sort arrow
 * shows only when isSortable is true and titlesClickIdxs marks that column nonzero. getViewHolder
 * sizes each row's TextView array, the create methods fill it once, and setListViewData rewrites
 * it on each bind.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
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
import com.fennovik.common.android.base.Res;

import custom.android.widget.ScrollListView;

public class GGTHQStockSLVAdapter extends ScrollListView.ScrollListViewAdapter<GGTHQStockSLVAdapter.HQViewHolder> {
	private Context context;
	private LayoutInflater layoutInflater;

	// 标题名称
	private String[] titles;
	// 显示数据的列
	private int showDataLen;
	// 数据
	private String[][] datas;
	private int[][] colors;

	private Activity mActivity;

	/**
	 * Offset for the displayed row number: the number shown is beginRowNo + position + 1.
	 */
	private int beginRowNo = 1;


	private AdapterView.OnItemClickListener onItemClickListener;
	private View.OnCreateContextMenuListener onCreateContextMenuListener;
	private AbsListView.OnScrollListener onScrollListener;
	private View.OnClickListener onClickListener;

	// 可排序
	private boolean isSortable = true;
	/**
	 * One entry per moving header cell: entry k belongs to titles[k+1], and a value of 0 hides
	 * that cell's sort arrow.
	 */
	private int[] titlesClickIdxs;

	public GGTHQStockSLVAdapter(Activity activity, 
			String[] titles, 
			String[][] datas, int[][] colors, int showDataLen,
			boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener) {
		this(activity, titles, datas, colors, showDataLen, isSortable, onItemClickListener, null, null);
		// The chained constructor has already set beginRowNo to 1 through setDatas, so this
		// assignment keeps it at 1.
		beginRowNo = 1;
	}
	public GGTHQStockSLVAdapter(Activity activity, 
			String[] titles, 
			String[][] datas, int[][] colors, int showDataLen, 
			boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener,
			AbsListView.OnScrollListener onScrollListener) {
		this(activity, titles, datas, colors, showDataLen, isSortable, onItemClickListener, onScrollListener, null);
	}
	public GGTHQStockSLVAdapter(Activity activity, 
			String[] titles, 
			int[] titleClickIndexs,
			String[][] datas, int[][] colors, int showDataLen, 
			boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener) {
		this(activity, titles, titleClickIndexs, datas, colors, showDataLen, isSortable, onItemClickListener, null, onCreateContextMenuListener, null);
	}

	/**
	 * Leaves titlesClickIdxs and onClickListener null. Every sort arrow is therefore hidden, and
	 * header cells get no click handler unless setOnclickListener is called before the header is
	 * built.
	 */
	public GGTHQStockSLVAdapter(Activity activity, 
			String[] titles, 
			String[][] datas, int[][] colors, int showDataLen, 
			boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener,
			AbsListView.OnScrollListener onScrollListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener) {
		beginRowNo = 1;
		mActivity = activity;
		super.setActivity(mActivity);
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;

		this.layoutInflater = LayoutInflater.from(this.context);

		setTitles(titles);
		// Every constructor starts numbering with beginRows 1.
		setDatas(datas, colors, 1);
		this.showDataLen = showDataLen;

		this.isSortable = isSortable;
	}

	/**
	 * The other constructors chain either here or to the one above.
	 */
	public GGTHQStockSLVAdapter(Activity activity, 
			String[] titles, int[] titlesClickIdxs,
			String[][] datas, int[][] colors, int showDataLen, 
			boolean isSortable,
			AdapterView.OnItemClickListener onItemClickListener,
			AbsListView.OnScrollListener onScrollListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener,
			View.OnClickListener onClickListener) {
		mActivity = activity;
		super.setActivity(mActivity);
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onClickListener = onClickListener;

		this.layoutInflater = LayoutInflater.from(this.context);

		setTitles(titles);
		this.titlesClickIdxs = titlesClickIdxs;
		setDatas(datas, colors, 1);
		this.showDataLen = showDataLen;

		this.isSortable = isSortable;
	}

	/**
	 * Affects only header cells built after this call, since createHeaderMoveView reads the field
	 * as it wires each cell.
	 */
	public void setOnclickListener(View.OnClickListener onClickListener){
		this.onClickListener = onClickListener;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setDatas(String[][] datas, int[][] colors, int beginRows) {

		// For example, beginRows 20 makes position 0 show as "21." followed by the name.
		beginRowNo = beginRows;

		this.datas = datas;
		this.colors = colors;
		super.setActivity(mActivity);
	}

	@Override
	public int getCount() {
		// There is no null check, so datas must be set before the list asks for its size.
		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public int[] getPXColumns() {
		// Returns the array itself, not a copy, so a caller's changes affect the arrows of headers
		// built later.
		return titlesClickIdxs;
	}

	public String[] getTitles(){
		return titles;
	}

	@Override
	protected View createListItemFixView(int position, HQViewHolder viewHolder) {
		LinearLayout ll = new LinearLayout(this.context);
		// The throwaway LinearLayout only supplies layout params for the inflated row; the row is
		// returned unattached.
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_2rows, ll, false);

		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		tv_list_item_row1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Column 0 carries the row number as a prefix: with beginRowNo + position equal to 2, the
		// text is "3." followed by the name.
		tv_list_item_row1.setText(String.format("%s.%s", beginRowNo + position+1, datas[position][0]));
		viewHolder.tvs[0] = tv_list_item_row1; 
		TextView tv_list_item_row2 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row2);
		tv_list_item_row2.setText(datas[position][1]);
		viewHolder.tvs[1] = tv_list_item_row2;
		TextView tv_list_item_row2_hgt = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row2_hgt);
		// The tag reads "HGT" only when the config flag is on and the code in column 1 has exactly
		// 5 characters; otherwise the layout's own text stays.
		if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)){
			if (datas[position][1].length() == 5){
				tv_list_item_row2_hgt.setText("HGT");
			}
		}
		// Kept so setListViewData can set or clear the tag when the row view is reused.
		viewHolder.tv_hgt_tag = tv_list_item_row2_hgt;

		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, HQViewHolder viewHolder) {
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_1rows, null);
		TextView tv = null;
		// Starts at 2 because columns 0 and 1 are shown in the fixed view. With showDataLen 6,
		// this builds four cells.
		for (int index = 2; index < showDataLen; index++) {
			tv = (TextView) layoutInflater.inflate(R.layout.hq_slv_item_tv, ll_listitem_move, false);
			ll_listitem_move.addView(tv);
			tv.setText(datas[position][index]);
			tv.setTextColor(colors[position][index]);

			viewHolder.tvs[index] = tv;
		}
		return ll_listitem_move;
	}

	@Override
	protected ListView createListView() {
		LinearLayout ll = new LinearLayout(this.context); 
		ListView lv_hq  = (ListView) layoutInflater.inflate(R.layout.hq_slv_listview, ll, false);
		if (this.onItemClickListener != null) {
			lv_hq.setOnItemClickListener(this.onItemClickListener);
		}
		if (this.onScrollListener != null) {
			lv_hq.setOnScrollListener(this.onScrollListener);
		}
		if (this.onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(this.onCreateContextMenuListener);
		}
		return lv_hq;
	}

	@Override
	protected View createHeaderFixView() {

		// createHeaderLayout() builds a fresh layout that serves only as the parent for layout
		// params; the fixed header is not attached to it.
		LinearLayout ll_title_fix  = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll_fix, createHeaderLayout(), false);
		RelativeLayout rl_head_fix = (RelativeLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_column1, ll_title_fix, false);
		TextView tv_head_fix = (TextView)rl_head_fix.findViewById(R.id.tv_hq_slv_head_column1);
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(rl_head_fix);

		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
		for (int index = 1; index < titles.length; index++) {
			LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_normal, ll_title_move, false);
			ll_title_move.addView(ll);
			TextView tv = (TextView)ll.findViewById(R.id.tv_hq_list_head);
			tv.setText(titles[index]);

			// The view id is the column index, 1 and up, which is how a click handler shared by
			// all cells finds the clicked column.
			ll.setId(index);
			ll.setFocusable(true);
			ll.setOnClickListener(onClickListener);
			setSortArrowState(ll);
			// Both checks can only hide the arrow, so it stays visible only when isSortable is
			// true and the column's entry is nonzero. titlesClickIdxs must hold at least
			// titles.length - 1 entries. For example, four titles with {1,0,1} show arrows on
			// columns 1 and 3.
			setSortArrowState(ll, index);
		}
		return ll_title_move;
	}

	/*
	 * 通过isSortable决定是否显示排序按钮
	 */

	private void setSortArrowState(View ll){
		if (!isSortable)
			((Button)ll.findViewById(R.id.btn_hq_slv_head_sort_normal)).setVisibility(View.GONE);
	}

	private void setSortArrowState(View ll, int index){
		if (titlesClickIdxs == null || titlesClickIdxs[index-1] == 0)
			((Button)ll.findViewById(R.id.btn_hq_slv_head_sort_normal)).setVisibility(View.GONE);
	}

	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		TextView[] tvs;
		TextView tv_hgt_tag;

	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		HQViewHolder viewHolder = new HQViewHolder();
		// createListItemFixView fills slots 0 and 1 and createListItemMoveView fills the rest, so
		// both must run before setListViewData touches the array.
		viewHolder.tvs = new TextView[showDataLen];
		return viewHolder;
	}

	@Override
	protected void setListViewData(int position, HQViewHolder viewHolder) {
		for (int index = 0; index < showDataLen; index++) {
			// Column 0 is rebuilt with the same number prefix that createListItemFixView uses.
			if (index == 0)
				viewHolder.tvs[index].setText(String.format("%s.%s", beginRowNo + position+1, datas[position][index]));
			else {
				// The tag text is set to "HGT" or cleared on every bind.
				if (index == 1){
					viewHolder.tv_hgt_tag.setText(Res.getBoolean(R.bool.kconfigs_isSupportGGT) && datas[position][index].length() == 5 ? "HGT" : "");
				}
				viewHolder.tvs[index].setText(datas[position][index]);
			}

			// Only columns 2 and up get a text color; columns 0 and 1 keep the color from their
			// layout.
			if (index >= 2)
				viewHolder.tvs[index].setTextColor(colors[position][index]);
		}
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		// Returns a fresh header container on each call; createHeaderFixView also uses it as a
		// parent when inflating.
		return (ViewGroup)layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
	}
	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup)layoutInflater.inflate(R.layout.hq_slv_item_ll, null);
	}

}
