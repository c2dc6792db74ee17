/*
 * Holds one event's details as a serializable value: name, image, address, dates, a sub-game with
 * its own dates, one Int show flag plus icon and link per social network, and contact details
 * gated by their own flag.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * With no default values, every property is required, so kotlinx.serialization fails decoding when
 * any key is missing.
 */
@Serializable
data class UserEventDetails(

    val eventName: String,

    val eventImage: String,

    val eventStartDate: String,

    val eventEndDate: String,

    val eventAddress: String,

    val landmark: String,

    val subGameName: String,

    val startGameDate: String,

    val endGameDate: String,

    val isShowFacebook: Int,

    val facebookIcon: String,

    val facebookLink: String,

    val isShowInstagram: Int,

    val instagramIcon: String,

    val instagramLink: String,

    val isShowYoutube: Int,

    val youtubeIcon: String,

    val youtubeLink: String,

    val isShowLinkedin: Int,

    val linkedinIcon: String,

    val linkedinLink: String,

    val isShowTwitter: Int,

    val twitterIcon: String,

    val twitterLink: String,

    val isShowContactDetails: Int,

    val concernedPersonName: String,

    val concernedPersonContact: String,

    val concernedPersonEmail: String
)
