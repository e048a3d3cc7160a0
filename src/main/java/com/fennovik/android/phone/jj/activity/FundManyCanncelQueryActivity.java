/*
 * Holds a scroll list, its adapter and empty default data and color arrays. setDatas passes new
 * rows and colors to the adapter and invalidates it so the list redraws.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;

import custom.android.widget.ScrollListView;

public class FundManyCanncelQueryActivity extends FundBaseActivity {
	protected JYSLV_Many_Cancellations_Adapter fundSLVAdapter;
	protected ScrollListView slv_fund;

	protected int dataLen = 12;
	protected int showDataLen = 12;
	/**
	 * Zero rows, so nothing is shown until setDatas runs. fundSLVAdapter must be assigned before
	 * then, since this class never creates it.
	 */
	protected String[][] fundData = new String[0][dataLen];
	protected int[][] colors = new int[0][showDataLen];

	public FundManyCanncelQueryActivity() {
		super();
	}

	public void setDatas(String[][] datas,int[][] colors) {
		fundSLVAdapter.setDatas(datas,colors);
		fundSLVAdapter.notifyDataSetInvalidated();
	}
		
}
