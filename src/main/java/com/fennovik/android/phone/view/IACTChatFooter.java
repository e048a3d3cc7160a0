/*
 * Builds the chat footer by swapping one of three panels into this LinearLayout: a phrase list
 * loaded from IACTShortCutDao by phrase type, a grid of extra functions, and an emoji pager with
 * an emoji grid. Each add method clears every child, makes the footer visible, inflates its layout
 * and wires adapters and listeners. One private item listener serves the phrase list and the
 * function grid, telling them apart by comparing the clicked view's adapter with the stored
 * adapter fields. A phrase click hands the text at that position to OnFooterShortCutListener, and
 * position 0 of the function grid opens the emoji panel. The emoji click listener must be stored
 * through setEmojiOnItemListener before that click, because it is attached only when the panel is
 * built.
 */
package com.fennovik.android.phone.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.dao.IACTShortCutDao;
import com.fennovik.android.phone.viewadapter.IACTEmojiAdapter;
import com.fennovik.android.phone.viewadapter.IACTEmojiGridViewAdapter;
import com.fennovik.android.phone.viewadapter.IACTFooterMoreAdapter;
import com.fennovik.android.phone.viewadapter.IACTFooterShortCutAdapter;

import custom.android.utils.SysInfo;
import custom.android.widget.viewgallery.CircleFlowIndicator;
import custom.android.widget.viewgallery.ViewFlow;

/**
 * Title: IACTChatFooter Description: 聊天页脚部分（短语、更多功能、表情包）
 */
public class IACTChatFooter extends LinearLayout implements ViewParent {
    /**
     * Kept for the DAO and cast to Activity when the function grid shows a message.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter fields let the shared item listener identify which panel was clicked; each add
     * call replaces its field.
     */
    private IACTFooterShortCutAdapter shortCutAdapter;
    private IACTFooterMoreAdapter moreAdapter;
    private IACTEmojiGridViewAdapter emojiGVAdapter;
    // 短语
    private String[] s_shortcut;
    /**
     * Held until the function grid opens the emoji panel, which is the only place it is applied to
     * gv_emoji.
     */
    private AdapterView.OnItemClickListener onEmojiItemClickListener;
    /**
     * Null until addEmojiView runs, and replaced by every later call.
     */
    private GridView gv_emoji;// 表情包
    private OnFooterShortCutListener onFooterShortCutListener;

    public IACTChatFooter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public IACTChatFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * 添加短语滚动条，默认显示类型1的短语
     */
    public void addShortCutView() {
        // Clears the previous panel so only one panel is shown at a time.
        removeAllViews();

        // Inflated with this view as parent but not attached, so its layout parameters fit this
        // LinearLayout; addView attaches it below.
        LinearLayout rly_shortcut = (LinearLayout) inflater.inflate(R.layout.iact_chat_footer_shortcut, this, false);
        ListView lv_shortcut = (ListView) rly_shortcut.findViewById(R.id.lv_iact_footer_shortcut);
        Button btn_left = (Button) rly_shortcut.findViewById(R.id.btn_iact_left);
        Button btn_right = (Button) rly_shortcut.findViewById(R.id.btn_iact_right);

        // One instance serves both buttons, since the handler branches on the view id.
        onClickListener onClickListener1 = new onClickListener();
        btn_left.setOnClickListener(onClickListener1);
        btn_right.setOnClickListener(onClickListener1);

        setVisibility(View.VISIBLE);

        addView(rly_shortcut);

        // A fresh adapter replaces the field, so clicks are matched against the list now shown.
        shortCutAdapter = new IACTFooterShortCutAdapter(inflater);

        IACTShortCutDao dao = new IACTShortCutDao(context);
        // Loads salutation phrases by default, the same type the left button loads.
        s_shortcut = dao.sel(IACTAccounts.TYPE_SHORTCUT_SALUTATION);

        // s_shortcut stays in a field because the item listener indexes it by the clicked
        // position, so it must match the adapter's data.
        shortCutAdapter.setData(s_shortcut);
        lv_shortcut.setAdapter(shortCutAdapter);
        onItemClickListener onItemClickListener1 = new onItemClickListener();
        lv_shortcut.setOnItemClickListener(onItemClickListener1);
    }

    /**
     * Same as the no-argument version, but the DAO loads the phrase type given by the caller; the
     * two buttons pass the salutation or the general type.
     */
    public void addShortCutView(int wType) {
        removeAllViews();

        LinearLayout rly_shortcut = (LinearLayout) inflater.inflate(R.layout.iact_chat_footer_shortcut, this, false);
        ListView lv_shortcut = (ListView) rly_shortcut.findViewById(R.id.lv_iact_footer_shortcut);
        Button btn_left = (Button) rly_shortcut.findViewById(R.id.btn_iact_left);
        Button btn_right = (Button) rly_shortcut.findViewById(R.id.btn_iact_right);

        onClickListener onClickListener1 = new onClickListener();
        btn_left.setOnClickListener(onClickListener1);
        btn_right.setOnClickListener(onClickListener1);

        setVisibility(View.VISIBLE);

        addView(rly_shortcut);

        shortCutAdapter = new IACTFooterShortCutAdapter(inflater);

        IACTShortCutDao dao = new IACTShortCutDao(context);
        s_shortcut = dao.sel(wType);

        shortCutAdapter.setData(s_shortcut);
        lv_shortcut.setAdapter(shortCutAdapter);
        onItemClickListener onItemClickListener1 = new onItemClickListener();
        lv_shortcut.setOnItemClickListener(onItemClickListener1);
    }

    /**
     * 设置短语输出监听
     * 
     * @param onFooterShortCutListener
     */
    public void setOnFooterShortCutListener(OnFooterShortCutListener onFooterShortCutListener) {
        this.onFooterShortCutListener = onFooterShortCutListener;
    }

    /**
     * 该方法用来添加其它功能界面
     */
    public void addMoreView() {
        // Inflated with a null parent, unlike the other panels, so the root's layout attributes
        // from the XML are not applied.
        LinearLayout ll_more = (LinearLayout) inflater.inflate(R.layout.iact_chat_footer_more, null);
        GridView gv = (GridView) ll_more.findViewById(R.id.gv_iact_footer_more);
        removeAllViews();

        setVisibility(View.VISIBLE);
        addView(ll_more);

        // Icons for the function grid; the item listener maps position 0 to the emoji panel.
        int[] i = { (R.drawable.iact_chat_more_picture)};

        moreAdapter = new IACTFooterMoreAdapter(inflater, i);
        gv.setAdapter(moreAdapter);
        onItemClickListener onItemClickListener1 = new onItemClickListener();
        gv.setOnItemClickListener(onItemClickListener1);
    }

    /**
     * 该方法用来添加表情包
     */
    public void addEmojiView() {
        removeAllViews();

        setVisibility(View.VISIBLE);

        LinearLayout ll_emoji = (LinearLayout) inflater.inflate(R.layout.iact_chat_footer_emoji, this, false);
        addView(ll_emoji);
        ViewFlow viewFlow = (ViewFlow) ll_emoji.findViewById(R.id.vf_iact_emoji);

        IACTEmojiAdapter emojiAdapter = new IACTEmojiAdapter(inflater);
        CircleFlowIndicator indic = (CircleFlowIndicator) ll_emoji.findViewById(R.id.indic_iact_emoji);

        viewFlow.setmSideBuffer(1);
        viewFlow.setAdapter(emojiAdapter);
        viewFlow.setFlowIndicator(indic);

        // Kept in a field so onGvEmojiItemListener can attach a click listener after this method
        // returns.
        gv_emoji = (GridView) ll_emoji.findViewById(R.id.gv_iact_emoji);
        emojiGVAdapter = new IACTEmojiGridViewAdapter(inflater);
        gv_emoji.setAdapter(emojiGVAdapter);

    }

    /**
     * 设置表情gridView子项单击事件
     * 
     * @param onEmojiItemClickListener
     */
    public void onGvEmojiItemListener(AdapterView.OnItemClickListener onEmojiItemClickListener) {
        // Has no effect before addEmojiView has built the grid or when no listener is given.
        if (gv_emoji != null && onEmojiItemClickListener != null) {
            gv_emoji.setOnItemClickListener(onEmojiItemClickListener);
        }
    }

    /**
     * Only stores the listener; it reaches the grid when the function grid opens the emoji panel.
     */
    public void setEmojiOnItemListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onEmojiItemClickListener = onItemClickListener;
    }

    private class onItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Enter and exit trace calls bracket the whole handler, and nothing returns early
            // between them.
            NBSEventTraceEngine.onItemClickEnter(view, position, this);

            Adapter adp = parent.getAdapter();
            // Compares the clicked view's adapter with the stored adapters; since each add call
            // replaces its field, only the panel now on screen can match.
            if (shortCutAdapter != null && adp.equals(shortCutAdapter)) {// 短语
                if (null != onFooterShortCutListener) {
                    // Uses the position as a direct index into s_shortcut, which assumes the list
                    // shows the array in order.
                    onFooterShortCutListener.getData(s_shortcut[position]);
                }
            } else if (moreAdapter != null && adp.equals(moreAdapter)) {// 更多
                switch (position) {
                case 0:
                    // The panel must be built first, because gv_emoji is assigned only inside
                    // addEmojiView.
                    addEmojiView();
                    onGvEmojiItemListener(onEmojiItemClickListener);
                    break;
                case 1:
                    // The cast requires the footer's context to be an Activity.
                    SysInfo.showMessage((Activity) context, "功能暂没开通");
                    break;
                case 2:
                    SysInfo.showMessage((Activity) context, "功能暂没开通");
                    break;
                case 3:
                    SysInfo.showMessage((Activity) context, "功能暂没开通");
                    break;
                default:
                    break;
                }
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }

    }

    private class onClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int viewId = v.getId();
            // The left button reloads salutation phrases and the right button reloads general
            // ones; either call rebuilds the whole panel, including these buttons.
            if (viewId == R.id.btn_iact_left) {
                addShortCutView(IACTAccounts.TYPE_SHORTCUT_SALUTATION);
            } else if (viewId == R.id.btn_iact_right) {
                addShortCutView(IACTAccounts.TYPE_SHORTCUT_GENERAL);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
    /**
     * 接口 把短语数据暴露出去，让使用者实现
     * 
     */
    public interface OnFooterShortCutListener {
        /**
         * Receives the text of the phrase the user tapped.
         */
        public void getData(String shortCutText);
    }
}
