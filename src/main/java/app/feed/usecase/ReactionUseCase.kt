package app.feed.usecase

import app.feed.remote.ReactionRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Use case for posting and removing reactions in the feed.
 */
class ReactionUseCase(val scope: CoroutineScope, val repository: ReactionRepository) {

}
