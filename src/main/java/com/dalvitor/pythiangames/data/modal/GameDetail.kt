/*
 * Holds one game entry: ids and names for its event, game, subgame and group, plus the event
 * category.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class GameDetail(
    val eventcategory: String,
    val eventid: Int,
    val eventname: String,
    val gameid: Int,
    val gamename: String,
    val subgameid: Int,
    val subgamename: String,
    val groupid: Int,
    val groupname: String
)
