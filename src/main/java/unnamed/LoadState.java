/*
 * Models the four states a screen can show as a closed set of subclasses: Success carries a list
 * of notification settings, Error carries a message, and Saved and Loading have one shared
 * instance each. Success and Error compare, hash and print by their single field.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen load state: Loading, Saved, Success or Error. The DefaultConstructorMarker constructor argument is ignored.
 */
public abstract class LoadState {
    public LoadState() {
    }

    public LoadState(DefaultConstructorMarker marker) {
    }

    public static final class Success extends LoadState {
        public final List<NotificationSetting> items;

        public Success(List<NotificationSetting> items) {
            super(null);
            this.items = items;
        }

        @Override
        public String toString() {
            return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("Success(data="), items, ")");
        }

        @Override
        public int hashCode() {
            // A null list hashes to 0, matching equals, where Intrinsics.areEqual treats two nulls
            // as equal.
            return items != null ? items.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only to another Success whose items compare equal by Intrinsics.areEqual;
                // a null argument fails the instanceof test and returns false.
                if (!(obj instanceof LoadState.Success) || !Intrinsics.areEqual(items, ((LoadState.Success) obj).items)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Saved extends LoadState {
        /**
         * Loading and Saved do not override equals, so compare them with their shared INSTANCE
         * objects by identity.
         */
        public static final LoadState.Saved INSTANCE = new LoadState.Saved();

        public Saved() {
            super(null);
        }
    }

    public static final class Loading extends LoadState {
        public static final LoadState.Loading INSTANCE = new LoadState.Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Error extends LoadState {
        public final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public String toString() {
            // Prints as Error(message=…) through the PrefsUtil builder helpers.
            return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("Error(message="), message, ")");
        }

        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Same rule as Success: equal only to another Error with an equal message, two
                // null messages counting as equal.
                if (!(obj instanceof LoadState.Error) || !Intrinsics.areEqual(message, ((LoadState.Error) obj).message)) {
                    return false;
                }

            }
            return true;
        }
    }
}
