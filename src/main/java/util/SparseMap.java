/*
 * Maps int keys to values with two parallel arrays kept in ascending key order over the first
 * mSize slots, so lookups binary-search mKeys. put appends when the new key is above the last
 * stored key and hands every other key to set. set overwrites an existing key or inserts at the
 * insertion point, shifting later entries right. A value slot holding DELETED counts as absent in
 * get, and set can reuse that slot in place. The arrays grow only when they are full, with the new
 * capacity chosen by ArrayUtils.idealIntArraySize.
 */
package util;

import containers.ArrayUtils;

public class SparseMap<E> implements Cloneable {
    // Marks a value slot whose entry has been removed.
    public static final Object DELETED = new Object();
    /**
     * Count of used slots. Keys in [0, mSize) are strictly ascending, and the arrays may be longer
     * than this.
     */
    public int mSize;
    public int[] mKeys;
    public Object[] mValues;

    public SparseMap() {
        int capacity = ArrayUtils.idealIntArraySize(10);
        this.mKeys = new int[capacity];
        this.mValues = new Object[capacity];
    }

    // Appends when the key is greater than every stored key, otherwise does a sorted insert.
    public void put(int key, E value) {
        int size = this.mSize;
        // A key at or below the last one may already exist or may belong in the middle, so set
        // handles it. An empty map always takes the append path.
        if (size != 0 && key <= this.mKeys[size - 1]) {
            this.set(key, value);
            return;
        }
        // The arrays are full, so both are copied into new arrays sized by idealIntArraySize(size
        // + 1) before the append.
        if (size >= this.mKeys.length) {
            int capacity = ArrayUtils.idealIntArraySize(size + 1);
            int[] keys = new int[capacity];
            Object[] values = new Object[capacity];
            int[] oldKeys = this.mKeys;
            System.arraycopy(oldKeys, 0, keys, 0, oldKeys.length);
            Object[] oldValues = this.mValues;
            System.arraycopy(oldValues, 0, values, 0, oldValues.length);
            this.mKeys = keys;
            this.mValues = values;
        }
        this.mKeys[size] = key;
        this.mValues[size] = value;
        this.mSize = size + 1;
    }

    @Override
    public SparseMap<E> clone() {
        try {
            SparseMap sparseMap = (SparseMap)super.clone();
            // The key and value arrays are copied so that writes to the clone do not show up in
            // this map. The stored values themselves are shared.
            sparseMap.mKeys = this.mKeys.clone();
            sparseMap.mValues = this.mValues.clone();
            return sparseMap;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    public E get(int key) {
        return this.get(key, null);
    }

    public E get(int key, E defaultValue) {
        // The search covers only the first mSize keys. A negative result means the key is missing.
        int index = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (index >= 0) {
            Object[] values = this.mValues;
            // A DELETED marker reads as missing, so the caller gets defaultValue.
            if (values[index] != DELETED) {
                return (E)values[index];
            }
        }
        return defaultValue;
    }

    public int keyAt(int index) {
        return this.mKeys[index];
    }

    public void set(int key, E value) {
        int index = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (index >= 0) {
            this.mValues[index] = value;
        } else {
            // ~index recovers the insertion point. For keys {2,5,9} and key 7 the search returns
            // -3, and ~(-3) = 2, which is the slot holding 9.
            index = ~index;
            int size = this.mSize;
            // The insertion point lies between a smaller key and a larger one, so writing the new
            // key into a DELETED slot there keeps the order without shifting anything.
            if (index < size && this.mValues[index] == DELETED) {
                this.mKeys[index] = key;
                this.mValues[index] = value;
                return;
            }
            if (size >= this.mKeys.length) {
                int capacity = ArrayUtils.idealIntArraySize(size + 1);
                int[] keys = new int[capacity];
                Object[] values = new Object[capacity];
                int[] oldKeys = this.mKeys;
                System.arraycopy(oldKeys, 0, keys, 0, oldKeys.length);
                Object[] oldValues = this.mValues;
                System.arraycopy(oldValues, 0, values, 0, oldValues.length);
                this.mKeys = keys;
                this.mValues = values;
            }
            // Entries from index onward move right by one to free the slot. The count is 0 when
            // the key goes at the end.
            int count = this.mSize - index;
            if (count != 0) {
                int[] keys = this.mKeys;
                System.arraycopy(keys, index, keys, index + 1, count);
                Object[] values = this.mValues;
                System.arraycopy(values, index, values, index + 1, this.mSize - index);
            }
            this.mKeys[index] = key;
            this.mValues[index] = value;
            ++this.mSize;
        }
    }

    public int size() {
        return this.mSize;
    }

    /**
     * Returns the raw slot, which can be the DELETED marker. The index must be below mSize.
     */
    public E valueAt(int index) {
        return (E)this.mValues[index];
    }

    @Override
    public String toString() {
        if (this.size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only a size hint for the builder.
        StringBuilder stringBuilder = new StringBuilder(this.mSize * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.mSize; ++i) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(this.keyAt(i));
            stringBuilder.append('=');
            E value = this.valueAt(i);
            // A map that contains itself prints "(this Map)" instead of calling its own toString,
            // which would otherwise recurse without end.
            if (value != this) {
                stringBuilder.append(value);
                continue;
            }
            stringBuilder.append("(this Map)");
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
