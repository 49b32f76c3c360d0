package com.google.android.datatransport;

/** Stand-in for the datatransport library's Priority of an event's delivery. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
