package dev.priberia.kuva.core

/**
 * Something that runs while a host lifecycle is active; the library's caller implements it and
 * binds it with [bindTo].
 */
interface Controller {
    suspend fun start()

    /** Must tolerate repeated calls, and a call without a prior [start]. */
    suspend fun stop()
}
