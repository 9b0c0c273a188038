package image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops images to a square with rounded corners
 */
class CircleTransformation(private val radius: Float) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Make image square
        val size = minOf(source.width, source.height)
        // Centres the crop. For 300x200 the size is 200, x is 50 and y is 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // Recycle the source if a new bitmap was created
        if (squaredBitmap != source) {
            source.recycle()
        }
        // Create a new bitmap with a supported configuration
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val out = Bitmap.createBitmap(size, size, config)
        // Draw on the new bitmap
        val canvas = Canvas(out)
        // Paint the square bitmap through a shader
        val paint = Paint().apply {
            // CLAMP fills any area outside the bitmap with its edge pixels. The shader stays 1:1
            // with the square, so the rectangle is fully covered.
            shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        // With a radius of at least half the size, the corners meet and the result is a circle.
        canvas.drawRoundRect(0f, 0f, size.toFloat(), size.toFloat(), radius, radius, paint)
        squaredBitmap.recycle()
        return out
    }

    /**
     * Picasso caches results under this key.
     */
    override fun key(): String {
        return "circle(radius=$radius)"
    }

}
