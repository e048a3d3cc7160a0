/*
 * Shows one row per entry in the static arrays of IACTAccounts: a portrait, the service name, the
 * agent name with an online or offline suffix, and an unread badge. The row position indexes
 * sServiceID_s, sServiceName_s, sAgentID_s and sAgentName_s in parallel. Unread counts are read
 * from IACTUnreadService into a local array at construction and in updateUnreadCount, so each
 * badge shows the value from the last reload, not a live value.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.service.IACTUnreadService;

/**
 * 互动交流首页的客服列表：每行一个客服类型（行号即 IACTAccounts 中的下标），
 * 显示头像、客服类型、坐席姓名、是否在线和未读条数。
 */
public class IACTHomeAgentAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Holds the unread count for each row and is sized to getCount at the last load; any row
	 * beyond its length shows zero.
	 */
	private int[] unread = new int[0];

	public IACTHomeAgentAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		loadUnread();
	}

	/**
	 * 重新读取各坐席未读条数并刷新
	 */
	public void updateUnreadCount() {
		loadUnread();
		notifyDataSetChanged();
	}

	private void loadUnread() {
		// The size comes from sServiceID_s. If sAgentID_s is shorter, get returns a null agent id
		// for the extra rows.
		int count = getCount();
		unread = new int[count];
		for (int i = 0; i < count; i++) {
			unread[i] = IACTUnreadService.getCount(activity, get(IACTAccounts.sAgentID_s, i), IACTAccounts.sIactKHID);
		}
	}

	/**
	 * Looks up a value in one of the parallel arrays and returns null when the array is missing or
	 * has no index i.
	 */
	private static String get(String[] a, int i) {
		return a != null && i < a.length ? a[i] : null;
	}

	@Override
	public int getCount() {
		return IACTAccounts.sServiceID_s == null ? 0 : IACTAccounts.sServiceID_s.length;
	}

	@Override
	public Object getItem(int position) {
		return IACTAccounts.sServiceID_s[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_home_agent_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_iact_agent);
		TextView tv_service = (TextView) convertView.findViewById(R.id.tv_iact_service_name);
		TextView tv_agent = (TextView) convertView.findViewById(R.id.tv_iact_agent_name);
		TextView tv_unread = (TextView) convertView.findViewById(R.id.tv_iact_unread);

		String serviceId = IACTAccounts.sServiceID_s[position];
		// A null service id is passed as an empty string. A returned 0 means there is no portrait,
		// and the image view is then left unchanged.
		int portrait = IACTChatMgr.getInstance().getServicePortrait(serviceId == null ? "" : serviceId);
		if (portrait != 0) {
			iv.setImageResource(portrait);
		}
		tv_service.setText(get(IACTAccounts.sServiceName_s, position));

		String agentId = get(IACTAccounts.sAgentID_s, position);
		String agentName = get(IACTAccounts.sAgentName_s, position);
		boolean online = false;
		// Scans the online id list in order. The agent counts as online only on an exact id match,
		// and a missing list means offline.
		if (agentId != null && IACTAccounts.sAgentID_online_s != null) {
			for (String id : IACTAccounts.sAgentID_online_s) {
				if (agentId.equals(id)) {
					online = true;
					break;
				}
			}
		}
		// With no agent name the field is cleared and no suffix is shown.
		tv_agent.setText(agentName == null ? "" : agentName + (online ? "（在线）" : "（离线）"));

		int count = position < unread.length ? unread[position] : 0;
		// A zero count hides the badge, but the text is still set, so a recycled row never carries
		// an old number into a visible badge.
		tv_unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		tv_unread.setText(String.valueOf(count));
		return convertView;
	}
}
