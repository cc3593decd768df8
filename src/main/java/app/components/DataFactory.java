/*
 * ComponentFactory that builds a RemoteModelComponent pairing ManagedModel.class with the
 * container's b result for RemoteModelManager.class, the type AnalyticsFactory creates; instance
 * is the only object.
 */
package app.components;

import app.mlkit.common.RemoteModelManager;
import app.model.RemoteModelRegistry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DataFactory implements ComponentFactory {
  public static final DataFactory instance = new DataFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new RemoteModelRegistry.RemoteModelComponent(app.model.ManagedModel.class, componentContainer.b(RemoteModelManager.class));
  }

  private DataFactory() {}
}
