package ui.state

import flags.ResolvedFlags
import injection.FlagSet

/**
 * Stores two flags and ORs them with the caller's flags into a ResolvedFlags, so true on either
 * side wins. It also carries a default FlagSet and a history list.
 */
class ConfigState(
    val unsquelched: Boolean,
    val hasUnsafe: Boolean
) {

    var changed: Boolean
    /**
     * For example, a stored unsquelched=false with create(unsafe=false, unsquelched=true) gives
     * flagsAny=true.
     */
    fun create(unsafe: Boolean, unsquelched: Boolean): ResolvedFlags {
        return ResolvedFlags(
            flagsAny = this.unsquelched || unsquelched,
            flagsUnsafe = hasUnsafe || unsafe
        )
    }

    init {
        changed = false
    }

    val defaultFlags = FlagSet(
        any = FlagSet.DEFAULT,
        unsafe = true
    )

    val flagHistory = ArrayList<FlagSet>()

}
