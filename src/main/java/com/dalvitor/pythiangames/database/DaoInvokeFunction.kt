package com.dalvitor.pythiangames.database

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.widget.AutoSlidingCarouselItems2
import com.dalvitor.pythiangames.widget.AutoSlidingCarouselItems3

// Shared body for the FCM token insert, the marathon progress insert and the carousel row content, chosen by kind
class DaoInvokeFunction(
    val kind: Int,
    val `$receiver`: Any,
    val `$data`: Any
) : (Any?) -> Any {
    /**
     * The casts must match kind: 0 needs a FcmTokenDao_Impl and FcmTokenEntity, 1 a
     * MarathonProgressDao_Impl and MarathonProgress, else a List and LazyListState, or a
     * ClassCastException is thrown.
     */
    override fun invoke(argument: Any?): Any {
        return when (kind) {
            0 -> {
                val connection = argument as SQLiteConnection
                // Inserts run on the connection passed in, so they join whatever transaction that
                // connection holds.
                val adapter = (`$receiver` as FcmTokenDao_Impl).insertAdapter
                adapter.insert(connection, `$data` as FcmTokenEntity)
                Unit
            }
            1 -> {
                val connection = argument as SQLiteConnection
                val adapter = (`$receiver` as MarathonProgressDao_Impl).insertAdapter
                // New row id, or -1 when no row changed
                adapter.insertAndReturnId(connection, `$data` as MarathonProgress)
            }
            else -> {
                // One lazy item per list element; a null key lets the list key items by index.
                val scope = argument as LazyListScope
                val items = `$receiver` as List<*>
                scope.items(
                    items.size,
                    null,
                    AutoSlidingCarouselItems2(items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        AutoSlidingCarouselItems3(`$data` as LazyListState, items)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                // Returned so callers typed to Any get a value even when the work is a side
                // effect.
                Unit
            }
        }
    }
}
