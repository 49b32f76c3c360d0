package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' Task implementation, under the name the app uses: completed once,
 * with a value or an exception.
 */
public final class TaskImpl<T> extends Task<T> {

    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
    }

    public synchronized void setException(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = e;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before completion this returns null, where Play services throws IllegalStateException. A
     * failure is wrapped in IllegalStateException here rather than RuntimeExecutionException.
     */
    @Override
    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
