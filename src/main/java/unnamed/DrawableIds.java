/*
 * Constants giving drawable resource ids as ints, for code that passes them to Android resource
 * APIs.
 */
package unnamed;

public final class DrawableIds {

    /**
     * Blank final assigned in the static block, so it is not a compile-time constant. Callers read
     * it at run time instead of inlining it.
     */
    public static final int common_full_open_on_phone;
    /**
     * This and the other initialised ids are constant expressions, so the compiler copies their
     * values into calling classes, and a change here needs those classes rebuilt.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165322;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165323;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165324;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165325;
    public static final int common_google_signin_btn_icon_disabled = 2131165326;
    public static final int common_google_signin_btn_icon_light = 2131165327;
    public static final int common_google_signin_btn_icon_light_focused = 2131165328;
    public static final int common_google_signin_btn_icon_light_normal = 2131165329;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165330;
    public static final int common_google_signin_btn_text_dark = 2131165331;
    public static final int common_google_signin_btn_text_dark_focused = 2131165332;
    public static final int common_google_signin_btn_text_dark_normal = 2131165333;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165334;
    public static final int common_google_signin_btn_text_disabled = 2131165335;
    public static final int common_google_signin_btn_text_light = 2131165336;
    public static final int common_google_signin_btn_text_light_focused = 2131165337;
    public static final int common_google_signin_btn_text_light_normal = 2131165338;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165339;
    public static final int googleg_disabled_color_18 = 2131165387;
    public static final int googleg_standard_color_18 = 2131165388;

    static {
        common_full_open_on_phone = 2131165321;
    }
}
