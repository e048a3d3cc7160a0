/*
 * Parses the partial-content string of an XXHQWBProtocol response into parallel per-field lists of
 * new-stock data. The constructor first creates empty lists, then splits the content on ';' into
 * records and each record on ',' into label=value pairs. Each value is appended to the list whose
 * label it matches. A list therefore holds one entry per record that carried that label, so the
 * lists line up by index only when every record has every field.
 */
package com.fennovik.android.phone.sgb;

import com.fennovik.common.protocol.xx.XXHQWBProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：
 *         包含新股相关的信息
 *          
 *
 */
public class NewStockContent
{
	

	/**
	 * 接收到的XXHQ协议数据
	 */
	private XXHQWBProtocol protocol;
	// 各个字段的值
	private List<String> Market;
	private List<String> Type;
	private List<String> Code;
	private List<String> Name;
	private List<String> SGDM;
	private List<String> Fxjg;
	private List<String> Sgrq;
	private List<String> fxsl;
	private List<String> Syl;
	private List<String> Sgsx;
	private List<String> ssrq;
	private List<String> Bzxx;
	private List<String> PURCHASEFLAG;
    // 读取字串,拆分出字段与对应的值
	String[] lastDetaiInfo=null;
	String[] lastDetailLabel=null;
	

	public XXHQWBProtocol getProtocol() {
		return protocol;
	}

	public void setProtocol(XXHQWBProtocol protocol) {
		this.protocol = protocol;
	}

	public List<String> getMarket() {
		return Market;
	}

	public void setMarket(List<String> market) {
		Market = market;
	}

	public List<String> getType() {
		return Type;
	}

	public void setType(List<String> type) {
		Type = type;
	}

	public List<String> getCode() {
		return Code;
	}

	public void setCode(List<String> code) {
		Code = code;
	}

	public List<String> getName() {
		return Name;
	}

	public void setName(List<String> name) {
		Name = name;
	}

	public List<String> getSGDM() {
		return SGDM;
	}

	public void setSGDM(List<String> sGDM) {
		SGDM = sGDM;
	}

	public List<String> getFxjg() {
		return Fxjg;
	}

	public void setFxjg(List<String> fxjg) {
		Fxjg = fxjg;
	}

	public List<String> getSgrq() {
		return Sgrq;
	}

	public void setSgrq(List<String> sgrq) {
		Sgrq = sgrq;
	}

	public List<String> getFxsl() {
		return fxsl;
	}

	public void setFxsl(List<String> fxsl) {
		this.fxsl = fxsl;
	}

	public List<String> getSyl() {
		return Syl;
	}

	public void setSyl(List<String> syl) {
		Syl = syl;
	}

	public List<String> getSgsx() {
		return Sgsx;
	}

	public void setSgsx(List<String> sgsx) {
		Sgsx = sgsx;
	}

	public List<String> getSsrq() {
		return ssrq;
	}

	public void setSsrq(List<String> ssrq) {
		this.ssrq = ssrq;
	}

	public List<String> getBzxx() {
		return Bzxx;
	}

	public void setBzxx(List<String> bzxx) {
		Bzxx = bzxx;
	}

	public List<String> getPURCHASEFLAG() {
		return PURCHASEFLAG;
	}

	public void setPURCHASEFLAG(List<String> pURCHASEFLAG) {
		PURCHASEFLAG = pURCHASEFLAG;
	}

	/**
	 * 将接收的XXHQ协议传过来
	 */
	public NewStockContent(XXHQWBProtocol protocol){
		 this.protocol = protocol;
		 // initData must run before parsing, because setData appends to the lists it creates.
		 initData();
		 getDetailInfo(getEachLineInfo(this.protocol));
	}
	
	/**
	 * 获取每一条信息
	 * @param protocol
	 * @return
	 */
	private List<String> getEachLineInfo(XXHQWBProtocol protocol)
	{
		List<String> result = new ArrayList<String>();
		// split drops trailing empty strings, so a trailing ';' adds no record. An empty content
		// string still yields one empty record, which produces no values.
		String[] each_lines_content = protocol.resp_sPartialContent.split(";");
		for (int i = 0; i < each_lines_content.length; i++)
		{
			result.add(each_lines_content[i]);
		}
		return result;
		
	}
	
	/**
	 * 取得字串LABEL与DATA
	 */
	private void getDetailInfo(List<String> rowInfo)
	{
		
		 for(int i=0;i<rowInfo.size();i++)
		 {
			 String[] tempDetaiInfo = rowInfo.get(i).split(",");
			 lastDetaiInfo = new String[tempDetaiInfo.length];
			 lastDetailLabel = new String[tempDetaiInfo.length];
			 for (int j = 0; j < tempDetaiInfo.length; j++)
			 {
				// A pair counts only if '=' comes after at least one character. A pair with no
				// '=', or one starting with '=', gets an empty label and value, which setData
				// ignores.
				int tempIndex =  tempDetaiInfo[j].indexOf("=");
				if(tempIndex>0)
				{
					// 字段名去掉最后一个字符
					lastDetailLabel[j] =  tempDetaiInfo[j].substring(0,tempIndex-1);
					lastDetaiInfo[j] =  tempDetaiInfo[j].substring(tempIndex+1);
				}
				else
				{
					lastDetailLabel[j]="";
					lastDetaiInfo[j]="";
				}
			 }
			 
			 setData(lastDetailLabel, lastDetaiInfo);
		 }
	}
	/**
	 * 将LABEL与DATA对应起来
	 * @param lastDetailLabel
	 * @param lastDetaiInfo
	 */
	private void setData(String[] lastDetailLabel, String[] lastDetaiInfo)
	{
		for (int i = 0; i < lastDetailLabel.length; i++)
		{
			// Unmatched labels, including empty ones, are dropped. Each matched value is appended,
			// so a label repeated within one record adds several entries to the same list.
			if(lastDetailLabel[i].equals("MARKETI")) this.Market.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("TYP")) this.Type.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("COD")) this.Code.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("NAM")) this.Name.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("SGD")) this.SGDM.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("FXJ")) this.Fxjg.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("SGR")) this.Sgrq.add(lastDetaiInfo[i]);
              else if(lastDetailLabel[i].equals("FXS")) this.fxsl.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("SY")) this.Syl.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("SGS")) this.Sgsx.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("SSR")) this.ssrq.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("BZX")) this.Bzxx.add(lastDetaiInfo[i]);
        	  else if(lastDetailLabel[i].equals("PURCHASEFLA")) this.PURCHASEFLAG.add(lastDetaiInfo[i]);
		}
	}
	/**
	 * 各个属性获取对应的数组
	 * @param list
	 * @return
	 */
	public String[] toArray(List<String> list)
	{
		// Copies the list into a new array in the same order, like list.toArray(new String[0]).
		String[] result=new String[list.size()];
		for (int i = 0; i < list.size(); i++)
		{
			result[i]=list.get(i);
		}
		return result;
		
	}
	
	/**
	 * 初始化数据
	 */
	private void initData()
	{
		// Each call replaces all thirteen lists with empty ones, discarding any earlier values.
		Market=new ArrayList<String>();
        Type=new ArrayList<String>();
        Code=new ArrayList<String>();
        Name=new ArrayList<String>();
        SGDM=new ArrayList<String>();
        Fxjg=new ArrayList<String>();
        Sgrq=new ArrayList<String>();
        fxsl=new ArrayList<String>();
        Syl=new ArrayList<String>();
        Sgsx=new ArrayList<String>();
        ssrq=new ArrayList<String>();
        Bzxx=new ArrayList<String>();
        PURCHASEFLAG=new ArrayList<String>();		
	}
}
