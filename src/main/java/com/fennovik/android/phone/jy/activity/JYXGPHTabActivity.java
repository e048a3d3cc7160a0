/*
 * Hosts two query tabs. XGPHTabHostGuide sets up the TabHost, and two navigation buttons show and
 * change which one is current. A tab change calls setNavigationState, which selects the button
 * matching the tab tag and deselects the other. A button tap refreshes the last trade time and
 * asks KActivityMgr to switch to JYPHCXActivity or JYZQCXActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabhost.XGPHTabHostGuide;
import com.fennovik.android.phone.config.Configs;

public class JYXGPHTabActivity extends KdsBaseTabActivity {
    private Button btn_phcx;
    private Button btn_zqcx;
    private TabHost th;
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Configs.updateLastTradeTime();
            // Button ids other than the two tab buttons are ignored.
            int buttonID = v.getId();
            if (buttonID == R.id.btn_phcx_tab){
            	KActivityMgr.switchWindow(JYXGPHTabActivity.this, JYPHCXActivity.class);
            } else if (buttonID == R.id.btn_zqcx_tab){
            	KActivityMgr.switchWindow(JYXGPHTabActivity.this, JYZQCXActivity.class);
            }
        }
    };
    private TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String str) {
            setNavigationState(str);
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgphtabhost);
        // The buttons are assigned before the tab host is initialised, since setNavigationState
        // uses both buttons once any tab change is reported.
        initNaviation();
        initTabHost();
        onInitTitle();
    }
    
    @Override
    protected void onInitTitle() {
    	super.onInitTitle();
	}

    private void initTabHost() {
        th = this.getTabHost();
        th.setOnTabChangedListener(onTabChangeListener);
        XGPHTabHostGuide.getInstance().init(this, th);
    }

    private void initNaviation() {
        btn_phcx = (Button) findViewById(R.id.btn_phcx_tab);
        btn_phcx.setOnClickListener(onClick);
        btn_zqcx = (Button) findViewById(R.id.btn_zqcx_tab);
        btn_zqcx.setOnClickListener(onClick);
    }

    /**
     * Clears both buttons so that exactly one can be marked selected afterwards.
     */
    private void setNavigationStateFalst() {
        btn_phcx.setSelected(false);
        btn_zqcx.setSelected(false);
    }

    private void setNavigationState(String str) {
        // Tags other than TAB_PHCX and TAB_ZQCX leave both buttons as they were.
        if (str.equals(XGPHTabHostGuide.TAB_PHCX)) {
            setNavigationStateFalst();
            btn_phcx.setSelected(true);
        } else if (str.equals(XGPHTabHostGuide.TAB_ZQCX)) {
            setNavigationStateFalst();
            btn_zqcx.setSelected(true);
        }
    }
}
