/*
 * Replaces the parent screen's content setup: it binds slv_jycjcx to the wljhycx column titles and
 * a row click handler that copies the tapped row's fields from the inherited wljhycx reply into
 * the shared bundle, then opens JY_ZRTCJ_TYZQ.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;

import custom.android.widget.ScrollListView;

import com.fennovik.android.phone.R;

public class KMyJY_ZRTCJ_WLJHYCXActivity extends JY_ZRTCJ_WLJHYCXActivity {
	

	@Override
	protected void onInitContentView() {
		// super.onInitContentView is not called, so the parent's own list setup does not run for
		// this screen.
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		jySLVAdapter = new JYSLVAdapter(
				this,
				JYViewControl.get_jy_zrt_wljhycx_titles(),
				jyData, colors, showDataLen,
				new UserStockOnItemClickListener(),null,
				this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	protected class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes the reply arrays directly, and resp_sKCRQ is stored under both
			// JY_ZRTCJ_JYDATE and JY_ZRTCJ_KCRQ.
			ViewParams.bundle.putString("JY_ZRTCJ_CODE", wljhycx.resp_sZQDM[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_HYBH", wljhycx.resp_sHYBH[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_JYDATE", wljhycx.resp_sKCRQ[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_HYNUM",	wljhycx.resp_sRQSL[position]);
			ViewParams.bundle.putString("JY_ZRTCJ_KCRQ",wljhycx.resp_sKCRQ[position]);
			goTo(KActivityMgr.JY_ZRTCJ_TYZQ, null, -1, true);
		}
	}
}
