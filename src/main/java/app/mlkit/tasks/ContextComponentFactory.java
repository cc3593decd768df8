/*
 * Singleton Firebase ComponentFactory whose create builds a UiEvent from the value the container's
 * a method returns for Context.class.
 */
package app.mlkit.tasks;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentFactory implements ComponentFactory {
    public static final ContextComponentFactory instance = new ContextComponentFactory();

    private ContextComponentFactory() {

    }

    @Override
    public final Object create(ComponentContainer container) {
        return new UiEvent(container.a(Context.class));
    }
}
