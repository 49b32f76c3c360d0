package io.realm.exceptions;

/**
 * Part of the Realm stand-in (see io.realm.Realm): a failed Realm operation.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
