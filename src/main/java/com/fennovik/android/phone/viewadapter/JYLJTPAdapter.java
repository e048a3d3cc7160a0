/*
 * Lists the parent proposals of a cumulative vote, one per row, with each parent's child proposals
 * drawn inside its row. Each bind creates a new LJTPItemAdapter and copies its views into a
 * LinearLayout, so child rows are rebuilt every time and never recycled. The submit button reads
 * the vote counts stored on the child entities, checks them in submit, and passes only the
 * children with newly entered counts to the listener.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.tp.activity.WLTPYAEntity;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;

/**
 * 累计投票议案列表：每行一个母议案，下面列出其子议案（LJTPItemAdapter，未投的可填票数），
 * 提交时检查所填票数合计不超过最大可投票数，把填了票数的子议案交给 OnItemSubmitListener。
 */
public class JYLJTPAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<WLTPYAEntity> datas;
	private OnItemSubmitListener onItemSubmitListener;

	public interface OnItemSubmitListener {
		void onSubmit(ArrayList<WLTPYAEntity> data);
	}

	public JYLJTPAdapter(Activity activity, ArrayList<WLTPYAEntity> datas) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		setData(datas);
	}

	public void setData(ArrayList<WLTPYAEntity> datas) {
		this.datas = datas == null ? new ArrayList<WLTPYAEntity>() : datas;
	}

	public void setOnItemSubmitListener(OnItemSubmitListener listener) {
		this.onItemSubmitListener = listener;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jy_tp_lj_item, parent, false);
		}
		final WLTPYAEntity mother = datas.get(position);
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_ljtp_title);
		TextView tv_info = (TextView) convertView.findViewById(R.id.tv_ljtp_info);
		LinearLayout ll_items = (LinearLayout) convertView.findViewById(R.id.ll_ljtp_items);
		Button btn_submit = (Button) convertView.findViewById(R.id.btn_ljtp_submit);

		tv_title.setText(mother.getYABM() + " " + mother.getYAMC());
		// StringUtils.trim is applied only to the elected-count field; the maximum-vote field is
		// appended as it is.
		tv_info.setText("应选" + StringUtils.trim(mother.getLJTPYXS()) + "人，最多可投" + mother.getZDKTPSL() + "票");

		final ArrayList<WLTPYAEntity> children = mother.getZyaList();
		// A row is editable if at least one child has no recorded vote count, and the submit
		// button is shown only in that case.
		boolean editable = false;
		for (WLTPYAEntity child : children) {
			if (StringUtils.isEmpty(child.getYTPSL())) {
				editable = true;
			}
		}
		LJTPItemAdapter itemAdapter = new LJTPItemAdapter(activity);
		itemAdapter.setData(children, editable);
		// The container is cleared first because a recycled row still holds the child views of the
		// proposal it showed before.
		ll_items.removeAllViews();
		// Each child's getView is called with a null convertView, so every child view is newly
		// inflated against ll_items.
		for (int i = 0; i < itemAdapter.getCount(); i++) {
			ll_items.addView(itemAdapter.getView(i, null, ll_items));
		}
		btn_submit.setVisibility(editable ? View.VISIBLE : View.GONE);
		// The click listener captures this bind's parent and children, so a recycled row submits
		// the proposal it is currently showing.
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit(mother, children);
			}
		});
		return convertView;
	}

	private void submit(WLTPYAEntity mother, ArrayList<WLTPYAEntity> children) {
		ArrayList<WLTPYAEntity> voted = new ArrayList<WLTPYAEntity>();
		int sum = 0;
		for (WLTPYAEntity child : children) {
			// Only children that have no recorded vote and do have a typed count are summed and
			// sent; for example, counts "3" and "2" give a sum of 5.
			if (StringUtils.isEmpty(child.getYTPSL()) && !StringUtils.isEmpty(child.getTPSL())) {
				sum += NumberUtils.toInt(child.getTPSL());
				voted.add(child);
			}
		}
		// When no new count was entered at all, a message is shown before the cap check and
		// nothing is sent.
		if (voted.isEmpty()) {
			SysInfo.showMessage(activity, "请输入投票数");
			return;
		}
		// The cap applies only when the maximum field is present: with a maximum of "4", the sum
		// of 5 above is rejected and the listener is not called.
		if (!StringUtils.isEmpty(mother.getZDKTPSL()) && sum > NumberUtils.toInt(mother.getZDKTPSL())) {
			SysInfo.showMessage(activity, "投票数合计不能超过可投票数量");
			return;
		}
		if (onItemSubmitListener != null) {
			onItemSubmitListener.onSubmit(voted);
		}
	}
}
