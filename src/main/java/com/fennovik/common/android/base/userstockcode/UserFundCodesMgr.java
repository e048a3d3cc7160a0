/*
 * Keeps the user's fund code list as one comma-separated string in memory, loaded from preference
 * storage when the singleton is built and written back through save(). Add, delete, merge, move
 * and replace calls edit that string and then persist it. setCodes is the exception and changes
 * memory only, and delCode persists only when isSave is set. Counting and position-based moves
 * split the string on commas, so a position is an entry's index in that order.
 */
package com.fennovik.common.android.base.userstockcode;

import android.text.TextUtils;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

public class UserFundCodesMgr{
	/**
	 * Created eagerly, so the stored list is read once, when the class is first initialized.
	 */
	private static UserFundCodesMgr instance = new UserFundCodesMgr();
	private final static String DATA_SAVE_KEY = "DATA_USER";
	private final static String USER_FUND_CODES = "USER_FUND_CODES";
	private String userFundCodes = "";
	/**
	 * Limit read by isMaxCount.
	 */
	private int maxCount = 100 ;
	
	private UserFundCodesMgr() {
		initMyCodes();
	}

	public static UserFundCodesMgr getInstance() {
		return instance;
	}

	private void initMyCodes() {
		if(StringUtils.isEmpty(userFundCodes)) {
			// Loads the persisted string; an empty result means an empty list.
			userFundCodes = SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_FUND_CODES, "");
		}
	}
	public boolean containCode(String code) {
		// Plain substring search, not whole-entry matching: with "600000" stored, "000" is
		// reported as present. addCode and delCode pad with commas to match whole entries instead.
		return userFundCodes.indexOf(code) >= 0;
	}
	public String getUserCodes() {
		return userFundCodes;
	}

	public int getUserCodeCount() {
		// TextUtils.split returns an empty array for an empty string, so an empty list counts 0
		// rather than 1.
		return split(userFundCodes, ",").length;
	}
	
	public boolean isExistCode(String code) {
		return (userFundCodes.indexOf(code) >= 0);
	}
	
	/** 合并自选股列表,并保存 **/
	public boolean hbCode(String downloadCodeList) {
		String[] list = downloadCodeList.split(",");
		// The local entries are captured once before the loop, so a code repeated in the
		// downloaded list is checked only against the old list and each repeat is appended.
		String[] locallist = this.userFundCodes.split(",");
		boolean has = false;
		for(int i = 0; i < list.length; i++) {
			has = false;
			for(int j = 0; j < locallist.length; j++) {
				if(list[i].equals(locallist[j])) {
					has = true;
					break;
				}
			}
			// Missing codes go after the existing entries in download order; e.g. local "a,b"
			// merged with "b,c" becomes "a,b,c".
			if(!has) {
				if(this.userFundCodes == null || this.userFundCodes.length() == 0) {
					this.userFundCodes = list[i];
				} else {
					this.userFundCodes = this.userFundCodes + "," + list[i];
				}
			}
		}
		this.save();
		return true;
	}

	/** 添加自选股 **/
	public boolean addCode(String code, boolean isSave) {
		// Returns false and changes nothing when the code is already present. An empty list
		// becomes the code; otherwise the code is appended.
		boolean isExsit = false;
		isExsit = (("," + userFundCodes + ",").indexOf("," + code + ",") >= 0);
		boolean success = true;
		
		if (!isExsit) {
			if (userFundCodes.length() > 0) {
				userFundCodes = userFundCodes + "," + code;
			} else {
				userFundCodes = code;
			}
			
			this.save();
		} else {
			success = false;
		}

		return success;
	}

	/** 设置自选股列表（只保存在内存中） **/
	public void setCodes(String codes[]) {
		// Joins with single commas and no trailing one; an empty array gives "". Nothing is
		// persisted until save() or another saving call.
		String str_codes = "";
		for (int i = 0; i < codes.length; i++) {
			str_codes = str_codes + codes[i];

			if (i < codes.length - 1) {
				str_codes = str_codes + ",";
			}
		}
		userFundCodes = str_codes;
	}

	/**清空自选股列表*/
	public void delAllCode()
	{
		userFundCodes="";
		this.save();
	}
	/** 删除自选股 **/
	public boolean delCode(String code, boolean isSave, boolean showmsg) {
		if (code == null || "".equals(code))
			return false;

		// Padding both sides with commas lets the first and last entries match the same ",code,"
		// pattern as middle ones; only the first match is removed.
		String padded = "," + userFundCodes + ",";
		int index = padded.indexOf("," + code + ",");

		boolean success = true;

		if (index > -1) {
			// The whole entry is cut out together with its leading comma, matching only complete
			// entries. "a,b,c" minus "c" gives "a,b".
			padded = padded.substring(0, index) + padded.substring(index + code.length() + 1);
			// Strips the two padding commas again; removing the only entry leaves "," (length 1),
			// which becomes "".
			userFundCodes = padded.length() > 1 ? padded.substring(1, padded.length() - 1) : "";

			if (isSave) {
				this.save();
			}
		} else {
			success = false;
		}

		return success;
	}

	/**
	 * 将自选股列表上下移动
	 * 
	 * @param s当期股票位置
	 * */
	public int moveCodeList(int s, boolean isUp) {

		// Uses the current entry count as the bound.
		return moveCodeList(s, isUp, getUserCodeCount());

	}

	public int moveCodeList(int s, boolean isUp, int itemCount) {
		
		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动前：[%s]", this.userFundCodes));
		Logger.getLogger().i("Zixuan", String.format("移动自选股::.当期位置-[%s],移动方向:[%s]", s, isUp ? "上移" :"下移"));

		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动前：[%s]", this.userFundCodes));

		Logger.getLogger().i("Zixuan", String.format("移动自选股::.当期位置-[%s],移动方向:[%s]", s, isUp ? "上移" :"下移"));
		
		// Moving the top item up or the bottom item down is a no-op: the position comes back
		// unchanged and nothing is saved.
		if (isUp && s == 0 ||
				!isUp && s == itemCount - 1) {
			System.out.println("不换");
			return s;
		}
		
		int y = s;
		String sp = ",";
		String strarray[] = split(userFundCodes,sp);
		if (isUp) {
			y = s - 1;
		} else {
			y = s + 1;
		}

		// Clamps the target into 0..itemCount-1; itemCount is expected to equal the number of
		// entries, and s must index an existing entry.
		if (y >= itemCount) {
			y = itemCount - 1;
		}
		if (y < 0) {
			y = 0;
		}

		// Swaps neighbours and rebuilds the string; e.g. "a,b,c" with s=2 moving up gives y=1 and
		// "a,c,b", and 1 is returned as the item's new position.
		String movecode = strarray[s];
		strarray[s] = strarray[y];
		strarray[y] = movecode;
		this.userFundCodes = strarray[0];
			for (int i = 1; i < strarray.length; i++) {
				this.userFundCodes = this.userFundCodes + sp + strarray[i];
			}

		this.save();

		Logger.getLogger().d("Zixuan", String.format("移动自选股::移动后：[%s]", this.userFundCodes));

		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动后：[%s]", this.userFundCodes));

		return y;
	}

	/**
	 * 合并指定的自选股列表。
	 * 
	 * @param stockCodes
	 *            逗号分隔
	 * */
	public void mergeCode(String stockCodes) {
		// Same merge as hbCode, but TextUtils.split turns an empty input into no entries, so ""
		// adds nothing.
		String[] strCodeList = split(stockCodes,",");
		String[] strCodeListLocal = split(this.userFundCodes,",");
		boolean bexist;
		for (int i = 0; i < strCodeList.length; i++) { // for
			bexist = false;
			for (int j = 0; j < strCodeListLocal.length; j++) {
				if (strCodeList[i].equals(strCodeListLocal[j])) {
					// 本地自选股里面已存在
					bexist = true;
					break;
				}
			}

			if (!bexist) {
				if (this.userFundCodes == null
						|| this.userFundCodes.length() == 0) {
					this.userFundCodes = strCodeList[i];
				} else {
					this.userFundCodes = this.userFundCodes + "," + strCodeList[i];
				}
			}
		} // for
		this.save();
	}

	public void setUserFundCodes(String codes) {
		userFundCodes = codes;
		this.save();
	}

	public void save() {
		SharedPreferenceUtils.setPreference(DATA_SAVE_KEY, USER_FUND_CODES, userFundCodes);
	}

	/**
	 * 是否达到保存上限
	 * @return
	 */
	public boolean isMaxCount() {
		// Needs at least one comma, so a single-entry list never counts as full; otherwise true
		// once the entry count reaches maxCount.
		return userFundCodes.indexOf(",") != -1 && userFundCodes.split(",").length >= UserFundCodesMgr.getInstance().maxCount;
	}
	
	private String[] split(String source, String reg){
		return TextUtils.split(source, reg);
	}

	public String searchString(String userCode){
		// Reads the persisted string directly rather than the in-memory copy, passing userCode in
		// the position initMyCodes uses for its fallback.
		return SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_FUND_CODES, userCode);
	}
}
