package com.galvino.letstalk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int close_animate_button = 2130771992;
        public static int open_animate_button = 2130772013;
        public static int rotate_close = 2130772014;
        public static int rotate_open = 2130772015;
        public static int slid_left = 2130772016;
        public static int slid_right = 2130772017;
        public static int zoom_in = 2130772018;
        public static int zoom_out = 2130772019;

        private anim() {
        }
    }

    public static final class color {
        public static int ERROR = 2131034112;
        public static int app_bg = 2131034142;
        public static int app_bg_white = 2131034143;
        public static int app_color = 2131034144;
        public static int app_dark_color = 2131034145;
        public static int app_w = 2131034146;
        public static int black = 2131034151;
        public static int blue1 = 2131034152;
        public static int darkGrey = 2131034182;
        public static int green = 2131034231;
        public static int icon_background = 2131034234;
        public static int input_background = 2131034235;
        public static int item_color_in_bottom_nav = 2131034236;
        public static int lineColor = 2131034237;
        public static int password_eye_color = 2131034891;
        public static int password_icon_color = 2131034892;
        public static int purple_500 = 2131034902;
        public static int purple_700 = 2131034903;
        public static int received_message_background = 2131034904;
        public static int textColor = 2131034918;
        public static int text_color_black = 2131034919;
        public static int text_color_gray = 2131034920;
        public static int white = 2131034923;

        private color() {
        }
    }

    public static final class dimen {
        public static int custom_marker_image = 2131099744;
        public static int custom_marker_padding = 2131099745;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int about = 2131165305;
        public static int about_us_icon = 2131165306;
        public static int about_us_logo = 2131165307;
        public static int accept = 2131165308;
        public static int add_icon = 2131165309;
        public static int alert_dialog_design_bg = 2131165310;
        public static int app_logo_background = 2131165313;
        public static int app_qr = 2131165314;
        public static int back_arrow = 2131165317;
        public static int background_button_intro = 2131165318;
        public static int bg_notification = 2131165319;
        public static int bg_receiver = 2131165320;
        public static int bg_sender = 2131165321;
        public static int book_img = 2131165322;
        public static int bottom_white = 2131165323;
        public static int button_bg = 2131165332;
        public static int call_icon = 2131165333;
        public static int chat_design_whit_box_bottom = 2131165335;
        public static int chat_design_whit_box_top = 2131165336;
        public static int chat_icon_for_contact_us = 2131165337;
        public static int chat_img = 2131165338;
        public static int chet_message_edit_bg = 2131165339;
        public static int circle_bg = 2131165340;
        public static int code_img = 2131165341;
        public static int contact_us_icon = 2131165361;
        public static int crop_icon = 2131165362;
        public static int crose_icon = 2131165363;
        public static int custom_radio_button = 2131165364;
        public static int cwm_logo = 2131165365;
        public static int default_book = 2131165366;
        public static int developer_img = 2131165372;
        public static int edit_logo = 2131165373;
        public static int edit_text_background = 2131165374;
        public static int edit_text_bg = 2131165375;
        public static int facebook = 2131165376;
        public static int facebook_icon = 2131165377;
        public static int forget_bg = 2131165627;
        public static int gallery_icon = 2131165628;
        public static int game_section1 = 2131165629;
        public static int game_section2 = 2131165630;
        public static int games_img = 2131165631;
        public static int girl = 2131165632;
        public static int github = 2131165633;
        public static int google = 2131165634;
        public static int hb_logo = 2131165637;
        public static int help_logo = 2131165638;
        public static int home_icon = 2131165639;
        public static int ic_baseline_email_24 = 2131165642;
        public static int ic_baseline_home_work_24 = 2131165643;
        public static int ic_baseline_local_phone_24 = 2131165644;
        public static int ic_conform_password = 2131165654;
        public static int ic_current_password = 2131165655;
        public static int ic_down_arrow = 2131165656;
        public static int ic_down_arrow_black = 2131165657;
        public static int ic_help = 2131165658;
        public static int ic_launcher_background = 2131165660;
        public static int ic_launcher_foreground = 2131165661;
        public static int ic_up_arrow = 2131165670;
        public static int ic_up_arrow_black = 2131165671;
        public static int icon_delete = 2131165672;
        public static int icon_email = 2131165673;
        public static int icon_hide_text = 2131165674;
        public static int icon_new_password = 2131165675;
        public static int icon_settings = 2131165676;
        public static int icon_show_text = 2131165677;
        public static int icon_update = 2131165678;
        public static int icon_update_done = 2131165679;
        public static int icon_update_password = 2131165680;
        public static int ike = 2131165681;
        public static int img = 2131165682;
        public static int img_1 = 2131165683;
        public static int insta = 2131165684;
        public static int invite_friend_logo = 2131165685;
        public static int kyle = 2131165686;
        public static int library_img = 2131165687;
        public static int linear_bg = 2131165688;
        public static int linkedin = 2131165689;
        public static int list_icon = 2131165690;
        public static int list_item_design = 2131165691;
        public static int list_item_design_without_border = 2131165692;
        public static int list_view_design = 2131165693;
        public static int location_icon = 2131165694;
        public static int location_icon1 = 2131165695;
        public static int log_out_icon = 2131165696;
        public static int logo = 2131165697;
        public static int logout = 2131165698;
        public static int logout_icon = 2131165699;
        public static int mail = 2131165711;
        public static int main_drawerlayout_bg = 2131165712;
        public static int mcq_img = 2131165723;
        public static int mr_ash1 = 2131165724;
        public static int mr_ash2 = 2131165725;
        public static int next_gradiant = 2131165764;
        public static int next_gradiant1 = 2131165765;
        public static int next_gradient_text = 2131165766;
        public static int notification_logo_background = 2131165775;
        public static int notifications_logo = 2131165779;
        public static int oo = 2131165781;
        public static int option_menu_icon = 2131165782;
        public static int or_line = 2131165783;
        public static int otp_icon = 2131165784;
        public static int paste_icon = 2131165785;
        public static int person_icon = 2131165786;
        public static int phone = 2131165787;
        public static int pluse_icon = 2131165788;
        public static int privacy_icon = 2131165789;
        public static int profile_icon = 2131165790;
        public static int radio_button_checked = 2131165791;
        public static int radio_button_unchecked = 2131165792;
        public static int refresh_icon = 2131165793;
        public static int reject = 2131165794;
        public static int rotate_left_icon = 2131165795;
        public static int rotate_right_icon = 2131165796;
        public static int save_logo = 2131165797;
        public static int search_icon = 2131165798;
        public static int send_icon = 2131165799;
        public static int setting_icon = 2131165800;
        public static int share_icon = 2131165801;
        public static int social_btbg = 2131165802;
        public static int sound = 2131165803;
        public static int splash_screen = 2131165804;
        public static int subject_list_item_design = 2131165805;
        public static int tic_tac = 2131165807;
        public static int top_background = 2131165810;
        public static int trans_bg = 2131165811;
        public static int twitter = 2131165812;
        public static int user_logo = 2131165813;
        public static int vector = 2131165814;
        public static int videocam_icon = 2131165815;
        public static int xx = 2131165816;

        private drawable() {
        }
    }

    public static final class id {
        public static int ForgetOptions = 2131230741;
        public static int FriendListLayout = 2131230742;
        public static int Info = 2131230752;
        public static int Password = 2131230778;
        public static int Settings = 2131230797;
        public static int about = 2131230813;
        public static int aboutDeveloper = 2131230814;
        public static int aboutHB = 2131230815;
        public static int aboutUs = 2131230816;
        public static int accept = 2131230818;
        public static int addFriend = 2131230875;
        public static int addFriendLayout = 2131230876;
        public static int addImage = 2131230877;
        public static int adminContact = 2131230880;
        public static int all = 2131230883;
        public static int allFriends = 2131230884;
        public static int allowFriendsLayout = 2131230886;
        public static int allowedFriendsListRecycler = 2131230887;
        public static int already_have_account = 2131230888;
        public static int back = 2131230902;
        public static int backArrow = 2131230903;
        public static int card3 = 2131230924;
        public static int card4 = 2131230925;
        public static int changeImg = 2131230936;
        public static int changePassword = 2131230937;
        public static int chatRecyclerView = 2131230938;
        public static int chatRecyclerViewToAddFriend = 2131230939;
        public static int chatRoom = 2131230940;
        public static int chat_section_layout = 2131230941;
        public static int checkUpdate = 2131230942;
        public static int chooseForgetOptionLayout = 2131230945;
        public static int close = 2131230952;
        public static int conformPassword = 2131230957;
        public static int conformPasswordLayout = 2131230958;
        public static int contactUs = 2131230960;
        public static int cropImage = 2131230971;
        public static int currentPassword = 2131230972;
        public static int currentPasswordLayout = 2131230973;
        public static int cut = 2131230977;
        public static int date = 2131230979;
        public static int delete = 2131230985;
        public static int developers = 2131230993;
        public static int developersname = 2131230994;
        public static int doItLater = 2131231003;
        public static int drawerLayout = 2131231012;
        public static int editImageView = 2131231019;
        public static int email = 2131231023;
        public static int emailArrowImg = 2131231024;
        public static int emailEditText = 2131231025;
        public static int emailForgetOption = 2131231026;
        public static int emailLayout = 2131231027;
        public static int emailTextView = 2131231028;
        public static int emptyText = 2131231030;
        public static int expandablecard = 2131231037;
        public static int facebookdev1 = 2131231039;
        public static int feedbackMessage = 2131231042;
        public static int find = 2131231047;
        public static int forgetEmail = 2131231057;
        public static int forgetPassword = 2131231058;
        public static int frameLayout = 2131231060;
        public static int friendsListRecycler = 2131231061;
        public static int gallery = 2131231064;
        public static int getEmailLayout = 2131231065;
        public static int getOtp = 2131231066;
        public static int gotoSignUP = 2131231070;
        public static int guideline5 = 2131231076;
        public static int header = 2131231077;
        public static int help = 2131231079;
        public static int hideText = 2131231080;
        public static int home = 2131231082;
        public static int imageView = 2131231094;
        public static int imageView4 = 2131231095;
        public static int imageView5 = 2131231096;
        public static int imageView6 = 2131231097;
        public static int info = 2131231105;
        public static int instadev1 = 2131231106;
        public static int itemClicked = 2131231111;
        public static int lastMessage = 2131231116;
        public static int leftRotate = 2131231119;
        public static int line1 = 2131231123;
        public static int line2 = 2131231124;
        public static int line3 = 2131231125;
        public static int line4 = 2131231126;
        public static int line5 = 2131231127;
        public static int line6 = 2131231128;
        public static int linear1 = 2131231130;
        public static int linearLayout = 2131231131;
        public static int linearLayout2 = 2131231132;
        public static int linearLayout3 = 2131231133;
        public static int linearLayoutOfEmail = 2131231134;
        public static int linearLayoutOfPhone = 2131231135;
        public static int linkedlndev1 = 2131231138;
        public static int locationOptionsLayout = 2131231141;
        public static int logOut = 2131231142;
        public static int loginButton = 2131231143;
        public static int login_countryCode = 2131231144;
        public static int login_next_btn = 2131231145;
        public static int login_otp = 2131231146;
        public static int login_progress_bar = 2131231147;
        public static int logout = 2131231148;
        public static int mEmail = 2131231150;
        public static int mail = 2131231151;
        public static int main = 2131231152;
        public static int mainsSettings = 2131231153;
        public static int mainwall = 2131231154;
        public static int map = 2131231155;
        public static int map_container = 2131231156;
        public static int menu = 2131231182;
        public static int message = 2131231183;
        public static int messageText = 2131231184;
        public static int morInfoLayout = 2131231193;
        public static int moreInfo = 2131231194;
        public static int myLocation = 2131231220;
        public static int myProfile = 2131231221;
        public static int name1 = 2131231222;
        public static int name3 = 2131231223;
        public static int navNote = 2131231224;
        public static int navProfile = 2131231225;
        public static int navigationView = 2131231226;
        public static int newPassword = 2131231237;
        public static int newPasswordLayout = 2131231238;
        public static int none = 2131231241;
        public static int notificationImg = 2131231244;
        public static int notificationNo = 2131231245;
        public static int openLocationOptions = 2131231252;
        public static int phoneArrowImg = 2131231281;
        public static int phoneForgetOption = 2131231282;
        public static int phoneLayout = 2131231283;
        public static int phoneNo = 2131231284;
        public static int phonedev1 = 2131231285;
        public static int profile = 2131231292;
        public static int profile_image = 2131231293;
        public static int progressBar = 2131231294;
        public static int publish = 2131231299;
        public static int question = 2131231300;
        public static int receiver = 2131231303;
        public static int receiverDate = 2131231304;
        public static int receiverTime = 2131231305;
        public static int recoveryEmail = 2131231306;
        public static int reject = 2131231309;
        public static int remove = 2131231310;
        public static int replace = 2131231311;
        public static int requestEditText = 2131231313;
        public static int resend_otp_textview = 2131231314;
        public static int reset = 2131231315;
        public static int resetImage = 2131231316;
        public static int resetMap = 2131231317;
        public static int resources = 2131231318;
        public static int rightRotate = 2131231321;
        public static int rotateLayout = 2131231328;
        public static int save = 2131231332;
        public static int saveButton = 2131231333;
        public static int saveSelectedFD = 2131231334;
        public static int search = 2131231345;
        public static int selectedFriends = 2131231358;
        public static int selectedFriendsListRecycler = 2131231359;
        public static int send = 2131231361;
        public static int sender = 2131231362;
        public static int senderMessage = 2131231363;
        public static int settings = 2131231364;
        public static int share = 2131231365;
        public static int shareApp = 2131231366;
        public static int shareLocation = 2131231367;
        public static int showImgButton = 2131231373;
        public static int showMap = 2131231374;
        public static int showText = 2131231375;
        public static int showUsers = 2131231377;
        public static int signIn = 2131231378;
        public static int signUP = 2131231379;
        public static int submit = 2131231410;
        public static int tabLayout = 2131231413;
        public static int textView = 2131231436;
        public static int textView10 = 2131231437;
        public static int textView4 = 2131231438;
        public static int textView6 = 2131231439;
        public static int textView7 = 2131231440;
        public static int textView8 = 2131231441;
        public static int textView9 = 2131231442;
        public static int time = 2131231458;
        public static int timeLayout = 2131231459;
        public static int titleLayout = 2131231462;
        public static int toolbar = 2131231465;
        public static int twitterdev1 = 2131231477;
        public static int upDate = 2131231482;
        public static int update = 2131231483;
        public static int userEmail = 2131231485;
        public static int userImage = 2131231486;
        public static int userName = 2131231487;
        public static int userNameEditText = 2131231488;
        public static int userNameList = 2131231489;
        public static int userNameTextView = 2131231490;
        public static int userProfileImage = 2131231491;
        public static int userStatusEditText = 2131231492;
        public static int userStatusTextView = 2131231493;
        public static int viewPager = 2131231495;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_developer = 2131427356;
        public static int activity_admin_page = 2131427357;
        public static int activity_change_password = 2131427358;
        public static int activity_chat_detail = 2131427359;
        public static int activity_chat_section = 2131427360;
        public static int activity_contact_us = 2131427361;
        public static int activity_edit_image = 2131427362;
        public static int activity_forget_email = 2131427363;
        public static int activity_forget_password = 2131427364;
        public static int activity_google_map = 2131427365;
        public static int activity_login_otp = 2131427366;
        public static int activity_password_updated = 2131427367;
        public static int activity_profile = 2131427368;
        public static int activity_recovery_options = 2131427369;
        public static int activity_settings = 2131427370;
        public static int activity_sign_in = 2131427371;
        public static int activity_sign_up = 2131427372;
        public static int activity_splash_screen = 2131427373;
        public static int fragment_chats = 2131427396;
        public static int fragment_notification = 2131427397;
        public static int nave_header_design = 2131427453;
        public static int notification_recyclerview_design = 2131427456;
        public static int sample_receiver = 2131427462;
        public static int sample_sender = 2131427463;
        public static int sample_show_user = 2131427464;
        public static int selected_users_recyclerview_design = 2131427468;

        private layout() {
        }
    }

    public static final class menu {
        public static int chat_info_menu = 2131558400;
        public static int delete_menu = 2131558401;
        public static int info_menu = 2131558402;
        public static int menu = 2131558403;
        public static int navigation_drawer = 2131558404;
        public static int navigation_menu = 2131558405;
        public static int popup_menu = 2131558406;
        public static int question_set_menu = 2131558407;
        public static int subject_item_menu = 2131558408;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int app_logo = 2131623936;
        public static int app_logo_foreground = 2131623937;
        public static int app_logo_round = 2131623938;
        public static int ic_launcher = 2131623939;
        public static int ic_launcher_round = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int client_id = 2131820592;
        public static int close_nav = 2131820593;
        public static int collection_user_locations = 2131820594;
        public static int delete = 2131820614;
        public static int first_fragment_label = 2131820624;
        public static int gcm_defaultSenderId = 2131820625;
        public static int google_api_key = 2131820626;
        public static int google_app_id = 2131820627;
        public static int google_crash_reporting_api_key = 2131820628;
        public static int google_map_api_kay = 2131820629;
        public static int google_storage_bucket = 2131820630;
        public static int hello_blank_fragment = 2131820631;
        public static int info = 2131820634;
        public static int lorem_ipsum = 2131820636;
        public static int next = 2131820737;
        public static int note = 2131820739;
        public static int open_nav = 2131820740;
        public static int previous = 2131820748;
        public static int project_id = 2131820749;
        public static int second_fragment_label = 2131820755;
        public static int title_activity_about_developer = 2131820760;
        public static int title_activity_library = 2131820761;
        public static int todo = 2131820762;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Help_Me_In_Study = 2131886169;
        public static int Base_Theme_LetsTalk = 2131886170;
        public static int Circular = 2131886372;
        public static int InputBox = 2131886373;
        public static int MyDialogAnimationToClose = 2131886394;
        public static int MyDialogAnimationToMoveNext = 2131886395;
        public static int MyDialogAnimationToMovePrevious = 2131886396;
        public static int MyDialogAnimationToOpen = 2131886397;
        public static int RadioButtonStyle = 2131886412;
        public static int Theme_LetsTalk = 2131886640;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }
}
