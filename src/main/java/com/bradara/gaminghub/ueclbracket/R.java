package com.bradara.gaminghub.ueclbracket;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    /** Application header background image */
    public static int ueclbracket_bg_header = 2131232733;
    /** Application selected background */
    public static int ueclbracket_bg_selected = 2131232734;
    /** Application splash background image */
    public static int ueclbracket_bg_splash = 2131232735;
    /** Application card image */
    public static int ueclbracket_img_card = 2131232736;
    /** Application share image, landscape */
    public static int ueclbracket_img_share_landscape = 2131232737;
    /** Application share image, portrait */
    public static int ueclbracket_img_share_portrait = 2131232738;
    /** Application share image, square */
    public static int ueclbracket_img_share_square = 2131232739;
    /** Application trophy */
    public static int ueclbracket_img_trophy = 2131232740;
    /** Application logo */
    public static int ueclbracket_logo = 2131232741;
  }

  public static final class string {
    private string() {}
    /** Application card text soon */
    public static int ueclbracket_card_text_soon = 2132019158;
    /** Application final title */
    public static int ueclbracket_final_title = 2132019159;
    /** Application save dialog text */
    public static int ueclbracket_save_dialog_text = 2132019160;
    /** Application share content */
    public static int ueclbracket_share_content = 2132019161;
  }
}
