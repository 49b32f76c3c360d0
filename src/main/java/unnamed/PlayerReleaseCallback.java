package unnamed;

public final class PlayerReleaseCallback implements Action2 {

    public final SignInViewModel viewModel;

    public PlayerReleaseCallback(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invoke() {
        // Delegates directly on every call, with no guard against repeated release.
        this.viewModel.releasePlayer();
    }
}
