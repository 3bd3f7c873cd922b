// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING,
    LIST
}
