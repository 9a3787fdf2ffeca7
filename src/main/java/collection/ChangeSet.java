/*
 * Iterable key-value changes that also report how many there are.
 */
package collection;

import java.util.Map;

/** Changes by key. */
public interface ChangeSet<K, V> extends Iterable<Map.Entry<K, V>> {
    int size();
}
