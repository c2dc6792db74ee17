package com.dalvitor.pythiangames.widget

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Two-button dialog: the confirm button runs onConfirmation, Cancel, back and an outside tap run
 * onDismissRequest.
 */
@Composable
fun ConfirmDialog(
    dialogTitle: String,
    dialogText: String,
    confirmationButtonText: String,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // AlertDialog never hides itself: both callbacks must stop composing this dialog for it to
    // close.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(dialogTitle) },
        text = { Text(dialogText) },
        confirmButton = { TextButton(onClick = onConfirmation) { Text(confirmationButtonText) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } }
    )
}

/**
 * One-button dialog that back and outside taps don't close; its only way out is the button.
 */
@Composable
fun WarningDialog(
    dialogTitle: String,
    dialogText: String,
    confirmationButtonText: String,
    onConfirmation: () -> Unit
) {
    // The empty onDismissRequest means the dialog stays until the caller stops composing it, which
    // onConfirmation has to bring about.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(dialogTitle) },
        text = { Text(dialogText) },
        confirmButton = { TextButton(onClick = onConfirmation) { Text(confirmationButtonText) } },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * WarningDialog under another name, so back and outside taps don't close it either.
 */
@Composable
fun CustomDialog(title: String, subMessage: String, buttonText: String, onPositiveAction: () -> Unit) =
    WarningDialog(title, subMessage, buttonText, onPositiveAction)

/**
 * Also a WarningDialog: onDismiss runs only from the button, never from back or an outside tap.
 */
@Composable
fun MessageDialog(title: String, message: String, buttonText: String, onDismiss: () -> Unit) =
    WarningDialog(title, message, buttonText, onDismiss)

/**
 * The run's distance, as saved (inProgress false) or while the save is still running.
 */
@Composable
fun DistanceDialog(distance: String, inProgress: Boolean, onConfirmation: () -> Unit) =
    WarningDialog(
        "Run complete",
        if (inProgress) "Distance: $distance. Saving your progress..." else "Distance: $distance. Your progress is saved.",
        "Close",
        onConfirmation
    )

/**
 * Update prompt: Update runs onUpdate; Skip, offered only when dismissible, runs onSkip.
 */
@Composable
fun updateDialog(message: String, dismissible: Boolean, onUpdate: () -> Unit, onSkip: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text("Update available") },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onUpdate) { Text("Update") } },
        dismissButton = if (dismissible) ({ TextButton(onClick = onSkip) { Text("Skip") } }) else null,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
