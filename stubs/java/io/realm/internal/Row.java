// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.internal;

public interface Row {

    Table getTable();

    long getIndex();

    boolean isNull(long columnIndex);

    long getLong(long columnIndex);

    String getString(long columnIndex);

    LinkView getLinkList(long columnIndex);

    void setNull(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);
}
