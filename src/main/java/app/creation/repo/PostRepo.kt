/*
 * Holds the media post API and an IO dispatcher for the coroutines that use this repository.
 */
package app.creation.repo

import app.injection.BaseRepo as BaseRepository
import kotlinx.coroutines.Dispatchers
import network.api.MediaPostService

class PostRepo(val postApi: MediaPostService) : BaseRepository() {

    val ioDispatcher = Dispatchers.IO

}
