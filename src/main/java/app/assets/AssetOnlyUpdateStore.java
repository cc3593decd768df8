/*
 * Answers whether asset-only updates are on by reading one Boolean flag from a map, loading a
 * default of false on demand; both methods lock on the store.
 */
package app.assets;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetOnlyUpdateStore {

    private final Map flags = new HashMap<>();

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    private final synchronized void loadDefaults() {
        flags.put("assetOnlyUpdates", false);
    }

    public final synchronized boolean isAssetOnlyUpdates(String name) {
        if (!loaded.get()) {
            loadDefaults();
        }
        Object obj = flags.get("assetOnlyUpdates");
        // A missing or non-Boolean value reads as false.
        if (!(obj instanceof Boolean)) {
            return false;
        }
        return (Boolean) obj;
    }
}
