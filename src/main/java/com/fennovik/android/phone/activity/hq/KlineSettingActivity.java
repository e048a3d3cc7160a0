/*
 * Settings screen for five K-line moving-average lines, each with an on/off toggle, a numeric
 * period field and a label. initView loads the state and values from the KlineStateMgr singleton.
 * Toggles are written through to it at once by CheckedChangeListener. The period texts are saved
 * only when leaving, through the title back button or the back key. TextChangeListener clears any
 * field holding a number outside 1 to 365 and shows a warning dialog. The right title button calls
 * recover to restore the default toggles and periods.
 */
package com.fennovik.android.phone.activity.hq;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.widget.DialogMgr;

public class KlineSettingActivity extends KdsBaseActivity {
    private CheckedChangeListener onCheckedChangeListener;
    private TextChangeListener    textChangeListener;
    private EditText              et_1ed, et_2ed, et_3ed, et_4ed, et_5ed;
    private TextView              tv_1end, tv_2end, tv_3end, tv_4end, tv_5end;
    private ToggleButton          btn_1st, btn_2st, btn_3st, btn_4st, btn_5st;

    /* 内存 */
    private KlineStateMgr         klineMgr;

    /* 颜色 */
    private int                   grey  = Color.parseColor( "#C0C0C0" );
    private int                   black = Color.parseColor( "#000000" );

    public KlineSettingActivity() {

        // The mode id and the hidden marquee and bottom bar are set in the constructor, before the
        // base activity builds its views.
        modeID = KActivityMgr.SETTING_KLINE_DEFINE;

        this.setPanzhiMarqeeVisible( false );
        this.setBottomNavBarVisible( false );
    }

    /**
     * 重写 onInitTitle()方法
     */
    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // The title view is inflated only once; later calls reuse it but still pass it to
        // setTitleView.
        if( titleView == null ){
            LayoutInflater inflater = getLayoutInflater();

            titleView = ( RelativeLayout ) inflater.inflate( R.layout.title_kline_set, null );

            // 标题的名字.
            TextView tv_title = ( TextView ) titleView.findViewById( R.id.tv_title);
            tv_title.setText( "K线均线设置");
            // 不需要刷新的
            titleView.findViewById( R.id.fl_title_btn_refresh).setVisibility( View.GONE);

            /* 右按钮 */
            btn_title_right = ( Button ) titleView.findViewById( R.id.btn_right);
            btn_title_right.setText( "恢复默认值");
            // Restoring defaults does not save the period texts here; they are written only when
            // the screen is left.
            btn_title_right.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {NBSEventTraceEngine.onClickEventEnter(v,this);
                    recover();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // 左按钮
            btn_title_left = ( Button ) titleView.findViewById( R.id.btn_back);
            // This anonymous class extends the inner OnClickListener and overrides its onClick.
            btn_title_left.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {NBSEventTraceEngine.onClickEventEnter(v,this);
                    // All five texts are saved, including those of disabled lines, before the
                    // screen closes.
                    klineMgr.set_et_1( et_1ed.getText().toString() );
                    klineMgr.set_et_2( et_2ed.getText().toString() );
                    klineMgr.set_et_3( et_3ed.getText().toString() );
                    klineMgr.set_et_4( et_4ed.getText().toString() );
                    klineMgr.set_et_5( et_5ed.getText().toString() );
                    goBack();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        setTitleView( titleView );
    }

    @Override
    public boolean dispatchKeyEvent( KeyEvent event ) {
        // Only the back key's down event is handled; it saves the texts like the title back button
        // and returns true to consume the event. Other keys and the back key's up event go to the
        // base class.
        if( event.getAction() == KeyEvent.ACTION_DOWN ){
            if( event.getKeyCode() == KeyEvent.KEYCODE_BACK ){
                klineMgr.set_et_1( et_1ed.getText().toString() );
                klineMgr.set_et_2( et_2ed.getText().toString() );
                klineMgr.set_et_3( et_3ed.getText().toString() );
                klineMgr.set_et_4( et_4ed.getText().toString() );
                klineMgr.set_et_5( et_5ed.getText().toString() );
                goBack();
                return true;
            }else{
                return super.dispatchKeyEvent( event );
            }
        }else{
            return super.dispatchKeyEvent( event );
        }
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        // Both listeners and klineMgr must exist before initView, which registers the listeners
        // and reads the stored state.
        onCheckedChangeListener = new CheckedChangeListener();
        textChangeListener      = new TextChangeListener();
        klineMgr                = KlineStateMgr.getInstance();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_kline_define;
    }

    /**
     * 初始化View
     */
    private void initView() {
        btn_1st = ( ToggleButton ) findViewById( R.id.btn_set_1);
        btn_2st = ( ToggleButton ) findViewById( R.id.btn_set_2);
        btn_3st = ( ToggleButton ) findViewById( R.id.btn_set_3);
        btn_4st = ( ToggleButton ) findViewById( R.id.btn_set_4);
        btn_5st = ( ToggleButton ) findViewById( R.id.btn_set_5);

        et_1ed = ( EditText ) findViewById( R.id.et_1 );
        et_2ed = ( EditText ) findViewById( R.id.et_2 );
        et_3ed = ( EditText ) findViewById( R.id.et_3 );
        et_4ed = ( EditText ) findViewById( R.id.et_4 );
        et_5ed = ( EditText ) findViewById( R.id.et_5 );

        tv_1end = ( TextView ) findViewById( R.id.tv_1 );
        tv_2end = ( TextView ) findViewById( R.id.tv_2 );
        tv_3end = ( TextView ) findViewById( R.id.tv_3 );
        tv_4end = ( TextView ) findViewById( R.id.tv_4 );
        tv_5end = ( TextView ) findViewById( R.id.tv_5 );

        // Toggles are set before their listener is attached, so loading the stored state does not
        // write it back.
        btn_1st.setChecked( klineMgr.getDayLineState_1() );
        btn_2st.setChecked( klineMgr.getDayLineState_2() );
        btn_3st.setChecked( klineMgr.getDayLineState_3() );
        btn_4st.setChecked( klineMgr.getDayLineState_4() );
        btn_5st.setChecked( klineMgr.getDayLineState_5() );

        btn_1st.setOnCheckedChangeListener( onCheckedChangeListener );
        btn_2st.setOnCheckedChangeListener( onCheckedChangeListener );
        btn_3st.setOnCheckedChangeListener( onCheckedChangeListener );
        btn_4st.setOnCheckedChangeListener( onCheckedChangeListener );
        btn_5st.setOnCheckedChangeListener( onCheckedChangeListener );

        // A period field can be edited only while its line is switched on.
        et_1ed.setEnabled( klineMgr.getDayLineState_1() );
        et_2ed.setEnabled( klineMgr.getDayLineState_2() );
        et_3ed.setEnabled( klineMgr.getDayLineState_3() );
        et_4ed.setEnabled( klineMgr.getDayLineState_4() );
        et_5ed.setEnabled( klineMgr.getDayLineState_5() );

        // Texts are filled before the watcher is attached, so the stored values are not
        // range-checked again on load.
        et_1ed.setText( klineMgr.get_et_1() );
        et_2ed.setText( klineMgr.get_et_2() );
        et_3ed.setText( klineMgr.get_et_3() );
        et_4ed.setText( klineMgr.get_et_4() );
        et_5ed.setText( klineMgr.get_et_5() );

        tv_1end.setTextColor( klineMgr.getDayLineState_1() ? black : grey );
        tv_2end.setTextColor( klineMgr.getDayLineState_2() ? black : grey );
        tv_3end.setTextColor( klineMgr.getDayLineState_3() ? black : grey );
        tv_4end.setTextColor( klineMgr.getDayLineState_4() ? black : grey );
        tv_5end.setTextColor( klineMgr.getDayLineState_5() ? black : grey );

        // One watcher instance serves all five fields; it finds the edited field by comparing
        // Editable references.
        et_1ed.addTextChangedListener( textChangeListener );
        et_2ed.addTextChangedListener( textChangeListener );
        et_3ed.addTextChangedListener( textChangeListener );
        et_4ed.addTextChangedListener( textChangeListener );
        et_5ed.addTextChangedListener( textChangeListener );
    }


    /**
     * Base click listener that only records trace enter and exit; the title buttons subclass it.
     */
    private class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {NBSEventTraceEngine.onClickEventEnter(v,this);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * One listener serves all five toggles and picks the row by view id. For that row it stores
     * the new state, enables or disables the field, and switches the label colour.
     */
    private class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
            final int id = buttonView.getId();

            if( id == R.id.btn_set_1 ){
                klineMgr.setDayLineState_1( isChecked );
                if( isChecked ){
                    tv_1end.setTextColor( black );
                    et_1ed.setEnabled( true );
                }else{
                    tv_1end.setTextColor( grey );
                    et_1ed.setEnabled( false );
                }
            }else if( id == R.id.btn_set_2 ){
                klineMgr.setDayLineState_2( isChecked );
                if( isChecked ){
                    tv_2end.setTextColor( black );
                    et_2ed.setEnabled( true );
                }else{
                    tv_2end.setTextColor( grey );
                    et_2ed.setEnabled( false );
                }
            }else if( id == R.id.btn_set_3 ){
                klineMgr.setDayLineState_3( isChecked );
                if( isChecked ){
                    tv_3end.setTextColor( black );
                    et_3ed.setEnabled( true );
                }else{
                    tv_3end.setTextColor( grey );
                    et_3ed.setEnabled( false );
                }
            }else if( id == R.id.btn_set_4 ){
                klineMgr.setDayLineState_4( isChecked );
                if( isChecked ){
                    tv_4end.setTextColor( black );
                    et_4ed.setEnabled( true );
                }else{
                    tv_4end.setTextColor( grey );
                    et_4ed.setEnabled( false );
                }
            }else if( id == R.id.btn_set_5 ){
                klineMgr.setDayLineState_5( isChecked );
                if( isChecked ){
                    tv_5end.setTextColor( black );
                    et_5ed.setEnabled( true );
                }else{
                    tv_5end.setTextColor( grey );
                    et_5ed.setEnabled( false );
                }
            }
        }
    }

    class TextChangeListener implements TextWatcher {
        String nums = null ;
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            try{
                // Text that is not a number makes parseInt throw; the catch below prints the error
                // and the field keeps its text.
                if(s != null && !s.equals("")){
                    int num  = Integer.parseInt( s.toString() );
                    // The accepted range is 1 to 365 inclusive, so 0 or 366 is rejected while 1
                    // and 365 pass.
                    if( num>365 || num<1 ){
                        // 清空正在输入的那个输入框
                        EditText target = et_1ed;
                        for( EditText et : new EditText[]{ et_1ed, et_2ed, et_3ed, et_4ed, et_5ed } ){
                            if( et.getText() == s ){
                                target = et;
                            }
                        }
                        // Clearing the field fires onTextChanged again with empty text; that call
                        // fails to parse and lands in the catch, so no second dialog is shown.
                        target.setText( "" );
                        DialogMgr.showDialog(KlineSettingActivity.this, "温馨提示",
                                "K线均线参数最大为365，最小为1，请输入此范围内的数值。", "确定", null, null, null);
                    }
                }
            }catch( Exception e ){
                e.printStackTrace();
            }
        }

    }

    /**
     * 恢复默认值
     */
    private void recover() {
        // setChecked fires CheckedChangeListener only when the state actually changes, and that
        // call stores the state and updates the field and label.
        btn_1st.setChecked( true );
        btn_2st.setChecked( true );
        btn_3st.setChecked( true );
        btn_4st.setChecked( false );
        btn_5st.setChecked( false );

        // These defaults match the fallbacks in KlineStateMgr and all lie inside the 1–365 check,
        // so the watcher accepts them.
        et_1ed.setText( "5" );
        et_2ed.setText( "10" );
        et_3ed.setText( "30" );
        et_4ed.setText( "60" );
        et_5ed.setText( "120" );

        // Fields 4 and 5 are disabled directly as well, in case toggles 4 and 5 were already off
        // and their listener did not fire.
        et_4ed.setEnabled( false );
        et_5ed.setEnabled( false );
    }
}
