/*
 * Shows stock rankings for one market board as an expandable list of nine groups, each with five
 * display rows. Each group index 0 to 8 has its own request method (req1 to req9), network
 * listener, response field (pt1 to pt9) and row arrays (mc, xj and phzd with suffix 1 to 9). A
 * group click, long press or top button starts that group's request on a new thread, and the
 * autoReq timer and refresh go through freshReq. When a listener receives a response, it stores it
 * and calls setDate, which refills that group's arrays, rebuilds childList and passes it to the
 * adapter. modeID, set by the top buttons, chooses the board for every request, and selectedNum
 * names the group that refreshes and scrolling follow.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.ZHPMStockDataControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块：沪A个股排名
 */
public class HAGActivity extends ZHPMBaseActivity {

	/**
	 * Built once in onInitContentView. Each setDate branch that runs passes new parent and child
	 * lists to it through adapter.setDate and then calls notifyDataSetChanged.
	 */
	ExpandAdapter adapter;
	/**
	 * Besides holding the rows, this view hosts the autoReq timer: onResume registers autoReq
	 * against it through postFlag, and autoReq reposts itself with exList1.postDelayed.
	 */
	ExpandableListView exList1;
	/**
	 * Looked up in onCreate only if still null. Each button sets modeID to one board constant in
	 * topNavBarClickListener and highlights itself while clearing the other four.
	 */
	private Button btn_sag, btn_hag, btn_hsag, btn_zxb, btn_cyb;
	/**
	 * onResume sets this to true, tests it, and then sets it to false. onPause sets it back to
	 * true. runHQ1 asks the handler to show the progress dialog only while it is false.
	 */
	private boolean firstTime = true;
	/**
	 * Created in onCreate on the main thread, so worker threads can send it messages to show the
	 * progress dialog there.
	 */
	Handler handler;
	/**
	 * request(pos) replaces the matching field with a new thread each time. The previous thread is
	 * neither joined nor stopped.
	 */
	Thread thread1, thread2, thread3, thread4, thread5, thread6, thread7,
			thread8, thread9;

	/**
	 * Latest response for groups 0 to 8. HQNetListener1 to 9 write them, and setDate and
	 * onChildClick read them. Each stays null until its group's first successful response.
	 */
	private HQPXProtocol pt1, pt2, pt3, pt4, pt5, pt6, pt7, pt8, pt9;

	// 分组名称
	private List<Map<String, Object>> parentList = new ArrayList<Map<String, Object>>();
	// 每个分组下的子选项数据
	private List<List<Map<String, Object>>> childList = new ArrayList<List<Map<String, Object>>>();
	// 分组
	private String[] listName = { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名",
			"5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
	/**
	 * The suffix matches the group number used by setDate, so mc1, xj1 and phzd1 belong to
	 * setDate(1) and pt1. Each array has five slots. That length caps how many response rows
	 * setDate copies, and getChildList reads index 0 to 4 from each.
	 */
	private String[] mc1 = { "--", "--", "--", "--", "--" }, xj1 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd1 = { "--", "--", "--", "--", "--" };
	/**
	 * Replaced by every listener's onSuccess with a resp_wCount by 17 array filled by
	 * ZHPMStockDataControl. The last response from any group overwrites it.
	 */
	String[][] userStockData;
	private String[] mc2 = { "--", "--", "--", "--", "--" }, xj2 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd2 = { "--", "--", "--", "--", "--" };
	private String[] mc3 = { "--", "--", "--", "--", "--" }, xj3 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd3 = { "--", "--", "--", "--", "--" };
	private String[] mc4 = { "--", "--", "--", "--", "--" }, xj4 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd4 = { "--", "--", "--", "--", "--" };
	private String[] mc5 = { "--", "--", "--", "--", "--" }, xj5 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd5 = { "--", "--", "--", "--", "--" };
	private String[] mc6 = { "--", "--", "--", "--", "--" }, xj6 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd6 = { "--", "--", "--", "--", "--" };
	private String[] mc7 = { "--", "--", "--", "--", "--" }, xj7 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd7 = { "--", "--", "--", "--", "--" };
	private String[] mc8 = { "--", "--", "--", "--", "--" }, xj8 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd8 = { "--", "--", "--", "--", "--" };
	private String[] mc9 = { "--", "--", "--", "--", "--" }, xj9 = { "--", "--",
			"--", "--", "--" };
	private String[] phzd9 = { "--", "--", "--", "--", "--" };
	/**
	 * Per-row value passed to adapter.setDate with every group. setDate branches 3 to 9 write
	 * index i as KFloat.compare plus one. Branches 1 and 2 never write it, so those groups pass
	 * whatever the last other branch stored, or the initial 1s.
	 */
	private int[] compareNum = { 1, 1, 1, 1, 1 };
	/**
	 * Per-row drawable id that getChildList stores under IMAGE. All five entries start as the same
	 * arrow, and this class never changes them.
	 */
	private int[] image = { R.drawable.arrows_right, R.drawable.arrows_right,
			R.drawable.arrows_right, R.drawable.arrows_right,
			R.drawable.arrows_right };
	/**
	 * Index 0 to 8 of the last tapped group, reset to 0 by any top button. freshReq, refresh and
	 * every listener's setSelection call use it.
	 */
	private int selectedNum = 0;
	/**
	 * While this is true, onScroll keeps moving the list back to selectedNum. A fling or the idle
	 * state clears it, and a group expand or a top button sets it again.
	 */
	private boolean isFirstTouchScroll = true; // 标示是否第一次滑动

	/**
	 * Each listener is paired with one request method: req1 passes listener1, req2 passes
	 * listener2, and so on. A response is therefore stored in the pt field of the group that asked
	 * for it.
	 */
	private HQNetListener1 listener1 = new HQNetListener1(this);
	private HQNetListener2 listener2 = new HQNetListener2(this);
	private HQNetListener3 listener3 = new HQNetListener3(this);
	private HQNetListener4 listener4 = new HQNetListener4(this);
	private HQNetListener5 listener5 = new HQNetListener5(this);
	private HQNetListener6 listener6 = new HQNetListener6(this);
	private HQNetListener7 listener7 = new HQNetListener7(this);
	private HQNetListener8 listener8 = new HQNetListener8(this);
	private HQNetListener9 listener9 = new HQNetListener9(this);

	/**
	 * Starts on HQ_PAIMING_SHANG_A. The top buttons can change modeID later, and each reqN reads
	 * it when called.
	 */
	public HAGActivity() {
		modeID = KActivityMgr.HQ_PAIMING_SHANG_A;
	}

	/**
	 * Starts group 0's request on a worker thread before the handler is assigned. runHQ1 touches
	 * handler only when firstTime is false, and that field starts as true.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		thread1 = new Thread(runHQ1);
		thread1.start();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only what 1 shows the dialog and every other value hides it. All messages sent
				// in this class use what 1, and hiding happens through direct hideNetReqDialog
				// calls instead.
				switch (msg.what) {
				case 1:
					showNetReqDialog(HAGActivity.this);
					break;
				default:
					hideNetReqDialog();
					break;
				}

			}
		};

		// Each of the five buttons gets the same listener. The lookup runs only when the field is
		// still null, and the other branch just re-attaches the listener.
		if (btn_sag != null) {
			btn_sag.setOnClickListener(topNavBarClickListener);
		} else {
			btn_sag = (Button) findViewById(R.id.btn_sag);
			btn_sag.setOnClickListener(topNavBarClickListener);
		}
		if (btn_hag != null) {
			btn_hag.setOnClickListener(topNavBarClickListener);
		} else {
			btn_hag = (Button) findViewById(R.id.btn_hag);
			btn_hag.setOnClickListener(topNavBarClickListener);
		}
		if (btn_hsag != null) {
			btn_hsag.setOnClickListener(topNavBarClickListener);
		} else {
			btn_hsag = (Button) findViewById(R.id.btn_hsag);
			btn_hsag.setOnClickListener(topNavBarClickListener);
		}
		if (btn_zxb != null) {
			btn_zxb.setOnClickListener(topNavBarClickListener);
		} else {
			btn_zxb = (Button) findViewById(R.id.btn_zxb);
			btn_zxb.setOnClickListener(topNavBarClickListener);
		}
		if (btn_cyb != null) {
			btn_cyb.setOnClickListener(topNavBarClickListener);
		} else {
			btn_cyb = (Button) findViewById(R.id.btn_cyb);
			btn_cyb.setOnClickListener(topNavBarClickListener);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// Child taps open a stock, long presses reload a group, and group taps select and reload a
		// group. The expand and scroll listeners below keep only one group open and hold it in
		// view.
		exList1 = (ExpandableListView) findViewById(R.id.expandableListView1);
		exList1.setOnChildClickListener(childListener);
		exList1.setOnItemLongClickListener(new MyListener());
		exList1.setOnGroupClickListener(new GroupListener());
		// The first lists come from the placeholder arrays, so every row shows "--" until setDate
		// runs with a response.
		parentList = getParentList(listName);// 分组显示的东西
		// mc1 is passed twice. In the child slot only its length counts, which sets five rows per
		// group. In the mc slot it supplies the names.
		childList = getChildList(listName, mc1, mc1, xj1, phzd1);// 每个分组下的每个子选项显示的东西
		// pt1 is whatever has been stored by now, often null this early. Later data reaches the
		// adapter through adapter.setDate, not through this argument.
		adapter = new ExpandAdapter(HAGActivity.this, parentList, childList,
				pt1);
		exList1.setAdapter(adapter);
		exList1.setGroupIndicator(null);
		exList1.expandGroup(0); // 设置默认是第一个组展开
		// 设置只有一个分组显示
		exList1.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapsing every other group keeps at most one group open. Resetting
				// isFirstTouchScroll lets onScroll hold the list at selectedNum until the user
				// scrolls.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					if (groupPosition != i) {
						exList1.collapseGroup(i);
					}
				}
				isFirstTouchScroll = true;
			}
		});
		// 设置滑动监听，首次滑动前保持选中分组的位置
		exList1.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Either a fling or the idle state ends the pin. A touch scroll alone leaves the
				// flag set.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					isFirstTouchScroll = false;
				}
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					isFirstTouchScroll = false;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Each scroll callback while the flag is set moves the list back to the selected
				// group, so a newly expanded group stays in view.
				if (isFirstTouchScroll) {
					view.setSelection(selectedNum);
				}
			}
		});
		adapter.notifyDataSetChanged();
	}

	// 每个分组用来显示在界面上的名字，有这个层面建立的parentList供adapter调用
	public List<Map<String, Object>> getParentList(String[] parent) {
		// Builds one map per group name, stored under the key "List". For listName this gives nine
		// entries, and an empty array gives an empty list.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < parent.length; i++) {
			Map<String, Object> curGroupMap = new HashMap<String, Object>();
			list.add(curGroupMap);
			curGroupMap.put("List", parent[i]);
		}
		return list;
	}

	// 每个分组下的每个子选项显示的东西
	public List<List<Map<String, Object>>> getChildList(String[] parent,
			String[] child, String[] mc, String[] xj, String[] phzd) {
		// Every group gets rows built from the same four arrays, so the arrays passed fill all
		// nine groups alike. With a child array of length 5, each group gets five maps holding MC,
		// XJ, PHZD and IMAGE, and the outer list has parent.length entries.
		List<List<Map<String, Object>>> list = new ArrayList<List<Map<String, Object>>>();
		for (int i = 0; i < parent.length; i++) {
			List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
			// The row count comes from child.length. mc, xj, phzd and image must each have at
			// least that many entries.
			for (int j = 0; j < child.length; j++) {
				Map<String, Object> curChildMap = new HashMap<String, Object>();
				children.add(curChildMap);
				curChildMap.put("MC", mc[j]);
				curChildMap.put("XJ", xj[j]);
				curChildMap.put("PHZD", phzd[j]);
				curChildMap.put("IMAGE", image[j]);
			}
			list.add(children);
		}
		return list;
	}

	// 设置每个分组下的每个子选项的监听事件
	ExpandableListView.OnChildClickListener childListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			// Each branch first checks that the tapped group has a response and that childPosition
			// is below resp_wCount. Taps on placeholder rows then show a message instead of
			// reading past the data. On a valid tap, the branch copies the stock's name, code,
			// market and type into the shared ViewParams.bundle. It then passes the whole response
			// and the index to KActivityMgr and opens the next screen.
			if (groupPosition == 0) {
				if (pt1 == null || childPosition >= pt1.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt1.resp_pszCode_s[childPosition];
					String stockName = pt1.resp_pszName_s[childPosition];
					// Market and type go through String.valueOf and then Short.valueOf. A value
					// that does not fit a short makes Short.valueOf throw NumberFormatException.
					short marketId = Short
							.valueOf(String
									.valueOf(pt1.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt1.resp_wType_s[childPosition]));
					// The tapped group's response replaces what the last listener stored, so
					// KActivityMgr gets the list the user actually tapped.
					KActivityMgr.setStockData(pt1, pt1.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					// Group 0 opens HQ_FENSHI, and groups 1 to 8 open HQ_STOCKINFO. Every branch
					// puts 4 under HQ_FROM.
					HAGActivity.this.goTo(KActivityMgr.HQ_FENSHI,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 1) {
				// Groups 1 to 8 repeat group 0's steps with their own pt field and target screen.
				if (pt2 == null || childPosition >= pt2.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt2.resp_pszCode_s[childPosition];
					String stockName = pt2.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt2.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt2.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt2, pt2.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 2) {
				if (pt3 == null || childPosition >= pt3.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt3.resp_pszCode_s[childPosition];
					String stockName = pt3.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt3.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt3.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt3, pt3.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 3) {
				if (pt4 == null || childPosition >= pt4.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt4.resp_pszCode_s[childPosition];
					String stockName = pt4.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt4.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt4.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt4, pt4.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 4) {
				if (pt5 == null || childPosition >= pt5.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt5.resp_pszCode_s[childPosition];
					String stockName = pt5.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt5.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt5.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt5, pt5.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 5) {
				if (pt6 == null || childPosition >= pt6.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt6.resp_pszCode_s[childPosition];
					String stockName = pt6.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt6.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt6.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt6, pt6.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 6) {
				if (pt7 == null || childPosition >= pt7.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt7.resp_pszCode_s[childPosition];
					String stockName = pt7.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt7.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt7.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt7, pt7.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 7) {
				if (pt8 == null || childPosition >= pt8.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt8.resp_pszCode_s[childPosition];
					String stockName = pt8.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt8.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt8.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt8, pt8.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			} else if (groupPosition == 8) {
				if (pt9 == null || childPosition >= pt9.resp_wCount) {
					SysInfo.showMessage(HAGActivity.this, "对不起、沒有相应的数据！");
				} else {
					String stockCode = pt9.resp_pszCode_s[childPosition];
					String stockName = pt9.resp_pszName_s[childPosition];
					short marketId = Short
							.valueOf(String
									.valueOf(pt9.resp_wMarketID_s[childPosition]));
					short stockType = Short.valueOf(String
							.valueOf(pt9.resp_wType_s[childPosition]));
					KActivityMgr.setStockData(pt9, pt9.resp_wCount, "ZHPM", 0);
					KActivityMgr.setIndex(childPosition);
					ViewParams.bundle.putString("HQ_STOCKNAME",
							stockName);
					ViewParams.bundle.putString("HQ_STOCKCODE",
							stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID",
							marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE",
							stockType);
					ViewParams.bundle.putInt("HQ_FROM", 4);
					HAGActivity.this.goTo(KActivityMgr.HQ_STOCKINFO,
							ViewParams.bundle, -1, false);
				}
			}
			// Returning false leaves the click unconsumed, so the list still runs its default
			// child-click handling.
			return false;
		}
	};

	private class MyListener implements AdapterView.OnItemLongClickListener {
		/**
		 * Long pressing any row reloads that row's group without changing selectedNum. Returning
		 * false leaves the event unconsumed.
		 */
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// position is a flat list position, so it is turned into the group it belongs to.
			// request acts only on 0 to 8 and ignores other values.
			long packed = exList1.getExpandableListPosition(position);
			request(ExpandableListView.getPackedPositionGroup(packed));
			return false;
		}
	}

	private class GroupListener implements ExpandableListView.OnGroupClickListener {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			// Storing the tap first means later refreshes and each listener's setSelection return
			// to this group.
			selectedNum = groupPosition;
			if (groupPosition == 0) {
				// request already calls setDate(pos + 1), so the setDate call that follows redraws
				// the same stored data a second time. Returning false at the end lets the list
				// expand or collapse the group itself.
				request(0);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 1) {
				request(1);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 2) {
				request(2);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 3) {
				request(3);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 4) {
				request(4);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 5) {
				request(5);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 6) {
				request(6);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 7) {
				request(7);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			} else if (groupPosition == 8) {
				request(8);
				setDate(groupPosition + 1);
				adapter.notifyDataSetChanged();
			}
			return false;
		}
	}

	/**
	 * Starts a new thread for the group's runHQ Runnable, which sends the request. It then calls
	 * setDate for that group right away, which redraws from the group's previous response or
	 * current arrays. The listener redraws again once the new response arrives. Values outside 0
	 * to 8 do nothing.
	 */
	private void request(int pos) {
		if (pos == 0) {
			thread1 = new Thread(runHQ1);
			thread1.start();
			setDate(pos + 1);
		} else if (pos == 1) {
			thread2 = new Thread(runHQ2);
			thread2.start();
			setDate(pos + 1);
		} else if (pos == 2) {
			thread3 = new Thread(runHQ3);
			thread3.start();
			setDate(pos + 1);
		} else if (pos == 3) {
			thread4 = new Thread(runHQ4);
			thread4.start();
			setDate(pos + 1);
		} else if (pos == 4) {
			thread5 = new Thread(runHQ5);
			thread5.start();
			setDate(pos + 1);
		} else if (pos == 5) {
			thread6 = new Thread(runHQ6);
			thread6.start();
			setDate(pos + 1);
		} else if (pos == 6) {
			thread7 = new Thread(runHQ7);
			thread7.start();
			setDate(pos + 1);
		} else if (pos == 7) {
			thread8 = new Thread(runHQ8);
			thread8.start();
			setDate(pos + 1);
		} else if (pos == 8) {
			thread9 = new Thread(runHQ9);
			thread9.start();
			setDate(pos + 1);
		}
	}

	/**
	 * Turns a stored response into display rows for group num - 1 (num 1 to 9) and passes them to
	 * the adapter. The rows are reset to "--" first and then up to five are filled, with KFloat
	 * init and toString turning each raw value into text. With resp_wCount 3, wCount is min(3, 5)
	 * = 3, so rows 0 to 2 get data and rows 3 and 4 stay "--". For num 1 nothing runs while pt1 is
	 * null. For 2 to 9 the lists are rebuilt even without a response.
	 */
	private void setDate(int num) {
		if (num == 1) {
			if (pt1 != null) {
				try {
					int wCount = Math.min(pt1.resp_wCount, mc1.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc1, "--");
					Arrays.fill(xj1, "--");
					Arrays.fill(phzd1, "--");
					// The row arrays hold five entries, so only indexes 0 to 4 fit. Any exception
					// ends the fill at the catch below. Rows not filled by this response show "--".
					for (int i = 0; i < wCount; i++) {
						// Names come straight from resp_pszName_s, and xj always comes from
						// resp_nZjcj_s. Only the third column differs between groups.
						mc1[i] = pt1.resp_pszName_s[i];
						xj1[i] = kfTmp.init(pt1.resp_nZjcj_s[i]).toString();
						phzd1[i] = kfTmp.init(pt1.resp_nZdf_s[i]).toString();
					}
				} catch (Exception e) {
				}
				// The third argument to adapter.setDate is this branch's group index, num - 1.
				// compareNum travels with it unchanged from earlier branches.
				parentList = getParentList(listName);// 分组显示的东西
				childList = getChildList(listName, mc1, mc1, xj1, phzd1);// 每个分组下的每个子选项显示的东西
				adapter.setDate(HAGActivity.this, parentList, childList, 0,
						compareNum);
				adapter.notifyDataSetChanged();
			}
		} else if (num == 2) {
			if (pt2 != null) {
				try {
					// From this group on, the rebuild and adapter.setDate sit outside the null
					// check. A group without a response still redraws from its current arrays.
					int wCount = Math.min(pt2.resp_wCount, mc2.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc2, "--");
					Arrays.fill(xj2, "--");
					Arrays.fill(phzd2, "--");
					for (int i = 0; i < wCount; i++) {
						mc2[i] = pt2.resp_pszName_s[i];
						xj2[i] = kfTmp.init(pt2.resp_nZjcj_s[i]).toString();
						phzd2[i] = kfTmp.init(pt2.resp_nZdf_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc2, mc2, xj2, phzd2);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 1,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 3) {
			if (pt3 != null) {
				try {
					int wCount = Math.min(pt3.resp_wCount, mc3.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc3, "--");
					Arrays.fill(xj3, "--");
					Arrays.fill(phzd3, "--");
					// Groups 3 to 9 also set compareNum[i]. kfzs is loaded from resp_nZrsp_s while
					// kfTmp still holds the resp_nZjcj_s value, and the compare result plus one is
					// stored. The string from kfzs.toString is not kept.
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc3[i] = pt3.resp_pszName_s[i];
						xj3[i] = kfTmp.init(pt3.resp_nZjcj_s[i]).toString();
						kfzs.init(pt3.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						// kfTmp is reused for the third column only after the compare. The sources
						// are resp_nZdf_s for groups 1 and 2, resp_nZf_s for 3, resp_n5Min_s for 4
						// and 5, resp_nLb_s for 6, resp_nWb_s for 7 and 8, and resp_nCjje_s for 9.
						phzd3[i] = kfTmp.init(pt3.resp_nZf_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc3, mc3, xj3, phzd3);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 2,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 4) {
			if (pt4 != null) {
				try {
					int wCount = Math.min(pt4.resp_wCount, mc4.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc4, "--");
					Arrays.fill(xj4, "--");
					Arrays.fill(phzd4, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc4[i] = pt4.resp_pszName_s[i];
						xj4[i] = kfTmp.init(pt4.resp_nZjcj_s[i]).toString();
						kfzs.init(pt4.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						// Groups 4 and 5 read the same response fields. Their requests differ only
						// in the fourth argument that req4 and req5 pass.
						phzd4[i] = kfTmp.init(pt4.resp_n5Min_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc4, mc4, xj4, phzd4);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 3,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 5) {
			if (pt5 != null) {
				try {
					int wCount = Math.min(pt5.resp_wCount, mc5.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc5, "--");
					Arrays.fill(xj5, "--");
					Arrays.fill(phzd5, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc5[i] = pt5.resp_pszName_s[i];
						xj5[i] = kfTmp.init(pt5.resp_nZjcj_s[i]).toString();
						kfzs.init(pt5.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						phzd5[i] = kfTmp.init(pt5.resp_n5Min_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc5, mc5, xj5, phzd5);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 4,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 6) {
			if (pt6 != null) {
				try {
					int wCount = Math.min(pt6.resp_wCount, mc6.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc6, "--");
					Arrays.fill(xj6, "--");
					Arrays.fill(phzd6, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc6[i] = pt6.resp_pszName_s[i];
						xj6[i] = kfTmp.init(pt6.resp_nZjcj_s[i]).toString();
						kfzs.init(pt6.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						phzd6[i] = kfTmp.init(pt6.resp_nLb_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc6, mc6, xj6, phzd6);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 5,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 7) {
			if (pt7 != null) {
				try {
					int wCount = Math.min(pt7.resp_wCount, mc7.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc7, "--");
					Arrays.fill(xj7, "--");
					Arrays.fill(phzd7, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc7[i] = pt7.resp_pszName_s[i];
						xj7[i] = kfTmp.init(pt7.resp_nZjcj_s[i]).toString();
						kfzs.init(pt7.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						// Groups 7 and 8 both take their third column from resp_nWb_s. Their
						// requests differ only in the fourth argument that req7 and req8 pass.
						phzd7[i] = kfTmp.init(pt7.resp_nWb_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc7, mc7, xj7, phzd7);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 6,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 8) {
			if (pt8 != null) {
				try {
					int wCount = Math.min(pt8.resp_wCount, mc8.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc8, "--");
					Arrays.fill(xj8, "--");
					Arrays.fill(phzd8, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc8[i] = pt8.resp_pszName_s[i];
						xj8[i] = kfTmp.init(pt8.resp_nZjcj_s[i]).toString();
						kfzs.init(pt8.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						phzd8[i] = kfTmp.init(pt8.resp_nWb_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc8, mc8, xj8, phzd8);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 7,
					compareNum);
			adapter.notifyDataSetChanged();
		} else if (num == 9) {
			if (pt9 != null) {
				try {
					int wCount = Math.min(pt9.resp_wCount, mc9.length);
					KFloat kfTmp = new KFloat();
					Arrays.fill(mc9, "--");
					Arrays.fill(xj9, "--");
					Arrays.fill(phzd9, "--");
					KFloat kfzs = new KFloat();
					for (int i = 0; i < wCount; i++) {
						mc9[i] = pt9.resp_pszName_s[i];
						xj9[i] = kfTmp.init(pt9.resp_nZjcj_s[i]).toString();
						kfzs.init(pt9.resp_nZrsp_s[i]).toString();
						compareNum[i] = kfTmp.compare(kfTmp, kfzs) + 1;
						phzd9[i] = kfTmp.init(pt9.resp_nCjje_s[i]).toString();
					}
				} catch (Exception e) {
				}
			}
			parentList = getParentList(listName);// 分组显示的东西
			childList = getChildList(listName, mc9, mc9, xj9, phzd9);// 每个分组下的每个子选项显示的东西
			adapter.setDate(HAGActivity.this, parentList, childList, 8,
					compareNum);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		// Setting firstTime to true right before the test means every resume shows the dialog. It
		// then calls req1 directly on the main thread with isAutoRefresh false, not through
		// runHQ1. Group 0 is requested even when another group was selected before the pause.
		firstTime = true;
		if (firstTime) {
			showNetReqDialog(this);
			req1(modeID, false);
			firstTime = false;
		}
		exList1.expandGroup(0);// 设置默认是第一个组展开
		// During trading time, autoReq is registered against exList1 through postFlag and posted.
		// Outside it, postFlag's pending callbacks are removed. super.onResume runs last, after
		// this setup.
		if (SysConfigs.duringTradeTime()) {
			postFlag.addFlag(exList1, autoReq);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Only firstTime is reset here. The autoReq posting is left as it is.
		firstTime = true;
		super.onPause();
	}

	/**
	 * Records whether this is an auto refresh, then sends one ranking request. Only the first two
	 * arguments depend on modeID, and a modeID that matches none of the five cases sends nothing.
	 * req1 to req9 differ only in the third and fourth arguments and the listener: 8/1, 8/0, 9/1,
	 * 14/1, 14/0, 13/1, 12/1, 12/0 and 7/1. All of them pass 0 and 5 as the fifth and sixth
	 * arguments and "hq_zhpm" as the tag.
	 */
	private void req1(int modeID, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeID) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 8, (short) 1, 0, 5,
					listener1, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 8, (short) 1, 0, 5,
					listener1, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 8, (short) 1, 0, 5,
					listener1, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 8, (short) 1, 0, 5,
					listener1, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 8, (short) 1, 0, 5,
					listener1, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Same board mapping as req1, with fourth argument 0 and listener2, so the reply is stored in
	 * pt2.
	 */
	private void req2(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 8, (short) 0, 0, 5,
					listener2, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 8, (short) 0, 0, 5,
					listener2, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 8, (short) 0, 0, 5,
					listener2, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 8, (short) 0, 0, 5,
					listener2, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 8, (short) 0, 0, 5,
					listener2, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Third argument 9 with fourth 1, answered through listener3 into pt3.
	 */
	private void req3(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 9, (short) 1, 0, 5,
					listener3, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 9, (short) 1, 0, 5,
					listener3, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 9, (short) 1, 0, 5,
					listener3, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 9, (short) 1, 0, 5,
					listener3, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 9, (short) 1, 0, 5,
					listener3, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Third argument 14 with fourth 1, answered through listener4 into pt4.
	 */
	private void req4(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 14, (short) 1, 0, 5,
					listener4, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 14, (short) 1, 0, 5,
					listener4, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 14, (short) 1, 0, 5,
					listener4, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 14, (short) 1, 0, 5,
					listener4, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 14, (short) 1, 0, 5,
					listener4, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Same third argument as req4 with fourth 0, answered through listener5 into pt5.
	 */
	private void req5(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 14, (short) 0, 0, 5,
					listener5, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 14, (short) 0, 0, 5,
					listener5, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 14, (short) 0, 0, 5,
					listener5, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 14, (short) 0, 0, 5,
					listener5, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 14, (short) 0, 0, 5,
					listener5, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Third argument 13 with fourth 1, answered through listener6 into pt6.
	 */
	private void req6(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 13, (short) 1, 0, 5,
					listener6, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 13, (short) 1, 0, 5,
					listener6, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 13, (short) 1, 0, 5,
					listener6, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 13, (short) 1, 0, 5,
					listener6, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 13, (short) 1, 0, 5,
					listener6, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Third argument 12 with fourth 1, answered through listener7 into pt7.
	 */
	private void req7(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 12, (short) 1, 0, 5,
					listener7, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 12, (short) 1, 0, 5,
					listener7, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 12, (short) 1, 0, 5,
					listener7, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 12, (short) 1, 0, 5,
					listener7, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 12, (short) 1, 0, 5,
					listener7, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Same third argument as req7 with fourth 0, answered through listener8 into pt8.
	 */
	private void req8(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 12, (short) 0, 0, 5,
					listener8, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 12, (short) 0, 0, 5,
					listener8, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 12, (short) 0, 0, 5,
					listener8, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 12, (short) 0, 0, 5,
					listener8, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 12, (short) 0, 0, 5,
					listener8, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Third argument 7 with fourth 1, answered through listener9 into pt9.
	 */
	private void req9(int modeId, boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
		switch (modeId) {
		case KActivityMgr.HQ_PAIMING_SHANG_A:
			HQReq.reqHAG((short) 2, (short) 1, (short) 7, (short) 1, 0, 5,
					listener9, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_SHEN_A:
			HQReq.reqHAG((short) 1, (short) 1, (short) 7, (short) 1, 0, 5,
					listener9, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_HS_A:
			HQReq.reqHAG((short) 3, (short) 1, (short) 7, (short) 1, 0, 5,
					listener9, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_ZXB:
			HQReq.reqHAG((short) 7, (short) 256, (short) 7, (short) 1, 0, 5,
					listener9, "hq_zhpm", isAutoRefresh);
			break;
		case KActivityMgr.HQ_PAIMING_CYB:
			HQReq.reqHAG((short) 7, (short) 128, (short) 7, (short) 1, 0, 5,
					listener9, "hq_zhpm", isAutoRefresh);
			break;
		}
	}

	/**
	 * Runs on a worker thread, so the dialog request goes through the handler to reach the main
	 * thread. It sends group 0's request with isAutoRefresh true for whatever modeID holds at that
	 * moment.
	 */
	private Runnable runHQ1 = new Runnable() {
		@Override
		public void run() {
			if (firstTime == false) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
			req1(modeID, true);
		}
	};

	/**
	 * This Runnable and runHQ5 send the show-dialog message before the request, while runHQ3, 4
	 * and 6 to 9 send it after. All of them pass true for isAutoRefresh.
	 */
	private Runnable runHQ2 = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
			req2(modeID, true);
		}
	};

	private Runnable runHQ3 = new Runnable() {

		@Override
		public void run() {
			req3(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private Runnable runHQ4 = new Runnable() {

		@Override
		public void run() {
			req4(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private Runnable runHQ5 = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
			req5(modeID, true);
		}
	};

	private Runnable runHQ6 = new Runnable() {

		@Override
		public void run() {
			req6(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private Runnable runHQ7 = new Runnable() {

		@Override
		public void run() {
			req7(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private Runnable runHQ8 = new Runnable() {

		@Override
		public void run() {
			req8(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	private Runnable runHQ9 = new Runnable() {

		@Override
		public void run() {
			req9(modeID, true);
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	};

	/**
	 * 自动刷新数据
	 */
	private Runnable autoReq = new Runnable() {
		// Refreshes the selected group only when the base class allows it. isCanAutoRefresh is set
		// true by every listener's onSuccess. The task then reschedules itself on exList1 after
		// getHqRefreshTimes() unless getHqRefreshTimes(false) returns 100000000, in which case the
		// chain stops.
		@Override
		public void run() {
			if (isCanAutoRefresh) {
				freshReq(selectedNum);
			}
			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000) {
				// 间隔固定时间后重新访问数据
				exList1.postDelayed(HAGActivity.this.autoReq,
						Configs.getInstance().getHqRefreshTimes());
			}
		}
	};

	/**
	 * Handles group 0's replies. It stores the protocol in pt1, rebuilds userStockData, redraws
	 * through setDate(1) and passes the response to KActivityMgr. It then scrolls back to the
	 * selected group and re-enables auto refresh.
	 */
	private class HQNetListener1 extends UINetReceiveListener {
		public HQNetListener1(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The dialog is hidden both here and again after the redraw, so it is closed even if a
			// step between the two calls returns early.
			Logger.getLogger().i("HIDE", "success");
			hideNetReqDialog();
			pt1 = (HQPXProtocol) ptl;
			// A reply with resp_wCount 0 gives an empty outer array, and setDate then leaves every
			// row as "--".
			userStockData = new String[pt1.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt1, userStockData);
			setDate(1);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt1, pt1.resp_wCount, "ZHPM", 0);
			// Every listener passes its own response here. onChildClick stores the tapped group's
			// set again before KActivityMgr.setIndex records the index.
			adapter.notifyDataSetChanged();
			// This scrolls to the selected group, which may not be the group that just answered.
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		/**
		 * The base class handles the status first. Any status other than SUCCESS also hides the
		 * dialog, so a failed request does not leave it on screen.
		 */
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps as HQNetListener1 for group 1, through pt2 and setDate(2).
	 */
	private class HQNetListener2 extends UINetReceiveListener {
		public HQNetListener2(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt2 = (HQPXProtocol) ptl;
			userStockData = new String[pt2.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt2, userStockData);
			setDate(2);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt2, pt2.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 2 through pt3 and setDate(3), which also updates compareNum.
	 */
	private class HQNetListener3 extends UINetReceiveListener {
		public HQNetListener3(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt3 = (HQPXProtocol) ptl;
			userStockData = new String[pt3.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt3, userStockData);
			setDate(3);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt3, pt3.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 3 through pt4 and setDate(4).
	 */
	private class HQNetListener4 extends UINetReceiveListener {
		public HQNetListener4(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt4 = (HQPXProtocol) ptl;
			userStockData = new String[pt4.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt4, userStockData);
			setDate(4);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt4, pt4.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 4 through pt5 and setDate(5).
	 */
	private class HQNetListener5 extends UINetReceiveListener {
		public HQNetListener5(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt5 = (HQPXProtocol) ptl;
			userStockData = new String[pt5.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt5, userStockData);
			setDate(5);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt5, pt5.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 5 through pt6 and setDate(6).
	 */
	private class HQNetListener6 extends UINetReceiveListener {
		public HQNetListener6(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt6 = (HQPXProtocol) ptl;
			userStockData = new String[pt6.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt6, userStockData);
			setDate(6);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt6, pt6.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 6 through pt7 and setDate(7).
	 */
	private class HQNetListener7 extends UINetReceiveListener {
		public HQNetListener7(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt7 = (HQPXProtocol) ptl;
			userStockData = new String[pt7.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt7, userStockData);
			setDate(7);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt7, pt7.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 7 through pt8 and setDate(8).
	 */
	private class HQNetListener8 extends UINetReceiveListener {
		public HQNetListener8(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt8 = (HQPXProtocol) ptl;
			userStockData = new String[pt8.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt8, userStockData);
			setDate(8);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt8, pt8.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * Same steps for group 8 through pt9 and setDate(9).
	 */
	private class HQNetListener9 extends UINetReceiveListener {
		public HQNetListener9(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			pt9 = (HQPXProtocol) ptl;
			userStockData = new String[pt9.resp_wCount][17];
			ZHPMStockDataControl.userStockData(pt9, userStockData);
			setDate(9);
			// 给K线界面的变量赋值
			KActivityMgr.setStockData(pt9, pt9.resp_wCount, "ZHPM", 0);
			adapter.notifyDataSetChanged();
			exList1.setSelection(selectedNum);
			hideNetReqDialog();
			setCanAutoRefresh(true);
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	// 点击按钮监听
	private View.OnClickListener topNavBarClickListener = new View.OnClickListener() {
		// Each button highlights itself and sets its board constant: btn_sag sets
		// HQ_PAIMING_SHEN_A and btn_hag sets HQ_PAIMING_SHANG_A. It then resets the selection to
		// group 0, shows the dialog, requests group 0 on a new thread, and rewinds the list to the
		// top with group 0 open. The if with an empty body only skips reassigning a modeID that is
		// already equal.
		@Override
		public void onClick(View view) {
			// The trace engine's enter call opens the handler and its exit call at the end closes
			// it. Each branch falls through to the exit call.
			NBSEventTraceEngine.onClickEventEnter(view, this);
			if (view instanceof Button) {
				// Clicks on a Button report an event through KdsAgentMgr with the ranking title
				// and the button's text.
				KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_stockRanking), ((Button) view).getText().toString());
			}
			
			if (view.getId() == R.id.btn_sag) {
				btn_sag.setSelected(true);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID == KActivityMgr.HQ_PAIMING_SHEN_A)
					;
				else {
					modeID = KActivityMgr.HQ_PAIMING_SHEN_A;
				}
				selectedNum = 0;
				Message msg_sag = new Message();
				msg_sag.what = 1;
				handler.sendMessage(msg_sag);
				// request(0) already calls setDate(1), so the setDate call that follows redraws
				// from the current pt1 again. That may still hold the previous board's data until
				// listener1 answers.
				request(0);
				setDate(1);
				// 重置滑动事件
				isFirstTouchScroll = true;
				exList1.scrollTo(0, 0);
				exList1.setSelection(0);
				exList1.expandGroup(0);
				adapter.notifyDataSetChanged();
			} else if (view.getId() == R.id.btn_hag) {
				btn_sag.setSelected(false);
				btn_hag.setSelected(true);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID == KActivityMgr.HQ_PAIMING_SHANG_A)
					;
				else {
					modeID = KActivityMgr.HQ_PAIMING_SHANG_A;
				}
				selectedNum = 0;
				Message msg_hag = new Message();
				msg_hag.what = 1;
				handler.sendMessage(msg_hag);
				request(0);
				setDate(1);
				// 重置滑动事件
				isFirstTouchScroll = true;
				exList1.scrollTo(0, 0);
				exList1.setSelection(0);
				exList1.expandGroup(0);// 设置默认是第一个组展开
				adapter.notifyDataSetChanged();
			} else if (view.getId() == R.id.btn_hsag) {
				btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(true);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(false);
				if (modeID == KActivityMgr.HQ_PAIMING_HS_A)
					;
				else {
					modeID = KActivityMgr.HQ_PAIMING_HS_A;
				}
				selectedNum = 0;
				Message msg_hsag = new Message();
				msg_hsag.what = 1;
				handler.sendMessage(msg_hsag);
				request(0);
				setDate(1);
				// 重置滑动事件
				isFirstTouchScroll = true;
				exList1.scrollTo(0, 0);
				exList1.setSelection(0);
				exList1.expandGroup(0);// 设置默认是第一个组展开
				adapter.notifyDataSetChanged();
			} else if (view.getId() == R.id.btn_zxb) {
				btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(true);
				btn_cyb.setSelected(false);
				if (modeID == KActivityMgr.HQ_PAIMING_ZXB)
					;
				else {
					modeID = KActivityMgr.HQ_PAIMING_ZXB;
				}
				selectedNum = 0;
				Message msg_zxb = new Message();
				msg_zxb.what = 1;
				handler.sendMessage(msg_zxb);
				request(0);
				setDate(1);
				// 重置滑动事件
				isFirstTouchScroll = true;
				exList1.scrollTo(0, 0);
				exList1.setSelection(0);
				exList1.expandGroup(0);// 设置默认是第一个组展开
				adapter.notifyDataSetChanged();
			} else if (view.getId() == R.id.btn_cyb) {
				btn_sag.setSelected(false);
				btn_hag.setSelected(false);
				btn_hsag.setSelected(false);
				btn_zxb.setSelected(false);
				btn_cyb.setSelected(true);
				if (modeID == KActivityMgr.HQ_PAIMING_CYB)
					;
				else {
					modeID = KActivityMgr.HQ_PAIMING_CYB;
				}
				selectedNum = 0;
				Message msg_cyb = new Message();
				msg_cyb.what = 1;
				handler.sendMessage(msg_cyb);
				request(0);
				setDate(1);
				// 重置滑动事件
				isFirstTouchScroll = true;
				exList1.scrollTo(0, 0);
				exList1.setSelection(0);
				exList1.expandGroup(0);// 设置默认是第一个组展开
				adapter.notifyDataSetChanged();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * 重写基类方法 - 不启用快速交易
	 */
	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

	/**
	 * 重写基类方法 - 更新当前页的数据
	 */
	@Override
	public void refresh() {
		// Reloads only the selected group, through the same path that autoReq uses.
		freshReq(selectedNum);
	}

	/**
	 * 更新当前页的数据
	 */
	public void freshReq(int pos) {
		// Sends group pos's request on the calling thread with isAutoRefresh false, then redraws
		// from the stored response right away. The new data appears once the listener runs.
		// Positions outside 0 to 8 do nothing.
		if (pos == 0) {
			req1(modeID, false);
			setDate(pos + 1);
		} else if (pos == 1) {
			req2(modeID, false);
			setDate(pos + 1);
		} else if (pos == 2) {
			req3(modeID, false);
			setDate(pos + 1);
		} else if (pos == 3) {
			req4(modeID, false);
			setDate(pos + 1);
		} else if (pos == 4) {
			req5(modeID, false);
			setDate(pos + 1);
		} else if (pos == 5) {
			req6(modeID, false);
			setDate(pos + 1);
		} else if (pos == 6) {
			req7(modeID, false);
			setDate(pos + 1);
		} else if (pos == 7) {
			req8(modeID, false);
			setDate(pos + 1);
		} else if (pos == 8) {
			req9(modeID, false);
			setDate(pos + 1);
		}
	}
}
