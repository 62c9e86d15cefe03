package com.android.shuru.live.util

import ob.Serializable

@Serializable
object ShuruHostCaller : RolesTypes() {
    /**
     * Role string for this role; it is read through a getter each time.
     */
    override val roleValue get() = "shuru-host-caller"
}
