package unnamed;

/**
 * Ids of the ad screens that the track details can open, and the key under which the
 * interstitial's bundle names the screen that opened it.
 */
public final class Constants {
    public static final int ADD_SCREENS_FAQ_ID = 1;
    public static final int ADD_SCREENS_SPEED_ID = 2;
    public static final int ADD_SCREENS_BANNER_ID = 3;
    public static final int ADD_SCREENS_KNOWLEDGE_BASE_ID = 4;
    public static final int ADD_SCREENS_PROMO_ID = 5;
    public static final int ADD_SCREENS_INTERSTITIAL_TRACK_ID = 6;
    public static final String ADD_SCREENS_INTERSTITIAL_KEY = "ADD_SCREENS_INTERSTITIAL_KEY";
}
