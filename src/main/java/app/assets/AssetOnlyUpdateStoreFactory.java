/*
 * Supplies AssetOnlyUpdateStore objects: zza builds a new one per call, while getInstance returns
 * the shared factory kept by AssetOnlyUpdateStoreHolder.
 */
package app.assets;

import com.google.android.play.core.internal.zzcs;

public final class AssetOnlyUpdateStoreFactory implements zzcs {

    @Override
    public final Object zza() {
        return new AssetOnlyUpdateStore();
    }

    public static AssetOnlyUpdateStoreFactory getInstance() {
        return AssetOnlyUpdateStoreHolder.getInstance();
    }
}
