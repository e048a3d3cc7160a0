/*
 * Feeds a ScrollListView with a string table in which column 0 sits in a fixed part of each row
 * and header and the remaining columns sit in a moving part. Row cells are SizeAdjustingTextViews
 * from the jy_slv_item_ll_auto and jy_slv_item_auto_tv layouts, while header cells are plain
 * TextViews. Text comes from datas[row][column], colour from colors[row][column], headers from
 * titles, and showDataLen caps the columns per row. The create overrides build views and fill a
 * per-row holder, setListViewData rebinds it, and the widths from setFieldWidth and the selected
 * row are state both paths read.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.log.Logger;

import custom.android.widget.ScrollListView;
import custom.android.widget.SizeAdjustingTextView;

/**
 * The holder type is the nested HQViewHolder; its tvs array links getViewHolder, the two item
 * create methods and setListViewData for one row.
 */
public class JYSLVAutoTextAdapter extends ScrollListView.ScrollListViewAdapter<JYSLVAutoTextAdapter.HQViewHolder> {

	/** string数组 **/
	public String[] titles;
	/** string二维数组 **/
	public String[][] datas;

	/**
	 * Text colours per cell, indexed [row][column] like datas; each row needs an entry for every
	 * one of the showDataLen columns.
	 */
	public int[][] colors;
	public int[][] tempColors;

	/** 显示的列数 **/
	public int showDataLen;
	/**
	 * Written only by getItemId, which stores the last position it was asked about.
	 */
	public int pos;

	/** 上下文 **/
	public Context context;

	/** 当前activity对象 **/
	public Activity mActivity;

	/** 设置开始显示的行号 **/
	public int beginRowNo = 0;

	/**
	 * Pixel widths per column from setFieldWidth, null until set. They are consulted only when
	 * header and item views are built, so changing them leaves existing views as they are.
	 */
	private int[] customFieldLength;

	/** 布局文件加载器 **/
	public LayoutInflater layoutInflater;

	public AdapterView.OnItemClickListener onItemClickListener;

	public View.OnCreateContextMenuListener onCreateContextMenuListener;

	public AbsListView.OnScrollListener onScrollListener;

	
	
	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param titles
	 * @param datas
	 * @param colors
	 * @param showDataLen
	 *            显示的列数
	 */
	public JYSLVAutoTextAdapter(Activity activity, String[] titles,
			String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener,
			AbsListView.OnScrollListener onScrollListener) {
		// setDatas below hands mActivity to the base adapter, so mActivity has to be set before
		// that call.
		this.mActivity = activity;
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onScrollListener = onScrollListener;
		layoutInflater = LayoutInflater.from(context);

		setTitles(titles);
		setDatas(datas, colors);
		this.showDataLen = showDataLen;
	}
	
	public JYSLVAutoTextAdapter(Activity activity, String[] titles,
			String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener
			) {
		this(activity, titles, datas, colors, showDataLen, onItemClickListener, null, null);
		beginRowNo = 0;// 设置开始显示的行号
	}


	/**
	 * 
	 * @param titles
	 */
	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	/**
	 * 
	 * @param datas
	 * @param colors
	 */
	public void setDatas(String[][] datas, int[][] colors) {
		// Loading new data drops the selection, so an old row index is not highlighted in the new
		// rows.
		selectedItem = -1;// 去掉选中行
		this.datas = datas;
		this.colors = colors;
		super.setActivity(mActivity);
	}

	public int getColumnCount(){
		return titles == null ? 0 : titles.length;
	}
	
	/**
	 * 得到待显示数据的行数
	 */
	public int getCount() {
		// A null datas counts as zero rows, giving an empty list.
		return datas == null ? 0 : datas.length;
	}

	public Object getItem(int position) {
		Logger.getLogger().i("-----adapter----", "item:" + position);
		// The item is just the position, boxed as an Integer.
		return position;
	}

	public long getItemId(int position) {
		pos = position;
		return pos;
	}

	protected View createListItemFixView(int position, final HQViewHolder holder) {
		LinearLayout root = new LinearLayout(context);
		// The throwaway root only supplies layout params for the inflated view, since attachToRoot
		// is false.
		LinearLayout fixContainer = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_item_ll_auto, root, false);

		SizeAdjustingTextView tv_list_item_row1 = (SizeAdjustingTextView) fixContainer
				.findViewById(R.id.tv_list_item_row1);
		tv_list_item_row1.setTextColor(colors[position][0]);

		tv_list_item_row1.setText(datas[position][0]);

		// A SizeAdjustingTextView fits the TextView[] holder slot. Slot 0 is filled here and slots
		// 1 onward by createListItemMoveView, and setListViewData reads them all.
		holder.tvs[0] = tv_list_item_row1;

		Logger.getLogger().i("text:::",
				"createListItemFixView datas = " + datas[position][0]);
		return fixContainer;
	}

	@Override
	protected View createListItemMoveView(int position,
			final HQViewHolder holder) {
		LinearLayout moveContainer = (LinearLayout) layoutInflater.inflate(
				R.layout.hq_slv_item_ll_1rows, null);

		// Used as the cell height only when a custom width is set for the column.
		int itemHeight = Res.getDimen(R.dimen.jy_list_item_height);

		// Starts at 1 because column 0 is in the fixed view; showDataLen of 3 adds cells for
		// columns 1 and 2.
		for (int index = 1; index < showDataLen; index++) {
			// 加载布局文件并取得里面的控件
			SizeAdjustingTextView tv_list_item = (SizeAdjustingTextView) layoutInflater.inflate(
					R.layout.jy_slv_item_auto_tv, moveContainer, false);

			// Only columns with an entry from setFieldWidth get an explicit width; with two
			// entries only column 1 is sized.
			if (customFieldLength != null && customFieldLength.length > index) {
				tv_list_item.setLayoutParams(new ViewGroup.LayoutParams(
						customFieldLength[index], itemHeight));
			}
			moveContainer.addView(tv_list_item);

			// 设置修改显示内容，颜色
			Logger.getLogger().i("content:::", datas[position][index] + "");

			Logger.getLogger().i("color:::", colors[position][index] + "");

			tv_list_item.setText(datas[position][index]);
			tv_list_item.setTextColor(colors[position][index]);

			holder.tvs[index] = tv_list_item;

		}
		return moveContainer;
	}

	@Override
	protected ListView createListView() {
		LinearLayout root = new LinearLayout(context);
		ListView lv_hq = (ListView) layoutInflater.inflate(
				R.layout.jy_slv_listview, root, false);
		// The list background turns white only when a click listener was passed in.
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

		// Touches on the list update the last trade time through the shared listener.
		lv_hq.setOnTouchListener(onTouchListener);

		return lv_hq;
	}

	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Logger.getLogger().i("", "--------JYSLV--onTouch----------");
			Configs.updateLastTradeTime();
			// Returns false so the touch still reaches the list's own scrolling and click
			// handling.
			return false;
		}
	};

	@Override
	protected View createHeaderFixView() {
		// 创建 LinearLayout 的布局对象
		LinearLayout fixContainer = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);
		// 根据界面布局 加载layout 获取配置属性
		TextView tv_head_fix = (TextView) layoutInflater.inflate(
				R.layout.jy_slv_head_tv_column1, fixContainer, false);
		tv_head_fix.setText(titles[0]);
		// 将 标签 放进 head linearLayout中去
		fixContainer.addView(tv_head_fix);

		return fixContainer;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected View createHeaderMoveView() {
		// 创建 LinearLayout 的布局对象
		LinearLayout headContainer = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);

		// Header cell count comes from titles.length, while row cell count comes from showDataLen.
		int itemHeight = Res.getDimen(R.dimen.jy_list_head_height);

		// 根据列数 循环创建
		for (int index = 1; index < titles.length; index++) {
			// 根据界面布局 加载layout 获取配置属性
			TextView tv_head = (TextView) layoutInflater.inflate(
					R.layout.jy_slv_head_tv_normal, headContainer, false);
			if (customFieldLength != null && customFieldLength.length > index) {
				tv_head.setLayoutParams(new ViewGroup.LayoutParams(
						customFieldLength[index], itemHeight));
			}
			// 将 标签 放进 head linearLayout中去
			headContainer.addView(tv_head);
			tv_head.setText(titles[index]);
		}

		headContainer.setOnTouchListener(onTouchListener);

		return headContainer;
	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		HQViewHolder holder = new HQViewHolder();
		// Sized to showDataLen so each shown column has a slot for its text view.
		holder.tvs = new TextView[showDataLen];
		return holder;
	}

	/** 选中行 */
	public int selectedItem = -1;

	/** 修正选中bug */
	private boolean fixSelectedBug = false;

	@Override
	protected void setListViewData(int position, HQViewHolder holder) {

		for (int index = 0; index < showDataLen; index++) {
			// Colouring applies only once notifyDataSetChanged has run and selectedItem is at
			// least 0: blue for the selected row and white for any other rebound row. When
			// selectedItem is -1, backgrounds stay unchanged.
			if (fixSelectedBug && selectedItem >= 0) {// 修正选中bug
				if (position == selectedItem) {
					holder.tvs[index].setBackgroundColor(Color.BLUE);
				} else {
					holder.tvs[index].setBackgroundColor(Color.WHITE);
				}
			}

			holder.tvs[index].setText(datas[position][index]);
			if (index >= 0) {
				holder.tvs[index].setTextColor(colors[position][index]);
			}
		}
	}

	public void notifyDataSetChanged() {
		// The flag stays set after this, so every later rebind applies the selection colours.
		fixSelectedBug = true;// 刷新前设置选中修正标志
		super.notifyDataSetChanged();
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
	}

	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_item_ll, null);
	}

	public void setSelectedItem(int pos) {
		Logger.getLogger().d("myWidget",
				String.format("JYSLVAdapter.setSelectedItem(%s)", pos));
		selectedItem = pos;
	}

	public void setFieldWidth(int[] width) {
		// Null or empty input keeps whatever widths were set earlier.
		if (width == null || width.length == 0) {
			return;
		}
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int[] toPxs = new int[width.length];
		for (int i = 0; i < width.length; i++) {
			// dp becomes pixels through the display density and is truncated; density 2 turns 45
			// into 90, and density 1.5 turns 45 into 67.
			toPxs[i] = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width[i], dm);
		}
		customFieldLength = toPxs;
	}

	public void setFieldWidth(int widthIngegerArrayId) {
		// Reads the widths from an integer-array resource and converts them through the array
		// overload.
		int[] width = Res.getIngegerArray(widthIngegerArrayId);
		setFieldWidth(width);
	}

	/**
	 * Per-row cells indexed by column, kept so a rebind can set text and colours directly.
	 */
	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		TextView[] tvs;
	}

}
