package com.example.hoinprinterlib;

public final class R {
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
    }
    public static final class string {
        public static final int app_name=0x7f0e002a;
        public static final int bt_not_avaliable=0x7f0e002d;
        public static final int hello_world=0x7f0e003b;
        public static final int menu_settings=0x7f0e0040;
        public static final int permission_request=0x7f0e004d;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f07006a;
    }
    public static final class id {
        public static final int menu_settings=0x7f0800d1;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0f0006;
        public static final int AppTheme=0x7f0f0007;
    }
}
