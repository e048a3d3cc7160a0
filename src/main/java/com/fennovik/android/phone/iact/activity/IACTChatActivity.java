package com.fennovik.android.phone.iact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.model.IACTMsgBean;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.receiver.IACTBroadcastReceiver;
import com.fennovik.android.phone.view.IACTChatFooter;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 与坐席聊天（IACTAccounts.count 为所选客服类型）：显示聊天记录，发送文字、快捷短语和表情，
 * 收到该坐席的新消息时刷新。
 */
public class IACTChatActivity extends KdsBaseActivity {

	/** 发送文字的数据类型 */
	private static final short DATA_TYPE_TEXT = 1;

	private int index;
	private String agentId;
	private String serviceId;
	private ListView lv_chat;
	private EditText et_msg;
	private IACTChatFooter footer;
	private MsgAdapter msgAdapter;
	private List<IACTMsgBean> msgs = new ArrayList<IACTMsgBean>();
	private SendListener sendListener = new SendListener(this);

	public IACTChatActivity() {
		super();
		modeID = KActivityMgr.IACT_CHAT;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.iact_chat;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (null == titleView) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = (LinearLayout) inflater.inflate(R.layout.title_jy, null);
			btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
			btn_title_left.setOnClickListener(onClickListener);
			btn_title_right.setOnClickListener(onClickListener);
			btn_title_right.setText("电话");
		}
		TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
		String serviceName = get(IACTAccounts.sServiceName_s, IACTAccounts.count);
		String agentName = get(IACTAccounts.sAgentName_s, IACTAccounts.count);
		tv.setText(StringUtils.isEmpty(agentName) ? serviceName : serviceName + "-" + agentName);
		btn_title_right.setVisibility(StringUtils.isEmpty(get(IACTAccounts.sPhone_s, IACTAccounts.count))
				? View.GONE : View.VISIBLE);
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		IACTChatMgr.getInstance().setCurrentSubTabView(getCurrentSubTabView());
		lv_chat = (ListView) findViewById(R.id.lv_iact_chat);
		et_msg = (EditText) findViewById(R.id.et_iact_chat);
		footer = (IACTChatFooter) findViewById(R.id.iact_chat_footer);
		msgAdapter = new MsgAdapter(this);
		lv_chat.setAdapter(msgAdapter);

		findViewById(R.id.btn_iact_send).setOnClickListener(onClickListener);
		findViewById(R.id.btn_iact_shortcut).setOnClickListener(onClickListener);
		findViewById(R.id.btn_iact_more).setOnClickListener(onClickListener);
		et_msg.setOnClickListener(onClickListener);

		footer.setOnFooterShortCutListener(new IACTChatFooter.OnFooterShortCutListener() {
			@Override
			public void getData(String shortCutText) {
				et_msg.setText(shortCutText);
				et_msg.setSelection(et_msg.getText().length());
			}
		});
		footer.setEmojiOnItemListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				et_msg.append(String.valueOf(parent.getItemAtPosition(position)));
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		index = IACTAccounts.count;
		agentId = get(IACTAccounts.sAgentID_s, index);
		serviceId = get(IACTAccounts.sServiceID_s, index);
		IACTChatNetWorker.getInstance().setChattingAgentId(agentId);
		IACTChatMgr.getInstance().registReceiver(this, receiver);
		reload();
		if (!isOnline()) {
			String offMsg = get(IACTAccounts.sOffWorkMsg_s, index);
			SysInfo.showMessage(this, StringUtils.isEmpty(offMsg) ? "坐席当前不在线，留言将在上线后收到" : offMsg);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		IACTChatNetWorker.getInstance().setChattingAgentId(null);
		IACTChatMgr.getInstance().unregistReceiver(this, receiver);
	}

	/**
	 * 从聊天记录重新载入与该坐席的消息，并清零其未读数
	 */
	private void reload() {
		msgs.clear();
		if (agentId != null) {
			msgs.addAll(IACTChatService.sel(IACTAccounts.sIactKHID, agentId));
			IACTUnreadService.clear(this, agentId, IACTAccounts.sIactKHID);
		}
		msgAdapter.notifyDataSetChanged();
		lv_chat.setSelection(Math.max(msgs.size() - 1, 0));
	}

	private boolean isOnline() {
		if (agentId == null || IACTAccounts.sAgentID_online_s == null) {
			return false;
		}
		for (String id : IACTAccounts.sAgentID_online_s) {
			if (agentId.equals(id)) {
				return true;
			}
		}
		return false;
	}

	private static String get(String[] a, int i) {
		return a != null && i >= 0 && i < a.length ? a[i] : null;
	}

	private void send() {
		String text = et_msg.getText().toString();
		if (StringUtils.isEmpty(text.trim())) {
			SysInfo.showMessage(this, "请输入内容");
			return;
		}
		if (agentId == null) {
			SysInfo.showMessage(this, "暂无可用坐席");
			return;
		}
		showNetReqDialog(this);
		IACTReq.send(1, sendListener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, DATA_TYPE_TEXT,
				serviceId, agentId, 0, text);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_iact_send) {
				send();
			} else if (id == R.id.btn_iact_shortcut) {
				footer.addShortCutView();
			} else if (id == R.id.btn_iact_more) {
				footer.addMoreView();
			} else if (id == R.id.et_iact_chat) {
				footer.removeAllViews();
				footer.setVisibility(View.GONE);
			} else if (btn_title_left != null && id == btn_title_left.getId()) {
				goTo(KActivityMgr.IACT_HOME, null, -1, true);
			} else if (btn_title_right != null && id == btn_title_right.getId()) {
				String phone = get(IACTAccounts.sPhone_s, index);
				if (!StringUtils.isEmpty(phone)) {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	@Override
	public void goBack() {
		goTo(KActivityMgr.IACT_HOME, null, -1, true);
	}

	private IACTBroadcastReceiver receiver = new IACTBroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			reload();
		}
	};

	private class SendListener extends UINetReceiveListener {
		public SendListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			IACTSendProtocol send = (IACTSendProtocol) ptl;
			String text = send.req_sText;
			String time = StringUtils.isEmpty(send.resp_sTimer)
					? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : send.resp_sTimer;
			IACTChatService.add(IACTAccounts.sIactKHID, agentId, get(IACTAccounts.sAgentName_s, index), time, text,
					IACTAccounts.FLAG_SEND, 1, null);
			et_msg.setText("");
			// 应答里同样可能带着新消息
			IACTChatNetWorker.getInstance().parseReply(send);
			reload();
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (status != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}

	/**
	 * 聊天消息列表：收到的靠左，发出的靠右
	 */
	private class MsgAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		MsgAdapter(Activity activity) {
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return msgs.size();
		}

		@Override
		public Object getItem(int position) {
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.iact_chat_msg_item, parent, false);
			}
			IACTMsgBean bean = msgs.get(position);
			boolean sent = bean.flag == IACTAccounts.FLAG_SEND;
			View ll_receive = convertView.findViewById(R.id.ll_iact_msg_receive);
			View ll_send = convertView.findViewById(R.id.ll_iact_msg_send);
			ll_receive.setVisibility(sent ? View.GONE : View.VISIBLE);
			ll_send.setVisibility(sent ? View.VISIBLE : View.GONE);
			TextView tv_time = (TextView) convertView.findViewById(R.id.tv_iact_msg_time);
			tv_time.setText(bean.time);
			if (sent) {
				((TextView) convertView.findViewById(R.id.tv_iact_msg_send)).setText(bean.text);
			} else {
				((TextView) convertView.findViewById(R.id.tv_iact_msg_receive_name)).setText(bean.agentName);
				((TextView) convertView.findViewById(R.id.tv_iact_msg_receive)).setText(bean.text);
			}
			return convertView;
		}
	}
}
