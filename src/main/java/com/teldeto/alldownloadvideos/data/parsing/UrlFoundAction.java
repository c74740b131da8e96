package com.teldeto.alldownloadvideos.data.parsing;

import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0_2;

import text.StringChecks;

import concurrency.CoroutineJob;

import threading.DispatcherProvider;

import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserLambda;

import media.MediaType;
import media.VideoModel;
import media.VideoQuality;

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
        FoundVideosRepository foundVideosRepository = host.foundVideosRepository;
        CoroutineJob coroutineScope = host.scope;
        foundVideosRepository.reset("Because New Url Found");
        String videoUrl = this.url;
        String pageUrl = this.fallbackUrl;
        BrowserLambda context = this.webListener;
        // A nonblank direct video URL is stored right away as a single HD quality, with no page
        // parsing.
        if (videoUrl != null && !StringChecks.isBlank(videoUrl)) {
            FoundVideosRepository foundVideosRepository2 = host.foundVideosRepository;
            List qualities = androidx.room.util.j_2.n(new VideoQuality("HD", videoUrl, null, null, this.callback, 44));
            foundVideosRepository2.addVideo(new VideoModel("Unknown", this.pageTitle, null, null, qualities, 9), pageUrl, "Js Listener Video Found");
            kotlinx.coroutines.h_2.c(coroutineScope, null, null, new ShowBottomSheetCoroutine(host, context, null), 3);
        } else if (pageUrl != null && !StringChecks.isBlank(pageUrl)) {
            kotlinx.coroutines.h_2.c(coroutineScope, null, null, new ShowBottomSheetCoroutine(host, context, null), 3);
            kotlinx.coroutines.h_2.c(g0_2.a(DispatcherProvider.io), null, null, new ParseActionUrlFoundCoroutine(host, pageUrl, null), 3);
        } else {
            kotlinx.coroutines.h_2.c(coroutineScope, null, null, new ShowBottomSheetCoroutine(host, context, null), 3);
        }
        return Unit.INSTANCE;
    }

}
