// Stands in for realm-java 3.x: the marker interface of the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
