package unnamed;

public final class StringCallbackAdapter implements StringCallback {
    public final QueueViewModel host;

    public StringCallbackAdapter(QueueViewModel queueViewModel) {
        this.host = queueViewModel;
    }

    @Override
    public void onResult(String queueName) {
        this.host.getTitle().setName(queueName);
    }
}
