/*
 * Shows the user's stock-warning subscriptions in a list, loads them from the server and reloads
 * them every 30 seconds while the screen is resumed. onResume builds a fresh adapter, sends the
 * subscription query and registers a repeating runnable through postFlag, and onPause removes
 * those callbacks. A query reply fills the adapter through StockWarningControl. A reply to a
 * subscription change sent by reqDz calls onResume again, so the list reloads. Any non-success
 * status stops auto refresh and hides the progress dialog.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.AddStockWarningDialogNew;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.SWDYCXAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.StockWarningControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;
import com.fennovik.common.protocol.xt.YJDZProtocol;

public class GPYJActivity extends KdsBaseActivity {

	private ListView lv;

	private SWDYCXAdapter adapter;

	public GPYJActivity() {
		// Set in the constructor so the mode is in place before any lifecycle callback runs.
		modeID = KActivityMgr.SW_GPYJ;
		this.setPanzhiMarqeeVisible(false);
	}

	protected void onInitTitle() {
		super.onInitTitle();

		// The title view is inflated only on the first call; later calls reuse it and only hand it
		// to setTitleView again.
		if (titleView == null) {
			LayoutInflater inflater = this.getLayoutInflater();
			titleView = inflater.inflate(
					R.layout.title_news,
					(ViewGroup) this.getWindow().getDecorView(),
					false);

			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);

			Button btn_title_left = (Button) titleView
					.findViewById(R.id.btn_title_left);
			tv.setText("股票预警");
			btn_title_left.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					KActivityMgr.goHome(GPYJActivity.this);
				}
			});

			Button btn_right = (Button) titleView.findViewById(R.id.btn_right);
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goTo(KActivityMgr.NEWS_GPYJ, null, -1, false);
				}
			});
		}

		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sw_dycx;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		lv = (ListView) findViewById(R.id.lv_sw_dycx);

		// 添加预警
		Button btn_addStock = (Button) findViewById(R.id.btn_sw_dycx_add_stock);
		btn_addStock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showAddStockDialog();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter on every resume drops the old rows until the query reply arrives; the
		// listener writes into this field, so it must be assigned before reqDzcx.
		adapter = new SWDYCXAdapter(this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(OnitemClickListener);
		reqDzcx();
		// The runnable is registered here and cleared in onPause through postFlag.removeCallbacks.
		postFlag.addFlag(lv, netReqRun);
		postFlag.allPost();
	}

	@Override
	protected void onPause() {
		super.onPause();
		postFlag.removeCallbacks();
	}

	// 点击展开或收起listview选项
	private OnItemClickListener OnitemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// The adapter is read from the clicked view rather than the field, which is replaced
			// on each resume.
			SWDYCXAdapter adp = (SWDYCXAdapter) adapterView.getAdapter();
			// 收缩/展开
			adp.showItemEditView(position);
			adp.notifyDataSetChanged();

			// Scrolls so that the item just expanded or collapsed stays on screen.
			lv.setSelection(position);
		}
	};

	private NetListener listener = new NetListener(this);

	// 每30秒自动刷新一次预警定制查询
	private Runnable netReqRun = new Runnable() {

		@Override
		public void run() {
			// The runnable always reschedules itself. Only the request is skipped while auto
			// refresh is off, which is the case after a failure or a subscription change until the
			// next query succeeds.
			if (isCanAutoRefresh) {
				setAutoRefreshStatus(true);
				reqDzcx();
			}
			lv.postDelayed(netReqRun, 30000L);
		}
	};

	// 预警定制查询
	private void reqDzcx() {
		showNetReqDialog(this);
		String kdsId = UserAccount.getKdsId();
		String cpid = SysConfigs.CPID;
		XTReq.req_yjdzcx(cpid, "0", kdsId, 0, 0, null,
				null, null, null, null, listener,
				2);
	}

	// 预警定制
	public void reqDz(int num, int[] orderId, short[] orderType,
			int[] serviceIds, String[] sParam1_s, String[] sParam2_s,
			String[] sParam3_s, short[] marketId_s) {
		showNetReqDialog(this);
		String kdsId = UserAccount.getKdsId();
		// The command version comes from a dimension resource, while the query in reqDzcx passes a
		// fixed 2.
		int cmdVersion = Res.getInteger(R.dimen.yjdz_cmdversion);
		String cpid = SysConfigs.CPID;
		// All five channel flags are set to 1 for every subscription request.
		short[] channel = new short[5];
		for (int i = 0; i < channel.length; i++) {
			channel[i] = 1;
		}

		XTReq.req_yjdz(cpid, "0", kdsId, (short) num, orderId,
				orderType, serviceIds, sParam1_s, sParam2_s, sParam3_s, null,
				null, channel, marketId_s, listener, cmdVersion);
	}

	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			if (protocol instanceof YJDZCXProtocol) {

				YJDZCXProtocol dzcx = (YJDZCXProtocol) protocol;

				// The three arrays are sized by the reply count and filled by dycxData; a count of
				// 0 gives empty arrays and an empty list.
				int count = dzcx.resp_wCount;
				String[] stockName = new String[count];
				String[] addMsg = new String[count];
				String[] channel = new String[count];

				// Auto refresh is turned back on only after a query succeeds.
				setCanAutoRefresh(true);

				StockWarningControl.dycxData(addMsg, channel, stockName, dzcx);
				adapter.setData(count, addMsg, channel, stockName, dzcx);
				adapter.notifyDataSetChanged();

				hideNetReqDialog();

			} else if (protocol instanceof YJDZProtocol) {
				// Auto refresh is switched off before onResume rebuilds the adapter and sends a
				// new query, so the timer does not fire a second query while this one is pending.
				setCanAutoRefresh(false);

				GPYJActivity.this.onResume();
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Any status other than SUCCESS stops the timer's requests and closes the dialog that
			// reqDzcx or reqDz opened.
			if (status != SUCCESS) {

				setCanAutoRefresh(false);

				hideNetReqDialog();
			}
		}
	}

	// 添加预警
	private void showAddStockDialog() {
		AddStockWarningDialogNew addStockDialog = new AddStockWarningDialogNew(
				this);
		addStockDialog.show();
	}

	// 设置更多导航列表
	protected void setMoreItems() {
		// The labels and icons are parallel arrays and must keep the same order as the position
		// checks in setMorePopWindowItemListener.
		String[] tvs = { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ivs = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx,
				R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				popWindow.dismiss();
				// The position is the index into the setMoreItems arrays; for example, 0 is the
				// first label and opens HQ_NEW_BROWSE. Positions outside 0 to 3 only dismiss the
				// popup.
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 2) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}

			}
		});
	}

}
