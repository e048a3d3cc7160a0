/*
 * Lists fund companies and opens the code query screen for the one the user taps.
 * onInitContentView sends a request with the trade account and password from slot 1. It binds an
 * adapter over the still-empty code and name arrays. When the response arrives, FundRGNetListener
 * rebuilds those arrays through CompanyInfo and passes them to the adapter. The click listener
 * reads codes by row position, so codes and the adapter's rows must stay in step.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundCompanyAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJGSXXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class FundCompanyQryActivity extends FundBaseActivity {
	private ListView listView;
	private FundCompanyAdapter adapter;
	/**
	 * Both arrays start empty so the adapter can be built before any response. CompanyInfo
	 * replaces them together, keeping equal length and matching index order.
	 */
	private String[] names = new String[] {};
	private String[] codes = new String[] {};
	private JJGSXXProtocol gsxxptl;
	private FundRGNetListener listener;
	private ClickListener clickListener;

	/**
	 * Both listeners exist before onInitContentView hands them to the request and the list.
	 */
	public FundCompanyQryActivity() {
		listener = new FundRGNetListener(this);
		clickListener = new ClickListener();
		super.setBottomNavBarVisible(false);
		super.modeID = KActivityMgr.FUNDS_CHAXUN_JJGS;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		super.tv_title.setText("基金公司查询");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_company_query;
	}
	
	protected void onInitContentView() {
		super.onInitContentView();
		listView = (ListView) findViewById(R.id.fund_company_list);
		req();
		// The adapter starts over the empty arrays; rows appear only when the response handler
		// calls setData.
		adapter = new FundCompanyAdapter(this, codes, names);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(clickListener);
	}
	
	@Override
	public void goBack() {
		super.goBack();
	}
	
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_gsxx(TradeUserMgr.getTradeAccount(1),"", TradeUserMgr.getTradePwd(1), listener, "fund_rg");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	//基金公司名称监听器
	private class ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tracing calls mark entry to and exit from the handler around its body.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// The position indexes codes directly, which lines up with the adapter because both
			// hold the same arrays. The chosen code goes to the next screen through the shared
			// bundle under "CODE".
			String code = codes[position];
			ViewParams.bundle.putString("CODE", code);
			goTo(KActivityMgr.FUNDS_CHAXUN_DMCX, null, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	/**
	 * 基金公司信息
	 */
	private class CompanyInfo{
		String[] fundCodes;
		String[] fundNames;
		
		/**
		 * Copies the first resp_wJJGSNum entries of the response's code and name arrays, so both
		 * response arrays need at least that many entries. For a count of 3, both new arrays have
		 * length 3 and hold entries 0 to 2. The copies then replace the activity's codes and
		 * names.
		 */
		public CompanyInfo(AProtocol ptl) {
			JJGSXXProtocol gsInfo = (JJGSXXProtocol) ptl;
			int num = gsInfo.resp_wJJGSNum;
			fundCodes = new String[num];
			fundNames = new String[num];
			for(int i=0;i<num;i++){
				fundCodes[i] = gsInfo.resp_djgsdm_s[i];
				fundNames[i] = gsInfo.resp_djgsmc_s[i];
			}
			codes = fundCodes;
			names = fundNames;
		}
	}
	
	private class FundRGNetListener extends UINetReceiveListener{
		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
		      gsxxptl = (JJGSXXProtocol)ptl;
		      // A count of zero shows the no-result message and returns before codes, names or the
		      // adapter change, so the list keeps its current rows, which are none on first load.
		      if(gsxxptl.resp_wJJGSNum == 0){
		    	  SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
		    	  hideNetReqDialog();
		    	  return;
		      }else{//有查询结果
		    	  // The CompanyInfo object is created only for its side effect of replacing codes
		    	  // and names. setData then hands the new arrays to the adapter, and
		    	  // notifyDataSetChanged redraws the list.
		    	  new CompanyInfo(gsxxptl);
		    	  hideNetReqDialog();
		    	  adapter.setData(codes,names);
                  adapter.notifyDataSetChanged();
		      }
			 
		}
		@Override
		protected void onServerError(NetMsg msg) {
			// As in the other screen, each failure path calls the base handler and then closes the
			// dialog.
			super.onServerError(msg);
			hideNetReqDialog();
		}
		
		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}
		
		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}
		
		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
  }

}
