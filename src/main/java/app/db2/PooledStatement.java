/*
 * Records SQL text and bind arguments by 1-based position in parallel arrays, then replays them
 * onto a program's delegate in bindTo. obtain reuses the pooled statement with the smallest
 * capacity that is at least the requested argument count, or allocates a new one, and release
 * returns an instance to the shared static pool. All pool access is synchronized on the pool map
 * itself.
 */
package app.db2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SqlProgram;
import sqlite.SqlQuery;
import sqliteframework.FrameworkProgram;

/**
 * Reusable query whose bind arguments are recorded and later applied to a program.
 * Released instances are kept in a pool keyed by their argument capacity.
 */
public class PooledStatement implements SqlQuery, SqlProgram {
    /**
     * Keyed by capacity, so the pool holds at most one statement per capacity; releasing a second
     * statement of the same capacity replaces the first.
     */
    public static final TreeMap<Integer, PooledStatement> pool = new TreeMap<>();

    /**
     * Type tags stored in bindTypes; a slot left at 0 matches none of them, so bindTo binds
     * nothing for it.
     */
    private static final int BIND_NULL = 1;
    private static final int BIND_LONG = 2;
    private static final int BIND_DOUBLE = 3;
    private static final int BIND_STRING = 4;
    private static final int BIND_BLOB = 5;

    public volatile String sql;
    public int argCount;
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public static PooledStatement obtain(String sql, int args) {
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity not below args: with capacities 4 and 8
            // pooled and args 5, the capacity-8 statement is taken and its argCount becomes 5.
            Map.Entry<Integer, PooledStatement> entry = pool.ceilingEntry(args);
            if (entry != null) {
                // The entry leaves the pool before the lock is released, so two callers never
                // receive the same instance.
                pool.remove(entry.getKey());
                PooledStatement stmt = entry.getValue();
                stmt.sql = sql;
                stmt.argCount = args;
                return stmt;
            }
        }
        // No pooled statement is large enough; the new one touches no shared state, so it is built
        // outside the lock.
        PooledStatement created = new PooledStatement(args);
        created.sql = sql;
        created.argCount = args;
        return created;
    }

    @Override
    public void bindTo(SqlProgram program) {
        // Positions run from 1 to argCount inclusive, which fits because each array has capacity +
        // 1 slots.
        for (int i = 1; i <= argCount; i++) {
            switch (bindTypes[i]) {
                case BIND_LONG:
                    ((FrameworkProgram) program).delegate.bindLong(i, longValues[i]);
                    break;
                case BIND_DOUBLE:
                    ((FrameworkProgram) program).delegate.bindDouble(i, doubleValues[i]);
                    break;
                case BIND_STRING:
                    ((FrameworkProgram) program).delegate.bindString(i, stringValues[i]);
                    break;
                case BIND_BLOB:
                    ((FrameworkProgram) program).delegate.bindBlob(i, blobValues[i]);
                    break;
                case BIND_NULL:
                    ((FrameworkProgram) program).delegate.bindNull(i);
                    break;
            }
        }
    }

    @Override
    public void close() {
    }

    public void release() {
        synchronized (pool) {
            // Filed under its fixed capacity, not under the argCount of its last use.
            pool.put(capacity, this);
            // A pool of more than 15 statements is trimmed back to 10.
            if (pool.size() > 15) {
                int toRemove = pool.size() - 10;
                // The walk goes from the largest capacity down, so the biggest statements are
                // dropped first; with 16 entries, the 6 largest are removed.
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) { it.next(); it.remove(); }
            }
        }
    }

    public PooledStatement(int cap) {
        capacity = cap;
        // One extra slot lets position capacity be stored directly; index 0 is never used.
        int slots = cap + 1;
        bindTypes = new int[slots];
        longValues = new long[slots];
        doubleValues = new double[slots];
        stringValues = new String[slots];
        blobValues = new byte[slots][];
    }

    @Override
    public String getSql() { return sql; }

    public void bindLong(int idx, long val) {
        bindTypes[idx] = BIND_LONG;
        longValues[idx] = val;
    }

    public void bindNull(int idx) { bindTypes[idx] = BIND_NULL; }

    public void bindString(int idx, String val) {
        bindTypes[idx] = BIND_STRING;
        stringValues[idx] = val;
    }
}
