/*
 * Runs the two shorts feeds and the search suggestions end to end against a MockWebServer. Each
 * repo gets a Retrofit service whose base URL is the app's string with its scheme, host and port
 * rewritten to the local server, and each request URL is rewritten the same way. Every test queues
 * a JSON body first and a 500 second, so one repo answers once with data and then once with an
 * error. LiveData and view-model state are read by idling Robolectric's main looper until a value
 * shows, for at most five seconds.
 */
package com.teldeto.alldownloadvideos.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.gag.remote.GAGService
import com.teldeto.alldownloadvideos.data.gag.repo.GAGRepo
import com.teldeto.alldownloadvideos.data.gag.view_models.GAGViewModel
import com.teldeto.alldownloadvideos.data.myFunVideo.models.MyFunVideoViewModel
import com.teldeto.alldownloadvideos.data.myFunVideo.remote.MyFunVideoService
import com.teldeto.alldownloadvideos.data.myFunVideo.repo.MyFunVideoRepo
import com.teldeto.alldownloadvideos.data.suggestions.repo.SuggestionRepo
import com.teldeto.alldownloadvideos.data.suggestions.service.SuggestionService
import com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel
import com.teldeto.alldownloadvideos.utils.DataState
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The shorts feeds and the search suggestions through their Retrofit services, built as AppComponent2
// builds them (Gson converter, base URL from the app's string resource), pointed at a local server.
@RunWith(RobolectricTestRunner::class)
class ShortsFeedsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * answer queue.
     */
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Port 0 lets the system pick a free port. local() reads server.port, so it only works once
     * start has run.
     */
    @Before fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)
    @After fun stop() = server.shutdown()

    // The app's URL with its host swapped for the local server.
    private fun local(url: String) =
        url.toHttpUrl().newBuilder().scheme("http").host(server.hostName).port(server.port).build().toString()

    /**
     * Only the converter and base URL are set, so the client's default timeouts apply and no
     * interceptors are added.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T =
        Retrofit.Builder().baseUrl(local(baseUrl)).addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /**
     * MockWebServer answers in the order responses were queued: the first call gets this body and
     * the next call gets whatever was queued after it.
     */
    private fun json(body: String) = server.enqueue(MockResponse().setBody(body))
    private fun fail() = server.enqueue(MockResponse().setResponseCode(500))

    /**
     * Each pass runs the main looper's pending tasks, where LiveData values are posted, then
     * sleeps 5 ms. After 5000 ms the final assert fails the test if done() is still false.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * Observes forever until the observer has fired once, then removes it so it does not outlive
     * the test. A delivered null still sets got, and the fun-list test relies on that.
     */
    private fun <T> valueOf(live: LiveData<T>): T? {
        var got = false
        var value: T? = null
        val observer = Observer<T> { value = it; got = true }
        live.observeForever(observer)
        idleUntil { got }
        live.removeObserver(observer)
        return value
    }

    @Test
    fun gagPageGivesPostsAndHttpErrorGivesErrorState() {
        val repo = GAGRepo(service(app.getString(R.string.gag_base_url), GAGService::class.java), Dispatchers.IO)
        val url = local(app.getString(R.string.mygag_api))
        json("""{"data":{"posts":[{"id":"p1","title":"Cat","url":"https://gag.example/p1",
            "images":{"image460sv":{"width":460}},"creator":{"username":"bob"}},{"id":"p2","images":{}}],
            "nextCursor":"after=p2"}}""")
        fail()

        // This is the first call, so it takes the JSON body. The recorded path shows that only the
        // host changed in the rewritten URL.
        val posts = valueOf(GAGViewModel(repo).getCategories(url))!!
        assertEquals("/api/posts", server.takeRequest().path)
        assertEquals(listOf("p1", "p2"), posts.map { it.id })
        // The width of image460sv comes back as its id (460). The second post's empty images
        // object gives a null entry, not a parse failure.
        assertEquals(460, posts[0].images!!.image460sv!!.id)
        assertEquals("bob", posts[0].creator!!.username)
        assertNull(posts[1].images!!.image460sv)

        // The second call takes the queued 500. The flow's single value is an ErrorState that
        // carries the status line's text.
        assertEquals(DataState.ErrorState("HTTP 500 Server Error"), runBlocking { repo.getCategories(url).single() })
    }

    @Test
    fun funListParsesWithModifiedUrlAndHttpErrorGivesNoList() {
        val repo = MyFunVideoRepo(service("https://api.clipsource.example/", MyFunVideoService::class.java), Dispatchers.IO)
        val url = local(app.getString(R.string.fun_api))
        json("""[{"filename":"a.mp4","id":7,"url":"https://fun.example/v/7"},{"id":8,"url":"https://fun.example/v/8"}]""")
        fail()

        val state = runBlocking { repo.getCategories(url).single() }
        assertTrue(state is DataState.SuccessState)
        val videos = state.data!!
        assertEquals(listOf(7, 8), videos.map { it.id })
        // modifiedUrl is filled only by makeModifiedUrl. With a filename it becomes the fixed CDN
        // path plus that name; the second video has no filename, so its value stays empty.
        videos.forEach { it.makeModifiedUrl() }
        assertEquals(listOf("https://cdn.myvideo.fun/videos/a.mp4", ""), videos.map { it.modifiedUrl })

        // On the 500 the view model publishes null rather than an error state, and valueOf still
        // returns once that null arrives.
        assertNull(valueOf(MyFunVideoViewModel(repo).getCategories(url)))
    }

    @Test
    fun suggestionsStateFollowsTheAnswer() {
        val repo = SuggestionRepo(service(app.getString(R.string.suggestion_base_url), SuggestionService::class.java), Dispatchers.IO)
        val viewModel = SuggestionViewModel(repo)
        // search_url is a format string, and "cat" fills its placeholder.
        val url = local(String.format(app.getString(R.string.search_url), "cat"))
        json("""["cat",["cats","cat videos"]]""")
        fail()

        // getSuggestions returns nothing. The result lands in viewModel.state, so the test waits
        // for the state to change.
        viewModel.getSuggestions(url)
        idleUntil { viewModel.state.value is DataState.SuccessState }
        // The answer is a JSON array of the query followed by its suggestions, so index 1 holds
        // the list.
        assertEquals(listOf("cats", "cat videos"), viewModel.state.value.data!![1])

        viewModel.getSuggestions(url)
        idleUntil { viewModel.state.value is DataState.ErrorState }
    }
}
