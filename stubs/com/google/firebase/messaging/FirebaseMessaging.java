package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging, a push host that is not rebuilt here. It keeps the topics
 * the app subscribes to, under the obfuscated names the app calls: a() is getInstance, a(topic) is
 * subscribeToTopic, and the returned subscription's a(listener) is addOnCompleteListener.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging a() {
        return INSTANCE;
    }

    public Subscription a(String topic) {
        topics.add(topic);
        return new Subscription(topic);
    }

    public interface OnComplete {
        void onComplete(String topic);
    }

    public static final class Subscription {
        private final String topic;

        Subscription(String topic) {
            this.topic = topic;
        }

        public Subscription a(OnComplete listener) {
            listener.onComplete(topic);
            return this;
        }
    }
}
