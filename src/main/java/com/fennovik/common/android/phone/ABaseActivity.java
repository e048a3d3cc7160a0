/*
 * Base Activity for the app's screens. onCreate picks the content view by priority: a frame layout
 * from getMainLayoutId, else a View from getView, else getLayoutId. It then calls the init hooks
 * in a fixed order; subclasses must supply onInitTitle and onInitContentView. The class also acts
 * as its own ISubTabView and tracks the current sub-view. On resume it records the module ID in a
 * static field, it ties postFlag to the resume, pause and destroy callbacks, and it routes the
 * Back key to goBack.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennovik.common.android.base.viewpost.ViewPostFlag;

/**
 * 界面的基类Activity。
 * onCreate时先设置内容：getMainLayoutId()不为0时用该框架布局（子类在onInitFrameView里把
 * getLayoutId()的布局放进框架），否则用getView()，再否则用getLayoutId()；
 * 然后依次调用 onInitFrameView、onInitTitle、onInitMarqueeView、onInitBottomNavView、onInitContentView。
 */
public abstract class ABaseActivity extends Activity implements ISubTabView {

	/** 当前处于前台的界面的模块ID */
	protected static int currentActiveModeID = 0;

	/** PostFlag */
	protected final ViewPostFlag postFlag = new ViewPostFlag();
	/** 来源模块ID */
	protected int from = 0;
	/** 完成后要去的模块ID */
	protected int go = 0;
	/** 本界面的模块ID */
	protected int modeID = 0;
	/** 代码 */
	protected String stockCode;
	/** 名称 */
	protected String stockName;
	/** 当前显示的子界面 */
	protected ISubTabView currentSubTabView;
	/** 框架布局中放内容的容器 */
	protected ViewGroup mContentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int mainLayoutId = getMainLayoutId();
		// Only one content source is used. A nonzero frame layout wins even if getView or
		// getLayoutId would also give one. If every source is 0 or null, no content view is set,
		// but the init hooks still run.
		if (mainLayoutId != 0) {
			setContentView(mainLayoutId);
		} else {
			View view = getView();
			if (view != null) {
				setContentView(view);
			} else {
				int layoutId = getLayoutId();
				if (layoutId != 0) {
					setContentView(layoutId);
				}
			}
		}
		// The hooks run after setContentView so they can look up views. onInitFrameView runs first
		// so that a frame-based subclass can fill mContentFrame before the title and content are
		// set up.
		onInitFrameView();
		onInitTitle();
		onInitMarqueeView();
		onInitBottomNavView();
		onInitContentView();
	}

	/** 内容布局 */
	protected int getLayoutId() {
		return 0;
	}

	/** 框架布局，为0时不用框架 */
	protected int getMainLayoutId() {
		return 0;
	}

	/** 代码生成的内容View，为null时用布局 */
	protected View getView() {
		return null;
	}

	/** 初始化框架部分 */
	protected void onInitFrameView() {
	}

	/** 初始化标题 */
	protected abstract void onInitTitle();

	/** 初始化滚动条 */
	protected void onInitMarqueeView() {
	}

	/** 初始化底部导航 */
	protected void onInitBottomNavView() {
	}

	/** 初始化内容 */
	protected abstract void onInitContentView();

	/**
	 * 跳转到targetID对应的界面
	 */
	public abstract void goTo(int targetID, Bundle bundle, int requestCode, boolean closeCurrentActivity);

	@Override
	protected void onResume() {
		// Set on every resume, so the static field holds the module ID of whichever instance
		// resumed last; nothing resets it on pause.
		currentActiveModeID = this.modeID;
		// allPost on resume is paired with removeCallbacks on pause and destory on destroy, and
		// each runs before the matching super call.
		this.postFlag.allPost();
		super.onResume();
	}

	@Override
	protected void onPause() {
		this.postFlag.removeCallbacks();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		this.postFlag.destory();
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 返回按键拦截
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the key-down of Back is consumed and sent to goBack; the matching key-up still
			// goes through the default dispatch.
			this.goBack();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public int getModeID() {
		return this.modeID;
	}

	@Override
	public int getFromID() {
		return this.from;
	}

	public Activity getCurrentAct() {
		return this;
	}

	/**
	 * 获取当前显示的子界面
	 */
	public ISubTabView getCurrentSubTabView() {
		return this.currentSubTabView;
	}

	/**
	 * 设置当前显示的子界面为本界面
	 */
	public void setCurrentSubView() {
		this.currentSubTabView = this;
	}

	/**
	 * 设置当前显示的子界面
	 */
	public void setCurrentSubView(ISubTabView subView) {
		this.currentSubTabView = subView;
	}

	/**
	 * 读取以整数定义的dimen资源中的命令版本号，如 "ver_init_login"
	 */
	public int getResCmdVersion(String name) {
		// getIdentifier returns 0 for an unknown name, and getInteger then throws
		// Resources.NotFoundException.
		return getResources().getInteger(getResources().getIdentifier(name, "dimen", getPackageName()));
	}

	/**
	 * 该证券类型能否交易：16（指数）不能交易
	 */
	public boolean canTrade(short stockType) {
		// Every stock type except 16 counts as tradable.
		return stockType != 16;
	}

	/**
	 * 是否启用快速下单
	 */
	public boolean isEnableFastTrade() {
		return true;
	}

	/**
	 * 设置当前证券
	 */
	public void setStockCode(short marketId, String code, String name, short stockType) {
		// Only the code and name are stored; marketId and stockType are not kept by this method.
		this.stockCode = code;
		this.stockName = name;
	}

	/**
	 * 显示对话框。按钮文字为空时不显示该按钮；监听为null时点击只关闭对话框。
	 */
	public void showDialog(String title, String message, String okButton, String cancelButton,
			DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener) {
		DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		if (okButton != null && okButton.length() > 0) {
			builder.setPositiveButton(okButton, okOnClickListener != null ? okOnClickListener : dismiss);
		}
		if (cancelButton != null && cancelButton.length() > 0) {
			builder.setNegativeButton(cancelButton, cancelOnClickListener != null ? cancelOnClickListener : dismiss);
		}
		// The dialog is built and shown at once and is not returned, so callers cannot dismiss it
		// later.
		builder.show();
	}

	/**
	 * 显示错误信息
	 */
	public void showErrorMsg(int errType, String msg) {
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideKeybroad(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when either the input method service or the field is missing.
		if (imm != null && editText != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	/**
	 * 重置界面数据
	 */
	public void reSet() {
	}

	/**
	 * 查找证券
	 */
	protected void searchStock() {
	}

	/**
	 * 返回，默认关闭本界面
	 */
	public void goBack() {
		// dispatchKeyEvent sends Back here, so overriding goBack changes what the Back key does.
		finish();
	}

	/**
	 * 添加自选，默认不处理
	 * @return 处理成功返回true
	 */
	public boolean AddZixuan() {
		return false;
	}

	/**
	 * 删除自选，默认不处理
	 * @return 处理成功返回true
	 */
	public boolean delZiXuan() {
		return false;
	}

	/**
	 * 添加自选按钮显示或者隐藏
	 */
	public void showOrHideAddStock(boolean showAdd, boolean hideAll) {
	}

	/**
	 * 打开快速下单
	 */
	public void fastTrade() {
	}

	/**
	 * 刷新
	 */
	public void refresh() {
	}
}
