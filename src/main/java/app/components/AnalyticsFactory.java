/*
 * ComponentFactory that builds a new RemoteModelManager from the container's a result for
 * ComponentHolder.class; the private constructor leaves instance as the only object.
 */
package app.components;

import app.mlkit.common.RemoteModelManager;
import app.mlkit.tasks.ComponentHolder;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsFactory implements ComponentFactory {
  public static final AnalyticsFactory instance = new AnalyticsFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new RemoteModelManager(componentContainer.a(ComponentHolder.class));
  }

  private AnalyticsFactory() {}
}
