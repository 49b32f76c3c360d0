/*
 * Handles the result of sending a batch of stored events. A transient error releases the events
 * and reschedules the batch with a higher attempt count. Any other result deletes the events and,
 * on success, records when the batch may next be sent. It then restarts the batch at attempt 1 if
 * events remain.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SendTask implements Scheduler.Task {
    public final Worker uploader;
    public final Result response;
    public final Iterable events;
    public final mD batch;
    public final int attempt;

    @Override
    public Object execute() {
        Worker worker = this.uploader;
        Result response = this.response;
        Iterable events = this.events;
        mD batch = this.batch;
        int attempt = this.attempt;

        // transient errors are retried with the next attempt number
        if (((AutoBackendResponse) response).status == Result.Status2.TRANSIENT_ERROR) {
            ((EventStore) worker.eventStore).releaseEvents(events);
            // Released rather than removed, the events stay stored for this retry.
            worker.scheduler.schedule(batch, attempt + 1);

            return null;
        } else {
            ((EventStore) worker.eventStore).removeEvents(events);

            if (((AutoBackendResponse) response).status == Result.Status2.OK) {
                EventStoreBase eventStore = worker.eventStore;
                long now = worker.clock.now();
                // E.g. now 1000 and a requested wait of 500 give 1500.
                long nextCallTime = now + response.getNextRequestWaitMillis();

                SQLiteDatabase db = ((EventStore) eventStore).openDatabase();
                // endTransaction in finally rolls the update back if it throws before being marked
                // successful.
                db.beginTransaction();
                try {
                    EventStore.updateBatchTime(nextCallTime, batch, db);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            if (((EventStore) worker.eventStore).hasPendingEvents(batch)) {
                worker.scheduler.schedule(batch, 1);
            }

            return null;
        }
    }

    public SendTask(Worker uploader, Result response, Iterable events, mD batch, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.batch = batch;
        this.attempt = attempt;
    }
}
