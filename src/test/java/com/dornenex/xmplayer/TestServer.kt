package com.dornenex.xmplayer

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A local HTTP server on 127.0.0.1 for the tests; each path answers with its handler. */
class TestServer(routes: Map<String, (HttpExchange) -> Unit>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        routes.forEach { (path, handler) -> createContext(path) { exchange -> exchange.use(handler) } }
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)

    companion object {
        /** Sends [body] whole, with an ETag when one is given. */
        fun bytes(body: ByteArray, eTag: String? = null): (HttpExchange) -> Unit = { exchange ->
            eTag?.let { exchange.responseHeaders.add("ETag", it) }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }

        /** Sends [size] bytes a kilobyte at a time, slowly enough to be stopped on the way. */
        fun slow(size: Int): (HttpExchange) -> Unit = { exchange ->
            exchange.sendResponseHeaders(200, size.toLong())
            try {
                repeat(size / 1024) { exchange.responseBody.write(ByteArray(1024)); exchange.responseBody.flush(); Thread.sleep(50) }
            } catch (e: java.io.IOException) {
            }
        }

        fun status(code: Int): (HttpExchange) -> Unit = { exchange -> exchange.sendResponseHeaders(code, -1) }
    }
}
