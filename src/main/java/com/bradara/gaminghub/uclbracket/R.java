package com.bradara.gaminghub.uclbracket;

public final class R {
    private R() {
    }

    public static final class string {
        public static int uclbracket_final_title = 2132019146;
        public static int uclbracket_card_text_soon = 2132019145;
        public static int uclbracket_save_dialog_text = 2132019147;
        public static int uclbracket_share_content = 2132019148;

        private string() {
        }
    }
    public static final class drawable {
        public static int uclbracket_bg_header = 2131232322;
        public static int uclbracket_bg_selected = 2131232323;
        public static int uclbracket_bg_splash = 2131232324;
        public static int uclbracket_img_card = 2131232325;
        public static int uclbracket_img_share_landscape = 2131232326;
        public static int uclbracket_img_share_portrait = 2131232327;
        public static int uclbracket_img_share_square = 2131232328;
        public static int uclbracket_img_trophy = 2131232329;
        public static int uclbracket_logo = 2131232330;

        private drawable() {
        }
    }
}
