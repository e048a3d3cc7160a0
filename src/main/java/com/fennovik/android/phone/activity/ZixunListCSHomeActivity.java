/*
 * Shows a single-level news list whose rows come from a list request sent when the content view is
 * built. NetListener writes each reply into currentViewInfo, and the shared adapter draws rows
 * from that object's datas table. Each row has six columns: column 1 is the resource key, column 2
 * is the title and column 5 is the row type. Clicking a type "0" or "1" row stores the key, type
 * and title in ViewParams.bundle and switches to GGZXActivity. Two buttons step a 1 to 9 size
 * index that only affects type "2" rows.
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
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.viewcontrol.XXViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.XXServices;
import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQLBResourceKey;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.LinkedList;

public class ZixunListCSHomeActivity extends HomeBaseActivity {
	/**
	 * Item clicks and onInitContentView push the current ViewInfo here, and goBack takes the
	 * newest one back with poll().
	 */
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<ViewInfo>();//保存信息层次关系
	private LinkedList<ViewInfo> viewInfoRecycler = new LinkedList<ViewInfo>();//回收利用的ViewInfo;
	private LayoutInflater inflater;
	private LinearLayout ll_btn;		//按钮布局
	private View lintel_view;			//中间的边框
	private TextView titleTextView;		//标题
	private View cut_off_line;			//分割线
	private ViewInfo currentViewInfo = null;
	private ListItemOnClick itemOnClick = new ListItemOnClick();//监听
	private NetListener netListener = new NetListener(this);
	
	/**当前选中字体大小,默认为正常*/
	private int size = 5;
	
	/**最小*/
	private static final int textSize_zuixiao = CsTheme.textSize_zuixiao;
	/**超小*/
	private static final int textSize_chaoxiao = CsTheme.textSize_chaoxiao;
	/**特小*/
	private static final int textSize_texiao = CsTheme.textSize_texiao;
	/**小*/
	private static final int textSize_xiao = CsTheme.textSize_xiao;
	/**正常*/
	private static final int textSize_zhengchang = CsTheme.textSize_zhengchang;
	/**大*/
	private static final int textSize_da = CsTheme.textSize_da;
	/**特大*/
	private static final int textSize_teda = CsTheme.textSize_teda;
	/**超大*/
	private static final int textSize_chaoda = CsTheme.textSize_chaoda;
	/**最大*/
	private static final int textSize_zuida = CsTheme.textSize_zuida;
	
	
	
	/**
	 * These flags are set in the constructor, so they are already in place before any lifecycle
	 * callback runs.
	 */
	public ZixunListCSHomeActivity() {
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}
	
	@Override
	protected int getLayoutId() {
		// Android only accepts requestWindowFeature before the content view is set, so the request
		// is made in the method that supplies the layout.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.zixun_cs_list;
	}

	@Override
	protected void onInitTitle() {
		
	}

	@Override
	protected void onInitContentView() {
		inflater = getLayoutInflater();
		// The request is sent before currentViewInfo exists, but its reply is only written in
		// NetListener.onSuccess, which reads currentViewInfo, so that field must be set by the
		// time the reply is handled.
		reqLevelRoot();

		currentViewInfo = initViewInfo(0);
		viewInfoStack.addFirst(currentViewInfo);
		currentViewInfo.adapter.notifyDataSetChanged();
		
		//按钮布局
		ll_btn = (LinearLayout)findViewById(R.id.ll_zixun_suofang);
		
		//缩小字体
		Button suoxiao = (Button)ll_btn.findViewById(R.id.suoxiao);
		//放大字体
		Button fangda = (Button)ll_btn.findViewById(R.id.fangda);
		
		//中间的边框
		lintel_view = findViewById(R.id.lintel_view);
		lintel_view.setVisibility(View.VISIBLE);
		
		suoxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
            	// The guard keeps size at 1 or above. For example, at 5 one press gives 4
            	// (textSize_xiao), and at 1 a press does nothing.
            	if(1<size){
            		size --;
            		currentViewInfo.adapter.setDatas(currentViewInfo.datas);
            		// Setting the adapter again makes the ListView drop its recycled rows. getView
            		// then inflates fresh rows, and the new size is applied, because the size is
            		// only set when a row is inflated.
            		currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
            		currentViewInfo.adapter.notifyDataSetChanged();
            	}
            	NBSEventTraceEngine.onClickEventExit();
            }
        });
		fangda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	NBSEventTraceEngine.onClickEventEnter(v, this);
            	// The guard keeps size at 9 or below, so the largest step is textSize_zuida.
            	if(9>size){
            		size ++;
            		currentViewInfo.adapter.setDatas(currentViewInfo.datas);
            		currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
            		currentViewInfo.adapter.notifyDataSetChanged();
            	}
            	NBSEventTraceEngine.onClickEventExit();
            }
        });
	}
	
	//listview相关信息
	private static class ViewInfo {
		/**
		 * This is 0 for the root list, and goBack uses it to decide between exit confirmation and
		 * restoring a stacked list.
		 */
		int level;
		ListView lv;
		ZixunListViewAdapter adapter;
		/**
		 * Each row is a six-column string array. The list starts as an empty table, so the adapter
		 * shows no rows until a reply arrives.
		 */
		String[][] datas;
	}

	/**
	 * Every ViewInfo shares the single zixun_list ListView. The title and divider views are also
	 * looked up here, so goBack can hide them.
	 */
	private ViewInfo initViewInfo(int level) {
		viewInfo = new ViewInfo();
		viewInfo.datas = new String[0][0];
		viewInfo.adapter = new ZixunListViewAdapter(this);
		viewInfo.lv = (ListView)findViewById(R.id.zixun_list);
		titleTextView = (TextView) findViewById(R.id.cs_title_text);
		cut_off_line = findViewById(R.id.cut_off_line);
		
		viewInfo.lv.setOnItemClickListener(itemOnClick);
		viewInfo.lv.setAdapter(viewInfo.adapter);
		viewInfo.level = level;
		return viewInfo;
	}
	
	private ViewInfo viewInfo;

	private void reqLevelRoot() {
		this.showNetReqDialog(this);
		// This key is built from two "0" arguments, and the reply fills the root list.
		String resourceKey = XXHQLBResourceKey.hqlb_news("0","0");
		NetMsg hqlbMsg = XXServices.hqlb(resourceKey, SysConfigs.CPID, 0,
										netListener, "zixun_level_root_0", 3);
		
		NetMsgSend.sendMsg(hqlbMsg);

	}

	private void reqLevelOther(String resourceKey, int level) {
		this.showNetReqDialog(this);
		NetMsg hqlbMsg = XXServices.hqlb(resourceKey, SysConfigs.CPID, 0,
										netListener, String.format("%s_%s", "zixun_level", level), 1);
		
		NetMsgSend.sendMsg(hqlbMsg);
	}
	
	private NetWBListener wbListener = new NetWBListener(this);
	private void reqContent(String resourceKey) {
		this.showNetReqDialog(this);
		NetMsg hqwbMsg = XXServices.hqwb(resourceKey, SysConfigs.CPID, 0,
										wbListener, String.format("zixun_content_%s", resourceKey), 1);
		NetMsgSend.sendMsg(hqwbMsg);
	}
	
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode,
			boolean closeCurrentActivity) {

	}

	@Override
	public void goBack() {
		// At level 0 the back key asks for exit confirmation. At any other level, the button bar,
		// title and divider are hidden and the most recently stacked list is shown again.
		int level = currentViewInfo.level;
		if (level == 0) {// 顶层时确认退出
			ExitConfirm.confirmExit(this);
		} else {
			ll_btn.setVisibility(View.GONE);
			titleTextView.setVisibility(View.GONE);
			cut_off_line.setVisibility(View.GONE);
			// poll() removes the newest entry from viewInfoStack. That entry is re-bound to the
			// adapter so its saved table is drawn.
			currentViewInfo = viewInfoStack.poll();
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);// restore to previous
			currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}
	
	

	//触发监听
	private class ListItemOnClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Both branches below do the same thing; a row of any other type, such as "2", opens
			// nothing when clicked.
			String resType = currentViewInfo.datas[position][5];
			String resourceKey = currentViewInfo.datas[position][1];
			if (resType.equals("0")) {
				viewInfoStack.addFirst(currentViewInfo);
				// ViewParams.bundle is a shared static bundle, so these keys overwrite whatever
				// the previous click put there.
				ViewParams.bundle.putString("XX_RESOURCE_KEY", resourceKey);
				ViewParams.bundle.putString("CS_NEWS_TYPE", resType);
				ViewParams.bundle.putString("CS_NEWS_TITLE", currentViewInfo.datas[position][2]);
	            KActivityMgr.switchWindow(getCurrentSubTabView(), GGZXActivity.class, ViewParams.bundle, false);
			}else if (resType.equals("1")) {
				viewInfoStack.addFirst(currentViewInfo);
				ViewParams.bundle.putString("XX_RESOURCE_KEY", resourceKey);
				ViewParams.bundle.putString("CS_NEWS_TYPE", resType);
				ViewParams.bundle.putString("CS_NEWS_TITLE", currentViewInfo.datas[position][2]);
				KActivityMgr.switchWindow(getCurrentSubTabView(), GGZXActivity.class, ViewParams.bundle, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}
	
	private class ZixunListViewAdapter extends BaseAdapter {
		/**
		 * An empty table here means getCount returns 0 until setDatas is called.
		 */
		private String[][] datas = new String[0][6];

		private LayoutInflater inflater;

		private ZixunListViewAdapter(Activity a) {
			inflater = a.getLayoutInflater();
		}

		public void setDatas(String[][] datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			// Row count comes from the adapter's own table, but getView and getItemViewType read
			// currentViewInfo.datas. The two must point to the same array, which setDatas calls
			// keep true.
			return datas.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			TextView tv;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout ll = null;
			// Because getViewTypeCount returns 3, the ListView only hands back a convertView
			// inflated for the same type. This makes the cached holder's layout match.
			int type = getItemViewType(position);
			Logger.getLogger().i("type", type+"");
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				switch (type) {//判断显示的view 类型
				case 0:
					ll = (LinearLayout)inflater.inflate(R.layout.zixun_listitem_level1, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					break;
				case 1:
					ll = (LinearLayout)inflater.inflate(R.layout.zixun_listitem_level2, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					
					break;
				case 2:
					ll = (LinearLayout) inflater.inflate(R.layout.zixun_listitem_level3, parent, false);
					holder.tv = (TextView) ll.findViewById(R.id.tv_title);
					// Only level-3 rows (type 2) follow the size index, and only when they are
					// inflated. A reused row keeps the size it was created with.
					if(1==size){
						holder.tv.setTextSize(textSize_zuixiao);
					}else if(2==size){
						holder.tv.setTextSize(textSize_chaoxiao);
					}else if(3==size){
						holder.tv.setTextSize(textSize_texiao);
					}else if(4==size){
						holder.tv.setTextSize(textSize_xiao);
					}else if(5==size){
						holder.tv.setTextSize(textSize_zhengchang);
					}else if(6==size){
						holder.tv.setTextSize(textSize_da);
					}else if(7==size){
						holder.tv.setTextSize(textSize_teda);
					}else if(8==size){
						holder.tv.setTextSize(textSize_chaoda);
					}else if(9==size){
						holder.tv.setTextSize(textSize_zuida);
					}
					break;
				}
				ll.setTag(holder);
				convertView = ll;
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The title in column 2 is set on every call, whether the row is new or reused.
			holder.tv.setText(currentViewInfo.datas[position][2]);
			return convertView;
		}

		@Override
		public int getItemViewType(int position) {
			String rsType = currentViewInfo.datas[position][5];
			// Column 5 is mapped to a type: "0" gives 0, "2" gives 2, and any other value, such as
			// "1", gives 1.
			return rsType.equals("0") ? 0 : (rsType.equals("2") ? 2 : 1);
		}
		
		@Override
		public int getViewTypeCount() {
			// getItemViewType 返回 0、1、2 三种类型
			return 3;
		}
	}
	
	private class NetListener extends UINetReceiveListener{
		
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			ZixunListCSHomeActivity.this.hideNetReqDialog();
			XXHQLBProtocol hqlbPro = (XXHQLBProtocol) protocol;
			Logger.getLogger().i("zixunlistactivity", hqlbPro.resp_dwTotalCount+"");
			// The table is sized by resp_dwTotalCount. For example, 12 gives a 12×6 array, which
			// XXViewControl.hqlb takes in, and the array it returns is what the adapter shows.
			currentViewInfo.datas = new String[hqlbPro.resp_dwTotalCount][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqlb(hqlbPro,currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}
		
	}
	
	private class NetWBListener extends UINetReceiveListener{

		public NetWBListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			ZixunListCSHomeActivity.this.hideNetReqDialog();
			XXHQWBProtocol hqwbPro = (XXHQWBProtocol) protocol;
			Logger.getLogger().i("count",""+hqwbPro.resp_dwTotalCount);
			// A one-row table is allocated for the content reply, so the list shows a single entry
			// after this callback.
			currentViewInfo.datas = new String[1][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqwb(hqwbPro, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();
		}
		
	}
	@Override
	protected void onResume() {
		// Any open popup window is closed before the base class resumes, and again in onPause, so
		// no popup outlives a visit to this screen.
		SysInfo.closePopupWindow();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	

	@Override
	protected void showOrHideBottomMarquee(boolean isShow) {
		// The argument is ignored and false is always passed, so this screen never shows the
		// bottom marquee.
		super.showOrHideBottomMarquee(false);
	}
	
	@Override
	public boolean isEnableFastTrade() {
		// When the user is logged in this calls goTo with TRADE_LOGIN, and otherwise with
		// TRADE_HOME. In both cases the method then returns false.
		if (TradeUserMgr.isLogined()) {
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
		} else {
			goTo(KActivityMgr.TRADE_HOME, null, -1, true);
		}
		return false;
	}
}
