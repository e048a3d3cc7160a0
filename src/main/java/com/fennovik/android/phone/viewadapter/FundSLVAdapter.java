/*
 * Binds a string table and a matching table of text colors to a two-part scrolling list: column 0
 * sits in a fixed view, and columns 1 to showDataLen-1 sit in a moving view under header cells
 * built from titles. getViewHolder sizes each row's TextView array to showDataLen. The two create
 * methods fill its slots when a row view is first built, and setListViewData rewrites text and
 * color in every slot on later binds. After the first notifyDataSetChanged, a row chosen by
 * setSelectedItem is painted blue and the other rows white. Each touch on the list or the moving
 * header refreshes the last trade time in Configs.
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

public class FundSLVAdapter extends ScrollListView.ScrollListViewAdapter<FundSLVAdapter.HQViewHolder> {
	private Context context;
	private LayoutInflater layoutInflater;

	// 标题名称
	private String[] titles;
	// 显示数据的列
	private int showDataLen;
	// 数据
	private String[][] datas;
	/**
	 * Read in parallel with datas: colors[r][c] is the text color for datas[r][c], so each row of
	 * both tables needs at least showDataLen entries.
	 */
	private int[][] colors;

	/**
	 * Holds the last position passed to getItemId.
	 */
	private int pos;

	private Activity mActivity;

	// 选中条目
	private int selectedItem = -1;

	private int beginRowNo = 0;

	
	private AdapterView.OnItemClickListener onItemClickListener;
	private View.OnCreateContextMenuListener onCreateContextMenuListener;
	private AbsListView.OnScrollListener onScrollListener;

	/**
	 * mActivity must be assigned before setDatas runs, because setDatas hands it to
	 * super.setActivity. showDataLen is set only afterwards, so setDatas must not depend on it.
	 */
	public FundSLVAdapter(Activity activity, 
			String[] titles, 
			String[][] datas, int[][] colors, int showDataLen, 
			AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener,
			AbsListView.OnScrollListener onScrollListener) {
		mActivity = activity;
		this.context = activity;
		this.onItemClickListener = onItemClickListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onScrollListener = onScrollListener;

		this.layoutInflater = LayoutInflater.from(this.context);

		setTitles(titles);
		setDatas(datas, colors);
		this.showDataLen = showDataLen;
	}

	public FundSLVAdapter(Activity activity, String[] titles, 
			  String[][] datas, int[][] colors, int showDataLen, 
			  AdapterView.OnItemClickListener onItemClickListener) 
	{
	// Passes null for the context-menu and scroll listeners, so createListView attaches neither of
	// them.
	this(activity, titles, datas, colors, showDataLen, onItemClickListener, null, null);
	beginRowNo = 0;
	}

	
	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setDatas(String[][] datas, int[][] colors) {
		// New data clears any selection, so no row is highlighted until setSelectedItem is called
		// again.
		selectedItem = -1;

		this.datas = datas;
		this.colors = colors;
		super.setActivity(mActivity);
	}

	public int getColumnCount() {
		// Returns 0 instead of throwing when titles is unset.
		return titles == null ? 0 : titles.length;
	}

	@Override
	public int getCount() {
		// A null table yields an empty list.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		pos = position;
		return pos;
	}


	@Override
	protected View createListItemFixView(int position, HQViewHolder viewHolder) {
		LinearLayout ll = new LinearLayout(this.context);
		// The throwaway LinearLayout only supplies layout params; attachToRoot false keeps the
		// inflated row detached so the caller can place it.
		LinearLayout ll_listitem_fix = (LinearLayout) layoutInflater.inflate(R.layout.fund_slv_item_ll_fix_rows, ll, false);
		
		TextView tv_list_item_row1 = (TextView) ll_listitem_fix.findViewById(R.id.tv_list_item_row1);
		// Column 0 gets its text color here, when the view is created; setListViewData sets it again
		// when the row is reused.
		tv_list_item_row1.setTextColor(colors[position][0]);
		tv_list_item_row1.setText(datas[position][0]);
		// tvs[0] is kept so setListViewData can rebind the text and color when the row is reused.
		viewHolder.tvs[0] = tv_list_item_row1;
		Logger.getLogger().i("text:::", "" + datas[position][0]);
		return ll_listitem_fix;
	}

	@Override
	protected View createListItemMoveView(int position, HQViewHolder viewHolder) {
		
		LinearLayout ll_listitem_move = (LinearLayout) layoutInflater.inflate(R.layout.kds_fund_slv_item_ll_rows, null);
		TextView tv = null;
		// Starts at 1 because column 0 lives in the fixed view. With showDataLen 4, this builds
		// three cells for columns 1, 2 and 3.
		for (int index = 1; index < showDataLen; index++) {
			tv = (TextView) layoutInflater.inflate(R.layout.fund_slv_item_tv, ll_listitem_move, false);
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
		ListView lv_hq  = (ListView) layoutInflater.inflate(R.layout.jy_slv_listview, ll, false);
		if (this.onItemClickListener != null) {
			// The white background is applied only when an item click listener was given.
			lv_hq.setBackgroundColor(Color.WHITE);
			lv_hq.setOnItemClickListener(this.onItemClickListener);
		}
		if (this.onCreateContextMenuListener != null) {
			lv_hq.setOnCreateContextMenuListener(this.onCreateContextMenuListener);
		}
		if (this.onScrollListener != null) {
			lv_hq.setOnScrollListener(this.onScrollListener);
		}
		// The touch listener is attached whether or not any other listener was given.
		lv_hq.setOnTouchListener(this.onTouchListener);
		return lv_hq;
	}

	@Override
	protected View createHeaderFixView() {
		LinearLayout ll_title_fix  = (LinearLayout) layoutInflater.inflate(R.layout.fund_slv_head_ll, null);
		TextView tv_head_fix = (TextView) layoutInflater.inflate(R.layout.fund_slv_head_tv_column1, ll_title_fix, false);
		tv_head_fix.setText(titles[0]);
		ll_title_fix.addView(tv_head_fix);
		return ll_title_fix;
	}

	@Override
	protected View createHeaderMoveView() {
		LinearLayout ll_title_move = (LinearLayout) layoutInflater.inflate(R.layout.fund_slv_head_ll, null);
		TextView tv = null;
		// The number of header cells follows titles.length, while the number of row cells follows
		// showDataLen.
		for (int index = 1; index < titles.length; index++) {
			tv = (TextView) layoutInflater.inflate(R.layout.fund_slv_head_tv_normal, ll_title_move, false);
			ll_title_move.addView(tv);
			tv.setText(titles[index]);
		}
		ll_title_move.setOnTouchListener(this.onTouchListener);
		return ll_title_move;
	}
	
	protected static class HQViewHolder extends ScrollListView.ViewHolder {
		/**
		 * Indexed by column, with showDataLen slots: slot 0 comes from the fixed view and slots 1
		 * and up from the moving view.
		 */
		TextView[] tvs;
	}

	@Override
	protected HQViewHolder getViewHolder(int position) {
		HQViewHolder viewHolder = new HQViewHolder();
		viewHolder.tvs = new TextView[showDataLen];
		return viewHolder;
	}
	
	/**
	 * Stays false until notifyDataSetChanged first runs; while it is false, setListViewData leaves
	 * cell backgrounds untouched.
	 */
	private boolean fixSelectedBug = false;
	@Override
	protected void setListViewData(int position, HQViewHolder viewHolder) {
		for (int index = 0; index < showDataLen; index++) {
			// With selectedItem 2, every cell of row 2 turns blue and every cell of the other rows
			// white; a selection of -1 leaves backgrounds as they were.
			if (fixSelectedBug && selectedItem >= 0) {
				if (position == selectedItem) {
					viewHolder.tvs[index].setBackgroundColor(Color.BLUE);
				}else {
					viewHolder.tvs[index].setBackgroundColor(Color.WHITE);
				}
			}
			{
				// Text and color are rewritten for every column on each bind, so a reused row
				// never keeps another row's values.
				viewHolder.tvs[index].setText(datas[position][index]);
				viewHolder.tvs[index].setTextColor(colors[position][index]);
			}
		}
	}
	
	
		
	public void notifyDataSetChanged() {
		// Sets the highlight flag before the rows are rebound.
		fixSelectedBug = true;
		super.notifyDataSetChanged();
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		return (ViewGroup)layoutInflater.inflate(R.layout.fund_slv_head_ll, null);
	}
	@Override
	protected ViewGroup createListItemLayout() {
		return (ViewGroup)layoutInflater.inflate(R.layout.fund_slv_item_ll, null);
	}
	
	public void setSelectedItem(int pos) {
		Logger.getLogger().d("myWidget", String.format("JYSLVAdapter.setSelectedItem(%s)", pos));
		
		// Only stores the index; the highlight appears when the next notifyDataSetChanged rebinds
		// the rows.
		selectedItem = pos;
		
	}
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override public boolean onTouch(View v, MotionEvent event) {
			Logger.getLogger().i("", "--------JYSLV--onTouch----------");
			Configs.updateLastTradeTime();
			// Returning false leaves the event unconsumed, so the list still scrolls and delivers
			// clicks.
			return false;
		}
	};
	
}
