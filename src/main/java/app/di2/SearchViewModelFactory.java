/*
 * Builds the "SearchFragment" ViewModelFactory from a SearchLocalSource and a SearchFilter by
 * calling SearchModule.provideSearchViewModel. On each get() both providers are resolved, the
 * local source first, then passed to the module, which returns a new factory.
 */
package app.di2;

import app.util3.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import search.local.SearchFilter;
import search.local.SearchLocalSource;

@DaggerGenerated
public final class SearchViewModelFactory implements Factory<ViewModelFactory> {
  private final SearchModule module;

  /**
   * Supplies the local source that SearchLocalSourceFactory builds over SearchDbData.
   */
  private final Provider<SearchLocalSource> localSourceProvider;

  /**
   * Supplies the stand-alone filter, which has no dependencies.
   */
  private final Provider<SearchFilter> filterProvider;

  public SearchViewModelFactory(SearchModule module,
      Provider<SearchLocalSource> localSourceProvider, Provider<SearchFilter> filterProvider) {
    this.module = module;
    this.localSourceProvider = localSourceProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Argument order follows the module signature, local source before filter.
    return provideSearchViewModel(module, localSourceProvider.get(), filterProvider.get());
  }

  public static SearchViewModelFactory create(SearchModule module,
      Provider<SearchLocalSource> localSourceProvider, Provider<SearchFilter> filterProvider) {
    return new SearchViewModelFactory(module, localSourceProvider, filterProvider);
  }

  public static ViewModelFactory provideSearchViewModel(SearchModule instance,
      SearchLocalSource searchLocalSource, SearchFilter searchFilter) {
    // A null from the module raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchViewModel(searchLocalSource, searchFilter));
  }
}
