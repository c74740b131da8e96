package com.teldeto.alldownloadvideos.ui.shorts

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.teldeto.alldownloadvideos.AppComponent2
import com.teldeto.alldownloadvideos.BaseApplication
import com.teldeto.alldownloadvideos.utils.AppState
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The three shorts feeds on a local server, reached as ShortsFeedsTest reaches them: the app's URLs with
 * their host swapped for the server's (a client on the app's own Retrofit builders). Any other address
 * (pre-cache of gag videos, thumbnails) goes to the same server as a proxy, which answers 404.
 */
class LocalFeeds(val paths: Map<String, String>) { // bodies: PORT = the server's port
    val server = MockWebServer()
    /**
     * Byte i is i truncated to a byte, so the content cycles through 256 values. Tests compare
     * downloaded bytes against this array.
     */
    val video = ByteArray(600_000) { it.toByte() }
    /**
     * Read when the object is built, before start replaces it, so that stop can put it back.
     */
    private val previousSelector = ProxySelector.getDefault()

    fun start(): LocalFeeds {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath ?: ""
                // The map is read at each request, so changes a test makes to it before the
                // request is sent still take effect.
                paths[path]?.let { return MockResponse().setBody(it.replace("PORT", "${server.port}")) }
                if (path.endsWith(".mp4") && request.requestUrl?.host == "127.0.0.1") return MockResponse().setBody(Buffer().write(video))
                return MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.port))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(if (uri.host == "127.0.0.1") Proxy.NO_PROXY else proxy)
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        val local = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent2
        listOf(component.gagRetrofitBuilder, component.myFunRetrofitBuilder, component.trendRetrofitBuilder).forEach { it.get().client(local) }
        AppState.trendVideos = null
        AppState.logTag = null
        return this
    }

    fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    /**
     * Takes recorded requests off the server's queue, waiting up to 1 s for each, and stops at the
     * first match. Taken requests are consumed, so a later call does not see them again.
     */
    fun requested(path: String) = (0 until server.requestCount).any { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.requestUrl?.encodedPath == path }

    fun stop() {
        AppState.logTag?.player?.release()
        AppState.logTag = null
        AppState.trendVideos = null
        runCatching { WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).close() }
        ProxySelector.setDefault(previousSelector)
        server.shutdown()
    }
}
