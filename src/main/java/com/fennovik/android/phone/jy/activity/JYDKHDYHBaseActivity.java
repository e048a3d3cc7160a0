/*
 * Base screen for a group of trade pages that share a horizontally scrolling row of navigation
 * buttons above a data table. After the superclass sets up the content view, onInitNaviation finds
 * the bar, its left and right edge markers and each button, and routes every button to one shared
 * click listener that opens another screen. Dragging the bar switches which edge marker shows, and
 * screens whose modeID is in a resource list start scrolled to the right end. Subclasses create
 * jySLVAdapter and slv_jy, keep the rows in jyData and colors, and push them to the list through
 * setDatas.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.log.Logger;

import custom.android.widget.ScrollListView;

public class JYDKHDYHBaseActivity extends  JYBaseActivity{

	protected HorizontalScrollView hsv_dkhdyh_navigation;	
	protected Button btn_yhzzq;
	protected Button btn_zqzyh;
	protected Button btn_zzcx;
	protected Button btn_yhye;	
	protected Button btn_zjye;
	protected Button btn_zjgj;
	protected Button btn_zjdb;
	protected Button btn_dbls;
	
	
	/**
	 * Rows are records, each holding dataLen text columns, and colors holds showDataLen colour
	 * values per row; both start with zero rows so an adapter can be built before any data
	 * arrives.
	 */
	protected String  [][] jyData;  
	protected int [][] colors ;
	protected int  dataLen=16;
	protected int  showDataLen=16;
	
	/**
	 * Subclasses create this adapter; until they do, setDatas does nothing.
	 */
	protected JYSLVAdapter  jySLVAdapter ;
	protected ScrollListView       slv_jy;
	private int screenWidth;
	protected ImageButton topnav_mark_left,topnav_mark_right;
	/**
	 * Last horizontal scroll offset read while the bar was being dragged.
	 */
	private   int aftermove = 0;
	
	/**
	 * Sets 12 columns, replacing the field defaults of 16, and sizes the empty arrays to match.
	 */
	public JYDKHDYHBaseActivity() {
		dataLen=12;            
		showDataLen=12;    
		jyData=new String[0][dataLen];
		colors=new int[0][showDataLen];
	}
	@Override
    protected void onInitTitle() {	
	   super.onInitTitle();
	   tb_title.setText(titleName + " \u25BC");
	   setJyMoreItems();
	   setTitleView(titleView);
	   
	}

 @Override
 protected void onInitContentView() {
	   super.onInitContentView();  
	   	// Navigation wiring must run after the superclass has installed the layout, because every
	   	// lookup below uses findViewById.
	   	onInitNaviation();	   
	}
	
 protected void onInitNaviation(){
	 WindowManager wm = getWindowManager();
	 Display display = wm.getDefaultDisplay();
	 // Screen width is used later as the target offset of the automatic scroll.
	 screenWidth = display.getWidth();
	 hsv_dkhdyh_navigation=(HorizontalScrollView)findViewById(R.id.hsv_dkhdyh_navigation);		
	 topnav_mark_right = (ImageButton)findViewById(R.id.topnav_mark_right);
	 topnav_mark_left = (ImageButton)findViewById(R.id.topnav_mark_left);
	 // Layouts without the bar get no touch handling; each button below is likewise wired only if
	 // the layout contains it.
	 if(hsv_dkhdyh_navigation!= null){
		 hsv_dkhdyh_navigation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent ev) {				
				// Only drag moves update the markers; returning false leaves the touch to the
				// scroll view, so scrolling itself still works.
				if(ev.getAction() == MotionEvent.ACTION_MOVE){									
					aftermove = hsv_dkhdyh_navigation.getScrollX();
					Logger.getLogger().i("",aftermove+"");
					// The two thresholds leave a middle band in which the markers keep their last
					// state. For example, offset 230 hides the right marker and shows the left
					// one, and a later offset of 100 changes neither.
					if(aftermove >= 218){
						topnav_mark_right.setVisibility(View.GONE);
						topnav_mark_left.setVisibility(View.VISIBLE);
					}else if(aftermove <= 8){
						topnav_mark_right.setVisibility(View.VISIBLE);
						topnav_mark_left.setVisibility(View.GONE);
					}
				}
				return false;
			}
		});
	 }
	 btn_yhzzq=(Button)findViewById(R.id.btn_yhzzq);
	 if(btn_yhzzq!=null){
		 btn_yhzzq.setOnClickListener(onTopNavClick);
	 }
	 btn_zqzyh=(Button)findViewById(R.id.btn_zqzyh);
	 if(btn_zqzyh!=null){
		 btn_zqzyh.setOnClickListener(onTopNavClick);
	 }
	 btn_zzcx=(Button)findViewById(R.id.btn_zzcx);
	 if(btn_zzcx!=null){
		 btn_zzcx.setOnClickListener(onTopNavClick);
	 }
	 btn_yhye=(Button)findViewById(R.id.btn_yhye);
	 if(btn_yhye!=null){
		 btn_yhye.setOnClickListener(onTopNavClick);
	 }
	 btn_zjye=(Button)findViewById(R.id.btn_zjye);
	 if(btn_zjye!=null){
		 btn_zjye.setOnClickListener(onTopNavClick);
	 }
	 btn_zjgj=(Button)findViewById(R.id.btn_zjgj);
	 if(btn_zjgj!=null){
		 btn_zjgj.setOnClickListener(onTopNavClick);
	 }
	 btn_zjdb=(Button)findViewById(R.id.btn_zjdb);
	 if(btn_zjdb!=null){
		 btn_zjdb.setOnClickListener(onTopNavClick);
	 }
	 btn_dbls=(Button)findViewById(R.id.btn_dbls);
	 if(btn_dbls!=null){
		 btn_dbls.setOnClickListener(onTopNavClick);
	 }
	 int []data=Res.getIngegerArray(R.array.array_present_modeids);
	 // The scroll is posted to the bar so it runs after layout, when the bar has a content width
	 // to scroll through; the markers are then set as for the right end.
	 if(isScrollToPresent(data)){
			hsv_dkhdyh_navigation.post(new Runnable() { 			
				@Override
				public void run() {
						hsv_dkhdyh_navigation.smoothScrollTo(screenWidth, 44);
						topnav_mark_right.setVisibility(View.GONE);
				    	topnav_mark_left.setVisibility(View.VISIBLE);
				}
			});
		}
 }
	/**
	 * Linear search of the configured mode ids for the current modeID; a null array gives false.
	 */
	protected boolean isScrollToPresent(int []data){
		if(data!=null){
			for(int i = 0;i<data.length;i++){
				if(data[i]==modeID){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Every click first refreshes the last-trade time. A click on an already selected button
	 * returns early, so the current screen is not opened again, but it still closes the click
	 * trace. An id that no case matches falls through to the exit call.
	 */
	protected View.OnClickListener onTopNavClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			switch (view.getId()) {
				case R.id.btn_yhzzq:		
					if(btn_yhzzq.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					goTo(KActivityMgr.BANK_DKHDYH_YZZ,null,-1,true);
					break;
				case R.id.btn_zqzyh:      
					if(btn_zqzyh.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					goTo(KActivityMgr.BANK_DKHDYH_ZZY,null,-1,true);					
					break;
				case R.id.btn_zzcx:      
					if(btn_zzcx.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_DKHDYH_ZZCX,null,-1,true);					
					break;				
				case R.id.btn_yhye:
					if(btn_yhye.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_YHYE,null,-1,true);					
					break;
				case R.id.btn_zjye:   
					if(btn_zjye.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_DKHDYH_ZJYE,null,-1,true);					
					break;
				case R.id.btn_zjgj:
					if(btn_zjgj.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_DKHDYH_ZJGJ,null,-1,true);					
					break;
				case R.id.btn_zjdb:					
					if(btn_zjdb.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_DKHDYH_ZJHZ,null,-1,true);					
					break;
				case R.id.btn_dbls:					
					if(btn_dbls.isSelected()){
						NBSEventTraceEngine.onClickEventExit();
						return;						
					}
					goTo(KActivityMgr.BANK_DKHDYH_HZCX,null,-1,true);					
					break;
				
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	/**
	 * Hands both arrays to the adapter and invalidates it so the list redraws from the new rows.
	 */
	public void setDatas(String [][] datas,int [][]colors){
		if(jySLVAdapter!=null){
			jySLVAdapter.setDatas(datas,colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}		
	}		
}
