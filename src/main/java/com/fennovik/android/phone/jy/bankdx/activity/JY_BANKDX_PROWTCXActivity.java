/*
 * Lists the user's orders for bank-sold (代销) products in a scrolling table. On each resume it
 * shows a loading dialog, resets the row selection, empties the table and sends a query.
 * HQNetListener then fills the jyData and colors grids from the response, or shows a no-result
 * message. Every error path only closes the dialog. A row click records the selected id and
 * highlights that row view, and onScroll recolours the same saved view by whether the selected
 * index is on screen.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 代销产品-委托查询
 */
public class JY_BANKDX_PROWTCXActivity extends JYQueryActivity implements OnScrollListener
{
  
	  private int times = 0;

	  private Button btn_rg ;
	  private Button btn_sg;

	   /**
	    * Row view currently painted in the clicked colour; it is set to null in onResume so a view
	    * from an earlier load is never repainted.
	    */
	   View lastSelectView;
	   private boolean isSelect = false;
	   
	   private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	@Override
	protected int getLayoutId(){
		return R.layout.jy_bank_lccp_cx;
	}
	@Override
	protected void onInitTitle(){
		super.onInitTitle();
		tb_title.setText("代销产品委托查询");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}
	@Override
	protected void onInitContentView(){
	        super.onInitContentView();
	        // The list and both buttons come from the jy_bank_lccp_cx layout, so they exist only
	        // after the base class has set that layout.
	        slv_jy = (ScrollListView)findViewById(R.id.slv_jybank_lccx);
	        final LayoutInflater inflater = getLayoutInflater();
	        // Inflated with the decor view as parent only for layout params, without attaching it.
	        layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(), false);
	        // Built over the zero-row arrays from the constructor; the real rows arrive later
	        // through setDatas.
	        jySLVAdapter = new JYSLVAdapter(this,JYViewControl.get_jy_bank_wtcx_titles(),jyData,colors,showDataLen,new UserStockOnItemClickListener(),null,this);
	        slv_jy.setAdapter(jySLVAdapter);
	        
	        btn_rg = (Button) findViewById(R.id.btn_jy_banklccp_rg);
		      btn_sg = (Button) findViewById(R.id.btn_jy_banklccp_sg);
		      
		      // Both buttons are hidden, so this screen only lists orders.
		      btn_rg.setVisibility(View.GONE);
		      btn_sg.setVisibility(View.GONE);
	}
	   private int position ;
	   /**
	    * Both of these are -1 when nothing is selected.
	    */
	   private int oldSelectItemPos = -1;

		private int selectItemPos = -1;
	    
	    private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener 
		{
			 @Override
				public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
					  NBSEventTraceEngine.onItemClickEnter(view, position2, this);
	        	Configs.updateLastTradeTime();
	    		// Selection uses the row id, cast to int, not the adapter position2.
	    		position = (int)id;
	    		selectItemPos = (int)id;
				jySLVAdapter.setSelectedItem(selectItemPos);
				
				// Clicking the same row twice repaints nothing: the first click on id 3 sets
				// oldSelectItemPos to 3, and the second finds 3 == 3.
				if (selectItemPos != oldSelectItemPos) {
					oldSelectItemPos = selectItemPos;
					if (lastSelectView != null) {		
						lastSelectView.setBackgroundColor(Color.WHITE);
					}
					view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
					lastSelectView = view;
				}
				NBSEventTraceEngine.onItemClickExit(view, position2);
			}
	    }
	
	
	@Override
	protected void onResume(){
		// The dialog is opened before req so that HQNetListener can close it on success, on no
		// result and on every error callback.
		showNetReqDialog(this);

		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_BANK_WTCX;
		req();
		// Selection is cleared so that an id from the previous data cannot highlight a row in the
		// new data.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		
		lastSelectView = null;
		slv_jy.srcoll(0);
		int len = jyData.length;
		slv_jy.reSet();
		// Zero rows of dataLen columns blank the table until the response fills it.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	  @Override
	protected void onPause(){
		  SysInfo.closePopupWindow();
		  super.onPause();
	}
		
	private void req(){
		// Queries with the credentials of trade account slot 1 and the department code; the reply
		// goes to listener.
		JYReq.reqBANKWTCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				  TradeUserMgr.getDeptCode(), "", "", listener,"jy_bankwtcx",0);
	}

	private JYBANKDXLCWTCXProtocol  jybankwt;
	private View layout_2;
	
	private HQNetListener listener = new HQNetListener(this);
	   private class HQNetListener  extends UINetReceiveListener{

			public HQNetListener(Activity report_activity) {
				super(report_activity);
			}
			@Override
			protected void onSuccess(NetMsg msg, AProtocol ptl) {
				 jybankwt = (JYBANKDXLCWTCXProtocol)ptl;
				// With zero records the table keeps the empty grid set in onResume.
				if(jybankwt.resp_wNum==0){
					SysInfo.showMessage(activity,Res.getString(R.string.err_noresult));
					hideNetReqDialog();
				}else{
					Logger.getLogger().i("jycccxactivity",""+(int)jybankwt.resp_wNum);
					// Each grid is records × showDataLen, so 5 records give 5×16 text and colour
					// cells, which JYViewControl fills.
					jyData= new String[jybankwt.resp_wNum][showDataLen];
					colors = new int[jybankwt.resp_wNum][showDataLen];
					JYViewControl.get_jy_bank_wtcx_data(jybankwt, jyData, colors);
					setDatas(jyData, colors);
					hideNetReqDialog();
				}
			}
			@Override
			protected void onServerError(NetMsg msg) {
			     // Each failure callback closes the dialog and then leaves the handling to the
			     // base listener.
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
	    * Sets 16 columns and zero-row grids so the adapter built in onInitContentView gets
	    * non-null arrays.
	    */
	   public JY_BANKDX_PROWTCXActivity(){
			modeID = KActivityMgr.JY_BANK_WTCX;
			dataLen = 16;
			showDataLen = 16;
			jyData = null;
			jyData = new String[0][dataLen];
			colors = new int[0][showDataLen];
		}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, with firstVisibleItem 10 and 8 visible rows, selectItemPos 12 paints the
		// clicked colour and 18 paints white.
		if (totalItemCount > visibleItemCount) {
			if (null != lastSelectView) {
					// This repaints only when the list is taller than the screen. The range
					// ends before firstVisibleItem + visibleItemCount, one index past the last
					// visible row.
					if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
						lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
					} else {
						lastSelectView.setBackgroundColor(Color.WHITE);
					}
			}
		}
	}

	/**
	 * Nothing depends on the scroll state; only onScroll recolours.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
