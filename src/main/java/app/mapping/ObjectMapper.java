/*
 * Reads one string detail of the app from an untyped context.
 */
package app.mapping;

/** Reads one detail of the app from a context. */
public interface ObjectMapper {
    String readContextInfo(Object context);
}
