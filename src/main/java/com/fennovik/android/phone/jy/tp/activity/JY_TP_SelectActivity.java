/*
 * Shows the proposals open for voting for one security and sends the user's votes for them. On
 * every resume it reads the query parameters from ViewParams.bundle and asks for the proposal
 * list. Listener sorts the rows into non-cumulative ("P") and cumulative ("L") lists, attaches
 * child proposals to their mother proposal, and hands each list to its adapter. Votes on
 * non-cumulative proposals gather in fljResultArrayList, from row clicks or from the one-key vote
 * buttons. reqJGTJ sends them after a confirmation dialog. Cumulative votes come from the
 * adapter's own submit callback. isFromRZRQ picks which account both requests use.
 */
package com.fennovik.android.phone.jy.tp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYFLJTPAdapter;
import com.fennovik.android.phone.viewadapter.JYLJTPAdapter;
import com.fennovik.android.phone.widget.JYTouPiaoView;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGTJProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPYACXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * @描述: 网络投票
 */
public class JY_TP_SelectActivity extends JYBaseActivity implements
	JYTouPiaoView.OnClickItemSwitchListener, AbsListView.OnScrollListener {
    
    public JY_TP_SelectActivity() {
	super();
	this.modeID = KActivityMgr.JY_WLTP_TPSELECT;
    }

    @Override
    protected int getLayoutId() {
	return R.layout.jy_tp_select;
    }

    private JYTouPiaoView tp_header;
    private ListView lv_fljtp;
    private ListView lv_ljtp;
    /**
     * The four query parameters stay empty until onResume fills them from ViewParams.bundle; req
     * passes them into the proposal query.
     */
    private String sZQDM = "";
    private String sGDDHBM = "";
    private String sMarketID = "";
    private String sJYSDM = "";
    /**
     * Toggled only by oneKeyVoteExchange; while true the one-key panel is shown and rows of the
     * non-cumulative list ignore clicks.
     */
    private boolean isOneKeyVote = false;

    private LinearLayout jy_tp_yjtp_panel; // 一键投票按钮面板
    private Button btn_agree; // 同意按钮
    private Button btn_disagree; // 反对按钮
    private Button btn_abstention; // 弃权按钮
    private Button btn_tj; // 提交按钮
    private LinearLayout ll_submit;
    
    private LinearLayout jy_tp_actionpanel;

    /** 点击按钮事件的監聽器 */
    private ButtonClickListener buttonListener = new ButtonClickListener();
    /** 非累计投票 */
    private JYFLJTPAdapter mFljtpAdapter;		
    /** 累计投票 */
    private JYLJTPAdapter mLjtpAdapter;		
    private RelativeLayout rl_fjl_parent;

    /**
     * Non-cumulative ("P") proposals in the order changeMother leaves them, with children attached
     * to mothers. The adapter holds this same list, so row positions index into it.
     */
    private ArrayList<WLTPYAEntity> fljArrayList = new ArrayList<WLTPYAEntity>();
    /**
     * Raw cumulative ("L") rows; the cumulative adapter is given only the mothers that filter()
     * returns, not this list.
     */
    private ArrayList<WLTPYAEntity> ljArrayList = new ArrayList<WLTPYAEntity>();
    /**
     * Pending non-cumulative votes waiting for reqJGTJ; contains checks keep duplicates out, and
     * it is emptied by each req and by each submit response.
     */
    private ArrayList<WLTPYAEntity> fljResultArrayList = new ArrayList<WLTPYAEntity>(); 
    
    /**
     * Read in onResume; when true, requests use account slot 2 with the RZRQ dept and holder
     * codes, and the RZRQ last-trade time is refreshed instead of the normal one.
     */
    private boolean isFromRZRQ = false; // true 说明是从两融模块进入的
    
    
    @Override
    protected void onInitTitle() {
	super.onInitTitle();
	tb_title.setText("投票");
	btn_title_right.setText("一键投票");
	super.setTitleView(titleView);
	// The right title button switches one-key vote mode on and off; viewExchange hides it on the
	// cumulative tab.
	btn_title_right.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		oneKeyVoteExchange();
		NBSEventTraceEngine.onClickEventExit();
	    }
	});
    }

    @Override
    protected void onInitContentView() {
	super.onInitContentView();
	tp_header = (JYTouPiaoView) findViewById(R.id.kds_jy_tp_mulu);
	lv_fljtp = (ListView) this.findViewById(R.id.kds_jy_fljtplist);
	lv_ljtp = (ListView) this.findViewById(R.id.kds_jy_ljtplistview);
	// Both lists report scrolling here so that scrolling refreshes the last trade time, as
	// onScroll does.
	lv_fljtp.setOnScrollListener(this);
	lv_ljtp.setOnScrollListener(this);
	
	
	this.jy_tp_yjtp_panel = (LinearLayout) this.findViewById(R.id.jy_tp_yjtp_panel);
	this.btn_agree = (Button) this.findViewById(R.id.jy_tp_yjtp_agree);
	this.btn_disagree = (Button) this.findViewById(R.id.jy_tp_yjtp_disagree);
	this.btn_abstention = (Button) this.findViewById(R.id.jy_tp_yjtp_abstention);
	this.btn_tj = (Button) this.findViewById(R.id.kds_jy_tj);
	this.ll_submit = (LinearLayout) this.findViewById(R.id.ll_submit);
	this.jy_tp_actionpanel = (LinearLayout) this.findViewById(R.id.jy_tp_actionpanel);
	this.rl_fjl_parent = (RelativeLayout) this.findViewById(R.id.rl_fjl_parent);

	// 添加按钮事件监听
	this.btn_agree.setOnClickListener(this.buttonListener);
	this.btn_disagree.setOnClickListener(this.buttonListener);
	this.btn_abstention.setOnClickListener(this.buttonListener);
	this.btn_tj.setOnClickListener(this.buttonListener);
	
	
	// The list handed in here is replaced by filter(ljArrayList) once the query response arrives.
	mLjtpAdapter = new JYLJTPAdapter(JY_TP_SelectActivity.this, ljArrayList);
	lv_ljtp.setAdapter(mLjtpAdapter);
	mFljtpAdapter = new JYFLJTPAdapter(JY_TP_SelectActivity.this);
	lv_fljtp.setAdapter(mFljtpAdapter);
	// The position indexes fljArrayList directly, which matches because the adapter was given that
	// same list. Any pick also enables the submit button.
	mFljtpAdapter.setOnItemClickListener(new JYFLJTPAdapter.OnItemClickListener() {
	    @Override
	    public void onItemClick(int position, String optionStr) {
		btn_tj.setEnabled(true);
		btn_tj.setBackgroundResource(R.drawable.jy_wtcd_move_btn_bg);
		WLTPYAEntity entity = fljArrayList.get(position);
		entity.setTPSL(optionStr);
		changeState(fljArrayList, entity);
	    }
	});
	
	mLjtpAdapter.setOnItemSubmitListener(new JYLJTPAdapter.OnItemSubmitListener() {
	    
	    @Override
	    public void onSubmit(ArrayList<WLTPYAEntity> data) {
		String msg_tp = "";
		String msg_hm = "";
		for (WLTPYAEntity entity : data) {
		    msg_hm = "议案编号："+entity.getMYABM()+"\n";
		    msg_tp+=entity.getYAMC()+"："+entity.getTPSL()+"票\n";
		}
		showDialog("投票确认", msg_hm+msg_tp, "确定", "取消", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface d, int which) {
			d.dismiss();
			// Only a confirmed dialog sends the adapter's list; cancel just closes the dialog.
			reqJGTJ(data);
		    }
		}, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface d, int which) {
			d.dismiss();
		    }
		});
	    }
	});

	/** 初始化Item事件 */
	inititem();
    }

    private void inititem() {
	int currentSelectedItem = 0;
	// Index 0 is the non-cumulative tab and index 1 the cumulative tab, matching the branches in
	// onClickItem; selecting 0 makes the non-cumulative tab the starting view.
	tp_header.init(JY_TP_SelectActivity.this, new String[] { "非累计投票议案" ,"累计投票议案"});
	tp_header.onClickItem(currentSelectedItem);
    }

    @Override
    protected void onResume() {
	super.onResume();
	SysInfo.closePopupWindow();
	// Reloading on every resume drops any pending selections, because req clears
	// fljResultArrayList.
	sJYSDM = ViewParams.bundle.getString("JY_JYSDM");
	sGDDHBM = ViewParams.bundle.getString("JY_WLTP_GDDHBM");
	sMarketID = ViewParams.bundle.getString("HQ_MARKETID");
	sZQDM = ViewParams.bundle.getString("HQ_STOCKCODE");
	
	isFromRZRQ = ViewParams.bundle.getBoolean("FROM_RZRQ_TO_WLTP", false);
	
	req(true);
    }

    /**
     * isShow only controls the progress dialog; the failed-submit path calls req(false) to reload
     * without it.
     */
    protected void req(boolean isShow) {
	if (isShow) {
	    showNetReqDialog(JY_TP_SelectActivity.this);
	}
	fljResultArrayList.clear(); // 以免结果一直提交，做一次清空
	
	// Both branches send the same query and differ only in account slot, dept code and holder
	// code.
	if(isFromRZRQ){
	    JYReq.reqWLTPYACX(TradeUserMgr.getTradeAccount(2),
		TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(),
		sMarketID, sZQDM, sGDDHBM, "", "", sJYSDM, 
		TradeUserMgr.getRZRQStockHolderCode(sJYSDM), new Listener(this), "jy_wltp_yacx",
		0);
	}else{
	    JYReq.reqWLTPYACX(TradeUserMgr.getTradeAccount(1),
		    TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(),
		    sMarketID, sZQDM, sGDDHBM, "", "", sJYSDM, 
		    TradeUserMgr.getStockHolderCode(sJYSDM), new Listener(this), "jy_wltp_yacx",
		    0);
	}
	
    }

    private class Listener extends UINetReceiveListener {
	public Listener(Activity activity) {
	    super(activity);
	}

	@Override
	protected void onSuccess(NetMsg msg, AProtocol ptl) { // 处理议案查询成功响应报文
	    super.onSuccess(msg, ptl);
	    hideNetReqDialog();
	    JYWLTPYACXProtocol ya = (JYWLTPYACXProtocol) ptl;
	    // The response fields are parallel arrays indexed by i, except resp_sZDKTPS, which is one
	    // value given to every entity.
	    int count = ya.resp_wNum;
	    // Clearing both lists first makes a reload replace the old rows; rows of any type other
	    // than "L" or "P" are dropped.
	    ljArrayList.clear();
	    fljArrayList.clear();
	    if (count > 0) {
		for (int i = 0; i < count; i++) {
		    if ("L".equals(ya.resp_sYALX[i])) {
			WLTPYAEntity entity = new WLTPYAEntity(
				ya.resp_sGDDHBM[i],
				ya.resp_sYABH[i],
				ya.resp_wsYAMC[i],
				ya.resp_sYALX[i],
				ya.resp_sLJTPYXS[i],
				ya.resp_sYTPSL[i],
				ya.resp_sMYABM[i],
				ya.resp_sZDKTPS,
				ya.resp_sCPDM[i],
				ya.resp_sJYSDM[i]
				);
			ljArrayList.add(entity);
		    } else if ("P".equals(ya.resp_sYALX[i])) {
			WLTPYAEntity entity = new WLTPYAEntity(
				ya.resp_sGDDHBM[i],
				ya.resp_sYABH[i],
				ya.resp_wsYAMC[i],
				ya.resp_sYALX[i],
				ya.resp_sLJTPYXS[i],
				ya.resp_sYTPSL[i],
				ya.resp_sMYABM[i],
				ya.resp_sZDKTPS,
				ya.resp_sCPDM[i],
				ya.resp_sJYSDM[i]
				);
			fljArrayList.add(entity);
		    }
		}
	    }
    		// changeMother reorders fljArrayList in place, and the adapter gets that same
    		// instance, so later changeState calls update what is shown.
    		changeMother(fljArrayList);
		mFljtpAdapter.setData(fljArrayList);
		mFljtpAdapter.notifyDataSetChanged();
		// The cumulative list shows only mother proposals, each carrying its children.
		mLjtpAdapter.setData(filter(ljArrayList));
		mLjtpAdapter.notifyDataSetChanged();
		return;
	}

	@Override
	protected void onShowStatus(int status, NetMsg msg) {
	    super.onShowStatus(status, msg);
	    hideNetReqDialog();
	}
    }
    
    /** 将子议案追加在母议案上 */
    private void changeMother(ArrayList<WLTPYAEntity> data) {
	ArrayList<WLTPYAEntity> mother_list = new ArrayList<WLTPYAEntity>();
	ArrayList<WLTPYAEntity> child_list = new ArrayList<WLTPYAEntity>();
	for (WLTPYAEntity entity : data) {
	    if (entity.getYABM().equals(entity.getMYABM()) || StringUtils.isEmpty(entity.getMYABM())) {
		// 母议案
		mother_list.add(entity);
	    } else {
		// 子议案
		child_list.add(entity);
	    }
	}
	if (mother_list != null || mother_list.size() > 0) {
	    for (int i = 0; i < mother_list.size(); i++) {
		WLTPYAEntity moEntity = mother_list.get(i);
		if (!data.contains(moEntity)) {
		    data.add(moEntity);
		}
		
		int count = 0;
		for (int j = 0; j < child_list.size(); j++) {
		    if (moEntity.getYABM().equals(child_list.get(j).getMYABM())) {
	                moEntity.addZya(child_list.get(j));
	            }
		    if (!StringUtils.isEmpty(child_list.get(j).getYTPSL())){
			count++;
		    }
		    if (!data.contains(child_list.get(j))) {
			data.add(child_list.get(j));
		    }
		}
	    }
	}
	Collections.sort(data, new SortByID());
    }

    /**
     * A plain string compare, so "10" sorts before "2"; a null YABM would throw.
     */
    class SortByID implements Comparator<WLTPYAEntity> {
	@Override
	public int compare(WLTPYAEntity lhs, WLTPYAEntity rhs) {
	    return lhs.getYABM().compareTo(rhs.getYABM());
	}

    }

    /**
     * For a mother (YABM equals MYABM) that has no YTPSL yet, its TPSL is copied to every child
     * that points at it, and those children are queued. The mother itself is queued only if no
     * child was filled. Any other entry, including one with an empty MYABM, is queued as is.
     */
    private void changeState(ArrayList<WLTPYAEntity> data, WLTPYAEntity entity) {
	if (entity.getYABM().equals(entity.getMYABM())) {
	    // 母议案
	    int count = 0;
	    for (int i = 0; i < data.size(); i++) {
		WLTPYAEntity item = data.get(i);
		// 子议案
		if (entity.getYABM().equals(item.getMYABM()) && !item.getYABM().equals(item.getMYABM())) {
		    if (StringUtils.isEmpty(entity.getYTPSL())) {
    			item.setTPSL(entity.getTPSL());
			if (!fljResultArrayList.contains(item)) {
			    fljResultArrayList.add(item);
			}
			count++;
		    }
		} 
	    }
	    if (count == 0 && !fljResultArrayList.contains(entity)) {
		fljResultArrayList.add(entity);
	    }
	} else {
	    // 子议案
	    if (!fljResultArrayList.contains(entity)) {
		fljResultArrayList.add(entity);
	    }
	}
	// The adapter is reset with the list so copied child votes show at once.
	mFljtpAdapter.setData(data);
	mFljtpAdapter.notifyDataSetChanged();
    }
    
    
    
    /**
     * Uses the same mother/child split as changeMother but returns only the mothers, with children
     * attached, and leaves the input list untouched.
     */
    private ArrayList<WLTPYAEntity> filter(ArrayList<WLTPYAEntity> data) {
	ArrayList<WLTPYAEntity> mother_list = new ArrayList<WLTPYAEntity>();
	ArrayList<WLTPYAEntity> child_list = new ArrayList<WLTPYAEntity>();
	for (WLTPYAEntity entity : data) {
	    if (entity.getYABM().equals(entity.getMYABM()) || StringUtils.isEmpty(entity.getMYABM())) {
		// 母议案
		mother_list.add(entity);
	    } else {
		// 子议案
		child_list.add(entity);
	    }
	}
	for (int i = 0; i < mother_list.size(); i++) {
	    for (int j = 0; j < child_list.size(); j++) {
		WLTPYAEntity moEntity = mother_list.get(i);
		if (moEntity.getYABM().equals(child_list.get(j).getMYABM())) {
	            moEntity.addZya(child_list.get(j));
	        }
	    }
	}
	return mother_list;
    }
    
    /**
     * A null or empty list sends nothing and shows no dialog. Entries go out as four parallel
     * arrays in list order, and the first entry's JYSDM is used for the whole request.
     */
    private void reqJGTJ(ArrayList<WLTPYAEntity> datas) {
	if (datas != null && datas.size() >0) {
	    short wNum = (short) datas.size();
	    String[] sZQDM = new String[wNum];
	    String[] sTPS = new String[wNum];
	    String[] sYABM = new String[wNum];
	    String[] sGDDHBM = new String[wNum];
	    String sJYSDM = datas.get(0).getJYSDM();
	    for (int i = 0; i < wNum; i++) {
		WLTPYAEntity item = datas.get(i);
		sZQDM[i] = item.getCPDM();
		sTPS[i] = item.getTPSL();
		sYABM[i] = item.getYABM();
		sGDDHBM[i] = item.getGDDHBM();
	    }
	    showNetReqDialog(JY_TP_SelectActivity.this);
	    
	    // Same account choice as req; the constant arguments are passed as they are.
	    if(isFromRZRQ){
		JYReq.reqWLTPJGTJ(sJYSDM,TradeUserMgr.getRZRQStockHolderCode(sJYSDM),
			TradeUserMgr.getTradePwd(2),
			"7Z", "", SysConfigs.getDeviceAddress(), TradeUserMgr.getRZRQDeptCode(),
			TradeUserMgr.getTradeAccount(2),
			wNum, sZQDM, sTPS, sYABM, sGDDHBM, new JGTJListener(JY_TP_SelectActivity.this),
			"jy_wltp_jgtj", 0);
	    }else{
		JYReq.reqWLTPJGTJ(sJYSDM,TradeUserMgr.getStockHolderCode(sJYSDM),
			TradeUserMgr.getTradePwd(1), "7Z", "",
			SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(),
			TradeUserMgr.getTradeAccount(1), wNum, sZQDM, sTPS, sYABM,
			sGDDHBM, new JGTJListener(JY_TP_SelectActivity.this), "jy_wltp_jgtj",
			0);
	    }
	}
    }

    /**
     * The submit response does not reload the lists on success; it clears pending votes and shows
     * the server message, if there is one.
     */
    private class JGTJListener extends UINetReceiveListener {

	public JGTJListener(Activity activity) {
	    super(activity);
	}

	@Override
	protected void onSuccess(NetMsg msg, AProtocol ptl) { // 处理投票提交成功响应报文
	    super.onSuccess(msg, ptl);
	    hideNetReqDialog();
	    JYWLTPJGTJProtocol jg = (JYWLTPJGTJProtocol) ptl;
	    fljResultArrayList.clear(); // 清除
	    
	    if (!StringUtils.isEmpty(jg.resp_xx)) {
		showDialog("提示信息", jg.resp_xx, "确定", null, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		    }
		}, null);
	    }
	}

	@Override
	protected void onShowStatus(int status, NetMsg msg) {
	    super.onShowStatus(status, msg);
	    hideNetReqDialog();
	    // After a failed submit the pending votes are dropped and the proposals are reloaded
	    // quietly, so rows show the server's recorded state.
	    fljResultArrayList.clear(); // 清除 
	    req(false);
	}
    }

    @Override
    public void onClickItem(int num) {
    	// Any index other than 0 or 1 leaves the view unchanged.
    	if (num == 0) {
    	    // 非累计投票
    	    viewExchange(true);
    	} else if (num == 1){
    	    // 累计投票
    	    viewExchange(false);
    	}
    }    
    
    /** 点击按钮事件的監聽器 */
    private class ButtonClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
	    NBSEventTraceEngine.onClickEventEnter(view, this);
	    // Every button press first counts as trade activity for the matching account type.
	    if(isFromRZRQ){
		Configs.updateRZRQLastTradeTime();
	    }else {
		Configs.updateLastTradeTime();
	    }
	    
	    int viewId = view.getId();
	    if (viewId == R.id.jy_tp_yjtp_agree
		    || viewId == R.id.jy_tp_yjtp_disagree
		    || viewId == R.id.jy_tp_yjtp_abstention) {
		// The button's visible label goes to submitTouPiao, which matches it against the three
		// vote words; a label that matches none gives an empty vote value.
		submitTouPiao(((Button)view).getText().toString());
	    } else if (viewId == R.id.kds_jy_tj){
		ArrayList<WLTPYAEntity> arrayList = new ArrayList<WLTPYAEntity>();
		for (WLTPYAEntity entity : fljArrayList) {
		    if (!fljResultArrayList.contains(entity) && entity.getZyaList().size() <= 0
			    && StringUtils.isEmpty(entity.getYTPSL())) {
			arrayList.add(entity);
		    }
		}
		    // Confirming sends fljResultArrayList itself; if nothing is queued, reqJGTJ returns
		    // without a request.
		    String msg = "提交投票意见";
		    showDialog("投票确认", msg, "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
			    d.dismiss();
			    reqJGTJ(fljResultArrayList);
			}
		    }, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
			    d.dismiss();
			}
		    });
	    }
	    NBSEventTraceEngine.onClickEventExit();
	}
    }
    
    @Override
	protected void onPause() {
	    // The popup is closed before the base class pauses.
	    SysInfo.closePopupWindow();
	    super.onPause();
	}
    
    private void viewExchange(boolean isFLJYA) {
	// One-key voting applies only to non-cumulative proposals, so its title button is shown only
	// on that tab.
	if (isFLJYA) {
	    // 非累计议案
	    this.btn_title_right.setVisibility(View.VISIBLE);
	    rl_fjl_parent.setVisibility(View.VISIBLE);
	    lv_ljtp.setVisibility(View.GONE);
	} else {
	    // 累计议案
	    this.btn_title_right.setVisibility(View.GONE);
	    rl_fjl_parent.setVisibility(View.GONE);
	    lv_ljtp.setVisibility(View.VISIBLE);
	}
    }
    
    /**一键投票切换*/
    private void oneKeyVoteExchange(){
	// Turning the mode on hides the submit bar, relabels the title button "取消", disables row
	// clicks and calls hideExpand. Turning it off restores the bar, label and clicks.
	this.isOneKeyVote = !this.isOneKeyVote;
	if(this.isOneKeyVote){
	    jy_tp_yjtp_panel.setVisibility(View.VISIBLE);
	    ll_submit.setVisibility(View.GONE);
	    btn_title_right.setText("取消");
	    mFljtpAdapter.setClickable(false);
	    mFljtpAdapter.hideExpand();
	    mFljtpAdapter.notifyDataSetChanged();
	} else {
	    jy_tp_yjtp_panel.setVisibility(View.GONE);
	    ll_submit.setVisibility(View.VISIBLE);
	    btn_title_right.setText("一键投票");
	    mFljtpAdapter.setClickable(true);
	    mFljtpAdapter.notifyDataSetChanged();
	}
    }
    
    private void submitTouPiao(String type) {
	String tpsl = "";
	// Maps the three vote words to "1", "2" and "3"; any other text leaves tpsl empty.
	if ("同意".equals(type)) {
	    tpsl = "1";
	} else if ("反对".equals(type)) {
	    tpsl = "2";
	} else if ("弃权".equals(type)) {
	    tpsl = "3";
	}
	for (WLTPYAEntity item_entity : fljArrayList) {
	    // Only leaf proposals without an existing YTPSL receive the vote. Mothers with children
	    // are skipped because their children sit in fljArrayList themselves. For example, after 反对
	    // an unvoted leaf gets TPSL "2" and is queued.
	    if (StringUtils.isEmpty(item_entity.getYTPSL())
		&& item_entity.getZyaList().size() == 0) {
		item_entity.setTPSL(tpsl);
		if (!fljResultArrayList.contains(item_entity)) {
		    fljResultArrayList.add(item_entity);
		}
	    }
	}
	// Leaves one-key mode and enables the submit button, so the batch is sent only after the
	// normal submit confirmation.
	oneKeyVoteExchange();
	btn_tj.setEnabled(true);
	btn_tj.setBackgroundResource(R.drawable.jy_wtcd_move_btn_bg);
	
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	// Changing the scroll state counts as activity, using the same account choice as the button
	// listener.
	if(isFromRZRQ){
	    Configs.updateRZRQLastTradeTime();
	} else {
	    Configs.updateLastTradeTime();
	}
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
	// Each scroll callback also refreshes the last trade time.
	if(isFromRZRQ){
	    Configs.updateRZRQLastTradeTime();
	} else {
	    Configs.updateLastTradeTime();
	}
    }
}
