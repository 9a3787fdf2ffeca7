/*
 * Unchecked exception for a failed service bind; the no-argument constructor supplies a fixed
 * message, the others pass a message or cause on.
 */
package app.service.error;

public class ServiceBindException extends RuntimeException {
    public ServiceBindException(String message) {
        super(message);
    }

    public ServiceBindException() {
        super("Failed to bind to the service.");
    }

    public ServiceBindException(Throwable cause) {
        super(cause);
    }
}
