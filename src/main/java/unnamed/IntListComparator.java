/*
 * Orders ByteStrings lexicographically by unsigned byte value, then by length. For example, {0x01,
 * 0xFF} sorts after {0x01, 0x02} because 255 is greater than 2. The prefix {0x01} sorts before
 * {0x01, 0x02} because every shared byte is equal and size 1 is less than 2.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString.ByteIterator;
import java.util.Comparator;
import java.util.Iterator;

public final class IntListComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        ByteString first01 = (ByteString) first;
        ByteString second01 = (ByteString) second;
        Iterator iterator01 = (ByteIterator) first01.iterator();
        Iterator iterator02 = (ByteIterator) second01.iterator();
        while (iterator01.hasNext() && iterator02.hasNext()) {
            // Byte.toUnsignedInt makes 0xFF compare as 255 instead of -1.
            int result = Integer.compare(Byte.toUnsignedInt(((ByteIterator) iterator01).nextByte()),
                    Byte.toUnsignedInt(((ByteIterator) iterator02).nextByte()));
            if (result != 0) {
                return result;
            }
        }

        return Integer.compare(first01.size(), second01.size());
    }
}
