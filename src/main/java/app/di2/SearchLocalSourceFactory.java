/*
 * Builds a SearchLocalSource by resolving SearchRepo.SearchDbData and passing it to
 * SearchModule.provideSearchLocalSource. SearchDbDataFactory produces the data type this factory
 * consumes, and SearchViewModelFactory consumes this factory's output.
 */
package app.di2;

import com.tt.reciproci.search.data.repository.SearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import search.local.SearchLocalSource;

@DaggerGenerated
public final class SearchLocalSourceFactory implements Factory<SearchLocalSource> {
  private final SearchModule module;

  /**
   * Resolved on each get(), so the local source wraps whatever instance that binding hands out.
   */
  private final Provider<SearchRepo.SearchDbData> dbDataProvider;

  public SearchLocalSourceFactory(SearchModule module,
      Provider<SearchRepo.SearchDbData> dbDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public SearchLocalSource get() {
    // The db data is resolved before the module call; if that throws, no SearchLocalSource is
    // built.
    return provideSearchLocalSource(module, dbDataProvider.get());
  }

  public static SearchLocalSourceFactory create(SearchModule module,
      Provider<SearchRepo.SearchDbData> dbDataProvider) {
    return new SearchLocalSourceFactory(module, dbDataProvider);
  }

  public static SearchLocalSource provideSearchLocalSource(SearchModule instance,
      SearchRepo.SearchDbData searchDbData) {
    // A null result is rejected with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchLocalSource(searchDbData));
  }
}
