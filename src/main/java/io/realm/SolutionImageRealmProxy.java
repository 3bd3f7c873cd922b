/*
 * Binds SolutionImage to a Realm table with three columns, id (the primary key), imageUrl and
 * solutionId. A managed instance is built only between BaseRealm.objectContext.set and clear. Its
 * constructor then reads that context to bind its row, and from that point on every accessor goes
 * through ProxyState and the row after a validity check. The static methods turn outside data into
 * rows: JSON objects and streams, unmanaged objects through copyOrUpdate, copy and update, or
 * direct native writes through insert and insertOrUpdate. createDetachedCopy goes the other way
 * and reads a row back into a plain object. Each static method takes an identity cache so that the
 * same source object becomes a single row within one operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.mibeza.mconnect.data.model.SolutionImage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of SolutionImage. Getters and setters read and write the bound row rather than
 * Java fields. The static methods are the ones SolutionRealmProxy calls for the images of a
 * solution: declare, import, copy, insert and detach SolutionImage rows.
 */
public class SolutionImageRealmProxy extends SolutionImage
        implements RealmObjectProxy, SolutionImageRealmProxyInterface {

    /**
     * Column indices of the three SolutionImage fields in the open Realm file.
     */
    static final class SolutionImageColumnInfo extends ColumnInfo {
        /**
         * These hold column indices, not values. The accessors pass them to Row and Table on every
         * read and write.
         */
        long idIndex;
        long imageUrlIndex;
        long solutionIdIndex;

        /**
         * Looks up each column by name and expected type in the given table. The argument 3 is the
         * number of columns this info describes.
         */
        SolutionImageColumnInfo(SharedRealm realm, Table table) {
            super(3);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.imageUrlIndex = addColumnDetails(table, "imageUrl", RealmFieldType.STRING);
            this.solutionIdIndex = addColumnDetails(table, "solutionId", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by copy(boolean). It reuses the three-field copy below, so indices
         * added to the class must also be added there.
         */
        SolutionImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SolutionImageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SolutionImageColumnInfo src = (SolutionImageColumnInfo) rawSrc;
            final SolutionImageColumnInfo dst = (SolutionImageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.solutionIdIndex = src.solutionIdIndex;
        }
    }

    /**
     * Shared with the realm's schema cache and never modified here. A stale index would read the
     * wrong column.
     */
    private SolutionImageColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields this object is bound to.
     */
    private ProxyState<SolutionImage> proxyState;

    /**
     * realm$injectObjectContext must already have bound proxyState when this runs.
     */
    SolutionImageRealmProxy() {
        // After this, setters write straight to the row, and realmSet$id throws instead of being
        // ignored.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info held in the thread-local
     * BaseRealm.objectContext. The first binding wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The caller fills the thread-local context just before new SolutionImageRealmProxy() and
        // clears it in a finally block right after, as the static methods below do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SolutionImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SolutionImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is nullable, so a null cell is reported as a null Long rather than read as
        // a number.
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        // The primitive read is cast and then boxed into the Long return type.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key: during construction the call does nothing, afterwards it throws.
     */
    public void realmSet$id(Long value) {
        // the 'id' field is the primary key, it cannot be changed after the object was created.
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs first, so a closed or wrong-thread realm is reported before
            // the primary key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    public void realmSet$imageUrl(String value) {
        // Writes made during construction are dropped unless the bound context accepts default
        // values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks these table writes as default values. They go through the
                // table because the row-level setters are for finished objects.
                row.getTable().setNull(columnInfo.imageUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write first checks that the realm is still valid, then sets the
        // cell or nulls it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$solutionId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as id: a null solutionId cell reads as null, not 0.
        if (proxyState.getRow$realm().isNull(columnInfo.solutionIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.solutionIdIndex);
    }

    public void realmSet$solutionId(Long value) {
        // Same construction rule as imageUrl: writes are ignored unless the context accepts
        // default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solutionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.solutionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // A null value clears the cell, so a solutionId can be unset as well as changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solutionIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.solutionIdIndex, value);
        }
    }

    /**
     * Declares the SolutionImage class only when the schema lacks it. Only id is primary and
     * indexed, and no field is required.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SolutionImage")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SolutionImage");
            realmObjectSchema.add("id", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.add("imageUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("solutionId", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        // An existing class is returned as it stands, so the field definitions above are not
        // applied to it.
        return realmSchema.get("SolutionImage");
    }

    /**
     * With update true, an existing row holding the same id is bound and overwritten. Otherwise a
     * new row is created, and a JSON object without id throws IllegalArgumentException. Only keys
     * present in the JSON are written.
     */
    @SuppressWarnings("cast")
    public static SolutionImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means every column the JSON names may be written.
        final List<String> excludeFields = Collections.<String> emptyList();
        SolutionImage obj = null;
        if (update) {
            Table table = realm.getTable(SolutionImage.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true and no
            // "id", the search is for a row whose id is null, and binding that row skips the
            // missing-key exception below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The row is bound only through the thread-local context, which the proxy
                // constructor reads.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SolutionImage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SolutionImageRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale context
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit "id": null creates a row whose primary key is null.
                    obj = (io.realm.SolutionImageRealmProxy) realm.createObjectInternal(SolutionImage.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SolutionImageRealmProxy) realm.createObjectInternal(SolutionImage.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // With update true and {"id":5,"imageUrl":null}, row 5's imageUrl is cleared and its
        // solutionId is left as it was.
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                ((SolutionImageRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((SolutionImageRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("solutionId")) {
            if (json.isNull("solutionId")) {
                ((SolutionImageRealmProxyInterface) obj).realmSet$solutionId(null);
            } else {
                ((SolutionImageRealmProxyInterface) obj).realmSet$solutionId((long) json.getLong("solutionId"));
            }
        }
        return obj;
    }

    /**
     * Fields are read into an unmanaged SolutionImage, which is copied into the realm once the
     * whole object has been read. Unknown names are skipped.
     */
    @TargetApi(11)
    public static SolutionImage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is set even for "id": null, so only a missing key fails the check below.
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered on a plain object first, because a managed row cannot be created
        // before its primary key has been read.
        SolutionImage obj = new SolutionImage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionImageRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((SolutionImageRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionImageRealmProxyInterface) obj).realmSet$imageUrl(null);
                } else {
                    ((SolutionImageRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                }
            } else if (name.equals("solutionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionImageRealmProxyInterface) obj).realmSet$solutionId(null);
                } else {
                    ((SolutionImageRealmProxyInterface) obj).realmSet$solutionId((long) reader.nextLong());
                }
            } else {
                // skipValue also consumes nested objects or arrays under unknown names, which
                // keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the stream is already past this object when the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm performs the actual insertion of the collected fields.
        return realm.copyToRealm(obj);
    }

    /**
     * Objects of another thread's Realm are rejected, and an object already managed by a Realm at
     * the same path is returned unchanged. With update true, the row holding the same id is
     * overwritten; otherwise, or when there is none, copy() creates one.
     */
    public static SolutionImage copyOrUpdate(Realm realm, SolutionImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the same-path check, so a proxy from another thread is
        // rejected even if it points at the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps sources to managed results for the whole operation, so one SolutionImage
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SolutionImage) cachedRealmObject;
        }
        SolutionImage realmObject = null;
        // canUpdate starts as update and drops to false when no row has the id. For example,
        // update true with id 7 absent falls through to copy, which creates row 7.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SolutionImage.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            Number value = ((SolutionImageRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SolutionImage.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SolutionImageRealmProxy();
                    // The cache entry is made before update() runs, so a repeat of this source
                    // during the same operation returns this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Only this branch reuses an existing row; copy() always creates a new one.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies the other fields into it.
     */
    public static SolutionImage copy(Realm realm, SolutionImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier row instead of creating a
        // second one with the same id.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SolutionImage) cachedRealmObject;
        } else {
            // The id is passed at creation because a primary key cannot be set afterwards.
            SolutionImage realmObject = realm.createObjectInternal(SolutionImage.class, ((SolutionImageRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The cache is filled before the fields are copied, so the same source met again
            // during this copy maps to this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SolutionImageRealmProxyInterface) realmObject).realmSet$imageUrl(((SolutionImageRealmProxyInterface) newObject).realmGet$imageUrl());
            ((SolutionImageRealmProxyInterface) realmObject).realmSet$solutionId(((SolutionImageRealmProxyInterface) newObject).realmGet$solutionId());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the native table and returns its row index. An existing row
     * with the same id is never reused: throwDuplicatePrimaryKeyException is called instead.
     */
    public static long insert(Realm realm, SolutionImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already in this realm is not written again; its current row index is
            // returned.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SolutionImage.class);
        // The raw table pointer lets the field writes below go through static native calls without
        // building a proxy.
        long tableNativePtr = table.getNativePtr();
        SolutionImageColumnInfo columnInfo = (SolutionImageColumnInfo) realm.schema.getColumnInfo(SolutionImage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((SolutionImageRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // A null id searches for the single row whose key is null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionImageRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionImageRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // A row found with the same key is an error here. insertOrUpdate below is the variant
            // that reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps each source object to its row index so callers can link to it.
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((SolutionImageRealmProxyInterface) object).realmGet$imageUrl();
        // Null fields are not written at all, so they keep the new row's default.
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        Number realmGet$solutionId = ((SolutionImageRealmProxyInterface) object).realmGet$solutionId();
        if (realmGet$solutionId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, rowIndex, realmGet$solutionId.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Reuses the row holding the same id or adds a new one, then overwrites every field, nulls
     * included.
     */
    public static long insertOrUpdate(Realm realm, SolutionImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SolutionImage.class);
        long tableNativePtr = table.getNativePtr();
        SolutionImageColumnInfo columnInfo = (SolutionImageColumnInfo) realm.schema.getColumnInfo(SolutionImage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Only compared with null here; the id is read again for the native search.
        Object primaryKeyValue = ((SolutionImageRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionImageRealmProxyInterface) object).realmGet$id());
        }
        // Without a match a row is added with this key; with a match that row's index is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionImageRealmProxyInterface) object).realmGet$id(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((SolutionImageRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            // Unlike insert, a null field is written as null. A reused row whose imageUrl was set
            // ends up with null when the object's imageUrl is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        Number realmGet$solutionId = ((SolutionImageRealmProxyInterface) object).realmGet$solutionId();
        if (realmGet$solutionId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, rowIndex, realmGet$solutionId.longValue(), false);
        } else {
            // The same rule holds for solutionId: a null source value clears the stored one.
            Table.nativeSetNull(tableNativePtr, columnInfo.solutionIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of the three fields. A null input, or currentDepth greater than
     * maxDepth, returns null.
     */
    public static SolutionImage createDetachedCopy(SolutionImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        SolutionImage unmanagedObject = null;
        // The cache records, per managed object, the shallowest depth at which a copy was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused as is. If the object was
            // first copied at depth 2 and is now reached at depth 1, the same copy is refilled and
            // minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (SolutionImage) cachedObject.object;
            }
            unmanagedObject = (SolutionImage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SolutionImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SolutionImageRealmProxyInterface) unmanagedObject).realmSet$id(((SolutionImageRealmProxyInterface) realmObject).realmGet$id());
        ((SolutionImageRealmProxyInterface) unmanagedObject).realmSet$imageUrl(((SolutionImageRealmProxyInterface) realmObject).realmGet$imageUrl());
        ((SolutionImageRealmProxyInterface) unmanagedObject).realmSet$solutionId(((SolutionImageRealmProxyInterface) realmObject).realmGet$solutionId());
        // The result is a plain SolutionImage with no realm binding, and it does not track later
        // changes to the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the bound row from newObject except id, which already matches.
     */
    static SolutionImage update(Realm realm, SolutionImage realmObject, SolutionImage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SolutionImageRealmProxyInterface) realmObject).realmSet$imageUrl(((SolutionImageRealmProxyInterface) newObject).realmGet$imageUrl());
        ((SolutionImageRealmProxyInterface) realmObject).realmSet$solutionId(((SolutionImageRealmProxyInterface) newObject).realmGet$solutionId());
        return realmObject;
    }

    /**
     * Null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Static helpers read this state to decide whether an object is already managed, and by
        // which realm and row.
        return proxyState;
    }
}
