/*
 * Models the login screen as five states. Three carry no data; ErrorInput holds separate login and
 * password messages, and Error holds one message. Each subclass passes a marker to the base
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login screen states. Done, Loading and Idle are singletons without equals, so compare them by
 * identity via INSTANCE. ErrorInput and Error compare by value.
 */
public abstract class LoginState2 {

    public LoginState2() {}

    /**
     * Nested subclasses call this with null; the marker argument is ignored.
     */
    public LoginState2(DefaultConstructorMarker marker) {}

    public static final class Done extends LoginState2 {
        /**
         * Shared instance to compare against. The constructor is public, so new Done() gives a
         * different object that fails an identity check.
         */
        public static final LoginState2.Done INSTANCE = new LoginState2.Done();

        public Done() {
            super(null);
        }
    }

    public static final class Loading extends LoginState2 {
        public static final LoginState2.Loading INSTANCE = new LoginState2.Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Idle extends LoginState2 {
        public static final LoginState2.Idle INSTANCE = new LoginState2.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class ErrorInput extends LoginState2 {
        public final String loginErrorMessage;
        public final String passwordErrorMessage;

        public ErrorInput(String loginErrorMessage, String passwordErrorMessage) {
            super(null);
            this.loginErrorMessage = loginErrorMessage;
            this.passwordErrorMessage = passwordErrorMessage;
        }

        /**
         * Fields are compared with Intrinsics.areEqual, so two nulls match; for example,
         * ErrorInput(null, "x") equals ErrorInput(null, "x").
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LoginState2.ErrorInput) {
                    LoginState2.ErrorInput other = (LoginState2.ErrorInput) o;
                    if (Intrinsics.areEqual(loginErrorMessage, other.loginErrorMessage) && Intrinsics.areEqual(passwordErrorMessage, other.passwordErrorMessage)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String login = loginErrorMessage;
            // A null field hashes as 0, so ErrorInput(null, null) hashes to 0. The login hash
            // times 31 plus the password hash stays consistent with equals.
            int result = (login != null ? login.hashCode() : 0) * 31;
            String password = passwordErrorMessage;
            return result + (password != null ? password.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Null messages appear as the text null.
            return "ErrorInput(loginErrorMessage=" + loginErrorMessage + ", passwordErrorMessage=" + passwordErrorMessage + ")";
        }
    }

    public static final class Error extends LoginState2 {
        public final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            // An identical reference returns true at once; otherwise only another Error with an
            // equal message, both null included, matches.
            if (this != o) {
                if (o instanceof LoginState2.Error) {
                    LoginState2.Error other = (LoginState2.Error) o;
                    if (Intrinsics.areEqual(message, other.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = message;
            // A null message hashes to 0, matching equals, which treats two nulls as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(message=" + message + ")";
        }
    }

}
