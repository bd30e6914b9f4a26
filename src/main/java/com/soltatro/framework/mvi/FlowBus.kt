package com.soltatro.framework.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** Events between screens by key, on Kotlin flows; a registration lasts as long as its owner. */
object FlowBus {

    private val buses = ConcurrentHashMap<String, Bus>()

    fun with(key: String): Bus = buses.getOrPut(key) { Bus() }

    class Bus {
        private val events = MutableSharedFlow<Any?>()

        fun post(scope: CoroutineScope, value: Any?) {
            scope.launch { events.emit(value) }
        }

        fun register(owner: LifecycleOwner, action: (Any?) -> Unit) {
            owner.lifecycleScope.launch { events.collect { action(it) } }
        }
    }
}
