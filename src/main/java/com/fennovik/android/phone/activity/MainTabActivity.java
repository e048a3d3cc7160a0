/*
 * Hosts the main tab screen: a tab host, three home tab buttons and a scrolling strip of four
 * market indexes at the top. The buttons come from a two-row string table, where row 0 holds the
 * labels and row 1 the tab tags. Two runnables loop on the strip's scroll view: shangShenRun
 * re-requests index quotes, and marqueeRun repaints one index every 2000 ms from the data cached
 * in MarqueeViewControl, which NetListener fills. Pressing back on a home tab asks whether to
 * exit. Before exiting it may upload the local watch lists through reqSyncStock and
 * reqSyncGGTStock, whose listeners then finish the activity.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.SearchDialogNew;
import com.fennovik.android.phone.keyboardelf.KeyboardElfContorl;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.MarqueeReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.GGTUserStockUtil;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.userstock.UserstockSyncMgr;
import com.fennovik.android.phone.viewcontrol.HomeTabControl;
import com.fennovik.android.phone.viewcontrol.MarqueeViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveBackgroundListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主TabActivity
 *
 */
public class MainTabActivity extends KdsBaseTabActivity {

	/**
	 * Obtained in initTabHost; tab changes on it are forwarded to setNavigationState.
	 */
	private TabHost tabhost;

	// 顶部行情
	private LinearLayout ll_main_frame_marquee;// 指数总布局
	private LinearLayout ll_marquee_shangzheng;// 指数布局 上证
	private TextView tv_main_frame_shangzheng_name;// 上证 名称
	private TextView tv_main_frame_shangzheng_xj;// 上证现价
	private TextView tv_main_frame_shangzheng_zd;// 上证涨跌额
	private TextView tv_main_frame_shangzheng_zdf;// 上证涨跌幅
	private TextView tv_main_frame_shangzheng_cjl;// 上证成交量

	private LinearLayout ll_marquee_shenzheng;// 指数布局 深证
	private TextView tv_main_frame_shenzheng_name;// 深证 名称
	private TextView tv_main_frame_shenzheng_xj;// 深证现价
	private TextView tv_main_frame_shenzheng_zd;// 深证涨跌额
	private TextView tv_main_frame_shenzheng_zdf;// 深证涨跌幅
	private TextView tv_main_frame_shenzheng_cjl;// 深证成交量

	private LinearLayout ll_marquee_zxb;// 指数布局 中小板
	private TextView tv_main_frame_zxb_name;// 中小板 名称
	private TextView tv_main_frame_zxb_xj;// 中小板现价
	private TextView tv_main_frame_zxb_zd;// 中小板涨跌额
	private TextView tv_main_frame_zxb_zdf;// 中小板涨跌幅
	private TextView tv_main_frame_zxb_cjl;// 中小板成交量

	private LinearLayout ll_marquee_cyb;// 指数布局 创业板
	private TextView tv_main_frame_cyb_name;// 创业板 名称
	private TextView tv_main_frame_cyb_xj;// 创业板现价
	private TextView tv_main_frame_cyb_zd;// 创业板涨跌额
	private TextView tv_main_frame_cyb_zdf;// 创业板涨跌幅
	private TextView tv_main_frame_cyb_cjl;// 创业板成交量

	private Button btn_home_tab1;
	private Button btn_home_tab2;
	private Button btn_home_tab3;
	private Button btn_tab_bianji;// 标题 编辑

	private LinearLayout ll_tab_bianji;

	private HorizontalScrollView hls_marquee;// 行情
	private ImageView iv_marquee_btn;

	/**
	 * Row 0 holds the three button labels and row 1 the matching tab tags, column by column, so it
	 * needs at least 2 rows and 3 columns.
	 */
	private String[][] home_tab_data_for_edit;

	/**
	 * Created in initView and shared by the first quote request and every shangShenRun tick.
	 */
	private NetListener listener;
	/**
	 * Position in MarqueeViewControl.getZSInfos() of the next index to paint; it wraps modulo the
	 * array length.
	 */
	private int zsInfoIndex = 0;

	/**
	 * Background listener that hands a code list response to KeyboardElfContorl.
	 */
	private KeyboardElfNetListener keyboardElfListener = new KeyboardElfNetListener();

	private LinearLayout ll_main_frame_top_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, since every view lookup there depends on it.
		setContentView(R.layout.maintabhost);

		MainTabControl.getInstance().init(this);

		// Must run before initView, which reads the table for the button texts and backgrounds.
		initHomeTabData();// 初始化标题标签数据

		initView();
		initTabHost();
		// When the config flag is on, the timed watch list upload is restarted each time this
		// activity is created.
		if (KConfigs.isTimingUploadUserStock) {
			// 定时上传自选股
			UserstockSyncMgr.getInstance().restartSync();
		}

	}

	private void initHomeTabData() {
		// Only row 1 column 0 of the stored table is checked. A null tag or the value "homedata"
		// selects the defaults from HomeTabControl.initHomeTabData(); any other tag keeps the
		// stored edit.
		String tag = HomeTabControl.gethomeTabDataForEdit()[1][0];

		if (tag != null && !tag.toString().equals("homedata")) {
			home_tab_data_for_edit = HomeTabControl.gethomeTabDataForEdit();
		} else {
			home_tab_data_for_edit = HomeTabControl.initHomeTabData();
		}
	}

	private void initTabHost() {
		tabhost = getTabHost();
		tabhost.setOnTabChangedListener(onTabChangeListener);
		MainTabHostGuide.getInstance().init(this, tabhost);
	}

	/**
	 * 获取标题的View.
	 *
	 * @return 标题的View.
	 */
	public RelativeLayout getMainTitle() {
		// Looks the view up on every call; nothing is cached.
		return (RelativeLayout) findViewById(R.id.tabtitle);
	}

	/**
	 * 获取指数控件.
	 *
	 * @return
	 */
	public HorizontalScrollView getMarquee() {
		return (HorizontalScrollView) findViewById(R.id.ll_marquee);
	}

	/**
	 * 获取顶部Bar.
	 *
	 * @return
	 */
	public LinearLayout getMainTopBar() {
		return (LinearLayout) findViewById(R.id.ll_main_frame_top_bar);
	}

	/**
	 * 初始化主TabActivity各控件.
	 */
	private void initView() {
		// The listener must exist before MarqueeReq.reqShangShen below and before shangShenRun
		// first runs.
		listener = new NetListener(this);
		View.OnClickListener onClick = new BtnOnClienk();

		hls_marquee = (HorizontalScrollView) findViewById(R.id.ll_marquee);
		iv_marquee_btn = (ImageView) findViewById(R.id.iv_marquee_btn);

		tv_main_frame_shangzheng_name = (TextView) findViewById(R.id.tv_main_frame_shangzheng_name);
		tv_main_frame_shangzheng_xj = (TextView) findViewById(R.id.tv_main_frame_shangzheng_xj);
		tv_main_frame_shangzheng_zd = (TextView) findViewById(R.id.tv_main_frame_shangzheng_zd);
		tv_main_frame_shangzheng_zdf = (TextView) findViewById(R.id.tv_main_frame_shangzheng_zdf);
		tv_main_frame_shangzheng_cjl = (TextView) findViewById(R.id.tv_main_frame_shangzheng_cjl);

		tv_main_frame_shenzheng_name = (TextView) findViewById(R.id.tv_main_frame_shenzheng_name);
		tv_main_frame_shenzheng_xj = (TextView) findViewById(R.id.tv_main_frame_shenzheng_xj);
		tv_main_frame_shenzheng_zd = (TextView) findViewById(R.id.tv_main_frame_shenzheng_zd);
		tv_main_frame_shenzheng_cjl = (TextView) findViewById(R.id.tv_main_frame_shenzheng_cjl);
		tv_main_frame_shenzheng_zdf = (TextView) findViewById(R.id.tv_main_frame_shenzheng_zdf);

		tv_main_frame_zxb_name = (TextView) findViewById(R.id.tv_main_frame_zxb_name);
		tv_main_frame_zxb_xj = (TextView) findViewById(R.id.tv_main_frame_zxb_xj);
		tv_main_frame_zxb_zd = (TextView) findViewById(R.id.tv_main_frame_zxb_zd);
		tv_main_frame_zxb_zdf = (TextView) findViewById(R.id.tv_main_frame_zxb_zdf);
		tv_main_frame_zxb_cjl = (TextView) findViewById(R.id.tv_main_frame_zxb_cjl);

		tv_main_frame_cyb_name = (TextView) findViewById(R.id.tv_main_frame_cyb_name);
		tv_main_frame_cyb_xj = (TextView) findViewById(R.id.tv_main_frame_cyb_xj);
		tv_main_frame_cyb_zd = (TextView) findViewById(R.id.tv_main_frame_cyb_zd);
		tv_main_frame_cyb_zdf = (TextView) findViewById(R.id.tv_main_frame_cyb_zdf);
		tv_main_frame_cyb_cjl = (TextView) findViewById(R.id.tv_main_frame_cyb_cjl);

		ll_main_frame_marquee = (LinearLayout) findViewById(R.id.ll_main_frame_marquee);
		ll_marquee_shangzheng = (LinearLayout) findViewById(R.id.ll_marquee_shangzheng);
		ll_marquee_shenzheng = (LinearLayout) findViewById(R.id.ll_marquee_shenzheng);
		ll_marquee_zxb = (LinearLayout) findViewById(R.id.ll_marquee_zxb);
		ll_marquee_cyb = (LinearLayout) findViewById(R.id.ll_marquee_cyb);

		ll_main_frame_top_bar = (LinearLayout) findViewById(R.id.ll_main_frame_top_bar);

		// The field btn_home_tab1 is bound to view id btn_home_tab0, and likewise for the other
		// two. Labels come from row 0 of the table.
		btn_home_tab1 = (Button) findViewById(R.id.btn_home_tab0);
		btn_home_tab1.setText(home_tab_data_for_edit[0][0]);
		btn_home_tab1.setOnClickListener(onClick);

		btn_home_tab2 = (Button) findViewById(R.id.btn_home_tab1);
		btn_home_tab2.setText(home_tab_data_for_edit[0][1]);
		btn_home_tab2.setOnClickListener(onClick);

		btn_home_tab3 = (Button) findViewById(R.id.btn_home_tab2);
		btn_home_tab3.setText(home_tab_data_for_edit[0][2]);
		btn_home_tab3.setOnClickListener(onClick);

		// Backgrounds are chosen from the tags in row 1, so a reordered table moves icons with
		// their tabs.
		setHomeTabBtn(home_tab_data_for_edit);

		btn_tab_bianji = (Button) findViewById(R.id.btn_tab_bianji);
		btn_tab_bianji.setOnClickListener(onClick);

		ll_tab_bianji = (LinearLayout) findViewById(R.id.ll_tab_bianji);
		ll_tab_bianji.setOnClickListener(onClick);

		// The periodic quote refresh is registered only during trade time. Outside it, any earlier
		// registration of shangShenRun is only removed.
		if (SysConfigs.duringTradeTime()) {
			postFlag.removeCallBacks(shangShenRun);
			postFlag.addFlag(hls_marquee, shangShenRun);
		} else {
			postFlag.removeCallBacks(shangShenRun);
		}

		// The 2000 ms repaint loop is registered and started regardless of trade time.
		postFlag.addFlag(hls_marquee, marqueeRun);
		postFlag.post(marqueeRun);

		// One immediate quote request, also made outside trade time, so the strip gets data at
		// least once.
		MarqueeReq.reqShangShen(listener);

		// The first button starts highlighted; onResume later aligns the highlight with the actual
		// current tab.
		initBtnHomeTab();

		// Must follow the view lookups, because it writes their layout params.
		setMarquee();
		MarqueeClickListener mClickListener = new MarqueeClickListener();
		ll_marquee_cyb.setOnClickListener(mClickListener);
		ll_marquee_shangzheng.setOnClickListener(mClickListener);
		ll_marquee_shenzheng.setOnClickListener(mClickListener);
		ll_marquee_zxb.setOnClickListener(mClickListener);
	}

	/**
	 * 设置指数布局宽度
	 */
	private void setMarquee() {
		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();
		// Usable width is the display width minus 12. The strip is twice that, and each of the
		// four blocks is half, so two blocks fit per screen. Example: display 720 gives width 708,
		// a strip of 1416 and blocks of 354.
		int width = display.getWidth() - 12;
		ll_main_frame_marquee.getLayoutParams().width = width * 2;
		ll_marquee_shangzheng.getLayoutParams().width = width / 2;
		ll_marquee_shenzheng.getLayoutParams().width = width / 2;
		ll_marquee_zxb.getLayoutParams().width = width / 2;
		ll_marquee_cyb.getLayoutParams().width = width / 2;

		hls_marquee.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				// On finger release the arrow follows the scroll offset. An offset of 220 or more
				// shows the left arrow, 100 or less shows the right arrow, and 101 to 219 leaves
				// it unchanged.
				if (action == MotionEvent.ACTION_UP) {
					// 抬起
					int x = hls_marquee.getScrollX();
					if (x >= 220) {
						// 把箭头改为向左的
						iv_marquee_btn.setImageResource(R.drawable.main_frame_marquee_left_btn);
					} else if (x <= 100) {
						// 把箭头改为向右的
						iv_marquee_btn.setImageResource(R.drawable.main_frame_marquee_right_btn);
					}
				}
				// Returning false leaves the event unconsumed, so the scroll view still scrolls.
				return false;
			}
		});
	}

	/**
	 * 初始化tab1
	 */
	private void initBtnHomeTab() {
		btn_home_tab1.setSelected(true);
		btn_home_tab2.setSelected(false);
		btn_home_tab3.setSelected(false);
	}

	/**
	 * [导航，自选，资讯] 三个切换按钮, 设置当前按钮.
	 *
	 * @param btn 当前选择的按钮.
	 */
	private void setOneTabSelected(Button btn) {

		// All three buttons are cleared first. A button matching none of the three ids leaves all
		// of them unselected.
		btn_home_tab1.setSelected(false);
		btn_home_tab2.setSelected(false);
		btn_home_tab3.setSelected(false);

		if (btn.getId() == btn_home_tab1.getId()) {
			btn_home_tab1.setSelected(true);
		} else if (btn.getId() == btn_home_tab2.getId()) {
			btn_home_tab2.setSelected(true);
		} else if (btn.getId() == btn_home_tab3.getId()) {
			btn_home_tab3.setSelected(true);
		}

	}

	/**
	 * 配置[导航，自选，资讯] 三个切换按钮
	 *
	 * @param tabData 当前组数据
	 */
	private void setHomeTabBtn(String[][] tabData) {
		// 设置按钮的背景选择器
		// 0
		if (tabData[1][0].toString().equals(MainTabHostGuide.TAB_HOME_DAOHANG)) {
			// Each button's background follows the tag in row 1 of its own column, not its
			// position. A tag matching none of the three constants leaves that button's background
			// as the layout set it.
			btn_home_tab1.setBackgroundResource(R.drawable.mainframe_home_daohang_btn);

		} else if (tabData[1][0].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUAN)) {
			btn_home_tab1.setBackgroundResource(R.drawable.mainframe_home_zixuan_btn);

		} else if (tabData[1][0].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUN)) {
			btn_home_tab1.setBackgroundResource(R.drawable.mainframe_home_zixun_btn);
		}

		// 1
		if (tabData[1][1].toString().equals(MainTabHostGuide.TAB_HOME_DAOHANG)) {
			btn_home_tab2.setBackgroundResource(R.drawable.mainframe_home_daohang_btn);

		} else if (tabData[1][1].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUAN)) {
			btn_home_tab2.setBackgroundResource(R.drawable.mainframe_home_zixuan_btn);

		} else if (tabData[1][1].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUN)) {
			btn_home_tab2.setBackgroundResource(R.drawable.mainframe_home_zixun_btn);
		}

		// 2
		if (tabData[1][2].toString().equals(MainTabHostGuide.TAB_HOME_DAOHANG)) {
			btn_home_tab3.setBackgroundResource(R.drawable.mainframe_home_daohang_btn);

		} else if (tabData[1][2].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUAN)) {
			btn_home_tab3.setBackgroundResource(R.drawable.mainframe_home_zixuan_btn);

		} else if (tabData[1][2].toString().equals(MainTabHostGuide.TAB_HOME_ZIXUN)) {
			btn_home_tab3.setBackgroundResource(R.drawable.mainframe_home_zixun_btn);
		}
	}

	/**
	 * @param home_tab_index
	 * 配置[导航，自选，资讯] 三个切换按钮所对应的tab tag
	 */
	private void setHomeTabLocation(String home_tab_index) {
		// 切换到对应的tab
		if (home_tab_index.toString().equals(MainTabHostGuide.TAB_HOME_DAOHANG)) {
			// Switches the tab host to the tag's tab and logs a click event labelled with the
			// title bar source. An unknown tag does nothing.
			MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_HOME_DAOHANG);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home), "导航-标题栏");

		} else if (home_tab_index.toString().equals(MainTabHostGuide.TAB_HOME_ZIXUAN)) {
			MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_HOME_ZIXUAN);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home), "自选-标题栏");

		} else if (home_tab_index.toString().equals(MainTabHostGuide.TAB_HOME_ZIXUN)) {
			MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_HOME_ZIXUN);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home), "资讯-标题栏");

		}
	}

	/**
	 * 设置当前所要显示的TAB.
	 *
	 * @param nowTabBtnTag
	 */
	private void setNowTabBtn(String nowTabBtnTag) {
		// Maps the tab host's current tag back to a button through row 1. If the tag is not among
		// the three, such as a non-home tab, the selection stays as it was.
		if (nowTabBtnTag.toString().equals(home_tab_data_for_edit[1][0])) {
			// 当前为 tab1
			btn_home_tab1.setSelected(true);
			btn_home_tab2.setSelected(false);
			btn_home_tab3.setSelected(false);
		} else if (nowTabBtnTag.toString().equals(home_tab_data_for_edit[1][1])) {
			// 当前为 tab2
			btn_home_tab1.setSelected(false);
			btn_home_tab2.setSelected(true);
			btn_home_tab3.setSelected(false);
		} else if (nowTabBtnTag.toString().equals(home_tab_data_for_edit[1][2])) {
			// 当前为 tab3
			btn_home_tab1.setSelected(false);
			btn_home_tab2.setSelected(false);
			btn_home_tab3.setSelected(true);
		}
	}

	@Override
	protected void onResume() {
		// Any open popup is closed before the base resume runs.
		SysInfo.closePopupWindow();

		super.onResume();

		// Aligns the highlighted button with the tab actually shown when this screen returns to
		// the front.
		String nowTabBtnTag = getTabHost().getCurrentTabTag();
		setNowTabBtn(nowTabBtnTag);

		nowTabBtnTag.equals("");
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Both loops are dropped from postFlag and also from hls_marquee's own queue. Each
		// runnable reschedules itself there with postDelayed, so without this they would keep
		// running while paused.
		iv_marquee_btn.removeCallbacks(null);
		removeMarqueeCallbacks();

		if (hls_marquee != null) {
			hls_marquee.removeCallbacks(shangShenRun);
			hls_marquee.removeCallbacks(marqueeRun);
		}
	}

	/**
	 * Forwards every tab change id to setNavigationState.
	 */
	private TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
			setNavigationState(tabId);
		}
	};

	/**
	 * Requests quotes, then reposts itself on hls_marquee after the configured quote refresh
	 * interval. The loop continues until its callbacks are removed, as in onPause.
	 */
	private Runnable shangShenRun = new Runnable() {
		public void run() {
			Logger.getLogger().i("", "------shangShenRun-----");
			MarqueeReq.reqShangShen(listener);
			hls_marquee.postDelayed(shangShenRun, Configs.getInstance().getHqRefreshTimes(true));
		}
	};

	/**
	 * Paints the next index, then reposts itself 2000 ms later. Each index therefore stays visible
	 * one tick before the next is painted.
	 */
	private Runnable marqueeRun = new Runnable() {
		@Override
		public void run() {
			setZSInfo();
			hls_marquee.postDelayed(marqueeRun, 2000);
		}
	};

	private void setNavigationState(String tabId) {
	}

	/**
	 * Restarts both loops through postFlag. Unlike initView, this starts shangShenRun without
	 * checking trade time.
	 */
	public void callMarqueeCallbacks() {
		postFlag.post(shangShenRun);
		postFlag.post(marqueeRun);
	}

	/**
	 * Stops both loops through postFlag only; onPause also removes them from hls_marquee directly.
	 */
	public void removeMarqueeCallbacks() {
		postFlag.removeCallBacks(shangShenRun);
		postFlag.removeCallBacks(marqueeRun);
	}

	/**
	 * Holds code and name for one painted index. setZSInfo fills only code and name, never id or
	 * type.
	 */
	private class MarqueeStockInfos {
		String code;
		String name;
		short id;
		short type;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public short getId() {
			return id;
		}

		public void setId(short id) {
			this.id = id;
		}

		public short getType() {
			return type;
		}

		public void setType(short type) {
			this.type = type;
		}
	}

	/**
	 * Replaced by a new list on each setZSInfo call and given at most one entry, the index painted
	 * last.
	 */
	List<MarqueeStockInfos> marqueeStockInfos;

	/**
	 * 设置四个指数数据.
	 */
	private void setZSInfo() {
		// Paints at most one of the four blocks per call, chosen by the name of
		// infos[zsInfoIndex]. Example: with 4 entries and zsInfoIndex 3, infos[3] is painted and
		// the index becomes 4 % 4 = 0. A null or empty array paints nothing.
		MarqueeViewControl.MarqueeZSInfo[] infos = MarqueeViewControl.getZSInfos();
		marqueeStockInfos = new ArrayList<MarqueeStockInfos>();
		if (infos == null || infos.length <= 0) {

		} else {

			int size = infos.length;
			// Resets the index when the cached array has shrunk since the last call.
			if (zsInfoIndex >= size) {
				zsInfoIndex = 0;
			}
			try {
				MarqueeViewControl.MarqueeZSInfo info = infos[zsInfoIndex];

				// Blocks are matched by display name. An entry whose name matches none of the four
				// leaves zsInfoIndex unchanged, so the next tick reads the same entry.
				if (info.name.equals("上证指数")) {
					// 上证指数
					tv_main_frame_shangzheng_name.setText(info.name);
					tv_main_frame_shangzheng_xj.setText(info.xj);
					tv_main_frame_shangzheng_xj.setTextColor(info.xjcolor);
					tv_main_frame_shangzheng_zd.setText(info.zd);
					tv_main_frame_shangzheng_zd.setTextColor(info.zdcolor);
					tv_main_frame_shangzheng_cjl.setText(info.cjl);
					tv_main_frame_shangzheng_zdf.setText(info.zdf);
					tv_main_frame_shangzheng_zdf.setTextColor(info.zdfcolor);
					MarqueeStockInfos mInfos4 = new MarqueeStockInfos();
					mInfos4.setCode(info.code);
					mInfos4.setName(info.name);
					marqueeStockInfos.add(mInfos4);
					zsInfoIndex++;
					zsInfoIndex %= size;

				} else if (info.name.equals("深证成指")) {
					// 深证成指
					tv_main_frame_shenzheng_name.setText(info.name);
					tv_main_frame_shenzheng_xj.setText(info.xj);
					tv_main_frame_shenzheng_xj.setTextColor(info.xjcolor);
					tv_main_frame_shenzheng_zd.setText(info.zd);
					tv_main_frame_shenzheng_zd.setTextColor(info.zdcolor);
					tv_main_frame_shenzheng_cjl.setText(info.cjl);
					tv_main_frame_shenzheng_zdf.setText(info.zdf);
					tv_main_frame_shenzheng_zdf.setTextColor(info.zdfcolor);
					MarqueeStockInfos mInfos3 = new MarqueeStockInfos();
					mInfos3.setCode(info.code);
					mInfos3.setName(info.name);
					marqueeStockInfos.add(mInfos3);
					zsInfoIndex++;
					zsInfoIndex %= size;

				} else if (info.name.equals("中小板指")) {
					// 中小板指数
					tv_main_frame_zxb_name.setText(info.name);
					tv_main_frame_zxb_xj.setText(info.xj);
					tv_main_frame_zxb_xj.setTextColor(info.xjcolor);
					tv_main_frame_zxb_zd.setText(info.zd);
					tv_main_frame_zxb_zd.setTextColor(info.zdcolor);
					tv_main_frame_zxb_cjl.setText(info.cjl);
					tv_main_frame_zxb_zdf.setText(info.zdf);
					tv_main_frame_zxb_zdf.setTextColor(info.zdfcolor);
					MarqueeStockInfos mInfos1 = new MarqueeStockInfos();
					mInfos1.setCode(info.code);
					mInfos1.setName(info.name);
					marqueeStockInfos.add(mInfos1);
					zsInfoIndex++;
					zsInfoIndex %= size;

				} else if (info.name.equals("创业板")) {
					// 创业板指数
					tv_main_frame_cyb_name.setText(info.name);
					tv_main_frame_cyb_xj.setText(info.xj);
					tv_main_frame_cyb_xj.setTextColor(info.xjcolor);
					tv_main_frame_cyb_zd.setText(info.zd);
					tv_main_frame_cyb_zd.setTextColor(info.zdcolor);
					tv_main_frame_cyb_cjl.setText(info.cjl);
					tv_main_frame_cyb_zdf.setText(info.zdf);
					tv_main_frame_cyb_zdf.setTextColor(info.zdfcolor);
					MarqueeStockInfos mInfos2 = new MarqueeStockInfos();
					mInfos2.setCode(info.code);
					mInfos2.setName(info.name);
					marqueeStockInfos.add(mInfos2);
					// Only this branch copies code and name into stockCode and stockName.
					// MarqueeClickListener reads them just for its log line.
					stockCode = info.code;
					stockName = info.name;
					zsInfoIndex++;
					zsInfoIndex %= size;

				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * stockCode and stockName are set in setZSInfo; marketId and stockType are never assigned
	 * here, so they stay 0.
	 */
	String stockCode;
	String stockName;
	short marketId;
	short stockType;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		System.out.println(String.format("当前Activity:%s", this));
		System.out.println(String.format("当前Activity,id:[%s]", getTabHost().getCurrentTabTag()));
		// On key down, back and search run their own handlers and menu is swallowed. Returning
		// true there keeps the event from the base class. Key up events and other keys still go to
		// super.
		boolean handled = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				goBack();
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
				showSearchDiolog();
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}

		}

		handled = super.dispatchKeyEvent(event);

		return handled;
	}

	@Override
	public void goBack() {
		// The exit dialog appears only on the 导航 and 自选 tabs. On any other tab, including 资讯, back
		// is delegated to the current sub tab view.
		if (isHome(getTabHost().getCurrentTabTag())) {
			AlertDialog alterDialog = new AlertDialog.Builder(MainTabActivity.this).setTitle("退出程序")
					.setMessage("您确定要退出吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The && short-circuits. If the watch list upload starts, the 港股通
							// upload is not tried here; SyncStockListener chains it later. If
							// neither request is sent, the app exits at once; otherwise it waits
							// for the listener and shows a message.
							if (!reqSyncStock() && !reqSyncGGTStock()) {
								MainTabActivity.this.finish();
								KActivityMgr.exit();
							} else {
								SysInfo.showMessage(MainTabActivity.this, "退出中，请稍侯...");
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();

			alterDialog.show();
		} else {
			MainTabControl.getInstance().getCurrentSubTabView().goBack();
		}

	}

	private boolean isHome(String currentTab) {

		// Only the 导航 and 自选 tags count as home.
		boolean bDaoHang = currentTab.equals(MainTabHostGuide.TAB_HOME_DAOHANG);
		boolean bZiXuan = currentTab.equals(MainTabHostGuide.TAB_HOME_ZIXUAN);

		return bDaoHang || bZiXuan;
	}

	/**
	 * 搜索diolog.
	 */
	private void showSearchDiolog() {
		if (isHome(getTabHost().getCurrentTabTag())) {
			// The search dialog opens only on home tabs. onPause is called first to stop the
			// marquee loops, and onResume on dismiss to resync the buttons.
			onPause();

			SearchDialogNew searchDialog = new SearchDialogNew(this);
			searchDialog.show();

			searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					onResume();
				}
			});
		}
	}

	@Override
	public String toString() {
		return "MainTabActivity";
	}

	/**
	 * 请求指数.
	 */
	private class NetListener extends ProgressUINetReceiveListener {

		public NetListener(Activity activity2) {
			super(activity2);
		}

		// 网络出错
		@Override
		protected void onNetError(NetMsg netmsg) {

		}

		// 发送数据超时
		protected void onSentTimeout(NetMsg msg) {

		}

		// 服务端返回错误
		@Override
		protected void onServerError(NetMsg netmsg) {

		}

		// 成功接收服务数据
		@Override
		protected void onSuccess(NetMsg netmsg, AProtocol ptl) {
			// The cast assumes this listener receives only index quote responses from
			// MarqueeReq.reqShangShen. The data is cached, then painted at once instead of waiting
			// up to 2000 ms. The error callbacks above do nothing, so the strip keeps its last
			// data.
			HQZXProtocol zxptl = (HQZXProtocol) ptl;
			MarqueeViewControl.initZSInfos(zxptl);
			setZSInfo();
		}
	}

	/**
	 * 退出时同步自选股.
	 */
	private class SyncStockListener extends UINetReceiveListener {

		/**
		 * Created only by reqSyncStock; exit happens from onShowStatus, and the other callbacks do
		 * nothing.
		 */
		public SyncStockListener(Activity activity2) {
			super(activity2);
		}

		@Override
		protected void onShowStatus(int bizid, NetMsg netmsg) {
			// When 港股通 is supported, the 港股通 upload is chained next and exit waits for it unless
			// no request is needed. Otherwise the app exits right away.
			if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
				if (!reqSyncGGTStock()) {
					MainTabActivity.this.finish();
					KActivityMgr.exit();
				}
			} else {
				MainTabActivity.this.finish();
				KActivityMgr.exit();
			}
		}

		// 网络出错
		@Override
		protected void onNetError(NetMsg netmsg) {

		}

		// 发送数据超时
		@Override
		protected void onSentTimeout(NetMsg msg) {
		}

		// 连接断开
		@Override
		protected void onConnError(NetMsg netmsg) {
		}

		// 解析出错
		@Override
		protected void onParseError(NetMsg netmsg) {
		}

		// 服务端返回错误
		@Override
		protected void onServerError(NetMsg netmsg) {
		}

		// 成功接收服务数据
		@Override
		protected void onSuccess(NetMsg netmsg, AProtocol ptl) {
		}

	}

	/**
	 * 退出时同步港股通自选股.
	 *
	 */
	private class SyncGGTStockListener extends UINetReceiveListener {

		public SyncGGTStockListener(Activity activity2) {
			super(activity2);
		}

		@Override
		protected void onShowStatus(int bizid, NetMsg netmsg) {
			// Last step of the exit chain: finishes this activity and exits through KActivityMgr.
			MainTabActivity.this.finish();
			KActivityMgr.exit();
		}

		// 网络出错
		@Override
		protected void onNetError(NetMsg netmsg) {

		}

		// 发送数据超时
		@Override
		protected void onSentTimeout(NetMsg msg) {
		}

		// 连接断开
		@Override
		protected void onConnError(NetMsg netmsg) {
		}

		// 解析出错
		@Override
		protected void onParseError(NetMsg netmsg) {
		}

		// 服务端返回错误
		@Override
		protected void onServerError(NetMsg netmsg) {
		}

		// 成功接收服务数据
		@Override
		protected void onSuccess(NetMsg netmsg, AProtocol ptl) {
		}

	}

	/**
	 * Returns true only when an upload request was sent, with SyncStockListener then handling
	 * exit. It returns false with no user name, on a first sync or first login, or when the server
	 * version is not older than the local one.
	 */
	private boolean reqSyncStock() {
		String usrName = UserStockMgr.getUserName();
		if (StringUtils.isEmpty(usrName)) {
			return false;
		}

		String server_date_version = UserStockUtil.getServerDateVersion();

		String local_date_version = UserStockUtil.getLocalDateVersion();
		if (UserStockUtil.isFirstTimeSync(server_date_version) 
				|| UserStockUtil.isFirstTimeToLog()) {
			return false;
		}

		String ReqType;
		String[] CodeList;
		String[] MarketList;
		String[] dateVersion;

		// Every array has one element, because the request carries a single group.
		String[] GroupCode = { "1" };
		String[] GroupName = { "" };
		String[] GroupType = { "S" };
		String[] incFlag = { "0" };

		System.out.println("server_date_version:" + server_date_version);
		System.out.println("local_date_version:" + local_date_version);

		// Versions are compared as strings. Equal-length digit strings order like numbers: server
		// "0012" against local "0015" gives a negative result and triggers an upload. Strings of
		// different lengths do not: "9" sorts after "10".
		int result = server_date_version.compareTo(local_date_version);
		if (result > 0) {

		} else if (result < 0) {
			// 退出同步，上传数据到服务器
			ReqType = "1";
			// selCodes() is called once per list. Element 0 gives the codes and element 1 the
			// markets, each wrapped in a one-element array.
			CodeList = new String[] { UserStockMgr.getInstance().selCodes()[0] };
			MarketList = new String[] { UserStockMgr.getInstance().selCodes()[1] };
			dateVersion = new String[] { local_date_version };
			System.out.println(String.format("退出同步上传请求:code:%s,version:%s", CodeList, local_date_version));

			// SyncStockListener drives the rest of the exit once this request reports status.
			UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, CodeList, MarketList, dateVersion, GroupCode, GroupName, GroupType, incFlag, new SyncStockListener(this),
					Res.getInteger(R.dimen.hangqing_zxgtb_version));
			return true;
		} else {
			// 通讯包数据版本与本地版本相同，不需要同步数据
		}

		return false;
	}

	/**
	 * Same flow as reqSyncStock, but for the 港股通 watch list. Its listener exits directly without
	 * chaining anything further.
	 */
	private boolean reqSyncGGTStock() {
		String usrName = UserStockMgr.getUserName();
		if (StringUtils.isEmpty(usrName)) {
			return false;
		}

		String server_date_version = GGTUserStockUtil.getServerDateVersion();// 获取服务器最新数据的日期版本号

		String local_date_version = GGTUserStockUtil.getLocalDateVersion();
		if (GGTUserStockUtil.isFirstTimeSync(server_date_version) 
				|| GGTUserStockUtil.isFirstTimeToLog()) {
			return false;
		}

		String ReqType;
		String[] CodeList;
		String[] MarketList;
		String[] dateVersion;

		String[] GroupCode = { "999" };// 代表港股通的分组ID为999
		String[] GroupName = { "" };
		String[] GroupType = { "S" };
		String[] incFlag = { "0" };

		System.out.println("server_date_version:" + server_date_version);
		System.out.println("local_date_version:" + local_date_version);

		// Same string comparison as in reqSyncStock: only a server version sorting before the
		// local one sends an upload.
		int result = server_date_version.compareTo(local_date_version);
		if (result > 0) {
		} else if (result < 0) {
			// 退出同步，上传数据到服务器
			ReqType = "1";
			CodeList = new String[] { GGTUserStockMgr.getInstance().selCodes()[0] };
			MarketList = new String[] { GGTUserStockMgr.getInstance().selCodes()[1] };
			dateVersion = new String[] { local_date_version };
			System.out.println(String.format("退出同步上传港股通请求:code:%s,version:%s", CodeList, local_date_version));

			UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, CodeList, MarketList, dateVersion, GroupCode, GroupName, GroupType, incFlag,
					new SyncGGTStockListener(this), Res.getInteger(R.dimen.hangqing_zxgtb_version));
			// SyncGGTStockListener finishes the activity once this request reports status.
			return true;
		} else {
			// 通讯包数据版本与本地版本相同，不需要同步数据
		}

		return false;
	}

	private class BtnOnClienk implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Click tracing enter and exit calls bracket the handler.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int btnid = v.getId();
			// Each home button switches to the tab tag in row 1 of its own column, then becomes
			// the only highlighted button. The edit button and its surrounding row both open the
			// tab editing screen.
			if (btnid == btn_home_tab1.getId()) {
				// 第0个按钮被点击了
				setHomeTabLocation(home_tab_data_for_edit[1][0]);
				setOneTabSelected(btn_home_tab1);
			} else if (btnid == btn_home_tab2.getId()) {
				// 第1个按钮被点击了
				setHomeTabLocation(home_tab_data_for_edit[1][1]);
				setOneTabSelected(btn_home_tab2);
			} else if (btnid == btn_home_tab3.getId()) {
				// 第2个按钮被点击了
				setHomeTabLocation(home_tab_data_for_edit[1][2]);
				setOneTabSelected(btn_home_tab3);
			} else if (btnid == ll_tab_bianji.getId() || btnid == btn_tab_bianji.getId()) {
				// [编辑]按钮
				goTo(KActivityMgr.HOME_EDITTAB, null, -1, false);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	private class MarqueeClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Click tracing enter and exit calls bracket the handler.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			System.out.println("\nname,code,id,type:::::"+stockName+"::"+stockCode+"::"+marketId+"::"+stockType);
			int btnid = v.getId();
			// Each block opens the time-share screen with a fixed name, code, market and type, not
			// the data painted in it. The keys are written into the shared ViewParams.bundle,
			// overwriting the previous click's values.
			if (btnid == ll_marquee_shenzheng.getId()) {
				// 点击[深证成指]布局
				ViewParams.bundle.putString("HQ_STOCKNAME","深证成指");
				ViewParams.bundle.putString("HQ_STOCKCODE", "399001");
				ViewParams.bundle.putShort("HQ_MARKETID", (short)1);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)16);
				ViewParams.bundle.putInt("HQ_FROM", 0);
				goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			} else if (btnid == ll_marquee_shangzheng.getId()) {
				// 点击[上证指数]布局
				ViewParams.bundle.putString("HQ_STOCKNAME","上证指数");
				ViewParams.bundle.putString("HQ_STOCKCODE", "999999");
				ViewParams.bundle.putShort("HQ_MARKETID", (short)2);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)16);
				ViewParams.bundle.putInt("HQ_FROM", 0);
				goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			} else if (btnid == ll_marquee_cyb.getId()) {
				// 点击[创业板指数]布局
				ViewParams.bundle.putString("HQ_STOCKNAME","创业板");
				ViewParams.bundle.putString("HQ_STOCKCODE", "399006");
				ViewParams.bundle.putShort("HQ_MARKETID", (short)1);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)16);
				ViewParams.bundle.putInt("HQ_FROM", 0);
				goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			} else if (btnid == ll_marquee_zxb.getId()) {
				// 点击[中小板指数]布局
				ViewParams.bundle.putString("HQ_STOCKNAME","中小板指");
				ViewParams.bundle.putString("HQ_STOCKCODE", "399005");
				ViewParams.bundle.putShort("HQ_MARKETID", (short)1);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)16);
				ViewParams.bundle.putInt("HQ_FROM", 0);
				goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			} 
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class KeyboardElfNetListener extends ANetReceiveBackgroundListener {

		@Override
		protected void onSuccess(NetMsg netmsg, AProtocol ptl) {
			// The cast assumes this listener receives only code list responses; parsing uses this
			// activity as context.
			HQNewCodeListProtocol nclp = (HQNewCodeListProtocol) ptl;
			KeyboardElfContorl.parseProtocol(MainTabActivity.this, nclp);
		}
	}
}
