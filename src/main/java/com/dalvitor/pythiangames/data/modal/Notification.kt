/*
 * One notification's ID, title, body, sent date and read marker; the image URL defaults to empty
 * when a constructor call omits it.
 */
package com.dalvitor.pythiangames.data.modal

data class Notification(
    val notificationID: Int,
    val messageTitle: String,
    val messageBody: String,
    val notificationSentDate: String,
    val markAsRead: Int,
    val imageURL: String? = ""
)
