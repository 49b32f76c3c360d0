/*
 * Generic interface without methods; MessageType is only a type parameter.
 */
package unnamed;

public interface MessageMarker<MessageType> {
}
