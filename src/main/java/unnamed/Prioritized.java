package unnamed;

/** Anything that carries a Priority for ordering. */
public interface Prioritized {
    Priority getPriority();
}
