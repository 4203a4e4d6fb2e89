package com.ems.positivehealth_lite;

public final class R {

    public static final class attr {
    }

    public static final class bool {
        public static final int PHONEnSDCARD_Both = 2131034113;
        public static final int SDCARD_Only = 2131034112;
    }

    public static final class color {
        public static final int Black = 2131099660;
        public static final int DarkGrey = 2131099662;
        public static final int Green = 2131099663;
        public static final int Grey = 2131099661;
        public static final int TransparentGrey = 2131099664;
        public static final int White = 2131099659;
        public static final int eden_dark = 2131099652;
        public static final int eden_dark_green = 2131099651;
        public static final int eden_green = 2131099650;
        public static final int eden_light = 2131099648;
        public static final int eden_light_green = 2131099649;
        public static final int eden_red = 2131099653;
        public static final int plain_black = 2131099656;
        public static final int plain_gray = 2131099658;
        public static final int plain_red = 2131099657;
        public static final int plain_white = 2131099655;
        public static final int translucent_white = 2131099654;
    }

    public static final class drawable {
        public static final int alert_dialog_icon = 2130837504;
        public static final int appicon = 2130837505;
        public static final int backbtn = 2130837506;
        public static final int button_small_alpha = 2130837507;
        public static final int buy_now = 2130837508;
        public static final int customized_btn = 2130837509;
        public static final int customized_btn_down = 2130837510;
        public static final int drt1 = 2130837511;
        public static final int fav_deselected = 2130837512;
        public static final int fav_selected = 2130837513;
        public static final int icon = 2130837514;
        public static final int intro_1 = 2130837515;
        public static final int intro_10 = 2130837516;
        public static final int intro_11 = 2130837517;
        public static final int intro_12 = 2130837518;
        public static final int intro_13 = 2130837519;
        public static final int intro_14 = 2130837520;
        public static final int intro_15 = 2130837521;
        public static final int intro_16 = 2130837522;
        public static final int intro_17 = 2130837523;
        public static final int intro_18 = 2130837524;
        public static final int intro_19 = 2130837525;
        public static final int intro_2 = 2130837526;
        public static final int intro_20 = 2130837527;
        public static final int intro_21 = 2130837528;
        public static final int intro_22 = 2130837529;
        public static final int intro_23 = 2130837530;
        public static final int intro_24 = 2130837531;
        public static final int intro_25 = 2130837532;
        public static final int intro_26 = 2130837533;
        public static final int intro_3 = 2130837534;
        public static final int intro_4 = 2130837535;
        public static final int intro_5 = 2130837536;
        public static final int intro_6 = 2130837537;
        public static final int intro_7 = 2130837538;
        public static final int intro_8 = 2130837539;
        public static final int intro_9 = 2130837540;
        public static final int irt1 = 2130837541;
        public static final int irt2 = 2130837542;
        public static final int kapalabhathi1 = 2130837543;
        public static final int kapalabhathi2 = 2130837544;
        public static final int matsyasana1 = 2130837545;
        public static final int matsyasana2 = 2130837546;
        public static final int more_btn = 2130837547;
        public static final int play_all_btn = 2130837548;
        public static final int playtopbar = 2130837549;
        public static final int pop_down = 2130837550;
        public static final int practice_btn = 2130837551;
        public static final int practice_btn_down = 2130837552;
        public static final int progress_color = 2130837553;
        public static final int qrt1 = 2130837554;
        public static final int qrt2 = 2130837555;
        public static final int splash_screen = 2130837556;
        public static final int steps_btn = 2130837557;
        public static final int steps_btn_down = 2130837558;
        public static final int stepstate = 2130837559;
        public static final int tab_divider = 2130837560;
        public static final int textlines = 2130837561;
        public static final int theory_btn = 2130837562;
        public static final int theory_btn_down = 2130837563;
        public static final int theory_device = 2130837564;
        public static final int topbar_steps = 2130837565;
        public static final int trikonasana1 = 2130837566;
        public static final int trikonasana2 = 2130837567;
    }

    public static final class id {
        public static final int LinearLayout01 = 2131427331;
        public static final int asanatextid = 2131427360;
        public static final int btn1 = 2131427365;
        public static final int btn2 = 2131427366;
        public static final int btn3 = 2131427367;
        public static final int buy_now = 2131427353;
        public static final int download_base = 2131427345;
        public static final int favdeselect = 2131427352;
        public static final int favorite_btn = 2131427341;
        public static final int footer_bootombar = 2131427338;
        public static final int gallery = 2131427349;
        public static final int gallerylay = 2131427348;
        public static final int galtext = 2131427351;
        public static final int header_topbar = 2131427335;
        public static final int heare_text = 2131427336;
        public static final int image = 2131427329;
        public static final int image_layout = 2131427350;
        public static final int imageview = 2131427332;
        public static final int indexwebview = 2131427342;
        public static final int introvideolayout = 2131427359;
        public static final int layout_root = 2131427328;
        public static final int linearLayout1 = 2131427354;
        public static final int lnparentpopup = 2131427343;
        public static final int more_btn = 2131427337;
        public static final int moreoptions = 2131427344;
        public static final int play_btn = 2131427346;
        public static final int practice_btn = 2131427339;
        public static final int second = 2131427333;
        public static final int splash_id = 2131427357;
        public static final int splash_image = 2131427358;
        public static final int step_btn = 2131427347;
        public static final int surface = 2131427364;
        public static final int tabsLayout = 2131427334;
        public static final int text = 2131427330;
        public static final int text1 = 2131427356;
        public static final int theory_ = 2131427362;
        public static final int theory_btn = 2131427340;
        public static final int theoryview = 2131427363;
        public static final int toggle_button = 2131427361;
        public static final int webview = 2131427355;
    }

    public static final class integer {
        public static final int phonewidth = 2131230724;
        public static final int tabletwidth = 2131230723;
        public static final int totalasanasize = 2131230720;
        public static final int videosize_tablet = 2131230722;
        public static final int videosizephone = 2131230721;
    }

    public static final class layout {
        public static final int buydialog = 2130903040;
        public static final int item = 2130903041;
        public static final int main = 2130903042;
        public static final int popup = 2130903043;
        public static final int practice = 2130903044;
        public static final int setviewlayout = 2130903045;
        public static final int splash = 2130903046;
        public static final int theorylayout = 2130903047;
        public static final int theoryvideo = 2130903048;
        public static final int videolayout = 2130903049;
        public static final int yogachaptervideo = 2130903050;
    }

    public static final class menu {
        public static final int popup = 2131361792;
    }

    public static final class raw {
        public static final int chapter01 = 2130968576;
        public static final int chapter08 = 2130968577;
        public static final int chapter10 = 2130968578;
        public static final int chapter21 = 2130968579;
        public static final int instant = 2130968580;
        public static final int kapalabhati_kriya = 2130968581;
        public static final int trikonasana = 2130968582;
        public static final int yogalibrary = 2130968583;
    }

    public static final class string {
        public static final int PHONEnSDCARD_Both = 2131165185;
        public static final int SDCARD_Only = 2131165184;
        public static final int about_title = 2131165191;
        public static final int aboutapp = 2131165217;
        public static final int aboutenovate = 2131165215;
        public static final int aboutvyasa = 2131165216;
        public static final int app_name = 2131165187;
        public static final int app_namenew = 2131165188;
        public static final int buyasana = 2131165219;
        public static final int buysteps = 2131165220;
        public static final int customizedtab = 2131165198;
        public static final int downloadedfolder = 2131165199;
        public static final int exit_app = 2131165218;
        public static final int favourite_name = 2131165189;
        public static final int hello = 2131165186;
        public static final int help_title = 2131165190;
        public static final int locationplace = 2131165202;
        public static final int no_favorite = 2131165200;
        public static final int nomore_favorite = 2131165201;
        public static final int noprayer = 2131165214;
        public static final int ok_message = 2131165209;
        public static final int outofspacemsg = 2131165210;
        public static final int phonememorymsg = 2131165208;
        public static final int phonememorytitle = 2131165207;
        public static final int practicetab = 2131165192;
        public static final int quit_message = 2131165211;
        public static final int reqstoragetitle = 2131165206;
        public static final int requiredspace = 2131165203;
        public static final int sdcardspaceabsent = 2131165212;
        public static final int sdcardunavailablemsg = 2131165205;
        public static final int sdcardunavailabletitle = 2131165204;
        public static final int stepstab = 2131165194;
        public static final int theorytab = 2131165193;
        public static final int totalasanasize = 2131165195;
        public static final int totalvideosizephone = 2131165196;
        public static final int totalvideosizetablet = 2131165197;
        public static final int wifinotavailable = 2131165213;
    }

    public static final class style {
        public static final int FullHeightDialog = 2131296256;
        public static final int Theme_DoNotDim = 2131296257;
    }

    public static final class styleable {
        public static final int[] HelloGallery = {16842828};
        public static final int HelloGallery_android_galleryItemBackground = 0;
    }
}
