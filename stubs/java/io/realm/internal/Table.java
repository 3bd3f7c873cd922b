// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Table {

    public static final long NO_MATCH = -1;

    /**
     * Each non-native method here throws UnsupportedOperationException, while realm-java's Table
     * reads or changes its native table.
     */
    public String getName() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long getNativePtr() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long findFirstLong(long columnIndex, long value) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public Row getUncheckedRow(long index) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * Throws UnsupportedOperationException here; realm-java throws
     * RealmPrimaryKeyConstraintException for the duplicate value.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * No native library is loaded for these, so a call fails with UnsatisfiedLinkError, while
     * realm-java runs its core function.
     */
    public static native long nativeFindFirstNull(long nativeTablePtr, long columnIndex);

    public static native long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value);

    public static native void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault);

    public static native void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault);

    public static native long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex);
}
