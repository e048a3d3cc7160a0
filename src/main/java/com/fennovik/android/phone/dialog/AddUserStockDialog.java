/*
 * A search dialog whose IME done action only hides the keyboard and dismisses the dialog,
 * selecting nothing. Tapping an item still runs the SearchDialogNew handling.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;

import com.fennovik.common.android.phone.ISubTabView;

public class AddUserStockDialog extends SearchDialogNew {
	private Activity currentActivity; 
	
	public AddUserStockDialog(ISubTabView subView) {
		super(subView);
		currentActivity = subView.getCurrentAct();
	}

	@Override
	protected void clickImeActionDone() {
		imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		dialog.dismiss();
	}
	
	@Override
	protected void clickStockItem(int position) {
		super.clickStockItem(position);
	}
}
