// Stands in for realm-java 3.x: names the store a Realm opens.
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    /**
     * Every Realm opened with a configuration of this name shares one in-memory store.
     */
    String getRealmFileName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String filename) {
            // A null or empty name is taken as it is; realm-java's Builder throws
            // IllegalArgumentException for it.
            this.name = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
