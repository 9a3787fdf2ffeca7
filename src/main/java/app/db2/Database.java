/*
 * Wraps an open SQLiteDatabase so that compiled statements come back as FrameworkStatement
 * objects.
 */
package app.db2;

import android.database.sqlite.SQLiteDatabase;

import sqlite.FrameworkStatement;

/** The database the shared statements compile against. */
public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public FrameworkStatement compileStatement(String sql) {
        // Compiles anew on every call; caching is left to SharedStatement.
        return new FrameworkStatement(db.compileStatement(sql));
    }
}
