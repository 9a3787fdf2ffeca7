/*
 * Lets callers reuse one compiled statement: the atomic lock grants exclusive use of the cached
 * one, and under contention a throwaway statement is compiled instead.
 */
package app.db2;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.FrameworkStatement;

/**
 * A statement compiled once and shared: acquire hands out the cached statement while it is free
 * (lock clear), else a freshly compiled one; releasing the cached one frees it again.
 */
public abstract class SharedStatement {
    public final Database database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile FrameworkStatement cachedStatement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String createQuery();

    public FrameworkStatement acquire() {
        // Another holder has the cached statement, so this caller gets its own uncached one.
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        // Compiled lazily on the first uncontended acquire.
        if (cachedStatement == null) {
            cachedStatement = database.compileStatement(createQuery());
        }
        return cachedStatement;
    }

    public void release(FrameworkStatement statement) {
        // An identity check: releasing an uncached statement leaves the lock alone.
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
