/*
 * Keeps the one AssetOnlyUpdateStoreFactory, created when this class first initializes, for
 * AssetOnlyUpdateStoreFactory.getInstance.
 */
package app.assets;

final class AssetOnlyUpdateStoreHolder {

    private static final AssetOnlyUpdateStoreFactory INSTANCE = new AssetOnlyUpdateStoreFactory();

    static AssetOnlyUpdateStoreFactory getInstance() {
        return INSTANCE;
    }
}
