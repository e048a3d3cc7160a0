/*
 * Keeps login state for regular and guest users as one shared instance. It passes reads and writes
 * of credentials, guest name, kds id and guest flag to UserAccount, and keeps the auto-login
 * choice in shared preferences. The guest flag shapes the other calls: while it is set,
 * credentials are not saved, the user name comes from the guest name and the password is the fixed
 * "guest". So setIsGuest must come before setKdsUserData for the save to be skipped or made as
 * intended.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.UserAccount;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * 用户登录管理类
 */
public class UserLoginControler {
	// 游客.
	public static final String GuestkeyName = "GuestkeyName";
	public static final String GuestPName = "GuestPName";
	public static final String IsGuestPName = "IsGuestPName";
	public static final String IsGuestkeyName = "IsGuestkeyName";
	/**
	 * The value named true is "0" and the one named false is "1".
	 */
	public static final String IsGuestkeyName_True = "0";
	public static final String IsGuestkeyName_Flase = "1";

	public static final String autoLogin = "auto_login";
	// 保存密码.
	public static final String savePwd = "save_pwd";
	public static final String pName = "user_data";
	public static final String keyName = "key_name";
	public static final String keyPwd = "key_pwd";
	
	public static final String keyUserid = "key_uid";

	
	/**
	 * Returns the one instance, created when the class loads.
	 */
	public static final UserLoginControler getInstance() {
		return instance;
	}
	private static final UserLoginControler instance = new UserLoginControler();
	
	/**
	 * 游客不保存用户数据.
	 * @param userName
	 * @param userPsw
	 */
	public void setKdsUserData(String userName, String userPsw) {
		// The flag set through setIsGuest decides whether these credentials are persisted at all.
		if (!isGuest()) {
			UserAccount.saveKdsUserData(userName, userPsw);
		}
	}
	public void setKdsId(String kdsId) {
			UserAccount.setKdsId(kdsId);
	}
	public String getKdsId() {
		// Reads UserAccount twice, once for the console print and once for the result.
		System.out.println("KdsId:  "+UserAccount.getKdsId());
		return UserAccount.getKdsId();
	}

	public void setIsGuest(boolean isGuest) {
		UserAccount.setIsGuest(isGuest);
	}
	public boolean isGuest() {
		return UserAccount.isGuest();
	}
	
	
	public String getGuestName(){
		return UserAccount.getGuestName();
	}
	
	public void setGuestName(String name){
		UserAccount.saveGuestName(name);
	}
	
	private String userName;
	private String userPsw;

	/**
	 * The cached field is overwritten on every call, so it follows the guest flag as it stands at
	 * call time.
	 */
	public String getUserName() {
		if (isGuest()) {
			userName = UserAccount.getGuestName();
		} else {
			userName = UserAccount.getKdsUserName();
		}
		return userName;
	}

	public String getUserPsw() {
		if (isGuest()) {
			// Guests have no stored password; the fixed text "guest" is returned in its place.
			userPsw = "guest";
		} else {
			userPsw = UserAccount.getKdsUserPsw();
		}
		return userPsw;
	}

	/**
	 * 是否自动登录
	 * 
	 * @return
	 */
	public boolean isAutoLogin(){
		// Uses its own preference file and key names, not the autoLogin or savePwd constants;
		// returns false when nothing is stored.
		return SharedPreferenceUtils.getPreference("isAutoLoginPName", "isAutoLoginKeyName", false);
	}
	
	public void setAutoLogin(boolean autoLogin){
		SharedPreferenceUtils.setPreference("isAutoLoginPName", "isAutoLoginKeyName", autoLogin);	
	}
	
	/**
	 * Static and not persisted, so it lasts only as long as the process and starts as true.
	 */
	private static boolean toShowLoginView = true;

	public boolean toShowLoginView() {
		return toShowLoginView;
	}

	public void setToShowLoginView(boolean isLogin) {
		toShowLoginView = isLogin;
	}
	
	
}
