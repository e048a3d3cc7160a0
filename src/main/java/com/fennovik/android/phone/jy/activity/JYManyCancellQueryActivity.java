/*
 * Base screen for a multiple-cancellation query shown as a scrolling table, with the right title
 * button labelled for re-querying. It starts with empty 12-column data and colour tables and
 * forwards new rows to its adapter.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;

import custom.android.widget.ScrollListView;

public class JYManyCancellQueryActivity extends JYBaseActivity {
	protected ScrollListView slv_jy;
	
	protected int dataLen = 16;// 列表显示的行数
	protected int showDataLen = 16;// 实际返回行数
	protected String jyData[][];// 列表各列各行显示的数据
	protected int[][] colors;
	protected JYSLV_Many_Cancellations_Adapter jySLVAdapter;

	public JYManyCancellQueryActivity() {
		super();
		// Overrides the field defaults of 16, so both tables start as zero rows by 12 columns.
		dataLen = 12;
		showDataLen = 12;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_right.setText("重查");
	}
	
	/**
	 * Does nothing while no adapter is set; otherwise replaces the adapter data and invalidates
	 * the list so it redraws.
	 */
	public void setDatas(String[][] data, int[][] color) {
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(data, color);
			jySLVAdapter.notifyDataSetInvalidated();
		}
    }

}
