/*
 * A no-argument function that runs one of eleven actions on a captured object, chosen by classId.
 * The actions include computing intrinsics, running a Runnable, opening from a pool, building a
 * DAO or lock, ending a pending splash interstitial, converting content or URLs, and running
 * deferred actions. Each invoke reads only the fields set in the constructor.
 */
package androidx.compose.ui.text;

import actions.DeferredActions;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.text.style.a_2;
import androidx.room.coroutines.q_2;
import androidx.work.impl.WorkDatabase_Impl;

import app.backnav.ExecutorLock;

import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialResultListener;
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import targets.DeferredTarget;

import workdb.WorkDatabaseDao;

public final class DeferredActionFunction implements Function0 {
    /**
     * Chooses the branch; ids 0 to 9 have their own case, and any other value runs the deferred
     * actions.
     */
    public final int classId;
    /**
     * Must be of the type the chosen branch casts to, or invoke throws ClassCastException.
     */
    public final Object captured;

    public DeferredActionFunction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) this.captured);
            case 1:
                ((Runnable) this.captured).run();
                // Runs the captured Runnable on the calling thread, then returns Unit.
                return Unit.INSTANCE;
            case 2:
                q_2 pool = (q_2) this.captured;
                return pool.a.open(pool.b);
            case 3:
                return new WorkDatabaseDao((WorkDatabase_Impl) this.captured);
            case 4:
                ComponentActivity componentActivity = (ComponentActivity) this.captured;
                // Builds a new lock on every call; nothing here caches it.
                return new ExecutorLock(componentActivity.g, new a_2(componentActivity, 5));
            case 5:
                InterstitialSplashController controller = (InterstitialSplashController) this.captured;
                InterstitialResultListener interstitialResultListener = controller.pendingCallback;
                // Reports false only while a callback is pending and the timeout is still running.
                // Clearing timeoutRunning first makes a repeat call do nothing, so the listener
                // hears at most once per running timeout.
                if (interstitialResultListener != null && controller.timeoutRunning) {
                    controller.timeoutRunning = false;
                    interstitialResultListener.onResult(false);
                }
                return Unit.INSTANCE;
            case 6:
                return OkHttpEngineKt.b((OutgoingContent) this.captured);
            case 7:
                return Url.f((Url) this.captured);
            case 8:
                return SerializersCacheKt.c((List) this.captured);
            case 9:
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) this.captured);
            // Any classId of 10 or more, or below 0, lands here.
            default:
                DeferredActions.runFor((DeferredTarget) this.captured);
                return Unit.INSTANCE;
        }
    }
}
