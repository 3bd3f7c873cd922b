// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /**
     * Throws here; realm-java records and returns the column's index.
     */
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
