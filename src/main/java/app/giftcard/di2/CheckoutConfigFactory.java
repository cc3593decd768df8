/*
 * Dagger factory that supplies an AmountValidator by calling GiftCardModule.provideCheckoutConfig,
 * which takes no inputs.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckoutConfigFactory implements Factory<AmountValidator> {
    private final GiftCardModule module;

    public CheckoutConfigFactory(GiftCardModule module) {
        this.module = module;
    }

    @Override
    public AmountValidator get() {
        return provideCheckoutConfig(module);
    }

    public static CheckoutConfigFactory create(GiftCardModule module) {
        return new CheckoutConfigFactory(module);
    }

    public static AmountValidator provideCheckoutConfig(
            GiftCardModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null; get
        // calls the module anew on every call and caches nothing.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCheckoutConfig());
    }
}
