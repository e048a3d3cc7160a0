/*
 * Adds a "txt_reg_go" link to the SMS registration result screen. Tapping the link asks for
 * confirmation. Confirming sets SysConfigs.JUMP_REG_LOGIN to true and then opens HOME_NAVIGATION,
 * passing false to goTo as the index screen does.
 */
package com.fennovik.android.phone.activity.login;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.android.base.Res;

public class KMyRegSmsResultActivity extends RegSmsResultActivity {

	TextView txt_reg_go;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		txt_reg_go = (TextView) findViewById(R.id.txt_reg_go);

		// The layout must provide txt_reg_go, because these calls run before the null check.
		txt_reg_go.setClickable(true);
		txt_reg_go.setFocusable(true);
		if (txt_reg_go != null) {
			txt_reg_go.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					DialogMgr.showDialog(KMyRegSmsResultActivity.this, "温馨提示",
							Res.getString(R.string.string_go_dialog), "确定",
							"取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// The flag is written before navigation starts. Cancel has no
									// listener, so it leaves the flag unchanged.
									SysConfigs.JUMP_REG_LOGIN = true;

									goTo(KActivityMgr.HOME_NAVIGATION, null, -1, false);

								}
							}, null);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}

	}
}
