package unnamed;

/** Protobuf's Internal.ProtobufList as the inlined primitive lists implement it. */
public interface ProtoList {
}
