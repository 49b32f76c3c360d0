package unnamed;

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
            int result = Integer.compare(ByteString.a(((IntIterable) iterator01).nextByte()),
                    ByteString.a(((IntIterable) iterator02).nextByte()));
            if (result != 0) {
                return result;
            }
        }

        return Integer.compare(first01.d(), second01.d());
    }
}
