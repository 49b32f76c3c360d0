package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: the status code of an API call (0 is success) and an
 * optional message. A Status is its own Result.
 */
public final class Status implements Result {
    /** Success, under the name the app uses. */
    public static final Status a = new Status(0, null);
    /** An internal error: no sign-in result came back. */
    public static final Status c = new Status(8, "Internal error");
    /** The user cancelled the sign-in. */
    public static final Status CANCELED = new Status(16, "Canceled");

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Whether the call succeeded (isSuccess, under the name the app uses). */
    public boolean e() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
