// Stands in for realm-java 3.x: a query over the objects of one class in a Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions are checked against the stored objects' fields by reflection when count or findAll
 * runs. Numbers match by value, so an Integer condition finds a Long field.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fields.add(Realm.findField(clazz, fieldName));
        values.add(value);
        return this;
    }

    public long count() {
        return matches().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(matches());
    }

    private List<E> matches() {
        List<E> found = new ArrayList<E>();
        for (E object : realm.objectsOf(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = sameValue(Realm.read(fields.get(i), object), values.get(i));
            }
            if (match) {
                found.add(object);
            }
        }
        return found;
    }

    private static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }
}
