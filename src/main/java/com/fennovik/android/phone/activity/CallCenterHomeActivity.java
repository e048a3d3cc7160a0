/*
 * Shows the call centre as a list menu and routes each tapped row to another screen. Row titles
 * and their routing codes come from two parallel resource arrays. ListItemOnClick maps a row's
 * code to the hotline, adviser or sales-information screen, and sends the user to trade login
 * first when the adviser screen needs it. A "more" popup offers four fixed shortcuts. Every tap
 * and scroll in the list and popup refreshes the last trade time in Configs.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;

public class CallCenterHomeActivity extends KdsBaseActivity implements AbsListView.OnScrollListener {
	private FundHomeAdapter adapter;
	/**
	 * Replaced in onInitContentView by the resource array, so this initial length of 3 does not
	 * set the row count.
	 */
	private String[] titles =new String[3];
	/**
	 * Passed to FundHomeAdapter with only the first two entries set; the third stays 0.
	 */
	private int[] titles_ids =new int[3];
	private ListView listView;
	private ListItemOnClick listListener=new ListItemOnClick();
	/**
	 * Routing codes indexed by list position, so this array needs at least as many entries as
	 * titles.
	 */
	private int [] ids;
	
	{
		// Runs at construction, before the title and content are initialised.
		this.modeID=KActivityMgr.CALL_CENTER_LIST;
		setBottomNavBarVisible(false);
		setAutoRefreshStatus(false);
		setPanzhiMarqeeVisible(false);
	} 
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (null == titleView) {
			LayoutInflater inflater = this.getLayoutInflater();
			ViewGroup group = (ViewGroup) getWindow().getDecorView();
			// Passing the decor view as parent with attachToRoot false lets layout parameters
			// resolve without adding the title to the window here.
			titleView = inflater.inflate(R.layout.title_zixun, group,
					false);
			View leftView = titleView.findViewById(R.id.btn_back);
			leftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
			View rightView = titleView.findViewById(R.id.btn_right);
			rightView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchDiolog();
				}
			});
			TextView titleTextView = (TextView) titleView
					.findViewById(R.id.tv_title);
			// 设置Tile的内容
			titleTextView.setText("客服中心");
		}
		setTitleView(titleView);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		titles=Res.getStringArray(R.array.home_kfzx_titles);	
		ids =Res.getIngegerArray(R.array.home_kfzx_ids);
		listView= (ListView) findViewById(R.id.fund_home_list);
		titles_ids[0]=4032;
		titles_ids[1]=4033;
		adapter= new FundHomeAdapter(this,titles,titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private class ListItemOnClick implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Configs.updateLastTradeTime();
			// Switches on the routing code rather than on the position, so resources decide which
			// row does what. Unknown codes do nothing.
			switch (ids[position]) {
			case 0:
				goTo(KActivityMgr.CUSTOMER_SERVICE_HOTLINE,
						null, -1, false);
				break;
			case 1:
				// requires a trade login first
				if(TradeUserMgr.isLogined()){
					goTo(KActivityMgr.MY_NVESTMENT_ADVISER, null, -1, false);
				} else {
					// When the user is not logged in, GO records the intended target and JY_GGZH
					// is set to 4033, the same value as titles_ids[1], before trade login opens.
					ViewParams.bundle.putInt("GO", KActivityMgr.MY_NVESTMENT_ADVISER);
					ViewParams.bundle.putInt("JY_GGZH", 4033);
					goTo(KActivityMgr.TRADE_LOGIN, null, -1,false);
				}
				break;
			case 2:
				goTo(KActivityMgr.SALES_INFORMATION, null, -1, false);
				break;
			default:
				break;
			}
		}
		
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons are paired by index, and their order must match the positions handled
		// in setMorePopWindowItemListener.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名","资讯中心" };
		int[] ivs = {R.drawable.more_navi_item_zjll,R.drawable.more_navi_item_zdph,R.drawable.more_navi_item_zhpm,R.drawable.more_navi_item_zxzx};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {

		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Configs.updateLastTradeTime();
				// The popup is dismissed before any navigation or dialog starts.
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					// Position 1 opens a market dialog on the current sub-tab view instead of
					// navigating.
					DialogMgr.showShiChangDialog(CallCenterHomeActivity.this, currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} 
			}

		});
	}
	
	
	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Every scroll callback counts as activity and refreshes the last trade time.
		Configs.updateLastTradeTime();		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();	
	}

}
