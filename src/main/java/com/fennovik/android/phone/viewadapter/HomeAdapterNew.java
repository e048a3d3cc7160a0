/*
 * Shows the home screen's function grid from a list of HomeItemBean, inflating one cell per item
 * or reusing convertView. updateViewCount stores the unread chat and push counts in fields and
 * calls notifyDataSetChanged. getView then shows a count only on cells whose title equals the grid
 * title at ITEM_IACT or ITEM_PUSH. The counts stay as they are until updateViewCount runs again.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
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
import com.fennovik.android.phone.kdspush.dao.PushUnreadMsgCountService;
import com.fennovik.android.phone.viewcontrol.HomeItemBean;
import com.fennovik.android.phone.viewcontrol.HomeItemEditNew;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;

import java.util.List;

/**
 * 首页功能格：图标、标题；“互动交流”格显示未读聊天条数，“消息中心”格显示未读推送条数。
 */
public class HomeAdapterNew extends BaseAdapter {
	/** 互动交流、消息中心在 home_item_titles 中的下标 */
	private static final int ITEM_IACT = 15;
	private static final int ITEM_PUSH = 19;

	private LayoutInflater inflater;
	private List<HomeItemBean> items;
	private int iactCount;
	private int pushCount;

	@SuppressWarnings("unchecked")
	public HomeAdapterNew(LayoutInflater inflater, Object items) {
		this.inflater = inflater;
		// Unchecked cast: a non-List argument fails here, while wrong element types only fail when
		// an item is read.
		this.items = (List<HomeItemBean>) items;
	}

	/**
	 * 功能格的标题
	 */
	public String getItemName(int position) {
		return items.get(position).getTv();
	}

	/**
	 * 重新读取未读条数并刷新
	 */
	public void updateViewCount() {
		Context context = inflater.getContext();
		// The chat count is set to 0 when not logged in, which hides that badge.
		iactCount = IACTChatMgr.getInstance().isLogin()
				? IACTUnreadService.getAllCount(context, IACTAccounts.sIactKHID) : 0;
		pushCount = PushUnreadMsgCountService.getCount(context, UserLoginControler.getInstance().getKdsId(),
				"Push_UnreadMsg_Count_All");
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_item, parent, false);
		}
		HomeItemBean item = items.get(position);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);
		// getIv holds a drawable resource id as decimal text; text that is not numeric throws
		// NumberFormatException.
		iv.setImageResource(Integer.parseInt(item.getIv()));
		tv.setText(item.getTv());

		int count = 0;
		String title = item.getTv();
		// Cells are matched by title text rather than by position, so a cell keeps its badge
		// wherever it sits in the grid.
		if (title != null && title.equals(HomeItemEditNew.getInstance().titles(ITEM_IACT))) {
			count = iactCount;
		} else if (title != null && title.equals(HomeItemEditNew.getInstance().titles(ITEM_PUSH))) {
			count = pushCount;
		}
		// A count of 0 or less hides the badge; above 99 the badge reads 99+, so 150 shows as 99+.
		tv_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		tv_count.setText(count > 99 ? "99+" : String.valueOf(count));
		return convertView;
	}
}
