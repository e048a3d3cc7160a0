/*
 * Reuses JYSLVAdapter but puts data columns 0 and 1 into the fixed part of each row, in the two
 * text views of the jy_slv_item_ll_2rows_new layout, and leaves columns 2 onward for the moving
 * part. The header, rebinding, selection colours and list setup come from the parent, so the fixed
 * header still shows only titles[0] and the moving header starts at titles[1].
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.commons.log.Logger;

public class JYSLVAdapterNew extends JYSLVAdapter {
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
	public JYSLVAdapterNew(Activity activity, String[] titles,
			String[][] datas, int[][] colors, int showDataLen,
			AdapterView.OnItemClickListener onItemClickListener,
			View.OnCreateContextMenuListener onCreateContextMenuListener,
			AbsListView.OnScrollListener onScrollListener) {
		super(activity, titles, datas, colors, showDataLen, onItemClickListener, onCreateContextMenuListener, onScrollListener);
	}

	protected View createListItemFixView(int position, final HQViewHolder holder) {
		LinearLayout root = new LinearLayout(context);
		LinearLayout fixContainer = (LinearLayout) layoutInflater.inflate(R.layout.jy_slv_item_ll_2rows_new, root, false);

		TextView tv_list_item_row1 = (TextView) fixContainer.findViewById(R.id.tv_list_item_row1);
		tv_list_item_row1.setText(datas[position][0]);
		tv_list_item_row1.setTextColor(colors[position][0]);
		holder.tvs[0] = tv_list_item_row1;

		TextView tv_list_item_row2 = (TextView) fixContainer.findViewById(R.id.tv_list_item_row2);
		tv_list_item_row2.setText(datas[position][1]);
		tv_list_item_row2.setTextColor(colors[position][1]);
		// Filling slot 1 here means the holder array needs at least two slots, so showDataLen must
		// be 2 or more.
		holder.tvs[1] = tv_list_item_row2;

		return fixContainer;
	}

	@Override
	protected View createListItemMoveView(int position,
			final HQViewHolder holder) {
		LinearLayout moveContainer = (LinearLayout) layoutInflater.inflate(
				R.layout.hq_slv_item_ll_1rows, null);
		// Starts at 2 because both fixed columns are already bound; with showDataLen of 5 this
		// adds columns 2, 3 and 4. Widths from setFieldWidth are not applied to these cells.
		for (int index = 2; index < showDataLen; index++) {
			// 加载布局文件并取得里面的控件
			TextView tv_list_item = (TextView) layoutInflater.inflate(
					R.layout.jy_slv_item_tv, moveContainer, false);
			moveContainer.addView(tv_list_item);

			Logger.getLogger().i("content:::", datas[position][index] + "");
			Logger.getLogger().i("color:::", colors[position][index] + "");

			tv_list_item.setText(datas[position][index]);
			tv_list_item.setTextColor(colors[position][index]);

			holder.tvs[index] = tv_list_item;
		}
		return moveContainer;
	}

}
