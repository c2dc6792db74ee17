/*
 * Shows a full-screen detail screen in Compose: a white status bar, a top bar whose back-arrow
 * button closes the activity, and a body filled with a teal-to-light-gray vertical gradient. The
 * injected local user data source is read once on the IO dispatcher when the content starts. The
 * gradient comes from the verticalGradientBackground extension and the two color values at the
 * bottom of the file.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.dalvitor.pythiangames.ui.theme.LightGray
import com.dalvitor.pythiangames.ui.theme.Teal
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ActivityDetailActivity: Hilt_ActivityDetailActivity() {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException, as with any unset
     * lateinit.
     */
    @Inject
    lateinit var localDataSource : LocalUserDataSource
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fields here, so this must run before setContent reads localDataSource.
        super.onCreate(savedInstanceState)
        setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setStatusBarColor(
                color = Color.White
            )
            var context= LocalContext.current
            // Keyed on Unit, so the block runs once when this content enters composition, not on
            // each recomposition.
            LaunchedEffect(key1 = Unit ) {
                withContext(Dispatchers.IO){
                    val loggedInData=localDataSource.load()
                }
                }

            EmarathonTheme {
                // In the body, the padding comes after the background, so the gradient fills the
                // whole content slot and the padding only insets children.
                Scaffold (
                    modifier= Modifier
                        .fillMaxSize(),
            topBar = {
                Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), contentAlignment = Alignment.TopStart){
                    // finish() closes this activity and returns to the screen beneath it.
                    TextButton(onClick = { finish() } ,content={

                        Image( painter =  painterResource(id = R.drawable.back_arrow), contentDescription = "back arrow", modifier = Modifier
                            .width(12.dp)
                            .height(12.dp), colorFilter = ColorFilter.tint(Color.Black))})
                }

            },
            content = { paddingvalues->
                Box(
                    modifier = Modifier
                        .verticalGradientBackground(
                            listOf(
                                SplashScreenBackgroundTopColor,
                                SplashScreenBackgroundBottomColor
                            )
                        )
                        .fillMaxSize()
                        .padding(paddingvalues)

                )}

        )}}
    }

}

/**
 * These are the top and bottom colors of the gradient, reusing the theme's Teal and LightGray.
 */
val SplashScreenBackgroundTopColor = Teal
val SplashScreenBackgroundBottomColor = LightGray

/**
 * With the two colors above, the gradient blends from Teal at the top edge to LightGray at the
 * bottom.
 */
fun Modifier.verticalGradientBackground(colors: List<Color>): Modifier = background(Brush.verticalGradient(colors))
