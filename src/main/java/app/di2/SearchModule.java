/*
 * Wires search. SearchMenuData serves as SearchRepo.SearchDbData and SearchLocalSource wraps it,
 * while SearchFilter stands alone. Both feed the ViewModelFactory named "SearchFragment", and
 * every binding is @Singleton.
 */
package app.di2;

import com.tt.reciproci.search.data.repository.SearchRepo;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import app.util3.ViewModelFactory;
import search.local.SearchFilter;
import search.local.SearchLocalSource;
import search.store.SearchMenuData;

@dagger.Module
public class SearchModule {

  @Provides
  @Singleton
  SearchRepo.SearchDbData provideSearchDbData() {
    return new SearchMenuData();
  }

  @Provides
  @Singleton
  SearchLocalSource provideSearchLocalSource(SearchRepo.SearchDbData searchDbData) {
    return new SearchLocalSource(searchDbData);
  }

  @Provides
  @Singleton
  SearchFilter provideSearchFilter(){
    return new SearchFilter();
  }

  @Provides
  @Singleton
  @Named("SearchFragment")
  ViewModelFactory provideSearchViewModel(SearchLocalSource searchLocalSource, SearchFilter searchFilter){
    return new ViewModelFactory(searchLocalSource, searchFilter);
  }
}
