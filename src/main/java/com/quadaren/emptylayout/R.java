package com.quadaren.emptylayout;

public final class R {

    public static final class id {
        public static final int buttonEmpty = 2131689927;
        public static final int buttonError = 2131689928;
        public static final int buttonLoading = 2131689930;
        public static final int imageViewLoading = 2131689929;
        public static final int textViewMessage = 2131689722;
    }

    public static final class layout {
        public static final int view_empty = 2130968731;
        public static final int view_error = 2130968732;
        public static final int view_loading = 2130968733;
    }

    public static final class string {
        public static final int action_settings = 2131230811;
        public static final int app_name = 2131230820;
        public static final int empty_button = 2131230858;
        public static final int empty_message = 2131230859;
        public static final int error_button = 2131230860;
        public static final int error_message = 2131230861;
        public static final int loading_button = 2131230879;
        public static final int loading_message = 2131230880;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361847;
        public static final int activity_vertical_margin = 2131361904;
    }

    public static final class drawable {
        public static final int ic_empty = 2130837650;
        public static final int ic_error = 2130837651;
        public static final int ic_launcher = 2130837658;
        public static final int ic_loading = 2130837659;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427333;
        public static final int AppTheme = 2131427470;
    }
}
