package runtime;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

import reflection.PropertyInfo;

/** A handle of a delegated property (owner, name, JVM getter signature). */
public final class PropertyRef extends PropertyReference1Impl implements PropertyInfo {
    public PropertyRef(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
