/*
 * Shows the logo revealed from its lower-left corner, fades in the title, waits, and then starts
 * MainActivity in a new task. SplashActivity receives a LocalUserDataSource through Hilt and
 * passes it, with itself as the context, to SplashScreen.
 */
@file:JvmName("SplashActivityKt")

package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import android.os.Bundle
import androidx.activity.compose.setContent
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource

@Composable
fun SplashScreen(context: Context, dataSource: LocalUserDataSource) {
    val scaleAnimatable = remember { Animatable(0f) }
    val alphaAnimatable = remember { Animatable(0f) }

    // The Unit key runs this block once while the screen stays in composition. The steps run in
    // sequence: a 500 ms reveal, a 300 ms fade and a 1 s pause, so MainActivity starts after about
    // 1.8 s.
    LaunchedEffect(key1 = Unit) {
        scaleAnimatable.animateTo(1f, tween(500, easing = LinearEasing))
        alphaAnimatable.animateTo(1f, tween(300, easing = LinearEasing))
        kotlinx.coroutines.delay(1000L)


        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK discards the splash task, so pressing back in MainActivity does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "Logo",
            modifier = Modifier.width(80.dp)
                .clip(object : Shape {
                    // With animation value v, the visible rectangle spans x from 0 to width*v and
                    // y from height-height*v to height. At v = 0.5 on an 80×80 logo, that is the
                    // lower-left 40×40 quarter.
                    override fun createOutline(
                        size: Size,
                        layoutDirection: LayoutDirection,
                        density: Density
                    ): Outline {
                        // Clip from bottom-to-top, based on scaleAnimatable value
                        return Outline.Rectangle(
                            Rect(0f, size.height - size.height * scaleAnimatable.value, size.width * scaleAnimatable.value, size.height)
                        )
                    }
                })
        )

        Text(
            text = "Pythian Games",
            modifier = Modifier.alpha(alphaAnimatable.value).padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Launcher activity: shows the splash, which opens MainActivity.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    @Inject
    lateinit var localDataSource: LocalUserDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills localDataSource during super.onCreate, so that call must come before the
        // field is read inside setContent.
        super.onCreate(savedInstanceState)
        setContent {
            EmarathonTheme {
                SplashScreen(this, localDataSource)
            }
        }
    }
}
