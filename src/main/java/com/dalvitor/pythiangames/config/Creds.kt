/*
 * Declares an empty singleton object with no members.
 */
package com.dalvitor.pythiangames.config

object Creds
