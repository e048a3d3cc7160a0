/*
 * Fetches nine ranking lists through HQReq.reqHAG and shows the first five rows of each (name,
 * price and one ranking value) as the nine groups of an expandable list, with only one group open
 * at a time. Tapping or long-pressing a group starts a worker thread that sends that group's
 * request. The group's listener stores the response in the matching ptN field, and setData copies
 * it into that group's display arrays and rebuilds the adapter data. Tapping a row hands the
 * response and the chosen stock to KActivityMgr and ViewParams.bundle and opens a quote screen,
 * while the inherited firstTime and isCanAutoRefresh flags and handler1's wait dialog tie these
 * steps to the lifecycle.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.viewcontrol.ZHPMStockDataControl;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合排名---创业板
 */
public class CYBActivity extends ZHPMBaseActivity {
    
    /**
     * Created once in onInitContentView and refreshed in place by setData through setDate;
     * setData, onResume and every listener dereference it, so none of them may run before the
     * content view is set up or they throw NullPointerException.
     */
    ExpandAdapter   adapter;
    ExpandableListView expandlist;
    /**
     * One slot per group; each request(i) call replaces slot i + 1 with a fresh Thread that runs
     * runHQHAG(i + 1) once, so every tap makes a new thread and the previous reference is simply
     * dropped, never joined.
     */
    Thread          thread1, thread2, thread3, thread4, thread5, thread6, thread7, thread8, thread9;
    /**
     * Built with the no-argument Handler constructor in onCreate, so messages are handled on the
     * thread that ran onCreate; the runnables use it to raise the wait dialog from their worker
     * threads.
     */
    Handler         handler1;
    /**
     * Every listener replaces it with a fresh [resp_wCount][17] table built from its own response,
     * so it holds only the table of whichever group answered last.
     */
    String[][]      mUserStockData;
    /**
     * One map per title under the key "List"; replaced with a new list on every setData call.
     */
    private List<Map<String, Object>>   group     = new ArrayList<Map<String, Object>>();
    /**
     * One child list per group; after setData(N) all nine lists hold group N's rows, because
     * getChildList copies the same arrays into each list.
     */
    private List<List<Map<String, Object>>> children  = new ArrayList<List<Map<String, Object>>>();
    /**
     * The order fixes the index mapping used everywhere: title i pairs with ptN, msN, xjN, phzdN,
     * reqN, listenerN and runHQHAGN where N = i + 1, so adding or moving a title means shifting
     * all of those together.
     */
    private String[]        groupString = { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
    /**
     * Each group keeps a name (ms), price (xj) and ranking-value (phzd) array of five slots, with
     * "--" until a response arrives. Slots beyond the returned count show "--" again.
     */
    private String[]        ms1         = { "--", "--", "--", "--", "--" };
    private String[]        xj1         = { "--", "--", "--", "--", "--" };
    private String[]        phzd1       = { "--", "--", "--", "--", "--" };
    private String[]        ms2         = { "--", "--", "--", "--", "--" };
    private String[]        xj2         = { "--", "--", "--", "--", "--" };
    private String[]        phzd2       = { "--", "--", "--", "--", "--" };
    private String[]        ms3         = { "--", "--", "--", "--", "--" };
    private String[]        xj3         = { "--", "--", "--", "--", "--" };
    private String[]        phzd3       = { "--", "--", "--", "--", "--" };
    private String[]        ms4         = { "--", "--", "--", "--", "--" };
    private String[]        xj4         = { "--", "--", "--", "--", "--" };
    private String[]        phzd4       = { "--", "--", "--", "--", "--" };
    private String[]        ms5         = { "--", "--", "--", "--", "--" };
    private String[]        xj5         = { "--", "--", "--", "--", "--" };
    private String[]        phzd5       = { "--", "--", "--", "--", "--" };
    private String[]        ms6         = { "--", "--", "--", "--", "--" };
    private String[]        xj6         = { "--", "--", "--", "--", "--" };
    private String[]        phzd6       = { "--", "--", "--", "--", "--" };
    private String[]        ms7         = { "--", "--", "--", "--", "--" };
    private String[]        xj7         = { "--", "--", "--", "--", "--" };
    private String[]        phzd7       = { "--", "--", "--", "--", "--" };
    private String[]        ms8         = { "--", "--", "--", "--", "--" };
    private String[]        xj8         = { "--", "--", "--", "--", "--" };
    private String[]        phzd8       = { "--", "--", "--", "--", "--" };
    private String[]        ms9         = { "--", "--", "--", "--", "--" };
    private String[]        xj9         = { "--", "--", "--", "--", "--" };
    private String[]        phzd9       = { "--", "--", "--", "--", "--" };
    /**
     * Shared by all nine groups, but only setData(4) and setData(5) write it; every other group
     * hands adapter.setDate whatever those two left, or the initial 1s if neither has run yet.
     */
    private int[]           temp        = { 1, 1, 1, 1, 1 }; //定义temp作为价格涨跌的比较值
    /**
     * One icon per display slot; getChildList reads img[j] for each row, so the rows argument must
     * not be longer than these five entries or it throws ArrayIndexOutOfBoundsException.
     */
    private int[]           img         = { R.drawable.arrows_right, R.drawable.arrows_right, R.drawable.arrows_right, R.drawable.arrows_right, R.drawable.arrows_right };
    /**
     * Latest response per group, null until that group's listener first fires; the row-click
     * handler and setData both test for null before reading any resp_ array.
     */
    private HQPXProtocol    pt1, pt2, pt3, pt4, pt5, pt6, pt7, pt8, pt9;

    /**
     * Sets the inherited modeID to KActivityMgr.HQ_PAIMING_CYB at construction, before any
     * lifecycle method runs.
     */
    public CYBActivity() {
        modeID = KActivityMgr.HQ_PAIMING_CYB;
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait dialog goes up before the first request is sent; a listener's onSuccess takes
        // it down again.
        showNetReqDialog(this);
        // Starts a first group-1 fetch on a worker thread; runHQHAG1 sends nothing unless
        // isCanAutoRefresh is already true, and it posts to handler1 only when firstTime is false.
        thread1 = new Thread(runHQHAG1);
        thread1.start();
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // what 1 is the value every runHQHAG runnable posts and reshows the dialog; any
                // other value hides it.
                switch (msg.what) {
                case 1:
                    showNetReqDialog(CYBActivity.this);
                    break;
                default:
                    hideNetReqDialog();
                    break;
                }
            }
        };
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // Looks up the list view that setData, onResume and the listeners use later through
        // expandlist.
        expandlist = (ExpandableListView) findViewById(R.id.expandableListView1);
        expandlist.setOnChildClickListener(childTest);
        // A long press on a group header or on one of its rows re-requests that group; MyListener
        // does the position mapping.
        expandlist.setOnItemLongClickListener(new MyListener());
        // Group taps both fetch and redraw; GroupListener returns false, so the list still expands
        // or collapses the group itself.
        expandlist.setOnGroupClickListener(new GroupListener());
        group = getParentList(groupString);
        // Seeds every group's rows from group 1's arrays, still all "--" here; ms1 is passed twice
        // because the rows argument only decides how many rows to build.
        children = getChildList(groupString, ms1, ms1, xj1, phzd1);
        // pt1 is passed as it stands at this moment; only listener1 ever assigns it.
        adapter = new ExpandAdapter(this, group, children, pt1);
        expandlist.setAdapter(adapter);
        expandlist.setGroupIndicator(null); //group自带箭头图标固定为null，用自定义的图标img替代。
        expandlist.expandGroup(0); //默认展开0的组
        expandlist.setOnGroupExpandListener(new OnGroupExpandListener() {//实现只展开一个group的方法
                    public void onGroupExpand(int groupPosition) {
                        // Collapses every group except the one being opened, so expanding group 3
                        // while group 0 is open leaves only group 3 open.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            if (groupPosition != i)// 判断是否是正在打开的group
                                expandlist.collapseGroup(i);
                        }
                    }
                });
        adapter.notifyDataSetChanged();
    }

    /**
     * 准备group数据
     **/
    public List<Map<String, Object>> getParentList(String[] titles) {
        // Builds one map per title, in title order, each holding the title under "List"; an empty
        // title array gives an empty list.
        List<Map<String, Object>> group = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> curGroupMap = new HashMap<String, Object>();
            group.add(curGroupMap);
            curGroupMap.put("List", titles[i]);
        }
        return group;
    }

    /**
     * 准备children数据
     **/
    public List<List<Map<String, Object>>> getChildList(String[] group, String[] rows, String[] mc, String[] xj, String[] phzd) {
        // Builds group.length child lists with identical content; each list holds rows.length maps
        // whose MC, XJ, PHZD and IMAGE come from index j of mc, xj, phzd and img. mc, xj and phzd
        // must be at least as long as rows. Example: nine titles and five-slot arrays give nine
        // lists of five rows each, all showing the same values.
        List<List<Map<String, Object>>> children = new ArrayList<List<Map<String, Object>>>();
        for (int i = 0; i < group.length; i++) {
            // Children循环
            List<Map<String, Object>> child = new ArrayList<Map<String, Object>>();
            for (int j = 0; j < rows.length; j++) {
                Map<String, Object> curChildMap = new HashMap<String, Object>();
                child.add(curChildMap);
                // The map stores the String found in the slot at this moment, not the array
                // itself, so later writes into msN, xjN or phzdN reach the list only after setData
                // rebuilds it.
                curChildMap.put("MC", mc[j]);
                curChildMap.put("XJ", xj[j]);
                curChildMap.put("PHZD", phzd[j]);
                // img is never written after initialization, so every row gets the same
                // right-arrow drawable.
                curChildMap.put("IMAGE", img[j]);
            }
            children.add(child);
        }
        return children;
    }

    /**
     * 点击子项时，带上该股票的信息跳转到行情页面
     **/
    private OnChildClickListener childTest = new OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Group 0 opens HQ_FENSHI, while groups 1 to 8 all open HQ_STOCKINFO; apart from that,
            // each branch repeats the same steps on its own ptN.
            if (groupPosition == 0) {
                // A tap before any response (pt1 null) or on a slot past resp_wCount, for example
                // row 4 when only three stocks came back, shows the no-data message instead of
                // reading the arrays.
                if (pt1 == null || childPosition >= pt1.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt1.resp_pszCode_s[childPosition];
                    String mStockName = pt1.resp_pszName_s[childPosition];
                    // Converts through String.valueOf and then Short.valueOf, so the field's text
                    // must parse as a short, or NumberFormatException is thrown and the jump is
                    // not made.
                    short marketId = Short.valueOf(String.valueOf(pt1.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt1.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt1, pt1.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    // ViewParams.bundle is reached statically and is reused across taps; each put
                    // replaces the value a previous tap left under the same key.
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 1) {
                // Same guard as group 0, on pt2; the rows still show "--" in this state because
                // setData fills unused slots with it.
                if (pt2 == null || childPosition >= pt2.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt2.resp_pszCode_s[childPosition];
                    String mStockName = pt2.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt2.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt2.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt2, pt2.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 2) {
                if (pt3 == null || childPosition >= pt3.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt3.resp_pszCode_s[childPosition];
                    String mStockName = pt3.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt3.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt3.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt3, pt3.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 3) {
                if (pt4 == null || childPosition >= pt4.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt4.resp_pszCode_s[childPosition];
                    String mStockName = pt4.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt4.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt4.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt4, pt4.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 4) {
                if (pt5 == null || childPosition >= pt5.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt5.resp_pszCode_s[childPosition];
                    String mStockName = pt5.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt5.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt5.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt5, pt5.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 5) {
                if (pt6 == null || childPosition >= pt6.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt6.resp_pszCode_s[childPosition];
                    String mStockName = pt6.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt6.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt6.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt6, pt6.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 6) {
                if (pt7 == null || childPosition >= pt7.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt7.resp_pszCode_s[childPosition];
                    String mStockName = pt7.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt7.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt7.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt7, pt7.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 7) {
                if (pt8 == null || childPosition >= pt8.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt8.resp_pszCode_s[childPosition];
                    String mStockName = pt8.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt8.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt8.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt8, pt8.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            } else if (groupPosition == 8) {
                if (pt9 == null || childPosition >= pt9.resp_wCount)
                    SysInfo.showMessage(CYBActivity.this, "对不起、沒有相应的数据！");
                else {
                    String mStockCode = pt9.resp_pszCode_s[childPosition];
                    String mStockName = pt9.resp_pszName_s[childPosition];
                    short marketId = Short.valueOf(String.valueOf(pt9.resp_wMarketID_s[childPosition])); //获取当前股票的市场ID
                    short stockType = Short.valueOf(String.valueOf(pt9.resp_wType_s[childPosition])); //获取当前股票的类型
                    KActivityMgr.setStockData(pt9, pt9.resp_wCount, "ZHPM", 0);
                    KActivityMgr.setIndex(childPosition);//记录跳转时Bundle包中INDEX的值
                    ViewParams.bundle.putString("HQ_STOCKNAME", mStockName);
                    ViewParams.bundle.putString("HQ_STOCKCODE", mStockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId); //向跳转页面发送当前股票的市场ID
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 4);
                    goTo(KActivityMgr.HQ_STOCKINFO, ViewParams.bundle, -1, false);
                }
            }
            // Every path returns false, including the no-data message, so the click is always
            // reported as not consumed.
            return false;
        }

    };

    /**
     * One listener per group, each bound to this activity; listenerN only ever receives reqN's
     * responses, because reqN is the only caller that passes it.
     */
    private HQNetListener1  listener1 = new HQNetListener1(this);
    private HQNetListener2  listener2 = new HQNetListener2(this);
    private HQNetListener3  listener3 = new HQNetListener3(this);
    private HQNetListener4  listener4 = new HQNetListener4(this);
    private HQNetListener5  listener5 = new HQNetListener5(this);
    private HQNetListener6  listener6 = new HQNetListener6(this);
    private HQNetListener7  listener7 = new HQNetListener7(this);
    private HQNetListener8  listener8 = new HQNetListener8(this);
    private HQNetListener9  listener9 = new HQNetListener9(this);

    /**
     * 把第num组的应答数据填入列表，并刷新界面。
     * **/
    private void setData(int num) {
        // Each branch clears group num's three arrays to "--", copies up to five rows from ptnum,
        // then rebuilds group and children from those arrays and passes index num - 1 with temp to
        // adapter.setDate. Example: resp_wCount 3 fills slots 0 to 2 and leaves 3 and 4 as "--",
        // while a count of 0 or less leaves all five as "--". A num outside 1 to 9 changes
        // nothing.
        if (num == 1) {
            // Group 1 rebuilds the adapter data only when pt1 is set, while groups 2 to 9 rebuild
            // even without a response and just redraw their placeholders.
            if (pt1 != null) {
                // Any exception inside the copy is swallowed, which keeps the slots filled so far
                // and "--" after them; the rebuild below still runs.
                try {
                    // Capped at the five display slots, so a longer response shows only its first
                    // five rows, while pt1 still holds all of them for row clicks.
                    int count = Math.min(pt1.resp_wCount, ms1.length);
                    // One KFloat is reused for every value: init loads a raw field and toString
                    // renders it, so each string has to be taken before the next init call.
                    KFloat tmp1 = new KFloat();
                    // Clearing first stops rows from a longer earlier response from surviving
                    // under a shorter new one.
                    Arrays.fill(ms1, "--");
                    Arrays.fill(xj1, "--");
                    Arrays.fill(phzd1, "--");
                    for (int i = 0; i < count; i++) {
                        ms1[i] = pt1.resp_pszName_s[i];
                        xj1[i] = (tmp1.init(pt1.resp_nZjcj_s[i])).toString();
                        phzd1[i] = (tmp1.init(pt1.resp_nZdf_s[i])).toString();
                    }
                } catch (Exception e) {
                }
                group = getParentList(groupString);
                children = getChildList(groupString, ms1, ms1, xj1, phzd1);
                // The second-to-last argument is always num - 1, so setData(1) passes group index
                // 0.
                adapter.setDate(this, group, children, 0, temp);
                adapter.notifyDataSetChanged();
            }
        } else if (num == 2) {
            if (pt2 != null) {
                try {
                    int count = Math.min(pt2.resp_wCount, ms2.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms2, "--");
                    Arrays.fill(xj2, "--");
                    Arrays.fill(phzd2, "--");
                    for (int i = 0; i < count; i++) {
                        ms2[i] = pt2.resp_pszName_s[i];
                        xj2[i] = (tmp1.init(pt2.resp_nZjcj_s[i])).toString();
                        phzd2[i] = (tmp1.init(pt2.resp_nZdf_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            // Runs whether or not pt2 is set, so a tap before any response redraws every group
            // with ms2's placeholders.
            group = getParentList(groupString);
            children = getChildList(groupString, ms2, ms2, xj2, phzd2);
            adapter.setDate(this, group, children, 1, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 3) {
            if (pt3 != null) {
                try {
                    int count = Math.min(pt3.resp_wCount, ms3.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms3, "--");
                    Arrays.fill(xj3, "--");
                    Arrays.fill(phzd3, "--");
                    for (int i = 0; i < count; i++) {
                        ms3[i] = pt3.resp_pszName_s[i];
                        xj3[i] = (tmp1.init(pt3.resp_nZjcj_s[i])).toString();
                        phzd3[i] = (tmp1.init(pt3.resp_nZf_s[i])).toString();// 振幅
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms3, ms3, xj3, phzd3);
            adapter.setDate(this, group, children, 2, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 4) {
            if (pt4 != null) {
                try {
                    int count = Math.min(pt4.resp_wCount, ms4.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms4, "--");
                    Arrays.fill(xj4, "--");
                    Arrays.fill(phzd4, "--");
                    // zs holds the same row's resp_nZrsp_s value, which the next lines compare
                    // against the price.
                    KFloat zs = new KFloat();
                    for (int i = 0; i < count; i++) {
                        ms4[i] = pt4.resp_pszName_s[i];
                        xj4[i] = (tmp1.init(pt4.resp_nZjcj_s[i])).toString();
                        // Only the init call matters here; the toString result is thrown away.
                        zs.init(pt4.resp_nZrsp_s[i]).toString();
                        // Must run while tmp1 still holds the price from resp_nZjcj_s, because the
                        // next line re-inits tmp1 with resp_n5Min_s. temp[i] gets compare's result
                        // plus one, written into the array all groups share.
                        temp[i] = (KFloat.compare(tmp1, zs)) + 1;
                        phzd4[i] = (tmp1.init(pt4.resp_n5Min_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms4, ms4, xj4, phzd4);
            adapter.setDate(this, group, children, 3, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 5) {
            if (pt5 != null) {
                try {
                    int count = Math.min(pt5.resp_wCount, ms5.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms5, "--");
                    Arrays.fill(xj5, "--");
                    Arrays.fill(phzd5, "--");
                    KFloat zs = new KFloat();
                    for (int i = 0; i < count; i++) {
                        ms5[i] = pt5.resp_pszName_s[i];
                        xj5[i] = (tmp1.init(pt5.resp_nZjcj_s[i])).toString();
                        // Same comparison as group 4, written into the same shared temp slots, so
                        // whichever of the two groups was set last decides the values.
                        zs.init(pt5.resp_nZrsp_s[i]).toString();
                        temp[i] = (KFloat.compare(tmp1, zs)) + 1;
                        phzd5[i] = (tmp1.init(pt5.resp_n5Min_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms5, ms5, xj5, phzd5);
            adapter.setDate(this, group, children, 4, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 6) {
            if (pt6 != null) {
                try {
                    int count = Math.min(pt6.resp_wCount, ms6.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms6, "--");
                    Arrays.fill(xj6, "--");
                    Arrays.fill(phzd6, "--");
                    for (int i = 0; i < count; i++) {
                        ms6[i] = pt6.resp_pszName_s[i];
                        xj6[i] = (tmp1.init(pt6.resp_nZjcj_s[i])).toString();
                        // Group 6's ranking column comes from resp_nLb_s instead of the
                        // rise-and-fall field.
                        phzd6[i] = (tmp1.init(pt6.resp_nLb_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms6, ms6, xj6, phzd6);
            adapter.setDate(this, group, children, 5, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 7) {
            if (pt7 != null) {
                try {
                    int count = Math.min(pt7.resp_wCount, ms7.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms7, "--");
                    Arrays.fill(xj7, "--");
                    Arrays.fill(phzd7, "--");
                    for (int i = 0; i < count; i++) {
                        ms7[i] = pt7.resp_pszName_s[i];
                        xj7[i] = (tmp1.init(pt7.resp_nZjcj_s[i])).toString();
                        // Groups 7 and 8 both show resp_nWb_s; they differ only in which response,
                        // pt7 or pt8, gets read.
                        phzd7[i] = (tmp1.init(pt7.resp_nWb_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms7, ms7, xj7, phzd7);
            adapter.setDate(this, group, children, 6, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 8) {
            if (pt8 != null) {
                try {
                    int count = Math.min(pt8.resp_wCount, ms8.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms8, "--");
                    Arrays.fill(xj8, "--");
                    Arrays.fill(phzd8, "--");
                    for (int i = 0; i < count; i++) {
                        ms8[i] = pt8.resp_pszName_s[i];
                        xj8[i] = (tmp1.init(pt8.resp_nZjcj_s[i])).toString();
                        phzd8[i] = (tmp1.init(pt8.resp_nWb_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms8, ms8, xj8, phzd8);
            adapter.setDate(this, group, children, 7, temp);
            adapter.notifyDataSetChanged();
        } else if (num == 9) {
            if (pt9 != null) {
                try {
                    int count = Math.min(pt9.resp_wCount, ms9.length);
                    KFloat tmp1 = new KFloat();
                    Arrays.fill(ms9, "--");
                    Arrays.fill(xj9, "--");
                    Arrays.fill(phzd9, "--");
                    for (int i = 0; i < count; i++) {
                        ms9[i] = pt9.resp_pszName_s[i];
                        xj9[i] = (tmp1.init(pt9.resp_nZjcj_s[i])).toString();
                        // Group 9's ranking column comes from resp_nCjje_s.
                        phzd9[i] = (tmp1.init(pt9.resp_nCjje_s[i])).toString();
                    }
                } catch (Exception e) {
                }
            }
            group = getParentList(groupString);
            children = getChildList(groupString, ms9, ms9, xj9, phzd9);
            adapter.setDate(this, group, children, 8, temp);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // onPause sets firstTime to true, so each return to this screen re-requests group 1 once
        // and shows the dialog; while firstTime stays false, a resume skips the request.
        if (firstTime) {
            showNetReqDialog(this);
            // Passes isTimer false, unlike the runnables, and sends without checking
            // isCanAutoRefresh.
            req1(false);
            firstTime = false;
        }
        // Runs on every resume; through the expand listener it also collapses any other group left
        // open.
        expandlist.expandGroup(0);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Makes the next onResume show the dialog and request group 1 again, and stops runHQHAG1
        // from posting its dialog message meanwhile.
        firstTime = true;
        super.onPause();
    }

    /**
     * Starts a new thread for the group at zero-based index, then calls setData(index + 1) at once
     * without waiting, so the list is redrawn from whatever ptN already holds; the new data
     * arrives later through listenerN. An index outside 0 to 8 does nothing.
     */
    private void request(int index) {
        // 请求数据字段
        if (index == 0) {
            thread1 = new Thread(runHQHAG1);
            thread1.start();
            setData(index + 1);
        } else if (index == 1) {
            thread2 = new Thread(runHQHAG2);
            thread2.start();
            setData(index + 1);
        } else if (index == 2) {
            thread3 = new Thread(runHQHAG3);
            thread3.start();
            setData(index + 1);
        } else if (index == 3) {
            thread4 = new Thread(runHQHAG4);
            thread4.start();
            setData(index + 1);
        } else if (index == 4) {
            thread5 = new Thread(runHQHAG5);
            thread5.start();
            setData(index + 1);
        } else if (index == 5) {
            thread6 = new Thread(runHQHAG6);
            thread6.start();
            setData(index + 1);
        } else if (index == 6) {
            thread7 = new Thread(runHQHAG7);
            thread7.start();
            setData(index + 1);
        } else if (index == 7) {
            thread8 = new Thread(runHQHAG8);
            thread8.start();
            setData(index + 1);
        } else if (index == 8) {
            thread9 = new Thread(runHQHAG9);
            thread9.start();
            setData(index + 1);
        }
    }

    /**
     * Receives group 1's responses; listeners 2 to 9 repeat these steps on their own ptN and
     * setData number.
     */
    private class HQNetListener1 extends UINetReceiveListener {

        public HQNetListener1(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            // The cast requires the response to be an HQPXProtocol; any other type throws
            // ClassCastException before anything is stored.
            pt1 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt1.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt1, mUserStockData);//调用ZHPMStockDataControl中的静态方法
            // Must follow the assignment above, because setData reads pt1 to fill the display
            // arrays.
            setData(1);
            // This overwrites the stored code set with this group's response. onChildClick stores
            // the tapped group's set again before KActivityMgr.setIndex records the index.
            KActivityMgr.setStockData(pt1, pt1.resp_wCount, "ZHPM", 0);//在KActivityMgr中保存代码集
            adapter.notifyDataSetChanged();
            // Closes the dialog raised by onCreate, onResume or a runnable; this happens only on
            // success, so a failed request leaves it up as far as these handlers go.
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }
    }

    /**
     * Handles group 2's responses with the same steps as HQNetListener1, writing pt2 and calling
     * setData(2).
     */
    private class HQNetListener2 extends UINetReceiveListener {
        public HQNetListener2(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt2 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt2.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt2, mUserStockData);
            setData(2);
            KActivityMgr.setStockData(pt2, pt2.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }
    }

    /**
     * Handles group 3's responses, writing pt3 and calling setData(3), which fills the ranking
     * column from resp_nZf_s.
     */
    private class HQNetListener3 extends UINetReceiveListener {
        public HQNetListener3(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt3 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt3.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt3, mUserStockData);
            setData(3);
            KActivityMgr.setStockData(pt3, pt3.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 4's responses; its setData(4) also rewrites the shared temp array.
     */
    private class HQNetListener4 extends UINetReceiveListener {
        public HQNetListener4(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt4 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt4.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt4, mUserStockData);
            setData(4);
            KActivityMgr.setStockData(pt4, pt4.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 5's responses; its setData(5) also rewrites the shared temp array, in the same
     * slots as group 4.
     */
    private class HQNetListener5 extends UINetReceiveListener {
        public HQNetListener5(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt5 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt5.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt5, mUserStockData);
            setData(5);
            KActivityMgr.setStockData(pt5, pt5.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 6's responses, writing pt6 and calling setData(6).
     */
    private class HQNetListener6 extends UINetReceiveListener {
        public HQNetListener6(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt6 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt6.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt6, mUserStockData);
            setData(6);
            KActivityMgr.setStockData(pt6, pt6.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 7's responses, writing pt7 and calling setData(7).
     */
    private class HQNetListener7 extends UINetReceiveListener {
        public HQNetListener7(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt7 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt7.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt7, mUserStockData);
            setData(7);
            KActivityMgr.setStockData(pt7, pt7.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 8's responses, writing pt8 and calling setData(8).
     */
    private class HQNetListener8 extends UINetReceiveListener {
        public HQNetListener8(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt8 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt8.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt8, mUserStockData);
            setData(8);
            KActivityMgr.setStockData(pt8, pt8.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    /**
     * Handles group 9's responses, writing pt9 and calling setData(9).
     */
    private class HQNetListener9 extends UINetReceiveListener {
        public HQNetListener9(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(NetMsg netMsg, AProtocol oriProtocol) {
            pt9 = (HQPXProtocol) oriProtocol;
            mUserStockData = new String[pt9.resp_wCount][17];
            ZHPMStockDataControl.userStockData(pt9, mUserStockData);
            setData(9);
            KActivityMgr.setStockData(pt9, pt9.resp_wCount, "ZHPM", 0);
            adapter.notifyDataSetChanged();
            hideNetReqDialog();
            setCanAutoRefresh(true);
        }

    }

    // ///////////////////////////////////////////////////////////////////////////
    // 自动刷新部分
    private Runnable runHQHAG1 = new Runnable() {
                                   // Runs on a worker thread; it sends group 1's request only when
                                   // isCanAutoRefresh is true, and posts the show-dialog message
                                   // only when firstTime is false.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req1(true);
                                       if (!firstTime) {
                                           Message msg = new Message();
                                           msg.what = 1;
                                           handler1.sendMessage(msg);
                                       }
                                   }
                               };

    private Runnable runHQHAG2 = new Runnable() {
                                   // Unlike runHQHAG1, it posts the show-dialog message on every
                                   // run, even when isCanAutoRefresh is false and no request went
                                   // out.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req2(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG3 = new Runnable() {
                                   // Same pattern for group 3: request only if isCanAutoRefresh,
                                   // then always post what 1.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req3(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG4 = new Runnable() {
                                   // Same pattern for group 4, sending req4 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req4(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG5 = new Runnable() {
                                   // Same pattern for group 5, sending req5 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req5(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG6 = new Runnable() {
                                   // Same pattern for group 6, sending req6 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req6(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG7 = new Runnable() {
                                   // Same pattern for group 7, sending req7 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req7(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG8 = new Runnable() {
                                   // Same pattern for group 8, sending req8 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req8(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private Runnable runHQHAG9 = new Runnable() {
                                   // Same pattern for group 9, sending req9 with isTimer true.
                                   public void run() {
                                       if (isCanAutoRefresh)
                                           req9(true);
                                       Message msg = new Message();
                                       msg.what = 1;
                                       handler1.sendMessage(msg);

                                   }
                               };

    private void req1(boolean isTimer) {
        // setAutoRefreshStatus gets the same isTimer flag that reqHAG receives, before the request
        // is sent.
        setAutoRefreshStatus(isTimer);
        // All nine requests share the arguments 7, 128, 0, 5 and "hq_zhpm". The third argument is
        // 8 for groups 1 and 2, 9 for group 3, 14 for groups 4 and 5, 13 for group 6, 12 for
        // groups 7 and 8, and 7 for group 9. The pairs 1/2, 4/5 and 7/8 differ only in the fourth
        // argument, 1 against 0.
        HQReq.reqHAG(7, 128, 8, 1, 0, 5, listener1, "hq_zhpm", isTimer);
    }

    private void req2(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 8, 0, 0, 5, listener2, "hq_zhpm", isTimer);
    }

    private void req3(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 9, 1, 0, 5, listener3, "hq_zhpm", isTimer);
    }

    private void req4(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 14, 1, 0, 5, listener4, "hq_zhpm", isTimer);
    }

    private void req5(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 14, 0, 0, 5, listener5, "hq_zhpm", isTimer);
    }

    private void req6(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 13, 1, 0, 5, listener6, "hq_zhpm", isTimer);
    }

    private void req7(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 12, 1, 0, 5, listener7, "hq_zhpm", isTimer);
    }

    private void req8(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 12, 0, 0, 5, listener8, "hq_zhpm", isTimer);
    }

    private void req9(boolean isTimer) {
        setAutoRefreshStatus(isTimer);
        HQReq.reqHAG(7, 128, 7, 1, 0, 5, listener9, "hq_zhpm", isTimer);
    }

    /**
     * 实现ExpandableListView列表的长按事件，按长按的位置请求对应组的数据。
     * **/
    private class MyListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
            // Turns the flat list position into a packed position and keeps only its group part,
            // so a long press anywhere in a group, header or row, requests that group.
            request(ExpandableListView.getPackedPositionGroup(expandlist.getExpandableListPosition(position)));
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * 监听group点击事件，每点击一个，发送一个数据请求
     * **/
    private class GroupListener implements OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Each branch maps group position n to request(n) and then setData(n + 1), which
            // request has just run as well with the same data; positions outside 0 to 8 do
            // nothing.
            if (groupPosition == 0) {
                request(0);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 1) {
                request(1);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 2) {
                request(2);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 3) {
                request(3);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 4) {
                request(4);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 5) {
                request(5);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 6) {
                request(6);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 7) {
                request(7);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            } else if (groupPosition == 8) {
                request(8);
                setData(groupPosition + 1);
                adapter.notifyDataSetChanged();
            }
            // false lets the list do its default expand or collapse, which then fires the
            // one-open-group listener.
            return false;
        }
    }

    @Override
    public boolean isEnableFastTrade() {
        // Always false for this screen.
        return false;
    }
}
