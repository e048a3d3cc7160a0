/*
 * Shows the recently browsed stocks in the shared quote table and reloads them in full, with no
 * paging. req sends the stored codes with the current sort settings and HQNewBrowseListener
 * rebuilds the rows from the reply. onResume sends a manual request and, during trading hours,
 * starts runZXLL, which repeats auto requests while isCanAutoRefresh is true. The reply handler
 * turns isCanAutoRefresh back on and refresh turns it off.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.common.android.base.userstockcode.UserNewBrowseMgrNew;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 最新浏览
 */
public class HQNewBrowseActivity extends HQListActivity {

	private HQStockSLVAdapter userStockSLVAdapter;
	private ScrollListView slv_userstock;
	private HQNewBrowseListener listener = new HQNewBrowseListener(this);
	
	private HQZXProtocol hqzx;
	private int temp;
	private boolean enableMoveMyStock;
	
	private Button btn_Clean;

	public HQNewBrowseActivity() {
		modeID = KActivityMgr.HQ_NEW_BROWSE;
		// Rows hold 17 values: 0 is the name, 1 the code, 15 the market id and 16 the stock type,
		// the last two kept hidden.
		dataLen = 17;// 末两列为市场id和股票类型
		showDataLen = 15;
		// Field 0 with status -1 starts the list with no column sorted.
		pxField = 0;
		mTitleCurrentClickIndexStatus = -1;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hq_new_browse_clean;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(ll_title_bar != null && titleView == null){
			LayoutInflater	inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_new_browse, (ViewGroup)getWindow().getDecorView(),false);
			titleView.findViewById(R.id.btn_title_left).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
			titleView.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchDiolog();
				}
			});
			setTitleView(titleView);
		}
	}
	
	class HQNewBrowseListener extends UINetReceiveListener{

		public HQNewBrowseListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			hqzx = (HQZXProtocol) ptl;
			// Both arrays are sized from the reply's record count, so a reply with no records
			// empties the table.
			temp = hqzx.resp_wCount;
			Logger.getLogger().d("Net", String.format("自选，返回记录数：%s", temp));
			
			hqData = new String[hqzx.resp_wCount][dataLen];
			colors = new int[hqzx.resp_wCount][showDataLen];

			UserStockViewControl.userStockData(hqzx, hqData, colors);

			setDatas(hqData, colors, beginIndex);

			// The rows are also stored under "ZIXUAN" so the detail screen can move between them,
			// using the index set in onItemClick.
			KActivityMgr.setStockData(hqzx, temp, "ZIXUAN", 0);
			// Reordering the user's stocks is only allowed when the request asked for no sort.
			if (hqzx.req_bSort == 0) {
				enableMoveMyStock = true;
			} else {
				enableMoveMyStock = false;
			}

			hideNetReqDialog();
			setCanAutoRefresh(true);
		}
	};

	@Override
	protected void req(boolean isAutoRefresh) {
		// With no stored codes nothing is sent; the wait dialog is hidden only for manual calls,
		// since auto refresh never shows it.
		if(StringUtils.isEmpty(UserNewBrowseMgrNew.getInstance().getUserCodes())){
			SysInfo.showMessage(HQNewBrowseActivity.this, "暂无最近浏览数据");
			if(!isAutoRefresh) hideNetReqDialog();
		}else{
			// The whole list comes in one reply, so the start index is always 0.
			beginIndex = 0;
			super.req(isAutoRefresh);
			UserStockReq.req_new_browse((byte) pxField,
					mTitleCurrentClickIndexStatus, listener, "hq_new_browse",isAutoRefresh);
		}
	}

	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		findViewById(R.id.iv_hq_slv_head_column1).setVisibility(View.GONE);
	}
	
	/**
	 * 清空所有记录
	 */
	public void cleanAll(){
		UserNewBrowseMgrNew usc = UserNewBrowseMgrNew.getInstance();
		usc.delAllCode();
        goBack();
	}
	
	@Override
	public void refresh() {
		showNetReqDialog(this);
		super.refresh();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Assumes hqData still holds the rows the adapter shows, so position also indexes hqData.
		final String stockCode = hqData[position][1];
		final short marketId = (short) NumberUtils.toInt(hqData[position][15]), stockType = (short) NumberUtils
				.toInt(hqData[position][16]);

		ViewParams.bundle.putString("STOCKTYPE", "ZIXUAN");
		KActivityMgr.setIndex(position);

		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);// 股票名称
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);// 股票代码
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM",2);
		goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
	}

	private Runnable runZXLL = new Runnable() {
		public void run() {
			if (isCanAutoRefresh) {
				req(true);
			}
			// Each run posts the next one; reposting stops once getHqRefreshTimes(false) returns
			// 100000000.
			if (Configs.getInstance().getHqRefreshTimes(false) != 100000000)
			{
				slv_hq.postDelayed(runZXLL, Configs.getInstance().getHqRefreshTimes());
			}
		}
	};
	protected void onResume() {
		super.onResume();
		// 若是在交易时间则自动刷新
		if (SysConfigs.duringTradeTime()) {
			// Outside trading hours any pending auto refresh is cancelled, but a single manual
			// request is still sent below.
			postFlag.addFlag(slv_hq, runZXLL);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		showNetReqDialog(this);
		req(false);
	}
	
	@Override
	protected void setMoreItems() {
		String[] tvs = new String[]{"清除记录","涨跌排行","综合排行","资讯中心"};
		int[] ivs = new int[]{R.drawable.more_navi_item_qcjl,R.drawable.more_navi_item_zdph,R.drawable.more_navi_item_zhpm,R.drawable.more_navi_item_zxzx};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
				if (index == 0) {
					cleanAll();
				} else if (index == 1) {
					// Opens the market selection dialog anchored to the current sub-tab view
					// instead of opening a new screen.
					DialogMgr.showShiChangDialog(HQNewBrowseActivity.this, currentSubTabView);
				} else if (index == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				} else if (index == 3) {
					goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				} 
				popWindow.dismiss();
			}
		});
	}

}
