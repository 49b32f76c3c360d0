package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import unnamed.ApiDefinition;
import unnamed.ApiMethodCall;

/**
 * Stand-in for Play services' GoogleApiClient: the connection to Play services that API calls are
 * queued on, and its connection callbacks. Play services is not here, so nothing connects one.
 */
public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract <A extends ApiDefinition.ClientMarker, T extends ApiMethodCall<? extends Result, A>> T enqueue(T call);
}
