package com.bradara.gaminghub.uclpredictor;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    /** Application header background image */
    public static int uclpredictor_bg_header = 2131232682;
    /** Application splash background image */
    public static int uclpredictor_bg_splash = 2131232683;
    /** Application card pitch image */
    public static int uclpredictor_card_pitch = 2131232684;
    /** Application card score image */
    public static int uclpredictor_card_score = 2131232685;
    /** Application card leagues image */
    public static int uclpredictor_ic_card_leagues = 2131232686;
    /** Application card notifications image */
    public static int uclpredictor_ic_card_notifications = 2131232687;
    /** Application logo */
    public static int uclpredictor_logo = 2131232688;
  }

  public static final class string {
    private string() {}
    /** Application card text anonymous */
    public static int uclpredictor_card_text_anonymous = 2132019149;
    /** Application card text eos */
    public static int uclpredictor_card_text_eos = 2132019150;
    /** Application card text soon */
    public static int uclpredictor_card_text_soon = 2132019151;
    /** Application title */
    public static int uclpredictor_game_name = 2132019152;
    /** Application share text */
    public static int uclpredictor_share_text = 2132019153;
    /** Application share text past */
    public static int uclpredictor_share_text_past = 2132019154;
  }
}
