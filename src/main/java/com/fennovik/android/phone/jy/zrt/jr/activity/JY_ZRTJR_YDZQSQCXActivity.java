/*
 * Sets up a query table with a single action button. The constructor starts the table as empty
 * 16-column arrays, and onInitContentView binds them to jySLVAdapter with the zqsqcx column
 * titles. It also relabels the first button and hides the other two. That button only shows a
 * message. Row taps toggle one highlight. onPause and confirmLogout write the "GO" key and handle
 * logout in the same way as the other trading screens.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 展期申请查询合约查询
 *
 */
public class JY_ZRTJR_YDZQSQCXActivity extends JYQueryActivity  implements
		AbsListView.OnScrollListener {
	private String[] titles;
	private int times =  0;

	private boolean isSelect = false;

	View lastSelectView;

	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	private Button btn_three;
	private Button btn_two;
	private Button btn_one;
	private View layout_2;

	private int position;

	private JYZRTCJQXFLCXProtocol qxflcx;

	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	
	/**
	 * dataLen and showDataLen are both 16, so each row array has 16 columns and the table starts
	 * with zero rows.
	 */
	public JY_ZRTJR_YDZQSQCXActivity() {
		super();
		modeID = KActivityMgr.JYRZRQ_YDZQ_SQ;
		dataLen =16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		setBottomNavBarVisible(false);
	}


	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is element 2 of array_zrtjr_ydjryw, which throws if that array has fewer than
		// three entries.
		tb_title.setText(Res.getStringArray(R.array.array_zrtjr_ydjryw)[2]);
		if(btn_title_right != null)btn_title_right.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}


	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);

		// btn_one is used without a null check, while btn_two and btn_three are hidden only if the
		// layout contains them.
		btn_one.setText("展期");
		btn_one.setOnClickListener(btn_listener);

		if(btn_two != null)btn_two.setVisibility(View.GONE);
		if(btn_three != null)btn_three.setVisibility(View.GONE);

		slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
		// The adapter is created only when the layout provides slv_fund_cd. Otherwise jySLVAdapter
		// is not set here.
		if(slv_jy != null){
			jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.get_jy_zrtjr_zqsqcx_titles(), jyData,
					colors, showDataLen,new UserStockOnItemClickListener(), null, this);
			
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * This override adds nothing and passes both arrays straight to the base class.
	 */
	@Override
	public void setDatas(String[][] jyData, int[][] jyColors) {
		super.setDatas(jyData, jyColors);
	}

	public class BtnOnclickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			// Only btn_one is handled. Any other view id falls through to default and does nothing
			// beyond the trade-time update above.
			switch (id) {
			case R.id.btn_one:
				SysInfo.showMessage(JY_ZRTJR_YDZQSQCXActivity.this, "展期操作");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Both hold -1 when nothing is selected. oldSelectItemPos tracks the highlighted row for the
	 * toggle in onItemClick.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateRZRQLastTradeTime();
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);

			// Example: a tap on row 2 highlights it and whitens lastSelectView. A second tap on
			// row 2 paints it white and resets old to -1 but leaves lastSelectView pointing at it.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;

				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
			}
		}
	}
	/**
	 * Both scroll callbacks are empty. They exist because the activity implements
	 * AbsListView.OnScrollListener.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}


	/**
	 * The body is empty and does not call super, so the inherited login check is skipped here.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// "GO" gets the trading module id unless a logout was confirmed, in which case it gets -1.
		if(!isRZRQLogout){
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		}else{
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// Confirming logs out, sets isRZRQLogout so that onPause writes -1, and navigates to home
		// navigation. Cancelling does nothing.
		DialogMgr.showDialog(this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
}
