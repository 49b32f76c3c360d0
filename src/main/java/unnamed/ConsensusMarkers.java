package unnamed;

/** kotlinx-coroutines' internal NO_DECISION marker: the consensus of an atomic operation is still open. */
public final class ConsensusMarkers {
    public static final Object UNDECIDED = new Symbol("UNDECIDED");
}
