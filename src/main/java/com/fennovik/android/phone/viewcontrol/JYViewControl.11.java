package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYGFCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSYLJHYCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;

/**
 * Fills the table rows and column titles of several query screens from protocol responses.
 */
public class JYViewControl {
	/** 持仓查询字段配置*/
	public static int[] jy_zrtcccx_id = null;
	/**
	 * 持仓查询数据
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_cccx_data(JYGFCXProtocol ptl ,String[][] datas, int[][] colors){
		// The column layout is re-read from the config on every call and kept in the static field.
		// Each position j is an output column, and the id stored there picks the response field,
		// so reordering the config reorders the columns without touching this switch.
		jy_zrtcccx_id = JyQueryFieldsConfigs.init_jy_zrt_ptcccx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		// The row count comes from datas, not from the response, so every resp array read below
		// must have at least datas.length entries for the same row i.
		for(int i=0; i<datas.length; i++){
			// One color is worked out per row and passed for every cell in that row, so a whole
			// holding shows the same profit-or-loss color.
			int ykColor =0;
			//盈亏
			if(Float.valueOf(ptl.resp_sCKCBJG_s[i])*1000>Float.valueOf(ptl.resp_sCKSZJG_s[i])*1000){
				// When the reference cost price is above the reference market price, the row gets
				// jyZDPColor[0].
				ykColor=Theme.jyZDPColor[0];
			}else if(Float.valueOf(ptl.resp_sCKCBJG_s[i])*1000<Float.valueOf(ptl.resp_sCKSZJG_s[i])*1000){
				// When the cost price is below the market price, the row gets jyZDPColor[2].
				ykColor=Theme.jyZDPColor[2];
			}else{
				// When the prices are equal, -1 * 0x1000000 = -16777216, which as an ARGB int is
				// 0xFF000000, opaque black.
				ykColor=-1*0x1000000;
			}
			// Ids with no matching case produce no setData call, so that cell keeps whatever datas
			// and colors already held.
			for(int j=0; j<jy_zrtcccx_id.length; j++)
			{
				switch(jy_zrtcccx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sJYSDM_s[i],ykColor);break;//交易所代码
					case 1  :  setData(datas,colors,i,j,ptl.resp_wsJYSJC_s[i],ykColor);break;//交易所简称
					case 2  :  setData(datas,colors,i,j,ptl.resp_sGDDM_s[i],ykColor);break;//股东代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsGDXM_s[i],ykColor);break;//股东姓名
					case 4  :  setData(datas,colors,i,j,ptl.resp_sZQDM_s[i],ykColor);break;//证券代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_wsZJMC_s[i],ykColor);break;//证券名称
					case 6  :  setData(datas,colors,i,j,ptl.resp_sGFYE_s[i],ykColor);break;//股份余额
					case 7  :  setData(datas,colors,i,j,ptl.resp_sGFKYS_s[i],ykColor);break;//股份可用数
					case 8  :  setData(datas,colors,i,j,ptl.resp_sMRDJS_s[i],ykColor);break;//买入冻结数
					case 9  :  setData(datas,colors,i,j,ptl.resp_sMCDJS_s[i],ykColor);break;//卖出冻结数
					case 10  :  setData(datas,colors,i,j,ptl.resp_sYCDJS_s[i],ykColor);break;//预冻结数
					case 11  :  setData(datas,colors,i,j,ptl.resp_sDJS_s[i],ykColor);break;//冻结数
					case 12  :  setData(datas,colors,i,j,ptl.resp_sCKCB_s[i],ykColor);break;//参考成本
					// This is the same cost-price string used for the color test above, so the
					// column shows exactly the value that was compared.
					case 13  :  setData(datas,colors,i,j,ptl.resp_sCKCBJG_s[i],ykColor);break;//参考成本价格
					case 14  :  setData(datas,colors,i,j,ptl.resp_sCKSZ_s[i],ykColor);break;//参考市值
					case 15  :  setData(datas,colors,i,j,ptl.resp_sCKSZJG_s[i],ykColor);break;//参考市值价格
					case 16   :  setData(datas,colors,i,j,ptl.resp_sCKYK_s[i],ykColor);break;//参考盈亏
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYGS_s[i],ykColor);break;//约股数
					case 18  :  setData(datas,colors,i,j,ptl.resp_sYKBL_s[i],ykColor);break;//盈亏百分率
					case 19  :  setData(datas,colors,i,j,ptl.resp_sDBPZSL_s[i],ykColor);break;//担保品折算率
					case 20  :  setData(datas,colors,i,j,ptl.resp_sSFWDBP_s[i],ykColor);break;//是否担保品
					case 21  :  setData(datas,colors,i,j,ptl.resp_sKCJZTBZ_s[i],ykColor);break;//可交易挂失标志
					case 22  :  setData(datas,colors,i,j,ptl.resp_wsKCJZTBZSM_s[i],ykColor);break;//可交易挂失标志说明
					case 23  :  setData(datas,colors,i,j,ptl.resp_sQMCS_s[i],ykColor);break;//权面倍数
					case 24  :  setData(datas,colors,i,j,ptl.sCKYKCBJG_s[i],ykColor);break;//参考盈亏成本价格(可根据它计算出参考盈亏百分率)
				}
			}
		}
	}
	
	/**======================申请撤单查询（当日）==========================================*/	
	public static int[] jy_zrt_sqcd_id = null; 
	/**
	 * This stays null until get_jy_zrt_sqcd_titles runs, and each call replaces it with a freshly
	 * built array.
	 */
	public static String[] jy_zrt_sqcd_titles = null;
	
	/**
	 * 获取申请撤单查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_sqcd_titles(){;
		// The titles are rebuilt from the config on each call. They must list columns in the same
		// order as init_jy_zrt_sqcd_id, or headers and cells will not line up.
		jy_zrt_sqcd_titles = JyQueryFieldsConfigs.init_jy_zrt_sqcd_titles();
		return jy_zrt_sqcd_titles;
	}
	
	/**
	 * 申请撤单查询数据
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_sqcd_data(JYZRTCJDRWTCXProtocol ptl, String[][] datas, int[][] colors){
		// The cancel-request query and jy_zrt_wtcx_data read the same protocol type with the same
		// id-to-field mapping. Only the id config chosen here differs between them.
		jy_zrt_sqcd_id = JyQueryFieldsConfigs.init_jy_zrt_sqcd_id();
		int cokey=0;
		// Unlike the holdings table, every cell on every row gets the same color, the middle entry
		// jyZDPColor[1].
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_sqcd_id.length; j++)
			{
				// Ids with no matching case leave their cell untouched.
				switch(jy_zrt_sqcd_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sWTBH[i],cokey);break;//委托编号
					case 1  :  setData(datas,colors,i,j,ptl.resp_sWTRQ[i],cokey);break;//委托日期
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//委托数量
					case 6  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//委托期限
					case 7  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务类别
					case 8  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称
					case 9  :  setData(datas,colors,i,j,ptl.resp_sDFGDDM[i],cokey);break;//对方股东代码
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDFXWDM[i],cokey);break;//对方席位代码
					case 11  :  setData(datas,colors,i,j,ptl.resp_sCFWTBH[i],cokey);break;//撤单委托编号
					case 12  :  setData(datas,colors,i,j,ptl.resp_sZTBZ[i],cokey);break;//暂停标志
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsZTSM[i],cokey);break;//暂停说明
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHFBZ[i],cokey);break;//回复标志
					case 15  :  setData(datas,colors,i,j,ptl.resp_wsHFBZSM[i],cokey);break;//回复说明
					case 16  :  setData(datas,colors,i,j,ptl.resp_sSBXH[i],cokey);break;//申报序号
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYDXH[i],cokey);break;//异地下单行号
					case 18  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 19  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 21  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 22  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}

/**=======================未了结约定式回购查询（当日）======================================*/		
	public static int[] jy_zrt_wljhycx_id = null; 
	/**
	 * This stays null until get_jy_zrt_wljhycx_titles runs.
	 */
	public static String[] jy_zrt_wljhycx_titles = null;
	
	/**
	 * 获取买入质押、逆回购未了结合约查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_wljhycx_titles(){;
		// The column order must match init_jy_zrt_wljhycx_id so that headers sit over the right
		// cells.
		jy_zrt_wljhycx_titles = JyQueryFieldsConfigs.init_jy_zrt_wljhycx_titles();
		return jy_zrt_wljhycx_titles;
	}

	/**
	 * 逆回购未了结合约查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_wljhycx_data(JYZRTCJWLJHYCXProtocol ptl, String[][] datas, int[][] colors){
		jy_zrt_wljhycx_id = JyQueryFieldsConfigs.init_jy_zrt_wljhycx_id();
		int cokey=0;
		// One fixed color, jyZDPColor[1], is used for all cells.
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_wljhycx_id.length; j++)
			{
				switch(jy_zrt_wljhycx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sHYBH[i],cokey);break;//合约编号 
					case 1  :  setData(datas,colors,i,j,ptl.resp_sKCRQ[i],cokey);break;//开仓日期 
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码 
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称 
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码 
					case 5  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志 
					case 6  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称 
					case 7  :  setData(datas,colors,i,j,ptl.resp_sHYRQ[i],cokey);break;//合约日期 
					case 8  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//融券数量 
					case 9  :  setData(datas,colors,i,j,ptl.resp_sYJLX[i],cokey);break;//应计利息 
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDQR[i],cokey);break;//到期日 
					case 11  :  setData(datas,colors,i,j,ptl.resp_sRZJE[i],cokey);break;//融资金额 
					case 12  :  setData(datas,colors,i,j,ptl.resp_sTYZQBZ[i],cokey);break;//提交证券标志 
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsTYZQBZSM[i],cokey);break;//提交证券标志说明 
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHYLL[i],cokey);break;//回购利率
					case 15  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数 
					case 16  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码 
					case 17  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码 
					case 18  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称 
					case 19  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr 
						
				}
			}
		}
	}
	
/**=======================逆回购历史合约查询（当日）======================================*/		
	public static int[] jy_zrt_lshycx_id = null; 
	/**
	 * This field is shared by get_jy_zrt_lsyljhycx_titles, and it stays null until that getter
	 * runs.
	 */
	public static String[] jy_zrt_lshycx_titles = null;
	
	/**
	 * 获取逆回购历史合约查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_lsyljhycx_titles(){;
		// The column order must match init_jy_zrt_lshycx_id, which jy_zrt_lsyljhycx_data reads.
		jy_zrt_lshycx_titles = JyQueryFieldsConfigs.init_jy_zrt_lshycx_titles();
		return jy_zrt_lshycx_titles;
	}

	/**
	 * 逆回购历史合约查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */    
	public static void jy_zrt_lsyljhycx_data(JYZRTCJLSYLJHYCXProtocol ptl, String[][] datas, int[][] colors){
		// Each call replaces the static id array, so the field always reflects the config read by
		// the latest call.
		jy_zrt_lshycx_id = JyQueryFieldsConfigs.init_jy_zrt_lshycx_id();
		int cokey=0;
		// One fixed color, jyZDPColor[1], is used for all cells.
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_lshycx_id.length; j++)
			{
				switch(jy_zrt_lshycx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sQSZQ[i],cokey);break;//券商证券 
					case 1  :  setData(datas,colors,i,j,ptl.resp_sCJRQ[i],cokey);break;//首次清算日期 
					case 2  :  setData(datas,colors,i,j,ptl.resp_sHYBH[i],cokey);break;//合约编号 
					case 3  :  setData(datas,colors,i,j,ptl.resp_sKCRQ[i],cokey);break;//开仓日期 
					case 4  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志 
					case 5  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称 
					case 6  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码 
					case 7  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//合约期限 
					case 8  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//融券数量 
					case 9  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码 
					case 10  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称 
					case 11  :  setData(datas,colors,i,j,ptl.resp_sJSSL[i],cokey);break;//结算数量 
					case 12  :  setData(datas,colors,i,j,ptl.resp_sJSJE[i],cokey);break;//结算金额 
					case 13  :  setData(datas,colors,i,j,ptl.resp_sJSBJ[i],cokey);break;//结算本金 
					case 14  :  setData(datas,colors,i,j,ptl.resp_sJSQTFY[i],cokey);break;//结算其他费用
					case 15  :  setData(datas,colors,i,j,ptl.resp_sJSFX[i],cokey);break;//结算风险
					case 16  :  setData(datas,colors,i,j,ptl.resp_sJSWYJ[i],cokey);break;//结算违约金
					case 17  :  setData(datas,colors,i,j,ptl.resp_sJSLX[i],cokey);break;//结算利息
					case 18  :  setData(datas,colors,i,j,ptl.resp_sSPJ[i],cokey);break;//收盘价 
					case 19  :  setData(datas,colors,i,j,ptl.resp_wsBZ[i],cokey);break;//备注 
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJSRQ[i],cokey);break;//结算日期 
					case 21  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码 
					case 22  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码 
					case 23  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 24  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	
	
	
/**=======================逆回购期限流水查询（当日）======================================*/		
	public static int[] jy_zrt_qxflcx_id = null; 
	/**
	 * This stays null until get_jy_zrt_qxflcx_titles runs.
	 */
	public static String[] jy_zrt_qxflcx_titles = null;
	
	/**
	 * 获取逆回购期限流水查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_qxflcx_titles(){;
		// The column order must match init_jy_zrt_qxflcx_id.
		jy_zrt_qxflcx_titles = JyQueryFieldsConfigs.init_jy_zrt_qxflcx_titles();
		return jy_zrt_qxflcx_titles;
	}

	/**
	 * 逆回购期限流水查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_qxflcx_data(JYZRTCJQXFLCXProtocol ptl, String[][] datas, int[][] colors){
		jy_zrt_qxflcx_id = JyQueryFieldsConfigs.init_jy_zrt_qxflcx_id();
		int cokey=0;
		// One fixed color, jyZDPColor[1], is used for all cells.
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_qxflcx_id.length; j++)
			{
				switch(jy_zrt_qxflcx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志
					case 1  :  setData(datas,colors,i,j,ptl.resp_wsYWBZSM[i],cokey);break;//业务标志说明
					case 2  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//合约期限
					case 3  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 4  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 5  :  setData(datas,colors,i,j,ptl.resp_sHYLL[i],cokey);break;//回购利率
					case 6  :  setData(datas,colors,i,j,ptl.resp_wsBZ[i],cokey);break;//备注
					case 7  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 8  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 9  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所名称
					case 10  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	
	
	
/**=======================逆回购委托查询（当日）======================================*/		
	public static int[] jy_zrt_wtcx_id = null; 
	/**
	 * Both get_jy_zrt_wtcx_titles and get_jy_zrt_lswtcx_titles write this field, so it holds
	 * whichever titles were fetched last.
	 */
	public static String[] jy_zrt_wtcx_titles = null;
	
	/**
	 * 获取逆回购委托查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_wtcx_titles(){;
		// The column order must match init_jy_zrt_wtcx_id.
		jy_zrt_wtcx_titles = JyQueryFieldsConfigs.init_jy_zrt_wtcx_titles();
		return jy_zrt_wtcx_titles;
	}

	/**
	 * 逆回购委托查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_wtcx_data(JYZRTCJDRWTCXProtocol ptl, String[][] datas, int[][] colors){
		// This uses the same protocol type and field mapping as jy_zrt_sqcd_data, with its own id
		// config.
		jy_zrt_wtcx_id = JyQueryFieldsConfigs.init_jy_zrt_wtcx_id();
		int cokey=0;
		// One fixed color, jyZDPColor[1], is used for all cells.
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_wtcx_id.length; j++)
			{
				switch(jy_zrt_wtcx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sWTBH[i],cokey);break;//委托编号
					case 1  :  setData(datas,colors,i,j,ptl.resp_sWTRQ[i],cokey);break;//委托日期
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//委托数量
					case 6  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//委托期限
					case 7  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务类别
					case 8  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称
					case 9  :  setData(datas,colors,i,j,ptl.resp_sDFGDDM[i],cokey);break;//对方股东代码
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDFXWDM[i],cokey);break;//对方席位代码
					case 11  :  setData(datas,colors,i,j,ptl.resp_sCFWTBH[i],cokey);break;//撤单委托编号
					case 12  :  setData(datas,colors,i,j,ptl.resp_sZTBZ[i],cokey);break;//暂停标志
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsZTSM[i],cokey);break;//暂停说明
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHFBZ[i],cokey);break;//回复标志
					case 15  :  setData(datas,colors,i,j,ptl.resp_wsHFBZSM[i],cokey);break;//回复说明
					case 16  :  setData(datas,colors,i,j,ptl.resp_sSBXH[i],cokey);break;//申报序号
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYDXH[i],cokey);break;//异地下单行号
					case 18  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 19  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 21  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 22  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	/**
	 * 获取逆回购预约历史查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_lswtcx_titles(){;
		// This stores the history titles in jy_zrt_wtcx_titles, replacing any titles set by
		// get_jy_zrt_wtcx_titles until that getter runs again.
		jy_zrt_wtcx_titles = JyQueryFieldsConfigs.init_jy_zrt_lswtcx_titles();
		return jy_zrt_wtcx_titles;
	}
}
