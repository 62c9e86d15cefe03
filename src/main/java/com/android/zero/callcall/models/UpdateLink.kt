/*
 * Defines a set of link fields that all default to null, so an instance can be built from any
 * subset of them.
 */
package com.android.zero.callcall.models

data class UpdateLink(
    val id:String? = null,
    val tag:String?= null,
    val showLog: String?= null,
    val callLinkType:String?=null,
    val uli:String?=null,
    val desc:String?=null,
    val active:Boolean?= null,
    val availability: Availability?= null,
    val repeat:Repeat?=null

)
