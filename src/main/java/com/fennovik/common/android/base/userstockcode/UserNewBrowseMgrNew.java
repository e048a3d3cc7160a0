/*
 * Tracks recently viewed items as two index-aligned comma-separated strings, one of codes and one
 * of market ids, so entry i of each belongs together. Both are loaded from the shared DATA_USER
 * preference store when the singleton is built, and save() writes the pair back together. addCode
 * puts new pairs at the front and persists them, while setCodes replaces both strings in memory
 * only.
 */
package com.fennovik.common.android.base.userstockcode;

import android.text.TextUtils;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * new 最近在看管理类
 *
 */
public class UserNewBrowseMgrNew {
	private static UserNewBrowseMgrNew instance = new UserNewBrowseMgrNew();
	private final static String DATA_SAVE_KEY = "DATA_USER";
	private final static String USER_STOCKET_CODES_NEW_BROWSE_NEW = "USER_STOCKET_CODES_NEW_BROWSE_NEW";
	private final static String USER_STOCK_MARKETIDS_NEW_BROWSE = "USER_STOCK_MARKETS_NEW_BROWSE";
	private String userNewBrowseCode = "";
	private String userNewBrowseMarketIds = "";
	/**
	 * Only reported by isMaxCount; addCode does not trim the list.
	 */
	private int maxCount = 50 ;

	private UserNewBrowseMgrNew() {
		initMyCodes();
	}

	public static UserNewBrowseMgrNew getInstance() {
		return instance;
	}

	private void initMyCodes() {
		if(StringUtils.isEmpty(userNewBrowseCode)) {
			userNewBrowseCode = SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_STOCKET_CODES_NEW_BROWSE_NEW, "");
			userNewBrowseMarketIds = SharedPreferenceUtils.getPreference(DATA_SAVE_KEY, USER_STOCK_MARKETIDS_NEW_BROWSE, "");
		}
	}

	public void addCode(String code,String marketId){
		// An empty or null code is ignored and nothing is saved.
		if(StringUtils.isEmpty(code)){
			return;
		}
		boolean isExsit = false; 
		if(!StringUtils.isEmpty(userNewBrowseCode)){
			String[] codes = userNewBrowseCode.split(",");
			String[] marketId1s = userNewBrowseMarketIds.split(",");
			// A pair counts as present only if code and market id match at the same index, which
			// relies on both strings having the same number of entries. A pair already present
			// keeps its position rather than moving to the front.
			for (int i = 0;i<codes.length;i++) {
				if (codes[i].equals(code) && marketId1s[i].equals(marketId)) {
					isExsit = true;
					break;
				}
			}
		}

		if (!isExsit) {
			// New entries go first, so index 0 is the latest. An empty stored string
			// is replaced rather than extended.
			if (!StringUtils.isEmpty(userNewBrowseCode)) {
				userNewBrowseCode = code + "," + userNewBrowseCode;
				userNewBrowseMarketIds = marketId + "," + userNewBrowseMarketIds;
			} else {
				userNewBrowseCode = code;
				userNewBrowseMarketIds = marketId;
			}
			this.save();
		}
	}

	public int getUserCodeCount() {
		return split(userNewBrowseCode, ",").length;
	}

	public String getUserCodes() {
		return userNewBrowseCode;
	}

	public String getMarketIds(){
		Logger.getLogger().i("", "----userNewBrowseMarketIds---" + userNewBrowseMarketIds);
		return userNewBrowseMarketIds;
	}
	/**
	 * 是否保存到最大条数
	 * @return
	 */
	public boolean isMaxCount() {
		// True only with a comma present and at least 50 entries.
		return userNewBrowseCode.indexOf(",") != -1 && userNewBrowseCode.split(",").length >= UserNewBrowseMgrNew.getInstance().maxCount;
	}

	/** 设置自选股列表（只保存在内存中） **/
	public void setCodes(String codes[],String marketIds[]) {
		String str_codes = "";
		String str_marketIds = "";
		// marketIds must have at least codes.length elements; extra ones are ignored, and both
		// results stay in memory until saved.
		for (int i = 0; i < codes.length; i++) {
			str_codes = str_codes + codes[i];
			str_marketIds = str_marketIds + marketIds[i];

			if (i < codes.length - 1) {
				str_codes = str_codes + ",";
				str_marketIds = str_marketIds + ",";
			}
		}

		userNewBrowseCode = str_codes;
		userNewBrowseMarketIds = str_marketIds;
	}

	/**清空自选股列表*/
	public void delAllCode()
	{
		userNewBrowseCode="";
		userNewBrowseMarketIds = "";
		this.save();
	}

	public void save() {
		// Both keys are written together so the parallel lists stay aligned in storage.
		SharedPreferenceUtils.setPreference(DATA_SAVE_KEY, USER_STOCKET_CODES_NEW_BROWSE_NEW, userNewBrowseCode);
		SharedPreferenceUtils.setPreference(DATA_SAVE_KEY, USER_STOCK_MARKETIDS_NEW_BROWSE, userNewBrowseMarketIds);
	}
	private String[] split(String source, String reg){
		return TextUtils.split(source, reg);
	}
}
