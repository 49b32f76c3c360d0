package unnamed;

/**
 * What an activity that hosts the app's view model fragments is: ViewModelFragment requires its
 * host to be one.
 */
public interface FragmentListener {
}
