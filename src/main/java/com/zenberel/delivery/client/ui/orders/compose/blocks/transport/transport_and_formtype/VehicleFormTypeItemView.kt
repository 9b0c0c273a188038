/*
 * A clickable row for one order form-type option, filled once in init from the given
 * FormTypeViewItem. It sets the title, price, struck-through undiscounted price, background, text
 * colours, and surge icon visibility, with styling chosen by selection and theme. A tap reports
 * only the item's form type through onClick. The view never updates its own selection or text
 * afterwards, so a changed item needs a new view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.FourTextImageBinding
import app.res.ColorIds
import app.res.ResourceIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.isDarkTheme
import ru.mibetec.base.utils.setVisible

/**
 * The constructor takes the item and callback besides the Context, so this view cannot be inflated
 * from XML and must be created in code.
 */
@SuppressLint("ViewConstructor")
class VehicleFormTypeItemView(context: Context, val item: FormTypeViewItem, private val onClick: (OrderFormType) -> Unit) :
  FrameLayout(context) {

  /**
   * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
   */
  private val binding = FourTextImageBinding.inflate(LayoutInflater.from(context), this, true)
  val formTypeContainerLl: LinearLayoutCompat
    get() = binding.contentLayout

  init {
    // Adds the strike-through flag with or, keeping the paint flags already set.
    binding.textTwo.paintFlags = binding.textTwo.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    binding.textOne.text = item.title
    // A missing price or undiscounted price shows as empty text.
    binding.textThree.text = item.price.orEmpty()
    binding.textTwo.text = item.unDiscountedPrice.orEmpty()
    binding.root.setOnClickListener(::onItemClicked)
    // isSelected is nullable; only true counts as selected, and null is styled as unselected.
    binding.contentLayout.background = ResourcesCompat.getDrawable(
      context.resources,
      if (item.isSelected == true) ResourceIds.bgFormTypeSelected else ResourceIds.bgFormType, null
    )
    // Title and price use the default colour only in light theme for an unselected item; in dark
    // theme or when selected they use the contrast colour.
    val titleTextColor = if (!context.isDarkTheme && item.isSelected != true) ColorIds.textDefault else ColorIds.textContrast
    val undiscountedPriceTextColor = if (item.isSelected == true) ColorIds.textContrast else ColorIds.textSecondary
    binding.textOne.setTextColor(ContextCompat.getColor(context, titleTextColor))
    binding.textThree.setTextColor(ContextCompat.getColor(context, titleTextColor))
    binding.textTwo.setTextColor(ContextCompat.getColor(context, undiscountedPriceTextColor))
    // The surge icon shows only when the flag is true, so null hides it.
    binding.imageView.setVisible(item.isSurgePriceVisible == true)
  }

  private fun onItemClicked(view: View) {
    // The clicked view is ignored; only the item's form type is passed on.
    onClick(item.formType)
  }
}
