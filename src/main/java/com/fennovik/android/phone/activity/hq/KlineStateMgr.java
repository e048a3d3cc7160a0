/*
 * Stores the five moving-average on/off flags and five period texts through SharedPreferenceUtils,
 * all under the one group name kName. Getters return fixed defaults when nothing has been stored.
 * The flags default to on, on, on, off, off and the periods to "5", "10", "30", "60", "120". The
 * object holds only constant key names, so instances made with the public constructor read and
 * write the same stored values as getInstance's.
 */
package com.fennovik.android.phone.activity.hq;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

public class KlineStateMgr {
    /**
     * Created lazily by the first call to getInstance and kept for the life of the process.
     */
    private static KlineStateMgr instance;

    public KlineStateMgr() {
    }

    /**
     * 单例方法
     */
    public static KlineStateMgr getInstance() {
        if( instance == null ){
            instance = new KlineStateMgr();
        }
        return instance;
    }

    /**
     * Group name shared by every key below; it is passed to each SharedPreferenceUtils call.
     */
    private final String kName = "KNAME_KLINE_MGR";
    /**
     * Keys for the five on/off flags, one per line.
     */
    private final String Key_1 = "KEY_1";
    private final String Key_2 = "KEY_2";
    private final String Key_3 = "KEY_3";
    private final String Key_4 = "KEY_4";
    private final String Key_5 = "KEY_5";

    /**
     * Keys for the five period texts; the values are stored as strings exactly as typed and are
     * not range-checked here.
     */
    private final String et_1 = "ET_1";
    private final String et_2 = "ET_2";
    private final String et_3 = "ET_3";
    private final String et_4 = "ET_4";
    private final String et_5 = "ET_5";

    /**均线1开关状态*/
    public void setDayLineState_1(boolean value) {
        SharedPreferenceUtils.setPreference(kName, Key_1, value);
    }

    public boolean getDayLineState_1() {
        return SharedPreferenceUtils.getPreference(kName, Key_1, true);
    }

    /**均线2开关状态*/
    public void setDayLineState_2(boolean value) {
        SharedPreferenceUtils.setPreference(kName, Key_2, value);
    }

    public boolean getDayLineState_2() {
        return SharedPreferenceUtils.getPreference(kName, Key_2, true);
    }

    /**均线3开关状态*/
    public void setDayLineState_3(boolean value) {
        SharedPreferenceUtils.setPreference(kName, Key_3, value);
    }

    public boolean getDayLineState_3() {
        return SharedPreferenceUtils.getPreference(kName, Key_3, true);
    }

    /**均线4开关状态*/
    public void setDayLineState_4(boolean value) {
        SharedPreferenceUtils.setPreference(kName, Key_4, value);
    }

    public boolean getDayLineState_4() {
        return SharedPreferenceUtils.getPreference(kName, Key_4, false);
    }

    /**均线5开关状态*/
    public void setDayLineState_5(boolean value) {
        SharedPreferenceUtils.setPreference(kName, Key_5, value);
    }

    public boolean getDayLineState_5() {
        return SharedPreferenceUtils.getPreference(kName, Key_5, false);
    }

    /**输入值1 */
    public void set_et_1(String value) {
        SharedPreferenceUtils.setPreference(kName, et_1, value);
    }

    public String get_et_1() {
        // Falls back to "5" when nothing has been stored.
        return SharedPreferenceUtils.getPreference( kName, et_1, "5" );
    }

    /** 输入值2*/
    public void set_et_2(String value) {
        SharedPreferenceUtils.setPreference(kName, et_2, value);
    }

    public String get_et_2() {
        return SharedPreferenceUtils.getPreference( kName, et_2, "10" );
    }

    /** 输入值3*/
    public void set_et_3(String value) {
        SharedPreferenceUtils.setPreference(kName, et_3, value);
    }

    public String get_et_3() {
        return SharedPreferenceUtils.getPreference( kName, et_3, "30" );
    }

    /** 输入值4*/
    public void set_et_4(String value) {
        SharedPreferenceUtils.setPreference(kName, et_4, value);
    }

    public String get_et_4() {
        return SharedPreferenceUtils.getPreference( kName, et_4, "60" );
    }

    /** 输入值5*/
    public void set_et_5(String value) {
        SharedPreferenceUtils.setPreference(kName, et_5, value);
    }

    public String get_et_5() {
        return SharedPreferenceUtils.getPreference( kName, et_5, "120" );
    }
}
