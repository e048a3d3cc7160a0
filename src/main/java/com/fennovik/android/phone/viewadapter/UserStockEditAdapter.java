/*
 * Backs an editable list built from a three-row String[][], kept as three parallel lists of which
 * only list1 is displayed. Deletion is purely local: tapping a row's button removes that index
 * from all three lists at once. It then rebuilds a 3×n array, hands it to
 * UserStockViewControl.setUserStockDataForEdit and redraws, with no network request involved.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.commons.log.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑自选时候的动态列表的Adapter 
 */
public class UserStockEditAdapter extends BaseAdapter
{
	/**
	 * Index i in list1, list2 and list3 belongs to the same row, so removals must hit all three
	 * together.
	 */
	List<String> list1 = new LinkedList<String>();
	List<String> list2 = new LinkedList<String>();
	List<String> list3 = new LinkedList<String>();
	public LayoutInflater inflater;

	public UserStockEditAdapter(Activity ac, String[][] datas) {
		inflater = LayoutInflater.from(ac);
		if (datas != null) {
			// Bounds follow datas[0]; datas needs three rows, with rows 1 and 2 at least as long
			// as row 0.
			for (int i = 0; i < datas[0].length; i++) {
				list1.add(datas[0][i]);
				list2.add(datas[1][i]);
				list3.add(datas[2][i]);
			}
		}
	}

	public void setDatas(String[][] datas) {
		// A null or empty array keeps the current rows.
		if (datas == null || datas.length == 0) {
			return;
		}
		// Each list is emptied by removing itself, so setDatas replaces its contents rather than
		// appending to them.
		list1.removeAll(list1);
		list2.removeAll(list2);
		list3.removeAll(list3);
		for (int i = 0; i < datas[0].length; i++) {
			list1.add(datas[0][i]);
			list2.add(datas[1][i]);
			list3.add(datas[2][i]);
			Logger.getLogger().d(
					"UserStock",
					String.format("编辑自选之获取到查询的数据,datas[0][%s]=%s", i,
							datas[0][i]));
			Logger.getLogger().d(
					"UserStock",
					String.format("编辑自选之获取到查询的数据,datas[1][%s]=%s", i,
							datas[1][i]));
			Logger.getLogger().d(
					"UserStock",
					String.format("编辑自选之获取到查询的数据,datas[2][%s]=%s", i,
							datas[2][i]));
		}
	}

	@Override
	public int getCount() { 
		return list1.size(); 
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View vi, ViewGroup vg) {
		ViewHolder viewHolder = null;
		if (vi == null) {
			viewHolder = new ViewHolder();
			vi = (RelativeLayout) inflater.inflate(R.layout.userstock_listitem_moveable, null);
			TextView tv_stockname = (TextView) vi
					.findViewById(R.id.tv_stockname);
			Button btn_del = (Button) vi.findViewById(R.id.btn_del);
			btn_del.setVisibility(View.VISIBLE);
			viewHolder.btn_del = btn_del;
			viewHolder.tvStockName = tv_stockname;
			vi.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
		}
		viewHolder.tvStockName.setText(list1.get(pos));
		// The listener is rebound on every call so a recycled view deletes its current position,
		// not the one it was first created for.
		viewHolder.btn_del.setOnClickListener(new BtnOnClickListener(pos));
		return vi;
	}

	private class ViewHolder {
		TextView tvStockName;
		Button btn_del;
	}

	public class BtnOnClickListener implements View.OnClickListener {
		private int pos;

		public BtnOnClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			// Removing the same index from each list keeps them aligned; with 3 rows and pos 0,
			// the former rows 1 and 2 move to indexes 0 and 1.
			list1.remove(pos);
			list2.remove(pos);
			list3.remove(pos);
			// Array width equals the size after removal, so every slot is filled by the loops
			// below.
			String[][] s = new String[3][list1.size()];

			Iterator<String> iter1 = list1.iterator();
			Iterator<String> iter2 = list2.iterator();
			Iterator<String> iter3 = list3.iterator();
			int i = 0;
			while (iter1.hasNext()) {
				String strentity = iter1.next();
				s[0][i] = strentity;
				i++;
			}
			int j = 0;
			while (iter2.hasNext()) {
				String strentity = iter2.next();
				s[1][j] = strentity;
				j++;
			}
			int z = 0;
			while (iter3.hasNext()) {
				String strentity = iter3.next();
				s[2][z] = strentity;
				z++;
			}
			// The updated data is published before the redraw, so the caller's copy and this list
			// show the same rows.
			UserStockViewControl.setUserStockDataForEdit(s);
			notifyDataSetChanged();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

}
