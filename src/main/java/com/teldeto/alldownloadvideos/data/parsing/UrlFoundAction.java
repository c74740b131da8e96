/*
 * Handles a media address reported for a page. It first clears the FoundVideosRepository of the
 * ParsingHelper. Then it either records the given url as one HD video or starts parsing the
 * fallback page address. Each branch also launches a coroutine in the host's scope that shows the
 * bottom sheet with the browser callback.
 */
package com.teldeto.alldownloadvideos.data.parsing;

import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserLambda;

import model.MediaType;
import model.VideoModel;
import model.VideoQuality;

public final class UrlFoundAction implements Function0 {
    public final ParsingHelper parsingHost;
    public final String url;
    public final MediaType callback;
    public final String pageTitle;
    public final String fallbackUrl;
    public final BrowserLambda webListener;


    public UrlFoundAction(ParsingHelper parsingHost, String url, MediaType callback, String pageTitle, String fallbackUrl, BrowserLambda webListener) {
        this.parsingHost = parsingHost;
        this.url = url;
        this.callback = callback;
        this.pageTitle = pageTitle;
        this.fallbackUrl = fallbackUrl;
        this.webListener = webListener;
    }


    @Override
    public final Object invoke() {
        Log.d("VodePlace", "onUrlFound: url found for placement");
        ParsingHelper host = this.parsingHost;
        FoundVideosRepository foundVideosRepository = host.getFoundVideosRepository();
        CoroutineScope coroutineScope = host.getScope();
        // The reset runs first so results from an earlier page never mix with this one. When both
        // addresses are null or blank, the sheet is shown over an emptied repository.
        foundVideosRepository.reset("Because New Url Found");
        String videoUrl = this.url;
        String pageUrl = this.fallbackUrl;
        BrowserLambda context = this.webListener;
        if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
            FoundVideosRepository foundVideosRepository2 = host.getFoundVideosRepository();
            // A single quality labelled HD carries the direct url and the media type given to this
            // action.
            List qualities = CollectionsKt.listOf(new VideoQuality("HD", videoUrl, null, null, this.callback));
            // The video is stored before the sheet coroutine is launched, so it is already in the
            // repository when the sheet runs.
            foundVideosRepository2.addVideo(new VideoModel("Unknown", this.pageTitle, null, null, qualities), pageUrl, "Js Listener Video Found");
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { ShowBottomSheetCoroutineKt.showBottomSheet(host, (Function1) context); return Unit.INSTANCE; });
        } else if (pageUrl != null && !StringsKt.isBlank(pageUrl)) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { ShowBottomSheetCoroutineKt.showBottomSheet(host, (Function1) context); return Unit.INSTANCE; });
            // Parsing runs on the IO dispatcher in a new scope with its own job, so cancelling the
            // host scope does not stop it. The sheet coroutine is launched before it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ParseActionUrlFoundCoroutineKt.parseActionUrlFound(host, pageUrl, continuation));
        } else {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { ShowBottomSheetCoroutineKt.showBottomSheet(host, (Function1) context); return Unit.INSTANCE; });
        }
        return Unit.INSTANCE;
    }

}
