/*
 * Lists the margin account's debt contracts in their repayment order and lets the user set a
 * repayment priority for one chosen contract. onResume clears the table and runs req() on a new
 * thread; HQNetListener stores the reply in jyhysxcx, turns it into the jyData and colors rows
 * through RZRQViewControl, and shows them. A row tap records selectItemPos, and the bottom button
 * then opens a priority dialog and a confirmation dialog that sends the setting request to
 * CHSZListener. After the user closes the result dialog, CHSZListener reloads the list through
 * onResume, or through req() after a parse error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.RZRQSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXSZProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.lang.ValidateUtil;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * @Description: 自定义合约偿还顺序查询与设置
 */
public class JY_RZRQ_ZDYHYSXCHCX extends RZRQQueryActivity implements AbsListView.OnScrollListener{
	
	/**
	 * btn_mr and btn_mc are hidden in onInitContentView; only btn_mqhk is used, as the
	 * repayment-order setting button.
	 */
	private Button btn_mr, btn_mc,btn_mqhk;
	/**
	 * The tapped row is painted in the clicked color and kept here, so the next tap on another row
	 * can repaint it white; onResume drops the reference.
	 */
	View lastSelectView;// 保存最后一次选中的view
	/**
	 * Written from the tapped row's id by UserStockOnItemClickListener.
	 */
	private int position;
	Thread requThread;//启动查询

	private View layout_2;
	private int times = 0;

	private boolean isSelect = false;//是否已选择
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	/**
	 * Latest query reply; the button reads resp_wNum to pick its message, and the dialogs read the
	 * selected row's contract arrays from it.
	 */
	private JYRZRQHYCHSXCXProtocol jyhysxcx;//自定义合约偿还顺序查询
	private HQNetListener listener = new HQNetListener(this);
	private JYRZRQHYCHSXSZProtocol jyhysxsz;//自定义合约偿还顺序设置
	//弹框使用
	private CHSZListener chszlistener = new CHSZListener(this);
	/**
	 * Passed with jysdm into each query sent by req(); both start empty.
	 */
	public String code = "";//代码
	public String jysdm = "";//交易所代码
	/**
	 * Copy of selectItemPos taken when the setting dialog opens; the dialog puts it back if
	 * selectItemPos has dropped below zero, for example after onResume reset it to -1.
	 */
	public int select = 0;//选中的位置
	
	/**
	 * Starts with zero-row arrays of 15 columns so the adapter built later has an empty table; -1
	 * in both selection fields means no row is selected.
	 */
	public JY_RZRQ_ZDYHYSXCHCX() {
		modeID = KActivityMgr.JY_RZRQ_HYSX;
		dataLen = 15;
		showDataLen = 15;
		jyData=null;
		jyData = new String[0][dataLen];
		colors=new int[0][showDataLen];
		oldSelectItemPos=-1;
		selectItemPos=-1;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_cccx;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_left.setText(R.string.btn_fh);
		tb_title.setText("自定义合约偿还");
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.slv_jy = (ScrollListView) this.findViewById(R.id.slv_jycccx);
		//1.1.1.初始化列表项布局
		LayoutInflater inflater = this.getLayoutInflater();
		// Passing false inflates the row layout against the decor view without attaching it to the
		// window.
		layout_2 = inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) this.getWindow().getDecorView(), false);

		//1.1.2.创建适配器
		this.jySLVAdapter = new RZRQSLVAdapter(this, RZRQViewControl.jy_rzrq_hysx_titles(),
				this.jyData, colors, this.showDataLen,
				new UserStockOnItemClickListener(),
				null,
				this);

		//1.1.3.设置适配器
		this.slv_jy.setAdapter(this.jySLVAdapter);

		this.btn_mr = (Button) this.findViewById(R.id.btn_jy_cccx_mr);
		this.btn_mc = (Button) this.findViewById(R.id.btn_jy_cccx_mc);
		this.btn_mqhk = (Button) this.findViewById(R.id.btn_jy_cccx_mqhk);
		this.btn_mr.setVisibility(View.GONE);
		this.btn_mc.setVisibility(View.GONE);
		this.btn_mqhk.setOnClickListener(new BtnOnclickListener());
		btn_mqhk.setText("合约偿还顺序设置");
	}

	@Override
	protected void onResume() {
		this.showNetReqDialog(this);
		//关闭弹出窗口
		SysInfo.closePopupWindow();
		// Switched on each resume to a different mode constant from the one set in the
		// constructor.
		modeID = KActivityMgr.JY_RZRQ_ZHCX_CCCX;
		
		//2.查询
		requThread = new Thread(requRunnable);
		requThread.start();
		// The selection is cleared before new rows arrive, so an old index is not used against the
		// new result.
		oldSelectItemPos=-1;
		selectItemPos=-1;
		if(lastSelectView!=null){
			lastSelectView=null;
		}
		this.slv_jy.srcoll(0);
		int len = this.jyData.length;
		// The list scrolls to the top and shows an empty table until the query reply fills it.
		this.slv_jy.reSet();
		this.jySLVAdapter.setDatas(
				new String[0][this.dataLen],
				colors);
		this.jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	
	Runnable requRunnable = new Runnable() {

		@Override
		public void run() {
			req();
		}
	};

	private void req() {
		// Runs on requThread when called from onResume, and on the dialog's click thread when
		// called from the parse-error handler.
		this.showNetReqDialog(this);
		JYReq.reqHYCHSXCX(TradeUserMgr.getTradeAccount(2), 
				TradeUserMgr.getTradePwd(2), 
				TradeUserMgr.getRZRQDeptCode(), jysdm, code, (short)0, null, listener, "jy_hysxcx", 0);
	
	}
	
	/**
	 * 此页面不做登录检查
	 */
	protected void checkLoginStatus() {

	}
	
	/**************************** 网络数据回调 ********************************/
	private class HQNetListener extends UINetReceiveListener {

		public HQNetListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhysxcx = (JYRZRQHYCHSXCXProtocol)ptl;
			// With zero rows only a message is shown, and the list keeps the empty table that
			// onResume set.
			if (jyhysxcx.resp_wNum==0) { // 无数据
				SysInfo.showMessage(this.activity, Res.getString(R.string.err_noresult));	
				hideNetReqDialog();
			} else {
				Logger.getLogger().i("jycccxactivity",jyhysxcx.resp_wNum+"");
				// Arrays are sized to the reply's row count by 15 columns, e.g. 3 rows give a 3×15
				// table.
				jyData = new String[jyhysxcx.resp_wNum][showDataLen];
				colors = new int[jyhysxcx.resp_wNum][showDataLen];
				// 解析
				RZRQViewControl.jy_rzrq_hysx_data(jyhysxcx, jyData, colors);
				// 显示
				setDatas(jyData,colors);
				hideNetReqDialog();
			}
			
			
			
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private int oldSelectItemPos;
	private int selectItemPos;
	
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			// The row id, not the position argument, is taken as the row index for both fields.
			JY_RZRQ_ZDYHYSXCHCX.this.position=(int) id;
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Repainting happens only when the row changes; tapping the same row again only
			// repeats setSelectedItem.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);

		}
	}
	public class BtnOnclickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// A row must be selected; otherwise the message tells apart an empty result from rows
			// that exist but none is selected.
			if (selectItemPos >= 0) {
				select = selectItemPos;
				// The reply and row are fixed here, so the confirmation and the request both use
				// this row's contract data.
				final JYRZRQHYCHSXCXProtocol selPtl = jyhysxcx;
				final int selRow = selectItemPos;
				View view = View.inflate(JY_RZRQ_ZDYHYSXCHCX.this, R.layout.diolg_rzrq_hysxsz, null);
				final EditText edit_yxj=(EditText)view.findViewById(R.id.edt_diolg_type);
				edit_yxj.addTextChangedListener(new EditTextListener());
				// The priority field starts at "0", which passes the EditTextListener digit
				// filter.
				edit_yxj.setText("0");
				DialogInterface.OnClickListener submitClickstener=new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (selectItemPos<0) {
							selectItemPos=select;
						}
						// The digit filter makes input such as "ab" empty, so it also ends up in
						// this branch.
						if (edit_yxj.getText().toString().equals("")) {
							//未输入偿还优先级
							SysInfo.showMessage(JY_RZRQ_ZDYHYSXCHCX.this, Res.getString(R.string.err_rzrq_chyxj));
						} else {
							// The row index is used on the query result that was shown when the
							// dialog opened, so a later reload cannot change the chosen row.
							String fzhybh =selPtl.resp_sFzhybh_s[selRow];
                            String yxj =edit_yxj.getText().toString();
							// Second step: confirmation dialog. On confirm the request reads the
							// field again instead of using yxj.
							DialogInterface.OnClickListener submitClickstener=new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									showNetReqDialog(JY_RZRQ_ZDYHYSXCHCX.this);
									// Sends the selected row's resp_sFzrq_s and resp_sFzhybh_s
									// entries with the typed priority; the reply goes to
									// CHSZListener.
									JYReq.reqHYCHSXSZ("Z", TradeUserMgr.getTradeAccount(2),
											TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(), selPtl.resp_sFzrq_s[selRow], selPtl.resp_sFzhybh_s[selRow], edit_yxj.getText().toString(), chszlistener, "jy_rzrqhyyxsz", 1);
								}
							};
							DialogInterface.OnClickListener cancelClickstener=new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
								}
							};
							// The confirmation text shows the contract number and priority so the
							// user can check them before sending.
							showDialog("提示", "负债合约编号：" + fzhybh + "\n偿还优先级：" +  yxj +"\n确认该合约偿还顺序设置？", "确定", "取消", submitClickstener,cancelClickstener); 
						}
					}
				};
				DialogMgr.showYHSXSZDialog(JY_RZRQ_ZDYHYSXCHCX.this, "合约偿还顺序设置","确定", submitClickstener, view);
			} else {
				if (jyhysxcx != null && jyhysxcx.resp_wNum>0) {
					SysInfo.showMessage(JY_RZRQ_ZDYHYSXCHCX.this, "未选中任何记录！");
				} else {
					SysInfo.showMessage(JY_RZRQ_ZDYHYSXCHCX.this, Res.getString(R.string.err_noresult));
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	private class EditTextListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable arg0) {
			// Each edit updates the last-trade time through Configs.
			Configs.updateLastTradeTime();
			// Every character is checked. Each typed or pasted non-digit is removed right away, e.g.
			// "1a2" becomes "12".
			if (arg0.length() > 0) {
				StringBuilder sb = new StringBuilder();
				for (int pos = 0; pos < arg0.length(); pos++) {
					char c = arg0.charAt(pos);
					boolean isDigit = ValidateUtil.isNumber(c);
					if (isDigit) {
						sb.append(c);
					}
				}
				// Replacing only when something was removed matters because replace triggers
				// afterTextChanged again; on that pass every character is a digit, the lengths
				// match, and the call chain stops.
				if (sb.length() != arg0.length()) {
					arg0.replace(0, arg0.length(), sb);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}
	}
	/**
	 * Handles the reply to the priority setting request. Each handler hides the request dialog and
	 * then shows a message dialog whose OK button reloads data.
	 */
	private class CHSZListener extends UINetReceiveListener{
		public CHSZListener(Activity activity) {
			super(activity);
		}

		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jyhysxsz=(JYRZRQHYCHSXSZProtocol)ptl;
			String respTxt=jyhysxsz.resp_wsXX_s;
			// An empty server text is replaced by a default success message.
			if (StringUtils.isEmpty(respTxt)) {
				respTxt="设置成功！";
			}
			hideNetReqDialog();
			// OK reruns onResume, which clears the selection and queries again so the new order is
			// shown.
			DialogMgr.showDialog(JY_RZRQ_ZDYHYSXCHCX.this, "温馨提示", respTxt, "确定", null,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onResume();
				}
			}, null);
			
		}
		
		/** 服务错误 */
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// The server's own message is shown, and OK reloads through onResume as after success.
			DialogMgr.showDialog(activity, "温馨提示",
					msg.getServerMsg(), "确定", null,new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onResume();
						}
					}, null);
		}

		/** 网络解析错误 */
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示",Res.getString(R.string.err_net_parse), "确定", null,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// After a parse error OK calls reSet and then req() directly, so this path
					// skips the table clearing and selection reset that onResume does and only
					// reruns the list query.
					reSet();
					req();
				}
			}, null);
		}

		/** 网络连接错误 */
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			// Connection, unknown and timeout errors each show their own message string, and OK
			// reruns onResume to reload.
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn), "确定", null,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onResume();
				}
			}, null);
		}

		/** 网络未知错误 */
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown), "确定", null,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onResume();
				}
			}, null);
		}

		/** 网络超时错误 */
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout), "确定", null,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onResume();
				}
			}, null);
		}
	}
	
}
