/*
 * Fragment that shows one photo, loaded by Picasso from a URL passed in its arguments. newInstance
 * stores the URL under PHOTO_URL, onCreate reads it back, and onResume starts the load into the
 * bound photo view.
 */
package com.zenberel.delivery.client.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.res.DrawableIds
import app.res.StringIds
import app.ui.binding.PhotoViewBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.squareup.picasso.Picasso
import ru.mibetec.base.utils.viewBinding

class PhotoViewFragment(): BaseFragment() {
    companion object {
        fun newInstance(photoUrl: String): PhotoViewFragment {
            return PhotoViewFragment().apply {
                arguments = Bundle().apply {
                    putString("PHOTO_URL", photoUrl)
                }
            }
        }
    }

    private var photoUrl: String? = null
    private val binding by viewBinding(PhotoViewBinding::inflate)

    override fun getScreenName(): String = "photo_view_fragment"
    override fun getNavigationIconRes(): Int? = DrawableIds.ic_chevron_left
    override fun getTitle(): String = resources.getString(StringIds.modal_document_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance; a missing argument leaves photoUrl
        // null.
        photoUrl = arguments?.getString("PHOTO_URL")
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to the screen issues a fresh load request; with no
        // URL, no image is loaded.
        photoUrl?.let { url ->
            Picasso.get().load(url).into(binding.photoView)
        }
    }
}
