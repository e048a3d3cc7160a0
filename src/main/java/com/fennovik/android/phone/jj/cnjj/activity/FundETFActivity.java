/*
 * Lists the ETF business menu from two parallel resource arrays, the titles and the target module
 * ids. Tapping a row logs an analytics event, calls Configs.updateLastTradeTime and opens the
 * matching id. The isOutCCJJ resource is read in the constructor and again in onInitTitle, and it
 * controls the bottom bar and the title suffix. The file also holds a request flow. reqQXCX sends
 * a query for the first account exchange code that is "0" or "2", and JYQXCXListener routes the
 * reply by its message flag. The reply either opens titles_ids[index] or shows an ETF risk dialog
 * whose accept button sends the second request through reqQXSZ. Each request shows a progress
 * dialog, and onShowStatus hides it.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKHZQZHQXCXProtocol;
import com.fennovik.common.protocol.jy.JYKHZQZHQXSZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * ETF业务列表
 */
public class FundETFActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private FundHomeAdapter adapter;

	private String[] titles;
	private int[] titles_ids;
	/**
	 * Selects which titles_ids entry JYQXCXListener opens when no sYXBZ flag is "0".
	 */
	private int index;
	private ListItemOnClick listListener = new ListItemOnClick();
	/**
	 * Compared with the has_three string; when they are equal, the title is shown without the "▼"
	 * suffix.
	 */
	private static final String UNVALID_VALUE = "0";

	public FundETFActivity() {
		modeID = KActivityMgr.FUNDS_ETF;

		// A resource value of 0 shows the bottom navigation bar and any other value hides it. This
		// is decided in the constructor, before the layout is built.
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			setBottomNavBarVisible(true);
		} else {
			setBottomNavBarVisible(false);
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "ETF业务";
		// Worked cases: isOutCCJJ 0 and has_three "1" give "ETF业务▼"; isOutCCJJ 0 and has_three "0"
		// give "ETF业务"; any non-zero isOutCCJJ gives "ETF业务".
		if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
			tb_title.setText(titleName + "▼");
		if(Res.getString(R.string.has_three).equals(UNVALID_VALUE)){
			tb_title.setText(titleName);
		}
		} else {
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		listView = (ListView) this.findViewById(R.id.fund_home_list);

		// The arrays are loaded here, unlike on the home screen, but still before the adapter that
		// reads them is created.
		titles = Res.getStringArray(R.array.array_etf_title);
		titles_ids = Res.getIngegerArray(R.array.array_etf_id);

		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(listListener);
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			
			// 统计点击事件
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_fieldFund_ETF),
					StringUtils.trim(titles[position]));

			Configs.updateLastTradeTime();
			
			// There is no bounds check here, so titles_ids needs an entry for every index in
			// titles.
			goTo(titles_ids[position], null, -1, false);
			
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	private void reqQXCX() {
		// This progress dialog is closed by hideNetReqDialog in JYQXCXListener.onShowStatus.
		showNetReqDialog(getCurrentAct());
		String jysdm = "";
		String[] stockExchangeCode = TradeUserMgr.getStockExchangeCode();
		// Takes the first code equal to "0" or "2"; for codes {"1","2","0"}, jysdm becomes "2".
		for (int i = 0; i < stockExchangeCode.length; i++) {
			if ("0".equals(stockExchangeCode[i])
					|| "2".equals(stockExchangeCode[i])) {
				jysdm = stockExchangeCode[i];
				break;
			}
		}
		// The flag "khzqzh_qxcx" is what onSuccess checks to treat the reply as
		// JYKHZQZHQXCXProtocol. Credentials come from account index 1.
		JYReq.reqKHZQZHQXCX(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), jysdm,
				TradeUserMgr.getStockHolderCode(jysdm),
				new JYQXCXListener(getCurrentAct()),
				"khzqzh_qxcx", 0);
	}

	public void reqQXSZ() {
		showNetReqDialog(getCurrentAct());
		// Uses the same listener class as reqQXCX, and the flag "khzqzh_qxsz" selects the second
		// branch of onSuccess.
		JYReq.reqKHZQZHQXSZ(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "", "", "A",
				new JYQXCXListener(getCurrentAct()),
				"khzqzh_qxsz", 0);
	}
	public class JYQXCXListener extends UINetReceiveListener {

		public JYQXCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The request flag echoed in the message decides which protocol type the response is
			// cast to.
			String msgFlag = msg.getMsgFlag();
			if ("khzqzh_qxcx".equals(msgFlag)) {
				JYKHZQZHQXCXProtocol protocol = (JYKHZQZHQXCXProtocol) ptl;
				if (protocol.resp_sYXBZ != null && protocol.resp_sYXBZ.length > 0) {
					boolean isUnOpen = false;
					String[] sYXBZ = protocol.resp_sYXBZ;
					// A single "0" anywhere is enough; flags {"1","0"} show the risk dialog.
					for (int i = 0; i < sYXBZ.length; i++) {
						if ("0".equalsIgnoreCase(sYXBZ[i])) {
							isUnOpen = true;
							break;
						}
					}
					if (isUnOpen) {
						DialogMgr.showDialog(FundETFActivity.this,
								"ETF风险提示", protocol.resp_wETFTSXX,
								"拒绝","接受", new DialogInterface.OnClickListener(){
									
									public void onClick(DialogInterface dialog, int which) {
										Logger.getLogger().i("FundETFActivity","拒绝ETF风险提示");
										dialog.dismiss();
									}
									
								}, new DialogInterface.OnClickListener(){

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Only the accept button sends reqQXSZ. The reject button
										// logs and dismisses.
										FundETFActivity.this.reqQXSZ();
									}
									
								});
					} else {
						// When every flag is non-zero, the module is opened directly.
						FundETFActivity.this.goTo(titles_ids[index], null, -1, false);
					}
				} else {
					// A null or empty flag array shows the server message as a toast instead.
					Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_LONG).show();
				}
			} else if ("khzqzh_qxsz".equals(msgFlag)) {
				JYKHZQZHQXSZProtocol protocol = (JYKHZQZHQXSZProtocol) ptl;
				// Shows the server's reply text with one confirm button whose listener body is
				// empty.
				DialogMgr.showDialog(activity, "温馨提示", protocol.resp_wXX, "确定", null, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}, null);
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Hides the progress dialog shown by reqQXCX or reqQXSZ whenever a status is reported.
			FundETFActivity.this.hideNetReqDialog();
		}
	}
}
