/*
 * Adapts a framework SQLiteProgram to SqlProgram, so closing goes straight to the framework
 * object, which holds the compiled program and its bound arguments.
 */
package sqliteframework;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqlProgram;

/** An SqlProgram over a framework SQLiteProgram, which takes the bound arguments. */
public class FrameworkProgram implements SqlProgram {
    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
