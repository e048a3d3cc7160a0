/*
 * A dialog listing the messages received for one stock, which fetches the full text of a chosen
 * message. The constructor builds the views through init and then picks a mode. With exactly one
 * message it requests that message at once. Otherwise it shows the title list, and a tap on a row
 * requests that row's index. While a request runs, a progress bar shows and the adapter is
 * switched to an empty text mode. NetListener.onSuccess then fills in the text, hides the bar and,
 * with more than one message, shows a back button. The back button restores the list, and the
 * close button dismisses the dialog.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXDLNRProtocol;

public class MineDialog {
	private Activity context;
	private Dialog dialog;
	private Adapter adpter;
	private ListView lv_mine;
	private ProgressBar progressBar;
	private Button btn_back;
	private Button btn_close;

	private int count; // 收到信息的条数
	private String[] title;
	private String[] time;
	private String[] index;

	// 构造函数
	public MineDialog(final Activity context, int count, String[] title,
			String[] time, String[] index, final String stockCode) {
		this.context = context;

		this.count = count;
		this.title = title;
		this.time = time;
		this.index = index;

		// Must run before the listeners below are attached, because it creates the buttons, the
		// list and the adapter.
		init();

		btn_back.setOnClickListener(onClickListener);
		btn_close.setOnClickListener(onClickListener);

		// 如果只收到一条信息，则直接请求返回信息(不用显示列表)
		if (this.count == 1) {
			// The single-message path uses index[0], so index must hold at least one entry when
			// count is 1.
			XXReq.reqXxdlnr(1, new NetListener(context), stockCode, index[0]);
			// 向进度条加载提示
			if (progressBar != null && !progressBar.isShown()) {
				progressBar.setVisibility(View.VISIBLE);
			}
			// 将数据放入list - 加载空白
			adpter.setTextData(null);
		} else {
			// 将数据放入list
			adpter.setListData(this.count, this.title, this.time, this.index);
		}

		// 设置事件监听器
		lv_mine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int pos,
					long id) {
				NBSEventTraceEngine.onItemClickEnter(v, pos, this);
				// 只有一条时不处理点击
				int infoNum = adpter.getCount();
				// In text mode getCount is 0 or 1, so this check ignores taps on the content row.
				// Only a list with two or more rows sends a request.
				if (infoNum <= 1) {
					NBSEventTraceEngine.onItemClickExit(v, pos);
					return;
				}
				adpter = (Adapter) adapterView.getAdapter();
				// Returns null if no index array was set, and that null is passed on to the
				// request.
				String index = adpter.getMineIndex(pos);
				XXReq.reqXxdlnr(1, new NetListener(context), stockCode, index);
				// 向进度条加载提示
				if (progressBar != null && !progressBar.isShown()) {
					progressBar.setVisibility(View.VISIBLE);
				}
				// 将数据放入list - 加载空白
				adpter.setTextData(null);
				NBSEventTraceEngine.onItemClickExit(v, pos);
			}
		});
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor attaches it to the buttons.
	 */
	private android.view.View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			switch (v.getId()) {
			// ＂返回＂按钮
			case R.id.btn_back:
				// Restores list mode from the dialog's own copies of the data.
				btn_back.setVisibility(View.GONE);
				adpter.setListData(count, title, time, index);
				break;
			// ＂关闭＂按钮
			case R.id.btn_close:
				dismiss();
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * 初始化窗口
	 */
	private void init() {
		dialog = new Dialog(context, R.style.MineDialog); // dialog style
		dialog.getWindow().setWindowAnimations(R.style.MineDialogAnim); // dialog动画
		dialog.setContentView(R.layout.dialog_mine); // dialog布局
		btn_back = (Button) dialog.findViewById(R.id.btn_back);
		btn_close = (Button) dialog.findViewById(R.id.btn_close);

		lv_mine = (ListView) dialog.findViewById(R.id.lv_mine_info);
		progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		// 初始化adapter
		adpter = new Adapter(context);
		lv_mine.setAdapter(adpter);
	}

	/**
	 * 显示dialog
	 */
	public void show() {
		// Both guards make show and dismiss do nothing when the dialog is already in the wanted
		// state or was never built.
		if (null != dialog && !dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 隐藏dialog
	 */
	public void dismiss() {
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * XXDLNR网络请求回调接口
	 */
	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			XXDLNRProtocol dlnr = (XXDLNRProtocol) protocol;
			// 信息数据加入list和界面
			adpter.setTextData(dlnr.resp_sContent);
			// 显示＂返回按钮＂
			if (count > 1) {
				btn_back.setVisibility(View.VISIBLE);
			}
			// 隐藏加载提示
			if (progressBar != null && progressBar.isShown()) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * ListView Adapter
	 */
	private class Adapter extends BaseAdapter {
		private LayoutInflater inflater; // 布局填充服务
		private int count; // 数量
		private String[] title;
		private String[] time;
		private String[] index;
		private String mineContent;
		private static final int VIEW_MINE_LIST = 0;
		private static final int VIEW_MINE_TEXT = 1;
		/**
		 * Selects which layout getView inflates and how getCount counts. setListData and
		 * setTextData are the only places that switch it.
		 */
		private int viewType = VIEW_MINE_LIST;

		// 构造函数
		public Adapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * 将数据写入list
		 */
		public void setListData(int count, String[] title, String[] time,
				String[] index) {
			this.count = count;
			this.title = title;
			this.time = time;
			this.index = index;
			viewType = VIEW_MINE_LIST;
			notifyDataSetChanged(); // 更新list
		}

		/**
		 * 将数据写入text
		 * 
		 * @param mineContent
		 */
		public void setTextData(String mineContent) {
			this.mineContent = mineContent;
			viewType = VIEW_MINE_TEXT;
			notifyDataSetChanged(); // 更新list
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {

			if (viewType == VIEW_MINE_LIST) {
				// A new row view is inflated on every call and the recycled view is not reused.
				// title must have at least count entries, since getView reads title[pos].
				view = (LinearLayout) inflater.inflate(R.layout.dialog_mine_lv_item,
						null);
				TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
				tv_title.setText(title[pos]);
			} else if (viewType == VIEW_MINE_TEXT) {
				view = (LinearLayout) inflater.inflate(R.layout.dialog_mine_tv_item,
						null);
				TextView tv_content = (TextView) view
						.findViewById(R.id.tv_content);
				tv_content.setText(mineContent);
			}

			return view;
		}

		/**
		 * 获取该条item index
		 * 
		 * @param pos
		 * @return
		 */
		public String getMineIndex(int pos) {
			return this.index != null ? this.index[pos] : null;
		}

		@Override
		public long getItemId(int position) {
			// Row ids and items are not used. Clicks go through getMineIndex instead.
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			// List mode shows count rows only when count is positive. Text mode shows one row only
			// when content is non-null, so setTextData(null) yields an empty list while loading.
			if (viewType == VIEW_MINE_LIST && count > 0) {
				return count;
			} else if (viewType == VIEW_MINE_TEXT && mineContent != null) {
				return 1; // 只显示1行数据
			} else {
				return 0;
			}
		}
	}
}
