package unnamed;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * Protobuf's LazyStringList as the inlined copies call it: a string list whose elements may still
 * be held as raw bytes.
 */
public interface RawStringList extends List {
    Object getRawValue(int index);

    void add(ByteString value);

    List<?> getRawList();

    RawStringList asRawList();
}
