package app.components;

import app.model.RemoteModelRegistry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * ComponentFactory that passes the container's d result for RemoteModelComponent.class, the type
 * DataFactory builds, to a new RemoteModelRegistry.
 */
public final class SetFactory implements ComponentFactory {
  public static final SetFactory instance = new SetFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    // The raw Set type means its elements are not checked at compile time here.
    Set set = componentContainer.d(RemoteModelRegistry.RemoteModelComponent.class);
    return new RemoteModelRegistry(set);
  }

  private SetFactory() {}
}
