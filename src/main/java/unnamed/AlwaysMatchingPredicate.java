/*
 * A Kotlin one-argument function that ignores its argument and always returns true.
 */
package unnamed;

public final class AlwaysMatchingPredicate implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object context) {
        return true;
    }
}
