package com.bradara.gaminghub.uwclbracket;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int uwclbracket_bg_header = 2131232825;
        public static int uwclbracket_bg_selected = 2131232826;
        public static int uwclbracket_bg_splash = 2131232827;
        public static int uwclbracket_img_card = 2131232828;
        public static int uwclbracket_img_share_landscape = 2131232829;
        public static int uwclbracket_img_share_portrait = 2131232830;
        public static int uwclbracket_img_share_square = 2131232831;
        public static int uwclbracket_img_trophy = 2131232832;
        public static int uwclbracket_logo = 2131232833;
    }

    public static final class string {

        private string() {}

        public static int uwclbracket_card_text_soon = 2132019187;
        public static int uwclbracket_final_title = 2132019188;
        public static int uwclbracket_save_dialog_text = 2132019189;
        public static int uwclbracket_share_content = 2132019190;
    }
}
