package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services measurement SDK client (named MeasurementClient where the
 * measurement tasks call it): Play services' measurement service is not here, so the client talks
 * to a local ActivityStarter that keeps what it is sent. Task is the client's unit of work; a
 * task that fails is logged and told through onFailure.
 */
public class MeasurementClient {

    private final String tag = "FA";
    private final ActivityStarter service = new ActivityStarter();
    private final List<Pair<MeasurementEventListener, ListenerWrapper>> listeners = new ArrayList<>();

    public static ActivityStarter getService(MeasurementClient client) {
        return client.service;
    }

    public static List<Pair<MeasurementEventListener, ListenerWrapper>> getListeners(MeasurementClient client) {
        return client.listeners;
    }

    public static String getTag(MeasurementClient client) {
        return client.tag;
    }

    public abstract class Task implements Runnable {
        public final long timestamp;
        public final long elapsedRealtime;
        public final boolean reportErrors;

        public Task(boolean reportErrors) {
            this.timestamp = System.currentTimeMillis();
            this.elapsedRealtime = SystemClock.elapsedRealtime();
            this.reportErrors = reportErrors;
        }

        public abstract void execute() throws RemoteException;

        public void onFailure() {
        }

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                if (reportErrors) {
                    Log.w(tag, "Measurement task failed", e);
                }
                onFailure();
            }
        }
    }

    public abstract class Operation extends Task {
        public Operation(boolean reportErrors) {
            super(reportErrors);
        }
    }

    public abstract class PendingCall extends Task {
        public PendingCall(boolean reportErrors) {
            super(reportErrors);
        }
    }

    public abstract class ServiceTask extends Task {
        public ServiceTask(boolean reportErrors) {
            super(reportErrors);
        }
    }

    /** The service-side handle of a registered listener. */
    public static final class ListenerWrapper {
        public final MeasurementEventListener listener;

        public ListenerWrapper(MeasurementEventListener listener) {
            this.listener = listener;
        }
    }

    /** Reports each started activity to the service. */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final MeasurementClient this$0;

        public LifecycleCallbacks(MeasurementClient client) {
            this.this$0 = client;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            new ActivityBackCallback(this, activity).run();
        }

        /**
         * Unlike the measurement SDK's own lifecycle callbacks, which pass every activity event on
         * to the service, this stub reports only onActivityStarted; the other six callbacks do
         * nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
