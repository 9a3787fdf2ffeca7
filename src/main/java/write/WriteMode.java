package write;

/** Marks the write mode a transformer is built for. */
public interface WriteMode {
}
