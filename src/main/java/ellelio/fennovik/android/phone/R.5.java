package ellelio.fennovik.android.phone;

public final class R {

	public static final class string {
		public static final int txt_input_begin =2131361863;
		public static final int txt_input_end =2131361864;
		/********************开户信息变量************************/
		public static final int txt_fund_openaccinfo=2131361917;// 开户服务
		public static final int user_register=2131361898;
		public static final int txt_register_success=2131362167;
		public static final int txt_sendsms=2131362166;
		public static final int txt_send_phone_handwor=2131362175;
		public static final int txt_sending_handwor_sendSMS=2131362176;
		public static final int txt_succeed_handwor_sendSMS=2131362177;
		
		public static final int txt_yhzzq = 2131361903;
		public static final int txt_zqzyh = 2131361904;
		/** 资金归集*/
		public static final int txt_zjgj = 2131361905;
		/** 资金划拨*/
		public static final int txt_zjhz = 2131361906;
		/** 资金余额*/
		public static final int txt_zjye = 2131361907;
		public static final int txt_zzcx = 2131361908;
		/** 划转查询*/
		public static final int txt_hzcx = 2131361909;
		/** 银行余额*/
		public static final int txt_yhye = 2131361910;
		
		/** wap网址路径*/
		public static final int wapsite=2131361820;
		
		/** 证券资讯 子文件*/
		public static final int webzixun_subfolder=2131361821;
		/** 验证账号*/
		public static final int yzzh_mode=2131362247;
		public static final int yzzz_mode=2131361831;
		
		public static final int  userstock_arrows_down=2131362242;// 向下箭头
		public static final int userstock_arrows_up=2131362243;// 向上箭头
		
		public static final int zdf = 2131361880;
		
		/******************** 开放式基金 ****************************/
		// 开户信息

		public static final int txt_fund_posttype = 2131362109;// 邮寄方式

		public static final int txt_fund_postcircle = 2131362110;// 邮寄周期

		public static final int txt_fund_brokername = 2131362111;// 经纪人名字

		public static final int txt_fund_certificatetype = 2131362112;// 证件类型

		public static final int txt_fund_certificatenum = 2131362113;// 证件号码

		public static final int txt_fund_com = 2131362114;

		public static final int txt_fund_star = 2131362116;// 星号

		public static final int txt_fund_zjnumber = 2131362119;

		public static final int txt_fund_zjnumberTip = 2131362120;

		public static final int txt_fund_dhhm = 2131362121;// 电话

		public static final int txt_fund_sjhm = 2131362122;// 手机

		public static final int txt_fund_dzyx = 2131362123;// 电子邮箱

		public static final int txt_fund_yzbm = 2131362124;// 邮政编码

		public static final int txt_fund_lxdz = 2131362125;// 联系地址

		public static final int txt_fund_khsm = 2131362126;// 开户说明

		/********************资讯项目变量************************/
		public static final int zx_del= 2131361955;// 删除

		public static final int zx_delall= 2131361956;// 全部删除

		public static final int zx_moveup= 2131361957;// 上移

		public static final int zx_movedown= 2131361958;// 下移

		public static final int zixun_list_cmd_3001=2131361933;// 资讯中心栏目

		public static final int zrtjr_title=2131361932;

		public static final int zrtcj_title=2131361931;

		public static final int zixun_test_serverurl=2131361809;

		public static final int zxrzrq_hycq_ypc=2131362236;

	}
	public static final class style {
		public static final int SearchDialogTheme=2131296270;//新搜索样式
		public static final int shezhi_tv_left=2131296271;
		
		/**
		 * News: 新闻顶部横跑通知
		 */
		public static final int marquee_bg = 2131296272;
		
		public static final int tv_server_select_name=2131296273;
		public static final int tv_server_select_time=2131296274;
		public static final int pb_server_select=2131296275;
		public static final int btn_server_select=2131296276;
		public static final int radio_btn_style=2131296277;
		public static final int tv_news_item_btn_style=2131296278;
		public static final int ll_sw_tjyj_top_style=2131296279;
		
		
		public static final int   tv_sw_tjyj_top_style1=2131296280;
		public static final int   tv_sw_tjyj_top_style2=2131296281;
		public static final int   ll_sw_tjyj_content_style=2131296282;//最上面的线样式
		public static final int   cb_sw_tjyj_content_style=2131296283;//勾选单选按钮样式
		public static final int   tv_sw_tjyj_content_style1=2131296284;//新闻标题
		public static final int   ed_sw_tjyj_content_style=2131296285;//时间
		public static final int   tv_sw_tjyj_content_style2=2131296286;//内容
		public static final int   ActivityDialog=2131296287;//ActivityDialog样式
		
		public static final int MyDialog=2131296288;
		
		public static final int MineDialog=2131296289;
		
		public static final int MineDialogAnim=2131296290;
		
		public static final int AnimationActivity=2131296291;
		
		public static final int ThemeActivity=2131296292;
		
		public static final int cb_wtcd_style=2131296293;
		
		/**
		 * 重新连接按钮样式
		 */
		public static final int title_btn_refresh=2131296294;
		
		public static final int theme_form_normalFont=2131296295;
		
		public static final int theme_form_bigFont=2131296296;
		
		public static final int CustomDialog=2131296256;
		
		public static final int CustomProgressDialog=2131296257;
		
		public static final int style_iact_chat_msg_rl=2131296258;
		
		public static final int style_iact_chat_msg_iv=2131296259;
		
		public static final int style_iact_chat_msg_tv=2131296260;
		
		public static final int style_iact_chat_msg_ll=2131296261;
		
		public static final int style_jy_wisdom_trade_left=2131296262;
		
		public static final int style_jy_wisdom_trade_right_tv=2131296263;
		
		public static final int style_jy_wisdom_trade_cc_item_tv=2131296264;
		
		public static final int Anim_jy_more_popwindow=2131296265;
		
		public static final int jy_more_navi_popwindow_theme=2131296266;
		
		public static final int Anim_more_popwindow=2131296267;
		
		public static final int more_navi_popwindow_theme=2131296268;
		
		public static final int AnimationPopup=2131296269;
		
		public static final int Anim_yao_popwindow=2131296297;
		
		public static final int yao_popwindow_theme=2131296298;
		
		
	}
	public static final class xml {
		public static final int bottom_marquee_bg=2131034112;
	}
	public static final class styleable {
		
		public static final int[] AutofitTextView = {
		    0x7f010013, 0x7f010014, 0x7f010015
		};
		/**
		 * Indicates the minimum text size that this TextView can display. All text
		 * must be sized equal to or larger than this size.
		 *
		 * <p>This must be a dimension value, with unit of scaled-pixels, optionally
		 * followed by 's' character, for example '8s'.</p>
		 */
		public static final int AutofitTextView_minTextSize = 0;
		/**
		 * Indicates the decimal precision to which the TextView will consider
		 * different text sizes to be equivalent.
		 *
		 * <p>This must be a floating point value.</p>
		 */
		public static final int AutofitTextView_precision = 1;
		/**
		 * Indicates whether or not this TextView should automatically size the text
		 * in order to fill all available space.
		 *
		 * <p>This must be a boolean value, either "true" or "false".</p>
		 */
		public static final int AutofitTextView_sizeToFit = 2;
		
		
		/**
		 * CircleFlowIndicator，用于轮播的图片小圆点的实现，主要是改变其中的一张图片。
		 */
		public static final int[] CircleFlowIndicator = {
		    0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
		    0x7f010005, 0x7f010006, 0x7f010007
		};
		//Drawable used for the active state of an individual page in the indicator
		public static final int CircleFlowIndicator_activeColor = 0;
		//Drawable resource id of the animator drawable to use as the active state for an individual page 
		public static final int CircleFlowIndicator_activeType = 6;
		//true if the indicator should center align itself in the FlowView
		public static final int CircleFlowIndicator_centered = 3;
		//flag indicates if the indicator should fadeout when idle
		public static final int CircleFlowIndicator_fadeOut = 4;
		//Drawable used for the inactive state of an individual page in the indicator
		public static final int CircleFlowIndicator_inactiveColor = 1;
		//Drawable resource id of the animator drawable to use as the inactive state for an individual page
		public static final int CircleFlowIndicator_inactiveType = 5;
		//Size of the radius used for each page inidicator
		public static final int CircleFlowIndicator_radius = 2;
			
			
		public static final int[] ViewFlow = {
		    0x7f010000
		};
		//the size of the left and right side buffers around the width of the Layout defined in pixels
		public static final int ViewFlow_sidebuffer = 0;
			
				
		/**
		 * Defines the maximum amount of pixels the view must be moved for a motion event
		 * <p>
		 * This can be dimension, integer, or string value like: 0dp, 10, 50%.
		 * </p>
		 */
		public static final int[] ScrollListView = {
		    0x7f010016
		};
		public static final int ScrollListView_moveSlop = 0;
		
		
		
		/**
		 * TitleFlowIndicator，页面标题显示、以及和页面之间的颜色关联。
		 */
		public static final int[] TitleFlowIndicator = {
		    0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
		    0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
		    0x7f010010, 0x7f010011, 0x7f010012
		};
		//指标标题显示暗示的padding
		public static final int TitleFlowIndicator_clipPadding = 1;
		//当前显示文本颜色
		public static final int TitleFlowIndicator_selectedColor = 2;
		//字体是否加黑
		public static final int TitleFlowIndicator_selectedBold = 3;
		public static final int TitleFlowIndicator_selectedSize = 4;
		public static final int TitleFlowIndicator_textColor = 5;
		//大小字体
		public static final int TitleFlowIndicator_textSize = 6;
		//Line height in pixels of line indicator below titles
		public static final int TitleFlowIndicator_footerLineHeight = 7;
		//下方颜色的线圈
		public static final int TitleFlowIndicator_footerColor = 8;
		//Line height in pixels of the triangular indicator below active title
		public static final int TitleFlowIndicator_footerTriangleHeight = 9;
		//自定义字体
		public static final int TitleFlowIndicator_customTypeface = 10;
	}
	
}
