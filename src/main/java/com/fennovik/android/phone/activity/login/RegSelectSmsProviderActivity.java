/*
 * Lists the SMS providers as radio buttons, one for each entry in ServerConfig.smsPorts, and
 * writes the checked button's index into the shared static selectSmsPortIndex. OK requires a
 * non-blank SMS command. Depending on the auto-registration flag, it then either passes the
 * trimmed command through ViewParams.bundle to the SMS-wait screen, or opens the registration
 * screen with the first-screen flag cleared. Cancel and back both go through goBack, which asks to
 * exit the app when this is the first screen.
 */
package com.fennovik.android.phone.activity.login;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 选则运营商短信
 * 
 *
 */
public class RegSelectSmsProviderActivity extends RegAndLoginActivity implements View.OnClickListener{
	
	/** 短信指令*/
	EditText edt_smsCommand;
	
	LinearLayout linearLayout_providers_group;//布局
	
	private RadioGroup smsProviderRdoGroup;
	
	TextView txt_reg_hotline;
	
	/**
	 * Each radio button gets id id_ars plus its port index, so the change listener gets the index
	 * back by subtracting. For example, id 10102 maps to index 2.
	 */
	private final static int id_ars = 10100;
	
	Button btnCancel;
	Button btnOK;
	public RegSelectSmsProviderActivity(){
		modeID = KActivityMgr.REG_SELECT_SMSPROVIDER;
		// The title uses the same string resource that the inherited title bar puts in its own
		// title view.
		this.setTitle(Res.getString(R.string.string_reg_provider_title));		
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.reg_sms_providers;
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.edt_smsCommand = (EditText)findViewById(R.id.edt_smsCommand);
		if(this.edt_smsCommand != null){
			// Prefilled from server config but editable; the trimmed edited text is what gets
			// passed on.
			this.edt_smsCommand.setText(ServerConfig.smsCommand);
		}
		
		btnOK = (Button)findViewById(R.id.btn_ok);
		if(btnOK != null){
			btnOK.setOnClickListener(this);
		}
		btnCancel = (Button)findViewById(R.id.btn_cancel);
		if(btnCancel != null){
			btnCancel.setOnClickListener(this);
		}
		
		linearLayout_providers_group = (LinearLayout)findViewById(R.id.linearLayout_providers_group);
		
		//RadioGroup
		smsProviderRdoGroup = new RadioGroup(this);
		smsProviderRdoGroup.setId(5566);
		//包裹布局
		int a = LinearLayout.LayoutParams.MATCH_PARENT;
		int b = LinearLayout.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams lp_fill_fill= new LinearLayout.LayoutParams(a,b);
		smsProviderRdoGroup.setLayoutParams(lp_fill_fill);
		linearLayout_providers_group.addView(smsProviderRdoGroup);
		linearLayout_providers_group.invalidate();
		// If smsProviders has fewer entries than smsPorts, the array access throws. The catch ends
		// the loop, and the buttons already added stay.
		try {
			//每个短信端口一个RadioButton
			for (int i = 0; i < ServerConfig.smsPorts.length; i++) {
				RadioButton rdo = new RadioButton(this);
				rdo.setText(String.format("%s[%s]", ServerConfig.smsProviders[i], ServerConfig.smsPorts[i]));
				rdo.setId(id_ars + i);
				// The first port is checked and the index set to 0 here, so the default matches
				// the screen even if the user never taps. The change listener is attached only
				// after the loop, so these initial checks do not go through it.
				if(i == 0){
					rdo.setChecked(true);
					selectSmsPortIndex = 0;
				}
				//RadioButton布局
				LinearLayout.LayoutParams lp_rdoButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				smsProviderRdoGroup.addView(rdo,lp_rdoButton);					
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		smsProviderRdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reverses the id scheme, id_ars + i, used when the buttons were created.
				selectSmsPortIndex = checkedId - id_ars;
			}

		});
		//注册客服电话
		this.txt_reg_hotline = (TextView)this.findViewById(R.id.txt_reg_hotline);
		if(this.txt_reg_hotline != null && !StringUtils.isEmpty(ServerConfig.hotLine)){
			// A numeric hotline becomes a tel: link, and LinkMovementMethod is needed for the link
			// to respond to taps; any other value is shown as plain text.
			if(NumberUtils.isNumber(ServerConfig.hotLine)){
				this.txt_reg_hotline.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>",ServerConfig.hotLine, ServerConfig.hotLine)));
				this.txt_reg_hotline.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				this.txt_reg_hotline.setText("客服："+ServerConfig.hotLine);
			}	
		}
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int viewId = v.getId();
		if(btnOK != null && viewId == btnOK.getId()){//点击确定按钮
			if(this.edt_smsCommand != null){
				// A command that is blank after trimming only shows a message and stays on this
				// screen.
				if (StringUtils.isEmpty(this.edt_smsCommand.getText().toString().trim())) {//判断短信指令是否为空
					SysInfo.showMessage(this, Res.getString(R.string.blank_smscommand));
				} else {//短信指令不为空,则根据选择而跳转到下一步
					if(this.isSelectAutoReg()){//跳转到发送短信
						Logger.getLogger().d("Login.First","从运营商选择跳转到发送短信界面");
						// Stored under the key that the base onResume reads into smsCommand on the
						// next screen.
						ViewParams.bundle.putString("reg_smscommand_key", edt_smsCommand.getText().toString().trim());
						goTo(KActivityMgr.REG_SMS_WAITTIME, ViewParams.bundle, -1, false);
					}else{//跳转到注册页面
						Logger.getLogger().d("Login.First","从运营商选择跳转到注册界面");
						// The next screen's constructor reads this key, so false makes its left
						// button go back instead of offering to exit.
						ViewParams.bundle.putBoolean("first_activity_key", false);
						goTo(KActivityMgr.REG_SMS_INDEX, null, -1, false);
					}
				}
			}
		} else if(btnCancel != null && viewId == btnCancel.getId()){//点击取消按钮
			goBack();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void goBack() {
		// Both the cancel button and the system back action land here.
		if(isFirstWindow){//呼出退出的Dialog
			ExitConfirm.confirmExit(this);
		}else{
			super.goBack();
		}
	}
}
