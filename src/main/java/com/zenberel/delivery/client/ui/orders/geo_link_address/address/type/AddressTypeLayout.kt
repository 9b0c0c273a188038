/*
 * Builds the address-type screen: a back icon, a title whose **-wrapped parts show in bold, a
 * rounded info box holding the address with an optional spinner, and two equal-width buttons.
 * AddressTypeView reads everything it shows from AddressTypeViewState and reports taps only
 * through its two callbacks, holding no state of its own beyond the remembered interaction source.
 * TextWithBoldParts turns the title markup into styled text, and Progress centres a small spinner
 * in whatever space its caller's modifier gives it.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.ColorIds
import app.res.ResourceIds
import app.design.Design
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.theme.Theme
import kotlin.text.Regex

/**
 * Renders the screen inside the design theme with sample text, the loader off and callbacks that
 * do nothing.
 */
@Composable
private fun AddressTypePreview() {
    Design.Theme {
        AddressTypeView(
            AddressTypeViewState(
                title = "Адрес",
                address = "поиска",
                showLoader = false,
                pickUpBtnText = "Pick-up",
                dropOffBtnText = "Drop-off"
            ), {}) { }
    }
}

@Composable
fun AddressTypeView(
    state: AddressTypeViewState,
    onBackPressed: () -> Unit,
    onAddressTypeClicked: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
    ) {
        // Aligned to the end of the column. The interaction source is remembered so the same
        // instance lasts across recompositions.
        Icon(
            painter = painterResource(id = ResourceIds.ic_back),
            contentDescription = null,
            tint = colorResource(id = ColorIds.backIconTint),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End)
                .clickable(
                    indication = LocalIndication.current,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onBackPressed
                )
        )

        TextWithBoldParts(state.title, Modifier.padding(top = 8.dp).align(Alignment.Start))

        Spacer(Modifier.heightIn(min = 16.dp))

        // The background is applied before the padding, so the 12dp inset falls inside the rounded
        // shape. The box is at least 96dp tall, even for a short address.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 96.dp)
                .background(colorResource(id = ColorIds.infoBackground), RoundedCornerShape(12.dp))
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = ResourceIds.infoIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = state.address,
                style = Design.typography.bodyStyles.primaryStyle
            )
            if (state.showLoader) {
                // The box is measured after the text, so fillMaxWidth takes only the width left
                // over and the spinner is centred in that gap.
                Progress(Modifier.wrapContentHeight().fillMaxWidth())
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons have weight 1, so they split the row evenly after the 8dp gap. The
            // callback gets 0 for pick-up and 1 for drop-off, and the caller must map these codes
            // back.
            Design.Button(
                text = state.pickUpBtnText,
                modifier = Modifier.weight(1f),
                onClick = { onAddressTypeClicked(0) }
            )
            Design.Button(
                text = state.dropOffBtnText,
                modifier = Modifier.weight(1f),
                onClick = { onAddressTypeClicked(1) }
            )
        }
    }
}

@Composable
private fun Progress(modifier: Modifier) {
    Box(
        modifier = modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center).size(24.dp),
        )
    }
}

@Composable
fun TextWithBoldParts(text: String, modifier: Modifier) {
    val anns = mutableListOf<AnnotatedString>()
    // Parts wrapped in **...** are rendered bold
    val matches = Regex("\\*\\*(.*?)\\*\\*").findAll(text)
    // pos is the index of the first character not yet copied into a plain or bold segment.
    var pos = 0
    // The lazy group makes "**a** and **b**" two matches rather than one. A lone "**" is never
    // matched and stays as literal text. The dot does not cross line breaks, so a bold span can't
    // cover more than one line.
    for (m in matches) {
        val mStart = m.range.first
        val mEnd = m.range.last
        if (mStart > pos) {
            val segment = text.substring(pos, mStart)
            anns.add(AnnotatedString(segment))
        }
        anns.add(
            AnnotatedString(
                m.groups[1]?.value ?: "",
                SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
        // The range is inclusive. For "Pick **up** here" the match covers 5..10, so "Pick " is
        // plain, "up" is bold and pos becomes 11.
        pos = mEnd + 1
    }
    // Copies the text after the last match, " here" in the example, or the whole string when
    // nothing matched.
    if (pos < text.length) {
        val rest = AnnotatedString(text.substring(pos))
        anns.add(rest)
    }
    // Appending the segments in order keeps each bold span's style on its own characters in the
    // final string.
    val builder = AnnotatedString.Builder()
    anns.forEach { builder.append(it) }

    Text(
        text = builder.toAnnotatedString(),
        modifier = modifier,
        textAlign = TextAlign.Start,
        style = Design.typography.titleStyles.primaryStyle
    )
}
