/*
 * Maps BaseTextCollectBean to the BASE_TEXT_COLLECT_BEAN table in the same way the history DAO
 * maps its table. Rows are written through the two bindValues overloads and read back through
 * readKey and the readEntity pair. Column positions are shared by Properties, the CREATE
 * statement, the bind indexes and the cursor offsets, in the order id, title, path, typeOne,
 * typeTwo, time. A change to one position has to be made in all four places.
 */
package com.lanrilia.constructor.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanrilia.constructor.bean.BaseTextCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_TEXT_COLLECT_BEAN", written in the form greenDAO's generator gives.
 */
public class BaseTextCollectBeanDao extends AbstractDao<BaseTextCollectBean, Long> {

    public static final String TABLENAME = "BASE_TEXT_COLLECT_BEAN";

    /**
     * Properties of entity BaseTextCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are: ordinal, Java type, field name, whether it is the primary key,
         * and column name. Only Id is the key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property TypeOne = new Property(3, String.class, "typeOne", false, "TYPE_ONE");
        public final static Property TypeTwo = new Property(4, String.class, "typeTwo", false, "TYPE_TWO");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }


    public BaseTextCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Pass true when the table may already exist, since a plain CREATE TABLE on an existing
        // table raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column is an INTEGER PRIMARY KEY, so a NULL inserted there becomes a fresh id;
        // with AUTOINCREMENT that id is always higher than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_TEXT_COLLECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PATH\" TEXT," + // 2: path
                "\"TYPE_ONE\" TEXT," + // 3: typeOne
                "\"TYPE_TWO\" TEXT," + // 4: typeTwo
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the call fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_TEXT_COLLECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseTextCollectBean entity) {
        // Clearing first matters because a reused statement keeps its old parameters; any field
        // this entity leaves null must end up NULL, not the last row's value.
        stmt.clearBindings();

        // Statement parameters count from 1, so the column at ordinal n binds at n + 1, for
        // example typeTwo at ordinal 4 binds at 5.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }

        String typeOne = entity.getTypeOne();
        if (typeOne != null) {
            stmt.bindString(4, typeOne);
        }

        String typeTwo = entity.getTypeTwo();
        if (typeTwo != null) {
            stmt.bindString(5, typeTwo);
        }
        // Always bound, because a long cannot be null and the column refuses NULL.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseTextCollectBean entity) {
        // Must stay identical to the DatabaseStatement overload above, or rows would differ
        // depending on which statement type is used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }

        String typeOne = entity.getTypeOne();
        if (typeOne != null) {
            stmt.bindString(4, typeOne);
        }

        String typeTwo = entity.getTypeTwo();
        if (typeTwo != null) {
            stmt.bindString(5, typeTwo);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; the column at offset holds _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseTextCollectBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. For a cursor whose rows begin at column 0, path is
        // read from column 2. A NULL text column gives a null field.
        BaseTextCollectBean entity = new BaseTextCollectBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeOne
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeTwo
                cursor.getLong(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseTextCollectBean entity, int offset) {
        // Overwrites every field of the given entity, including the id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeOne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeTwo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseTextCollectBean entity, long rowId) {
        // The entity gets the row id SQLite assigned, so a favourite inserted without an id leaves
        // with one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseTextCollectBean entity) {
        // Returns null for a null entity; otherwise it returns the id as held, which may itself be
        // null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseTextCollectBean entity) {
        // A non-null id is what marks the entity as already having a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to set fields on entities it did not create, which the key write-back
        // after insert requires.
        return true;
    }

}
