/*
 * Credit trading screen that chooses its title from the JY_MM code in ViewParams.bundle. It
 * replaces the title-right button action with a confirmed logout from credit trading that returns
 * to home navigation.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;

public class MyJY_RZRQ_TradeActivity extends JY_RZRQ_TradeActivity {

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 按交易类型设置标题
		mm = ViewParams.bundle.getInt("JY_MM");
		// Codes 16 and 17 also refresh the credit trade time. Codes 12 and 13 set flag and turn
		// the right button into "意向单" wired to bjzr_listener. Any other code leaves the title that
		// super set.
		if (16 == mm) {
			Configs.updateRZRQLastTradeTime();			
			tb_title.setText("担保品买入");
		} else if (17 == mm) {
			Configs.updateRZRQLastTradeTime();
			tb_title.setText("担保品卖出");
		} else if (mm == 18) {
			tb_title.setText("融资买入");
		} else if (mm == 19) {
			tb_title.setText("融券卖出");
		} else if (mm == 12) {
			flag = true;
			tb_title.setText("成交买入");
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 13) {
			flag = true;
			tb_title.setText("成交卖出");
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText("意向单");
			btn_title_right.setOnClickListener(bjzr_listener);
		} else if (mm == 14) {
			tb_title.setText("定价买入");
		} else if (mm == 15) {
			tb_title.setText("定价卖出");
		}
	}
	
	@Override
	protected void onTitleRightButtonClick(View v){
		Configs.updateLastTradeTime();
		// Confirm logs out of credit trading and goes to home navigation. Cancel has a null
		// listener, so it just closes.
		DialogMgr.showDialog(MyJY_RZRQ_TradeActivity.this,"交易提示", "确定要退出信用交易吗？", "确定", "取消", 
				new DialogInterface.OnClickListener() { 
				    public void onClick(DialogInterface dialog, int which) {
				    	TradeUserMgr.rzrq_logout();
				    	KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
				} }, null);
	
	}
}
