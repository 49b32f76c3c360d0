package unnamed;

public class DefaultResultFactory implements DefaultFactory {
    public OutgoingRequest createResult(final RequestRoute route, final Response response) {
        return null;
    }
}
