package com.fennovik.android.phone.viewcontrol;

import android.graphics.Color;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;

/**
 * Static helpers that fill a table's text and color arrays from trading query responses. The
 * static id and title fields are overwritten on every call, so they hold whatever the last call
 * loaded.
 */
public class JYViewControl    {
	public static int[] jy_cccx_id;//持仓查询id
	public static int[] jy_zjlscx_id;// 资金流水查询id
	public static int[] jy_jgdcx_id;// 交割单查询id
	public static String[] jyzjlscxTitles;
	public static String[] jyjgdcxTitles;

	/**
	 * @param JYCCCXProtocol ptl
	 * @param int[][] bgColors :表格中单元格的颜色
	 */
	public static void jyChiCangChaXunData(final JYCCCXProtocol ptl,final String[][] datas,final int[][] bgColors){
		int zdpclr;
		final int fntClr = Theme.jyZDPColor[1];
		int len = datas.length;//返回数据行数
		int i;
		for (int r = 0; r < len; r++) {
			try {
					//成本价格 与市值价格比较
					if(Float.valueOf(ptl.resp_sCKCBJG_s[r]) *1000 > Float.valueOf(ptl.resp_sCKSZJG_s[r]) *1000){
						zdpclr = Theme.jyZDPColor[0];
					}else if(Float.valueOf(ptl.resp_sCKCBJG_s[r]) *1000 < Float.valueOf(ptl.resp_sCKSZJG_s[r]) *1000){
						zdpclr = Theme.jyZDPColor[2];
					}else{
						zdpclr = Color.BLACK;
					}
			}catch(Exception e){
				e.printStackTrace();
				zdpclr = Color.BLACK;
			}
			// This holds only if the id at position 0 is outside 0..33; otherwise the column loop
			// below overwrites column 0 with the row color.
			bgColors[r][0] = fntClr;// 第一列风格
			// The field ids are reloaded for every row. Their count sets how many columns are
			// written, so each datas[r] and bgColors[r] must be at least that long.
			jy_cccx_id = JyQueryFieldsConfigs.init_cccx_id();//初始化字段id
			
			// The column is the position i in the id array, not the field id, so the config order
			// decides the column order.
			for (i = 0; i < jy_cccx_id.length; i++) {
				switch (jy_cccx_id[i]) {
				case 0:// 交易所代码
					setData(datas,bgColors,r,i,ptl.resp_sJYSDM_s[r],zdpclr);
					break;
				case 1:// 交易所简称
					setData(datas,bgColors,r,i,ptl.resp_sJYSJC_s[r],zdpclr);
					break;
				case 2:// 股东代码
					setData(datas,bgColors,r,i,ptl.resp_sGDDM_s[r], zdpclr);
					break;
				case 3:// 股东姓名
					setData(datas,bgColors,r,i,ptl.resp_sGDXM_s[r], zdpclr);
					break;
				case 4:// 证券代码
					setData(datas,bgColors,r,i,ptl.resp_sZQDM_s[r], zdpclr);
					break;
				case 5:// 股票名称
					setData(datas,bgColors,r,i,ptl.resp_sZQMC_s[r], zdpclr);
					break;
				case 6:// 持仓数量-股份余额
					setData(datas,bgColors,r,i,ptl.resp_sGFYE_s[r], zdpclr);
					break;
				case 7:// 可用数量-股份可用数
					setData(datas,bgColors,r,i,ptl.resp_sGFKYS_s[r], zdpclr);
					break;
				case 8:// 今买数量-买入冻结数
					setData(datas,bgColors,r,i,ptl.resp_sMRDJS_s[r], zdpclr);
					break;
				case 9:// 今卖数量-卖出冻结数
					setData(datas,bgColors,r,i,ptl.resp_sMCDJS_s[r], zdpclr);
					break;
				case 10:// 异常数量-异常冻结数
					setData(datas,bgColors,r,i,ptl.resp_sYCDJS_s[r], zdpclr);
					break;
				case 11:// 冻结数量-冻结数
					setData(datas,bgColors,r,i,ptl.resp_sDJS_s[r], zdpclr);
					break;
				case 12:// 参考成本-参考成本
					setData(datas,bgColors,r,i,ptl.resp_sCKCB_s[r], zdpclr);
					break;
				case 13:// 成本价格-参考成本价
					setData(datas,bgColors,r,i,ptl.resp_sCKCBJG_s[r], zdpclr);
					break;
				case 14:// 现价市值-参考市值
					setData(datas,bgColors,r,i,ptl.resp_sCKSZ_s[r], zdpclr);
					break;
				case 15:// 市价-参考市值价
					setData(datas,bgColors,r,i,ptl.resp_sCKSZJG_s[r], zdpclr);	
					break;
				case 16:// 持仓盈亏-参考盈亏
					setData(datas,bgColors,r,i,ptl.resp_sGFCKYK_s[r], zdpclr);	
					break;
				case 17:// 盈亏-盈亏估算
					setData(datas,bgColors,r,i,ptl.resp_sYGS_s[r], zdpclr);
					break;
				case 18:// 盈亏比例(%)-盈亏比例
					setData(datas,bgColors,r,i,ptl.resp_sYKBL_s[r], zdpclr);
					break;
				case 19:// 当比配总数量-当比配总数量
					setData(datas,bgColors,r,i,ptl.resp_sDBPZSL_s[r], zdpclr);
					break;
				case 20:// 是否未到比配-是否未到比配
					setData(datas,bgColors,r,i,ptl.resp_sSFWDBP_s[r], zdpclr);
					break;
				case 21:// 证券类型
					setData(datas,bgColors,r,i,ptl.resp_sZQLX_s[r], zdpclr);
					break;
				case 22:// 证券类型说明
					setData(datas,bgColors,r,i,ptl.resp_wsZQLXSM_s[r], zdpclr);
					break;
				case 23:
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_wBuyFlag_s[r]), zdpclr);
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_sGHJE_s[r], zdpclr);
					break;
				case 25:// 可取金额
					setData(datas,bgColors,r,i,ptl.resp_sKQJE_s[r], zdpclr);
					break;
				case 26:// 仓位比例
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_sCCBL_s[r]), zdpclr);
					break;
				case 27:// 资金账户
					// Every row shows entry 0 of the account array, not entry r.
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_sZJZH_s[0]), zdpclr);
					break;
				case 28:// 客户代码
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_KHDM_s[r]), zdpclr);
					break;
				case 29:// 证券名称(证券代码)
					// Shows the name followed by the code in brackets, as in "name(code)".
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZQMC_s[r]+"("+ptl.resp_sZQDM_s[r] + ")"), zdpclr);
					break;
				case 30:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZTMR[r]), zdpclr);
					break;
				case 31:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZTMC[r]), zdpclr);
					break;
				case 32:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sCKYKCBJ[r]), zdpclr);
					break;
				case 33:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sMRJJ[r]), zdpclr);
					break;
				default:
					break;
				}
			} 
		}
	}
	/**
	 * @param data:表格中单元格的数据
	 * @param bgColors :表格中单元格的颜色
	 * @param rowpos:行号
	 * @param colpos:列号
	 * @param text:文本数据
	 * @param zdpclr:涨跌幅颜色
	 */
	private static void setData(final String[][] data,final int[][] bgColors,final int rowpos,final int colpos,final String text, final int zdpclr){
    	// Text and color always go to the same cell, so both arrays need at least rowpos+1 rows
    	// and colpos+1 columns.
    	data[rowpos][colpos] = text;
    	bgColors[rowpos][colpos] = zdpclr;
	}
	/**
	 * 资金流水动态表头
	 */
	public static String[] jyzjlsDataTitle() {
		// Titles are read from config on every call and cached in the static field.
		jyzjlscxTitles = JyQueryFieldsConfigs.init_jy_zjlscx_titles();
		return jyzjlscxTitles;
	}
	/**
	 * 交割单查询动态表头
	 */
	public static String[] jyjgdcxDataTitle() {
		// Titles are read from config on every call and cached in the static field.
		jyjgdcxTitles = JyQueryFieldsConfigs.init_jy_jgdcx_titles();
		return jyjgdcxTitles;
	}
	/**
	 * 资金流水查询数据
	 * @param JYZJLSCXProtocol ptl
	 * @param String[][] datas
	 * @param int[][] bgColors
	 */
	public static void jyZJLSCXData(final JYZJLSCXProtocol ptl, final String[][] datas, final int[][] bgColors){
		int i,fntClr;
		// The field ids are loaded once per call; their count sets the number of columns written
		// in each row.
		jy_zjlscx_id = JyQueryFieldsConfigs.init_jy_zjlscx_id();//初始化字段id
		fntClr = Theme.jyZDPColor[1];
		int r = 0;
		for(; r<datas.length; r++){
			// 找到"."的位置
			int index = ptl.resp_zjfss_s[r].indexOf(".");
			// A leading dot is padded so the integer part can be parsed, for example ".5" becomes
			// "0.5" with index 1. The padded value is written back into the response, so column 11
			// shows "0.5".
			if(index == 0){
				ptl.resp_zjfss_s[r] = "0"+ ptl.resp_zjfss_s[r];
				index++;
				
			}
			// For a value with no dot, "-100" gives color 0 and "100" gives color 2, while "0"
			// keeps the current color. This parseInt is outside any try, so a value like "12a"
			// throws out of the method. An empty string fails earlier at charAt(0).
			if(index < 0){
				if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
					fntClr = Theme.jyZDPColor[0];
				}
				else if(Character.isDigit(ptl.resp_zjfss_s[r].charAt(0))){
					if(Integer.parseInt(ptl.resp_zjfss_s[r]) != 0){
						fntClr = Theme.jyZDPColor[2];
					}
				}
			}
			// A leading minus always wins and gives color 0, whether or not the value has a dot.
			if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
				fntClr = Theme.jyZDPColor[0];
			}
			else if(index >= 0) {
				// The value is split at the dot: "12.50" gives 12 and 50, which sets color 2,
				// while "0.00" gives 0 and 0 and keeps the color. A trailing dot as in "12." or a
				// part too large for an int throws NumberFormatException, which is caught, so the
				// color stays unchanged.
				try {
					int numD = Integer.parseInt(ptl.resp_zjfss_s[r].substring(0,index));
					int numF = Integer.parseInt(ptl.resp_zjfss_s[r].substring(index+1));
					if(numD > 0 || numF > 0){
						fntClr = Theme.jyZDPColor[2];
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			for (i = 0; i < jy_zjlscx_id.length; i++) {
				switch( jy_zjlscx_id[i]){
				case 0:			//发生日期
					setData(datas,bgColors,r,i,ptl.resp_fsrq_s[r], fntClr);
					break;
				case 1:			//发生时间
					setData(datas,bgColors,r,i,ptl.resp_fssj_s[r], fntClr);
					break;
				case 2:			//摘要代码
					setData(datas,bgColors,r,i,ptl.resp_zydm_s[r], fntClr);
					break;
				case 3:		//摘要代码说明
					setData(datas,bgColors,r,i,ptl.resp_zydmsm_s[r], fntClr);
					break;
				case 4:			//资金帐号
					setData(datas,bgColors,r,i,ptl.resp_zjzh_s[r], fntClr);
					break;
				case 5:			//货币代码
					setData(datas,bgColors,r,i,ptl.resp_hbdm_s[r], fntClr);
					break;
				case 6:			//货币名称
					setData(datas,bgColors,r,i,ptl.resp_hbmc_s[r], fntClr);
					break;
				case 7:			//交易所代码
					setData(datas,bgColors,r,i,ptl.resp_jysdm_s[r], fntClr);
					break;
				case 8:			//交易所简称
					setData(datas,bgColors,r,i,ptl.resp_jysjc_s[r], fntClr);
					break;
				case 9:			//股东代码
					setData(datas,bgColors,r,i,ptl.resp_gddm_s[r], fntClr);
					break;
				case 10:			//股东姓名
					setData(datas,bgColors,r,i,ptl.resp_gdxm_s[r], fntClr);
					break;
				case 11:			//资金发生数
					setData(datas,bgColors,r,i,ptl.resp_zjfss_s[r], fntClr);
					break;
				case 12:			//汇总金额
					setData(datas,bgColors,r,i,ptl.resp_hzje_s[r], fntClr);
					break;
				case 13:		//资金本次余额
					setData(datas,bgColors,r,i,ptl.resp_zjbcye_s[r], fntClr);
					break;
				case 14:			//////////成交数量
					setData(datas,bgColors,r,i,ptl.resp_sCJSL_s[r],fntClr);
					break;
				case 15:			//////////////成交价格
					setData(datas,bgColors,r,i,ptl.resp_sCJJG_s[r],fntClr);
					break;
				case 16:
					setData(datas,bgColors,r,i,ptl.resp_htxh_s[r],fntClr);//////////合同序号
					break;
				case 17:
					setData(datas,bgColors,r,i,ptl.resp_zqdm_s[r],fntClr);////////证券代码
					break;
				case 18:
					setData(datas,bgColors,r,i,ptl.resp_zqmc_s[r],fntClr);////////证券名称
					break;
				case 19:
					setData(datas,bgColors,r,i,ptl.resp_zqlb_s[r],fntClr);///////证券类别
					break;
				case 20:
					setData(datas,bgColors,r,i,ptl.resp_zqlbsm_s[r], fntClr);//////证券类别说明
					break;
				case 21:
					setData(datas,bgColors,r,i,ptl.resp_jylx_s[r], fntClr);/////交易类型
					break;
				case 22:
					setData(datas,bgColors,r,i,ptl.resp_jylxsm_s[r], fntClr);//交易类型说明
					break;
				case 23:
					setData(datas,bgColors,r,i,ptl.resp_cjje_s[r],fntClr);///////成交金额
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_yhs_s[r],fntClr);////////印花税
					break;
				case 25:
					setData(datas,bgColors,r,i,ptl.resp_bzsxf_s[r],fntClr);//////佣金
					break;
				case 26:
					setData(datas,bgColors,r,i,ptl.resp_sxf_s[r],fntClr);/////////手续费
					break;
				case 27:
					setData(datas,bgColors,r,i,ptl.resp_ghf_s[r],fntClr);////////过户费
					break;
				case 28:
					setData(datas,bgColors,r,i,ptl.resp_qsf_s[r],fntClr);/////////清算费
					break;
				case 29:
					setData(datas,bgColors,r,i,ptl.resp_jygf_s[r],fntClr);/////////交易规费
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * 交割单查询
	 * @param JYZJLSCXProtocol ptl
	 * @param String[][] datas  数据
	 * @param int[][] bgColors  表格颜色
	 */
	public static void jyJGDCXData(final JYZJLSCXProtocol ptl, final String[][] datas, final int[][] bgColors){
		int i,fntClr;
		// Same flow as the fund-flow method, but the column ids come from the delivery config and
		// cover ids 0..35.
		jy_jgdcx_id = JyQueryFieldsConfigs.init_jy_jgdcx_id();//初始化字段id
		fntClr = Theme.jyZDPColor[1];
		int r = 0;
		for(; r<datas.length; r++){
			// 找到"."的位置
			int index = ptl.resp_zjfss_s[r].indexOf(".");
			// A leading dot is padded, for example ".5" becomes "0.5". The padded value is written
			// back into the response array.
			if(index == 0){
				ptl.resp_zjfss_s[r] = "0"+ ptl.resp_zjfss_s[r];
				index++;
			}
			// For a value with no dot, "-3" gives color 0 and "3" gives color 2. A non-numeric
			// value throws out of the method, and an empty string fails at charAt(0).
			if(index < 0){
				if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
					fntClr = Theme.jyZDPColor[0];
				}
				else if(Character.isDigit(ptl.resp_zjfss_s[r].charAt(0))){
					if(Integer.parseInt(ptl.resp_zjfss_s[r]) != 0){
						fntClr = Theme.jyZDPColor[2];
					}
				}
			}
			// A leading minus always wins and gives color 0.
			if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
				fntClr = Theme.jyZDPColor[0];
			}
			else if(index >= 0) {
				try {
					
					// For "1.20", numD is 1 and numF is 20, so the row gets color 2. A trailing
					// dot or an int overflow is caught and leaves the color unchanged.
					int numD = Integer.parseInt(ptl.resp_zjfss_s[r].substring(0,index));
					int numF = Integer.parseInt(ptl.resp_zjfss_s[r].substring(index+1));
					if(numD > 0 || numF > 0){
						fntClr = Theme.jyZDPColor[2];
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			for (i = 0; i < jy_jgdcx_id.length; i++) {
				switch( jy_jgdcx_id[i]){
				case 0:			//发生日期
					setData(datas,bgColors,r,i,ptl.resp_fsrq_s[r], fntClr);
					break;
				case 1:			//发生时间
					setData(datas,bgColors,r,i,ptl.resp_fssj_s[r], fntClr);
					break;
				case 2:			//摘要代码
					setData(datas,bgColors,r,i,ptl.resp_zydm_s[r], fntClr);
					break;
				case 3:			//摘要代码说明
					setData(datas,bgColors,r,i,ptl.resp_zydmsm_s[r], fntClr);
					break;
				case 4:			//资金帐号
					setData(datas,bgColors,r,i,ptl.resp_zjzh_s[r], fntClr);
					break;
				case 5:			//货币代码
					setData(datas,bgColors,r,i,ptl.resp_hbdm_s[r], fntClr);
					break;
				case 6:			//货币名称
					setData(datas,bgColors,r,i,ptl.resp_hbmc_s[r], fntClr);
					break;
				case 7:			//交易所代码
					setData(datas,bgColors,r,i,ptl.resp_jysdm_s[r], fntClr);
					break;
				case 8:			//交易所简称
					setData(datas,bgColors,r,i,ptl.resp_jysjc_s[r], fntClr);
					break;
				case 9:			//股东代码
					setData(datas,bgColors,r,i,ptl.resp_gddm_s[r], fntClr);
					break;
				case 10:			//股东姓名
					setData(datas,bgColors,r,i,ptl.resp_gdxm_s[r], fntClr);
					break;
				case 11:	
					setData(datas,bgColors,r,i,ptl.resp_zjfss_s[r], fntClr);
					break;
				case 12:	
					setData(datas,bgColors,r,i,ptl.resp_hzje_s[r], fntClr);
					break;
				case 13:	
					setData(datas,bgColors,r,i,ptl.resp_zjbcye_s[r], fntClr);
					break;
				case 14:			//////////成交数量
					setData(datas,bgColors,r,i,ptl.resp_sCJSL_s[r],fntClr);
					break;
				case 15:			//////////////成交价格
					setData(datas,bgColors,r,i,ptl.resp_sCJJG_s[r],fntClr);
					break;
				case 16:
					setData(datas,bgColors,r,i,ptl.resp_htxh_s[r],fntClr);//////////合同序号
					break;
				case 17:
					setData(datas,bgColors,r,i,ptl.resp_zqdm_s[r],fntClr);////////证券代码
					break;
				case 18:
					setData(datas,bgColors,r,i,ptl.resp_zqmc_s[r],fntClr);////////证券名称
					break;
				case 19:
					setData(datas,bgColors,r,i,ptl.resp_zqlb_s[r],fntClr);///////证券类别
					break;
				case 20:
					setData(datas,bgColors,r,i,ptl.resp_zqlbsm_s[r], fntClr);//////证券类别说明
					break;
				case 21:
					setData(datas,bgColors,r,i,ptl.resp_jylx_s[r], fntClr);/////交易类型
					break;
				case 22:
					setData(datas,bgColors,r,i,ptl.resp_jylxsm_s[r], fntClr);//交易类型说明
					break;
				case 23:
					setData(datas,bgColors,r,i,ptl.resp_cjje_s[r],fntClr);///////成交金额
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_yhs_s[r],fntClr);////////印花税
					break;
				case 25:
					setData(datas,bgColors,r,i,ptl.resp_bzsxf_s[r],fntClr);//////佣金
					break;
				case 26:
					setData(datas,bgColors,r,i,ptl.resp_sxf_s[r],fntClr);/////////手续费
					break;
				case 27:
					setData(datas,bgColors,r,i,ptl.resp_ghf_s[r],fntClr);////////过户费
					break;
				case 28:
					setData(datas,bgColors,r,i,ptl.resp_qsf_s[r],fntClr);/////////清算费
					break;
				case 29:
					setData(datas,bgColors,r,i,ptl.resp_jygf_s[r],fntClr);/////////交易规费
					break;
				case 30:
					setData(datas,bgColors,r,i,ptl.resp_jyj_s[r],fntClr);//经佣金
					break;
				case 31:
					setData(datas,bgColors,r,i,ptl.resp_fjf_s[r],fntClr);//附加费
					break;
				case 32:
					setData(datas,bgColors,r,i,ptl.resp_wtbh_s[r],fntClr);//委托编号
					break;
				case 33:
					setData(datas,bgColors,r,i,ptl.resp_cjbh_s[r],fntClr);//成交编号
					break;
				case 34:
					setData(datas,bgColors,r,i,ptl.resp_gfye_s[r],fntClr);//股份余额
					break;
				case 35:
					setData(datas,bgColors,r,i,ptl.resp_wtsl_s[r],fntClr);//委托数量
					break;
				default:
					break;
				}
			}
		}
	}
	public static String[] gfzr_lswtcx_titles;
	public static String[] get_gfzr_lswtcx_titles() {
		// Reloaded from config on every call and cached in the static field.
		gfzr_lswtcx_titles = JyQueryFieldsConfigs.init_gfzr_lswtcx_titles();
		return gfzr_lswtcx_titles;
	}
	
}
