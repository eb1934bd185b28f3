package com.priderio.ykt;

public final class R {
  private R() {}

  public static final class attr {
    /**
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int corner_color = 0x7f030103;
    /**
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int frame_color = 0x7f030198;
    /** 扫描区域提示文字
       <p>Must be a string value, using '\\;' to escape characters such as
        '\\n' or '\\uxxxx' for a unicode character.
         */
    public static final int label_text = 0x7f0301e5;
    /** 提示文字颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int label_text_color = 0x7f0301e6;
    /** 提示文字距离扫描区域距离
       <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         */
    public static final int label_text_margin_top = 0x7f0301e7;
    /** 提示文字字体大小
       <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         */
    public static final int label_text_size = 0x7f0301e8;
    /** 扫描线颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int laser_color = 0x7f0301e9;
    /** 扫描区域以外的部分
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int mask_color = 0x7f03025d;
    /** 显示扫描结果色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int result_color = 0x7f03048a;
    /** 扫描结果小点颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         */
    public static final int result_point_color = 0x7f03048b;

    private attr() {}
  }

  public static final class color {
    public static final int album_color = 0x7f05001b;
    public static final int app_color_theme_1 = 0x7f05001e;
    public static final int app_color_theme_2 = 0x7f05001f;
    public static final int app_color_theme_3 = 0x7f050020;
    public static final int app_color_theme_4 = 0x7f050021;
    public static final int app_color_theme_5 = 0x7f050022;
    public static final int app_color_theme_6 = 0x7f050023;
    public static final int app_color_theme_7 = 0x7f050024;
    public static final int app_color_theme_8 = 0x7f050025;
    public static final int app_color_theme_9 = 0x7f050026;
    public static final int background = 0x7f050027;
    public static final int bgColor = 0x7f05002c;
    public static final int colorAccent = 0x7f050044;
    public static final int colorPrimary = 0x7f050045;
    public static final int colorPrimaryDark = 0x7f050046;
    public static final int color_1452a8 = 0x7f050047;
    public static final int color_1967d2 = 0x7f050048;
    public static final int color_4a5a64 = 0x7f050049;
    public static final int color_4f636c = 0x7f05004a;
    public static final int color_5e5e5e = 0x7f05004b;
    public static final int color_6cae4e = 0x7f05004c;
    public static final int color_757575 = 0x7f05004d;
    public static final int color_78c257 = 0x7f05004e;
    public static final int color_929ea4 = 0x7f05004f;
    public static final int color_9e9e9e = 0x7f050050;
    public static final int color_background = 0x7f050051;
    public static final int color_black = 0x7f050052;
    public static final int color_blue = 0x7f050053;
    public static final int color_c6c6c6 = 0x7f050054;
    public static final int color_e37400 = 0x7f050055;
    public static final int color_ecf = 0x7f050056;
    public static final int color_fbbc04 = 0x7f050057;
    public static final int color_green = 0x7f050058;
    public static final int color_grey = 0x7f050059;
    public static final int color_grey_dark = 0x7f05005a;
    public static final int color_grey_light = 0x7f05005b;
    public static final int color_red = 0x7f05005c;
    public static final int color_sde = 0x7f05005d;
    public static final int color_transparent = 0x7f05005e;
    public static final int color_transparent_bg = 0x7f05005f;
    public static final int color_white = 0x7f050060;
    public static final int corner_color = 0x7f050061;
    public static final int enbColor = 0x7f05008c;
    public static final int font_C = 0x7f05008f;
    public static final int font_E = 0x7f050090;
    public static final int laser_color = 0x7f050095;
    public static final int line = 0x7f050096;
    public static final int note_text_color = 0x7f0500ec;
    public static final int placeHold = 0x7f0500f0;
    public static final int result_point_color = 0x7f050125;
    public static final int result_view = 0x7f050126;
    public static final int text_black_12 = 0x7f05013e;
    public static final int text_black_26 = 0x7f05013f;
    public static final int text_black_54 = 0x7f050140;
    public static final int text_black_87 = 0x7f050141;
    public static final int viewfinder_frame = 0x7f050144;
    public static final int viewfinder_mask = 0x7f050145;

    private color() {}
  }

  public static final class drawable {
    public static final int btn_back = 0x7f070058;
    public static final int btn_check = 0x7f070059;
    public static final int btn_check_focus = 0x7f07005a;
    public static final int btn_radius = 0x7f070063;
    public static final int default_member = 0x7f070064;
    public static final int dialog_loading_radius = 0x7f07006a;
    public static final int dialog_logout_radius = 0x7f07006b;
    public static final int flash_off = 0x7f07006c;
    public static final int flash_on = 0x7f07006d;
    public static final int ic_lanuncher_background = 0x7f070070;
    public static final int ic_launcher_background = 0x7f070071;
    public static final int ic_launcher_foreground = 0x7f070072;
    public static final int icon_arrow_lower = 0x7f070077;
    public static final int icon_arrow_right = 0x7f070078;
    public static final int icon_arrow_top = 0x7f070079;
    public static final int icon_pwd_hide = 0x7f07007a;
    public static final int icon_pwd_show = 0x7f07007b;
    public static final int icon_tab = 0x7f07007c;
    public static final int icon_tab_gray = 0x7f07007d;
    public static final int icon_work_plat_gray = 0x7f07007e;
    public static final int icon_work_plat_green = 0x7f07007f;
    public static final int loading = 0x7f070080;
    public static final int login_cus = 0x7f070081;
    public static final int login_dc = 0x7f070082;
    public static final int login_mobile = 0x7f070083;
    public static final int login_pwd = 0x7f070084;
    public static final int login_right_icon = 0x7f070085;
    public static final int mine_bg = 0x7f070090;
    public static final int mine_card1 = 0x7f070091;
    public static final int mine_card2 = 0x7f070092;
    public static final int mine_icon_logout = 0x7f070093;
    public static final int mine_icon_phone = 0x7f070094;
    public static final int mine_icon_wait = 0x7f070095;
    public static final int photo_album = 0x7f0700ad;
    public static final int tab_background_unselected = 0x7f0700e5;
    public static final int tab_content_color_selector = 0x7f0700e6;
    public static final int tick = 0x7f0700e8;
    public static final int widget_background = 0x7f0700eb;

    private drawable() {}
  }

  public static final class id {
    public static final int agentweb_webview_id_center = 0x7f080046;
    public static final int agree_privacy = 0x7f080047;
    public static final int arrow_icon = 0x7f08004f;
    public static final int auto_focus = 0x7f080056;
    public static final int btn_album = 0x7f080061;
    public static final int btn_back = 0x7f080062;
    public static final int btn_box = 0x7f080063;
    public static final int btn_flash = 0x7f080064;
    public static final int cancel = 0x7f080067;
    public static final int cancel_btn = 0x7f080069;
    public static final int cms_code = 0x7f08007f;
    public static final int cms_code_box = 0x7f080080;
    public static final int container = 0x7f080085;
    public static final int debug_box = 0x7f080091;
    public static final int debug_edit_text = 0x7f080092;
    public static final int debug_start_btn = 0x7f080093;
    public static final int decode = 0x7f080096;
    public static final int decode_failed = 0x7f080097;
    public static final int decode_succeeded = 0x7f080098;
    public static final int done = 0x7f0800ac;
    public static final int done_btn = 0x7f0800ad;
    public static final int drawer_layout = 0x7f0800b4;
    public static final int dynamicLinkBank = 0x7f0800b6;
    public static final int dynamicLinkTermal = 0x7f0800b7;
    public static final int encode_failed = 0x7f0800c1;
    public static final int encode_succeeded = 0x7f0800c2;
    public static final int fl_content_container = 0x7f0800d2;
    public static final int get_code = 0x7f0800db;
    public static final int imageView = 0x7f0800fc;
    public static final int imageview = 0x7f0800fd;
    public static final int img_load_error = 0x7f0800ff;
    public static final int img_no_data = 0x7f080100;
    public static final int img_no_network = 0x7f080101;
    public static final int launch_product_query = 0x7f08010d;
    public static final int left_drawer = 0x7f080112;
    public static final int ll_root = 0x7f080119;
    public static final int loginBtn = 0x7f08011b;
    public static final int login_way = 0x7f08011c;
    public static final int login_way_txt = 0x7f08011d;
    public static final int mobile = 0x7f080140;
    public static final int mobile_box = 0x7f080141;
    public static final int mobile_box_line = 0x7f080142;
    public static final int mobile_navigation = 0x7f080143;
    public static final int my_web = 0x7f080163;
    public static final int myviewpager = 0x7f080164;
    public static final int nav_collect = 0x7f080165;
    public static final int nav_data_board = 0x7f080167;
    public static final int nav_home = 0x7f080168;
    public static final int pageviewpager = 0x7f08017d;
    public static final int pb_loading = 0x7f080186;
    public static final int phone = 0x7f080189;
    public static final int pwd = 0x7f08018f;
    public static final int pwd_box = 0x7f080190;
    public static final int pwd_btn_box = 0x7f080191;
    public static final int pwd_save_box = 0x7f080192;
    public static final int pwd_show_btn = 0x7f080193;
    public static final int pwd_tick_icon = 0x7f080194;
    public static final int quit = 0x7f0801ab;
    public static final int recommend = 0x7f0801ae;
    public static final int recommend_image_box = 0x7f0801af;
    public static final int restart_preview = 0x7f0801b2;
    public static final int return_scan_result = 0x7f0801b3;
    public static final int rim = 0x7f0801ba;
    public static final int role = 0x7f0801bb;
    public static final int search_book_contents_failed = 0x7f0801d8;
    public static final int search_book_contents_succeeded = 0x7f0801d9;
    public static final int system_num = 0x7f08020c;
    public static final int tabLayout = 0x7f08020d;
    public static final int tabLayouts = 0x7f08020e;
    public static final int tb_toolbar = 0x7f08021d;
    public static final int textview = 0x7f080233;
    public static final int tick_icon = 0x7f080234;
    public static final int title = 0x7f080236;
    public static final int toDoFragment = 0x7f08023a;
    public static final int toolbar = 0x7f08023c;
    public static final int tvTitle = 0x7f080248;
    public static final int tv_load_error = 0x7f080249;
    public static final int tv_nike_name = 0x7f08024a;
    public static final int tv_no_network = 0x7f08024b;
    public static final int txt_title = 0x7f08024c;
    public static final int user_portrait = 0x7f080254;
    public static final int viewfinder_content = 0x7f08025b;
    public static final int viewpager2 = 0x7f08025c;

    private id() {}
  }

  public static final class layout {
    public static final int activity_base = 0x7f0b001c;
    public static final int activity_home = 0x7f0b001d;
    public static final int activity_login = 0x7f0b001e;
    public static final int activity_main = 0x7f0b001f;
    public static final int activity_myweb = 0x7f0b0020;
    public static final int activity_scanner = 0x7f0b0021;
    public static final int activity_startup = 0x7f0b0022;
    public static final int again_get_auth = 0x7f0b0023;
    public static final int dialog_loading = 0x7f0b0035;
    public static final int dialog_logout = 0x7f0b0036;
    public static final int fragment_agentweb = 0x7f0b0037;
    public static final int fragment_base = 0x7f0b0038;
    public static final int nav_header_main = 0x7f0b0064;
    public static final int recycleview_item = 0x7f0b0078;
    public static final int tab_item_view = 0x7f0b0084;
    public static final int tab_item_view_active = 0x7f0b0085;
    public static final int toolbar_scanner = 0x7f0b0095;
    public static final int view_load_error = 0x7f0b0096;
    public static final int view_loading = 0x7f0b0097;
    public static final int view_no_data = 0x7f0b0098;
    public static final int view_no_network = 0x7f0b0099;
    public static final int webview_fragment = 0x7f0b009a;
    public static final int webview_page = 0x7f0b009b;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 0x7f0c0000;
    public static final int bottom_nav_menu = 0x7f0c0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int home = 0x7f0d0000;
    public static final int ic_data_board = 0x7f0d0001;
    public static final int ic_launcher = 0x7f0d0002;
    public static final int ic_load_error = 0x7f0d0003;
    public static final int ic_no_net = 0x7f0d0004;
    public static final int ic_nodata = 0x7f0d0005;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f0e0000;

    private navigation() {}
  }

  public static final class string {
    public static final int agree_privacy = 0x7f100036;
    public static final int album = 0x7f100037;
    public static final int app_name = 0x7f100038;
    public static final int back_app = 0x7f10003a;
    public static final int cms_code = 0x7f100042;
    public static final int cms_login_title = 0x7f100043;
    public static final int contact = 0x7f100044;
    public static final int data_board = 0x7f100045;
    public static final int dialog_cancel = 0x7f100046;
    public static final int dialog_done = 0x7f100047;
    public static final int dialog_logout = 0x7f100048;
    public static final int error_http = 0x7f100052;
    public static final int error_network = 0x7f100054;
    public static final int error_parse = 0x7f100055;
    public static final int error_qrcode = 0x7f100056;
    public static final int error_ssl = 0x7f100057;
    public static final int error_unknown = 0x7f100058;
    public static final int get_auth = 0x7f10005c;
    public static final int get_cms_code = 0x7f10005d;
    public static final int get_cms_code_sec = 0x7f10005e;
    public static final int layout_album = 0x7f100062;
    public static final int layout_focus_qrcode = 0x7f100063;
    public static final int layout_scan = 0x7f100064;
    public static final int load_error = 0x7f100065;
    public static final int loading = 0x7f100066;
    public static final int login_btn = 0x7f100067;
    public static final int login_way_cms = 0x7f100068;
    public static final int login_way_pass = 0x7f100069;
    public static final int mine_logout = 0x7f10007e;
    public static final int mine_manag = 0x7f10007f;
    public static final int mine_phone = 0x7f100080;
    public static final int mine_recommend = 0x7f100081;
    public static final int mobile = 0x7f100082;
    public static final int needToAgree = 0x7f1000a8;
    public static final int no_auth = 0x7f1000a9;
    public static final int no_data = 0x7f1000aa;
    public static final int no_network = 0x7f1000ab;
    public static final int note_identify_failed = 0x7f1000ac;
    public static final int note_no_flashlight = 0x7f1000ad;
    public static final int note_processing = 0x7f1000ae;
    public static final int note_scan_failed = 0x7f1000af;
    public static final int pwd = 0x7f1000b5;
    public static final int pwd_login_title = 0x7f1000b6;
    public static final int sign_out = 0x7f1000c2;
    public static final int system_num = 0x7f1000c4;
    public static final int workbench = 0x7f1000c5;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f11000b;
    public static final int AppTheme_AppBarOverlay = 0x7f11000c;
    public static final int AppTheme_NoActionBar = 0x7f11000d;
    public static final int AppTheme_PopupOverlay = 0x7f11000e;
    public static final int EditView = 0x7f1100f6;
    public static final int Line = 0x7f1100fc;
    public static final int MyTabLayout = 0x7f110109;
    public static final int Theme_Ykt = 0x7f11022c;
    public static final int btn_login = 0x7f11032d;
    public static final int tabLayout_testStyle = 0x7f11032e;

    private style() {}
  }

  public static final class styleable {
    /** Attributes that can be used with a ViewfinderView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewfinderView_corner_color com.priderio.ykt:corner_color}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewfinderView_frame_color com.priderio.ykt:frame_color}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewfinderView_label_text com.priderio.ykt:label_text}</code></td><td> 扫描区域提示文字</td></tr>
           <tr><td><code>{@link #ViewfinderView_label_text_color com.priderio.ykt:label_text_color}</code></td><td> 提示文字颜色</td></tr>
           <tr><td><code>{@link #ViewfinderView_label_text_margin_top com.priderio.ykt:label_text_margin_top}</code></td><td> 提示文字距离扫描区域距离</td></tr>
           <tr><td><code>{@link #ViewfinderView_label_text_size com.priderio.ykt:label_text_size}</code></td><td> 提示文字字体大小</td></tr>
           <tr><td><code>{@link #ViewfinderView_laser_color com.priderio.ykt:laser_color}</code></td><td> 扫描线颜色</td></tr>
           <tr><td><code>{@link #ViewfinderView_mask_color com.priderio.ykt:mask_color}</code></td><td> 扫描区域以外的部分</td></tr>
           <tr><td><code>{@link #ViewfinderView_result_color com.priderio.ykt:result_color}</code></td><td> 显示扫描结果色</td></tr>
           <tr><td><code>{@link #ViewfinderView_result_point_color com.priderio.ykt:result_point_color}</code></td><td> 扫描结果小点颜色</td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_cornerColor com.priderio.ykt:scankit_cornerColor}</code></td><td> 四角形颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_frameColor com.priderio.ykt:scankit_frameColor}</code></td><td> 四角形颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_frameHeight com.priderio.ykt:scankit_frameHeight}</code></td><td> 扫描框高度 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_frameWidth com.priderio.ykt:scankit_frameWidth}</code></td><td> 扫描框宽度 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_gridColumn com.priderio.ykt:scankit_gridColumn}</code></td><td> 扫描网格列数 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_gridHeight com.priderio.ykt:scankit_gridHeight}</code></td><td> 扫描网格高度 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_labelText com.priderio.ykt:scankit_labelText}</code></td><td> 扫描框的提示文字 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_labelTextColor com.priderio.ykt:scankit_labelTextColor}</code></td><td> 扫描框提示文字颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_labelTextLocation com.priderio.ykt:scankit_labelTextLocation}</code></td><td> 扫描框提示文字位置 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_labelTextPadding com.priderio.ykt:scankit_labelTextPadding}</code></td><td> 扫描框提示文字间距 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_labelTextSize com.priderio.ykt:scankit_labelTextSize}</code></td><td> 扫描框提示文字大小 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_laserColor com.priderio.ykt:scankit_laserColor}</code></td><td> 扫描线颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_laserStyle com.priderio.ykt:scankit_laserStyle}</code></td><td> 扫描线模式 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_line_anim com.priderio.ykt:scankit_line_anim}</code></td><td> 扫描线是否移动 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_maskColor com.priderio.ykt:scankit_maskColor}</code></td><td> 扫描区域以外的部分 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_resultPointColor com.priderio.ykt:scankit_resultPointColor}</code></td><td> 扫描结果小点颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_showResultPoint com.priderio.ykt:scankit_showResultPoint}</code></td><td> 是否显示扫描结果点 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_titleColor com.priderio.ykt:scankit_titleColor}</code></td><td> 提示信息的颜色 </td></tr>
           <tr><td><code>{@link #ViewfinderView_scankit_titleSize com.priderio.ykt:scankit_titleSize}</code></td><td> 提示信息的文字大小 </td></tr>
           </table>
           @see #ViewfinderView_corner_color
           @see #ViewfinderView_frame_color
           @see #ViewfinderView_label_text
           @see #ViewfinderView_label_text_color
           @see #ViewfinderView_label_text_margin_top
           @see #ViewfinderView_label_text_size
           @see #ViewfinderView_laser_color
           @see #ViewfinderView_mask_color
           @see #ViewfinderView_result_color
           @see #ViewfinderView_result_point_color
           @see #ViewfinderView_scankit_cornerColor
           @see #ViewfinderView_scankit_frameColor
           @see #ViewfinderView_scankit_frameHeight
           @see #ViewfinderView_scankit_frameWidth
           @see #ViewfinderView_scankit_gridColumn
           @see #ViewfinderView_scankit_gridHeight
           @see #ViewfinderView_scankit_labelText
           @see #ViewfinderView_scankit_labelTextColor
           @see #ViewfinderView_scankit_labelTextLocation
           @see #ViewfinderView_scankit_labelTextPadding
           @see #ViewfinderView_scankit_labelTextSize
           @see #ViewfinderView_scankit_laserColor
           @see #ViewfinderView_scankit_laserStyle
           @see #ViewfinderView_scankit_line_anim
           @see #ViewfinderView_scankit_maskColor
           @see #ViewfinderView_scankit_resultPointColor
           @see #ViewfinderView_scankit_showResultPoint
           @see #ViewfinderView_scankit_titleColor
           @see #ViewfinderView_scankit_titleSize
         */
    public static final int[] ViewfinderView = {
      0x7f030103, 0x7f030198, 0x7f0301e5, 0x7f0301e6,
      0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f03025d,
      0x7f03048a, 0x7f03048b, 0x7f030492, 0x7f030493,
      0x7f030494, 0x7f030495, 0x7f030496, 0x7f030497,
      0x7f030498, 0x7f030499, 0x7f03049a, 0x7f03049b,
      0x7f03049c, 0x7f03049d, 0x7f03049e, 0x7f03049f,
      0x7f0304a0, 0x7f0304a1, 0x7f0304a2, 0x7f0304a3,
      0x7f0304a4
    };
    /**
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:corner_color
    */
    public static final int ViewfinderView_corner_color = 0;
    /**
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:frame_color
    */
    public static final int ViewfinderView_frame_color = 1;
    /** 扫描区域提示文字
       <p>Must be a string value, using '\\;' to escape characters such as
        '\\n' or '\\uxxxx' for a unicode character.
         
     @attr name com.priderio.ykt:label_text
    */
    public static final int ViewfinderView_label_text = 2;
    /** 提示文字颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:label_text_color
    */
    public static final int ViewfinderView_label_text_color = 3;
    /** 提示文字距离扫描区域距离
       <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:label_text_margin_top
    */
    public static final int ViewfinderView_label_text_margin_top = 4;
    /** 提示文字字体大小
       <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:label_text_size
    */
    public static final int ViewfinderView_label_text_size = 5;
    /** 扫描线颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:laser_color
    */
    public static final int ViewfinderView_laser_color = 6;
    /** 扫描区域以外的部分
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:mask_color
    */
    public static final int ViewfinderView_mask_color = 7;
    /** 显示扫描结果色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:result_color
    */
    public static final int ViewfinderView_result_color = 8;
    /** 扫描结果小点颜色
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:result_point_color
    */
    public static final int ViewfinderView_result_point_color = 9;
    /**  四角形颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_cornerColor
    */
    public static final int ViewfinderView_scankit_cornerColor = 10;
    /**  四角形颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_frameColor
    */
    public static final int ViewfinderView_scankit_frameColor = 11;
    /**  扫描框高度 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_frameHeight
    */
    public static final int ViewfinderView_scankit_frameHeight = 12;
    /**  扫描框宽度 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_frameWidth
    */
    public static final int ViewfinderView_scankit_frameWidth = 13;
    /**  扫描网格列数 
 <p>Must be an integer value, such as "<code>100</code>".
         
     @attr name com.priderio.ykt:scankit_gridColumn
    */
    public static final int ViewfinderView_scankit_gridColumn = 14;
    /**  扫描网格高度 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_gridHeight
    */
    public static final int ViewfinderView_scankit_gridHeight = 15;
    /**  扫描框的提示文字 
 <p>Must be a string value.
         
     @attr name com.priderio.ykt:scankit_labelText
    */
    public static final int ViewfinderView_scankit_labelText = 16;
    /**  扫描框提示文字颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_labelTextColor
    */
    public static final int ViewfinderView_scankit_labelTextColor = 17;
    /**  扫描框提示文字位置 
 <p>Must be a string value.
         
     @attr name com.priderio.ykt:scankit_labelTextLocation
    */
    public static final int ViewfinderView_scankit_labelTextLocation = 18;
    /**  扫描框提示文字间距 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_labelTextPadding
    */
    public static final int ViewfinderView_scankit_labelTextPadding = 19;
    /**  扫描框提示文字大小 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_labelTextSize
    */
    public static final int ViewfinderView_scankit_labelTextSize = 20;
    /**  扫描线颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_laserColor
    */
    public static final int ViewfinderView_scankit_laserColor = 21;
    /**  扫描线模式 
 <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tbody>
<tr><td><code>scankit_grid</code></td><td>0</td><td></td></tr>
<tr><td><code>scankit_line</code></td><td>1</td><td></td></tr>
</tbody>
</table>
         
     @attr name com.priderio.ykt:scankit_laserStyle
    */
    public static final int ViewfinderView_scankit_laserStyle = 22;
    /**  扫描线是否移动 
 <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         
     @attr name com.priderio.ykt:scankit_line_anim
    */
    public static final int ViewfinderView_scankit_line_anim = 23;
    /**  扫描区域以外的部分 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_maskColor
    */
    public static final int ViewfinderView_scankit_maskColor = 24;
    /**  扫描结果小点颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_resultPointColor
    */
    public static final int ViewfinderView_scankit_resultPointColor = 25;
    /**  是否显示扫描结果点 
 <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         
     @attr name com.priderio.ykt:scankit_showResultPoint
    */
    public static final int ViewfinderView_scankit_showResultPoint = 26;
    /**  提示信息的颜色 
 <p>Must be a color value, in form of "<code>#<i>rgb</i></code>",
        "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        "<code>#<i>aarrggbb</i></code>".
         
     @attr name com.priderio.ykt:scankit_titleColor
    */
    public static final int ViewfinderView_scankit_titleColor = 27;
    /**  提示信息的文字大小 
 <p>Must be a dimension value, in the form of "<code><i>number</i>px</code>".
        The available units are px (pixels), dp (device-independent pixels), sp (scaled pixels
        based on preferred font size), pt (points), mm (millimeters), in (inches). Most of the
        time you will want to use dp units.
         
     @attr name com.priderio.ykt:scankit_titleSize
    */
    public static final int ViewfinderView_scankit_titleSize = 28;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
