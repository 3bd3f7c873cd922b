// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // The path is dropped; realm-java keeps it for getPath().
        super(detailMessage);
    }
}
