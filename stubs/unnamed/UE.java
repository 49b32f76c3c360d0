package unnamed;

/**
 * Stands in for ExoPlayer's FormatHolder (obfuscated UE, as SampleQueue calls it): a holder into
 * which a read puts the next format (a).
 */
public final class UE {
    public Format a;
}
