/*
 * Provider that always returns the same fixed store name string; InstanceHolder holds one shared
 * instance.
 */
package transport.storage;

import di.InstanceProvider;

public final class StoreNameProvider implements InstanceProvider {

  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class InstanceHolder {
    public static final StoreNameProvider INSTANCE = new StoreNameProvider();
  }
}
