package com.fennovik.android.phone;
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
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * Central router from numeric screen IDs to activity classes. Callers choose screens by ID only,
 * and an unmatched ID opens nothing. Renumbering or removing a case therefore changes or drops
 * that jump without any error.
 */
public class KActivityMgr {

	/** 跳转任务主入口 **/
	public void goTo(ISubTabView currentSubTabView, int targetID, Bundle bundle, int requestCode,
			boolean closeCurrentActivity) {
		// Maps a numeric target ID to a screen and opens it through switchWindow. bundle,
		// requestCode and closeCurrentActivity pass through unchanged unless a case says
		// otherwise. Case labels must stay unique, because Java rejects duplicate constants at
		// compile time. The stacked labels 10/11 and 110/111 share a target on purpose. Every
		// other case must end with break, or it would also run the next case and open a second
		// screen.
		switch (targetID) {
		// IDs 10 and 11 both go home through goHome. bundle, requestCode and closeCurrentActivity
		// are not used for either.
		case 10:
		case 11:
			goHome(currentSubTabView);
			break;
		case 21:
			switchWindow(currentSubTabView, SHEZHIActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 22:
			switchWindow(currentSubTabView, HomeEditTabActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 23:
			switchWindow(currentSubTabView, HomeItemListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 40:
			switchWindow(currentSubTabView, ServerSelectActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 100:
			switchWindow(currentSubTabView, UserStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 101:
			switchWindow(currentSubTabView, UserStockEditActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 102:
			// ID 102 uses the two-argument switchWindow. The bundle, requestCode and
			// closeCurrentActivity given to goTo are dropped for HQNewBrowseActivity.
			switchWindow(currentSubTabView, HQNewBrowseActivity.class);
			break;
		case 103:
			switchWindow(currentSubTabView, UserStockCloudManagerActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 106:
			switchWindow(currentSubTabView, HQDaPanActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 107:
			switchWindow(currentSubTabView, HQShiChangActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 108:
			switchWindow(currentSubTabView, HQZZZQListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 109:
			switchWindow(currentSubTabView, HQGuZhuanActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 110:
		// 110 and 111 open the same HQStockDataInfoActivityNew with the same arguments. Callers
		// cannot tell which of the two IDs was used.
		case 111:
			switchWindow(currentSubTabView, HQStockDataInfoActivityNew.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 201:
			switchWindow(currentSubTabView, HQGangGuActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 202:
			switchWindow(currentSubTabView, HQGangGuTongActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 203:
			switchWindow(currentSubTabView, GGTUserStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 204:
			switchWindow(currentSubTabView, GGTUserStockEditActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 301:
			switchWindow(currentSubTabView, HQQiHuoActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 401:
			switchWindow(currentSubTabView, HQQuanQiuGuZhiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 501:
			switchWindow(currentSubTabView, HQBanKuaiLevel2Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 502:
			switchWindow(currentSubTabView, HQBanKuaiContentActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 601:
			switchWindow(currentSubTabView, HQWaihuiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 701:
			switchWindow(currentSubTabView, HAGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 705:
			switchWindow(currentSubTabView, CYBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 888:
			switchWindow(currentSubTabView, SuperUserAdminActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1000:
			// The caller's bundle is changed in place. Stock code and name are blanked, and GO is
			// set to -1, where 1002 stores a return ID in GO. A jump to the trade home therefore
			// carries no stock and no return target from an earlier jump. These keys are written
			// before the login check, so they also reach the login screen when the user is not
			// logged in. A null bundle is skipped and passed on as null.
			if (bundle != null) {
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
				bundle.putInt("GO", -1);
			}
			// Logged-out users are routed through case 1001 with the same bundle, request code and
			// close flag. Every recursive call in this method targets 1001, which opens a screen
			// directly, so goTo nests at most one level deep.
			if (TradeUserMgr.isLogined()) {
				// R.bool.enable_tradehome chooses between JYListHomeActivity and JYCCCXActivity,
				// the screen that ID 1020 opens. The class is named here directly, so remapping
				// case 1020 does not change this path.
				switchWindow(currentSubTabView, Res.getBoolean(R.bool.enable_tradehome) ? JYListHomeActivity.class
						: JYCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				// closeCurrentActivity is forwarded, so a caller passing true loses the current
				// screen even though only the login screen opens. 1002 forces false on the same
				// path.
				goTo(currentSubTabView, 1001, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case 1001:
			// Every login redirect in this method lands here: 1000, 1002, 1080 and 1600. This case
			// must keep opening a screen directly and never call goTo again, or those branches
			// would recurse without end.
			switchWindow(currentSubTabView, JYLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1002:
			// Only 1000, 1002 and 1600 check TradeUserMgr.isLogined() in this method. Other trade
			// IDs open their screen directly. Here a logged-out user is sent to 1001 instead of a
			// trade screen.
			if (TradeUserMgr.isLogined()) {
				// A trade_type string equal to "0" selects JYTradeActivity. Any other value
				// selects JYTradeActivityNew.
				switchWindow(currentSubTabView, Res.getString(R.string.trade_type).equals("0") ? JYTradeActivity.class
						: JYTradeActivityNew.class, bundle, requestCode, closeCurrentActivity);
			} else {
				// 登录后回到交易页
				ViewParams.bundle.putInt("GO", 1002);
				// The return target is written into ViewParams.bundle, not into the bundle
				// argument. closeCurrentActivity is forced to false, so the current screen stays
				// under the login screen. The 1000 and 1600 branches forward the caller's flag
				// instead.
				goTo(currentSubTabView, 1001, bundle, requestCode, false);
			}
			break;
		case 1005:
			switchWindow(currentSubTabView, JY_TurnBackToSale_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1006:
			switchWindow(currentSubTabView, JY_YaoYueBackToSale_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1010:
			switchWindow(currentSubTabView, JYZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// Also reached from 1000 when enable_tradehome is false, but that path calls switchWindow
		// itself. Changing this case does not affect it.
		case 1020:
			switchWindow(currentSubTabView, JYCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1030:
			switchWindow(currentSubTabView, JYWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1040:
			switchWindow(currentSubTabView, JYWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1041:
			switchWindow(currentSubTabView, JYWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1050:
			switchWindow(currentSubTabView, JYCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1051:
			switchWindow(currentSubTabView, JYCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1052:
			switchWindow(currentSubTabView, JYLSCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1060:
			switchWindow(currentSubTabView, JYZJLSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1061:
			switchWindow(currentSubTabView, JYJGDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1070:
			switchWindow(currentSubTabView, JYPHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1072:
			switchWindow(currentSubTabView, JYZQCXNewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1073:
			switchWindow(currentSubTabView, JYFXJSSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1074:
			switchWindow(currentSubTabView, JYDZHTHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1075:
			switchWindow(currentSubTabView, JYEDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1076:
			switchWindow(currentSubTabView, JY_RGKS_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1080:
			// 1080 is an alias for 1001 and forwards every argument unchanged.
			goTo(currentSubTabView, 1001, bundle, requestCode, closeCurrentActivity);
			break;
		case 1082:
			switchWindow(currentSubTabView, JY_DZD_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1083:
			switchWindow(currentSubTabView, JY_DZD_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1090:
			switchWindow(currentSubTabView, JYXGMMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1091:
			switchWindow(currentSubTabView, JY_BJZR_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1092:
			switchWindow(currentSubTabView, JY_SJML_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1093:
			switchWindow(currentSubTabView, JY_SJML_BDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1094:
			switchWindow(currentSubTabView, JY_SJML_JCBDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1095:
			switchWindow(currentSubTabView, JYFXCPActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1100:
			switchWindow(currentSubTabView, JYMoreActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1101:
			switchWindow(currentSubTabView, JY_BJHG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1102:
			switchWindow(currentSubTabView, JY_BJHG_HGXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1103:
			switchWindow(currentSubTabView, JY_BJHG_HGCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1104:
			switchWindow(currentSubTabView, JY_BJHG_TQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1105:
			switchWindow(currentSubTabView, JY_BJHG_XZBGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1106:
			switchWindow(currentSubTabView, JY_BJHG_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1107:
			switchWindow(currentSubTabView, JY_BJHG_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1108:
			switchWindow(currentSubTabView, JY_BJHG_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1109:
			switchWindow(currentSubTabView, JY_BJHG_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1110:
			switchWindow(currentSubTabView, JY_BJHG_WDQHGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1111:
			switchWindow(currentSubTabView, JY_BJHG_DYZYWCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1112:
			switchWindow(currentSubTabView, JY_BJHG_MRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1113:
			switchWindow(currentSubTabView, JY_BJHG_YYTQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1114:
			switchWindow(currentSubTabView, JY_BJHG_YYBZXZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1115:
			switchWindow(currentSubTabView, JY_BJHG_YYTQZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1116:
			switchWindow(currentSubTabView, JY_BJHG_YYTQZZCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1121:
			switchWindow(currentSubTabView, JY_YDGH_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1122:
			switchWindow(currentSubTabView, JY_YDGH_DGHHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1123:
			switchWindow(currentSubTabView, JY_YDGH_DGHHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1124:
			switchWindow(currentSubTabView, JY_YDGH_BDZQXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1125:
			switchWindow(currentSubTabView, JY_YDGH_PZXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1126:
			switchWindow(currentSubTabView, JY_YDGH_PZXXCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1127:
			switchWindow(currentSubTabView, JY_YDGH_GHHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1128:
			switchWindow(currentSubTabView, JY_YDGH_GHHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1129:
			switchWindow(currentSubTabView, JY_YDGH_YQHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1130:
			switchWindow(currentSubTabView, JY_YDGH_YQHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1131:
			switchWindow(currentSubTabView, JY_YDGH_CWJSHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1132:
			switchWindow(currentSubTabView, JY_YDGH_CWJSHYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1140:
			switchWindow(currentSubTabView, JY_SZBJHG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1141:
			switchWindow(currentSubTabView, JY_SZBJHG_MRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1142:
			switchWindow(currentSubTabView, JY_SZBJHG_WDQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1143:
			switchWindow(currentSubTabView, JY_SZBJHG_HGZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1144:
			switchWindow(currentSubTabView, JY_SZBJHG_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1145:
			switchWindow(currentSubTabView, JY_SZBJHG_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1146:
			switchWindow(currentSubTabView, JY_SZBJHG_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1147:
			switchWindow(currentSubTabView, JY_SZBJHG_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1148:
			switchWindow(currentSubTabView, JY_SZBJHG_DYZYWCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1149:
			switchWindow(currentSubTabView, JY_SZBJHG_HGXXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1150:
			switchWindow(currentSubTabView, JY_QZXQ_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1199:
			switchWindow(currentSubTabView, JY_YZZZ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1201:
			switchWindow(currentSubTabView, JYYZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1202:
			switchWindow(currentSubTabView, JYZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1210:
			switchWindow(currentSubTabView, JYZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1211:
			switchWindow(currentSubTabView, JY_DKHDYH_YHYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1212:
			switchWindow(currentSubTabView, JY_DKHDYH_YZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1213:
			switchWindow(currentSubTabView, JY_DKHDYH_ZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1214:
			switchWindow(currentSubTabView, JY_DKHDYH_ZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1215:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1216:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJGJActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1217:
			switchWindow(currentSubTabView, JY_DKHDYH_ZJHZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1218:
			switchWindow(currentSubTabView, JY_DKHDYH_HZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1219:
			switchWindow(currentSubTabView, JY_BJZR_YXDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1220:
			switchWindow(currentSubTabView, JYListHome_MoreActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1228:
			switchWindow(currentSubTabView, JYRZRQXGMMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1229:
			switchWindow(currentSubTabView, JY_RZRQ_LoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1230:
			// Like 1000, stock code and name are blanked in the caller's bundle. Unlike 1000, GO
			// is left as it is, and no login check is made before JY_RZRQ_HomeActivity opens. A
			// null bundle is passed on as null.
			if (bundle != null) {
				bundle.putString("HQ_STOCKCODE", "");
				bundle.putString("HQ_STOCKNAME", "");
			}
			switchWindow(currentSubTabView, JY_RZRQ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1231:
			switchWindow(currentSubTabView, JY_RZRQ_ZHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1232:
			switchWindow(currentSubTabView, JY_RZRQ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1233:
			switchWindow(currentSubTabView, JY_RZRQ_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1234:
			switchWindow(currentSubTabView, JY_RZRQ_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1235:
			switchWindow(currentSubTabView, JY_RZRQ_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1236:
			switchWindow(currentSubTabView, JY_RZRQ_ZCFZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1237:
			switchWindow(currentSubTabView, JY_RZRQ_RQQYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1238:
			switchWindow(currentSubTabView, JY_RZRQ_BDZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1239:
			switchWindow(currentSubTabView, JY_RZRQ_DBPZQCXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1240:
			switchWindow(currentSubTabView, JY_RZRQ_ZJLSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1241:
			switchWindow(currentSubTabView, JY_RZRQ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1242:
			switchWindow(currentSubTabView, JY_RZRQ_HYCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1243:
			switchWindow(currentSubTabView, JY_RZRQ_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1244:
			switchWindow(currentSubTabView, JY_RZRQ_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1245:
			switchWindow(currentSubTabView, JY_RZRQ_HKHQTradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1246:
			switchWindow(currentSubTabView, JY_RZRQ_ZJHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1247:
			switchWindow(currentSubTabView, JY_RZRQ_ZJHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1248:
			switchWindow(currentSubTabView, JY_RZRQ_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1249:
			switchWindow(currentSubTabView, JY_RZRQ_DBHZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1250:
			switchWindow(currentSubTabView, JY_RZRQ_ZZYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1251:
			switchWindow(currentSubTabView, JY_RZRQ_YZZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1252:
			switchWindow(currentSubTabView, JY_RZRQ_ZZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1253:
			switchWindow(currentSubTabView, JY_RZRQ_YHYEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1254:
			switchWindow(currentSubTabView, JY_RZRQ_MQHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1255:
			switchWindow(currentSubTabView, JY_RZRQ_TPCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1256:
			switchWindow(currentSubTabView, JY_RZRQ_TPSRActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1257:
			switchWindow(currentSubTabView, JY_RZRQ_TPJGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1258:
			switchWindow(currentSubTabView, JY_RZRQ_ZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1259:
			switchWindow(currentSubTabView, Collateral_Transfer_Checkout.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1260:
			switchWindow(currentSubTabView, JY_RZRQ_ZDYHYSXCHCX.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1261:
			switchWindow(currentSubTabView, JY_RZRQ_GHRQFYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1262:
			switchWindow(currentSubTabView, JY_RZRQ_EDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1263:
			switchWindow(currentSubTabView, JY_RZRQ_XGPHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1264:
			switchWindow(currentSubTabView, JY_RZRQ_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1269:
			switchWindow(currentSubTabView, JY_ZRTCJ_TQSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1270:
			switchWindow(currentSubTabView, JY_ZRTCJ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1271:
			switchWindow(currentSubTabView, JY_ZRTCJ_FYDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1272:
			switchWindow(currentSubTabView, JY_ZRTCJ_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1273:
			switchWindow(currentSubTabView, JY_ZRTCJ_TYZQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1274:
			switchWindow(currentSubTabView, JY_ZRTCJ_SQCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1275:
			switchWindow(currentSubTabView, JY_ZRTCJ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1276:
			switchWindow(currentSubTabView, JY_ZRTCJ_WTCXLISTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1277:
			switchWindow(currentSubTabView, JY_ZRTCJ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1278:
			switchWindow(currentSubTabView, JY_ZRTCJ_QXFLCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1279:
			switchWindow(currentSubTabView, JY_ZRTCJ_HYCXLISTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1280:
			switchWindow(currentSubTabView, JY_ZRTCJ_WLJHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1281:
			switchWindow(currentSubTabView, JY_ZRTJR_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1282:
			switchWindow(currentSubTabView, JY_ZRTJR_YDJRYW_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1283:
			switchWindow(currentSubTabView, JY_ZRTJR_YDRZSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1284:
			switchWindow(currentSubTabView, JY_ZRTJR_YDRQSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1285:
			switchWindow(currentSubTabView, JY_ZRTJR_YDZQSQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1286:
			switchWindow(currentSubTabView, JY_ZRTJR_YDTQGHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1287:
			switchWindow(currentSubTabView, JY_ZRTJR_YDWZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1288:
			switchWindow(currentSubTabView, JY_ZRTJR_YDWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1289:
			switchWindow(currentSubTabView, JY_ZRTJR_YDDRWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1290:
			switchWindow(currentSubTabView, JY_ZRTJR_YDHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1291:
			switchWindow(currentSubTabView, JY_ZRTJR_YDYZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1292:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXTCCCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1293:
			switchWindow(currentSubTabView, JY_ZRTJR_YDBDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1300:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1301:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_MMActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1302:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1304:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_HYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1305:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_MQHQHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1306:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_ZJHKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1307:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_ZJHQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1308:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1309:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1310:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1313:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_YZZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1316:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_TCZJCHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1317:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_CHMXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1318:
			switchWindow(currentSubTabView, JY_ZRTJR_ZXRZRQ_FZHYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1320:
			switchWindow(currentSubTabView, JY_RZRQ_RQXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1321:
			switchWindow(currentSubTabView, JY_RZRQ_RZXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1400:
			switchWindow(currentSubTabView, JYTSXYLBCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1401:
			// Only 1000, 1002 and 1600 test TradeUserMgr.isLogined() before opening a screen. The
			// other JY, fund and trade IDs below open directly, so any login requirement for them
			// rests on the screen opened.
			switchWindow(currentSubTabView, JY_DKHDYH_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1402:
			switchWindow(currentSubTabView, JY_RZRQ_YZZZHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1403:
			switchWindow(currentSubTabView, JHZCGLJHDZHTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1450:
			switchWindow(currentSubTabView, JYTSBJHGDZXYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1500:
			switchWindow(currentSubTabView, JYZQHGHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1501:
			switchWindow(currentSubTabView, JYZQHG_ZHGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1502:
			switchWindow(currentSubTabView, JYZQHG_NHGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1600:
			// Same login gate as 1000. A logged-out user goes to 1001 with the caller's close
			// flag. The bundle is passed unchanged, without the key resets that 1000 does.
			if (TradeUserMgr.isLogined()) {
				switchWindow(currentSubTabView, ZqhgDefaultActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				goTo(currentSubTabView, 1001, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case 1601:
			switchWindow(currentSubTabView, ZQHG_ZyrkActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1602:
			switchWindow(currentSubTabView, ZQHG_ZyckActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1603:
			switchWindow(currentSubTabView, ZQHG_BzqhzcxActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1604:
			switchWindow(currentSubTabView, ZQHG_WdqhgcxActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1700:
			switchWindow(currentSubTabView, GFZRHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1701:
			switchWindow(currentSubTabView, GFZR_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1702:
			switchWindow(currentSubTabView, GZWTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1703:
			switchWindow(currentSubTabView, GZWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1704:
			switchWindow(currentSubTabView, GZWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1705:
			switchWindow(currentSubTabView, GZCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1706:
			switchWindow(currentSubTabView, GZCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1707:
			switchWindow(currentSubTabView, GZLSCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1708:
			switchWindow(currentSubTabView, GFZR_YXDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1800:
			switchWindow(currentSubTabView, JY_TP_WLTPActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1801:
			switchWindow(currentSubTabView, JY_TP_CXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 1802:
			switchWindow(currentSubTabView, JY_TP_SelectActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2000:
			switchWindow(currentSubTabView, FundHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2001:
			switchWindow(currentSubTabView, FundRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2002:
			switchWindow(currentSubTabView, FundRGConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2003:
			switchWindow(currentSubTabView, FundSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2004:
			switchWindow(currentSubTabView, FundSGConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2005:
			switchWindow(currentSubTabView, FundSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2006:
			switchWindow(currentSubTabView, FundSHConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2007:
			// The dimen resource isManyRevoke is read as an integer. 0 selects FundCDActivity; any
			// other value selects FundRevokeActivity.
			if (Res.getInteger(R.dimen.isManyRevoke) == 0) {
				// FundCDActivity and FundRevokeActivity receive the same arguments, so either
				// screen must accept whatever bundle the caller sends for 2007.
				switchWindow(currentSubTabView, FundCDActivity.class, bundle, requestCode, closeCurrentActivity);
			} else {
				switchWindow(currentSubTabView, FundRevokeActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case 2009:
			switchWindow(currentSubTabView, FundChangeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2010:
			switchWindow(currentSubTabView, FundChangeConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2011:
			switchWindow(currentSubTabView, FundDaTiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2012:
			switchWindow(currentSubTabView, FundOpenAccountActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2013:
			switchWindow(currentSubTabView, FundUserFundsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2014:
			switchWindow(currentSubTabView, FundRiskAndTestingActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2015:
			switchWindow(currentSubTabView, FundOpenActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2016:
			switchWindow(currentSubTabView, FundFHSZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2017:
			switchWindow(currentSubTabView, FundFHSZConfirmActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2018:
			switchWindow(currentSubTabView, FundCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2019:
			switchWindow(currentSubTabView, FundFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2020:
			switchWindow(currentSubTabView, FundWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2021:
			switchWindow(currentSubTabView, FundWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2022:
			switchWindow(currentSubTabView, FundCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2023:
			switchWindow(currentSubTabView, FundDMCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2024:
			switchWindow(currentSubTabView, FundCompanyQryActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2025:
			switchWindow(currentSubTabView, FundDSDEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2026:
			switchWindow(currentSubTabView, FundDTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2027:
			switchWindow(currentSubTabView, FundDTSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2028:
			switchWindow(currentSubTabView, FundLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2029:
			switchWindow(currentSubTabView, FundNewCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2030:
			switchWindow(currentSubTabView, FundNewCJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2031:
			switchWindow(currentSubTabView, FundLOFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2032:
			switchWindow(currentSubTabView, FundLOFHBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2033:
			switchWindow(currentSubTabView, FundLOFFCActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2034:
			switchWindow(currentSubTabView, FundLOFRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2035:
			switchWindow(currentSubTabView, FundLOFSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2036:
			switchWindow(currentSubTabView, FundLOFSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2037:
			switchWindow(currentSubTabView, FundETFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2038:
			switchWindow(currentSubTabView, FundETFXJRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2039:
			switchWindow(currentSubTabView, FundETFGPRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2040:
			switchWindow(currentSubTabView, FundETFSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2041:
			switchWindow(currentSubTabView, FundETFSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2042:
			switchWindow(currentSubTabView, FundETFRGCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2043:
			switchWindow(currentSubTabView, FundXJBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2044:
			switchWindow(currentSubTabView, FundXJBQSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2045:
			switchWindow(currentSubTabView, FundXJBCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2046:
			switchWindow(currentSubTabView, FundXJBYYQSZKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2047:
			switchWindow(currentSubTabView, FundXJBCPXXSZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2048:
			switchWindow(currentSubTabView, FundXJBYYQKActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2049:
			switchWindow(currentSubTabView, FundDSCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2050:
			switchWindow(currentSubTabView, FundDSSQActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2052:
			switchWindow(currentSubTabView, FundRiskInformationQueryActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2053:
			switchWindow(currentSubTabView, FundZCCXNewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2060:
			switchWindow(currentSubTabView, FundDQLCMXCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2061:
			switchWindow(currentSubTabView, JYDZHTQSActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2062:
			switchWindow(currentSubTabView, JYDZHTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2063:
			switchWindow(currentSubTabView, FundKSZTGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2080:
			switchWindow(currentSubTabView, FundTXBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2100:
			switchWindow(currentSubTabView, FundHBHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2101:
			switchWindow(currentSubTabView, HBFundSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2103:
			switchWindow(currentSubTabView, HBFundSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2150:
			switchWindow(currentSubTabView, FundJZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2151:
			switchWindow(currentSubTabView, FundZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 2152:
			switchWindow(currentSubTabView, FundJYZHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// 2243 opens a JY_RZRQ screen even though it sits among the fund IDs. Keep it in mind when
		// moving or renumbering the 1229-1264 block.
		case 2243:
			switchWindow(currentSubTabView, JY_RZRQ_XYZHGFCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4000:
			// Without a bundle, XX_RESOURCE_KEY is removed from ViewParams.bundle, so a key left
			// there by an earlier jump is gone before the web view opens. When a bundle is given,
			// ViewParams.bundle is not touched. 4010 and 4026 follow the same rule.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			// When bundle is null, the web view is opened with a null bundle. Only the shared
			// ViewParams.bundle has been changed.
			switchWindow(currentSubTabView, ZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4001:
			switchWindow(currentSubTabView, WebSiteViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4002:
			switchWindow(currentSubTabView, ZIXUN_GUANLIAN_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4003:
			switchWindow(currentSubTabView, JinCaiRenShengActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4004:
			switchWindow(currentSubTabView, ChanPinZhanShiActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4005:
			switchWindow(currentSubTabView, MyCustomActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4007:
			switchWindow(currentSubTabView, JinCaiRenShengXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4008:
			switchWindow(currentSubTabView, SubscribeOpenAccountActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4009:
			switchWindow(currentSubTabView, InsureServiceViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4010:
			// Handled exactly as 4000, including the clearing of XX_RESOURCE_KEY when no bundle is
			// given.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			switchWindow(currentSubTabView, ZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4019:
			switchWindow(currentSubTabView, FundSGBHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4020:
			switchWindow(currentSubTabView, ShenGouBaoHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4021:
			switchWindow(currentSubTabView, QueryNewStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4022:
			switchWindow(currentSubTabView, SubscribeNewStockActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4023:
			switchWindow(currentSubTabView, SGBWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4024:
			switchWindow(currentSubTabView, SGBJYWTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4025:
			switchWindow(currentSubTabView, SGBPHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4026:
			// Same clearing rule as 4000, but the target is SGBZixunWebViewActivity.
			if (bundle == null) {
				ViewParams.bundle.remove("XX_RESOURCE_KEY");
			}
			switchWindow(currentSubTabView, SGBZixunWebViewActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4027:
			switchWindow(currentSubTabView, AboutUsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4028:
			switchWindow(currentSubTabView, RiskDisclaimersActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4029:
			switchWindow(currentSubTabView, FinancialProductsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4030:
			switchWindow(currentSubTabView, QuanshangViewPointActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4031:
			switchWindow(currentSubTabView, SalesDepartmentInfoActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4032:
			switchWindow(currentSubTabView, CustomerServiceHotlineActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4033:
			switchWindow(currentSubTabView, NvestmentAdviserActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4034:
			switchWindow(currentSubTabView, ZIXUN_DIALOG_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4100:
			switchWindow(currentSubTabView, JY_BANKDX_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4101:
			switchWindow(currentSubTabView, JY_BANKDX_PRORGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4102:
			switchWindow(currentSubTabView, JY_BANKDX_PROSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4103:
			switchWindow(currentSubTabView, JY_BANKDX_PROSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4104:
			switchWindow(currentSubTabView, JY_BANKDX_PROCDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4105:
			switchWindow(currentSubTabView, JY_BANKDX_PROFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4106:
			switchWindow(currentSubTabView, JY_BANKDX_PROCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4107:
			switchWindow(currentSubTabView, JY_BANKDX_PROWTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4108:
			switchWindow(currentSubTabView, JY_BANKDX_PROCJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4200:
			switchWindow(currentSubTabView, JY_FUNDYYWT_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4201:
			switchWindow(currentSubTabView, JY_FUNDYY_YYRGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4202:
			switchWindow(currentSubTabView, JY_FUNDYY_YYSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4203:
			switchWindow(currentSubTabView, JY_FUNDYY_YYSHActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4204:
			switchWindow(currentSubTabView, JY_FUNDYY_YYCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4205:
			switchWindow(currentSubTabView, JY_FUNDYY_KYYJJXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4206:
			switchWindow(currentSubTabView, JY_FUNDYY_YYWTActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4207:
			switchWindow(currentSubTabView, JY_FUNDYY_YYFECXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4299:
			switchWindow(currentSubTabView, JY_QTJY_HOMEActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4300:
			switchWindow(currentSubTabView, JY_QTJY_XGSG_HomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4301:
			switchWindow(currentSubTabView, JY_QTJY_XGSGActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4302:
			switchWindow(currentSubTabView, JY_QTJY_SGQYCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4303:
			switchWindow(currentSubTabView, JY_QTJY_PHCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4304:
			switchWindow(currentSubTabView, JY_QTJY_ZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4305:
			switchWindow(currentSubTabView, JY_QTJY_XGCX_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4306:
			switchWindow(currentSubTabView, JY_QTJY_DRXGSG_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4400:
			switchWindow(currentSubTabView, JY_GGT_Home_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4401:
			switchWindow(currentSubTabView, JY_GGT_CCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4402:
			switchWindow(currentSubTabView, JY_GGT_TradeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4403:
			switchWindow(currentSubTabView, JY_GGT_WTCDActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4404:
			switchWindow(currentSubTabView, JY_GGT_WTCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4405:
			switchWindow(currentSubTabView, JY_GGT_WTCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4407:
			switchWindow(currentSubTabView, JY_GGT_CJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4408:
			switchWindow(currentSubTabView, JY_GGT_CJCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4409:
			switchWindow(currentSubTabView, JY_GGT_ZCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4411:
			switchWindow(currentSubTabView, JY_GGT_HZZJListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4412:
			switchWindow(currentSubTabView, JY_GGT_FZCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4413:
			switchWindow(currentSubTabView, JY_GGT_JCCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4414:
			switchWindow(currentSubTabView, JY_GGT_ZQZHFActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4415:
			switchWindow(currentSubTabView, JY_GGT_ZQZHFListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4416:
			switchWindow(currentSubTabView, JY_GGT_HVCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4417:
			switchWindow(currentSubTabView, JY_GGT_QUERYActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4418:
			switchWindow(currentSubTabView, JY_GGT_DZDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4419:
			switchWindow(currentSubTabView, JY_GGT_DZDListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4420:
			switchWindow(currentSubTabView, JY_GGT_JGDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4421:
			switchWindow(currentSubTabView, JY_GGT_JGDCXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4422:
			switchWindow(currentSubTabView, JY_GGT_EDCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4423:
			switchWindow(currentSubTabView, JY_GGT_BDZQCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4424:
			switchWindow(currentSubTabView, JY_GGT_WJSMXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4425:
			switchWindow(currentSubTabView, JY_GGT_WJSMXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4426:
			switchWindow(currentSubTabView, JY_GGT_TZXXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4427:
			switchWindow(currentSubTabView, JY_GGT_TZXXListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4428:
			switchWindow(currentSubTabView, JY_GGT_XXWJTZActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4430:
			switchWindow(currentSubTabView, JY_GGT_JYRLListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4431:
			switchWindow(currentSubTabView, JY_GGT_GSXW_ListActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4432:
			switchWindow(currentSubTabView, JY_GGT_TPSBActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4433:
			switchWindow(currentSubTabView, JY_GGT_TPCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4434:
			switchWindow(currentSubTabView, JY_GGT_SIGNActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4435:
			switchWindow(currentSubTabView, JY_GGT_ZJCXActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4436:
			switchWindow(currentSubTabView, JY_RXT_Home_Activity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 4439:
			switchWindow(currentSubTabView, JY_GGT_GSXWActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5000:
			switchWindow(currentSubTabView, InitActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5001:
			switchWindow(currentSubTabView, RegSelectSmsProviderActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5002:
			switchWindow(currentSubTabView, RegSmsIndexActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5003:
			switchWindow(currentSubTabView, RegSmsWaitTimeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5004:
			switchWindow(currentSubTabView, RegSmsResultActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5005:
			switchWindow(currentSubTabView, RegSmsHandworkActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// The guest dialogs in 5200, 5300 and 5301 open UserLoginActivity through switchWindow
		// directly, not through goTo(5008). Remapping this case leaves those dialogs unchanged.
		case 5008:
			switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5009:
			switchWindow(currentSubTabView, UserRegistActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5010:
			switchWindow(currentSubTabView, MobileLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5011:
			// 5011 ignores the caller's arguments. No bundle is passed, the request code is always
			// -1, and the current screen is never closed.
			switchWindow(currentSubTabView, ImageGuideActivity.class, null, -1, false);
			break;
		case 5012:
			switchWindow(currentSubTabView, UserCenterActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5013:
			switchWindow(currentSubTabView, AgentRecommendActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5100:
			switchWindow(currentSubTabView, IACTLoginActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5101:
			switchWindow(currentSubTabView, IACTHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5102:
			switchWindow(currentSubTabView, IACTChatActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5103:
			switchWindow(currentSubTabView, FWHDHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5104:
			switchWindow(currentSubTabView, CallCenterHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// This gate uses the guest flag from UserLoginControler, not TradeUserMgr.isLogined() as
		// the trade cases do. Its login button opens UserLoginActivity (the ID 5008 screen), not
		// JYLoginActivity (ID 1001).
		case 5200:
			// 游客需先登录
			if (UserLoginControler.getInstance().isGuest()) {
				// Guests get a two-button dialog instead of the target screen. The dialog is built
				// on currentSubTabView.getCurrentAct(), so currentSubTabView must not be null on
				// this path. "取消" only dismisses it. "登录" opens UserLoginActivity with this call's
				// bundle, request code and close flag. YJXXNewsActivity itself opens here only for
				// non-guests.
				DialogMgr.showDialog(currentSubTabView.getCurrentAct(), "温馨提示", "用户登录后可免费使用", "取消", "登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only closes the dialog. No screen opens, and the requested
						// target is dropped.
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This listener captures currentSubTabView, bundle, requestCode and
						// closeCurrentActivity from goTo, so those parameters must stay
						// effectively final. Assigning to any of them anywhere in goTo would stop
						// this from compiling. It runs on the click, and it uses the bundle as it
						// is at that moment, not as it was when the dialog opened.
						KActivityMgr.switchWindow(currentSubTabView, UserLoginActivity.class, bundle, requestCode, closeCurrentActivity);
					}
				});
			} else {
				// Non-guests reach YJXXNewsActivity directly, with the caller's arguments
				// unchanged.
				switchWindow(currentSubTabView, YJXXNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			}
			break;
		case 5201:
			switchWindow(currentSubTabView, WDZXNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5202:
			switchWindow(currentSubTabView, XXTZNewsActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5230:
			switchWindow(currentSubTabView, KlineSettingActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5231:
			switchWindow(currentSubTabView, AccountBindActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5232:
			switchWindow(currentSubTabView, AccountUnBindActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5299:
			switchWindow(currentSubTabView, PushControlerActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5300:
			// Same guest gate and dialog as 5200. TJYJActivity opens only for non-guests; the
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
		case 5301:
			// Same guest gate and dialog as 5200. GPYJActivity opens only for non-guests; the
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
		case 5302:
			switchWindow(currentSubTabView, FundLCHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5303:
			switchWindow(currentSubTabView, FundCNHomeActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		case 5400:
			switchWindow(currentSubTabView, QuestionSurveyActivity.class, bundle, requestCode, closeCurrentActivity);
			break;
		// Unknown IDs fall through to here, including gaps in the numbering such as 1003 or 2008.
		// Nothing opens and nothing is reported.
		default:
			break;
		}
	}

}
