package com.selsano.zxing;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int c_EFFF45 = 0x7f060058;
        public static final int colorAccent = 0x7f060084;
        public static final int colorPrimary = 0x7f060085;
        public static final int colorPrimaryDark = 0x7f060086;
        public static final int contents_text = 0x7f060087;
        public static final int encode_view = 0x7f0600b5;
        public static final int possible_result_points = 0x7f06012b;
        public static final int result_minor_text = 0x7f060172;
        public static final int result_points = 0x7f060173;
        public static final int result_text = 0x7f060174;
        public static final int result_view = 0x7f060175;
        public static final int status_text = 0x7f06017c;
        public static final int transparent = 0x7f06018a;
        public static final int viewfinder_laser = 0x7f06018f;
        public static final int viewfinder_mask = 0x7f060190;

        private color() {
        }
    }

    public static final class dimen {
        public static final int half_padding = 0x7f070176;
        public static final int standard_padding = 0x7f0702a6;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_back_normal = 0x7f080063;
        public static final int btn_back_press = 0x7f080064;
        public static final int ic_launcher = 0x7f0800cc;
        public static final int ic_launcher_background = 0x7f0800cd;
        public static final int scan_light = 0x7f080163;
        public static final int selector_capture_back = 0x7f080164;
        public static final int selector_main_button = 0x7f080165;
        public static final int shape_main_button = 0x7f080167;
        public static final int shape_main_edit = 0x7f080168;
        public static final int shape_main_imageview = 0x7f080169;
        public static final int shape_main_title = 0x7f08016a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int capture_imageview_back = 0x7f0a00a5;
        public static final int decode = 0x7f0a00dc;
        public static final int decode_failed = 0x7f0a00dd;
        public static final int decode_succeeded = 0x7f0a00de;
        public static final int launch_product_query = 0x7f0a01df;
        public static final int ll_input_code = 0x7f0a01fe;
        public static final int ll_open_light = 0x7f0a0207;
        public static final int preview_view = 0x7f0a02a5;
        public static final int quit = 0x7f0a02dc;
        public static final int restart_preview = 0x7f0a02f7;
        public static final int return_scan_result = 0x7f0a02f8;
        public static final int tv_text = 0x7f0a04aa;
        public static final int viewfinder_view = 0x7f0a04e1;

        private id() {
        }
    }

    public static final class layout {
        public static final int capture = 0x7f0d0065;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg = 0x7f0f0003;
        public static final int icon_close_white = 0x7f0f0034;
        public static final int icon_keybord = 0x7f0f004c;
        public static final int icon_light = 0x7f0f004d;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f110000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name;
        public static final int app_picker_name = 0x7f12001e;
        public static final int bookmark_picker_name = 0x7f120024;
        public static final int button_add_calendar = 0x7f120027;
        public static final int button_add_contact = 0x7f120028;
        public static final int button_book_search = 0x7f120029;
        public static final int button_cancel = 0x7f12002a;
        public static final int button_custom_product_search = 0x7f12002b;
        public static final int button_dial = 0x7f12002c;
        public static final int button_email = 0x7f12002d;
        public static final int button_get_directions = 0x7f12002e;
        public static final int button_mms = 0x7f12002f;
        public static final int button_ok;
        public static final int button_open_browser = 0x7f120031;
        public static final int button_product_search = 0x7f120032;
        public static final int button_search_book_contents = 0x7f120033;
        public static final int button_share_app = 0x7f120034;
        public static final int button_share_bookmark = 0x7f120035;
        public static final int button_share_by_email = 0x7f120036;
        public static final int button_share_by_sms = 0x7f120037;
        public static final int button_share_clipboard = 0x7f120038;
        public static final int button_share_contact = 0x7f120039;
        public static final int button_show_map = 0x7f12003a;
        public static final int button_sms = 0x7f12003b;
        public static final int button_web_search = 0x7f12003c;
        public static final int button_wifi = 0x7f12003d;
        public static final int contents_contact = 0x7f120045;
        public static final int contents_email = 0x7f120046;
        public static final int contents_location = 0x7f120047;
        public static final int contents_phone = 0x7f120048;
        public static final int contents_sms = 0x7f120049;
        public static final int contents_text = 0x7f12004a;
        public static final int history_clear_one_history_text = 0x7f120092;
        public static final int history_clear_text = 0x7f120093;
        public static final int history_email_title = 0x7f120094;
        public static final int history_empty = 0x7f120095;
        public static final int history_empty_detail = 0x7f120096;
        public static final int history_send = 0x7f120097;
        public static final int history_title = 0x7f120098;
        public static final int menu_encode_mecard = 0x7f1200d3;
        public static final int menu_encode_vcard = 0x7f1200d4;
        public static final int menu_help = 0x7f1200d5;
        public static final int menu_history = 0x7f1200d6;
        public static final int menu_settings = 0x7f1200d7;
        public static final int menu_share = 0x7f1200d8;
        public static final int msg_bulk_mode_scanned = 0x7f1200da;
        public static final int msg_camera_framework_bug;
        public static final int msg_default_format = 0x7f1200dc;
        public static final int msg_default_meta = 0x7f1200dd;
        public static final int msg_default_mms_subject = 0x7f1200de;
        public static final int msg_default_status = 0x7f1200df;
        public static final int msg_default_time = 0x7f1200e0;
        public static final int msg_default_type = 0x7f1200e1;
        public static final int msg_encode_contents_failed = 0x7f1200e2;
        public static final int msg_error = 0x7f1200e3;
        public static final int msg_google_books = 0x7f1200e4;
        public static final int msg_google_product = 0x7f1200e5;
        public static final int msg_intent_failed = 0x7f1200e6;
        public static final int msg_invalid_value = 0x7f1200e7;
        public static final int msg_redirect = 0x7f1200e8;
        public static final int msg_sbc_book_not_searchable = 0x7f1200e9;
        public static final int msg_sbc_failed = 0x7f1200ea;
        public static final int msg_sbc_no_page_returned = 0x7f1200eb;
        public static final int msg_sbc_page = 0x7f1200ec;
        public static final int msg_sbc_results = 0x7f1200ed;
        public static final int msg_sbc_searching_book = 0x7f1200ee;
        public static final int msg_sbc_snippet_unavailable = 0x7f1200ef;
        public static final int msg_share_explanation = 0x7f1200f0;
        public static final int msg_share_text = 0x7f1200f1;
        public static final int msg_sure = 0x7f1200f2;
        public static final int msg_unmount_usb = 0x7f1200f3;
        public static final int preferences_actions_title = 0x7f12012c;
        public static final int preferences_auto_focus_title = 0x7f12012d;
        public static final int preferences_auto_open_web_title = 0x7f12012e;
        public static final int preferences_bulk_mode_summary = 0x7f12012f;
        public static final int preferences_bulk_mode_title = 0x7f120130;
        public static final int preferences_copy_to_clipboard_title = 0x7f120131;
        public static final int preferences_custom_product_search_summary = 0x7f120132;
        public static final int preferences_custom_product_search_title = 0x7f120133;
        public static final int preferences_decode_1D_industrial_title = 0x7f120134;
        public static final int preferences_decode_1D_product_title = 0x7f120135;
        public static final int preferences_decode_Aztec_title = 0x7f120136;
        public static final int preferences_decode_Data_Matrix_title = 0x7f120137;
        public static final int preferences_decode_PDF417_title = 0x7f120138;
        public static final int preferences_decode_QR_title = 0x7f120139;
        public static final int preferences_device_bug_workarounds_title = 0x7f12013a;
        public static final int preferences_disable_barcode_scene_mode_title = 0x7f12013b;
        public static final int preferences_disable_continuous_focus_summary = 0x7f12013c;
        public static final int preferences_disable_continuous_focus_title = 0x7f12013d;
        public static final int preferences_disable_exposure_title = 0x7f12013e;
        public static final int preferences_disable_metering_title = 0x7f12013f;
        public static final int preferences_front_light_auto = 0x7f120140;
        public static final int preferences_front_light_off = 0x7f120141;
        public static final int preferences_front_light_on = 0x7f120142;
        public static final int preferences_front_light_summary = 0x7f120143;
        public static final int preferences_front_light_title = 0x7f120144;
        public static final int preferences_general_title = 0x7f120145;
        public static final int preferences_invert_scan_summary = 0x7f120146;
        public static final int preferences_invert_scan_title = 0x7f120147;
        public static final int preferences_name = 0x7f120148;
        public static final int preferences_orientation_title = 0x7f120149;
        public static final int preferences_play_beep_title = 0x7f12014a;
        public static final int preferences_remember_duplicates_summary = 0x7f12014b;
        public static final int preferences_remember_duplicates_title = 0x7f12014c;
        public static final int preferences_result_title = 0x7f12014d;
        public static final int preferences_scanning_title = 0x7f12014e;
        public static final int preferences_search_country = 0x7f12014f;
        public static final int preferences_supplemental_summary = 0x7f120150;
        public static final int preferences_supplemental_title = 0x7f120151;
        public static final int preferences_vibrate_title = 0x7f120152;
        public static final int result_address_book = 0x7f1201a7;
        public static final int result_calendar = 0x7f1201a8;
        public static final int result_email_address = 0x7f1201a9;
        public static final int result_geo = 0x7f1201aa;
        public static final int result_isbn = 0x7f1201ab;
        public static final int result_product = 0x7f1201ac;
        public static final int result_sms = 0x7f1201ad;
        public static final int result_tel = 0x7f1201ae;
        public static final int result_text = 0x7f1201af;
        public static final int result_uri = 0x7f1201b0;
        public static final int result_wifi = 0x7f1201b1;
        public static final int sbc_name = 0x7f1201b2;
        public static final int viewfinderview_status_text1;
        public static final int viewfinderview_status_text2;
        public static final int wifi_changing_network = 0x7f1201e4;

        private string() {
        }

        static {
            app_name = 0x7f12001d;
            button_ok = 0x7f120030;
            msg_camera_framework_bug = 0x7f1200db;
            viewfinderview_status_text1 = 0x7f1201e1;
            viewfinderview_status_text2 = 0x7f1201e2;
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f130009;
        public static final int Theme_MyApplication = 0x7f130210;

        private style() {
        }
    }
}
