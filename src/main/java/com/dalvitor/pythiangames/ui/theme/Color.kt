/*
 * Fixed ARGB colour constants, each written as 0xAARRGGBB with a fully opaque alpha byte; the
 * theme schemes draw only on Teal, White, LightGray and SilverGray.
 */
package com.dalvitor.pythiangames.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
val White = Color(0xFFFFFFFF)
val LightGray = Color(0xFFF6F6F6)
val Black = Color(0xFF000000)
val SilverGray = Color(0xFFE1E1E1)
val Teal = Color(0xFF0AA555)
val Orange = Color(0xFFFF8000)
val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)
