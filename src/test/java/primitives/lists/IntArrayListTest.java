/*
 * Checks IntArrayList as a List of boxed ints backed by an int array plus a size. It covers
 * appends, inserts that grow the array, removals, and clearing through a subList view. It also
 * checks that the shared EMPTY instance refuses every change and that index checks follow the
 * size.
 */
package primitives.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class IntArrayListTest {

    @Test
    public void intsAddedInsertedAndRemoved() {
        IntArrayList list = new IntArrayList();
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        list.add(3, 100); // full: grows with a gap at 3
        // After the inserts at 3 and 0, the list is -1,0,1,2,100,3..9 with 12 items. remove(4)
        // takes 100 and remove(10) takes 9, and clearing subList(1,3) drops 0 and 1 from the
        // backing list.
        list.add(0, -1);
        assertEquals(Integer.valueOf(100), list.remove(4));
        assertEquals(Integer.valueOf(9), list.remove(10));
        list.subList(1, 3).clear();
        assertEquals(Arrays.asList(-1, 2, 3, 4, 5, 6, 7, 8), list);

        // The list starts from a one-slot array with size 0, so both addAll calls must grow it:
        // first to 8 elements, then to 10.
        IntArrayList copy = new IntArrayList(new int[1], 0);
        copy.addAll(list);
        copy.addAll(Arrays.asList(20, 21));
        assertEquals(10, copy.size());
        assertEquals(21, copy.getInt(9));
        assertEquals(list, copy.subList(0, 8));
    }

    @Test
    public void frozenAndOutOfRangeAreRefused() {
        Runnable[] changes = {
            () -> IntArrayList.EMPTY.add(1),
            () -> IntArrayList.EMPTY.add(0, 1),
            () -> IntArrayList.EMPTY.addAll(new IntArrayList()),
            () -> IntArrayList.EMPTY.subList(0, 0).clear(),
        };
        for (Runnable change : changes) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        // EMPTY must still be size 0 after all the refused changes.
        assertEquals(0, IntArrayList.EMPTY.size());

        // The array has length 2 but size 1, so index 1 is refused although the slot exists. add
        // at 2 is past the size and also refused.
        IntArrayList list = new IntArrayList(new int[] {4, 0}, 1);
        for (int index : new int[] {-1, 1}) {
            try {
                list.getInt(index);
                fail();
            } catch (IndexOutOfBoundsException e) {
                assertEquals("Index:" + index + ", Size:1", e.getMessage());
            }
        }
        try {
            list.add(2, 5);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
