// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the model watcher and its
// DSL, written from this project's views.
package com.badoo.mvicore

/** True when the new value counts as changed from the old one. */
typealias DiffStrategy<T> = (T, T) -> Boolean

fun <T> byRef(): DiffStrategy<T> = { old, new -> old !== new }

fun <T> byValue(): DiffStrategy<T> = { old, new -> old != new }

/**
 * Each watch reads a part of the model; its callback runs for the first model and afterwards only
 * when its diff strategy finds that part changed from the previous model.
 */
class ModelWatcher<T : Any> private constructor(private val watchers: List<(T?, T) -> Unit>) {
    private var model: T? = null

    operator fun invoke(newModel: T) {
        val old = model
        model = newModel
        watchers.forEach { it(old, newModel) }
    }

    class Builder<T : Any> {
        private val watchers = mutableListOf<(T?, T) -> Unit>()

        fun <R> watch(property: (T) -> R, diff: DiffStrategy<R> = byValue(), callback: (R) -> Unit) {
            watchers += { old, new ->
                val value = property(new)
                if (old == null || diff(property(old), value)) callback(value)
            }
        }

        fun build(): ModelWatcher<T> = ModelWatcher(watchers.toList())
    }
}

fun <T : Any> modelWatcher(init: ModelWatcher.Builder<T>.() -> Unit): ModelWatcher<T> =
    ModelWatcher.Builder<T>().apply(init).build()
