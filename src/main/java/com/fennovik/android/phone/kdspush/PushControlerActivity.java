/*
 * Settings screen where the user turns push on or off, toggles the gpyj, gszx and xxtz categories,
 * and picks a notification time slot. Every change is written straight through PushStateMgr. The
 * master switch and the time-slot dialog also start or stop the push service through
 * PushServiceControler. initView loads the stored state into the toggles before attaching the
 * listeners, and hides the category and time rows while the master switch is off.
 */
package com.fennovik.android.phone.kdspush;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.android.base.Res;

import java.util.Calendar;

/**********************************************
* 文件名：PushControlerActivity.java
* 
* 描述：  设置-推送信息管理
*
***********************************************/
public class PushControlerActivity extends KdsBaseActivity {

	private RelativeLayout rl_set_push_xxtz;
	private RelativeLayout rl_set_push_gszx;
	private RelativeLayout rl_set_push_gpyj;
	private RelativeLayout rl_set_push_alarmtime;
	private TextView tv_set_push_alarmtime;
	private String[] alarmTimeItems;
	private ToggleButton btn_all;
	private ToggleButton btn_gpyj;
	private ToggleButton btn_gszx;
	private ToggleButton btn_xxtz;
	private PushStateMgr pushMgr;
	private OnClickListener onClickListener;
	private OnCheckedChangeListener onCheckedChangeListener;
	
	/**
	 * Runs before onCreate, so the base-class flags and the slot labels are ready before the title
	 * and content are built; a label's array index equals its stored time mode.
	 */
	public PushControlerActivity(){
		super.modeID = KActivityMgr.SETTING_PUSH;
		super.setPanzhiMarqeeVisible(false);
		super.setBottomNavBarVisible(false);
		alarmTimeItems = Res.getStringArray(R.array.push_alarm_time);
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated only once; later calls reuse it and just set it again.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			titleView = (RelativeLayout) inflater.inflate(R.layout.title_userstock,
					null);
			TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
			tv_title.setText("消息通知管理");
			View fl_title_btn_refresh = titleView.findViewById(R.id.fl_title_btn_refresh);
			fl_title_btn_refresh.setVisibility(View.GONE);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
			btn_title_right.setVisibility(View.GONE);
			
			btn_title_left = (Button) titleView.findViewById(R.id.btn_back);
			// This anonymous class extends the inner OnClickListener and overrides onClick, so the
			// back button skips the time-row check and only goes back.
			btn_title_left.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
				
			});
			
		}
		setTitleView(titleView);
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The listeners and pushMgr must exist before initView, which wires them to the views.
		onClickListener = new OnClickListener();
		onCheckedChangeListener = new OnCheckedChangeListener();
		pushMgr = PushStateMgr.getInstance();
		initView();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.set_push_service;
	}

	private void initView() {
		rl_set_push_xxtz = (RelativeLayout) findViewById(R.id.rl_set_push_xxtz);
		rl_set_push_gszx = (RelativeLayout) findViewById(R.id.rl_set_push_gszx);
		rl_set_push_gpyj = (RelativeLayout) findViewById(R.id.rl_set_push_gpyj);
		rl_set_push_alarmtime = (RelativeLayout) findViewById(R.id.rl_set_push_alarmtime);
		tv_set_push_alarmtime = (TextView) findViewById(R.id.tv_set_push_alarmtime);
		
		btn_all = (ToggleButton) findViewById(R.id.btn_set_push_all);
		btn_gpyj = (ToggleButton) findViewById(R.id.btn_set_push_gpyj);
		btn_gszx = (ToggleButton) findViewById(R.id.btn_set_push_gszx);
		btn_xxtz = (ToggleButton) findViewById(R.id.btn_set_push_xxtz);
		
		// States are set before the listeners are attached, so this first sync does not write
		// preferences, restart the service or show warning dialogs.
		btn_all.setChecked(pushMgr.getIsPushOpen());
		btn_gpyj.setChecked(pushMgr.getGPYJState());
		btn_gszx.setChecked(pushMgr.getGSZXState());
		btn_xxtz.setChecked(pushMgr.getXXTZState());
		
		btn_all.setOnCheckedChangeListener(onCheckedChangeListener);
		btn_gpyj.setOnCheckedChangeListener(onCheckedChangeListener);
		btn_gszx.setOnCheckedChangeListener(onCheckedChangeListener);
		btn_xxtz.setOnCheckedChangeListener(onCheckedChangeListener);
		rl_set_push_alarmtime.setOnClickListener(onClickListener);
		
		// Only hides rows here; the master toggle handler is what shows them again.
		if(btn_all.isChecked() == false){
			setItemVisibility(false);
		}
		
		initAlarmTime();
	}
	
	private void initAlarmTime() {
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// The stored mode indexes push_alarm_time directly, so it must lie within the array; with
		// nothing stored the mode is 2, the third label.
		tv_set_push_alarmtime.setText(alarmTimeItems[pushMgr.getAlarmTimeMode()]);
	}

	/**
	 * Shows or hides all four setting rows together; the master toggle itself is not among them.
	 */
	private void setItemVisibility(boolean visible) {
		if(!visible){
			rl_set_push_xxtz.setVisibility(View.GONE);
			rl_set_push_gszx.setVisibility(View.GONE);
			rl_set_push_gpyj.setVisibility(View.GONE);
			rl_set_push_alarmtime.setVisibility(View.GONE);
		}else{
			rl_set_push_xxtz.setVisibility(View.VISIBLE);
			rl_set_push_gszx.setVisibility(View.VISIBLE);
			rl_set_push_gpyj.setVisibility(View.VISIBLE);
			rl_set_push_alarmtime.setVisibility(View.VISIBLE);
		}
	}
	
	private void showAlarmDialog() {
		AlertDialog alarmDialog = new AlertDialog.Builder(PushControlerActivity.this)  
        .setTitle("通知时段")  
        .setItems(alarmTimeItems, new    
                DialogInterface.OnClickListener() {  
                    public void onClick(DialogInterface dialog,    
                            int which) {  
                    	// which is the index of the tapped row, saved as the time mode and read
                    	// back to pick the label.
                    	pushMgr.setAlarmTimeMode(which);
                    	tv_set_push_alarmtime.setText(alarmTimeItems[pushMgr.getAlarmTimeMode()]);
                    	
                    	// The service runs only when the current hour lies in the new slot:
                    	// picking 1 at 10:00 checks 13 to 15, fails, and stops it.
                    	if(PushServiceControler.isAlarmTime()){
                    		PushServiceControler.start(PushControlerActivity.this);
                    	}else{
                    		PushServiceControler.stop(PushControlerActivity.this);
                    	}
                    }   
                })  
		.create();  
        alarmDialog.show();  
        
	}
          
	private class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			int id = buttonView.getId();
			if(id == R.id.btn_set_push_all){
				// Saved before start is called, because start returns early while push is stored
				// as closed.
				pushMgr.setPushOpen(isChecked);
				
				if(!isChecked){
					setItemVisibility(false);
					//停止推送服务
					PushServiceControler.stop(PushControlerActivity.this);
				}else{
					// Turning the switch on starts the service without checking the time slot.
					setItemVisibility(true);
					//开启推送服务
					PushServiceControler.start(PushControlerActivity.this);
				}
				
				String message = isChecked?"推送服务开启后您将能及时接收到每日资讯和股票预警信息，推送服务会消耗您少量流量，建议保持开启状态":
					"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到推送资讯信息，建议保持开启状态.";
				
				showDialog("温馨提示", message,
						"确定", null, null, null);
				
			}else if(id == R.id.btn_set_push_gpyj){
				// Category toggles only persist their state and warn when turned off; they do not
				// start or stop the service.
				pushMgr.setGPYJState(isChecked);
				
				if(!isChecked){
					showDialog("温馨提示", 
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到股票预警信息，建议保持开启状态.",
							"确定", null, null, null);
				}
			}else if(id == R.id.btn_set_push_gszx){
				pushMgr.setGSZXState(isChecked);
				
				if(!isChecked){
					showDialog("温馨提示", 
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到股市资讯信息，建议保持开启状态.",
							"确定", null, null, null);
				}
			}else if(id == R.id.btn_set_push_xxtz){
				pushMgr.setXXTZState(isChecked);
				
				if(!isChecked){
					showDialog("温馨提示", 
							"推送服务开启后将消耗您少量流量，关闭推送服务后您将收不到消息通知信息，建议保持开启状态.",
							"确定", null, null, null);
				}
			}
		}
		
	}
	
	private class OnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Only the time-slot row uses this listener; other ids fall through.
			if(v.getId() == R.id.rl_set_push_alarmtime){
				showAlarmDialog();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}

}
