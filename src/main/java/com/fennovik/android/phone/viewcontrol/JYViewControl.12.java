package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.sgb.NewStockContent;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jy.JYBANKDXLCCJCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCFECXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGKSXXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSWTCXProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;

// Fills trade and fund query tables: for each query type it reads the configured
// field ids, maps each one to a protocol or content value, and writes it into the
// data and color arrays.
public class JYViewControl {
	
	/**
	 * These are the column-to-field ids for the new-stock tables. Both data overloads reassign it
	 * from config at the start of each call, so it holds whatever the last call loaded.
	 */
	public static int[] jy_sgb_xgsg_id;
	
	// 新股询购的标题内容控制器
	public static String[] get_jy_sgb_xgsg_titles() {
		// The titles are reloaded from config on every call and cached in the static field, so the
		// field always reflects the latest load.
		jy_sgb_xgsg_titles = JyQueryFieldsConfigs.init_jy_sgb_xgsg_titles();
		return jy_sgb_xgsg_titles;
	}

	// 由新股申购的协议数据来控制新股询购的内容控制
	/**
	 * 新股询购的data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_jy_sgb_xgsg_data(
			XXHQWBProtocol ptl,
			NewStockContent content,
			String[][] datas , 
			int[][] colors) {
		// Each entry of the id list picks the field for the column at the same position. An id
		// with no case leaves that cell as it was. Every content list must hold at least
		// datas.length entries, or get(i) fails.
		jy_sgb_xgsg_id = JyQueryFieldsConfigs.init_jy_sgb_xgsg_id();
		// Every cell in this table gets the same color, entry 1 of the theme's trade color table.
		int cont_k = Theme.jyZDPColor[1];
		// The row count comes from datas, not from the content lists, so the caller sizes datas to
		// the number of records.
		for (int i = 0; i < datas.length; i++) {// 行数
			for (int id_k = 0; id_k < jy_sgb_xgsg_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_sgb_xgsg_id[id_k]) {

				case 0:// market 市场
					// The cast assumes each list element is a String; any other element type
					// throws ClassCastException.
					setData(datas, colors, i, id_k, (String) content
							.getMarket().get(i), cont_k);
					break;
				case 1:// type 证券类型
					setData(datas, colors, i, id_k, (String) content.getType()
							.get(i), cont_k);
					break;
				case 2:// code 证券代码
					setData(datas, colors, i, id_k, (String) content.getCode()
							.get(i), cont_k);
					break;
				case 3:// name 证券名称
					setData(datas, colors, i, id_k, (String) content.getName()
							.get(i), cont_k);
					break;
				case 4:// sgdm 申购代码
					setData(datas, colors, i, id_k, (String) content.getSGDM()
							.get(i), cont_k);
					break;
				case 5:// fxjg 发行价格
					setData(datas, colors, i, id_k, (String) content.getFxjg()
							.get(i), cont_k);
					break;
				case 6:// sgrq 申购日期
					setData(datas, colors, i, id_k, (String) content.getSgrq()
							.get(i), cont_k);
					break;
				case 7:// fxsl 发行数量
					setData(datas, colors, i, id_k, (String) content.getFxsl()
							.get(i), cont_k);
					break;
				case 8:// syl
					setData(datas, colors, i, id_k, (String) content.getSyl()
							.get(i), cont_k);
					break;
				case 9:// sgsx 申购上限
					setData(datas, colors, i, id_k, (String) content.getSgsx()
							.get(i), cont_k);
					break;
				case 10:// ssrq 上市日期
					setData(datas, colors, i, id_k, (String) content.getSsrq()
							.get(i), cont_k);
					break;
				case 11:// bzxx 备注信息
					setData(datas, colors, i, id_k, (String) content.getBzxx()
							.get(i), cont_k);
					break;
				case 12:// purchaseflag 申购标志
					setData(datas, colors, i, id_k, (String) content
							.getPURCHASEFLAG().get(i), cont_k);
					break;

				default:
					break;
				}
			}
		}
	}	

	// 由新股申购的协议数据来控制新股询购的内容控制
	/**
	 * 新股询购的data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_jy_sgb_xgsg_data(
			JYXGKSXXCXProtocol ptl,
			String[][] datas , 
			int[][] colors) {
		// This uses the same id list as the NewStockContent overload, but the ids map to different
		// fields. For example, id 3 fills the security code here and the security name there, so
		// one id config yields different columns depending on the overload.
		jy_sgb_xgsg_id = JyQueryFieldsConfigs.init_jy_sgb_xgsg_id();
		int cont_k = Theme.jyZDPColor[1];
		// Every resp_ array read below must have at least datas.length entries, or indexing throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < datas.length; i++) {// 行数
			for (int id_k = 0; id_k < jy_sgb_xgsg_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_sgb_xgsg_id[id_k]) {

				// 交易市场
				case 0://
					setData(datas, colors, i, id_k, ptl.resp_sJYSDM[i],
								cont_k);
				break;
				
				// 交易市场简称
				case 1://
					setData(datas, colors, i, id_k, ptl.resp_sJYSJC[i],
								cont_k);
				break;
				
				
				// 板块
				case 2:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sBK[i], cont_k);
				break;

				// 证券代码
				case 3:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sZQDM[i] , cont_k);
				break;
				
				// 证券名称
				case 4:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sZQMC[i] , cont_k);
				break;
				
				// 股东代码
				case 5:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sGDDM[i] , cont_k);
				break;
				
                // 申购上限
				case 6:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sSGSX[i] , cont_k);
				break;
				
				case 7:// sSGXX
					setData(datas, colors, i, id_k,
							ptl.resp_sSGXX[i] , cont_k);
				break;
				
				case 8:// sSGDW 申购单位
					setData(datas, colors, i, id_k,
							ptl.resp_sSGDW[i] , cont_k);
				break;
				
				case 9:// sKSRQ 开始日期
					setData(datas, colors, i, id_k,
							ptl.resp_sKSRQ[i] , cont_k);
				break;
				
				case 10:// sJSRQ 结束日期
					setData(datas, colors, i, id_k,
							ptl.resp_sJSRQ[i] , cont_k);
				break;
				
				case 11:// sBL
					setData(datas, colors, i, id_k,
							ptl.resp_sBL[i] , cont_k);
				break;
				
				case 12:// sFXDJ
					setData(datas, colors, i, id_k,
							ptl.resp_sFXDJ[i] , cont_k);
				break;
				case 13:// sFXGJ
					setData(datas, colors, i, id_k,
							ptl.resp_sFXGJ[i] , cont_k);
					break;
				default:
					break;
				}
			}
		}
	}	
	
	public static int[] jy_bank_lccp_id;
	// 银行理财产品查询
	public static String[] get_jy_bank_lccp_titles() {
		// The titles are reloaded from config on each call; their order must match the id list so
		// headers line up with columns.
		jy_bank_lccp_titles = JyQueryFieldsConfigs.init_jy_bank_lccp_titles();
		return jy_bank_lccp_titles;
	}

	/**
	 * 银行理财产品查询 data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_lccp_data(JYBANKDXLCCPCXProtocol ptl,
											  final String[][] datas, final int[][] colors) {
		// The ids are read again on each call, so a config change takes effect on the next table
		// fill. Ids with no case leave their cells untouched.
		jy_bank_lccp_id = JyQueryFieldsConfigs.init_jy_bank_lccp_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// The column is the position in the id list, not the id itself. For example, the list
			// {3, 2} puts the product name in column 0 and the product code in column 1.
			for (int id_k = 0; id_k < jy_bank_lccp_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_lccp_id[id_k]) {
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sZtbz[i], cont_k);
					break;
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_wsZtbzsm[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCpjz[i], cont_k);
					break;
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sQyztbz[i], cont_k);
					break;
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_wsQyztbzsm[i], cont_k);
					break;
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_sGsdm[i], cont_k);
					break;
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_wsGdmc[i], cont_k);
					break;
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_sCpfxdjbz[i], cont_k);
					break;
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_wsCpfxdjsm[i], cont_k);
					break;
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_sZxrgje[i], cont_k);
					break;
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_sZxsgje[i], cont_k);
					break;
				case 13:
					setData(datas, colors, i, id_k, ptl.resp_sZxshfe[i], cont_k);
					break;
				case 14:
					setData(datas, colors, i, id_k, ptl.resp_sZxzjfe[i], cont_k);
					break;
				default:

					break;
				}
			}
		}
	}

	public static int[] jy_bank_fecx_id;
	
	// 银行份额查询
	public static String[] get_jy_bank_fecx_titles() {
		jy_bank_fecx_titles = JyQueryFieldsConfigs.init_jy_bank_fecx_titles();
		return jy_bank_fecx_titles;
	}

	/**
	 * 银行份额查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_fecx_data(JYBANKDXLCFECXProtocol ptl, final String[][] datas,
			final int[][] colors) {
		// Reloaded per call; every resp_ array read below must have at least datas.length entries.
		jy_bank_fecx_id = JyQueryFieldsConfigs.init_jy_bank_fecx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_fecx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_fecx_id[id_k]) {
				// "产品代码"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "当前数量"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sDqsl[i], cont_k);
					break;
				// "可用份额"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_sKyfe[i], cont_k);
					break;
				// "参考成本价"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCkcbj[i], cont_k);
					break;
				// "参考净值"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sCkjz[i], cont_k);
					break;
				// "最新净值"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sZxjz[i], cont_k);
					break;
				// "浮动盈亏"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_sfdyk[i], cont_k);
					break;
				// "盈亏比率"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sYkbl[i], cont_k);
					break;
				// "风险等级"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_wsFxdjsm[i],
							cont_k);
					break;
				// "公司代码"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_sGsdm[i], cont_k);
					break;
				// "公司名称"
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_wsGsmc[i], cont_k);
					break;
				default:

					break;
				}
			}
		}
	}

	public static int[] jy_bank_cdcx_id;
	
	// 银行撤单查询
	public static String[] get_jy_bank_cdcx_titles() {
		jy_bank_cdcx_titles = JyQueryFieldsConfigs.init_jy_bank_cdcx_titles();
		return jy_bank_cdcx_titles;
	}

	/**
	 * 银行撤单查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_cdcx_data(JYBANKDXLCWTCXProtocol ptl, 
											 final String[][] datas,
			                                 final int[][] colors) {
		// The cancel-order and order queries share this response type and the same id-to-field
		// mapping; only the configured id list differs.
		jy_bank_cdcx_id = JyQueryFieldsConfigs.init_jy_bank_cdcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_cdcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_cdcx_id[id_k]) {
				// "委托日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sWtrq[i], cont_k);
					break;
				// "委托时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sWtsj[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "委托份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sWtfe[i], cont_k);
					break;
				// "委托金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sWtje[i], cont_k);
					break;
				// "业务类型"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwlx[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYwmc[i], cont_k);
					break;
				// "委托状态"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sWtz[i], cont_k);
					break;
				// "委托状态说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsWtztsm[i],
							cont_k);
					break;
				// "风险等级"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_wsfxdjsm[i],
							cont_k);
					break;
				// "委托编号"
				case 12:
					// No break here: execution falls into default, which only breaks, so id 12
					// ends like the other cases. A case placed between this one and default would
					// also run for id 12.
					setData(datas, colors, i, id_k, ptl.resp_swtbh[i], cont_k);
				default:

					break;
				}
			}
		}
	}

	public static int[] jy_bank_wtcx_id;
	
	// 银行委托查询
	public static String[] get_jy_bank_wtcx_titles() {
		jy_bank_wtcx_titles = JyQueryFieldsConfigs.init_jy_bank_wtcx_titles();
		return jy_bank_wtcx_titles;
	}

	/**
	 * 银行委托查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_wtcx_data(JYBANKDXLCWTCXProtocol ptl,
			 final String[][] datas,
			  final int[][] colors) {
		// This uses the same mapping as the cancel-order fill; only the id list comes from a
		// different config entry.
		jy_bank_wtcx_id = JyQueryFieldsConfigs.init_jy_bank_wtcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_wtcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_wtcx_id[id_k]) {
				// "委托日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sWtrq[i], cont_k);
					break;
				// "委托时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sWtsj[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "委托份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sWtfe[i], cont_k);
					break;
				// "委托金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sWtje[i], cont_k);
					break;
				// "业务类型"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwlx[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYwmc[i], cont_k);
					break;
				// "委托状态"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sWtz[i], cont_k);
					break;
				// "委托状态说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsWtztsm[i],
							cont_k);
					break;
				// "风险等级"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_wsfxdjsm[i],
							cont_k);
					break;
				// "委托编号"
				case 12:
					// No break here: execution falls into default, which only breaks, so id 12
					// ends like the other cases. A case placed between this one and default would
					// also run for id 12.
					setData(datas, colors, i, id_k, ptl.resp_swtbh[i], cont_k);
				default:

					break;
				}
			}
		}
	}

	public static int[] jy_bank_cjcx_id;
	
	// 银行成交查询
	public static String[] get_jy_bank_cjcx_titles() {
		jy_bank_cjcx_titles = JyQueryFieldsConfigs.init_jy_bank_cjcx_titles();
		return jy_bank_cjcx_titles;
	}

	/**
	 * 银行成交查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_cjcx_data(JYBANKDXLCCJCXProtocol ptl, 
											 final String[][] datas,
			                                 final int[][] colors) {
		// Reloaded per call; every resp_ array read below must have at least datas.length entries.
		jy_bank_cjcx_id = JyQueryFieldsConfigs.init_jy_bank_cjcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_cjcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_cjcx_id[id_k]) {
				// "成交日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sCJRQ[i], cont_k);
					break;
				// "成交时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sCJSJ[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "成交份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCjfe[i], cont_k);
					break;
				// "成交金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sCjje[i], cont_k);
					break;
				// "业务标志"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwbz[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYWMC[i], cont_k);
					break;
				// "风险等级"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsFxdjsm[i],
							cont_k);
					break;
				// "编号"
				case 10:
					// No break here: execution falls into default, which only breaks, so id 10
					// ends like the other cases. A case placed between this one and default would
					// also run for id 10.
					setData(datas, colors, i, id_k, ptl.resp_sBH[i], cont_k);
				default:

					break;
				}
			}
		}
	}

	public static int[] jy_zrt_lswtcx_id;
	
	// 历史委托查询
	public static void jy_zrt_lswtcx_data(
			JYZRTCJLSWTCXProtocol ptl, 
			final String[][] datas ,
			final int[][] colors) {
		// The ids here run from 0 to 20. Id 20 fills resp_poststr into a column like any other
		// field when the config lists it.
		jy_zrt_lswtcx_id = JyQueryFieldsConfigs.init_jy_zrt_lswtcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// The column index is the position in the id list, so reordering the config reorders
			// columns without touching this switch.
			for (int id_k = 0; id_k < jy_zrt_lswtcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_zrt_lswtcx_id[id_k]) {

				case 0:// wtbh 委托编号
					setData(datas, colors, i, id_k, ptl.resp_sWTBH[i], cont_k);
					break;
				case 1:// wtrq 委托日期
					setData(datas, colors, i, id_k, ptl.resp_sWTRQ[i], cont_k);
					break;
				case 2:// zqdm 证券代码
					setData(datas, colors, i, id_k, ptl.resp_sZQDM[i], cont_k);
					break;
				case 3:// zqmc 证券名称
					setData(datas, colors, i, id_k, ptl.resp_wsZQMC[i], cont_k);
					break;
				case 4:// xwdm 席位代码
					setData(datas, colors, i, id_k, ptl.resp_sXWDM[i], cont_k);
					break;
				case 5:// rqsl 融券数量
					setData(datas, colors, i, id_k, ptl.resp_sRQSL[i], cont_k);
					break;
				case 6:// hyqx 合约期限
					setData(datas, colors, i, id_k, ptl.resp_sHYQX[i], cont_k);
					break;
				case 7:// sywbz 业务标志
					setData(datas, colors, i, id_k, ptl.resp_sYWBZ[i], cont_k);
					break;
				case 8:// yw 业务名称
					setData(datas, colors, i, id_k, ptl.resp_wsYWMC[i], cont_k);
					break;
				case 9:// dfgddm 对方股东代码
					setData(datas, colors, i, id_k, ptl.resp_sDFGDDM[i], cont_k);
					break;
				case 10:// dfxwdm 对方席位代码
					setData(datas, colors, i, id_k, ptl.resp_sDFXWDM[i], cont_k);
					break;
				case 11:// dfwtbh 对方委托编号
					setData(datas, colors, i, id_k, ptl.resp_sDFWTBH[i], cont_k);
					break;
				case 12:// ztbz 状态标志
					setData(datas, colors, i, id_k, ptl.resp_sZTBZ[i], cont_k);
					break;
				case 13:// ztsm 状态说明
					setData(datas, colors, i, id_k, ptl.resp_wsZTSM[i], cont_k);
					break;
				case 14:// hybz
					setData(datas, colors, i, id_k, ptl.resp_sHYBZ[i], cont_k);
					break;
				case 15:// hfbzsm
					setData(datas, colors, i, id_k, ptl.resp_sHFBZSM[i], cont_k);
					break;
				case 16:// sbxh
					setData(datas, colors, i, id_k, ptl.resp_sSBXH[i], cont_k);
					break;
				case 17:// gddm 股东代码
					setData(datas, colors, i, id_k, ptl.resp_sGDDM[i], cont_k);
					break;
				case 18:// jysdm 交易市场代码
					setData(datas, colors, i, id_k, ptl.resp_sJYSDM[i], cont_k);
					break;
				case 19:// jysmc 交易市场名称
					setData(datas, colors, i, id_k, ptl.resp_wsJYSMC[i], cont_k);
					break;
				case 20:// poststr
					setData(datas, colors, i, id_k, ptl.resp_poststr[i], cont_k);
					break;
				default:
					break;
				}
			}
		}

	}

	// 按下标取交易标题名称
	public static String getTitleName(int i) {
		// The resource array is loaded on every call. i must be within its bounds, or
		// ArrayIndexOutOfBoundsException is thrown.
		String[] s = Res.getStringArray(R.array.array_trade_title_name);
		return s[i];
	}

	public static String[] get_jj_xjb_xycx_titles() {
		// The titles come from the fund config, not the trade config, and are cached in the static
		// field on each call.
		jj_xjb_xycx_titles =  FundQueryFieldsConfigs.init_jj_xjb_xycx_titles();
		return jj_xjb_xycx_titles;
	}

	// 保存新股询购查询的标题数组
	public static String[] jy_sgb_xgsg_titles;
	// 保存银行理财产品查询的标题数组
	public static String[] jy_bank_lccp_titles;
	// 保存银行份额查询的标题数组
	public static String[] jy_bank_fecx_titles;
	// 保存银行撤单查询的标题数组
	public static String[] jy_bank_cdcx_titles;
	// 保存银行委托查询的标题数组
	public static String[] jy_bank_wtcx_titles;
	// 保存银行成交查询的标题数组
	public static String[] jy_bank_cjcx_titles;
	// 保存基金 xjb_xycx 查询的标题数组
	public static String[] jj_xjb_xycx_titles;
	
}
