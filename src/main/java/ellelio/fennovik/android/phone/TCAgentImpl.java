/*
 * Adapts KdsAgentInterface to TCAgent by forwarding init, exception reporting, activity resume and
 * pause, page start and end, and plain or labelled events to the matching TCAgent call. Debug
 * mode, valued events, activity duration tracking, process kill and online config do nothing. Page
 * calls get no Context from the caller, so they pass the one held by OriginalContext.
 */
package ellelio.fennovik.android.phone;

import android.app.Activity;
import android.content.Context;

import com.fennovik.android.phone.KdsAgentInterface;
import com.fennovik.common.android.base.OriginalContext;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TCAgentImpl extends KdsAgentInterface {

	@Override
	public void init(Context context, String appKey, String channelId) {
		TCAgent.init(context, appKey, channelId);
	}

	@Override
	public void setDebugMode(boolean debugable) {
	}


	@Override
	public void setCatchUncaughtExceptions(boolean isCatch) {
		TCAgent.setReportUncaughtExceptions(isCatch);
	}

	@Override
	public void onResume(Activity activity) {
		TCAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		TCAgent.onPause(activity);
	}

	@Override
	public void onPageStart(String name) {
		TCAgent.onPageStart(OriginalContext.getContext(), name);
	}

	@Override
	public void onPageEnd(String name) {
		TCAgent.onPageEnd(OriginalContext.getContext(), name);
	}

	@Override
	public void onEvent(Context context, String eventID) {
		TCAgent.onEvent(context, eventID);
	}

	@Override
	public void onEvent(Context context, String eventID, String label) {
		TCAgent.onEvent(context, eventID, label);
	}

	/**
	 * Both the values map and du are dropped here, so no TCAgent call is made for valued events.
	 */
	@Override
	public void onEventValue(Context context, String eventID,
			Map<String, String> values, int du) {
	}

	@Override
	public void openActivityDurationTrack(boolean isOpen) {
	}

	@Override
	public void onKillProcess(Context context) {
	}

	// 在线参数配置
	@Override
	public void updateOnlineConfig(Context context) {
	}

}
