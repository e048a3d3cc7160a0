package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYYYTQZZCXProtocol;

/**
 * 类说明：交易view控制器
 */
public class JYViewControl {

	/**
	 *(本金互购)当日委托查询字段
	 */
	public static int[] jy_bjhg_drwtcx_id;
	/**
	 * These column id lists are filled from JyQueryFieldsConfigs by the matching data method on
	 * each call. Until the first call they are null.
	 */
	public static int[] jy_bjhg_cjcx_id;
	public static int[] jy_bjhglswtcx_id;
	public static int[] jy_bjhg_lscjcx_id;
	public static int[] jy_bjhg_yytqzzcx_id;
	
	/**
	 * (本金互购)当日委托查询数据
	 */
	public static void jy_bjhgdrwtcx_data(JYDRWTCXProtocol drwtPtl,String[][] rows,int[][] fontcolors) {

		// The id list is reloaded from JyQueryFieldsConfigs on every call and kept in the shared
		// static, so the static always holds the list from the latest call. Each entry's value
		// picks the protocol field, and its position j is the output column. An id with no case
		// below leaves that cell as the caller left it.
		jy_bjhg_drwtcx_id = JyQueryFieldsConfigs.init_jy_bjhgdrwtcx_id();
		// This is only a starting value. Every row replaces it before any cell is written.
		int GXColor = Theme.jyZDPColor[1];

		// The row count comes from rows, so every protocol array read below needs at least
		// rows.length entries or the index throws. An empty rows array writes nothing.
		for (int i = 0; i < rows.length; i++) {
			// 按买卖类别取字体颜色
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(drwtPtl.resp_sMMLB_s[i])+1];
			// The color is fixed per row, so every cell in a row gets the same color.
			for (int j = 0; j < jy_bjhg_drwtcx_id.length; j++) {
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(drwtPtl.resp_sMMLB_s[i])+1];
				// Case order has no effect because ids are matched by value. For example, 23
				// (成交金额) is found even though it sits before 20.
				switch (jy_bjhg_drwtcx_id[j]) {
				// 委托日期
				case 0:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTRQ_s[i], GXColor);
					break;
				// 委托时间
				case 1:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTSJ_s[i], GXColor);
					break;
				// 交易所代码
				case 2:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sJYSDM_s[i], GXColor);
					break;
				// 交易所简称
				case 3:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sJYSJC_s[i], GXColor);
					break;
				// 股东代码
				case 4:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sGDDM_s[i], GXColor);
					break;
				// 股东姓名
				case 5:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sGDXM_s[i], GXColor);
					break;
				// 资金账户
				case 6:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZJZH_s[i], GXColor);
					break;
				// 国债品种代码（证券代码）
				case 10:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZQDM_s[i], GXColor);
					break;
				// 国债品种名称（证券名称）
				case 11:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZQMC_s[i], GXColor);
					break;
				// 买卖类别
				case 12:					
					setData(rows, fontcolors, i, j, drwtPtl.resp_sMMLB_s[i], GXColor);
					break;
				// 委托数量
				case 14:				
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTSL_s[i], GXColor);
					break;
				// 委托价格
				case 15:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTJG_s[i], GXColor);
					break;
				//成交数量
				case 18:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJSL_s[i], GXColor);
					break;
				//成交价格;
				case 19:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJJG_s[i], GXColor);
					break;
				//成交金额;
				case 23:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJJE_s[i], GXColor);
					break;
				//撤单数量;
				case 20:					
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCDSL_s[i], GXColor);
					break;
				//撤单标志
				case 16:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCDBZ_s[i], GXColor);
					break;
				//撤单标志说明
				case 17:
					setData(rows, fontcolors, i, j,drwtPtl.resp_cdbzsm_s[i], GXColor);
					break;
				//报价方式 
				case 21:
					setData(rows, fontcolors, i, j, drwtPtl.resp_bjfs_s[i], GXColor);
					break;
				//报价说明
				case 22:
					setData(rows, fontcolors, i, j, drwtPtl.resp_bjfssm_s[i], GXColor);
					break;
				//合同序号
				case 9:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHTXH_s[i], GXColor);
					break;
				//交割方式
				case 24:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sPoststr_s[i], GXColor);
					break;
				//结算方式
				case 25:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sBondintr_s[i], GXColor);
					break;
				//回购期限
				case 26:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCzrq_s[i], GXColor);
					break;
				//到回期限 
				case 27:
					setData(rows, fontcolors, i, j, drwtPtl.resp_ZDZQZT_s[i], GXColor);
					break;
				//到回日期
				case 28:
					setData(rows, fontcolors, i, j, drwtPtl.resp_ZQZZRQ_s[i], GXColor);
					break;
				//回报代码
				case 7:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHBDM_s[i], GXColor);
					break;
				//回报名称
				case 8:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHBMC_s[i], GXColor);
					break;
				// 买卖类别说明
				case 13:
					setData(rows, fontcolors, i, j, drwtPtl.resp_mmlbsm_s[i], GXColor);
					break;
				}
			}
		}
	}
	
	/**
	 * (本金互购)历史委托查询列表名称
	 */
	public static String[] jy_bjhglswtcx_titles;
	/**
	 * (本金互购)历史委托查询列表名称
	 */
	public static String[] get_jy_bjhg_lswtcx_titles() {
		// The titles are re-read from config on each call and stored in the static. Callers get
		// back the array the config returns, not a private copy made here.
		jy_bjhglswtcx_titles = JyQueryFieldsConfigs.init_jy_bjhglswtcx_titles();
		return jy_bjhglswtcx_titles;
	}
	
	/**
	 * (本金互购)历史委托查询数据
	 */
	public static void jy_bjhg_lswtcx_data(JYLSWTCXProtocol lswtPtl,String[][] rows,int[][] fontColors) {
		
		// As in the 当日委托 method, the list is reloaded on every call, the value picks the field and
		// the position j is the output column.
		jy_bjhglswtcx_id = JyQueryFieldsConfigs.init_jy_bjhglswtcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		// Each protocol array read below must hold at least rows.length entries.
		for (int i = 0; i < rows.length; i++) {
			// The color comes from this row's 买卖类别 with the same plus-one palette mapping, so the
			// same range limits apply.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lswtPtl.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_bjhglswtcx_id.length; j++) {	
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lswtPtl.resp_sMMLB_s[i])+1];
				switch (jy_bjhglswtcx_id[j]) {
				//委托日期
				case 0:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTRQ_s[i],GXColor);
					break;
				//委托时间
				case 1:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTSJ_s[i],GXColor);
					break;
				//交易所代码
				case 2:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sJYSDM_s[i],GXColor);
					break;
				//交易所简称
				case 3:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsJYSJC_s[i],GXColor);
					break;
				//股东代码
				case 4:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sGDDM_s[i],GXColor);
					break;
				//股东姓名
				case 5:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsGDXM_s[i],GXColor);
					break;
				//资金账号
				case 6:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sZJZH_s[i],GXColor);
					break;
				//币种
				case 7:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBZ_s[i],GXColor);
					break;
				//货币名称
				case 8:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsHBMC_s[i],GXColor);
					break;
				//合同序号
				case 9:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sHTXH_s[i],GXColor);
					break;
				//证券代码
				case 10:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sZQDM_s[i],GXColor);
					break;
				//证券名称
				case 11:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsZQMC_s[i],GXColor);
					break;
				//买卖类别
				case 12:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sMMLB_s[i],GXColor);
					break;
				//买卖类别说明
				case 13:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsMMLBSM_s[i],GXColor);
					break;
				//委托数量
				case 14:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTSL_s[i],GXColor);
					break;
				//委托价格
				case 15:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTJG_s[i],GXColor);
					break;
				//委托撤单标志
				case 16:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCDBZ_s[i],GXColor);
					break;
				//撤单标志说明
				case 17:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsCDBZSM_s[i],GXColor);
					break;
				//成交数量
				case 18:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJSL_s[i],GXColor);
					break;
				//成交价格
				case 19:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJJG_s[i],GXColor);
					break;
				//撤单数量
				case 20:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCDSL_s[i],GXColor);
					break;
				//报价方式
				case 21:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBJFS_s[i],GXColor);
					break;
				//报价说明
				case 22:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wBJSM_s[i],GXColor);
					break;
				//成交金额
				case 23:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJJE_s[i],GXColor);
					break;
				//交割 方式
				case 24:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sPoststr_s[i],GXColor);
					break;
				//回购期限
				case 25:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBondintr_s[i],GXColor);
					break;
				//成约日期
				case 26:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCzrq_s[i],GXColor);
					break;
				//到回期限
				case 27:
					setData(rows, fontColors,i, j,  lswtPtl.resp_ZDZQZT_s[i],GXColor);
					break;
				//到回日期
				case 28:
					setData(rows, fontColors,i, j,  lswtPtl.resp_ZQZZRQ_s[i],GXColor);
					break;
				}	
			}
		}
	}
	
	/**
	 * (本金互购)当日成交查询列表名称
	 */
	public static String[] jy_bjhg_cjcx_titles;
	public static String[] get_jy_bjhg_drcjcx_titles(){
		// The titles are re-read from config on each call and stored in the static.
		jy_bjhg_cjcx_titles = JyQueryFieldsConfigs.init_jy_bjhgdrcjcx_titles();
		return jy_bjhg_cjcx_titles;
	}
	
	/**
	 * (本金互购)当日成交查询数据
	 */
	public static void get_jy_bjhg_drcjcx_data(JYDRCJCXProtocol cjcxPtl,String[][] rows,int[][] fontColors,String time) {
		
		// The list is reloaded on every call. Entry values pick the field and positions give the
		// column, including the special id -1 handled below.
		jy_bjhg_cjcx_id = JyQueryFieldsConfigs.init_jy_bjhgdrcjcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		for (int i = 0; i < rows.length; i++) {
			// The color comes from this row's 买卖类别 with the same plus-one palette mapping.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(cjcxPtl.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_bjhg_cjcx_id.length; j++) {
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(cjcxPtl.resp_sMMLB_s[i])+1];
				switch(jy_bjhg_cjcx_id[j]) {
				// 调用方传入的日期
				case -1:
					// This value comes from the caller, not the protocol, so every row shows the
					// same string in this column.
					setData(rows, fontColors,i, j,  time,GXColor);
					break;
				// 委托日期
				case 0:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTRQ_s[i],GXColor);
					break;
				// 成交时间
				case 1:
					// Ids 1 and 17 both show resp_sCJSJ_s, so a config listing both gets the same
					// value in two columns.
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSJ_s[i],GXColor);
					break;
				// 交易所代码
				case 2:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sJYSDM_s[i],GXColor);
					break;
				// 交易所简称
				case 3:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sJYSJC_s[i],GXColor);
					break;
				// 股东代码
				case 4:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sGDDM_s[i],GXColor);
					break;
				// 股东姓名
				case 5:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sGDXM_s[i],GXColor);
					break;
				// 资金账号
				case 6:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZJZH_s[i],GXColor);
					break;
				// 回报代码
				case 7:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHBDM_s[i],GXColor);
					break;
				// 回报名称
				case 8:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHBMC_s[i],GXColor);
					break;
				// 合同序号
				case 9:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHTXH_s[i],GXColor);
					break;
				// 成交编号
				case 10:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJBH_s[i],GXColor);
					break;
				// 证券代码
				case 11:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZQDM_s[i],GXColor);
					break;
				// 证券名称
				case 12:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZQMC_s[i],GXColor);
					break;
				// 买卖类别
				case 13:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sMMLB_s[i],GXColor);
					break;
				// 买卖类别说明
				case 14:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_mmlbsm_s[i],GXColor);
					break;
				// 委托数量
				case 15:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTSL_s[i],GXColor);
					break;
				// 委托价格
				case 16:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTJG_s[i],GXColor);
					break;
				// 成交时间
				case 17:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSJ_s[i],GXColor);
					break;
				// 成交数量
				case 18:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSL_s[i],GXColor);
					break;
				// 成交价格
				case 19:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJJG_s[i],GXColor);
					break;
				// 成交金额
				case 20:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJJE_s[i],GXColor);
					break;
				// 报价方式
				case 21:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sBJFS_s[i],GXColor);
					break;
				// 成交类型
				case 22:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJLX_s[i],GXColor);
					break;
				// 成交类型说明
				case 23:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJLXSM_s[i],GXColor);
					break;
				// 交割方式
				case 24:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sPoststr_s[i],GXColor);
					break;
				// 回购期限
				case 25:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sBondintr_s[i],GXColor);
					break;
				}				
			}
		}
	}
	
	/**
	 * (本金互购)成交历史查询列表名称
	 */
	public static String[] jy_bjhg_lscjcx_titles;
	/**
	 * (本金互购)成交历史查询列表名称
	 */
	public static String[] get_jy_bjhg_lscjcx_titles() {
		// The titles are re-read from config on each call and stored in the static.
		jy_bjhg_lscjcx_titles = JyQueryFieldsConfigs.init_jy_bjhglscjcx_titles();
		return jy_bjhg_lscjcx_titles;
	}

	/**
	 * (本金互购)成交历史查询数据
	 */
	public static void get_jy_bjhg_lscjcx_data(JYLSCJCXProtocol lscjcxPtl,String[][] rows,int[][] fontColors) {
		
		// The list is reloaded on every call, with the value picking the field and the position j
		// giving the column.
		jy_bjhg_lscjcx_id = JyQueryFieldsConfigs.init_jy_bjhglscjcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		// Each protocol array read below, including resp_sCJBH and resp_sPoststr, must hold at
		// least rows.length entries.
		for (int i = 0; i < rows.length; i++) {
			// Here the color index is taken from the 摘要代码 column (resp_sZYDM_s), not a 买卖类别
			// column. It still goes through getTradeMMLB plus one, so that code must map into the
			// palette range.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lscjcxPtl.resp_sZYDM_s[i])+1];
			for (int j = 0; j < jy_bjhg_lscjcx_id.length; j++) {	
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lscjcxPtl.resp_sZYDM_s[i])+1];
				switch (jy_bjhg_lscjcx_id[j]) {
				// 成交日期
				case 0:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJRQ_s[i], GXColor);
					break;
				// 委托时间
				case 1:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTSJ_s[i], GXColor);
					break;
				// 摘要代码
				case 2:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZYDM_s[i], GXColor);
					break;
				// 摘要名称
				case 3:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsZYMC_s[i], GXColor);
					break;
				// 交易所代码
				case 4:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sJYSDM_s[i], GXColor);
					break;
				// 交易所简称
				case 5:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsJYSJC_s[i], GXColor);
					break;
				// 股东代码
				case 6:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sGDDM_s[i], GXColor);
					break;
				// 股东姓名
				case 7:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsGDXM_s[i], GXColor);
					break;
				// 资金账号
				case 8:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZJZH_s[i], GXColor);
					break;
				// 币种
				case 9:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sBZ_s[i], GXColor);
					break;
				// 货币名称
				case 10:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsHBMC_s[i], GXColor);
					break;
				// 合同序号
				case 11:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sHTXH_s[i], GXColor);
					break;
				// 证券代码
				case 12:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZQDM_s[i], GXColor);
					break;
				// 证券名称
				case 13:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsZQMC_s[i], GXColor);
					break;
				// 委托数量
				case 14:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTSL_s[i], GXColor);
					break;
				// 委托价格
				case 15:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTJG_s[i], GXColor);
					break;
				// 成交时间
				case 16:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJSJ_s[i], GXColor);
					break;
				// 成交数量
				case 17:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJSL_s[i], GXColor);
					break;
				// 成交价格
				case 18:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJJG_s[i], GXColor);
					break;
				// 成交金额
				case 19:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJJE_s[i], GXColor);
					break;
				// 成交编号
				case 20:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJBH[i], GXColor);
					break;
				// 交割方式
				case 21:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sPoststr[i], GXColor);
					break;
				// 回购期限
				case 22:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sBondintr_s[i], GXColor);
					break;
				// 委托类型
				case 23:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsWTLX_s[i], GXColor);
					break;
				// 委托日期
				case 24:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTRQ_s[i], GXColor);
					break;
				}
			}
		}
	}
	
	
	/**
	 * (本金互购)预约提前终止查询列表名称
	 */
	public static String[] jy_bjhg_yytqzzcx_titles;
	/**
	 * (本金互购)预约提前终止查询列表名称
	 */
	public static String[] get_jy_bjhg_yytqzzcx_titles() {
		// The titles are re-read from config on each call and stored in the static.
		jy_bjhg_yytqzzcx_titles = JyQueryFieldsConfigs.init_jy_bjhgyytqzzcx_titles();
		return jy_bjhg_yytqzzcx_titles;
	}
	
	/**
	 * (本金互购)预约提前终止查询数据
	 */
	public static void get_jy_bjhg_yytqzzcx_data(JYYYTQZZCXProtocol tqzzcxPtl,String[][] rows,int[][] fontColors) {
		
		// The list is reloaded on every call, with the value picking the field and the position j
		// giving the column.
		jy_bjhg_yytqzzcx_id = JyQueryFieldsConfigs.init_jy_bjhgyytqzzcx_id();
		// No per-row color is derived in this table, so every cell uses jyZDPColor[1].
		int GXColor = Theme.jyZDPColor[1];
		
		// Each protocol array read below must hold at least rows.length entries. An empty rows
		// array writes nothing.
		for (int i = 0; i < rows.length; i++){	
			for (int j = 0; j < jy_bjhg_yytqzzcx_id.length; j++){		
				switch (jy_bjhg_yytqzzcx_id[j]) {
				//预约提交日期
				case 0:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYTJRQ_s[i], GXColor);
					break;
				//预约执行日期
				case 1:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYZXRQ_s[i], GXColor);
					break;
				//回购交易日期
				case 2:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYJYRQ_s[i], GXColor);
					break;
				//回购客户代码
				case 3:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYKHDM_s[i], GXColor);
					break;
				//股东代码
				case 4:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_GDDM_s[i], GXColor);
					break;
				//回购交易行为
				case 5:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYJYXW_s[i], GXColor);
					break;
				//交易所代码
				case 6:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYSDM_s[i], GXColor);
					break;
				//流水号
				case 7:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_LSH_s[i], GXColor);
					break;
				//债券代码
				case 8:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZQDM_s[i], GXColor);
					break;
				//债券名称
				case 9:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZQMC_s[i], GXColor);
					break;
				//转质金额
				case 10:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZZJE_s[i], GXColor);
					break;
				//预约标志
				case 11:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYBZ_s[i], GXColor);
					break;
				//预约标志说明
				case 12:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYBZSM_s[i], GXColor);
					break;
				//交易所简称
				case 13:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYSJC_s[i], GXColor);
					break;	
				//回购到期日
				case 14:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYDQR_s[i], GXColor);
					break;	
				//交易行为说明
				case 15:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYXWSM_s[i], GXColor);
					break;
				}
			}
		}
	}
}
