/*
 * Lists the account's pending fund reservation orders in a checkable list and lets the user cancel
 * one or several of them. On every resume, req() asks for the order list, and
 * WTCXListener.onSuccess copies the response's code, serial-number, date and name arrays into
 * fields, builds the display rows and resets selection state. Row taps in
 * UserStockOnItemClickListener flip entries in the adapter's isSelected map. The cancel button
 * reads that map to build a confirmation dialog and send JJReq.fund_cxyw2 with FundCXListener.
 * After a cancel reply, FundCXListener calls req() again: at once on errors, or once the result
 * dialog is confirmed on success.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类功能描述:基金预约撤单
 */
public class JY_FUNDYY_YYCDActivity extends JYManyCancellQueryActivity
		implements AbsListView.OnScrollListener {

	/**
	 * dataLen is the column count of each fundData row and showDataLen that of each colors row;
	 * both are also handed to the adapter.
	 */
	private int dataLen = 17;
	private int showDataLen = 17;
	/**
	 * Both arrays start with zero rows, so the adapter built in onInitContentView has empty,
	 * non-null data before the first response arrives.
	 */
	private String fundData[][] = new String[0][dataLen];
	private int colors[][] = new int[0][showDataLen];
	/**
	 * The highlighted row's view and positions; -1 means no row. selectItemPos is the last tapped
	 * row, and the cancel button needs it to be >= 0 even though the orders sent come from the
	 * adapter's checked map.
	 */
	private View lastSelectView;
	private int oldSelectItemPos;
	private int selectItemPos;
	private JJCXYWProtocol jjcx = null;
	private Button btn_one;
	private Button btn_two;
	private Button btn_three;

	private BtnOnclickListener btn_listener = new BtnOnclickListener();
	/**
	 * Set true by a successful order query and false by each query error; the cancel button uses
	 * it to choose between a "nothing selected" and a "no result" message.
	 */
	private boolean isSuccess = false;
	private int ycNum = 0;
	/**
	 * Parallel arrays taken straight from the query response and indexed by row position; the
	 * get*List helpers read them at the checked positions.
	 */
	private String[] ycjjdm;
	private String[] htbh;
	private String[] wrtq;
	private String[] ycjjmc;
	private String[] jjcount;
	private String confirmMsg;
	private JJWTCXProtocol wtcx;
	private WTCXListener wtcxListener = new WTCXListener(this);
	private FundCXListener listener = new FundCXListener(this);
	/**
	 * Maps each row position of the last query to false; rebuilt on every query success and read
	 * by onScrollStateChanged together with selectViews.
	 */
	private HashMap<Integer, Boolean> items;
	private View[] selectViews;
	private List<Integer> selectedItems;
	private boolean isDoubleBooking = false;
	/**
	 * modeID and the hidden bottom bar are set in the constructor, before any lifecycle callback
	 * runs.
	 */
	public JY_FUNDYY_YYCDActivity() {
		super();
		modeID = KActivityMgr.FUND_YY_CD;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jywtcd;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("基金预约撤单");
		btn_title_right.setText("退出");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_one = (Button) findViewById(R.id.btn_move);
		btn_one.setText("撤单");
		btn_one.setOnClickListener(btn_listener);

		// The adapter receives the column titles, the row and colour arrays, the row click
		// listener and this activity.
		slv_jy = (ScrollListView) findViewById(R.id.slv_jywtcd);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(this,
					FundViewControl.fundyycdDataTitle(), fundData, colors,
					showDataLen, new UserStockOnItemClickListener(), null,
					this);
			slv_jy.setAdapter(jySLVAdapter);
		}
	}

	/**
	 * Uses the trade account and password at index 1 with fixed arguments; the reply goes to
	 * wtcxListener, whose callbacks each hide the progress dialog shown here.
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_wtcx2(TradeUserMgr.getTradeAccount(1), "", "",
				TradeUserMgr.getTradePwd(1), "1", "1",
				wtcxListener, "fund_wtcx", 2);
	}

	@Override
	protected void onResume() {
		// Each resume clears the selection and shows an empty list; the rows come back only
		// through WTCXListener.onSuccess.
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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling, like taps and button presses, counts as user activity for the trade session
		// timer.
		Configs.updateLastTradeTime();
		// Highlighting is adjusted only when the list is longer than the screen. The selected row
		// stays highlighted while its position is within the visible range, upper bound excluded.
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView == null) {
				return;
			}
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
				lastSelectView.setBackgroundColor(Res
						.getColor(R.color.item_clicked_color));
			} else {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, rows whose items entry is true are repainted with the highlight;
		// when a touch scroll starts they are set to white. Null entries in selectViews are
		// skipped.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) == true) {
					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Res
								.getColor(R.color.item_clicked_color));
					}
				}
			}
		}
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) == true) {
					if (selectViews[i] != null) {
						selectViews[i].setBackgroundColor(Color.WHITE);
					}
				}
			}
		}
	}

	/**
	 * Sends a cancel request for the protocol held in jjcx, with a fresh FundCXListener.
	 */
	private void reqJJCD() {

		showNetReqDialog("正在" + "基金" + "撤单中...", this);
		JJReq.reqJJCX(jjcx, new FundCXListener(this));
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			int opID = v.getId();
			switch (opID) {
			case R.id.btn_move:
				// A row must have been tapped since the last reset. The dialog text then depends
				// on the checked count: with rows 0 and 3 checked it reads "共有2笔委托需要撤单"; with none
				// checked, only a message is shown.
				if (selectItemPos >= 0) {
					// 撤单
					StringBuilder info = new StringBuilder();
					if (getSelectedItems(jySLVAdapter.getIsSelected()).size() == 1) {
						// the single checked row, which need not be the last clicked one
						int pos = getSelectedItems(jySLVAdapter.getIsSelected()).get(0);
						info.append("基金名称："
								+ ycjjmc[pos]
								+ "\n"
								+ "基金代码："
								+ ycjjdm[pos]
								+ "\n"
								+ "委托份额："
								+ wtcx.resp_wtsl_s[pos]
								+ "\n"
								+ "委托金额："
								+ wtcx.resp_wtje_s[pos]
								+ "\n"
								+ "业务名称："
								+ wtcx.resp_ywmc_s[pos]
								+ "\n"
								+ "委托编号："
								+ wtcx.resp_lsh_s[pos]
								+ "\n"
								+ "您确定撤销此笔委托吗？");
					} else if (getSelectedItems(jySLVAdapter.getIsSelected())
							.size() > 1) {
						info.append("\n共有"
								+ getSelectedItems(jySLVAdapter
										.getIsSelected()).size()
								+ "笔委托需要撤单");
					}

					else {
						SysInfo.showMessage(JY_FUNDYY_YYCDActivity.this,
								Res.getString(R.string.err_noselect));
						return;
					}
					// Reads the checked rows again when confirmed. With one row, the count is 1
					// and each array has one element. Otherwise the count is the number of checked
					// rows and the helper arrays follow ascending position order: for positions
					// [0, 3], codes are ycjjdm[0] and ycjjdm[3].
					DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showNetReqDialog("基金预约撤单...",
									JY_FUNDYY_YYCDActivity.this);

							if (getSelectedItems(
									jySLVAdapter.getIsSelected()).size() == 1) {
								int pos = getSelectedItems(
										jySLVAdapter.getIsSelected()).get(0);
								JJReq.fund_cxyw2(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
										"", (short) 1, new String[] { ycjjdm[pos] },
										new String[] { htbh[pos] },
										new String[] { wrtq[pos] },
										"1", listener, "jj_cx_one",
										1);
							} else {
								JJReq.fund_cxyw2(
										TradeUserMgr.getTradeAccount(1),
										TradeUserMgr.getTradePwd(1),
										"",
										(short) getSelectedItems(
												jySLVAdapter.getIsSelected())
												.size(),
										getCPDMList(getSelectedItems(jySLVAdapter
												.getIsSelected())),
										getHTHList(getSelectedItems(jySLVAdapter
												.getIsSelected())),
										getWTRQList(getSelectedItems(jySLVAdapter
												.getIsSelected())),"1",
										listener,
										"jj_cx_one",
										1);
							}
							// Cleared so the next cancel needs a new row tap.
							selectItemPos = -1;
						}
					};
					// Cancelling the dialog keeps the checked rows as they are.
					DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					};
					showDialog("撤单确认", info.toString(), "确定", "取消",
							submitClickstener, cancelClickstener);
				} else {
					// No row tapped: "nothing selected" if the last query succeeded with rows,
					// otherwise "no result". The && keeps wtcx from being read when isSuccess is
					// false.
					if (isSuccess && wtcx.resp_Num > 0) {
						SysInfo.showMessage(JY_FUNDYY_YYCDActivity.this,
								Res.getString(R.string.err_noselect));
					} else {
						SysInfo.showMessage(JY_FUNDYY_YYCDActivity.this,
								Res.getString(R.string.err_noresult));
					}
				}
				break;
			}
		}
	}

	/**
	 * Handles the reply to a cancel request. Each error callback hides the dialog, passes the
	 * checked map to the adapter's reSetDate, reloads the list and then defers to the base
	 * handler.
	 */
	private class FundCXListener extends UINetReceiveListener {

		public FundCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			jjcx = (JJCXYWProtocol) ptl;
			// The server's message is shown if present; an empty one is replaced by a default
			// success text.
			String respTxt = jjcx.resp_sXX;
			if (StringUtils.isEmpty(respTxt)) {
				respTxt = "委托撤单成功！";
			}
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			DialogMgr.showDialog(JY_FUNDYY_YYCDActivity.this, "温馨提示", respTxt,
					"确定", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// After the user confirms, the list data is dropped and queried again,
							// so cancelled orders disappear.
							reSet();
							req();
						}
					}, null);
		}

		// 上面是交易网络返回
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			req();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			req();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			req();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			req();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			jySLVAdapter.reSetDate(jySLVAdapter.getIsSelected());
			req();
			super.onSentTimeout(msg);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Configs.updateLastTradeTime();
			// The adapter id, not the view position, serves as the row key for both selection and
			// the checked map.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Tapping the same row twice removes the highlight but leaves selectItemPos on that
			// row. For example, tapping row 2 twice unchecks it while selectItemPos stays 2.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				lastSelectView = null;
			}
			// toggle the row's checkbox and its selection state
			CheckBox cbs = (CheckBox) view.findViewById(R.id.cb_jy_wtcd);
			// The checkbox is toggled from its current state, so it mirrors the map only while the
			// two agree.
			if (jySLVAdapter.getIsSelected().get((int) id)) {
				jySLVAdapter.getIsSelected().put((int) id, false);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				jySLVAdapter.getIsSelected().put((int) id, true);
				cbs.toggle();
				view.findViewById(R.id.cb_jy_wtcd).invalidate();

			}

		}
	}

	/**
	 * Scans keys 0 to size-1 in order, so it expects every key in that range to be present. It
	 * returns checked positions in ascending order and also stores the list in selectedItems.
	 */
	private List<Integer> getSelectedItems(Map<Integer, Boolean> item) {

		selectedItems = new ArrayList<Integer>();

		for (int i = 0; i < item.size(); i++) {
			if (item.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	/**
	 * Maps each checked position to its serial number, keeping list order so the entries line up
	 * with getCPDMList and getWTRQList.
	 */
	private String[] getHTHList(List<Integer> selectedItems) {
		String[] hthlist = new String[selectedItems.size()];
		for (int i = 0; i < hthlist.length; i++) {
			hthlist[i] = htbh[selectedItems.get(i)];
		}
		return hthlist;
	}

	private String[] getCPDMList(List<Integer> selectedItems) {
		String[] cpdmlist = new String[selectedItems.size()];
		for (int i = 0; i < cpdmlist.length; i++) {
			cpdmlist[i] = ycjjdm[selectedItems.get(i)];
		}
		return cpdmlist;
	}

	private String[] getWTRQList(List<Integer> selectedItems) {
		String[] cpdmlist = new String[selectedItems.size()];
		for (int i = 0; i < cpdmlist.length; i++) {
			cpdmlist[i] = wrtq[selectedItems.get(i)];
		}
		return cpdmlist;
	}

	@Override
	public void reSet() {
		// Drops the rows, colours and last response, and gives the adapter zero rows with null
		// colours; isSuccess is left unchanged.
		fundData = null;
		colors = null;
		wtcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

	private class WTCXListener extends UINetReceiveListener {

		public WTCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			wtcx = (JJWTCXProtocol) ptl;
			isSuccess = true;
			// Arrays are sized by resp_Num, and the per-row fields reference the response's own
			// arrays.
			fundData = new String[wtcx.resp_Num][dataLen];
			colors = new int[wtcx.resp_Num][showDataLen];
			ycjjdm = wtcx.resp_jjdm_s;
			htbh = wtcx.resp_lsh_s;
			wrtq = wtcx.resp_wtrq_s;
			ycjjmc = wtcx.resp_jjmc_s;
			jjcount = wtcx.resp_tadm_s;
			int num = wtcx.resp_Num;
			// With zero orders, a message is shown but execution continues, so the list is still
			// rebuilt empty and items ends up empty.
			if (num == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(JY_FUNDYY_YYCDActivity.this, Res
						.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			// 处理数据组织
			FundViewControl.fundyycdData(wtcx, fundData, colors);
			// The old highlight and positions are cleared before new data is set, so no stale row
			// stays marked.
			if (null != lastSelectView) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			setDatas(fundData, colors);
			// One unchecked entry per returned row; selectViews gets the same length.
			items = new HashMap<Integer, Boolean>();
			for (int i = 0; i < num; i++) {
				items.put(i, false);
			}
			selectViews = new View[items.size()];
			System.out.println("\n" + "XXX" + ">>>>>>>" + items.size());
			hideNetReqDialog();
		}

		// 上面是交易网络返回
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// A failed query leaves the old rows displayed but makes the cancel button report "no
			// result" when no row is tapped.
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

}
