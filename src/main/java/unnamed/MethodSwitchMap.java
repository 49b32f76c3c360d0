package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * The switch map javac makes for a generated message's dynamicMethod: the case number of each
 * MethodToInvoke, indexed by its ordinal.
 */
public final class MethodSwitchMap {
    public static final int[] cases = build();
    public static final int[] ORDINALS = cases;

    public static int[] build() {
        int[] map = new int[MethodToInvoke.values().length];
        map[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        map[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        map[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        map[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        map[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        map[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        map[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        return map;
    }
}
