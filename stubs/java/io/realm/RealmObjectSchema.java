// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm;

public class RealmObjectSchema {

    void add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    void add(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }
}
