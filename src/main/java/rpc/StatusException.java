/*
 * Checked exception whose message and cause come from the status it carries.
 */
package rpc;

/** A remote call failed with a status. */
public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(status.description, status.cause);
        this.status = status;
    }
}
