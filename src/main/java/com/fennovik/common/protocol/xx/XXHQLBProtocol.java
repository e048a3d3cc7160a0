package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

import java.util.List;
import java.util.Map;

public class XXHQLBProtocol extends AProtocol {

    public static final short XX_HQLB = 3001;

    // Request
    public String req_sResourceKey; // 关联KEY（可以为股票代码，方案代码或代码＋时间）例如600158@20130501，如果使用服务ID，1000@600158
    public int req_dwOffset; // 计录偏移
    public int req_dwCount; // 请求数量，-1表示没有限制
    public String req_sCPID; // 产品ID
    public short req_wListCount; // 版本3中添加，默认为0，请求列表层次数量0：返回关联的所有列表（即有几个列表和资讯，以实现再第一层首页返回所有资讯和推荐），1：返回1层列表(index值为1的列表)，2：返回2层列表(index值为1和2的列表)
    public String req_sLoadContDec; // 版本4中添加，默认为0，是否需要自动加载内容说明到彩页，取值如下0: 不需要1: 需要
    public String req_sMobile; // 版本5中添加, 手机号码
    public String req_bAccountType; // 版本5中添加, 账户类型(沪A,深A等)
    public String req_sAccount; // 版本5中添加, 人的唯一标识

    // Response
    public int resp_dwTotalCount; // 记录总数

    /**
     * All response arrays are parallel and indexed by row. Their length is the decoded count.
     */
    public String[] resp_sResourceKey_s; // 关联KEY
    public String[] resp_sResourceTitle_s; // 资源标题
    public byte[] resp_bResourceType_s; // 12:数组，1：列表 5，6：K线 7：实时，9：资讯 10：投研，15：产品,21：新闻资讯,22：新股申购

    public String[] resp_sExpand_s; // 扩展（版本1中添加，扩展值为拼装后的字符串KEY1=VALUE1,KEY2=VALUE2）
    // 解析拼装后的字符串得到的扩展属性集合
    public List<Map<String, String>> resp_sExpand_list;

    /**
     * Version-gated arrays are allocated at full length anyway. Their entries stay null, or 0 for
     * shorts, when the server version comes before the field.
     */
    public String[] resp_wsSource_s; // 资源来源(版本2中添加，针对资讯有效，is:上海博源，ith:通通财富)

    public String[] resp_sTime_s; // 资源时间(版本2中添加，针对资讯有效，YYYYMMDD)
    public short[] resp_wListLevel_s; // 列表层序号(版本3中添加，0：非列表关联内容)
    public String[] resp_sResourceType_s; // 关联类型，取值如下，1：股价，2：走势图，3：工笔图，4：分析图，5：K线图，6：MACK等K线相关指标,7：参数，8：财务数据评分图，9：资讯,K线指标分类(10:技术指标/ 11：统计指标/12：技术指标/13：交易指标/, 14：资金指标/15：特色指标(参数、股价、走势图、工笔图除外)/,16 投资报告/, 17：智能交易/, 18：属性安全条，在编码规则中
    public String[] resp_sContentDec_s; // 内容说明(版本4中添加，是否需要自动加载内容说明到彩页)
    public String[] resp_sAcessLevel_s; // (版本5中添加) 投资者访问级别(0: 普通投资者,1～9: 一级二级三级专业投资者,•A 到Z:增值服务e 到z为自动，不存库)
    public String[] resp_sNoticeInfo_s; // (版本5中添加), 通知信息(例如官微信息)

    boolean hasMutleLevel = false;

    public XXHQLBProtocol(String serverAddress, int cmdVersion) {
        super(serverAddress, (short) 4, XX_HQLB, cmdVersion, true, false);
    }

}
