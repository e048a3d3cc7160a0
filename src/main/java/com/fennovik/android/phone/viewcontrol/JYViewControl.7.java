package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jy.JYBJHGDYZYWCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;

public   class JYViewControl
{

	/**
	 * Set by jy_dyzyw_titles() and holds the last titles loaded.
	 */
	public static String [] jy_dyzyw_titles;
	/**
	 * Set by jy_dyzywcx_data() on every call.
	 */
	public static int [] jy_dyzyw_id;
	/**
	 * The returned array holds drawable ids in the same order as array_more_item_pressed.
	 */
	public static int [] getTitleIvsPressed()
	{
		// Each entry of the resource array is a code that is overwritten in place with a
		// pressed-state drawable id. Codes with no case below (19 to 23, above 25, negative) keep
		// their raw value. Codes 10 and 18 both map to the same dzqy drawable.
		int [] ivs_pressed = Res.getIngegerArray(R.array.array_more_item_pressed);
		for ( int i = 0; i < ivs_pressed.length; i++ )
		{
			switch (ivs_pressed[i])
			{
			case 0: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cccx_pressed; break;
			case 1: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_mrwt_pressed; break;
			case 2: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_mcwt_pressed; break;
			case 3: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_wtcd_pressed; break;
			case 4: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_zccx_pressed; break;
			case 5: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_wtcx_pressed; break;
			case 6: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cjcx_pressed; break;
			case 7: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_zjls_pressed; break;
			case 8: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_xgph_pressed; break;
			case 9: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_yzzz_pressed; break;
			case 10: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_dzqy_pressed; break;
			case 11: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_bjhg_pressed; break;
			case 12: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_ydgh_pressed; break;
			case 13: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_qzxq_pressed; break;
			case 14: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_bjzr_pressed; break;
			case 15: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_etfyw_pressed; break;
			case 16: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cnjj_pressed; break;
			case 17: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_fxjss_pressed; break;
			case 18: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_dzqy_pressed; break;
			case 24: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_shezhi_pressed; break;
			case 25: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_fhsy_pressed; break;
			}
		}
		return ivs_pressed;
	}

	/**
	 * Maps a screen mode id to an image index. Mode 1020, any mode not listed, and mode 1150 when
	 * its flag is off all return 0.
	 */
	public static int getTitleImageIndex(int modeID)
	{
		int imageIndex = 0;
		switch (modeID)
		{
		case 1020:
			// 持仓查询
			break;

		case 1002:
			// Only a JY_MM value of exactly 0 selects index 1. Every other value, including any
			// nonzero code, selects index 2.
			if (ViewParams.bundle.getInt("JY_MM") == 0) // 买入
			{
				imageIndex = 1;
			}
			else
			{
				imageIndex = 2;
			}
			break;

		case 1010:
			imageIndex = 4;
			break;
		case 1030:
			imageIndex = 3;
			break;
		// Modes 1040 and 1041 share index 5.
		case 1040:
		case 1041:
			imageIndex = 5;
			break;
		case 1050:
		case 1051:
		case 1052:
			imageIndex = 6;
			break;
		case 1060:
			imageIndex = 7;
			break;
		case 1070:
		case 1072:
			imageIndex = 8;
			break;
		case 1073:
			imageIndex = 17;
			break;
		// Modes 1091 and 1219 share index 14, even though 1219 sits next to the 1210 to 1218 group
		// that uses 9.
		case 1091:
		case 1219:
			imageIndex = 14;
			break;
		case 1101:
		case 1102:
		case 1103:
		case 1104:
		case 1105:
		case 1106:
		case 1107:
		case 1108:
		case 1109:
		case 1110:
		case 1111:
		case 1112:
			imageIndex = 11;
			break;
		case 1121:
		case 1122:
		case 1123:
		case 1124:
		case 1125:
		case 1126:
		case 1127:
		case 1128:
		case 1129:
		case 1130:
		case 1131:
		case 1132:
			imageIndex = 12;
			break;
		// Modes 1200 to 1202, 1210 to 1218 and 1401 all resolve to index 9.
		case 1200:
		case 1201:
		case 1202:
			imageIndex = 9;
			break;
		case 2031:
		case 2032:
		case 2033:
		case 2034:
		case 2035:
		case 2036:
			imageIndex = 16;
			break;
		case 2037:
		case 2038:
		case 2039:
		case 2040:
		case 2041:
		case 2042:
			imageIndex = 15;
			break;
		case 1210:
		case 1211:
		case 1212:
		case 1213:
		case 1214:
		case 1215:
		case 1216:
		case 1217:
		case 1218:
			imageIndex = 9;
			break;
		case 1401:
			imageIndex = 9;
			break;
		case 1400:
			imageIndex = 10;
			break;
		// Modes 2061, 2062 and 1074 share index 18.
		case 2061:
		case 2062:
		case 1074:
			imageIndex = 18;
			break;
		case 1150:
			// Index 13 is set only when support_trade_more_list is exactly "0". Any other value
			// leaves the default 0, so mode 1150 then shares the 1020 image.
			if (Res.getString(R.string.support_trade_more_list).equals("0"))
			imageIndex = 13;
			break;
		// Mode 1100 uses 24. This is the same number as the shezhi code in getTitleIvsPressed, not
		// the next index after 18.
		case 1100:
			imageIndex = 24;
			break;
		default:
			break;
		}
		return imageIndex;
	}

	public static String [] jy_bjhgxx_titles;//报价回购相关信息查询接口
	public static int [] jy_bjhgxx_id;
	/**
	 * Reloads the titles from config on every call and caches them in the static field of the same
	 * name.
	 */
	public static String [] jy_bjhgxx_titles()
	{
		jy_bjhgxx_titles = JyQueryFieldsConfigs.init_jy_bjhgxx_titles();
		return jy_bjhgxx_titles;
	}

	/**
	 * Fills one table row per sa_TitleData row. Each protocol resp_ array is read at index i, so
	 * it needs at least sa_TitleData.length entries.
	 */
	public static void jy_bjhgxx_data(JYBJHGXXCXProtocol cxhgxx_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// The id list is reloaded on every call and kept in the static field. The titles from
		// jy_bjhgxx_titles() should come from the same config so headers line up with columns.
		jy_bjhgxx_id = JyQueryFieldsConfigs.init_jy_bjhgxx_id();
		// Every cell gets the same color, Theme.jyZDPColor[1]. No per-value coloring is applied.
		int fontColor = Theme.jyZDPColor[1];
		// The column position is j, and the id stored at position j picks the field. Reordering
		// the configured ids therefore reorders columns without touching this switch.
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_bjhgxx_id.length; j++ )
			{
				switch (jy_bjhgxx_id[j])
				{
				// An id with no case here skips setData, so that cell keeps whatever it held
				// before.
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMarket[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsMarketName[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sStkcode[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sGhDays[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBuyUnit[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMinQty[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sLastRate[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sCallRate[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMaxBondAmt[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBalAmt[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondAvlAmt[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sLastContract[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBackBal[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBrk[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBrkUnfrz[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sAutoBuyFlag[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsAutoBuyFlag[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBuyFlag[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsBuyFlag[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sContMaxDays[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMinPrebookAmt[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBeginDate[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sEndDate[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sRemainDays[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sNextRate[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sProdcode[i], fontColor);break;
				}
			}
		}
	}

	/**
	 * Stores the titles in jy_dyzyw_titles, which is declared at the top of the class rather than
	 * beside this method.
	 */
	public static String [] jy_dyzyw_titles()
	{
		jy_dyzyw_titles = JyQueryFieldsConfigs.init_jy_dzywcx_titles();
		return jy_dyzyw_titles;
	}

	/**
	 * Same layout as jy_bjhgxx_data. The ids come from init_jy_dyzywcx_id, and each resp_ array
	 * must cover every row of sa_TitleData.
	 */
	public static void jy_dyzywcx_data(JYBJHGDYZYWCXProtocol dyzyw_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// Reassigns the static id list on each call, so the last table filled decides its
		// contents.
		jy_dyzyw_id = JyQueryFieldsConfigs.init_jy_dyzywcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_dyzyw_id.length; j++ )
			{
				switch (jy_dyzyw_id[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sPosstr[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sServerid[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sOrgid[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sBrhid[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sFundid[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sCustid[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMarket[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsMarketName[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSecuid[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sStkcode[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSeat[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sZywdm[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsZywmc[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sZywlx[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsZywlx[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sStkbal[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMatchdate[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMatchcode[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sTargetseat[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSjlx[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsSjlx[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sLtlx[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsLtlx[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sQylb[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsQylb[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sGpnf[i], fontColor);break;
				case 27:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sFzdm[i], fontColor);break;
				case 28:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsText[i], fontColor);break;
				}
			}
		}
	}

	//************************************* 深圳回购业务查询：start ***
	public static String [] jy_szbjhgxx_titles;//深圳报价回购相关信息查询接口
	public static int [] jy_szbjhgxx_id;
	/**
	 * This list is separate from jy_bjhgxx_titles, so the Shenzhen table can show a different
	 * column set.
	 */
	public static String [] jy_szbjhgxx_titles()
	{
		jy_szbjhgxx_titles = JyQueryFieldsConfigs.init_jy_szbjhgxx_titles();
		return jy_szbjhgxx_titles;
	}

	/**
	 * Takes the same protocol type as jy_bjhgxx_data, but the columns come from the Shenzhen id
	 * list. Ids 0 to 26 select the same fields as there.
	 */
	public static void jy_szbjhgxx_data(JYBJHGXXCXProtocol cxszhgxx_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// The Shenzhen ids are kept in their own static field, so filling this table leaves
		// jy_bjhgxx_id unchanged.
		jy_szbjhgxx_id = JyQueryFieldsConfigs.init_jy_szbjhgxx_id();
		int fontColor = Theme.jyZDPColor[1];
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_szbjhgxx_id.length; j++ )
			{
				switch (jy_szbjhgxx_id[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMarket[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsMarketName[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sStkcode[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sGhDays[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBuyUnit[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMinQty[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sLastRate[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sCallRate[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMaxBondAmt[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBalAmt[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondAvlAmt[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sLastContract[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBackBal[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBrk[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBrkUnfrz[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sAutoBuyFlag[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsAutoBuyFlag[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBuyFlag[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsBuyFlag[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sContMaxDays[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMinPrebookAmt[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBeginDate[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sEndDate[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sRemainDays[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sNextRate[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sProdcode[i], fontColor);break;
				}
			}
		}
	}
	//************************************* 深圳回购业务查询：end ***

	//************************************* 深圳质押业务查询：start ***
	public static String [] jy_szbjhg_zywcx_titles;//深圳报价回购质押信息查询接口
	public static int [] jy_szbjhg_zywcx_ids;
	public static String [] jy_szbjhg_zywcx_titles()
	{
		jy_szbjhg_zywcx_titles = JyQueryFieldsConfigs.init_szzyw_titles();
		return jy_szbjhg_zywcx_titles;
	}

	/**
	 * Only ids 0 to 4 are handled. Any other configured id leaves its column unset.
	 */
	public static void jy_szbjhg_zywcx_data(JYBJHGZQCXProtocol cxzywbql_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		jy_szbjhg_zywcx_ids = JyQueryFieldsConfigs.init_szbjhg_zywcx_ids();
		int fontColor = Theme.jyZDPColor[1];
		// The row count comes from sa_TitleData, and each resp_*_s array is read at that row
		// index.
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_szbjhg_zywcx_ids.length; j++ )
			{
				switch (jy_szbjhg_zywcx_ids[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_stkvalue_s[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_fundavl_s[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_stdbond_s[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_undueamt_s[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_totalbond_s[i], fontColor);break;
				}
			}
		}
	}
	//************************************* 深圳质押业务查询：end ***

	//************************************* 报价回购委托撤单：start ***
	public static String [] jy_bjhgwtcx_titles;//报价回购委托撤单
	/**
	 * The result is stored in jy_bjhgwtcx_titles. The field name ends in cx while the method name
	 * ends in cd.
	 */
	public static String [] jy_bjhgwtcd_titles()
	{
		jy_bjhgwtcx_titles = JyQueryFieldsConfigs.init_jy_bjhgwtcd_titles();
		return jy_bjhgwtcx_titles;
	}

	//************************************* 报价回购委托撤单：end ***
}
