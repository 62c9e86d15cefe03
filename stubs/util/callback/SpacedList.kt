// Stand-in for the EpMedia FFmpeg wrapper's command list (renamed util.callback; not on Maven
// Central): the ffmpeg arguments in order; printed space-separated.
package util.callback

class SpacedList<T> : ArrayList<T>() {
    override fun toString(): String = joinToString(" ")
}
