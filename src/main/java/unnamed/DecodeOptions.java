package unnamed;

/** Protobuf's package-private ArrayDecoders.Registers: the state one array decode carries along. */
public final class DecodeOptions {
}
