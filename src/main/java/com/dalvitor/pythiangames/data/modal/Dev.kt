/*
 * Declares a Dev injection qualifier, kept in class files but not visible through reflection.
 */
package com.dalvitor.pythiangames.data.modal

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Dev
