/*
 * Loads a content Uri into a given image view through Glide, center-cropped, with a thumbnail at a
 * third of full size shown while the full image loads. A failure listener takes over Glide's own
 * error handling: when an ImageModifier is passed, it sets a drawable resource on the view and
 * applies padding and margins from the modifier's values; without a modifier, nothing further is
 * done. The target view is passed to loadImage rather than read from the binding, so callers
 * choose which view in the row gets the image.
 */
package app.base2

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nordelix.color.widgets.ioswidgets.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.crazylegend.core.modifiers.single.ImageModifier
import databinding.ItemImageBinding

open class ImageViewHolder(binding: ItemImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun loadImage(imageView: AppCompatImageView, contentUri: Uri, modifier: ImageModifier?) {
        Glide.with(imageView)
            .load(contentUri)
            .thumbnail(0.33f)
            .listener(object : RequestListener<Drawable> {
                // Returning true marks the failure as handled, so Glide does not apply its own
                // error drawable to the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (modifier != null) {
                        // On failure show the fallback image and apply the modifier's padding and margins
                        val imageRes = modifier.c ?: R.drawable.ic_image
                        // Writes the resolved resource back into the shared modifier, so it keeps
                        // the value after this failure.
                        modifier.c = imageRes
                        imageView.setImageResource(imageRes)
                        modifier.d?.let {
                            val padding = it.toInt()
                            imageView.setPadding(padding, padding, padding, padding)
                        }
                        // When i is set, it gives the same margin on all four sides, and e, f, g
                        // and h are ignored.
                        if (modifier.i != null) {
                            // The cast requires the view's parent to be a ConstraintLayout; any
                            // other layout params throw ClassCastException.
                            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                            modifier.i?.let {
                                val margin = it.toInt()
                                params.setMargins(margin, margin, margin, margin)
                            }
                            // Reassigning layoutParams is what makes the view apply the changed
                            // margins.
                            imageView.layoutParams = params
                        } else {
                            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                            // Each side changes only when its value is non-null; the other sides
                            // keep their current margins.
                            modifier.e?.let { params.marginStart = it.toInt() }
                            modifier.f?.let { params.marginEnd = it.toInt() }
                            modifier.g?.let { params.topMargin = it.toInt() }
                            modifier.h?.let { params.bottomMargin = it.toInt() }
                            imageView.layoutParams = params
                        }
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable into the view as usual.
                    return false
                }
            })
            .centerCrop()
            .into(imageView)
    }
}
