/*
 * Configures the texture currently bound to the wrapped texture's target: it allocates storage
 * only when width, height, format, type and the internal format are all non-null. It then sets
 * nearest minification, linear magnification and edge clamping on both axes.
 */
package gl.texture

import android.opengl.GLES20
import h8.d_2

internal class TextureUploadAction(
    private val texture: GlTexture,
    private val internalFormat: Int?
) : () -> Unit {
    override fun invoke() {

        val width = texture.width
        val height = texture.height
        val format = texture.format
        val type = texture.type

        // Storage is allocated with a null data pointer, so texel contents stay undefined. Any
        // missing field skips allocation but not the parameter calls below.
        if (width != null && height != null && format != null) {
            if (internalFormat != null && type != null) {
                GLES20.glTexImage2D(
                    texture.target,
                    0,
                    internalFormat,
                    width,
                    height,
                    0,
                    format,
                    type,
                    null
                )
            }
        }

        GLES20.glTexParameterf(texture.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(texture.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        d_2.b("glTexParameter")
    }
}
