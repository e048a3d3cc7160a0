/*
 * Query screen base that relabels the title's right button and holds a scroll list, its adapter,
 * and empty data and color tables for subclasses to fill.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.viewadapter.JYSLVAdapter;

import custom.android.widget.ScrollListView;

public class JYQueryActivity extends JYBaseActivity{
	
	protected int	dataLen				= 12;
	protected int	showDataLen			= 12;
	
	protected ScrollListView	slv_jy;
	protected JYSLVAdapter		jySLVAdapter;
	
	
	protected String[][]	jyData	= new String[0][dataLen];
	protected int[][]		colors	= new int[0][showDataLen];


	public JYQueryActivity() {
		super();
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_right.setText("重查");
	}
	
	/**
	 * Does nothing while jySLVAdapter is null; otherwise it swaps in the new rows and colors and
	 * asks the list to redraw.
	 */
	public void setDatas(String[][] resDatas, int[][] colors) {
		if(jySLVAdapter != null){
			jySLVAdapter.setDatas(resDatas, colors);
			jySLVAdapter.notifyDataSetChanged();
		}
	}

}
