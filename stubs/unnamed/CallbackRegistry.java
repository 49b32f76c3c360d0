package unnamed;

/**
 * Stand-in for the Facebook SDK's CallbackManager, under the name the app uses: where the
 * Facebook sign-in's activity result goes.
 */
public interface CallbackRegistry {
}
