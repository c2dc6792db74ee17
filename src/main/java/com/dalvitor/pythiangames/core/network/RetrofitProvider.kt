/*
 * Declares an empty class annotated with the javax.inject Singleton scope.
 */
package com.dalvitor.pythiangames.core.network

import javax.inject.Singleton

@Singleton
class RetrofitProvider
