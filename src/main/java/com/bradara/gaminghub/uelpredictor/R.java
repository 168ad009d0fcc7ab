package com.bradara.gaminghub.uelpredictor;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int uelpredictor_bg_booster = 2131232815;
        public static int uelpredictor_bg_header = 2131232816;
        public static int uelpredictor_bg_perfect = 2131232817;
        public static int uelpredictor_bg_splash = 2131232818;
        public static int uelpredictor_card_pitch = 2131232819;
        public static int uelpredictor_card_score = 2131232820;
        public static int uelpredictor_ic_card_leagues = 2131232821;
        public static int uelpredictor_ic_card_notifications = 2131232822;
        public static int uelpredictor_logo = 2131232823;
    }

    public static final class string {

        private string() {}

        public static int uelpredictor_card_text_anonymous = 2132019175;
        public static int uelpredictor_card_text_eos = 2132019176;
        public static int uelpredictor_card_text_soon = 2132019177;
        public static int uelpredictor_game_name = 2132019178;
        public static int uelpredictor_share_text = 2132019179;
        public static int uelpredictor_share_text_past = 2132019180;
    }
}
