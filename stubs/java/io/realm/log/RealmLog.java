// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.log;

public final class RealmLog {

    public static void debug(String message, Object... args) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }
}
