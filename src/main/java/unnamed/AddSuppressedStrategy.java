package unnamed;

public final class AddSuppressedStrategy extends SuppressStrategy {
    @Override
    public final void addSuppressed(Throwable originalThrowable, Throwable suppressedThrowable) {
        originalThrowable.addSuppressed(suppressedThrowable);
    }
}
