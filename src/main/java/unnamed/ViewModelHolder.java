/*
 * Keeps a single profile fragment reference in a ViewModelBase subclass.
 */
package unnamed;

public final class ViewModelHolder extends ViewModelBase {
    public final MyProfileFragment viewModel;

    public ViewModelHolder(MyProfileFragment viewModel) {
        this.viewModel = viewModel;
    }
}
