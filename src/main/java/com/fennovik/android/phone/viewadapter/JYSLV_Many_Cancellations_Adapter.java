/*
 * Adapts a two-dimensional string table, with a matching table of per-cell colors, for a
 * ScrollListView. Each row has a checkbox, a fixed first column and a run of movable columns.
 * getView builds a new row from a fixed part (checkbox plus column 0) and a movable part (columns
 * 1 to showDataLen-1). It stores every TextView in a GridViewHolder, and recycled rows are
 * refilled through setListViewData. Checkbox states live in a static map from row index to
 * Boolean, which every constructor call replaces. Touches on the list and on the movable header
 * refresh the last trade time in Configs.
 */
package com.fennovik.android.phone.viewadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.commons.log.Logger;

import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  交易中可滚动的ListView的数据适配器
 */
public class JYSLV_Many_Cancellations_Adapter extends ScrollListView.ScrollListViewAdapter<JYSLV_Many_Cancellations_Adapter.GridViewHolder> {
	/** item全局焦点*/
	private int selectedItem = -1;
	/**移动区域视图集*/
	private List<View> lstMoveView = new ArrayList<View>();
	/**固定区域视图集*/
	private List<View> lstFixView = new ArrayList<View>();
	/**界面列名*/
	private String[] titles;
	/** 存储CheckBox是否选中 */
	private static HashMap<Integer, Boolean> isSelected;
	/**界面数据*/
	private String[][] datas;
	/**界面颜色*/
	private int[][] colors;
	/**当前交易Activity*/
	private Activity mActivity;
	
	/**
	 * Holds the last position passed to getItemId.
	 */
	private int pos;
	/** 父对象context */
	private Context context;
	private int[][] tempColors;
	
	/** listView的监听 */
	private AdapterView.OnItemClickListener onItemClickListener;
	/**上下文菜单*/
	private View.OnCreateContextMenuListener onCreateContextMenuListener;
	/**滚动事件*/
	private AbsListView.OnScrollListener onScrollListener;
	/**布局加载器*/
	private LayoutInflater layoutInflater;
	/**开始行号*/
	private int beginRowNo = 0;

	/**
	 * Same as the full constructor, with no context-menu listener and no scroll listener.
	 */
	public JYSLV_Many_Cancellations_Adapter(Activity mActivity, String[] titles, String[][] datas, int[][] colors, int showDataLen, AdapterView.OnItemClickListener itemCommandListener) {
		this(mActivity, titles, datas, colors, showDataLen, itemCommandListener, null,null);
		beginRowNo = 0;
	}

	/**
	 * Every datas row and colors row is read up to index showDataLen-1, and both tables must have
	 * the same number of rows. The checkbox map must exist before setDatas runs, because initDate
	 * writes into it.
	 */
	public JYSLV_Many_Cancellations_Adapter(Activity mActivity, String[] titles, String[][] datas, int[][] colors, int showDataLen, AdapterView.OnItemClickListener onItemCommandListener,View.OnCreateContextMenuListener onCreateContextMenuListener, AbsListView.OnScrollListener onScrollListener) {
		super();
		this.mActivity = mActivity;
		this.context = mActivity;
		this.onItemClickListener = onItemCommandListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onScrollListener = onScrollListener;
		layoutInflater = LayoutInflater.from(context);
		setTitles(titles);
		// 选中状态表需在填充数据前创建
		isSelected = new HashMap<Integer, Boolean>();
		setDatas(datas, colors);
		// showDataLen is only read when holders and rows are built, so assigning it after setDatas
		// is enough.
		this.showDataLen = showDataLen;
		super.setActivity(mActivity);
	}
	
	/**
	 *  初始化数据源,默认不选中
	 * @param datas 数据源
	 */
	private void initDate(String[][] datas) {
		// Marks rows 0 to length-1 as unchecked; for example, three rows give {0=false, 1=false,
		// 2=false}. Keys left over from a longer earlier table stay in the map, and an empty array
		// changes nothing.
		if (datas.length > 0) {
			for (int i = 0; i < datas.length; i++) {
				getIsSelected().put(i, false);
			}
		} else
			return;
	}
	/**
	 * 刷新数据时更新数据源CheckBox的状态
	 * @param isselected
	 */
	public void reSetDate(HashMap<Integer, Boolean> isselected) {
		// Only the size of the argument is used. For size n, false is written for keys 0 to n-1
		// into the shared static map, not into the argument.
		if (isselected.size() > 0) {
			for (int i = 0; i < isselected.size(); i++) {
				getIsSelected().put(i, false);
			}
		} else
			return;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;		
	}	
	

	/**
	 * Clears the highlighted row and re-seeds the checkbox map. It does not notify the list, so
	 * callers still have to call notifyDataSetChanged.
	 */
	public void setDatas(String[][] datas, int[][] mcolors) {
		this.selectedItem = -1;
		this.datas = datas; 
		this.colors = mcolors;
		initDate(datas);
		Logger.getLogger().i("---data length---", datas.length + "");
	}
	

	public List<View> getMoveViews() {
		return lstMoveView;
	}

	public List<View> getFixViews() {
		return lstFixView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are filled while they are built, and only recycled rows go through
		// setListViewData. A freshly built row therefore never gets the selection background.
		if (convertView == null) {
			GridViewHolder viewHolder = getViewHolder(position);
			// (1) 创建一个ViewGoupr, 左右结构布局
			ViewGroup vg = createListItemLayout();
			// (2.1) 创建固定区域的View (listView item的固定列)
			View viewFix = createListItemFixView(position, viewHolder);
			// 存放到 fixViews
			lstFixView.add(viewFix);
			// 把一个children加入到vg中
			vg.addView(viewFix);

			// (2.2) 创建可移动区域的View (listView item的可移动列)
			View viewMove = createListItemMoveView(position, viewHolder);
			lstMoveView.add(viewMove);
			vg.addView(viewMove);

			convertView = vg;
			convertView.setTag(viewHolder);
		} else {  
			GridViewHolder viewHolder = (GridViewHolder) convertView.getTag();
			// 敲定每项item的CheckBox是否被选中
			viewHolder.cbs.setChecked(isSelected.get(position));
			setListViewData(position, viewHolder);
		}

		return convertView;
	}

	/**
	 * Builds the fixed part: column 0 text and color, plus the checkbox with its state read from
	 * the map. This fills tvs[0].
	 */
	protected View createListItemFixView(int position, GridViewHolder viewHolder) {
		LinearLayout ll = new LinearLayout(context);
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(R.layout.kds_jy_manycancell_slv_item_ll_2rows, ll, false);
		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		viewHolder.cbs = (CheckBox) ll_listitem_fix.findViewById(R.id.cb_jy_wtcd);
		tv_list_item_row1.setTextColor(colors[position][0]);
		tv_list_item_row1.setText(datas[position][0]);
		viewHolder.tvs[0] = tv_list_item_row1;
		
		viewHolder.cbs.setChecked(getIsSelected().get(position));
		return ll_listitem_fix;
	}
	
	/**
	 * Adds one TextView for each column from 1 to showDataLen-1 and stores it at the same index in
	 * tvs, so tvs lines up with the data columns. With showDataLen 1 this part stays empty.
	 */
	protected View createListItemMoveView(int position, GridViewHolder viewHolder) {
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(R.layout.jy_slv_item_ll_many_select, null);
		TextView tv;
		for (int index = 1; index < showDataLen; index++) {
			tv = (TextView) layoutInflater.inflate(R.layout.jy_slv_item_tv, ll_listitem_move, false);
			ll_listitem_move.addView(tv);
			tv.setText(datas[position][index]);
			tv.setTextColor(colors[position][index]);
			viewHolder.tvs[index] = tv;
		}
		return ll_listitem_move;
	}

	protected ListView createListView() {
		LinearLayout ll = new LinearLayout(context);
		ListView lv_hq;
		lv_hq = (ListView) layoutInflater.inflate(R.layout.jy_slv_listview, ll,
				false);
		// The white background is applied only when an item click listener was given.
		if (onItemClickListener != null) {
			lv_hq.setBackgroundColor(0xffffffff);
			lv_hq.setOnItemClickListener(onItemClickListener);		
		}
		if (onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		if (onScrollListener != null) {
			lv_hq.setOnScrollListener(onScrollListener);
		}
		// The shared touch listener is attached whatever listeners were passed in.
		lv_hq.setOnTouchListener(onTouchListener);
		return lv_hq;
	}
	
	/**
	 * 创建固定表头,第一列的表头
	 * @return
	 */
	protected View createHeaderFixView() {
		LinearLayout ll_title_fix = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);
		TextView tv_head_fix = (TextView) layoutInflater.inflate(
				R.layout.jy_slv_head_tv_column1, ll_title_fix, false);
		// Header column 0 shows title 0. Headers are counted by titles.length while rows are
		// counted by showDataLen, so the two numbers can differ.
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(tv_head_fix);
		return ll_title_fix;
	}
	/**
	 * 移动表头,除第一列外的表头
	 * @return
	 */
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);
		TextView tv_head_move;
		for (int index = 1; index < titles.length; index++) {
			tv_head_move = (TextView) layoutInflater.inflate(
					R.layout.jy_slv_head_tv_normal, ll_title_move, false);
			ll_title_move.addView(tv_head_move);
			tv_head_move.setText(titles[index]);
		}
		ll_title_move.setOnTouchListener(onTouchListener);
		return ll_title_move;
	}

	/**
	 * The holder array is sized to showDataLen, which matches the indices the two create methods
	 * write.
	 */
	protected GridViewHolder getViewHolder(int position) {
		GridViewHolder viewHolder = new GridViewHolder();
		viewHolder.tvs = new TextView[showDataLen];
		return viewHolder;
	}

	/**
	 * Rewrites the text and color of every column. Backgrounds change only after
	 * notifyDataSetChanged has run and a row is selected. The selected row turns blue and the
	 * others white; for example, selectedItem 2 paints a recycled row 2 blue and recycled rows 0
	 * and 1 white.
	 */
	protected void setListViewData(int position, GridViewHolder viewHolder) {
		for (int index = 0; index < showDataLen; index++) {
			// 设置当前item焦点背景
			if (fixSelectedBug && selectedItem>=0){
				if ( position == selectedItem) {
					viewHolder.tvs[index].setBackgroundColor(Color.BLUE);
				}
				else {
					viewHolder.tvs[index].setBackgroundColor(Color.WHITE);
				}
			}
			viewHolder.tvs[index].setText(datas[position][index]);
			if (index >= 0)
				viewHolder.tvs[index].setTextColor(colors[position][index]);
		}
	}

	/**
	 * Set by the first notifyDataSetChanged and never cleared; it switches on the background
	 * updates in setListViewData.
	 */
	private boolean fixSelectedBug = false;
	public void notifyDataSetChanged() {
		fixSelectedBug = true;
		super.notifyDataSetChanged();
	}
	
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
	}

	protected ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_item_ll, null);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Logger.getLogger().i("","--------JYSLV--onTouch----------");
			Configs.updateLastTradeTime();
			// Returning false leaves the touch unconsumed, so the view still scrolls and handles
			// clicks normally.
			return false;
		}
	};
	
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replaces the map for every instance, until the next constructor call replaces it again.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		JYSLV_Many_Cancellations_Adapter.isSelected = isSelected;
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		// The row count follows datas; null gives an empty list.
		return datas == null ? 0 : datas.length;
	}
	
	/**
	 * Number of columns shown per row, counting column 0.
	 */
	private int showDataLen;
	
	public int getColumnCount() {
		return titles == null ? 0 : titles.length;
	}
	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position) {
		Logger.getLogger().i("-----adapter----", "item:" + position);
		// The position itself is returned as the item, and each call is logged.
		return position;
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {

		pos = position;
		return pos;
	}

	/**
	 * Only stores the index. The highlight appears on rows refilled after notifyDataSetChanged.
	 */
	public void setSelectedItem(int pos) {
		Logger.getLogger().d("myWidget", String.format("JYSLVAdapter.setSelectedItem(%s)", pos));
		selectedItem = pos;
	}

	protected static class GridViewHolder extends ScrollListView.ViewHolder {
		TextView[] tvs;
		CheckBox cbs;
	}

}
