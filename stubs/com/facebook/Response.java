package com.facebook;

/**
 * Stands in for the Facebook SDK's GraphRequestBatch: only its completion callback type
 * Listener, told when a batch of Graph API requests has finished. It sits in the SDK's package,
 * so that Response in package unnamed stays the HTTP response that the OkHttp copies mean.
 */
public final class Response {

    public interface Listener {
        void onResponse(Response response);
    }
}
