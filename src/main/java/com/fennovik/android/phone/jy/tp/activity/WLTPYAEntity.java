/*
 * Holds one WLTP item, keyed by its YABM code and built from ten strings. Child items of the same
 * type collect in zyaList through addZya. Equality and hashing use sYABM alone, so two entities
 * with the same YABM match in hash-based collections whatever their other fields hold.
 */
package com.fennovik.android.phone.jy.tp.activity;

import java.util.ArrayList;

public class WLTPYAEntity {
	
	private String sGDDHBM;			//股东代号编码
	private String sYABM;				//议案编码
	private String sYAMC;				//议案名称
	private String sYALX;				//议案类型
	private String sLJTPYXS;			//累计投票意向数
	private String sYTPSL;			//已投票数量
	private String sMYABM;			//母议案编码
	private String sZDKTPSL;			//最大可投票数量
	private String sCPDM;				//产品代码
	/**
	 * Not a constructor parameter, so it stays null until setTPSL is called.
	 */
	private String sTPSL;				//投票数量
	private String sJYSDM;
	
    /**
     * Starts empty and is never replaced. getZyaList returns this live list, so changes a caller
     * makes to it change this entity.
     */
    private ArrayList<WLTPYAEntity> zyaList = new ArrayList<WLTPYAEntity>();	//子议案列表
	
	/**
	 * Argument order differs from field order: sJYSDM comes last, and sTPSL is not taken.
	 */
	public WLTPYAEntity(String sGDDHBM,String sYABM,String sYAMC,String sYALX,String sLJTPYXS,
			String sYTPSL,String sMYABM,String sZDKTPSL,String sCPDM, String sJYSDM) {
		this.sGDDHBM = sGDDHBM;	
		this.sYABM = sYABM;
		this.sYAMC = sYAMC;
		this.sYALX = sYALX;
		this.sLJTPYXS = sLJTPYXS;	
		this.sYTPSL = sYTPSL;
		this.sMYABM = sMYABM;	
		this.sZDKTPSL = sZDKTPSL;	
		this.sCPDM = sCPDM;	
		this.sJYSDM = sJYSDM;	
	}
	
	public String getGDDHBM() {
		return sGDDHBM;
	}

	public void setGDDHBM(String sGDDHBM) {
		this.sGDDHBM = sGDDHBM;
	}

	public String getYABM() {
		return sYABM;
	}
	public void setYABM(String sYABM) {
		this.sYABM = sYABM;
	}
	public String getYAMC() {
		return sYAMC;
	}
	public void setYAMC(String sYAMC) {
		this.sYAMC = sYAMC;
	}
	public String getYALX() {
		return sYALX;
	}
	public void setYALX(String sYALX) {
		this.sYALX = sYALX;
	}
	public String getLJTPYXS() {
		return sLJTPYXS;
	}
	public void setLJTPYXS(String sLJTPYXS) {
		this.sLJTPYXS = sLJTPYXS;
	}
	public String getYTPSL() {
		return sYTPSL;
	}
	public void setYTPSL(String sYTPSL) {
		this.sYTPSL = sYTPSL;
	}
	public String getMYABM() {
		return sMYABM;
	}
	public void setMYABM(String sMYABM) {
		this.sMYABM = sMYABM;
	}

	public String getZDKTPSL() {
		return sZDKTPSL;
	}

	public void setZDKTPSL(String sZDKTPSL) {
		this.sZDKTPSL = sZDKTPSL;
	}

	public String getCPDM() {
		return sCPDM;
	}

	public void setCPDM(String sCPDM) {
		this.sCPDM = sCPDM;
	}

	public String getTPSL() {
		return sTPSL;
	}

	public void setTPSL(String sTPSL) {
		this.sTPSL = sTPSL;
	}


	public ArrayList<WLTPYAEntity> getZyaList() {
		return zyaList;
	}

	/**
	 * Appends with no duplicate check, and children keep the order of the calls.
	 */
	public void addZya(WLTPYAEntity zya) {
		zyaList.add(zya);
	}

	public String getJYSDM() {
		return sJYSDM;
	}

	public void setJYSDM(String sJYSDM) {
		this.sJYSDM = sJYSDM;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((sYABM == null) ? 0 : sYABM.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj){
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares getClass rather than using instanceof, so a subclass instance never equals a
		// plain WLTPYAEntity.
		if (getClass() != obj.getClass())
			return false;
		WLTPYAEntity other = (WLTPYAEntity) obj;
		// Two entities whose YABM is null are equal. Otherwise the codes must be equal strings,
		// and names, counts and children are ignored.
		if (sYABM == null) {
			if (other.sYABM != null)
				return false;
		} else if (!sYABM.equals(other.sYABM))
			return false;
		return true;
	}
}
