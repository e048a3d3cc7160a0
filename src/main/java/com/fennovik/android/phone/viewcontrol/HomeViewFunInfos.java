/*
 * Single eager instance that maps keys to home-screen function entries. getInfos turns a
 * comma-separated key list into the matching entries, and click dispatches on a button's tag.
 */
package com.fennovik.android.phone.viewcontrol;

import android.app.Activity;
import android.widget.Button;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页功能管理器
 */
public class HomeViewFunInfos {
	private static final HomeViewFunInfos instance = new HomeViewFunInfos();
	private HomeViewFunInfos() {}
	public static final HomeViewFunInfos getInstance(){
		return instance;
	}
	
	private Map<String, HomeViewFunInfo> infos = new HashMap<String, HomeViewFunInfo>();
	private HomeViewFunInfo[] getInfos(String keys){
		List<HomeViewFunInfo> lstInfos = new ArrayList<HomeViewFunInfo>(); 
		// Keys missing from the map are skipped; order is kept and duplicate keys give duplicate
		// entries.
		String[] aKes = keys.split(",");
		for (String key : aKes) {
			HomeViewFunInfo info = infos.get(key);
			if(info != null){
				lstInfos.add(info);
			}
		}
		HomeViewFunInfo[] _infos = new HomeViewFunInfo[lstInfos.size()];
		return lstInfos.toArray(_infos);
	}
	
	public void click(Activity activity, Button btn){
		// The tag must be a String; a tag that matches none of the four keys does nothing.
		String key = (String)btn.getTag();
		if (key.equals("zhpm")) {
			System.out.println("zhpm");
		} else if (key.equals("gszx")) {
			System.out.println("gszx");
		} else if (key.equals("gswz")) {
			System.out.println("gswz");
		} else if (key.equals("more")) {
			System.out.println("more");
		}
	}
	
	/**
	 * 首页功能信息
	 */
	static class HomeViewFunInfo{
		
		public String key;
		public String text;
	}
}
