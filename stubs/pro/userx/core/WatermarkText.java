package pro.userx.core;

/**
 * Stand-in for the UserX SDK's watermark: the text drawn across the top of a screenshot.
 */
public final class WatermarkText {

    private WatermarkText() {
    }

    public static String getText() {
        return "UserX";
    }
}
