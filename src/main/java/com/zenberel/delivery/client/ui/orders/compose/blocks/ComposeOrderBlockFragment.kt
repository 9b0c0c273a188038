/*
 * Base for order-screen block fragments: each block travels as a Parcelable under one argument key
 * and is read back lazily on first access.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Bundle
import android.os.Parcelable
import com.zenberel.delivery.client.ui.BaseFragment

/**
 * Base fragment for blocks of order creation screen.
 */
abstract class ComposeOrderBlockFragment<T : ComposeOrderBlock> : BaseFragment() {

    override fun getScreenName(): String? = null

    private val blockDelegate: Lazy<T> = lazy {
        @Suppress("UNCHECKED_CAST")
        requireArguments().getParcelable<Parcelable>("ARGUMENT_BLOCK") as T
    }

    val block: T
        get() = blockDelegate.value

    companion object {
        /**
         * The key matches the lazy read, so block only resolves when arguments come from here.
         */
        fun createArguments(block: ComposeOrderBlock): Bundle {
            val args = Bundle()
            args.putParcelable("ARGUMENT_BLOCK", block)
            return args
        }
    }
}
