/*
 * Wraps an OpenGL ES texture name with the unit and target it binds to, defaulting to unit 0 and
 * an external OES target. With no argument it generates a new name, binds it, runs
 * TextureUploadAction and unbinds. With an argument, that integer becomes the id as is.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import h8.d_2

internal class GlTexture(
    val activeUnit: Int = GLES20.GL_TEXTURE0,
    val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
    internalFormat: Int? = null
) {
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null
    val textureId: Int

    init {
        // A non-null internalFormat is taken as an existing texture name, and no parameters are
        // applied to it.
        textureId = if (internalFormat == null) {
            val textureIds = IntArray(1)
            GLES20.glGenTextures(1, textureIds, 0)
            d_2.b("glGenTextures")
            textureIds[0]
        } else {
            internalFormat
        }
        if (internalFormat == null) {
            val action = TextureUploadAction(this, null)
            // The action configures whatever texture is bound to target, so it must run between
            // bind and unbind.
            bind()
            action.invoke()
            unbind()
        }
    }

    fun bind() {
        GLES20.glActiveTexture(activeUnit)
        GLES20.glBindTexture(target, textureId)
        d_2.b("bind")
    }

    fun unbind() {
        GLES20.glBindTexture(target, 0)
        // Leaves GL_TEXTURE0 active instead of restoring the unit that was active before bind.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        d_2.b("unbind")
    }
}
