/*
 * Fills ReciprociApp's package-visible api field from a Provider. injectMembers asks the provider
 * for a value on each call and passes it to the static injectApi, which writes the field directly.
 */
package com.tt.reciproci.core.application;

import com.tt.reciproci.core.util.network.Api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReciprociAppMembersInjector implements MembersInjector<ReciprociApp> {
    private final Provider<Api> apiProvider;

    public ReciprociAppMembersInjector(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * The annotation names the exact field this method writes. Being static lets a component call
     * it without creating an injector.
     */
    @InjectedFieldSignature("com.tt.reciproci.core.application.ReciprociApp.api")
    public static void injectApi(ReciprociApp instance, Api api) {
        instance.api = api;
    }

    @Override
    public void injectMembers(ReciprociApp instance) {
        injectApi(instance, apiProvider.get());
    }
}
