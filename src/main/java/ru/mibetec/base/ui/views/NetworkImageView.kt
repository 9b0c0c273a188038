package ru.mibetec.base.ui.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ru.mibetec.base.utils.ImageLoaderProvider

/**
 * Imageview для изображения по ссылке.
 *
 * @param url ссылка на изображение.
 * @param modifier модификатор.
 * @param placeholderRes ресурс для заглушки.
 * @param errorRes ресурс для ошибки.
 * @param scale шкалирование изображения.
 * @param cornerRadius радиус скругления углов.
 */
@Composable
fun NetworkImageView(
    url: String,
    modifier: Modifier = Modifier,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    scale: ContentScale = ContentScale.Crop,
    cornerRadius: Dp = 16.dp,
) {
    // The context feeds both the request builder and the shared image loader, so both resolve
    // against the same composition.
    val context = LocalContext.current
    // A new request is built on every recomposition. Crossfade only animates the swap from
    // placeholder to the loaded image.
    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    // Clipping is applied after the caller's modifier, so any caller size or padding comes first.
    // No content description is given, so screen readers skip the image.
    AsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = ImageLoaderProvider.getImageLoader(context),
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        placeholder = placeholderRes?.let { painterResource(id = it) },
        error = errorRes?.let { painterResource(id = it) },
        contentScale = scale
    )
}
