/*
 * Builds the list query request and parses its reply into parallel per-record arrays. encode picks
 * fields by the client command version and decode by the server-reported version, and each higher
 * version adds fields after those of the lower ones. Extension strings also become key/value maps
 * through stringToMap.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XXHQLBProtocolCoder extends AProtocolCoder<XXHQLBProtocol> {

    @Override
    protected byte[] encode(XXHQLBProtocol ptl) {
        RequestCoder coder = new RequestCoder();
        coder.addString(ptl.req_sResourceKey, false);
        coder.addInt32(ptl.req_dwOffset);
        coder.addInt32(ptl.req_dwCount);
        coder.addString(ptl.req_sCPID, false);

        // Versions are cumulative: version 4 sends the list count and the load flag but not the
        // three version-5 strings.
        int cmdVersion = ptl.getCmdVersion();
        if (cmdVersion >= 3) {// 版本3添加
            coder.addShort(ptl.req_wListCount);
        }
        if (cmdVersion >= 4) {// 版本4添加
            coder.addString(ptl.req_sLoadContDec, false);
        }
        if (cmdVersion >= 5) {// 版本5添加
            coder.addString(ptl.req_sMobile, false);
            coder.addString(ptl.req_bAccountType, false);
            coder.addString(ptl.req_sAccount, false);
        }
        return coder.getData();
    }

    @Override
    protected void decode(XXHQLBProtocol ptl) throws ProtocolParserException {
        ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

        // The leading int is consumed so that the next read lands on the record count.
        decoder.getInt(); // 读取并跳过

        // Every array below is sized by this short, so a negative count throws
        // NegativeArraySizeException.
        int totalCnt = decoder.getShort();
        ptl.resp_dwTotalCount = totalCnt;
        ptl.resp_sResourceKey_s = new String[totalCnt];
        ptl.resp_sResourceTitle_s = new String[totalCnt];
        ptl.resp_bResourceType_s = new byte[totalCnt];

        // 按服务端下发的版本号决定解析哪些字段
        int cmdVersion = ptl.getCmdServerVersion();
        // Decoding follows the server version, not the one encode used; at version 2 each record
        // reads key, title, type, expand, source and time, and the later arrays stay null or 0.
        Logger.getLogger().d("Zixun", String.format("资讯3001,下发版本号%s", cmdVersion));

        ptl.resp_sExpand_s = new String[totalCnt];
        // Maps are added only from version 1 on, so at version 0 this list stays empty.
        ptl.resp_sExpand_list = new ArrayList<>();
        ptl.resp_wsSource_s = new String[totalCnt];
        ptl.resp_sTime_s = new String[totalCnt];

        ptl.resp_wListLevel_s = new short[totalCnt];
        ptl.resp_sResourceType_s = new String[totalCnt];
        ptl.resp_sContentDec_s = new String[totalCnt];
        ptl.resp_sAcessLevel_s = new String[totalCnt];
        ptl.resp_sNoticeInfo_s = new String[totalCnt];
        for (int iTmp = 0; iTmp < totalCnt; iTmp++) {

            ptl.resp_sResourceKey_s[iTmp] = decoder.getString();

            ptl.resp_sResourceTitle_s[iTmp] = decoder.getUnicodeString();

            ptl.resp_bResourceType_s[iTmp] = decoder.getByte();


            // Fields are read one after another from a single decoder, so these blocks must keep
            // this order.
            if (cmdVersion >= 1) {
                ptl.resp_sExpand_s[iTmp] = decoder.getUnicodeString();
                ptl.resp_sExpand_list.add(stringToMap(ptl.resp_sExpand_s[iTmp]));
            }

            if (cmdVersion >= 2) {
                ptl.resp_wsSource_s[iTmp] = decoder.getUnicodeString();
                ptl.resp_sTime_s[iTmp] = decoder.getString();
            }
            if (cmdVersion >= 3) {
                ptl.resp_wListLevel_s[iTmp] = decoder.getShort();
            }

            if (cmdVersion >= 4) {
                ptl.resp_sResourceType_s[iTmp] = decoder.getString();
                ptl.resp_sContentDec_s[iTmp] = decoder.getUnicodeString();
            }
            if (cmdVersion >= 5) {
                ptl.resp_sAcessLevel_s[iTmp] = decoder.getString();
                ptl.resp_sNoticeInfo_s[iTmp] = decoder.getUnicodeString();
            }
        }
    }

    // 将 "KEY1=VALUE1,KEY2=VALUE2" 形式的字符串解析为键值对
    private static Map<String, String> stringToMap(String propertieStr) {
        Map<String, String> result = new HashMap<String, String>();
        // An input that StringUtils.isEmpty reports as empty returns an empty map. Otherwise
        // "a=1,b,c=2=3" yields only a=1, since the other parts split into one or three pieces, and
        // a repeated key keeps its last value.
        if (!StringUtils.isEmpty(propertieStr)) {
            String[] strParent = propertieStr.split(",");
            for (String s : strParent) {
                String[] subStrs = s.split("=");
                if (subStrs.length == 2)
                    result.put(subStrs[0], subStrs[1]);
            }
        } else {
            return result;
        }
        return result;
    }

}
