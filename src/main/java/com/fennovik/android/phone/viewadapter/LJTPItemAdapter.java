/*
 * Lists voting entries, each with a name and a text field for the vote count. When an entry has no
 * recorded vote and the adapter is editable, the field takes input. The input is checked against
 * the entry's maximum and written back to the entity; otherwise the field shows the recorded
 * count. A touch remembers which row's field was last tapped so that row can regain focus after a
 * redraw. Each recycled view drops the previous row's text watcher before a new one is added.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.tp.activity.WLTPYAEntity;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;

public class LJTPItemAdapter extends BaseAdapter {
	private Activity mActivity;
	private LayoutInflater inflater;
	private ArrayList<WLTPYAEntity> datas;
	/**
	 * Position of the field last tapped, or -1 before any tap; getView uses it to request focus
	 * again.
	 */
	private int index = -1;//重复记录获得焦点

	/**
	 * Set only through the two-argument setData; it defaults to false, which makes every field
	 * read-only.
	 */
	private boolean isEditable;

	public LJTPItemAdapter(Activity pActivity) {
		mActivity = pActivity;
		inflater = LayoutInflater.from(pActivity);
	}

	public LJTPItemAdapter(Activity pActivity,
			ArrayList<WLTPYAEntity> pDatas) {
		mActivity = pActivity;
		inflater = LayoutInflater.from(pActivity);
		datas = pDatas;

	}

	/**
	 * 设置数据
	 */
	public void setData(ArrayList<WLTPYAEntity> tempDatas) {
		this.datas = tempDatas;
		notifyDataSetChanged();
	}

	/**
	 * @param pIsEditable 是否未投视图
	 */
	public void setData(ArrayList<WLTPYAEntity> tempDatas,boolean pIsEditable) {
		this.datas = tempDatas;
		this.isEditable = pIsEditable;
		notifyDataSetChanged();
	}

	public ArrayList<WLTPYAEntity> getData() {
		return datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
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
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Rows cannot be selected as list items; only their fields take input.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.jy_tp_lj_item_rmitem, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.jy_ljtpya_name);
			viewHolder.value = (EditText) convertView.findViewById(R.id.jy_ljtpya_ktps);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// 复用的视图先移除上一项的监听，避免改动其他项的数据
			if (viewHolder.watcher != null) {
				// Without this step, the recycled EditText would keep writing into the entity of
				// the row it showed before.
				viewHolder.value.removeTextChangedListener(viewHolder.watcher);
			}
		}
		//设置其他内容
		final WLTPYAEntity entity = datas.get(position);
		viewHolder.name.setText(entity.getYAMC());

		//是否已投：未投且可编辑时可输入，否则不可编辑
		if (StringUtils.isEmpty(entity.getYTPSL()) && isEditable) {
			viewHolder.value.setEnabled(true);
			viewHolder.value.setText(entity.getTPSL() == null ? "" : entity.getTPSL());
			viewHolder.value.setHint("可投" + entity.getZDKTPSL() + "票");
		} else {
			viewHolder.value.setEnabled(false);
			// A recorded count of 5 shows as 5票; when none is recorded, the field shows 0票.
			viewHolder.value.setText(StringUtils.isEmpty(entity.getYTPSL())?"0票":entity.getYTPSL() + "票");
		}
		
		// The position is stored in the tag as a string and read back by the touch listener below.
		viewHolder.value.setTag(position + "");
		viewHolder.value.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					//获取焦点的索引
					index = Integer.parseInt(v.getTag().toString());
				}
				return false;
			}
		});

		//重绘
		if (index != -1 && index == position) {
			viewHolder.value.requestFocus();
		}
	
		//经过校验格式正确的才会往上传递
		viewHolder.watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String tempValue = s.toString();
				// A value above the maximum is rejected only while the entry has no recorded vote:
				// with ZDKTPSL 100, typing 150 clears the field and shows a message.
				if (!TextUtils.isEmpty(tempValue) && StringUtils.isEmpty(entity.getYTPSL()) 
						&& Integer.parseInt(tempValue) > Integer.parseInt(entity.getZDKTPSL())
	){
					// Clearing changes the text again, so this method runs once more with empty
					// text and stores an empty TPSL.
					s.clear();
					SysInfo.showMessage(mActivity, "你输入的投票数不能超过可投票数量");
					return;
				}
				// Only accepted text reaches the entity, including empty text.
				entity.setTPSL(tempValue);
			}
		};
		viewHolder.value.addTextChangedListener(viewHolder.watcher);
		return convertView;
	}

	private class ViewHolder {
		TextView name;
		EditText value;
		TextWatcher watcher;
	}
}
