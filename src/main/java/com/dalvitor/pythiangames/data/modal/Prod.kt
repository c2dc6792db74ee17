/*
 * Declares a javax.inject qualifier for telling apart injected bindings of the same type; BINARY
 * retention keeps it in class files but not for runtime reflection.
 */
package com.dalvitor.pythiangames.data.modal

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Prod
