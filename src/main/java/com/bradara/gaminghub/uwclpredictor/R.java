package com.bradara.gaminghub.uwclpredictor;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int uwclpredictor_bg_header = 2131232834;
        public static int uwclpredictor_bg_perfect = 2131232835;
        public static int uwclpredictor_bg_splash = 2131232836;
        public static int uwclpredictor_card_pitch = 2131232837;
        public static int uwclpredictor_card_score = 2131232838;
        public static int uwclpredictor_ic_card_leagues = 2131232839;
        public static int uwclpredictor_ic_card_notifications = 2131232840;
        public static int uwclpredictor_logo = 2131232841;
    }

    public static final class string {

        private string() {}

        public static int uwclpredictor_card_text_anonymous = 2132019191;
        public static int uwclpredictor_card_text_eos = 2132019192;
        public static int uwclpredictor_card_text_soon = 2132019193;
        public static int uwclpredictor_game_name = 2132019194;
        public static int uwclpredictor_secondary_defenders = 2132019195;
        public static int uwclpredictor_secondary_forwards = 2132019196;
        public static int uwclpredictor_secondary_goalkeepers = 2132019197;
        public static int uwclpredictor_secondary_midfielders = 2132019198;
        public static int uwclpredictor_secondary_no_scorer = 2132019199;
        public static int uwclpredictor_share_text = 2132019200;
        public static int uwclpredictor_share_text_past = 2132019201;
    }
}
