/*
 * Trade screen for the jyghzh layout that, on every resume, sets its mode to TRADE_CHANGE_ACCOUNT
 * after the base resume has run.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

public class JYGHZHActivity extends JYBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.jyghzh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        modeID = KActivityMgr.TRADE_CHANGE_ACCOUNT;
    }
}
