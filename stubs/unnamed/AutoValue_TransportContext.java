package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Stand-in for the datatransport library's generated value class of TransportContext: a backend
 * name, optional extras and a priority. The builder refuses to build without a name or priority.
 */
public final class AutoValue_TransportContext extends TransportContext {
    /**
     * Unlike the library's generated class, which compares contexts by name, extras and priority
     * in equals and hashCode, this stub declares neither.
     */
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    AutoValue_TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContext build() {
            String missing = "";
            if (backendName == null) {
                missing += " backendName";
            }
            if (priority == null) {
                missing += " priority";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TransportContext(backendName, extras, priority);
        }
    }
}
