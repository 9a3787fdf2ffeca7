/*
 * Provider that returns EventStoreConstants.SCHEMA_VERSION as the schema version; InstanceHolder
 * holds one shared instance.
 */
package transport.storage;

import di.InstanceProvider;

public final class StoreSchemaProvider implements InstanceProvider {

  @Override
  public Object get() {
    return EventStoreConstants.SCHEMA_VERSION;
  }

  public static final class InstanceHolder {
    public static final StoreSchemaProvider INSTANCE = new StoreSchemaProvider();
  }

}
