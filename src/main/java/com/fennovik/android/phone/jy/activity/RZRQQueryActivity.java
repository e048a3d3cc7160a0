/*
 * Base for credit-trading query screens: it holds a result list, its adapter and two parallel
 * grids, jyData for cell text and colors for cell colours, each starting with zero rows of dataLen
 * columns.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;

import custom.android.widget.ScrollListView;

/**
 * 信用交易查询页面基类
 * 
 * 
 */
public class RZRQQueryActivity extends JYBaseActivity {

	protected ScrollListView slv_jy; // 查询结果列表
	protected RZRQSLVAdapter jySLVAdapter;// 列表适配器
	protected int dataLen = 12;
	protected String jyData[][] = new String[0][dataLen];// 维护数据
	protected int colors[][] = new int[0][dataLen];// 维护显示的color
	protected int showDataLen = 12;

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_right.setText("重查");
	}

	/**
	 * Does nothing until a subclass assigns jySLVAdapter, and then it passes both grids to it and
	 * invalidates the list.
	 */
	public void setDatas(String jyData[][], int colors[][]) {
		if (jySLVAdapter != null) {
			this.jySLVAdapter.setDatas(jyData, colors);
			this.jySLVAdapter.notifyDataSetInvalidated();
		}
	}
}
