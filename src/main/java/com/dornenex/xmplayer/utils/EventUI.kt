/*
 * States a screen can receive: loading flags, progress counts, errors with an optional field, or
 * data through success, refresh and paging.
 */
package com.dornenex.xmplayer.utils

sealed class EventUI<T>(val data: T? = null) {
        class OnLoading<T>(val isShowing : Boolean) : EventUI<T>()
        class OnLoadingMore<T>(val isShowing : Boolean) : EventUI<T>()
        class OnNotLoadingMore<T>(val isShowing : Boolean) : EventUI<T>()
        class OnEmptyStat<T>(val isShowing : Boolean) : EventUI<T>()
        /**
         * Fixed to Long and leaves data null, because the counts travel in total and downloading.
         */
        class OnProgress(val total:Long, val downloading : Long) : EventUI<Long>()
        class OnProgressDownloading<T>(newData : T?) : EventUI<T>(newData)

        class OnSuccess<T>(newData : T?) : EventUI<T>(newData)
        class OnRefresh<T>(newData : T?) : EventUI<T>(newData)
        class OnMoreData<T>(newData : T?) : EventUI<T>(newData)
        class OnError<T>(val message: String, val field : String?=null) : EventUI<T>()

}
