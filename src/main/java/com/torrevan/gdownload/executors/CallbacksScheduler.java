/*
 * A d_2 observer whose every overridden callback, onStart, onStop, onDestroy, y, z and A, has an
 * empty body, so registering it reacts to no event.
 */
package com.torrevan.gdownload.executors;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import java.util.concurrent.atomic.AtomicInteger;

public class CallbacksScheduler implements d_2 {
    private static AtomicInteger atomicInteger = new AtomicInteger();

    @Override
    public void y() {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void A() {

    }

    @Override
    public void z(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
