package unnamed;

public final class AlwaysMatchingPredicate implements wCa {
    @Override
    public Object a(vCa context) {
        // Matches every input and never reads the argument.
        return true;
    }
}
