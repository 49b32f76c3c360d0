/*
 * Transport that turns each Event into an internal event record and hands it to the runtime's
 * scheduler for asynchronous dispatch. send checks the configured parts, stamps wall-clock and
 * uptime times and encodes the payload with the transformer. It then queues dispatch with the
 * event's priority applied to the context.
 */
package unnamed;

public final class TransportEventSender<T> implements Transport<T> {

    public TransportEventSender(TransportContext transportContext, String transportName,
                                Encoder encoding, Transformer<T, byte[]> transformer,
                                TransportRuntime transportRuntime) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoder = encoding;
        this.transformer = transformer;
        this.transportRuntime = transportRuntime;
    }

    @Override
    public void send(Event<T> e) {
        CompletionHandler onComplete = Handlers.ON_COMPLETE;
        TransportRuntime inst = transportRuntime;
        TransportContext context = this.transportContext;
        // The configured parts and the event are checked first, so a missing one fails with a
        // NullPointerException naming it before any work is queued.
        if (context == null) {
            throw new NullPointerException("Null transportContext");
        }
        if (e == null) {
            throw new NullPointerException("Null event");
        }
        String name = this.transportName;
        if (name == null) {
            throw new NullPointerException("Null transportName");
        }
        Transformer<T, byte[]> payloadTransformer = this.transformer;
        if (payloadTransformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoder enc = this.encoder;
        if (enc == null) {
            throw new NullPointerException("Null encoding");
        }
        if (!"".isEmpty()) {
            String message = PrefsUtil.concat("Missing required properties:", "");
            throw new IllegalStateException(message);
        }

        // The runtime must be a TransportRuntimeImpl and its scheduler a SchedulerImpl. The
        // transformer, event and builder are also cast to concrete types, so other implementations
        // throw ClassCastException.
        TransportRuntimeImpl runtime = (TransportRuntimeImpl) inst;
        Scheduler scheduler = runtime.scheduler;
        // The context passed to dispatch carries this event's priority rather than the configured
        // one.
        TransportContext prioritizedContext = context.withPriority(e.getPriority());

        EventInternal.Builder builder = EventInternal.builder();
        builder.setEventMillis(runtime.clock.now());
        builder.setUptimeMillis(runtime.uptimeClock.now());
        builder.setTransportName(name);
        T payload = e.getPayload();
        // The transformer turns the payload into bytes, which are stored together with the
        // encoding that describes them.
        byte[] encodedBytes = (byte[]) ((PayloadTransformer) payloadTransformer).apply(payload);
        builder.setEncodedPayload(new EncodedPayload(enc, encodedBytes));
        Integer code = ((EventValue) e).code;
        EventInternalValue.Builder valueBuilder = (EventInternalValue.Builder) builder;
        valueBuilder.code = code;
        EventInternal eventInternal = valueBuilder.build();
        SchedulerImpl sch = (SchedulerImpl) scheduler;
        // Dispatch runs later on the scheduler's executor, so send returns before delivery and
        // reports completion only through Handlers.ON_COMPLETE.
        sch.executor.execute(() -> SchedulerImpl.dispatch(sch, prioritizedContext, onComplete, eventInternal));
    }

    public final TransportContext transportContext;
    public final String transportName;
    public final Encoder encoder;
    public final Transformer<T, byte[]> transformer;
    public final TransportRuntime transportRuntime;
}
