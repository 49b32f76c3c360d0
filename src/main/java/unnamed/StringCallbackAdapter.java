/*
 * Forwards each received string to the queue view model's title through postValue, so calls may
 * come from any thread.
 */
package unnamed;

public final class StringCallbackAdapter implements StringCallback {
    public final QueueViewModel host;

    public StringCallbackAdapter(QueueViewModel queueViewModel) {
        this.host = queueViewModel;
    }

    @Override
    public void onString(String queueName) {
        this.host.getTitle().postValue(queueName);
    }
}
