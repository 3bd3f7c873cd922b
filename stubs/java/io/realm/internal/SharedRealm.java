// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.internal;

public final class SharedRealm {

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public String getPath() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }
}
