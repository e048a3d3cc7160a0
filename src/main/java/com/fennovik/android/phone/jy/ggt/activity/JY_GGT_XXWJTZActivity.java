/*
 * Query screen whose own work is choosing its layout and setting its title. The title gets a
 * trailing marker unless has_three is "0", and the right title button shows the exit label.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.common.android.base.Res;

public class JY_GGT_XXWJTZActivity extends JYQueryActivity {

	
	public JY_GGT_XXWJTZActivity(){
		modeID = KActivityMgr.JY_GGT_XXWJTZ;
	}
	@Override
	protected void onInitTitle(){
		super.onInitTitle();
		titleName = "\u6e2f\u80a1\u901a\u4fe1\u606f\u6587\u4ef6\u901a\u77e5";
		tb_title.setText(titleName+" \u25BC");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_xxwjtz;
	}
}
