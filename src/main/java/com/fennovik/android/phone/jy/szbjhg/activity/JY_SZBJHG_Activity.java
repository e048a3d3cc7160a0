/*
 * Menu screen for the quote-repurchase trading functions. Titles from R.array.listSZBjhg fill the
 * list, and a tap looks up R.array.list_szbjhg_id at the same position to choose an action. Most
 * ids open another screen with goTo, some after writing keys into the shared ViewParams.bundle. Id
 * 0 first requests repurchase info when SZBjhgMgr has no name, stores the reply and then opens the
 * buy screen. Ids 13 and 14 query an agreement's signing state; TSNRListener then shows a sign,
 * revoke or notice dialog, and the dialog buttons send the sign ("A") or revoke ("D") request
 * whose reply QSNetListener shows. Every listener hides the progress dialog on each outcome, and
 * scrolling records trading activity.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.adnroid.userdata.SZBjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_SZBJHG_Activity extends JYBaseActivity implements AbsListView.OnScrollListener{

	// 报价回购首页列表控件
	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] titles;
	private int[] titlesID;
	/**
	 * Last reply to the repurchase info request; it is passed to SZBjhgMgr before the buy screen
	 * opens.
	 */
	private JYBJHGXXCXProtocol jyhgxxcx;
	JYBJHHXXListener listener = new JYBJHHXXListener(this);
	private ListItemOnClick listListener = new ListItemOnClick();
	/**
	 * Set on a tap of item 13 or 14 and read again when the accept or revoke button is pressed, so
	 * the signing request uses the kind chosen last.
	 */
	private String type = ""; //电子签名:4,元添利:3
	/**
	 * Title of the agreement dialogs, set together with type.
	 */
	private String titleString = "";
	private TSNRListener tsnrListener = new TSNRListener(this);
	
	
	public JY_SZBJHG_Activity() {
		this.modeID			= KActivityMgr.JY_SZBJHG_HOME;
		this.setBottomNavBarVisible(false);
	}

	// 初始化标题
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName  = Res.getString(R.string.jy_szbjhg_title);
		// The title gets a "▼" marker and selected state; when the has_three string is "0", it
		// reverts to the plain name, unselected.
		tb_title.setText(titleName + " " + "▼");
		tb_title.setSelected(true);
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
			tb_title.setSelected(false);
		}
	}

	// 初始化内容界面
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.bjhg_home_list);
		titles = Res.getStringArray(R.array.listSZBjhg);
		titlesID = Res.getIngegerArray(R.array.listSZBjhg_id);
		adapter = new BJZRHomeAdapter(this, titles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	// 获取布局文件
	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_home;
	}


	// 请求报价回购信息
	private void reqBjhgInfo(){
		showNetReqDialog(this);
		// The reply goes to listener, which stores the data and opens the buy screen, or shows an
		// error.
		JYReq.reqBJHGXXCX(
				"Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), 
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getCusomerNo(), 
				null, 
				null, 
				"0", 
				listener,
				"jy_bjhgxx", 
				1);

	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Both scroll movement and scroll state changes count as trading activity, like taps on
		// the list.
		Configs.updateLastTradeTime();
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	private class JYBJHHXXListener extends UINetReceiveListener {
		public JYBJHHXXListener(Activity context) {
			super(context);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhgxxcx = (JYBJHGXXCXProtocol) ptl;
			// A row count of zero or less means nothing usable came back; the error is shown and
			// the screen stays put.
			if(jyhgxxcx.resp_wNum <= 0){
				hideNetReqDialog();
				SysInfo.showMessage(JY_SZBJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
				return;
			}
			// Item 0 checks SZBjhgMgr.getBjhgName() and sends this request only when it returns
			// null.
			SZBjhgMgr.setBJHGInfoData(jyhgxxcx);
			hideNetReqDialog();
			goTo(KActivityMgr.JY_SZBJHG_MR, null, -1, false);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Shows the literal text "onServerError" before the base handling.
			SysInfo.showMessage(JY_SZBJHG_Activity.this, "onServerError");
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// Parse and network errors show the repurchase-info error instead of calling the base
			// handler.
			hideNetReqDialog();
			SysInfo.showMessage(JY_SZBJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_SZBJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}
	
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The trace-engine enter and exit calls bracket the whole handler.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_fundLCTrade_szbjhg), StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			// Position indexes both titles and this id array, so the array must match the
			// adapter's titles in order and length. Example: if ids[2] is 3, tapping the third row
			// clears the order-query dates and opens JY_SZBJHG_WTCX.
			int[] ids = Res.getIngegerArray(R.array.list_szbjhg_id);
			if(ids[position] == 0){
				if(SZBjhgMgr.getBjhgName() == null){
					reqBjhgInfo();
				}else{
					// Clears the date key before opening the buy screen with the cached data.
					ViewParams.bundle.putString("JY_BJHG_ZZRQ_DATE", "");
					goTo(KActivityMgr.JY_SZBJHG_MR, null, -1, false);
				}
			}else if(ids[position] == 1){
				//发生交易
				ViewParams.bundle.putInt("MODE_ID_KEY", 1151);
				// These two branches pass ViewParams.bundle with a mode id of 1151 or 1152; the
				// others write into it and pass null.
				goTo(KActivityMgr.JY_SZBJHG_WDQCX, ViewParams.bundle, -1, false);
			}else if(ids[position] == 2){
				//发生交易
				ViewParams.bundle.putInt("MODE_ID_KEY", 1152);
				goTo(KActivityMgr.JY_SZBJHG_WDQCX, ViewParams.bundle, -1, false);
			}else if(ids[position] == 3){
				//委托查询
				ViewParams.bundle.putString("JY_BJHG_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_SZBJHG_WTCX, null, -1, false);
			}else if(ids[position] == 4){
				//成交查询
				ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", "");
				goTo(KActivityMgr.JY_SZBJHG_CJCX, null, -1, false);
			}else if(ids[position] == 5){
				//持仓查询
				goTo(KActivityMgr.JY_SZBJHG_ZYWCX, null, -1, false);
			}else if(ids[position] == 6){
				//取消委托
				goTo(KActivityMgr.JY_SZBJHG_CPCX, null, -1, false);
			}else if(ids[position] == 7){
				//未到期查询
				ViewParams.bundle.putString("BJHG_CX_WDQCX", "未到期报价回购查询");
				// Items 7 and 11 open the same JY_BJHG_WDQHGCX screen and differ only in the title
				// text and type value, "" here and "0" there.
				ViewParams.bundle.putString("BJHG_CX_WDQCX_TYPE", "");
				goTo(KActivityMgr.JY_BJHG_WDQHGCX, null, -1, false);
			}else if(ids[position] == 8){
				//提前购回
				goTo(KActivityMgr.JY_BJHG_DYZYWCX, null, -1, false);
			}else if(ids[position] == 9){
				//延期购回
				goTo(KActivityMgr.JY_BJHG_YYTQGH, null, -1, false);
			}else if(ids[position] == 10){
				//展期申请
				goTo(KActivityMgr.JY_BJHG_YYBZXZ, null, -1, false);
			}else if(ids[position] == 11){
				//自动展期合约设置
				ViewParams.bundle.putString("BJHG_CX_WDQCX", "自动展期合约查询");
				ViewParams.bundle.putString("BJHG_CX_WDQCX_TYPE", "0");
				goTo(KActivityMgr.JY_BJHG_WDQHGCX, null, -1, false);
			}else if(ids[position] == 12){
				//自动展期合约取消
				goTo(KActivityMgr.JY_BJHG_YYTQZZCX, null, -1, false);
			}
			else if(ids[position] == 13){
				//电子签名约定书
				titleString = "电子签名约定书签署";
				type = "4";
				// Asks the server whether agreement kind "4" is signed; item 14 does the same with
				// "3".
				reqTSContent(type);
			}else if(ids[position] == 14){
				//元添利协议
				titleString = "元添利协议签署";
				type = "3";
				reqTSContent(type);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}
	
	private void reqTSContent(String xylx) {
		showNetReqDialog(this);
		// Queries the signing state of agreement kind xylx; the reply goes to tsnrListener.
		JYReq.reqtsqkcx(
				"Z",
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1),
				xylx, 0, 0, tsnrListener,
				"ts_nrxx", 
				0);
	}
	protected class TSNRListener extends UINetReceiveListener {
		public TSNRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			JYTSFXXYQYQKCXProtocol tsnr = (JYTSFXXYQYQKCXProtocol) ptl;
			String mesg = tsnr.resp_xx;
			String qyzt = tsnr.resp_qyzt;
			// "0" means unsigned, so signing is offered. "1" means signed: a revoke dialog when
			// the R.dimen.jy_tszl_cxqs integer is 1, otherwise a notice. "10" does nothing. The
			// dialog is hidden in every branch.
			if(qyzt.equals("0")){
				// 未签署，提示签署协议
				showTSZLXYDialog(mesg);
			}else if(qyzt.equals("1")){
				if(Res.getInteger(R.dimen.jy_tszl_cxqs ) == 1) {
					// 允许撤销签署
					showCSQSDialog(mesg);
				}
			else{
					showYJQSDialog(mesg);
				}
			}else if(qyzt.equals("10")){
				
			}
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * 投资者还未签署协议提示弹框，点击接受可以确认签署协议
	 */
	protected void showTSZLXYDialog(String content) {
		// Arguments run title, text, left button, right button, then the listeners in the same
		// order: the first only dismisses, the second sends the sign request.
		showDialog(titleString, content,"不接受","接受",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqTSXYQS(type, "A");
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 投资者已经签署协议提示弹框，点击撤销可以撤销签署协议
	 */
	protected void showCSQSDialog(String content) {
		// The revoke question is appended to the server text; confirming sends reqTSXYQS with
		// operation "D" for the same type.
		showDialog(titleString, content+"\n是否要撤销此协议？","不撤销","撤销",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqTSXYQS(type, "D");
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 已签署协议提示
	 */
	protected void showYJQSDialog(String content) {
		// With no server text, a default "already signed" message is shown.
		if(StringUtils.isEmpty(content)){
			SysInfo.showMessage(this, "您已经签署过协议!");
		}else{
			SysInfo.showMessage(this, content);
		}
	}
	/**
	 * 签署或撤销相应协议
	 */
	private void reqTSXYQS(String type, String czlx) {
		// The operation code czlx is "A" to sign or "D" to revoke, sent with the agreement kind
		// and the account's nick info; the reply goes to a new QSNetListener.
		showNetReqDialog("正在签署中...", this);
		JJReq.fund_xjbxycx(
				"Z", 
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getDeptCode(), 
				TradeUserMgr.getTradePwd(1), 
				"", 
				czlx, 
				TradeAccounts.getNickInfo(),
				type, 
				new QSNetListener(this),
				"ts_xyqs", 
				1);
	}
	protected class QSNetListener extends UINetReceiveListener{

		public QSNetListener(Activity activity) {
			super(activity);
			
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JJXJBXYCXProtocol jjxjbxycx = (JJXJBXYCXProtocol)ptl;
			// The server's reply message is shown in a dialog with a single confirm button,
			// whatever the outcome.
			String string = jjxjbxycx.getRespMsg();
			DialogMgr.showDialog(JY_SZBJHG_Activity.this, "温馨提示", string,
					"确定", null, null,	null);
			
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	
	}

}
