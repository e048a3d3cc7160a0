/*
 * Shows margin-trading order query results for the date range that the criteria screen stored in
 * ViewParams.bundle. isLSWTCX chooses a current-day request when both dates equal today and a
 * history request otherwise. That flag then selects the title, the column titles, the request req
 * sends and the protocol type onSuccess casts the reply to. The reply fills jyData and colors
 * through RZRQViewControl and is passed on with setDatas. Every network callback hides the
 * progress dialog that req shows.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_RZRQ_WTCXListActivity extends JYQueryActivity implements AbsListView.OnScrollListener
{
	/**
	 * Row width used when jyData is allocated; showDataLen sizes each colour row and is the column
	 * count given to the adapter.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	private String qsrq;
	private String zzrq;
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * A single listener serves both request kinds and reads islsWTCX when the reply arrives to
	 * know which protocol it holds.
	 */
	private RZRQWTCXNetListener wtcxListener = new RZRQWTCXNetListener(this);
	private boolean islsWTCX = true;

	public JY_RZRQ_WTCXListActivity()
	{
		super();
		modeID = KActivityMgr.JY_RZRQ_ZHCX_WTLIST;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();
		if (islsWTCX)
		{
			tb_title.setText("历史委托查询");
		}
		else
		{
			tb_title.setText("委托查询");
		}

		if (btn_title_right != null)
		{
			btn_title_right.setText("重查");
		}
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		Configs.updateRZRQLastTradeTime();

		qsrq = ViewParams.bundle.getString("JY_WTCX_START_DATE");
		zzrq = ViewParams.bundle.getString("JY_WTCX_END_DATE");
		// Must run before req and before the adapter is chosen, because both branch on islsWTCX.
		isLSWTCX(qsrq, zzrq);
		req();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		if (null != slv_jy)
		{
			// The column titles have to match the fill method that onSuccess uses for the same
			// mode.
			if (islsWTCX)
				jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.rzrq_wtcx_titles(), jyData, colors, showDataLen, null, null, this);
			else
				jySLVAdapter = new JYSLVAdapter(this, RZRQViewControl.rzrq_drwtcx_titles(), jyData, colors, showDataLen, null, null, this);

			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req()
	{
		showNetReqDialog(this);
		if (islsWTCX)
		{
			int wCount = 0;
			short wIndex = 0;// 起始索引
			int cmdVersion = JyQueryFieldsConfigs.get_jy_lswtcx_cmdversion();
			JYReq.reqLswtcxs("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), null, null, null, "", qsrq, zzrq, null, TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), (short)wCount, wIndex, null, "", "", "", wtcxListener, cmdVersion);
		}
		else
		{
			int cmdVersion = JyQueryFieldsConfigs.get_jy_drwtcx_cmdversion();
			JYReq.reqWtcd("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), null, null, null, "", "0", TradeUserMgr.getRZRQDeptCode(),
					TradeUserMgr.getRZRQCusomerNo(), "", 0, 0, "", "", "", cmdVersion, wtcxListener, "jydrwtcx");
		}
	}

	private boolean isLSWTCX(String qsrq, String zzrq)
	{
		// 获取当前年份
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// 获取当前月份
		int month = cal.get(Calendar.MONTH) + 1;
		// 获取当前日期
		int day = cal.get(Calendar.DATE);

		// Builds today in the same zero-padded yyyyMMdd form the criteria screen stores, so month
		// 3 and day 5 give 0305 after the year and equals can compare them.
		String nowTime = String.valueOf(year) + String.valueOf(month >= 10 ? month : "0" + month) + String.valueOf(day >= 10 ? day : "0" + day);
		// Only a one-day range on today uses the current-day query; any other range, including one
		// that ends today, uses history.
		if (qsrq.equals(zzrq) && qsrq.equals(nowTime))
		{
			islsWTCX = false;
		}
		else
		{
			islsWTCX = true;
		}
		return islsWTCX;
	}

	@Override
	protected void onTitleRightButtonClick(View v)
	{
		Configs.updateRZRQLastTradeTime();
		// Returns to the criteria screen; the bundle still holds the dates, so its initDate shows
		// them again.
		goTo(KActivityMgr.JY_RZRQ_ZHCX_WTCX, null, -1, true);

	}

	private class RZRQWTCXNetListener extends UINetReceiveListener
	{
		public RZRQWTCXNetListener(Activity aty)
		{
			super(aty);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{

			if (islsWTCX)// 历史委托
			{
				JYLSWTCXProtocol lswt = (JYLSWTCXProtocol) ptl;

				// Row count comes from the reply's resp_wNum; each data row is dataLen wide and
				// each colour row showDataLen wide.
				jyData = new String[lswt.resp_wNum][dataLen];
				colors = new int[lswt.resp_wNum][showDataLen];
				int num = lswt.resp_wNum;
				// An empty history reply shows the no-result message and returns without calling
				// setDatas.
				if (num == 0)
				{
					hideNetReqDialog();
					SysInfo.showMessage(JY_RZRQ_WTCXListActivity.this, Res.getString(R.string.err_noresult));
					return;
				}
				RZRQViewControl.rzrq_wtcx_Data(lswt, jyData, colors);
			}
			else
			{
				JYDRWTCXProtocol wtcx = (JYDRWTCXProtocol) ptl;

				jyData = new String[wtcx.resp_wNum][dataLen];
				colors = new int[wtcx.resp_wNum][showDataLen];
				int num = wtcx.resp_wNum;
				if (num == 0)
				{
					hideNetReqDialog();
					SysInfo.showMessage(JY_RZRQ_WTCXListActivity.this, Res.getString(R.string.err_noresult));
				}
				RZRQViewControl.rzrq_drwtcx_Data(wtcx, jyData, colors);
			}
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			// Each error callback keeps the inherited handling and then hides the progress dialog
			// shown by req.
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			super.onParseError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			super.onNetError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3)
	{
		// Scrolling counts as activity and refreshes the margin trade timestamp.
		Configs.updateRZRQLastTradeTime();

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1)
	{
	}

	@Override
	protected void checkLoginStatus()
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
