/*
 * Delivers a new ConnectionResult2 with code 4 and null fields to the owner's dispatcher, cast to
 * connection callbacks, when run.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    @Override
    public final void run() {
        ((ConnectionManager.Callbacks) DispatchOwner.getDispatcher(owner)).deliver(new ConnectionResult2(4, null, null));
    }

    public final DispatchOwner owner;

    public DispatchRunnable(DispatchOwner owner2) {
        owner = owner2;
    }
}
