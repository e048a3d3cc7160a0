/*
 * Turns network replies into user messages: on each error callback it shows a DialogMgr dialog
 * when an activity is attached and not finishing, a toast through the application context when no
 * activity was given, and nothing while the activity is finishing. Server errors are always
 * reported and prefer the server's own text, while parse, connection, unknown-network and timeout
 * errors are reported only for requests that are not auto-refresh. Success does nothing here, so
 * subclasses override it, or override the error hooks as well to replace the UI entirely.
 */
package com.fennovik.android.phone.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.net.ANetReceiveUIListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

public class UINetReceiveListener extends ANetReceiveUIListener {

	/**
	 * The activity the dialogs are shown in; it may be null, which switches every error hook to a
	 * toast.
	 */
	protected Activity activity;

	public UINetReceiveListener(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * Empty on purpose: a successful reply needs no generic UI, and subclasses supply their own
	 * handling.
	 */
	@Override
	protected void onSuccess(NetMsg msg, AProtocol ptl) {
	}

	@Override
	protected void onServerError(NetMsg msg) {
		// With no activity there is nothing to host a dialog, so the server text (or the generic
		// server-error string) goes into a toast.
		if (activity == null) {
			Toast.makeText(OriginalContext.getContext(),
					msg != null && !StringUtils.isEmpty(msg.getServerMsg()) ? msg.getServerMsg()
							: Res.getString(R.string.err_net_servererror),
					Toast.LENGTH_LONG).show();
		} else if (!activity.isFinishing()) {
			// A non-empty server text is shown as-is; a null message or empty text falls back to
			// the generic server-error string.
			if (msg != null && !StringUtils.isEmpty(msg.getServerMsg())) {
				DialogMgr.showDialog(
						activity,
						"温馨提示",
						msg.getServerMsg(),
						"确定",
						null,
						new DialogInterface.OnClickListener() {

							// The confirm-button listener has an empty body, so pressing it starts
							// no follow-up work here.
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			} else {
				DialogMgr.showDialog(
						activity,
						"温馨提示",
						Res.getString(R.string.err_net_servererror),
						"确定",
						null,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			}
		}
	}

	@Override
	protected void onParseError(NetMsg msg) {
		// Auto-refresh requests fail silently so that background polling doesn't raise a dialog on
		// every failed round; unlike onServerError, msg is read without a null check.
		if (!msg.isAutoRefresh()) {
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_parse),
						Toast.LENGTH_LONG).show();
			} else if (!activity.isFinishing()) {
				DialogMgr.showDialog(
						activity,
						"温馨提示",
						Res.getString(R.string.err_net_parse),
						"确定",
						null,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			}
		}
	}

	@Override
	protected void onConnError(NetMsg msg) {
		if (!msg.isAutoRefresh()) {
			// The connection-error toast is the only one that uses LENGTH_SHORT; every other toast
			// here uses LENGTH_LONG.
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_conn),
						Toast.LENGTH_SHORT).show();
			} else if (!activity.isFinishing()) {
				DialogMgr.showDialog(
						activity,
						"温馨提示",
						Res.getString(R.string.err_net_conn),
						"确定",
						null,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			}
		}
	}

	@Override
	protected void onNetError(NetMsg msg) {
		// Same pattern as the other hooks: skip auto-refresh requests, otherwise show a toast or a
		// dialog with the unknown-network-error string.
		if (!msg.isAutoRefresh()) {
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_unknown),
						Toast.LENGTH_LONG).show();
			} else if (!activity.isFinishing()) {
				DialogMgr.showDialog(activity,
						"温馨提示",
						Res.getString(R.string.err_net_unknown),
						"确定", null,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			}
		}
	}

	@Override
	protected void onSentTimeout(NetMsg msg) {
		// A send timeout is reported like the other errors, with the timeout string, unless the
		// request is auto-refresh.
		if (!msg.isAutoRefresh()) {
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_timeout),
						Toast.LENGTH_LONG).show();
			} else if (!activity.isFinishing()) {
				DialogMgr.showDialog(activity,
						"温馨提示",
						Res.getString(R.string.err_net_timeout),
						"确定", null,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}, null);
			}
		}
	}

}
