/*
 * Loads a value from a local user data source and stores it in a shared state; if load throws, the
 * state keeps its previous value.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.runtime.MutableState
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource

internal class CarouselValueLoader(
    private val carouselState: MutableState<Any?>,
    private val dataSource: LocalUserDataSource,
) {

    suspend operator fun invoke() {
        val valueState = carouselState
        val loadedValue = dataSource.load()

        valueState.value = loadedValue
    }
}
