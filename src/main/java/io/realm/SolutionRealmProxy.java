/*
 * Maps the Solution model onto a Realm table named class_Solution. A managed Solution reads and
 * writes each field directly in its table row through the realmGet$ and realmSet$ accessors, and
 * SolutionColumnInfo holds the column positions. Static helpers cover the rest of the object's
 * life. createRealmObjectSchema and validateTable define or check the table and return its column
 * indices. The JSON readers, copyOrUpdate, copy and update turn JSON or unmanaged objects into
 * rows; insert and insertOrUpdate write rows through native table calls without building proxies;
 * and createDetachedCopy turns rows back into unmanaged objects down to a chosen depth. stallNo is
 * the primary key that every write path looks rows up by, and solutionImages is a link list to
 * SolutionImage rows handled through SolutionImageRealmProxy. A proxy gets its Realm, row and
 * column info only from the thread's BaseRealm object context, which callers set just before
 * construction and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.mibeza.mconnect.data.model.Solution;
import com.mibeza.mconnect.data.model.SolutionImage;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Solution so that a managed row can be used anywhere a Solution is expected, with each
 * field accessor redirected from Java fields to the row. Each getter first calls checkIfValid on
 * the owning Realm and only then touches the row, so a proxy is usable only while that Realm is.
 */
public class SolutionRealmProxy extends Solution
        implements RealmObjectProxy, SolutionRealmProxyInterface {

    /**
     * Holds the position of each Solution column within the class_Solution table of one Realm
     * file. Positions are looked up by column name rather than taken from declaration order, so a
     * file whose columns sit in another order still maps each field to the right column.
     */
    static final class SolutionColumnInfo extends ColumnInfo {
        /**
         * Each index field is a column position inside class_Solution. It is filled once by the
         * table constructor or copied by copy(), and the accessors pass it to Row and Table calls.
         */
        long idIndex;
        long stallNoIndex;
        long companyDescriptionIndex;
        long companyLogoIndex;
        long companyNameIndex;
        long solutionCategoryIndex;
        long solutionDescriptionIndex;
        long solutionImagesIndex;
        long solutionNameIndex;
        long solutionVerticalIndex;

        /**
         * Resolves each of the ten columns by name and expected type through addColumnDetails. The
         * 10 given to super matches the ten columns registered below. validateTable builds this
         * only after it has confirmed that the table has at least ten columns.
         */
        SolutionColumnInfo(SharedRealm realm, Table table) {
            super(10);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.stallNoIndex = addColumnDetails(table, "stallNo", RealmFieldType.INTEGER);
            this.companyDescriptionIndex = addColumnDetails(table, "companyDescription", RealmFieldType.STRING);
            this.companyLogoIndex = addColumnDetails(table, "companyLogo", RealmFieldType.STRING);
            this.companyNameIndex = addColumnDetails(table, "companyName", RealmFieldType.STRING);
            this.solutionCategoryIndex = addColumnDetails(table, "solutionCategory", RealmFieldType.STRING);
            this.solutionDescriptionIndex = addColumnDetails(table, "solutionDescription", RealmFieldType.STRING);
            this.solutionImagesIndex = addColumnDetails(table, "solutionImages", RealmFieldType.LIST);
            this.solutionNameIndex = addColumnDetails(table, "solutionName", RealmFieldType.STRING);
            this.solutionVerticalIndex = addColumnDetails(table, "solutionVertical", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state with the
         * given mutable flag, then copy(src, this) copies the ten Solution-specific indices, which
         * the base class does not know about.
         */
        SolutionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new SolutionColumnInfo carrying the same indices. Because the indices are
         * plain longs, the copy does not change when this instance is later changed, and the
         * reverse also holds.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SolutionColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to SolutionColumnInfo, so passing any other ColumnInfo subclass
         * fails with ClassCastException. Every index field must be copied here: one left out would
         * keep its zero default in a fresh copy and send that field's accessors to column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SolutionColumnInfo src = (SolutionColumnInfo) rawSrc;
            final SolutionColumnInfo dst = (SolutionColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.stallNoIndex = src.stallNoIndex;
            dst.companyDescriptionIndex = src.companyDescriptionIndex;
            dst.companyLogoIndex = src.companyLogoIndex;
            dst.companyNameIndex = src.companyNameIndex;
            dst.solutionCategoryIndex = src.solutionCategoryIndex;
            dst.solutionDescriptionIndex = src.solutionDescriptionIndex;
            dst.solutionImagesIndex = src.solutionImagesIndex;
            dst.solutionNameIndex = src.solutionNameIndex;
            dst.solutionVerticalIndex = src.solutionVerticalIndex;
        }
    }

    /**
     * Field names in the same order as the schema that createRealmObjectSchema builds. The list is
     * wrapped as unmodifiable so that callers of getFieldNames cannot change the shared static
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("stallNo");
        fieldNames.add("companyDescription");
        fieldNames.add("companyLogo");
        fieldNames.add("companyName");
        fieldNames.add("solutionCategory");
        fieldNames.add("solutionDescription");
        fieldNames.add("solutionImages");
        fieldNames.add("solutionName");
        fieldNames.add("solutionVertical");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for the table that holds this proxy's row. Set once in
     * realm$injectObjectContext and read by every accessor.
     */
    private SolutionColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this object. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Solution> proxyState;
    /**
     * Wrapper over the solutionImages link list, built on first access. It is kept so that
     * repeated realmGet$solutionImages calls return the same RealmList instance.
     */
    private RealmList<SolutionImage> solutionImagesRealmList;

    /**
     * Package-private, so instances are created only from inside the io.realm package. proxyState
     * must already be non-null when this body runs, and only realm$injectObjectContext fills it.
     * These fields have no initializers, so values stored while the superclass was being
     * constructed are not reset here. Marking construction finished closes the window in which
     * setters write straight to the table.
     */
    SolutionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance. The null check turns later calls into no-ops, so a proxy
     * never rebinds to a different row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context. Callers such as copyOrUpdate and
        // createOrUpdateUsingJsonObject set it just before constructing a proxy and clear it in a
        // finally block, so the Realm, row and column info all come from that single setting.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SolutionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Solution>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields only matter while construction is unfinished: they
        // decide whether setters called during that window write to the row. copyOrUpdate and
        // createOrUpdateUsingJsonObject pass false when they wrap an existing row, so the row's
        // stored values stay in place.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the column holds null instead of reading a number with getLong, so a null
     * id in the row comes back as a null Long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Has two write paths. During construction, the value is ignored unless default values are
     * accepted. If they are, it is written through the table, and the method returns before
     * checkIfValid. After construction, the Realm is validated and the row is written with setNull
     * or setLong. The string setters below follow the same pattern.
     */
    public void realmSet$id(Long value) {
        // isUnderConstruction is true from realm$injectObjectContext until the proxy constructor
        // calls setConstructionFinished, so only calls made while the object is being built take
        // this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the row's table at an explicit row index, with the final flag set to
            // true, instead of calling the Row setter used on the post-construction path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, the Realm must be open and usable from this thread. Otherwise
        // checkIfValid fails before anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads the primary key, which may be null because the key column is nullable. insert,
     * insertOrUpdate and copyOrUpdate look rows up with findFirstNull in that case.
     */
    @SuppressWarnings("cast")
    public Long realmGet$stallNo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null key is returned as null, mirroring realmGet$id.
        if (proxyState.getRow$realm().isNull(columnInfo.stallNoIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.stallNoIndex);
    }

    /**
     * The key can be chosen only when the row is created, because createObjectInternal and
     * addEmptyRowWithPrimaryKey take it as an argument. During construction any value is silently
     * ignored. Afterwards, any call throws RealmException, even one passing the current value.
     */
    public void realmSet$stallNo(Long value) {
        // the 'stallNo' field is the primary key, it cannot be changed after the object was created.
        if (!proxyState.isUnderConstruction()) {
            // Validation runs first, so a closed or wrong-thread Realm reports its own error
            // instead of the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'stallNo' cannot be changed after object was created.");
        }
    }

    /**
     * Unlike the Long getters, no isNull check comes before the read; whatever getString returns
     * is handed back directly.
     */
    public String realmGet$companyDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyDescriptionIndex);
    }

    /**
     * Uses the same two write paths as realmSet$id, with setString for non-null values. A null
     * value is stored as a real null, which validateTable requires the column to allow.
     */
    public void realmSet$companyDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are rejected, as with the false that copy passes to
            // createObjectInternal, the column keeps whatever the new or existing row already
            // held. copy then writes the real value after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyDescriptionIndex, value);
        }
    }

    /**
     * Each getter/setter pair below works exactly like the companyDescription pair, each on its
     * own column index.
     */
    public String realmGet$companyLogo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyLogoIndex);
    }

    /**
     * The JSON readers, copy, update and createDetachedCopy all write this field through this
     * setter. insert and insertOrUpdate bypass it and call Table.nativeSetString directly.
     */
    public void realmSet$companyLogo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyLogoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyLogoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyLogoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyLogoIndex, value);
        }
    }

    /**
     * Returns the stored companyName, or whatever getString gives for a null column.
     */
    public String realmGet$companyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNameIndex);
    }

    /**
     * Same guarded write as the other string setters. validateTable requires the companyName
     * column to be a nullable STRING, so the null branch is always accepted by the table.
     */
    public void realmSet$companyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyNameIndex, value);
        }
    }

    /**
     * Returns the stored solutionCategory through the same checkIfValid-then-getString sequence.
     */
    public String realmGet$solutionCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solutionCategoryIndex);
    }

    /**
     * Writes solutionCategory. During construction the value is dropped when defaults are not
     * accepted. Afterwards it becomes setNull or setString on the row.
     */
    public void realmSet$solutionCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solutionCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.solutionCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solutionCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.solutionCategoryIndex, value);
        }
    }

    /**
     * Returns the stored solutionDescription.
     */
    public String realmGet$solutionDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solutionDescriptionIndex);
    }

    /**
     * Writes solutionDescription with the same two paths. Only the post-construction path calls
     * checkIfValid.
     */
    public void realmSet$solutionDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solutionDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.solutionDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solutionDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.solutionDescriptionIndex, value);
        }
    }

    /**
     * Builds the RealmList once from the row's LinkView and stores it in solutionImagesRealmList.
     * Later calls return that same instance, so the repeated realmGet$solutionImages calls in
     * createOrUpdateUsingJsonObject and update all work on one object.
     */
    public RealmList<SolutionImage> realmGet$solutionImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (solutionImagesRealmList != null) {
            return solutionImagesRealmList;
        } else {
            // The LinkView is the native link list for this row's solutionImages column. The
            // RealmList wraps it, so adding to or clearing the list changes the stored links.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.solutionImagesIndex);
            solutionImagesRealmList = new RealmList<SolutionImage>(SolutionImage.class, linkView, proxyState.getRealm$realm());
            return solutionImagesRealmList;
        }
    }

    /**
     * Replaces the whole link list. Unlike the scalar setters, the construction path here does not
     * return after its checks: it may convert the list, then falls through to the normal write
     * below. A field listed in excludeFields is skipped during construction, so values that the
     * JSON reader writes afterwards are the only ones that count.
     */
    public void realmSet$solutionImages(RealmList<SolutionImage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds solutionImages to excludeFields when its JSON
            // carries that key, so this setter leaves the list for the JSON code to fill.
            if (proxyState.getExcludeFields$realm().contains("solutionImages")) {
                return;
            }
            // A managed list is used as is. An unmanaged list is rebuilt so that each element has
            // a row in this Realm to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SolutionImage> original = value;
                value = new RealmList<SolutionImage>();
                for (SolutionImage item : original) {
                    // Null elements and elements that are already managed are kept unchanged.
                    // Every other element is copied into this Realm with copyToRealm, and the copy
                    // is stored in its place.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here, so checkIfValid also runs during construction for this field.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.solutionImagesIndex);
        // Clearing before adding makes this a replacement rather than an append. With a null
        // value, the list simply ends up empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked just before its row index is appended. A bad element stops the
        // loop with IllegalArgumentException, and the links added before it stay in the list.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Elements must belong to this proxy's Realm instance, compared by reference, because
            // a link stores only a row index within this file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index is stored in the LinkView, not the object itself.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the stored solutionName.
     */
    public String realmGet$solutionName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solutionNameIndex);
    }

    /**
     * Writes solutionName through the same construction and post-construction paths as the other
     * string setters.
     */
    public void realmSet$solutionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solutionNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.solutionNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solutionNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.solutionNameIndex, value);
        }
    }

    /**
     * Returns the stored solutionVertical, the last column in FIELD_NAMES order.
     */
    public String realmGet$solutionVertical() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solutionVerticalIndex);
    }

    /**
     * Writes solutionVertical. The last flag of the table write is set to true only on the
     * construction path.
     */
    public void realmSet$solutionVertical(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solutionVerticalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.solutionVerticalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solutionVerticalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.solutionVerticalIndex, value);
        }
    }

    /**
     * Returns the existing Solution schema untouched if one exists. Otherwise it creates the
     * schema with fields in the same order as FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Solution")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Solution");
            realmObjectSchema.add("id", RealmFieldType.INTEGER, false, false, false);
            // stallNo is the only field added with its first two flags set to true. validateTable
            // later requires it to be the primary key, to carry a search index and to allow null.
            realmObjectSchema.add("stallNo", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.add("companyDescription", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("companyLogo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("companyName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("solutionCategory", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("solutionDescription", RealmFieldType.STRING, false, false, false);
            // SolutionImage's schema is created first when missing, because the LIST field below
            // needs realmSchema.get("SolutionImage") to return its target class.
            if (!realmSchema.contains("SolutionImage")) {
                SolutionImageRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("solutionImages", RealmFieldType.LIST, realmSchema.get("SolutionImage"));
            realmObjectSchema.add("solutionName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("solutionVertical", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("Solution");
    }

    /**
     * Checks an existing file against the model and returns the column indices that the accessors
     * will use. It throws RealmMigrationNeededException at the first mismatch, and the checks run
     * in a fixed order: table, column count, primary key, then each field's presence, type and
     * nullability.
     */
    public static SolutionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Solution")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Solution' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Solution");
        final long columnCount = table.getColumnCount();
        // Example: with 11 columns, the method logs and continues when allowExtraColumns is true,
        // and throws when it is false. With 9 columns it always throws. With exactly 10 it moves
        // on.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column's name to its type, extra columns included, so each field check below
        // becomes a map lookup instead of a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here, after the count check but before the per-field checks, so the
        // key and nullability checks can address columns by position.
        final SolutionColumnInfo columnInfo = new SolutionColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must be exactly the stallNo column. If another
        // column is the key, the message names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'stallNo' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.stallNoIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field stallNo");
            }
        }

        // Each field gets up to three checks: it is present, it has the expected type, and it is
        // nullable. id and stallNo must be INTEGER, and the text fields must be STRING.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stallNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stallNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stallNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'stallNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stallNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'stallNo' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // stallNo must also have a search index. The column is looked up here by name through
        // getColumnIndex rather than through stallNoIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("stallNo"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'stallNo' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("companyDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'companyDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'companyDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'companyDescription' is required. Either set @Required to field 'companyDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("companyLogo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'companyLogo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyLogo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'companyLogo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyLogoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'companyLogo' is required. Either set @Required to field 'companyLogo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("companyName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'companyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'companyName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'companyName' is required. Either set @Required to field 'companyName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("solutionCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'solutionCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("solutionCategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'solutionCategory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.solutionCategoryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'solutionCategory' is required. Either set @Required to field 'solutionCategory' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("solutionDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'solutionDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("solutionDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'solutionDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.solutionDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'solutionDescription' is required. Either set @Required to field 'solutionDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link field is checked differently: it must be a LIST column, class_SolutionImage
        // must exist, and the column's link target must have the same schema as that table.
        if (!columnTypes.containsKey("solutionImages")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'solutionImages'");
        }
        if (columnTypes.get("solutionImages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'SolutionImage' for field 'solutionImages'");
        }
        if (!sharedRealm.hasTable("class_SolutionImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_SolutionImage' for field 'solutionImages'");
        }
        Table table_6 = sharedRealm.getTable("class_SolutionImage");
        // table_6 is class_SolutionImage. The message quotes both the actual link target's name
        // and the expected table's name.
        if (!table.getLinkTarget(columnInfo.solutionImagesIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'solutionImages': '" + table.getLinkTarget(columnInfo.solutionImagesIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("solutionName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'solutionName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("solutionName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'solutionName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.solutionNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'solutionName' is required. Either set @Required to field 'solutionName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("solutionVertical")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'solutionVertical' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("solutionVertical") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'solutionVertical' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.solutionVerticalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'solutionVertical' is required. Either set @Required to field 'solutionVertical' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all ten columns exist with the expected type and nullability,
        // with stallNo also keyed and indexed.
        return columnInfo;
    }

    /**
     * The same literal that validateTable passes to hasTable and getTable.
     */
    public static String getTableName() {
        return "class_Solution";
    }

    /**
     * Returns the shared unmodifiable list rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSON object into a managed Solution. With update true, it first looks for a row
     * whose key matches and wraps that row in a proxy. Otherwise, or when no row matches, it
     * creates a row keyed on the JSON stallNo. Each field present in the JSON is then written:
     * absent keys leave the column untouched, and explicit JSON nulls store null. The method
     * creates and changes rows, so it needs an open write transaction.
     */
    @SuppressWarnings("cast")
    public static Solution createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Starts empty. It gains solutionImages only when a new row is created and the JSON
        // supplies that key, so the setter call made during construction skips that field.
        final List<String> excludeFields = new ArrayList<String>(1);
        Solution obj = null;
        if (update) {
            Table table = realm.getTable(Solution.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So in update mode, an object
            // without stallNo matches the row whose key is null, if one exists, and that row is
            // updated instead of the call being rejected.
            if (json.isNull("stallNo")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("stallNo"));
            }
            // Table.NO_MATCH means no row has this key. obj then stays null, and the creation
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded, so the existing row
                    // keeps its values until the JSON fields below overwrite them. The finally
                    // block clears the thread's context even if construction throws, so it never
                    // leaks into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Solution.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SolutionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("solutionImages")) {
                excludeFields.add("solutionImages");
            }
            if (json.has("stallNo")) {
                // An explicit JSON null creates the row with a null primary key. A missing key
                // throws instead.
                if (json.isNull("stallNo")) {
                    // The true argument lets setters called during construction write their
                    // values, except for fields named in excludeFields.
                    obj = (io.realm.SolutionRealmProxy) realm.createObjectInternal(Solution.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SolutionRealmProxy) realm.createObjectInternal(Solution.class, json.getLong("stallNo"), true, excludeFields);
                }
            } else {
                // In update mode this is also reached when the key is absent and no row has a null
                // key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stallNo'.");
            }
        }
        // Example: {"stallNo":7,"id":null,"companyName":"A"} with update false creates a row keyed
        // 7, sets id to null and companyName to A, and leaves every other column as creation left
        // it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((SolutionRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("companyDescription")) {
            if (json.isNull("companyDescription")) {
                ((SolutionRealmProxyInterface) obj).realmSet$companyDescription(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$companyDescription((String) json.getString("companyDescription"));
            }
        }
        if (json.has("companyLogo")) {
            if (json.isNull("companyLogo")) {
                ((SolutionRealmProxyInterface) obj).realmSet$companyLogo(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$companyLogo((String) json.getString("companyLogo"));
            }
        }
        if (json.has("companyName")) {
            if (json.isNull("companyName")) {
                ((SolutionRealmProxyInterface) obj).realmSet$companyName(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$companyName((String) json.getString("companyName"));
            }
        }
        if (json.has("solutionCategory")) {
            if (json.isNull("solutionCategory")) {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionCategory(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionCategory((String) json.getString("solutionCategory"));
            }
        }
        if (json.has("solutionDescription")) {
            if (json.isNull("solutionDescription")) {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionDescription(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionDescription((String) json.getString("solutionDescription"));
            }
        }
        // A non-null array replaces the list. The list is cleared, then each element goes through
        // SolutionImageRealmProxy.createOrUpdateUsingJsonObject with the same update flag and is
        // appended in array order. An empty array leaves an empty list. A JSON null calls the
        // setter with null, which also empties the list.
        if (json.has("solutionImages")) {
            if (json.isNull("solutionImages")) {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionImages(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmGet$solutionImages().clear();
                // getJSONArray throws JSONException when solutionImages is present but is not an
                // array.
                JSONArray array = json.getJSONArray("solutionImages");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested object is resolved on its own against the SolutionImage table,
                    // so two entries describing the same image may resolve to the same row when
                    // update is true.
                    SolutionImage item = SolutionImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SolutionRealmProxyInterface) obj).realmGet$solutionImages().add(item);
                }
            }
        }
        if (json.has("solutionName")) {
            if (json.isNull("solutionName")) {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionName(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionName((String) json.getString("solutionName"));
            }
        }
        if (json.has("solutionVertical")) {
            if (json.isNull("solutionVertical")) {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionVertical(null);
            } else {
                ((SolutionRealmProxyInterface) obj).realmSet$solutionVertical((String) json.getString("solutionVertical"));
            }
        }
        // Returns the proxy, typed as Solution. It is a managed object bound to the row that was
        // found or created.
        return obj;
    }

    /**
     * android.util.JsonReader exists only from API level 11, hence the annotation. The method
     * reads the stream into an unmanaged Solution, then copies it into the Realm in one step.
     * Unlike the JSONObject variant, it never looks up or updates an existing row.
     */
    @TargetApi(11)
    public static Solution createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether stallNo appeared at all. A JSON null for stallNo still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. These setter calls therefore go to Solution's own
        // implementation, and nothing touches the Realm until copyToRealm runs.
        Solution obj = new Solution();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before the next name can be read.
                // The field is then set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("stallNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$stallNo(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$stallNo((long) reader.nextLong());
                }
                // Set after either branch, so both a numeric key and a null key satisfy the check
                // after endObject.
                jsonHasPrimaryKey = true;
            } else if (name.equals("companyDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$companyDescription(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$companyDescription((String) reader.nextString());
                }
            } else if (name.equals("companyLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$companyLogo(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$companyLogo((String) reader.nextString());
                }
            } else if (name.equals("companyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$companyName(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$companyName((String) reader.nextString());
                }
            } else if (name.equals("solutionCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionCategory(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionCategory((String) reader.nextString());
                }
            } else if (name.equals("solutionDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionDescription(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionDescription((String) reader.nextString());
                }
            } else if (name.equals("solutionImages")) {
                // A JSON null sets the list to null. An array installs a fresh unmanaged list
                // first, then appends each element that
                // SolutionImageRealmProxy.createUsingJsonStream reads from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionImages(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionImages(new RealmList<SolutionImage>());
                    // beginArray and endArray must bracket the loop so the reader is left just
                    // past the array before the next name.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SolutionImage item = SolutionImageRealmProxy.createUsingJsonStream(realm, reader);
                        ((SolutionRealmProxyInterface) obj).realmGet$solutionImages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("solutionName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionName(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionName((String) reader.nextString());
                }
            } else if (name.equals("solutionVertical")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionVertical(null);
                } else {
                    ((SolutionRealmProxyInterface) obj).realmSet$solutionVertical((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects
                // included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the reader is already past
        // endObject even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stallNo'.");
        }
        // Calls copyToRealm rather than copyToRealmOrUpdate, so this path always creates a row.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides how an object reaches this Realm. A proxy from another thread is rejected. A proxy
     * already in a Realm at the same path is returned as is. An object already handled during this
     * call comes from cache. Otherwise, update chooses between overwriting the row with a matching
     * stallNo and creating a new row.
     */
    public static Solution copyOrUpdate(Realm realm, Solution object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Comparing by path rather than by instance treats any Realm open on the same file as this
        // one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made during one top-level call, so an
        // object reached twice through links ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Solution) cachedRealmObject;
        }
        Solution realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and drops to false when no row has the key,
        // so the choice below depends on both.
        if (canUpdate) {
            Table table = realm.getTable(Solution.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // The source's key chooses the row. A null key looks for the row whose key is null.
            Number value = ((SolutionRealmProxyInterface) object).realmGet$stallNo();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue is false, so the proxy's construction does not change the
                    // existing row. update then writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Solution.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SolutionRealmProxy();
                    // Cached before update runs, so links that lead back to this object during the
                    // update reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the method falls back to creating one even though an
                // update was requested.
                canUpdate = false;
            }
        }

        // Example: with update true, a source keyed 7 and an existing row keyed 7, update
        // overwrites that row. With no row keyed 7, copy creates one.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with the source's stallNo and copies every other field across, including the
     * image list. Images already in cache are linked directly. The rest go through
     * SolutionImageRealmProxy.copyOrUpdate with the caller's update flag.
     */
    public static Solution copy(Realm realm, Solution newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Solution) cachedRealmObject;
        } else {
            // default values are rejected; the fields are copied explicitly below.
            Solution realmObject = realm.createObjectInternal(Solution.class, ((SolutionRealmProxyInterface) newObject).realmGet$stallNo(), false, Collections.<String>emptyList());
            // Cached before the fields and images are copied, so an image that links back to this
            // object finds this copy instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SolutionRealmProxyInterface) realmObject).realmSet$id(((SolutionRealmProxyInterface) newObject).realmGet$id());
            ((SolutionRealmProxyInterface) realmObject).realmSet$companyDescription(((SolutionRealmProxyInterface) newObject).realmGet$companyDescription());
            ((SolutionRealmProxyInterface) realmObject).realmSet$companyLogo(((SolutionRealmProxyInterface) newObject).realmGet$companyLogo());
            ((SolutionRealmProxyInterface) realmObject).realmSet$companyName(((SolutionRealmProxyInterface) newObject).realmGet$companyName());
            ((SolutionRealmProxyInterface) realmObject).realmSet$solutionCategory(((SolutionRealmProxyInterface) newObject).realmGet$solutionCategory());
            ((SolutionRealmProxyInterface) realmObject).realmSet$solutionDescription(((SolutionRealmProxyInterface) newObject).realmGet$solutionDescription());
            // On an unmanaged source this is the plain field, which may be null. A managed source
            // returns its link list.
            RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) newObject).realmGet$solutionImages();
            // A null list on the source leaves the new row's list empty.
            if (solutionImagesList != null) {
                RealmList<SolutionImage> solutionImagesRealmList = ((SolutionRealmProxyInterface) realmObject).realmGet$solutionImages();
                for (int i = 0; i < solutionImagesList.size(); i++) {
                    SolutionImage solutionImagesItem = solutionImagesList.get(i);
                    // The cache lookup keeps an image that appears twice in the list, or that was
                    // copied elsewhere in the same call, mapped to one row.
                    SolutionImage cachesolutionImages = (SolutionImage) cache.get(solutionImagesItem);
                    if (cachesolutionImages != null) {
                        solutionImagesRealmList.add(cachesolutionImages);
                    } else {
                        solutionImagesRealmList.add(SolutionImageRealmProxy.copyOrUpdate(realm, solutionImagesList.get(i), update, cache));
                    }
                }
            }
            ((SolutionRealmProxyInterface) realmObject).realmSet$solutionName(((SolutionRealmProxyInterface) newObject).realmGet$solutionName());
            ((SolutionRealmProxyInterface) realmObject).realmSet$solutionVertical(((SolutionRealmProxyInterface) newObject).realmGet$solutionVertical());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row with raw native calls and returns the row index, without
     * creating a proxy. A managed object already in a Realm at the same path just returns its
     * existing row index, and nothing is written.
     */
    public static long insert(Realm realm, Solution object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Solution.class);
        // The native table pointer is taken once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        SolutionColumnInfo columnInfo = (SolutionColumnInfo) realm.schema.getColumnInfo(Solution.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Boxed so a null key can be searched with nativeFindFirstNull.
        Long primaryKeyValue = ((SolutionRealmProxyInterface) object).realmGet$stallNo();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionRealmProxyInterface) object).realmGet$stallNo());
        }
        // An existing row with the same key is never reused: the key is handed to
        // Table.throwDuplicatePrimaryKeyException instead. Example: inserting stallNo 7 when a row
        // keyed 7 exists ends here, while stallNo 8 adds a row keyed 8.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionRealmProxyInterface) object).realmGet$stallNo(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the images are handled, so lookups in cache during the nested image
        // inserts can find this object's row.
        cache.put(object, rowIndex);
        Number realmGet$id = ((SolutionRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written. The row was just created, so a null field keeps the
        // value the empty row was created with.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        }
        String realmGet$companyDescription = ((SolutionRealmProxyInterface) object).realmGet$companyDescription();
        if (realmGet$companyDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, realmGet$companyDescription, false);
        }
        String realmGet$companyLogo = ((SolutionRealmProxyInterface) object).realmGet$companyLogo();
        if (realmGet$companyLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, realmGet$companyLogo, false);
        }
        String realmGet$companyName = ((SolutionRealmProxyInterface) object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        }
        String realmGet$solutionCategory = ((SolutionRealmProxyInterface) object).realmGet$solutionCategory();
        if (realmGet$solutionCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, realmGet$solutionCategory, false);
        }
        String realmGet$solutionDescription = ((SolutionRealmProxyInterface) object).realmGet$solutionDescription();
        if (realmGet$solutionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, realmGet$solutionDescription, false);
        }
        // A null list writes no links. A non-null list is appended to the fresh row's empty link
        // list, which needs no clearing.
        RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) object).realmGet$solutionImages();
        if (solutionImagesList != null) {
            // The link view is fetched once and reused for every image. Each image's row index
            // comes from cache if that image was already written, otherwise from
            // SolutionImageRealmProxy.insert.
            long solutionImagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.solutionImagesIndex, rowIndex);
            for (SolutionImage solutionImagesItem : solutionImagesList) {
                Long cacheItemIndexsolutionImages = cache.get(solutionImagesItem);
                if (cacheItemIndexsolutionImages == null) {
                    cacheItemIndexsolutionImages = SolutionImageRealmProxy.insert(realm, solutionImagesItem, cache);
                }
                LinkView.nativeAdd(solutionImagesNativeLinkViewPtr, cacheItemIndexsolutionImages);
            }
        }
        String realmGet$solutionName = ((SolutionRealmProxyInterface) object).realmGet$solutionName();
        if (realmGet$solutionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, realmGet$solutionName, false);
        }
        String realmGet$solutionVertical = ((SolutionRealmProxyInterface) object).realmGet$solutionVertical();
        if (realmGet$solutionVertical != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, realmGet$solutionVertical, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer, the column info and the key column are
     * resolved once for all objects. Each element must be a Solution, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Solution.class);
        long tableNativePtr = table.getNativePtr();
        SolutionColumnInfo columnInfo = (SolutionColumnInfo) realm.schema.getColumnInfo(Solution.class);
        long pkColumnIndex = table.getPrimaryKey();
        Solution object = null;
        while (objects.hasNext()) {
            object = (Solution) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or that was reached earlier through a link, is written once.
            if(!cache.containsKey(object)) {
                // A managed object in a Realm at the same path only records its existing row
                // index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((SolutionRealmProxyInterface) object).realmGet$stallNo();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionRealmProxyInterface) object).realmGet$stallNo());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionRealmProxyInterface) object).realmGet$stallNo(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // From here on, the per-object writes match the single-object insert, including
                // the duplicate-key rejection above.
                Number realmGet$id = ((SolutionRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                }
                String realmGet$companyDescription = ((SolutionRealmProxyInterface) object).realmGet$companyDescription();
                if (realmGet$companyDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, realmGet$companyDescription, false);
                }
                String realmGet$companyLogo = ((SolutionRealmProxyInterface) object).realmGet$companyLogo();
                if (realmGet$companyLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, realmGet$companyLogo, false);
                }
                String realmGet$companyName = ((SolutionRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                }
                String realmGet$solutionCategory = ((SolutionRealmProxyInterface) object).realmGet$solutionCategory();
                if (realmGet$solutionCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, realmGet$solutionCategory, false);
                }
                String realmGet$solutionDescription = ((SolutionRealmProxyInterface) object).realmGet$solutionDescription();
                if (realmGet$solutionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, realmGet$solutionDescription, false);
                }
                RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) object).realmGet$solutionImages();
                if (solutionImagesList != null) {
                    long solutionImagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.solutionImagesIndex, rowIndex);
                    for (SolutionImage solutionImagesItem : solutionImagesList) {
                        Long cacheItemIndexsolutionImages = cache.get(solutionImagesItem);
                        if (cacheItemIndexsolutionImages == null) {
                            cacheItemIndexsolutionImages = SolutionImageRealmProxy.insert(realm, solutionImagesItem, cache);
                        }
                        LinkView.nativeAdd(solutionImagesNativeLinkViewPtr, cacheItemIndexsolutionImages);
                    }
                }
                String realmGet$solutionName = ((SolutionRealmProxyInterface) object).realmGet$solutionName();
                if (realmGet$solutionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, realmGet$solutionName, false);
                }
                String realmGet$solutionVertical = ((SolutionRealmProxyInterface) object).realmGet$solutionVertical();
                if (realmGet$solutionVertical != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, realmGet$solutionVertical, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row with the same stallNo is reused and overwritten instead
     * of rejected. Returns the index of the row that was written.
     */
    public static long insertOrUpdate(Realm realm, Solution object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Solution.class);
        long tableNativePtr = table.getNativePtr();
        SolutionColumnInfo columnInfo = (SolutionColumnInfo) realm.schema.getColumnInfo(Solution.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Held as Object because it is only compared with null. The typed key is read again for
        // the integer search.
        Object primaryKeyValue = ((SolutionRealmProxyInterface) object).realmGet$stallNo();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionRealmProxyInterface) object).realmGet$stallNo());
        }
        // Only a missing key adds a row. An existing row is kept, and every column is rewritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionRealmProxyInterface) object).realmGet$stallNo(), false);
        }
        // Cached before the images are walked, for the same reason as in insert.
        cache.put(object, rowIndex);
        // Every column is written, nulls included, because a reused row may still hold old values.
        // Example: an existing row whose companyName is set, written from an object whose
        // companyName is null, ends with null there instead of keeping the old name.
        Number realmGet$id = ((SolutionRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$companyDescription = ((SolutionRealmProxyInterface) object).realmGet$companyDescription();
        if (realmGet$companyDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, realmGet$companyDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, false);
        }
        String realmGet$companyLogo = ((SolutionRealmProxyInterface) object).realmGet$companyLogo();
        if (realmGet$companyLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, realmGet$companyLogo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, false);
        }
        String realmGet$companyName = ((SolutionRealmProxyInterface) object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
        }
        String realmGet$solutionCategory = ((SolutionRealmProxyInterface) object).realmGet$solutionCategory();
        if (realmGet$solutionCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, realmGet$solutionCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, false);
        }
        String realmGet$solutionDescription = ((SolutionRealmProxyInterface) object).realmGet$solutionDescription();
        if (realmGet$solutionDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, realmGet$solutionDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, false);
        }
        // The link list is cleared first for the same reason, then rebuilt in the object's order,
        // and a null list leaves it empty. Images go through
        // SolutionImageRealmProxy.insertOrUpdate unless cache already holds their row.
        long solutionImagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.solutionImagesIndex, rowIndex);
        LinkView.nativeClear(solutionImagesNativeLinkViewPtr);
        // Read after the clear, so the order of the clear and the rebuild does not depend on
        // whether the list is null.
        RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) object).realmGet$solutionImages();
        if (solutionImagesList != null) {
            for (SolutionImage solutionImagesItem : solutionImagesList) {
                Long cacheItemIndexsolutionImages = cache.get(solutionImagesItem);
                if (cacheItemIndexsolutionImages == null) {
                    cacheItemIndexsolutionImages = SolutionImageRealmProxy.insertOrUpdate(realm, solutionImagesItem, cache);
                }
                LinkView.nativeAdd(solutionImagesNativeLinkViewPtr, cacheItemIndexsolutionImages);
            }
        }
        String realmGet$solutionName = ((SolutionRealmProxyInterface) object).realmGet$solutionName();
        if (realmGet$solutionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, realmGet$solutionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, false);
        }
        String realmGet$solutionVertical = ((SolutionRealmProxyInterface) object).realmGet$solutionVertical();
        if (realmGet$solutionVertical != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, realmGet$solutionVertical, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object writes. Table lookups are done once
     * before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Solution.class);
        long tableNativePtr = table.getNativePtr();
        SolutionColumnInfo columnInfo = (SolutionColumnInfo) realm.schema.getColumnInfo(Solution.class);
        long pkColumnIndex = table.getPrimaryKey();
        Solution object = null;
        while (objects.hasNext()) {
            object = (Solution) objects.next();
            // Objects already in cache are skipped, so each distinct object is written once per
            // call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The same key search as the single-object form. A matching row is overwritten,
                // and otherwise a new row is added.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((SolutionRealmProxyInterface) object).realmGet$stallNo();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SolutionRealmProxyInterface) object).realmGet$stallNo());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SolutionRealmProxyInterface) object).realmGet$stallNo(), false);
                }
                cache.put(object, rowIndex);
                Number realmGet$id = ((SolutionRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$companyDescription = ((SolutionRealmProxyInterface) object).realmGet$companyDescription();
                if (realmGet$companyDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, realmGet$companyDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyDescriptionIndex, rowIndex, false);
                }
                String realmGet$companyLogo = ((SolutionRealmProxyInterface) object).realmGet$companyLogo();
                if (realmGet$companyLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, realmGet$companyLogo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyLogoIndex, rowIndex, false);
                }
                String realmGet$companyName = ((SolutionRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
                }
                String realmGet$solutionCategory = ((SolutionRealmProxyInterface) object).realmGet$solutionCategory();
                if (realmGet$solutionCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, realmGet$solutionCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.solutionCategoryIndex, rowIndex, false);
                }
                String realmGet$solutionDescription = ((SolutionRealmProxyInterface) object).realmGet$solutionDescription();
                if (realmGet$solutionDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, realmGet$solutionDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.solutionDescriptionIndex, rowIndex, false);
                }
                long solutionImagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.solutionImagesIndex, rowIndex);
                LinkView.nativeClear(solutionImagesNativeLinkViewPtr);
                RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) object).realmGet$solutionImages();
                if (solutionImagesList != null) {
                    for (SolutionImage solutionImagesItem : solutionImagesList) {
                        Long cacheItemIndexsolutionImages = cache.get(solutionImagesItem);
                        if (cacheItemIndexsolutionImages == null) {
                            cacheItemIndexsolutionImages = SolutionImageRealmProxy.insertOrUpdate(realm, solutionImagesItem, cache);
                        }
                        LinkView.nativeAdd(solutionImagesNativeLinkViewPtr, cacheItemIndexsolutionImages);
                    }
                }
                String realmGet$solutionName = ((SolutionRealmProxyInterface) object).realmGet$solutionName();
                if (realmGet$solutionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, realmGet$solutionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.solutionNameIndex, rowIndex, false);
                }
                String realmGet$solutionVertical = ((SolutionRealmProxyInterface) object).realmGet$solutionVertical();
                if (realmGet$solutionVertical != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, realmGet$solutionVertical, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.solutionVerticalIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Solution, following solutionImages down to maxDepth.
     * Example: with maxDepth 1, a call at depth 0 copies the list and hands each image to
     * SolutionImageRealmProxy.createDetachedCopy at depth 1. A call at depth 1 sets solutionImages
     * to null, and a call at depth 2 returns null.
     */
    public static Solution createDetachedCopy(Solution realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also returns null, so a null list element stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Solution unmanagedObject = null;
        // Example: an object first copied at depth 3 and met again at depth 1 has its cached
        // instance refilled and its minDepth lowered to 1, so its links are followed further. Met
        // again at depth 4, it is returned unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Solution) cachedObject.object;
            }
            unmanagedObject = (Solution) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached before the fields are filled, so a link cycle back to this object returns
            // this same instance at the deeper level instead of recursing without end.
            unmanagedObject = new Solution();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$id(((SolutionRealmProxyInterface) realmObject).realmGet$id());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$stallNo(((SolutionRealmProxyInterface) realmObject).realmGet$stallNo());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$companyDescription(((SolutionRealmProxyInterface) realmObject).realmGet$companyDescription());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$companyLogo(((SolutionRealmProxyInterface) realmObject).realmGet$companyLogo());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$companyName(((SolutionRealmProxyInterface) realmObject).realmGet$companyName());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionCategory(((SolutionRealmProxyInterface) realmObject).realmGet$solutionCategory());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionDescription(((SolutionRealmProxyInterface) realmObject).realmGet$solutionDescription());

        // Deep copy of solutionImages
        if (currentDepth == maxDepth) {
            ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionImages(null);
        } else {
            // Reading the managed list calls checkIfValid, so the source Realm must still be open
            // and on this thread.
            RealmList<SolutionImage> managedsolutionImagesList = ((SolutionRealmProxyInterface) realmObject).realmGet$solutionImages();
            RealmList<SolutionImage> unmanagedsolutionImagesList = new RealmList<SolutionImage>();
            ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionImages(unmanagedsolutionImagesList);
            // Every image is copied one level deeper than this object, so the depth limit applies
            // along each chain of links.
            int nextDepth = currentDepth + 1;
            int size = managedsolutionImagesList.size();
            for (int i = 0; i < size; i++) {
                SolutionImage item = SolutionImageRealmProxy.createDetachedCopy(managedsolutionImagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsolutionImagesList.add(item);
            }
        }
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionName(((SolutionRealmProxyInterface) realmObject).realmGet$solutionName());
        ((SolutionRealmProxyInterface) unmanagedObject).realmSet$solutionVertical(((SolutionRealmProxyInterface) realmObject).realmGet$solutionVertical());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source's values, except stallNo,
     * which already matched and cannot change. The image list is cleared and rebuilt. Images are
     * linked from cache or passed to SolutionImageRealmProxy.copyOrUpdate with update forced to
     * true.
     */
    static Solution update(Realm realm, Solution realmObject, Solution newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SolutionRealmProxyInterface) realmObject).realmSet$id(((SolutionRealmProxyInterface) newObject).realmGet$id());
        ((SolutionRealmProxyInterface) realmObject).realmSet$companyDescription(((SolutionRealmProxyInterface) newObject).realmGet$companyDescription());
        ((SolutionRealmProxyInterface) realmObject).realmSet$companyLogo(((SolutionRealmProxyInterface) newObject).realmGet$companyLogo());
        ((SolutionRealmProxyInterface) realmObject).realmSet$companyName(((SolutionRealmProxyInterface) newObject).realmGet$companyName());
        ((SolutionRealmProxyInterface) realmObject).realmSet$solutionCategory(((SolutionRealmProxyInterface) newObject).realmGet$solutionCategory());
        ((SolutionRealmProxyInterface) realmObject).realmSet$solutionDescription(((SolutionRealmProxyInterface) newObject).realmGet$solutionDescription());
        RealmList<SolutionImage> solutionImagesList = ((SolutionRealmProxyInterface) newObject).realmGet$solutionImages();
        RealmList<SolutionImage> solutionImagesRealmList = ((SolutionRealmProxyInterface) realmObject).realmGet$solutionImages();
        // The list is cleared even when the source list is null, so a null source list leaves no
        // links.
        solutionImagesRealmList.clear();
        if (solutionImagesList != null) {
            for (int i = 0; i < solutionImagesList.size(); i++) {
                SolutionImage solutionImagesItem = solutionImagesList.get(i);
                SolutionImage cachesolutionImages = (SolutionImage) cache.get(solutionImagesItem);
                if (cachesolutionImages != null) {
                    solutionImagesRealmList.add(cachesolutionImages);
                } else {
                    // Passes true, not the caller's flag, so linked images with an existing key
                    // are also overwritten.
                    solutionImagesRealmList.add(SolutionImageRealmProxy.copyOrUpdate(realm, solutionImagesList.get(i), true, cache));
                }
            }
        }
        ((SolutionRealmProxyInterface) realmObject).realmSet$solutionName(((SolutionRealmProxyInterface) newObject).realmGet$solutionName());
        ((SolutionRealmProxyInterface) realmObject).realmSet$solutionVertical(((SolutionRealmProxyInterface) newObject).realmGet$solutionVertical());
        return realmObject;
    }

    /**
     * Exposes the row binding to the rest of the Realm package. The static methods above read it
     * to find a proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, matching what equals compares, so
     * equal proxies have equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 contributes 5, while index 4294967297
        // (2^32 + 1) gives 1 XOR 1 in the low word and contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged Solution is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SolutionRealmProxy aSolution = (SolutionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSolution.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSolution.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares the row index alone: with path and table already equal, the index identifies
        // the row.
        if (proxyState.getRow$realm().getIndex() != aSolution.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
