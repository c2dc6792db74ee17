/*
 * Dagger qualifier, kept in class files, that tells one injected binding from another of the same
 * type.
 */
package com.dalvitor.pythiangames.core.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProdClient
