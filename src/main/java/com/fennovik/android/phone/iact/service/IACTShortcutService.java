package com.fennovik.android.phone.iact.service;

import android.content.Context;

import com.fennovik.android.phone.iact.dao.IACTShortCutDao;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;

/**
 * 快捷短语：保存服务器下发的短语，并给出本地短语的版本（请求时带上，未变则不再下发）
 */
public class IACTShortcutService {

	/**
	 * 本地某类型短语的版本，没有时为 null
	 */
	public static String getTypeVersion(short type) {
		return new IACTShortCutDao(OriginalContext.getContext()).selVersion(type);
	}

	/**
	 * 保存快捷短语应答
	 */
	public static void addDB(Context context, AProtocol ptl) {
		IACTShortcutDataProtocol p = (IACTShortcutDataProtocol) ptl;
		String[] texts = new String[Math.max(p.resp_wNum, 0)];
		for (int i = 0; i < texts.length && p.resp_sText_s != null && i < p.resp_sText_s.length; i++) {
			texts[i] = p.resp_sText_s[i];
		}
		new IACTShortCutDao(context).replace(p.resp_wType, p.resp_sVersion_s, texts);
	}
}
