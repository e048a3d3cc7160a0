/*
 * Abstract base for home-screen activities. It builds one title bar with a user/login area, a
 * settings button and a search button, and hands it to MainTabControl. It refreshes that title on
 * every resume and sends each title click to the user center, the login screen, settings or a
 * search dialog. Each resume first checks one-shot flags in the shared ViewParams.bundle to jump
 * to a news screen; if none is set, it may open the login screen for guests after a short delay.
 * Back key-down becomes goBack(), and most other hooks get empty or zero defaults.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.dialog.SearchDialogNew;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.commons.lang.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class HomeBaseActivity extends KdsBaseActivity {

	/**
	 * Both flags are set at construction, before any lifecycle callback of the activity runs.
	 */
	public HomeBaseActivity() {
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}
	@Override
	protected void onInitTitle() {
		// The title layout is inflated once and kept in titleView; later calls only register it
		// again with MainTabControl and show it.
		if(null == this.titleView){
			LayoutInflater inflater = getLayoutInflater();
			RelativeLayout mainLayout = (RelativeLayout)inflater.inflate(R.layout.title_home, null);
			this.titleView = mainLayout;
		}
		
		MainTabControl.getInstance().setTitleView(this.titleView);
		MainTabControl.getInstance().showTitleView();
		MainTabControl.getInstance().showHomeTopBar();
		MainTabControl.getInstance().showMarquee();
		
		this.initTitleView();//初始化控件并绑定控件监听事件
	}
	
	/**
	 * 初始化控件并绑定控件监听事件
	 */
	protected void initTitleView() {
		// Every id must exist in the title layout, because the looked-up views are used without
		// null checks; the lookups repeat on each call because onResume calls this method too.
		LinearLayout ll_title_user_login = (LinearLayout)titleView.findViewById(R.id.ll_title_user_login);
		ImageView iv_title_user_login = (ImageView)titleView.findViewById(R.id.iv_title_user_login);
		TextView tv_title_user_login = (TextView)titleView.findViewById(R.id.tv_title_user_login);
		
		Button btn_setting = (Button)titleView.findViewById(R.id.btn_title_setting);
		Button btn_search = (Button)titleView.findViewById(R.id.btn_title_search);
		
		//若需要显示用户中心
		if(KConfigs.hasUserCenter){
			ll_title_user_login.setVisibility(View.VISIBLE);
			iv_title_user_login.setVisibility(View.VISIBLE);
			tv_title_user_login.setVisibility(View.VISIBLE);
		}
		
		//如果不是游客，则显示该用户姓名
		if(!UserLoginControler.getInstance().isGuest()){
			iv_title_user_login.setImageResource(R.drawable.maintabhost_title_user_login);
			tv_title_user_login.setText(UserLoginControler.getInstance().getUserName());
		} else {
			iv_title_user_login.setImageResource(R.drawable.maintabhost_title_user_unlogin);
			tv_title_user_login.setText("登录");
		}
		
		ll_title_user_login.setOnClickListener(onClickListener);
		btn_setting.setOnClickListener(onClickListener);
		btn_search.setOnClickListener(onClickListener);
	}
	
	/**
	 * One listener serves all three title controls and branches on the clicked view's id; the
	 * enter/exit calls bracket the body for the click-tracing engine.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if(id ==R.id.ll_title_user_login){//个人中心
				
				/**
				 * 1.如果已经不是游客身份,点击个人中心则进入个人中心界面
				 * 2.如果是游客身份,点击个人中心则需弹出登录界面
				 */
				if (!UserLoginControler.getInstance().isGuest()) {
					goTo(KActivityMgr.USER_CENTER, ViewParams.bundle, -1, false);
				} else {
					goTo(KActivityMgr.LOGIN_NORMAL, null, -1, false);
				}
					
			} else if(id == R.id.btn_title_setting){// 设置按钮
				
				goTo(KActivityMgr.HOME_SETTING, null, -1, false);
			} else if(id == R.id.btn_title_search){// 搜索按钮
							
				// The dismiss listener calls onResume directly, which re-runs the whole resume
				// sequence: posts, title refresh and the news or login redirect.
				SearchDialogNew search = new SearchDialogNew(HomeBaseActivity.this); 
				search.show();
				search.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(DialogInterface dialog) 
					{
						onResume(); //搜索框关闭后刷新当前界面
					}
				});
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	@Override
	protected void onInitMarqueeView() {
		
	}
	@Override
	protected void onInitBottomNavView() {
		
	}
	@Override
	protected void onInitFrameView() {
		
	}
	@Override
	protected int getMainLayoutId() {
		return 0;
	}
	@Override
	protected int getLayoutId() {
		return 0;
	}
	@Override
	protected abstract void onInitContentView();
	@Override
	protected View getView() {
		return null;
	}
	

	@Override
	protected void onResume() {
		// Order matters: pending posts restart before super.onResume, then this activity becomes
		// the current sub view before the title is rebuilt and any redirect is made.
		log("onResume");
		postFlag.allPost();
		super.onResume();
		
		//初始化当前子视图的根视图
		MainTabControl.getInstance().setCurrentSubView(this);
		
		initTitleView();
		
		//如果已跳转到消息中心，则不再进入登录页面
		if(KConfigs.hasUserCenter && !toGoNewsView()){
			//先显示自选股view，稍有延时后再进入登录页面
			toShowLoginView();
		}
}
	
	/**
	 * 跳转到消息中心，返回TRUE；否则，返回FALSE
	 * @return
	 */
	private boolean toGoNewsView() {
		if(ViewParams.bundle.getBoolean("FROM_BROADCAST_WDZX_TO_NEWS")){
			goTo(KActivityMgr.NEWS_WDZX, null, -1, false);
			ViewParams.bundle.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", false);
			return true;
		} else if(ViewParams.bundle.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS")){
			goTo(KActivityMgr.NEWS_XXTZ, null, -1, false);
			ViewParams.bundle.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", false);
			return true;
		} else if(ViewParams.bundle.getBoolean("FROM_BROADCAST_YJXX_TO_NEWS")){
			goTo(KActivityMgr.NEWS_GPYJ, null, -1, false);
			ViewParams.bundle.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", false);
			return true;
		}
		return false;
	}
	
	/** 若为游客，先显示自选股view，稍有延时后再进入登录页面*/
	private void toShowLoginView() {
		// Both the guest check and the controller's show-login flag must hold. The TimerTask runs
		// on the timer's own thread 400 ms later, clears the flag so the prompt is not repeated,
		// and cancels the timer so its thread ends.
		if(UserLoginControler.getInstance().isGuest() && UserLoginControler.getInstance().toShowLoginView()){
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					//当前View显示之后，延时显示登录界面。
					goTo(KActivityMgr.LOGIN_NORMAL, null, -1, false);
					UserLoginControler.getInstance().setToShowLoginView(false);
					timer.cancel();
				}
			}, 400);
		}
	}

	@Override
	protected void onPause() {
		log("onPause");
		// Pending posts are removed and the request dialog hidden before the base pause runs.
		postFlag.removeCallbacks();
		
		this.hideNetReqDialog();
		super.onPause();
	}

	@Override
	protected void onStop() {
		log("onStop");
		super.onStop();
	}

	

	@Override
	protected void onDestroy() {
		log("onDestroy");
		postFlag.destory();
		super.onDestroy();
	}


	/**
	 * 监听用户手机上Back键的点击
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		// Only the key-down of Back is consumed and turned into goBack(); its key-up and all other
		// keys go to the default dispatch.
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			int keyCode = event.getKeyCode();
			switch(keyCode){
				
				//重写用户点击手机Back键事件
				case KeyEvent.KEYCODE_BACK:
				    goBack();
				    ret = true;
				    break;
				default:
					ret = super.dispatchKeyEvent(event);
			}
			
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}
	
	//默认空实现下列接口
	@Override
	public void setStockCode(short marketId, String code,
			String name, short stockType) {
	}
	@Override
	protected void searchStock() {
	}
	@Override
	public void showDialog(String title, String message, String okButton,
			String cancelButton, DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener) {
		// A label that StringUtils.isEmpty treats as empty leaves that button out. A null listener
		// is replaced by one that only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		if (!StringUtils.isEmpty(okButton)){
			if (okOnClickListener != null) {
				builder.setPositiveButton(okButton,okOnClickListener);
			} else {
				builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}
		}
			
		if (!StringUtils.isEmpty(cancelButton)){
			if (cancelOnClickListener != null) {
				builder.setNegativeButton(cancelButton,	cancelOnClickListener);
			} else {
				builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}
		}
		builder.show();
	}
	@Override
	public void showErrorMsg(int errType, String msg) {
	}
	@Override
	public void reSet() {
	}
	@Override
	public boolean AddZixuan() {
		return false;
	}
	@Override
	public void refresh() {
		
	}
	@Override
	public boolean delZiXuan() {
		return false;
	}

	private void log(String msg) {
		// The runtime class name is used, so each subclass's lifecycle lines can be told apart.
		System.out.println(getClass().getName() + ":" + msg);
	}
	@Override
	public void fastTrade() {
		
	}
	@Override
	public void showOrHideAddStock(boolean showAdd, boolean hideAll) {
		
	}

	
}
