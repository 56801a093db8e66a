/*
 * Checks how bindTo turns lifecycle moves into Controller start and stop calls. The test owns a
 * lifecycle, drives it state by state and compares a log of calls after each move. The cases are
 * default bounds, resume/pause bounds, binding when already started, unbinding by close, and a
 * start that throws.
 */
package dev.priberia.kuva.core

import androidx.lifecycle.Lifecycle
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
    /**
     * createUnsafe skips the main-thread check, so the JUnit thread can set states directly.
     */
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
    /**
     * Unconfined runs any work launched in scope at once in the calling thread, so the log is
     * complete when asserted. The separate Job lets a test check that the scope survives.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()

    private fun controller(failStart: Boolean = false) = object : Controller {
        override suspend fun start() {
            calls += "start"
            if (failStart) error("start failed")
        }

        override suspend fun stop() {
            calls += "stop"
        }
    }

    /**
     * Expected is the whole log since binding, not only the calls this move adds.
     */
    private fun moveTo(state: Lifecycle.State, vararg expected: String) {
        lifecycle.currentState = state
        assertEquals(expected.toList(), calls)
    }

    @Test
    fun startsOnStartAndStopsOnStopByDefault() {
        controller().bindTo(lifecycle, scope)
        moveTo(CREATED)
        moveTo(STARTED, "start")
        moveTo(RESUMED, "start")
        moveTo(STARTED, "start")
        // By default, going from RESUMED back to STARTED stops nothing; only dropping below
        // STARTED does.
        moveTo(CREATED, "start", "stop")
    }

    @Test
    fun startsOnResumeAndStopsOnPause() {
        controller().bindTo(lifecycle, scope, LifecycleStart.OnResume, LifecycleStop.OnPause)
        moveTo(STARTED)
        moveTo(RESUMED, "start")
        moveTo(STARTED, "start", "stop")
        moveTo(CREATED, "start", "stop")
    }

    @Test
    fun startsAtOnceOnAStartedLifecycle() {
        lifecycle.currentState = STARTED
        controller().bindTo(lifecycle, scope)
        assertEquals(listOf("start"), calls)
    }

    @Test
    fun closeStopsAndUnbinds() {
        controller().bindTo(lifecycle, scope).use { moveTo(STARTED, "start") }
        moveTo(CREATED, "start", "stop")
        // After close, reaching STARTED again adds no start, which shows the binding is gone.
        moveTo(STARTED, "start", "stop")
    }

    @Test
    fun failingStartNeitherCancelsTheScopeNorReachesTheLifecycle() {
        controller(failStart = true).bindTo(lifecycle, scope)
        moveTo(STARTED, "start")
        assertTrue(scope.isActive)
        moveTo(CREATED, "start", "stop")
    }
}
