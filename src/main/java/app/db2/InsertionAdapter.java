/*
 * Base for single-row inserts: insert borrows a statement from SharedStatement, lets the subclass
 * bind the entity, runs executeInsert and then gives the statement back.
 */
package app.db2;

import sqlite.FrameworkStatement;

public abstract class InsertionAdapter<T> extends SharedStatement {
    public final void insert(T entity) {
        FrameworkStatement statement = this.acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } catch (Throwable e) {
            this.release(statement);
            throw e;
        }
        // Frees the shared statement for the next caller.
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }

    public abstract void bind(FrameworkStatement statement, T entity);

    public InsertionAdapter(Database database) {
        super(database);
    }
}
