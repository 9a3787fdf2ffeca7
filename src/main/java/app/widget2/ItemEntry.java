/*
 * A named, checkable entry with an int id that round-trips through a " ,@%; "-separated string of
 * id, name and checked flag.
 */
package app.widget2;

public class ItemEntry {

    public final int id;
    public final String name;
    public boolean checked;

    public ItemEntry(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public ItemEntry(String name) {
        this.name = name;
        this.checked = false;
        // Entries built from a name alone get id -1.
        this.id = -1;
    }

    public static ItemEntry parse(String string) {
        String[] split = string.split(" ,@%; ");
        // A missing field or non-numeric id yields null; the checked flag is true only for "true",
        // ignoring case.
        try {
            return new ItemEntry(Integer.parseInt(split[0]), split[1], Boolean.parseBoolean(split[2]));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        String s = "";
        s += id + " ,@%; ";
        s += name + " ,@%; ";
        s += checked;
        return s;
    }
}
