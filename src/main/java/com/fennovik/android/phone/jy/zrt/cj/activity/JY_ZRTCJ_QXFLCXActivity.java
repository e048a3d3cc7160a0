/*
 * Fetches the account's permission-category records for the transfer-trading service and shows
 * them in a 16-column scrolling table. Each onResume clears the table, resets the row selection
 * and sends one request whose result arrives in HQNetListener. A successful reply with rows
 * rebuilds jyData and colors at the reply's size and hands them to the adapter; a reply with zero
 * rows shows a message and leaves the cleared table. Every network outcome hides the progress
 * dialog. Row taps toggle a single highlighted row, and onScroll keeps that highlight on the right
 * position.
 */
package com.fennovik.android.phone.jy.zrt.cj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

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
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 权限分类查询
 * 
 */
public class JY_ZRTCJ_QXFLCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener
{
	private Button			btn_mr, btn_mc;
	private View			layout_2;
	private int				position;
	private JYZRTCJQXFLCXProtocol	qxflcx;
	Thread					requThread;
	private int				times				= 0;
	private boolean			isSelect			= false;
	private HashMap<String, Integer> mapPosition= new HashMap<String, Integer>();
	private HQNetListener	listener			= new HQNetListener(this);
	Runnable				requRunnable		= new Runnable()
												{
													public void run()
													{
														req();
													}
												};
	private int				oldSelectItemPos;
	private int				selectItemPos;
	View					lastSelectView;
	private String[]		titles;
	
	public JY_ZRTCJ_QXFLCXActivity()
	{
		super();
		modeID = KActivityMgr.JY_ZRTCJ_QXFLCX;
		// Each record fills 16 cells, and all 16 are shown.
		dataLen = 16;
		showDataLen = 16;
		// Starts with zero rows so the adapter has an empty table until the first reply arrives.
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		// -1 means no row is selected.
		oldSelectItemPos = -1;
		selectItemPos = -1;

		this.titles = Res.getStringArray(R.array.array_zrtcj_title);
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
		// The title comes from index 5 of the same title array the transfer-trading menu lists.
		tb_title.setText(titles[5]);
		if (null != btn_title_right)
		{
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();

		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		LayoutInflater inflater = getLayoutInflater();

		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) this.getWindow().getDecorView(), false);

		jySLVAdapter = new JYSLVAdapter(this, JYViewControl.get_jy_zrt_qxflcx_titles(), jyData, colors, showDataLen,
				new UserStockOnItemClickListener(), null, this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			Configs.updateLastTradeTime();
			// The row id is used as the selection index, and that index is compared with the first
			// visible position in onScroll.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// A tap on a new row moves the highlight: the earlier row goes back to white and this
			// one takes the clicked color. A second tap on the same row clears it, so the next tap
			// counts as new again.
			if (selectItemPos != oldSelectItemPos)
			{
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null)
				{
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			else
			{
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

		}
	}

	@Override
	protected void onResume()
	{
		showNetReqDialog(this);
		SysInfo.closePopupWindow();
		// From here on, modeID holds the TRADE_CCCX value, not the one set in the constructor.
		this.modeID = KActivityMgr.TRADE_CCCX;
		// The request goes out before the table is cleared below, and the reply fills it again in
		// onSuccess.
		this.req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		int length = jyData.length;
		slv_jy.reSet();
		// Swaps in an empty table so rows from the previous visit are not shown while the request
		// is pending.
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	private void req()
	{
		showNetReqDialog(this);
		// Queries with the credentials of trade account 1 and the department code, and tags the
		// request "qxflcx".
		JYReq.reqCJQXFLCX(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), (short) 0, "", listener, "qxflcx",0);
	}

	/**
	 * 网络访问监听器
	 */
	private class HQNetListener extends UINetReceiveListener
	{
		public HQNetListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol)
		{
			qxflcx = (JYZRTCJQXFLCXProtocol) protocol;
			// A zero-row reply keeps the empty table and shows the no-result message. It returns
			// early, after hiding the dialog itself.
			if (qxflcx.resp_wNum == 0)
			{
				SysInfo.showMessage(this.activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			}

			// 当返回数据为多条时，显示多条的滚动条
			Logger.getLogger().i("jycccxactivity", "" + qxflcx.resp_wNum);
			// New arrays are sized to the reply, e.g. resp_wNum 3 gives 3 rows of 16 cells, then
			// JYViewControl fills the text and colors.
			jyData = new String[qxflcx.resp_wNum][showDataLen];
			colors = new int[qxflcx.resp_wNum][showDataLen];

			JYViewControl.jy_zrt_qxflcx_data(qxflcx, jyData, colors);
			setDatas(jyData, colors);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			// The dialog is hidden before the base handler runs, so no failure path leaves the
			// progress dialog showing.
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

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Only applies when the list scrolls and a row is highlighted. The stored row view gets
		// the clicked color only while the selected position is in the visible range. For example,
		// first 10 and count 8 cover positions 10 to 17, so a selection at 18 turns the view
		// white.
		if ((totalItemCount > visibleItemCount) && (lastSelectView != null))
		{

			if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount))
			{
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			}
			else
			{
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		reSet();
		SysInfo.closePopupWindow();
		// Stores the menu's mode id under "GO", the same as the menu screen does when it pauses.
		ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
		hideNetReqDialog();
	}

}
