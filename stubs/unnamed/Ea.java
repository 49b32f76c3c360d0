package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the obfuscated completion listeners of the push-topic subscriptions (a: the global
 * topic, b: the user's topic). The Firebase host is not rebuilt, so they only log the topic.
 */
public final class Ea {
    public static final FirebaseMessaging.OnComplete a = topic -> android.util.Log.d("Push", "subscribed to " + topic);
    public static final FirebaseMessaging.OnComplete b = topic -> android.util.Log.d("Push", "subscribed to " + topic);
}
