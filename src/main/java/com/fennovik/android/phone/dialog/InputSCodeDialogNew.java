/*
 * A stock-code search dialog that hands the picked search result to the hosting ABaseActivity. A
 * row comes either from a tap on the result list or, when the soft keyboard's done key is pressed,
 * from the first result. Each row is a string array: element 4 is parsed as the market id, element
 * 3 as the type, and elements 0 and 1 are passed on as they are. One static instance is kept per
 * sub-tab view, and it is cleared when the dialog is dismissed.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 输入代码窗口 : 输入代码后,获取相应的证券和市场信息
 */
public class InputSCodeDialogNew extends DialogBase {
	private static InputSCodeDialogNew instance;
	/**
	 * Holds the sub-view given to the most recent constructor call, so getInstance can tell
	 * whether the cached instance belongs to the caller.
	 */
	private static ISubTabView preSubView;

	// 构造函数
	public InputSCodeDialogNew(ISubTabView subView) {
		super(subView);
		activity = (Activity) subView;
		preSubView = subView;
	}

	public static InputSCodeDialogNew getInstance(ISubTabView subView) {
		// The cached instance is reused only for the same sub-view. Any other view, or a null
		// instance after a dismiss, builds a fresh dialog, and that also updates preSubView.
		if (null != instance && subView.equals(preSubView)) {
			instance.activity = (Activity) subView;// 避免父类持有的activity还是上一个
			// Clears what the reused dialog showed last time before it is shown again.
			instance.clearScreen();
		} else {
			instance = new InputSCodeDialogNew(subView);
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	@Override
	public void init() {
		super.init();
		// 设置事件监听器
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The tapped position indexes datas directly, so list rows must stay in the same
				// order as datas.
				String[] data_s = datas[position];
				Logger.getLogger().i(
						"Trade",
						String.format("单击查询到的证券，%s,%s,marketid:%s,stockType:%s",
								data_s[1], data_s[0], data_s[4], data_s[3]));
				// 16 指数，指数不允许交易
				if (!StringUtils.isEmpty(data_s[3])
						&& data_s[3].equals("16")) {
					SysInfo.showMessage(activity, "指数不允许交易");
					// The trace exit must also run on this early return so that enter and exit
					// calls stay paired.
					NBSEventTraceEngine.onItemClickExit(view, position);
					return;
				}
				((ABaseActivity) activity).setStockCode(
						(short) NumberUtils.toInt(data_s[4]), data_s[0],
						data_s[1], (short) NumberUtils.toInt(data_s[3]));

				// Hides the keyboard, closes the dialog, then drops the cached instance, so the
				// next getInstance call builds a new dialog.
				imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				
				dialog.dismiss();
				onDialogDismiss();
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	/**
	 * 软键盘上点击完成触发的操作
	 */
	@Override
	protected void clickImeActionDone() {
		// With no results nothing is selected, but the dialog still closes below.
		if (datas.length != 0) {
			String[] data_s = datas[0];// 直接获取第一条操作
			Logger.getLogger().i(
					"Trade",
					String.format("单击查询到的证券，%s,%s,marketid:%s,stockType:%s",
							data_s[1], data_s[0], data_s[4], data_s[3]));

			// 16 指数，指数不允许交易
			if (!StringUtils.isEmpty(data_s[3])
					&& data_s[3].equals("16")) {
				SysInfo.showMessage(activity, "指数不允许交易");
				// Returning here leaves the dialog open, so the user can pick another code.
				return;
			}
			((ABaseActivity) activity).setStockCode(
					(short) NumberUtils.toInt(data_s[4]), data_s[0],
					data_s[1], (short) NumberUtils.toInt(data_s[3]));
		}

		imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); // 隐藏
		dialog.dismiss();
		onDialogDismiss();
	}

	@Override
	protected void onDialogDismiss() {
		instance = null;
	}

}
