/*
 * Checks that SparseMap keeps int keys sorted however they arrive. Keys 40 down to 2 each go in
 * front, then 41 at the end and 7 in the middle make 22 entries. Overwriting 20 keeps that count,
 * and keyAt(size - 1) gives the largest key.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void putAndGetKeepKeysSorted() {
        SparseMap<String> map = new SparseMap<>();
        for (int key = 40; key > 0; key -= 2) { // inserts in front, past the first capacity
            map.put(key, "v" + key);
        }
        map.put(41, "v41");
        map.put(7, "v7");
        map.put(20, "twenty");
        assertEquals(22, map.size());
        assertEquals("twenty", map.get(20));
        assertEquals("v7", map.get(7));
        assertNull(map.get(5));
        assertEquals("none", map.get(5, "none"));

        map.put(1, "v1");
        map.put(7, "again");
        assertTrue(map.toString().startsWith("{1=v1, 2=v2, 4=v4, 6=v6, 7=again, 8=v8, 10=v10"));
        assertEquals(41, map.keyAt(map.size() - 1));
    }
}
