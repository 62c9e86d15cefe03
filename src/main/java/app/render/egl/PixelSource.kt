package app.render.egl

import app.render.egl.core.EglContextHolder
import app.render.egl.types.EglSurface

/**
 * Holds the EGL context and surface that a capture reads from.
 */
open class PixelSource(var context: EglContextHolder, var surface: EglSurface) {
    /** Width of surface, in pixels; when negative it is queried from EGL on capture.  */
    var width = -1
    /** Height of surface, in pixels; when negative it is queried from EGL on capture.  */
    var height = -1
}
