package unnamed;

/** The MethodToInvoke switch map of a generated message (see MethodSwitchMap). */
public final class rS {
    public static final int[] a = MethodSwitchMap.build();
}
