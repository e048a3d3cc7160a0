/*
 * Runs the screen for early repayment of agreed borrowing, whose content comes from the layout and
 * the base class. It sets the title and mode, makes the right title button open the
 * agreed-contract query screen, and handles leaving and logging out as the borrowing application
 * screen does. onPause stores JYRZRQ_ZRTJR under "GO" in the shared bundle unless the credit
 * session was logged out.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;

import custom.android.utils.SysInfo;

/**
 * 融资融券--约定提前归还
 * 融资融券模块
 */
public class JY_ZRTJR_YDTQGHActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	public JY_ZRTJR_YDTQGHActivity() {
		modeID = KActivityMgr.JYRZRQ_YDTQ_GH;
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is the fourth entry of the resource array.
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_zxrzrq)[3]);
		btn_title_right.setText("约定合约");
	}
	
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Refreshes the credit-trading last-activity time before navigating.
		Configs.updateRZRQLastTradeTime();
		goTo(KActivityMgr.JYRZRQ_ZRTJR_WZZCX, null, -1, true);
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_zrtjr_yetqgh;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void checkLoginStatus() {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// On confirm, logs out the credit session and sets isRZRQLogout so onPause stores -1, then
		// goes to home navigation.
		DialogMgr.showDialog(JY_ZRTJR_YDTQGHActivity.this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				},
				null);
	}
}
