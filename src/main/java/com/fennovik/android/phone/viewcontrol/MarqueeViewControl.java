/*
 * Builds the index ticker's data. initZSInfos turns each of the response's resp_wCount entries
 * into a MarqueeZSInfo, and getZSInfos returns the last array built, which is null before the
 * first call.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

public class MarqueeViewControl {

	private static MarqueeZSInfo[] infos = null;
	
	public static final MarqueeZSInfo[] getZSInfos(){
		return infos;
	}
	public static final void initZSInfos(HQZXProtocol ptl){
		int len = ptl.resp_wCount;
		// The new array is filled locally and published only at the end, so readers keep the
		// previous array until it is complete.
		MarqueeZSInfo[] infos = new MarqueeZSInfo[len];
		KFloat kfTmp = new KFloat();
		for (int i = 0; i < len; i++) { 
			MarqueeZSInfo info = new MarqueeZSInfo();
			
			info.name = ptl.resp_pszName_s[i];
			// Only 创业板指 is shortened, to 创业板; the other names are set to the same text.
			if (info.name.equals("上证指数")) {
				info.name = "上证指数";
			} else if (info.name.equals("深证指数")) {
				info.name = "深证指数";
			} else if (info.name.equals("深证成指")) {
				info.name = "深证成指";
			} else if (info.name.equals("创业板指")) {
				info.name = "创业板";
			}
			infos[i] = info;
			
			KFloat kfZrsp = new KFloat(ptl.resp_nZrsp_s[i]);
			kfTmp.init(ptl.resp_nZjcj_s[i]);
			// One color is shared by price, change and percent, from comparing the latest price
			// with the previous close.
			int zpdcolor = Theme.marqueeDPZColors[KFloatUtils.compare(kfTmp, kfZrsp) + 1];
			info.xj = kfTmp.toString();
			info.xjcolor = zpdcolor;
			info.zd = kfTmp.init(ptl.resp_nZd_s[i]).toString();
			info.zdcolor = zpdcolor;
			info.zdf = kfTmp.init(ptl.resp_nZdf_s[i]).toString("%");
			info.zdfcolor = zpdcolor;
			info.cjl = kfTmp.init(ptl.resp_nCjje_s[i]).toString();
			info.marketId = ptl.resp_wMarketID_s[i];
			info.stockType = ptl.resp_wType_s[i];
			info.code = ptl.resp_pszCode_s[i];
		}
		MarqueeViewControl.infos = infos;
	}

	/** 跑马灯--指数信息 */
	public static class MarqueeZSInfo{
		public String name;
		public String xj;
		public String zd;
		public String zdf;
		public String cjl;
		public int xjcolor;
		public int zdcolor;
		public int zdfcolor;
		public short marketId;
		public short stockType;
		public String code;
	}
}
