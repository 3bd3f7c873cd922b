package com.google.android.gms.vision;

public final class R {
  public static final class styleable {
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] LoadingImageView = { 2130968676, 2130968801, 2130968802 };

    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] SignInButton = { 2130968653, 2130968697, 2130969014 };

  }

  public static final class string {
    public static final int common_google_play_services_enable_button = 2131755104;
    public static final int common_google_play_services_enable_text = 2131755105;
    public static final int common_google_play_services_enable_title = 2131755106;
    public static final int common_google_play_services_install_button = 2131755107;
    public static final int common_google_play_services_install_title = 2131755109;
    public static final int common_google_play_services_notification_ticker = 2131755110;
    public static final int common_google_play_services_unknown_issue = 2131755111;
    public static final int common_google_play_services_unsupported_text = 2131755112;
    public static final int common_google_play_services_update_button = 2131755113;
    public static final int common_google_play_services_update_text = 2131755114;
    public static final int common_google_play_services_update_title = 2131755115;
    public static final int common_google_play_services_updating_text = 2131755116;
    public static final int common_google_play_services_wear_update_text = 2131755117;
    public static final int common_open_on_phone = 2131755118;
    public static final int common_signin_button_text = 2131755119;
    public static final int common_signin_button_text_long = 2131755120;
  }

  public static final class integer {
    public static final int google_play_services_version = 2131427335;
  }
  public static final class id {
    public static final int adjust_height = 2131361835;
    public static final int adjust_width = 2131361836;
    public static final int auto = 2131361842;
    public static final int dark = 2131361912;
    public static final int icon_only = 2131361986;
    public static final int light = 2131362053;
    public static final int none = 2131362117;
    public static final int normal = 2131362118;
    public static final int standard = 2131362222;
    public static final int wide = 2131362392;
    public static final int wrap_content = 2131362395;
  }

  public static final class drawable {
    public static final int common_full_open_on_phone = 2131230842;
    public static final int common_google_signin_btn_icon_dark = 2131230843;
    public static final int common_google_signin_btn_icon_dark_disabled = 2131230844;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230845;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230846;
    public static final int common_google_signin_btn_icon_dark_pressed = 2131230847;
    public static final int common_google_signin_btn_icon_light = 2131230848;
    public static final int common_google_signin_btn_icon_light_disabled = 2131230849;
    public static final int common_google_signin_btn_icon_light_focused = 2131230850;
    public static final int common_google_signin_btn_icon_light_normal = 2131230851;
    public static final int common_google_signin_btn_icon_light_pressed = 2131230852;
    public static final int common_google_signin_btn_text_dark = 2131230853;
    public static final int common_google_signin_btn_text_dark_disabled = 2131230854;
    public static final int common_google_signin_btn_text_dark_focused = 2131230855;
    public static final int common_google_signin_btn_text_dark_normal = 2131230856;
    public static final int common_google_signin_btn_text_dark_pressed = 2131230857;
    public static final int common_google_signin_btn_text_light = 2131230858;
    public static final int common_google_signin_btn_text_light_disabled = 2131230859;
    public static final int common_google_signin_btn_text_light_focused = 2131230860;
    public static final int common_google_signin_btn_text_light_normal = 2131230861;
    public static final int common_google_signin_btn_text_light_pressed = 2131230862;
  }

  public static final class color {
    public static final int common_google_signin_btn_text_dark = 2131099709;
    public static final int common_google_signin_btn_text_dark_default = 2131099710;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099711;
    public static final int common_google_signin_btn_text_dark_focused = 2131099712;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099713;
    public static final int common_google_signin_btn_text_light = 2131099714;
    public static final int common_google_signin_btn_text_light_default = 2131099715;
    public static final int common_google_signin_btn_text_light_disabled = 2131099716;
    public static final int common_google_signin_btn_text_light_focused = 2131099717;
    public static final int common_google_signin_btn_text_light_pressed = 2131099718;
  }
  public static final class attr {
    public static final int buttonSize = 2130968653;

    public static final int circleCrop = 2130968676;
    public static final int colorScheme = 2130968697;
    public static final int imageAspectRatio = 2130968801;
    public static final int imageAspectRatioAdjust = 2130968802;
    public static final int scopeUris = 2130969014;
  }

}
