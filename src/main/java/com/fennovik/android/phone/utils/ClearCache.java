/*
 * Deletes the files and folders under the app cache directory and the two WebView cache databases.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import java.io.File;

/**
 * 清除网页浏览留下的缓存：应用缓存目录下的全部文件，以及 WebView 的缓存库。
 */
public class ClearCache {

	public static void clearCache(Activity activity) {
		if (activity == null) {
			return;
		}
		File dir = activity.getCacheDir();
		if (dir != null) {
			deleteChildren(dir);
		}
		activity.deleteDatabase("webview.db");
		activity.deleteDatabase("webviewCache.db");
	}

	/** 删除目录下的内容，目录本身保留 */
	private static void deleteChildren(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				deleteChildren(f);
			}
			// Children are deleted first, since a directory that still has files in it cannot be
			// deleted.
			f.delete();
		}
	}
}
