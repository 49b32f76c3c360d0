package unnamed;

import kotlin.jvm.functions.Function0;

public final class StyleFilterAction implements Function0 {
    public final StyleViewModel owner;

    @Override
    public void openStyleFilter() {
        // Only the key differs from the navigation parameters that SupportViewModel passes.
        owner.getNavigation().open(new MainNavigationParams("STYLE_FILTER_KEY", false, false, 0, 0, null, 62));
    }

    public StyleFilterAction(StyleViewModel owner) {
        this.owner = owner;
    }
}
