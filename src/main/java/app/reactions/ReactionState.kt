package app.reactions

/** A like or unlike just made in this session, for the story or comment with [storyId]. */
data class ReactionState(val storyId: String)
