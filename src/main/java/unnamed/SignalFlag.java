package unnamed;

/** Класс Signal Flag - флаг-сигнал: установка будит ожидающие потоки, чтение сбрасывает флаг
 * */
public final class SignalFlag {
    public boolean value;
    /**
     * Returns false and wakes nobody if the flag is already raised.
     */
    public synchronized boolean raiseSignal() {
        if (value) {
            return false;
        }
        value = true;
        notifyAll();
        return true;
    }
    public synchronized void awaitSignal() throws InterruptedException {
        // The loop re-checks after each wakeup; waiting does not clear the flag.
        while (!value) {
            wait();
        }
    }
    /**
     * Returns the previous value and always leaves the flag cleared.
     */
    public synchronized boolean consumeSignal() {
        boolean b = value;
        value = false;
        return b;
    }
}
