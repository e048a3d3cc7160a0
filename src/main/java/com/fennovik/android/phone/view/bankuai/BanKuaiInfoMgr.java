/*
 * Holds one process-wide root BanKuaiInfo, created eagerly, whose children are the top-level
 * sectors.
 */
package com.fennovik.android.phone.view.bankuai;

/**
 * 板块信息管理者
 */
public class BanKuaiInfoMgr {
	private static final BanKuaiInfoMgr instance = new BanKuaiInfoMgr();

	private BanKuaiInfo rootInfo = new BanKuaiInfo();

	private BanKuaiInfoMgr() {
	}

	public static final BanKuaiInfoMgr getInstance() {
		return instance;
	}

	public BanKuaiInfo getRootInfo() {
		return rootInfo;
	}
}
