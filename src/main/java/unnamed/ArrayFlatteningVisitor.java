/*
 * Applies a wrapped parameter applier to each element of an array value in index order, so one
 * array contributes one entry per element.
 */
package unnamed;

import java.lang.reflect.Array;

public class ArrayFlatteningVisitor extends ParamApplier<Object> {

    public final ParamApplier delegate;

    public ArrayFlatteningVisitor(ParamApplier paramApplier) {
        this.delegate = paramApplier;
    }

    @Override
    public void apply(RequestAssembler requestAssembler, Object obj) {
        // A null value adds nothing; a non-array value makes Array.getLength throw.
        if (obj == null) {
            return;
        }
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            delegate.apply(requestAssembler, Array.get(obj, i));
        }
    }
}
