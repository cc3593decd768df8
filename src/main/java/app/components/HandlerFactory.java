/*
 * ComponentFactory that returns a new TaskHandler on every call, ignoring the container.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HandlerFactory implements ComponentFactory {
  public static final HandlerFactory instance = new HandlerFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new app.mlkit.tasks.TaskHandler();
  }

  private HandlerFactory() {}
}
