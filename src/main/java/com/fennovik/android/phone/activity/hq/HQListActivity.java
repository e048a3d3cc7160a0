/*
 * Base screen for a paged, sortable quote table. Clicking a sortable header picks the sort field
 * and flips its direction, and scrolling to either end of the table moves beginIndex by a page;
 * both reset the header arrows through changeTitleText and call req. req here only records the
 * auto-refresh flag, so a subclass must override it to send the request and then pass the reply to
 * setDatas. setDatas loads the adapter and, when forceScrollFirst is set, jumps back to the first
 * row once.
 */
package com.fennovik.android.phone.activity.hq;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;

import custom.android.widget.ScrollListView;

public class HQListActivity extends KdsBaseActivity implements
		AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener,
		View.OnClickListener,
		View.OnCreateContextMenuListener{

	protected HQStockSLVAdapter hqSLVAdapter;// 行情表格adapter

	/**
	 * Header and row list; created in onInitContentView only when modeID is not HQ_BANKUAI, so it
	 * stays null on that screen.
	 */
	protected ScrollListView slv_hq;// 行情表格滚动表格控件
	// 当前有标题是否可点击 true-可点击，而且点击后会改变排序方式 false-不可点击
	protected boolean isSortable;
		
	/**
	 * Set true only in code outside this class, if at all.
	 */
	protected boolean isResumed = false;//OnResume()是否已经执行过,true 已执行，false 未执行。

	protected boolean forceScrollFirst = false;// 是否在用户每次点击后，强制将表格滚动到第一条位置

	/**
	 * Step size used when scrolling back up past the first row; paging forward uses the adapter's
	 * current row count instead.
	 */
	protected int pageCount = 40;// 每页请求的总记录数

	protected int totalCount = 0;// 总的记录数

	protected int oldFirstItemPos = 0;// 上次滚动到的第一条可见记录的位置

	protected int lastBeginIndex = 0;// 上次请求开始记录数

	protected int beginIndex = 0;// 开始记录数

	protected int wMarketId;// 市场ID

	protected int wType;// 证券种类

	protected int currentHeaderClickIndex;// 当前点击的表头索引

	protected int oldHeaderClickIndex;// 上次点击的表头索引

	protected int mTitleCurrentClickIndexStatus;// 当前点击的表头状态

	// 第一项、最后一项是否可见
	protected boolean isFirstItem = true, isLastItem = false;

	protected int dataLen;

	protected int showDataLen;

	/**
	 * Sort field code sent with requests; 0 in the sort-field table marks a column that cannot be
	 * sorted.
	 */
	protected int pxField;

	// 行情显示数据
	protected String[][] hqData = new String[0][dataLen];

	// 行情显示颜色，“行”的定义与表格相同
	protected int[][] colors = new int[0][showDataLen];

	/**
	 * 构造函数 初始化data的长度
	 */
	public HQListActivity() {
		dataLen = 15;
		showDataLen = 13;
		pxField = 8;
		mTitleCurrentClickIndexStatus = 1;
		// Default layout: 15 data columns of which 13 are shown, sorted on field 8 with status 1.
		setEnableAddMyStock(false);
		isSortable = true;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if(ll_title_bar != null){
			// Only quote modes get this title bar; it is inflated once and reused on later calls.
			if(KActivityMgr.isHangqing(modeID)){
				if (titleView == null) {
					LayoutInflater	inflater = getLayoutInflater();
					titleView = (RelativeLayout)inflater.inflate (R.layout.title_hq,null);
					TextView tv_title = (TextView)titleView.findViewById(R.id.tv_title);
					tv_title.setText("行情走势");
					titleView.findViewById(R.id.btn_right).setOnClickListener(onTitleClickListener);
					titleView.findViewById(R.id.btn_back).setOnClickListener(onTitleClickListener);
					titleView.findViewById(R.id.btn_title_refresh).setOnClickListener(onTitleClickListener);
				}			
				setTitleView(titleView);
			}
		}
	}

	
	private View.OnClickListener onTitleClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			final int id = v.getId();
			if (id == R.id.btn_right) {
				// 搜索
				showSearchDiolog();
			} else if (id == R.id.btn_back) {
				goBack();
			} else if (id == R.id.btn_title_refresh) {
				refresh();
			}
		}
	};
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		if (modeID != KActivityMgr.HQ_BANKUAI) {

			slv_hq = (ScrollListView) findViewById(R.id.slv_hq);

			// The activity is passed four times, once for each listener interface it implements,
			// so header clicks reach onClick and row clicks reach onItemClick.
			hqSLVAdapter = new HQStockSLVAdapter(this, HQViewControl
					.getDataTitles(modeID), HQViewControl
					.getPXTitleFields(modeID), hqData, colors, showDataLen,
					isSortable, this, this, this, this);

			slv_hq.setAdapter(hqSLVAdapter);
			// 初始化排序默认值
			currentHeaderClickIndex = getPXColumn(pxField);
			oldHeaderClickIndex = currentHeaderClickIndex;
			changeTitleText(null, getPXColumn(pxField),
					mTitleCurrentClickIndexStatus);
		}
	}

	private void onInitTitleBtn() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hqview;
	}

	@Override
	public void onClick(View v) {
		// Header views use their column index as their view id, so the id indexes the sort-field
		// table directly.
		currentHeaderClickIndex = v.getId();
		int tmpPxField = HQViewControl.getPXTitleFields(modeID)[currentHeaderClickIndex];
		
		if (tmpPxField == 0) {// 判断是否支持排序
			return;
		}
		this.pxField = (byte) tmpPxField;
		// Same header again toggles status between 0 and 1; a new header starts at 1 and the
		// previous header is drawn in the unsorted (-1) style.
		if (currentHeaderClickIndex == oldHeaderClickIndex) {// 点击同一个表头，排序方式改变
			if (this.mTitleCurrentClickIndexStatus == 0) {
				this.mTitleCurrentClickIndexStatus = 1;
			} else {
				this.mTitleCurrentClickIndexStatus = 0;
			}
			changeTitleText(v, this.currentHeaderClickIndex,
					this.mTitleCurrentClickIndexStatus);
		} else {
			this.mTitleCurrentClickIndexStatus = 1;
			changeTitleText(v, this.currentHeaderClickIndex,
					this.mTitleCurrentClickIndexStatus);
			this.pxField = HQViewControl.getPXTitleFields(modeID)[currentHeaderClickIndex];
			View oldView = this.findViewById(this.oldHeaderClickIndex);
			changeTitleText(oldView, this.oldHeaderClickIndex, -1);
		}
		// The request follows changeTitleText, which has already reset beginIndex to 0, so a new
		// sort always starts from the first record.
		if (this.pxField != 0) {// 只有支持排序的列才能点击
			showNetReqDialog(this);
			req(false);
			forceScrollFirst = true;
		}
		oldHeaderClickIndex = currentHeaderClickIndex;
	}

	/**
	 * 得到当前排序列在表中的位置
	 */
	protected int getPXColumn(int pxField) {
		// Matches this.pxField, not the argument, against the table. For a table {0, 8, 3} and
		// pxField 8 it returns 1; a missing table or field gives -1.
		int[] pxFields = HQViewControl.getPXTitleFields(modeID);
		if (pxFields != null) {
			for (int i = 0; i < pxFields.length; i++) {
				if (pxFields[i] == this.pxField) {
					return i;
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	/**
	 * 改变表格头的文字、箭头图片
	 */
	protected void changeTitleText(View v, int i, int j) {
		if (hqSLVAdapter.getTitles() != null) {
			if (v == null) {
				v = findViewById(i);
			}
			
			if (v != null) {
				Button btn_sel = (Button) v
						.findViewById(R.id.btn_hq_slv_head_sort);
				Button btn_normal = (Button) v
						.findViewById(R.id.btn_hq_slv_head_sort_normal);
				RelativeLayout rl =(RelativeLayout) v.findViewById(R.id.rl_hq_list_head);
				lastBeginIndex = 0;
				beginIndex = 0;
				forceScrollFirst = true;
				if (j == 0) {
					btn_sel.setVisibility(Button.VISIBLE);
					btn_normal.setVisibility(Button.GONE);
					rl.setSelected(true);
					btn_sel.setSelected(true);
				} else if(j == 1){
					btn_normal.setVisibility(Button.GONE);
					btn_sel.setVisibility(Button.VISIBLE);
					rl.setSelected(true);
					btn_sel.setSelected(false);
				}else{
					btn_sel.setVisibility(Button.GONE);
					rl.setSelected(false);
					btn_normal.setVisibility(Button.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}



	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The 40 threshold matches the default page size, so a short list that fits on one page
		// never counts as reaching the end.
		if ((totalItemCount >= 40)
				&& (totalItemCount == (firstVisibleItem + visibleItemCount))) {
			isLastItem = true;
		} else {
			isLastItem = false;
		}
		// The top only counts as an edge when an earlier page exists, that is when beginIndex is
		// above 0.
		if ((firstVisibleItem == 0) && (beginIndex != 0)) {
			isFirstItem = true;
		} else {
			isFirstItem = false;
		}
		oldFirstItemPos = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging waits until scrolling stops, so one fling sends at most one request.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (isLastItem) {
				// A totalCount of 0 or less means the total is unknown, so paging goes on. With
				// 100 records and 40 rows per reply, beginIndex goes 0, 40, 80; at 80 the reply
				// holds 20 rows, 80+20 is not below 100, and paging stops.
				if (totalCount <= 0
						|| (beginIndex + hqSLVAdapter.getCount() < totalCount)) {
					lastBeginIndex = beginIndex;
					beginIndex = beginIndex + hqSLVAdapter.getCount();
					showNetReqDialog(this);
					req(false);
					forceScrollFirst = true;
				}
			} else if (isFirstItem) {
				lastBeginIndex = beginIndex;
				// Steps back one page and clamps at 0; from 30 this gives -10, then 0.
				beginIndex -= pageCount;
				if (beginIndex < 0) {
					beginIndex = 0;
				}
				showNetReqDialog(this);
				req(false);
				forceScrollFirst = true;
			}
		}
	}

	@Override
	public void refresh() {
		showNetReqDialog(this);
		// Auto refresh stays off until a reply handler turns it back on, so the timer does not
		// overlap this manual request.
		setCanAutoRefresh(false);
		req(false);
	}

	/**
	 * Subclasses call this first and then send their own request.
	 */
	protected void req(boolean isAutoRefresh) {
		setAutoRefreshStatus(isAutoRefresh);
	}

	protected boolean isFirstItemVisible() {
		return isFirstItem;
	}

	protected boolean isLastItemVisible() {
		return isLastItem;
	}

	protected void ResetListIdx() {
		beginIndex = 0;

		isFirstItem = true;
		oldFirstItemPos = 0;
		isLastItem = false;
	}

	protected void setTotoalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * The flag is cleared even when no scroll took place, so only the first data load after a sort
	 * or page change jumps to the top.
	 */
	protected void scrollFistRow() {
		if (forceScrollFirst) {
			slv_hq.setFirstSelection();
		}
		forceScrollFirst = false;
	}

	protected void setDatas(final String[][] datas, final int[][] colors,
			final int beginRows) {
		if (hqSLVAdapter != null) {
			hqSLVAdapter.setDatas(datas, colors, beginRows);
			hqSLVAdapter.notifyDataSetChanged();
		}
		scrollFistRow();
	}

	/**
	 * 标题恢复到初始值状态
	 */
	@Override
	public void reSet() {
		slv_hq.reSet();
		scrollFistRow();	
		beginIndex = 0;
		forceScrollFirst = true;
		pxField = 8;
		mTitleCurrentClickIndexStatus = 1;
		currentHeaderClickIndex = getPXColumn(pxField);
		// When the default column differs from the highlighted one, the old header is drawn
		// unsorted before the default is marked.
		if (currentHeaderClickIndex != oldHeaderClickIndex) {
			changeTitleText(null, oldHeaderClickIndex, -1);// 复原表格标题栏
			oldHeaderClickIndex = currentHeaderClickIndex;
		}
		changeTitleText(null, currentHeaderClickIndex,
				mTitleCurrentClickIndexStatus);
	}


	@Override
	public void goBack() {
		KActivityMgr.goHome(this);
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons pair up by index; the popup listener below maps the same indexes to
		// screens.
		String[] tvs = new String[]{"最近浏览","综合排名","资讯中心","设置"};
		int[] ivs = new int[]{R.drawable.more_navi_item_zjll,R.drawable.more_navi_item_zhpm,R.drawable.more_navi_item_zxzx,R.drawable.more_navi_item_shezhi};
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
				popWindow.dismiss();
				if (index == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE,null,-1,false);
				} else if (index == 1) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				} else if (index == 2) {
					goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				} else if (index == 3) {
					goTo(KActivityMgr.HOME_SETTING,null,-1,false);
				} 
			}
		});
	}

}
