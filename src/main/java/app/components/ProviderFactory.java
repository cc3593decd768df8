/*
 * ComponentFactory that wraps the container's b result for TaskHandler.class, the type
 * HandlerFactory creates, in a new TaskHandlerHolder.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ProviderFactory implements ComponentFactory {
  public static final ProviderFactory instance = new ProviderFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new app.mlkit.tasks.TaskHandlerHolder(componentContainer.b(app.mlkit.tasks.TaskHandler.class));
  }

  private ProviderFactory() {}
}
