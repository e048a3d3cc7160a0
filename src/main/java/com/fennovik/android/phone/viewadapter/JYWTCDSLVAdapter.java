/*
 * Feeds a two-part scrolling table: column 0 of each row goes in a fixed view, and columns 1
 * onward go in a moving view; the headers are built the same way from titles. The create* hooks
 * build the views and a holder for the base ScrollListView adapter. setListViewData then refreshes
 * a built row's cells from datas and colors. Both arrays are read as [row][column], and the
 * holder's tvs array links the two parts of a row by column index. Touches on the list and on the
 * moving header refresh the last trade time through Configs.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.commons.log.Logger;

import custom.android.widget.ScrollListView;

public class JYWTCDSLVAdapter extends ScrollListView.ScrollListViewAdapter<JYWTCDSLVAdapter.HQViewHolder> {
	// 更新Listview各项字段
	private String[] titles;// 标题
	/**
	 * Row-major table text, datas[row][column]; getCount is its row count, and each row needs at
	 * least showDataLen entries.
	 */
	private String[][] datas;// 数据
	/**
	 * Text colors parallel to datas, read only for columns 1 and up; column 0 keeps the color from
	 * its layout.
	 */
	private int   [][] colors;// 颜色
	/**
	 * Number of columns per row that get cells; holders size tvs to it, and the moving part of a
	 * row gets showDataLen - 1 cells.
	 */
	private int showDataLen;

	private Activity mActivity;
	/**
	 * Set by the constructor from this adapter's own context, so each instance inflates with the
	 * context it was constructed with.
	 */
	private LayoutInflater layoutInflater;
	private Context context;
	private AdapterView.OnItemClickListener onItemClickListener;
	private View.OnCreateContextMenuListener onCreateContextMenuListener;

	/**聚焦Listview时，延长超时时间 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Logger.getLogger().i("", "--------JYSLV--onTouch----------");
			// Each touch pushes back the trade timeout; returning false leaves the event
			// unconsumed, so scrolling and item clicks still happen.
			Configs.updateLastTradeTime();
			return false;
		}
	};

	public JYWTCDSLVAdapter(Activity pActivity, 
			String[] titles,
			String[][] pdatas,
			int[][] pColors,
			int pShowDataLen, AdapterView.OnItemClickListener onItemClickListener) {
		this(pActivity, titles, pdatas,pColors,pShowDataLen, onItemClickListener, null);
	}

	public JYWTCDSLVAdapter(Activity pActivity, 
			String[] titles,
			String[][] pdatas,
			int[][] pColors,
			int pShowDataLen, AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener) {
		super();
		this.mActivity = pActivity;
		this.context = pActivity;
		this.onItemClickListener = onItemClickListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		layoutInflater = LayoutInflater.from(context);
		
		setTitles(titles);
		// setDatas hands mActivity to the base adapter, so mActivity must already be assigned when
		// this runs.
		setDatas(pdatas,pColors);
		
		this.showDataLen= pShowDataLen;
	}

	/**
	 * 设置相应的数据 标题
	 * 
	 * @param ptitles
	 *            标题
	 */
	public void setTitles(String[] ptitles) {
		titles = ptitles;
	}

	/**
	 * 设置相应的数据_数据集合
	 * 
	 * @param pdatas
	 */
	public void setDatas(String[][] pdatas, int[][] pColors) {
		this.datas = pdatas;
		this.colors = pColors;
		super.setActivity(mActivity);
	}

	@Override
	public int getCount() {
		// A null datas gives an empty table.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	protected View createListItemFixView(int position, HQViewHolder mHolder) {
		// The throwaway LinearLayout only serves as a parent during inflation so the item's layout
		// params resolve; with attachToRoot false the item comes back unattached.
		LinearLayout ll = new LinearLayout(context);
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater
				.inflate(R.layout.jy_slv_item_ll_2rows, ll, false);

		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		tv_list_item_row1.setText(datas[position][0]);
		// Holder slot 0 belongs to the fixed cell; setListViewData later rewrites its text but
		// never its color.
		mHolder.tvs[0] = tv_list_item_row1;

		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, HQViewHolder mHolder) {
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(
				R.layout.hq_slv_item_ll_1rows, null);

		// Columns 1 through showDataLen - 1 go here; with showDataLen 4, three cells are made and
		// fill tvs[1] to tvs[3].
		for (int i = 1; i < showDataLen; i++) {
			TextView tv = (TextView) layoutInflater.inflate(
					R.layout.hq_slv_item_tv, ll_listitem_move, false);
			ll_listitem_move.addView(tv);
			tv.setText(datas[position][i]);
			tv.setTextColor(colors[position][i]);
			mHolder.tvs[i] = tv;
		}

		return ll_listitem_move;
	}

	@Override
	protected ListView createListView() {
		LinearLayout ll = new LinearLayout(context);
		ListView lv_hq = (ListView) layoutInflater.inflate(
				R.layout.jy_slv_listview, ll, false);
		// Listeners are attached only when given; the six-parameter constructor passes null for
		// the context menu listener.
		if (onItemClickListener != null) {
			lv_hq.setOnItemClickListener(onItemClickListener);
		}
		if (onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		// 聚焦Listview时，延长超时时间
		lv_hq.setOnTouchListener(onTouchListener);
		return lv_hq;
	}

	@Override
	protected View createHeaderFixView() {
		// LinearLayout
		LinearLayout ll_title_fix = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);
		// Textview
		TextView tv_head_fix = (TextView) layoutInflater.inflate(
				R.layout.jy_slv_head_tv_column1_wtcd, ll_title_fix, false);
		// titles[0] heads the fixed column, matching datas[row][0].
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(tv_head_fix);
		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		// LinearLayout
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(
				R.layout.jy_slv_head_ll, null);
		// InnerTextview
		for (int i = 1; i < titles.length; i++) {
			TextView tv = (TextView) layoutInflater.inflate(
					R.layout.jy_slv_head_tv_normal_wtcd, ll_title_move, false);
			ll_title_move.addView(tv);
			tv.setText(titles[i]);
		}
		// 聚焦Listview时，延长超时时间
		ll_title_move.setOnTouchListener(onTouchListener);
		return ll_title_move;
	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		HQViewHolder viewHolder = new HQViewHolder();
		// tvs starts empty; the create*View hooks fill it, so they must run on this holder before
		// setListViewData uses it.
		viewHolder.tvs = new TextView[showDataLen];
		return viewHolder;
	}

	@Override
	protected void setListViewData(int position, HQViewHolder mHolder) {
		for (int i = 0; i < showDataLen; i++) {
			// Rebinds an already built row in place; every tvs slot below showDataLen must already
			// hold a view.
			mHolder.tvs[i].setText(datas[position][i]);
			//设置颜色
			if(i>=1){
				mHolder.tvs[i].setTextColor(colors[position][i]);
			}
		}
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_head_ll, null);
	}

	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.jy_slv_item_ll_wtcd, null);
	}

	/**
	 * 盛放表格单元格的容器，若有更新某一行数据时，则更新TextView[] tvs的数据
	 */
	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		/**
		 * Indexed by column: 0 is the fixed cell, and 1 onward are the moving cells.
		 */
		TextView[] tvs;
	}

}
