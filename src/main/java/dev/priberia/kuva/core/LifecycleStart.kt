package dev.priberia.kuva.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Options for when the controller should start when bound to a lifecycle.
 */
enum class LifecycleStart {
    OnStart,
    OnResume,
}

/**
 * Binds this [Controller] to a host [lifecycle].
 *
 * Usage:
 * ```
 * viewModel.bindTo(
 *     lifecycle = lifecycleOwner.lifecycle,
 *     scope = lifecycleOwner.lifecycleScope,
 *     startOn = LifecycleStart.OnStart,
 *     stopOn = LifecycleStop.OnStop,
 * )
 * ```
 *
 * - [start] is launched on the requested lifecycle event into [scope].
 * - [stop] is launched on the matching stop event.
 * - The returned [AutoCloseable] removes the observer and stops the controller.
 */
fun Controller.bindTo(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    startOn: LifecycleStart = LifecycleStart.OnStart,
    stopOn: LifecycleStop = LifecycleStop.OnStop,
): AutoCloseable {
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (startOn == LifecycleStart.OnStart) {
                        // Each call runs in its own coroutine, and runCatching drops any failure,
                        // so a throwing start() neither cancels the scope nor reaches the
                        // lifecycle callback.
                        scope.launch { runCatching { start() } }
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (startOn == LifecycleStart.OnResume) {
                        scope.launch { runCatching { start() } }
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (stopOn == LifecycleStop.OnPause) {
                        scope.launch { runCatching { stop() } }
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    if (stopOn == LifecycleStop.OnStop) {
                        scope.launch { runCatching { stop() } }
                    }
                }

                else -> { /* no-op */ }
            }
        }
    }

    // Adding the observer replays events up to the current state, so binding to an already started
    // lifecycle launches start() right away.
    lifecycle.addObserver(observer)
    return AutoCloseable {
        lifecycle.removeObserver(observer)
        // This runs even if stop already ran or start never did, so stop() must tolerate repeated
        // calls.
        scope.launch { runCatching { stop() } }
    }
}
