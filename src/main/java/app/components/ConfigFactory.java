/*
 * ComponentFactory that builds a new ConfigComponent from the container's a result for
 * ComponentHolder.class; instance is the only object.
 */
package app.components;

import app.mlkit.tasks.ComponentHolder;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConfigFactory implements ComponentFactory {
  public static final ConfigFactory instance = new ConfigFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new app.mlkit.config.ConfigComponent(componentContainer.a(ComponentHolder.class));
  }

  private ConfigFactory() {}
}
