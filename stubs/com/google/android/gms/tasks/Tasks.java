package com.google.android.gms.tasks;

import unnamed.TaskImpl;

/** Stand-in for Play services' Tasks: a task already completed with a value. */
public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }
}
