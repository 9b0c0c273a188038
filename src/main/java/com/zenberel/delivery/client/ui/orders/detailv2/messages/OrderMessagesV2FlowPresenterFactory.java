/*
 * Dagger factory for the messages flow presenter. Each get() call reads the fragment, the messages
 * screen provider and the string source from their providers, casts them to the expected types,
 * and passes them with the module to provideOrderMessagesV2FlowPresenter. That method calls the
 * module's createPresenter and throws if it returns null. The factory keeps no state beyond the
 * module and the three providers, so each call goes back to the module.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class OrderMessagesV2FlowPresenterFactory implements Factory {
   private final OrderMessagesV2PresenterFactory module;

   private final Provider fragmentProvider;

   private final Provider argsProvider;

   private final Provider sourceProvider;

   public OrderMessagesV2FlowPresenterFactory(OrderMessagesV2PresenterFactory module, Provider fragmentProvider, Provider argsProvider, Provider sourceProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.argsProvider = argsProvider;
      this.sourceProvider = sourceProvider;
   }

   public static OrderMessagesV2FlowPresenterFactory create(OrderMessagesV2PresenterFactory module, Provider fragmentProvider, Provider argsProvider, Provider sourceProvider) {
      return new OrderMessagesV2FlowPresenterFactory(module, fragmentProvider, argsProvider, sourceProvider);
   }

   /**
    * Static entry point that builds the presenter without provider wrappers. The module result is
    * returned as the flow presenter type, so any other type fails to compile.
    */
   public static OrderMessagesV2FlowPresenter provideOrderMessagesV2FlowPresenter(OrderMessagesV2PresenterFactory module, OrderMessagesV2FlowFragment fragment, OrderMessagesFactoryProvider args, StringProvider source) {
      return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, args, source));
   }

   @Override
   public OrderMessagesV2FlowPresenter get() {
      // The providers are raw, so a wrongly wired provider shows up here as a ClassCastException
      // at runtime rather than as a compile error.
      return provideOrderMessagesV2FlowPresenter(this.module, (OrderMessagesV2FlowFragment)this.fragmentProvider.get(), (OrderMessagesFactoryProvider)this.argsProvider.get(), (StringProvider)this.sourceProvider.get());
   }
}
