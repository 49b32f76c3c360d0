package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: the status code of an API call (0 is success) and an
 * optional message. A Status is its own Result.
 */
public final class Status implements Result {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
