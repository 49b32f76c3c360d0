package unnamed;

/** The namespace that an argument's name belongs to. */
public final class Namespace {
}
