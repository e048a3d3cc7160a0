/*
 * Lists the customer's subscribed items and lets the user select some and unsubscribe them.
 * onInitContentView builds the adapter over the titles list and calls req for the "wddz" query.
 * Listener stores the reply in xxfw and rebuilds titles from it. The order button reads the
 * adapter's static selection map into selectedItems. getInfo copies the matching rows into fwid_s,
 * fwlx_s and fwqd_s, and reqQXDZ sends them. DzListener shows the outcome and queries again, so
 * xxfw, titles and the adapter stay in step. Tapping a row hands its resp_fwlj_s entry to the
 * detail screen through ViewParams.bundle.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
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

/**
 * 
 * 类说明 ：我已定制
 * 
 */
public class MyCustomActivity extends KdsBaseActivity implements
		android.view.View.OnClickListener {
	private ListView listView;
	private LinearLayout ll_zixunTitileBar;
	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private ListItemOnClick listListener = new ListItemOnClick();
	private Listener listener = new Listener(this);
	/**
	 * The adapter is built over this same list object, so Listener refills it in place rather than
	 * replacing it.
	 */
	private List<String> titles = new ArrayList<String>();
	private JinCaiRenShengEditableListAdapter adapter;
	private Button btn_jcrs_choose;
	private Button btn_jcrs_order;
	private ButtonClickListener btn_listener = new ButtonClickListener();
	/**
	 * Indexes of the checked rows, rebuilt on every tap of the order button.
	 */
	private List<Integer> selectedItems;
	private XXFWDZProtocol dzfw;
	/**
	 * Holds the last successful query reply and stays null until the first one arrives. Row
	 * positions in titles match its array indexes.
	 */
	private XXFWCXProtocol xxfw;
	private DzListener dzListener=new DzListener(this);
	/**
	 * fwid_s, fwlx_s and fwqd_s are parallel arrays: entry i of each comes from the same reply row
	 * selectedItems.get(i).
	 */
	private String[] fwid_s;
	private String[] fwlx_s;
	private String[] fwqd_s;

	public MyCustomActivity() {
		super();
		modeID = KActivityMgr.ZIXUN_JCRS_WDDZ;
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
		// The title bar is inflated and wired only once; later calls just attach the existing
		// titleView again.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			// The decor view is passed only as the parent for layout parameters; attachToRoot is
			// false, so nothing is added here.
			View titleBar = inflater.inflate(R.layout.title_zixun,
					(ViewGroup) getWindow().getDecorView(), false);
			titleView = titleBar;
			titleBar.findViewById(R.id.btn_back).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							goBack();
							NBSEventTraceEngine.onClickEventExit();
						}
					});
			titleBar.findViewById(R.id.btn_right).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							showSearchDiolog();
							NBSEventTraceEngine.onClickEventExit();
						}
					});
			((TextView) titleBar.findViewById(R.id.tv_title)).setText("我已定制");
			ll_zixunTitileBar = (LinearLayout) titleView
					.findViewById(R.id.ll_zixuntitilebar);
			tv_zixunTitle = (TextView) titleView
					.findViewById(R.id.tv_zixunTitile);
			tv_zixunSubTitle = (TextView) titleView
					.findViewById(R.id.tv_zixunSubTitle);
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
		// The order button is relabelled "退订" (unsubscribe), because this screen's only order
		// action is cancellation.
		btn_jcrs_order.setText("退订");
		btn_jcrs_choose.setOnClickListener(btn_listener);
		adapter = new JinCaiRenShengEditableListAdapter(this, titles);
		listView = (ListView) findViewById(R.id.jincairensheng_editablelist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// The query starts only after the adapter exists, because Listener.onSuccess calls methods
		// on adapter.
		req();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	private void req() {
		showNetReqDialog(this);
		XXReq.reqFwxx(TradeUserMgr.getCusomerNo(), "wddz", listener, 0);
	}

	private void showError(String title, String msg) {
		DialogMgr.showDialog(this, false, title, msg, "确定", "取消",
				new ConfirmListener(), new DismissListener());
		// The server notice is cleared once it has been shown in the dialog.
		ServerConfig.fxts_notice = null;
	}

	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int btnId = v.getId();

			switch (btnId) {
			case R.id.btn_jcrs_choose:
				// Selection toggling is refused until a reply with at least one row has arrived.
				if (xxfw == null || xxfw.resp_wTotalCount<=0) {
					SysInfo.showMessage(MyCustomActivity.this, "没有相关信息...");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// The button label acts as the toggle state. On "全选" every row is selected and the
				// label becomes "反选". Otherwise the selection is inverted and the label goes back,
				// so a second tap after select all clears every row.
				if (btn_jcrs_choose.getText().equals("全选")) {
					btn_jcrs_choose.setText("反选");
					JinCaiRenShengEditableListAdapter.selectAll(titles);
				} else {
					JinCaiRenShengEditableListAdapter.invertSelection(titles);
					btn_jcrs_choose.setText("全选");
				}
				// Invalidating the adapter redraws every row so the checkboxes show the new
				// selection.
				adapter.notifyDataSetInvalidated();
				break;
			case R.id.btn_jcrs_order:
				// Example: a map {0:true, 1:false, 2:true} gives selectedItems [0, 2].
				getSelectedItems(JinCaiRenShengEditableListAdapter.getIsSelected());
				if (titles.size() <= 0) {
					SysInfo.showMessage(MyCustomActivity.this, "没有相关的内容...");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// getInfo changes nothing on an empty selection, and then the size check below
				// shows "请选择栏目!" instead of sending.
				getInfo(selectedItems, xxfw);
				if (selectedItems.size()>0) {
					reqQXDZ();
				}else {
					SysInfo.showMessage(MyCustomActivity.this, "请选择栏目!");
				}
				
				break;

			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Walks keys 0 to map.size()-1 and collects those whose value is true, keeping ascending
	 * order.
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> map) {
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < map.size(); i++) {
			if (map.get(i))
				selectedItems.add(i);
		}
		return selectedItems;
	}

	/**
	 * Maps list positions to reply rows. Example: items [0, 2] gives fwid_s {resp_fwid_s[0],
	 * resp_fwid_s[2]}, and likewise for the other two arrays. It runs only when items is
	 * non-empty, so an empty selection leaves the arrays as they were.
	 */
	private void getInfo(List<Integer> items, XXFWCXProtocol xxfw) {
		int size = items.size();
		if (size > 0) {
			fwid_s = new String[size];
			fwlx_s = new String[size];
			fwqd_s = new String[size];
			for (int i = 0; i < size; i++) {
				fwid_s[i] = xxfw.resp_fwid_s[items.get(i)];
				fwlx_s[i] = xxfw.resp_fwlx_s[items.get(i)];
				fwqd_s[i] = xxfw.resp_fwqd_s[items.get(i)];
			}
		}
	}
	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	/**
	 * The count is sent as a short equal to selectedItems.size(), which matches the lengths
	 * getInfo gave the three arrays. The empty strings and "2" are passed as they are.
	 */
	private void reqQXDZ() {
		showNetReqDialog(this);
		XXReq.reqFWDZ(TradeUserMgr.getCusomerNo(), "", "", "2",
				(short) selectedItems.size(), fwid_s, fwlx_s, fwqd_s,dzListener,0);
	}

	// ----------------------- httpProtocol 相关 ------------------------

	private class DzListener extends UINetReceiveListener{
		public DzListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg sourceNetMsg, AProtocol ptl) {
			// The progress dialog is hidden first. An empty resp_sXX shows the default success
			// text, otherwise the server's own text is shown, and req() then reloads the list.
			hideNetReqDialog();
			dzfw = (XXFWDZProtocol) ptl;
			String mes = dzfw.resp_sXX;
			if (StringUtils.isEmpty(mes)) {
				SysInfo.showMessage(MyCustomActivity.this, "退订成功!");
			}else {
				SysInfo.showMessage(MyCustomActivity.this, mes);
			}
			req();
		}
		@Override
		protected void onServerError(NetMsg sourceNetMsg) {
			// Each failure path only hides the progress dialog before the base listener handles
			// the error.
			hideNetReqDialog();
			super.onServerError(sourceNetMsg);
		}

		@Override
		protected void onParseError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			super.onParseError(sourceNetMsg);
		}

		@Override
		protected void onConnError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			super.onConnError(sourceNetMsg);
		}

		@Override
		protected void onNetError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			super.onNetError(sourceNetMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			super.onSentTimeout(sourceNetMsg);
		}
	}
	
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg sourceNetMsg, AProtocol ptl) {
			// Titles are rebuilt from resp_fwmc_s[0] to resp_fwmc_s[count-1], and the adapter's
			// selection state is reset from its static map.
			xxfw = (XXFWCXProtocol) ptl;
			int count = xxfw.resp_wTotalCount;
			if (count == 0) {

			} else {
				titles.clear();
				for (int i = 0; i < count; i++) {
					titles.add(xxfw.resp_fwmc_s[i]);
				}
				adapter.reSetDate(JinCaiRenShengEditableListAdapter
						.getIsSelected());
			}
			// With zero rows the list is cleared and a "no information" message is shown. In both
			// cases the adapter gets the list and is redrawn, and the progress dialog is closed
			// last.
			if (count == 0) {
				titles.clear();
				if (count == 0) {
					titles.clear();
					SysInfo.showMessage(MyCustomActivity.this, "沒有相关的信息...");
				}
			}
			adapter.setData(titles);
			adapter.notifyDataSetInvalidated();
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg sourceNetMsg) {
			// Failure paths hide the dialog and redraw the list with its current titles before the
			// base listener reports the error.
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onServerError(sourceNetMsg);
		}

		@Override
		protected void onParseError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onParseError(sourceNetMsg);
		}

		@Override
		protected void onConnError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onConnError(sourceNetMsg);
		}

		@Override
		protected void onNetError(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onNetError(sourceNetMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg sourceNetMsg) {
			hideNetReqDialog();
			adapter.notifyDataSetInvalidated();
			super.onSentTimeout(sourceNetMsg);
		}
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// The title and the row's resp_fwlj_s entry go through the shared static
			// ViewParams.bundle, not the data argument, which is null. The position indexes the
			// reply directly because titles was built in the same row order.
			if (position >= 0) {
				ViewParams.bundle.putString("JCRS_TEMPE_TITLE",
						"我已定制");
				ViewParams.bundle.putString("JCRS_CPZS_FWLJ",
						xxfw.resp_fwlj_s[position]);
				// A request code of -1 and closeCurrentActivity false keep this screen on the
				// stack under the detail screen.
				goTo(KActivityMgr.ZIXUN_JCRS_XX, null, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
}
