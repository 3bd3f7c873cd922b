// Stands in for realm-java 3.x: the result list of a query.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Holds the objects that matched when the query ran, in store order. It cannot be changed
 * through this list.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }
}
