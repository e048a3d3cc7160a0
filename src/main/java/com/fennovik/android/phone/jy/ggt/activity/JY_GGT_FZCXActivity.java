/*
 * Shows a trading liability query ("负债查询") as a single-row scrolling table. Each onResume clears
 * the list and calls req, which opens a progress dialog and sends the query with the stored trade
 * credentials. The inner Listener takes the reply, fills jyData and colors through JYViewControl
 * and passes them to setDatas. Every reply path, success or error, closes the dialog that req
 * opened.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTFZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_GGT_FZCXActivity extends JYQueryActivity {
	public JY_GGT_FZCXActivity() {
		super();
		// Sets the mode ID inherited from JYQueryActivity at construction, so it is in place
		// before any lifecycle callback reads it.
		this.modeID = KActivityMgr.JY_GGT_FZCX;

	}

	protected boolean islsCJCX = true;

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "负债查询";
		// The ▼ suffix marks the title as a drop-down trigger; it is removed when the has_three
		// resource is "0".
		tb_title.setText(titleName + " " + "▼");
		// 个别业务根据配置决定是否隐藏下拉菜单
		if (Res.getString(R.string.has_three).equals("0")) { // 如果个别业务需要隐藏下拉菜单则调用
			tb_title.setText(titleName);
		}
		if (null != btn_title_right) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();// 下拉菜单弹框

		setTitleView(titleView);
	}

	protected void onInitContentView() {
		super.onInitContentView();
		this.slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		// The adapter is bound to the jyData and colors references held at this point; later
		// results go through setDatas instead.
		this.jySLVAdapter = new JYSLVAdapter(this,
				JYViewControl.get_jy_ggt_fzcx_titles(), jyData, colors,
				showDataLen, null);
		slv_jy.setAdapter(jySLVAdapter);
	}

	// 负债查询结果
	JYHGTFZCXProtocol fzcx;

	protected void req() {
		showNetReqDialog(this);
		// Uses the account and password stored under index 1 in TradeUserMgr; the reply arrives on
		// Listener.
		JYReq.reqHGTFZCX(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), "", "", new Listener(this), "hgt_fzcx", 0);
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity act) {
			super(act);

		}

		@Override
		protected void onSuccess(NetMsg arg0, AProtocol ptl) {
			fzcx = (JYHGTFZCXProtocol) ptl;

			// The result is always one row of dataLen cells, with colors for showDataLen columns.
			jyData = new String[1][dataLen];
			colors = new int[1][showDataLen];

			if (null == jyData || jyData.length == 0
					|| fzcx.resp_sZJZH == null || fzcx.resp_sZJZH.length() <= 0) {
				SysInfo.showMessage(JY_GGT_FZCXActivity.this,
						Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			}
			// Fills the freshly allocated row in place before handing it to the list.
			JYViewControl.jy_ggt_fzcx_data(fzcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Hides the dialog before the base class handles the error, so it does not stay open.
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

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// Empties the list before re-requesting, so old figures are not shown while the new query
		// is pending on each resume.
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		req();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	/**
	 * Drops the reply and adapter references once the activity is destroyed.
	 */
	protected void destory() {
		if (null != fzcx) {
			fzcx = null;
		}
		jySLVAdapter = null;
		System.gc();
	}
}
