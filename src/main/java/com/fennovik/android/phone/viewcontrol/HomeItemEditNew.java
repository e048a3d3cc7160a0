/*
 * Keeps the ordered list of home grid features as title indices, loaded from and saved to
 * preferences as one comma-separated string. The singleton's constructor reads the titles and icon
 * ids, then load fills shown, and refreshItems rebuilds items from it. Every edit follows the same
 * order: change shown, save, then refreshItems. items is cleared and refilled in place, so whoever
 * holds the list from getItems sees each change. Index 0 is appended last only when the canadd
 * flag is true.
 */
package com.fennovik.android.phone.viewcontrol;

import android.content.res.TypedArray;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.ArrayList;

/**
 * 首页功能格的编排：功能项来自 home_item_titles / home_item_img（下标 0 为“添加”格），
 * 当前显示哪些项、按什么顺序存在偏好设置里。可添加时“添加”格总在最后。
 */
public class HomeItemEditNew {

	private static final String pName = "HOME_ITEM_DATA";
	private static final String key_items = "key_items";

	private static HomeItemEditNew instance;

	private String[] titles;
	private String[] images;
	/** 当前显示的功能项（标题下标），按顺序 */
	private ArrayList<Integer> shown;
	/** 首页功能格（随编排就地更新，适配器持有同一个列表） */
	private ArrayList<HomeItemBean> items = new ArrayList<HomeItemBean>();

	public static HomeItemEditNew getInstance() {
		if (instance == null) {
			instance = new HomeItemEditNew();
		}
		return instance;
	}

	private HomeItemEditNew() {
		titles = Res.getStringArray(R.array.home_item_titles);
		TypedArray ta = OriginalContext.getContext().getResources().obtainTypedArray(R.array.home_item_img);
		images = new String[titles.length];
		for (int i = 0; i < titles.length; i++) {
			// Icon ids are kept as decimal strings; titles past the end of home_item_img get "0".
			images[i] = String.valueOf(i < ta.length() ? ta.getResourceId(i, 0) : 0);
		}
		ta.recycle();
		load();
		refreshItems();
	}

	/**
	 * 第 i 个功能项的标题
	 */
	public String titles(int i) {
		return i >= 0 && i < titles.length ? titles[i] : null;
	}

	/**
	 * 首页当前显示的功能格（同一个列表，编排改变时就地更新）
	 */
	public ArrayList<HomeItemBean> getItems() {
		return items;
	}

	private void refreshItems() {
		items.clear();
		for (int idx : shown) {
			items.add(bean(idx));
		}
		if (canAdd()) {
			items.add(bean(0));
		}
	}

	/**
	 * 未显示在首页、可以添加的功能项
	 */
	public ArrayList<HomeItemBean> getOtherItems() {
		ArrayList<HomeItemBean> items = new ArrayList<HomeItemBean>();
		for (int i = 1; i < titles.length; i++) {
			if (!shown.contains(i)) {
				items.add(bean(i));
			}
		}
		return items;
	}

	/**
	 * 删除首页第 position 格（“添加”格不删）
	 */
	public void removeItemAtPosition(int position) {
		// Only positions inside shown can be removed; the trailing add cell sits at shown.size()
		// and fails this check.
		if (position >= 0 && position < shown.size()) {
			shown.remove(position);
			save();
			refreshItems();
		}
	}

	/**
	 * 把可添加列表中第 otherPosition 项放到首页第 position 格（原来在该格及其后的依次后移）
	 */
	public void setItemAtPosition(int otherPosition, int position) {
		ArrayList<HomeItemBean> others = getOtherItems();
		if (otherPosition < 0 || otherPosition >= others.size()) {
			return;
		}
		int idx = others.get(otherPosition).getIndex();
		// The position is clamped to 0..shown.size(); e.g. with 3 shown cells, a position of 7
		// inserts at index 3, just before the add cell.
		shown.add(Math.max(0, Math.min(position, shown.size())), idx);
		save();
		refreshItems();
	}

	private boolean canAdd() {
		return Res.getBoolean(R.bool.home_item_pailie_canadd);
	}

	private HomeItemBean bean(int idx) {
		return new HomeItemBean(idx, titles[idx], images[idx]);
	}

	/**
	 * 读出保存的顺序；从未保存时显示全部功能项
	 */
	private void load() {
		shown = new ArrayList<Integer>();
		String saved = SharedPreferenceUtils.getPreference(pName, key_items, "");
		// An empty string means nothing was ever saved, so every feature from 1 upward is shown;
		// save never writes an empty string.
		if (saved.length() == 0) {
			for (int i = 1; i < titles.length; i++) {
				shown.add(i);
			}
			return;
		}
		for (String s : saved.split(",")) {
			try {
				int idx = Integer.parseInt(s);
				// Index 0, out-of-range and repeated entries are dropped, and non-numeric pieces
				// are skipped by the catch; e.g. "3,0,3,x,2" yields [3, 2].
				if (idx > 0 && idx < titles.length && !shown.contains(idx)) {
					shown.add(idx);
				}
			} catch (NumberFormatException e) {
			}
		}
	}

	private void save() {
		StringBuilder sb = new StringBuilder();
		for (int idx : shown) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(idx);
		}
		// 全部删除时存 "0"（“添加”格），以免读回时当作从未保存
		if (sb.length() == 0) {
			sb.append('0');
		}
		SharedPreferenceUtils.setPreference(pName, key_items, sb.toString());
	}
}
