package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJDBLSCXProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.commons.lang.NumberUtils;

/**
 * Static helpers that fill a row-by-column text grid and its colours from trade query responses.
 * The id lists live in static fields, so each holds whichever list the last fill call loaded.
 */
public class JYViewControl {
    public static int[] jy_dkhdyh_hzcx_ids;

    /**
     * 设置银行证券查询
     */
    public static int[] jyyzzzcxids;

    public static void jyyzzzcxData(final JYYZZZCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // The ids are reloaded on each call, so a config change shows up on the next fill.
        jyyzzzcxids = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        int fontColor;
        // The row count comes from data.length, so every resp_*_s array read below must have at
        // least that many entries. The grid column is the position j in the id list; the id only
        // chooses which field goes there. An id with no case leaves that cell untouched.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < jyyzzzcxids.length; j++) {
                // Row colour by category: "CR" uses hqDPZColors[2], "QC" uses hqDPZColors[0], and
                // anything else uses [1]. A null category throws here.
                if (iProtocol.resp_cqlb_s[i].equals("CR")) {
                    fontColor = Theme.hqDPZColors[2];
                }
                else if (iProtocol.resp_cqlb_s[i].equals("QC")) {
                    fontColor = Theme.hqDPZColors[0];
                }
                else {
                    fontColor = Theme.hqDPZColors[1];
                }
                switch (jyyzzzcxids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_wtrq_s[i], fontColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_wtsj_s[i], fontColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], fontColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_zjxm_s[i], fontColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_hbdm_s[i], fontColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_hbmc_s[i], fontColor);
                        break;

                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], fontColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], fontColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_fqf_s[i], fontColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_fqfsm_s[i], fontColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlb_s[i], fontColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlbsm_s[i], fontColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_htxh_s[i], fontColor);
                        break;
                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_wtje_s[i], fontColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbz_s[i], fontColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbzsm_s[i], fontColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbz_s[i], fontColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbzsm_s[i], fontColor);
                        break;

                    case 18:
                        setData(data, indexsData, i, j, iProtocol.resp_cjsj_s[i], fontColor);
                        break;
                    case 19:
                        setData(data, indexsData, i, j, iProtocol.resp_czfs_s[i], fontColor);
                        break;
                    case 20:
                        setData(data, indexsData, i, j, iProtocol.resp_czfssm_s[i], fontColor);
                        break;
                    case 21:
                        setData(data, indexsData, i, j, iProtocol.resp_gydm_s[i], fontColor);
                        break;
                    case 22:
                        setData(data, indexsData, i, j, iProtocol.resp_yhye_s[i], fontColor);
                        break;
                    case 23:
                        setData(data, indexsData, i, j, iProtocol.resp_bzxx_s[i], fontColor);
                        break;
                    case 24:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbz_s[i], fontColor);
                        break;
                    case 25:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbzsm_s[i], fontColor);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * These are the starting titles. dkhdyh_zjyeDataTitle replaces them with the configured list
     * the first time it is called.
     */
    public static String[] jy_dkhdyh_zjyeTitles = { "资金账号", "币种",
            "主账标志", "资金余额", "可用余额", "银行名称" };

    /**
     * 得到转账查询的标题数组
     */
    public static String[] dkhdyh_zzcxDataTitle() {
        // The titles are reloaded from config on each call and kept in the static field. Taking
        // titles from here keeps them in step with the ids that jy_DKHDYH_ZZCX_Data loads.
        jy_dkhdyh_zzcxTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_zzcx_titles();
        return jy_dkhdyh_zzcxTitles;
    }

    public static int[] jy_dkhdyh_zzcx_ids;

    /**
     * 填充转账查询数据
     */
    public static void jy_DKHDYH_ZZCX_Data(final JYYZZZCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // These ids must describe the same columns, in the same order, as the titles from
        // dkhdyh_zzcxDataTitle.
        jy_dkhdyh_zzcx_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_zzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        for (int i = 0; i < data.length; i++) {
            // Each response array must hold at least data.length entries. An id with no case
            // leaves its cell untouched.
            for (int j = 0; j < jy_dkhdyh_zzcx_ids.length; j++) {
                // The colour index is the result of JYTradeUtils.getTradeMMLB for the row's
                // category, plus one. Whatever that method returns, the sum must be a valid index
                // into Theme.jyZDPColor, or this line throws. It is worked out again for every
                // column, but the value only changes per row.
                int setColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(iProtocol.resp_cqlb_s[i]) + 1];
                switch (jy_dkhdyh_zzcx_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_wtrq_s[i], setColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_wtsj_s[i], setColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], setColor);
                        break;

                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_zjxm_s[i], setColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_hbdm_s[i], setColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_hbmc_s[i], setColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], setColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], setColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_fqf_s[i], setColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_fqfsm_s[i], setColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlb_s[i], setColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlbsm_s[i], setColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_htxh_s[i], setColor);
                        break;
                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_wtje_s[i], setColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbz_s[i], setColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbzsm_s[i], setColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbz_s[i], setColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbzsm_s[i], setColor);
                        break;
                    case 18:
                        setData(data, indexsData, i, j, iProtocol.resp_cjsj_s[i], setColor);
                        break;

                    case 19:
                        setData(data, indexsData, i, j, iProtocol.resp_czfs_s[i], setColor);
                        break;
                    case 20:
                        setData(data, indexsData, i, j, iProtocol.resp_czfssm_s[i], setColor);
                        break;
                    case 21:
                        setData(data, indexsData, i, j, iProtocol.resp_gydm_s[i], setColor);
                        break;
                    case 22:
                        setData(data, indexsData, i, j, iProtocol.resp_yhye_s[i], setColor);
                        break;
                    case 23:
                        setData(data, indexsData, i, j, iProtocol.resp_bzxx_s[i], setColor);
                        break;
                    case 24:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbz_s[i], setColor);
                        break;
                    case 25:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbzsm_s[i], setColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 得到资金余额的标题
     */
    public static String[] dkhdyh_zjyeDataTitle() {
        // This replaces the starting titles with the configured ones. They must line up with the
        // ids loaded in jy_DKHDYH_ZJYE_Data.
        jy_dkhdyh_zjyeTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_zjye_titles();
        return jy_dkhdyh_zjyeTitles;
    }

    public static int[] jy_dkhdyh_zjye_ids;

    public static void jy_DKHDYH_ZJYE_Data(final JYDZHZJCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // The ids are reloaded on each call. Every column of this list is drawn in the same grey,
        // whatever the row holds.
        jy_dkhdyh_zjye_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_zjye_id();
        final int jyGrayColor = Theme.jyZDPColor[1];
        for (int i = 0; i < data.length; i++) {
            // Codes "0", "1" and "2" become currency names. Any other code is shown exactly as
            // received. A null code throws.
            String hblx = iProtocol.resp_sHBDM_s[i];
            if (hblx.equals("0")) {
                hblx = "人民币";
            }
            else if (hblx.equals("1")) {
                hblx = "港币";
            }
            else if (hblx.equals("2")) {
                hblx = "美元";
            }

            for (int j = 0; j < jy_dkhdyh_zjye_ids.length; j++) {
                switch (jy_dkhdyh_zjye_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJZH_s[i], jyGrayColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, hblx, jyGrayColor);
                        break;
                    case 2:
                        // Only "1" is shown as 主. Every other value, including an empty one, is
                        // shown as 辅.
                        setData(data, indexsData, i, j, iProtocol.resp_sZZBZ_s[i].equals("1") ? "主" : "辅", jyGrayColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJYE_s[i], jyGrayColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJKYS_s[i], jyGrayColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_sZQKQS_s[i], jyGrayColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_sPWDConfig_s[i], jyGrayColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_wsYHMC_s[i], jyGrayColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_sYHDM_s[i], jyGrayColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_wsZJZHMC_s[i], jyGrayColor);
                        break;
                    case 10:
                        // resp_iTotal is not indexed by row, so every row gets the same value in
                        // this column.
                        setData(data, indexsData, i, j, iProtocol.resp_iTotal, jyGrayColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 得到调拨流水的标题数组
     */
    public static String[] dkhdyh_dblsDataTitle() {
        // Both the titles and the ids for this list come from the hzcx configs. They must list the
        // same columns in the same order, because column j of the grid sits under title j.
        jy_dkhdyh_dblsTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_hzcx_titles();
        return jy_dkhdyh_dblsTitles;
    }

    /**
     * 填充调拨流水数据
     */
    public static void jy_DKHDYH_DBLS_Data(final JYDZHZJDBLSCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // The id list is reloaded on every call, so it always matches the titles currently in the
        // configs.
        jy_dkhdyh_hzcx_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_hzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        int temColor = 0;
        for (int i = 0; i < data.length; i++) {
            // The row colour follows the sign of the transfer amount: negative uses jyZDPColor[0],
            // zero uses [1] and positive uses [2]. It is set before the column loop because every
            // column of the row shares it.
            if (NumberUtils.isNegativeNumber(iProtocol.resp_dbje_s[i])) {
                temColor = Theme.jyZDPColor[0];
            }
            else if (NumberUtils.isZero(iProtocol.resp_dbje_s[i]))
                temColor = Theme.jyZDPColor[1];
            else
                temColor = Theme.jyZDPColor[2];

            // This uses the same currency-code mapping as the fund balance list: "0", "1" and "2"
            // become names, and anything else is shown as received.
            String hblx = iProtocol.resp_hbdm_s[i];
            if (hblx.equals("0")) {
                hblx = "人民币";
            }
            else if (hblx.equals("1")) {
                hblx = "港币";
            }
            else if (hblx.equals("2")) {
                hblx = "美元";
            }

            // Column j takes the field picked by id j. An id with no case leaves the cell
            // untouched.
            for (int j = 0; j < jy_dkhdyh_hzcx_ids.length; j++) {
                switch (jy_dkhdyh_hzcx_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], temColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_zhlb_s[i], temColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zhlbsm_s[i], temColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, hblx, temColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_zjye_s[i], temColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_kys_s[i], temColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], temColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], temColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_dbsj_s[i], temColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_lsh_s[i], temColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_ywmc_s[i], temColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_zczjzh_s[i], temColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_zrzjzh_s[i], temColor);
                        break;

                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_dbje_s[i], temColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_clzt_s[i], temColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_zcyh_s[i], temColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_zryh_s[i], temColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_dbrq_s[i], temColor);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 股份转让意向单标题
     * 
     * @return
     */
    public static String[] gfzr_YXDDataTitle() {
        return gfzr_yxd;
    }

    /**
     * 填充股份转让意向单查询数据
     * 
     * @param iProtocol
     * @param data
     * @param indexsData
     */
    public static void gfzr_yxd_data(final JYYXHQCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        final int jyGrayColor = Theme.jyZDPColor[1];
        // 买卖类别末位既非 B 也非 S 时沿用上一行的颜色
        int tempColor = jyGrayColor;
        for (int i = 0; i < data.length; i++) {
            // An empty category skips the check, so the row keeps the previous row's colour, or
            // grey on the first row.
            if (iProtocol.resp_YXMMLB_s[i].length() >= 1) {
                final String tempStr = iProtocol.resp_YXMMLB_s[i].substring(iProtocol.resp_YXMMLB_s[i].length() - 1);
                if (tempStr.equals("B")) {
                    tempColor = Theme.jyZDPColor[2];
                }
                else if (tempStr.equals("S")) {
                    tempColor = Theme.jyZDPColor[0];
                }
            }
            // Column positions are fixed here, not read from config. The titles returned by
            // gfzr_YXDDataTitle must follow this same order, eight columns in all.
            setData(data, indexsData, i, 0, iProtocol.resp_YXZQMC_s[i], tempColor);
            setData(data, indexsData, i, 1, iProtocol.resp_YXMMLBSM_s[i], tempColor);
            setData(data, indexsData, i, 2, iProtocol.resp_YXSBSL_s[i], tempColor);
            setData(data, indexsData, i, 3, iProtocol.resp_YXSBJG_s[i], tempColor);
            setData(data, indexsData, i, 4, iProtocol.resp_YXXWDM_s[i], tempColor);
            setData(data, indexsData, i, 5, iProtocol.resp_YXZDYDH_s[i], tempColor);
            setData(data, indexsData, i, 6, iProtocol.resp_YXZQDM_s[i], tempColor);
            setData(data, indexsData, i, 7, iProtocol.resp_YXBYBZ_s[i], tempColor);
        }
    }

    /**
     * 报价转让意向单标题
     * 
     * @return
     */
    public static String[] bjzr_YXDDataTitle() {
        return jy_bjzr_yxd;
    }

    /**
     * 填充报价转让意向单查询数据
     * 
     * @param iProtocol
     * @param data
     * @param indexsData
     */
    public static void jy_bjzr_yxd_data(JYYXHQCXProtocol iProtocol, String[][] data, int[][] indexsData) {
        final int jyGrayColor = Theme.jyZDPColor[1];
        // 买卖类别末位既非 B 也非 S 时沿用上一行的颜色
        int tempColor = jyGrayColor;
        for (int i = 0; i < data.length; i++) {
            if (iProtocol.resp_YXMMLB_s[i].length() >= 1) {
                String tempStr = iProtocol.resp_YXMMLB_s[i].substring(iProtocol.resp_YXMMLB_s[i].length() - 1);
                if (tempStr.equals("B")) {
                    tempColor = Theme.jyZDPColor[2];
                }
                else if (tempStr.equals("S")) {
                    tempColor = Theme.jyZDPColor[0];
                }
            }
            // The order differs from gfzr_yxd_data: code comes before name, and there are nine
            // columns. The titles from bjzr_YXDDataTitle must follow this order.
            setData(data, indexsData, i, 0, iProtocol.resp_YXZQDM_s[i], tempColor);
            setData(data, indexsData, i, 1, iProtocol.resp_YXZQMC_s[i], tempColor);
            setData(data, indexsData, i, 2, iProtocol.resp_YXMMLBSM_s[i], tempColor);
            setData(data, indexsData, i, 3, iProtocol.resp_YXSBSL_s[i], tempColor);
            setData(data, indexsData, i, 4, iProtocol.resp_YXSBJG_s[i], tempColor);
            setData(data, indexsData, i, 5, iProtocol.resp_YXXWDM_s[i], tempColor);
            setData(data, indexsData, i, 6, iProtocol.resp_YXZDYDH_s[i], tempColor);
            setData(data, indexsData, i, 7, iProtocol.resp_YXSBXH_s[i], tempColor);
            setData(data, indexsData, i, 8, iProtocol.resp_YXLXFS_s[i], tempColor);
        }
    }

    /**
     * 将更多菜单项配置的序号替换为对应的图标资源
     * 
     * @return
     */
    public static int[] getTitleIvsNormal() {
        // Each entry is an item number from the configured array, and it is overwritten in place
        // with a drawable id.
        int[] ivs_normal = Res.getIngegerArray(R.array.array_more_item_normal);

        for (int i = 0; i < ivs_normal.length; i++) {
            // Values with no case, such as 19 to 23 or anything above 25, keep their raw number,
            // which is not a drawable id. Items 10 and 18 both map to the dzqy icon.
            switch (ivs_normal[i]) {
                case 0:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cccx_normal;
                    break;
                case 1:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_mrwt_normal;
                    break;
                case 2:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_mcwt_normal;
                    break;
                case 3:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_wtcd_normal;
                    break;
                case 4:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_zccx_normal;
                    break;
                case 5:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_wtcx_normal;
                    break;
                case 6:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cjcx_normal;
                    break;
                case 7:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_zjls_normal;
                    break;
                case 8:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_xgph_normal;
                    break;
                case 9:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_yzzz_normal;
                    break;
                case 10:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_dzqy_normal;
                    break;
                case 11:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_bjhg_normal;
                    break;
                case 12:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_ydgh_normal;
                    break;
                case 13:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_qzxq_normal;
                    break;
                case 14:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_bjzr_normal;
                    break;
                case 15:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_etfyw_normal;
                    break;
                case 16:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cnjj_normal;
                    break;
                case 17:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_fxjss_normal;
                    break;
                case 18:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_dzqy_normal;
                    break;
                case 24:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_shezhi_normal;
                    break;
                case 25:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_fhsy_normal;
                    break;
                default:
                    break;
            }
        }

        return ivs_normal;
    }
}
