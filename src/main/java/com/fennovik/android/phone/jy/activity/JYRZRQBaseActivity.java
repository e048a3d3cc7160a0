/*
 * Base screen for the credit-account repayment tabs, titled for repaying funds and securities.
 * After the base content view is built, onInitNaviation finds five tab buttons and gives them one
 * shared click listener, showing the debt-transfer tab only when a boolean resource allows it. A
 * click first wipes stock and trade values from the shared ViewParams.bundle and from stockCode
 * and stockName. Then, unless the tab is already selected, it selects only that tab and opens its
 * screen with goTo. Subclasses feed list rows through setDatas, and the login check is switched
 * off for these screens.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.Res;

import custom.android.widget.ScrollListView;

public class JYRZRQBaseActivity extends JYBaseActivity{

	protected int	dataLen				= 12;
	protected int	showDataLen			= 12;
	
	protected HorizontalScrollView hsv_dkhdyh_navigation; //信用账户 还款还券 ----顶部导航

	protected ScrollListView slv_jy;
	protected JYSLVAdapter jySLVAdapter;

	protected Button	btn_mqhq;		// 买券还券
	protected Button	btn_mqhk;		//买券还款
	protected Button	btn_zjhk;		//直接还款
	protected Button  btn_zjhq;    //直接还券
	protected Button  btn_ghrqfy;  //过户融券负债
	
	Listener onTopNavClick = new Listener(); 

	/**
	 * Field initializers run in declaration order, so dataLen is already 12 here, and both tables
	 * start with zero rows of 12 columns.
	 */
	protected String[][]	jyData	= new String[0][dataLen];
	protected int[][]		colors	= new int[0][showDataLen];

	/**
	 * 还款，还券的基类
	 */
	public JYRZRQBaseActivity() {
		super();
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("还款还券");
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		onInitNaviation();
	}
	
	/**
	 * Every subclass layout must contain all five button ids, because each findViewById result is
	 * used at once and a missing view would throw a NullPointerException.
	 */
	protected void onInitNaviation(){
		btn_mqhq = (Button) findViewById(R.id.btn_mqhq);
		btn_mqhq.setOnClickListener(onTopNavClick);
		btn_mqhk = (Button) findViewById(R.id.btn_mqhk);
		btn_mqhk.setOnClickListener(onTopNavClick);
		btn_zjhk = (Button) findViewById(R.id.btn_zjhk);
		btn_zjhk.setOnClickListener(onTopNavClick);
		btn_zjhq = (Button) findViewById(R.id.btn_zjhq);
		btn_zjhq.setOnClickListener(onTopNavClick);
		btn_ghrqfy = (Button) findViewById(R.id.btn_ghrqfy);
		btn_ghrqfy.setOnClickListener(onTopNavClick);
		if (Res.getBoolean(R.bool.rzrq_hkhq_hasGHRQFY )) btn_ghrqfy.setVisibility(View.VISIBLE); else btn_ghrqfy.setVisibility(View.GONE);
		
	}
	
	/**
	 * Resets the keys that other trade screens read through the static bundle, so the next tab
	 * does not start with the previous stock, contract number or repay amount and quantity; GO is
	 * set to -1 rather than removed.
	 */
	protected void clearBundleCache(){
		ViewParams.bundle.putString("HQ_STOCKCODE", "");
		ViewParams.bundle.putString("HQ_STOCKNAME", "");
		ViewParams.bundle.putString("JY_HYBH","");
		ViewParams.bundle.putInt("GO",-1);
		ViewParams.bundle.putString("RZRQ_YHJE", "");
		ViewParams.bundle.putString("RZRQ_YHSL", "");
		stockCode = "";
		stockName = "";
	}
	
	
	class Listener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			
			/* 切换页面前清空缓存的股票与交易参数 */
			clearBundleCache();
			
			// The cache is cleared before the selected check, so even a tap on the active tab
			// wipes the bundle; that tap then returns without navigating and calls
			// onClickEventExit on its own path, so each click closes the trace once.
			if(id == R.id.btn_mqhq){ //买券还券
				if(btn_mqhq.isSelected()){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				btn_mqhq.setSelected(true);
				btn_mqhk.setSelected(false);
				btn_zjhk.setSelected(false);
				btn_zjhq.setSelected(false);
				btn_ghrqfy.setSelected(false);
				// Only the two buy-to-repay tabs store JY_MM, 20 here and 21 for btn_mqhk; the
				// other tabs leave whatever JY_MM already held, because clearBundleCache does not
				// touch that key.
				ViewParams.bundle.putInt("JY_MM", 20);
				goTo(KActivityMgr.JY_RZRQ_TRADE_MQHQ, null, -1, true);
			}else if(id == R.id.btn_mqhk){ //买券还款
				if(btn_mqhk.isSelected()){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				btn_mqhk.setSelected(true);
				btn_mqhq.setSelected(false);
				btn_zjhk.setSelected(false);
				btn_zjhq.setSelected(false);
				btn_ghrqfy.setSelected(false);
				ViewParams.bundle.putInt("JY_MM", 21);
				goTo(KActivityMgr.JY_RZRQ_HQHK_TRADE_BUY_SALE, null, -1, true);
			}else if(id == R.id.btn_zjhk){ //直接还款
				if(btn_zjhk.isSelected()){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				btn_zjhk.setSelected(true);
				btn_mqhk.setSelected(false);
				btn_mqhq.setSelected(false);
				btn_zjhq.setSelected(false);
				btn_ghrqfy.setSelected(false);
				goTo(KActivityMgr.JY_RZRQ_HQHK_ZJHK, null, -1, true);
			}else if(id == R.id.btn_zjhq){ //直接还券
				if(btn_zjhq.isSelected()){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				btn_zjhq.setSelected(true);
				btn_mqhk.setSelected(false);
				btn_mqhq.setSelected(false);
				btn_zjhk.setSelected(false);
				btn_ghrqfy.setSelected(false);
				goTo(KActivityMgr.JY_RZRQ_HQHK_ZJHQ, null, -1, true);
			}else if(id == R.id.btn_ghrqfy){ //过户融券负债
				if(btn_ghrqfy.isSelected()){
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				btn_ghrqfy.setSelected(true);
				btn_mqhk.setSelected(false);
				btn_mqhq.setSelected(false);
				btn_zjhk.setSelected(false);
				btn_zjhq.setSelected(false);
				goTo(KActivityMgr.JY_RZRQ_HQHK_GHRQFY, null, -1, true);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
		
	}

	/**
	 * Unlike JYQueryActivity, this invalidates the adapter's data instead of reporting a change;
	 * nothing happens while jySLVAdapter is null.
	 */
	public void setDatas(String[][] resDatas, int[][] colors) {
		if(jySLVAdapter != null){
			jySLVAdapter.setDatas(resDatas, colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
		
	}
	
	/**
	 * Empty override, so these repay screens skip the login check the base class would run here.
	 */
	@Override
	protected void checkLoginStatus() {
		return ;
	}
	
}
