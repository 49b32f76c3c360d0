package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' PhenotypeFlag (named Flag where the measurement code calls it): the
 * Phenotype service that would override flags is not here, so each flag holds its default.
 * globalVersion is the counter that configuration sources bump when they change.
 */
public abstract class Flag<T> {

    public static final AtomicInteger globalVersion = new AtomicInteger();

    public final FlagSource source;
    public final String name;
    public final T defaultValue;

    public Flag(FlagSource source, String name, T defaultValue, Object unused) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static Flag<Boolean> create(FlagSource source, String name, boolean defaultValue) {
        return new Flag<Boolean>(source, name, defaultValue, null) {
            @Override
            public Boolean convert(Object raw) {
                return raw instanceof Boolean ? (Boolean) raw : raw instanceof String ? Boolean.valueOf((String) raw) : null;
            }
        };
    }

    public static Flag<Long> create(FlagSource source, String name, long defaultValue) {
        return new Flag<Long>(source, name, defaultValue, null) {
            @Override
            public Long convert(Object raw) {
                if (raw instanceof Long) {
                    return (Long) raw;
                }
                try {
                    return raw instanceof String ? Long.valueOf((String) raw) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        };
    }

    public static Flag<Boolean> define(FlagSource source, String name, boolean defaultValue) {
        return create(source, name, defaultValue);
    }

    /** Turns a raw configuration value into T, or null when it does not fit. */
    public abstract T convert(Object raw);

    public final T get() {
        return defaultValue;
    }

    public final T getValue() {
        return get();
    }
}
