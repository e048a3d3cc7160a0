/*
 * Persists the push settings in one preference store, one key per setting. Nothing is cached, so
 * each getter reads the stored value afresh. Boolean settings default to true and the time mode
 * defaults to 2 until first written.
 */
package com.fennovik.android.phone.kdspush;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**********************************************
* 文件名：PushStateMgr.java
* 
* 描述：  推送信息管理器
*
***********************************************/
public class PushStateMgr {
	private final String pName = "PNAME_PUSH_MGR";
	private final String key_PUSH = "KEY_PUSH";
	private final String key_GPYJ = "KEY_PUSH_GPYJ";
	private final String key_GSZX = "KEY_PUSH_GSZX";
	private final String key_XXTZ = "KEY_PUSH_XXTZ";
	private final String key_Alarm_Time = "key_Alarm_Time";
	private final String key_XXDL = "key_XXDL";

	private static PushStateMgr instance;

	/**
	 * Created lazily on the first call; it holds no state beyond the constant keys.
	 */
	public static PushStateMgr getInstance(){
		if(instance == null){
			instance = new PushStateMgr();
		}
		return instance;
	}

	public void setPushOpen(boolean b){
		SharedPreferenceUtils.setPreference(pName, key_PUSH, b);
	}

	public boolean getIsPushOpen(){
		// Defaults to open, so start proceeds until the user turns the switch off.
		return SharedPreferenceUtils.getPreference(pName, key_PUSH, true);
	}

	public void setGPYJState(boolean b){
		SharedPreferenceUtils.setPreference(pName, key_GPYJ, b);
	}

	public boolean getGPYJState(){
		return SharedPreferenceUtils.getPreference(pName, key_GPYJ, true);
	}

	public void setGSZXState(boolean b){
		SharedPreferenceUtils.setPreference(pName, key_GSZX, b);
	}

	public boolean getGSZXState(){
		return SharedPreferenceUtils.getPreference(pName, key_GSZX, true);
	}

	public void setXXTZState(boolean b){
		SharedPreferenceUtils.setPreference(pName, key_XXTZ, b);
	}

	public boolean getXXTZState(){
		return SharedPreferenceUtils.getPreference(pName, key_XXTZ, true);
	}
	
	/**
	 * Takes the index chosen in the time-slot dialog, which isAlarmTime reads as 0, 1, 2 or any
	 * other value.
	 */
	public void setAlarmTimeMode(int b){
		SharedPreferenceUtils.setPreference(pName, key_Alarm_Time, b);
	}
	
	public int getAlarmTimeMode(){
		// The default of 2 selects the 9-to-19 or 9-to-23 window in isAlarmTime and the third
		// push_alarm_time label.
		return SharedPreferenceUtils.getPreference(pName, key_Alarm_Time, 2);
	}
	
	public void setXXDLState(boolean b){
		SharedPreferenceUtils.setPreference(pName, key_XXDL, b);
	}
	
	public boolean getXXDLState(){
		return SharedPreferenceUtils.getPreference(pName, key_XXDL, true);
	}
}
