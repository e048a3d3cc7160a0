/*
 * Adapts a table of text rows to a list whose rows scroll horizontally: column 0 stays fixed, and
 * the remaining columns sit in a row of equal-width cells. setColumnCount sets how many cells a
 * newly inflated row gets. setDatas supplies text and colors as [row][column]. An optional scroll
 * manager receives each new row's scroll view. getView builds a row once, then rebinds recycled
 * rows from the arrays by position.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.widget.table.KdsHorizontalScrollManager;
import com.fennovik.widget.table.KdsHorizontalScrollView;

public class KdsHorizontalScrollListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private KdsHorizontalScrollManager mHorizontalScrollManager;

    private Context context;
    private String[][] datas;
	private int[][] colors;
    /**
     * Includes the fixed column, so a row gets columnCount - 1 moving cells; it must be set before
     * rows are inflated.
     */
    private int columnCount = 0;
    private int width, height;     // 窗口宽度
    private ViewGroup.LayoutParams mLayoutParams;

    public KdsHorizontalScrollListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        
        // 获取窗口大小
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Move区域每列的宽度
        int moveViewWidth = width / 2 - 15;
        // One params object is shared by every moving cell this adapter creates.
        mLayoutParams = new ViewGroup.LayoutParams(moveViewWidth, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setDatas(String[][] datas, int[][]colors) {
        this.datas = datas;
        this.colors = colors;
    }

    /**
     * This overload leaves colors as previously set, while getView reads colors for every row it
     * shows.
     */
    public void setDatas(KdsHorizontalScrollManager mHorizontalScrollManager, String[][] datas) {
        this.mHorizontalScrollManager = mHorizontalScrollManager;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;

        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.kds_listitem_moveable, null);

            // Registration happens only on inflation, so a recycled row is registered once and not
            // again.
            if (mHorizontalScrollManager != null) {
                KdsHorizontalScrollView mHorizontalScrollView = (KdsHorizontalScrollView) convertView.findViewById(R.id.khsv_item_scroll);
                mHorizontalScrollView.setHorizontalFadingEdgeEnabled(false);
                mHorizontalScrollManager.addHViews(mHorizontalScrollView);
            }

            mHolder.txt_first = (TextView) convertView.findViewById(R.id.tv_list_item_row1);//first column
            mHolder.ll_root = (LinearLayout) convertView.findViewById(R.id.root);

            // The cell count is fixed when the row is inflated; later setColumnCount calls do not
            // change recycled rows.
            for (int i = 0; i < columnCount - 1; i++) {
                View item = inflater.inflate(R.layout.jy_slv_item_tv, null);
                item.setLayoutParams(mLayoutParams);
                mHolder.ll_root.addView(item);
            }

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (datas != null) {
            mHolder.txt_first.setText(datas[position][0]);
            mHolder.txt_first.setTextColor(colors[position][0]);
            
            // Loops over the cells actually present, so each data row needs at least childCount +
            // 1 columns in both arrays.
            int len = mHolder.ll_root.getChildCount();
            for (int i = 0; i < len; i++) {
                TextView childView = (TextView) mHolder.ll_root.getChildAt(i);
                // Cell i shows column i + 1, since column 0 is in txt_first.
                childView.setText(datas[position][i + 1]);
                childView.setTextColor(colors[position][i + 1]);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        TextView txt_first;
        LinearLayout ll_root;
    }
}
