// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the binder that connects
// ObservableSources to Consumers, written from this project's bindings.
package com.badoo.mvicore.binder

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** One link from a source to a consumer; a non-null transformer maps each value, and null drops it. */
data class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: ((Out) -> In?)? = null,
    val name: String? = null
)

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, transformer)

infix fun <Out, In> Connection<Out, In>.named(name: String): Connection<Out, In> = copy(name = name)

infix fun <T> Pair<ObservableSource<out T>, Consumer<in T>>.named(name: String): Connection<T, T> =
    Connection(first, second, null, name)

/**
 * Without a lifecycle every bound connection runs at once until the binder is disposed. With one,
 * the connections run between its BEGIN and END and are made again at the next BEGIN; the end of
 * the lifecycle disposes the binder.
 */
class Binder(lifecycle: Lifecycle? = null) : Disposable {
    private val connections = mutableListOf<Connection<*, *>>()
    private val running = CompositeDisposable()
    private var active = lifecycle == null
    private var disposed = false
    private val lifecycleSubscription: Disposable? = lifecycle?.let {
        Observable.wrap(it).subscribe({ event ->
            if (event == Lifecycle.Event.BEGIN) {
                if (!active) {
                    active = true
                    connections.forEach(::connect)
                }
            } else {
                active = false
                running.clear()
            }
        }, { error -> throw error }, { dispose() })
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        if (disposed) return
        connections += connection
        if (active) connect(connection)
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        bind(Connection(connection.first, connection.second))
    }

    @Suppress("UNCHECKED_CAST")
    private fun connect(connection: Connection<*, *>) {
        val c = connection as Connection<Any, Any>
        val connector = c.connector
        running.add(Observable.wrap(c.from as ObservableSource<Any>).subscribe { value ->
            val mapped = if (connector == null) value else connector(value)
            if (mapped != null) c.to.accept(mapped)
        })
    }

    override fun dispose() {
        disposed = true
        active = false
        lifecycleSubscription?.dispose()
        running.dispose()
        connections.clear()
    }

    override fun isDisposed(): Boolean = disposed
}
