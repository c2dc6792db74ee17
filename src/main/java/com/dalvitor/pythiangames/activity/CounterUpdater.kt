/*
 * Runnable that writes timer results into CounterActivity's Compose state. Action 0 shows the
 * elapsed time, or "00:00" when the message is null. Any other action flags a stop, resets the
 * display and sets isDataReady only when the message equals "inTimeComplete".
 */
package com.dalvitor.pythiangames.activity

class CounterUpdater(val activity: CounterActivity, val message: String?, val action: Int) :
    Runnable {

    override fun run() {
        when (action) {
            0 -> {
                (activity).elapsedTime.value = message ?: "00:00"
            }
            else -> {
                (activity).isDataReady.value = message == "inTimeComplete"
                (activity).isStopRequested.value = true
                (activity).elapsedTime.value = "00:00"
            }
        }
    }
}
