/*
 * Builds the header row of a horizontally scrolling table. The first title fills a fixed column,
 * and the remaining titles go into a row of equal-width cells. When a scroll manager is passed
 * through setTitles, the header's scroll view is registered with it. Titles must therefore be set
 * before getView is called.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.widget.table.KdsHorizontalScrollManager;
import com.fennovik.widget.table.KdsHorizontalScrollView;

public class KdsHorizontalHeaderAdapter {
    private TextView txt_firstColumn;
    private TextView[] txt_moveItems;
    private KdsHorizontalScrollManager mScrollManager;

    private Context context;
    private String[] titles;
    private int width, height;

    public KdsHorizontalHeaderAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen size in pixels is read once, at construction; only the width is used, to size the
        // moving columns.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setTitles(KdsHorizontalScrollManager mScrollManager, String[] titles) {
        this.mScrollManager = mScrollManager;
        this.titles = titles;
    }

    /**
     * Holds the most recent view built; each getView call inflates a new one and overwrites this.
     */
    View v = null;

    public View getView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        v = inflater.inflate(R.layout.kds_listtitleitem_moveable, null);

        // Without a manager, the header's scroll view is not registered anywhere and scrolls on
        // its own.
        if (mScrollManager != null) {
            KdsHorizontalScrollView mHorizontalScrollView = (KdsHorizontalScrollView) v.findViewById(R.id.khsv_item_scroll);
            mHorizontalScrollView.setHorizontalFadingEdgeEnabled(false);
            mScrollManager.addHView(mHorizontalScrollView);
        }

        txt_firstColumn = (TextView) v.findViewById(R.id.tv_list_title_0);

        // Move区域每列的宽度
        int moveItemWidth = width / 2 - 15;

        LinearLayout moveRoot = (LinearLayout) v.findViewById(R.id.root);
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(moveItemWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        // One cell per title after the first; a single title leaves this array empty.
        txt_moveItems = new TextView[titles.length - 1];
        for (int i = 1; i < titles.length; i++) {
            View item = inflater.inflate(R.layout.jy_slv_head_tv_normal, null);
            item.setLayoutParams(mLayoutParams);
            txt_moveItems[i - 1] = (TextView) item;
            moveRoot.addView(item);
        }

        setData();

        return v;
    }

    private void setData() {
        // Cell i shows titles[i + 1] because titles[0] belongs to the fixed column.
        txt_firstColumn.setText(titles[0]);
        for (int i = 0; i < txt_moveItems.length; i++) {
            txt_moveItems[i].setText(titles[i + 1]);
        }
    }

}
