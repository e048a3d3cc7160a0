/*
 * Shows a drill-down list of news entries fetched over the network, where tapping a row opens
 * either a sub-list or that entry's content on the same screen. Each level is a ViewInfo holding
 * its rows, adapter, list view and depth. The item click handler pushes the current level onto
 * viewInfoStack, installs a fresh level and sends a list (hqlb) or content (hqwb) request, whose
 * reply the matching listener writes into currentViewInfo. reqViewInfo records which level sent a
 * request, so a late reply is dropped once the user has moved on. goBack pops levels until depth 0
 * hands control to the base class.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.NetMsgSend;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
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

public class ZixunListCSActivity extends KdsBaseActivity
{
	/**
	 * Title bar inflated once in onInitTitle and reused on later calls.
	 */
	private View titleView;

	private LayoutInflater inflater;

	/**
	 * One level of the drill-down: its rows (six columns each once a reply fills them), the
	 * adapter showing them, the list view and its depth, with 0 as the root.
	 */
	private static class ViewInfo
	{
		String[][] datas;
		ZixunListViewAdapter adapter;
		ListView lv;
		int level;
	}

	/**
	 * Levels left behind while drilling down; goBack takes them from the front with poll, so the
	 * most recent push comes back first.
	 */
	private LinkedList<ViewInfo> viewInfoStack = new LinkedList<ViewInfo>();

	/**
	 * Levels available for reuse; poll returns null when this is empty, and a new level is then
	 * built with initViewInfo.
	 */
	private LinkedList<ViewInfo> viewInfoRecycler = new LinkedList<ViewInfo>();

	/**
	 * viewInfo is only the last object built by initViewInfo; currentViewInfo is the level on
	 * screen and the one that both listeners and the adapter read.
	 */
	private ViewInfo viewInfo, currentViewInfo = null;

	/**
	 * Level that was current when the last sub-list or content request was sent; it stays null
	 * until the first such request, so the root reply is never rejected.
	 */
	private ViewInfo reqViewInfo = null;

	/**
	 * ll_btn is the zoom bar shown on content pages; titleTextView and cut_off_line show the
	 * chosen entry's title above that content.
	 */
	private LinearLayout ll_btn;
	private TextView titleTextView;
	private View cut_off_line;

	public ZixunListCSActivity()
	{
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.zixun_cs_list;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		// Inflating only when titleView is null stops repeated onInitTitle calls from rebuilding
		// the bar and its listeners.
		if(titleView == null)
		{
			LayoutInflater mInflater = getLayoutInflater();
			// With attachToRoot false the decor view only supplies layout params, and setTitleView
			// places the bar.
			titleView = mInflater.inflate(R.layout.title_zixun, (ViewGroup)getWindow().getDecorView(), false);
			View rll = titleView.findViewById(R.id.btn_back);
			rll.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The back button goes through the level-aware goBack, so inside a sub-level
					// it returns one level instead of leaving the screen.
					goBack();
				}
			});

			rll = titleView.findViewById(R.id.btn_right);
			rll.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					showSearchDiolog();
				}
			});
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		inflater = getLayoutInflater();
		// The root reply is written into currentViewInfo, which the next line sets to the root
		// level.
		reqLevelRoot();

		currentViewInfo = initViewInfo(0);

		// The root is pushed here, so the stack already holds it before any drill-down.
		viewInfoStack.addFirst(currentViewInfo);

		// Shows the empty root list until the root reply fills it.
		currentViewInfo.adapter.notifyDataSetChanged();

		ll_btn = (LinearLayout)findViewById(R.id.ll_zixun_suofang);

		// text size steps range from 1 to 9
		Button suoxiao = (Button)ll_btn.findViewById(R.id.suoxiao);
		Button fangda = (Button)ll_btn.findViewById(R.id.fangda);
		suoxiao.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Example: at the default size 5, one tap gives 4 (textSize_xiao); at 1 the tap
				// does nothing.
				if(1 < size)
				{
					size--;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					// Text size is applied only when getView inflates a row, so the adapter is set
					// again to drop recycled rows and rebuild them at the new size.
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();

				}
			}

		});

		fangda.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 9 maps to textSize_zuida, and taps at 9 are ignored.
				if(9 > size)
				{
					size++;
					currentViewInfo.adapter.setDatas(currentViewInfo.datas);
					currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
					currentViewInfo.adapter.notifyDataSetChanged();

				}
			}

		});

	}

	/**
	 * Every level looks up the same R.id.zixun_list view, so all levels share one ListView and
	 * differ only in the adapter and rows attached to it. The empty rows keep the list blank until
	 * a reply arrives.
	 */
	private ViewInfo initViewInfo(int level)
	{
		viewInfo = new ViewInfo();
		viewInfo.datas = new String[0][0];
		viewInfo.adapter = new ZixunListViewAdapter();
		ListView lv = (ListView)findViewById(R.id.zixun_list);
		titleTextView = (TextView)findViewById(R.id.cs_title_text);
		cut_off_line = findViewById(R.id.cut_off_line);
		lv.setOnItemClickListener(itemOnClick);
		lv.setAdapter(viewInfo.adapter);
		viewInfo.lv = lv;
		viewInfo.level = level;
		return viewInfo;
	}

	private void reqLevelRoot()
	{
		showNetReqDialog(this);
		// The root list is requested with a resource key built from "0" and "0" and the tag
		// "zixun_level_root_0".
		String sResourceKey = XXHQLBResourceKey.hqlb_news("0", "0");
		NetMsg netMsg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0, netListener, "zixun_level_root_" + 0, 3);
		NetMsgSend.sendMsg(netMsg);
	}

	private void reqLevelOther(String sResourceKey, int level)
	{
		showNetReqDialog(this);
		// Records the level waiting for this reply; the caller has already made the new child
		// current.
		reqViewInfo = currentViewInfo;
		// The tag carries the new level's depth, e.g. "zixun_level_2" for a child of level 1.
		NetMsg netMsg = XXServices.hqlb(sResourceKey, SysConfigs.CPID, 0, netListener, String.format("%s_%s", "zixun_level", level), 1);
		NetMsgSend.sendMsg(netMsg);
	}

	private void reqContent(String sResourceKey)
	{
		showNetReqDialog(this);
		reqViewInfo = currentViewInfo;
		// Content goes to wbListener, and the tag carries the resource key.
		NetMsg netMsg = XXServices.hqwb(sResourceKey, SysConfigs.CPID, 0, wbListener, String.format("zixun_content_%s", sResourceKey), 1);
		NetMsgSend.sendMsg(netMsg);
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener
	{

		/**
		 * Both branches push the tapped level, take a level from the recycler or build one at
		 * depth + 1, and clear its rows so the old entries vanish at once. They then send the
		 * request that will fill it. Rows of any other type do nothing when tapped.
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
		{
			// type "0": item with content, type "1": item with a sub list
			String type = currentViewInfo.datas[position][5];
			String sResourceKey = currentViewInfo.datas[position][1];
			if(type.equals("0"))
			{
				int level = currentViewInfo.level;
				Logger.getLogger().i("zixunlistactivity", "leven 0");
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				// Column 2 of the tapped row, its title, heads the content page.
				titleTextView.setText(currentViewInfo.datas[position][2]);
				titleTextView.setVisibility(View.VISIBLE);
				cut_off_line.setVisibility(View.VISIBLE);
				currentViewInfo = viewInfoRecycler.poll();
				if(currentViewInfo == null)
				{
					currentViewInfo = initViewInfo(level + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);

				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);
				ll_btn.setVisibility(View.VISIBLE);

				// Sent after currentViewInfo is replaced, so reqViewInfo refers to the new content
				// level.
				reqContent(sResourceKey);

			}
			else if(type.equals("1"))
			{
				int level = currentViewInfo.level;
				viewInfoStack.addFirst(currentViewInfo);
				currentViewInfo.lv.setVisibility(View.GONE);
				currentViewInfo = viewInfoRecycler.poll();
				if(currentViewInfo == null)
				{
					currentViewInfo = initViewInfo(level + 1);
				}
				currentViewInfo.datas = new String[0][0];
				currentViewInfo.adapter.setDatas(currentViewInfo.datas);
				currentViewInfo.adapter.notifyDataSetChanged();
				currentViewInfo.lv.setVisibility(View.VISIBLE);

				// Passes the new level's depth, which is used only in the request tag.
				reqLevelOther(sResourceKey, currentViewInfo.level);
			}
		}

	}

	private ListItemOnClick itemOnClick = new ListItemOnClick();

	/**
	 * getCount reads the array given to setDatas, while getView and getItemViewType read
	 * currentViewInfo.datas, so both must hold the same rows for positions to line up.
	 */
	private class ZixunListViewAdapter extends BaseAdapter
	{

		private LayoutInflater inflater;

		private String[][] datas;

		public void setDatas(String[][] datas)
		{
			this.datas = datas;
		}

		private ZixunListViewAdapter()
		{
			// Starts with no rows, so a list shown before setDatas is empty.
			this.datas = new String[0][6];
			this.inflater = ZixunListCSActivity.this.getLayoutInflater();
		}

		@Override
		public int getCount()
		{
			return this.datas.length;
		}

		@Override
		public Object getItem(int arg0)
		{
			return null;
		}

		@Override
		public long getItemId(int arg0)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2)
		{
			int type = this.getItemViewType(position);
			Logger.getLogger().i("type", "" + type);
			ViewHolder holder = null;
			// Because getViewTypeCount is 3, ListView hands back a convertView only for the same
			// type, so the ViewHolder in its tag matches the layout.
			if(convertView == null)
			{
				holder = new ViewHolder();
				LinearLayout ll = null;

				switch(type)
				{
				case 0:
					ll = (LinearLayout)inflater.inflate(R.layout.zixun_listitem_level1, arg2, false);
					holder.tv = (TextView)ll.findViewById(R.id.tv_title);

					break;
				case 1:
					ll = (LinearLayout)inflater.inflate(R.layout.zixun_listitem_level2, arg2, false);
					holder.tv = (TextView)ll.findViewById(R.id.tv_title);
					break;
				case 2:
					ll = (LinearLayout)inflater.inflate(R.layout.zixun_listitem_level3, arg2, false);
					holder.tv = (TextView)ll.findViewById(R.id.tv_title);

					// Only type 2 rows (level3 layout) get a size; the chain maps size 1 to
					// textSize_zuixiao through 9 to textSize_zuida, and the default 5 gives
					// textSize_zhengchang.
					if(1 == size)
					{
						holder.tv.setTextSize(textSize_zuixiao);
					}
					else if(2 == size)
					{
						holder.tv.setTextSize(textSize_chaoxiao);
					}
					else if(3 == size)
					{
						holder.tv.setTextSize(textSize_texiao);
					}
					else if(4 == size)
					{
						holder.tv.setTextSize(textSize_xiao);
					}
					else if(5 == size)
					{
						holder.tv.setTextSize(textSize_zhengchang);
					}
					else if(6 == size)
					{
						holder.tv.setTextSize(textSize_da);
					}
					else if(7 == size)
					{
						holder.tv.setTextSize(textSize_teda);
					}
					else if(8 == size)
					{
						holder.tv.setTextSize(textSize_chaoda);
					}
					else if(9 == size)
					{
						holder.tv.setTextSize(textSize_zuida);
					}

					break;
				}
				ll.setTag(holder);
				convertView = ll;
			}
			else
				holder = (ViewHolder)convertView.getTag();
			// Column 2 holds the row's title.
			holder.tv.setText(currentViewInfo.datas[position][2]);
			return convertView;
		}

		@Override
		public int getItemViewType(int position)
		{
			// Example: "0" gives 0 (level1 layout), "2" gives 2 (level3, scalable), and "1" or any
			// other value gives 1 (level2).
			String type = currentViewInfo.datas[position][5];
			if(type.equals("0"))
			{
				return 0;
			}
			else if(type.equals("2"))
			{
				return 2;
			}
			else
			{
				return 1;
			}

		}

		@Override
		public int getViewTypeCount()
		{
			// Must cover the three values getItemViewType returns, 0 to 2.
			return 3;
		}

		class ViewHolder
		{
			TextView tv;
		}

	}

	/**
	 * Handles list replies for the root and for sub-levels.
	 */
	private NetListener netListener = new NetListener(this);

	private class NetListener extends UINetReceiveListener
	{

		public NetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol _protocol)

		{
			// The dialog is hidden before the stale check, so a dropped reply still clears it.
			hideNetReqDialog();
			XXHQLBProtocol resp = (XXHQLBProtocol)_protocol;
			Logger.getLogger().i("zixunlistactivity", "" + resp.resp_dwTotalCount);
			// Example: the user taps a sub-list and goes back before the reply. currentViewInfo is
			// then the parent and differs from reqViewInfo, so the reply is discarded instead of
			// overwriting the parent's rows.
			if(reqViewInfo != null && reqViewInfo != currentViewInfo)
			{
				return;
			}
			// The reply is written only to the level that sent the request. Rows are 6 columns
			// wide: column 1 is the resource key, column 2 the title, column 5 the type.
			currentViewInfo.datas = new String[resp.resp_dwTotalCount][6];
			// XXViewControl.hqlb fills the array sized by resp_dwTotalCount, and the adapter gets
			// its return value.
			currentViewInfo.adapter.setDatas(XXViewControl.hqlb(resp, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();

		}
	}

	/**
	 * Separate listener so content replies are read as XXHQWBProtocol.
	 */
	private NetWBListener wbListener = new NetWBListener(this);

	/**
	 * Current font step for level3 rows, from 1 to 9 with 5 as the default; it is shared by all
	 * levels for the activity's life.
	 */
	private int size = 5;

	private class NetWBListener extends UINetReceiveListener
	{

		public NetWBListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol _protocol)

		{
			hideNetReqDialog();
			XXHQWBProtocol resp = (XXHQWBProtocol)_protocol;
			Logger.getLogger().i("count", "" + resp.resp_dwTotalCount);
			if(reqViewInfo != null && reqViewInfo != currentViewInfo)
			{
				return;
			}
			// A content reply becomes a single six-column row filled by XXViewControl.hqwb; its
			// column 5 chooses the row layout like any other row.
			currentViewInfo.datas = new String[1][6];
			currentViewInfo.adapter.setDatas(XXViewControl.hqwb(resp, currentViewInfo.datas));
			currentViewInfo.adapter.notifyDataSetChanged();

		}
	}

	@Override
	protected void onResume()
	{
		// Closes any open popup window before the base resume; onPause does the same.
		SysInfo.closePopupWindow();

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public void goBack()
	{
		int level = currentViewInfo.level;
		// At the root, the base class handles back.
		if(level == 0)
		{

			super.goBack();
		}
		else
		{
			// Hides the content-only zoom bar, title and line so the list level shows without
			// them.
			ll_btn.setVisibility(View.GONE);
			titleTextView.setVisibility(View.GONE);
			cut_off_line.setVisibility(View.GONE);
			// Undoes the click handler's push: the popped level is shown again with the rows it
			// kept, and its adapter is reattached.
			currentViewInfo = viewInfoStack.poll();
			currentViewInfo.adapter.setDatas(currentViewInfo.datas);
			currentViewInfo.lv.setAdapter(currentViewInfo.adapter);
			currentViewInfo.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void showOrHideBottomMarquee(boolean flag)
	{
		// Always passes false whatever flag is, so the bottom marquee stays hidden on this screen.
		super.showOrHideBottomMarquee(false);

	}

	private static final int textSize_zuixiao = CsTheme.textSize_zuixiao;
	private static final int textSize_chaoxiao = CsTheme.textSize_chaoxiao;
	private static final int textSize_texiao = CsTheme.textSize_texiao;
	private static final int textSize_xiao = CsTheme.textSize_xiao;
	private static final int textSize_zhengchang = CsTheme.textSize_zhengchang;
	private static final int textSize_da = CsTheme.textSize_da;
	private static final int textSize_teda = CsTheme.textSize_teda;
	private static final int textSize_chaoda = CsTheme.textSize_chaoda;
	private static final int textSize_zuida = CsTheme.textSize_zuida;

	@Override
	public boolean isEnableFastTrade()
	{
		// Returns false in every case; it opens TRADE_LOGIN when TradeUserMgr reports a login and
		// TRADE_HOME otherwise.
		boolean isEnableFastTrade = false;
		if(TradeUserMgr.isLogined())
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
		else
			goTo(KActivityMgr.TRADE_HOME, null, -1, true);
		return isEnableFastTrade;
	}

	@Override
	protected void setMoreItems()
	{
		// Labels and icons match by index, and the listener below relies on the same order: 0
		// recently browsed, 1 gain/loss ranking, 2 overall ranking, 3 settings.
		final String[] sItems = new String[] { "最近浏览", "涨跌排行", "综合排名", "设置" };
		final int[] sItemIcons = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_shezhi };

		MoreNavigationControl moreNavigationControl = MoreNavigationControl.getInstance();
		moreNavigationControl.setItems(sItems, sItemIcons);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow)
	{
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent,View mview,int position,long id)
			{
				// The popup is dismissed first; positions outside 0 to 3 only close it.
				popWindow.dismiss();
				if(position == 0)
				{
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}
				else if(position == 1)
				{
					DialogMgr.showShiChangDialog(ZixunListCSActivity.this, currentSubTabView);
				}
				else if(position == 2)
				{
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}
				else if(position == 3)
				{
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}

			}
		});
	}

}
