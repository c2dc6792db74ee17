package com.dalvitor.pythiangames.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun IndoorScreen2(modifier: Modifier = Modifier) {

    // Slider positions snap to 1..10, and the value is rounded to one decimal when a drag ends, so
    // it keeps at most one decimal place after each drag.
    var speed = remember { mutableStateOf(1.2f) }
    var distance = remember { mutableStateOf(1.2f) }

    // This is the single switch between the setup form and the capture screen. Setting it true
    // replaces the whole Scaffold with LocationCapturingActivity, and the stop callback sets it
    // back to false.
    var show = remember { mutableStateOf(false) }

    if (show.value) {
        // The location passed to onStopClick is ignored here. Stopping only returns to this setup
        // form, with speed and distance still held by remember.
        LocationCapturingActivity(
            isGod = false,
            onStopClick = { loc ->
                show.value = false
            }
        )
    }else{

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { innerPadding ->

            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Transparent.copy(0.6f))
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material.Surface(
                    modifier = Modifier
                        .height(400.dp)
                        .width(300.dp)
                        .background(Color.Transparent),
                    color = Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(15.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text("Running Speed:", color = customtexthighlightcolor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // With steps = 90 there are 92 stops and 91 gaps over 1..10, so each stop
                        // is 9/91 ≈ 0.0989 apart. Stops therefore fall on values like 1.0989,
                        // which is why the value is rounded when the drag finishes.
                        Slider(
                            value = speed.value,
                            colors = SliderDefaults.colors(
                                thumbColor = customtexthighlightcolor,
                                activeTrackColor = customtexthighlightcolor,
                                inactiveTrackColor =  customtexthighlightcolor
                            ),
                            onValueChange = { speed.value = it },
                            valueRange = 1f..10f,
                            steps = 90,
                            onValueChangeFinished = {
                                // Round the chosen speed to one decimal place
                                val value = String.format(Locale.US, "%.1f", speed.value)
                                speed.value = value.toFloat()
                            },
                        )

                        Text("Running Distance:", modifier = Modifier.fillMaxWidth(), color = customtexthighlightcolor, fontSize = 16.sp, fontWeight = FontWeight.Bold)

                        // The counter starts at 0 whatever distance currently holds. Each change
                        // is stored as a Float in distance.
                        CustomCounterTextBox(label = "Distance", amount = 0, modifier = Modifier.padding(16.dp)) {
                            distance.value = it.toFloat()
                        }



                       // fillMaxSize takes the remaining height of the 400dp card, and
                       // Arrangement.Bottom pins the Start button to its bottom edge.
                       Column(
                           modifier = Modifier.fillMaxSize(),
                           verticalArrangement = Arrangement.Bottom,
                           horizontalAlignment = Alignment.CenterHorizontally
                       ) {
                           // The button has no check on the chosen values, so a run can start with
                           // the slider and counter left at their defaults.
                           Button(
                               onClick = {
                                 show.value = true
                               },
                               modifier = Modifier
                                   .fillMaxSize()
                                   .padding(16.dp)
                                   .height(45.dp),
                               colors = ButtonDefaults.buttonColors(
                                   containerColor = customtexthighlightcolor,
                                   contentColor = Color.White,

                                   ),
                               shape = RoundedCornerShape(12.dp),
                               elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp)
                           ) {
                               Icon(Icons.Default.AccessTime, "Start")
                               Spacer(modifier = Modifier.width(5.dp))
                               Text(
                                   text = "Start Run",
                                   fontSize = 16.sp,
                                   fontWeight = FontWeight.Bold
                               )
                           }
                       }

                    }


                }
            }

        }
    }






}
