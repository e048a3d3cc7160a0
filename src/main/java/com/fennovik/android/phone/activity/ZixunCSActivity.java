/*
 * Shows a drill-down news list: it first requests the top-level list, and tapping a row requests
 * that row's resource key as the next list, which replaces the rows shown. Each successful list
 * response fills hqlistData through XXViewControl. It then adds the previously tapped row to a
 * navigation path kept as five parallel string lists in the shared ViewParams.bundle, rebuilds
 * mRowBeans and rebinds the adapter. initBundleKey reads that path back and reopens its last
 * entry, either as another list or, for type 0, as a text request in a separate panel.
 * XXViewControl.position is static state shared by the tap handler and the response handler.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.viewadapter.ZixunListAdapter;
import com.fennovik.android.phone.viewcontrol.XXListViewBean;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.log.Logger;

import java.util.ArrayList;

public class ZixunCSActivity extends KdsBaseActivity {
	/**
	 * Rows of the last list response, one String[6] per item; column 1 is sent as the resource key
	 * when that row is tapped.
	 */
	private String[][] hqlistData;
	private int[][] hqlistDataColor;
	protected ZixunListAdapter adapter;
	/**
	 * Item count from the last list response; zero or less keeps the previous rows and only shows
	 * a notice.
	 */
	private int newsCount;
	private String sResourceKey;

	@Override
	protected int getLayoutId() {
		return R.layout.zixun_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title is inflated once and cached; later calls only re-install it. Inflating against
		// the decor view with attachToRoot false gives it layout params without adding it there.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View titleLayout = inflater.inflate(R.layout.title_zixun, (ViewGroup) this.getWindow().getDecorView(), false);
			titleView = titleLayout;
			View btnBack = titleLayout.findViewById(R.id.btn_back);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		this.setTitleView(titleView);

	}

	private ListView listview;
	/**
	 * Row beans of the list currently shown; it stays null until the first list arrives, which is
	 * how the first response is told apart from drill-down responses.
	 */
	private ArrayList<XXListViewBean> mRowBeans = null;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listview = (ListView) findViewById(R.id.zixun_list);
		adapter = new ZixunListAdapter(this);
		sResourceKey = XXHQLBResourceKey.hqlb_news("0", "0");
		//首先请求列表
		reqList(sResourceKey);
		listview.setOnItemClickListener(onItemClickListener);
	}
	ArrayList<String> NEWS_KEY = null;// <资讯资源键>
	ArrayList<String> NEWS_TITLE = null;
	ArrayList<String> NEWS_TYPE = null;
	ArrayList<String> NEWS_EXPAND = null;
	ArrayList<String> NEWS_COLOR = null;

	/**
	 * Appends the tapped row to the saved path. All five bundle lists must already exist and have
	 * equal length, because one index from NEWS_KEY's size is reused for all of them. With two
	 * saved keys, index becomes 2 and each list gets its new entry at position 2, its end.
	 */
	private void initGoBackData() {
		// 获取点击的新闻条目
		XXListViewBean listBean = XXViewControl.getItemListBean(mRowBeans);
		NEWS_KEY = ViewParams.bundle.getStringArrayList("CS_NEWS_KEY");
		int index = NEWS_KEY.size() - 1;
		NEWS_KEY.add(++index, listBean.mKey);
		ViewParams.bundle.putStringArrayList("CS_NEWS_KEY", NEWS_KEY);
		NEWS_TITLE = ViewParams.bundle.getStringArrayList("CS_NEWS_TITLE");
		NEWS_TITLE.add(index, listBean.mTitle);
		ViewParams.bundle.putStringArrayList("CS_NEWS_TITLE", NEWS_TITLE);

		NEWS_TYPE = ViewParams.bundle.getStringArrayList("CS_NEWS_TYPE");
		NEWS_TYPE.add(index, String.valueOf(listBean.mType));
		ViewParams.bundle.putStringArrayList("CS_NEWS_TYPE", NEWS_TYPE);

		NEWS_EXPAND = ViewParams.bundle.getStringArrayList("CS_NEWS_EXPAND");
		NEWS_EXPAND.add(index, listBean.mExpand);
		ViewParams.bundle.putStringArrayList("CS_NEWS_EXPAND", NEWS_EXPAND);

		NEWS_COLOR = ViewParams.bundle.getStringArrayList("CS_NEWS_COLOR");
		NEWS_COLOR.add(index, String.valueOf(listBean.txtColor));
		ViewParams.bundle.putStringArrayList("CS_NEWS_COLOR", NEWS_COLOR);
	}

	/**
	 * Restarts the saved path with the tapped row as its only entry, replacing each of the five
	 * lists with a new one-element list.
	 */
	private void initGoBackData1() {
		ViewParams.bundle.remove("CS_NEWS_KEY");
		ViewParams.bundle.remove("CS_NEWS_TITLE");
		ViewParams.bundle.remove("CS_NEWS_TYPE");
		ViewParams.bundle.remove("CS_NEWS_EXPAND");
		ViewParams.bundle.remove("CS_NEWS_COLOR");
		// 获取点击的新闻条目
		XXListViewBean listBean = XXViewControl.getItemListBean(mRowBeans);
		Logger.getLogger().i("","--------------"+mRowBeans.size());
		ArrayList<String> mArr = new ArrayList<String>();
		mArr.add(0, listBean.mKey);
		ViewParams.bundle.putStringArrayList("CS_NEWS_KEY", mArr);
		ArrayList<String> mArr1 = new ArrayList<String>();
		mArr1.add(0, listBean.mTitle);
		ViewParams.bundle.putStringArrayList("CS_NEWS_TITLE", mArr1);
		ArrayList<String> mArr2 = new ArrayList<String>();
		mArr2.add(0, String.valueOf(listBean.mType));
		ViewParams.bundle.putStringArrayList("CS_NEWS_TYPE", mArr2);

		ArrayList<String> mArr3 = new ArrayList<String>();
		mArr3.add(0, listBean.mExpand);
		ViewParams.bundle.putStringArrayList("CS_NEWS_EXPAND", mArr3);

		ArrayList<String> mArr4 = new ArrayList<String>();
		mArr4.add(0, String.valueOf(listBean.txtColor));
		ViewParams.bundle.putStringArrayList("CS_NEWS_COLOR", mArr4);
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Kept in XXViewControl's shared position, which the response handler sets back to 0
			// after it has rebuilt the list.
			XXViewControl.position = position;

			// Column 1 of the tapped row is the key of the next list; when the response arrives,
			// it replaces the current rows.
			reqList(hqlistData[position][1]);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	};

	/**
	 * Reopens the last entry of the saved path. NEWS_TITLE's size picks the index, so it must be
	 * non-null and as long as NEWS_KEY. The type string is parsed with Byte.valueOf: 0 hides the
	 * list, shows the text panel and requests text, while any other value shows the list and
	 * requests another list.
	 */
	protected void initBundleKey() {

		//3. 获取接口时key的值
		NEWS_KEY = ViewParams.bundle.getStringArrayList("CS_NEWS_KEY");
		NEWS_TITLE = ViewParams.bundle.getStringArrayList("CS_NEWS_TITLE");
		NEWS_TYPE = ViewParams.bundle.getStringArrayList("CS_NEWS_TYPE");
		NEWS_EXPAND = ViewParams.bundle.getStringArrayList("CS_NEWS_EXPAND");
		NEWS_COLOR = ViewParams.bundle.getStringArrayList("CS_NEWS_COLOR");
		if (NEWS_KEY != null && NEWS_TYPE != null) {
			LinearLayout ll_wb = (LinearLayout) findViewById(R.id.ll_zixun_wb);
			int index = NEWS_TITLE.size() - 1;
			String key = NEWS_KEY.get(index);
			if (Byte.valueOf(NEWS_TYPE.get(index)) == 0) { // 单只
				listview.setVisibility(View.GONE);
				ll_wb.setVisibility(View.VISIBLE);
				reqWb(key, 0);
			} else {
				listview.setVisibility(View.VISIBLE);
				ll_wb.setVisibility(View.GONE);
				reqList(key);
			}
		}
	}

	/**
	 * 请求新闻列表
	 */
	protected void reqList(String sResourceKey) {
		final int hqCount = 10;

		XXReq.reqHqlb(sResourceKey, SysConfigs.CPID,
				hqCount, new LbNetListener(this), 0
		);
	}

	/**
	 * 资讯文本
	 */
	protected void reqWb(String sResourceKey, int index) {
		XXReq.reqHqwb(sResourceKey, SysConfigs.CPID,
				index, new wbNetListener(this), 0
		);
	}

	private class LbNetListener extends UINetReceiveListener {
		public LbNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptl;

			newsCount = hqlb.resp_dwTotalCount;

			// Arrays are sized from resp_dwTotalCount, with six text columns and one color per
			// item, and are filled by XXViewControl.hqlb before the row beans are built.
			if (newsCount > 0) {
				hqlistData = new String[hqlb.resp_dwTotalCount][6];
				hqlistDataColor = new int[newsCount][1];

				final int cmdVersion = hqlb.getCmdVersion();

				XXViewControl.hqlb(hqlb, hqlistData);
				// The path is extended with the tapped row before the list and position are replaced.
				if (mRowBeans != null) {
					initGoBackData();
				}
				// Rebuilt only after initGoBackData, which still reads the previous beans;
				// position then returns to 0 for the new list.
				mRowBeans = XXViewControl.getListData(hqlistData, hqlistDataColor, cmdVersion);

				XXViewControl.position = 0;

				adapter.setData(mRowBeans, newsCount);
				listview.setAdapter(adapter);
				listview.invalidate();

			} else {
				// An empty response leaves the previous rows and adapter as they were and only
				// shows a notice.
				DialogMgr.showDialog(ZixunCSActivity.this, "温馨提示", "没有相关信息", "确定", null, null, null);
			}
		}
	}

	private class wbNetListener extends UINetReceiveListener {
		public wbNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XXHQWBProtocol hqwb = (XXHQWBProtocol) ptl;
			// The text response is only logged; nothing is written into the text panel here.
			Logger.getLogger().i("","-------wbNetListener-----"+hqwb.resp_dwTotalCount);
		}

	}

}
