/*
 * Shows a news list for the first of the user's selected stock codes. It requests the root level
 * of items over the network, and the reply fills the rows of a ListView adapter. Tapping a row
 * opens GGZXActivity and passes the row's data through the shared ViewParams.bundle.
 * currentViewInfo holds the list, its rows and its adapter, and is shared by the click handlers,
 * the network listener and the adapter. Two buttons move a font-size level between 1 and 9 and
 * rebind the adapter so rows are rebuilt. Each resume after the first requests the root list
 * again.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.userstockcode.UserStockCodesMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class HomeCsZiXunActivity extends HomeBaseActivity {
	/**
	 * Text sizes in ascending order, one per font level 1 to 9 as chosen in getView.
	 */
	private static final int textSize_zuixiao = CsTheme.textSize_zuixiao;
	private static final int textSize_chaoxiao = CsTheme.textSize_chaoxiao;
	private static final int textSize_texiao = CsTheme.textSize_texiao;  
	private static final int textSize_xiao = CsTheme.textSize_xiao;
	private static final int textSize_zhengchang = CsTheme.textSize_zhengchang;
	private static final int textSize_da = CsTheme.textSize_da;
	private static final int textSize_teda = CsTheme.textSize_teda;
	private static final int textSize_chaoda = CsTheme.textSize_chaoda;
	private static final int textSize_zuida = CsTheme.textSize_zuida;
	protected LinearLayout ll_title_bar;
	private LinearLayout ll_btn;
	private View lintel_view;
	UserStockCodesMgr usc ;
	/**
	 * One list level: the ListView, its level number, rows of six string columns and the adapter
	 * that shows them.
	 */
	private static class ViewInfo {
		ListView lv;
		int level;
		String[][] datas;
		ZixunListViewAdapter adapter;
	}

	private ViewInfo viewInfo;
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<ViewInfo>();
	private ViewInfo currentViewInfo = null;

	/**
	 * 构造函数
	 */
	public HomeCsZiXunActivity() {
		// selCodes() must return at least one code, since index 0 is read. This assignment
		// outlives the "" initializer below, because field initializers run before the constructor
		// body.
		stockS = UserStockMgr.getInstance().selCodes()[0];
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	/**
	 * 获取布局id
	 */
	@Override
	protected int getLayoutId() {
		// requestWindowFeature only takes effect if called before the activity's content view is
		// set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.zixun_cs_list;
	}

	/**
	 * 标题栏信息初始化
	 */
	@Override
	protected void onInitTitle() {
	}

	/**
	 * 内容控件信息初始化
	 */
	@Override
	protected void onInitContentView() {
		// The request goes out before currentViewInfo is created. The reply is expected to arrive
		// after this method returns, because onSuccess writes into currentViewInfo.
		reqLevelRoot();
		currentViewInfo = initViewInfo(0);
		viewInfoStack.addFirst(currentViewInfo);
		currentViewInfo.adapter.notifyDataSetChanged();
		
		ll_btn = (LinearLayout) findViewById(R.id.ll_zixun_suofang);
		//分隔线
		lintel_view = findViewById(R.id.lintel_view);
		lintel_view.setVisibility(View.VISIBLE);
		
		Button suoxiao = (Button) ll_btn.findViewById(R.id.suoxiao);
		Button fangda = (Button) ll_btn.findViewById(R.id.fangda);
		
		//缩小字号，并重新绑定适配器以重建列表项
		suoxiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// size runs from 1 to 9 and starts at 5 (textSize_zhengchang). One tap here gives
				// 4 (textSize_xiao). The adapter is set again so existing rows are dropped and
				// re-inflated, since the size is only applied when a row is inflated.
				if(1 < size) {
					size = size - 1;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		//放大字号，并重新绑定适配器以重建列表项
		fangda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(9 > size) {
					size = size + 1;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	
		
	}
	private ViewInfo initViewInfo(int level) {
		// Each call reuses the same zixun_list ListView and gives it a new, empty adapter, so the
		// list shows no rows until a reply arrives. The call also overwrites the viewInfo field.
		viewInfo = new ViewInfo();
		viewInfo.datas = new String[0][0];
		viewInfo.adapter = new ZixunListViewAdapter(this);
		viewInfo.lv = (ListView) findViewById(R.id.zixun_list);
		viewInfo.lv.setOnItemClickListener(itemOnClick);
		viewInfo.lv.setAdapter(viewInfo.adapter);
		viewInfo.level = level;
		return viewInfo;
	}
	// =======================================================
	//当前默认的股票
	private String stockS = "";
	private ListItemOnClick itemOnClick = new ListItemOnClick();
	private NetListener netListener = new NetListener(this);
	private int size = 5;
	private void reqLevelRoot() {
		showNetReqDialog(this);
		int level = 0;
		String sResourceKey = XXHQLBResourceKey.hqlb_ggnews("0", stockS);
		// Root level 0 for the selected stock; the progress dialog shown above is hidden again in
		// onSuccess.
		NetMsg msg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, level, netListener, "zixun_level_root_" + level, 1);
		NetMsgSend.sendMsg(msg);
	}
	// =======================================================
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Columns used here: [1] is the resource key, [2] the title and [5] the item type.
			// Type "0" also pushes the current level and passes the title, type "1" passes no
			// title, and any other type does nothing.
			String type = currentViewInfo.datas[position][5];
			String sResourceKey = currentViewInfo.datas[position][1];
			if (type.equals("0")) {
				viewInfoStack.addFirst(currentViewInfo);
				ViewParams.bundle.putString("XX_RESOURCE_KEY", sResourceKey);
				ViewParams.bundle.putString("CS_NEWS_TYPE", type);
				ViewParams.bundle.putString("CS_NEWS_TITLE", currentViewInfo.datas[position][2]);
				KActivityMgr.switchWindow(getCurrentSubTabView(), GGZXActivity.class, ViewParams.bundle, false);
			}
			else if (type.equals("1")) {
				ViewParams.bundle.putString("XX_RESOURCE_KEY", sResourceKey);
				ViewParams.bundle.putString("CS_NEWS_TYPE", type);
				KActivityMgr.switchWindow(getCurrentSubTabView(), GGZXActivity.class, ViewParams.bundle, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg receiveMsg, AProtocol ptlThis) {
			HomeCsZiXunActivity.this.hideNetReqDialog();
			XXHQLBProtocol hqlb = (XXHQLBProtocol) ptlThis;
			// A count of zero shows a message but still runs on, so the rows are replaced by an
			// empty array and the list is cleared.
			if (hqlb.resp_dwTotalCount <= 0) {
				SysInfo.showMessage(HomeCsZiXunActivity.this, "没有相关联的资讯！");
			}
			currentViewInfo.datas = null;			
			// The array has one six-column row per item; XXViewControl.hqlb fills it from the
			// reply, and its result becomes the adapter's rows.
			currentViewInfo.datas = new String[hqlb.resp_dwTotalCount][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqlb(hqlb, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}

	private class ZixunListViewAdapter extends BaseAdapter {
		private String[][] datas;
		private LayoutInflater inflater;

		private ZixunListViewAdapter(Activity activity) {
			this.datas = new String[0][6];
			this.inflater = activity.getLayoutInflater();
		}

		private class ViewHolder {
			TextView tv;
		}

		public void setDatas(String[][] datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return this.datas.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {
			// Column [0] picks the layout: "0" gives level 1, "2" gives level 3 with the current
			// font size, and anything else gives level 2. With three view types, recycled views
			// are only reused for rows of the same type.
			int type = this.getItemViewType(position);
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				
				LinearLayout linearLayout = null;
				switch (type) {
				case 0:
					linearLayout = (LinearLayout) this.inflater.inflate(R.layout.zixun_listitem_level1, viewGroup, false);
					holder.tv = (TextView) linearLayout.findViewById(R.id.tv_title);
					break;
				case 1:
					linearLayout = (LinearLayout) this.inflater.inflate(R.layout.zixun_listitem_level2, viewGroup, false);
					holder.tv = (TextView) linearLayout.findViewById(R.id.tv_title);
					break;
				
				case 2:
					linearLayout = (LinearLayout) this.inflater.inflate(R.layout.zixun_listitem_level3, viewGroup, false);
					holder.tv = (TextView) linearLayout.findViewById(R.id.tv_title);
					//按当前字号档位设置标题字号
					if(1 == size) {
						holder.tv.setTextSize(textSize_zuixiao);
					}else if(2 == size) {
						holder.tv.setTextSize(textSize_chaoxiao);
					}else if(3 == size) {
						holder.tv.setTextSize(textSize_texiao);
					}else if(4 == size) {
						holder.tv.setTextSize(textSize_xiao);
					}else if(5 == size) {
						holder.tv.setTextSize(textSize_zhengchang);
					}else if(6 == size) {
						holder.tv.setTextSize(textSize_da);
					}else if(7 == size) {
						holder.tv.setTextSize(textSize_teda);
					}else if(8 == size) {
						holder.tv.setTextSize(textSize_chaoda);
					}else if(9 == size) {
						holder.tv.setTextSize(textSize_zuida);
					}
						
					break;
				
				default:
					break;
				}
				view = linearLayout;
				view.setTag(holder);
			}
			else {
				holder = (ViewHolder) view.getTag();
			}

			// The title comes from currentViewInfo.datas, while the count and row type come from
			// the adapter's own array, so both are expected to hold the same rows.
			holder.tv.setText(currentViewInfo.datas[position][2]);
			return view;
		}

		@Override
		public int getItemViewType(int position) {
			final String type = this.datas[position][0];
			if (type.equals("0")) {
				return 0;
			}
			else if (type.equals("2")) {
				return 2;
			}
			else {
				return 1;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}
	}

	/**
	 * 刷新当前页
	 */
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		// The first resume (times 0) only reads the selected stock, because onInitContentView has
		// already sent the root request. Each later resume, such as coming back from GGZXActivity,
		// builds a fresh level and requests the root again. times is counted up after the base
		// resume.
		stockS = UserStockMgr.getInstance().selCodes()[0];

		if(times > 0) {
			reqLevelRoot();
			currentViewInfo = initViewInfo(0);
			viewInfoStack.addFirst(currentViewInfo);
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);
			currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
			currentViewInfo.adapter.notifyDataSetChanged();
		}
		super.onResume();
		times ++;
	}
	int times = 0;
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	@Override
	public boolean isEnableFastTrade() {
		// Returns false in every case; which target goes to goTo depends on whether a trade user
		// is logged in.
		boolean b = false;
		if (TradeUserMgr.isLogined()) {
			this.goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
		}
		else {
			this.goTo(KActivityMgr.TRADE_HOME, null, -1, true);
		}
		return b;
	}

	@Override
	public void goBack() {
		// The Back key, routed here by the base class's key handling, asks the user to confirm
		// leaving the app instead of going to a previous screen.
		ExitConfirm.confirmExit(this);
	}

	/**
	 * Empty body: navigation asked for through goTo, including the base class's title clicks, news
	 * redirects and delayed login, has no effect on this screen.
	 */
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode, boolean closeCurrentActivity) {
	}

}
