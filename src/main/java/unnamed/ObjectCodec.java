package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Класс Object codec - схема объекта: создание, чтение, запись, сравнение и копирование
 * */
public interface ObjectCodec<T> {
    /**
     * readFrom may throw InvalidProtocolBufferException; writeTo declares no checked exception.
     */
    void readFrom(T message, byte[] data, int offset, int length, DecodeOptions decodeOptions) throws InvalidProtocolBufferException;
    void writeTo(T message, OutputSink outputSink);
    boolean equals2(T message, T o);
    void copy(T from, T to);
    int sizeOf(T message);
    int hashOf(T message);
    boolean isEmpty(T message);
    void clear(T message);
    T create();
}
