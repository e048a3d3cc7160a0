/*
 * Keeps the user's stock code list as one comma-separated string, loaded from the shared DATA_USER
 * preference store when the singleton is built and written back with save(). When nothing is
 * stored it starts from a built-in two-entry list. Merge, delete, move and replace calls edit the
 * string and persist it, except setCodes, which changes memory only, and delCode, which saves only
 * when isSave is set. Positions used by moveCodeList are entry indexes after splitting on commas.
 */
package com.fennovik.common.android.base.userstockcode;

import android.text.TextUtils;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

public class UserStockCodesMgr{
	private static UserStockCodesMgr instance = new UserStockCodesMgr();
	private final static String DATA_SAVE_KEY = "DATA_USER";
	private final static String USER_STOCKET_CODES = "USER_STOCKET_CODES";
	private String userCodes = "";
	private int maxCount = 100 ;
	  
 
	private UserStockCodesMgr() {
		initMyCodes();
	}

	public static UserStockCodesMgr getInstance() {
		return instance;
	}

	private void initMyCodes() {
		if(StringUtils.isEmpty(userCodes)) {
			// The third argument is the starting list used when nothing is stored, so a first run
			// begins with two entries.
			userCodes = SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_STOCKET_CODES, "399001,999999");
		}
	}

	public String getUserCodes() {
		return userCodes;
	}

	public int getUserCodeCount() {
		// An empty list counts 0, since TextUtils.split yields no elements for "".
		return split(userCodes, ",").length;
	}
 
	/** 合并自选股列表,并保存 **/
	public boolean hbCode(String downloadCodeList) {
		// String.split is used here, so an empty download string yields one empty entry rather
		// than none.
		String[] list = downloadCodeList.split(",");
		// The local entries are captured once before the loop, so a code repeated in the
		// downloaded list is appended once per repeat; e.g. "a" merged with "b,c" gives "a,b,c".
		String[] locallist = this.userCodes.split(",");
		boolean has = false;
		for(int i = 0; i < list.length; i++) {
			has = false;
			for(int j = 0; j < locallist.length; j++) {
				if(list[i].equals(locallist[j])) {
					has = true;
					break;
				}
			}
			if(!has) {
				if(this.userCodes == null || this.userCodes.length() == 0) {
					this.userCodes = list[i];
				} else {
					this.userCodes = this.userCodes + "," + list[i];
				}
			}
		}
		this.save();
		return true;
	}

	/** 设置自选股列表（只保存在内存中） **/
	public void setCodes(String codes[]) {
		String str_codes = "";
		// Joins with single commas and no trailing one; an empty array gives "", and nothing is
		// persisted here.
		for (int i = 0; i < codes.length; i++) {
			str_codes = str_codes + codes[i];

			if (i < codes.length - 1) {
				str_codes = str_codes + ",";
			}
		}
		userCodes = str_codes;
	}

	/**清空自选股列表*/
	public void delAllCode()
	{
		userCodes="";
		this.save();
	}
	/** 删除自选股 **/
	public boolean delCode(String code, boolean isSave, boolean showmsg) {
		if (code == null || "".equals(code))
			return false;

		// The padded search finds only whole entries; with no match the method returns false
		// without changing anything.
		int index = ("," + userCodes + ",").indexOf("," + code + ",");

		boolean success = true;

		if (index > -1) {
			String code_comma = code + ","; // 当不在最后面时
			String comma_code = "," + code; // 当在最后面时

			// Removes each whole entry equal to code from the comma-padded list, so single separators
			// remain; "a,b,c" minus "b" gives "a,c".
			String padded = "," + userCodes + ",";
			// Both helper strings form ",code,"; the loop repeats because replace skips a second
			// adjacent copy that shares its comma: ",x,x," becomes ",x," and then ",".
			while (padded.indexOf("," + code_comma) > -1) {
				padded = padded.replace(comma_code + ",", ",");
			}
			// Strips the two padding commas again; a list left as just "," becomes "".
			userCodes = padded.length() > 1 ? padded.substring(1, padded.length() - 1) : "";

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
		
		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动前：[%s]", this.userCodes));
		Logger.getLogger().i("Zixuan", String.format("移动自选股::.当期位置-[%s],移动方向:[%s]", s, isUp ? "上移" :"下移"));

		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动前：[%s]", this.userCodes));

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
		String strarray[] = split(userCodes,sp);
		if (isUp) {
			y = s - 1;
		} else {
			y = s + 1;
		}

		// Clamps the target into 0..itemCount-1; itemCount is expected to equal the entry count,
		// and s must index an existing entry.
		if (y >= itemCount) {
			y = itemCount - 1;
		}
		if (y < 0) {
			y = 0;
		}

		// Swaps neighbours and rebuilds the string; e.g. "a,b,c" with s=0 moving down gives y=1
		// and "b,a,c", and 1 is returned as the new position.
		String movecode = strarray[s];
		strarray[s] = strarray[y];
		strarray[y] = movecode;
		this.userCodes = strarray[0];
			for (int i = 1; i < strarray.length; i++) {
				this.userCodes = this.userCodes + sp + strarray[i];
			}

		this.save();

		Logger.getLogger().d("Zixuan", String.format("移动自选股::移动后：[%s]", this.userCodes));

		Logger.getLogger().i("Zixuan", String.format("移动自选股::移动后：[%s]", this.userCodes));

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
		String[] strCodeListLocal = split(this.userCodes,",");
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
				if (this.userCodes == null
						|| this.userCodes.length() == 0) {
					this.userCodes = strCodeList[i];
				} else {
					this.userCodes = this.userCodes + "," + strCodeList[i];
				}
			}
		} // for
		this.save();
	}

	public void setUserCodes(String codes) {
		userCodes = codes;
		this.save();
	}

	public void save() {
		SharedPreferenceUtils.setPreference(DATA_SAVE_KEY, USER_STOCKET_CODES, userCodes);
	}

	private String[] split(String source, String reg){
		return TextUtils.split(source, reg);
	}

	public String searchString(String userCode){
		// Reads the persisted string directly rather than the in-memory copy, passing userCode in
		// the position initMyCodes uses for its fallback.
		return SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_STOCKET_CODES, userCode);
	}
}
