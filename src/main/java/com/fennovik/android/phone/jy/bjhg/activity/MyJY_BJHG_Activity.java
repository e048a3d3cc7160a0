/*
 * Quote repurchase home menu. It lists resource-defined entries and opens the matching screen when
 * one is tapped. Before some screens open, it writes values into the shared ViewParams.bundle. The
 * purchase entry first checks BjhgMgr; if no repurchase name is held, reqBjhgInfo runs a query and
 * JYBJHHXXListener stores the reply and then opens the purchase screen. Every tap and every scroll
 * refreshes the last trade time.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.adnroid.userdata.BjhgMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import com.fennovik.android.phone.R;

/**
 * 报价回购首页
 */
public class MyJY_BJHG_Activity extends JYBaseActivity implements AbsListView.OnScrollListener{

	/**
	 * Holds the most recent info reply. Only onSuccess assigns it.
	 */
	private JYBJHGXXCXProtocol jyhgxxcx;
	JYBJHHXXListener  listener = new JYBJHHXXListener(this);

	public MyJY_BJHG_Activity() {
		super();
		modeID = KActivityMgr.JY_BJHG_HOME;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("报价回购(智汇金)");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_home;
	}

	private ListView listView;

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) this.findViewById(R.id.bjhg_home_list);
		// titles and titlesID are parallel arrays. onItemClick indexes titles by the tapped
		// position, so the resource order decides which branch each row takes.
		titles = Res.getStringArray(R.array.listBjhg);
		titlesID = Res.getIngegerArray(R.array.listBjhg_id);
		adapter = new BJZRHomeAdapter(this, titles, titlesID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// The activity is its own scroll listener, so scrolling counts as trade activity.
		listView.setOnScrollListener(this);
	}

	private BJZRHomeAdapter adapter;
	private String[] titles;
	private int[] titlesID;
	private ListItemOnClick listListener = new ListItemOnClick();
	
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Logs an event with the trimmed title of the tapped row before doing any navigation.
			KdsAgentMgr.onEvent(getCurrentAct(),Res.getString(R.string.home_fundLCTrade_bjhg),StringUtils.trim(titles[position]));
			Configs.updateLastTradeTime();
			if (position == 0) {
				// A null name means the repurchase info has not been loaded yet, so it is queried
				// first. Navigation then happens in onSuccess rather than here.
				if(BjhgMgr.getBjhgName()==null){
					reqBjhgInfo();
				}else{
					// Clears the termination date before opening the purchase screen directly.
					ViewParams.bundle.putString("JY_BJHG_ZZRQ_DATE", "");
					goTo(KActivityMgr.JY_BJHG_MR,null,-1,false);
				}
			}else if(position ==1){ 
				goTo(KActivityMgr.JY_BJHG_HGCD, null, -1, false);
			}else if(position ==2){
				goTo(KActivityMgr.JY_BJHG_TQGH, null, -1, false);
			}else if(position ==3){
				goTo(KActivityMgr.JY_BJHG_XZBG, null, -1, false);
			}else if(position == 4){
				// Blank dates let the order query screen start without a range.
				ViewParams.bundle.putString("JY_BJHG_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_WTCX_END_DATE", "");
				goTo(KActivityMgr.JY_BJHG_WTCX, null, -1, false);
			}else if(position == 5){
				// These are the same keys the early-termination list reads as its date range.
				ViewParams.bundle.putString("JY_BJHG_CJCX_START_DATE", "");
				ViewParams.bundle.putString("JY_BJHG_CJCX_END_DATE", "");
				goTo(KActivityMgr.JY_BJHG_CJCX, null, -1, false);
			}else if(position == 6){
				// -1 goes in as the info ID before the info query screen opens.
				ViewParams.bundle.putInt("JY_BJHG_Info_ID", -1);
				goTo(KActivityMgr.JY_BJHG_HGXXCX, null, -1, false);
			}else if(position == 7){
				goTo(KActivityMgr.JY_BJHG_WDQHGCX, null, -1, false);
			}else if(position == 8){
				// Positions above 8 only log the event and refresh the trade time.
				goTo(KActivityMgr.JY_BJHG_DYZYWCX, null, -1, false);
			}	
		}
	};

	
	/**
	 * 查询报价回购信息
	 */
	private void reqBjhgInfo(){
		this.showNetReqDialog(this);
		String func = "Z";
		String accNo = TradeUserMgr.getTradeAccount(1);
		String pwd = TradeUserMgr.getTradePwd(1);
		String depid = TradeUserMgr.getDeptCode();
		String cusNum = TradeUserMgr.getCusomerNo();
		// Sends the same credential fields as the other trade queries. The reply is handled by
		// listener.
		JYReq.reqBJHGXXCX(func, accNo, pwd, depid, cusNum,null, null,
				listener,"jy_bjhgxx", 0);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private class JYBJHHXXListener extends UINetReceiveListener {
		public JYBJHHXXListener(Activity act) {
			super(act);
		}

		/**
		 * 发送成功-查询回购账户
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhgxxcx = (JYBJHGXXCXProtocol) ptl;
			// A count of zero or less keeps the user on the menu with an error. Otherwise the
			// reply is stored in BjhgMgr before the purchase screen opens.
			if (jyhgxxcx.resp_wNum <= 0) {
				MyJY_BJHG_Activity.this.hideNetReqDialog();
				SysInfo.showMessage(MyJY_BJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
			}else{
				BjhgMgr.setBJHGInfoData(jyhgxxcx);
				MyJY_BJHG_Activity.this.hideNetReqDialog();
				MyJY_BJHG_Activity.this.goTo(KActivityMgr.JY_BJHG_MR, null, -1, false);
			}
		}

		/**
		 * 业务错误-- 查询回购账户
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			// This error path also calls the base handler. Parse and network errors just show the
			// message, and connection errors and timeouts hide the dialog and use the inherited
			// handling.
			MyJY_BJHG_Activity.this.hideNetReqDialog();
			// Shows the literal text "onServerError" before the inherited handling runs.
			SysInfo.showMessage(MyJY_BJHG_Activity.this, "onServerError");
			super.onServerError(msg);
		}

		/**
		 * 解析错误-- 查询回购账户
		 */
		@Override
		protected void onParseError(NetMsg msg) {
			MyJY_BJHG_Activity.this.hideNetReqDialog();
			SysInfo.showMessage(MyJY_BJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
		}
		/**
		 * 网络错误-- 查询回购账户
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			MyJY_BJHG_Activity.this.hideNetReqDialog();
			SysInfo.showMessage(MyJY_BJHG_Activity.this, Res.getString(R.string.err_bjhgInfo));
		}

		@Override
		protected void onConnError(NetMsg msg) {
			MyJY_BJHG_Activity.this.hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			MyJY_BJHG_Activity.this.hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	// Any scroll change refreshes the last trade time, just as a tap does.
	Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	Configs.updateLastTradeTime();
	}
}
