package com.lanbedex.voiceshoppinglistgold;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int keywords = 0x7f010003;
        public static final int primaryTextColor = 0x7f010001;
        public static final int refreshInterval = 0x7f010004;
        public static final int secondaryTextColor = 0x7f010002;
    }

    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int button = 0x7f020001;
        public static final int button_default = 0x7f020002;
        public static final int button_disabled = 0x7f020003;
        public static final int button_pressed = 0x7f020004;
        public static final int button_selected = 0x7f020005;
        public static final int checkbox = 0x7f020006;
        public static final int checkbox_checked = 0x7f020007;
        public static final int checkbox_checked_f = 0x7f020008;
        public static final int checkbox_default = 0x7f020009;
        public static final int checkbox_default_f = 0x7f02000a;
        public static final int icon = 0x7f02000b;
        public static final int icon_luckywheel = 0x7f02000c;
        public static final int icon_shiningmosaic = 0x7f02000d;
        public static final int icon_superbubblelevel = 0x7f02000e;
        public static final int icon_superbubblelevelred = 0x7f02000f;
        public static final int icon_voicetextpad = 0x7f020010;
        public static final int listitemback = 0x7f020011;
        public static final int listitembackselected = 0x7f020012;
        public static final int qr = 0x7f020013;
        public static final int skydlogo = 0x7f020014;
        public static final int textbox = 0x7f020015;
        public static final int textbox_default = 0x7f020016;
        public static final int textbox_disabled = 0x7f020017;
        public static final int textbox_selected = 0x7f020018;
    }

    public static final class id {
        public static final int AD = 0x7f06000a;
        public static final int Button01 = 0x7f060006;
        public static final int Button02 = 0x7f06000e;
        public static final int EditText01 = 0x7f06000d;
        public static final int ImageView01 = 0x7f060002;
        public static final int LinearLayout01 = 0x7f060001;
        public static final int LinearLayout02 = 0x7f06000f;
        public static final int LinearLayout03 = 0x7f060010;
        public static final int ListItemCheckBox = 0x7f060007;
        public static final int ListItemTextView = 0x7f060008;
        public static final int ListView01 = 0x7f06000b;
        public static final int RelativeLayout01 = 0x7f060009;
        public static final int RelativeLayout02 = 0x7f06000c;
        public static final int ScrollView01 = 0x7f060000;
        public static final int TextView01 = 0x7f060011;
        public static final int TextView02 = 0x7f060003;
        public static final int TextView03 = 0x7f060004;
        public static final int TextView04 = 0x7f060005;
    }

    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int listitem = 0x7f030001;
        public static final int main = 0x7f030002;
        public static final int moreapps = 0x7f030003;
        public static final int share = 0x7f030004;
    }

    public static final class string {
        public static final int About = 0x7f040028;
        public static final int Add = 0x7f04001c;
        public static final int Blog = 0x7f040006;
        public static final int Cancel = 0x7f04002f;
        public static final int Chooseinputresults = 0x7f040022;
        public static final int Close = 0x7f040030;
        public static final int Createdin = 0x7f04001f;
        public static final int Delete = 0x7f040020;
        public static final int DownloadLinkLable = 0x7f040012;
        public static final int GoogleShoppingUrl = 0x7f040032;
        public static final int Getmoreapps = 0x7f040026;
        public static final int Getthefullversionkey = 0x7f040027;
        public static final int LuckyWheel = 0x7f04000e;
        public static final int LuckyWheelInfo = 0x7f04000d;
        public static final int LuckyWheelLink = 0x7f04000c;
        public static final int MiniBlog = 0x7f040008;
        public static final int MoreApps = 0x7f04001b;
        public static final int MoreAppsinfo = 0x7f04001a;
        public static final int Removehaspurchasedcommodity = 0x7f040023;
        public static final int SNS = 0x7f040007;
        public static final int SearchinGoogleShopping = 0x7f040031;
        public static final int Sharetofriends = 0x7f040025;
        public static final int ShiningMosaic = 0x7f040011;
        public static final int ShiningMosaicInfo = 0x7f040010;
        public static final int ShiningMosaicLink = 0x7f04000f;
        public static final int SkyDstudiowork = 0x7f040005;
        public static final int SuperBubbleLevel = 0x7f040015;
        public static final int SuperBubbleLevelInfo = 0x7f040014;
        public static final int SuperBubbleLevelLink = 0x7f040013;
        public static final int SuperBubbleLevelRed = 0x7f040018;
        public static final int SuperBubbleLevelRedInfo = 0x7f040017;
        public static final int SuperBubbleLevelRedLink = 0x7f040016;
        public static final int Theauthorsmoreworks = 0x7f040019;
        public static final int Viewdemo = 0x7f040024;
        public static final int VoiceTextPad = 0x7f04000b;
        public static final int VoiceTextPadInfo = 0x7f04000a;
        public static final int VoiceTextPadLink = 0x7f040009;
        public static final int Voiceinput = 0x7f04001d;
        public static final int VoiceinputTip = 0x7f040021;
        public static final int adkeywords = 0x7f040004;
        public static final int app_name = 0x7f04001e;
        public static final int author = 0x7f040000;
        public static final int demovideourl = 0x7f040003;
        public static final int freeversionurl = 0x7f040002;
        public static final int fullversionurl = 0x7f040001;
        public static final int share = 0x7f040029;
        public static final int shareMessage = 0x7f04002b;
        public static final int shareMessageTip = 0x7f04002e;
        public static final int shareQRCode = 0x7f04002c;
        public static final int shareQRCodeTip = 0x7f04002d;
        public static final int shareText = 0x7f04002a;
    }

    public static final class style {
        public static final int Button_Style = 0x7f050000;
        public static final int TextBox_Style = 0x7f050001;
        public static final int TextView_Style = 0x7f050002;
    }

    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    }
}
