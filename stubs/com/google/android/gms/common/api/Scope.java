package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.SafeParcelWriter;
import unnamed.ScopeCreator;

/**
 * Stand-in for Play services' Scope (an OAuth scope the app asks for at sign-in): its version and
 * its scope string (b), written in the field layout that ScopeCreator reads.
 */
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    public final int a;
    public final String b;

    public Scope(int version, String scopeUri) {
        this.a = version;
        this.b = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
