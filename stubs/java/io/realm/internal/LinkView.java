// Stands in for realm-java 3.x: declared for the compiler only.
package io.realm.internal;

public class LinkView {

    public void add(long rowIndex) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public void clear() {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    public static native void nativeAdd(long nativeLinkViewPtr, long rowIndex);

    public static native void nativeClear(long nativeLinkViewPtr);
}
