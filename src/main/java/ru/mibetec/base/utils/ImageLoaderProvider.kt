/*
 * Both the object and the Context extension return coil's Context.imageLoader, so every caller
 * gets the same loader that coil keeps.
 */
package ru.mibetec.base.utils

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/**
 * Загрузчик изображений приложения: один на процесс, тот что coil держит для приложения.
 */
object ImageLoaderProvider {
    fun getImageLoader(context: Context): ImageLoader = context.imageLoader
}

fun Context.getImageLoader(): ImageLoader = ImageLoaderProvider.getImageLoader(this)
