package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.viewadapter.FundSLVAdapter;

import custom.android.widget.ScrollListView;

/**
 * 基金查询页面基类：查询结果表格及其适配器由子类建立，结果经 setDatas 显示。
 */
public class FundQueryActivity extends FundBaseActivity {

	protected ScrollListView slv_fund; // 查询结果列表
	protected FundSLVAdapter fundSLVAdapter; // 列表适配器

	public FundQueryActivity() {
		super();
	}

	/**
	 * 显示查询结果；子类建好适配器之前不做什么
	 */
	public void setDatas(String[][] resDatas, int[][] colors) {
		if (fundSLVAdapter != null) {
			fundSLVAdapter.setDatas(resDatas, colors);
			fundSLVAdapter.notifyDataSetChanged();
		}
	}
}
