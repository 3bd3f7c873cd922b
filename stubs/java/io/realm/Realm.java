// Stands in for realm-java 3.x: an in-memory store per configuration name, shared by every Realm of that configuration in this process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are kept per class by the value of their @PrimaryKey field, in the order their keys
 * were first stored. Stored objects are copies of what was handed in, including the objects of
 * their RealmList and RealmModel fields.
 */
public class Realm extends BaseRealm {

    private static final Map<String, Map<Class<?>, Map<Object, RealmModel>>> STORES =
            new HashMap<String, Map<Class<?>, Map<Object, RealmModel>>>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, Map<Object, RealmModel>> store;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        synchronized (STORES) {
            Map<Class<?>, Map<Object, RealmModel>> named = STORES.get(configuration.getRealmFileName());
            if (named == null) {
                named = new HashMap<Class<?>, Map<Object, RealmModel>>();
                STORES.put(configuration.getRealmFileName(), named);
            }
            this.store = named;
        }
    }

    /**
     * The in-memory store needs no native library and no files, so only the default
     * configuration ("default.realm") is set up here. Its data lives as long as the app's process:
     * init runs once per process start (Application.onCreate), so the stores start empty.
     */
    public static void init(Context context) {
        synchronized (STORES) {
            STORES.clear();
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (STORES) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (STORES) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new Realm comes back on every call, so close() ends only that object; realm-java hands
        // back the thread's cached instance and counts references, closing it when the count
        // reaches zero.
        return new Realm(configuration);
    }

    public void close() {
        closed = true;
    }

    /**
     * The transaction runs at once on the calling thread against the store, with other writers
     * held off; if it throws, the store goes back to how it was and the failure is raised on the
     * calling thread's Looper. onSuccess is posted to that Looper (the main one for a thread
     * without a Looper), so it runs after this call returns, and only while this Realm is open.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        // Nothing is returned here; realm-java returns a RealmAsyncTask through which the
        // transaction can be cancelled.
        checkIfValid();
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        synchronized (store) {
            Map<Class<?>, Map<Object, RealmModel>> before = new HashMap<Class<?>, Map<Object, RealmModel>>();
            for (Map.Entry<Class<?>, Map<Object, RealmModel>> entry : store.entrySet()) {
                before.put(entry.getKey(), new LinkedHashMap<Object, RealmModel>(entry.getValue()));
            }
            Realm writer = new Realm(configuration);
            try {
                transaction.execute(writer);
            } catch (final RuntimeException e) {
                store.clear();
                store.putAll(before);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        throw new RealmException("Async transaction failed", e);
                    }
                });
                return;
            } finally {
                writer.close();
            }
        }
        if (onSuccess != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!closed) {
                        onSuccess.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Stores a copy of each object under its @PrimaryKey value, replacing the object stored
     * under that value (in its place), and returns the stored copies.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        // This works outside a transaction too, and the copies returned are detached objects;
        // realm-java throws IllegalStateException unless a write transaction is open and returns
        // live managed objects.
        checkIfValid();
        List<E> copies = new ArrayList<E>();
        synchronized (store) {
            for (E object : objects) {
                Field key = primaryKeyField(object.getClass());
                if (key == null) {
                    throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
                }
                // Linked objects are copied only into their parent, so where() on their own class
                // does not find them; realm-java stores them as rows of their own tables, updated
                // by their primary keys.
                E copy = copyOf(object);
                Map<Object, RealmModel> objectsByKey = store.get(object.getClass());
                if (objectsByKey == null) {
                    objectsByKey = new LinkedHashMap<Object, RealmModel>();
                    store.put(object.getClass(), objectsByKey);
                }
                objectsByKey.put(read(key, copy), copy);
                copies.add(copy);
            }
        }
        return copies;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * Declared for the compiler only (the generated proxies call it).
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("declared for the compiler only");
    }

    /**
     * The stored objects of exactly this class, in store order, as they are now.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        checkIfValid();
        synchronized (store) {
            Map<Object, RealmModel> objectsByKey = store.get(clazz);
            return objectsByKey == null ? new ArrayList<E>() : new ArrayList<E>((java.util.Collection<E>) objectsByKey.values());
        }
    }

    static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(fieldName) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Copies every instance field; objects in RealmList and RealmModel fields are copied too. As
     * on a stored object in Realm, a RealmList field is never null (an empty list instead).
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (RealmList.class.isAssignableFrom(field.getType())) {
                        RealmList<RealmModel> items = new RealmList<RealmModel>();
                        if (value != null) {
                            for (Object item : (RealmList<?>) value) {
                                items.add(item == null ? null : copyOf((RealmModel) item));
                            }
                        }
                        value = items;
                    } else if (value instanceof RealmModel) {
                        value = copyOf((RealmModel) value);
                    }
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + object.getClass().getName(), e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
