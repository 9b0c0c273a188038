/*
 * Declares what a presenter can change on the page: the title and subtitle, a form-type icon and
 * whether it shows, a primary and a secondary badge and amount (each with its own show, hide and
 * text methods), and the list of item models.
 */
package ru.mibetec.ui.tariff_details.page;

import java.util.List;

import moxy.MvpView;

import items.SyveViaItemModel;
import ru.mibetec.model.tariff_details.local.SyveViaIcon;

/**
 * Every method here has a Moxy command in SyveViaPageViewState; adding a method needs a
 * matching command there.
 */
public interface SyveViaPageView extends MvpView {

   void showSecondaryBadge();

   void hidePrimaryBadge();

   void setFormTypeIcon(SyveViaIcon.Type icon);

   void hideSecondaryBadge();

   void hideSecondaryAmount();

   void setPrimaryAmountText(String text);

   void showPrimaryAmount();

   void setSecondaryBadgeText(String text);

   void updateList(List<SyveViaItemModel> list);

   void setTitle(String text);

   void showPrimaryBadge();

   void setSubtitle(String text);

   void hidePrimaryAmount();

   void showSecondaryAmount();

   /**
    * Takes a visibility flag, unlike the badges and amounts, which use separate show and hide
    * methods.
    */
   void indicateFormTypeIcon(boolean visible);

   void setPrimaryBadgeText(String text);

   void setSecondaryAmountText(String text);

}
