/*
 * Lists records returned by a query, lets the user pick one row, and after a confirmation dialog
 * sends a cancellation request for that row's product code. onResume shows a progress dialog,
 * empties the table and calls req; HQNetListener stores the response in xjbxyqy, fills jyData and
 * colors through JYViewControl, and resets the selection. Row taps record selectItemPos and
 * highlight the row, and the button reads the product code and name from xjbxyqy at that index.
 * QSNetListener reports the outcome of the cancellation and calls req again, so the table is
 * rebuilt and the selection is cleared after every attempt.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYDZHTCDActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
	private Button btn_mr;
	private Button btn_mc;
	View lastSelectView;
	private View layout_2;
	private int position;
	/**
	 * Latest query response, null until the first successful query; selectItemPos is an index into
	 * its arrays.
	 */
	private JJXJBXYQYProtocol xjbxyqy;
	private int times = 0;
	Thread requThread;
	
	private boolean isSelect = false;
	/**
	 * listener receives query results and qaNetListener receives cancellation results.
	 */
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private HQNetListener listener = new HQNetListener(this);
	private QSNetListener qaNetListener = new QSNetListener(this);
	/**
	 * -1 means no row is selected; the old value lets a repeated tap on the same row skip
	 * re-highlighting.
	 */
	private int oldSelectItemPos;
	private int selectItemPos;

	
	/**
	 * Uses 16 columns, overriding the 12 set by the base constructor; onResume later changes
	 * modeID.
	 */
	public JYDZHTCDActivity(){
		modeID = KActivityMgr.JY_DZHTCD;
		dataLen=16;            
		showDataLen=16;    
		jyData=null;
		jyData=new String[0][dataLen];
		colors=new int[0][showDataLen];
		oldSelectItemPos = -1;
		selectItemPos = -1;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jycccx;
	}
	@Override
	protected void onInitTitle() {	
		   super.onInitTitle();
		   titleName = "电子合同撤销";
		   tb_title.setText(titleName);		   
		   if(btn_title_right != null){
			   btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		   }
		   setJyMoreItems();
		   setTitleView(titleView);
		}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy   = (ScrollListView)findViewById(R.id.slv_jycccx);
		LayoutInflater inflater = getLayoutInflater(); 
		// Inflated against the decor view only for layout parameters, without attaching it.
		layout_2 = inflater.inflate( R.layout.jy_slv_item_ll, (ViewGroup) getWindow().getDecorView(), false);
			 
		// The adapter starts with the current empty arrays; each query result later replaces its
		// data through setDatas.
		jySLVAdapter	 = new JYSLVAdapter(this, JYViewControl.get_dzhtcd_titles(), jyData, colors, showDataLen,new UserStockOnItemClickListener(), null,this);
		slv_jy.setAdapter(jySLVAdapter);
		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = (Button) findViewById(R.id.btn_jy_cccx_mc);
		
		// The first button is relabelled for cancellation and the second is hidden.
		btn_mr.setOnClickListener(new BtnOnclickListener());
		btn_mr.setText("合同撤销");
		btn_mc.setVisibility(View.GONE);
	}
	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_cccx_mr:
				// Three cases: a row is selected, so a confirmation is shown; records exist but
				// none is selected; or there is no response or it had no records.
				if (selectItemPos >= 0) {
					String[] data = setInfo(xjbxyqy);
					final String productCode = data[0];
					final String productName = data[1];
					final String prompt      = data[2];
					// On confirmation the captured product code is sent, and qaNetListener handles
					// the reply.
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("正在电子合同撤销中...", JYDZHTCDActivity.this);
							showNetReqDialog("正在撤销中...", JYDZHTCDActivity.this);
							// The product code captured when the dialog was opened is used.
							JJReq.fund_xjbxycx(
									"Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
									TradeUserMgr.getTradePwd(1),  productCode, "D", TradeAccounts.getNickInfo(), "10", 
									qaNetListener, "ts_xyqs", 1);	
							
						}
					};
					// Cancel takes no action.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					};
					showDialog("电子合同撤销确认",
							"产品代码：" + productCode +"\n"+
							"产品名称：" + productName + "\n"+ 
							prompt, "确定",
									"取消", submitClickstener,
									cancelClickstener);
				} 
				else if (xjbxyqy != null && xjbxyqy.resp_num > 0) {
					SysInfo.showMessage(JYDZHTCDActivity.this, "未选中任何记录！");
				}
				else {
					SysInfo.showMessage(JYDZHTCDActivity.this,
							Res.getString(R.string.err_noresult));
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	/**
	 * HQ网络回调类
	 */
	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		/**
		 * Every success resets the selection, because row indexes from the old response do not
		 * apply to the new one.
		 */
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			xjbxyqy = (JJXJBXYQYProtocol) aProtocol;
			// With zero records the previous rows and the selection are cleared and a message is shown.
			if (xjbxyqy.resp_num == 0) {
				if (lastSelectView != null) {
					lastSelectView
							.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				jyData=new String[0][showDataLen];
				colors=new int[0][showDataLen];
				setDatas(jyData, colors);
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
			}else {
				Logger.getLogger().i("jycccxactivity",xjbxyqy.resp_num+"");
				// For example, 3 records give 3-by-16 text and colour arrays, which JYViewControl
				// fills from the response.
				jyData=new String[xjbxyqy.resp_num][showDataLen];
				colors=new int[xjbxyqy.resp_num][showDataLen];
				JYViewControl.jy_dzhtcd_data(xjbxyqy,jyData,colors);
				// The highlighted view is repainted white before it is forgotten, so no stale
				// highlight stays on screen.
				if (lastSelectView != null) {
					lastSelectView
							.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

	}
	/**
	 * The item id is used as the row index into the response arrays. The highlight moves only when
	 * a different row is tapped, so tapping row 2 twice repaints only once.
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			JYDZHTCDActivity.this.position = (int)id;
			selectItemPos = (int)id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if(selectItemPos != oldSelectItemPos){
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView
							.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}
	
	/**
	 * Returns product code, product name and prompt for the row at selectItemPos, read from the
	 * latest response; a row must already be selected.
	 */
	public String[] setInfo(AProtocol aProtocol) {
		String[] info = new String[4];
		info[0] = xjbxyqy.resp_cpdm[selectItemPos];
		info[1] = xjbxyqy.resp_cpmc[selectItemPos];
		info[2] = "确定该电子合同撤销？";
		return info;
	}
	/**
	 * Scroll callbacks are required by the interface and take no action.
	 */
	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
	}
	
	/**
	 * Every outcome hides the progress dialog, lets the superclass report any error, and then
	 * queries again so the table reflects the server state.
	 */
	protected class QSNetListener extends UINetReceiveListener {
		
		public QSNetListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			JJXJBXYCXProtocol qyyw = (JJXJBXYCXProtocol) aProtocol;
			hideNetReqDialog();
			// On success the server's reply message is shown to the user.
			DialogMgr.showDialog(JYDZHTCDActivity.this, "温馨提示", qyyw.getRespMsg(), "确定", null, null, null);
			req();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onServerError(netMsg);
			req();
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
			req();
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
			req();
	    }
		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
			req();
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
			req();
		}
	};
	
	/**
	 * Wraps req so that the query can be run as a Runnable.
	 */
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	
	/**
	 * The query is sent first, then the selection and table are cleared and the list is scrolled
	 * to the top; the listener fills the table when the response arrives.
	 */
	@Override
	protected void onResume() {
		showNetReqDialog(JYDZHTCDActivity.this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_DZHTQS;
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int len=jyData.length;
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}
	/**
	 * Queries the records for trade account 1 and the department code; results go to
	 * HQNetListener.
	 */
	private void req() {
		//请求合同信息
		JJReq.fund_xjbxyqy(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), null, "1", listener, "jy_dzqycd", 1);
	}

}
