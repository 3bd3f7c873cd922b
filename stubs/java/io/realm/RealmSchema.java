// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    /**
     * Throws here, while realm-java answers whether the schema holds that class.
     */
    public boolean contains(String className) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }
}
