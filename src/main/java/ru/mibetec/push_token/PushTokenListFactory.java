/*
 * Supplies a raw List built by PushTokenModule.provideSources from an Android Context, which is
 * fetched on each get(). The context provider is untyped, so get() casts its value to Context, and
 * a null list from the module makes the static provide method throw.
 */
package ru.mibetec.push_token;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PushTokenListFactory implements Factory<List> {
  private final PushTokenModule module;

  private final Provider context;

  public PushTokenListFactory(PushTokenModule module, Provider context) {
    this.module = module;
    this.context = context;
  }

  public static PushTokenListFactory create(PushTokenModule module,
      Provider context) {
    return new PushTokenListFactory(module, context);
  }

  public static List providePushTokenList(PushTokenModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSources(context));
  }

  @Override
  public List get() {
    return providePushTokenList(module, (Context) context.get());
  }
}
