/*
 * A stock-search dialog that opens the SW_TJYJ screen through KActivityMgr for the chosen result.
 * It first fills the shared ViewParams bundle with that stock's name, code, market and type.
 * Tapping a list row uses that row. Pressing the IME done action uses the first result.
 */
package com.fennovik.android.phone.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.NumberUtils;

public class AddStockWarningDialogNew extends DialogBase {

	public AddStockWarningDialogNew(ISubTabView subView) {
		super(subView);
	}

	@Override
	public void init() {
		super.init();
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// Each datas row is read by index: 0 is the code, 1 the name, 3 the type and 4 the
				// market. The last two are parsed with NumberUtils.toInt and narrowed to short.
				String[] data_s = datas[position];
				ViewParams.bundle.putString("HQ_STOCKNAME",data_s[1]);
				ViewParams.bundle.putString("HQ_STOCKCODE",data_s[0]);
				ViewParams.bundle.putShort ("HQ_MARKETID" ,(short) NumberUtils.toInt(data_s[4]));
				ViewParams.bundle.putShort ("HQ_STOCKTYPE" ,(short) NumberUtils.toInt(data_s[3]));
				ViewParams.bundle.putInt("HQ_FROM", 0);
				// ViewParams.bundle is a static shared object, so keys written by earlier
				// navigations stay in it unless they are overwritten here.
				KActivityMgr.instance().goTo(subView, KActivityMgr.SW_TJYJ, ViewParams.bundle, -1, false);
				imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				dialog.dismiss();
				onDialogDismiss();
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
	
	@Override
	protected void clickImeActionDone() {
		// With no search results, the done action skips navigation but still hides the keyboard,
		// dismisses the dialog and calls onDialogDismiss.
		if(datas.length != 0){
			String[] data_s = datas[0];
			ViewParams.bundle.putString("HQ_STOCKNAME",data_s[1]);
			ViewParams.bundle.putString("HQ_STOCKCODE",data_s[0]);
			ViewParams.bundle.putShort ("HQ_MARKETID" ,(short) NumberUtils.toInt(data_s[4]));
			ViewParams.bundle.putShort ("HQ_STOCKTYPE" ,(short) NumberUtils.toInt(data_s[3]));
			ViewParams.bundle.putInt("HQ_FROM", 0);
			KActivityMgr.instance().goTo(subView, KActivityMgr.SW_TJYJ, ViewParams.bundle, -1, false);
		}
		imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		dialog.dismiss();
		onDialogDismiss();
	}
}
