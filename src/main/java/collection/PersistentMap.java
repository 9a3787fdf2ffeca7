/*
 * Read-only lookup: get returns the value stored for a key.
 */
package collection;

/** An immutable map read by key. */
public interface PersistentMap {
    Object get(Object key);
}
