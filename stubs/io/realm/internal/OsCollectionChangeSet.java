package io.realm.internal;

import io.realm.internal.sync.OsSubscription;

import unnamed.OrderedCollectionChangeSet;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the change set handed to a collection's
 * listeners, under the short names its subclasses override (a: changes, b: deletions, c: error,
 * d: insertions, e: partial-results query, f: first callback, g: complete). The stand-in keeps no
 * native change set, so the ranges are each subclass's own.
 */
public abstract class OsCollectionChangeSet implements OrderedCollectionChangeSet {
    public static final long a = 0L;

    public final long b;
    public final boolean c_2;
    public final OsSubscription d;
    public final boolean e;

    public OsCollectionChangeSet(long nativePtr, boolean firstCallback, OsSubscription subscription, boolean loaded) {
        this.b = nativePtr;
        this.c_2 = firstCallback;
        this.d = subscription;
        this.e = loaded;
    }

    public abstract OrderedCollectionChangeSet.Range[] a();

    public abstract OrderedCollectionChangeSet.Range[] b();

    public abstract Throwable c();

    public abstract OrderedCollectionChangeSet.Range[] d();

    public abstract boolean e();

    public abstract boolean f();

    public abstract boolean g();

    public abstract long getNativeFinalizerPtr();

    public abstract long getNativePtr();
}
