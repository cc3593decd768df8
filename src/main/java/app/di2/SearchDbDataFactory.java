/*
 * Supplies SearchRepo.SearchDbData with no injected inputs through
 * SearchModule.provideSearchDbData, which constructs a SearchMenuData.
 */
package app.di2;

import com.tt.reciproci.search.data.repository.SearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SearchDbDataFactory implements Factory<SearchRepo.SearchDbData> {
  private final SearchModule module;

  public SearchDbDataFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchRepo.SearchDbData get() {
    // Each call builds a new SearchMenuData, because nothing is kept here.
    return provideSearchDbData(module);
  }

  public static SearchDbDataFactory create(SearchModule module) {
    return new SearchDbDataFactory(module);
  }

  public static SearchRepo.SearchDbData provideSearchDbData(SearchModule instance) {
    // A null from the module raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchDbData());
  }
}
