package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when the screen comes back while a photo was being picked: the wait is over.
 */
public final class PhotoPendingAction implements Function0<Unit> {
    public final TicketViewModel viewModel;

    public PhotoPendingAction(TicketViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.clearPendingPhoto();
        return Unit.INSTANCE;
    }
}
