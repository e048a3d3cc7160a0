/*
 * Shows a scrollable table of records fetched for a date range the user picks and, in one request
 * mode, lets the user select a row and submit a numeric priority for it. switchInitView reads the
 * request type from ViewParams.bundle and uses it to choose the column titles and whether the tab
 * buttons and bottom button are wired up. The date picker's finish callback stores the range,
 * calls req() and refreshes the title's right button. NetListener routes each reply by its message
 * flag: a query reply rebuilds jyData and colors for the table, while a priority reply shows its
 * message and re-runs the query.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.sgb.SGBTradeUserMgr;
import com.fennovik.android.phone.view.TimeView;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYKKYXJSETProtocol;
import com.fennovik.common.protocol.jy.JYRGKSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.lang.ValidateUtil;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class JY_RGKS_ZQCXActivity extends JYQueryActivity {
	/**
	 * Index into the rgPtl response arrays for the highlighted row, or -1 for none. The item
	 * listener sets it, and the bottom button checks it against jyData.length before opening the
	 * dialog.
	 */
	private int selectItemPos = -1;
	private Button btn_abandon;
	TimeView time_view;
	/** 切换内容时候，记录上一次所选项的位置 */
	private int oldSelectItemPos = -1;
	/** 切换内容时候，记录上一次所选项的View对象 */
	private View lastSelectView;
	// 查询时间
	private String startTime;
	private String endTime;
	// 配号查询
	private JYRGKSCXProtocol rgPtl;
	// 查询完成按钮状态
	private String flag = "first";
	/**
	 * Stays -1 until switchInitView reads it from the bundle. Only GY_ZQCX_REQUEST fills the
	 * dialog and leads to a submission.
	 */
	private int reqType = -1;
	private String titles[] = {};

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rgks_list;
	}

	public static final int RGKS_REQUEST = 1000;
	public static final int GY_ZQCX_REQUEST = 1001;
	public static final String JY_REQUEST_TYPE = "JY_REQUEST_TYPE";

	/**
	 * Each row stores 15 values, of which the adapter shows 13. The zero-row arrays let the
	 * adapter be built before any reply arrives.
	 */
	public JY_RGKS_ZQCXActivity() {
		super();
		modeID = KActivityMgr.TRADE_RGKS;

		dataLen = 15;
		showDataLen = 13;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = ViewParams.bundle.getString("SGB_ZIXUN_TITLE");
		tb_title.setText(titleName);
		setJyMoreItems();
		setTitleView(titleView);
		btn_title_left.setText(R.string.btn_fh);
		// Right button states: onResume sets "first", which shows exit. A finished date pick sets
		// "click", which shows research. Pressing research sets "reSearch", which shows exit
		// again. Any other value hides the button.
		if (flag.equals("first")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else if (flag.equals("click")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_research);
		} else if (flag.equals("reSearch")) {
			btn_title_right.setVisibility(View.VISIBLE);
			btn_title_right.setText(R.string.btn_trade_exit);
		} else {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * 根据跳转类型初始化表头和导航按钮
	 */
	private void switchInitView() {
		reqType = ViewParams.bundle.getInt(JY_REQUEST_TYPE);
		// Any value other than the two constants leaves titles empty and skips the navigation
		// setup.
		switch (reqType) {
		// 如果是新股配号
		case RGKS_REQUEST:
			titles = JYViewControl.get_jy_rgkscx_titles();
			break;
		// 如果是中签查询
		case GY_ZQCX_REQUEST:
			titles = JYViewControl.get_jy_zqcx_titles();
			// Only this mode looks up the tab buttons and btn_abandon, so in any other mode those
			// fields stay null.
			onInitNaviation();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// 根据请求类型初始化表头和导航
		switchInitView();
		// 日期选择器
		time_view = (TimeView) findViewById(R.id.time_view);
		time_view.initTimeView(this, Res.getInteger(R.integer.jycx_dayInterval));
		time_view
				.setDatePickerFinishListener(new TimeView.DatePickerFinishListener() {

					@Override
					public void onDatePickerFinish(String sDate, String eDate) {
						time_view.setVisibility(View.GONE);
						// 点击事件
						startTime = sDate;
						endTime = eDate;
						// req() reads the startTime and endTime just assigned. Only afterwards is
						// flag moved to "click" and the title redrawn, which turns the right
						// button into research.
						req();
						flag = "click";
						onInitTitle();
					}
				});
		slv_jy = (ScrollListView) findViewById(R.id.slv_jyphcx);
		// Built with the empty initial arrays and the titles chosen above, so switchInitView must
		// run first. Later results reach the table through setDatas.
		jySLVAdapter = new JYSLVAdapter(this, titles, jyData, colors,
				showDataLen, new UserStockOnItemClickListener());
		slv_jy.setAdapter(jySLVAdapter);
	}

	@Override
	protected void onResume() {
		// flag is reset before super.onResume(), so each return to the screen starts at the
		// exit-button state with the date picker shown.
		rlayout = (RelativeLayout) findViewById(R.id.xgph_list);
		flag = "first";
		super.onResume();
		// 关闭已经存在的SW
		SysInfo.closePopupWindow();
		// 当进入该界面的时候显示时间控件
		time_view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 请求表格数据
	 */
	private void req() {
		showNetReqDialog(this);
		// The query uses the stored date range. Its "jy_rgkscx" tag makes NetListener rebuild the
		// table from the reply.
		JYReq.reqRGKSCX("Z", SGBTradeUserMgr.getTradeAccount(),
				SGBTradeUserMgr.getTradePwd(), SGBTradeUserMgr.getDeptCode(),
				"", "", "", "", "", "", "1000", startTime, endTime,
				new NetListener(this), "jy_rgkscx", 0);
	}

	/**
	 * 根据选中条目的跳转类型提交对应的数据
	 * 
	 * @param inputNum
	 *            用户输入的委托数量
	 */
	private void submitFunction(String inputNum) {
		// In any other request type the entered value is dropped without a request.
		switch (reqType) {
		case GY_ZQCX_REQUEST:
			reqFQSLSZ(inputNum);
			break;
		default:
			break;
		}
	}

	/**
	 * 扣款优先级设置功能
	 * 
	 * @param sWTSL
	 *            委托优先级
	 */
	private void reqFQSLSZ(String sWTSL) {
		showNetReqDialog(getCurrentAct());
		// Reads the rgPtl arrays at selectItemPos, so it needs a successful query and a selected
		// row. The "jy_kkyxjset" tag makes the reply show a message and refresh the table.
		JYReq.reqKKYXJSET("Z", SGBTradeUserMgr.getTradeAccount(),
				SGBTradeUserMgr.getTradePwd(), SGBTradeUserMgr.getDeptCode(),
				rgPtl.resp_JYSDM[selectItemPos],
				rgPtl.resp_JYRQ[selectItemPos], rgPtl.resp_WTXH[selectItemPos],
				sWTSL, rgPtl.resp_BK[selectItemPos], new NetListener(
						getCurrentAct()), "jy_kkyxjset", 0);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// In "first" or "reSearch" the superclass handles the press. In "click", after a query,
		// the press reopens the date picker and moves to "reSearch", so the next press goes to the
		// superclass.
		if (flag.equals("first") || flag.equals("reSearch")) {
			super.onTitleRightButtonClick(v);
		} else {
			Configs.updateLastTradeTime();
			time_view.setVisibility(View.VISIBLE);
			flag = "reSearch";
			btn_title_right.setText(R.string.btn_trade_exit);
			SysInfo.closePopupWindow();
		}
	}

	/** 顶部选项卡按钮 */
	private Button btn_phcx;
	private Button btn_zqcx;
	private RelativeLayout rlayout;

	private void onInitNaviation() {
		View title_bar = findViewById(R.id.title_bar);
		if (title_bar != null) {
			title_bar.setVisibility(View.VISIBLE);
		}
		btn_phcx = (Button) findViewById(R.id.btn_phcx);
		// The tab matching modeID is marked selected. The constructor sets TRADE_RGKS, so btn_zqcx
		// starts selected.
		if (modeID == KActivityMgr.TRADE_XGPH)
			btn_phcx.setSelected(true);
		btn_phcx.setOnClickListener(onTopNavBarClick);
		btn_zqcx = (Button) findViewById(R.id.btn_zqcx);
		if (modeID == KActivityMgr.TRADE_RGKS)
			btn_zqcx.setSelected(true);
		btn_zqcx.setOnClickListener(onTopNavBarClick);
		// 初始化底部按钮
		btn_abandon = (Button) findViewById(R.id.xgzq_btn_abandon);
		btn_abandon.setOnClickListener(new BtnOnclickListener());
		btn_abandon.setText(Res.getString(R.string.btn_xgcx_reqsz));
		btn_abandon.setVisibility(View.VISIBLE);
	}

	private View.OnClickListener onTopNavBarClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			// Pressing the tab that is already current does nothing. Otherwise this branch writes
			// a title, RGKS_REQUEST and empty dates into the shared bundle before goTo. The other
			// branch passes the bundle unchanged.
			if (v.getId() == R.id.btn_zqcx) {
				if (modeID == KActivityMgr.TRADE_RGKS)
					return;
				ViewParams.bundle.putString("SGB_ZIXUN_TITLE", "新股配号");
				ViewParams.bundle.putInt(JY_REQUEST_TYPE, RGKS_REQUEST);
				ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
				ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
				goTo(KActivityMgr.TRADE_RGKS, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_RGKS;
				btn_phcx.setSelected(false);
				btn_zqcx.setSelected(true);
			} else {
				if (modeID == KActivityMgr.TRADE_XGPH)
					return;
				goTo(KActivityMgr.TRADE_XGPH, ViewParams.bundle, -1, true);
				modeID = KActivityMgr.TRADE_XGPH;
				btn_phcx.setSelected(true);
				btn_zqcx.setSelected(false);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// time_view is only set in onInitContentView. Nulling it after destroyView keeps a later
		// call from destroying it twice.
		if (time_view != null) {
			time_view.destroyView();
			time_view = null;
		}
	}

	/**
	 * 选中某项，该项背景变色，再次点击取消该状态
	 * 
	 * 
	 */
	private class UserStockOnItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long id) {
			Configs.updateLastTradeTime();
			// The adapter's row id, cast to int, becomes the index into the response arrays.
			// Clicking a different row whitens the previously highlighted view. Clicking the same
			// row again whitens it and resets both positions to -1.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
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
				selectItemPos = -1;
			}
		}
	}

	/**
	 * 处理网络返回数据的监听类
	 * 
	 * 
	 */
	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			String msgFlag = msg.getMsgFlag();
			// 查询配号
			if ("jy_rgkscx".equalsIgnoreCase(msgFlag)) {
				rgPtl = (JYRGKSCXProtocol) ptl;
				int count = rgPtl.resp_wNum;
				// A count of zero shows the no-result message and still replaces the table with
				// empty arrays, so earlier rows are cleared.
				if (count <= 0) {
					SysInfo.showMessage(JY_RGKS_ZQCXActivity.this,
							Res.getString(R.string.err_noresult));
				}
				jyData = new String[count][dataLen];
				colors = new int[count][showDataLen];
				JYViewControl
						.jy_rgkscx_data(rgPtl, jyData, colors, reqType);
				setDatas(jyData, colors);
			} else if ("jy_kkyxjset".equalsIgnoreCase(msgFlag)) {
				JYKKYXJSETProtocol szPtl = (JYKKYXJSETProtocol) ptl;
				SysInfo.showMessage(JY_RGKS_ZQCXActivity.this, szPtl.resp_XX);
				// Re-queries with the same stored dates, so the table reflects the priority just
				// set.
				req();
			}
		}

		@Override
		protected void onShowStatus(int flag, NetMsg msg) {
			super.onShowStatus(flag, msg);
			// The loading dialog is hidden on every status report, for both request kinds.
			hideNetReqDialog();
		}

	}

	/**
	 * 
	 * 按钮点击事件的监听器
	 * 
	 */
	private class BtnOnclickListener implements View.OnClickListener {
		private EditText edt_dialog;

		@Override
		public void onClick(View v) {
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.xgzq_btn_abandon:
				// There are three outcomes. A selected row in range opens the dialog. An empty
				// table shows the no-result message. Rows with no valid selection ask the user to
				// pick one.
				if (selectItemPos >= 0 && selectItemPos < jyData.length) {
					// 弹出对话框，填写委托数量
					String[] lefts = null;
					String[] rights = null;
					String title = "";
					String attribute = "";
					String remind = "";
					// Only GY_ZQCX_REQUEST fills the labels. Any other type opens a dialog with an
					// empty title and no detail lines.
					switch (reqType) {
					case GY_ZQCX_REQUEST:
						lefts = new String[] { "证券代码", "证券名称", "交易日期", "委托序号",
								"市场", "板块" };
						rights = new String[] { rgPtl.resp_ZQDM[selectItemPos],
								rgPtl.resp_ZQMC[selectItemPos],
								rgPtl.resp_JYRQ[selectItemPos],
								rgPtl.resp_WTXH[selectItemPos],
								rgPtl.resp_JYSJC[selectItemPos],
								rgPtl.resp_BK[selectItemPos] };
						title = "扣款优先级设置";
						attribute = "扣款优先级: ";
						remind = "优先级输入数字, 数字小优先级越高";
						break;
					default:
						break;
					}
					showEditDialog(title, lefts, rights, attribute, remind);
				} else if (jyData.length == 0) {
					SysInfo.showMessage(JY_RGKS_ZQCXActivity.this,
							Res.getString(R.string.err_noresult));
				} else {
					SysInfo.showMessage(JY_RGKS_ZQCXActivity.this, "请选择一条数据......");
				}
				break;
			default:
				break;
			}
		}

		/**
		 * 自定义的EditDialog
		 * 
		 * @param title
		 *            Dialog的标题
		 * @param lefts
		 *            Dialog左边的文字字符串数组
		 * @param rights
		 *            Dialog右边的文字字符长数组
		 * @param attribute
		 *            Dialog属性(例如委托数量或者委托价格)
		 * @param remind
		 *            提醒文字
		 */
		private void showEditDialog(String title, String[] lefts,
				String[] rights, String attribute, String remind) {
			View inputDialog = View.inflate(getCurrentAct(),
					R.layout.dialog_input_view, null);
			StringBuilder sb = new StringBuilder();
			if (lefts != null && rights != null) {
				// Each label is paired with the value at the same index, so rights needs at least
				// as many entries as lefts. With six labels the text has six "label:\t value"
				// lines, and the last one has no trailing newline.
				for (int i = 0; i < lefts.length; i++) {
					// 如果处理的是最后一行数据，则不带换行符号
					if (i == lefts.length - 1) {
						sb.append(String.format("%s:\t %s", lefts[i], rights[i]));
					} else {
						sb.append(String.format("%s:\t %s\n", lefts[i],
								rights[i]));
					}
				}
			}
			// 显示除输入框外的黑色部分的文字
			((TextView) inputDialog.findViewById(R.id.tv_dialog_msg))
					.setText(sb.toString());
			// 设置输入框左边提示文字(例如“委托数量”或者“委托价格”)
			((TextView) inputDialog.findViewById(R.id.tv_dialog_field))
					.setText(attribute);

			// 设置显示文字
			((TextView) inputDialog.findViewById(R.id.tv_remind_msg))
					.setText(remind);
			edt_dialog = (EditText) inputDialog.findViewById(R.id.edt_diolg_type);
			// 过滤类型输入的非法字符
			edt_dialog.addTextChangedListener(new NumberListener());
			// NumberListener already strips non-digits as the user types. An empty value after
			// trimming only shows a toast, and any non-empty value goes to submitFunction.
			DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String sWTSL = edt_dialog.getText().toString().trim();
					if (StringUtils.isEmpty(sWTSL)) {
						Toast.makeText(getApplicationContext(), "输入值不能为空", Toast.LENGTH_SHORT)
								.show();
					} else {
						submitFunction(sWTSL);
					}
				}
			};
			// The cancel button gets a null listener, so only confirm triggers the submission
			// path.
			DialogMgr.showCustomDialog(getCurrentAct(), title, inputDialog, "取消",
					"确定", null, confirmListener);
		}
	}

	/**
	 * 过滤非法数字字符
	 * 
	 * 
	 */
	private class NumberListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable e) {
			Configs.updateLastTradeTime();
			// A lone "0" is cleared so the priority cannot start with zero. Then every character
			// is checked, so typed or pasted non-digits are removed. For example, typing "0"
			// leaves the field empty, and "1a2" becomes "12".
			if (e.length() == 1 && e.toString().equalsIgnoreCase("0")) {
				e.clear();
			}
			if (e.length() > 0) {
				StringBuilder sb = new StringBuilder();
				for (int pos = 0; pos < e.length(); pos++) {
					char c = e.charAt(pos);
					if (ValidateUtil.isNumber(c)) {
						sb.append(c);
					}
				}
				if (sb.length() != e.length()) {
					e.replace(0, e.length(), sb);
				}
			}
		}

	}
}
