package com.m2817607590.xca;

public final class R {
	
   private R() {}
   
   public static final class attr {
      private attr() {}
      public static final int font = 0x7f010000;
      public static final int fontProviderAuthority = 0x7f010001;
      public static final int fontProviderCerts = 0x7f010002;
      public static final int fontProviderFetchStrategy = 0x7f010003;
      public static final int fontProviderFetchTimeout = 0x7f010004;
      public static final int fontProviderPackage = 0x7f010005;
      public static final int fontProviderQuery = 0x7f010006;
      public static final int fontStyle = 0x7f010007;
      public static final int fontWeight = 0x7f010008;
   }
   
   public static final class bool {
      private bool() {}
      public static final int abc_action_bar_embed_tabs = 0x7f020000;
   }
   
   public static final class color {
      private color() {}
      public static final int mis_actionbar_color = 0x7f030000;
      public static final int mis_default_text_color = 0x7f030001;
      public static final int mis_folder_text_color = 0x7f030002;
      public static final int notification_action_color_filter = 0x7f030003;
      public static final int notification_icon_bg_color = 0x7f030004;
      public static final int notification_material_background_media_default_color = 0x7f030005;
      public static final int primary_text_default_material_dark = 0x7f030006;
      public static final int ripple_material_light = 0x7f030007;
      public static final int secondary_text_default_material_dark = 0x7f030008;
      public static final int secondary_text_default_material_light = 0x7f030009;
   }
   
   public static final class dimen {
      private dimen() {}
      public static final int compat_button_inset_horizontal_material = 0x7f040000;
      public static final int compat_button_inset_vertical_material = 0x7f040001;
      public static final int compat_button_padding_horizontal_material = 0x7f040002;
      public static final int compat_button_padding_vertical_material = 0x7f040003;
      public static final int compat_control_corner_material = 0x7f040004;
      public static final int mis_folder_cover_size = 0x7f040005;
      public static final int mis_image_size = 0x7f040006;
      public static final int mis_space_size = 0x7f040007;
      public static final int notification_action_icon_size = 0x7f040008;
      public static final int notification_action_text_size = 0x7f040009;
      public static final int notification_big_circle_margin = 0x7f04000a;
      public static final int notification_content_margin_start = 0x7f04000b;
      public static final int notification_large_icon_height = 0x7f04000c;
      public static final int notification_large_icon_width = 0x7f04000d;
      public static final int notification_main_column_padding_top = 0x7f04000e;
      public static final int notification_media_narrow_margin = 0x7f04000f;
      public static final int notification_right_icon_size = 0x7f040010;
      public static final int notification_right_side_padding_top = 0x7f040011;
      public static final int notification_small_icon_background_padding = 0x7f040012;
      public static final int notification_small_icon_size_as_large = 0x7f040013;
      public static final int notification_subtext_size = 0x7f040014;
      public static final int notification_top_pad = 0x7f040015;
      public static final int notification_top_pad_large_text = 0x7f040016;
   }
   
   public static final class drawable {
      private drawable() {}
      public static final int jpush_ic_action_cancle = 0x7f050000;
      public static final int jpush_ic_action_close = 0x7f050001;
      public static final int jpush_ic_action_close2 = 0x7f050002;
      public static final int jpush_ic_richpush_actionbar_back = 0x7f050003;
      public static final int jpush_ic_richpush_actionbar_divider = 0x7f050004;
      public static final int jpush_richpush_btn_selector = 0x7f050005;
      public static final int jpush_richpush_progressbar = 0x7f050006;
      public static final int mis_action_btn = 0x7f050007;
      public static final int mis_asv = 0x7f050008;
      public static final int mis_asy = 0x7f050009;
      public static final int mis_btn_back = 0x7f05000a;
      public static final int mis_btn_selected = 0x7f05000b;
      public static final int mis_btn_unselected = 0x7f05000c;
      public static final int mis_default_check = 0x7f05000d;
      public static final int mis_default_check_s = 0x7f05000e;
      public static final int mis_default_error = 0x7f05000f;
      public static final int mis_group_camera_icon = 0x7f050010;
      public static final int mis_group_selected_icon = 0x7f050011;
      public static final int mis_ic_menu_back = 0x7f050012;
      public static final int mis_preview_image_selected = 0x7f050013;
      public static final int mis_preview_image_unselected = 0x7f050014;
      public static final int mis_selector_indicator = 0x7f050015;
      public static final int mis_text_indicator = 0x7f050016;
      public static final int mo_cus_refresh_default = 0x7f050017;
      public static final int mo_scrollpicture_img_switcher_bg = 0x7f050018;
      public static final int mo_scrollpicture_img_switcher_bg0 = 0x7f050019;
      public static final int mo_scrollpicture_img_switcher_bg1 = 0x7f05001a;
      public static final int mo_scrollpicture_img_switcher_bg2 = 0x7f05001b;
      public static final int mo_scrollpicture_img_switcher_bg3 = 0x7f05001c;
      public static final int mo_seleter_normal = 0x7f05001d;
      public static final int mo_seleter_press = 0x7f05001e;
      public static final int mo_video = 0x7f05001f;
      public static final int module_arrow_back = 0x7f050020;
      public static final int notification_action_background = 0x7f050021;
      public static final int notification_bg = 0x7f050022;
      public static final int notification_bg_low = 0x7f050023;
      public static final int notification_bg_low_normal = 0x7f050024;
      public static final int notification_bg_low_pressed = 0x7f050025;
      public static final int notification_bg_normal = 0x7f050026;
      public static final int notification_bg_normal_pressed = 0x7f050027;
      public static final int notification_icon_background = 0x7f050028;
      public static final int notification_template_icon_bg = 0x7f050029;
      public static final int notification_template_icon_low_bg = 0x7f05002a;
      public static final int notification_tile_bg = 0x7f05002b;
      public static final int notify_panel_notification_icon_bg = 0x7f05002c;
      public static final int uz_copyright = 0x7f05002d;
      public static final int uz_icon = 0x7f05002e;
      public static final int uz_pull_down_refresh_arrow = 0x7f05002f;
      public static final int uz_splash_bg = 0x7f050030;
   }
   
   public static final class id {
      private id() {}
      public static final int action0 = 0x7f060000;
      public static final int action_container = 0x7f060001;
      public static final int action_divider = 0x7f060002;
      public static final int action_image = 0x7f060003;
      public static final int action_text = 0x7f060004;
      public static final int actionbarLayoutId = 0x7f060005;
      public static final int actions = 0x7f060006;
      public static final int async = 0x7f060007;
      public static final int backImg = 0x7f060008;
      public static final int banner_body = 0x7f060009;
      public static final int banner_content_root = 0x7f06000a;
      public static final int banner_image = 0x7f06000b;
      public static final int banner_image_only = 0x7f06000c;
      public static final int banner_root = 0x7f06000d;
      public static final int banner_text_container = 0x7f06000e;
      public static final int banner_title = 0x7f06000f;
      public static final int blocking = 0x7f060010;
      public static final int border = 0x7f060011;
      public static final int browserPager = 0x7f060012;
      public static final int btn = 0x7f060013;
      public static final int btn_back = 0x7f060014;
      public static final int btn_cancle = 0x7f060015;
      public static final int btn_enter = 0x7f060016;
      public static final int cancelText = 0x7f060017;
      public static final int cancel_action = 0x7f060018;
      public static final int category_btn = 0x7f060019;
      public static final int checkmark = 0x7f06001a;
      public static final int chronometer = 0x7f06001b;
      public static final int commit = 0x7f06001c;
      public static final int cover = 0x7f06001d;
      public static final int coverImage = 0x7f06001e;
      public static final int coverImage1 = 0x7f06001f;
      public static final int coverimagebg = 0x7f060020;
      public static final int end_padder = 0x7f060021;
      public static final int footer = 0x7f060022;
      public static final int forever = 0x7f060023;
      public static final int fullWebView = 0x7f060024;
      public static final int grid = 0x7f060025;
      public static final int icon = 0x7f060026;
      public static final int icon_group = 0x7f060027;
      public static final int id_area = 0x7f060028;
      public static final int id_city = 0x7f060029;
      public static final int id_province = 0x7f06002a;
      public static final int image = 0x7f06002b;
      public static final int image1 = 0x7f06002c;
      public static final int imageView = 0x7f06002d;
      public static final int image_grid = 0x7f06002e;
      public static final int imgRichpushBtnBack = 0x7f06002f;
      public static final int imgView = 0x7f060030;
      public static final int indicator = 0x7f060031;
      public static final int info = 0x7f060032;
      public static final int italic = 0x7f060033;
      public static final int iv_back = 0x7f060034;
      public static final int largeImage = 0x7f060035;
      public static final int layout_version_2 = 0x7f060036;
      public static final int leftBtn = 0x7f060037;
      public static final int line1 = 0x7f060038;
      public static final int line3 = 0x7f060039;
      public static final int list = 0x7f06003a;
      public static final int ll_preview = 0x7f06003b;
      public static final int loadProgress = 0x7f06003c;
      public static final int mask = 0x7f06003d;
      public static final int media_actions = 0x7f06003e;
      public static final int media_player = 0x7f06003f;
      public static final int mo_video = 0x7f060040;
      public static final int name = 0x7f060041;
      public static final int navTitle = 0x7f060042;
      public static final int nextStepText = 0x7f060043;
      public static final int normal = 0x7f060044;
      public static final int notification_background = 0x7f060045;
      public static final int notification_main_column = 0x7f060046;
      public static final int notification_main_column_container = 0x7f060047;
      public static final int pageIndicator = 0x7f060048;
      public static final int path = 0x7f060049;
      public static final int photoView = 0x7f06004a;
      public static final int popLayoutId = 0x7f06004b;
      public static final int previewPager = 0x7f06004c;
      public static final int pushPrograssBar = 0x7f06004d;
      public static final int push_notification_banner_icon = 0x7f06004e;
      public static final int push_notification_banner_img = 0x7f06004f;
      public static final int push_notification_banner_layout = 0x7f060050;
      public static final int push_notification_big_icon = 0x7f060051;
      public static final int push_notification_content = 0x7f060052;
      public static final int push_notification_content_one_line = 0x7f060053;
      public static final int push_notification_date = 0x7f060054;
      public static final int push_notification_dot = 0x7f060055;
      public static final int push_notification_fb_content = 0x7f060056;
      public static final int push_notification_fb_content_no_like1 = 0x7f060057;
      public static final int push_notification_fb_content_no_like2 = 0x7f060058;
      public static final int push_notification_fb_content_no_like3 = 0x7f060059;
      public static final int push_notification_fb_content_no_like4 = 0x7f06005a;
      public static final int push_notification_for_bottom_margin = 0x7f06005b;
      public static final int push_notification_header_expand = 0x7f06005c;
      public static final int push_notification_header_neg_fb = 0x7f06005d;
      public static final int push_notification_layout_lefttop = 0x7f06005e;
      public static final int push_notification_layout_time = 0x7f06005f;
      public static final int push_notification_main_layout = 0x7f060060;
      public static final int push_notification_null = 0x7f060061;
      public static final int push_notification_small_icon = 0x7f060062;
      public static final int push_notification_style_1 = 0x7f060063;
      public static final int push_notification_style_1_banner_icon = 0x7f060064;
      public static final int push_notification_style_1_big_icon = 0x7f060065;
      public static final int push_notification_style_1_content = 0x7f060066;
      public static final int push_notification_style_1_date = 0x7f060067;
      public static final int push_notification_style_1_main_layout = 0x7f060068;
      public static final int push_notification_style_1_title = 0x7f060069;
      public static final int push_notification_style_default = 0x7f06006a;
      public static final int push_notification_sub_title = 0x7f06006b;
      public static final int push_notification_title = 0x7f06006c;
      public static final int push_root_view = 0x7f06006d;
      public static final int rightBtn = 0x7f06006e;
      public static final int right_icon = 0x7f06006f;
      public static final int right_side = 0x7f060070;
      public static final int rlRichpushTitleBar = 0x7f060071;
      public static final int rl_activity = 0x7f060072;
      public static final int rl_navigation = 0x7f060073;
      public static final int rl_title_layout = 0x7f060074;
      public static final int selectedIndicatorImg = 0x7f060075;
      public static final int selectorContainer = 0x7f060076;
      public static final int size = 0x7f060077;
      public static final int statusBar = 0x7f060078;
      public static final int status_bar_latest_event_content = 0x7f060079;
      public static final int takePhoto = 0x7f06007a;
      public static final int text = 0x7f06007b;
      public static final int text2 = 0x7f06007c;
      public static final int textView = 0x7f06007d;
      public static final int time = 0x7f06007e;
      public static final int timeLabel = 0x7f06007f;
      public static final int title = 0x7f060080;
      public static final int titleText = 0x7f060081;
      public static final int title_txt = 0x7f060082;
      public static final int toolbar = 0x7f060083;
      public static final int tvRichpushTitle = 0x7f060084;
      public static final int tv_complie = 0x7f060085;
      public static final int txt = 0x7f060086;
      public static final int v = 0x7f060087;
      public static final int v21 = 0x7f060088;
      public static final int wheel_layout = 0x7f060089;
      public static final int wvPopwin = 0x7f06008a;
   }
   
   public static final class integer {
      private integer() {}
      public static final int cancel_button_image_alpha = 0x7f070000;
      public static final int status_bar_notification_info_maxnum = 0x7f070001;
   }
   
   public static final class layout {
      private layout() {}
      public static final int jpush_inapp_banner = 0x7f080000;
      public static final int jpush_popwin_layout = 0x7f080001;
      public static final int jpush_webview_layout = 0x7f080002;
      public static final int mis_activity_default = 0x7f080003;
      public static final int mis_album_image_layout = 0x7f080004;
      public static final int mis_cmp_customer_actionbar = 0x7f080005;
      public static final int mis_fragment_multi_image = 0x7f080006;
      public static final int mis_group_image_layout = 0x7f080007;
      public static final int mis_list_item_camera = 0x7f080008;
      public static final int mis_list_item_folder = 0x7f080009;
      public static final int mis_list_item_image = 0x7f08000a;
      public static final int mis_preview_layout = 0x7f08000b;
      public static final int mis_preview_pager_layout = 0x7f08000c;
      public static final int mo_activity_video = 0x7f08000d;
      public static final int mo_demo_main_activity = 0x7f08000e;
      public static final int mo_ui_action_selector_citys = 0x7f08000f;
      public static final int mo_ui_action_selector_main = 0x7f080010;
      public static final int mo_ui_muti_selector = 0x7f080011;
      public static final int mo_ui_muti_selector_item_left = 0x7f080012;
      public static final int mo_ui_muti_selector_item_right = 0x7f080013;
      public static final int notification_action = 0x7f080014;
      public static final int notification_action_tombstone = 0x7f080015;
      public static final int notification_media_action = 0x7f080016;
      public static final int notification_media_cancel_action = 0x7f080017;
      public static final int notification_template_big_media = 0x7f080018;
      public static final int notification_template_big_media_custom = 0x7f080019;
      public static final int notification_template_big_media_narrow = 0x7f08001a;
      public static final int notification_template_big_media_narrow_custom = 0x7f08001b;
      public static final int notification_template_custom_big = 0x7f08001c;
      public static final int notification_template_icon_group = 0x7f08001d;
      public static final int notification_template_lines_media = 0x7f08001e;
      public static final int notification_template_media = 0x7f08001f;
      public static final int notification_template_media_custom = 0x7f080020;
      public static final int notification_template_part_chronometer = 0x7f080021;
      public static final int notification_template_part_time = 0x7f080022;
      public static final int photo_browser_item_layout = 0x7f080023;
      public static final int photobrowser_main_layout = 0x7f080024;
      public static final int push_notification = 0x7f080025;
      public static final int push_notification_large = 0x7f080026;
      public static final int push_notification_middle = 0x7f080027;
   }
   
   public static final class string {
      private string() {}
      public static final int app_name = 0x7f090000;
      public static final int back = 0x7f090001;
      public static final int cancel = 0x7f090002;
      public static final int confirm = 0x7f090003;
      public static final int jg_channel_name_p_default = 0x7f090004;
      public static final int jg_channel_name_p_high = 0x7f090005;
      public static final int jg_channel_name_p_low = 0x7f090006;
      public static final int jg_channel_name_p_min = 0x7f090007;
      public static final int mis_action_button_string = 0x7f090008;
      public static final int mis_action_done = 0x7f090009;
      public static final int mis_error_image_not_exist = 0x7f09000a;
      public static final int mis_error_no_permission = 0x7f09000b;
      public static final int mis_folder_all = 0x7f09000c;
      public static final int mis_msg_amount_limit = 0x7f09000d;
      public static final int mis_msg_no_camera = 0x7f09000e;
      public static final int mis_permission_dialog_cancel = 0x7f09000f;
      public static final int mis_permission_dialog_ok = 0x7f090010;
      public static final int mis_permission_dialog_title = 0x7f090011;
      public static final int mis_permission_rationale = 0x7f090012;
      public static final int mis_permission_rationale_write_storage = 0x7f090013;
      public static final int mis_photo_unit = 0x7f090014;
      public static final int mis_preview = 0x7f090015;
      public static final int mis_tip_take_photo = 0x7f090016;
      public static final int mis_uialbumbrowser_cancel = 0x7f090017;
      public static final int mis_uialbumbrowser_submit = 0x7f090018;
      public static final int mis_uialbumbrowser_title = 0x7f090019;
      public static final int prompt = 0x7f09001a;
      public static final int status_bar_notification_info_overflow = 0x7f09001b;
   }
   
   public static final class style {
      private style() {}
      public static final int AppTheme = 0x7f0a0000;
      public static final int MultiImageSelectorActivityTheme = 0x7f0a0001;
      public static final int MyDialogStyle = 0x7f0a0002;
      public static final int TextAppearance_Compat_Notification = 0x7f0a0003;
      public static final int TextAppearance_Compat_Notification_Info = 0x7f0a0004;
      public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0a0005;
      public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0a0006;
      public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0a0007;
      public static final int TextAppearance_Compat_Notification_Media = 0x7f0a0008;
      public static final int TextAppearance_Compat_Notification_Time = 0x7f0a0009;
      public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0a000a;
      public static final int TextAppearance_Compat_Notification_Title = 0x7f0a000b;
      public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0a000c;
      public static final int Widget_Compat_NotificationActionContainer = 0x7f0a000d;
      public static final int Widget_Compat_NotificationActionText = 0x7f0a000e;
   }
   
   public static final class styleable {
      private styleable() {}
      public static final int FontFamilyFont_font = 0;
      public static final int FontFamilyFont_fontStyle = 1;
      public static final int FontFamilyFont_fontWeight = 2;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] FontFamily = new int[]{0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006};
      public static final int[] FontFamilyFont = new int[]{0x7f010000, 0x7f010007, 0x7f010008};
   }
   
   public static final class xml {
      private xml() {}
      public static final int file_paths_private = 0x7f0c0000;
      public static final int file_paths_public = 0x7f0c0001;
   }
}
