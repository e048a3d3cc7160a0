/*
 * Shows the members of one sector as a two-column list of name and change percentage, fetched for
 * the sector code kept in the shared ViewParams.bundle. Each fetch goes through req, which sends
 * that code with a fixed sort key and the current sortDirect. HQNetListener turns each non-empty
 * reply into fresh hqData and colors tables and rebinds BanKuaiLevel2Adapter. Tapping the change
 * header flips sortDirect and fetches again, and runHQ repeats fetches on a timer during trading
 * hours.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfoUtils;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;

import custom.android.utils.SysInfo;

public class HQBanKuaiLevel2Activity extends HQZSListActivity {

	private ListView lv;
	private BanKuaiLevel2Adapter bankuaiAdapter;
	private RelativeLayout rl_hqbkl2_title_zdf;
	private Button btn_hq_slv_head_sort;
	/**
	 * sortDirect is 1 for descending, with the sort button unselected, and 0 for ascending, with
	 * it selected. sortKey is overwritten with 8 on each request, so only the direction changes
	 * between fetches.
	 */
	private byte sortKey, sortDirect;
	/**
	 * Read from the shared bundle in both onInitContentView and onResume, so coming back after
	 * another screen has changed HQ_BK_CODE_FOR_REQ_LEVEL2 fetches the new sector.
	 */
	private volatile String bkCode = "";

	private View.OnClickListener onClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int viewId = v.getId();
			
			switch (viewId) {
			case R.id.rl_hqbkl2_title_zdf :
				// Flips the direction: 0 becomes 1, 1 becomes 0, and any other value falls back to
				// descending. The list is then fetched again from the server rather than re-sorted
				// locally.
				switch (sortDirect) {
					case 0 :
						setSortDirectDown();
						break;
					case 1 :
						setSortDirectUp();
						break;
					default :
						setSortDirectDown();
				}
				req(false);
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	public HQBanKuaiLevel2Activity() {
		super();
		this.modeID = KActivityMgr.HQ_BANKUAI;
		setEnableAddMyStock(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hqbankuailevel2;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		//主要布局初始化
		lv = (ListView) findViewById(R.id.lv_bankuailevel2);
		// Starts bound to the empty initial tables, so the list shows no rows until the first
		// successful reply.
		this.bankuaiAdapter = new BanKuaiLevel2Adapter(hqData, colors);
		lv.setAdapter(this.bankuaiAdapter);
		
		//获取板块代码
		bkCode = ViewParams.bundle.getString("HQ_BK_CODE_FOR_REQ_LEVEL2"); 
		
		//listView 列表项目点击事件监听注册
		lv.setOnItemClickListener(new ListOnItemClickListener());
		
		rl_hqbkl2_title_zdf = (RelativeLayout) findViewById(R.id.rl_hqbkl2_title_zdf);
		rl_hqbkl2_title_zdf.setSelected(true);
		rl_hqbkl2_title_zdf.setOnClickListener(onClickListener); 
		btn_hq_slv_head_sort = (Button)findViewById(R.id.btn_hq_slv_head_sort);
		
		//默认降序
		setSortDirectDown(); 
	}
	
	private void setSortDirectUp(){
		sortDirect = 0;
		btn_hq_slv_head_sort.setSelected(true);
		
	}
	
	private void setSortDirectDown(){
		sortDirect = 1;
		btn_hq_slv_head_sort.setSelected(false);
	}
	
	

	@Override
	protected void onResume() {
		this.isResumed = true;
		// 关闭悬浮层
		SysInfo.closePopupWindow();

		//获取板块代码
		bkCode = ViewParams.bundle.getString("HQ_BK_CODE_FOR_REQ_LEVEL2"); 
		
		super.onResume();
		// Outside trading hours the refresh runnable is removed, so the screen fetches once below
		// and then stays static until the next resume.
		if (SysConfigs.duringTradeTime()) {
			postFlag.addFlag(lv, runHQ);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}

		showNetReqDialog(this);
		req(false);
	}

	@Override
	protected void onPause() {
		this.isResumed = false;
		
		// 隐藏通讯框
		hideNetReqDialog();
		// 关闭悬浮层
		SysInfo.closePopupWindow();
		
		super.onPause();
	}
	
	@Override
	protected void req(boolean autoRefresh) {
		// 按当前的排序状态请求数据
		super.req(autoRefresh);
		// Shown on every fetch, including timed ones from runHQ. The listener hides it on success,
		// on an empty reply or on any non-SUCCESS status.
		showNetReqDialog(this);
		sortKey = 8;
		BanKuaiInfoUtils.reqBanKuaiInfoLevel2(bkCode  , sortKey, sortDirect, "ha_bankuai_level2", listener, null, EMsgLevel.normal, autoRefresh);
	}
	
	/**
	 * 网络请求回调处理:
	 * 板块中股票的涨幅排行
	 */
	private HQNetListener listener = new HQNetListener(this);
	private class HQNetListener extends UINetReceiveListener{

		public HQNetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onShowStatus(int msgLevel, NetMsg msg) {
			super.onShowStatus(msgLevel, msg);
			// A status other than SUCCESS ends the request, so without this the progress dialog
			// would stay up.
			if(msgLevel!=SUCCESS)
				hideNetReqDialog();
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Replies arriving after onPause are dropped, and onPause has already hidden the
			// dialog.
			if (HQBanKuaiLevel2Activity.this.isResumed) {
				HQBKProtocol hqbk = (HQBKProtocol) ptl;
				if (hqbk.resp_wCount == 0) { //如果取到的数据为空，那么就应该回退请求数到上一个有数据的页
					beginIndex = lastBeginIndex;
					// 隐藏进度框
					hideNetReqDialog();

				}else{
					// The tables are replaced, not reused. A reply of 12 rows yields a 12×5 data
					// table and a 12×2 color table, which hqBanKuaiData fills before the adapter
					// is pointed at them.
					hqData = new String[hqbk.resp_wCount][dataLen];
					colors = new int[hqbk.resp_wCount][showDataLen]; 
					HQViewControl.hqBanKuaiData(hqbk, hqData, HQBanKuaiLevel2Activity.this.colors);	
					
					bankuaiAdapter.setDatas(hqData, HQBanKuaiLevel2Activity.this.colors);
					bankuaiAdapter.notifyDataSetChanged();
					
					// 隐藏进度框
					hideNetReqDialog();
	
					// 需要放在setDatas方法的后面
					setCanAutoRefresh(true);
				}
			}
		}
	};
	
	private class ListOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// hqData is the same table the adapter was last given, so position matches the
			// displayed row. Columns 2, 3 and 4 hold the code, market and type for the next
			// screen.
			String[] datas = hqData[position];
			ViewParams.bundle.putString("HQ_BK_CODE", datas[2]);
			ViewParams.bundle.putInt("HQ_BK_MARKET", NumberUtils.toInt(datas[3]));
			ViewParams.bundle.putInt("HQ_BK_TYPE", NumberUtils.toInt(datas[4]));
			//前往板块中的个股，的个股排行
			goTo(KActivityMgr.HQ_BANKUAI_LIST, ViewParams.bundle, -1, true);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}
	
	private int dataLen = 5; //数据的缓存长度  0,1,2,3,4
	private int showDataLen =2; //列表展示出来的数据的长度，其实showDataLen就是 dataLen 的前几个数字合并的长度。
	private String[][] hqData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	
	private class BanKuaiLevel2Adapter extends BaseAdapter{
		private String[][] datas;
		private int [][] colors;
		private LayoutInflater inflater;
		
		private BanKuaiLevel2Adapter(String[][] datas, int[][] colors){
			inflater =  LayoutInflater.from(HQBanKuaiLevel2Activity.this);
			setDatas(datas, colors);
		}
		
		public void setDatas(String[][] datas, int[][] colors){
			this.datas = datas;
			this.colors = colors;
		}

		@Override
		public int getCount() {
			return this.datas.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if(convertView == null){
				viewHolder = new ViewHolder();
				// Each row holds only two views: the name, bound from column 0, and the change,
				// bound from column 1.
				viewHolder.tvs = new TextView[2]; //在viewHolder 中给tvs分配2个空间。
				
				convertView = inflater.inflate(R.layout.hqbankuailevel2_listitem, parent, false);
				RelativeLayout rl = (RelativeLayout) convertView;
				
				//板块名称
				TextView tv_bankuainame = (TextView) rl.findViewById(R.id.tv_bankuainame);
				viewHolder.tvs[0]=tv_bankuainame;
				//板块涨幅
				TextView tv_bankuaizdf = (TextView) rl.findViewById(R.id.tv_bankuaizdf);
				viewHolder.tvs[1]=tv_bankuaizdf;


				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// Text and color are rebound on every call, because a recycled convertView still shows
			// the previous row.
			viewHolder.tvs[0].setText(datas[position][0]);
			viewHolder.tvs[1].setText(datas[position][1]);
			viewHolder.tvs[1].setTextColor(this.colors[position][1]);
			
			return convertView;
		}


		
		private class ViewHolder{
			TextView[] tvs;
		}
	}

	
	/**
	 * Each run fetches only after setCanAutoRefresh(true) has followed a successful reply. It then
	 * reschedules itself on lv with the configured interval, and a configured value of 100000000
	 * ends the loop.
	 */
	private Runnable runHQ = new Runnable() {
		public void run() {
			if (isCanAutoRefresh) {
				req(true);
			}

			int times = Configs.getInstance().getHqRefreshTimes(false);
			if (times != 100000000) {
				lv.postDelayed(runHQ, Configs.getInstance().getHqRefreshTimes());
			}

		}
	};
	
	@Override
	public void reSet(){
		super.reSet();
		// Clears the inherited hqSLVAdapter, not bankuaiAdapter, by giving it a zero-row table.
		hqSLVAdapter.setDatas(new String[0][dataLen], colors, 1);
		hqSLVAdapter.notifyDataSetInvalidated();
	}
	
	@Override
	public boolean isEnableFastTrade() {
		return false;
	}

}
