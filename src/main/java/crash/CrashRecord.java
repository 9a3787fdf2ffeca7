package crash;

/** Marks a recorded crash waiting to be uploaded. */
public interface CrashRecord {
}
