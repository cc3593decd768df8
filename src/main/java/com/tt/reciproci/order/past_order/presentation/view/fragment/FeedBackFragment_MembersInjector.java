/*
 * Sets the named ViewModelFactory field on a FeedBackFragment. injectMembers asks the provider for
 * a factory on each call and hands it to the static injectPresenter. That method writes the
 * package-visible field directly, so both classes must stay in this package.
 */
package com.tt.reciproci.order.past_order.presentation.view.fragment;

import app.util3.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class FeedBackFragment_MembersInjector implements MembersInjector<FeedBackFragment> {
  private final Provider<ViewModelFactory> feedBackPresenterProvider;

  public FeedBackFragment_MembersInjector(Provider<ViewModelFactory> feedBackPresenterProvider) {
    this.feedBackPresenterProvider = feedBackPresenterProvider;
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    injectPresenter(instance, feedBackPresenterProvider.get());
  }

  @Named("FeedBackFragment")
  @InjectedFieldSignature("com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment.feedBackPresenter")
  public static void injectPresenter(FeedBackFragment instance,
      ViewModelFactory feedBackPresenter) {
    // Direct assignment works only while the field is not private.
    instance.feedBackPresenter = feedBackPresenter;
  }
}
