package com.fennovik.android.phone.viewcontrol;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;

/**
 * Fills the table cells of several trading query screens from protocol response
 * arrays, selecting each column by id.
 */
public class JYViewControl {
	// 表格标题数组
	public static String[] jy_bjhg_drwtcx_titles;
	public static String[] jy_yytq_titles;
	public static String[] jy_wdqcx_titles;
	// 表格列的数据索引数组
	public static int[] jy_bjhgwtcx_id;
	public static int[] jy_yytq_id;
	public static int[] jy_wdqcx_id;
	public static int[] jy_szbjhg_wdqcx_id;



	/**
	 * Fills row i, column j of data and dataColor for every row, with one column per entry of the
	 * id array. Every resp array read here must hold at least data.length entries, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public static void jy_bjhgwtcx_data(JYDRWTCXProtocol JYDRWTCX,String[][] data,int[][] dataColor) {
		    // The id array is reloaded from the config on every call and replaces the static
		    // field. Its order fixes the column order: column j shows the field picked by id[j].
		    jy_bjhgwtcx_id = JyQueryFieldsConfigs.init_jy_bjhgwtcd_id();
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
			// With an empty data array nothing is written, but the id array has still been
			// reloaded.
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_bjhgwtcx_id.length; j++) {
					// 颜色按买卖类别取
					fontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(JYDRWTCX.resp_sMMLB_s[i])+1];
					// Column j takes the response field named by id[j], not by j itself.
					switch (jy_bjhgwtcx_id[j]) {
					case 0:
						setData(data, dataColor,i, j, JYDRWTCX.resp_sWTRQ_s[i], fontColor);
						break;
					case 1:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTSJ_s[i], fontColor);
						break;
					case 2:
						setData(data, dataColor,i, j, JYDRWTCX.resp_sJYSDM_s[i], fontColor);
						break;
					case 3:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sJYSJC_s[i], fontColor);
						break;
					case 4:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sGDDM_s[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sGDXM_s[i], fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZJZH_s[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHBDM_s[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHBMC_s[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHTXH_s[i], fontColor);
						break;
					case 10:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZQDM_s[i], fontColor);
						break;
					case 11:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZQMC_s[i], fontColor);
						break;
					case 12:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sMMLB_s[i], fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j,JYDRWTCX.resp_mmlbsm_s[i], fontColor);
						break;
					case 14:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTSL_s[i], fontColor);
						break;
					case 15:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTJG_s[i], fontColor);
						break;
					case 16:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCDBZ_s[i], fontColor);
						break;
					case 17:
						setData(data, dataColor, i, j,JYDRWTCX.resp_cdbzsm_s[i], fontColor);
						break;
					case 18:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJSL_s[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJJG_s[i], fontColor);
						break;
					case 20:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCDSL_s[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i, j,JYDRWTCX.resp_bjfs_s[i], fontColor);
						break;
					case 22:
						setData(data, dataColor, i, j,JYDRWTCX.resp_bjfssm_s[i], fontColor);
						break;
					case 23:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJJE_s[i], fontColor);
						break;
					case 24:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sPoststr_s[i], fontColor);
						break;
					case 25:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sBondintr_s[i], fontColor);
						break;
					case 26:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sCzrq_s[i], fontColor);
						break;
					// An id with no matching case skips setData, so that cell keeps whatever data
					// and dataColor already held.
					default:
						break;
					}
				}
			
			}
	}

	/**
	 * Reloads the title array into the static field and returns it.
	 */
	public static String[] jy_yytq_titles() {
		jy_yytq_titles = JyQueryFieldsConfigs.init_jy_yytq_titles();
		                 
		return jy_yytq_titles;
	}
	/**
	 * Same row and column scheme as the other fill methods. Every cell uses the single colour
	 * jyZDPColor[1], with no per-row colouring.
	 */
	public static void jy_yytq_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		   // Only ids 0 to 23 have a case here. Any other id in this config leaves its cell
		   // unwritten.
		   jy_yytq_id = JyQueryFieldsConfigs.init_jy_yytq_id();
		 
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
			// Rows run to data.length, so each resp array of the protocol must be at least that
			// long.
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_yytq_id.length; j++) {
				
					switch (jy_yytq_id[j]) {
					case 0:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
						break;
					case 1:
						setData(data, dataColor, i,j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
						break;
					case 2:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
						break;
					case 3:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sBrhId[i], fontColor);
						break;
					case 4:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCustId[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j,JYBJHGWDQCX.resp_sFundId[i],  fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
						break;
					case 10:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
						break;
					case 11:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
						break;
					case 12:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
						break;
					case 14:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
						break;
					case 15:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
						break;
					case 16:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
						break;
					case 17:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
						break;
					case 18:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
						break;
					case 20:
						setData(data, dataColor, i,j,   JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
						break;
					case 22:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
						break;
					case 23:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
						break;
					default:
						break;
					}
				}
			
			}
	}
	/**
	 * Reloads the title array into the static field and returns it.
	 */
	public static String[] jy_wdqcx_titles() {
		

		jy_wdqcx_titles = JyQueryFieldsConfigs.init_jy_wdqcs_titles();

	
		return jy_wdqcx_titles;
	}  
	/**
	 * Reads the same protocol type as jy_yytq_data but takes its column ids from a different
	 * config. It also handles the extra fields with ids 26 to 33.
	 */
	public static void jy_wdqcx_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		// Replaces the shared static id array on each call.
		jy_wdqcx_id = JyQueryFieldsConfigs.init_jy_wdqcs_id();
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
		
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_wdqcx_id.length; j++) {
				
					switch (jy_wdqcx_id[j]) {
					case 0:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
						break;
					case 1:
						setData(data, dataColor,i, j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
						break;
					case 2:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
						break;
					case 3:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sBrhId[i], fontColor);
						break;
					case 4:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sCustId[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sFundId[i],  fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i,j, JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
						break;
					case 10:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
						break;
					case 11:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
						break;
					case 12:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j,  JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
						break;
					case 14:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
						break;
					case 15:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
						break;
					case 16:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
						break;
					case 17:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
						break;
					case 18:
						setData(data, dataColor,i, j, JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
						break;
					case 20:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
						break;
					case 22:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
						break;
					case 23:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
						break;
					// There is no case for ids 24 and 25. Such ids fall to default, and their
					// cells stay unwritten.
					case 26:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_matchdate[i],fontColor);
						break;
					case 27:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_remainqty[i],fontColor);
						break;
					case 28:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_backqty[i],fontColor);
						break;
					case 29:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_backqty_real[i],fontColor);
						break;
					case 30:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_remainamt[i],fontColor);
					       break;
					case 31:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_fundint_calc[i],fontColor);
						break;
					case 32:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_contqty[i],fontColor);
						break;
					case 33:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_prodcode[i],fontColor);
						break;
					default:
						break;
					}
				}
			
			}
	} 	
	/**
	 * Its switch is case-for-case the same as in jy_wdqcx_data, so only the id config differs.
	 * Keep the two switches in step when adding a field.
	 */
	public static void jy_szbjhg_wdqcx_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		

		// This config decides which of the ids 0 to 23 and 26 to 33 appear, and in what column
		// order.
		jy_szbjhg_wdqcx_id = JyQueryFieldsConfigs.init_jy_szbjhg_wdqcs_id();

		/**
		 * id对应表格的内容
		 */
		int fontColor = Theme.jyZDPColor[1];
	
		// Every cell uses the single colour jyZDPColor[1].
		for( int i = 0 ;i < data.length; i  ++)
		{
			for (int j = 0; j < jy_szbjhg_wdqcx_id.length; j++) {
			
				switch (jy_szbjhg_wdqcx_id[j]) {
				case 0:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
					break;
				case 1:
					setData(data, dataColor,i, j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
					break;
				case 2:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
					break;
				case 3:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sBrhId[i], fontColor);
					break;
				case 4:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sCustId[i], fontColor);
					break;
				case 5:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sFundId[i],  fontColor);
					break;
				case 6:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
					break;
				case 7:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
					break;
				case 8:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
					break;
				case 9:
					setData(data, dataColor, i,j, JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
					break;
				case 10:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
					break;
				case 11:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
					break;
				case 12:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
					break;
				case 13:
					setData(data, dataColor, i, j,  JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
					break;
				case 14:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
					break;
				case 15:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
					break;
				case 16:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
					break;
				case 17:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
					break;
				case 18:
					setData(data, dataColor,i, j, JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
					break;
				case 19:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
					break;
				case 20:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
					break;
				case 21:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
					break;
				case 22:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
					break;
				case 23:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
					break;
				case 26:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_matchdate[i],fontColor);
					break;
				case 27:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_remainqty[i],fontColor);
					break;
				case 28:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_backqty[i],fontColor);
					break;
				case 29:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_backqty_real[i],fontColor);
					break;
				case 30:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_remainamt[i],fontColor);
				       break;
				case 31:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_fundint_calc[i],fontColor);
					break;
				case 32:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_contqty[i],fontColor);
					break;
				case 33:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_prodcode[i],fontColor);
					break;
				default:
					break;
				}
			}
		
		}
}
	
	/**
	 * Reloads the title array for the screen filled by jy_bjhgwtcx_data and returns it. The titles
	 * come from a separate config from the id array.
	 */
	public static String[] get_jy_bjhg_drwtcx_titles() {
		

		jy_bjhg_drwtcx_titles = JyQueryFieldsConfigs.init_jy_bjhgdrwtcx_titles();

		return jy_bjhg_drwtcx_titles; 
	}
}
