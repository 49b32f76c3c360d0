package unnamed;

/** Base of stored entities. */
public abstract class Entity {
}
