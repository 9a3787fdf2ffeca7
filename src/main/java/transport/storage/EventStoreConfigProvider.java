/*
 * Provider that returns EventStoreConfig.DEFAULT and throws NullPointerException if it is null;
 * InstanceHolder holds one shared instance, created when the holder class is first used.
 */
package transport.storage;

import di.InstanceProvider;

import java.util.Objects;

public final class EventStoreConfigProvider implements InstanceProvider {
  @Override
  public Object get() {
    EventStoreConfig config = EventStoreConfig.DEFAULT;
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static final class InstanceHolder {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
  }
}
