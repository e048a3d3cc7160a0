/*
 * Base screen for the news section. It inflates a title bar whose left button goes home, attaches
 * a shared BaseNewsAdapter to the list, and wires three radio buttons that switch to the
 * NEWS_GPYJ, NEWS_WDZX or NEWS_XXTZ screens through goTo. Subclasses set modeID in their
 * constructor and fill baseAdapter; initTopBtnStatus reads modeID on every onResume to check the
 * matching button. Each time the content view is built, it also clears the stored unread push
 * count for the logged-in id. The more-menu maps its four positions to fixed target screens.
 */
package com.fennovik.android.phone.news.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.kdspush.dao.PushUnreadMsgCountService;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BaseNewsAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;

public class BaseNewsActivity extends KdsBaseActivity {

	/**
	 * One listener serves all three radio buttons. Only the rb_gpyj case calls initTopBtnStatus
	 * first, which re-checks this screen's own button before leaving.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			switch (v.getId()) {
			case R.id.rb_gpyj:
				initTopBtnStatus();
				goTo(KActivityMgr.NEWS_GPYJ, null, -1, false);
				break;
			case R.id.rb_wdzx:
				goTo(KActivityMgr.NEWS_WDZX, null, -1, false);
				break;
			case R.id.rb_xxtz:
				goTo(KActivityMgr.NEWS_XXTZ, null, -1, false);
				break;
			}
			// The exit call runs after the switch for every id, including ids no case matches.
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	protected ListView lv;
	protected BaseNewsAdapter baseAdapter;
	private RadioButton rb_gpyj, rb_wdzx, rb_xxtz; // 股票预警，我的资讯，信息通知

	/**
	 * Because this is set in the base constructor, the marquee setting applies to every news
	 * subclass.
	 */
	public BaseNewsActivity() {
		this.setPanzhiMarqeeVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// titleView is inflated only once; later calls reuse it and just set it again. Inflating
		// against the decor view with attachToRoot false resolves layout params without adding the
		// view to the window.
		if(titleView == null){
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_news,
					(ViewGroup) getWindow().getDecorView(), false);
			Button btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
			btn_title_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					KActivityMgr.goHome(BaseNewsActivity.this);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.news_base;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		lv = (ListView) findViewById(R.id.lv_news);
		rb_gpyj = (RadioButton) findViewById(R.id.rb_gpyj);
		rb_wdzx = (RadioButton) findViewById(R.id.rb_wdzx);
		rb_xxtz = (RadioButton) findViewById(R.id.rb_xxtz);

		rb_gpyj.setOnClickListener(onClickListener);
		rb_wdzx.setOnClickListener(onClickListener);
		rb_xxtz.setOnClickListener(onClickListener);
		// layout_bind and btn_bind are public so subclasses such as XXTZNewsActivity can show or
		// hide the bind prompt. They are only valid after this method runs, which is why
		// subclasses call super first.
		layout_bind = (LinearLayout) findViewById(R.id.layout_bind);
		btn_bind = (Button) findViewById(R.id.btn_bind);
		baseAdapter = new BaseNewsAdapter(this);
		lv.setAdapter(baseAdapter);

		// 清除所有未读消息计数
		PushUnreadMsgCountService.update_count_clear(BaseNewsActivity.this,
				UserLoginControler.getInstance().getKdsId(),
				"Push_UnreadMsg_Count_All");
	}

	/**
	 * Only the three known modeIDs change a button; any other modeID leaves all three untouched.
	 * Since onResume calls this, returning to a screen re-checks its own tab after another tab was
	 * tapped.
	 */
	protected void initTopBtnStatus() {
		if (modeID == KActivityMgr.NEWS_GPYJ) { 
			rb_gpyj.setChecked(true);
		}else if (modeID == KActivityMgr.NEWS_WDZX) {
			rb_wdzx.setChecked(true);
		}else if (modeID == KActivityMgr.NEWS_XXTZ) {
			rb_xxtz.setChecked(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initTopBtnStatus();
	}
	
	public LinearLayout layout_bind;
	public Button btn_bind;
	@Override
	protected void setMoreItems() {
		// tvs and ivs are parallel arrays: label i goes with icon i. The positions handled in
		// setMorePopWindowItemListener must follow this same order.
		String[] tvs = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx,
				R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener( 
		final MoreNavigationPopupWindow popWindow) {
		// The popup is dismissed first, then the handler navigates by position. Positions 0 to 3
		// match the tvs order (recent browsing, composite ranking, info center, settings), and any
		// other position only dismisses.
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();
				if (position == 0) { // 最近浏览
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) { // 综合排名
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 2) { // 资讯中心
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (position == 3) { // 设置
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}        
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
}
