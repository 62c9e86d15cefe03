package app.feed.remote

/**
 * Reaction data source handed to ReactionUseCase (written from its callers: ListFeedViewModel
 * builds it with no arguments; the reaction fetches post through BaseRemoteDataSource).
 */
class ReactionRepository
