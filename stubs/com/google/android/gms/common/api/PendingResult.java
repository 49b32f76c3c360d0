package com.google.android.gms.common.api;

/** Stand-in for Play services' PendingResult: a Result that a call delivers later. */
public abstract class PendingResult<R extends Result> {

    /** Told the Status when the result arrives. */
    public interface StatusListener {
        void onResult(Status status);
    }
}
