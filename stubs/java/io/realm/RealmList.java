// Stands in for realm-java 3.x: the list type of to-many model fields (an unmanaged list here).
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

/**
 * Gson fills it through the public no-argument constructor.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    /**
     * Null items are accepted; realm-java's RealmList throws IllegalArgumentException on them.
     */
    public RealmList() {
    }

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * Lists of the stand-in are never backed by a table.
     */
    public boolean isManaged() {
        return false;
    }
}
