package unnamed;

/**
 * The screen that shows the location suggestions; MyProfileLocationFragment is the one.
 */
public interface ProfileLocationView {
}
