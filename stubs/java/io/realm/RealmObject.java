// Stands in for realm-java 3.x: the base class of the project's stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    public static <E extends RealmModel> boolean isManaged(E object) {
        // realm-java returns false for unmanaged objects.
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }
}
