package com.ixremex

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** The app's server in the tests, on 127.0.0.1: serves what the test last gave to [serve]. */
object TestServer {
    /**
     * Keys are request paths without their leading slash.
     */
    private var files = emptyMap<String, String>()
    /** How many requests it has ended, answered or not */
    @Volatile var handled = 0
        private set
    /**
     * Port 0 has the system pick a free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path.removePrefix("/")]
            // No answer at all stands for a server that cannot be reached
            if (body != null) {
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            exchange.close()
            // A request is counted only after its exchange is closed.
            handled++
        }
        start()
    }

    init {
        // Publishes the chosen port under the system property ixremex.server.
        System.setProperty("ixremex.server", "http://127.0.0.1:${server.address.port}/")
    }

    fun serve(versionCode: Int = 1, links: String = "{}", up: Boolean = true) {
        // version_name is "1.<code>", so code 2 gives "1.2", which the update tests wait for.
        val version = """{"version_code":$versionCode,"version_name":"1.$versionCode","apk_url":"http://127.0.0.1/app.apk","force_update":false}"""
        // With up false every path is unknown, so each request is closed unanswered.
        files = if (up) mapOf("version.json" to version, "links.json" to links) else emptyMap()
    }
}
