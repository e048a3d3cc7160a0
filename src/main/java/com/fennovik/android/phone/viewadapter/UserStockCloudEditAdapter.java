/*
 * Backs an editable list built from a three-row String[][]. Row 0 fills list1 and is shown as the
 * name; row 1 fills list2, is shown as the code and is sent as the code on deletion; row 2 fills
 * list3 and is sent as the market. Tapping a row's delete button records its index in position,
 * shows the request dialog and sends a type "4" request through UserStockReq. On success,
 * DeleteStockListener removes that index from all three lists, pushes the rebuilt array to
 * UserStockViewControl and redraws the list.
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
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑自选时候的动态列表的Adapter 
 */
public class UserStockCloudEditAdapter extends BaseAdapter {
	/**
	 * The three lists run in parallel: index i in each describes the same row, so they must always
	 * grow and shrink together.
	 */
	List<String> list1 = new LinkedList<String>();
	List<String> list2 = new LinkedList<String>();
	List<String> list3 = new LinkedList<String>();
	public Activity activity;
	public LayoutInflater inflater;
	/**
	 * Index of the row most recently tapped for deletion; deleteStock and the success handler both
	 * read it, so it always refers to the latest tap.
	 */
	public int position;

	public UserStockCloudEditAdapter(Activity ac, String[][] datas) {
		this.activity = ac;
		inflater = LayoutInflater.from(ac);
		if (datas != null) {
			// The loop length comes from datas[0], so datas needs three rows, and rows 1 and 2
			// each need at least that many entries, or an ArrayIndexOutOfBoundsException follows.
			for (int i = 0; i < datas[0].length; i++) {
				list1.add(datas[0][i]);
				list2.add(datas[1][i]);
				list3.add(datas[2][i]);
			}
		}
	}

	public void setDatas(String[][] datas) { // 将网络接收数据存进自选列表中 
		// A null or empty array returns early and keeps the current rows.
		if (datas == null || datas.length == 0) {
			return;
		}
		// Removing a list from itself empties it, so the new data replaces the old rows instead of
		// being appended.
		list1.removeAll(list1);
		list2.removeAll(list2);
		list3.removeAll(list3);
		for (int i = 0; i < datas[0].length; i++) { 
			list1.add(datas[0][i]); 
			list2.add(datas[1][i]);
			list3.add(datas[2][i]);
			Logger.getLogger().d(
					"UserStock",
					String.format("云端查询之获取到查询的数据,datas[0][%s]=%s", i,
							datas[0][i]));
			Logger.getLogger().d(
					"UserStock",
					String.format("云端查询之获取到查询的数据,datas[1][%s]=%s", i,
							datas[1][i]));
		}
	}

	@Override
	public int getCount() { // 得到总数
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
			vi = (RelativeLayout) inflater.inflate(R.layout.userstock_listitem_delete, null);
			TextView tv_stockcode = (TextView) vi
					.findViewById(R.id.tv_stockcode);
			TextView tv_stockname = (TextView) vi
					.findViewById(R.id.tv_stockname);
			Button btn_del = (Button) vi.findViewById(R.id.btn_del);
			// The delete button is forced visible whatever the layout's default is.
			btn_del.setVisibility(View.VISIBLE);
			viewHolder.tvStockCode = tv_stockcode;
			viewHolder.btn_del = btn_del;
			viewHolder.tvStockName = tv_stockname;
			vi.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) vi.getTag();
		}

		viewHolder.tvStockCode.setText(list2.get(pos));
		viewHolder.tvStockName.setText(list1.get(pos));
		// A fresh listener is bound on every call because a recycled view may still carry the
		// index of another row.
		viewHolder.btn_del.setOnClickListener(new BtnOnClickListener(pos));
		return vi;

	}

	/**
	 * 删除自选
	 */
	public void deleteStock() {
		String ReqType = "4";// 4：删除
		// The local date version and the selected code and market are each wrapped in one-element
		// arrays, so the request covers exactly one entry.
		String stockuptime = UserStockUtil.getLocalDateVersion();
		String[] dateVersion = new String[] { stockuptime };
		String[] CodeList = new String[] { list2.get(position) };// 得到选中的code
		String[] MarketList = new String[] { list3.get(position) };// 得到选中的market
		reqZXG_synchronism(ReqType, CodeList, MarketList, dateVersion);
	}

	public void reqZXG_synchronism(String ReqType, String[] CodeList,
			String[] MarketList, String[] dateVersion) {

		// A single fixed group is described, matching the group count of 1 passed in the request
		// below.
		String[] GroupCode = new String[] { "1" };
		String[] GroupName = new String[] { "我的自选" };
		String[] GroupType = new String[] { "S" };
		String[] incFlag = new String[] { "0" };
		UserStockUtil.getServerDateVersion();

		UserStockReq.hq_zx_tb_Cloud(UserAccount.getAccount_Bind(), // 1:user_id
				"C", // 2:ver
				ReqType, // 3:操作类型
				SysConfigs.CPID, // 4:cp id
				(short) 1, // 5:组数目
				CodeList, // 6:自选股code集合
				MarketList, // 7:自选股市场集合
				dateVersion, // 8:对应日期
				GroupCode, // 9:分组code
				GroupName, // 10:分组名
				GroupType, // 11:分组类型
				incFlag, new DeleteStockListener(activity), 0);
	}

	private class DeleteStockListener extends UINetReceiveListener {

		public DeleteStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			((KdsBaseActivity) activity).hideNetReqDialog();
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			// Only a reply carrying the deletion type removes the row at position from all three
			// lists.
			if (ptl.req_ReqTeyp == "4") { 
				list1.remove(position);
				list2.remove(position);
				list3.remove(position);
				// Columns equal the size after removal: with 5 rows and position 2, s gets 4
				// columns holding the former rows 0, 1, 3 and 4 in order.
				String[][] s = new String[3][list1.size()]; 
				Iterator<String> iter1 = list1.iterator();
				Iterator<String> iter2 = list2.iterator();
				Iterator<String> iter3 = list3.iterator();
				int i = 0;
				while (iter1.hasNext()) {
					s[0][i] = iter1.next();
					i++;
				}
				int j = 0;
				while (iter2.hasNext()) {
					s[1][j] = iter2.next();
					j++;
				}
				int z = 0;
				while (iter3.hasNext()) {
					s[2][z] = iter3.next();
					z++;
				}
				// The shrunken data goes to UserStockViewControl first; notifyDataSetChanged then
				// redraws this list from the updated lists.
				UserStockViewControl.setCloudUserStockData(s);
				notifyDataSetChanged(); 
			}

		}

		@Override
		protected void onShowStatus(int isSuccess, NetMsg msg) {
			if (isSuccess == SUCCESS) {

			}
		}

	}

	/**
	 * Captures the row index at bind time, so each button deletes the row it was bound with.
	 */
	public class BtnOnClickListener implements View.OnClickListener {
		private int pos;

		public BtnOnClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			((KdsBaseActivity) activity).showNetReqDialog(activity);
			// position must be set before deleteStock, which reads it to pick the code and market.
			position = pos;
			deleteStock();
			NBSEventTraceEngine.onClickEventExit();
		}

	}

	private class ViewHolder {
		TextView tvStockName;
		TextView tvStockCode;
		Button btn_del;
	}

}
