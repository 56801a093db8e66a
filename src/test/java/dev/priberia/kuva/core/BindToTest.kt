package dev.priberia.kuva.core

import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BindToTest : LifecycleOwner {
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()

    private fun bind(
        startOn: LifecycleStart = LifecycleStart.OnStart,
        stopOn: LifecycleStop = LifecycleStop.OnStop,
        failStart: Boolean = false,
    ) = object : Controller {
        override suspend fun start() {
            calls += "start"
            if (failStart) error("start failed")
        }

        override suspend fun stop() {
            calls += "stop"
        }
    }.bindTo(lifecycle, scope, startOn, stopOn)

    private fun moveTo(state: androidx.lifecycle.Lifecycle.State, vararg expected: String) {
        lifecycle.currentState = state
        assertEquals(expected.toList(), calls)
    }

    @Test
    fun startsOnStartAndStopsOnStopByDefault() {
        bind()
        moveTo(CREATED)
        moveTo(STARTED, "start")
        moveTo(RESUMED, "start")
        moveTo(STARTED, "start")
        moveTo(CREATED, "start", "stop")
    }

    @Test
    fun startsOnResumeAndStopsOnPause() {
        bind(LifecycleStart.OnResume, LifecycleStop.OnPause)
        moveTo(STARTED)
        moveTo(RESUMED, "start")
        moveTo(STARTED, "start", "stop")
        moveTo(CREATED, "start", "stop")
    }

    @Test
    fun startsAtOnceOnAStartedLifecycle() {
        lifecycle.currentState = STARTED
        bind()
        assertEquals(listOf("start"), calls)
    }

    @Test
    fun closeStopsAndUnbinds() {
        bind().use { moveTo(STARTED, "start") }
        moveTo(CREATED, "start", "stop")
        moveTo(STARTED, "start", "stop")
    }

    @Test
    fun failingStartNeitherCancelsTheScopeNorReachesTheLifecycle() {
        bind(failStart = true)
        moveTo(STARTED, "start")
        assertTrue(scope.isActive)
        moveTo(CREATED, "start", "stop")
    }
}
