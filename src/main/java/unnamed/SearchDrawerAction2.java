/*
 * Invoked as a Kotlin Function0, it posts navigation params keyed SEARCH_DRAWER_KEY to the host's
 * navigation LiveData and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Класс Search drawer action открывает экран поиска (SEARCH_DRAWER_KEY) через навигатор
 * */
public final class SearchDrawerAction2 implements Function0 {
    public final SearchDrawerHost host;
    @Override
    public Object invoke() {
        // postValue lets this run on any thread; observers receive the value on the main thread.
        this.host.getNavigation().postValue(new MainNavigationParams("SEARCH_DRAWER_KEY",
                false, false, 0, 0, null, 62));
        return Unit.INSTANCE;
    }
    public SearchDrawerAction2(SearchDrawerHost searchDrawerHost2) {
        this.host = searchDrawerHost2;
    }
}
