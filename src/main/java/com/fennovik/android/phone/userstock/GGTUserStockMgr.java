/*
 * Keeps the local Hong Kong Connect watchlist in SQLite through UserstockDao, under a fixed group
 * code, for a user key taken from the device. Each write method opens a database, changes rows for
 * that user and group, closes it, then reloads my_codes through selCodes. my_codes therefore holds
 * two comma-joined strings, codes at index 0 and market ids at index 1. Single edits also record a
 * local data version through GGTUserStockUtil for later sync.
 */
package com.fennovik.android.phone.userstock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.Date;

/**
 * 港股通自选股数据操作
 */
public class GGTUserStockMgr {
	private static GGTUserStockMgr instance = null;
	/**
	 * Refreshed after every write, so it mirrors the database rows.
	 */
	private String[] my_codes = null;//0为股票代码，1为对应的交易市场码

	/**
	 * 服务器和本地同步的数据版本
	 */
	public static String LocalDateVer;
	public static String ServerDateVer;

	public static String[] myCodes = new String[0];
	private Context context;

	/**
	 * 自选股分组代码
	 */
	private String groupcode;
	/**
	 * 自选股分组名
	 */
	private String groupname;
	/**
	 * 自选股类型，S普通
	 */
	private String grouptype;

	/**
	 * 客户定义的规则,创建用户名，用于标志客户的唯一性<br>
	 * 特殊型号的机型，区分用户
	 */
	private String user_name = "";

	/**
	 * 此类实例
	 */
	public static final GGTUserStockMgr getInstance() {
		// Lazy creation with no locking, so the first call builds the instance and loads the codes
		// from the database.
		if (instance == null)
			instance = new GGTUserStockMgr();
		return instance;
	}

	/**
	 * 自选股操作
	 */
	public GGTUserStockMgr() {
		// The group fields and context are set inside initMyCodes, so every later DAO call depends
		// on this constructor running first.
		initMyCodes();
	}

	private void initMyCodes() {
		if(my_codes == null){
			context = OriginalContext.getContext();
			groupcode = "999";
			groupname = "港股通";
			grouptype = "S";
			my_codes = selCodes();
		}
	}

	private void initUseName(){
		// The key falls back in order from telephone number to IMEI to CPID, and is kept once it
		// is non-empty.
		if(StringUtils.isEmpty(user_name)){
			user_name = SysConfigs.getTelphone();
			if(StringUtils.isEmpty(user_name)){
				user_name = SysConfigs.IMEI;
			}
			if(StringUtils.isEmpty(user_name)){
				user_name = SysConfigs.CPID;
			}
		}
	}

	/**
	 * 首次建库时添加默认自选股，当前不添加
	 */
	public void addDefaultCodes() {
	}

	/**
	 * 覆盖存储
	 * @param codes
	 * @param marketIds
	 */
	public void setCodes(String[] codes,String[] marketIds){
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase wdb = dao.getWdb();
		String date_version = DateUtils.format_YYYYMMDDHHMMSS(new Date());
		initUseName();
		try {
			// Delete and insert share one transaction, so the old list is replaced only if both
			// succeed.
			wdb.beginTransaction();
			dao.delUserAll(wdb,user_name,groupcode);//将旧数据删除

			dao.add(wdb, user_name, codes, marketIds, date_version,groupcode,groupname,grouptype);
			wdb.setTransactionSuccessful();
		} finally {
			wdb.endTransaction();
			wdb.close(); 
		}
		my_codes = selCodes();
	}

	/**
	 * 同步时调用
	 * 全量添加(同步覆盖记录数据库)
	 * @param _myCodes 自选股代码，以逗号分隔
	 * @param market_ids 自选股交易市码，以逗号分隔
	 * @param date_version 数据版本
	 */
	public void addAll(String _myCodes,String market_ids,String date_version){
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase wdb = dao.getWdb();
		initUseName();
		String[] codes = _myCodes.split(",");
		String[] mids = market_ids.split(",");
		
		try {
			// An empty input string splits to a single empty element, so addAll("", "", v) takes
			// this branch and clears the group.
			if(codes == null || codes.length == 0 || codes[0].length() == 0) {//若代码为空，就是删除所有
				wdb.beginTransaction();
				dao.delUserAll(wdb,user_name,groupcode);//将旧数据删除
				wdb.setTransactionSuccessful();
				// The transaction is ended in the finally block, which commits the deletion before
				// returning.
				my_codes = new String[] {"",""};
				return;
			}
			
			if(mids == null || mids.length == 0) {//没有交易市场，则置为空
				mids = new String[_myCodes.length()];
				for(int i=0; i< mids.length; i++) {
					mids[i] = "";
				}
			}

			// Replaces the whole group with the synced list under the server's date_version.
			wdb.beginTransaction();
			dao.delUserAll(wdb,user_name,groupcode);//将旧数据删除

			dao.add(wdb, user_name, codes, mids, date_version,groupcode,groupname,grouptype);
			wdb.setTransactionSuccessful();
		} finally {
			wdb.endTransaction();
			wdb.close();
		}
		my_codes = selCodes();
	}

	/**
	 * 添加自选股
	 * @param code
	 * @return 是否添加成功，true=成功，false=不成功
	 */
	public boolean addCode(String code,String name,String marketId,String date_version){
		// The limit of 146 counts the entries in the cached code string, so it relies on my_codes
		// being up to date.
		boolean ret = true;
		initUseName();
		//超过最大数就不再添加新的了
		if(my_codes[0].split(",").length >= 146){
			ret = false;
		}else{
			// A code that is already present counts as success and writes nothing.
			if(isExistCode(code, marketId)){
				ret = true;
			}else{
				UserstockDao dao = new UserstockDao(context);
				SQLiteDatabase wdb = dao.getWdb();
				try{
					dao.add(wdb, user_name, code,marketId,date_version,groupcode,groupname,grouptype);
					my_codes = selCodes();
					ret = true;
					// Marks local data as changed, so a newer local version can trigger an upload.
					GGTUserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				}finally{
					wdb.close();
				}
			}
		}
		return ret;
	}

	/**
	 *  删除全部自选股
	 */
	public void delAll() {
		initUseName();
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase wdb = dao.getWdb();
		try{
			dao.delUserAll(wdb,user_name,groupcode);
		}finally{
			wdb.close();
		}
		GGTUserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
		my_codes = selCodes();
	}

	/**
	 * 从自选股删除一只股票
	 * @param code
	 * @return 是否删除成功，true=成功，false=不成功
	 */
	public boolean delCode(String code,String marketId) {
		boolean ret = false;
		initUseName();
		// Returns false both for an empty code and for a code not in the watchlist.
		if(StringUtils.isEmpty(code))
			return ret;

		if(isExistCode(code, marketId)){
			UserstockDao dao = new UserstockDao(context);
			SQLiteDatabase wdb = dao.getWdb();
			try{
				wdb.beginTransaction();
				dao.delCode(wdb, code,user_name,groupcode,marketId);
				wdb.setTransactionSuccessful();
			}finally{
				wdb.endTransaction();
				wdb.close();
			}
			my_codes = selCodes();
			GGTUserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
			ret = true;
		}
		return ret;
	}



	/**
	 * 查询自选股数据
	 * @return 0为以逗号分隔的股票代码，1为以逗号分隔的交易市场码
	 */
	public String[] selCodes() {
		initUseName();
		String ss[] = null;
		boolean isFirst = false;
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase wdb = dao.getWdb();
		try{
			// Each row supplies its code from column 0 and its market id from column 2.
			String[][] dbSS = dao.sel(wdb,user_name,groupcode);
			if(dbSS == null) {
				isFirst = dao.isFirstCreateDb();
				if(isFirst) {
					ss = new String[] {"",""};
				} else {
					ss = new String[] {"",""};
				}
				Logger.getLogger().d("UserStock", "未查到自选股票");
			}else{
				ss = new String[] {"", ""};
				// For rows (A,_,M1) and (B,_,M2) the result is {"A,B","M1,M2"}, keeping the two
				// lists aligned by position.
				for (int i = 0; i < dbSS.length; i++) {
					if (ss[0].length() == 0) {
						ss[0] = dbSS[i][0];
						ss[1] = dbSS[i][2];
					} else {
						ss[0] += ","+dbSS[i][0];
						ss[1] += ","+dbSS[i][2];
					}
					Logger.getLogger().d("GGTUserStock", String.format("从数据库得到港股通自选股，%s,%s",ss[0],ss[1]));
				}
			}
		}finally{
			wdb.close();
		}
		if(isFirst){
			addDefaultCodes();
		}
		return ss;
	}
	
	/**
	 * 获取旧有的自选股缓存数据
	 */
	public String[] getOldStockV1() {
		// Migrates an older list kept in preferences, which has codes but no market ids.
		String oldStockCode = SharedPreferenceUtils.getPreference("DATA_USER", "GGT_USER_STOCKET_CODES", "");
		if (!StringUtils.isEmpty(oldStockCode)) {
			// Builds an empty market id per code, so "a,b,c" gives ",," and both strings hold
			// three positions.
			int count = oldStockCode.split(",").length;
			StringBuilder sb2 = new StringBuilder();
			for (int i = 0; i < count; i++) {
				sb2.append("");
				if (i != count - 1) {
					sb2.append(",");
				}
			}
			String marketID = sb2.toString();
			return new String[]{oldStockCode, marketID};
		}
		return null;
	}

	/**
	 * 得到自选股股票个数
	 * @return
	 */
	public int getCount() {
		if (null != my_codes) {
			// An empty string is counted as zero, because splitting "" would otherwise report one
			// entry.
			return my_codes[0].length() == 0 ? 0 : my_codes[0].split(",").length;
		}
		return 0;
	}

	/**
	 * 查询代码是否存在本地选股
	 * @param code
	 * @return
	 */
	public boolean isExistCode(String code,String marketId) {
		initUseName();
		boolean ret = false;
		UserstockDao dao = new UserstockDao(context);
		SQLiteDatabase rdb = dao.getRdb();
		try{
			ret = dao.isMyUserStock(rdb, user_name,groupcode,code,marketId);
		}finally{
			rdb.close();
		}
		return ret;
	}

	/**
	 * 获得用户名，根据配置来区分用户.
	 * 用于上报服务器自选股
	 * @return
	 */
	public static String getUserName() {
		String result = "";
		//根据Apk打包配置，得到用于服务器同步的索引号
		String type = Res.getString(R.string.mystock_sync_accounttype);
		String tel = "";
		if(!StringUtils.isEmpty(type) && !type.equals("2")) {
			if(type.equals("0"))
				tel = SysConfigs.TELNUMBER;
			else if(type.equals("1"))
				tel = "";
			else if(type.equals("3"))
				tel = SysConfigs.IMSI;
			else if(type.equals("4"))
				tel = "";
		} else//未配置或配置为2时用IMEI
			tel = SysConfigs.IMEI;

		if(StringUtils.isEmpty(type)) {
		}
		// An empty result means no sync: auto sync is off, or no identifier was found.
		if(!KConfigs.hasAutoSyncUserStock || StringUtils.isEmpty(tel)) {//不允许同步
			result = "";
		}else {
			result = tel;
		}
		return result;
	}

}
