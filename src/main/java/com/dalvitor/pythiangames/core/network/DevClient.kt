/*
 * Dagger qualifier, kept in class files, that tags one binding among others of the same type.
 */
package com.dalvitor.pythiangames.core.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DevClient
