/*
 * ComponentFactory whose a method returns Cleaner.a() without touching the container; the private
 * constructor makes the static instance the only object.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

public final class CleanerFactory implements ComponentFactory {
  public static final CleanerFactory instance = new CleanerFactory();

  @Override
  public final Object a(ComponentContainer componentContainer) {
    return Cleaner.a();
  }

  private CleanerFactory() {}
}
