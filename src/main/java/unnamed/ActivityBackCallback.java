package unnamed;

import android.app.Activity;

/** Класс Activity back callback передаёт событие запуска activity слушателю владельца
 * @owner - владелец
 * @activity - запущенная activity*/
public final class ActivityBackCallback extends gY.a {
    public final gY.b owner;
    public final Activity activity;
    @Override
    public final void a() {
        // Reached through the enclosing instance of owner.
        ActivityStarter starter = gY.c(this.owner.this$0);
        starter.onActivityStarted(new EQ<>(this.activity), b);
    }
    public ActivityBackCallback(gY.b bVar, Activity activity5) {
        // gY.a is an inner class, so the super call needs the enclosing instance; it passes true.
        bVar.this$0.super(true);
        this.owner = bVar;
        this.activity = activity5;
    }
}
