/*
 * No-argument Kotlin callback. Each call posts navigation parameters keyed STYLE_FILTER_KEY to the
 * owner's navigation value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleFilterAction implements Function0 {
    public final SearchDrawerHost owner;

    @Override
    public Object invoke() {
        owner.getNavigation().postValue(new MainNavigationParams("STYLE_FILTER_KEY", false, false, 0, 0, null, 62));
        return Unit.INSTANCE;
    }

    public StyleFilterAction(SearchDrawerHost owner) {
        this.owner = owner;
    }
}
