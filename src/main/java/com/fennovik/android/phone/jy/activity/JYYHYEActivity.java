/*
 * Shows the jyyzz layout and leaves title and content setup to JYBaseActivity without adding any
 * behaviour of its own.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;

public class JYYHYEActivity extends JYBaseActivity {
	
    public JYYHYEActivity(){
        super();
    }
	
	@Override
	protected int getLayoutId() {
		return R.layout.jyyzz;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
	}

}
