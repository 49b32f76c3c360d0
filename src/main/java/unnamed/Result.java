/*
 * Models a load outcome with three subclasses: Loading is one shared instance, Error holds a
 * message and Success holds a ModelPayload. Error and Success print, hash and compare by that one
 * field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of a load: Loading, Error or Success. The DefaultConstructorMarker constructor argument is ignored.
 */
public abstract class Result {
    public Result() {
    }

    public Result(DefaultConstructorMarker marker) {
    }

    public static final class Error extends Result {
        public final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public String toString() {
            return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("Error(message="), message, ")");
        }

        @Override
        public int hashCode() {
            // A null message hashes to 0, consistent with equals counting two null messages as
            // equal.
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Result.Error) || !Intrinsics.areEqual(message, ((Result.Error) obj).message)) {
                    return false;
                }

            }
            return true;
        }
    }

    public static final class Loading extends Result {
        /**
         * Loading keeps Object's identity equals, so test it against INSTANCE with == or with
         * instanceof.
         */
        public static final Result.Loading INSTANCE = new Result.Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success extends Result {
        public final ModelPayload data;

        public Success(ModelPayload data) {
            super(null);
            this.data = data;
        }

        @Override
        public String toString() {
            // Prints as Success(data=…) using the PrefsUtil builder helpers and the payload's own
            // string form.
            return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("Success(data="), data, ")");
        }

        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only to another Success whose data is equal by Intrinsics.areEqual; null
                // and other Result types give false.
                if (!(obj instanceof Result.Success) || !Intrinsics.areEqual(data, ((Result.Success) obj).data)) {
                    return false;
                }
            }
            return true;
        }
    }
}
