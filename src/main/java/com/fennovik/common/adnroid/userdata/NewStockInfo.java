/*
 * Plain holder of seven public string fields with no behavior; callers read and write the fields
 * directly.
 */
package com.fennovik.common.adnroid.userdata;

public class NewStockInfo {
	public String sZQDM;
	public String sZQMC;
	public String sJYSDM;
	public String sGDDM;
	public String sSXJE;
	public String sWTGS;
	public String sWTJG;
}
