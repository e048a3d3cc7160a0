/*
 * Represents one sector entry, with its code, name, market and type, as a node in a tree. addChild
 * stores each child both in insertion order and by code, so callers can walk the list or look a
 * child up by its code.
 */
package com.fennovik.android.phone.view.bankuai;

import com.fennovik.commons.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 板块信息对象
 */
public class BanKuaiInfo {
	public String pszCode;
	public String pszName;
	public int wMarketID;
	public int wType;
	/**
	 * Each BanKuaiInfo, root or child, has its own child list and code map.
	 */
	private List<BanKuaiInfo> lstChilds = new ArrayList<BanKuaiInfo>();
	private Map<String, BanKuaiInfo> mapChilds = new HashMap<String, BanKuaiInfo>();

	public void addChild(BanKuaiInfo bkinfo_c) {
		// A repeated code replaces the map entry but leaves both entries in the list.
		mapChilds.put(bkinfo_c.pszCode, bkinfo_c);
		lstChilds.add(bkinfo_c);

		Logger.getLogger().d(
				"BanKuaiInfo",
				String.format("[addBanKuaiInfo][pc:%s,pn:%s,cc:%s,cn:%s]",
						pszCode, pszName, bkinfo_c.pszCode, bkinfo_c.pszName));
	}

	public List<BanKuaiInfo> getChilds() {
		return lstChilds;
	}

	public boolean isChildEmpty() {
		return lstChilds.isEmpty();
	}

	public BanKuaiInfo getChild(String key) {
		return mapChilds.get(key);
	}

	public BanKuaiInfo getChild(int idx) {
		return lstChilds.get(idx);
	}
}
