/*
 * Gives a framework SQLiteStatement the SqlProgram close path through FrameworkProgram.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

import sqliteframework.FrameworkProgram;

/** A compiled framework statement; delegate runs it. */
public class FrameworkStatement extends FrameworkProgram {
    /**
     * Same object as the inherited delegate, kept with its statement type so it can be executed
     * without a cast.
     */
    public final SQLiteStatement delegate;

    public FrameworkStatement(SQLiteStatement delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
