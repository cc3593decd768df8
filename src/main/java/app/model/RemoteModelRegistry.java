package app.model;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Maps each registered model class to the provider of its manager.
 */
public class RemoteModelRegistry {

    private final Map providers = new HashMap<>();

    /**
     * Creates a new model registry.
     *
     * @param components registered model classes with the providers of their managers.
     */
    @KeepForSdk
    public RemoteModelRegistry(@NonNull Set<RemoteModelComponent> components) {
        // Providers are only stored here, never called. An empty set leaves the map empty. If two
        // components share a model class, the one iterated later replaces the earlier.
        Iterator<RemoteModelComponent> iterator = components.iterator();

        while (iterator.hasNext()) {
            RemoteModelComponent component = iterator.next();
            this.providers.put(component.getModelClass(), component.getProvider());
        }

    }

    @KeepForSdk
    public static class RemoteModelComponent {
        private final Class modelClass;
        private final Provider providerFactory;

        /**
         * Pairs a model class with the provider of its model manager.
         *
         * @param modelClass      The model class that is going to register. This class extends {@link
         *                        RemoteModel}.
         * @param providerFactory Provides the model manager for the corresponding model class.
         */
        @KeepForSdk
        public <RemoteT extends RemoteModel> RemoteModelComponent(
                @NonNull Class<RemoteT> modelClass,
                @NonNull Provider<? extends RemoteModelManagerInterface<RemoteT>> providerFactory) {
            // The generic signature ties the provider's manager type to the model class, but the
            // raw fields drop that link after construction.
            this.modelClass = modelClass;
            this.providerFactory = providerFactory;
        }

        final Provider getProvider() {
            return providerFactory;
        }

        final Class getModelClass() {
            return modelClass;
        }
    }
}
