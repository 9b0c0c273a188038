/*
 * Exposes a static step that asks the module's providePhoneFormatter for a
 * PhoneVisualTransformation built from the given PhoneFormatProvider. The class is abstract and
 * defines no get() of its own.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import phone.PhoneFormatProvider;

import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneVisualTransformation;

public abstract class ProfileEditViewProvider implements Factory
{
  public static PhoneVisualTransformation provideView(ProfileEditPresentationModule module, PhoneFormatProvider phoneFormatProvider)
  {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.providePhoneFormatter(phoneFormatProvider));
  }
}
