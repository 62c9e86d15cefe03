/*
 * Callbacks a grid adapter takes to attach hosts, bind them to positions and release.
 */
package live.grid

interface LiveGridListener {
  fun attachHost(host: LiveHost)
  fun bindHost(host: LiveHost, position: Int)
  fun release()
}
