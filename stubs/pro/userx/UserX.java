package pro.userx;

/**
 * Stand-in for the UserX session recording SDK (pro.userx.UserX): the recording service is not
 * rebuilt here. init keeps the API key it is given; nothing is recorded or sent.
 */
public final class UserX {

    public static volatile String apiKey;

    private UserX() {
    }

    public static void init(Object activity, String key, Object options) {
        apiKey = key;
    }
}
