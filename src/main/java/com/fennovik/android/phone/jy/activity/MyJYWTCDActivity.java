/*
 * Shows today's cancellable orders for a trading account in a scrolling list and lets the user
 * cancel one selected order or all of them. onResume clears the selection and the list, then req
 * sends a query whose reply lands in WTCXListener, which keeps the reply's per-row arrays, builds
 * table and color arrays through JYViewControl and refills the adapter. Tapping a row toggles
 * selectItemPos, and the buttons build a cancel protocol with JYServices.jy_wtcdnew behind a
 * confirmation dialog and send it through reqWTCDQR. WTQRListener shows the server's message and
 * navigates to the TRADE_WTCD module, the same id this activity sets as modeID. The listeners,
 * click handlers and dialogs share wtcx, jydrwtcx, selectItemPos and the row arrays, so a cancel
 * can only be composed after a query reply has arrived.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYWTCDNEWProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import com.fennovik.android.phone.R;

public class MyJYWTCDActivity extends JYQueryActivity implements AbsListView.OnScrollListener
{
	// data
    private int dataLen=17;
    /**
     * Column count handed to the adapter. It is also the width of each colors row.
     */
    private int showDataLen=17;

    /**
     * Starts with zero rows so the adapter can be built in onInitContentView before any reply
     * exists.
     */
    private String[][] jyData = new String[0][dataLen]; // 列表数据
    // colors
    private int[][] colors = new int[0][showDataLen];
    
    /**
     * 点击
     */
    private View lastSelectView = null;
    /**
     * Both positions use -1 for no selection. oldSelectItemPos remembers the last tapped row, so a
     * second tap on the same row can be detected.
     */
    private int oldSelectItemPos;
    private int selectItemPos;

    private Button btn_one;
    private Button btn_two;
    private Button btn_three;

    /**
     * 撤单、委托查询
     */
    private JYDRWTCXProtocol wtcx = null;
    private BtnOnclickListener btn_listener = new BtnOnclickListener();
    /**
     * Set only by a successful query reply and cleared by every query error. The buttons read it
     * to choose which message to show.
     */
    private boolean isSuccess = false;
    /**
     * These arrays hold the last query reply's per-row columns. They are indexed by the same row
     * id the list reports on a click.
     */
    private String[] ycgpdm;
    private String[] ycgpmc;
    private String[] wtsl;
    private String[] wtjg;
    private String[] htbh;
    private String[] GDDM;
    private String[] JYSDM;
    private int ycNum = 0;
    private WTCXListener wtcxListener = new WTCXListener(this);
    private WTQRListener wtqrListener = new WTQRListener(this);
    private String confirmMsg;
    /**
     * Built by a button handler, sent by reqWTCDQR, then replaced by the response object in
     * WTQRListener.
     */
    private JYWTCDNEWProtocol jydrwtcx=null;
    
    private class WTCXListener extends UINetReceiveListener 
    {
    	
    	@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) 
		{		
    		wtcx = (JYDRWTCXProtocol)protocol;
			isSuccess = true;
			
			// Sized from the reply. For example, 5 rows gives jyData and colors arrays of 5 by 17.
			jyData = new String[wtcx.resp_wNum][dataLen];
			colors = new int[wtcx.resp_wNum][showDataLen];

			ycgpdm = wtcx.resp_sZQDM_s;
		    htbh = wtcx.resp_sHTXH_s;
			ycgpmc = wtcx.resp_sZQMC_s;
			wtsl = wtcx.resp_sWTSL_s;
			wtjg = wtcx.resp_sWTJG_s;
			GDDM = wtcx.resp_sGDDM_s;
			JYSDM = wtcx.resp_sJYSDM_s;
			
			// With zero rows a no-result message is shown, but execution still continues. The
			// empty arrays below then replace any rows shown before.
			if (wtcx.resp_wNum == 0)
            {
                hideNetReqDialog();
                SysInfo.showMessage(MyJYWTCDActivity.this, Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos = -1;
                selectItemPos = -1;
            }
            
            // Fills jyData and colors in place from the reply.
            JYViewControl.jyDRwtcdcxData(wtcx, jyData, colors);
            // The highlighted view and both positions refer to the old rows, so they are cleared
            // before the new data is shown.
            if (lastSelectView != null)
            {
            	lastSelectView.setBackgroundColor(Color.WHITE);
            }
            oldSelectItemPos = -1;
    		selectItemPos = -1;
    		lastSelectView = null;
            slv_jy.reSet();
    		slv_jy.srcoll(0);
            setDatas(jyData, colors);
            hideNetReqDialog();
		}
    	
    	/**
    	 * Each error handler hides the progress dialog and clears isSuccess before the base
    	 * handling. Afterwards the buttons report that there is no data.
    	 */
    	@Override
		protected void onServerError(NetMsg msg) 
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}
    	
    	@Override
		protected void onParseError(NetMsg msg) 
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}
    	
    	@Override
		protected void onConnError(NetMsg msg) 
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}
		
    	@Override
		protected void onNetError(NetMsg msg) 
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) 
		{
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
		
		public WTCXListener(Activity act) 
		{
			super(act);
		}
    }
    
    private class WTQRListener extends UINetReceiveListener 
    {
    	@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) 
		{
			jydrwtcx = (JYWTCDNEWProtocol)protocol;
			String xx;
			xx = jydrwtcx.resp_sXX;
			// If the server sends no text, a default success message is shown instead.
			if (StringUtils.isEmpty(xx))
	             xx = "委托撤单成功！";
			hideNetReqDialog();
            SysInfo.showMessage(MyJYWTCDActivity.this, xx);
            // Writes into the shared ViewParams.bundle before it is passed to goTo.
            ViewParams.bundle.putInt("JY_HOME", 2);
			goTo(KActivityMgr.TRADE_WTCD, ViewParams.bundle, -1, false);
		}
    	
    	@Override
		protected void onServerError(NetMsg msg) 
		{
			hideNetReqDialog();
			super.onServerError(msg);
		}
		
		@Override
		protected void onParseError(NetMsg msg) 
		{
			hideNetReqDialog();
			super.onParseError(msg);
		}
		
		@Override
		protected void onConnError(NetMsg msg) 
		{
			hideNetReqDialog();
			super.onConnError(msg);
		}
		
		/**
		 * After a network error or timeout on the cancel request, the list query is sent again so
		 * the screen shows the server's current orders. The cancel itself is not resent.
		 */
		@Override
		protected void onNetError(NetMsg msg) 
		{
			hideNetReqDialog();
			req();
			super.onNetError(msg);
		}
		
		@Override
		protected void onSentTimeout(NetMsg msg) 
		{
			hideNetReqDialog();
			req();
			super.onSentTimeout(msg);
		}
		
		public WTQRListener(Activity act) 
		{
			super(act);
		}
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fund_cd_list;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        this.titleName = JYViewControl.getTitleName(3);
        this.tb_title.setText(titleName);
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
        setJyMoreItems();
        setTitleView(titleView);
    }

    public MyJYWTCDActivity() {
        super();
        modeID = KActivityMgr.TRADE_WTCD;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_three = (Button) findViewById(R.id.btn_three);
        btn_two = (Button) findViewById(R.id.btn_two);
        btn_one = (Button) findViewById(R.id.btn_one);
        btn_one.setText("撤单");
        btn_three.setText("全撤");
        btn_one.setOnClickListener(btn_listener);
        btn_three.setOnClickListener(btn_listener);
        // btn_two is null-checked because the layout may not contain it. Only the cancel and
        // cancel-all buttons are used.
        if (btn_two != null)
        {
        	btn_two.setVisibility(View.GONE);
        }
        
        slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);

        if (slv_jy != null) {
            // The adapter starts with the initial empty arrays. Later replies pass new arrays to
            // it through setDatas.
            jySLVAdapter = new JYSLVAdapter(
                    MyJYWTCDActivity.this,
                    JYViewControl.jyDRwtcdcxDataTitle(),
                    jyData,
                    colors,
                    showDataLen,
                    new UserStockOnItemClickListener(),
                    null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }
    
    private void req() {
        /**当日委托撤单查询请求*/    	
    	this.showNetReqDialog(MyJYWTCDActivity.this);
    	// Queries with trade account index 2 and the RZRQ dept and customer codes. The reply goes
    	// to wtcxListener.
    	JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(2),
					TradeUserMgr.getTradePwd(2), null, null,
					null, "2", "1", TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), "", 0, 0, "", "", "", 0,
					wtcxListener, "jydrwtcx");
    }
    
    @Override
    protected void onResume() 
    {
    	// The request is asynchronous, so the reset below runs before the reply arrives and the
    	// list stays empty until WTCXListener refills it.
    	req();
    	oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
    }

    private class UserStockOnItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, android.view.View view, int pos, long id) {
        	NBSEventTraceEngine.onItemClickEnter(view, pos, this);
        	Configs.updateRZRQLastTradeTime();
        	// The row id, not the view position, indexes the reply arrays in the button handler.
        	selectItemPos = (int)id;
        	jySLVAdapter.setSelectedItem(selectItemPos);
        	// Tapping a new row highlights it and clears the previous highlight. Tapping the same
        	// row again deselects it. For example, tap row 2 and selectItemPos and
        	// oldSelectItemPos both become 2; tap row 2 again and both become -1.
        	if (selectItemPos != oldSelectItemPos)
    		{
        		oldSelectItemPos = selectItemPos;
    			if (lastSelectView != null)
    				lastSelectView.setBackgroundColor(Color.WHITE);
    			view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
    			ycNum++;
    			lastSelectView = view;
    		}
        	else
        	{
        		view.setBackgroundColor(Color.WHITE);
        		ycNum--;
        		oldSelectItemPos = -1;
        		selectItemPos = -1;
        	}
        	NBSEventTraceEngine.onItemClickExit(view, pos);
        }
    }
    
    /**
     * Requires jydrwtcx to be built first by a button handler. Each send gets a fresh
     * WTQRListener.
     */
    private void reqWTCDQR()
    {
    	this.showNetReqDialog("正在委托撤单中...",MyJYWTCDActivity.this);
    	JYReq.reqWTCD(jydrwtcx, new WTQRListener(this));
    	
    }
    
    @Override
    protected void onPause() 
    {
    	super.onPause();
    }

	/**
	 * Recolors the remembered view only when the list has more rows than fit on screen. It stays
	 * highlighted while the selected position is in the visible range. For example, with
	 * firstVisibleItem 10 and 8 visible rows, selection 12 stays highlighted and selection 20
	 * turns white.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	{
		Configs.updateRZRQLastTradeTime();
		if (totalItemCount > visibleItemCount && lastSelectView != null)
		{
			if (selectItemPos>=firstVisibleItem && selectItemPos < visibleItemCount+firstVisibleItem)
			    lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			else
				lastSelectView.setBackgroundColor(Color.WHITE);
		}
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		
	}
	
    public class BtnOnclickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateRZRQLastTradeTime();
            
            switch (v.getId()) {
                case R.id.btn_one: // 撤单按钮
                    // Needs both a selected row and a stored query reply, because the confirmation
                    // text indexes the reply arrays at selectItemPos.
                    if (selectItemPos >= 0 && wtcx != null) {
                    	String message = String.format("证券代码：%s\n证券名称：%s\n交易类别：%s\n委托价格：%s\n委托数量：%s\n委托编号：%s\n您确认撤销此单吗？",
                    			wtcx.resp_sZQDM_s[selectItemPos],wtcx.resp_sZQMC_s[selectItemPos],wtcx.resp_mmlbsm_s[selectItemPos],
                    			wtcx.resp_sWTJG_s[selectItemPos],wtcx.resp_sWTSL_s[selectItemPos],wtcx.resp_sHTXH_s[selectItemPos]);
                    	final String selJysdm = JYSDM[selectItemPos];
                    	final String selGddm = GDDM[selectItemPos];
                    	final String selHtbh = htbh[selectItemPos];
                    	
                        DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener()
                        {
							@Override
							public void onClick(DialogInterface dialog,
									int which) 
							{
								Configs.updateRZRQLastTradeTime();
								showNetReqDialog("正在委托撤单中...",MyJYWTCDActivity.this);
		                    	// The selected row is read when the dialog opens, not when the
		                    	// user confirms; only the selected row's htbh is sent.
		                    	jydrwtcx = JYServices.jy_wtcdnew("Z", selJysdm, 
		                    			selGddm, TradeUserMgr.getTradePwd(1), 
		                    			TradeAccounts.getNickInfo(), TradeUserMgr.getDeptCode(), 
		                    			TradeUserMgr.getTradeAccount(1), 
		                    			"0", (short)1, 
		                    			new String[]{selHtbh}, wtqrListener, EMsgLevel.normal, 
		                    			"jy_wtqr_one",0, false);
		                    	// The selection is cleared before sending, so another cancel needs
		                    	// a fresh tap.
		                    	selectItemPos = -1;
		                    	reqWTCDQR();
							}
                        };
                        DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener()
                        {
							@Override
							public void onClick(DialogInterface dialog,
									int which) 
							{
								Configs.updateRZRQLastTradeTime();
							}
                        };
                        showDialog("撤单确认", message.toString(), "确认", "取消", submitClickstener, cancelClickstener);
                        
                    } else {
                        // Shows a select-a-row hint when data exists and a no-data message
                        // otherwise.
                        if (isSuccess && wtcx != null && wtcx.resp_wNum > 0)
                            SysInfo.showMessage(MyJYWTCDActivity.this, "请选择撤销的条目！");
                        else
                            SysInfo.showMessage(MyJYWTCDActivity.this, "无满足条件数据.....");
                    }
                    break;
                    
                case R.id.btn_three:// 全撤按钮
                    // The early return still closes the click trace opened at the start of
                    // onClick.
                    if (wtcx == null)
                    {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    
                    if (isSuccess && wtcx.resp_wNum > 0)
                    {
                    	Configs.updateRZRQLastTradeTime();
                    	confirmMsg = String.format("您确定撤销全部委托吗？");
                    	// The cancel-all protocol is built before the user confirms. It uses the
                    	// exchange and holder codes of the first row, sends every contract number
                    	// with a count of htbh.length, and uses mode "3". For example, 4 rows send
                    	// 4 contract numbers with a count of 4.
                    	jydrwtcx = JYServices.jy_wtcdnew("2", JYSDM[0], 
                    			GDDM[0], TradeUserMgr.getTradePwd(1), 
                    			"", "", 
                    			TradeUserMgr.getTradeAccount(1), 
                    			"3", (short)htbh.length, 
                    			htbh, wtqrListener, EMsgLevel.normal, 
                    			"jy_wtqr_all",0, false);
                    	
                    	 DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener()
                         {
     							@Override
     							public void onClick(DialogInterface dialog,
     									int which) 
     							{
     								reqWTCDQR();
     								// Clearing wtcx makes later presses return early until the
     								// next query reply sets it again.
     								wtcx = null;
     							}
                         };
                         DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener()
                         {
     							@Override
     							public void onClick(DialogInterface dialog,
     									int which) 
     							{
     							}
                         };
                         showDialog("撤单确认", confirmMsg, "确认", "取消", submitClickstener, cancelClickstener);
                    }
                    else
                    {
                        SysInfo.showMessage(MyJYWTCDActivity.this, "无满足条件数据.....");
                    }                           
                }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
