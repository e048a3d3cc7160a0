package custom.android.widget;

public final class R {

    public static final class anim {
        public static final int progress_round = 2130968588;
    }

    public static final class attr {
        public static final int activeColor = 2130771969;
        public static final int activeType = 2130771975;
        public static final int centered = 2130771972;
        public static final int clipPadding = 2130771977;
        public static final int customTypeface = 2130771986;
        public static final int fadeOut = 2130771973;
        public static final int footerColor = 2130771984;
        public static final int footerLineHeight = 2130771983;
        public static final int footerTriangleHeight = 2130771985;
        public static final int inactiveColor = 2130771970;
        public static final int inactiveType = 2130771974;
        public static final int minTextSize = 2130771987;
        public static final int moveSlop = 2130771990;
        public static final int precision = 2130771988;
        public static final int radius = 2130771971;
        public static final int selectedBold = 2130771979;
        public static final int selectedColor = 2130771978;
        public static final int selectedSize = 2130771980;
        public static final int sidebuffer = 2130771968;
        public static final int sizeToFit = 2130771989;
        public static final int textColor = 2130771981;
        public static final int textSize = 2130771982;
        public static final int titlePadding = 2130771976;
    }

    public static final class color {
        public static final int shadow_end = 2131165185;
        public static final int shadow_start = 2131165184;
    }

    public static final class dimen {
        public static final int hq_navigation_arrows_height = 2131230721;
        public static final int hq_navigation_arrows_width = 2131230722;
        public static final int shadow_size = 2131230720;
        public static final int updatebar_content_height = 2131230723;
        public static final int updatebar_height = 2131230724;
        public static final int updatebar_padding = 2131230725;
    }

    public static final class drawable {
        public static final int arrow_down = 2130837504;
        public static final int arrow_up = 2130837505;
        public static final int hq_header_navigation_arrows_left = 2130837576;
        public static final int hq_header_navigation_arrows_right = 2130837577;
        public static final int shadow_bottom = 2130838043;
        public static final int shadow_left = 2130838044;
        public static final int shadow_right = 2130838045;
        public static final int shadow_top = 2130838046;
        public static final int widget_bgnull = 2130838077;
        public static final int page_indicator = 2130838023;
        public static final int page_indicator_focused = 2130838024;
        public static final int progress_1 = 2130838025;
        public static final int progress_2 = 2130838029;
        public static final int progress_3 = 2130838030;
        public static final int progress_4 = 2130838031;
        public static final int progress_5 = 2130838032;
        public static final int progress_6 = 2130838033;
        public static final int progress_7 = 2130838034;
        public static final int progress_8 = 2130838035;
        public static final int progress_9 = 2130838036;
        public static final int progress_10 = 2130838026;
        public static final int progress_11 = 2130838027;
        public static final int progress_12 = 2130838028;
        public static final int toast_view_bg = 2130838060;
    }

    public static final class id {
        public static final int fill = 2131099649;
        public static final int hq_slv_header_left_move_arrow_img = 2131099967;
        public static final int hq_slv_header_right_move_arrow_img = 2131099968;
        public static final int iv_content = 2131101007;
        public static final int kds_tv_update = 2131100593;
        public static final int kds_update_progress = 2131100594;
        public static final int loadingImageView = 2131099674;
        public static final int stroke = 2131099648;
        public static final int tag_column = 2131099652;
        public static final int tag_row = 2131099651;
        public static final int tag_type_view = 2131099650;
        public static final int tv_loadingmsg = 2131099675;
        public static final int tv_title = 2131099695;
        public static final int txt_toast_view_text = 2131100985;
    }

    public static final class layout {
        public static final int customprogressdialog = 2130903044;
        public static final int hq_slv_header_left_move_arrow = 2130903133;
        public static final int hq_slv_header_right_move_arrow = 2130903134;
        public static final int kds_update_progress = 2130903329;
        public static final int toast_view = 2130903419;
        public static final int vw_update_bar = 2130903431;
    }

    public static final class string {
        public static final int kds_update_cancel = 2131361792;
        public static final int kds_updating_title = 2131361793;
    }

    public static final class style {
        public static final int CustomDialog = 2131296256;
        public static final int CustomProgressDialog = 2131296257;
    }

    public static final class styleable {
        public static final int[] AutofitTextView = {2130771987, 2130771988, 2130771989};
        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
        public static final int[] CircleFlowIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975};
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int[] ScrollListView = {2130771990};
        public static final int ScrollListView_moveSlop = 0;
        public static final int[] TitleFlowIndicator = {2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        public static final int TitleFlowIndicator_clipPadding = 1;
        public static final int TitleFlowIndicator_customTypeface = 10;
        public static final int TitleFlowIndicator_footerColor = 8;
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        public static final int TitleFlowIndicator_selectedBold = 3;
        public static final int TitleFlowIndicator_selectedColor = 2;
        public static final int TitleFlowIndicator_selectedSize = 4;
        public static final int TitleFlowIndicator_textColor = 5;
        public static final int TitleFlowIndicator_textSize = 6;
        public static final int TitleFlowIndicator_titlePadding = 0;
        public static final int[] ViewFlow = {2130771968};
        public static final int ViewFlow_sidebuffer = 0;
    }
}
