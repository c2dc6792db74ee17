/*
 * Builds a one-time-code entry screen with Compose. OtpActivity reads a contact string from its
 * intent and keeps the code in a remembered mutable state. It passes the state's value down to
 * OtpInputField and routes edits back through a StateSetter built around that state. OtpInputField
 * shows the text as six CharacterBox cells instead of drawing its own text. The Verify button is
 * given the same state object.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.mutableStateOf
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Cells at or past the end of otp stay blank, so with "123" the cells at indexes 3 to 5 show only
 * their border.
 */
@Composable
fun CharacterBox(otp: String, index: Int) {
    Box(
        modifier = Modifier
            .border(1.dp, Color.Black, shape = RoundedCornerShape(10.dp))
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {
        // Use safe string access with index bounds checking
        val char = if (index >= 0 && index < otp.length) otp[index].toString() else ""
        // The fixed 48dp width keeps every cell the same size whether it is empty or filled.
        Text(
            text = char,
            modifier = Modifier.width(48.dp),
            color = Color.Black,
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OtpInputField(
    modifier: Modifier,
    otp: String,
    onValueChange: (String, Boolean) -> Unit,
) {
    BasicTextField(
        value = TextFieldValue(otp, selection = TextRange(otp.length)),
        // Reports the entered text and whether all 6 digits are filled in
        onValueChange = remember(onValueChange) {
            { value: TextFieldValue ->
                onValueChange(value.text, value.text.length == 6)
            }
        },
        modifier = modifier,
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Six cells are drawn whatever the length, and the decoration never calls its
                // inner text field, so only these cells show the text; the done flag is true only
                // at exactly six characters, not at five or seven.
                repeat(6) { index ->
                    CharacterBox(otp, index)
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
    )
}

/**
 * Six-digit code for the number from sign-up; Verify is ActivityAction's last branch.
 */
class OtpActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty string, so the prompt still renders.
        val emailOrPhone = intent.getStringExtra("EmailOrPhone") ?: ""
        setContent {
            EmarathonTheme {
                val otp = remember { mutableStateOf("") }
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
                    Text("Enter the code sent to $emailOrPhone")
                    // Remembering the StateSetter keeps one callback instance, so the remember
                    // keyed on onValueChange inside OtpInputField does not rebuild its lambda on
                    // each recomposition.
                    OtpInputField(Modifier.fillMaxWidth().padding(vertical = 16.dp), otp.value, remember { StateSetter(otp) })
                    // ActivityAction gets the state object rather than a copy of its string, so
                    // the code typed so far stays reachable when the button is clicked.
                    Button(onClick = remember { ActivityAction(8, this@OtpActivity, otp) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Verify")
                    }
                }
            }
        }
    }
}
