package unnamed;

/**
 * Marks the activity that shows the extended and secondary player panels.
 */
public interface PlayerControls {
}
