package com.zentelio.talsalin.common.old;

public final class R {

    public static final class anim {
        public static final int accelerate_cubic = 2130968576;
        public static final int accelerate_quint = 2130968577;
        public static final int decelerate_cubic = 2130968578;
        public static final int decelerate_quint = 2130968579;
        public static final int input_method_enter = 2130968580;
        public static final int input_method_exit = 2130968581;
    }

    public static final class array {
        public static final int smssdk_country_group_a = 2131230720;
        public static final int smssdk_country_group_b = 2131230721;
        public static final int smssdk_country_group_c = 2131230722;
        public static final int smssdk_country_group_d = 2131230723;
        public static final int smssdk_country_group_e = 2131230724;
        public static final int smssdk_country_group_f = 2131230725;
        public static final int smssdk_country_group_g = 2131230726;
        public static final int smssdk_country_group_h = 2131230727;
        public static final int smssdk_country_group_i = 2131230728;
        public static final int smssdk_country_group_j = 2131230729;
        public static final int smssdk_country_group_k = 2131230730;
        public static final int smssdk_country_group_l = 2131230731;
        public static final int smssdk_country_group_m = 2131230732;
        public static final int smssdk_country_group_n = 2131230733;
        public static final int smssdk_country_group_o = 2131230734;
        public static final int smssdk_country_group_p = 2131230735;
        public static final int smssdk_country_group_q = 2131230736;
        public static final int smssdk_country_group_r = 2131230737;
        public static final int smssdk_country_group_s = 2131230738;
        public static final int smssdk_country_group_t = 2131230739;
        public static final int smssdk_country_group_u = 2131230740;
        public static final int smssdk_country_group_v = 2131230741;
        public static final int smssdk_country_group_w = 2131230742;
        public static final int smssdk_country_group_x = 2131230743;
        public static final int smssdk_country_group_y = 2131230744;
        public static final int smssdk_country_group_z = 2131230745;
    }

    public static final class color {
        public static final int transparent = 2131361800;
        public static final int viewfinder_mask;
        public static final int viewfinder_laser;
        public static final int result_view;
        public static final int possible_result_points;
        public static final int status_text = 2131361799;
        public static final int result_text = 2131361797;
        public static final int result_points = 2131361796;
        public static final int result_minor_text = 2131361795;
        public static final int encode_view = 2131361793;
        public static final int contents_text = 2131361792;

        static {
            possible_result_points = 2131361794;
            result_view = 2131361798;
            viewfinder_laser = 2131361801;
            viewfinder_mask = 2131361802;
        }
    }

    public static final class dimen {
        public static final int standard_padding = 2131427328;
        public static final int half_padding = 2131427329;
    }

    public static final class drawable {
        public static final int ssdk_weibo_empty_failed = 2130837582;
        public static final int ssdk_weibo_common_shadow_top = 2130837581;
        public static final int ssdk_title_div = 2130837580;
        public static final int ssdk_oks_ptr_ptr = 2130837579;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837587;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837586;
        public static final int ssdk_oks_classic_youtube = 2130837578;
        public static final int ssdk_oks_classic_youdao = 2130837577;
        public static final int ssdk_oks_classic_yixinmoments = 2130837576;
        public static final int ssdk_oks_classic_yixin = 2130837575;
        public static final int ssdk_oks_classic_whatsapp = 2130837574;
        public static final int ssdk_oks_classic_wechatmoments = 2130837573;
        public static final int ssdk_oks_classic_wechatfavorite = 2130837572;
        public static final int ssdk_oks_classic_wechat = 2130837571;
        public static final int ssdk_oks_classic_vkontakte = 2130837570;
        public static final int ssdk_oks_classic_twitter = 2130837569;
        public static final int ssdk_oks_classic_tumblr = 2130837568;
        public static final int ssdk_oks_classic_tencentweibo = 2130837567;
        public static final int ssdk_oks_classic_telegram = 2130837566;
        public static final int ssdk_oks_classic_sinaweibo = 2130837565;
        public static final int ssdk_oks_classic_shortmessage = 2130837564;
        public static final int ssdk_oks_classic_renren = 2130837563;
        public static final int ssdk_oks_classic_qzone = 2130837562;
        public static final int ssdk_oks_classic_qq = 2130837561;
        public static final int ssdk_oks_classic_progressbar = 2130837560;
        public static final int ssdk_oks_classic_pocket = 2130837559;
        public static final int ssdk_oks_classic_platform_cell_back = 2130837558;
        public static final int ssdk_oks_classic_pinterest = 2130837557;
        public static final int ssdk_oks_classic_mingdao = 2130837556;
        public static final int ssdk_oks_classic_meipai = 2130837555;
        public static final int ssdk_oks_classic_linkedin = 2130837554;
        public static final int ssdk_oks_classic_line = 2130837553;
        public static final int ssdk_oks_classic_laiwangmoments = 2130837552;
        public static final int ssdk_oks_classic_laiwang = 2130837551;
        public static final int ssdk_oks_classic_kakaotalk = 2130837550;
        public static final int ssdk_oks_classic_kakaostory = 2130837549;
        public static final int ssdk_oks_classic_kaixin = 2130837548;
        public static final int ssdk_oks_classic_instapaper = 2130837547;
        public static final int ssdk_oks_classic_instagram = 2130837546;
        public static final int ssdk_oks_classic_googleplus = 2130837545;
        public static final int ssdk_oks_classic_foursquare = 2130837544;
        public static final int ssdk_oks_classic_flickr = 2130837543;
        public static final int ssdk_oks_classic_facebookmessenger = 2130837542;
        public static final int ssdk_oks_classic_facebook = 2130837541;
        public static final int ssdk_oks_classic_evernote = 2130837540;
        public static final int ssdk_oks_classic_email = 2130837539;
        public static final int ssdk_oks_classic_dropbox = 2130837538;
        public static final int ssdk_oks_classic_douban = 2130837537;
        public static final int ssdk_oks_classic_dingding = 2130837536;
        public static final int ssdk_oks_classic_check_default = 2130837535;
        public static final int ssdk_oks_classic_check_checked = 2130837534;
        public static final int ssdk_oks_classic_bluetooth = 2130837533;
        public static final int ssdk_oks_classic_alipaymoments = 2130837532;
        public static final int ssdk_oks_classic_alipay = 2130837531;
        public static final int ssdk_logo = 2130837530;
        public static final int ssdk_input_bg_focus = 2130837529;
        public static final int ssdk_country_sharesdk_icon = 2130837528;
        public static final int ssdk_country_search_icon = 2130837527;
        public static final int ssdk_country_clear_search = 2130837526;
        public static final int ssdk_country_cl_divider = 2130837525;
        public static final int ssdk_country_back_arrow = 2130837524;
        public static final int ssdk_back_arr = 2130837523;
        public static final int ssdk_auth_title_back = 2130837522;
        public static final int ljdt_haoyou = 2130837517;
        public static final int ic_share_weibo = 2130837516;
        public static final int ic_share_wechat = 2130837515;
        public static final int ic_share_qzone = 2130837514;
        public static final int ic_share_qq = 2130837513;
        public static final int ic_share_moments = 2130837512;
    }

    public static final class id {
        public static final int view_minishare_wechat;
        public static final int view_minishare_sina;
        public static final int view_minishare_qzone;
        public static final int view_minishare_qq;
        public static final int view_minishare_occupy4;
        public static final int view_minishare_occupy3;
        public static final int view_minishare_occupy2;
        public static final int view_minishare_occupy1;
        public static final int view_minishare_occupy0;
        public static final int view_minishare_mini_friends;
        public static final int view_minishare_moments;
        public static final int textView5 = 2131296293;
        public static final int textView3 = 2131296290;
        public static final int textView1 = 2131296287;
        public static final int textView0 = 2131296278;
        public static final int textView4 = 2131296284;
        public static final int textView2 = 2131296281;
        public static final int return_scan_result;
        public static final int restart_preview;
        public static final int quit;
        public static final int viewfinder_view;
        public static final int preview_view;
        public static final int launch_product_query;
        public static final int decode_succeeded;
        public static final int decode_failed;
        public static final int decode;
        public static final int ssdk_sms_id_iv_clear = 2131296264;
        public static final int ssdk_sms_id_et_put_identify = 2131296263;
        public static final int ssdk_sms_id_llSearch = 2131296262;
        public static final int ssdk_sms_id_ivSearch = 2131296261;
        public static final int ssdk_sms_id_llTitle = 2131296260;
        public static final int ssdk_sms_id_tv_title = 2131296259;
        public static final int ssdk_sms_id_ll_back = 2131296258;
        public static final int ssdk_sms_id_clCountry = 2131296257;
        public static final int ssdk_sina_web_title_id = 2131296256;
        public static final int ic_share_sina = 2131296292;
        public static final int ic_share_qzone = 2131296289;
        public static final int ic_share_qq = 2131296286;
        public static final int ic_share_moments = 2131296280;
        public static final int ic_share_wechat = 2131296283;
        public static final int ic_share_mini_friends = 2131296277;
        public static final int bottomdialog_minishare = 2131296275;
        public static final int textView;
        public static final int update_progress;
        public static final int status_view;
        public static final int result_view;
        public static final int barcode_image_view = 2131296309;

        static {
            decode = 2131296265;
            decode_failed = 2131296266;
            decode_succeeded = 2131296267;
            launch_product_query = 2131296268;
            preview_view = 2131296306;
            quit = 2131296269;
            restart_preview = 2131296270;
            result_view = 2131296308;
            return_scan_result = 2131296271;
            status_view = 2131296310;
            textView = 2131296312;
            update_progress = 2131296311;
            view_minishare_mini_friends = 2131296276;
            view_minishare_moments = 2131296279;
            view_minishare_occupy0 = 2131296294;
            view_minishare_occupy1 = 2131296295;
            view_minishare_occupy2 = 2131296296;
            view_minishare_occupy3 = 2131296297;
            view_minishare_occupy4 = 2131296298;
            view_minishare_qq = 2131296285;
            view_minishare_qzone = 2131296288;
            view_minishare_sina = 2131296291;
            view_minishare_wechat = 2131296282;
            viewfinder_view = 2131296307;
        }
    }

    public static final class layout {
        public static final int softupdate_progress;
        public static final int capture;
        public static final int bottomdialog_minishare;

        static {
            bottomdialog_minishare = 2130903042;
            capture = 2130903044;
            softupdate_progress = 2130903045;
        }
    }

    public static final class style {
        public static final int CaptureTheme = 2131165186;
        public static final int BottomDialogStyle;
        public static final int BottomDialogAnimation = 2131165188;

        static {
            BottomDialogStyle = 2131165187;
        }
    }

    public static final class string {
        public static final int ssdk_share_to_qzone = 2131099721;
        public static final int ssdk_share_to_qq = 2131099722;
        public static final int ssdk_share_to_mingdao = 2131099725;
        public static final int ssdk_share_to_googleplus = 2131099726;
        public static final int ssdk_share_to_facebook = 2131099723;
        public static final int ssdk_symbol_ellipsis = 2131099732;
        public static final int ssdk_sms_dialog_voice_text = 2131099764;
        public static final int ssdk_sms_login = 2131099738;
        public static final int ssdk_sms_top_identify_text = 2131099739;
        public static final int ssdk_sms_input_phone_hint = 2131099749;
        public static final int ssdk_sms_input_code_hint = 2131099750;
        public static final int ssdk_sms_input_voice_code = 2131099751;
        public static final int ssdk_sms_btn_submit = 2131099741;
        public static final int ssdk_sms_send_again = 2131099748;
        public static final int ssdk_sms_phone = 2131099745;
        public static final int ssdk_sms_top_text = 2131099746;
        public static final int ssdk_sms_code = 2131099747;
        public static final int ssdk_sms_zone = 2131099743;
        public static final int ssdk_sms_btn_sende_voice = 2131099742;
        public static final int ssdk_sms_btn_next = 2131099740;
        public static final int ssdk_sms_choose_country = 2131099769;
        public static final int ssdk_sms_country_search = 2131099770;
        public static final int ssdk_use_login_button = 2131099728;
        public static final int ssdk_share_to_qzone_default = 2131099727;
        public static final int ssdk_sms_dialog_btn_cancel = 2131099752;
        public static final int ssdk_sms_dialog_btn_ok = 2131099753;
        public static final int ssdk_sms_dialog_btn_wait = 2131099754;
        public static final int ssdk_sms_dialog_btn_back = 2131099755;
        public static final int ssdk_sms_dialog_btn_sure = 2131099756;
        public static final int ssdk_sms_dialog_btn_login = 2131099757;
        public static final int ssdk_sms_dialog_confirm_title = 2131099758;
        public static final int ssdk_sms_dialog_confirm_des = 2131099759;
        public static final int ssdk_sms_dialog_error_title = 2131099760;
        public static final int ssdk_sms_dialog_error_des = 2131099761;
        public static final int ssdk_sms_dialog_close_identify_page = 2131099762;
        public static final int ssdk_sms_dialog_error_code = 2131099763;
        public static final int ssdk_sms_dialog_send_success = 2131099765;
        public static final int ssdk_sms_dialog_login_success = 2131099766;
        public static final int ssdk_sms_dialog_smart_title = 2131099767;
        public static final int ssdk_sms_dialog_smart_dec = 2131099768;
        public static final int ssdk_sms_dialog_net_error = 2131099771;
        public static final int ssdk_sms_dialog_system_error = 2131099772;
        public static final int ssdk_sms_dialog_error_desc_100 = 2131099773;
        public static final int ssdk_sms_dialog_error_desc_101 = 2131099774;
        public static final int ssdk_sms_dialog_error_desc_102 = 2131099775;
        public static final int ssdk_sms_dialog_error_desc_103 = 2131099776;
        public static final int ssdk_sms_dialog_error_desc_104 = 2131099777;
        public static final int ssdk_sms_dialog_error_desc_105 = 2131099778;
        public static final int ssdk_sms_dialog_error_desc_106 = 2131099779;
        public static final int ssdk_sms_dialog_error_desc_107 = 2131099780;
        public static final int ssdk_sms_dialog_error_desc_108 = 2131099781;
        public static final int ssdk_sms_dialog_error_desc_109 = 2131099782;
        public static final int ssdk_sms_china = 2131099744;
        public static final int ssdk_oks_share = 2131099783;
        public static final int ssdk_oks_sharing = 2131099784;
        public static final int ssdk_oks_share_failed = 2131099785;
        public static final int ssdk_oks_share_completed = 2131099786;
        public static final int ssdk_oks_share_canceled = 2131099787;
        public static final int ssdk_oks_cancel = 2131099788;
        public static final int ssdk_oks_multi_share = 2131099789;
        public static final int ssdk_oks_confirm = 2131099790;
        public static final int ssdk_oks_contacts = 2131099791;
        public static final int ssdk_oks_pull_to_refresh = 2131099792;
        public static final int ssdk_oks_release_to_refresh = 2131099793;
        public static final int ssdk_oks_refreshing = 2131099794;
        public static final int ssdk_mingdao_share_content = 2131099724;
        public static final int ssdk_mingdao = 2131099698;
        public static final int ssdk_sinaweibo = 2131099668;
        public static final int ssdk_neteasemicroblog = 2131099682;
        public static final int ssdk_laiwangmoments = 2131099713;
        public static final int ssdk_laiwang = 2131099712;
        public static final int ssdk_yixinmoments = 2131099697;
        public static final int ssdk_yixin = 2131099696;
        public static final int ssdk_kakaotalk = 2131099699;
        public static final int ssdk_kakaostory = 2131099700;
        public static final int ssdk_line = 2131099701;
        public static final int ssdk_whatsapp = 2131099703;
        public static final int ssdk_wechatfavorite = 2131099673;
        public static final int ssdk_wechatmoments = 2131099672;
        public static final int ssdk_wechat = 2131099671;
        public static final int ssdk_qzone = 2131099670;
        public static final int ssdk_tencentweibo = 2131099669;
        public static final int ssdk_email = 2131099678;
        public static final int ssdk_shortmessage = 2131099679;
        public static final int ssdk_bluetooth = 2131099702;
        public static final int ssdk_renren = 2131099676;
        public static final int ssdk_kaixin = 2131099677;
        public static final int ssdk_pocket = 2131099704;
        public static final int ssdk_qq = 2131099689;
        public static final int ssdk_pinterest = 2131099690;
        public static final int ssdk_instapaper = 2131099705;
        public static final int ssdk_instagram = 2131099695;
        public static final int ssdk_youdao = 2131099684;
        public static final int ssdk_linkedin = 2131099686;
        public static final int ssdk_googleplus = 2131099687;
        public static final int ssdk_foursquare = 2131099688;
        public static final int ssdk_flickr = 2131099691;
        public static final int ssdk_facebookmessenger = 2131099711;
        public static final int ssdk_facebook = 2131099674;
        public static final int ssdk_evernote = 2131099685;
        public static final int ssdk_dropbox = 2131099693;
        public static final int ssdk_douban = 2131099683;
        public static final int ssdk_dingding = 2131099718;
        public static final int ssdk_tumblr = 2131099692;
        public static final int ssdk_twitter = 2131099675;
        public static final int ssdk_vkontakte = 2131099694;
        public static final int ssdk_sina_web_close = 2131099733;
        public static final int ssdk_sina_web_net_error = 2131099734;
        public static final int ssdk_sina_web_refresh = 2131099735;
        public static final int ssdk_sina_web_title = 2131099736;
        public static final int ssdk_sina_web_login_title = 2131099737;
        public static final int msg_default_status;
        public static final int preferences_play_beep_title = 2131099830;
        public static final int preferences_vibrate_title = 2131099838;
        public static final int preferences_decode_1D_industrial_title = 2131099806;
        public static final int preferences_decode_1D_product_title = 2131099807;
        public static final int preferences_decode_Aztec_title = 2131099808;
        public static final int preferences_decode_Data_Matrix_title = 2131099809;
        public static final int preferences_decode_QR_title = 2131099811;
        public static final int preferences_front_light_auto = 2131099820;
        public static final int preferences_front_light_off = 2131099821;
        public static final int preferences_front_light_on = 2131099822;
        public static final int preferences_general_title = 2131099823;
        public static final int preferences_scanning_title = 2131099834;
        public static final int preferences_supplemental_summary = 2131099836;
        public static final int preferences_supplemental_title = 2131099837;
        public static final int preferences_bulk_mode_summary = 2131099801;
        public static final int preferences_bulk_mode_title = 2131099802;
        public static final int preferences_actions_title = 2131099798;
        public static final int preferences_copy_to_clipboard_title = 2131099803;
        public static final int preferences_auto_open_web_title = 2131099800;
        public static final int preferences_disable_exposure_title = 2131099816;
        public static final int preferences_name = 2131099828;
        public static final int preferences_history_summary = 2131099824;
        public static final int preferences_invert_scan_summary = 2131099827;
        public static final int preferences_custom_product_search_title = 2131099805;
        public static final int preferences_custom_product_search_summary = 2131099804;
        public static final int preferences_auto_focus_title = 2131099799;
        public static final int preferences_decode_PDF417_title = 2131099810;
        public static final int preferences_front_light_title = 2131099819;
        public static final int preferences_history_title = 2131099825;
        public static final int preferences_remember_duplicates_title = 2131099832;
        public static final int preferences_result_title = 2131099833;
        public static final int preferences_disable_continuous_focus_title = 2131099815;
        public static final int preferences_disable_barcode_scene_mode_title = 2131099813;
        public static final int preferences_disable_metering_title = 2131099817;
        public static final int preferences_front_light_summary = 2131099818;
        public static final int preferences_search_country = 2131099835;
        public static final int preferences_device_bug_workarounds_title = 2131099812;
        public static final int preferences_invert_scan_title = 2131099826;
        public static final int preferences_orientation_title = 2131099829;
        public static final int msg_camera_title;
        public static final int msg_camera_framework_bug;
        public static final int preferences_disable_continuous_focus_summary = 2131099814;
        public static final int preferences_remember_duplicates_summary = 2131099831;
        public static final int app_name = 2131099648;
        public static final int ssdk_instapaper_login = 2131099708;
        public static final int ssdk_instapaper_logining = 2131099709;
        public static final int ssdk_instapaper_pwd = 2131099707;
        public static final int ssdk_instapaper_email = 2131099706;
        public static final int ssdk_telegram = 2131099720;
        public static final int ssdk_youtube = 2131099717;
        public static final int ssdk_plurk = 2131099716;
        public static final int ssdk_meipai = 2131099719;
        public static final int ssdk_share_to_youtube = 2131099729;
        public static final int ssdk_gender_male = 2131099730;
        public static final int ssdk_gender_female = 2131099731;
        public static final int ssdk_telegram_client_inavailable = 2131099666;
        public static final int ssdk_dont_keep_activitys_client = 2131099667;
        public static final int ssdk_facebookmessenger_client_inavailable = 2131099665;
        public static final int ssdk_alipay_client_inavailable = 2131099664;
        public static final int ssdk_laiwang_client_inavailable = 2131099663;
        public static final int ssdk_whatsapp_client_inavailable = 2131099662;
        public static final int ssdk_kakaostory_client_inavailable = 2131099661;
        public static final int ssdk_kakaotalk_client_inavailable = 2131099660;
        public static final int ssdk_line_client_inavailable = 2131099659;
        public static final int ssdk_yixin_client_inavailable = 2131099658;
        public static final int ssdk_instagram_client_inavailable = 2131099657;
        public static final int ssdk_pinterest_client_inavailable = 2131099656;
        public static final int ssdk_qq_client_inavailable = 2131099655;
        public static final int ssdk_google_plus_client_inavailable = 2131099654;
        public static final int ssdk_wechat_client_inavailable = 2131099653;
        public static final int ssdk_weibo_upload_content = 2131099652;
        public static final int ssdk_website = 2131099651;
        public static final int ssdk_weibo_oauth_regiseter = 2131099650;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131099710;
        public static final int ssdk_instapager_login_html = 2131099649;
        public static final int ssdk_sohumicroblog = 2131099680;
        public static final int ssdk_sohusuishenkan = 2131099681;
        public static final int ssdk_alipay = 2131099714;
        public static final int ssdk_alipaymoments = 2131099715;

        static {
            msg_camera_framework_bug = 2131099796;
            msg_camera_title = 2131099795;
            msg_default_status = 2131099797;
        }
    }

    public static final class xml {
        public static final int preferences;

        static {
            preferences = 2131034112;
        }
    }
}
