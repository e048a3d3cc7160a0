/*
 * Shows a list of bank products fetched over the network, and lets the user pick one row and open
 * the JY_BANK_PRORG or JY_BANK_PROSG screen. On each resume, onResume reads "ZTDM" from the shared
 * ViewParams.bundle. A non-empty value hides both buttons and makes a row tap open the next screen
 * at once. An empty or missing value becomes "0", which shows the buttons, and a tap then only
 * selects a row. req sends the query with ZTDM, and HQNetListener fills jyData and colors through
 * JYViewControl and hands them to the adapter. The row click handler, the scroll handler and the
 * button handler share the selection fields, which onResume resets.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JY_BANKDX_PROCXActivity extends JYQueryActivity implements
		OnScrollListener {
	private View layout_2;
	private boolean isSelect = false;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();

	private int position;
	private int times = 0;
	private JYBANKDXLCCPCXProtocol jybankcp;
	/**
	 * Mode for the current screen: "1" or "2" when a value came in through the bundle, otherwise
	 * "0".
	 */
	public String ZTDM;
	/**
	 * Row view currently painted with the highlight colour, so it can be painted white again when
	 * the selection moves or scrolls away.
	 */
	View lastSelectView;

	private Button btn_rg;
	private Button btn_sg;

	/**
	 * Starts with zero-row arrays of 16 columns, so the adapter shows an empty list until the
	 * first response arrives.
	 */
	public JY_BANKDX_PROCXActivity() {
		super();
		modeID = KActivityMgr.JY_BANK_PROCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bank_lccp_cx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("代销产品查询");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.slv_jy = (ScrollListView) this
				.findViewById(R.id.slv_jybank_lccx);
		LayoutInflater layoutInflater = getLayoutInflater();
		this.layout_2 = layoutInflater.inflate(R.layout.jy_slv_item_ll,
				(ViewGroup) getWindow().getDecorView(), false);
		this.jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_bank_lccp_titles(), this.jyData, this.colors,
				this.showDataLen, new UserStockOnItemClickListener(), null,
				this);
		this.slv_jy.setAdapter(this.jySLVAdapter);
		
		btn_rg = (Button) findViewById(R.id.btn_jy_banklccp_rg);
		btn_sg = (Button) findViewById(R.id.btn_jy_banklccp_sg);

		btn_rg.setOnClickListener(new BtnOnclickListener());
		btn_sg.setOnClickListener(new BtnOnclickListener());
	}

	/**
	 * -1 means no row is selected; the buttons check for a value of 0 or more before they act.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	@Override
	protected void onResume() {
		// The progress dialog opened here is closed by every success and error callback of the
		// listener.
		this.showNetReqDialog(this);
		SysInfo.closePopupWindow();
		modeID = KActivityMgr.JY_BANK_PROCX;
		ZTDM = ViewParams.bundle
				.getString("ZTDM");
		
		if ( ZTDM != null && !ZTDM.equals("") ) {
			btn_rg.setVisibility(View.GONE);
			btn_sg.setVisibility(View.GONE);
			
		} else {
			btn_rg.setVisibility(View.VISIBLE);
			btn_sg.setVisibility(View.VISIBLE);
		}
		
		// Clearing the key means a later resume falls back to mode "0" unless another screen puts
		// the key again. For example, ZTDM "1" is read, the bundle gets "", and the next resume
		// reads "" and sets ZTDM to "0".
		if ( ZTDM != null && !ZTDM.equals("") ) {
			ViewParams.bundle.putString( "ZTDM", "" );
		} else {
			ZTDM = "0";
		}
		
		// The request goes out before the list is emptied; the response later replaces the empty
		// data with new rows.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		// 刷新UI
		slv_jy.srcoll(0);
		int dlen = jyData.length;
		slv_jy.reSet();
		// Clears the rows on screen so that rows from an earlier visit are not shown, and are not
		// clickable, while the new query is pending.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();

		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	private HQNetListener listener = new HQNetListener(this);

	/**
	 * Queries with the first trade account, its password, the department code and the current
	 * ZTDM; results come back to the shared listener.
	 */
	private void req() {
		JYReq.reqBANKLCCPCX("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "", ZTDM, listener,
				"jy_bankcpcx", 0);
	}

	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			jybankcp = (JYBANKDXLCCPCXProtocol) protocol;
			// With zero rows the adapter keeps the empty data set in onResume, and a no-result
			// message is shown.
			if (jybankcp.resp_wNum == 0) {
				SysInfo.showMessage(this.activity,
						Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			}
			Logger.getLogger().i("jycccxactivity", "" + (int) jybankcp.resp_wNum);
			// One row per returned record, each row showDataLen wide; JYViewControl fills both
			// arrays in place.
			jyData = new String[jybankcp.resp_wNum][showDataLen];
			colors = new int[jybankcp.resp_wNum][showDataLen];

			JYViewControl.get_jy_bank_lccp_data(jybankcp, jyData, colors);

			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Every error path closes the dialog before the base class handles the error.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}

	}

	/**
	 * ListView的项点击时触发
	 * 
	 */
	private class UserStockOnItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// In modes "1" and "2", the row id is checked against the record count, and rows whose
			// flag is "0" are ignored.
			if ( ZTDM.equals("1") || ZTDM.equals("2") ) {
				// 预约认购，预约申购
				if (jybankcp.resp_wNum <= 0 || id >= jybankcp.resp_wNum) {
					NBSEventTraceEngine.onItemClickExit(view, position);
					return;
				}
				String qyztbz = jybankcp.resp_sQyztbz[(int) id];
				if ( qyztbz.equals("0") ) {
					// 产品未启用， 点击不响应
					NBSEventTraceEngine.onItemClickExit(view, position);
					return;
				}
			}
			
			// The adapter's row id is used directly as the index into the protocol's response
			// arrays.
			JY_BANKDX_PROCXActivity.this.position = (int) id;
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			
			// A second tap on the same row does nothing more. Because onResume resets
			// oldSelectItemPos, the same row can open the next screen again after coming back.
			if ( selectItemPos != oldSelectItemPos ) {
				// 位置变了
				oldSelectItemPos = selectItemPos;
				
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			
				// Mode "1" stores JY_MM 0 with the product code and name, then opens
				// JY_BANK_PRORG; mode "2" below does the same with JY_MM 1 and JY_BANK_PROSG.
				if ( ZTDM.equals("1") ) {
					// 直接触发预约认购
					ViewParams.bundle.putInt("JY_MM", 0);
					if (jybankcp.resp_wNum > 0 && id < jybankcp.resp_wNum) {
						String zqdm = jybankcp.resp_sCpdm[(int) id];
						String zqmc = jybankcp.resp_wsCpmc[(int) id];
						ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					}
					goTo(KActivityMgr.JY_BANK_PRORG, null, -1, false);
				} else if ( ZTDM.equals("2") ) {
					// 直接触发预约申购
					
					ViewParams.bundle.putInt("JY_MM", 1);
					if (jybankcp.resp_wNum > 0 && id < jybankcp.resp_wNum) {
						String zqdm = jybankcp.resp_sCpdm[(int) id];
						String zqmc = jybankcp.resp_wsCpmc[(int) id];
						ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					}
					goTo(KActivityMgr.JY_BANK_PROSG, null, -1, false);
					
				} else {
					// 日常查询， 点击显示操作按钮
					String qyztbz =  jybankcp.resp_sQyztbz[selectItemPos];
					if ( qyztbz.equals("0") ) {
						btn_rg.setVisibility(View.GONE);
						btn_sg.setVisibility(View.GONE);
					} else {
						btn_rg.setVisibility(View.VISIBLE);
						btn_sg.setVisibility(View.VISIBLE);
					}
				}
				// This runs for every mode once the position changes, so the tapped row stays
				// highlighted even when another screen was opened.
				view.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}


	/**
	 * Repaints the remembered row view only when the list is longer than the screen. For example,
	 * with firstVisibleItem 10 and 8 rows visible, the visible range is 10 to 17: a selected index
	 * of 12 keeps the highlight, and 20 turns the view white.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// 是否滑出或者滑入可视范围
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	
	private void changeButtonStatus() {

	}

	/**
	 * Both buttons need a selected row. They write JY_MM (0 or 1) and, when the index is within
	 * the record count, the product code and name, then open the matching screen.
	 */
	public class BtnOnclickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			int id = v.getId();

			if (id == R.id.btn_jy_banklccp_rg) {
				// 判断是否选择了数据
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_MM", 0);
					// The bounds check only guards the reads from the arrays; goTo below runs
					// whether or not the code and name were stored.
					if (jybankcp.resp_wNum > 0 && selectItemPos < jybankcp.resp_wNum) {
						String zqdm = jybankcp.resp_sCpdm[selectItemPos];
						String zqmc = jybankcp.resp_wsCpmc[selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					}
					
					goTo(KActivityMgr.JY_BANK_PRORG,
							null, -1, false);
				} else {
					// With no row selected, a prompt is shown instead of leaving the screen.
					SysInfo.showMessage(JY_BANKDX_PROCXActivity.this,
							"请选择一条数据......");
				}

			} else if (id == R.id.btn_jy_banklccp_sg) {
				if (selectItemPos >= 0) {
					ViewParams.bundle.putInt("JY_MM", 1);
					if (jybankcp.resp_wNum > 0 && selectItemPos < jybankcp.resp_wNum) {
						String zqdm = jybankcp.resp_sCpdm[selectItemPos];
						String zqmc = jybankcp.resp_wsCpmc[selectItemPos];
						ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
						ViewParams.bundle.putString("HQ_STOCKNAME", zqmc);
					}
					goTo(KActivityMgr.JY_BANK_PROSG,
							null, -1, false);
				} else {
					SysInfo.showMessage(JY_BANKDX_PROCXActivity.this,
							"请选择一条数据......");
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
}
