/*
 * Generated message holding an address, coordinates, an enabled flag and a name. Presence is
 * recorded as bits in zzc: 1 for address, 2 for coordinates, 4 for enabled and 8 for name. The
 * address and coordinates getters fall back to shared default instances. dynamicMethod dispatches
 * by method number to a new instance, a builder, message info, the default instance or a lazily
 * built parser. The static block registers the default instance with GeneratedMessageBase when the
 * class loads.
 */
package unnamed;

public final class ProfileLocation extends GeneratedMessageBase<ProfileLocation, ProfileLocation.Builder> implements MessageLike {
    public static volatile MessageMarker<ProfileLocation> PARSER;
    public static final ProfileLocation DEFAULT_INSTANCE = new ProfileLocation();
    public int zzc;
    public Address zzd;
    public Coordinates zze;
    public boolean zzf;
    public String zzg = "";

    static {
        GeneratedMessageBase.defaultInstances.put(ProfileLocation.class, DEFAULT_INSTANCE);
    }

    public final void setName(String zzg) {
        // getClass throws NullPointerException for a null name before any state changes, so the
        // presence bit is never set for null.
        zzg.getClass();
        zzc |= 8;
        this.zzg = zzg;
    }

    public final boolean hasAddress() {
        return (zzc & 1) != 0;
    }

    /**
     * An unset address returns Address.DEFAULT_INSTANCE, never null; use hasAddress to tell an
     * unset address from a default one.
     */
    public final Address getAddress() {
        Address zzd = this.zzd;
        return zzd == null ? Address.DEFAULT_INSTANCE : zzd;
    }

    public final boolean hasCoordinates() {
        return (zzc & 2) != 0;
    }

    public final Coordinates getCoordinates() {
        Coordinates zze = this.zze;
        return zze == null ? Coordinates.DEFAULT_INSTANCE : zze;
    }

    public final boolean hasEnabled() {
        return (zzc & 4) != 0;
    }

    public final boolean isEnabled() {
        return zzf;
    }

    public final boolean hasName() {
        return (zzc & 8) != 0;
    }

    public final String getName() {
        return zzg;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are 1-based and pass through DynamicMethodMap.ordinals before the switch;
        // any ordinal outside 1 to 7 throws UnsupportedOperationException.
        switch (DynamicMethodMap.ordinals[method - 1]) {
            case 1:
                return new ProfileLocation();
            case 2:
                return new ProfileLocation.Builder(null);
            case 3:
                {
                    Object[] fields = {"", "", "", "", ""};
                    return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            fields);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked creation: PARSER is volatile and is re-read under the class
                    // lock, so only one parser is stored even when callers race.
                    MessageMarker<ProfileLocation> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProfileLocation.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setName(ProfileLocation message, String name) {
        message.setName(name);
    }

    /**
     * Both constructors start from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageBase.MessageBuilder<ProfileLocation, ProfileLocation.Builder> implements MessageLike {
        public Builder() {
            super(ProfileLocation.DEFAULT_INSTANCE);
        }

        public Builder(DynamicMethodMap map) {
            super(ProfileLocation.DEFAULT_INSTANCE);
        }
    }

}
