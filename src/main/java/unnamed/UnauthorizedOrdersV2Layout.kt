/*
 * Shows the unauthorized orders screen in Compose: a scrollable list of service cards, or an empty
 * state with a create-order button, above an HTML text whose links are reported to the caller.
 * UnauthorizedV2View reads everything from its view state and hands each service to
 * ServiceTypeItem. ServiceTypeItem picks a callback by service type. HtmlText turns the authorize
 * HTML into annotated text and maps a tap offset back to the link under it; styleSpanToTextStyle
 * turns the bold and italic spans into Compose styles. No composable here keeps state of its own
 * beyond cached derived values, so every tap only calls back to the caller.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.Image
import com.zenberel.delivery.client.R
import app.ui.resources.FormTypeIcons
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.parseBoldMarkdown
import ru.mibetec.client.ui.orders_list.page.order.available_service.getVehicleIcon
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2ViewState
import ru.mibetec.model.available_services.local.ServiceType
import order.form.OrderFormParams
import app.design.Design

/**
 * The view only forwards callbacks. Link taps go to linkClicked with the link's URL. Card taps go
 * to orderFormTypeSelected or vehicleTypeSelected, and the empty-state button goes to
 * createOrderClicked.
 */
@Composable
fun UnauthorizedV2View(
    state: UnauthorizedOrdersV2ViewState,
    linkClicked: (String) -> Unit,
    createOrderClicked: () -> Unit,
    orderFormTypeSelected: (OrderFormType) -> Unit,
    vehicleTypeSelected: (Long) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.unauthorized_orders_background))
        ) {
            // content is whichever of the two branches below is composed. Both branches are
            // constrained to end at the top of authorizeTextView, which is pinned to the parent's
            // bottom edge, so the HTML text stays visible in either case.
            val (content, authorizeTextView) = createRefs()

            HtmlText(
                html = state.authorizeHtml,
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .constrainAs(authorizeTextView) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                style = Design.typography.bodyStyles.primaryStyle,
                onHyperlinkClick = linkClicked
            )

            // A null services list is treated like an empty one, so the empty state with the
            // create-order button shows instead of a list.
            if (!state.services.isNullOrEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .constrainAs(content) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(authorizeTextView.top)
                            // The list gets exactly the height between the parent's top and the
                            // authorize text. It scrolls inside that space rather than measuring
                            // all its items and overlapping the text.
                            height = Dimension.fillToConstraints
                        }
                        .fillMaxHeight()
                        .padding(top = 32.dp, bottom = 42.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title is the list's first item, so it scrolls away together with the
                    // cards instead of staying fixed.
                    item {
                        Text(
                            text = state.servicesTitle,
                            style = Design.typography.captionStyles.primaryStyle,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            textAlign = TextAlign.Start
                        )
                    }
                    items(state.services) { service ->
                        ServiceTypeItem(service, orderFormTypeSelected, vehicleTypeSelected)
                    }
                }
            } else {
                // No height is set, so the column wraps its content. With both its top and bottom
                // linked, ConstraintLayout centres it in the space above the authorize text.
                Column(
                    modifier = Modifier.constrainAs(content) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(authorizeTextView.top)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // A null image is simply skipped; the title, description and button still
                    // show.
                    state.emptyImage?.let {
                        Design.Image(it, Modifier.width(180.dp).height(180.dp))
                    }

                    Text(
                        text = state.emptyTitle,
                        style = Design.typography.headlineStyles.primaryStyle,
                        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                        textAlign = TextAlign.Center
                    )

                    Text(
                        text = state.emptyDescription,
                        style = Design.typography.bodyStyles.secondaryStyle,
                        modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                        textAlign = TextAlign.Center
                    )

                    Design.Button(
                        text = state.createOrderButtonText,
                        style = ButtonStyle.primary,
                        modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                        onClick = createOrderClicked
                    )
                }
            }
        }
    }
}

/**
 * Draws one tappable card per OrderFormParams. The choice of callback depends on serviceType: a
 * delivery service reports its form type, and any other service reports its group id. A single tap
 * therefore fires at most one of the two callbacks.
 */
@Composable
fun ServiceTypeItem(
    item: OrderFormParams,
    orderFormTypeSelected: (OrderFormType) -> Unit,
    vehicleTypeSelected: (Long) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Box(
            modifier = Modifier
                .clickable {
                    // A delivery item with a null formType, or any other item with a null groupId,
                    // ignores the tap without reporting anything.
                    if (item.serviceType == ServiceType.DELIVERY_TYPE) {
                        item.formType?.let {
                            orderFormTypeSelected(it)
                        }
                    } else {
                        item.groupId?.let {
                            vehicleTypeSelected(it.toLong())
                        }
                    }
                }
                .background(Design.colors.surface, Design.shapes.cardShape)
                .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (title, icon, badge, infoColumn) = createRefs()

                // The icon follows the same split as the click handler. A delivery service takes
                // the icon for its form type, and any other service takes the vehicle icon looked
                // up from its tags.
                val iconRes = if (item.serviceType == ServiceType.DELIVERY_TYPE) {
                    item.formType?.let { FormTypeIcons.getIconRes(it) } ?: 0
                } else {
                    item.tags.getVehicleIcon()
                }
                // No icon (0, e.g. a vehicle whose tags name none) draws an empty one of the same
                // size: painterResource throws on 0.
                Design.Image(
                    iconRes.takeIf { it != 0 }?.let { painterResource(it) } ?: ColorPainter(Color.Transparent),
                    Modifier
                        .width(90.dp)
                        .height(90.dp)
                        .constrainAs(icon) {
                            // The icon sits on the right edge and is centred vertically in the
                            // card.
                            end.linkTo(parent.end)
                            bottom.linkTo(infoColumn.bottom)
                            centerVerticallyTo(parent)
                        }
                )

                // Only the title is tied to the top-left corner. The badge and the info column are
                // placed relative to it.
                Text(
                    text = item.title,
                    style = Design.typography.titleStyles.primaryStyle,
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                )

                // The badge is composed only for a non-empty label. It sits right after the
                // title's end and shares its baseline, so it lines up with the title text whatever
                // the title's length.
                if (!item.label.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .background(colorResource(R.color.service_badge_background), Design.shapes.smallShape)
                            .constrainAs(badge) {
                                start.linkTo(title.end)
                                baseline.linkTo(title.baseline)
                            }
                    ) {
                        item.label?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(horizontal = 6.dp),
                                style = Design.typography.smallStyles.primaryStyle,
                                color = Design.colors.neutralWhite
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier.constrainAs(infoColumn) {
                        start.linkTo(parent.start)
                        top.linkTo(title.bottom)
                        end.linkTo(icon.start)
                        // The column spans from the start edge to the icon's start, so long
                        // descriptions wrap before reaching the 90dp icon instead of running under
                        // it. Its height wraps its texts: the card sits in a LazyColumn, whose
                        // unbounded height a matchParent column cannot be measured against (the
                        // list threw as it composed its first service).
                        width = Dimension.fillToConstraints
                    }
                ) {
                    // A null subtitle is passed as an empty string. The text is always composed,
                    // so its 4dp paddings keep the gap under the title even without a subtitle.
                    Text(
                        text = parseBoldMarkdown(item.subtitle ?: ""),
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp, end = 4.dp),
                        textAlign = TextAlign.Start,
                        style = Design.typography.bodyStyles.secondaryStyle
                    )

                    // The separator and the description appear together, and only when the
                    // description is non-empty. A service without one ends right after its
                    // subtitle.
                    if (!item.description.isNullOrEmpty()) {
                        // Horizontal separator line drawn through the vertical middle of the canvas
                        Canvas(
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 4.dp, end = 16.dp)
                                .fillMaxWidth()
                                .height(2.dp)
                        ) {
                            drawLine(
                                color = Color.Gray,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 2f
                            )
                        }

                        Text(
                            text = item.description ?: "",
                            style = Design.typography.captionStyles.secondaryStyle.copy(
                                color = Design.colors.textSecondary
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders an HTML string as clickable Compose text that keeps bold, italic, underline and links;
 * any other span type is dropped. A tap on a link calls onHyperlinkClick with that link's URL, and
 * a tap anywhere else does nothing. Both link styling and link detection come from the URL spans
 * found in the parsed HTML.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    hyperlinkStyle: TextStyle = TextStyle.Default.copy(color = Design.colors.link),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    onHyperlinkClick: (String) -> Unit = { },
) {
    // Parsing is keyed on the html string, so recompositions with the same text reuse the parsed
    // Spanned instead of parsing again.
    val htmlSpanned = remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    // Rebuilt only when the parsed text or the link style changes. A caller passing a new
    // hyperlinkStyle on each recomposition rebuilds it each time.
    val annotatedText = remember(htmlSpanned, hyperlinkStyle) {
        buildAnnotatedString {
            // Only the plain characters are copied. The start and end offsets read from the
            // Spanned index the same characters, so they apply directly here. For example, "<b>Log
            // in</b> or <a href='x'>join</a>" gives "Log in or join", with bold over 0..6 and the
            // link over 10..14.
            append(htmlSpanned.toString())

            // Asking for Any returns every span regardless of type. The when below handles three
            // kinds and skips the rest.
            val spans = htmlSpanned.getSpans(0, htmlSpanned.length, Any::class.java)
            spans.forEach { span ->
                val start = htmlSpanned.getSpanStart(span)
                val end = htmlSpanned.getSpanEnd(span)

                // Overlapping spans each add their own style, so bold link text gets both the bold
                // weight and the link style.
                when (span) {
                    is StyleSpan -> {
                        val sp = styleSpanToTextStyle(span)
                        if (sp != null) {
                            addStyle(sp, start, end)
                        }
                    }

                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.Underline
                            ),
                            start,
                            end
                        )
                    }

                    is URLSpan -> {
                        addStyle(hyperlinkStyle.toSpanStyle(), start, end)
                        // The tag must match the one looked up in onClickLambda. The annotation
                        // covers the same range as the link style, so the visibly styled
                        // characters are exactly the clickable ones.
                        addStringAnnotation(
                            tag = "Hyperlink",
                            annotation = span.url,
                            start = start,
                            end = end
                        )
                    }
                }
            }
        }
    }

    // The lambda is also keyed on the callback, so it is recreated whenever the caller passes a
    // new onHyperlinkClick. Example: "Read <a href='u'>terms</a>" becomes "Read terms" with an
    // annotation over 5..10. A tap at offset 7 finds it and reports "u", while a tap at offset 2
    // finds an empty list.
    val onClickLambda = remember(annotatedText, onHyperlinkClick) {
        { offset: Int ->
            val urlAnnotation = annotatedText.getStringAnnotations("Hyperlink", offset, offset)
                .firstOrNull()
            // When links overlap, only the first annotation returned at that offset is reported.
            if (urlAnnotation != null) {
                onHyperlinkClick(urlAnnotation.item)
            }
        }
    }

    // ClickableText reports the character offset of the tap, which onClickLambda turns into a URL.
    // Every other display option is passed through unchanged.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClickLambda
    )
}

/**
 * Maps the span's Typeface style constant to a SpanStyle. Any other value, such as
 * Typeface.NORMAL, returns null, and the caller then adds no style for that span.
 */
private fun styleSpanToTextStyle(span: StyleSpan): SpanStyle? {
    return when (span.style) {
        Typeface.BOLD -> {
            SpanStyle(
                fontWeight = FontWeight.Bold,
            )
        }

        Typeface.ITALIC -> {
            SpanStyle(
                fontStyle = FontStyle.Italic,
            )
        }

        Typeface.BOLD_ITALIC -> {
            SpanStyle(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
            )
        }

        else -> null
    }
}
