/*
 * ComponentFactory that wraps the container's a result for Cleaner.class in a new CleanerHolder on
 * each call, with instance as its only object.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

public final class CleanerProviderFactory implements ComponentFactory {
  public static final CleanerProviderFactory instance = new CleanerProviderFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return new app.mlkit.tasks.CleanerHolder(componentContainer.a(Cleaner.class));
  }

  private CleanerProviderFactory() {}
}
