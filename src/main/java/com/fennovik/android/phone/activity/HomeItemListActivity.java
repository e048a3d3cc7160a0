/*
 * Shows the home items that HomeItemEditNew reports as other items and lets the user pick one to
 * place at a slot chosen earlier. When a row is tapped, the slot index is read from
 * ViewParams.bundle under HOME_ITEM_CHANGE_POSITION, so that key must be set before this screen is
 * used. Picking a row and pressing cancel both end in goBack, which returns to the home screen.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.viewcontrol.HomeItemBean;
import com.fennovik.android.phone.viewcontrol.HomeItemEditNew;

import custom.android.utils.SysInfo;

import java.util.ArrayList;

public class HomeItemListActivity extends KdsBaseActivity
{
	public HomeItemListActivity()
	{
		modeID = KActivityMgr.HOME_ITEMLIST;
	}
	
	protected int getLayoutId()
	{
		return R.layout.home_item_list;
	}

	protected void onInitTitle()
	{
		super.onInitTitle();
		if (ll_title_bar != null)
		{
			if (titleView == null)
			{
				LayoutInflater inflater = getLayoutInflater();
				LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.title_home_itemlist, null);
				// btn_title_left is not declared here, so it is inherited; the null check lets a
				// title layout without a cancel button still load.
				btn_title_left = (Button) ll.findViewById(R.id.btn_cancel);
				if (btn_title_left != null){
					btn_title_left.setOnClickListener(onClick);
				}
				titleView = ll;
			}
			setTitleView(titleView);
		}
	}

	protected void onInitContentView()
	{
		super.onInitContentView();
		showOrHideBottomMarquee(false);
		showOrHideBottomNavBar(false);
		final ListView lv = (ListView)findViewById(R.id.lv_item_list);
		Adapter adapter = new Adapter(getLayoutInflater(), HomeItemEditNew.getInstance().getOtherItems());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(itemListener);
		// An empty item list still opens the screen, and the user only sees a short message.
		if(adapter.items.size() == 0)
			SysInfo.showMessage(this, "无最新功能");
	}
	
	private class Adapter extends BaseAdapter 
	{
		private LayoutInflater inflater;
		private ArrayList<HomeItemBean> items;
		private View ll;

		private Adapter(LayoutInflater inflater,ArrayList<HomeItemBean> items) {
			this.inflater = inflater;
			this.items = items;
		}
		@Override
		public int getCount() 
		{
			return items.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// The click listener works from the row position alone, so getItem is not used to find
			// the chosen bean.
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A fresh row is inflated on every call and convertView is not reused; the ll field
			// only keeps the last row built.
			ll = (LinearLayout) inflater.inflate(R.layout.home_item_list_item, parent, false);
			TextView tv = (TextView)ll.findViewById(R.id.tv);
			ImageView iv = (ImageView)ll.findViewById(R.id.iv);
			tv.setText(items.get(position).getTv());
			// The bean's icon value goes through Integer.valueOf and is then used as a drawable
			// resource id.
			iv.setImageResource(Integer.valueOf(items.get(position).getIv()));
			return ll;
		}
		
	};
	
	AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// position is the tapped row in the other-items list and old_position is the home slot
			// being filled; for example, tapping row 2 with a stored value of 5 calls
			// setItemAtPosition(2, 5).
			int old_position = ViewParams.bundle.getInt("HOME_ITEM_CHANGE_POSITION");
			HomeItemEditNew.getInstance().setItemAtPosition(position, old_position);
			goBack();
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

		
	};
	
	private View.OnClickListener onClick = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			NBSEventTraceEngine.onClickEventEnter(v, this);
			goBack();
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	public void goBack()
	{
		goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
	}
}
