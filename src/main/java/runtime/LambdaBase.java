/*
 * Passes the arity straight to Kotlin's Lambda, which exposes it through getArity.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

/** Base of the small initializer classes: Kotlin's Lambda with its arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
