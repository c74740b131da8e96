/*
 * Runs all given downloaders at once on the IO dispatcher and suspends until the first one
 * succeeds or every one has finished. An atomic counter tracks completions across the child
 * coroutines, and an atomic flag lets only one of them resume the caller. With an empty list no
 * child is launched, so the call stays suspended until it is cancelled.
 */
package com.cynero.url_parser.sdk.usecases

import com.cynero.url_parser.models.ParsedVideo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import downloader.InstaDownloader

class ScrapperParallelUseCase : ScrapperUseCase {
    suspend operator fun invoke(
        scrappers: List<InstaDownloader>,
        url: String
    ): Result<ParsedVideo?> = suspendCancellableCoroutine { cont ->
        val completedCount = AtomicInteger(0)
        val resumed = AtomicBoolean(false)

        CoroutineScope(Dispatchers.IO).launch {
            for (scrapper in scrappers) {
                launch {
                    val result = scrapper.scrapeLink(url)
                    // Each completion takes the counter before the checks below, so only the last
                    // one to finish sees a count equal to the list size.
                    val count = completedCount.incrementAndGet()

                    when {
                        // Success → resume with the first successful result
                        result.isSuccess -> {
                            // The flag makes resuming a one-time step: later successes or failures
                            // find it already set and do nothing.
                            if (cont.isActive && resumed.compareAndSet(false, true)) {
                                cont.resume(result)
                                cont.cancel()
                            }
                        }

                        // All finished but no success → return failure
                        count == scrappers.size -> {
                            if (cont.isActive && resumed.compareAndSet(false, true)) {
                                cont.resume(
                                    result.exceptionOrNull()?.let {
                                        Result.failure(it)
                                    } ?: Result.failure(Exception("No Data Found in ScrapperParallelUseCase"))
                                )
                                cont.cancel()
                            }
                        }
                    }
                }
            }
        }
    }
}
