package com.dornenex.xmplayer.commun

typealias Observer<T> = (T) -> Unit

class Event<T> {

    /**
     * Being a set, adding the same observer twice still calls it once.
     */
    private val observers = mutableSetOf<Observer<T>>()

    /**
     * Runs under the lock, so other threads block until every observer returns. It goes over a
     * copy, so an observer may remove itself while it is called.
     */
    operator fun invoke(value: T) = synchronized(observers) { observers.toList().forEach { it(value) } }

    operator fun plusAssign(observer: Observer<T>) = synchronized(observers) { observers += observer }

    operator fun minusAssign(observer: Observer<T>) {
        synchronized(observers) {
            observers -= observer
        }
    }

    fun getSize(): Int {
        return observers.size
    }
}
