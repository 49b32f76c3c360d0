package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: the result of an asynchronous call, a value or an exception.
 */
public abstract class Task<T> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
