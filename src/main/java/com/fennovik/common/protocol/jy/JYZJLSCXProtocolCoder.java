/*
 * Builds a query request as bytes and parses the multi-record reply into the parallel resp_*_s
 * arrays of JYZJLSCXProtocol. encode writes nine string fields in a fixed order. decode reads a
 * short record count, allocates one array per column sized to that count, then reads each record's
 * fields in sequence. Which fields a record contains depends on getCmdServerVersion(), so the same
 * bytes can only be read correctly together with the version the protocol object holds.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 请求银证转账流水
 */
public class JYZJLSCXProtocolCoder extends AProtocolCoder<JYZJLSCXProtocol> {

	/**
	 * The fields go out in the order of these calls, so reordering or inserting one changes what
	 * the server reads at every later position.
	 */
	@Override
	protected byte[] encode(JYZJLSCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_khbslx, false);
		reqCoder.addString(pt.req_khbs, false);
		reqCoder.addString(pt.req_qsrq, false);
		reqCoder.addString(pt.req_zzrq, false);
		reqCoder.addString(pt.req_cxts, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		reqCoder.addString(pt.req_cxlx, false);
		return reqCoder.getData();
	}
	
	/**
	 * Every get call takes the next field from one ResponseDecoder, so skipping or adding a read
	 * shifts every field after it, including those of later records.
	 */
	@Override
	protected void decode(JYZJLSCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// The record count comes first as a short and is also stored in resp_wNum, which tells
		// callers how many slots of each array are filled.
		short wCount = r.getShort();
		pt.resp_wNum = wCount;
		
		// All 37 column arrays are allocated even for a zero count, so callers get empty arrays
		// rather than null; a column not read for the current version holds null in every slot.
		pt.resp_fsrq_s = new String[wCount];
		pt.resp_fssj_s = new String[wCount];
		pt.resp_zydm_s = new String[wCount];
		pt.resp_zydmsm_s = new String[wCount];
		pt.resp_zjzh_s = new String[wCount];
		pt.resp_hbdm_s = new String[wCount];
		pt.resp_hbmc_s = new String[wCount];
		pt.resp_jysdm_s = new String[wCount];
		pt.resp_jysjc_s = new String[wCount];
		pt.resp_gddm_s = new String[wCount];
		pt.resp_gdxm_s = new String[wCount];
		pt.resp_zjfss_s = new String[wCount];
		pt.resp_hzje_s = new String[wCount];
		pt.resp_zjbcye_s = new String[wCount];
		pt.resp_sCJSL_s = new String[wCount];
		pt.resp_sCJJG_s = new String[wCount];
		pt.resp_htxh_s = new String[wCount];
		pt.resp_zqdm_s = new String[wCount];
		pt.resp_zqmc_s = new String[wCount];
		pt.resp_zqlb_s = new String[wCount];
		pt.resp_zqlbsm_s = new String[wCount];
		pt.resp_jylx_s = new String[wCount];
		pt.resp_jylxsm_s = new String[wCount];
		pt.resp_cjje_s = new String[wCount];
		pt.resp_yhs_s = new String[wCount];
		pt.resp_bzsxf_s = new String[wCount];
		pt.resp_sxf_s = new String[wCount];
		pt.resp_ghf_s = new String[wCount];
		pt.resp_qsf_s = new String[wCount];
		pt.resp_jygf_s = new String[wCount];
		pt.resp_wsBZXX_s = new String[wCount];
		pt.resp_jyj_s = new String[wCount];
		pt.resp_fjf_s = new String[wCount];
		pt.resp_wtbh_s = new String[wCount];
		pt.resp_cjbh_s = new String[wCount];
		pt.resp_gfye_s = new String[wCount];
		pt.resp_wtsl_s = new String[wCount];
		
		// The version is read once and compared against three thresholds, each adding fields: at
		// version 2 a record holds the sCJSL/sCJJG pair and sping, but not the six fields read at
		// version 3.
		int cmdVersion = pt.getCmdServerVersion();
		for(int index = 0; index < wCount; index++){
			String sFSRQ = r.getString();
			String sFSSJ = r.getString();
			String sYWDM = r.getString();
			String swsYWMC = r.getUnicodeString();
			String sZJZH = r.getString();
			String sHBDM = r.getString();
			String sHBDMSM = r.getUnicodeString();
			String sJYSDM = r.getString();
			String sJYSJC = r.getUnicodeString();
			String sGDDM = r.getString();
			String swsGDXM = r.getUnicodeString();
			String sZJFSS = r.getString();
			String sHZJE = r.getString();
			String sZJBCYE = r.getString();
			// Below version 1 both stay null and are not read, so the next read, sHTXH, takes the
			// position these two fields hold at version 1 and above.
			String sCJSL = null;
			String sCJJG = null;
			if(cmdVersion >= 1){
				sCJSL = r.getString();
				sCJJG = r.getString();
			}
			String sHTXH = r.getString();
			String sZQDM = r.getString();
			String swsZQMC = r.getUnicodeString();
			String sZQLB = r.getString();
			String swsZQLBSM = r.getUnicodeString();
			String sJYLX = r.getString();
			String swsJYLXSM = r.getUnicodeString();
			String sCJJE = r.getString();
			String sYHS = r.getString();
			String sBZSXF = r.getString();
			String sSXF = r.getString();
			String sGHF = r.getString();
			String sQSF = r.getString();
			String sJYGF = r.getString();
			// Read only from version 2 on; below it the record ends after sJYGF, and reading here
			// would take the next record's first field.
			String sping = null;
			if(cmdVersion >= 2){
				sping = r.getUnicodeString();
			}
			
			// Assignment order here is free; only the r.get calls above must follow the reply
			// layout.
			pt.resp_fsrq_s[index] = sFSRQ;
			pt.resp_fssj_s[index] = sFSSJ;
			pt.resp_zydm_s[index] = sYWDM;
			pt.resp_zydmsm_s[index] = swsYWMC;
			pt.resp_zjzh_s[index] = sZJZH;
			pt.resp_hbdm_s[index] = sHBDM;
			pt.resp_hbmc_s[index] = sHBDMSM;
			pt.resp_jysdm_s[index] = sJYSDM;
			pt.resp_jysjc_s[index] = sJYSJC;
			pt.resp_gddm_s[index] = sGDDM;
			pt.resp_gdxm_s[index] = swsGDXM;
			pt.resp_zjfss_s[index] = sZJFSS;
			pt.resp_hzje_s[index] = sHZJE;
			pt.resp_zjbcye_s[index] = sZJBCYE;
			pt.resp_sCJSL_s[index] = sCJSL;
			pt.resp_sCJJG_s[index] = sCJJG;
			pt.resp_htxh_s[index] = sHTXH;
			pt.resp_zqdm_s[index] = sZQDM;
			pt.resp_zqmc_s[index] = swsZQMC;
			pt.resp_zqlb_s[index] = sZQLB;
			pt.resp_zqlbsm_s[index] = swsZQLBSM;
			pt.resp_jylx_s[index] = sJYLX;
			pt.resp_jylxsm_s[index] = swsJYLXSM;
			pt.resp_cjje_s[index] = sCJJE;
			pt.resp_yhs_s[index] = sYHS;
			pt.resp_bzsxf_s[index] = sBZSXF;
			pt.resp_sxf_s[index] = sSXF;
			pt.resp_ghf_s[index] = sGHF;
			pt.resp_qsf_s[index] = sQSF;
			pt.resp_jygf_s[index] = sJYGF;
			pt.resp_wsBZXX_s[index] = sping;
			
			// These six fields come after sping in each record and go straight into the arrays;
			// below version 3 they are not in the stream and their slots stay null.
			if(cmdVersion >= 3){
				pt.resp_jyj_s[index] = r.getString();
				pt.resp_fjf_s[index] = r.getString();
				pt.resp_wtbh_s[index] = r.getString();
				pt.resp_cjbh_s[index] = r.getString();
				pt.resp_gfye_s[index] = r.getString();
				pt.resp_wtsl_s[index] = r.getString();
			}
		}
	}

}
