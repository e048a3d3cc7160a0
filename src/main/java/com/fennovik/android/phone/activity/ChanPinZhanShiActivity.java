/*
 * Fetches a list of product entries for the current customer, lets the user tick some of them and
 * sends a subscription request for the ticked ones. onInitContentView wires the adapter to titles
 * and calls req. Listener then refills titles from the query response kept in xxfw. The order
 * button turns the adapter's shared selection map into indexes, and getInfo copies the matching
 * response entries into three parallel arrays. reqDZ sends those arrays, and DzListener reports
 * the outcome and calls req again so the list is reloaded.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengEditableListAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXFWCXProtocol;
import com.fennovik.common.protocol.xx.XXFWDZProtocol;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChanPinZhanShiActivity extends KdsBaseActivity implements View.OnClickListener {
	/**
	 * Two separate receivers are used: listener only handles the list query and dzListener only
	 * handles the subscription request.
	 */
	private Listener listener = new Listener(this);
	private DzListener dzListener = new DzListener(this);

	private Button btn_jcrs_choose;
	private Button btn_jcrs_order;

	/**
	 * Index i here matches index i of xxfw's response arrays and key i of the adapter's selection
	 * map. The list is cleared and refilled in place, never replaced.
	 */
	private List<String> titles = new ArrayList<String>();
	private JinCaiRenShengEditableListAdapter adapter;
	private ListView listView;
	/**
	 * Holds the latest query response and stays null until the first success. The select button
	 * checks it, and getInfo reads its arrays by selected index.
	 */
	private XXFWCXProtocol xxfw;
	private XXFWDZProtocol dzfw;
	private ButtonClickListener btn_listener = new ButtonClickListener();

	/**
	 * Parallel arrays built by getInfo, one slot per selected index, and passed as they are to
	 * reqFWDZ.
	 */
	private String fwid_s[];
	private String fwlx_s[];
	private String fwqd_s[];

	/**
	 * Rebuilt as a new list on every order click.
	 */
	private List<Integer> selectedItems;

	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;

	public ChanPinZhanShiActivity() {
		modeID = KActivityMgr.ZIXUN_JCRS;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jincairensheng_editablehome;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated and wired only on the first call; later calls reuse the
		// cached titleView. The three title-bar fields below are assigned only on that first pass.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View ll = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView = ll;

			ll.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});

			ll.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchDiolog();
				}
			});

			((TextView) ll.findViewById(R.id.tv_title)).setText("产品展示");

			ll_zixunTitileBar = (LinearLayout) titleView.findViewById(R.id.ll_zixuntitilebar);
			tv_zixunTitle = (TextView) titleView.findViewById(R.id.tv_zixunTitile);
			tv_zixunSubTitle = (TextView) titleView.findViewById(R.id.tv_zixunSubTitle);
		}

		setTitleView(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		btn_jcrs_order = (Button) findViewById(R.id.btn_jcrs_order);
		btn_jcrs_choose = (Button) findViewById(R.id.btn_jcrs_choose);

		btn_jcrs_order.setOnClickListener(btn_listener);
		btn_jcrs_choose.setOnClickListener(btn_listener);

		// The adapter wraps the same titles list, so Listener's clear and add calls change what it
		// shows once it is notified.
		adapter = new JinCaiRenShengEditableListAdapter(this, titles);

		listView = (ListView) findViewById(R.id.jincairensheng_editablelist);
		listView.setAdapter(adapter);

		// The list query starts as soon as the content view exists, and a progress dialog stays up
		// until Listener hides it.
		req();

	}

	@Override
	public void onClick(View view) {

	}

	private void req() {
		super.showNetReqDialog(this);
		XXReq.reqFwxx(TradeUserMgr.getCusomerNo(), "cpzs", listener, 0);
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// resp_wTotalCount decides how many names are copied; for example, a count of 3 copies
			// resp_fwmc_s[0] through resp_fwmc_s[2] into titles.
			xxfw = (XXFWCXProtocol) ptl;
			int num = xxfw.resp_wTotalCount;

			if (num != 0) {
				titles.clear();
				for (int i = 0; i < num; i++) {
					titles.add(xxfw.resp_fwmc_s[i]);
				}
				adapter.reSetDate(JinCaiRenShengEditableListAdapter.getIsSelected());
			}
			// A zero count leaves titles empty, so a later order click stops at its size check.
			if (num == 0) {
				titles.clear();
				SysInfo.showMessage(ChanPinZhanShiActivity.this, "沒有相关的信息...");
			}

			adapter.setData(titles);
			adapter.notifyDataSetInvalidated();
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path hides the dialog and refreshes the list before the superclass does
			// its default handling.
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onSentTimeout(msg);
		}
	}

	private void showError(String title, String content) {
		DialogMgr.showDialog(this, false, title, content, "确定", "取消", new ConfirmListener(), new DismissListener());
		ServerConfig.fxts_notice = null;
	}

	class DismissListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_jcrs_choose) {

				// Without a non-empty response there is nothing to select, so the click only shows
				// a message.
				if (xxfw == null || xxfw.resp_wTotalCount <= 0) {
					SysInfo.showMessage(ChanPinZhanShiActivity.this, "没有相关信息...");
					return;
				}
				// The button's label serves as its state. On "全选" everything is selected and the
				// label becomes "反选"; on any other label the selection is inverted and the label
				// goes back to "全选".
				if (btn_jcrs_choose.getText().equals("全选")) {
					btn_jcrs_choose.setText("反选");
					JinCaiRenShengEditableListAdapter.selectAll(titles);
				} else {
					JinCaiRenShengEditableListAdapter.invertSelection(titles);
					btn_jcrs_choose.setText("全选");
				}
				adapter.notifyDataSetInvalidated();

			} else if (id == R.id.btn_jcrs_order) {
				// The selection map is converted before the empty-list check, so selectedItems is
				// refreshed even when the click then returns early.
				getSelectedItems(JinCaiRenShengEditableListAdapter.getIsSelected());
				if (titles.size() <= 0) {
					SysInfo.showMessage(ChanPinZhanShiActivity.this, "没有相关的内容...");
					return;
				}
				getInfo(selectedItems, xxfw);
				// reqDZ runs only when at least one index was collected; otherwise the user is
				// asked to choose an item.
				if (selectedItems.size() > 0) {
					reqDZ();
				} else {
					SysInfo.showMessage(ChanPinZhanShiActivity.this, "请选择栏目!");
				}
			}

		}

	}

	/**
	 * Walks keys 0 to size-1 and keeps those mapped to true. For example, {0:true, 1:false,
	 * 2:true} yields [0, 2]. The result is both stored in selectedItems and returned.
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < map.size(); i++) {
			if (map.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Copies the response entries at each selected index. Selected [0, 2] gives fwid_s =
	 * {resp_fwid_s[0], resp_fwid_s[2]}, and the same for fwlx_s and fwqd_s. When nothing is
	 * selected, the arrays keep their earlier contents, but no request is sent then.
	 */
	private void getInfo(List<Integer> selectedItems, XXFWCXProtocol xxfw) {
		int num = selectedItems.size();
		System.out.println("\n ---num---" + num);
		if (num > 0) {
			fwid_s = new String[num];
			fwlx_s = new String[num];
			fwqd_s = new String[num];
			for (int i = 0; i < num; i++) {
				fwid_s[i] = xxfw.resp_fwid_s[selectedItems.get(i)];
				fwlx_s[i] = xxfw.resp_fwlx_s[selectedItems.get(i)];
				fwqd_s[i] = xxfw.resp_fwqd_s[selectedItems.get(i)];
			}
		}
	}

	private void reqDZ() {
		super.showNetReqDialog(this);
		// The count sent as a short equals the length of the three arrays built by getInfo.
		XXReq.reqFWDZ(TradeUserMgr.getCusomerNo(), "", "", "1", (short) selectedItems.size(), fwid_s, fwlx_s, fwqd_s, dzListener, 0);
	}

	private class DzListener extends UINetReceiveListener {

		public DzListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			dzfw = (XXFWDZProtocol) ptl;
			String info = dzfw.resp_sXX;
			// An empty resp_sXX shows the default success text; otherwise the server's text is
			// shown. Either way the list is then queried again.
			if (StringUtils.isEmpty(info)) {
				SysInfo.showMessage(ChanPinZhanShiActivity.this, "定制成功!");
			} else {
				SysInfo.showMessage(ChanPinZhanShiActivity.this, info);
			}
			req();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Failures only hide the dialog. Unlike Listener, they leave the list untouched.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

}
