/*
 * Base tab-hosting activity that other screens extend. Each lifecycle step is paired with the
 * shared ViewPostFlag: allPost on resume, removeCallbacks on pause and destory on destroy. Start,
 * stop, post-create and post-resume are reported to the NetworkBench monitors under the simple
 * class name. The back key's down event is consumed and routed to goBack. The remaining hooks
 * (goBack, refresh, AddZixuan, delZiXuan, fastTrade, showOrHideAddStock) do nothing or return
 * false here, and subclasses override them.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.TabActivity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.fennovik.common.android.base.viewpost.ViewPostFlag;

/**
 * Tab活动的基activity
 */
@NBSInstrumented
public class ABaseTabActivity extends TabActivity implements ISubTabView , TraceFieldInterface {
    /** PostFlag */
    protected final ViewPostFlag postFlag = new ViewPostFlag();
    /**
     * Jump source flag, read through getFromID and written by setFromID; it starts at 0.
     */
    protected int from = 0;
    protected int go = 0;
    /**
     * Returned by getModeID; nothing here assigns it, so it stays 0 unless a subclass sets it.
     */
    protected int modeID = 0;
    public int getModeID() {
        return this.modeID;
    }

    @Override
    public int getFromID() {
        return this.from;
    }

    /**
     * 设置 跳转Flag
     * @param from
     */
    public void setFromID(int from) {
        this.from = from;
    }

    /**
     * 是否启用快速下单
     */
    public boolean isEnableFastTrade() {
        // Defaults to true, so fast trade counts as enabled unless a subclass overrides this.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Calls destory on the post flag before the superclass destroy runs.
        this.postFlag.destory();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Calls removeCallbacks on the post flag before the superclass pause; onResume undoes this
        // with allPost.
        this.postFlag.removeCallbacks();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // allPost runs before super.onResume and is paired with removeCallbacks in onPause.
        this.postFlag.allPost();
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 返回按键拦截
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the ACTION_DOWN of the back key reaches this branch, and returning true keeps
            // it from the superclass; the matching up event still falls through to
            // super.dispatchKeyEvent.
            this.goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** 当前Tab里显示的View */
    protected ISubTabView currentSubTabView;

    /**
     * 获取当前Tab里显示的View
     * @return
     */
    public ISubTabView getCurrentSubTabView(){
        return this.currentSubTabView;
    }

    /** 代码*/

    protected String stockCode;
    /** 名称*/
    protected String stockName;
    /**
     * 设置当前Tab里显示的View
     */
    public void setCurrentSubView() {
        // Points the current sub-view at this activity itself, which is possible because the class
        // implements ISubTabView.
        this.currentSubTabView = this;
    }

    /**
     * 子页面多尝试返回
     */
    public void goBack() {}

    /**
     * 尝试自选处理<br/>
     * @return 尝试处理后的是否成功标识 true 表示处理成功
     */
    public boolean AddZixuan() {
        // By default this reports that nothing was handled.
        return false;
    }

    /**
     * 添加自选按钮显示或者隐藏<br/>
     * @param showAdd 是否显示添加按钮
     * @param hideAll 是否全部隐藏
     */
    public void showOrHideAddStock(boolean showAdd, boolean hideAll) {

    }

    public void refresh() {

    }

    /**
     * 删除自选以后回调<br/>
     * @return 已经完成操作则返回true，否则返回false<br/>
     * 如果该页面不需要删除自选则返回false
     */
    public boolean delZiXuan() {
        return false;
    }

    /**
     * 打开快捷下单
     */
    public void fastTrade() {
    }

    public Activity getCurrentAct(){
        return this;
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Uses the simple class name, so each subclass is traced under its own name rather than
        // this base class.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Notifies the application state monitor before the superclass start; onStop mirrors this
        // with activityStopped.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
