package dev.priberia.kuva.core

/**
 * Options for when the controller should stop when bound to a lifecycle.
 */
enum class LifecycleStop {
    /**
     * Each option stops on the event of the same name; OnPause stops earlier, since pause precedes
     * stop.
     */
    OnStop,
    OnPause,
}
