/*
 * Loads a list of rows with one WLTP query and shows them in a ListView. In onResume the screen
 * reads a flag from the shared ViewParams.bundle, then calls req(), which sends
 * JYReq.reqWLTPGDDHCX with either the RZRQ credentials or the ordinary ones. Listener.onSuccess
 * copies the response's parallel arrays into mDatas and hands that table to the adapter. Tapping a
 * row puts that row's columns into the bundle and opens JY_WLTP_TPSELECT, and the title button
 * opens JY_WLTP_TPCX. Each click and each scroll refreshes the RZRQ or the ordinary last-trade
 * time, as the flag selects.
 */
package com.fennovik.android.phone.jy.tp.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYTPHomeAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPGDDHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_TP_WLTPActivity extends JYBaseActivity implements
		AbsListView.OnScrollListener {
	
	private ListView mgdtpListView;
	private JYTPHomeAdapter mAdapter;

	/**
	 * Starts with zero rows, so the item-click guard and the adapter have an empty table until the
	 * first response arrives.
	 */
	private String[][] mDatas = new String[0][13];
	
	/**
	 * Read from ViewParams.bundle on every resume. It picks the account index, the dept code and
	 * the last-trade-time updater used everywhere on this screen.
	 */
	private boolean isFromRZRQ;
	
	{
		// Instance initializer that assigns this screen's id to the inherited modeID as soon as
		// the object is built.
		modeID = KActivityMgr.JY_WLTP_HOME;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jy_tp_wltp;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("网络投票");
		setTitleView(this.titleView);
		this.btn_title_right.setText("投票查询");
		this.btn_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isFromRZRQ) {
					Configs.updateRZRQLastTradeTime();
				} else {
					Configs.updateLastTradeTime();
				}
				// The flag is passed on through the shared bundle, so the query screen can use the
				// same side.
				ViewParams.bundle.putBoolean("FROM_RZRQ_TO_WLTP", isFromRZRQ);
				goTo(KActivityMgr.JY_WLTP_TPCX, ViewParams.bundle, -1, false);
			}
		});
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		mgdtpListView = (ListView)this.findViewById(R.id.kds_gdtp_home_home);
		mgdtpListView.setOnScrollListener(this);
		
		mgdtpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if(isFromRZRQ) {
					Configs.updateRZRQLastTradeTime();
				} else {
					Configs.updateLastTradeTime();
				}
				// Guards against clicks before any data has arrived. With an empty table nothing
				// is written, but navigation still happens with whatever the bundle already holds.
				if (mDatas.length > 0) {
					ViewParams.bundle.putString("JY_JYSDM", mDatas[position][0]);
					ViewParams.bundle.putString("HQ_MARKETID", mDatas[position][12]);
					ViewParams.bundle.putString("HQ_STOCKCODE", mDatas[position][3]);
					ViewParams.bundle.putString("JY_WLTP_GDDHBM", mDatas[position][10]);
					ViewParams.bundle.putBoolean("FROM_RZRQ_TO_WLTP", isFromRZRQ);
				}
				goTo(KActivityMgr.JY_WLTP_TPSELECT, ViewParams.bundle, -1, false);
			}
		});
		mAdapter = new JYTPHomeAdapter(this);
		mgdtpListView.setAdapter(mAdapter);
		mgdtpListView.setOnScrollListener(this);
	}
	
	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Read before req() because req() branches on this flag. The default false selects the
		// ordinary account when the key is absent.
		isFromRZRQ = ViewParams.bundle.getBoolean("FROM_RZRQ_TO_WLTP", false);
		// Re-queries on every resume, so coming back from a sub-screen reloads the list.
		req();
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	protected void req() {
		// The dialog stays up until a Listener callback hides it.
		showNetReqDialog(this);
		if(isFromRZRQ) {
			// The RZRQ side uses account index 2 with the RZRQ dept code, and the ordinary side
			// uses index 1 with getDeptCode. Both pass an empty fourth argument, the same tag and
			// 0.
			JYReq.reqWLTPGDDHCX(TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(),
					"", new Listener(JY_TP_WLTPActivity.this),
					"jy_wltp_gddhcx", 0);
		} else {
			JYReq.reqWLTPGDDHCX(TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					TradeUserMgr.getDeptCode(),
					"", new Listener(JY_TP_WLTPActivity.this),
					"jy_wltp_gddhcx", 0);
		}
	}
	
	/**
	 * Every outcome, success or error, first hides the progress dialog. Error callbacks then hand
	 * off to the base listener's handling.
	 */
	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol pro) {
			hideNetReqDialog();
			JYWLTPGDDHCXProtocol protocol = (JYWLTPGDDHCXProtocol) pro;
			// resp_wNum gives the row count, and each resp_ array is read at indexes 0 to len-1.
			// Example: resp_wNum 2 builds a 2x13 table from entries 0 and 1 of each array.
			int len = protocol.resp_wNum; 
			// A fresh array replaces the old one, so the click handler indexes the new rows. A len
			// of 0 gives an empty table.
			mDatas = new String[len][13];
			for (int i = 0; i < len; i++) {
				mDatas[i][0] = protocol.resp_jysdm[i];
				mDatas[i][1] = protocol.resp_gsdm[i];
				mDatas[i][2] = protocol.resp_gsjc[i];
				mDatas[i][3] = protocol.resp_cpdm[i];
				mDatas[i][4] = protocol.resp_gqdjr[i];
				mDatas[i][5] = protocol.resp_zhjyr[i];
				mDatas[i][6] = protocol.resp_gddhksr[i];
				mDatas[i][7] = protocol.resp_gddhjsr[i];
				mDatas[i][8] = protocol.resp_gddhlx[i];
				mDatas[i][9] = protocol.resp_gddhmc[i];
				mDatas[i][10] = protocol.resp_gddhbm[i];
				mDatas[i][12] = protocol.resp_sc[i];
			}
			// The adapter receives the same array the click handler indexes, which keeps list
			// positions and rows aligned.
			mAdapter.setData(mDatas);
			mAdapter.notifyDataSetChanged();
		}
		
		@Override
		protected void onServerError(NetMsg netMsg) {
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
	 * Both scroll callbacks count as activity, like clicks, and refresh the last-trade time of the
	 * selected side.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(isFromRZRQ) {
			Configs.updateRZRQLastTradeTime();
		} else {
			Configs.updateLastTradeTime();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(isFromRZRQ) {
			Configs.updateRZRQLastTradeTime();
		} else {
			Configs.updateLastTradeTime();
		}
	}
}
