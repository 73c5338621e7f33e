package com.norvalin.bettingtips;

public final class R {
    private R() {
    }

    public static final class color {
        public static int backgroundColor = 2131034141;
        public static int black = 2131034146;
        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int green = 2131034221;
        public static int highlightColor = 2131034222;
        public static int ic_launcher1_background = 2131034225;
        public static int layout_bg = 2131034226;
        public static int light_orange = 2131034227;
        public static int secondaryAccent = 2131034894;
        public static int white = 2131034907;

        private color() {
        }
    }

    public static final class drawable {
        public static int ball_football_icon = 2131165306;
        public static int baseline_sports_soccer_24 = 2131165307;
        public static int board_score_icon = 2131165308;
        public static int goal_gate_icon = 2131165341;
        public static int ic_baseline_access_time_24 = 2131165345;
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;
        public static int logo = 2131165366;
        public static int vip_label_black_icon = 2131165442;
        public static int vip_label_icon = 2131165443;

        private drawable() {
        }
    }

    public static final class id {
        public static int Rateus = 2131230727;
        public static int bottom_bar = 2131230820;
        public static int card1 = 2131230829;
        public static int cardview = 2131230728;
        public static int desc = 2131230873;
        public static int expenses = 2131230913;
        public static int fabRestore = 2131230914;
        public static int gameTv = 2131230932;
        public static int gamesRecycler = 2131230933;
        public static int ivPersonImage = 2131230965;
        public static int main = 2131230980;
        public static int mainReccycler = 2131230981;
        public static int oneRecycler = 2131231062;
        public static int pickTv = 2131231091;
        public static int premiumRecycler = 2131231095;
        public static int price = 2131231097;
        public static int privacy = 2131231098;
        public static int product_name = 2131230729;
        public static int product_price = 2131230730;
        public static int progressBar = 2131231099;
        public static int rvl = 2131231113;
        public static int shareUs = 2131231137;
        public static int shop = 2131231140;
        public static int subscribe_button = 2131230731;
        public static int textview = 2131231207;
        public static int title = 2131231209;
        public static int toolbar = 2131231213;
        public static int tv1 = 2131231228;
        public static int tvCountry = 2131231229;
        public static int tvDate = 2131231230;
        public static int tvEmail = 2131231231;
        public static int tvName = 2131231232;
        public static int tvNewOdds = 2131231233;
        public static int tvStatus = 2131231234;
        public static int tv_users = 2131231235;
        public static int txt_expenses = 2131231236;
        public static int userName = 2131231242;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_billing = 2131427356;
        public static int activity_dashboard = 2131427357;
        public static int activity_goal_goal = 2131427358;
        public static int activity_home = 2131427369;
        public static int activity_old_dcactivity = 2131427359;
        public static int activity_old_ggactivity = 2131427360;
        public static int activity_old_one = 2131427361;
        public static int activity_old_tips = 2131427362;
        public static int activity_old_two = 2131427363;
        public static int activity_one_five = 2131427364;
        public static int activity_premium = 2131427365;
        public static int activity_premium_dashboard = 2131427366;
        public static int activity_tips = 2131427367;
        public static int activity_two_five = 2131427368;
        public static int item_list = 2131427387;
        public static int pro_items = 2131427445;
        public static int tips_items = 2131427450;
        public static int toolbarv2 = 2131427451;

        private layout() {
        }
    }

    public static final class menu {
        public static int context_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher1 = 2131623937;
        public static int ic_launcher1_foreground = 2131623938;
        public static int ic_launcher1_round = 2131623939;
        public static int ic_launcher_round = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int default_web_client_id = 2131820609;
        public static int double_chance_tips = 2131820610;
        public static int firebase_database_url = 2131820617;
        public static int free_tips = 2131820618;
        public static int gcm_defaultSenderId = 2131820619;
        public static int goal_goal_tips = 2131820620;
        public static int google_api_key = 2131820621;
        public static int google_app_id = 2131820622;
        public static int google_crash_reporting_api_key = 2131820623;
        public static int google_storage_bucket = 2131820624;
        public static int over_1_5_tips = 2131820728;
        public static int over_2_5_tips = 2131820729;
        public static int past_tips = 2131820731;
        public static int pending = 2131820736;
        public static int premium_activity = 2131820737;
        public static int premium_tips = 2131820738;
        public static int project_id = 2131820739;
        public static int purchaseOffer = 2131820740;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_TwoPlusVIP = 2131886200;
        public static int Theme_TwoPlusVIP = 2131886709;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}
