/*
 * Wraps Compose content in a Material 3 theme built from the shared colours and typography. Both
 * schemes give the same teal primary and container roles on white and light-grey surfaces.
 * EmarathonTheme always applies the light scheme, whatever the system dark-mode setting.
 */
package com.dalvitor.pythiangames.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val darkColorScheme = darkColorScheme(
    primary = Teal,
    onPrimary = White,
    primaryContainer=Teal,
    secondaryContainer=Teal,
    onSecondary=White,
    onSecondaryContainer=SilverGray,
    background = LightGray,
    surface = White,
)

/**
 * Roles not listed keep lightColorScheme's Material 3 defaults.
 */
private val lightColorScheme = lightColorScheme(
    primary = Teal,
    onPrimary = White,
    primaryContainer=Teal,
    secondaryContainer=Teal,
    onSecondary=White,
    onSecondaryContainer=SilverGray,
    background = LightGray,
    surface = White,
)

@Composable
fun EmarathonTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme,
        typography = typography,
        content = content
    )
}
