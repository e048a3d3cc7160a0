/*
 * Lists saved login accounts in a drop-down and reports taps to the login screen through a Handler
 * rather than a listener interface. Tapping the account text posts message what 1 with the row
 * index under "selIndex", and tapping the delete button posts what 2 with the index under
 * "delIndex". The adapter never changes the account list itself; removing an entry and refreshing
 * are left to the Handler's owner.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;

/**
 * 登录页已存账号的下拉列表：点账号发消息 1（selIndex），点删除发消息 2（delIndex）给登录页的 Handler
 */
public class LoginAccountOptionsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Handler handler;
	private ArrayList<String> accounts;

	public LoginAccountOptionsAdapter(Activity activity, Handler handler, ArrayList<String> accounts) {
		this.inflater = LayoutInflater.from(activity);
		this.handler = handler;
		this.accounts = accounts;
	}

	@Override
	public int getCount() {
		return accounts == null ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.login_option_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_login_account);
		ImageButton btn_del = (ImageButton) convertView.findViewById(R.id.btn_login_account_del);
		tv.setText(accounts.get(position));
		// Both listeners are reset on each bind, so a recycled row reports its current position
		// rather than the one captured when it was first shown.
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(1, "selIndex", position);
			}
		});
		btn_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(2, "delIndex", position);
			}
		});
		return convertView;
	}

	/**
	 * Without a handler the tap is dropped. Otherwise the index is sent in a Bundle on a message
	 * obtained from that same handler.
	 */
	private void send(int what, String key, int index) {
		if (handler == null) {
			return;
		}
		Message msg = handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putInt(key, index);
		msg.setData(b);
		// The message is queued on the handler's looper rather than handled inside this click
		// callback.
		handler.sendMessage(msg);
	}
}
