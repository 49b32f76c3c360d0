/*
 * Result states of an operation: Loading, a single shared instance, and Failed, which carries an
 * optional message and compares by it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class OperationResult {
    public OperationResult() {
    }

    public OperationResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final class Loading extends OperationResult {
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Failed extends OperationResult {
        public final String message;

        public Failed(String str) {
            super(null);
            this.message = str;
        }

        public Failed() {
            this(null, 1);
        }

        /**
         * The int is a defaults mask: bit 1 set replaces str with null, so Failed() ends with a
         * null message.
         */
        public Failed(String str, int i) {
            this((i & 1) != 0 ? null : str);
        }

        /**
         * Two Failed values are equal when their messages are both null or are equal strings.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Failed) {
                    Failed failed = (Failed) obj;
                    if (Intrinsics.areEqual(this.message, failed.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.message;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Failed(message=" + this.message + ")";
        }
    }
}
