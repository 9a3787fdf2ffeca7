/*
 * Unchecked counterpart of StatusException: its message and cause come from the status it carries.
 */
package rpc;

/** A remote call failed with a status (unchecked). */
public class StatusRuntimeException extends RuntimeException {

    public final Status status;

    public StatusRuntimeException(Status status) {
        super(status.description, status.cause);
        this.status = status;
    }
}
