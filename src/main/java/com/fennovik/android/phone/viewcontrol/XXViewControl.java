/*
 * Turns XXHQLBProtocol list responses and XXHQWBProtocol text responses into six-column String
 * rows (0 flag, 1 key, 2 title, 3 and 4 empty, 5 type). It then turns those rows into
 * XXListViewBean lists or an HTML page of links. Entries of type 1 act as top-level directories,
 * and type-0 entries in the three slots after each act as its children. The static position picks
 * the bean getItemListBean returns. setUrl must run before getUrl, because it builds the shared
 * buffer that getUrl reads.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.common.protocol.xx.XXHQLBProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;

import java.util.ArrayList;

public class XXViewControl {
	public static int  position = 0;
	public XXViewControl(){}
	

	/**
	 * 行情列表数据解析
	 * @param hqlb
	 * @param datas
	 * @return
	 */
	public static final String[][] hqlb(
			final XXHQLBProtocol hqlb, final String[][] datas) {
		// The caller must pass datas with at least totalCount rows of six columns; rows are filled
		// in protocol order.
		int totalCount = hqlb.resp_dwTotalCount;
		for (int i = 0; i < totalCount ; i++) {
			datas[i][0] = "0";
			datas[i][1] = hqlb.resp_sResourceKey_s[i];
			datas[i][2] = hqlb.resp_sResourceTitle_s[i];
			datas[i][3] = "";
			datas[i][4] = "";
			datas[i][5] = String.valueOf(hqlb.resp_bResourceType_s[i]);
		}
		return datas;
	}

	/**
	 * 行情文本数据解析
	 * @param hqwb
	 * @param datas
	 * @return
	 */
	public static final String[][] hqwb(
			final XXHQWBProtocol hqwb, final String[][] datas) {
		datas[0][0] = "";
		datas[0][1] = "";
		datas[0][2] = hqwb.resp_sPartialContent;
		datas[0][3] = "";
		datas[0][4] = "";
		// The type column is fixed at "2", marking the single row as text content.
		datas[0][5] = "2";
		return datas;
	}
	
	/**
	 * 获取一级资讯目录的个数
	 * @param hqlb
	 * @return
	 */
	public static final int getPrentCount(
			final XXHQLBProtocol hqlb) {
		// Counts type-1 entries; for example, types [1,0,0,1,0] give 2.
		int Pnum = hqlb.resp_dwTotalCount;
		int psNum = 0;
		for (int i = 0; i < Pnum ; i++) {
			if(1 == hqlb.resp_bResourceType_s[i])
				psNum += 1;
		}
		return psNum;
	}
	
	/**
	 * 获取一级资讯目录的数据
	 * @param hqlb
	 * @param Pnum
	 * @return
	 */
	public static final String[][] getPrentData(
			final XXHQLBProtocol hqlb,int Pnum) {
		int totalCount = hqlb.resp_dwTotalCount;
		// Pnum should come from getPrentCount so that each type-1 entry gets a row; j packs those
		// rows with no gaps.
		String[][] datas = new String[Pnum][6];
		int j = 0;
		for (int i = 0; i < totalCount ; i++) {
			if(1 == hqlb.resp_bResourceType_s[i]){
			datas[j][0] = "0";
			datas[j][1] = hqlb.resp_sResourceKey_s[i];
			datas[j][2] = hqlb.resp_sResourceTitle_s[i];
			datas[j][3] = "";
			datas[j][4] = "";
			datas[j][5] = String.valueOf(hqlb.resp_bResourceType_s[i]);
			j++;
			}
		}
		return datas;
	}
	
	/**
	 * 获取二三级资讯目录的数据
	 * @param hqlb
	 * @return
	 */
	public static final ArrayList<String[][][]> getChildData(
			final XXHQLBProtocol hqlb) {
		ArrayList<String[][][]> list = new ArrayList<String[][][]>();
		int totalCount = hqlb.resp_dwTotalCount; //资讯项目总数
		int Pnum = getPrentCount(hqlb);//一级目录数
		// The number of entries that are not top-level, used as the outer length of every child
		// array.
		int pNum = totalCount - Pnum;//二三级资讯目录的个数
		int[] cNum = new int[Pnum];//存放二三级目录个数的数组
		int n = 0;
		int m = 0;
		
		for (int i = 0; i < totalCount ; i++) {//计算二三级资讯目录个数
			if(1 == hqlb.resp_bResourceType_s[i]){
				int num = 0;
				// Only the three following entries are checked. For example, types [1,0,0,1,0,0,0]
				// give 2 for the first directory (its third neighbour is type 1) and 3 for the
				// second.
				if(hqlb.resp_bResourceType_s[i+1] == 0){
					num +=1;
				}
				if(hqlb.resp_bResourceType_s[i+2] == 0){
					num +=1;
				}
				if(hqlb.resp_bResourceType_s[i+3] == 0){
					num +=1;
				}
				cNum[n] = num;
				n++;
			}
		}
		
		int k = 0;
		for(int a = 0; a < totalCount ; a++){
			if(1 == hqlb.resp_bResourceType_s[a]){
			// Each top-level entry gets a fresh pNum-row array in which only row k is filled.
			// Type-0 entries at offsets +1 to +3 fill slots in order, starting at slot 0.
			String[][][] datas = new String[pNum][cNum[m]][2];
			int c = 0;
			if(hqlb.resp_bResourceType_s[a+1]==0){
				datas[k][c][0] = hqlb.resp_sResourceTitle_s[a+1];
				datas[k][c][1] = hqlb.resp_sResourceKey_s[a+1];
				c++;
			}
			if(hqlb.resp_bResourceType_s[a+2]==0){
				datas[k][c][0] = hqlb.resp_sResourceTitle_s[a+2];
				datas[k][c][1] = hqlb.resp_sResourceKey_s[a+2];
				c++;
			}
			if(hqlb.resp_bResourceType_s[a+3]==0){
				datas[k][c][0] = hqlb.resp_sResourceTitle_s[a+3];
				datas[k][c][1] = hqlb.resp_sResourceKey_s[a+3];
				c++;
			}
			// k moves on once per directory, so the nth array in the list holds its children at
			// row n-1.
			k++;
			m++;
			list.add(datas);
			}
		}
		return list;
	}
		
	
	
	
	
	public static final ArrayList<XXListViewBean> getListData(
			final String[][] datas, final int[][] datasItemColor,final int cmdVersion) {
		ArrayList<XXListViewBean> list = new ArrayList<XXListViewBean>();
		for (int i = 0; i < datas.length; i++) {
			XXListViewBean xxListViewBean = new XXListViewBean();
			// length is the row's column count; any non-empty row is read as having at least six
			// columns.
			xxListViewBean.length = datas[i].length;
			if (xxListViewBean.length >= 1) {
				xxListViewBean.mKey = datas[i][1];
				xxListViewBean.mTitle = datas[i][2];
				// Byte.valueOf parses the type column, so it must hold a decimal string within
				// byte range.
				xxListViewBean.mType = Byte.valueOf(datas[i][5]);
				// Column 3 goes into mExpand only for command version 1; for other versions
				// mExpand stays null.
				if (cmdVersion == 1) {
					xxListViewBean.mExpand = datas[i][3];
				}
				xxListViewBean.txtColor = datasItemColor[i][0];
			}
			list.add(xxListViewBean);
		}
		return list;
	}
	/**
	 * 获取点中项目
	 * @param mRowBeans
	 * @return
	 */
	public static final XXListViewBean getItemListBean(ArrayList<XXListViewBean> mRowBeans) {
		XXListViewBean itemListBean = null;
		if (mRowBeans != null) {
			for (int i = 0; i < mRowBeans.size(); i++) {
				// Returns the element at the static position when it lies inside the list;
				// otherwise the method returns null.
				if (i == position) {
					return mRowBeans.get(i);
				}
			}
		}
		return itemListBean;
	}
	
	private static StringBuffer sbUrl;
	/**
	 * 拼接HTML页面
	 * @param hqlistData	
	 * @param title	项目标题
	 */
	public static final void setUrl(String[][] hqlistData, String title) {
		sbUrl = new StringBuffer();
		sbUrl.append("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>")
		.append("<title>");
		if (title != null) {
			sbUrl.append(title);
		}
		sbUrl.append("</title><body>");
		
		if (hqlistData != null) {
			for (int i = 0; i < hqlistData.length; i++) {
				// Each link's href is the row index, and the title column is inserted unescaped.
				sbUrl.append("\t<a href="+i+">"+hqlistData[i][2]+"</a>")
				.append("<br>\t");
			}
		}
		sbUrl.append("</body></html>");
	}
	
	/**
	 * Returns the page built by the most recent setUrl call.
	 */
	public static final String getUrl() {
		return sbUrl.toString();
	}
	
}
