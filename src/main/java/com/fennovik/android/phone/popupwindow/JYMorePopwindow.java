/*
 * Drops down a full-screen grid of image buttons below an anchor view, one cell per drawable id in
 * ivs. The constructor takes the activity and mode id from the ISubTabView and builds everything
 * at once. Callers then attach an item-click listener and a dismiss listener and call show.
 * Tapping ll_other closes the popup. The mode id is only stored and returned by getModeID.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.phone.ISubTabView;

public class JYMorePopwindow {
	private Activity context;
	private View cview;
	private PopupWindow popWindow;
	private GridView navGrid;
	private LinearLayout navLayout;
	private int[] ivs;
	private int len;
	private int modeID;


	public JYMorePopwindow(View view, ISubTabView subView, int[] ivs) {
		context = subView.getCurrentAct();
		this.ivs = ivs;
		cview = view;
		this.modeID = subView.getModeID();
		init();
	}

	private void init() {
		Rect rect = new Rect();
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.jy_wisdom_more_navig_popwindow, null);
		navLayout = (LinearLayout) view.findViewById(R.id.ll_nav_more);
		this.getWandL();
		popWindow = null;
		// 0xcc000000 is black at alpha 0xcc, about 80% opaque, behind the grid.
		navLayout.setBackgroundColor(0xcc000000);
		popWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		popWindow.setAnimationStyle(R.style.Anim_jy_more_popwindow);
		// 0x7dc0c0c0 is light grey at alpha 0x7d, about 49% opaque.
		ColorDrawable color = new ColorDrawable(0x7dc0c0c0);
		popWindow.setBackgroundDrawable(color);
		navGrid = (GridView) view.findViewById(R.id.gv_nav_more);
		// Built from ivs, so the grid shows ivs.length cells in array order.
		JyMoreNavigationAdapter itemAdapter = new JyMoreNavigationAdapter(context, ivs);
		navGrid.setAdapter(itemAdapter);
		navGrid.setFocusableInTouchMode(true);
		LinearLayout ll_other = (LinearLayout) view.findViewById(R.id.ll_other);
		ll_other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	private void getWandL() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		len = wm.getDefaultDisplay().getWidth();
	}

	public void show() {
		// Places the popup's top-left corner at the anchor view's bottom-left corner.
		popWindow.showAsDropDown(cview);
	}

	public void dismiss() {
		if (popWindow != null && popWindow.isShowing()) {
			popWindow.dismiss();
		}
	}

	public void setOnItemClickListener(final AdapterView.OnItemClickListener l) {
		// navGrid exists from construction, so this listener can be set before show.
		navGrid.setOnItemClickListener(l);
	}

	public void setOnDissmissListener(PopupWindow.OnDismissListener l) {
		popWindow.setOnDismissListener(l);
	}

	/**
	 * A cell's position is its index into ivs. getItem returns null and getItemId returns 0, so
	 * click handlers must use the position rather than the item or the id.
	 */
	private class JyMoreNavigationAdapter extends BaseAdapter {

		private Context context;
		private int[] ivs;
		private ViewHolder holder;

		public JyMoreNavigationAdapter(Context context, int[] ivs) {
			this.context = context;
			this.ivs = ivs;
			// This holder is replaced in every getView call; the field only refers to the last row
			// handled.
			holder = new ViewHolder();
		}

		@Override
		public int getCount() {
			return ivs.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			// A new row gets its own ViewHolder, stored as the view's tag. A recycled row takes
			// its holder back from the tag, so each row's ImageView is looked up only once.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = (LinearLayout) inflater.inflate(R.layout.jy_wisdom_more_navg_item, parent, false);
				// 每个新建的条目使用各自的 ViewHolder
				holder = new ViewHolder();
				holder.iv = (ImageView) convertView.findViewById(R.id.iv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// pos indexes ivs directly; for ivs {a, b, c}, row 2 shows drawable c.
			holder.iv.setImageResource(ivs[pos]);

			return convertView;
		}

		public class ViewHolder {
			public ImageView iv;
		}
	}

	public int getModeID() {
		return modeID;
	}
}
