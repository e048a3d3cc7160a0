/*
 * Shows the user's collective asset management plan electronic contracts in a scrolling list, and
 * runs the network requests that sign and revoke them. onResume clears the list and calls req();
 * the list listener then fills the product code, name and status arrays that later steps index by
 * selectItemPos. Tapping a row whose status is "0" fetches the contract text, and agreeing in that
 * dialog sends the signing request; its reply re-runs req() once the user confirms. The revoke
 * path shows the product details, sends a revocation, and re-runs req() as soon as the reply
 * arrives, whatever it is. Row highlight state lives in lastSelectView, oldSelectItemPos and
 * selectItemPos, and the scroll callbacks repaint it.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCDProtocol;
import com.fennovik.common.protocol.jj.JJXJBQYHTProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JHZCGLJHDZHTActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	/**
	 * Both hold 17 only while the fundData and colors initializers below run; the constructor
	 * resets them to the title count.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	/**
	 * Starts with zero rows, so the adapter built in onInitContentView shows an empty list until
	 * the first list response replaces both arrays.
	 */
	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	/**
	 * Parallel arrays taken from the latest list response; index i of each of them, and of ztbz,
	 * describes row i.
	 */
	private String[] cpcode;
	private String[] cpname;
	private String[] cpgsmc;
	private String[] cpgsdm;
	private JJETFRGCDProtocol jjcx = null;
	/**
	 * Per-row status from the server: "0" lets the row open the contract text for signing, and any
	 * other value shows the already-signed notice.
	 */
	private String[] ztbz;
	String[] data;
	private Button btn_one, btn_two, btn_three;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	/**
	 * Sized to the row count on each list response; onScrollStateChanged recolors a slot only when
	 * it is non-null and its items flag is true.
	 */
	private View[] selectViews;
	/**
	 * Maps row index to a marked flag; the list response rebuilds it with every entry false, and
	 * it is null until that first response.
	 */
	private HashMap<Integer, Boolean> items;
	/**
	 * Set true by a list response and false by any failure in the list, contract-text or
	 * single-status listeners. Together with resp_num, the buttons use it to choose between the
	 * no-selection and no-result messages.
	 */
	private boolean isSuccess = false;
	private int ycNum = 0;
	/**
	 * Latest list response, or the one-product answer from xjbxyqsoneListener; setInfo reads names
	 * and serial numbers from it.
	 */
	private JJXJBXYQYProtocol xjbcpcx;
	private String confirmMsg;
	private View lastSelectView;
	/**
	 * Highlighted row, or -1 for none; comparing a tap against it is what toggles the highlight.
	 */
	private int oldSelectItemPos;
	/**
	 * Row that sign, revoke and status requests act on; -1 until a row is tapped after the latest
	 * list load.
	 */
	private int selectItemPos;

	public JHZCGLJHDZHTActivity() {
		// Column count comes from the contract-query title list, and modeID and the hidden bottom
		// bar are set before any lifecycle callback runs.
		dataLen = FundViewControl.get_jj_xjb_xycx_titles().length;
		showDataLen = dataLen;
		this.modeID = KActivityMgr.FUNDS_XJB_CX;
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jhzcgl_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("集合资产管理计划电子合同");
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// Sign and revoke share one listener but start hidden, so signing is normally reached by
		// tapping a row.
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_one.setText("签署");
		btn_one.setVisibility(View.GONE);
		btn_one.setOnClickListener(btn_listener);
		btn_two.setText("撤销");
		btn_two.setVisibility(View.GONE);
		btn_two.setOnClickListener(btn_listener);

		if (btn_three != null) {
			btn_three.setVisibility(View.GONE);
		}

		// Built over the empty initial arrays; rows appear only when the list response calls
		// setDatas.
		slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this, FundViewControl.get_jj_xjb_jhzcgl_titles(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	private void req() {
		// Passing null where reqQYState passes the selected product's code; the answer goes to
		// xjbxyqsListener, which also hides the loading dialog.
		showNetReqDialog(this);
		JJReq.fund_xjbxyqy(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), null, "1", xjbxyqsListener, "fund_xjbxyqs",
				1);
	}

	@Override
	protected void onResume() {
		// Runs on every return to the screen, so the list is refetched. Selection is dropped and
		// the adapter emptied so that row indexes from the old list are not applied to the new
		// one.
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;

		slv_jy.srcoll(0); // 初始化列表定位偏移量
		slv_jy.reSet(); // 重置ScrollListView
		jySLVAdapter.setDatas(new String[0][dataLen], colors); // 重置adapter
		jySLVAdapter.notifyDataSetChanged();

		super.onResume();
	}

	/***************************************************************************
	 * 查询请求
	 **************************************************************************/
	private void reqQYState() {
		// Needs selectItemPos >= 0 and a loaded cpcode; the answer goes to xjbxyqsoneListener,
		// which reads only index 0.
		showNetReqDialog(this);
		JJReq.fund_xjbxyqy(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), cpcode[selectItemPos], "1",
				xjbxyqsoneListener, "fund_xjbxyqs", 1);
	}

	// 下面是listview滚动时的回调函数
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();

		// A row can scroll off only when the list is longer than the screen. Example: first 5,
		// visible 4 keeps rows 5 to 8 highlighted, and a selected row 9 turns white.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				// The selected view keeps its highlight only while its position lies in the
				// visible range, with the upper bound exclusive.
				if (selectItemPos >= firstVisibleItem && selectItemPos < (firstVisibleItem + visibleItemCount)) {
					lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));

				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);

				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Marked rows are repainted highlighted when scrolling stops and white while the finger
		// drags. items must already exist, which takes a list response.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			for (int i = 0; i < items.size(); i++) {
				// items.get returns a Boolean that is unboxed here, so a missing key would throw
				// rather than read as false.
				if (items.get(i) == true && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				}
			}
		}
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) == true && selectViews[i] != null) {
					selectViews[i].setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	/***************************************************************************
	 * 该类专注于列表项的点击事件
	 **************************************************************************/
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// The adapter row id, not the position, is the index used into cpcode and ztbz.
			selectItemPos = (int) id; // 更改选中位置
			jySLVAdapter.setSelectedItem(selectItemPos);

			if (selectItemPos != oldSelectItemPos) // 不相等 选中view
			{
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else { // 相等 取消
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				lastSelectView = null;
			}

			if (selectItemPos >= 0) {
				// The loading dialog opens before the status check, so the else branch must hide
				// it straight away.
				showNetReqDialog(JHZCGLJHDZHTActivity.this);
				// The contract text reply goes to xjbxyqsnrListener, which offers agree and
				// disagree buttons.
				if (ztbz[selectItemPos].equals("0")) {
					// 请求申请或查询
					JJReq.fund_xjbqyht(
							TradeUserMgr.getTradeAccount(1),
							TradeUserMgr.getDeptCode(),
							TradeUserMgr.getTradePwd(1),
							cpcode[selectItemPos],
							(short) 0,
							(short) 0,
							xjbxyqsnrListener,
							"fund_xjbqyht",
							0);
				} else {
					hideNetReqDialog();
					DialogMgr.showDialog(JHZCGLJHDZHTActivity.this, "温馨提示", "合同已签署", "确定", null, null, null);
				}
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			
			int btnID = v.getId();

			// Same contract-text request as a row tap, but without the ztbz status check.
			if (btnID == R.id.btn_one) {
				if (selectItemPos >= 0) {
					// 请求申请或查询
					showNetReqDialog(JHZCGLJHDZHTActivity.this);
					JJReq.fund_xjbqyht(
							TradeUserMgr.getTradeAccount(1),
							TradeUserMgr.getDeptCode(),
							TradeUserMgr.getTradePwd(1),
							cpcode[selectItemPos],
							(short) 0,
							(short) 0,
							xjbxyqsnrListener,
							"fund_xjbqyht",
							0);
				} else if (isSuccess == true && xjbcpcx.resp_num > 0) {
					SysInfo.showMessage(JHZCGLJHDZHTActivity.this, Res.getString(R.string.err_xjbnoselect));
				} else {
					SysInfo.showMessage(JHZCGLJHDZHTActivity.this, Res.getString(R.string.err_noresult));
				}
			}

			if (btnID == R.id.btn_two) {
				if (selectItemPos >= 0) {
					// The confirmation text is built from the selected row's name and serial
					// number before the dialog opens. Confirm sends the revocation to
					// xjbxycdListener; cancel only closes the dialog.
					data = setInfo(xjbcpcx);
					String Ope = data[0];
					String Pc = data[1];
					String Pn = data[2];
					String Sno = data[3];
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							showNetReqDialog(JHZCGLJHDZHTActivity.this);
							// Compared with the signing call in ReRequestListener, this sends "D"
							// instead of "A", the nick info instead of null, and 1 instead of 0 as
							// the last argument.
							JJReq.fund_xjbxycx(
									"Z",
									TradeUserMgr.getTradeAccount(1),
									TradeUserMgr.getDeptCode(),
									TradeUserMgr.getTradePwd(1),
									cpcode[selectItemPos],
									"D",
									TradeAccounts.getNickInfo(),
									"0",
									xjbxycdListener,
									"fund_cd",
									1);
						}
					};
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}
					};
					String resultText = "操作类别：" + Ope + "\n产品代码：" + Pc + "\n产品名称：" + Pn + "\n流水号：" + Sno;
					showDialog("撤销确认", resultText, "确定", "取消", submitClickstener, cancelClickstener);
				} else if (isSuccess == true && xjbcpcx.resp_num > 0) {
					SysInfo.showMessage(JHZCGLJHDZHTActivity.this, Res.getString(R.string.err_xjbnoselect));
				} else {
					SysInfo.showMessage(JHZCGLJHDZHTActivity.this, Res.getString(R.string.err_noresult));
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Example: with selectItemPos 2 it returns the termination label, cpcode[2], resp_cpmc[2] and
	 * resp_lsh[2]. ptl must be the same response that supplied cpcode so that the indexes line up.
	 */
	public String[] setInfo(JJXJBXYQYProtocol ptl) {
		String[] data = new String[4];
		data[0] = "合约解约";
		data[1] = cpcode[selectItemPos];
		data[2] = ptl.resp_cpmc[selectItemPos];
		data[3] = ptl.resp_lsh[selectItemPos];
		return data;
	}

	/**
	 * Handles the full contract list and rebuilds every array, the selection and the row flags
	 * from it.
	 */
	private class XJHXYQSListener extends UINetReceiveListener {
		public XJHXYQSListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			int num;

			xjbcpcx = (JJXJBXYQYProtocol) ptl;
			cpcode = xjbcpcx.resp_cpdm;
			cpname = xjbcpcx.resp_cpmc;
			cpgsdm = xjbcpcx.resp_cpgsdm;
			cpgsmc = xjbcpcx.resp_cpgsmc;
			ztbz = xjbcpcx.resp_ztbz;
			isSuccess = true;

			// Example: resp_num 3 gives fundData of 3 by dataLen, colors of 3 by showDataLen,
			// items {0,1,2} all false, and selectViews of length 3.
			fundData = new String[xjbcpcx.resp_num][dataLen];
			colors = new int[xjbcpcx.resp_num][showDataLen];
			num = xjbcpcx.resp_num;
			// With zero rows the message is shown but the method carries on, leaving an empty
			// list, empty items and zero-length selectViews.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JHZCGLJHDZHTActivity.this, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// Fills fundData and colors in place before setDatas hands them to the list.
			FundViewControl.get_jj_xjb_jhzcgl_data(xjbcpcx, fundData, colors);

			// The old highlight is cleared because row indexes from the previous list no longer
			// apply.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}

			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet(); // 重置ScrollListView
			slv_jy.srcoll(0); // 定位到第一行
			setDatas(fundData, colors);

			// 添加listview的item
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < num; i++) {
				items.put(i, false);
			}

			selectViews = new View[items.size()]; // 初始化选中view的数组

			System.out.println("\nXXX>>>>>>>" + items.size());
			hideNetReqDialog();
		}

		/**
		 * Each failure hook hides the loading dialog and clears isSuccess, so the buttons then
		 * report no result; the base class handles the error itself.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Handles the signing reply. On success it shows the server's message and re-queries only when
	 * the user confirms. On each failure it shows a matching message, and confirming runs reSet()
	 * and then req().
	 */
	private class XJHXYYYListener extends UINetReceiveListener {

		public XJHXYYYListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJXJBXYCXProtocol jjcz = (JJXJBXYCXProtocol) ptl;
			String retCode = jjcz.resp_cwh;
			String retMsg = jjcz.resp_cwxx;
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					req();
				}
			}, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			String retMsg = msg.getServerMsg();
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			String retMsg = Res.getString(R.string.err_net_parse);
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			String retMsg = Res.getString(R.string.err_net_conn);
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			String retMsg = Res.getString(R.string.err_net_unknown);
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reSet();
					req();
				}
			}, null);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			String retMsg = Res.getString(R.string.err_net_timeout);
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					reSet();
					req();
				}
			}, null);
		}
	}

	/**
	 * Handles the revocation reply and calls req() at once on success and on every failure;
	 * failures also clear isSuccess before the base handling runs.
	 */
	private class XJHXYCDListener extends UINetReceiveListener {

		public XJHXYCDListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJXJBXYCXProtocol jjcz = (JJXJBXYCXProtocol) ptl;
			String retCode = jjcz.resp_cwh;
			String retMsg = jjcz.resp_cwxx;
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", retMsg, "确定", null, null, null);
			req();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			req();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			req();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			req();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			req();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			req();
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Positive button of the contract-text dialog. It reads selectItemPos at click time, so it
	 * signs whichever row is selected then, and the reply goes to xjbxyyyListener.
	 */
	private class ReRequestListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			showNetReqDialog(JHZCGLJHDZHTActivity.this);
			JJReq.fund_xjbxycx(
					"Z",
					TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getDeptCode(),
					TradeUserMgr.getTradePwd(1),
					cpcode[selectItemPos],
					"A",
					null,
					"0",
					xjbxyyyListener,
					"fund_xjbxyqs",
					0);
		}
	}

	/**
	 * One shared instance, passed to every contract-text dialog.
	 */
	private ReRequestListener reqListener = new ReRequestListener();

	/**
	 * Shows the contract text from resp_htnr. The disagree button has no listener, so it only
	 * closes the dialog. Hiding the loading dialog here also ends the one opened by a row tap, by
	 * btn_one or by the single-status listener.
	 */
	private class XJHXYQSNRListener extends UINetReceiveListener {

		public XJHXYQSNRListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJXJBQYHTProtocol jjcz = (JJXJBQYHTProtocol) ptl;
			String titlecut = Res.getString(R.string.jj_lcjj_titlecut);
			DialogMgr.showDialog(JHZCGLJHDZHTActivity.this, "协议阅读", jjcz.resp_htnr, "我同意签署", "我不同意签署",
					reqListener, null);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Handles a one-product status check; the response has a single entry, so only index 0 is
	 * read.
	 */
	private class XJHXYQSONEListener extends UINetReceiveListener {

		public XJHXYQSONEListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Replaces xjbcpcx and ztbz with this one-product response, while cpcode still comes
			// from the last full list.
			xjbcpcx = (JJXJBXYQYProtocol) ptl;
			ztbz = xjbcpcx.resp_ztbz;
			// The loading dialog stays open on this branch until xjbxyqsnrListener hides it; the
			// else branch closes it and shows the server's status text instead.
			if (ztbz[0].equals("0")) {
				// 请求申请或查询
				JJReq.fund_xjbqyht(
						TradeUserMgr.getTradeAccount(1),
						TradeUserMgr.getDeptCode(),
						TradeUserMgr.getTradePwd(1),
						cpcode[selectItemPos],
						(short) 0,
						(short) 0,
						xjbxyqsnrListener,
						"fund_xjbqyht",
						0);
			} else {
				hideNetReqDialog();
				DialogMgr.showDialog(activity, "温馨提示", xjbcpcx.resp_ztsm[0], "确定", null, null, null);
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}
	}

	/**
	 * Built during field initialization with this activity, one listener per request kind, and
	 * reused for every request of that kind.
	 */
	private XJHXYCDListener xjbxycdListener = new XJHXYCDListener(this);
	private XJHXYQSListener xjbxyqsListener = new XJHXYQSListener(this);
	private XJHXYQSONEListener xjbxyqsoneListener = new XJHXYQSONEListener(this);
	private XJHXYQSNRListener xjbxyqsnrListener = new XJHXYQSNRListener(this);
	private XJHXYYYListener xjbxyyyListener = new XJHXYYYListener(this);

	@Override
	protected void onPause() {
		// Closes the popup and the loading dialog so they don't outlive the screen. "GO" in
		// ViewParams.bundle is set to FUNDS_LICAI, or to -1 once FundBaseActivity.isLogout is set.
		SysInfo.closePopupWindow();
		if (!FundBaseActivity.isLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();

		super.onPause();
	}

}
