package com.bradara.gaminghub.uelbracket;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int uelbracket_bg_header = 2131232806;
        public static int uelbracket_bg_selected = 2131232807;
        public static int uelbracket_bg_splash = 2131232808;
        public static int uelbracket_img_card = 2131232809;
        public static int uelbracket_img_share_landscape = 2131232810;
        public static int uelbracket_img_share_portrait = 2131232811;
        public static int uelbracket_img_share_square = 2131232812;
        public static int uelbracket_img_trophy = 2131232813;
        public static int uelbracket_logo = 2131232814;
    }

    public static final class string {

        private string() {}

        public static int uelbracket_card_text_soon = 2132019171;
        public static int uelbracket_final_title = 2132019172;
        public static int uelbracket_save_dialog_text = 2132019173;
        public static int uelbracket_share_content = 2132019174;
    }
}
