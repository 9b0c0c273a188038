/*
 * Creates the migration popup presenter from a popup provider, a string provider and a fragment.
 * get() draws each of these from its provider and hands them, with the hand-written factory, to
 * the static provide method. That method calls create and rejects a null result.
 */
package ru.mibetec.ui.migration_popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.migration_popup.MigrationPopupProvider;

import strings.StringProvider;

/**
 * Factory for the migration popup presenter; it delegates to a hand-written factory instead of a
 * module.
 */
public final class MigrationPopupPresenterFactory_CreateFactory implements Factory<MigrationPopupPresenter> {
  /**
   * The hand-written factory whose create method builds the presenter.
   */
  private final MigrationPopupPresenterFactory factory;

  /**
   * The providers are typed, so get() needs no casts, unlike the raw-provider factories.
   */
  private final Provider<MigrationPopupProvider> migrationPopupProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * The fragment comes from a provider, so the presenter is bound to whichever fragment that
   * provider yields.
   */
  private final Provider<MigrationPopupFragment> fragmentProvider;

  /**
   * Stores the providers without reading them; nothing is resolved until get() is called.
   */
  public MigrationPopupPresenterFactory_CreateFactory(MigrationPopupPresenterFactory factory,
      Provider<MigrationPopupProvider> migrationPopupProvider,
      Provider<StringProvider> stringProvider,
      Provider<MigrationPopupFragment> fragmentProvider) {
    this.factory = factory;
    this.migrationPopupProvider = migrationPopupProvider;
    this.stringProvider = stringProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Static creator that only forwards to the constructor.
   */
  public static MigrationPopupPresenterFactory_CreateFactory create(MigrationPopupPresenterFactory factory,
      Provider<MigrationPopupProvider> migrationPopupProvider,
      Provider<StringProvider> stringProvider,
      Provider<MigrationPopupFragment> fragmentProvider) {
    return new MigrationPopupPresenterFactory_CreateFactory(factory, migrationPopupProvider, stringProvider, fragmentProvider);
  }

  /**
   * Can be called directly with objects that are already resolved, bypassing the providers.
   */
  public static MigrationPopupPresenter provideMigrationPopupPresenter(
      MigrationPopupPresenterFactory instance, MigrationPopupProvider migrationPopupProvider,
      StringProvider stringProvider, MigrationPopupFragment fragment) {
    // Argument order must match the create signature of MigrationPopupPresenterFactory.
    return Preconditions.checkNotNullFromProvides(instance.create(migrationPopupProvider, stringProvider, fragment));
  }

  /**
   * The providers are passed in the same order as the provide method's parameters.
   */
  @Override
  public MigrationPopupPresenter get() {
    // Each get() creates a new presenter from the current provider values.
    return provideMigrationPopupPresenter(factory, migrationPopupProvider.get(), stringProvider.get(), fragmentProvider.get());
  }
}
