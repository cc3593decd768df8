/*
 * Supplies a SearchFilter with no inputs by calling SearchModule.provideSearchFilter, which
 * returns a new instance.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import search.local.SearchFilter;

@DaggerGenerated
public final class SearchFilterFactory implements Factory<SearchFilter> {
  private final SearchModule module;

  public SearchFilterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchFilter get() {
    // Every call yields a fresh filter; a shared one comes only from scoping outside this class.
    return provideSearchFilter(module);
  }

  public static SearchFilterFactory create(SearchModule module) {
    return new SearchFilterFactory(module);
  }

  public static SearchFilter provideSearchFilter(SearchModule instance) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchFilter());
  }
}
