/*
 * Shows a user's ETF subscription orders and lets them cancel one or several of them. onResume
 * clears the list and calls req. The reply goes to ETFRGCXListener, which fills fundData and
 * colors through FundViewControl, keeps the reply's resp_etfdm, resp_wtbh and resp_wtrq arrays,
 * and resets all selection state. Row taps in UserStockOnItemClickListener flip entries in the
 * adapter's static isSelected map, and the cancel button reads that map through getSelectedItems
 * to build a single or batch cancel request. FundCXListener handles the cancel reply, and the OK
 * button of its dialog calls reSet and then req to reload the list.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYManyCancellQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCDProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金--ETF认购查询/撤单  2042
 *
 */
public class FundETFRGCXActivity extends JYManyCancellQueryActivity implements OnScrollListener {
    /**
     * Both equal the number of column titles for this screen; dataLen sets the row width of
     * fundData and showDataLen the row width of colors.
     */
    private int dataLen = FundViewControl.get_jj_etf_rgcx_titles().length;
    private int showDataLen = FundViewControl.get_jj_etf_rgcx_titles().length;
    /**
     * These start as zero-row arrays so the adapter has something to bind before any reply
     * arrives; onSuccess replaces both with arrays of resp_num rows.
     */
    private String fundData[][] = new String[0][dataLen];
    private int[][] colors = new int[0][showDataLen];

    /**
     * This is the row view highlighted by the latest tap, or null; onScroll recolours it, and a
     * successful query whitens it and clears it.
     */
    private View lastSelectView;
    private Button btn_three;
    private Button btn_two;
    private Button btn_one;
    /**
     * jjcx is built by the btn_three branch and sent by reqJJCD; FundCXListener's onSuccess
     * overwrites it with the reply.
     */
    private JJETFRGCDProtocol jjcx = null;
    /**
     * etfrgcx holds the last successful query reply and stays null until ETFRGCXListener succeeds,
     * which is why the btn_three branch checks it before reading resp_num.
     */
    private JJETFRGCXProtocol etfrgcx;
    private BtnOnclickListener btn_listener = new BtnOnclickListener();
    /**
     * isSuccess is set true by a successful query and false by every error callback; the cancel
     * button uses it to choose between the no-selection and no-result messages.
     */
    private boolean isSuccess = false;
    /**
     * ycNum goes up when a tap highlights a different row and down when the highlighted row is
     * tapped again.
     */
    private int ycNum = 0;
    private String confirmMsg;
    /**
     * These are parallel arrays taken from the query reply and indexed by row position; cancel
     * requests pick their entries by the indexes from the selection map.
     */
    private String[]ycjjdm;
    private String[]ycsqrq;
    private String[]ycsqxh;
    /**
     * The list is rebuilt on every getSelectedItems call, so it only reflects the most recent
     * call.
     */
    private List<Integer> selectedItems;
    /**
     * etfrgcxListener receives query replies; listener receives the cancel replies sent from
     * btn_one.
     */
    private ETFRGCXListener etfrgcxListener = new ETFRGCXListener(this);
    private FundCXListener listener = new FundCXListener(this);
    /**
     * selectItemPos is the row of the latest tap and oldSelectItemPos is the row currently
     * highlighted; -1 means no row.
     */
    private int selectItemPos;
    private boolean isDoubleBooking=false;
    private int oldSelectItemPos;
    /**
     * Each successful query rebuilds this map with keys 0 to resp_num - 1, all false, and
     * onScrollStateChanged walks these keys.
     */
    private HashMap<Integer,Boolean>items;//保存所有的item的选中状态
    /**
     * The array is sized to items.size() on each successful query and indexed by row.
     */
    private View[] selectViews;//保存所有的View类

    public FundETFRGCXActivity() {
        super();
        // modeID is set to the KActivityMgr constant for this screen before any lifecycle callback
        // runs.
        modeID = KActivityMgr.FUNDS_ETF_RGCX;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fund_cd_list;
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = "ETF认购查询/撤单";
        // The ▼ marker is added only when isOutCCJJ is 0 and has_three is not "0"; in every other
        // case the plain title is shown.
        if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
            tb_title.setText(titleName + "▼");
            if (Res.getString(R.string.has_three).equals("0")) {
                tb_title.setText(titleName);
            }
        } else {
            tb_title.setText(titleName);
        }
        // The layout may lack btn_title_right, hence the null check.
        if (btn_title_right != null) {
            btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
        }
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        btn_three = (Button) findViewById(R.id.btn_three);
        btn_two = (Button) findViewById(R.id.btn_two);
        btn_one = (Button) findViewById(R.id.btn_one);

        // Only btn_one is used, and it is accessed without a null check, so the layout must
        // contain it; btn_two and btn_three are hidden when present.
        btn_one.setText("撤单");
        btn_one.setOnClickListener(btn_listener);

        if (btn_two != null) {
            btn_two.setVisibility(View.GONE);
        }
        if (btn_three != null) {
            btn_three.setVisibility(View.GONE);
        }
        slv_jy = (ScrollListView) findViewById(R.id.slv_fund_cd);
        if (slv_jy != null) {
            // The adapter is built with the current jyData and colors; later query results reach
            // it through setDatas.
            jySLVAdapter = new JYSLV_Many_Cancellations_Adapter(
                    this, FundViewControl.get_jj_etf_rgcx_titles(), jyData,
                    colors, showDataLen,new UserStockOnItemClickListener(), null, this);
            slv_jy.setAdapter(jySLVAdapter);
        }
    }

    @Override
    protected void onResume() {
        // Sends the query, then clears the selection and shows an empty list until the reply's
        // onSuccess supplies rows.
        req();
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
        slv_jy.srcoll(0);
        slv_jy.reSet();
        jySLVAdapter.setDatas(new String[0][dataLen], colors);
        jySLVAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Shows the progress dialog and requests the ETF subscription orders for trade account 1; the
     * reply goes to etfrgcxListener under the tag fund_etfrgcx.
     */
    private void req() {
        showNetReqDialog(this);
        JJReq.fund_etfrgcx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
                TradeUserMgr.getTradePwd(1), null, etfrgcxListener, "fund_etfrgcx", 1);
    }

    /**
     * Handles the query reply: on success it rebuilds the table and selection state; on each
     * failure it hides the dialog, clears isSuccess and then defers to the base class.
     */
    private class ETFRGCXListener extends UINetReceiveListener {
        public ETFRGCXListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            etfrgcx = (JJETFRGCXProtocol) ptl;
            isSuccess = true;
            // Both arrays are sized from resp_num; for example, with resp_num 3 and four titles,
            // fundData becomes 3 by 4.
            fundData = new String[etfrgcx.resp_num][dataLen];
            colors = new int[etfrgcx.resp_num][showDataLen];
            // These assignments keep the reply arrays by reference, so index i of each array pairs
            // with row i of the list.
            ycjjdm = etfrgcx.resp_etfdm;
            ycsqxh = etfrgcx.resp_wtbh;
            ycsqrq = etfrgcx.resp_wtrq;
            final int rowCount = etfrgcx.resp_num;
            // An empty result shows the no-result message, but execution continues, so the list is
            // still reset below and items is built empty.
            if (rowCount == 0) {
                hideNetReqDialog();
                SysInfo.showMessage(FundETFRGCXActivity.this, Res.getString(R.string.err_noresult));
                jySLVAdapter.notifyDataSetInvalidated();
                oldSelectItemPos =  - 1;
                selectItemPos =  - 1;
            }
            FundViewControl.get_jj_etf_rgcx_date(etfrgcx, fundData, colors);
            // The old highlight is whitened and all selection indexes are cleared, so no position
            // from the previous list carries over to the new one.
            if (lastSelectView != null) {
                lastSelectView.setBackgroundColor(Color.WHITE);
            }
            oldSelectItemPos =  -1;
            selectItemPos =  -1;
            lastSelectView = null;
            slv_jy.reSet();
            slv_jy.srcoll(0);
            setDatas(fundData, colors);
            jySLVAdapter.notifyDataSetInvalidated();

            //初始化所有Item的选中和不选中的状态
            items=new HashMap<Integer, Boolean>();
            // Every row starts unselected; with rowCount 0 the map stays empty and selectViews has
            // length 0.
            for(int i=0;i<rowCount;i++){
                 items.put(i, false);
            }
            selectViews = new View[items.size()];
            System.out.println("\nXXX>>>>>>>"+items.size());
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onServerError(msg);
        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onParseError(msg);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onConnError(msg);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onNetError(msg);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            isSuccess = false;
            super.onSentTimeout(msg);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any scroll counts as user activity and updates the last-trade time in Configs.
        Configs.updateLastTradeTime();

        // Recolouring only runs when the list is longer than the visible part, and it only touches
        // the single view held in lastSelectView.
        if (totalItemCount > visibleItemCount) {
            if (lastSelectView != null) {
                // The range excludes firstVisibleItem + visibleItemCount. For example, first 5 and
                // count 4 keep rows 5 through 8 highlighted.
                if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
                    lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                } else {
                    lastSelectView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, rows marked true in items get the clicked colour; when a touch
        // drag starts, the same rows turn white. Only views stored in selectViews are affected.
        if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
            for(int i=0;i<items.size();i++){
                if(items.get(i)){
                    if(selectViews[i]!=null){
                        selectViews[i].setBackgroundColor(Res.getColor(R.color.item_clicked_color));
                    }
                }
            }
        }
        if (scrollState==OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            for(int i=0;i<items.size();i++){
                if(items.get(i)){
                    if(selectViews[i]!=null){
                        selectViews[i].setBackgroundColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * getSelectedItems is called again for each test and each index, and every call rebuilds the
     * list from the adapter's shared map, so each one sees the selection as it is at that moment.
     */
    public class BtnOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Configs.updateLastTradeTime();
            switch (v.getId()) {
            case R.id.btn_one:
                // For example, with rows 0 and 2 selected the size is 2, so the message reads
                // "共有2笔委托需要撤单" and confirming takes the batch path.
                if (getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 0) {
                	StringBuilder info = new StringBuilder();
                	if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1){
                		int jjdmIndex = getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0).intValue();
                		info.append("您确定撤销此笔委托吗？");
                	}else if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() > 1){
                		info.append("共有"+getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size()+"笔委托需要撤单");
                	}else{
                    	SysInfo.showMessage(FundETFRGCXActivity.this, Res.getString(R.string.err_noselect));
                    	NBSEventTraceEngine.onClickEventExit();
                    	return;
                	}
                    DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            Configs.updateLastTradeTime();
                            showNetReqDialog("正在委托撤单中...", FundETFRGCXActivity.this);
                            // A single selection sends one-element arrays with count 1. Otherwise
                            // the count is cast to short and getSQRQ, getWTXH and getJJDM build
                            // arrays in the same selection order, so entry k of each array refers
                            // to the same row.
                            if(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size() == 1){
                                //ETF认购的撤单--单个
                                JJReq.fund_etfrgcd(TradeUserMgr.getTradeAccount(1), 
                                		TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), 
                                		TradeAccounts.getNickInfo(), 1, 
                                		new String[] {ycsqrq[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)]},
                                		new String[] {ycsqxh[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)]}, 
                                		new String[] {ycjjdm[getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).get(0)]}, 
                                		listener, "fund_rgcd", 0);
       
                            }else{
                                //ETF认购的撤单--批量
                                JJReq.fund_etfrgcd(TradeUserMgr.getTradeAccount(1), 
                                		TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), 
                                		TradeAccounts.getNickInfo(), 
                                		(short)getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected()).size(), 
                                		getSQRQ(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
                                		getWTXH(getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
                                		getJJDM( getSelectedItems(JYSLV_Many_Cancellations_Adapter.getIsSelected())), 
                                		listener, "fund_rgcd", 0);
                            }
                            
                            // Only selectItemPos is cleared here; FundCXListener reloads the whole
                            // list after the reply.
                            selectItemPos = - 1;
                        }
                    };
                    DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            Configs.updateLastTradeTime();
                        }
                    };
                    showDialog("撤单确认",info.toString(), "确定", "取消",
                            submitClickstener, cancelClickstener);

                } else {
                    // With nothing selected, the message depends on whether the last query
                    // succeeded with rows; the && stops etfrgcx from being read unless onSuccess
                    // has set it.
                    if (isSuccess && etfrgcx.resp_num > 0) {
                        SysInfo.showMessage(FundETFRGCXActivity.this, Res.getString(R.string.err_noselect));
                    } else {
                        SysInfo.showMessage(FundETFRGCXActivity.this, Res.getString(R.string.err_noresult));
                    }
                }
                break;
            // This branch builds a cancel-all protocol with type "Z" over every row of the reply,
            // using ycsqrq.length as the count. It is only sent through reqJJCD if the user
            // confirms, and jjcx is cleared afterwards.
            case R.id.btn_three:
                if (etfrgcx == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                int respNum = etfrgcx.resp_num;
                if (respNum > 0) {
                    confirmMsg = String.format("您确定撤销全部吗？");
                    jjcx = jjServices.jj_rgcd("Z", TradeUserMgr
                            .getTradeAccount(1), TradeUserMgr
                            .getDeptCode(),
                            TradeUserMgr
                                    .getTradePwd(1),
                            TradeAccounts.getNickInfo(), (short)ycsqrq.length,
                            ycsqrq, ycsqxh,
                            ycjjdm, etfrgcxListener,
                            EMsgLevel.normal, "fund_rgqc",
                            0, false);

                    DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            reqJJCD();
                            jjcx = null;
                        }
                    };
                    DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                        }
                    };
                    showDialog("撤单确认", confirmMsg, "确定", "取消",
                            submitClickstener, cancelClickstener);
                } else {
                    SysInfo.showMessage(FundETFRGCXActivity.this, Res.getString(R.string.err_noselect));
                }
                break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Requires jjcx to have been built by the btn_three branch; it sends that protocol with a new
     * FundCXListener for the reply.
     */
    private void reqJJCD() {
        showNetReqDialog("正在基金撤单中...", this);
        JJReq.reqJJETFRGCD(jjcx, new FundCXListener(this));
    }

    /**
     * Every outcome hides the dialog, passes the adapter's selection map to reSetDate and shows a
     * dialog; that dialog's OK button calls reSet and then req, so the list is always reloaded
     * from the server.
     */
    private class FundCXListener extends UINetReceiveListener {
        public FundCXListener(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            jjcx = (JJETFRGCDProtocol) ptl;
            // The reply's resp_cwxx text is shown when it is not empty; otherwise a default
            // success message is used.
            String respTxt = jjcx.resp_cwxx;
            if (StringUtils.isEmpty(respTxt)) {
                respTxt = "委托撤单成功！";
            }
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(FundETFRGCXActivity.this, "温馨提示", respTxt, "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            reSet();
                            req();
                        }

                    }, null);
        }

        @Override
        protected void onServerError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            // A server error shows the server's own message; the other failure callbacks below
            // show fixed resource strings instead.
            DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                    public void onClick(DialogInterface dialog,int which) {
                            reSet();
                            req();
                            }
                    }, null);

        }

        @Override
        protected void onParseError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_parse),
                    "确定", null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                            reSet();
                            req();
                    }
                    }, null);
        }

        @Override
        protected void onConnError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_conn),
                    "确定", null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                            reSet();
                             req();
                    }
                    }, null);
        }

        @Override
        protected void onNetError(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_unknown),
                    "确定", null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                            reSet();
                            req();
                    }
                    }, null);
        }

        @Override
        protected void onSentTimeout(NetMsg msg) {
            hideNetReqDialog();
            jySLVAdapter.reSetDate(JYSLV_Many_Cancellations_Adapter.getIsSelected());
            DialogMgr.showDialog(activity, "温馨提示", Res.getString(R.string.err_net_timeout),
                    "确定", null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                            reSet();
                            req();
                    }
                    }, null);
        }
    }

    /**
     * Walks keys 0 to size - 1, so the map must hold a non-null value for every row index, because
     * unboxing null throws. For example, {0:false, 1:true, 2:true} gives [1, 2].
     */
    private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap) {
        selectedItems = new ArrayList<Integer>();
        for (int i = 0; i < itemMap.size(); i++) {
            if (itemMap.get(i)) {
                selectedItems.add(i);
            }
        }
        return selectedItems;
    }

    /**
     * Maps row indexes to entries of ycsqrq; for example, list [1, 2] gives {ycsqrq[1],
     * ycsqrq[2]}. getWTXH and getJJDM do the same with ycsqxh and ycjjdm.
     */
    private String[] getSQRQ(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = ycsqrq[list.get(i)];
        }
        return htList;
    }

    private String[] getWTXH(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = ycsqxh[list.get(i)];
        }
        return htList;
    }

    private String[] getJJDM(List<Integer> list) {
        String[] htList = new String[list.size()];
        for (int i = 0; i < htList.length; i++) {
            htList[i] = ycjjdm[list.get(i)];
        }
        return htList;
    }

    @Override
    public void reSet() {
        // Drops the current table and gives the adapter an empty one; a following req call refills
        // it.
        jyData = null;
        colors = null;
        if (jySLVAdapter != null) {
            jySLVAdapter.setDatas(new String[0][dataLen], colors);
            jySLVAdapter.notifyDataSetInvalidated();
        }
    }
    
	/**
	 * Uses id rather than position as the row index for both the highlight and the selection map.
	 * Tapping row 4 highlights it; tapping row 4 again whitens it and sets oldSelectItemPos back
	 * to -1.
	 */
	private class UserStockOnItemClickListener implements
			OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(v, position, this);
			Configs.updateLastTradeTime();
			//得到点击的ItemPosition
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				v.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = v;
			} else {
				v.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos =  - 1;
				lastSelectView = null;
			}
            /**
             * 设置多笔撤单的CheckBox的背景
             */
			CheckBox cbs = (CheckBox) v.findViewById(R.id.cb_jy_wtcd);
			// 将CheckBox的选中状况记录下来
			if (JYSLV_Many_Cancellations_Adapter.getIsSelected().get(
					(int) id)) {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put(
						(int) id, false);
				cbs.toggle();
				v.findViewById(R.id.cb_jy_wtcd).invalidate();
			} else {
				JYSLV_Many_Cancellations_Adapter.getIsSelected().put(
						(int) id, true);
				cbs.toggle();
				v.findViewById(R.id.cb_jy_wtcd).invalidate();
			}
			NBSEventTraceEngine.onItemClickExit(v, position);
		}
	}

}
