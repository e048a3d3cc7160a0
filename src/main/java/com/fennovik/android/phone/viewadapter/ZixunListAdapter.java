/*
 * Shows one title per XXListViewBean in the list given to setData. setData must run before the
 * list calls getCount, because mRowProxy starts null. Rows are inflated fresh each time rather
 * than recycled.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewcontrol.XXListViewBean;

import java.util.ArrayList;

public class ZixunListAdapter extends BaseAdapter {
	Context context;
	private ArrayList<XXListViewBean> mRowProxy = null;
	private int count;
	
	public ZixunListAdapter(Context context) {  
		this.context = context;
	}
	
	public void setData(ArrayList<XXListViewBean> objects,int count) {  
		this.mRowProxy = objects;
		this.count = count;
	}  

	@Override
	public int getCount() {
		// The count comes from the list's size, not from the count passed to setData.
		return mRowProxy.size(); 
	}

	@Override
	public Object getItem(int position) {
		// Both the item and the id are simply the position index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates and returns a brand-new row.
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.zixun_list_item, null);
		XXListViewBean listBean = mRowProxy.get(position);
		// A null bean leaves the title as the layout's default text.
		if(listBean != null){
			TextView tv_title = (TextView) view.findViewById(R.id.tv_zixun_item_title);
			tv_title.setText(listBean.mTitle);
		}
		return view;
	}

}
