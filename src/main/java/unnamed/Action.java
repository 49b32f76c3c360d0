package unnamed;

/**
 * A single step with no arguments and no result.
 */
public interface Action {
    /**
     * Run the action.
     */
    void execute();
}
