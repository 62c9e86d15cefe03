/*
 * Resumes a grid by running observeRtc on it, suspending until the RTC channel closes.
 */
package live.grid

object ResumeGridCoroutine {

  suspend fun LiveGrid.resumeGrid() {
    LiveGrid.LiveGridDefaults.observeRtc(this)
  }
}
