/*
 * Queries the list of eligible securities, either all of them or a single code, and shows the
 * reply in a table whose header and rows scroll sideways together. The screen sends a query for
 * all codes as soon as it is built. Tapping the code field opens a code picker; setStockCode
 * stores the chosen code, and onResume then writes it into the field. The OK button queries the
 * stored code, and the All button clears the code and queries everything. The Listener rebuilds
 * jyData and colors from each reply's row count and passes them to the list adapter.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.InputSCodeDialogNew;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.KdsHorizontalHeaderAdapter;
import com.fennovik.android.phone.viewadapter.KdsHorizontalScrollListAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTBDZQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.widget.table.KdsHorizontalScrollManager;

import custom.android.utils.SysInfo;

public class JY_GGT_BDZQCXActivity extends JYQueryActivity implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * Holds the most recent reply; it is replaced on each successful response.
	 */
	JYHGTBDZQCXProtocol bdzqcx;
	private EditText edt_stockCode;
	private Button btn_ok;
	private Button btn_all;

	private ListView mListView;
	private KdsHorizontalHeaderAdapter mHeaderAdapter;
	private KdsHorizontalScrollListAdapter mListAdapter;
	private KdsHorizontalScrollManager mHorizontalScrollManager;
	private FrameLayout fl_titleParent;
	public JY_GGT_BDZQCXActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_BDZQCX;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "标的证券查询";
		
		// The arrow is added first and removed again when has_three is "0", so the title ends up
		// plain in that case.
		tb_title.setText(titleName + " \u25BC");
		if (Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) 
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		setJyMoreItems();	// 更多
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_bdzqcx_new;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		// The header adapter and the list adapter receive the same scroll manager instance, and
		// the column count comes from the same title array as the header, so the two agree.
		mHorizontalScrollManager = new KdsHorizontalScrollManager();
		fl_titleParent = (FrameLayout) findViewById(R.id.fl_titleParent);
		mHeaderAdapter = new KdsHorizontalHeaderAdapter(JY_GGT_BDZQCXActivity.this);
		mHeaderAdapter.setTitles(mHorizontalScrollManager, JYViewControl.get_jy_ggt_bdzqcx_titles());
		fl_titleParent.addView(mHeaderAdapter.getView());
		
		mListView = (ListView) findViewById(R.id.lv_jyrl);
		mListAdapter = new KdsHorizontalScrollListAdapter(JY_GGT_BDZQCXActivity.this);
		// At this point jyData is the inherited table, before any reply has arrived.
		mListAdapter.setDatas(mHorizontalScrollManager, jyData);
		mListAdapter.setColumnCount(JYViewControl.get_jy_ggt_bdzqcx_titles().length);
		mListView.setAdapter(mListAdapter);
		
		edt_stockCode = (EditText) findViewById(R.id.edt_bd_stockcode);
		edt_stockCode.setOnTouchListener(this);
		edt_stockCode.addTextChangedListener(new EditTextListener());

		btn_ok = (Button) findViewById(R.id.btn_bd_ok);
		btn_all = (Button) findViewById(R.id.btn_bd_all);
		btn_ok.setOnClickListener(this);
		btn_all.setOnClickListener(this);

		// An empty code asks for the full list as soon as the screen is built.
		req("");
	}

	@Override
	protected void onResume() {
		SysInfo.closePopupWindow();
		super.onResume();
		// A code that is already stored is kept; only an empty one is filled from HQ_STOCKCODE and
		// HQ_STOCKNAME in the shared bundle.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = ViewParams.bundle.getString("HQ_STOCKCODE");
			stockName = ViewParams.bundle.getString("HQ_STOCKNAME");
		}

		if (edt_stockCode != null && !StringUtils.isEmpty(stockCode)) {
			// The field shows the code, a tab and the name, with only the code in opaque red; for
			// the code "600000" the span covers characters 0 to 6.
			String stringInfo = stockCode + "\t" + stockName;
			SpannableString spanText = new SpannableString(stringInfo);
			spanText.setSpan(new ForegroundColorSpan(0xffff0000), 0, stockCode
					.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			edt_stockCode.setText(spanText);
		}

	}

	/**
	 * Shows the waiting dialog, then sends the query; every Listener callback hides the dialog
	 * again.
	 */
	protected void req(String stockCode) {
		showNetReqDialog(this); //显示网络请求等待框
		JYReq.reqHGTBDZQ(TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), TradeUserMgr.getDeptCode(), "6", stockCode, new Listener(
				JY_GGT_BDZQCXActivity.this), "hgt_bdzqcx", 0);

	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		// 通信成功
		@Override
		protected void onSuccess(NetMsg netmsg0, AProtocol ptl) {
			bdzqcx = (JYHGTBDZQCXProtocol) ptl;
			// Rows are sized from the reply's count, so a new search never keeps rows left over
			// from the previous one.
			jyData = new String[bdzqcx.resp_wNum][dataLen];
			colors = new int[bdzqcx.resp_wNum][showDataLen];
			// With zero rows the list adapter is given the new empty arrays and the message is
			// shown.
			if (bdzqcx.resp_wNum == 0) { 
				mListAdapter.setDatas(jyData, colors);
				mListAdapter.notifyDataSetChanged();
	            SysInfo.showMessage(JY_GGT_BDZQCXActivity.this, Res.getString(R.string.err_noresult));
				hideNetReqDialog(); 
			} else {
				hideNetReqDialog(); 
				JYViewControl.jy_ggt_bdzqcx_data(bdzqcx, jyData, colors);
				mListAdapter.setDatas(jyData, colors);
				mListAdapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void onServerError(NetMsg netmsg) {
			hideNetReqDialog(); 
			super.onServerError(netmsg);
		}

		@Override
		protected void onParseError(NetMsg netmsg) {
			hideNetReqDialog(); 
			super.onParseError(netmsg);
		}

		@Override
		protected void onConnError(NetMsg netmsg) {
			hideNetReqDialog(); 
			super.onConnError(netmsg);
		}

		@Override
		protected void onNetError(NetMsg netmsg) {
			hideNetReqDialog(); 
			super.onNetError(netmsg);
		}

		@Override
		protected void onSentTimeout(final NetMsg netmsg) {
			hideNetReqDialog(); 
			super.onSentTimeout(netmsg);
		}

	}

	@Override
	public void onClick(View v) {
		// Both buttons refresh the last trade time and call reSet, which is empty here. All also
		// clears the field and the stored code so that req receives an empty code, while OK sends
		// whatever setStockCode stored last.
		if (v.getId() == R.id.btn_bd_all) {
			Configs.updateLastTradeTime();
			reSet();
			edt_stockCode.setText("");
			stockCode = "";
			req("");
		} else if (v.getId() == R.id.btn_bd_ok) {
			Configs.updateLastTradeTime();
			reSet();
			req(stockCode);
		}
	}

	@Override
	public void reSet() {
	}

	@Override
	public void setStockCode(short marketID, String stockcode,
			String stockname, short stockType) {
		// stockcode and stockname must not be null; outer whitespace is trimmed, and full-width
		// spaces are removed anywhere in the text.
		JY_GGT_BDZQCXActivity.this.stockCode = stockcode.trim().replaceAll("　",
				"");
		JY_GGT_BDZQCXActivity.this.stockName = stockname.trim().replaceAll("　",
				"");
	}

	/**
	 * Counts the down and up events of a single tap on the code field.
	 */
	private int touch_flag = 0;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 每两次触摸事件（按下、抬起）处理一次
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touch_flag = 1;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touch_flag++;
		}
		// A DOWN resets the count to 1 and an UP adds 1, so DOWN followed by UP reaches 2 and
		// opens the picker, while a stray UP starting from 0 only reaches 1.
		if (touch_flag == 2) {
			touch_flag = 0;
			switch (v.getId()) {
			case R.id.edt_bd_stockcode:
				// Requests are paused while the picker is open; on dismiss, onResume is called
				// directly, so the code chosen through setStockCode is written into the field.
				onPauseReq();
				InputSCodeDialogNew input_dialog = InputSCodeDialogNew.getInstance(this);
				input_dialog.setMarketId(33);
				input_dialog.show();
				input_dialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								JY_GGT_BDZQCXActivity.this.onResume();
							}
						});
				break;
			default:
				break;
			}
		}
		// Returning false lets the EditText handle the touch as well.
		return false;
	}
	
	private class EditTextListener implements TextWatcher {
		/**
		 * Any edit of the field counts as trade activity and refreshes the last trade time.
		 */
		public void afterTextChanged(Editable s) {
			Configs.updateLastTradeTime();
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

}
