/*
 * Single-method supplier whose value comes from zza.
 */
package playcore;

/** Provides a value on demand. */
public interface Provider {
    Object zza();
}
