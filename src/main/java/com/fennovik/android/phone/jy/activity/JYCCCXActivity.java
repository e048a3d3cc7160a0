/*
 * Shows a scrollable table of records fetched with the trade account's credentials, and lets the
 * user pick a row to act on. Each resume, or a tap on the title refresh button, clears the list
 * and sends the request again. HQNetListener stores the reply in jycccx and fills jyData and
 * colors. The item-click and button handlers then index jycccx's arrays by the selected row. A
 * second tap on the selected row opens JYTradeGuide, and the two action buttons put the row's code
 * and name into ViewParams.bundle and open a trade screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYTradeGuide;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYCCCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener
{

	private Button btn_mr ;
	private Button btn_mc ;

	private int times = 0 ;
	private View layout_2 ;
	private JYCCCXProtocol jycccx ;
	private Button btn_title_refresh ;
	private FrameLayout title_btn_refresh ;
	private boolean isSelect = false ;
	private HashMap<String , Integer> mapPosition = new HashMap<String , Integer>() ;
	private int position ;

	/** 记录上一次选择项 */
	private int oldSelectItemPos ;
	/** 当前所选择Item */
	private int selectItemPos ;

	/**
	 * Row view currently painted with the highlight colour; kept so it can be reset to white when
	 * another row is picked, and repainted by onScroll.
	 */
	View lastSelectView ;
	/**
	 * Receives every reply sent by req(); destory() sets it to null.
	 */
	private HQNetListener listener = new HQNetListener(this);


	/**
	 * A selection index of -1 means no row is chosen. The data arrays start with zero rows of 16
	 * columns so the adapter can be built before any reply arrives.
	 */
	public JYCCCXActivity( )
	{
		modeID = KActivityMgr.TRADE_CCCX ;
		dataLen = 16 ;
		showDataLen = 16 ;
		jyData = null ;
		jyData = new String[0][dataLen] ;
		colors = new int[0][showDataLen] ;
		oldSelectItemPos = -1 ;
		selectItemPos = -1 ;
	}

	@Override
	protected int getLayoutId( )
	{
		return R.layout.jycccx ;
	}

	@Override
	protected void onInitTitle( )	
	{
		super.onInitTitle() ;
		titleName = JYViewControl.getTitleName(0) ;
		setTitleText(titleName) ;
		if( btn_title_right != null )
			btn_title_right.setVisibility(Button.GONE) ;
		title_btn_refresh = (FrameLayout)findViewById(R.id.ll_btn_refresh) ;
		btn_title_refresh = (Button)findViewById(R.id.btn_title_refresh) ;

		title_btn_refresh.setVisibility(Button.VISIBLE) ;
		// Refreshing shows the waiting dialog and repeats the same request; the reply replaces the
		// table through HQNetListener.
		btn_title_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View v )
			{
				NBSEventTraceEngine.onClickEventEnter(v, this) ;
				showNetReqDialog(JYCCCXActivity.this) ;
				req() ;
				NBSEventTraceEngine.onClickEventExit() ;
			}
		}) ;
		setJyMoreItems() ;
		setTitleView(titleView) ;
	}

	@Override
	protected void onInitContentView( )	
	{
		super.onInitContentView() ;
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx) ;
		LayoutInflater inflater = getLayoutInflater() ;
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup)getWindow().getDecorView(), false) ;
		// The adapter starts with the initial arrays; later replies hand it new arrays through
		// setDatas.
		jySLVAdapter = new JYSLVAdapter(this , JYViewControl.jycccxDataTitle() , jyData , colors , showDataLen , new UserStockOnItemClickListener() , null , this) ;
		slv_jy.setAdapter(jySLVAdapter) ;
		btn_mr = (Button)findViewById(R.id.btn_jy_cccx_mr) ;
		btn_mc = (Button)findViewById(R.id.btn_jy_cccx_mc) ;
		btn_mr.setOnClickListener(new BtnOnclickListener()) ;
		btn_mc.setOnClickListener(new BtnOnclickListener()) ;
	}

	/**
	 * Each resume sends a fresh request and clears the selection, highlight, scroll position and
	 * rows, so old rows are not shown while the reply is awaited.
	 */
	@Override
	protected void onResume( )
	{
		showNetReqDialog(this) ;
		SysInfo.closePopupWindow() ;
		modeID = KActivityMgr.TRADE_CCCX ;
		req() ;
		oldSelectItemPos = -1 ;
		selectItemPos = -1 ;
		lastSelectView = null ;
		slv_jy.srcoll(0) ;
		int listViewItemCount = jyData.length ;
		slv_jy.reSet() ;

		jySLVAdapter.setDatas(new String[0][dataLen] , colors) ;
		jySLVAdapter.notifyDataSetInvalidated() ;
		super.onResume() ;
	}
	
	@Override
	protected void onPause( )
	{
		SysInfo.closePopupWindow() ;
		super.onPause() ;
	}

	private void req( )
	{
		// The literal arguments "Z" and "" are passed as they stand; credentials come from
		// TradeUserMgr, and "jy_cccx" tags the request.
		JYReq.reqCCCX("Z" , TradeUserMgr.getTradeAccount(1) , TradeUserMgr.getTradePwd(1) , TradeUserMgr.getDeptCode() , TradeUserMgr.getCusomerNo() , "" , listener , "jy_cccx") ;
	}

	/**
	 * Uses the row id as the index into jycccx's arrays. The first tap on a row highlights it, and
	 * a second tap on the same row opens the trade guide. Example: tap row 2 with nothing chosen,
	 * and old -1 differs from 2, so row 2 is highlighted. Tap row 2 again, and the indexes are
	 * equal, so resp_sZQDM_s[2] and resp_sZQMC_s[2] are passed on, provided 2 is below
	 * resp_WGFcount.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick( AdapterView<?> parent , View view , int position , long id )
		{
			NBSEventTraceEngine.onItemClickEnter(view, position, this) ;
			Configs.updateLastTradeTime() ;
			JYCCCXActivity.this.position = (int)id ;

			selectItemPos = (int)id ;
			jySLVAdapter.setSelectedItem(selectItemPos) ;
			if( selectItemPos != oldSelectItemPos )
			{
				oldSelectItemPos = selectItemPos ;

				if( lastSelectView != null )
				{
					// Clears the previous highlight before the new row is coloured, so only one
					// row shows the click colour.
					lastSelectView.setBackgroundColor(Color.WHITE) ;

				}

				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color)) ;
				lastSelectView = view ;

			}
			else if( selectItemPos < jycccx.resp_WGFcount )
			{
				// 再次点击同一项时进入交易引导
				String jyszqdm = jycccx.resp_sZQDM_s[selectItemPos] ;
				String jyszqmc = jycccx.resp_sZQMC_s[selectItemPos] ;
				JYTradeGuide.to(getCurrentSubTabView() , jyszqdm , jyszqmc , 1 , 3) ;
			}
			NBSEventTraceEngine.onItemClickExit(view, position) ;
		}
	}

	@Override
	public void onScroll( AbsListView view , int firstVisibleItem , int visibleItemCount , int totalItemCount )
	{

		// Keeps the saved view's colour in step with whether the selected index is on screen.
		// Example: firstVisibleItem 10 and visibleItemCount 8 give the highlight for indexes 10 to
		// 17 and white otherwise. When every row fits on screen, nothing is repainted.
		if( totalItemCount > visibleItemCount ) // 假如数据条目小于列表窗口，则不需要设置
		{
			// 对listView的选择选项进行处理
			if( lastSelectView != null )
			{
				if( selectItemPos >= firstVisibleItem && selectItemPos < (visibleItemCount + firstVisibleItem) )
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color)) ;
				else
					lastSelectView.setBackgroundColor(Color.WHITE) ;
			}
		}
	}

	@Override
	public void onScrollStateChanged( AbsListView view , int scrollState )
	{}

	/**
	 * Each error callback hides the waiting dialog first and then leaves the rest of the handling
	 * to the base listener.
	 */
	private class HQNetListener extends UINetReceiveListener
	{


		public HQNetListener( Activity activity )
		{
			super(activity) ;

		}


		@Override
		protected void onSuccess( NetMsg netMsg , AProtocol aProtocol )
		{

			// Stored in a field because the click and button handlers read its arrays by selection
			// index until the next reply replaces it.
			jycccx = (JYCCCXProtocol)aProtocol ;
			// With zero records the list is emptied. The dialog is hidden on both branches.
			if( jycccx.resp_WGFcount == 0 )
			{
				// An empty reply clears the table and shows the no-result message.
				setDatas(new String[0][dataLen] , colors) ;
				SysInfo.showMessage(activity , Res.getString(R.string.err_noresult)) ;
				JYCCCXActivity.this.hideNetReqDialog() ;
			}
			else
			{
				Logger.getLogger().i("jycccxactivity" , "" + jycccx.resp_WGFcount) ;
				// Both arrays are sized resp_WGFcount rows by showDataLen columns and filled by
				// JYViewControl before they are handed to the adapter.
				jyData = new String[jycccx.resp_WGFcount][showDataLen] ;
				colors = new int[jycccx.resp_WGFcount][showDataLen] ;
				JYViewControl.jyChiCangChaXunData(jycccx , jyData , colors) ;
				setDatas(jyData , colors) ;
				JYCCCXActivity.this.hideNetReqDialog() ;
			}
		}

		@Override
		protected void onServerError( NetMsg netMsg )
		{
			JYCCCXActivity.this.hideNetReqDialog() ;
			super.onServerError(netMsg) ;
		}

		@Override
		protected void onParseError( NetMsg netMsg )
		{
			JYCCCXActivity.this.hideNetReqDialog() ;
			super.onParseError(netMsg) ;
		}

		@Override
		protected void onConnError( NetMsg netMsg )
		{
			JYCCCXActivity.this.hideNetReqDialog() ;
			super.onConnError(netMsg) ;
		}

		@Override
		protected void onNetError( NetMsg netMsg )
		{
			JYCCCXActivity.this.hideNetReqDialog() ;
			super.onNetError(netMsg) ;
		}

		@Override
		protected void onSentTimeout( NetMsg netMsg )
		{
			JYCCCXActivity.this.hideNetReqDialog() ;
			super.onSentTimeout(netMsg) ;
		}


	}

	/**
	 * Handles the two action buttons, which differ only in the JY_MM value (0 or 1) and in the
	 * extra stock_holder key. A row from 0 to resp_WGFcount - 1 must be chosen; otherwise a prompt
	 * asks the user to choose one. ViewParams.bundle is shared static state, so keys written
	 * earlier stay in it.
	 */
	public class BtnOnclickListener implements View.OnClickListener
	{

		@Override
		public void onClick( View v )
		{
			NBSEventTraceEngine.onClickEventEnter(v, this) ;
			Configs.updateLastTradeTime() ;
			switch( v.getId() )
			{
				case R.id.btn_jy_cccx_mr:
				{
					if( selectItemPos >= 0 && selectItemPos < jycccx.resp_WGFcount )
					{
						ViewParams.bundle.putInt("JY_MM" , 0) ;
						if( jycccx.resp_WGFcount > 0 && selectItemPos < jycccx.resp_WGFcount )
						{
							String hqstockCode = jycccx.resp_sZQDM_s[selectItemPos] ;
							String hqstockName = jycccx.resp_sZQMC_s[selectItemPos] ;
							ViewParams.bundle.putString("HQ_STOCKCODE" , hqstockCode) ;
							ViewParams.bundle.putString("HQ_STOCKNAME" , hqstockName) ;
						}
						String jysdm = jycccx.resp_sJYSDM_s[selectItemPos] ;
						// An exchange code equal to "6" opens JY_GGT_TRADE; any other value,
						// including an empty one, opens TRADE_BUY_SALE.
						if( !StringUtils.isEmpty(jysdm) && jysdm.equals("6") )
						{
							goTo(KActivityMgr.JY_GGT_TRADE , ViewParams.bundle , -1 , false) ;
						}
						else
						{
							goTo(KActivityMgr.TRADE_BUY_SALE , ViewParams.bundle , -1 , false) ;
						}

						break ;
					}
					else
					{
						SysInfo.showMessage(JYCCCXActivity.this , "请选择数据进行操作！") ;
						break ;

					}
				}

				case R.id.btn_jy_cccx_mc:
				{

					if( selectItemPos >= 0 && selectItemPos < jycccx.resp_WGFcount )
					{
						ViewParams.bundle.putInt("JY_MM" , 1) ;
						if( jycccx.resp_WGFcount > 0 && selectItemPos < jycccx.resp_WGFcount )
						{
							String hqstockCode = jycccx.resp_sZQDM_s[selectItemPos] ;
							String hqstockName = jycccx.resp_sZQMC_s[selectItemPos] ;
							ViewParams.bundle.putString("HQ_STOCKCODE" , hqstockCode) ;
							ViewParams.bundle.putString("HQ_STOCKNAME" , hqstockName) ;
							// Only this button adds the selected row's resp_sGDDM_s entry to the
							// bundle.
							ViewParams.bundle.putString("stock_holder" , jycccx.resp_sGDDM_s[selectItemPos]) ;
						}


						String jysdm = jycccx.resp_sJYSDM_s[selectItemPos] ;

						if( !StringUtils.isEmpty(jysdm) && jysdm.equals("6") )
						{

							goTo(KActivityMgr.JY_GGT_TRADE , ViewParams.bundle , -1 , false) ;
						}
						else
						{
							goTo(KActivityMgr.TRADE_BUY_SALE , ViewParams.bundle , -1 , false) ;
						}


						break ;
					}
					else
					{
						SysInfo.showMessage(JYCCCXActivity.this , "请选择数据进行操作！") ;
						break ;

					}
				}
			}
			NBSEventTraceEngine.onClickEventExit() ;
		}

	}

	@Override
	protected void onDestroy( )
	{
		super.onDestroy() ;
		destory() ;
	}
	/**
	 * Called after super.onDestroy(). It releases the stored reply, drops the listener and adapter
	 * references, and then asks for garbage collection.
	 */
	protected void destory( )
	{
		if( jycccx != null )
		{
			jycccx.destory() ;
			jycccx = null ;
		}
		listener = null ;
		jySLVAdapter = null ;
		System.gc() ;
	}
}
