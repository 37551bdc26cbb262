// Stand-in for LitePal 1.x (org.litepal), not served by any reachable registry: written from this app's callers.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.exceptions.DataSupportException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Base of the models: one table per model class (simple name lowercased), one column per
 * non-static int/long/String field (the models have no others); the int field "id" is the primary key.
 */
public abstract class DataSupport {
    private static SQLiteDatabase sTablesOf;
    private static final Set<Class<?>> sTables = new HashSet<>();

    /**
     * In this stub save always inserts a new row and sets the id field to the row id; LitePal
     * instead updates the existing row when the object was saved before.
     */
    public boolean save() {
        long row = db(getClass()).insert(table(getClass()), null, values());
        if (row != -1) {
            try {
                for (Field f : fields(getClass())) {
                    if (f.getName().equals("id")) {
                        f.setInt(this, (int) row);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new DataSupportException("cannot set id of " + getClass().getName(), e);
            }
        }
        return row != -1;
    }

    /** Writes every field except id into the row with this id. */
    public int update(long id) {
        // This stub writes every field, defaults included, while LitePal's update skips fields
        // still holding default values such as 0 or null unless setToDefault names them.
        return update(getClass(), values(), id);
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        for (T model : collection) {
            model.save();
        }
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions[0] is the where clause, the rest its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static class ClusterQuery {
        String[] columns;
        String[] conditions;
        String orderBy;

        public ClusterQuery order(String column) {
            orderBy = column;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String[] cols = null;
            if (columns != null) { // the id always comes along
                cols = Arrays.copyOf(columns, columns.length + 1);
                cols[columns.length] = "id";
            }
            Cursor cursor = db(modelClass).query(table(modelClass), cols, clause(conditions), args(conditions), null, null, orderBy);
            return read(modelClass, cursor);
        }

        public int count(Class<?> modelClass) {
            return (int) DatabaseUtils.queryNumEntries(db(modelClass), table(modelClass), clause(conditions), args(conditions));
        }
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != sTablesOf) {
            sTables.clear();
            sTablesOf = db;
        }
        if (sTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String sqlType(Class<?> t) {
        return t == String.class ? "TEXT" : t == int.class || t == long.class ? "INTEGER" : null;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) { // the models extend DataSupport directly
            // Only int, long and String fields become columns in this stub; LitePal also maps
            // other types such as boolean, double and Date, which are silently left out here.
            if (!Modifier.isStatic(f.getModifiers()) && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                String name = f.getName();
                if (name.equals("id")) {
                    continue;
                }
                Object v = f.get(this);
                if (f.getType() == String.class) {
                    values.put(name, (String) v);
                } else {
                    values.put(name, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DataSupportException("cannot read " + getClass().getName(), e);
        }
        return values;
    }

    private static <T> List<T> read(Class<T> modelClass, Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = fields(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0) { // not selected
                        continue;
                    }
                    if (f.getType() == String.class) {
                        f.set(model, cursor.getString(i));
                    } else if (f.getType() == int.class) {
                        f.setInt(model, cursor.getInt(i));
                    } else {
                        f.setLong(model, cursor.getLong(i));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new DataSupportException("cannot make " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
