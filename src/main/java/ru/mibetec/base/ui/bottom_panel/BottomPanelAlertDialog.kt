/*
 * Builds the content of a bottom-panel dialog from an AlertMessage: an icon, a title, a message
 * that may be HTML, an optional custom view and a vertical stack of option buttons. Empty parts
 * are hidden rather than left blank. createContentView also copies the message's cancel rules and
 * listeners onto the dialog, and each button runs its option's action and then calls
 * hidePanel(true).
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.updateLayoutParams
import databinding.AlertDialogBinding
import java.util.Locale
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.dpToPixels
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setTextOrHide

/**
 * Диалог, показывающий алерт в стандартном варианте.
 */
class BottomPanelAlertDialog @JvmOverloads constructor(
    context: Context,
    private val message: AlertMessage,
    private val customView: View? = null,
    private val horizontalPaddingDp: Int = 24
) : BottomPanelDialog(context) {

    /**
     * Set only inside createContentView; reading it before then throws.
     */
    private lateinit var binding: AlertDialogBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AlertDialogBinding.inflate(inflater, container, false)
        binding.contentLayout.setPadding(horizontalPaddingDp.dpToPx(), 0, horizontalPaddingDp.dpToPx(), 0)

        // Иконка
        val iconResId = message.icon?.resId
        // Hidden when there is no icon or its id is Resources.ID_NULL.
        if (iconResId != null && iconResId != Resources.ID_NULL) {
            binding.iconView.setImageResource(iconResId)
        } else {
            binding.iconView.visibility = View.GONE
        }

        // Тайтл
        binding.titleView.setTextOrHide(message.title)

        // Сообщение
        val messageText = when (val text = message.message) {
            is String -> Html.fromHtml(text)
            else -> text
        }
        // A plain String is parsed as HTML; any other CharSequence (for example, already styled
        // text) is shown as is.
        binding.messageView.setTextOrHide(messageText)

        // Чтобы активировать кликабельность ссылок
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        // Вставка произвольного контента
        addCustomView(binding.customViewContainer)

        // Установка выравнивания для кнопок
        binding.buttonsContainer.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Buttons appear top to bottom in the order positive, neutral, negative; missing options
        // are dropped.
        val optionsPriorityList = listOfNotNull(
            message.positiveOption,
            message.neutralOption,
            message.negativeOption
        )

        // Если нет ни одной кнопки
        if (optionsPriorityList.isEmpty()) {
            binding.buttonsContainer.visibility = View.GONE
        }

        // Если есть по крайней мере одна
        else {
            // The option's style resource is applied through a theme wrapper and also passed as
            // the button's third constructor argument.
            val createButton: (AlertMessageOption) -> Button = { option ->
                val contextWrappedByDesignSystem = ContextThemeWrapper(context, option.style.styleRes)
                AppCompatButton(contextWrappedByDesignSystem, null, option.style.styleRes).apply {
                    text = formatButtonText(option.title)
                    setOnClickListener {
                        option.onClick?.invoke()
                        // The option action runs first, then hidePanel(true) is called, whatever
                        // the action did.
                        hidePanel(true)
                    }
                }
            }

            // Крепим кнопки
            optionsPriorityList.forEach {
                createButton.invoke(it).also { button ->
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each button gets an 8 dp top margin; the other margins keep the values of
                    // the fresh params.
                    lp.setMargins(lp.leftMargin, dpToPixels(8), lp.rightMargin, lp.bottomMargin)
                    binding.buttonsContainer.addView(button, lp)
                }
            }
        }

        // Настройка диалога
        setCancelable(message.isCancellable)
        setCanceledOnTouchOutside(message.isCancellable)
        // A cancel listener is set only if one exists, while the dismiss listener is always
        // assigned, even when null.
        message.onCancelListener?.let { onCancelListener -> setOnCancelListener(onCancelListener) }
        setOnDismissListener(message.onDismissListener)

        return binding.root
    }

    /**
     * Определяем кастомную логику форматирования текста кнопок.
     */
    private fun formatButtonText(text: CharSequence): String {
        // Lowercases the whole text in the default locale, then title-cases the first character.
        // Example: "SAVE CHANGES" becomes "Save changes".
        val locale = Locale.getDefault()
        return text
            .toString()
            .lowercase(locale)
            .replaceFirstChar { char ->
                if (char.isLowerCase()) {
                    char.titlecase(locale)
                } else {
                    char.toString()
                }
            }
    }

    /**
     * Возможность добавить вью произвольного контента. Вью автоматически добавляется
     * в конце контента, внутри его может быть что угодно. По умолчанию контейнер
     * скрыт целиком.
     */
    protected open fun addCustomView(customViewContainer: FrameLayout) {
        // Without a custom view the whole container is hidden; otherwise the view fills its width
        // and wraps its height.
        customView?.let { view ->
            customViewContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        } ?: let {
            customViewContainer.visibility = View.GONE
        }
    }
}
