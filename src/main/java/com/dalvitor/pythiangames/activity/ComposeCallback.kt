/*
 * Packs several one-argument Compose lambdas into one class chosen by an integer action. receiver
 * and extra are the captured values, and p1 is the scope or data that Compose passes in. Codes 0
 * and 2 fill a LazyListScope with demo-run or certificate cards, and code 1 launches a login
 * coroutine. Code 3 and the default case register broadcast receivers inside a DisposableEffect
 * and return the onDispose result that unregisters them. In each of those cases the same context
 * and receiver instance are used for both calls, so every registration is undone when the effect
 * ends.
 */
package com.dalvitor.pythiangames.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.BatteryManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.Certificate
import com.dalvitor.pythiangames.data.modal.DemoRunItem
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.receiver.LocationChangeReceiver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComposeCallback(val action: Int, val receiver: Any?, val extra: Any?) : Function1<Any?, Any?> {

    /**
     * Returns Unit, except in the two DisposableEffect cases, which must return the result of
     * onDispose.
     */
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val lazyListScope = p1 as LazyListScope
                val demoRuns = receiver as List<DemoRunItem>?
                if (demoRuns != null) {
                    for (item in demoRuns) {
                        // Only demo runs flagged for the app are listed
                        if (item.isShowOnApp == 1) {
                            lazyListScope.item {
                                // extra must be the DemoRunActivity, which is handed to each card.
                                DemoRunCard(item, extra as DemoRunActivity)
                            }
                        }
                    }
                }
            }
            1 -> {
                val data = p1 as LoginData
                val receiver = receiver as LoginActivity
                // The ObjectRef is a mutable box that is passed to onLogin together with the
                // submitted data.
                val extra = extra as Ref.ObjectRef<LoginData?>
                // The coroutine runs on the main dispatcher in a new scope that is not tied to any
                // lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    receiver.onLogin(data, extra)
                }
            }
            2 -> {
                val lazyListScope = p1 as LazyListScope
                // receiver must be non-null here; each element is cast to Certificate only when
                // its row is composed.
                val list = (receiver as List<*>?)!!
                val activity = extra as Context
                // Rows are built lazily by index, with no key and a null content type.
                lazyListScope.items(list.size, null, contentType = { null }) { index ->
                    val certificate = list[index] as Certificate
                    androidx.compose.material3.Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                val intent = Intent(
                                    activity,
                                    CertificatePreviewActivity::class.java
                                )
                                intent.putExtra("type", certificate.certificateType)
                                intent.putExtra("link", certificate.certificateLink)
                                activity.startActivity(intent)
                            }
                            .sizeIn(minHeight = if (isSystemInDarkTheme()) 85.dp else 80.dp)
                            .padding(6.dp),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                        colors = CardDefaults.cardColors(if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSecondary)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(10.dp)
                        ) {
                            androidx.compose.material3.Icon(
                                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 10.dp).size(50.dp)
                            )
                            Column {
                                Text(
                                    text = certificate.eventname,
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.primary
                                )
                                Text(
                                    text = certificate.certificateType,
                                    modifier = Modifier.padding(10.dp),
                                    style = MaterialTheme.typography.labelMedium,
                                    color = MaterialTheme.colorScheme.primary,

                                    )
                            }
                        }
                    }
                }
            }
            3 -> {
                val scope = p1 as DisposableEffectScope
                val mainActivity = extra as MainActivity

                // This local val shadows the class property, which is why the context is read
                // below through this.receiver.
                val receiver = LocationChangeReceiver {
                    // Called on every location-provider change broadcast.
                    mainActivity.checkLocationStatus()
                }
                val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
                val context = this.receiver as Context
                context.registerReceiver(receiver, filter)
                // onDispose unregisters this exact receiver instance when the effect leaves
                // composition or its keys change.
                return scope.onDispose {
                    context.unregisterReceiver(receiver)
                }
            }
            else -> {
                val scope = p1 as DisposableEffectScope
                val batteryPercentageState = extra as MutableState<Int>
                val batteryReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                        // A missing extra falls back to -1, so a reading without a valid level or
                        // a positive scale is ignored. For example, level 45 and scale 50 give 45
                        // * 100 / 50 = 90.
                        if (level >= 0 && scale > 0) {
                            batteryPercentageState.value = level * 100 / scale
                        }
                    }
                }
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val context = receiver as Context
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering usually delivers
                // the current level right away.
                context.registerReceiver(batteryReceiver, filter)
                return scope.onDispose {
                    context.unregisterReceiver(batteryReceiver)
                }
            }
        }
        return Unit
    }
}
