package app.cache.mode

enum class CacheStrategy {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        // Set the default cache strategy here
        private val defaultStrategy: CacheStrategy = HASH_MAP
    }
}
