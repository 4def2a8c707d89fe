/*
 * migrate does all the work in four fixed passes. First it builds a DaoConfig for each DAO, then
 * it backs up every existing table, then it drops and recreates the tables, and last it copies
 * rows back from the backups. Every backup is made before any table is dropped. tableExists
 * decides which tables get a backup and which backups are restored. getColumns reads a backup's
 * column names so only shared columns are copied, and invokeTableMethod reaches the static table
 * methods of each DAO class.
 */
package com.dorlelor.ddup.model.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Moves the tables of the given DAOs to their current schema and keeps the rows: each table is
 * copied to a temporary table, dropped, created anew by its DAO, and the columns both versions have
 * are copied back. A table that did not exist before is only created.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Each DaoConfig supplies the table name and the current column list; the same configs are
        // reused by the backup and restore passes.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            // A table that is missing gets no backup, so the restore pass finds no temp table and
            // the new table stays empty.
            if (tableExists(db, config.tablename)) {
                String tempTable = config.tablename + TEMP_SUFFIX;
                // A temp table left over from an earlier run is dropped first; otherwise CREATE
                // TABLE would fail because the name is taken.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                // CREATE TABLE ... AS copies the rows and column names but none of the
                // constraints, which is enough for copying rows back.
                db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // For these generated DAO methods the flag means "if exists" on drop and "if not
            // exists" on create. So the drop tolerates a missing table, and the create expects the
            // table to be gone.
            invokeTableMethod(daoClass, "dropTable", db, true);
            invokeTableMethod(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            String tempTable = config.tablename + TEMP_SUFFIX;
            if (tableExists(db, tempTable)) {
                // Only columns found in both versions are copied, in the order of the new schema.
                // Example: old columns _id, NAME, AGE and new columns _id, NAME, EMAIL give
                // "_id","NAME". EMAIL is left to its column default and AGE is lost.
                List<String> oldColumns = getColumns(db, tempTable);
                List<String> columns = new ArrayList<>();
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) {
                        columns.add("\"" + column + "\"");
                    }
                }
                // When the versions share no column, nothing can be copied and the backup is only
                // dropped.
                if (!columns.isEmpty()) {
                    String columnList = String.join(",", columns);
                    db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columnList + ") SELECT " + columnList + " FROM \"" + tempTable + "\"");
                }
                // No IF EXISTS is needed here, because the table's existence was just checked.
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
        }
    }

    /**
     * Temporary tables are listed in sqlite_temp_master, the others in sqlite_master.
     */
    private static boolean tableExists(Database db, String tableName) {
        // Both placeholders take the same name. A count above 0 means the table exists in the main
        // schema, the temp schema or both.
        String sql = "SELECT COUNT(*) FROM (SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?"
                + " UNION ALL SELECT name FROM sqlite_temp_master WHERE type = 'table' AND name = ?)";
        try (Cursor cursor = db.rawQuery(sql, new String[]{tableName, tableName})) {
            // An empty cursor gives false instead of failing on getInt.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 returns no rows but still reports the column names, which is all that is read.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }

    /**
     * Calls the static dropTable or createTable(Database, boolean) that every generated DAO has.
     */
    private static void invokeTableMethod(Class<? extends AbstractDao<?, ?>> daoClass, String methodName, Database db, boolean flag) {
        try {
            // The methods are static, so the receiver is null. A missing method, or one that
            // throws, ends the migration with an IllegalStateException that wraps the cause.
            daoClass.getMethod(methodName, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
