/*
 * Describes where and how a transport event is sent: a backend name, a priority and optional extra
 * bytes. Every method here casts to AutoValue_TransportContext to read these. newBuilder starts
 * each builder at default priority, and withPriority copies backend name and extras into a fresh
 * builder with only the priority changed.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContext {

    /** Creates a new TransportContext builder. */
    public static Builder newBuilder() {
        AutoValue_TransportContext.Builder builder = new AutoValue_TransportContext.Builder();
        builder.setPriority(Priority.DEFAULT);
        return builder;
    }

    /** Creates a new TransportContext based on this one, with priority changed. */
    public TransportContext withPriority(Priority priority) {
        Builder builder = newBuilder();
        AutoValue_TransportContext context = (AutoValue_TransportContext) this;
        builder.setBackendName(context.backendName);
        builder.setPriority(priority);
        AutoValue_TransportContext.Builder contextBuilder = (AutoValue_TransportContext.Builder) builder;
        // Extras are not on the abstract Builder, so they are set through the concrete builder
        // class.
        contextBuilder.extras = context.extras;
        return contextBuilder.build();
    }

    @Override
    public final String toString() {
        AutoValue_TransportContext context = (AutoValue_TransportContext) this;
        byte[] extras = context.extras;
        // Null extras print as an empty string; other extras are Base64-encoded with no line
        // breaks.
        String extrasEncoded = extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
        return String.format("TransportContext(%s, %s, %s)", context.backendName, context.priority, extrasEncoded);
    }

    public abstract static class Builder {
        public abstract Builder setPriority(Priority priority);

        public abstract Builder setBackendName(String backendName);

        public abstract TransportContext build();
    }
}
