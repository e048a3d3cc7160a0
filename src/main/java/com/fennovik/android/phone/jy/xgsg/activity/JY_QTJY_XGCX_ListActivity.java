package com.fennovik.android.phone.jy.xgsg.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDRXGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：	权益交易_新股查询
 * 			modeID（-> 4305）
 * 列出当日可申购的新股，点一行看详情，点“申购”进入申购页（4301）。
 */
public class JY_QTJY_XGCX_ListActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	// true: 显示新股查询列表 | false: 显示新股详情
	private boolean isXGCXList = true;
	private LinearLayout ll_fund_xgcx; // 新股查询列表视图
	private ListView detailsView; // 新股详情列表
	private XGCXListAdapter titleAdapter;
	private BaseAdapter detailsAdapter;
	private List<String> detailsData = new ArrayList<String>();
	private JYDRXGCXProtocol drxgcx;

	public JY_QTJY_XGCX_ListActivity() {
		modeID = KActivityMgr.JY_QTJY_XGCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText(isXGCXList ? "新股查询" : "新股详情");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sgcx_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ll_fund_xgcx = (LinearLayout) findViewById(R.id.ll_fund_xgcx);
		findViewById(R.id.btn_all_buy).setVisibility(View.GONE);

		ListView titleListView = (ListView) findViewById(R.id.fund_xgcx_list);
		titleAdapter = new XGCXListAdapter(this);
		titleListView.setAdapter(titleAdapter);
		titleListView.setOnScrollListener(this);
		titleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				Configs.updateLastTradeTime();
				showDetails(position);
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});

		detailsView = (ListView) findViewById(R.id.fund_xgcx_details_list);
		detailsAdapter = new DetailsAdapter(this);
		detailsView.setAdapter(detailsAdapter);

		switchView(true);
		req();
	}

	@Override
	protected void onResume() {
		super.onResume();
		switchView(true);
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		// 详情中返回列表
		if (isXGCXList) {
			super.onTitleLeftButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			switchView(true);
		}
	}

	private void switchView(boolean isXGCXList) {
		this.isXGCXList = isXGCXList;
		if (tb_title != null) {
			tb_title.setText(isXGCXList ? "新股查询" : "新股详情");
		}
		detailsView.setVisibility(isXGCXList ? View.GONE : View.VISIBLE);
		ll_fund_xgcx.setVisibility(isXGCXList ? View.VISIBLE : View.GONE);
	}

	/**
	 * 新股查询请求
	 */
	private void req() {
		showNetReqDialog(this);
		JYReq.reqDRXGCX("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "", "", "", new XGCXListener(this), "jy_xgcx", 0);
	}

	/**
	 * 显示第 position 只新股的详情（标题取 jy_xgcx_xq）
	 */
	private void showDetails(int position) {
		if (drxgcx == null || position >= drxgcx.resp_xgcx_count) {
			return;
		}
		String[] labels = Res.getStringArray(R.array.jy_xgcx_xq);
		String[] values = { drxgcx.resp_sZQMC[position], drxgcx.resp_sZQDM[position], drxgcx.resp_sZGDM[position],
				drxgcx.resp_sJYSJC[position], drxgcx.resp_sSGJG[position], drxgcx.resp_sSGDW[position],
				drxgcx.resp_sSGZXSL[position], drxgcx.resp_sSGZDSL[position], drxgcx.resp_sFXRQ[position],
				drxgcx.resp_sFXFSSM[position] };
		detailsData.clear();
		for (int i = 0; i < labels.length && i < values.length; i++) {
			detailsData.add(labels[i] + "  " + (values[i] == null ? "" : values[i]));
		}
		detailsAdapter.notifyDataSetChanged();
		switchView(false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	/**
	 * 新股列表：名称、代码和申购按钮
	 */
	private class XGCXListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		XGCXListAdapter(Activity context) {
			inflater = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return (drxgcx == null || drxgcx.resp_xgcx_count < 1) ? 0 : drxgcx.resp_xgcx_count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fund_sgcx_listitem, parent, false);
			}
			TextView txt_title = (TextView) convertView.findViewById(R.id.query_titles);
			Button btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
			txt_title.setText(drxgcx.resp_sZQMC[position] + "  " + drxgcx.resp_sZQDM[position]);
			btn_buy.setVisibility(View.VISIBLE);
			btn_buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					ViewParams.bundle.putString("HQ_STOCKCODE", drxgcx.resp_sZQDM[position]);
					ViewParams.bundle.putString("HQ_STOCKNAME", drxgcx.resp_sZQMC[position]);
					ViewParams.bundle.putString("HQ_PURCHASEPRICE", drxgcx.resp_sSGJG[position]);
					goTo(KActivityMgr.JY_QTJY_XGSG, ViewParams.bundle, -1, false);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			return convertView;
		}
	}

	/**
	 * 新股详情：每行“标题  值”
	 */
	private class DetailsAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		DetailsAdapter(Activity context) {
			inflater = context.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return detailsData.size();
		}

		@Override
		public Object getItem(int position) {
			return detailsData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fund_sgcx_desitem, parent, false);
			}
			((TextView) convertView.findViewById(R.id.query_titles)).setText(detailsData.get(position));
			return convertView;
		}
	}

	private class XGCXListener extends UINetReceiveListener {
		public XGCXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {
			hideNetReqDialog();
			drxgcx = (JYDRXGCXProtocol) ptl;
			if (drxgcx.resp_xgcx_count > 0) {
				titleAdapter.notifyDataSetChanged();
			} else {
				SysInfo.showMessage(JY_QTJY_XGCX_ListActivity.this, Res.getString(R.string.empty_result_data));
			}
		}

		@Override
		protected void onShowStatus(int netStatus, NetMsg netMsg) {
			super.onShowStatus(netStatus, netMsg);
			if (netStatus != SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
}
