/*
 * Observes a lifecycle owner; z and onDestroy throw NullPointerException unconditionally, while
 * onStart, onStop, A and y return without doing anything.
 */
package com.torrevan.gdownload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class InternalHandler: DefaultLifecycleObserver {

    override fun z(owner: LifecycleOwner) {
        // Created with no message, so callers get only the exception type.
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun A() {
    }

    override fun y() {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
