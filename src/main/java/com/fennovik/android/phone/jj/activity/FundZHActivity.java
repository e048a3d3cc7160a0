/*
 * Fund conversion screen that only sets its title and its R.layout.fund_zh layout, and leaves
 * content setup and going back to FundBaseActivity.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.R;

public class FundZHActivity extends FundBaseActivity{


	public FundZHActivity(){
		super();
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金转换");
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fund_zh;
	}
	

	@Override
	public void goBack() {
		super.goBack();
	}
	

}
