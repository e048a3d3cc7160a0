/*
 * Holds the fields of quote-repurchase products as parallel arrays, one slot per product, and
 * returns single entries by position. The arrays are static, so every instance reads the same
 * data, and SZBjhgMgr fills them by assigning to the class rather than to an instance. Each getter
 * checks only its own array, so if two arrays differ in length, one position can land on different
 * products in each.
 */
package com.fennovik.common.adnroid.userdata;

public class SZBjhgInfo 
{
	/**
	 * Static and package-private: shared by all instances and written directly from SZBjhgMgr; the
	 * getters read every array at the same position.
	 */
	static String[] bjhg_cpdm; // 返回品种代码
	static String[] bjhg_cpmc; // 返回品种名称
	static String[] bjhg_zdkm; // 最大续约天数
	static String[] bjhg_zxmrsl; // 最小买入数量
	static String[] bjhg_jydw; // 交易单位
	static String[] bjhg_hyqx; // 回购期限
	static String[] bjhg_dqhyll; // 到期回购利率
	static String[] bjhg_tqghll; // 提前购回利率
	static String[] bjhg_jysdm; // 交易所代码
	static String[] bjhg_kzdzq; // 自动续约标志
	static String[] bjhg_prodcode; // 产品代码

	// 各取值方法把越界的下标收拢到数组两端，数组为空时返回""
	public String get_bjhg_cpmc(int pos)
	{
		// With three entries, pos 5 reads index 2 and pos -1 reads index 0; a null array also
		// yields "" rather than null.
		if(bjhg_cpmc == null || bjhg_cpmc.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_cpmc.length)
			pos = bjhg_cpmc.length-1;
		return bjhg_cpmc[pos];
	}
	public String get_bjhg_zxmrsl(int pos)
	{
		if(bjhg_zxmrsl == null || bjhg_zxmrsl.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_zxmrsl.length)
			pos = bjhg_zxmrsl.length-1;
		return bjhg_zxmrsl[pos];
	}
	public String get_bjhg_jydw(int pos)
	{
		if(bjhg_jydw == null || bjhg_jydw.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_jydw.length)
			pos = bjhg_jydw.length-1;
		return bjhg_jydw[pos];
	}
	public String get_bjhg_hyqx(int pos)
	{
		if(bjhg_hyqx == null || bjhg_hyqx.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_hyqx.length)
			pos = bjhg_hyqx.length-1;
		return bjhg_hyqx[pos];
	}
	public String get_bjhg_dqhyll(int pos)
	{
		if(bjhg_dqhyll == null || bjhg_dqhyll.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_dqhyll.length)
			pos = bjhg_dqhyll.length-1;
		return bjhg_dqhyll[pos];
	}
	public String get_bjhg_tqghll(int pos)
	{
		if(bjhg_tqghll == null || bjhg_tqghll.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_tqghll.length)
			pos = bjhg_tqghll.length-1;
		return bjhg_tqghll[pos];
	}
	public String get_bjhg_jysdm(int pos)
	{
		if(bjhg_jysdm == null || bjhg_jysdm.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_jysdm.length)
			pos = bjhg_jysdm.length-1;
		return bjhg_jysdm[pos];
	}
	public String get_bjhg_kzdzq(int pos)
	{
		if(bjhg_kzdzq == null || bjhg_kzdzq.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_kzdzq.length)
			pos = bjhg_kzdzq.length-1;
		return bjhg_kzdzq[pos];
	}
	public String get_bjhg_prodcode(int pos)
	{
		// Only the array is checked, not its entries, so a null element at the clamped position
		// comes back as null.
		if(bjhg_prodcode == null || bjhg_prodcode.length == 0)
			return "";
		if(pos<0)
			pos = 0;
		else if(pos>= bjhg_prodcode.length)
			pos = bjhg_prodcode.length-1;
		return bjhg_prodcode[pos];
	}

}
