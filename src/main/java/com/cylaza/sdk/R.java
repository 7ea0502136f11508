package com.cylaza.sdk;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2131165290;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131689478;
        public static final int AppTheme = 2131689479;
    }

    public static final class id {
        public static final int menu_settings = 2131230929;
    }

    public static final class string {
        public static final int app_name = 2131623978;
        public static final int hello_world = 2131623995;
        public static final int menu_settings = 2131624000;
    }

    public static final class menu {
        public static final int activity_main = 2131492864;
    }
}
