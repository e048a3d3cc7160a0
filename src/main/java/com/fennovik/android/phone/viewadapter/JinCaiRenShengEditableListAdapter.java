/*
 * Shows a list of strings with a checkbox on each row and keeps the checked state in a static map
 * from row position to Boolean, shared by every instance. The constructor replaces that map and
 * marks each row unchecked. getView restores each checkbox from the map, and a click toggles that
 * row's entry. Other code reads the selection through getIsSelected.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;

import java.util.HashMap;
import java.util.List;

public class JinCaiRenShengEditableListAdapter extends BaseAdapter {
	private Activity context;
	private List<String> list;
	private LayoutInflater inflater;

	/**
	 * Static, so constructing a new adapter discards the selection held for any earlier one.
	 */
	private static HashMap<Integer, Boolean> isSelected;

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		JinCaiRenShengEditableListAdapter.isSelected = isSelected;
	}

	/**
	 * Marks positions 0 to size-1 as checked; only the map changes, so the list must be redrawn to
	 * show it.
	 */
	public static void selectAll(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, true);
		}
	}

	/**
	 * Sets every position from 0 to size-1 to false, which clears the selection rather than
	 * flipping each entry.
	 */
	public static void invertSelection(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	/**
	 * Puts false for each position of the list; keys at or past list.size() left over from a
	 * longer earlier list stay in the map.
	 */
	private void initDate(List<String> list) {
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				getIsSelected().put(i, false);
			}
			return;
		}
	}

	/**
	 * Only the argument's size is used: positions 0 to size-1 of the shared map are set to false,
	 * and the argument's own entries are not changed.
	 */
	public void reSetDate(HashMap<Integer, Boolean> isselected) {
		if (isselected.size() > 0) {
			for (int i = 0; i < isselected.size(); i++) {
				getIsSelected().put(i, false);
			}
			return;
		}
	}

	public JinCaiRenShengEditableListAdapter(Context context, List<String> list) {
		this.context = (Activity) context;
		this.list = list;

		isSelected = new HashMap<Integer, Boolean>();
		initDate(list);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater = context.getLayoutInflater();
		final int index = position;
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(
					R.layout.kds_jincairensheng_editablelistitem, parent,
					false);

			vHolder.txt_title = (TextView) convertView
					.findViewById(R.id.query_titles);
			vHolder.cBox = (CheckBox) convertView.findViewById(R.id.jcrs_cb);

			convertView.setTag(vHolder);

		} else {
			vHolder = (ViewHolder) convertView.getTag();

			/**
			 * 还原之前的记录
			 */
			vHolder.cBox.setChecked(getIsSelected().get(position));
		}
		// A fresh listener is set on every bind, so a click toggles the entry for this row's
		// current position, not the position the view was first made for.
		vHolder.cBox.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				if (getIsSelected().get(index)) {
					getIsSelected().put(index, false);
				} else {
					getIsSelected().put(index, true);
				}

				NBSEventTraceEngine.onClickEventExit();
			}
		});

		if (list.size() > 0) {

			vHolder.cBox.setChecked(getIsSelected().get(position));

			vHolder.txt_title.setText(list.get(position));

		}

		return convertView;
	}

	private class ViewHolder {
		TextView txt_title;
		CheckBox cBox;

	}

	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
	}

	/**
	 * Existing map entries stay, positions of the new list are reset to false, and callers still
	 * need to notify the adapter.
	 */
	public void setData(List<String> list) {
		this.list = list;
		initDate(list);
	}

}
