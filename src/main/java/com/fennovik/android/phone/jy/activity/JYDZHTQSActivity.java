/*
 * Lists products from a query and lets the user pick one row and sign its electronic contract.
 * onResume shows progress, calls req and clears the list and selection, and HQNetListener then
 * fills jyData and colors from the JJXJBCPCXProtocol result, or empties them when the count is
 * zero. A row tap stores the adapter id in selectItemPos, and the button opens a confirmation
 * built by setInfo from xjlcpcx at that index. Confirming sends the signing request to
 * QSNetListener, which calls req again after success or any error. xjlcpcx, selectItemPos and
 * isReturnSuccess are shared by all these handlers.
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
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYDZHTQSActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	private Button btn_mr, btn_mc;
	/**
	 * The highlighted row view, kept so its background can be reset to white when another row is
	 * picked or new results arrive.
	 */
	View lastSelectView;
	private View layout_2;
	private int position;
	private int oldSelectItemPos;
	private int selectItemPos;

	public JYDZHTQSActivity() {
		super();
		modeID = KActivityMgr.JY_DZHTQS;
		// Each row holds 16 columns; zero-row arrays give the adapter an empty table until the
		// first result arrives.
		dataLen = 16;
		showDataLen = 16;
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		// -1 means no row is selected; the sign button acts only when selectItemPos >= 0.
		oldSelectItemPos = -1;
		selectItemPos = -1;
	}
	private JJXJBCPCXProtocol xjlcpcx;
	@Override
	protected int getLayoutId() {
		return R.layout.jycccx;
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "电子合同签署";
		if(Res.getString(R.string.has_three).equals("1"))
			tb_title.setText(titleName + "▼");
		else
			tb_title.setText(titleName);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		this.setJyMoreItems();
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycccx);
		LayoutInflater inflater = this.getLayoutInflater();
		// The decor view supplies layout parameters only, because attachToRoot is false and the
		// inflated row is not added to it.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll,(ViewGroup) this.getWindow().getDecorView(), false);
		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_dzhtqs_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(), null, this);
		
		slv_jy.setAdapter(jySLVAdapter);
		btn_mr = (Button) findViewById(R.id.btn_jy_cccx_mr);
		btn_mc = (Button) findViewById(R.id.btn_jy_cccx_mc);
		btn_mr.setOnClickListener(new BtnOnclickListener());
		// The first cursor button is relabelled for signing, and the second is hidden because this
		// screen has one action.
		btn_mr.setText("合同签署");
		btn_mc.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		// Every resume re-queries and drops the old selection and rows, so a row index chosen
		// before the pause cannot point into a newer result.
		this.showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_DZHTQS;
		this.req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int len = jyData.length;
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
	 * Reads the product code and name at selectItemPos from the latest query result and adds the
	 * prompt text; the ptl argument is not read. It needs xjlcpcx non-null and selectItemPos below
	 * resp_count, which the button handler checks through selectItemPos >= 0 and isReturnSuccess.
	 */
	public String[] setInfo(AProtocol ptl) {
		String[] result = new String[4];
		result[0] = xjlcpcx.resp_cpdm[selectItemPos];
		result[1] = xjlcpcx.resp_cpmc[selectItemPos];
		result[2] = "确定该电子合同签署？";
		return result;   
	}

	private void req() {
		// Queries with the credentials of trade account 1; the reply goes to the HQNetListener in
		// listener.
		JJReq.fund_xjbcpcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), null, "1", this.listener, "jy_dzhtqs", 1);
	}

	Thread requThread;
	Runnable requRunnable = new Runnable() {
		@Override
		public void run() {
			req();
		}
	};
	private int times = 0;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	private HQNetListener listener = new HQNetListener(this);
	private QSNetListener qaNetListener = new QSNetListener(this);
	/**
	 * Starts true, becomes false on any query failure and true again on success; while it is false
	 * the sign button refuses to open the confirmation.
	 */
	private boolean isReturnSuccess = true;

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Replaced on every success, so setInfo always indexes the newest result.
			xjlcpcx = (JJXJBCPCXProtocol) ptl;
			isReturnSuccess = true;
			// When the count is zero, a message is shown and the data and selection are cleared.
			if (xjlcpcx.resp_count == 0) { 
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				jyData = new String[0][dataLen];
				colors = new int[0][showDataLen];
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
			else {
				Logger.getLogger().i("jycccxactivity", xjlcpcx.resp_count + "");
				// Arrays are sized from resp_count; for example, 3 products give 3×16 text and
				// color arrays, which jy_dzhtqs_data fills.
				jyData = new String[xjlcpcx.resp_count][showDataLen];
				colors = new int[xjlcpcx.resp_count][showDataLen];
				JYViewControl.jy_dzhtqs_data(xjlcpcx, jyData,colors);
				// The selection is cleared because the same row index may now name a different
				// product.
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}

		/**
		 * On each query failure the earlier rows stay on screen, but isReturnSuccess=false blocks
		 * signing until a query succeeds.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isReturnSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isReturnSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isReturnSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isReturnSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isReturnSuccess = false;	
			super.onSentTimeout(msg);
		}
	}
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			JYDZHTQSActivity.this.position = (int) id;
			// The adapter row id, not the view position, becomes the index into xjlcpcx's arrays.
			JYDZHTQSActivity.this.selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping the already selected row again repaints nothing.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}
	/**
	 * Handles the signing reply. Success shows the server's message, and every path calls req
	 * again so the list reflects the new signing state.
	 */
	protected class QSNetListener extends UINetReceiveListener {
		public QSNetListener(Activity activity) {	
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			DialogMgr.showDialog(JYDZHTQSActivity.this,"温馨提示", ((JJXJBXYCXProtocol) ptl).getRespMsg(),"确定", null,null, null);
			JYDZHTQSActivity.this.req();
		}
		@Override
		protected void onServerError(NetMsg msg) {
		hideNetReqDialog();
		super.onServerError(msg);
		JYDZHTQSActivity.this.req();
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
		super.onParseError(msg);
		JYDZHTQSActivity.this.req();

		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
		super.onConnError(msg);
		JYDZHTQSActivity.this.req();
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
		super.onNetError(msg);
		JYDZHTQSActivity.this.req();
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
			JYDZHTQSActivity.this.req();	
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			Configs.updateLastTradeTime();
			int id = view.getId();
			if (id == R.id.btn_jy_cccx_mr) {
				// Signing needs both a selected row and a successful last query.
				if (selectItemPos >= 0 && isReturnSuccess) {
					String[] cpinfo = setInfo(xjlcpcx);
					// Kept in final locals because the dialog's submit listener runs later and
					// must use these values.
					final String cpdm = cpinfo[0];
					final String cpmc = cpinfo[1];
					final String message = cpinfo[2];

					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							JYDZHTQSActivity.this.showNetReqDialog("正在电子合同签署中...", JYDZHTQSActivity.this);
							JYDZHTQSActivity.this.showNetReqDialog("正在签署中...", JYDZHTQSActivity.this);
							// The product code captured when the dialog was opened is used.
							JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), cpdm, "A", TradeAccounts.getNickInfo(), "10", qaNetListener, "ts_xyqs", 1);
						}
					};
					// Cancel does nothing more than let the dialog close.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
					};
					showDialog("电子合同签署确认", "产品代码：" + cpdm + "\n" + "产品名称：" + cpmc +"\n"+ message,"确定", "取消", submitClickstener, cancelClickstener);
				} else {
					// the query may not have returned yet
					if(isReturnSuccess && xjlcpcx != null && xjlcpcx.resp_count>0){
					// Rows exist but none is selected.
					SysInfo.showMessage(JYDZHTQSActivity.this, "未选中任何记录！");
					}
					else{
						// Reached when the last query failed, no result has arrived, or it
						// returned zero rows.
						SysInfo.showMessage(JYDZHTQSActivity.this, Res.getString(R.string.err_noresult));
					}
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Scroll events are received but not acted on.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

}
