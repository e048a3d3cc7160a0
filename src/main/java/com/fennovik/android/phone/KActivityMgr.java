/*
 * Routes the app's screens by integer ID and keeps a static record of windows that stayed open, so
 * that groups of them can be closed later. Callers get the shared manager from instance() and call
 * goTo with a target ID. goTo picks an Activity class and hands it to switchWindow, which starts
 * it and then either finishes the caller or stores the caller in historyWindows under its mode ID.
 * goHome, goBack, exit and the two timeout handlers walk historyWindows and finish entries,
 * choosing them with isHome, isTrade and isRZRQTrade. Separate static members hold the last stock
 * list (StockData with index, and stockListCache) for other screens to read. Several paths also
 * read or write the shared ViewParams.bundle as well as the caller's bundle.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.viewcontrol.StockListCache;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;
import custom.android.utils.SysInfo;
import java.util.Hashtable;
import android.content.DialogInterface;
import android.os.Bundle;
import com.fennovik.android.phone.activity.AboutUsActivity;
import com.fennovik.android.phone.activity.AccountBindActivity;
import com.fennovik.android.phone.activity.AccountUnBindActivity;
import com.fennovik.android.phone.activity.CallCenterHomeActivity;
import com.fennovik.android.phone.activity.ChanPinZhanShiActivity;
import com.fennovik.android.phone.activity.CustomerServiceHotlineActivity;
import com.fennovik.android.phone.activity.FWHDHomeActivity;
import com.fennovik.android.phone.activity.FinancialProductsActivity;
import com.fennovik.android.phone.activity.HomeEditTabActivity;
import com.fennovik.android.phone.activity.HomeItemListActivity;
import com.fennovik.android.phone.activity.ImageGuideActivity;
import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.activity.InsureServiceViewActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengXXActivity;
import com.fennovik.android.phone.activity.MyCustomActivity;
import com.fennovik.android.phone.activity.NvestmentAdviserActivity;
import com.fennovik.android.phone.activity.QuanshangViewPointActivity;
import com.fennovik.android.phone.activity.QuestionSurveyActivity;
import com.fennovik.android.phone.activity.RiskDisclaimersActivity;
import com.fennovik.android.phone.activity.SHEZHIActivity;
import com.fennovik.android.phone.activity.SalesDepartmentInfoActivity;
import com.fennovik.android.phone.activity.ServerSelectActivity;
import com.fennovik.android.phone.activity.SubscribeOpenAccountActivity;
import com.fennovik.android.phone.activity.SuperUserAdminActivity;
import com.fennovik.android.phone.activity.UserCenterActivity;
import com.fennovik.android.phone.activity.UserLoginActivity;
import com.fennovik.android.phone.activity.UserRegistActivity;
import com.fennovik.android.phone.activity.WebSiteViewActivity;
import com.fennovik.android.phone.activity.ZIXUN_DIALOG_Activity;
import com.fennovik.android.phone.activity.ZIXUN_GUANLIAN_Activity;
import com.fennovik.android.phone.activity.ZQHG_BzqhzcxActivity;
import com.fennovik.android.phone.activity.ZQHG_WdqhgcxActivity;
import com.fennovik.android.phone.activity.ZQHG_ZyckActivity;
import com.fennovik.android.phone.activity.ZQHG_ZyrkActivity;
import com.fennovik.android.phone.activity.ZixunWebViewActivity;
import com.fennovik.android.phone.activity.ZqhgDefaultActivity;
import com.fennovik.android.phone.activity.hq.GGTUserStockActivity;
import com.fennovik.android.phone.activity.hq.GGTUserStockEditActivity;
import com.fennovik.android.phone.activity.hq.HQBanKuaiContentActivity;
import com.fennovik.android.phone.activity.hq.HQBanKuaiLevel2Activity;
import com.fennovik.android.phone.activity.hq.HQDaPanActivity;
import com.fennovik.android.phone.activity.hq.HQGangGuActivity;
import com.fennovik.android.phone.activity.hq.HQGangGuTongActivity;
import com.fennovik.android.phone.activity.hq.HQGuZhuanActivity;
import com.fennovik.android.phone.activity.hq.HQNewBrowseActivity;
import com.fennovik.android.phone.activity.hq.HQQiHuoActivity;
import com.fennovik.android.phone.activity.hq.HQQuanQiuGuZhiActivity;
import com.fennovik.android.phone.activity.hq.HQShiChangActivity;
import com.fennovik.android.phone.activity.hq.HQStockDataInfoActivityNew;
import com.fennovik.android.phone.activity.hq.HQWaihuiActivity;
import com.fennovik.android.phone.activity.hq.HQZZZQListActivity;
import com.fennovik.android.phone.activity.hq.KlineSettingActivity;
import com.fennovik.android.phone.activity.hq.UserStockActivity;
import com.fennovik.android.phone.activity.hq.UserStockCloudManagerActivity;
import com.fennovik.android.phone.activity.hq.UserStockEditActivity;
import com.fennovik.android.phone.activity.login.AgentRecommendActivity;
import com.fennovik.android.phone.activity.login.MobileLoginActivity;
import com.fennovik.android.phone.activity.login.RegSelectSmsProviderActivity;
import com.fennovik.android.phone.activity.login.RegSmsHandworkActivity;
import com.fennovik.android.phone.activity.login.RegSmsIndexActivity;
import com.fennovik.android.phone.activity.login.RegSmsResultActivity;
import com.fennovik.android.phone.activity.login.RegSmsWaitTimeActivity;
import com.fennovik.android.phone.iact.activity.IACTChatActivity;
import com.fennovik.android.phone.iact.activity.IACTHomeActivity;
import com.fennovik.android.phone.iact.activity.IACTLoginActivity;
import com.fennovik.android.phone.jj.activity.FundCDActivity;
import com.fennovik.android.phone.jj.activity.FundCJCXActivity;
import com.fennovik.android.phone.jj.activity.FundCXActivity;
import com.fennovik.android.phone.jj.activity.FundChangeActivity;
import com.fennovik.android.phone.jj.activity.FundChangeConfirmActivity;
import com.fennovik.android.phone.jj.activity.FundCompanyQryActivity;
import com.fennovik.android.phone.jj.activity.FundDMCXActivity;
import com.fennovik.android.phone.jj.activity.FundDQLCMXCXActivity;
import com.fennovik.android.phone.jj.activity.FundDSCXActivity;
import com.fennovik.android.phone.jj.activity.FundDSDEActivity;
import com.fennovik.android.phone.jj.activity.FundDSSQActivity;
import com.fennovik.android.phone.jj.activity.FundDTCXActivity;
import com.fennovik.android.phone.jj.activity.FundDTSQActivity;
import com.fennovik.android.phone.jj.activity.FundDaTiActivity;
import com.fennovik.android.phone.jj.activity.FundFECXActivity;
import com.fennovik.android.phone.jj.activity.FundFHSZActivity;
import com.fennovik.android.phone.jj.activity.FundFHSZConfirmActivity;
import com.fennovik.android.phone.jj.activity.FundHBHomeActivity;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.jj.activity.FundJYZHCXActivity;
import com.fennovik.android.phone.jj.activity.FundJZCXActivity;
import com.fennovik.android.phone.jj.activity.FundKSZTGActivity;
import com.fennovik.android.phone.jj.activity.FundLoginActivity;
import com.fennovik.android.phone.jj.activity.FundNewCJCXActivity;
import com.fennovik.android.phone.jj.activity.FundNewCJCXListActivity;
import com.fennovik.android.phone.jj.activity.FundOpenAccountActivity;
import com.fennovik.android.phone.jj.activity.FundOpenActivity;
import com.fennovik.android.phone.jj.activity.FundRGActivity;
import com.fennovik.android.phone.jj.activity.FundRGConfirmActivity;
import com.fennovik.android.phone.jj.activity.FundRevokeActivity;
import com.fennovik.android.phone.jj.activity.FundRiskAndTestingActivity;
import com.fennovik.android.phone.jj.activity.FundRiskInformationQueryActivity;
import com.fennovik.android.phone.jj.activity.FundSGActivity;
import com.fennovik.android.phone.jj.activity.FundSGConfirmActivity;
import com.fennovik.android.phone.jj.activity.FundSHActivity;
import com.fennovik.android.phone.jj.activity.FundSHConfirmActivity;
import com.fennovik.android.phone.jj.activity.FundUserFundsActivity;
import com.fennovik.android.phone.jj.activity.FundWTCXActivity;
import com.fennovik.android.phone.jj.activity.FundWTCXListActivity;
import com.fennovik.android.phone.jj.activity.FundZCCXActivity;
import com.fennovik.android.phone.jj.activity.FundZCCXNewActivity;
import com.fennovik.android.phone.jj.activity.HBFundSGActivity;
import com.fennovik.android.phone.jj.activity.HBFundSHActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundCNHomeActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFGPRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFRGCXActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFSGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFSHActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundETFXJRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFFCActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFHBActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFRGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFSGActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundLOFSHActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYYWT_HOMEActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_KYYJJXXActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYCDActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYFECXActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYRGActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYSGActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYSHActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_FUNDYY_YYWTActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_QTJY_HOMEActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundLCHomeActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundSGBHomeActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundTXBActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCPXXSZActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBCXActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBQSActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQKActivity;
import com.fennovik.android.phone.jj.lcjj.activity.FundXJBYYQSZKActivity;
import com.fennovik.android.phone.jj.lcjj.activity.JHZCGLJHDZHTActivity;
import com.fennovik.android.phone.jy.activity.Collateral_Transfer_Checkout;
import com.fennovik.android.phone.jy.activity.JYCCCXActivity;
import com.fennovik.android.phone.jy.activity.JYCJCXActivity;
import com.fennovik.android.phone.jy.activity.JYCJCXListActivity;
import com.fennovik.android.phone.jy.activity.JYDZHTCDActivity;
import com.fennovik.android.phone.jy.activity.JYDZHTHomeActivity;
import com.fennovik.android.phone.jy.activity.JYDZHTQSActivity;
import com.fennovik.android.phone.jy.activity.JYEDCXActivity;
import com.fennovik.android.phone.jy.activity.JYFXCPActivity;
import com.fennovik.android.phone.jy.activity.JYFXJSSActivity;
import com.fennovik.android.phone.jy.activity.JYJGDCXActivity;
import com.fennovik.android.phone.jy.activity.JYLSCJCXListActivity;
import com.fennovik.android.phone.jy.activity.JYListHomeActivity;
import com.fennovik.android.phone.jy.activity.JYListHome_MoreActivity;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.JYMoreActivity;
import com.fennovik.android.phone.jy.activity.JYPHCXActivity;
import com.fennovik.android.phone.jy.activity.JYRZRQXGMMActivity;
import com.fennovik.android.phone.jy.activity.JYTSBJHGDZXYActivity;
import com.fennovik.android.phone.jy.activity.JYTSXYLBCXActivity;
import com.fennovik.android.phone.jy.activity.JYTradeActivity;
import com.fennovik.android.phone.jy.activity.JYTradeActivityNew;
import com.fennovik.android.phone.jy.activity.JYWTCDActivity;
import com.fennovik.android.phone.jy.activity.JYWTCXActivity;
import com.fennovik.android.phone.jy.activity.JYWTCXListActivity;
import com.fennovik.android.phone.jy.activity.JYXGMMActivity;
import com.fennovik.android.phone.jy.activity.JYYZZActivity;
import com.fennovik.android.phone.jy.activity.JYZCCXActivity;
import com.fennovik.android.phone.jy.activity.JYZJLSActivity;
import com.fennovik.android.phone.jy.activity.JYZQCXNewActivity;
import com.fennovik.android.phone.jy.activity.JYZQHGHomeActivity;
import com.fennovik.android.phone.jy.activity.JYZQHG_NHGActivity;
import com.fennovik.android.phone.jy.activity.JYZQHG_ZHGActivity;
import com.fennovik.android.phone.jy.activity.JYZZCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_BJZR_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_BJZR_YXDCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_HZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_YHYEActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJGJActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJHZActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZJYEActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_DKHDYH_ZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_DZD_Activity;
import com.fennovik.android.phone.jy.activity.JY_DZD_ListActivity;
import com.fennovik.android.phone.jy.activity.JY_RGKS_ZQCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_BDZQCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CCCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CJCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_CJCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_DBHZActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_DBPZQCXCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_EDCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_GHRQFYActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HKHQTradeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HYCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HYCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_LoginActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_MQHQActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_RQQYCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_RQXXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_RZXXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPJGCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TPSRActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_TradeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCDActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_WTCXListActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_XGPHActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_XYZHGFCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YHYEActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YZZActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_YZZZHomeActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZCCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZCFZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZDYHYSXCHCX;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZHCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJHKActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJHQActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZJLSActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZQCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZZCXActivity;
import com.fennovik.android.phone.jy.activity.JY_RZRQ_ZZYActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_BDActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_SJML_JCBDActivity;
import com.fennovik.android.phone.jy.activity.JY_TurnBackToSale_Activity;
import com.fennovik.android.phone.jy.activity.JY_YZZZ_HomeActivity;
import com.fennovik.android.phone.jy.activity.JY_YaoYueBackToSale_Activity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_HOMEActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROCDCXActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROCJCXActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROCXActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROFECXActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PRORGActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROSGActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROSHActivity;
import com.fennovik.android.phone.jy.bankdx.activity.JY_BANKDX_PROWTCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_Activity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_CJCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_CJCXListActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_DYZYWCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_HGCDActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_HGXXCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_MRActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_TQGHActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WDQHGCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WTCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_WTCXListActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_XZBGActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_YYBZXZActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_YYTQGHActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_YYTQZZCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.JY_BJHG_YYTQZZCXListActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GFZRHomeActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GFZR_TradeActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GFZR_YXDCXActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZCJCXActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZCJCXListActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZLSCJCXListActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZWTCDActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZWTCXActivity;
import com.fennovik.android.phone.jy.gfzr.activity.GZWTCXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_BDZQCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_CCCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_CJCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_CJCXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_DZDCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_DZDListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_EDCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_FZCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_GSXWActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_GSXW_ListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_HVCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_HZZJListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_Home_Activity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_JCCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_JGDCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_JGDCXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_JYRLListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_QUERYActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_SIGNActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_TPCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_TPSBActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_TZXXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_TZXXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_TradeActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_WJSMXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_WJSMXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_WTCDActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_WTCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_WTCXListActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_XXWJTZActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_ZCCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_ZJCXActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_ZQZHFActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_ZQZHFListActivity;
import com.fennovik.android.phone.jy.qzxq.activity.JY_QZXQ_Activity;
import com.fennovik.android.phone.jy.rxt.activity.JY_RXT_Home_Activity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_Activity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_CJCXActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_CJCXListActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_DYZYWCXActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_HGXXCXActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_HGZZActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_MRActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_WDQCXActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_WTCXActivity;
import com.fennovik.android.phone.jy.szbjhg.activity.JY_SZBJHG_WTCXListActivity;
import com.fennovik.android.phone.jy.tp.activity.JY_TP_CXActivity;
import com.fennovik.android.phone.jy.tp.activity.JY_TP_SelectActivity;
import com.fennovik.android.phone.jy.tp.activity.JY_TP_WLTPActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_DRXGSG_ListActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_PHCXActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_SGQYCXActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_XGCX_ListActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_XGSGActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_XGSG_HomeActivity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_ZQCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_BDZQXXCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_CWJSHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_CWJSHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_DGHHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_DGHHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_GHHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_GHHYCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_HomeActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_PZXXCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_PZXXCXListActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_YQHYCXActivity;
import com.fennovik.android.phone.jy.ydgh.activity.JY_YDGH_YQHYCXListActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_CCCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_FYDActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HYCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HYCXLISTActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HomeActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_QXFLCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_SQCDActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_TQSHActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_TYZQActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_WLJHYCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_WTCXActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_WTCXLISTActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_HomeActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDBDCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDDRWTCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDJRYW_HomeActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDRQSQActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDRZSQActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDTQGHActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDWTCDActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDWZZHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDYZZHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_YDZQSQCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_CHMXCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_FZHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_HYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_HomeActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_MMActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_MQHQHKActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_TCZJCHActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_WTCDActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_WTCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_WTCXListActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_WZZHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_YZZHYCXActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_ZJHKActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXRZRQ_ZJHQActivity;
import com.fennovik.android.phone.jy.zrt.jr.activity.JY_ZRTJR_ZXTCCCCXActivity;
import com.fennovik.android.phone.kdspush.PushControlerActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.sgb.QueryNewStockActivity;
import com.fennovik.android.phone.sgb.SGBJYWTCXListActivity;
import com.fennovik.android.phone.sgb.SGBPHCXActivity;
import com.fennovik.android.phone.sgb.SGBWTCXActivity;
import com.fennovik.android.phone.sgb.SGBZixunWebViewActivity;
import com.fennovik.android.phone.sgb.ShenGouBaoHomeActivity;
import com.fennovik.android.phone.sgb.SubscribeNewStockActivity;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.android.phone.stockwarning.activity.TJYJActivity;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.android.phone.widget.DialogMgr;
import com.fennovik.android.phone.zhpm.activity.CYBActivity;
import com.fennovik.android.phone.zhpm.activity.HAGActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import com.fennovik.android.phone.activity.MainTabActivity;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.common.android.base.destroy.FormworkDestroyProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Integer identifiers of the app's screens and functions, grouped by feature area.
 */
public class KActivityMgr {
//	---------------------------------------------------------------------------------------------

	public static final int LOGIN_NORMAL = 5008;
	/**
	 * LOGIN_FLASH opens InitActivity in goTo, while LOGIN_NORMAL (5008) opens UserLoginActivity.
	 * Both share the 5000 block with the REG_ constants (5001 to 5013) and USER_CENTER (5012), so
	 * a new ID here must be checked against them, because goTo cannot hold two case labels with
	 * one value.
	 */
	public static final int LOGIN_FLASH = 5000;

//  ---------------------------------------------------------------------------------------------
	public static final int IACT_LOGIN = 5100;
	public static final int IACT_HOME = 5101;
	public static final int IACT_CHAT = 5102;
	/**
	 * IACT_HOME_LIST (5103) opens FWHDHomeActivity rather than an IACT class, while IACT_LOGIN,
	 * IACT_HOME and IACT_CHAT open IACTLoginActivity, IACTHomeActivity and IACTChatActivity.
	 * CALL_CENTER_LIST (5104) follows directly after this block in value.
	 */
	public static final int IACT_HOME_LIST = 5103;

//  ---------------------------------------------------------------------------------------------
	/*\
	 * 首页
	\*/
	public static final int HOME_DEFAULT = 10;
	public static final int HOME_NAVIGATION = 11;
	public static final int HOME_MYSTOCK = 12;
	public static final int HOME_ZIXUN = 13;
	/**
	 * HOME_SETTING, HOME_EDITTAB and HOME_ITEMLIST (21 to 23) open SHEZHIActivity,
	 * HomeEditTabActivity and HomeItemListActivity. They are outside the isHome set, so goHome
	 * finishes any of these windows that are recorded in historyWindows.
	 */
	public static final int HOME_SETTING = 21;
	public static final int HOME_EDITTAB = 22;
	public static final int HOME_ITEMLIST = 23;

	/*\
	 * 行情
	\*/
	// --我的自选--
	public static final int HQ_MYSTOCK = 100;
	public static final int HQ_MYSTOCK_EDIT = 101;
	/**
	 * HQ_NEW_BROWSE (102) and HQ_MYSTOCK_CLOUD (103) sit in the stock-list block but are tested by
	 * none of isZixuan, isHangqing or isHQPaiming. Only HQ_MYSTOCK (100) and HQ_GGT_MYSTOCK (203)
	 * pass isZixuan.
	 */
	public static final int HQ_NEW_BROWSE = 102;
	// 云自选
	public static final int HQ_MYSTOCK_CLOUD = 103;

	// --行情列表--
	public static final int HQ_HQZS = 106;
	/**
	 * HQ_HQZS through HQ_HQZS_GUZHUAN (106 to 109) open HQDaPanActivity, HQShiChangActivity,
	 * HQZZZQListActivity and HQGuZhuanActivity, and all four count as quote screens in isHangqing.
	 */
	public static final int HQ_HQZS_SHICHANG = 107;
	public static final int HQ_HQZS_SHICHANG_ZZZQ = 108;
	public static final int HQ_HQZS_GUZHUAN = 109;

	// --经典排行--
	public static final int HQ_PAIMING = 700;
	/**
	 * In goTo only HQ_PAIMING_SHANG_A and HQ_PAIMING_CYB have cases, opening HAGActivity and
	 * CYBActivity from the zhpm package. HQ_PAIMING, HQ_PAIMING_SHEN_A, HQ_PAIMING_HS_A,
	 * HQ_PAIMING_ZXB and HQ_LIST2014 reach goTo's default branch and open nothing.
	 */
	public static final int HQ_PAIMING_SHANG_A = 701;
	public static final int HQ_PAIMING_SHEN_A = 702;
	public static final int HQ_PAIMING_HS_A = 703;
	public static final int HQ_PAIMING_ZXB = 704;
	public static final int HQ_PAIMING_CYB = 705;
	public static final int HQ_LIST2014 = 706;

	// --个股行情--
	public static final int HQ_STOCKINFO = 110;
	/**
	 * goTo has cases only for HQ_STOCKINFO and HQ_FENSHI. HQ_KLINE to HQ_BAOJIA (112 to 115) reach
	 * its default branch, although isStockInfo accepts all six IDs from 110 to 115.
	 */
	public static final int HQ_FENSHI = 111;
	public static final int HQ_KLINE = 112;
	public static final int HQ_F10 = 113;
	public static final int HQ_FENBI = 114;
	public static final int HQ_BAOJIA = 115;

	// --版块/港股/期货/外汇--
	public static final int HQ_BANKUAI 					= 501;	// 版块
	/**
	 * The values in this group are not in declaration order: HQ_HK 201, HQ_GGT 202, HQ_QIHUO 301,
	 * HQ_QQGZ 401, HQ_BANKUAI 501 and HQ_WAIHUI 601. HQ_HK opens HQGangGuActivity, and HQ_GGT
	 * opens HQGangGuTongActivity.
	 */
	public static final int HQ_BANKUAI_LIST 			= 502;	// 板块列表
	public static final int HQ_GGT 						= 202;	// 港股通
	public static final int HQ_GGT_MYSTOCK				= 203;	// 港股通自选股
	public static final int HQ_GGT_MYSTOCK_EDIT			= 204;	// 港股通自选股编辑
	public static final int HQ_HK 						= 201;	// 港股首页
	public static final int HQ_QIHUO 					= 301;	// 期货
	public static final int HQ_WAIHUI 					= 601;	// 外汇
	public static final int HQ_QQGZ 					= 401;

//  ---------------------------------------------------------------------------------------------
	/*\
	 * 交易
	\*/
	public static final int JY_SIMPLE_MORE = 1100;	// 简版交易首页
	/**
	 * JY_SIMPLE_MORE (1100) opens JYMoreActivity and JY_MORE (1220) opens JYListHome_MoreActivity.
	 * Both, and JY_FXCP (1095), are listed in isTrade, so a trade login timeout finishes any of
	 * them that is recorded.
	 */
	public static final int JY_MORE = 1220;
	public static final int JY_FXCP = 1095;

	// --银证转账--
	public static final int BANK_YH2ZQ = 1201;
	/**
	 * BANK_YH2ZQ, BANK_ZQ2YH, BANK_ZZCX and BANK_YHYE form the isBankTransfer set together with
	 * TRADE_YZZZ and TRADE_YZZZ_homelist. BANK_DKHDYH (1401) and its sub IDs 1212 to 1218 are
	 * outside that set but are listed in isTrade one by one.
	 */
	public static final int BANK_ZQ2YH = 1202;
	public static final int BANK_ZZCX = 1210;
	/**
	 * BANK_YHYE opens JY_DKHDYH_YHYEActivity, a class of the same family as the BANK_DKHDYH
	 * screens, even though its ID sits with the plain transfer IDs.
	 */
	public static final int BANK_YHYE = 1211;
	public static final int BANK_DKHDYH = 1401;
	public static final int BANK_DKHDYH_YZZ = 1212;
	public static final int BANK_DKHDYH_ZZY = 1213;
	public static final int BANK_DKHDYH_ZZCX = 1214;
	public static final int BANK_DKHDYH_ZJYE = 1215;
	public static final int BANK_DKHDYH_ZJGJ = 1216;
	public static final int BANK_DKHDYH_ZJHZ = 1217;
	public static final int BANK_DKHDYH_HZCX = 1218;

	/**
	 * Each YDGH query has a list ID exactly one higher: DGHHYCX 1122 and 1123, PZXXCX 1125 and
	 * 1126, GHHYCX 1127 and 1128, YQHYCX 1129 and 1130, CWJSHYCX 1131 and 1132. All twelve YDGH
	 * IDs are in isTrade, and JY_YDGH_HOME is also in isSonfun.
	 */
	public static final int JY_YDGH_HOME = 1121;
	public static final int JY_YDGH_CWJSHYCX = 1131;
	public static final int JY_YDGH_DGHHYCX = 1122;
	public static final int JY_YDGH_GHHYCX = 1127;
	public static final int JY_YDGH_PZXXCX = 1125;
	public static final int JY_YDGH_YQHYCX = 1129;
	public static final int JY_YDGH_DGHHYCX_LIST = 1123;
	public static final int JY_YDGH_GHHYCX_LIST = 1128;
	public static final int JY_YDGH_YQHYCX_LIST = 1130;
	public static final int JY_YDGH_PZXXCX_LIST = 1126;
	public static final int JY_YDGH_CWJSHYCX_LIST = 1132;
	public static final int JY_YDGH_BDZQXXCX = 1124;

	/**
	 * JY_SJML_HOME, JY_SJML_BD and JY_SJML_JCBD have goTo cases, but they are in neither isTrade
	 * nor isRZRQTrade, so neither login timeout handler finishes these windows.
	 */
	public static final int JY_SJML_HOME = 1092;
	public static final int JY_SJML_BD = 1093;
	public static final int JY_SJML_JCBD = 1094;

	/**
	 * JY_BJZR_HOME (1091) and JY_BJZR_YXD (1219) are the fixed members of isBJZRTrade.
	 * TRADE_BUY_SALE joins them only while ViewParams.bundle holds a JY_MM value from 10 to 15.
	 */
	public static final int JY_BJZR_HOME = 1091;
	public static final int JY_BJZR_YXD = 1219;

	// --报价回购(沪市)--
	public static final int JY_BJHG_HOME = 1101;
	/**
	 * This block runs from 1101 to 1116 without gaps. WTCX (1106) and CJCX (1107) have their lists
	 * at 1108 and 1109, and YYTQZZCX (1115) has its list at 1116. Every ID in the block is in
	 * isTrade, and JY_BJHG_HOME is also in isSonfun.
	 */
	public static final int JY_BJHG_HGXXCX = 1102;
	public static final int JY_BJHG_HGCD = 1103;
	public static final int JY_BJHG_TQGH = 1104;
	public static final int JY_BJHG_XZBG = 1105;
	public static final int JY_BJHG_WTCX = 1106;
	public static final int JY_BJHG_CJCX = 1107;
	public static final int JY_BJHG_WTCX_LIST = 1108;
	public static final int JY_BJHG_CJCX_LIST = 1109;
	public static final int JY_BJHG_WDQHGCX = 1110;
	public static final int JY_BJHG_DYZYWCX = 1111;
	public static final int JY_BJHG_MR = 1112;			// 买入交易
	public static final int JY_BJHG_YYTQGH = 1113;
	public static final int JY_BJHG_YYBZXZ = 1114;
	public static final int JY_BJHG_YYTQZZCX = 1115;
	public static final int JY_BJHG_YYTQZZCX_LIST = 1116;

	// --报价回购(深市)--
	public static final int JY_SZBJHG_HOME = 1140;
	/**
	 * This block runs from 1140 to 1152 around JY_QZXQ, which takes 1150. goTo has no case for
	 * JY_SZBJHG_TQGH (1151) or JY_SZBJHG_XZSLSZ (1152), so both reach its default branch.
	 */
	public static final int JY_SZBJHG_MR = 1141;
	public static final int JY_SZBJHG_WDQCX = 1142;
	public static final int JY_SZBJHG_HGZZ = 1143;
	public static final int JY_SZBJHG_WTCX = 1144;
	public static final int JY_SZBJHG_WTCX_LIST = 1145;
	public static final int JY_SZBJHG_CJCX = 1146;
	public static final int JY_SZBJHG_CJCX_LIST = 1147;
	public static final int JY_SZBJHG_ZYWCX = 1148;
	public static final int JY_SZBJHG_CPCX = 1149;		// 产品查询
	public static final int JY_SZBJHG_TQGH = 1151;		// 提前购回
	public static final int JY_SZBJHG_XZSLSZ = 1152;

	/**
	 * JY_ZQHG (1500 to 1502) and ZQHG_DEFAULT (1600 to 1604) are separate blocks. In goTo, only
	 * ZQHG_DEFAULT checks the trade login, and only ZQHG_DEFAULT is listed in isTrade.
	 */
	public static final int JY_ZQHG = 1500;
	public static final int JY_ZQHG_ZHG = 1501;
	public static final int JY_ZQHG_NHG = 1502;

	/**
	 * JY_QZXQ is 1150, placed inside the JY_SZBJHG range between CPCX (1149) and TQGH (1151). It
	 * opens JY_QZXQ_Activity and is in isTrade.
	 */
	public static final int JY_QZXQ = 1150;

	/**
	 * These two IDs sit in the 2000 fund block, next to FUNDS_CHAXUN_DQLCMXCX (2060) and
	 * FUND_TRANSFER_HOSTING (2063). goTo opens JYDZHTQSActivity and JYDZHTCDActivity for them
	 * directly, and both are in isTrade.
	 */
	public static final int JY_DZHTCD = 2062;
	public static final int JY_DZHTQS = 2061;

	/**
	 * JY_ZRTCJ_TQSH is 1269, one below the block's home ID 1270, and the block runs up to 1280.
	 * All twelve IDs are in isTrade, and JY_ZRTCJ alone is also in isSonfun.
	 */
	public static final int JY_ZRTCJ = 1270;
	public static final int JY_ZRTCJ_TQSH = 1269;
	public static final int JY_ZRTCJ_FYDCJ = 1271;
	public static final int JY_ZRTCJ_TYZQ = 1273;
	public static final int JY_ZRTCJ_PTCCCX = 1272;
	public static final int JY_ZRTCJ_SQCD = 1274;
	public static final int JY_ZRTCJ_WTCX = 1275;
	public static final int JY_ZRTCJ_WTCX_LIST = 1276;
	public static final int JY_ZRTCJ_HYCX = 1277;
	public static final int JY_ZRTCJ_QXFLCX = 1278;
	public static final int JY_ZRTCJ_HYCX_LIST = 1279;
	public static final int JY_ZRTCJ_WLJCX = 1280;

	// --融资融券--
	public static final int JY_RZRQ_HOME = 1230;
	/**
	 * JY_RZRQ_LOGIN counts as a margin screen in isRZRQTrade only when includeTradeLogin is true.
	 * onRzrqTradeTimeOut passes false, which is how it keeps this window open.
	 */
	public static final int JY_RZRQ_LOGIN = 1229;
		
	/**
	 * JY_RZRQ_ZHCX_RQQYCX is declared last but is 1237 by value, between FZCX (1236) and BDZQCX
	 * (1238). JY_RZRQ_ZHCX itself is also in isSonfun.
	 */
	public static final int JY_RZRQ_ZHCX = 1231;
	public static final int JY_RZRQ_ZHCX_WTCX = 1232;
	public static final int JY_RZRQ_ZHCX_WTLIST = 1233;
	public static final int JY_RZRQ_ZHCX_CJCX = 1234;
	public static final int JY_RZRQ_ZHCX_CJLIST = 1235;
	public static final int JY_RZRQ_ZHCX_FZCX = 1236;
	public static final int JY_RZRQ_ZHCX_BDZQCX = 1238;
	public static final int JY_RZRQ_ZHCX_DBCX = 1239;
	public static final int JY_RZRQ_ZHCX_ZJLS = 1240;
	public static final int JY_RZRQ_ZHCX_HYCX = 1241;
	public static final int JY_RZRQ_ZHCX_HYLIST = 1242;	// 合约查询列表
	public static final int JY_RZRQ_ZHCX_CCCX = 1243;
	public static final int JY_RZRQ_ZHCX_RQQYCX = 1237;

	/**
	 * JY_RZRQ_XYZHGFCX is 2243, outside the 1229 to 1261 range of the other JY_RZRQ IDs, yet
	 * isRZRQTrade lists it, so the margin timeout finishes it.
	 */
	public static final int JY_RZRQ_XYZHGFCX = 2243;

	public static final int JY_RZRQ_TRADE_BUY_SALE = 1244;	// 交易买卖(包括买入和卖出)

	/**
	 * JY_RZRQ_HQHK_TRADE_BUY_SALE opens JY_RZRQ_HKHQTradeActivity, with the letters in the other
	 * order, while JY_RZRQ_TRADE_BUY_SALE (1244) opens JY_RZRQ_TradeActivity. Trace by the goTo
	 * mapping rather than by the names.
	 */
	public static final int JY_RZRQ_HQHK_TRADE_BUY_SALE = 1245;	// 交易买卖(包括买入和卖出)	
	public static final int JY_RZRQ_HQHK_ZJHK = 1246;
	public static final int JY_RZRQ_HQHK_ZJHQ = 1247;
	
	public static final int JY_RZRQ_WTCD = 1248;
	
	public static final int JY_RZRQ_DBHZ = 1249;
	/**
	 * JY_RZRQ_YZZZ (1402) sits in the 1400 block and opens JY_RZRQ_YZZZHomeActivity. Its four sub
	 * screens use 1250 to 1253. All five IDs are in isRZRQTrade, and JY_RZRQ_YZZZ is also in
	 * isSonfun.
	 */
	public static final int JY_RZRQ_YZZZ = 1402;
	public static final int JY_RZRQ_YZZZ_ZZY = 1250;
	public static final int JY_RZRQ_YZZZ_YZZ = 1251;
	public static final int JY_RZRQ_YZZZ_ZZCX = 1252;
	public static final int JY_RZRQ_YZZZ_YHYE = 1253;
	
	public static final int JY_RZRQ_TRADE_MQHQ = 1254;
	
	/**
	 * TPCX, TPSR and TPCXJG (1255 to 1257) open JY_RZRQ_TPCXActivity, JY_RZRQ_TPSRActivity and
	 * JY_RZRQ_TPJGCXActivity. All three are in isRZRQTrade.
	 */
	public static final int JY_RZRQ_TPCX = 1255;
	public static final int JY_RZRQ_TPSR = 1256;
	public static final int JY_RZRQ_TPCXJG = 1257;

	/**
	 * JY_RZRQ_HYSX (1260) is listed in both isTrade and isRZRQTrade, so either login timeout
	 * finishes that window. In goTo it opens JY_RZRQ_ZDYHYSXCHCX.
	 */
	public static final int JY_RZRQ_ZCCX = 1258;	//资产查询
	public static final int JY_RZRQ_HYSX = 1260;	//合约筛选
	
	public static final int JY_RZRQ_HQHK_GHRQFY = 1261;	//归还融券费用
	
	/**
	 * COLLATERAL_TRANSFER_CHECKOUT (1259) fills the gap between JY_RZRQ_ZCCX (1258) and
	 * JY_RZRQ_HYSX (1260). It opens Collateral_Transfer_Checkout and is in isRZRQTrade.
	 */
	public static final int COLLATERAL_TRANSFER_CHECKOUT = 1259;	//担保资产转出
	
	//---------警示业务----------
	public static final int CAN_NOT_TRADE_BUY_SALE = 1003;	// 不能交易买卖(包括买入和卖出)
	
//	---------------------------------------------------------------------------------------------
	/*\
	 * 港股通
	\*/
	public static final int JY_GGT_HOME = 4400;
	/**
	 * The GGT trade IDs run from 4400 to 4439 with gaps at 4410, 4429, 4437 and 4438.
	 * JY_GGT_LSWTCX_LIST (4406) has no goTo case, so passing it opens nothing. JY_GGT_QUERY is
	 * also in isSonfun.
	 */
	public static final int JY_GGT_CCCX = 4401;
	public static final int JY_GGT_TRADE = 4402;
	public static final int JY_GGT_WTCD = 4403;
	public static final int JY_GGT_WTCX = 4404;
	public static final int JY_GGT_WTCX_LIST = 4405;
	public static final int JY_GGT_LSWTCX_LIST = 4406;
	public static final int JY_GGT_CJCX = 4407;
	public static final int JY_GGT_CJCX_LIST = 4408;
	public static final int JY_GGT_ZCCX = 4409;
	public static final int JY_GGT_HZZJ_LIST = 4411;
	public static final int JY_GGT_FZCX = 4412;
	public static final int JY_GGT_JCCX = 4413;
	public static final int JY_GGT_ZQZHF = 4414;
	public static final int JY_GGT_ZQZHF_LIST = 4415;
	public static final int JY_GGT_HVCX = 4416;
	public static final int JY_GGT_QUERY = 4417;
	public static final int JY_GGT_DZDCX = 4418;
	public static final int JY_GGT_DZDCX_LIST = 4419;
	public static final int JY_GGT_JGDCX = 4420;
	public static final int JY_GGT_JGDCX_LIST = 4421;
	public static final int JY_GGT_EDCX = 4422;
	public static final int JY_GGT_BDZQCX = 4423;
	public static final int JY_GGT_WJSMXCX = 4424;
	public static final int JY_GGT_WJSMXCX_LIST = 4425;
	public static final int JY_GGT_TZXXCX = 4426;
	public static final int JY_GGT_TZXXCX_LIST = 4427;
	public static final int JY_GGT_XXWJTZ = 4428;
	public static final int JY_GGT_JYRLCX_LIST = 4430;
	public static final int JY_GGT_GSXWCX = 4431;
	public static final int JY_GGT_TPSB = 4432;
	public static final int JY_GGT_TPCX = 4433;
	public static final int JY_GGT_SIGN = 4434;
	public static final int JY_GGT_ZJCX = 4435;
	public static final int JY_GGT_GSXW = 4439;
	/**
	 * JY_RXT takes 4436 inside the GGT range, opens JY_RXT_Home_Activity from the rxt package, and
	 * is in isTrade.
	 */
	public static final int JY_RXT = 4436;
	
//	---------------------------------------------------------------------------------------------
	/*\
	 * 信息
	\*/
	public static final int NEWS_GPYJ = 5200;
	/**
	 * NEWS_GPYJ (5200) shares goTo's guest dialog with SW_TJYJ (5300) and SW_GPYJ (5301).
	 * NEWS_WDZX and NEWS_XXTZ open WDZXNewsActivity and XXTZNewsActivity with no guest check.
	 */
	public static final int NEWS_WDZX = 5201;
	public static final int NEWS_XXTZ = 5202;	// 信息-消息通知
	public static final int QUESTION_SURVEY = 5400;	// 问卷调查

//  ---------------------------------------------------------------------------------------------
	public static final int REG_SELECT_SMSPROVIDER = 5001;
	/**
	 * REG_SMS_REGFAIL (5006) has no goTo case, unlike the other SMS registration IDs from 5001 to
	 * 5005. REG_SELECT_SMSPROVIDER, REG_SMS_INDEX, REG_SMS_WAITTIME, REG_SMS_RESULT and
	 * REG_SMS_HANDWORK open the matching Reg classes from the login package.
	 */
	public static final int REG_SMS_INDEX = 5002;
	public static final int REG_SMS_WAITTIME = 5003;
	public static final int REG_SMS_RESULT = 5004;
	public static final int REG_SMS_HANDWORK = 5005;
	public static final int REG_SMS_REGFAIL = 5006;

	/**
	 * REG_NORMAL (5009) opens UserRegistActivity, REG_MOBILE_LOGIN (5010) opens
	 * MobileLoginActivity, and REG_RZ_JJRTJ (5013) opens AgentRecommendActivity. USER_CENTER,
	 * declared further down, takes 5012 between them.
	 */
	public static final int REG_NORMAL = 5009;
	public static final int REG_MOBILE_LOGIN = 5010;
	public static final int REG_RJJS = 5011;
	public static final int REG_RZ_JJRTJ = 5013;
//  ---------------------------------------------------------------------------------------------
	/*\
	 * 资金业务
	\*/
	public static final int FUNDS_DEFAULT = 2000;
	/**
	 * Each confirm ID here is one above its entry ID: RENGOU 2001 and 2002, SENGOU 2003 and 2004,
	 * SHUHUI 2005 and 2006, CHEDAN 2007 and 2008, ZHUANHUAN 2009 and 2010. FUNDS_DEFAULT is in
	 * both isTrade and isSonfun.
	 */
	public static final int FUNDS_RENGOU = 2001;
	public static final int FUNDS_RENGOUCONFIRM = 2002;
	public static final int FUNDS_SENGOU = 2003;
	public static final int FUNDS_SENGOUCONFIRM = 2004;
	public static final int FUNDS_SHUHUI = 2005;
	public static final int FUNDS_SHUHUICONFIRM = 2006;
	public static final int FUNDS_CHEDAN = 2007;	//撤单
	public static final int FUNDS_CHEDANCONFIRM = 2008;
	public static final int FUNDS_ZHUANHUAN = 2009;
	public static final int FUNDS_ZHUANHUANCONFIRM = 2010;
	public static final int FUNDS_FXCP_DT = 2011;
	public static final int FUNDS_OPENACCOUNT = 2012;	// 基金开户
	
	public static final int FUNDS_USERFUNDS = 2013;	// 用户基本资料
	public static final int FUNDS_RISK = 2014;	// 风险测评
	public static final int FUNDS_KAIHU = 2015;	// 开户

	public static final int FUNDS_FHSZ = 2016;	// 分红设置
	public static final int FUNDS_FHSZCONFIRM = 2017;	// 分红确认

	/**
	 * FUNDS_CHAXUN_CJCX (2029) and FUNDS_CHAXUN_CJLIST (2030) are declared out of order.
	 * FUNDS_CHAXUN_CJ (2022) is a separate ID that opens FundCJCXActivity, while 2029 opens
	 * FundNewCJCXActivity.
	 */
	public static final int FUNDS_CHAXUN = 2018;
	public static final int FUNDS_CHAXUN_FE = 2019;
	public static final int FUNDS_CHAXUN_WT = 2020;
	public static final int FUNDS_CHAXUN_WTLIST = 2021;
	public static final int FUNDS_CHAXUN_CJ = 2022;
	public static final int FUNDS_CHAXUN_DMCX = 2023;
	public static final int FUNDS_CHAXUN_JJGS = 2024;
	public static final int FUNDS_CHAXUN_CJLIST = 2030;
	public static final int FUNDS_CHAXUN_CJCX = 2029;
	/**
	 * FUNDS_CHAXUN_JZCX, FUNDS_CHAXUN_ZC and FUNDS_CHAXUN_ZHCX (2150 to 2152) open
	 * FundJZCXActivity, FundZCCXActivity and FundJYZHCXActivity.
	 */
	public static final int FUNDS_CHAXUN_JZCX = 2150;
	public static final int FUNDS_CHAXUN_ZC = 2151;
	public static final int FUNDS_CHAXUN_ZHCX = 2152;
	/**
	 * FUND_SGB_HOME is 4019, among the 4000 web IDs rather than in the fund range. It opens
	 * FundSGBHomeActivity and is in isTrade. ZIXUN_SHENGOUBAO_HOME (4020) is a different ID and
	 * opens ShenGouBaoHomeActivity.
	 */
	public static final int FUND_SGB_HOME = 4019;
	
	// --LOF基金--
	public static final int FUNDS_LOF = 2031;
	/**
	 * FUNDS_LOF to FUNDS_LOF_SH (2031 to 2036) are exactly the set isLOF tests, and FUNDS_LOF is
	 * also in isSonfun.
	 */
	public static final int FUNDS_LOF_HB = 2032;
	public static final int FUNDS_LOF_FC = 2033;
	public static final int FUNDS_LOF_RG = 2034;
	public static final int FUNDS_LOF_SG = 2035;
	public static final int FUNDS_LOF_SH = 2036;
	
	// --ETF基金--
	public static final int FUNDS_ETF = 2037;
	/**
	 * FUNDS_ETF to FUNDS_ETF_RGCX (2037 to 2042) are exactly the set isETF tests. They follow
	 * directly after the LOF IDs, so the two ranges touch but do not overlap.
	 */
	public static final int FUNDS_ETF_XJRG = 2038;	// 现金认购
	public static final int FUNDS_ETF_GPRG = 2039;	// 股票认购
	public static final int FUNDS_ETF_SG = 2040;	// 申购
	public static final int FUNDS_ETF_SH = 2041;	// 赎回
	public static final int FUNDS_ETF_RGCX = 2042;	// 认购查询
	
    // --现金宝--
	public static final int FUNDS_XJB = 2043;
	/**
	 * FUNDS_XJB_YYQKCX opens FundXJBYYQSZKActivity, and FUNDS_XJB_YYQKSZ opens
	 * FundXJBYYQKActivity. Go by the goTo mapping, not by matching parts of the names. All six XJB
	 * IDs are in isTrade.
	 */
	public static final int FUNDS_XJB_QS = 2044;
	public static final int FUNDS_XJB_CX = 2045;
	public static final int FUNDS_XJB_YYQKCX = 2046;
	public static final int FUNDS_XJB_CPCXSZ = 2047;
	public static final int FUNDS_XJB_YYQKSZ = 2048;
	

	/**
	 * FUNDS_DS_CX (2049) and FUNDS_DS_SQ (2050) open FundDSCXActivity and FundDSSQActivity.
	 * FUNDS_DT_DS (2025) is the ID that opens FundDSDEActivity.
	 */
	public static final int FUNDS_DS_CX = 2049;
	public static final int FUNDS_DS_SQ = 2050;
	public static final int FUNDS_DSDE = 2051;
	public static final int FUNDS_CHAXUN_FXXX = 2052;
	/**
	 * FUND_ZCCX_NEW, declared lower down, has the same value 2053, so either name reaches the
	 * FundZCCXNewActivity case. Only one of the two names can appear as a case label.
	 */
	public static final int FUNDS_ZCCX_NEW = 2053;	// 资产查询(新版)
	/**
	 * JHZCGLJHHT is 1403, in the 1400 block beside JY_DZQY (1400), BANK_DKHDYH (1401) and
	 * JY_RZRQ_YZZZ (1402), not in the fund range. It opens JHZCGLJHDZHTActivity and is in
	 * isSonfun.
	 */
	public static final int JHZCGL_XYNR_QS = 2054;
	public static final int JHZCGLJHHT = 1403;

	// 基金定投
	public static final int FUNDS_DT_DS = 2025;
	/**
	 * FUNDS_DT_DS is in isSonfun, while FUNDS_DT_CX and FUNDS_DT_SQ are in isTrade. They open
	 * FundDSDEActivity, FundDTCXActivity and FundDTSQActivity.
	 */
	public static final int FUNDS_DT_CX = 2026;	// 定投查询
	public static final int FUNDS_DT_SQ = 2027;	// 定投申请

	/**
	 * FUNDS_TRADE_LOGING opens FundLoginActivity directly. It is a separate screen from
	 * TRADE_LOGIN's JYLoginActivity, and no goTo case redirects to it.
	 */
	public static final int FUNDS_TRADE_LOGING = 2028;	// 基金登录
	
    public static final int FUNDS_CHAXUN_DQLCMXCX = 2060;		// 定期理财明细查询

	public static final int FUNDS_TXB_WEB = 2080;

	/**
	 * FUNDS_LICAI and FUNDS_CHANGNEI live in the 5300 block just above SW_GPYJ (5301). They open
	 * FundLCHomeActivity and FundCNHomeActivity, and both are in isTrade.
	 */
	public static final int FUNDS_LICAI = 5302;	// 理财
	public static final int FUNDS_CHANGNEI = 5303;
	/**
	 * FUND_TRANSFER_HOSTING (2063) opens FundKSZTGActivity and is in isTrade.
	 */
	public static final int FUND_TRANSFER_HOSTING = 2063;
	/**
	 * Same value as FUNDS_ZCCX_NEW (2053), so goTo and any check against one name also match the
	 * other.
	 */
	public static final int FUND_ZCCX_NEW = 2053;
//	---------------------------------------------------------------------------------------------

	public static final int FUNDS_HB_DEFAULT = 2100;
	/**
	 * FUNDS_HB_DEFAULT, FUNDS_HB_SENGOU and FUNDS_HB_SHUHUI open FundHBHomeActivity,
	 * HBFundSGActivity and HBFundSHActivity. The two HB confirm IDs have no goTo case.
	 */
	public static final int FUNDS_HB_SENGOU = 2101;
	public static final int FUNDS_HB_SENGOUCONFIRM = 2102;
	public static final int FUNDS_HB_SHUHUI = 2103;
	public static final int FUNDS_HB_SHUHUICONFIRM = 2104;

//	---------------------------------------------------------------------------------------------
	public static final int FUND_YYWT_HOME = 4200;
	/**
	 * All eight FUND_YY IDs from 4200 to 4207 open classes from the jjyywt package and are in
	 * isTrade. FUND_YYWT_HOME is also in isSonfun. FUND_YY_WTCX opens JY_FUNDYY_YYWTActivity.
	 */
	public static final int FUND_YY_RG = 4201;
	public static final int FUND_YY_SG = 4202;
	public static final int FUND_YY_SH = 4203;
	public static final int FUND_YY_CD = 4204;
	public static final int FUND_YY_JJXX = 4205;
	public static final int FUND_YY_WTCX = 4206;
	public static final int FUND_YY_FECX = 4207;

	// --银行产品--
	public static final int JY_BANKPRO_HOME = 4100;
	/**
	 * The nine IDs from 4100 to 4108 open JY_BANKDX classes from the bankdx package, and all nine
	 * are in isTrade. JY_BANKPRO_HOME is also in isSonfun.
	 */
	public static final int JY_BANK_PRORG = 4101;
	public static final int JY_BANK_PROSG = 4102;
	public static final int JY_BANK_PROSH = 4103;
	public static final int JY_BANK_CDCX = 4104;
	public static final int JY_BANK_FECX = 4105;
	public static final int JY_BANK_PROCX = 4106;
	public static final int JY_BANK_WTCX = 4107;
	public static final int JY_BANK_CJCX = 4108;

	/**
	 * isRZRQTrade lists 4300 to 4306. isTrade lists 4299 to 4306 except JY_QTJY_PHCX (4303). A
	 * trade login timeout therefore leaves a PHCX window open, while the margin timeout closes it.
	 * JY_QTJY_HOME opens a class from the jjyywt package.
	 */
	public static final int JY_QTJY_HOME = 4299;
	public static final int JY_QTJY_XGSG_HOME = 4300;
	public static final int JY_QTJY_XGSG = 4301;
	public static final int JY_QTJY_SQQYCX = 4302;
	public static final int JY_QTJY_PHCX = 4303;
	public static final int JY_QTJY_ZQCX = 4304;
	public static final int JY_QTJY_XGCX = 4305;
	public static final int JY_QTJY_DRXGSG = 4306;
//	---------------------------------------------------------------------------------------------

	public static final int JY_WLTP_HOME = 1800;
	/**
	 * The three WLTP IDs (1800 to 1802) open JY_TP_WLTPActivity, JY_TP_CXActivity and
	 * JY_TP_SelectActivity, and all three are in isTrade.
	 */
	public static final int JY_WLTP_TPCX = 1801;
	public static final int JY_WLTP_TPSELECT = 1802;

	// -------------------------------------------------------------------------------
	// 客服热线
	public static final int CUSTOMER_SERVICE_HOTLINE = 4032;
	
	// 理财产品
	public static final int FINANCIAL_PRODUCTS = 4029;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 观点
	public static final int GUOYUAN_VIEWPOINT = 4030;
	
	// 投资顾问
	public static final int MY_NVESTMENT_ADVISER = 4033;
	
	// 呼叫中心列表
	public static final int CALL_CENTER_LIST = 5104;
	
	/**
	 * The JYRZRQ_ IDs run from 1281 to 1321 and are declared out of numeric order. Some names,
	 * such as JYRZRQ_ZTRJR_BDCX and JYRZRQ_ZXTJR_TCCCCX, differ from their neighbours' prefix, so
	 * search by value when tracing one.
	 */
	public static final int JYRZRQ_RQXX					= 1320;
	public static final int JYRZRQ_RZXX					= 1321;
	public static final int JYRZRQ_YDZQ_SQ 				= 1285;
	public static final int JYRZRQ_YDTQ_GH 				= 1286;
	public static final int JYRZRQ_YDRQ_JRSQ 			= 1284;
	public static final int JYRZRQ_YDRZ_JRSQ 			= 1283;
	public static final int JYRZRQ_ZRTJR 				= 1281;
	public static final int JYRZRQ_ZRTJR_YZZHYCX 		= 1291;
	public static final int JYRZRQ_ZTRJR_BDCX			= 1293;
	public static final int JYRZRQ_ZRTJR_WZZYDHYCX 		= 1302;
	public static final int JYRZRQ_ZRTJR_ZXRZRQ 		= 1300;
	public static final int JYRZRQ_ZRTJR_BUY_SALE 		= 1301;
	public static final int JYRZRQ_ZRTJR_YDJRYW 		= 1282;
	public static final int JYRZRQ_ZRTJR_WZZCX 			= 1287;
	public static final int JYRZRQ_ZRTJR_YDHYCX 		= 1290;
	public static final int JYRZRQ_ZRTJR_DRWTCX	   		= 1289;
	public static final int JYRZRQ_ZRTJR_HYCX 			= 1304;
	public static final int JYRZRQ_ZRTJR_ZJHQ 			= 1307;
	public static final int JYRZRQ_ZRTJR_ZJHK 			= 1306;
	public static final int JYRZRQ_ZRTJR_YDMQHQHK 		= 1305;
	/**
	 * Unlike its neighbours this constant has no public modifier, so code outside
	 * com.fennovik.android.phone cannot name it. isRZRQTrade still tests its value 1303.
	 */
	static final int JYRZRQ_ZRTJR_YDMQHQ 				= 1303;
	public static final int JYRZRQ_ZRTJR_WTCDCX		 	= 1308;
	public static final int JYRZRQ_ZRTJR_WTCX 			= 1309;
	public static final int JYRZRQ_ZRTJR_WTCX_LIST 		= 1310;
	public static final int JYRZRQ_ZRTJR_WTCD 			= 1288;
	public static final int JYRZRQ_ZRTJR_CJCX 			= 1311;
	public static final int JYRZRQ_ZRTJR_CJCX_LIST 		= 1312;
	public static final int JYRZRQ_ZRTJR_YZZYDHYCX 		= 1313;
	public static final int JYRZRQ_ZRTJR_CHMXCX			= 1317;
	public static final int JYRZRQ_ZRTJR_FZHYCX			= 1318;
	public static final int JYRZRQ_ZRTJR_ZYTCZJCX		= 1316;
	public static final int JYRZRQ_ZXTJR_TCCCCX		= 1292;
	
	/**
	 * JY_BJHGDZXY (1450) and JY_DZQY (1400) open JYTSBJHGDZXYActivity and JYTSXYLBCXActivity. Both
	 * are in isTrade and in isSonfun.
	 */
	public static final int JY_BJHGDZXY				= 1450;
	public static final int JY_DZQY					= 1400;

	/**
	 * GFZR_HOME, GFZR_TRADE and GFZR_YXDCX (1700, 1701 and 1708) are in isTrade. The GZ_ IDs from
	 * 1702 to 1707 between them open classes from the same gfzr package.
	 */
	public static final int GFZR_HOME				= 1700;
	public static final int GFZR_TRADE				= 1701;
	public static final int GZ_CJCX					= 1705;//成交查询
	public static final int GZ_CJCX_LIST			= 1706;//成交查询列表
	public static final int GZ_WTCD					= 1702;//委托撤单
	public static final int GZ_WTCX					= 1703;//委托查询
	public static final int GZ_WTCX_LIST			= 1704;//委托查询列表
	public static final int GZ_LSCJCX_LIST			= 1707;//历史成交查询
	public static final int GFZR_YXDCX				= 1708;
    


	/**
	 * Holds the manager built by instance(). exit() sets it back to null, so the next instance()
	 * call reads class_activitymgr again. Because the field is public, code can also assign it
	 * directly, and instance() then returns that object unchanged.
	 */
	public static KActivityMgr instance = null;
	/**
	 * Holds windows that stayed open after switching away, keyed by mode ID. A Hashtable keeps one
	 * window per key, so recording a second window with the same mode ID replaces the first. The
	 * replaced window is then out of reach of exit, goHome, goBack and the timeout handlers.
	 * Hashtable also rejects null keys and values.
	 */
	private static Hashtable<Integer, ISubTabView> historyWindows = new Hashtable<Integer, ISubTabView>();
	/**
	 * Read by isLogined. In this class only goHome writes it, and only the value true. It is
	 * unrelated to TradeUserMgr.isLogined(), which the trade cases of goTo check.
	 */
	private static boolean loginStatus = false;
	/**
	 * Created on the first addStockListCache call and reused after that. clearStockListCache runs
	 * destroy on it but keeps the object assigned.
	 */
	public static StockListCache stockListCache = null;
	/**
	 * Holds the last stock list as rows of four strings: name, code, type and market ID, in that
	 * column order. The protocol form of setStockData fills it. It is null until one of the
	 * setStockData forms allocates it, and again after clearStockData.
	 */
	public static String[][] StockData=null;
	/**
	 * SITE_SELECT (40) opens ServerSelectActivity and is outside every classification method
	 * below.
	 */
	public static final int SITE_SELECT = 40;
	/**
	 * Base for the offset IDs below, for example ZIXUN_GUANLIAN = 4000 + 2 = 4002 and
	 * ZIXUN_GUANLIAN_DIALOG = 4000 + 34 = 4034. ZIXUN_WEBSITE is written as the literal 4001 and
	 * opens WebSiteViewActivity.
	 */
	public static final int ZIXUN_WEB = 4000; // !!!webID!!!
	public static final int ZIXUN_WEBSITE = 4001;// !!! 官网 !!!
	/**
	 * ZIXUN_WEB_WANHE and ZIXUN_WDZX below are both 4000 + 10 = 4010. goTo writes that case as the
	 * literal 4010 and treats it exactly like ZIXUN_WEB, so either constant opens
	 * ZixunWebViewActivity.
	 */
	public static final int ZIXUN_WEB_WANHE = ZIXUN_WEB + 10; // !!!webID!!
	public static final int ZIXUN_GUANLIAN = ZIXUN_WEB + 2;// !!!资讯管理 !!!
	public static final int ZIXUN_GUANLIAN_DIALOG = ZIXUN_WEB + 34;// !!!资讯管理子菜单响应 !!!
	public static final int ZIXUN_JCRS = ZIXUN_WEB + 3;// !!! 基础认识 !!!
	public static final int ZIXUN_JCRS_CPZS = ZIXUN_WEB + 4;// !!! 产品展示 !!!
	public static final int ZIXUN_JCRS_WDDZ = ZIXUN_WEB + 5;// !!! 我的账户 !!!
	public static final int ZIXUN_JCRS_ZZFW = ZIXUN_WEB + 6;// !!! 证监会投资者教育提示动画 !!!
	public static final int ZIXUN_JCRS_XX = ZIXUN_WEB + 7;// !!! 基础认识页面风险自我测评上面的一部分 !!!
	/**
	 * The literals 4027 to 4033 (ZIXUN_GYWM, RISK_DISCLAIMERS, FINANCIAL_PRODUCTS,
	 * GUOYUAN_VIEWPOINT, SALES_INFORMATION, CUSTOMER_SERVICE_HOTLINE and MY_NVESTMENT_ADVISER)
	 * follow on from ZIXUN_WEB + 26 = 4026. A new ZIXUN_WEB offset from 27 to 33 would clash with
	 * them.
	 */
	public static final int ZIXUN_GYWM = 4027;// !!! 关于我们菜单 !!!
	public static final int ZIXUN_SUBSCRIBEOPENACCOUNT = ZIXUN_WEB + 8;// !!! 在线开户 !!!
	public static final int ZIXUN_TOUBAOFUWU = ZIXUN_WEB + 9;// !!! 投服 !!!
	public static final int ZIXUN_WDZX = ZIXUN_WEB + 10;// !!! 我的资讯 !!!

	/**
	 * ZIXUN_WEB + 20 to + 26 give 4020 to 4026. ZIXUN_SHENGOUBAO_HOME (4020) is also in isSonfun,
	 * and ZIXUN_SHENGOUBAO_ZHIXUN (4026) clears XX_RESOURCE_KEY in goTo when no bundle is given.
	 */
	public static final int ZIXUN_SHENGOUBAO_HOME = ZIXUN_WEB + 20;// !!! 申购宝首页 !!!
	public static final int ZIXUN_SHENGOUXINGU_CHAXUN = ZIXUN_WEB + 21;//!!! 新股申购首页 !!!
	public static final int ZIXUN_SHENGOUXINGU_SHENGOU = ZIXUN_WEB + 22;//!!! 新股申购首页 !!!
	public static final int ZIXUN_SHENGOUBAO_WTCX = ZIXUN_WEB + 23;// !!! 申购查询：委托查询Tab !!!
	public static final int ZIXUN_SHENGOUBAO_WTCX_LIST = ZIXUN_WEB + 24;// !!! 申购查询：委托查询Tab !!!
	public static final int ZIXUN_SHENGOUBAO_PHCX = ZIXUN_WEB + 25;// !!! 申购查询：配号查询Tab!!!
	public static final int ZIXUN_SHENGOUBAO_ZHIXUN = ZIXUN_WEB + 26;// !!! 资讯子页面！！！
	
	/**
	 * TZGW_DEFAULT is 5100, the same value as IACT_LOGIN, so passing it to goTo opens
	 * IACTLoginActivity. SW_TJYJ is 5100 + 200 = 5300, and SW_GPYJ is 5300 + 1 = 5301.
	 */
	public static final int TZGW_DEFAULT = 5100;
	public static final int SW_TJYJ = TZGW_DEFAULT + 200;
	public static final int SW_GPYJ = SW_TJYJ+1;
	
	public static final int RISK_DISCLAIMERS = 4028; // 风险免责声明

	public static final int SALES_INFORMATION = 4031; // 菜单－交易资料填写
	/***用户中心****/
	public static final int USER_CENTER = 5012;
	/**
	 * 菜单－特殊版本
	 */
	public static final int SUPER_ANDIM = 888;

	// ===============================
	public static final int TRADE_HOME = 1000;
	/**
	 * TRADE_LOGIN is 1001 and opens JYLoginActivity. isTrade counts it only when includeTradeLogin
	 * is true, which keeps the login window open on a trade timeout.
	 */
	public static final int TRADE_LOGIN = TRADE_HOME + 1;
	/**
	 * TRADE_BUY_SALE_ENTRANCE and TRADE_BUY_SALE are both 1000 + 2 = 1002. goTo's TRADE_BUY_SALE
	 * case therefore serves both names, and a second case label under the other name would not
	 * compile.
	 */
	public static final int TRADE_BUY_SALE_ENTRANCE = TRADE_HOME + 2;
	public static final int TRADE_BUY_SALE = TRADE_HOME + 2; // 快速交易 买入/卖出窗口
	/**
	 * These are 1000 + 199 = 1199 and 1000 + 200 = 1200, just below BANK_YH2ZQ (1201). Both are in
	 * isBankTransfer. Only TRADE_YZZZ_homelist has a goTo case, which opens JY_YZZZ_HomeActivity.
	 */
	public static final int TRADE_YZZZ_homelist  = TRADE_HOME+199; //银证转账home_list;
	public static final int TRADE_YZZZ  = TRADE_HOME+200;//银证转账;
	// -----------------------------------
	/** 资产查询 */
	public static final int TRADE_ZCCX = TRADE_HOME + 10;
	/** 持仓查询 */
	public static final int TRADE_CCCX = TRADE_HOME + 20;
	/** 委托查询 */
	public static final int TRADE_WTCX = TRADE_HOME + 40;
	/**
	 * The derived values are TRADE_WTCX_LIST = 1040 + 1 = 1041, TRADE_CJCX_LIST = 1050 + 1 = 1051
	 * and TRADE_LSCJCX_LIST = 1050 + 2 = 1052. TRADE_WTCD (1030) lies between TRADE_CCCX (1020)
	 * and TRADE_WTCX (1040).
	 */
	public static final int TRADE_WTCX_LIST = TRADE_WTCX + 1;
	/** 委托撤单 */
	public static final int TRADE_WTCD = TRADE_HOME + 30;
	/** 成交查询 */
	public static final int TRADE_CJCX = TRADE_HOME + 50;
	public static final int TRADE_CJCX_LIST = TRADE_CJCX + 1;
	public static final int TRADE_LSCJCX_LIST = TRADE_CJCX + 2;
	/** 资金流水 */
	public static final int TRADE_ZJLS = TRADE_HOME + 60;
	/** 交割单查询 */
	public static final int TRADE_JGDCX = TRADE_HOME + 61;
	/** 更改账号 */
	public static final int TRADE_CHANGE_ACCOUNT = TRADE_HOME + 80;
	
	/**新股申购**/
	public static final int TRADE_XGPH = TRADE_HOME + 70;
	/**中签查询**/
	public static final int TRADE_ZQCX = TRADE_HOME + 72;
	/**非现金速赎**/
	public static final int TRADE_FXJSS = TRADE_HOME + 73;
	/** 电子合同-签署 */
	public static final int TRADE_DZHT = TRADE_HOME + 74;
	/** 电子合同查询 */
	public static final int TRADE_EDCX = TRADE_HOME + 75;
	/** 入股快手 */
	public static final int TRADE_RGKS = TRADE_HOME + 76;
	/**
	 * 更改账号
	 */
	public static final int TRADE_SET_ACCOUNT = TRADE_CHANGE_ACCOUNT + 1;
	/**
	 * 更改登录密码
	 */
	public static final int TRADE_CHANGE_PWD = TRADE_HOME + 90;
	/**
	 * TRADE_DZD is 1000 + 82 = 1082 and TRADE_DZD_LIST is 1083. They sit between TRADE_SET_ACCOUNT
	 * (1081) and TRADE_CHANGE_PWD (1090) and open JY_DZD_Activity and JY_DZD_ListActivity.
	 */
	public static final int TRADE_DZD = TRADE_HOME + 82;
	public static final int TRADE_DZD_LIST = TRADE_DZD + 1;
	// ===============================
	public static final int TRADE_TUTN_BACK_TO_SALE = TRADE_HOME + 5;
	public static final int TRADE_YAOYUE_BACK_TO_SALE = TRADE_HOME + 6;
	// ===============================

	/**
	 * K线图默认值
	 */
	public static final int SETTING_KLINE_DEFINE = 5230;
	/**
	 *账号绑定	 */
	public static final int SETTING_ACCOUNT_BIND = 5231;
	/**
	 * 账号解绑	 */
	public static final int SETTING_ACCOUNT_UNBIND = 5232;
	/***
	 * 推送
	 */
	public static final int SETTING_PUSH=5299;

	/**
	 * ZQHG_ZYRK to ZQHG_WDQHGCX below are 1601 to 1604. Only ZQHG_DEFAULT goes through the trade
	 * login check in goTo, and the four sub IDs open their screens directly.
	 */
	public static final int ZQHG_DEFAULT = 1600;

	/** 入库 **/
	public static final int ZQHG_ZYRK = ZQHG_DEFAULT + 1;

	/** 出库 **/
	public static final int ZQHG_ZYCK = ZQHG_DEFAULT + 2;

	/** 标准券合约查询 **/
	public static final int ZQHG_BZQHZCX = ZQHG_DEFAULT + 3;

	/** 未到期合约查询 **/
	public static final int ZQHG_WDQHGCX = ZQHG_DEFAULT + 4;
	/**
	 * 融资融券功能
	 */
	public static final int RZRQ_DEFAULT = 3000;

	/** 修改密码菜单 **/
	public static final int RZRQ_CHANGE_PWD = RZRQ_DEFAULT + 228;

	/** 额度查询 **/
	public static final int RZRQ_EDCX = RZRQ_DEFAULT + 262;

	/**
	 * The RZRQ_DEFAULT offsets give RZRQ_CHANGE_PWD 3228, RZRQ_EDCX 3262, RZRQ_XGPH 3263 and
	 * RZRQ_ZQCX 3264. goTo's cases for JYRZRQXGMMActivity, JY_RZRQ_EDCXActivity,
	 * JY_RZRQ_XGPHActivity and JY_RZRQ_ZQCXActivity are the literals 1228 and 1262 to 1264, so
	 * passing one of these constants to goTo opens nothing.
	 */
	public static final int RZRQ_XGPH = RZRQ_DEFAULT + 263;

	public static final int RZRQ_ZQCX = RZRQ_DEFAULT + 264;


	/**
	 * Position in StockData, read by getLastStockIndex. setIndex stores any int unchanged, and the
	 * five-argument setStockData resets it to 0 when it allocates a new array.
	 */
	public static int index = 0;


	/**
	 * Returns the shared activity manager, creating it from the configured class
	 * name on first use and falling back to the default implementation.
	 */
	public static KActivityMgr instance() {
		if (instance == null) {
			// The resource holds a fully qualified class name. An empty value, as judged by
			// StringUtils.isEmpty, selects the plain KActivityMgr without any reflection.
			String classname = Res.getString(R.string.class_activitymgr);

			Logger.getLogger().d("Login.First", String.format("ActivityMgr配置：%s", classname));
			if (StringUtils.isEmpty(classname)) {
				instance = new KActivityMgr();
				return instance;
			}
			try {
				// Reflection needs a public no-argument constructor and a class that extends
				// KActivityMgr. If either is missing, the lookup, the constructor call or the cast
				// throws, and the catch below takes over. Because goTo is an instance method, such
				// a subclass can override it to change routing, while the static methods stay
				// shared.
				instance = (KActivityMgr) Class.forName(classname).getConstructor().newInstance();
				Logger.getLogger().d("Login.First", String.format("根据ActivityMgr配置：%s，初始化成功", classname));
				return instance;
			} catch (Exception e) {
				// The message names the class, the exception type and the exception text. It is
				// shown with SysInfo.showMessage and logged under Login.First before the fallback
				// manager is built.
				StringBuffer sb = new StringBuffer();
				sb.append("Loading Fail!  \n");
				sb.append("Class name:[" + classname);
				sb.append("]\n").append(e.getClass().toString()).append("\n")
						.append(e.getMessage());
				SysInfo.showMessage(null, sb.toString());
				Logger.getLogger().e("Login.First", sb.toString());
				e.printStackTrace();
				// This fallback is stored in instance, so later calls reuse it and do not try the
				// configured class again.
				instance = new KActivityMgr();
				return instance;
			}
		} else
			return instance;
	}




	/** 跳转任务主入口 **/
	public void goTo(ISubTabView currentSubTabView, int targetID, Bundle bundle, int requestCode,
			boolean closeCurrentActivity) {
		// Maps a numeric target ID to a screen and opens it through switchWindow. bundle,
		// requestCode and closeCurrentActivity pass through unchanged unless a case says
		// otherwise. Case labels must stay unique, because Java rejects duplicate constants at
		// compile time. The stacked labels HOME_DEFAULT/HOME_NAVIGATION and HQ_STOCKINFO/HQ_FENSHI share a target on purpose. Every
		// other case must end with break, or it would also run the next case and open a second
		// screen.
		switch (targetID) {
		// HOME_DEFAULT and HOME_NAVIGATION both go home through goHome. bundle, requestCode and closeCurrentActivity
		// are not used for either.
		case HOME_DEFAULT:
		case HOME_NAVIGATION:
			// goHome also sets loginStatus to true and finishes every recorded non-home window, so
			// HOME_DEFAULT and HOME_NAVIGATION do much more than open a screen.
			goHome(currentSubTabView);
			break;
		case HOME_SETTING:
			switchWindow(currentSubTabView, SHEZHIActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HOME_EDITTAB:
			switchWindow(currentSubTabView, HomeEditTabActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HOME_ITEMLIST:
			switchWindow(currentSubTabView, HomeItemListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SITE_SELECT:
			switchWindow(currentSubTabView, ServerSelectActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_MYSTOCK:
			switchWindow(currentSubTabView, UserStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_MYSTOCK_EDIT:
			switchWindow(currentSubTabView, UserStockEditActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_NEW_BROWSE:
			// HQ_NEW_BROWSE uses the two-argument switchWindow. The bundle, requestCode and
			// closeCurrentActivity given to goTo are dropped for HQNewBrowseActivity.
			switchWindow(currentSubTabView, HQNewBrowseActivity.class);
			break;
		case HQ_MYSTOCK_CLOUD:
			switchWindow(currentSubTabView, UserStockCloudManagerActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_HQZS:
			switchWindow(currentSubTabView, HQDaPanActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_HQZS_SHICHANG:
			switchWindow(currentSubTabView, HQShiChangActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_HQZS_SHICHANG_ZZZQ:
			switchWindow(currentSubTabView, HQZZZQListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_HQZS_GUZHUAN:
			switchWindow(currentSubTabView, HQGuZhuanActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_STOCKINFO:
		// HQ_STOCKINFO and HQ_FENSHI open the same HQStockDataInfoActivityNew with the same arguments. Callers
		// cannot tell which of the two IDs was used.
		case HQ_FENSHI:
			switchWindow(currentSubTabView, HQStockDataInfoActivityNew.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_HK:
			switchWindow(currentSubTabView, HQGangGuActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_GGT:
			// HQ_GGT (202) opens HQGangGuTongActivity, while HQ_HK (201) opens HQGangGuActivity.
			// Both count as quote screens in isHangqing.
			switchWindow(currentSubTabView, HQGangGuTongActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_GGT_MYSTOCK:
			switchWindow(currentSubTabView, GGTUserStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_GGT_MYSTOCK_EDIT:
			switchWindow(currentSubTabView, GGTUserStockEditActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_QIHUO:
			switchWindow(currentSubTabView, HQQiHuoActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_QQGZ:
			switchWindow(currentSubTabView, HQQuanQiuGuZhiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_BANKUAI:
			// HQ_BANKUAI opens HQBanKuaiLevel2Activity, and HQ_BANKUAI_LIST (502) opens
			// HQBanKuaiContentActivity. Both IDs are in isHangqing.
			switchWindow(currentSubTabView, HQBanKuaiLevel2Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_BANKUAI_LIST:
			switchWindow(currentSubTabView, HQBanKuaiContentActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_WAIHUI:
			switchWindow(currentSubTabView, HQWaihuiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_PAIMING_SHANG_A:
			switchWindow(currentSubTabView, HAGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case HQ_PAIMING_CYB:
			switchWindow(currentSubTabView, CYBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SUPER_ANDIM:
			// SUPER_ANDIM (888) opens SuperUserAdminActivity with no login or flag check here, so
			// any gating of that entry lies with the caller or the opened screen.
			switchWindow(currentSubTabView, SuperUserAdminActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_HOME:
			// The caller's bundle is changed in place. Stock code and name are blanked, and GO is
			// set to -1, where TRADE_BUY_SALE stores a return ID in GO. A jump to the trade home therefore
			// carries no stock and no return target from an earlier jump. These keys are written
			// before the login check, so they also reach the login screen when the user is not
			// logged in. A null bundle is skipped and passed on as null.
			if (bundle != null) {
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
				bundle.putInt("GO", -1);
			}
			// Logged-out users are routed through case TRADE_LOGIN with the same bundle, request code and
			// close flag. Every recursive call in this method targets TRADE_LOGIN, which opens a screen
			// directly, so goTo nests at most one level deep.
			if (TradeUserMgr.isLogined()) {
				// R.bool.enable_tradehome chooses between JYListHomeActivity and JYCCCXActivity,
				// the screen that TRADE_CCCX opens. The class is named here directly, so remapping
				// case TRADE_CCCX does not change this path.
				switchWindow(currentSubTabView, Res.getBoolean(R.bool.enable_tradehome) ? JYListHomeActivity.class
						: JYCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				// closeCurrentActivity is forwarded, so a caller passing true loses the current
				// screen even though only the login screen opens. TRADE_BUY_SALE forces false on the same
				// path.
				goTo(currentSubTabView, TRADE_LOGIN, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case TRADE_LOGIN:
			// Every login redirect in this method lands here: TRADE_HOME, TRADE_BUY_SALE, TRADE_CHANGE_ACCOUNT and ZQHG_DEFAULT. This case
			// must keep opening a screen directly and never call goTo again, or those branches
			// would recurse without end.
			switchWindow(currentSubTabView, JYLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_BUY_SALE:
			// Only TRADE_HOME, TRADE_BUY_SALE and ZQHG_DEFAULT check TradeUserMgr.isLogined() in this method. Other trade
			// IDs open their screen directly. Here a logged-out user is sent to TRADE_LOGIN instead of a
			// trade screen.
			if (TradeUserMgr.isLogined()) {
				// R.string.trade_type equal to "0" selects JYTradeActivity, and any other value
				// selects JYTradeActivityNew. The resource is read on every call, so both classes
				// must accept the same bundle.
				switchWindow(currentSubTabView, Res.getString(R.string.trade_type).equals("0") ? JYTradeActivity.class
						: JYTradeActivityNew.class, bundle, requestCode, closeCurrentActivity);
			} else {
				// 登录后回到交易页
				ViewParams.bundle.putInt("GO", TRADE_BUY_SALE);
				// The return target is written into ViewParams.bundle, not into the bundle
				// argument. closeCurrentActivity is forced to false, so the current screen stays
				// under the login screen. The TRADE_HOME and ZQHG_DEFAULT branches forward the caller's flag
				// instead.
				goTo(currentSubTabView, TRADE_LOGIN, bundle, requestCode, false);
			}
			break;
		case TRADE_TUTN_BACK_TO_SALE:
			switchWindow(currentSubTabView, JY_TurnBackToSale_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_YAOYUE_BACK_TO_SALE:
			switchWindow(currentSubTabView, JY_YaoYueBackToSale_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_ZCCX:
			switchWindow(currentSubTabView, JYZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// Also reached from TRADE_HOME when enable_tradehome is false, but that path calls switchWindow
		// itself. Changing this case does not affect it.
		case TRADE_CCCX:
			switchWindow(currentSubTabView, JYCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_WTCD:
			switchWindow(currentSubTabView, JYWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_WTCX:
			switchWindow(currentSubTabView, JYWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_WTCX_LIST:
			switchWindow(currentSubTabView, JYWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_CJCX:
			switchWindow(currentSubTabView, JYCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_CJCX_LIST:
			switchWindow(currentSubTabView, JYCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_LSCJCX_LIST:
			switchWindow(currentSubTabView, JYLSCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_ZJLS:
			switchWindow(currentSubTabView, JYZJLSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_JGDCX:
			switchWindow(currentSubTabView, JYJGDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_XGPH:
			// TRADE_XGPH (1070) opens JYPHCXActivity, and TRADE_ZQCX (1072) opens
			// JYZQCXNewActivity. Both are in isTrade, while TRADE_EDCX (1075) opens
			// JYEDCXActivity.
			switchWindow(currentSubTabView, JYPHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_ZQCX:
			switchWindow(currentSubTabView, JYZQCXNewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_FXJSS:
			switchWindow(currentSubTabView, JYFXJSSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_DZHT:
			// TRADE_DZHT (1074) opens JYDZHTHomeActivity, while JY_DZHTQS and JY_DZHTCD open their
			// screens directly without passing through this home.
			switchWindow(currentSubTabView, JYDZHTHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_EDCX:
			switchWindow(currentSubTabView, JYEDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_RGKS:
			switchWindow(currentSubTabView, JY_RGKS_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_CHANGE_ACCOUNT:
			// TRADE_CHANGE_ACCOUNT is an alias for TRADE_LOGIN and forwards every argument unchanged.
			goTo(currentSubTabView, TRADE_LOGIN, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_DZD:
			switchWindow(currentSubTabView, JY_DZD_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_DZD_LIST:
			switchWindow(currentSubTabView, JY_DZD_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_CHANGE_PWD:
			// TRADE_CHANGE_PWD (1090) opens JYXGMMActivity. The margin counterpart is the literal
			// case 1228, which opens JYRZRQXGMMActivity.
			switchWindow(currentSubTabView, JYXGMMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJZR_HOME:
			switchWindow(currentSubTabView, JY_BJZR_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SJML_HOME:
			switchWindow(currentSubTabView, JY_SJML_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SJML_BD:
			switchWindow(currentSubTabView, JY_SJML_BDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SJML_JCBD:
			switchWindow(currentSubTabView, JY_SJML_JCBDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_FXCP:
			switchWindow(currentSubTabView, JYFXCPActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SIMPLE_MORE:
			// JY_SIMPLE_MORE (1100) and JY_MORE (1220) open different classes, JYMoreActivity here
			// and JYListHome_MoreActivity further down.
			switchWindow(currentSubTabView, JYMoreActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_HOME:
			switchWindow(currentSubTabView, JY_BJHG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_HGXXCX:
			switchWindow(currentSubTabView, JY_BJHG_HGXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_HGCD:
			switchWindow(currentSubTabView, JY_BJHG_HGCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_TQGH:
			switchWindow(currentSubTabView, JY_BJHG_TQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_XZBG:
			switchWindow(currentSubTabView, JY_BJHG_XZBGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_WTCX:
			switchWindow(currentSubTabView, JY_BJHG_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_CJCX:
			switchWindow(currentSubTabView, JY_BJHG_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_WTCX_LIST:
			switchWindow(currentSubTabView, JY_BJHG_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_CJCX_LIST:
			switchWindow(currentSubTabView, JY_BJHG_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_WDQHGCX:
			switchWindow(currentSubTabView, JY_BJHG_WDQHGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_DYZYWCX:
			switchWindow(currentSubTabView, JY_BJHG_DYZYWCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_MR:
			switchWindow(currentSubTabView, JY_BJHG_MRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_YYTQGH:
			switchWindow(currentSubTabView, JY_BJHG_YYTQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_YYBZXZ:
			switchWindow(currentSubTabView, JY_BJHG_YYBZXZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_YYTQZZCX:
			switchWindow(currentSubTabView, JY_BJHG_YYTQZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHG_YYTQZZCX_LIST:
			switchWindow(currentSubTabView, JY_BJHG_YYTQZZCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_HOME:
			switchWindow(currentSubTabView, JY_YDGH_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_DGHHYCX:
			switchWindow(currentSubTabView, JY_YDGH_DGHHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_DGHHYCX_LIST:
			switchWindow(currentSubTabView, JY_YDGH_DGHHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_BDZQXXCX:
			switchWindow(currentSubTabView, JY_YDGH_BDZQXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_PZXXCX:
			switchWindow(currentSubTabView, JY_YDGH_PZXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_PZXXCX_LIST:
			switchWindow(currentSubTabView, JY_YDGH_PZXXCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_GHHYCX:
			switchWindow(currentSubTabView, JY_YDGH_GHHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_GHHYCX_LIST:
			switchWindow(currentSubTabView, JY_YDGH_GHHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_YQHYCX:
			switchWindow(currentSubTabView, JY_YDGH_YQHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_YQHYCX_LIST:
			switchWindow(currentSubTabView, JY_YDGH_YQHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_CWJSHYCX:
			switchWindow(currentSubTabView, JY_YDGH_CWJSHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_YDGH_CWJSHYCX_LIST:
			switchWindow(currentSubTabView, JY_YDGH_CWJSHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_HOME:
			switchWindow(currentSubTabView, JY_SZBJHG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_MR:
			switchWindow(currentSubTabView, JY_SZBJHG_MRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_WDQCX:
			switchWindow(currentSubTabView, JY_SZBJHG_WDQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_HGZZ:
			switchWindow(currentSubTabView, JY_SZBJHG_HGZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_WTCX:
			switchWindow(currentSubTabView, JY_SZBJHG_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_WTCX_LIST:
			switchWindow(currentSubTabView, JY_SZBJHG_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_CJCX:
			switchWindow(currentSubTabView, JY_SZBJHG_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_CJCX_LIST:
			switchWindow(currentSubTabView, JY_SZBJHG_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_ZYWCX:
			// JY_SZBJHG_ZYWCX opens JY_SZBJHG_DYZYWCXActivity, and JY_SZBJHG_CPCX opens
			// JY_SZBJHG_HGXXCXActivity. The constant names differ from the class names, so trace
			// by this mapping.
			switchWindow(currentSubTabView, JY_SZBJHG_DYZYWCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_SZBJHG_CPCX:
			switchWindow(currentSubTabView, JY_SZBJHG_HGXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QZXQ:
			switchWindow(currentSubTabView, JY_QZXQ_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case TRADE_YZZZ_homelist:
			// TRADE_YZZZ_homelist (1199) opens JY_YZZZ_HomeActivity. TRADE_YZZZ (1200) has no case
			// and reaches the default branch, though isBankTransfer accepts both.
			switchWindow(currentSubTabView, JY_YZZZ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_YH2ZQ:
			switchWindow(currentSubTabView, JYYZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_ZQ2YH:
			switchWindow(currentSubTabView, JYZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_ZZCX:
			switchWindow(currentSubTabView, JYZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_YHYE:
			switchWindow(currentSubTabView, JY_DKHDYH_YHYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_YZZ:
			switchWindow(currentSubTabView, JY_DKHDYH_YZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_ZZY:
			switchWindow(currentSubTabView, JY_DKHDYH_ZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_ZZCX:
			switchWindow(currentSubTabView, JY_DKHDYH_ZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_ZJYE:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_ZJGJ:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJGJActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_ZJHZ:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJHZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH_HZCX:
			switchWindow(currentSubTabView, JY_DKHDYH_HZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJZR_YXD:
			switchWindow(currentSubTabView, JY_BJZR_YXDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_MORE:
			switchWindow(currentSubTabView, JYListHome_MoreActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// A bare literal: no constant declared in this class has the value 1228, so a caller must
		// pass the number itself to reach JYRZRQXGMMActivity. RZRQ_CHANGE_PWD is 3228 and does not
		// match.
		case 1228:
			switchWindow(currentSubTabView, JYRZRQXGMMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_LOGIN:
			// This case opens the margin login screen directly. goTo makes no margin login check
			// of its own, and JY_RZRQ_HOME does not redirect here.
			switchWindow(currentSubTabView, JY_RZRQ_LoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HOME:
			// Like TRADE_HOME, stock code and name are blanked in the caller's bundle. Unlike TRADE_HOME, GO
			// is left as it is, and no login check is made before JY_RZRQ_HomeActivity opens. A
			// null bundle is passed on as null.
			if (bundle != null) {
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
			}
			switchWindow(currentSubTabView, JY_RZRQ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX:
			// JY_RZRQ_ZHCX is also in isSonfun, while its sub screens from 1232 to 1243 are only
			// in isRZRQTrade.
			switchWindow(currentSubTabView, JY_RZRQ_ZHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_WTCX:
			switchWindow(currentSubTabView, JY_RZRQ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_WTLIST:
			switchWindow(currentSubTabView, JY_RZRQ_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_CJCX:
			switchWindow(currentSubTabView, JY_RZRQ_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_CJLIST:
			switchWindow(currentSubTabView, JY_RZRQ_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_FZCX:
			// JY_RZRQ_ZHCX_FZCX opens JY_RZRQ_ZCFZCXActivity, and JY_RZRQ_ZHCX_DBCX below opens
			// JY_RZRQ_DBPZQCXCXActivity. The class names do not follow the constant names.
			switchWindow(currentSubTabView, JY_RZRQ_ZCFZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_RQQYCX:
			switchWindow(currentSubTabView, JY_RZRQ_RQQYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_BDZQCX:
			switchWindow(currentSubTabView, JY_RZRQ_BDZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_DBCX:
			switchWindow(currentSubTabView, JY_RZRQ_DBPZQCXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_ZJLS:
			switchWindow(currentSubTabView, JY_RZRQ_ZJLSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_HYCX:
			switchWindow(currentSubTabView, JY_RZRQ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_HYLIST:
			switchWindow(currentSubTabView, JY_RZRQ_HYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZHCX_CCCX:
			switchWindow(currentSubTabView, JY_RZRQ_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_TRADE_BUY_SALE:
			switchWindow(currentSubTabView, JY_RZRQ_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HQHK_TRADE_BUY_SALE:
			switchWindow(currentSubTabView, JY_RZRQ_HKHQTradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HQHK_ZJHK:
			switchWindow(currentSubTabView, JY_RZRQ_ZJHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HQHK_ZJHQ:
			switchWindow(currentSubTabView, JY_RZRQ_ZJHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_WTCD:
			switchWindow(currentSubTabView, JY_RZRQ_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_DBHZ:
			switchWindow(currentSubTabView, JY_RZRQ_DBHZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_YZZZ_ZZY:
			switchWindow(currentSubTabView, JY_RZRQ_ZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_YZZZ_YZZ:
			switchWindow(currentSubTabView, JY_RZRQ_YZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_YZZZ_ZZCX:
			switchWindow(currentSubTabView, JY_RZRQ_ZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_YZZZ_YHYE:
			switchWindow(currentSubTabView, JY_RZRQ_YHYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_TRADE_MQHQ:
			switchWindow(currentSubTabView, JY_RZRQ_MQHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_TPCX:
			switchWindow(currentSubTabView, JY_RZRQ_TPCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_TPSR:
			switchWindow(currentSubTabView, JY_RZRQ_TPSRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_TPCXJG:
			switchWindow(currentSubTabView, JY_RZRQ_TPJGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_ZCCX:
			switchWindow(currentSubTabView, JY_RZRQ_ZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case COLLATERAL_TRANSFER_CHECKOUT:
			switchWindow(currentSubTabView, Collateral_Transfer_Checkout.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HYSX:
			switchWindow(currentSubTabView, JY_RZRQ_ZDYHYSXCHCX.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_HQHK_GHRQFY:
			switchWindow(currentSubTabView, JY_RZRQ_GHRQFYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// The literals 1262 to 1264 continue the margin range after JY_RZRQ_HQHK_GHRQFY (1261). No
		// constant in this class equals them, and RZRQ_EDCX, RZRQ_XGPH and RZRQ_ZQCX are 3262 to
		// 3264.
		case 1262:
			switchWindow(currentSubTabView, JY_RZRQ_EDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1263:
			switchWindow(currentSubTabView, JY_RZRQ_XGPHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1264:
			switchWindow(currentSubTabView, JY_RZRQ_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_TQSH:
			switchWindow(currentSubTabView, JY_ZRTCJ_TQSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ:
			switchWindow(currentSubTabView, JY_ZRTCJ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_FYDCJ:
			switchWindow(currentSubTabView, JY_ZRTCJ_FYDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_PTCCCX:
			// JY_ZRTCJ_PTCCCX (1272) opens JY_ZRTCJ_CCCXActivity, and JY_ZRTCJ_WLJCX below opens
			// JY_ZRTCJ_WLJHYCXActivity.
			switchWindow(currentSubTabView, JY_ZRTCJ_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_TYZQ:
			switchWindow(currentSubTabView, JY_ZRTCJ_TYZQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_SQCD:
			switchWindow(currentSubTabView, JY_ZRTCJ_SQCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_WTCX:
			switchWindow(currentSubTabView, JY_ZRTCJ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_WTCX_LIST:
			switchWindow(currentSubTabView, JY_ZRTCJ_WTCXLISTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_HYCX:
			switchWindow(currentSubTabView, JY_ZRTCJ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_QXFLCX:
			switchWindow(currentSubTabView, JY_ZRTCJ_QXFLCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_HYCX_LIST:
			switchWindow(currentSubTabView, JY_ZRTCJ_HYCXLISTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZRTCJ_WLJCX:
			switchWindow(currentSubTabView, JY_ZRTCJ_WLJHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR:
			switchWindow(currentSubTabView, JY_ZRTJR_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_YDJRYW:
			switchWindow(currentSubTabView, JY_ZRTJR_YDJRYW_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_YDRZ_JRSQ:
			switchWindow(currentSubTabView, JY_ZRTJR_YDRZSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_YDRQ_JRSQ:
			switchWindow(currentSubTabView, JY_ZRTJR_YDRQSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_YDZQ_SQ:
			switchWindow(currentSubTabView, JY_ZRTJR_YDZQSQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_YDTQ_GH:
			switchWindow(currentSubTabView, JY_ZRTJR_YDTQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WZZCX:
			// JYRZRQ_ZRTJR_WZZCX (1287) opens JY_ZRTJR_YDWZZHYCXActivity, while
			// JYRZRQ_ZRTJR_WZZYDHYCX (1302) further down opens JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.
			// The two similar names lead to different classes.
			switchWindow(currentSubTabView, JY_ZRTJR_YDWZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WTCD:
			switchWindow(currentSubTabView, JY_ZRTJR_YDWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_DRWTCX:
			switchWindow(currentSubTabView, JY_ZRTJR_YDDRWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_YDHYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_YDHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_YZZHYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_YDYZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZXTJR_TCCCCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXTCCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZTRJR_BDCX:
			switchWindow(currentSubTabView, JY_ZRTJR_YDBDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_ZXRZRQ:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_BUY_SALE:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_MMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WZZYDHYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_HYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_YDMQHQHK:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_MQHQHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_ZJHK:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_ZJHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_ZJHQ:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_ZJHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WTCDCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WTCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_WTCX_LIST:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_YZZYDHYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_YZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_ZYTCZJCX:
			// JYRZRQ_ZRTJR_ZYTCZJCX (1316) opens JY_ZRTJR_ZXRZRQ_TCZJCHActivity and is in
			// isRZRQTrade.
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_TCZJCHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_CHMXCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_CHMXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_ZRTJR_FZHYCX:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_FZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_RQXX:
			switchWindow(currentSubTabView, JY_RZRQ_RQXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JYRZRQ_RZXX:
			switchWindow(currentSubTabView, JY_RZRQ_RZXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_DZQY:
			// JY_DZQY opens JYTSXYLBCXActivity, a class whose name does not follow the constant.
			switchWindow(currentSubTabView, JYTSXYLBCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case BANK_DKHDYH:
			// Only TRADE_HOME, TRADE_BUY_SALE and ZQHG_DEFAULT test TradeUserMgr.isLogined() before opening a screen. The
			// other JY, fund and trade IDs below open directly, so any login requirement for them
			// rests on the screen opened.
			switchWindow(currentSubTabView, JY_DKHDYH_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_YZZZ:
			switchWindow(currentSubTabView, JY_RZRQ_YZZZHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JHZCGLJHHT:
			switchWindow(currentSubTabView, JHZCGLJHDZHTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BJHGDZXY:
			switchWindow(currentSubTabView, JYTSBJHGDZXYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZQHG:
			switchWindow(currentSubTabView, JYZQHGHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZQHG_ZHG:
			switchWindow(currentSubTabView, JYZQHG_ZHGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_ZQHG_NHG:
			switchWindow(currentSubTabView, JYZQHG_NHGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZQHG_DEFAULT:
			// Same login gate as TRADE_HOME. A logged-out user goes to TRADE_LOGIN with the caller's close
			// flag. The bundle is passed unchanged, without the key resets that TRADE_HOME does.
			if (TradeUserMgr.isLogined()) {
				switchWindow(currentSubTabView, ZqhgDefaultActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				goTo(currentSubTabView, TRADE_LOGIN, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case ZQHG_ZYRK:
			switchWindow(currentSubTabView, ZQHG_ZyrkActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZQHG_ZYCK:
			switchWindow(currentSubTabView, ZQHG_ZyckActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZQHG_BZQHZCX:
			switchWindow(currentSubTabView, ZQHG_BzqhzcxActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZQHG_WDQHGCX:
			switchWindow(currentSubTabView, ZQHG_WdqhgcxActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GFZR_HOME:
			// GFZR_HOME opens GFZRHomeActivity from the gfzr package. The GZ_ cases below open
			// classes from that package too.
			switchWindow(currentSubTabView, GFZRHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GFZR_TRADE:
			switchWindow(currentSubTabView, GFZR_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_WTCD:
			switchWindow(currentSubTabView, GZWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_WTCX:
			switchWindow(currentSubTabView, GZWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_WTCX_LIST:
			switchWindow(currentSubTabView, GZWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_CJCX:
			switchWindow(currentSubTabView, GZCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_CJCX_LIST:
			switchWindow(currentSubTabView, GZCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GZ_LSCJCX_LIST:
			switchWindow(currentSubTabView, GZLSCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GFZR_YXDCX:
			switchWindow(currentSubTabView, GFZR_YXDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_WLTP_HOME:
			// JY_WLTP_HOME opens JY_TP_WLTPActivity, the WLTP screen in the tp package.
			switchWindow(currentSubTabView, JY_TP_WLTPActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_WLTP_TPCX:
			switchWindow(currentSubTabView, JY_TP_CXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_WLTP_TPSELECT:
			switchWindow(currentSubTabView, JY_TP_SelectActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DEFAULT:
			// FUNDS_DEFAULT opens FundHomeActivity with no login check, although it is in both
			// isTrade and isSonfun.
			switchWindow(currentSubTabView, FundHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_RENGOU:
			switchWindow(currentSubTabView, FundRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_RENGOUCONFIRM:
			switchWindow(currentSubTabView, FundRGConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_SENGOU:
			switchWindow(currentSubTabView, FundSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_SENGOUCONFIRM:
			switchWindow(currentSubTabView, FundSGConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_SHUHUI:
			switchWindow(currentSubTabView, FundSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_SHUHUICONFIRM:
			switchWindow(currentSubTabView, FundSHConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHEDAN:
			// R.dimen.isManyRevoke is read as an integer on every call. A value of 0 picks
			// FundCDActivity, and any other value picks FundRevokeActivity.
			if (Res.getInteger(R.dimen.isManyRevoke) == 0) {
				// FundCDActivity and FundRevokeActivity receive the same arguments, so either
				// screen must accept whatever bundle the caller sends for FUNDS_CHEDAN.
				switchWindow(currentSubTabView, FundCDActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				switchWindow(currentSubTabView, FundRevokeActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case FUNDS_ZHUANHUAN:
			switchWindow(currentSubTabView, FundChangeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ZHUANHUANCONFIRM:
			switchWindow(currentSubTabView, FundChangeConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_FXCP_DT:
			switchWindow(currentSubTabView, FundDaTiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_OPENACCOUNT:
			switchWindow(currentSubTabView, FundOpenAccountActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_USERFUNDS:
			switchWindow(currentSubTabView, FundUserFundsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_RISK:
			switchWindow(currentSubTabView, FundRiskAndTestingActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_KAIHU:
			// FUNDS_KAIHU (2015) opens FundOpenActivity, while FUNDS_OPENACCOUNT (2012) opens
			// FundOpenAccountActivity. Both are in isTrade.
			switchWindow(currentSubTabView, FundOpenActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_FHSZ:
			switchWindow(currentSubTabView, FundFHSZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_FHSZCONFIRM:
			switchWindow(currentSubTabView, FundFHSZConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN:
			switchWindow(currentSubTabView, FundCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_FE:
			switchWindow(currentSubTabView, FundFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_WT:
			switchWindow(currentSubTabView, FundWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_WTLIST:
			switchWindow(currentSubTabView, FundWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_CJ:
			switchWindow(currentSubTabView, FundCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_DMCX:
			switchWindow(currentSubTabView, FundDMCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_JJGS:
			switchWindow(currentSubTabView, FundCompanyQryActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DT_DS:
			// FUNDS_DT_DS (2025) opens FundDSDEActivity, the same screen family as the FUNDS_DS_
			// IDs further down.
			switchWindow(currentSubTabView, FundDSDEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DT_CX:
			switchWindow(currentSubTabView, FundDTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DT_SQ:
			switchWindow(currentSubTabView, FundDTSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_TRADE_LOGING:
			switchWindow(currentSubTabView, FundLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_CJCX:
			switchWindow(currentSubTabView, FundNewCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_CJLIST:
			switchWindow(currentSubTabView, FundNewCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF:
			switchWindow(currentSubTabView, FundLOFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF_HB:
			switchWindow(currentSubTabView, FundLOFHBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF_FC:
			switchWindow(currentSubTabView, FundLOFFCActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF_RG:
			switchWindow(currentSubTabView, FundLOFRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF_SG:
			switchWindow(currentSubTabView, FundLOFSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_LOF_SH:
			switchWindow(currentSubTabView, FundLOFSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF:
			switchWindow(currentSubTabView, FundETFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF_XJRG:
			switchWindow(currentSubTabView, FundETFXJRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF_GPRG:
			switchWindow(currentSubTabView, FundETFGPRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF_SG:
			switchWindow(currentSubTabView, FundETFSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF_SH:
			switchWindow(currentSubTabView, FundETFSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ETF_RGCX:
			switchWindow(currentSubTabView, FundETFRGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB:
			switchWindow(currentSubTabView, FundXJBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB_QS:
			switchWindow(currentSubTabView, FundXJBQSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB_CX:
			switchWindow(currentSubTabView, FundXJBCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB_YYQKCX:
			switchWindow(currentSubTabView, FundXJBYYQSZKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB_CPCXSZ:
			switchWindow(currentSubTabView, FundXJBCPXXSZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_XJB_YYQKSZ:
			switchWindow(currentSubTabView, FundXJBYYQKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DS_CX:
			switchWindow(currentSubTabView, FundDSCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_DS_SQ:
			switchWindow(currentSubTabView, FundDSSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_FXXX:
			switchWindow(currentSubTabView, FundRiskInformationQueryActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_ZCCX_NEW:
			switchWindow(currentSubTabView, FundZCCXNewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_DQLCMXCX:
			switchWindow(currentSubTabView, FundDQLCMXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_DZHTQS:
			switchWindow(currentSubTabView, JYDZHTQSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_DZHTCD:
			switchWindow(currentSubTabView, JYDZHTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_TRANSFER_HOSTING:
			switchWindow(currentSubTabView, FundKSZTGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_TXB_WEB:
			// FUNDS_TXB_WEB (2080) opens FundTXBActivity from the lcjj package and is in isTrade.
			switchWindow(currentSubTabView, FundTXBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_HB_DEFAULT:
			switchWindow(currentSubTabView, FundHBHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_HB_SENGOU:
			switchWindow(currentSubTabView, HBFundSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_HB_SHUHUI:
			switchWindow(currentSubTabView, HBFundSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_JZCX:
			switchWindow(currentSubTabView, FundJZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_ZC:
			switchWindow(currentSubTabView, FundZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHAXUN_ZHCX:
			switchWindow(currentSubTabView, FundJYZHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RZRQ_XYZHGFCX:
			switchWindow(currentSubTabView, JY_RZRQ_XYZHGFCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_WEB:
			// Without a bundle, XX_RESOURCE_KEY is removed from ViewParams.bundle, so a key left
			// there by an earlier jump is gone before the web view opens. When a bundle is given,
			// ViewParams.bundle is not touched. 4010 and ZIXUN_SHENGOUBAO_ZHIXUN follow the same rule.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			switchWindow(currentSubTabView, ZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_WEBSITE:
			// Unlike ZIXUN_WEB, this case leaves ViewParams.bundle untouched even when no bundle
			// is given.
			switchWindow(currentSubTabView, WebSiteViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_GUANLIAN:
			switchWindow(currentSubTabView, ZIXUN_GUANLIAN_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_JCRS:
			switchWindow(currentSubTabView, JinCaiRenShengActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_JCRS_CPZS:
			switchWindow(currentSubTabView, ChanPinZhanShiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_JCRS_WDDZ:
			switchWindow(currentSubTabView, MyCustomActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_JCRS_XX:
			switchWindow(currentSubTabView, JinCaiRenShengXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SUBSCRIBEOPENACCOUNT:
			switchWindow(currentSubTabView, SubscribeOpenAccountActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_TOUBAOFUWU:
			switchWindow(currentSubTabView, InsureServiceViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4010:
			// Handled exactly as ZIXUN_WEB, including the clearing of XX_RESOURCE_KEY when no bundle is
			// given.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			switchWindow(currentSubTabView, ZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_SGB_HOME:
			switchWindow(currentSubTabView, FundSGBHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUBAO_HOME:
			switchWindow(currentSubTabView, ShenGouBaoHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUXINGU_CHAXUN:
			// ZIXUN_SHENGOUXINGU_CHAXUN (4021) opens QueryNewStockActivity, and
			// ZIXUN_SHENGOUXINGU_SHENGOU (4022) opens SubscribeNewStockActivity, both from the sgb
			// package.
			switchWindow(currentSubTabView, QueryNewStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUXINGU_SHENGOU:
			switchWindow(currentSubTabView, SubscribeNewStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUBAO_WTCX:
			switchWindow(currentSubTabView, SGBWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUBAO_WTCX_LIST:
			// ZIXUN_SHENGOUBAO_WTCX_LIST (4024) opens SGBJYWTCXListActivity, whose name adds JY to
			// the constant's WTCX.
			switchWindow(currentSubTabView, SGBJYWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUBAO_PHCX:
			switchWindow(currentSubTabView, SGBPHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_SHENGOUBAO_ZHIXUN:
			// Same clearing rule as ZIXUN_WEB, but the target is SGBZixunWebViewActivity.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			switchWindow(currentSubTabView, SGBZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_GYWM:
			switchWindow(currentSubTabView, AboutUsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case RISK_DISCLAIMERS:
			switchWindow(currentSubTabView, RiskDisclaimersActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FINANCIAL_PRODUCTS:
			switchWindow(currentSubTabView, FinancialProductsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case GUOYUAN_VIEWPOINT:
			// GUOYUAN_VIEWPOINT (4030) opens QuanshangViewPointActivity.
			switchWindow(currentSubTabView, QuanshangViewPointActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SALES_INFORMATION:
			switchWindow(currentSubTabView, SalesDepartmentInfoActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case CUSTOMER_SERVICE_HOTLINE:
			switchWindow(currentSubTabView, CustomerServiceHotlineActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case MY_NVESTMENT_ADVISER:
			switchWindow(currentSubTabView, NvestmentAdviserActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case ZIXUN_GUANLIAN_DIALOG:
			// ZIXUN_GUANLIAN_DIALOG is 4000 + 34 = 4034 and opens ZIXUN_DIALOG_Activity, while
			// ZIXUN_GUANLIAN (4002) opens ZIXUN_GUANLIAN_Activity.
			switchWindow(currentSubTabView, ZIXUN_DIALOG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANKPRO_HOME:
			switchWindow(currentSubTabView, JY_BANKDX_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_PRORG:
			switchWindow(currentSubTabView, JY_BANKDX_PRORGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_PROSG:
			switchWindow(currentSubTabView, JY_BANKDX_PROSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_PROSH:
			switchWindow(currentSubTabView, JY_BANKDX_PROSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_CDCX:
			switchWindow(currentSubTabView, JY_BANKDX_PROCDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_FECX:
			switchWindow(currentSubTabView, JY_BANKDX_PROFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_PROCX:
			switchWindow(currentSubTabView, JY_BANKDX_PROCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_WTCX:
			switchWindow(currentSubTabView, JY_BANKDX_PROWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_BANK_CJCX:
			switchWindow(currentSubTabView, JY_BANKDX_PROCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YYWT_HOME:
			switchWindow(currentSubTabView, JY_FUNDYYWT_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_RG:
			switchWindow(currentSubTabView, JY_FUNDYY_YYRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_SG:
			switchWindow(currentSubTabView, JY_FUNDYY_YYSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_SH:
			switchWindow(currentSubTabView, JY_FUNDYY_YYSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_CD:
			switchWindow(currentSubTabView, JY_FUNDYY_YYCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_JJXX:
			switchWindow(currentSubTabView, JY_FUNDYY_KYYJJXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_WTCX:
			switchWindow(currentSubTabView, JY_FUNDYY_YYWTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUND_YY_FECX:
			switchWindow(currentSubTabView, JY_FUNDYY_YYFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_HOME:
			// JY_QTJY_HOMEActivity comes from the jj.jjyywt package, not from jy.xgsg like the
			// other JY_QTJY classes.
			switchWindow(currentSubTabView, JY_QTJY_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_XGSG_HOME:
			switchWindow(currentSubTabView, JY_QTJY_XGSG_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_XGSG:
			switchWindow(currentSubTabView, JY_QTJY_XGSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_SQQYCX:
			switchWindow(currentSubTabView, JY_QTJY_SGQYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_PHCX:
			switchWindow(currentSubTabView, JY_QTJY_PHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_ZQCX:
			switchWindow(currentSubTabView, JY_QTJY_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_XGCX:
			switchWindow(currentSubTabView, JY_QTJY_XGCX_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_QTJY_DRXGSG:
			switchWindow(currentSubTabView, JY_QTJY_DRXGSG_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_HOME:
			switchWindow(currentSubTabView, JY_GGT_Home_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_CCCX:
			switchWindow(currentSubTabView, JY_GGT_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_TRADE:
			switchWindow(currentSubTabView, JY_GGT_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_WTCD:
			switchWindow(currentSubTabView, JY_GGT_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_WTCX:
			switchWindow(currentSubTabView, JY_GGT_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_WTCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_CJCX:
			switchWindow(currentSubTabView, JY_GGT_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_CJCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_ZCCX:
			switchWindow(currentSubTabView, JY_GGT_ZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_HZZJ_LIST:
			switchWindow(currentSubTabView, JY_GGT_HZZJListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_FZCX:
			switchWindow(currentSubTabView, JY_GGT_FZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_JCCX:
			switchWindow(currentSubTabView, JY_GGT_JCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_ZQZHF:
			switchWindow(currentSubTabView, JY_GGT_ZQZHFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_ZQZHF_LIST:
			switchWindow(currentSubTabView, JY_GGT_ZQZHFListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_HVCX:
			switchWindow(currentSubTabView, JY_GGT_HVCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_QUERY:
			switchWindow(currentSubTabView, JY_GGT_QUERYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_DZDCX:
			switchWindow(currentSubTabView, JY_GGT_DZDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_DZDCX_LIST:
			// JY_GGT_DZDCX_LIST opens JY_GGT_DZDListActivity, without the CX part of the
			// constant's name.
			switchWindow(currentSubTabView, JY_GGT_DZDListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_JGDCX:
			switchWindow(currentSubTabView, JY_GGT_JGDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_JGDCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_JGDCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_EDCX:
			switchWindow(currentSubTabView, JY_GGT_EDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_BDZQCX:
			switchWindow(currentSubTabView, JY_GGT_BDZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_WJSMXCX:
			switchWindow(currentSubTabView, JY_GGT_WJSMXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_WJSMXCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_WJSMXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_TZXXCX:
			switchWindow(currentSubTabView, JY_GGT_TZXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_TZXXCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_TZXXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_XXWJTZ:
			switchWindow(currentSubTabView, JY_GGT_XXWJTZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_JYRLCX_LIST:
			switchWindow(currentSubTabView, JY_GGT_JYRLListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_GSXWCX:
			// JY_GGT_GSXWCX (4431) opens JY_GGT_GSXW_ListActivity, while JY_GGT_GSXW (4439)
			// further down opens JY_GGT_GSXWActivity.
			switchWindow(currentSubTabView, JY_GGT_GSXW_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_TPSB:
			switchWindow(currentSubTabView, JY_GGT_TPSBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_TPCX:
			switchWindow(currentSubTabView, JY_GGT_TPCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_SIGN:
			switchWindow(currentSubTabView, JY_GGT_SIGNActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_ZJCX:
			switchWindow(currentSubTabView, JY_GGT_ZJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_RXT:
			switchWindow(currentSubTabView, JY_RXT_Home_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case JY_GGT_GSXW:
			switchWindow(currentSubTabView, JY_GGT_GSXWActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case LOGIN_FLASH:
			switchWindow(currentSubTabView, InitActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_SELECT_SMSPROVIDER:
			switchWindow(currentSubTabView, RegSelectSmsProviderActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_SMS_INDEX:
			switchWindow(currentSubTabView, RegSmsIndexActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_SMS_WAITTIME:
			switchWindow(currentSubTabView, RegSmsWaitTimeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_SMS_RESULT:
			switchWindow(currentSubTabView, RegSmsResultActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_SMS_HANDWORK:
			switchWindow(currentSubTabView, RegSmsHandworkActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// The guest dialogs in NEWS_GPYJ, SW_TJYJ and SW_GPYJ open UserLoginActivity through switchWindow
		// directly, not through goTo(LOGIN_NORMAL). Remapping this case leaves those dialogs unchanged.
		case LOGIN_NORMAL:
			switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_NORMAL:
			switchWindow(currentSubTabView, UserRegistActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_MOBILE_LOGIN:
			switchWindow(currentSubTabView, MobileLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_RJJS:
			// REG_RJJS ignores the caller's arguments. No bundle is passed, the request code is always
			// -1, and the current screen is never closed.
			switchWindow(currentSubTabView, ImageGuideActivity.class, null, -1, false);
			break;
		case USER_CENTER:
			switchWindow(currentSubTabView, UserCenterActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case REG_RZ_JJRTJ:
			// REG_RZ_JJRTJ (5013) opens AgentRecommendActivity from the login package.
			switchWindow(currentSubTabView, AgentRecommendActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case IACT_LOGIN:
			switchWindow(currentSubTabView, IACTLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case IACT_HOME:
			switchWindow(currentSubTabView, IACTHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case IACT_CHAT:
			switchWindow(currentSubTabView, IACTChatActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case IACT_HOME_LIST:
			switchWindow(currentSubTabView, FWHDHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case CALL_CENTER_LIST:
			// CALL_CENTER_LIST (5104) opens CallCenterHomeActivity and is also in isSonfun.
			switchWindow(currentSubTabView, CallCenterHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// This gate uses the guest flag from UserLoginControler, not TradeUserMgr.isLogined() as
		// the trade cases do. Its login button opens UserLoginActivity (the LOGIN_NORMAL screen), not
		// JYLoginActivity (TRADE_LOGIN).
		case NEWS_GPYJ:
			// 游客需先登录
			if (UserLoginControler.getInstance().isGuest()) {
				// currentSubTabView.getCurrentAct() is called here, so this branch needs a
				// non-null view, although switchWindow does nothing for a null one. The first
				// listener only dismisses the dialog, and the second opens UserLoginActivity.
				DialogMgr.showDialog(currentSubTabView.getCurrentAct(), "温馨提示", "用户登录后可免费使用", "取消", "登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This listener captures goTo's parameters, so they must stay effectively
						// final: reassigning currentSubTabView, bundle, requestCode or
						// closeCurrentActivity anywhere in goTo would stop this code compiling.
						// The call runs later, on click, so the caller's request code and close
						// flag apply to the login screen.
						KActivityMgr.switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
					}
				});
			} else {
				// NEWS_GPYJ opens YJXXNewsActivity for non-guests, while SW_GPYJ (5301) opens
				// GPYJActivity. The two GPYJ names lead to different screens.
				switchWindow(currentSubTabView, YJXXNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case NEWS_WDZX:
			switchWindow(currentSubTabView, WDZXNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case NEWS_XXTZ:
			switchWindow(currentSubTabView, XXTZNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SETTING_KLINE_DEFINE:
			switchWindow(currentSubTabView, KlineSettingActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SETTING_ACCOUNT_BIND:
			switchWindow(currentSubTabView, AccountBindActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SETTING_ACCOUNT_UNBIND:
			switchWindow(currentSubTabView, AccountUnBindActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SETTING_PUSH:
			// SETTING_PUSH (5299) opens PushControlerActivity from the kdspush package.
			switchWindow(currentSubTabView, PushControlerActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case SW_TJYJ:
			// Same guest gate and dialog as NEWS_GPYJ. TJYJActivity opens only for non-guests; the
			// dialog's login button opens UserLoginActivity instead.
			if (UserLoginControler.getInstance().isGuest()) {
				DialogMgr.showDialog(currentSubTabView.getCurrentAct(), "温馨提示", "用户登录后可免费使用", "取消", "登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						KActivityMgr.switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
					}
				});
			} else {
				switchWindow(currentSubTabView, TJYJActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case SW_GPYJ:
			// Same guest gate and dialog as NEWS_GPYJ. GPYJActivity opens only for non-guests; the
			// dialog's login button opens UserLoginActivity instead.
			if (UserLoginControler.getInstance().isGuest()) {
				DialogMgr.showDialog(currentSubTabView.getCurrentAct(), "温馨提示", "用户登录后可免费使用", "取消", "登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						KActivityMgr.switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
					}
				});
			} else {
				switchWindow(currentSubTabView, GPYJActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case FUNDS_LICAI:
			switchWindow(currentSubTabView, FundLCHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case FUNDS_CHANGNEI:
			// FUNDS_CHANGNEI (5303) opens FundCNHomeActivity from the cnjj package, while
			// FUNDS_LICAI (5302) opens FundLCHomeActivity from lcjj.
			switchWindow(currentSubTabView, FundCNHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case QUESTION_SURVEY:
			switchWindow(currentSubTabView, QuestionSurveyActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// Any ID without a case ends here, for example HOME_MYSTOCK (12), HQ_PAIMING (700) or
		// RZRQ_EDCX (3262). No screen opens, nothing is logged and the caller gets no signal.
		default:
			break;
		}
	}



	/**
	 * 系统退出
	 */
	public static void exit() {
		int people;
		ISubTabView old;
		// Entries are removed only through the iterator's own remove(). Changing historyWindows
		// directly during the loop would make Hashtable's fail-fast iterator throw
		// ConcurrentModificationException.
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = e.next();
			old = historyWindows.get(people);
			// Only recorded windows are finished. A window is recorded only once it has opened
			// another screen without closing itself, so the newest screen may not be in the table,
			// and the process exit below ends it instead.
			old.getCurrentAct().finish();
			e.remove();
		}
		// FormworkDestroyProxy runs after every recorded window has been told to finish. Clearing
		// instance matters only to code that still runs before System.exit(0) ends the process.
		FormworkDestroyProxy.getInstance().destroy();
		instance = null;
		// 退出程序
		System.exit(0);
	}

	/**
	 * Finishes the given window and drops the entry stored under its mode ID. If a newer window
	 * with the same mode ID had replaced it in historyWindows, that newer entry is the one
	 * removed, and that window stays open but untracked.
	 */
	public static void goBack(ISubTabView current){
		current.getCurrentAct().finish();
		historyWindows.remove(Integer.valueOf(current.getModeID()));
	}

	// 当交易登陆超时需要执行的操作
	public static void onTradeLoginTimeOut() {
		int people;
		ISubTabView old;
		// Only windows in historyWindows are checked, so a trade screen that has not yet opened
		// another screen is not finished here. Example: with windows recorded under TRADE_LOGIN
		// (1001) and TRADE_CCCX (1020), isTrade(1001, false) is false and isTrade(1020, false) is
		// true, so only the TRADE_CCCX window is finished.
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = e.next();
			old = historyWindows.get(people);
			// Passing false leaves the trade login window (TRADE_LOGIN) open and recorded while every
			// other trade window is finished.
			if (KActivityMgr.isTrade(old.getModeID(), false)) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}
	}

	// 当融资融券交易登陆超时需要执行的操作
	public static void onRzrqTradeTimeOut() {
		int people;
		ISubTabView old;
		// Example: a window under JY_RZRQ_LOGIN (1229) stays, while JY_RZRQ_HOME (1230) is
		// finished. So is JY_QTJY_XGSG (4301), because isRZRQTrade lists it too. Nothing navigates
		// anywhere after the loop.
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = e.next();
			old = historyWindows.get(people);
			// Passing false leaves the margin login window (JY_RZRQ_LOGIN) open and recorded while the other
			// margin trading windows are finished.
			if (KActivityMgr.isRZRQTrade(old.getModeID(), false)) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}
	}

	/**
	 * 返回登录状态
	 */
	public static boolean isLogined() {
		return loginStatus;
	}

	/**
	 * 返回首页窗口
	 */
	public static void goHome(ISubTabView current) {
		// Set before anything else, so isLogined() is true from this call on, whatever happens
		// below.
		loginStatus = true;
		int people;
		ISubTabView old;
		Iterator<Integer> e = historyWindows.keySet().iterator();
		while (e != null && e.hasNext()) {
			people = e.next();
			old = historyWindows.get(people);
			// Home windows (isHome, IDs 10 to 13) stay open and recorded. Every other recorded
			// window is finished and removed.
			if (!isHome(old.getModeID())) {
				old.getCurrentAct().finish();
				e.remove();
			}
		}

		// This call starts MainTabActivity with no extras and no request code, and it finishes
		// current without recording it. A null current skips both the start and the finish, but
		// the loop above and the tab selection below still run.
		switchWindow(current, MainTabActivity.class, true);
		
		// HOME_VIEW_NOW is a one-time request left in the shared ViewParams.bundle. A recognised
		// tag selects that tab on MainTabHostGuide and an unrecognised one is ignored. Either way
		// the key is overwritten with null, so a later goHome does not repeat the selection.
		final String s = ViewParams.bundle.getString("HOME_VIEW_NOW");
		if(!StringUtils.isEmpty(s)){
			// Tags are compared exactly, and the same string is passed to setCurrentTabByTag. Only
			// TAB_HOME_DAOHANG, TAB_HOME_ZIXUAN and TAB_HOME_ZIXUN act.
			if(s.toString().equals("TAB_HOME_DAOHANG")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_DAOHANG");
			}
			else if(s.toString().equals("TAB_HOME_ZIXUAN")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_ZIXUAN");
			}
			else if(s.toString().equals("TAB_HOME_ZIXUN")){
				MainTabHostGuide.getInstance().setCurrentTabByTag("TAB_HOME_ZIXUN");
			}
			ViewParams.bundle.putString("HOME_VIEW_NOW", null);
		}
	}

	/**
	 * 移除历史记录中已存在的当前窗口值
	 */
	@SuppressWarnings("unused")
	private void removeTheSame(ISubTabView current) {
		int people;
		ISubTabView old;
		Enumeration<Integer> e = historyWindows.keys();
		while (e != null && e.hasMoreElements()) {
			people = e.nextElement();
			old = historyWindows.get(people);
			if (old.getModeID() == current.getModeID()) {
				old.getCurrentAct().finish();
			}
		}
	}

	public final static boolean isHome(int modeID) {
		// Example: isHome(12) is true for HOME_MYSTOCK, and isHome(21) is false for HOME_SETTING.
		// goHome relies on this test to decide which recorded windows survive.
		return (modeID == HOME_DEFAULT || modeID == HOME_MYSTOCK
				|| modeID == HOME_NAVIGATION || modeID == HOME_ZIXUN);
	}
	
	/**
	 * zixuan
	 */
	public final static boolean isZixuan(int modeID){
		// Example: isZixuan(100) and isZixuan(203) are true. The edit screens 101 and 204 and
		// HQ_MYSTOCK_CLOUD (103) return false.
		return (modeID == HQ_MYSTOCK || modeID == HQ_GGT_MYSTOCK);
	}

	public final static boolean isHangqing(int modeID) {
		// Example: isHangqing(112) is true through isStockInfo, because HQ_KLINE is 112.
		// isHangqing(203) is false, because HQ_GGT_MYSTOCK is tested by isZixuan instead. The sets
		// of isHangqing, isZixuan and isHQPaiming do not overlap.
		return (modeID == HQ_HK || modeID == HQ_HQZS
				|| modeID == HQ_HQZS_SHICHANG || modeID == HQ_HQZS_SHICHANG_ZZZQ
				|| modeID == HQ_QIHUO || modeID == HQ_QQGZ
				|| modeID == HQ_WAIHUI || modeID == HQ_BANKUAI
				|| modeID == HQ_BANKUAI_LIST || modeID == HQ_HQZS_GUZHUAN
				|| isStockInfo(modeID)
				|| modeID == HQ_GGT);
	}

	public final static boolean isHQPaiming(int modeID) {
		// True for 700 to 705. HQ_LIST2014 (706) is excluded, although it is declared in the same
		// group.
		return (modeID == HQ_PAIMING || modeID == HQ_PAIMING_CYB
				|| modeID == HQ_PAIMING_HS_A || modeID == HQ_PAIMING_SHANG_A
				|| modeID == HQ_PAIMING_SHEN_A || modeID == HQ_PAIMING_ZXB);
	}

	public final static boolean isStockInfo(int modeID) {
		// Example: isStockInfo(113) is true for HQ_F10, and isStockInfo(116) is false. Each ID is
		// compared on its own, so a new stock-info ID must be added here by name.
		return (modeID == HQ_STOCKINFO 
				|| modeID == HQ_FENSHI
				|| modeID == HQ_F10 
				|| modeID == HQ_KLINE
				|| modeID == HQ_FENBI
				|| modeID == HQ_BAOJIA);
	}

	/**
	 * This includes the bank transfer IDs from isBankTransfer. The login window TRADE_LOGIN counts only
	 * when includeTradeLogin is true.
	 */
	public final static boolean isTrade(int modeID, boolean includeTradeLogin) {
		// A flat OR over IDs from the TRADE_, FUNDS_, BANK_, JY_ and GGT blocks, with no number
		// ranges, so a screen that a trade login timeout should close must be listed by ID.
		// Repeated terms, such as TRADE_YZZZ_homelist three times, change nothing. Example:
		// isTrade(1001, false) is false, isTrade(1001, true) is true, and isTrade(1200, false) is
		// true through isBankTransfer.
		return (modeID == TRADE_BUY_SALE || modeID == TRADE_CCCX || modeID == TRADE_CHANGE_ACCOUNT || modeID == TRADE_CHANGE_PWD || modeID == TRADE_CJCX
				|| modeID == TRADE_DZD || modeID == TRADE_DZD_LIST || modeID == TRADE_CJCX_LIST || modeID == TRADE_LSCJCX_LIST || modeID == TRADE_HOME
				|| modeID == TRADE_BUY_SALE_ENTRANCE || modeID == TRADE_BUY_SALE || (includeTradeLogin && modeID == TRADE_LOGIN)
				|| modeID == TRADE_SET_ACCOUNT || modeID == TRADE_WTCD || modeID == TRADE_WTCX || modeID == TRADE_WTCX_LIST || modeID == TRADE_XGPH
				|| modeID == TRADE_ZCCX || modeID == TRADE_TUTN_BACK_TO_SALE || modeID == TRADE_ZJLS || modeID == TRADE_JGDCX || modeID == TRADE_RGKS
				|| modeID == TRADE_ZQCX || isBankTransfer(modeID)
				|| modeID == FUNDS_DEFAULT || modeID == FUNDS_RENGOU || modeID == FUNDS_SHUHUI || modeID == FUNDS_SENGOU || modeID == FUNDS_CHEDAN
				|| modeID == FUNDS_ZHUANHUAN || modeID == FUNDS_FXCP_DT || modeID == FUNDS_OPENACCOUNT || modeID == FUNDS_CHAXUN || modeID == FUNDS_CHAXUN_FE
				|| modeID == FUNDS_CHAXUN_WT || modeID == FUNDS_CHAXUN_WTLIST || modeID == FUNDS_CHAXUN_CJ || modeID == FUNDS_CHAXUN_DMCX || modeID == FUNDS_FHSZ
				|| modeID == FUNDS_FHSZCONFIRM || modeID == FUND_TRANSFER_HOSTING || modeID == JY_RZRQ_HYSX || modeID == FUNDS_CHAXUN_JJGS || modeID == FUNDS_DT_CX
				|| modeID == FUNDS_DT_SQ || modeID == FUNDS_FXCP_DT || modeID == FUNDS_OPENACCOUNT || modeID == FUNDS_XJB || modeID == FUNDS_XJB_QS
				|| modeID == FUNDS_XJB_CX || modeID == FUNDS_XJB_YYQKCX || modeID == FUNDS_XJB_CPCXSZ || modeID == FUNDS_XJB_YYQKSZ || modeID == FUNDS_LOF
				|| modeID == FUNDS_LOF_FC || modeID == FUNDS_LOF_HB || modeID == FUNDS_LOF_RG || modeID == FUNDS_LOF_SG || modeID == FUNDS_LOF_SH
				|| modeID == FUNDS_ETF || modeID == FUNDS_ETF_GPRG || modeID == FUNDS_ETF_RGCX || modeID == FUNDS_ETF_SG || modeID == FUNDS_ETF_SH
				|| modeID == FUNDS_ETF_XJRG || modeID == BANK_DKHDYH || modeID == BANK_DKHDYH_YZZ || modeID == BANK_DKHDYH_ZZY || modeID == BANK_DKHDYH_ZJGJ
				|| modeID == BANK_DKHDYH_ZJHZ || modeID == BANK_DKHDYH_ZJYE || modeID == BANK_DKHDYH_ZZCX || modeID == BANK_DKHDYH_HZCX || modeID == JY_BJZR_HOME
				|| modeID == JY_BJZR_YXD || modeID == JY_MORE || modeID == FUNDS_CHAXUN_CJCX || modeID == FUNDS_CHAXUN_CJLIST || modeID == JY_SIMPLE_MORE
				|| modeID == FUNDS_LICAI || modeID == FUNDS_TXB_WEB || modeID == FUNDS_CHANGNEI || modeID == JY_BJHG_HOME || modeID == JY_BJHG_HGXXCX
				|| modeID == JY_BJHG_HGCD || modeID == JY_BJHG_TQGH || modeID == JY_BJHG_XZBG || modeID == JY_BJHG_WTCX || modeID == JY_BJHG_CJCX
				|| modeID == JY_BJHG_WTCX_LIST || modeID == JY_BJHG_CJCX_LIST || modeID == JY_BJHG_DYZYWCX || modeID == JY_BJHG_WDQHGCX || modeID == JY_BJHG_MR
				|| modeID == JY_BJHG_YYTQGH || modeID == JY_BJHG_YYBZXZ || modeID == JY_BJHG_YYTQZZCX || modeID == JY_BJHG_YYTQZZCX_LIST || modeID == JY_SZBJHG_HOME
				|| modeID == JY_SZBJHG_MR || modeID == JY_SZBJHG_WDQCX || modeID == JY_SZBJHG_HGZZ || modeID == JY_SZBJHG_WTCX || modeID == JY_SZBJHG_WTCX_LIST
				|| modeID == JY_SZBJHG_CJCX || modeID == JY_SZBJHG_CJCX_LIST || modeID == JY_SZBJHG_ZYWCX || modeID == JY_SZBJHG_CPCX || modeID == JY_YDGH_HOME
				|| modeID == TRADE_YZZZ_homelist || modeID == JY_YDGH_DGHHYCX || modeID == JY_YDGH_DGHHYCX_LIST || modeID == JY_YDGH_BDZQXXCX || modeID == JY_YDGH_PZXXCX
				|| modeID == JY_YDGH_PZXXCX_LIST || modeID == JY_YDGH_GHHYCX || modeID == JY_YDGH_GHHYCX_LIST || modeID == JY_YDGH_YQHYCX || modeID == JY_YDGH_YQHYCX_LIST
				|| modeID == JY_YDGH_CWJSHYCX || modeID == JY_YDGH_CWJSHYCX_LIST || modeID == JY_QZXQ || modeID == JY_DZQY || modeID == JY_BJHGDZXY
				|| modeID == TRADE_YZZZ_homelist || modeID == TRADE_TUTN_BACK_TO_SALE || modeID == TRADE_YZZZ_homelist || modeID == JY_DZHTQS || modeID == JY_DZHTCD
				|| modeID == JY_ZRTCJ || modeID == JY_ZRTCJ_TQSH || modeID == JY_ZRTCJ_FYDCJ || modeID == JY_ZRTCJ_HYCX || modeID == JY_ZRTCJ_HYCX_LIST
				|| modeID == JY_ZRTCJ_WLJCX || modeID == JY_ZRTCJ_PTCCCX || modeID == JY_ZRTCJ_QXFLCX || modeID == JY_ZRTCJ_SQCD || modeID == JY_ZRTCJ_TYZQ
				|| modeID == JY_ZRTCJ_WTCX || modeID == JY_ZRTCJ_WTCX_LIST || modeID == TRADE_FXJSS || modeID == TRADE_DZHT || modeID == FUNDS_CHAXUN_FXXX
				|| modeID == ZQHG_DEFAULT || modeID == JY_BANKPRO_HOME || modeID == JY_BANK_PRORG || modeID == JY_BANK_PROSG || modeID == JY_BANK_PROSH
				|| modeID == JY_BANK_CDCX || modeID == JY_BANK_CJCX || modeID == JY_BANK_FECX || modeID == JY_BANK_PROCX || modeID == JY_BANK_WTCX
				|| modeID == FUND_YYWT_HOME || modeID == FUND_YY_CD || modeID == FUND_YY_FECX || modeID == FUND_YY_JJXX || modeID == FUND_YY_RG
				|| modeID == FUND_YY_SG || modeID == FUND_YY_SH || modeID == FUND_YY_WTCX || modeID == JY_QTJY_XGSG_HOME || modeID == JY_QTJY_XGSG
				|| modeID == JY_QTJY_HOME || modeID == JY_QTJY_ZQCX || modeID == JY_QTJY_XGCX || modeID == JY_QTJY_DRXGSG || modeID == JY_QTJY_SQQYCX
				|| modeID == JY_QTJY_HOME || modeID == FUND_SGB_HOME || modeID == GFZR_HOME || modeID == GFZR_TRADE || modeID == GFZR_YXDCX
				|| modeID == JY_GGT_HOME || modeID == JY_GGT_CCCX || modeID == JY_GGT_TRADE || modeID == JY_GGT_WTCD || modeID == JY_GGT_WTCX
				|| modeID == JY_GGT_WTCX_LIST || modeID == JY_GGT_CJCX || modeID == JY_GGT_CJCX_LIST || modeID == JY_GGT_ZCCX || modeID == JY_GGT_HZZJ_LIST
				|| modeID == JY_GGT_FZCX || modeID == JY_GGT_JCCX || modeID == JY_GGT_ZQZHF || modeID == JY_GGT_ZQZHF_LIST || modeID == JY_GGT_HVCX
				|| modeID == JY_GGT_DZDCX || modeID == JY_GGT_DZDCX_LIST || modeID == JY_GGT_EDCX || modeID == JY_GGT_GSXW || modeID == JY_GGT_GSXWCX
				|| modeID == JY_GGT_JGDCX || modeID == JY_GGT_JGDCX_LIST || modeID == JY_GGT_JYRLCX_LIST || modeID == JY_GGT_QUERY || modeID == JY_GGT_SIGN
				|| modeID == JY_GGT_TPCX || modeID == JY_GGT_TPSB || modeID == JY_GGT_TZXXCX || modeID == JY_GGT_TZXXCX_LIST || modeID == JY_GGT_WJSMXCX_LIST
				|| modeID == JY_GGT_XXWJTZ || modeID == JY_GGT_ZJCX || modeID == JY_FXCP || modeID == FUNDS_KAIHU || modeID == JY_WLTP_HOME
				|| modeID == JY_WLTP_TPCX || modeID == JY_WLTP_TPSELECT || modeID == JY_RXT
		);
	}
	
	public static final boolean isRZRQTrade(int modeID, boolean includeTradeLogin){
		// Besides margin IDs, the list contains JY_QTJY 4300 to 4306 and JY_RZRQ_XYZHGFCX (2243).
		// Example: isRZRQTrade(1229, false) is false, isRZRQTrade(1229, true) is true, and
		// isRZRQTrade(1230, false) is true.
		return (modeID == JY_RZRQ_HOME
				|| ((includeTradeLogin && modeID == JY_RZRQ_LOGIN))
				|| modeID == JY_RZRQ_ZHCX || modeID == JY_RZRQ_ZHCX_WTCX || modeID == JY_RZRQ_ZHCX_WTLIST || modeID == JY_RZRQ_ZHCX_FZCX || modeID == JY_RZRQ_ZHCX_RQQYCX
				|| modeID == JY_RZRQ_ZHCX_BDZQCX || modeID == JY_RZRQ_ZHCX_DBCX || modeID == JY_RZRQ_ZHCX_ZJLS || modeID == JY_RZRQ_ZHCX_HYCX || modeID == JY_RZRQ_ZHCX_HYLIST
				|| modeID == JY_RZRQ_ZHCX_CJCX || modeID == JY_RZRQ_ZHCX_CJLIST || modeID == JY_RZRQ_HQHK_ZJHK || modeID == JY_RZRQ_ZHCX_CCCX || modeID == JY_RZRQ_XYZHGFCX
				|| modeID == JY_RZRQ_TRADE_BUY_SALE || modeID == JY_RZRQ_HQHK_TRADE_BUY_SALE || modeID == JY_RZRQ_HQHK_ZJHQ || modeID == JY_RZRQ_WTCD || modeID == JY_RZRQ_DBHZ
				|| modeID == JY_RZRQ_YZZZ || modeID == JY_RZRQ_YZZZ_ZZY || modeID == JY_RZRQ_YZZZ_YZZ || modeID == JY_RZRQ_YZZZ_ZZCX || modeID == JY_RZRQ_YZZZ_YHYE
				|| modeID == JY_RZRQ_TRADE_MQHQ || modeID == JY_RZRQ_TPCX || modeID == JY_RZRQ_TPSR || modeID == JY_RZRQ_TPCXJG || modeID == COLLATERAL_TRANSFER_CHECKOUT
				|| modeID == JY_RZRQ_HYSX || modeID == JYRZRQ_ZRTJR || modeID == JYRZRQ_ZRTJR_CJCX || modeID == JYRZRQ_ZRTJR_CJCX_LIST || modeID == JYRZRQ_ZRTJR_DRWTCX
				|| modeID == JYRZRQ_ZRTJR_ZJHK || modeID == JYRZRQ_ZRTJR_ZJHQ || modeID == JYRZRQ_ZRTJR_WTCD || modeID == JYRZRQ_ZRTJR_WTCDCX || modeID == JYRZRQ_ZRTJR_WTCX
				|| modeID == JYRZRQ_ZRTJR_WTCX_LIST || modeID == JYRZRQ_ZRTJR_WZZCX || modeID == JYRZRQ_ZRTJR_HYCX || modeID == JYRZRQ_ZRTJR_ZYTCZJCX || modeID == JYRZRQ_ZRTJR_ZXRZRQ
				|| modeID == JYRZRQ_ZRTJR_YZZHYCX || modeID == JYRZRQ_ZTRJR_BDCX || modeID == JYRZRQ_ZRTJR_BUY_SALE || modeID == JYRZRQ_ZRTJR_YDMQHQ || modeID == JYRZRQ_ZRTJR_YDMQHQHK
				|| modeID == JYRZRQ_ZRTJR_YDJRYW || modeID == JYRZRQ_ZRTJR_YDHYCX || modeID == JYRZRQ_ZRTJR_WZZYDHYCX || modeID == JYRZRQ_ZRTJR_YZZYDHYCX || modeID == JYRZRQ_ZRTJR_CHMXCX
				|| modeID == JYRZRQ_ZRTJR_FZHYCX || modeID == JYRZRQ_RQXX || modeID == JYRZRQ_RZXX || modeID == JY_RZRQ_ZCCX || modeID == JY_QTJY_XGSG_HOME
				|| modeID == JY_QTJY_XGSG || modeID == JY_QTJY_SQQYCX || modeID == JY_QTJY_PHCX || modeID == JY_QTJY_ZQCX || modeID == JY_QTJY_XGCX
				|| modeID == JY_QTJY_DRXGSG
		);
	}
		
	/**
	 * 银行转账
	 */
	public final static boolean isBankTransfer(int modeID){
		// The six IDs are 1199, 1200, 1201, 1202, 1210 and 1211. isTrade calls this method, so all
		// six also count as trade windows.
		return (modeID == TRADE_YZZZ
				|| modeID == BANK_YH2ZQ
				|| modeID == BANK_YHYE
				|| modeID == BANK_ZQ2YH
				|| modeID == BANK_ZZCX
				|| modeID == TRADE_YZZZ_homelist);
	}
	
	public final static boolean isBJZRTrade(int modeID, boolean includeTradeLogin){
		// && binds tighter than ||, so the JY_MM range applies only to TRADE_BUY_SALE. With JY_MM 12, mode
		// TRADE_BUY_SALE matches; with 16 it does not. Bundle.getInt returns 0 for a missing key, so TRADE_BUY_SALE
		// never matches while JY_MM is unset.
		int BjzrId = ViewParams.bundle.getInt("JY_MM");
		// JY_MM is read from the shared ViewParams.bundle on every call, so the answer for
		// TRADE_BUY_SALE changes whenever another screen rewrites that key.
		return ( modeID == JY_BJZR_HOME 
				|| modeID == JY_BJZR_YXD
				|| modeID == TRADE_BUY_SALE && BjzrId >= 10 && BjzrId <= 15
				);
	}
	
	public final static boolean isETF(int modeID) {
		// Exactly the six IDs 2037 to 2042. All of them are also in isTrade, and only FUNDS_ETF is
		// in isSonfun.
		return (modeID == FUNDS_ETF
				|| modeID == FUNDS_ETF_GPRG
				|| modeID == FUNDS_ETF_RGCX
				|| modeID == FUNDS_ETF_SG
				|| modeID == FUNDS_ETF_SH
				|| modeID == FUNDS_ETF_XJRG);
	}
	
	public final static boolean isLOF(int modeID) {
		// Exactly FUNDS_LOF to FUNDS_LOF_SH, 2031 to 2036. isETF and isLOF do not overlap, and all
		// twelve IDs are also in isTrade.
		return (modeID == FUNDS_LOF
				|| modeID == FUNDS_LOF_FC
				|| modeID == FUNDS_LOF_HB
				|| modeID == FUNDS_LOF_RG
				|| modeID == FUNDS_LOF_SG
				|| modeID == FUNDS_LOF_SH);
	}

	public static void switchWindow(final ISubTabView current,final Class<? extends Activity> targetActivity
			,final Bundle bundle,final int requestCode,final boolean closeCurrentActivity
			) {
		// A null current is ignored: nothing starts, nothing is recorded and no error is raised.
		// Any changes goTo already made to the bundle or to ViewParams.bundle remain.
		if(null!=current){
			// current is cast straight to Activity, so every ISubTabView passed here must itself
			// be an Activity, or a ClassCastException is thrown. The other methods reach the
			// Activity through getCurrentAct() instead.
			Activity currentAct = (Activity) current;
			Intent i = new Intent();
			i.setClass(currentAct, targetActivity);
			if (bundle != null) {
				// Extras are copied from bundle into the Intent. A null bundle starts the target
				// with no extras.
				i.putExtras(bundle);
			}
			// Only a positive requestCode uses startActivityForResult, so 0 and the -1 passed by
			// the shorter overloads both start without a result. Example: a requestCode of 7 means
			// any result comes back to current with request code 7.
			if(requestCode>0 ){
				currentAct.startActivityForResult(i, requestCode);
			}else{
				currentAct.startActivity(i);
			}

			// Closing and recording exclude each other. A closed caller is finished right after
			// the start and never enters historyWindows. A kept caller is stored under its mode ID
			// and replaces any earlier window with that ID. The target itself is not recorded
			// here.
			if (closeCurrentActivity) {
				currentAct.finish();
			} else {
				historyWindows.put(current.getModeID(), current);
			}
		}
	}
	
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity) {
		// Passes no extras, request code -1 and a kept caller, which is therefore recorded in
		// historyWindows.
		switchWindow(current, targetActivity, null, -1, false);
	}
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity, boolean closeCurrentActivity) {
		// goHome uses this form with true, which finishes the caller and leaves historyWindows
		// untouched.
		switchWindow(current, targetActivity, null, -1, closeCurrentActivity);
	}
	
	public static void switchWindow(ISubTabView current,
			Class<? extends Activity> targetActivity, Bundle bundle, boolean closeCurrentActivity) {
		// The request code is always -1, so a bundle given here never starts the target for a
		// result.
		switchWindow(current, targetActivity, bundle, -1, closeCurrentActivity);
	}
	
	public static boolean isExistFromInBundle() {
		// Tests presence only, so a FROM key mapped to null still counts. The key is read from the
		// shared ViewParams.bundle, not from any Intent.
		return ViewParams.bundle.containsKey("FROM");
	}
	
	/**
	 * 按类名跳转窗口
	 * @param current
	 * 			当前模板
	 * @param startActivityPCName
	 * 			目标Activity的包+类名
	 * @param bundle
	 * 			目标Activity参数
	 * @param closeCurrentActivity
	 * 			关闭当前window
	 */
	public static void switchWindow(ISubTabView current, String startActivityPCName, Bundle bundle, boolean closeCurrentActivity) {
		// Delegates with request code -1, so the target starts without a result.
		switchWindowForResult(current, startActivityPCName, bundle, -1, closeCurrentActivity);
	}
	
	/**
	 * 按类名跳转窗口
	 * @param current
	 * 			当前模板
	 * @param startActivityPCName
	 * 			目标Activity的包+类名
	 * @param bundle
	 * 			目标Activity参数
	 * @param requestCode
	 * 			目标Activity启动requestCode
	 * @param closeCurrentActivity
	 * 			关闭当前window
	 */
	public static void switchWindowForResult(final ISubTabView current,final String startActivityPCName
			,final Bundle bundle,final int requestCode,final boolean closeCurrentActivity
			) {
		if(null!=current){
			Activity currentAct = (Activity) current;
			Intent i = new Intent();
			// The component pairs the caller's own package name with startActivityPCName. The
			// string must therefore be the full, package-qualified class name of an Activity
			// declared for this app, or startActivity throws ActivityNotFoundException.
			ComponentName componentName = new ComponentName(
					currentAct.getPackageName(), startActivityPCName);
			i.setComponent(componentName);
			if (bundle != null) {
				i.putExtras(bundle);
			}
			// Follows the same rules as the Class-based switchWindow: a positive requestCode asks
			// for a result, and then current is either finished or recorded.
			if(requestCode>0){
				currentAct.startActivityForResult(i, requestCode);
			}else{
				currentAct.startActivity(i);
			}

			if (closeCurrentActivity) {
				currentAct.finish();
			} else {
				historyWindows.put(current.getModeID(), current);
			}
		}
	}

	public static String[][] getLastStockList() {
		// Returns the field itself, so callers share the array with this class and see later
		// changes. It is null before any setStockData call and after clearStockData.
		return StockData;
	}

	public static int getLastStockIndex() {
		return index;
	}

	public static void setStockData(String stockName, String stockCode, String wType, String marketID, int count) {
		// StockData is dropped first. With count above 0, a count-by-4 array of null strings is
		// allocated and index goes back to 0. With count at 0 or below, StockData stays null and
		// index keeps its old value.
		StockData = null;
		if (count > 0) {
			index = 0;
			StockData = new String[count][4];
		}
	}

	public static void setIndex(int inde) {
		index = inde;
	}

	/**
	 * 按列表来源从协议中取出股票名称、代码、类型和市场
	 */
	public static void setStockData(AProtocol ptl, int temp, String flag, int index) {
		// The old array is replaced before the flag is examined, so even an unknown flag leaves a
		// new temp-by-4 array of nulls. A negative temp throws NegativeArraySizeException, and a
		// null flag throws on the first equals. The index parameter shadows the static field, so
		// this method never changes getLastStockIndex().
		StockData = null;
		StockData = new String[temp][4];
		// ZIXUAN and DH_ZIXUAN read an HQZXProtocol, and QIHUO reads an HQQHPXProtocol. DAPAN,
		// SHICHANG, BANKUAI, GangGu, ZHPM and GUZHUAN read an HQPXProtocol. Flags are matched
		// case-sensitively, so GANGGU would match nothing.
		if (flag.equals("ZIXUAN")) {
			for (int i = 0; i < temp; i++) {
				// The cast sits inside the loop, so with temp 0 a protocol of the wrong type is
				// never cast and no error occurs. With temp above 0, a wrong type throws
				// ClassCastException on the first row.
				HQZXProtocol hqzx = (HQZXProtocol) ptl;
				// Row i takes element i of each response array, so every array needs at least temp
				// entries. Otherwise ArrayIndexOutOfBoundsException is thrown part way, leaving
				// the earlier rows filled and the later rows null.
				StockData[i][0] = hqzx.resp_pszName_s[i];
				StockData[i][1] = hqzx.resp_pszCode_s[i];
				// Type and market ID are numeric fields stored as text with String.valueOf, so a
				// market ID of 1 becomes the string "1".
				StockData[i][2] = String.valueOf(hqzx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqzx.resp_wMarketID_s[i]);
			}
			// ZIXUAN and DAPAN return here. The other flags leave through the end of the if-else
			// chain, which ends the method the same way.
			return;
		}
		if (flag.equals("DAPAN")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				// This check runs inside the loop, so only when temp is above 0, and it looks only
				// at the name array. Example: temp 3 with an empty name array returns on the first
				// pass and leaves a 3-by-4 array of nulls.
				if (hqpx.resp_pszName_s.length == 0) {
					return;
				}
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
			return;
		}
		if (flag.equals("DH_ZIXUAN")) {
			for (int i = 0; i < temp; i++) {
				HQZXProtocol hqzx = (HQZXProtocol) ptl;
				StockData[i][0] = hqzx.resp_pszName_s[i];
				StockData[i][1] = hqzx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqzx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqzx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("SHICHANG")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("BANKUAI")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("GangGu")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("QIHUO")) {
			for (int i = 0; i < temp; i++) {
				HQQHPXProtocol hqqh = (HQQHPXProtocol) ptl;
				StockData[i][0] = hqqh.resp_pszName_s[i];
				StockData[i][1] = hqqh.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqqh.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqqh.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("ZHPM")) {
			for (int i = 0; i < temp; i++) {
				// Despite the variable name hqqh, ZHPM reads an HQPXProtocol, not an
				// HQQHPXProtocol.
				HQPXProtocol hqqh = (HQPXProtocol) ptl;
				StockData[i][0] = hqqh.resp_pszName_s[i];
				StockData[i][1] = hqqh.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqqh.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqqh.resp_wMarketID_s[i]);
			}
		} else if (flag.equals("GUZHUAN")) {
			for (int i = 0; i < temp; i++) {
				HQPXProtocol hqpx = (HQPXProtocol) ptl;
				StockData[i][0] = hqpx.resp_pszName_s[i];
				StockData[i][1] = hqpx.resp_pszCode_s[i];
				StockData[i][2] = String.valueOf(hqpx.resp_wType_s[i]);
				StockData[i][3] = String.valueOf(hqpx.resp_wMarketID_s[i]);
			}
		}
	}

	/**
	 * 缓存当前股票数据内容
	 */
	public static void addStockListCache(String[] stockCode,
			String[] stockName, String[] marketType) {
		// The old cache is cleared first, so destroy runs on the previous contents before they are
		// replaced. The same StockListCache object is reused, since a new one is created only
		// while stockListCache is null.
		clearStockListCache();
		if (stockListCache == null) {
			stockListCache = new StockListCache();
		}
		// The arrays are stored as given, without copying, so a later change to a caller's array
		// shows through the cache.
		stockListCache.stockCodes = stockCode;
		stockListCache.stockNames = stockName;
		stockListCache.marketTypes = marketType;
	}
	
	/**
	 * 清空缓存的股票数据
	 */
	public static void clearStockListCache() {
		// Does nothing when no cache exists yet. The object stays assigned after destroy, so
		// addStockListCache refills the same instance.
		if (stockListCache != null) {
			stockListCache.destroy();
		}
	}

	public static void clearStockData() {
		// Only StockData is cleared. index and stockListCache keep their values.
		StockData = null;
	}
	
	/**
	 * 起止日期相同且都是今天时返回false，否则返回true
	 */
	public static boolean isLSCX(String qsrq, String zzrq) {
		// Builds today's date as yyyyMMdd from the default Calendar, using the device's time zone
		// and locale.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the + 1.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);

		// The conditional mixes an int and a String, so it yields an Object that String.valueOf
		// prints: month 3 gives "03" and month 11 gives "11". The day is padded the same way.
		String m = String.valueOf(month >= 10 ? month : "0" + month);
		String d = String.valueOf(day >= 10 ? day : "0" + day);
		String nowTime = String.valueOf(year) + m + d;

		// qsrq must not be null, since equals is called on it. A null zzrq just compares unequal
		// and returns true. Example: qsrq and zzrq both equal to today's yyyyMMdd string return
		// false, while two equal strings for another day, or two different strings, return true.
		// Dates in another format never equal nowTime.
		if (qsrq.equals(zzrq)) {
			if (qsrq.equals(nowTime)) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
	
	public final static boolean isSonfun(int modeID) {
		// A flat OR over fixed IDs. FUNDS_DEFAULT and JY_QTJY_XGSG_HOME each appear twice, which
		// changes nothing. Example: isSonfun(JY_BJHG_HOME) is true and isSonfun(JY_BJHG_MR) is
		// false, so within a block usually only the entry ID is listed.
		return (modeID == JYRZRQ_ZRTJR_YDJRYW
				|| modeID == JYRZRQ_ZRTJR_ZXRZRQ
				|| modeID == JY_RZRQ_ZHCX
				|| modeID == JY_RZRQ_YZZZ
				|| modeID == FUNDS_DT_DS
				|| modeID == FUNDS_LOF
				|| modeID == FUNDS_ETF
				|| modeID == JY_BJHG_HOME
				|| modeID == JY_SZBJHG_HOME
				|| modeID == FUNDS_XJB
				|| modeID == FUNDS_CHAXUN
				|| modeID == FUNDS_DEFAULT
				|| modeID == JY_YDGH_HOME
				|| modeID == ZIXUN_SHENGOUBAO_HOME
				|| modeID == JY_DZQY
				|| modeID == JY_BJHGDZXY
				|| modeID == CALL_CENTER_LIST
				|| modeID == TRADE_YZZZ_homelist
				|| modeID == JY_BANKPRO_HOME
				|| modeID == JY_ZRTCJ
				|| modeID == JY_BJZR_HOME
				|| modeID == FUND_YYWT_HOME
				|| modeID == JY_QTJY_XGSG_HOME
				|| modeID == BANK_DKHDYH
				|| modeID == JY_QTJY_XGSG_HOME
				|| modeID == FUNDS_DEFAULT
				|| modeID == JHZCGLJHHT
				|| modeID == JY_GGT_QUERY
		);
	}
}
