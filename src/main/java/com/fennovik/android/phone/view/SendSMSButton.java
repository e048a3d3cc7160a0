/*
 * A button that sends an SMS and then blocks repeat sends with a countdown. A click is passed to
 * the caller's SentBtClickListener together with isCountDowning, and the caller decides whether to
 * call sendSMS. Sending posts SENDING_SMS to the handler; the sent-status receiver then posts
 * START_COUNT_DOWN on success or RESET_BUTTON on failure. The handler owns countDown,
 * isCountDowning and the button's look, so every state change runs on its thread. setRemindView
 * must be called before sending, because the sending and countdown cases use remindView without a
 * null check.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

import java.util.List;

public class SendSMSButton extends Button {
	/**
	 * Starting number of seconds, restored each time a countdown starts.
	 */
	private final int DEFAULT_VALUE = 30;
	private int countDown = 30;
	private TextView remindView;
	private PendingIntent sendIntent;
	private PendingIntent backIntent;
	private final int START_COUNT_DOWN = 1001;
	private final int UPDATE_UI = 1002;
	private final int RESET_BUTTON = 1003;
	private final int SENDING_SMS = 1004;
	private Context mContext;
	/**
	 * Stays true from the sending state until RESET_BUTTON, so the click listener can ignore
	 * clicks while a send or countdown is under way.
	 */
	private boolean isCountDowning = false;
	private SentBtClickListener sentBtClickListener;

	/**
	 * The button never reads these fields itself; they only carry the providers, numbers and
	 * message to the caller's onClick.
	 */
	public abstract static class SentBtClickListener {
		public SentBtClickListener(String[] smsProviders, String[] phoneNumber, String message) {
			this.smsProviders = smsProviders;
			this.phoneNumber = phoneNumber;
			this.message = message;
		}

		/**
		 * Same as above for a command held as any CharSequence; it is kept as its text.
		 */
		public SentBtClickListener(String[] smsProviders, String[] phoneNumber, CharSequence message) {
			this(smsProviders, phoneNumber, message == null ? null : message.toString());
		}

		public String[] smsProviders;
		public String[] phoneNumber;
		public String message;

		public abstract void onClick(View view, boolean isCountDowning);
	}

	public SendSMSButton(Context context) {
		super(context);
		initView(context);
	}

	public SendSMSButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SendSMSButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Posts the sending state before sending. divideMessage splits long text into parts, and each
	 * part is sent with the same two PendingIntents, so the sent receiver can fire once per part.
	 */
	public void sendSMS(String phoneNumber, String message) {
		handler.sendEmptyMessage(SENDING_SMS);	
		SmsManager smsManager = SmsManager.getDefault();
		List<String> divideContents = smsManager.divideMessage(message);
		for (String text : divideContents) {
			smsManager.sendTextMessage(phoneNumber, null, text, sendIntent, backIntent);
		}
	}

	/**
	 * Opens the system messaging screen with the number and text filled in, instead of sending
	 * directly.
	 */
	public void sendMessageViaSystem(String phoneNumber, String message) {
		Uri uri = Uri.parse("smsto:" + phoneNumber);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("sms_body", message);
		this.mContext.startActivity(intent);
	}

	/**倒计时器*/
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case START_COUNT_DOWN:
				countDown = DEFAULT_VALUE;
			    this.sendEmptyMessage(UPDATE_UI);
			    remindView.setVisibility(View.VISIBLE);
			    remindView.setText(Res.getString(R.string.txt_succeed_handwor_sendSMS));
			    SendSMSButton.this.setBackgroundResource(R.drawable.btn_button_gray_forbid);
				break;
			case UPDATE_UI:
				// From 30, the first tick shows 29 and each later tick subtracts one every 1000
				// ms. After 30 ticks the value reaches 0 and RESET_BUTTON is posted, about 30
				// seconds after the start.
				if (countDown == 0) {
					this.sendEmptyMessage(RESET_BUTTON);
				} else {
					isCountDowning = true;
					SendSMSButton.this.setText(String.valueOf(--countDown) + "秒");
					this.sendEmptyMessageDelayed(UPDATE_UI, 1000);
				}
				break;
			case RESET_BUTTON:
				// A status text is shown only when the message carries one and a remind view is
				// attached.
				if (msg.obj != null && remindView != null) {
					String sendStateText = (String) msg.obj;
					remindView.setVisibility(View.VISIBLE);
					remindView.setText(sendStateText);
				}
				isCountDowning = false;
				SendSMSButton.this.setText(Res.getString(R.string.txt_sendsms));
				SendSMSButton.this.setBackgroundResource(R.drawable.btn_button_red_bg);
				break;
			case SENDING_SMS:
				remindView.setVisibility(View.VISIBLE);
				remindView.setText(Res.getString(R.string.txt_sending_handwor_sendSMS));
				SendSMSButton.this.setBackgroundResource(R.drawable.btn_button_gray_forbid);
				isCountDowning = true;
				Toast.makeText(mContext, Res.getString(R.string.txt_sending_handwor_sendSMS),
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	protected void initView(Context context) {
		this.mContext = context;
		setText(Res.getString(R.string.txt_sendsms));
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sentBtClickListener.onClick(view, isCountDowning);
			}
		});

		// create the sentIntent parameter
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		Intent sentIntent = new Intent(SENT_SMS_ACTION);
		// Both PendingIntents use request code 0 and flags 0, and they differ only by action.
		sendIntent = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);
		// register the Broadcast Receivers
		mContext.registerReceiver(receiver, new IntentFilter(SENT_SMS_ACTION));

		// create the delivery Intent parameter
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		backIntent = PendingIntent.getBroadcast(mContext, 0, deliverIntent, 0);
		// register the Broadcast Receivers
		mContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
			}
		}, new IntentFilter(DELIVERED_SMS_ACTION));
	}

	public void setRemindView(TextView remindView) {
		this.remindView = remindView;
	}

	public void setSentBtClickListener(SentBtClickListener sentBtClickListener) {
		this.sentBtClickListener = sentBtClickListener;
	}

	public void setSendIntent(PendingIntent sendIntent) {
		this.sendIntent = sendIntent;
	}

	public void setBackIntent(PendingIntent backIntent) {
		this.backIntent = backIntent;
	}

	/**
	 * Unregisters the sent receiver at most once, since it is nulled afterwards. Call this before
	 * the context goes away.
	 */
	public void clearView() {
		if (receiver != null) {
			mContext.unregisterReceiver(receiver);
			receiver = null;
		}
		if (remindView != null) {
			remindView = null;
		}
		if (sentBtClickListener != null) {
			sentBtClickListener = null;
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// This text is used for any result code not matched below.
			String sendStateText = "短信发送失败";
			switch (getResultCode()) {
			case Activity.RESULT_OK: {
				sendStateText = "短信发送成功";
				handler.sendEmptyMessage(START_COUNT_DOWN);
				break;
			}
			// Sets its own toast text, then continues into default, which resets the button with
			// the failure string.
			case SmsManager.RESULT_ERROR_NO_SERVICE:
				sendStateText = "短信发送失败, 请检查Sim卡是否存在";
			default:
				Message msg = handler.obtainMessage();
				msg.what = RESET_BUTTON;
				msg.obj = Res.getString(R.string.txt_failed_handwor_sendSMS);
				msg.sendToTarget();
				break;
			}
			// A toast is shown for every result code, success or failure.
			Toast.makeText(context, sendStateText, Toast.LENGTH_SHORT).show();
		}
	};
	
}
