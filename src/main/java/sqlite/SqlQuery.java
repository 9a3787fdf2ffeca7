/*
 * Pairs SQL text with a step that binds its arguments onto an SqlProgram compiled from that text.
 */
package sqlite;

/** A query with its SQL and the arguments it binds to a program. */
public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
