package unnamed;

/**
 * Stand-in for the SDK's obfuscated class yF, as CallbackRunnable2 calls it: a callback (a) whose
 * listener (b) takes an int.
 */
public final class yF {
    private yF() {
    }

    public static class a {
        public Listener b;
    }

    public interface Listener {
        void a(int value);
    }
}
