package unnamed;

import android.app.Activity;

/** Класс Activity back callback передаёт событие запуска activity слушателю владельца
 * @owner - владелец
 * @activity - запущенная activity*/
public final class ActivityBackCallback extends MeasurementClient.Task {
    public final MeasurementClient.LifecycleCallbacks owner;
    public final Activity activity;
    @Override
    public final void execute() {
        // Reached through the enclosing instance of owner.
        ActivityStarter starter = MeasurementClient.getService(this.owner.this$0);
        starter.onActivityStarted(new ObjectWrapper<>(this.activity), elapsedRealtime);
    }
    public ActivityBackCallback(MeasurementClient.LifecycleCallbacks bVar, Activity activity5) {
        // MeasurementClient.Task is an inner class, so the super call needs the enclosing instance; it passes true.
        bVar.this$0.super(true);
        this.owner = bVar;
        this.activity = activity5;
    }
}
