/*
 * Binds a two-level list. Each group title is column 2 of a parentData row, and each child title
 * is column 0 of a row in childData.get(g)[g] for group g. Group and child views come from the
 * cs_zixun layouts when no recycled view is given, and each gets a fixed background. Only the
 * first constructor stores data. The second constructor and setDate only set the inflater, which
 * leaves the list with zero groups.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CSExpandAdapter extends BaseExpandableListAdapter {

	/**
	 * Indexed twice by the group: group 1 reads childData.get(1)[1], so entry g must hold at least
	 * g + 1 arrays.
	 */
	private ArrayList<String[][][]> childData = new ArrayList<String[][][]>();
	private String[][] parentData = new String[0][0];
	private LayoutInflater layoutInflater;
	public boolean isSelect1 = false;
	int num = 0;

	/**
	 * When pdata is null, the empty defaults stay and the inflater is never set. The list then has
	 * no groups, so nothing is inflated.
	 */
	public CSExpandAdapter(Context mContext, String[][] pdata, ArrayList<String[][][]> cdata) {
		if (pdata != null) {
			this.parentData = pdata;
			this.childData = cdata;
			layoutInflater = LayoutInflater.from(mContext);
		}
	}

	@SuppressWarnings("unused")
	public CSExpandAdapter(Context mContext, List<Map<String, Object>> group, List<List<Map<String, Object>>> child) {
		if (group != null) {
			layoutInflater = LayoutInflater.from(mContext);
		}
	}

	public void setDate(Context mContext, List<Map<String, Object>> group, List<List<Map<String, Object>>> child) {
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childData.get(groupPosition)[groupPosition][childPosition].toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions double as ids, and hasStableIds declares them stable. They stay stable only
		// while the data is not reordered.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
	        ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.cs_zixun_childlist, null);
		}

		// Set on every bind because a recycled view keeps whatever was last applied to it.
		// Children get this fixed opaque colour and groups get opaque white.
		convertView.setBackgroundColor(0xFFE7E8E0);

		TextView title = (TextView) convertView.findViewById(R.id.cs_fubiaoti);
		title.setText(childData.get(groupPosition)[groupPosition][childPosition][0].toString());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes from the same doubly indexed array that getChildView reads, so the two
		// agree.
		return childData.get(groupPosition)[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentData[groupPosition][2].toString();
	}

	@Override
	public int getGroupCount() {
		return parentData.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.cs_zixun_parentlist, null);
		}
		convertView.setBackgroundColor(0xFFFFFFFF);
		TextView list = (TextView) convertView.findViewById(R.id.fubiaoti);
		list.setText(parentData[groupPosition][2].toString());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

		super.onGroupExpanded(groupPosition);
	}
}
