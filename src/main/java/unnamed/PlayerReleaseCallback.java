/*
 * Wraps SignInViewModel.releasePlayer as a no-argument Function0, so any holder of the function
 * can trigger the release; invoke returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerReleaseCallback implements Function0<Unit> {

    public final SignInViewModel viewModel;

    public PlayerReleaseCallback(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.releasePlayer();
        return Unit.INSTANCE;
    }
}
