package com.talsalin.browser;

public final class R {

    public static final class drawable {

        public static final int back=0x7f020000;
        public static final int back_push=0x7f020001;
        public static final int backbtn_selector=0x7f020002;
        public static final int barbkg=0x7f020003;
        public static final int forward=0x7f020004;
        public static final int forward_push=0x7f020005;
        public static final int forwardbtn_selector=0x7f020006;
        public static final int reload=0x7f02000e;
        public static final int reload_push=0x7f02000f;
        public static final int reloadbtn_selector=0x7f020010;
        public static final int stop=0x7f02004f;
        public static final int stop_push=0x7f020050;
        public static final int stopbtn_selector=0x7f020051;
    }

    public static final class id {

        public static final int back=0x7f090031;
        public static final int forward=0x7f090030;
        public static final int mainLayout=0x7f09002b;
        public static final int reload=0x7f09002f;
        public static final int stop=0x7f09002e;
        public static final int webview=0x7f09002c;
        public static final int webviewbar=0x7f09002d;
    }

    public static final class layout {

        public static final int browser=0x7f030003;
    }

    public static final class string {

        public static final int app_name=0x7f060000;
    }

    public static final class style {

        public static final int AppBaseTheme=0x7f070000;

        public static final int AppTheme=0x7f070001;
    }
}
