package com.bradara.gaminghub.ueclpredictor;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    /** Application booster background image */
    public static int ueclpredictor_bg_booster = 2131232742;
    /** Application header background image */
    public static int ueclpredictor_bg_header = 2131232743;
    /** Application perfect background image */
    public static int ueclpredictor_bg_perfect = 2131232744;
    /** Application splash background image */
    public static int ueclpredictor_bg_splash = 2131232745;
    /** Application card pitch image */
    public static int ueclpredictor_card_pitch = 2131232746;
    /** Application card score image */
    public static int ueclpredictor_card_score = 2131232747;
    /** Application card leagues image */
    public static int ueclpredictor_ic_card_leagues = 2131232748;
    /** Application card notifications image */
    public static int ueclpredictor_ic_card_notifications = 2131232749;
    /** Application logo */
    public static int ueclpredictor_logo = 2131232750;
  }

  public static final class string {
    private string() {}
    /** Application card text anonymous */
    public static int ueclpredictor_card_text_anonymous = 2132019162;
    /** Application card text eos */
    public static int ueclpredictor_card_text_eos = 2132019163;
    /** Application card text soon */
    public static int ueclpredictor_card_text_soon = 2132019164;
    /** Application title */
    public static int ueclpredictor_game_name = 2132019165;
    /** Application share text */
    public static int ueclpredictor_share_text = 2132019166;
    /** Application share text past */
    public static int ueclpredictor_share_text_past = 2132019167;
  }
}
