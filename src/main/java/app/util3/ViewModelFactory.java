package app.util3;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The ordering module's view-model factory. Each Dagger module builds one with the dependencies
 * its screens' view models take (use cases, repositories, helpers); create() builds the requested
 * view model through its public constructor, handing each parameter the first dependency of a
 * matching type, so the parameter order of a view model does not have to follow the module's.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Object[] dependencies;

    public ViewModelFactory(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            if (!fill(types, args)) {
                continue;
            }
            try {
                return (T) constructor.newInstance(args);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalArgumentException("Cannot create " + modelClass.getName(), cause);
            }
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }

    private boolean fill(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            for (Object dependency : dependencies) {
                if (dependency != null && types[i].isInstance(dependency)) {
                    args[i] = dependency;
                    break;
                }
            }
            if (args[i] == null) {
                return false;
            }
        }
        return true;
    }
}
