/*
 * Checks two reuse schemes on an in-memory SQLite database. PooledStatement.obtain hands out a new
 * object while others are held, and gives a released one to the next request even with different
 * SQL and argument count; bindTo copies its bindings onto a framework statement. InsertionAdapter
 * caches one statement and frees it after each insert, even one that throws. It hands out a fresh
 * statement while the cached one is held.
 */
package app.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.FrameworkStatement;
import sqliteframework.FrameworkProgram;

@RunWith(RobolectricTestRunner.class)
public class StatementReuseTest {

    @Test
    public void pooledStatementIsReusedAfterRelease() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        PooledStatement first = PooledStatement.obtain("SELECT ?", 3);
        // While first is still held, a second obtain must return a different object.
        assertNotSame(first, PooledStatement.obtain("SELECT ?", 3));
        first.release();

        PooledStatement query = PooledStatement.obtain("SELECT ? || ?", 2);
        // After release, the pool returns the same object for new SQL and a different argument
        // count.
        assertSame(first, query);
        query.bindString(1, "a");
        query.bindLong(2, 7);
        SQLiteStatement statement = db.compileStatement(query.getSql());
        // Bindings sit on the pooled object until bindTo applies them: index 1 is "a" and index 2
        // is 7, so "a" || 7 yields "a7".
        query.bindTo(new FrameworkProgram(statement));
        assertEquals("a7", statement.simpleQueryForString());
        query.release();
        db.close();
    }

    @Test
    public void insertionAdapterKeepsItsStatementThroughAFailedInsert() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t(name TEXT PRIMARY KEY)");
        InsertionAdapter<String> adapter = new InsertionAdapter<String>(new Database(db)) {
            @Override
            public String createQuery() {
                return "INSERT INTO t VALUES(?)";
            }

            @Override
            public void bind(FrameworkStatement statement, String name) {
                statement.delegate.bindString(1, name);
            }
        };
        adapter.insert("a");
        FrameworkStatement shared = adapter.cachedStatement;
        // The duplicate primary key throws, and the cached statement must still be released for
        // the next insert.
        try {
            adapter.insert("a");
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        adapter.insert("b");
        // The cached statement is the same object after the failed insert and after "b".
        assertSame(shared, adapter.cachedStatement);
        assertSame(shared, adapter.acquire()); // free again after each insert
        assertNotSame(shared, adapter.acquire()); // held: a fresh one
        // Two rows, a and b; the failed duplicate added nothing.
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "t"));
        db.close();
    }
}
