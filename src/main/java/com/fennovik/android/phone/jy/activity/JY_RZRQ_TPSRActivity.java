/*
 * Lets the user enter a six-character code and query votable items for the credit account, then
 * choose one to vote on. EditTextListener keeps the shared code field updated and caps it at six
 * characters. BtnOnclickListener validates that field before reqTPCX sends JYReq.reqktpya.
 * LTYAListener passes the response to CompanyInfo, which replaces seven parallel arrays, and
 * refreshes the adapter with codes and names. Tapping a row copies that row's values from all
 * seven arrays into ViewParams.bundle and opens the KActivityMgr.JY_RZRQ_TPCX screen. The other
 * top button switches to JY_RZRQ_TPJGCXActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQTPCompanyAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKTPYACXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**投票输入*/
public class JY_RZRQ_TPSRActivity extends JYBaseActivity {
		
	
	/**跳转到投票结果查询按钮*/
	protected Button btn_tpjgcx;
	/**投票按钮*/
	protected Button btn_tp;
	/**输入编号*/
	protected EditText edit_code;
	/**确定按钮*/
	protected Button btn_ok;
	/** 输入的代码  */
	protected String code;
	/** 会员娫公司 */
	private RZRQTPCompanyAdapter adapter;
	/**返回的议案类型名称*/
	private String[] names = new String[0];
	/**返回的议案代码*/
	private String[] codes = new String[0];
	/**
	 * These arrays are index-aligned with codes and names. All start empty and are replaced
	 * together by CompanyInfo.
	 */
	protected String[] amount = new String[0];
	protected String[] type = new String[0];
	protected String[] jysdm = new String[0];
	protected String[] gddm = new String[0];
	protected String[] tpdm = new String[0];
	/** 可投票议案查询的监听 */
	private LTYAListener KTYAListener =new LTYAListener(this);
	/**点击进行跳转参数*/
	private ClickListener clickListener = new ClickListener();
	/** listViews列表 */
	private ListView listView;
	/**
	 * Set false by every error callback and true after a successful non-empty response.
	 */
	private boolean isSuccess = true;
	int select = 0;
	
	
	public JY_RZRQ_TPSRActivity() {
		modeID = KActivityMgr.JY_RZRQ_TPSR;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_tpcx;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("投票");
		if(btn_title_right != null){
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_tpjgcx = (Button) this.findViewById(R.id.btn_tpjgcx);
		btn_tpjgcx.setOnClickListener(new BtnOnclickListener());
		btn_tp = (Button) this.findViewById(R.id.btn_tp);
		btn_tp.setSelected(true);
		edit_code = (EditText) this.findViewById(R.id.edt_rzrq_code);

		edit_code.addTextChangedListener(new EditTextListener());
		btn_ok = (Button) this.findViewById(R.id.btn_tpqr);

		btn_ok.setOnClickListener(new BtnOnclickListener());

		listView = (ListView) findViewById(R.id.rzrq_tpcx_list);

		// The adapter starts on the initial empty arrays. Later results reach it through setData,
		// because CompanyInfo assigns new arrays instead of filling these ones.
		adapter = new RZRQTPCompanyAdapter(this, codes, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(clickListener);
	}
	
	/** 证券跳转监听 */
	private class ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
			// position indexes all seven arrays. This holds because CompanyInfo gives each array
			// the same length, wNum, so a visible row exists in every one.
			ViewParams.bundle.putString(
					"RZRQ_TPGN_YADM",
					codes[position]);
			ViewParams.bundle.putString(
					"RZRQ_TPGN_TYPENAME",
					names[position]);
			ViewParams.bundle.putString(
					"RZRQ_TPGN_AMOUNT",
					amount[position]);
			ViewParams.bundle.putString(
					"RZRQ_TPGN_TYPE",
					type[position]);
			ViewParams.bundle.putString(
					"RZRQ_JYSDM",
					jysdm[position]);
			ViewParams.bundle.putString(
					"RZRQ_GDDM",
					gddm[position]);
			ViewParams.bundle.putString(
					"RZRQ_TPGN_TPDM",
					tpdm[position]);
			// The selected item reaches the next screen only through ViewParams.bundle, so the
			// keys above must match what that screen reads.
			JY_RZRQ_TPSRActivity.this.goTo(KActivityMgr.JY_RZRQ_TPCX,
					null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}

	/** 对用户输入的代码进行判断的监听,最多6位 */
	private class EditTextListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			/* 刷新交易退出时间*/
			Configs.updateLastTradeTime();
			// Deleting a character calls afterTextChanged again. Typing "1234567" deletes the last
			// character, leaving "123456", and the nested call then hides the keyboard. The final
			// character is removed wherever the cursor is.
			code = s.toString();
			if (code.length() == 6) {
				hideKeybroad(edit_code);
			} else if (code.length() > 6) {
				s.delete(code.length() - 1, code.length());
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/** 发送请求参数到service */
	private void reqTPCX() {
		
		// Every LTYAListener outcome hides this dialog, on success and on each error callback.
		this.showNetReqDialog("正在提交请求...",JY_RZRQ_TPSRActivity.this);
		
		// Unlike the results screen, this query passes the customer number and the entered code.
		// It is tagged "jy_tpya".
		JYReq.reqktpya("Z",TradeUserMgr
				.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), TradeUserMgr
						.getRZRQCusomerNo(), "",code,
						100, 100, KTYAListener, "jy_tpya", 0);
		
	}

	/** 对请求到的数据进行处理，匹配包中的字段 */
	private class CompanyInfo {
		/**
		 * Creating an instance is enough: the constructor writes its arrays into the outer
		 * activity fields.
		 */
		String TPCodes[], TPNames[], TPAmount[], TPType[], TPJysdm[], TPGddm[],TPTpdm[];

		public CompanyInfo(AProtocol ptl) {
			JYKTPYACXProtocol KTPCX = (JYKTPYACXProtocol) ptl;
			int num = KTPCX.wNum;
			TPCodes = new String[num];
			TPNames = new String[num];
			TPAmount = new String[num];
			TPType = new String[num];
			TPJysdm = new String[num];
			TPGddm = new String[num];
			TPTpdm = new String[num];

			// Each resp_ array must hold at least wNum entries, or the copy throws an index
			// exception.
			for (int i = 0; i < num; i++) {
				TPCodes[i] = KTPCX.resp_sYADM[i];
				TPNames[i] = KTPCX.resp_wsYALXSM[i];
				TPAmount[i] = KTPCX.resp_sGFKYS[i];
				TPType[i] = KTPCX.resp_sYALX[i];
				TPJysdm[i] = KTPCX.resp_sJYSDM[i];
				TPGddm[i] = KTPCX.resp_sGDDM[i];
				TPTpdm[i] = KTPCX.resp_sTPDM[i];

			}
			// When wNum is 0 these are zero-length arrays, which is how the zero-row branch
			// empties the list.
			codes = TPCodes;
			names = TPNames;
			amount = TPAmount;
			type = TPType;
			jysdm = TPJysdm;
			gddm = TPGddm;
			tpdm = TPTpdm;

		}
	}
	
	/** 请求成功返回的详细信息 */
	private class LTYAListener extends UINetReceiveListener {

		public LTYAListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYKTPYACXProtocol ktpya = (JYKTPYACXProtocol) ptl;
			// With zero rows the list is emptied.
			if (ktpya.wNum == 0) {// 查询条数为0
				// This branch leaves isSuccess unchanged and shows the no-result message after the
				// list has been cleared.
				new CompanyInfo(ptl);
				adapter.setData(codes, names);
				adapter.notifyDataSetChanged();
				SysInfo.showMessage(activity, Res
						.getString(R.string.err_noresult));
				hideNetReqDialog();
			} else {
				CompanyInfo info = new CompanyInfo(ptl);
				
				hideNetReqDialog();
				adapter.setData(codes, names);
				adapter.notifyDataSetChanged();
				isSuccess = true;
			}
			
		}
		
		/**
		 * Here the base handler runs first, then the failure is recorded and the dialog closed.
		 */
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// Re-running onInitTitle after super.onResume reapplies the title and the exit-button text
		// on every return to this screen.
		onInitTitle();
		
	}
	@Override
	protected void checkLoginStatus() {

	}
	
	/** 确认退出信用交易,确定后退出并回到首页 */
	protected void confirmLogout() {
		/* 刷新交易退出时间 */
		Configs.updateLastTradeTime();

		// Cancel has no handler; confirm logs out of credit trading, then opens the home
		// navigation.
		DialogMgr.showDialog(this,
				"交易提示",
				"确定要退出信用交易吗？",
				"确定",
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();//退出信用交易
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null,
								-1, true);
					}
				}, null);
	
	}
	
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			
			/* 刷新交易退出时间*/
			Configs.updateLastTradeTime();
			// The keyboard is hidden for both buttons, before the id is checked.
			hideKeybroad(edit_code);
			if (v.getId() == R.id.btn_tpjgcx) {
				KActivityMgr.switchWindow(currentSubTabView,
						JY_RZRQ_TPJGCXActivity.class, null,
						-1, false);
			} else{
				// A null or empty code gets one message, and fewer than six characters gets
				// another. For example, "60051" is rejected and "600519" is sent. Longer input
				// cannot arrive because the text watcher trims it. onClickEventExit is called
				// before each early return so every trace enter has a matching exit.
				if( code==null || code.equals("")){
					SysInfo
					.showMessage(JY_RZRQ_TPSRActivity.this, "请输入代码！");
					NBSEventTraceEngine.onClickEventExit();
					return ;
				}
				if (code.toString().length() < 6) {
					SysInfo
							.showMessage(JY_RZRQ_TPSRActivity.this, "请输入正确的代码！");
					NBSEventTraceEngine.onClickEventExit();
					return ;
				}
				reqTPCX();
			}
			
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
}
