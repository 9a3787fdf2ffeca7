/*
 * Growable list of primitive ints kept in an int array whose first size slots hold the elements.
 * The List methods box and unbox Integer values, while getInt and appendInt work on raw ints. Each
 * mutator calls ensureMutable before changing anything, and all but set bump modCount. EMPTY is a
 * shared list frozen right after it is built, so ensureMutable refuses any change to it.
 */
package primitives.lists;

import common.Utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList implements Internal.IntList, RandomAccess, Marker {

    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        EMPTY.isMutable = false;
    }

    private static final int DEFAULT_CAPACITY = 10;

    /**
     * The backing array.
     */
    public int[] array;

    /**
     * The size is also used as the exact number of elements in the list.
     */
    public int size;

    /**
     * Constructs an empty list with the default capacity.
     */
    public IntArrayList() {
        this(new int[DEFAULT_CAPACITY], 0);
    }

    /**
     * Constructs a list containing the specified elements.
     */
    public IntArrayList(int[] elements, int size) {
        array = elements;
        this.size = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(int index, Object value) {
        // The value is unboxed before the mutability check, so a null value throws
        // NullPointerException.
        int intValue = (Integer) value;
        ensureMutable();
        // Accepts an index from 0 to size inclusive, so index == size appends. With spare room the
        // tail shifts right in place; otherwise a larger array is made and the head and tail are
        // copied around the gap. Example: [1,2,3] with add(1, 9) moves 2 and 3 up one slot and
        // gives [1,9,2,3].
        if (index >= 0) {
            int currentSize = size;
            if (index <= currentSize) {
                int[] current = array;
                if (currentSize < current.length) {
                    System.arraycopy(current, index, current, index + 1, currentSize - index);
                } else {
                    int[] newArray = new int[Utils.growCapacity(currentSize, 3, 2, 1)];
                    System.arraycopy(current, 0, newArray, 0, index);
                    System.arraycopy(array, index, newArray, index + 1, size - index);
                    array = newArray;
                }
                array[index] = intValue;
                size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        // Other collections go through the superclass's element-by-element path; only another
        // IntArrayList takes the bulk copy below.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Checks the sum against Integer.MAX_VALUE before adding, so the int size cannot overflow.
        int remaining = Integer.MAX_VALUE - size;
        if (remaining < list.size) {
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the new size instead of using the growth rule: size 4 in a length-10
        // array plus 8 elements copies to length 12.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        ++modCount;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object get(int index) {
        return getInt(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int indexOf(Object o) {
        // Anything but an Integer, null included, is reported absent; the first matching position
        // wins.
        if (!(o instanceof Integer)) {
            return -1;
        }

        int value = (Integer) o;
        for (int i = 0; i < size; i++) {
            if (array[i] == value) {
                return i;
            }
        }

        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Internal.MutableList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the same size but has exactly capacity slots, so a capacity below size is
        // rejected.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object remove(int index) {
        ensureMutable();

        checkIndex(index);
        int value = array[index];
        // Removing the last element needs no shift. Example: [5,6,7] with remove(0) copies 6 and 7
        // down one slot and size becomes 2; the old last slot keeps its value beyond size.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }

        size--;
        ++modCount;
        return value;
    }

    /**
     * Removes a dynamically specified range of elements from the array.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();

        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Example: size 5 with removeRange(1, 3) moves elements 3 and 4 down to slots 1 and 2,
        // leaving size 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object set(int index, Object value) {
        int newValue = (Integer) value;
        ensureMutable();
        checkIndex(index);
        int oldValue = array[index];
        // Replaces in place and returns the boxed old value; size is unchanged.
        array[index] = newValue;
        return oldValue;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object newElement) {
        // Casting the Object to int unboxes it as an Integer, so a null or non-Integer element
        // throws before anything is stored.
        appendInt((int) newElement);
        return true;
    }

    /**
     * Like {@link #add(Object)} but more efficient in that it doesn't box the element.
     */
    public void appendInt(int element) {
        ensureMutable();
        // The array grows only when every slot is used, and then the old elements are copied into
        // the larger one.
        if (size == array.length) {
            int length = Utils.growCapacity(size, 3, 2, 1);
            int[] newArray = new int[length];
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = element;
        modCount++;
    }

    /**
     * Ensures that the provided {@code index} is within the range of {@code [0, size)}.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    /**
     * Like {@link #get(int)} but more efficient in that it doesn't box the element.
     */
    public int getInt(int i) {
        checkIndex(i);
        return array[i];
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A list of another class is compared by the superclass. Two IntArrayLists match when
        // their sizes and first size values agree, whatever their array lengths.
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }

        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        int[] otherArray = other.array;
        for (int i = 0; i < size; i++) {
            if (array[i] != otherArray[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-based formula that java.util.List.hashCode defines, with each int as its own
        // hash. Example: [1,2] gives 31*(31*1+1)+2 = 994.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = (31 * hashCode) + array[i];
        }
        return hashCode;
    }

    /**
     * Returns a useful error message for the case of an index out of bounds error.
     */
    public final String outOfBoundsMessage(int index) {
        // Example: index 5 in a list of 3 gives "Index:5, Size:3".
        return "Index:" + index + ", Size:" + size;
    }
}
