/*
 * Binds a fund account to the current user in two network steps. The bind button runs judge, which
 * checks the account, the password and a locally generated four-digit code. If all checks pass, it
 * sends a login request through JYReq. BDListener handles that reply and then the follow-up bind
 * request sent through LoginReq.req_rzbdyjb. A bind result flag of 0 stores the account in
 * UserAccount and in a shared preference, and swaps the form for a success panel. The code is
 * regenerated whenever the screen is initialised or resumed.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RZBDYJBProtocol;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.Random;

public class AccountBindActivity extends KdsBaseActivity implements
		AdapterView.OnItemSelectedListener, Handler.Callback {
	/**
	 * Display names of the account types, shown in the spinner and indexed by the selected
	 * position in onItemSelected.
	 */
	protected String[] accountList;
	/**
	 * Loaded in parallel with accountList from a separate resource array; nothing in this class
	 * reads it after loading.
	 */
	protected String[] accountTypeList;
	Spinner snr_account_type;
	EditText edt_account;
	EditText edt_pwd;
	EditText edt_valicode;
	Button btn_bind;
	TextView txt_valicode;
	TextView tv_process_notice;
	LinearLayout ll_all;
	LinearLayout ll_success_notice;
	/**
	 * Digits shown in txt_valicode and compared against the user's entry in judge. Being static,
	 * it is shared by every instance of this activity and overwritten by each codeGenerator call.
	 */
	static String validateCode;
	{
		// Instance initializer code runs at construction, before any lifecycle callback, so these
		// settings are in place before the title and content are initialised.
		modeID = KActivityMgr.SETTING_ACCOUNT_BIND;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is built only once; later calls reuse it and only attach it again.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			titleView = (RelativeLayout) inflater.inflate(
					R.layout.title_userstock, null);
			TextView tv_stock = ((TextView) titleView.findViewById(R.id.tv_title));
			tv_stock.setText("资金账号绑定");
			titleView.findViewById(R.id.fl_title_btn_refresh).setVisibility(
					View.GONE);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
			btn_title_right.setVisibility(View.GONE);
			btn_title_left = (Button) titleView.findViewById(R.id.btn_back);
			btn_title_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When this screen was reached with GO set to this mode, back resets the
					// marker to -1 and opens HQ_MYSTOCK instead of popping back, so the redirect
					// happens only once.
					if(ViewParams.bundle.getInt("GO")==KActivityMgr.SETTING_ACCOUNT_BIND){
						ViewParams.bundle.putInt("GO", -1);
						goTo(KActivityMgr.HQ_MYSTOCK, null,
								-1, false);
					}else {
						goBack();
					}
				}
			});
		}
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ll_all = (LinearLayout) findViewById(R.id.ll_all);
		ll_success_notice = (LinearLayout) findViewById(R.id.ll_success_notice);
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		edt_valicode = (EditText) findViewById(R.id.edt_valicode);
		txt_valicode = (TextView) findViewById(R.id.txt_valicode);
		tv_process_notice = (TextView) findViewById(R.id.tv_process_notice);
		btn_bind = (Button) findViewById(R.id.btn_bind);
		btn_bind.setOnClickListener(new Listener());

		accountList = Res.getStringArray(R.array.array_account_type);
		accountTypeList = Res.getStringArray(R.array.array_account_type_id);

		final ArrayAdapter<String> account_adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, accountList);
		snr_account_type.setAdapter(account_adapter);
		account_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		snr_account_type.setOnItemSelectedListener(AccountBindActivity.this);
		// The listener is attached before this call, so this selection can trigger onItemSelected
		// and fill the account label for the first type.
		int login_account_type = 0;		
		this.snr_account_type.setSelection(login_account_type,
		        true);
		// onResume repeats these two steps, so the shown code is also replaced whenever the user
		// comes back to the screen.
		codeGenerator() ;
		this.txt_valicode.setText(validateCode);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.account_bind;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
	    System.out.println("parentID:" + parent.getId());
        // The view can be null when no row view exists, so the colour change is guarded.
        if (view != null) {
            ((TextView) view).setTextColor(Color.BLACK);
        }
        int tmpId = parent.getId();
        // Only the account-type spinner updates the label; for example, position 1 writes
        // accountList[1] followed by a colon.
        if (this.snr_account_type.getId() == tmpId) {
            TextView tv = ((TextView) findViewById(R.id.txt_account));
            if (tv != null) {
            	tv.setText(String.format("%s:", accountList[position]));
            }
        }	    
    }

	@Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

	public class Listener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(judge()){
				// Sends the entered account, passed twice, and the password. A JYKHJYProtocol
				// reply is handled in BDListener.onSuccess as the first step.
				JYReq.reqLogin( "Z", edt_account.getText().toString(), edt_pwd.getText().toString(), "", edt_account.getText().toString(), "", "0", 5, new BDListener(AccountBindActivity.this));
			}
		}
		
	}
	
	/**
	 * Serves both request steps, and each step creates its own instance. Every error callback
	 * hides the progress dialog before delegating to the base listener.
	 */
	protected class BDListener extends ProgressUINetReceiveListener {

		public BDListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol _ptl) {
			// First step: the first KHH value of the login reply becomes the account in a type-1
			// bind request, together with the user's id from UserAccount. A fresh listener handles
			// the reply.
			if(_ptl instanceof JYKHJYProtocol){
				JYKHJYProtocol jy = (JYKHJYProtocol) _ptl;
				final String khh = jy.resp_sKHH_s[0];
				String req_sIdentifyID = UserAccount.getKdsId();
				LoginReq.req_rzbdyjb((short)1, req_sIdentifyID, khh, new BDListener(AccountBindActivity.this), 0, false);
				tv_process_notice.setText("正在进行身份验证，请稍后……");
			}else if(_ptl instanceof RZBDYJBProtocol){
				RZBDYJBProtocol bdyjb = (RZBDYJBProtocol) _ptl;
				// Second step: flag 0 completes the binding and -1 reports a missing account; any
				// other flag leaves the screen unchanged.
				if(bdyjb.resp_wRetFlag==0){
					UserAccount.setAccount_Bind(bdyjb.req_sFundAccount);
					// Value "1" marks the account as bound; AccountUnBindActivity writes "0" under
					// the same file and key.
					SharedPreferenceUtils.setPreference("IS_BIND_VEL", "IS_BIND_KEY", "1");
					ll_all.setVisibility(View.GONE);
					ll_success_notice.setVisibility(View.VISIBLE);
				}else if(bdyjb.resp_wRetFlag==-1){
					tv_process_notice.setText("账号绑定失败，资金账号不存在");
				}
			}
		}
		@Override
		protected void onReceive_sub(ANetMsg netMsg) {
			hideNetReqDialog();
			super.onReceive_sub(netMsg);
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
		}
		
		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}
		
		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}
		
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			// Only network errors also show a timeout message to the user.
			SysInfo.showMessage(AccountBindActivity.this,
					Res.getString(R.string.err_net_timeout));
			super.onNetError(netMsg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}

	}
	
	/**
	 * Checks, in order, the account, the password, that a code was entered, and that the code
	 * matches. The first failure focuses that field, shows its message and returns false, so each
	 * click shows at most one message.
	 */
	public boolean judge(){
		boolean flag = false;
		if(StringUtils.isEmpty(edt_account.getText().toString())){
			edt_account.setFocusable(true);
			SysInfo.showMessage(AccountBindActivity.this, Res.getString(R.string.err_account_blank));
		}else if(StringUtils.isEmpty(edt_pwd.getText().toString())){
			edt_pwd.setFocusable(true);
			SysInfo.showMessage(AccountBindActivity.this, Res.getString(R.string.err_pwd_blank));
		}else if(StringUtils.isEmpty(edt_valicode.getText().toString())){
			edt_valicode.setFocusable(true);
			SysInfo.showMessage(AccountBindActivity.this, Res.getString(R.string.err_validecode_blank));
		}else if(!edt_valicode.getText().toString().trim().equals(txt_valicode.getText())){
			edt_valicode.setFocusable(true);
			SysInfo.showMessage(AccountBindActivity.this, Res.getString(R.string.err_validecode));
		}else {
			flag = true;
		}
		return flag;
	}
	
	
	private static void codeGenerator() {
        // Each of the four rounds appends one digit from 0 to 9. For example, nextInt of -1234567
        // gives abs 1234567, and % 10 gives 7. The result is a four-character string such as
        // "7042", and leading zeros are kept.
        Random rand = new Random(System.currentTimeMillis());
        validateCode = "";
        for (int i = 0; i < 4; i++) {
            validateCode += (Math.abs(rand.nextInt()) % 10);
        }
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		codeGenerator() ;
		this.txt_valicode.setText(validateCode);
	}
	
}
