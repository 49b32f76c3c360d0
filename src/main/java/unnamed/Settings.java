/*
 * Protobuf-lite message holding a name, two flags and a count. Field presence is tracked as bits
 * in zzc, and dynamicMethod serves the runtime's requests for new instances, builders, the default
 * instance, message info and a parser. Builder reads values from the message it wraps.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared default message, set up and registered in the static block before any parsing or
     * builder use.
     */
    public static final Settings DEFAULT_INSTANCE;
    /**
     * volatile so the parser built under the lock in dynamicMethod is seen whole by other threads.
     */
    public static volatile Parser<Settings> PARSER;
    // Field names are resolved reflectively from the message info, so they keep their original names.
    public int zzc;
    /**
     * The count value; hasCount says whether it was set.
     */
    public int zzg;
    /**
     * Starts as the empty string so getName never returns null.
     */
    public String zzd = "";

    public boolean zze;
    public boolean zzf;

    static {
        Settings settings;
        // Registering ties the class to its default instance, which the runtime looks up by class.
        DEFAULT_INSTANCE = settings = new Settings();
        registerDefaultInstance(Settings.class, settings);
    }

    public static void setName(Settings settings, String string) {
        // Static entry point that forwards to the instance setter.
        settings.setName(string);
    }

    public final void setName(String string) {
        // Throws NullPointerException for a null name before the presence bit or value changes.
        string.getClass();
        // Bit 1 of zzc records that the name field is present.
        this.zzc |= 1;
        this.zzd = string;
    }

    public final String getName() {
        return this.zzd;
    }

    public final boolean isEnabled() {
        return this.zze;
    }

    public final boolean isVisible() {
        return this.zzf;
    }

    public final boolean hasCount() {
        // Bit 8 of zzc marks the count as present: zzc of 9 gives 9 & 8 = 8, so true; zzc of 1
        // gives 0, so false.
        if ((8 & this.zzc) != 0) {
            return true;
        }
        return false;
    }

    public final int getCount() {
        return this.zzg;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke n, Object object, Object object2) {
        // The switch number comes from the method enum's ordinal; anything without a case throws
        // UnsupportedOperationException.
        switch (nS.a[n.ordinal()]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                // Returns 1, reporting the message as always initialized.
                return (byte) 1;
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 2: {
                // New builders start from the default instance.
                return new Builder(null);
            }
            case 1: {
                return new Settings();
            }
            case 5: {
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // second read inside stops two threads from each building one.
                Parser<Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<Settings, Builder>
            implements MessageLiteOrBuilder {
        /**
         * A builder starts from the default instance, so unset fields read as their defaults.
         */
        public Builder() {
            super(Settings.DEFAULT_INSTANCE);
        }

        public Builder(nS marker) {
            super(Settings.DEFAULT_INSTANCE);
        }

        public final String getName() {
            // Reads from the message the builder wraps.
            return this.instance.getName();
        }

        public final int getCount() {
            return this.instance.getCount();
        }
    }
}
