package unnamed;

/** Stand-in for the measurement SDK's OnEventListener (no member is called on it here). */
public interface MeasurementEventListener {
}
