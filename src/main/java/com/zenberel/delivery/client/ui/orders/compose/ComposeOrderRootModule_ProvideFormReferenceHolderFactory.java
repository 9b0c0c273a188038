/*
 * Builds the ComposeOrderFormSharedReferenceHolder by delegating to
 * ComposeOrderRootModule.provideFormReferenceHolder with a fragment and a repository taken from
 * two Providers. get() resolves both dependencies on every call, casts them to their concrete
 * types and routes them through the static helper, which rejects a null result. create() only
 * wraps the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.brivavan.ComposeOrderRepository;

public final class ComposeOrderRootModule_ProvideFormReferenceHolderFactory
        implements Factory<ComposeOrderFormSharedReferenceHolder> {
    private final ComposeOrderRootModule module;

    /**
     * Raw Provider, so the element type is enforced only by the cast in get(); a wrongly typed
     * binding fails there with ClassCastException.
     */
    private final Provider fragmentProvider;

    private final Provider composeOrderRepositoryProvider;

    public ComposeOrderRootModule_ProvideFormReferenceHolderFactory(
            ComposeOrderRootModule module,
            Provider fragmentProvider,
            Provider composeOrderRepositoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.composeOrderRepositoryProvider = composeOrderRepositoryProvider;
    }

    @Override
    public ComposeOrderFormSharedReferenceHolder get() {
        return provideFormReferenceHolder(
                module,
                (ComposeOrderRootFragment) fragmentProvider.get(),
                (ComposeOrderRepository) composeOrderRepositoryProvider.get());
    }

    public static ComposeOrderRootModule_ProvideFormReferenceHolderFactory create(
            ComposeOrderRootModule module,
            Provider fragmentProvider,
            Provider composeOrderRepositoryProvider) {
        return new ComposeOrderRootModule_ProvideFormReferenceHolderFactory(
                module, fragmentProvider, composeOrderRepositoryProvider);
    }

    public static ComposeOrderFormSharedReferenceHolder provideFormReferenceHolder(
            ComposeOrderRootModule instance,
            ComposeOrderRootFragment fragment,
            ComposeOrderRepository composeOrderRepository) {
        // A null returned by the module method throws here instead of reaching whoever injects the
        // holder.
        return Preconditions.checkNotNullFromProvides(
                instance.provideFormReferenceHolder(fragment, composeOrderRepository));
    }
}
