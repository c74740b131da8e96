/*
 * Runs one of several deferred actions, chosen by the type code given with its target object. The
 * actions hide a YouTube overlay's seek display, evaluate a database flag, and create DAOs. Others
 * build the private-folder bottom-sheet binding, convert a multipart file item, send a frame on a
 * connection, or build a parser. Each invoke call reads target only through the cast its branch
 * needs, so the type and target must match.
 */
package app.overlay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.room.j_2;
import androidx.work.impl.WorkDatabase_Impl;

import app.binding.DividerBinding;
import app.http2.FrameConnection;
import app.http2.StreamErrorCode;
import app.views.ViewFinder;
import app.work.WorkDaoImpl;

import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.data.db.AppDataBase_Impl;
import com.teldeto.alldownloadvideos.data.db.history.HistoryDaoImpl;
import com.teldeto.alldownloadvideos.dtpv.youtube.YouTubeOverlay;
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView;
import com.teldeto.alldownloadvideos.ui.activities.OverlayGestureListener;
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivity;

import io.ktor.http.content.MultipartJvmKt;
import io.ktor.http.content.PartData;
import io.ktor.http.parsing.ParserDslKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverlayActionDispatcher implements Function0 {
    public final int type;

    public OverlayActionDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final Object invoke() {
        // Holds the id of the first required view that could not be found; used only by type 3.
        int missingId = 0;
        switch (this.type) {
            case 0:
                YouTubeOverlay youTubeOverlay = (YouTubeOverlay) this.target;
                OverlayGestureListener gestureListener = youTubeOverlay.gestureListener;
                SecondsView secondsView = youTubeOverlay.secondsView;
                // The gesture listener may be absent, but secondsView is used without a null
                // check.
                if (gestureListener != null) {
                    gestureListener.holder.overlayView.setVisibility(4);
                }
                // 4 is View.INVISIBLE, and the seconds counter is reset to 0 before the animation
                // is stopped.
                secondsView.setVisibility(4);
                secondsView.setSeconds(0);
                secondsView.stop();
                return Unit.INSTANCE;
            case 1:
                j_2 room = (j_2) this.target;
                // Yields false only when k() is true and n() is false; every other combination
                // yields true.
                return (room.a.k() && !room.a.n()) ? false : true;
            case 2:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.target;
                return new WorkDaoImpl(workDatabase_Impl);
            case 3:
                PrivateFolderSetActivity activity = (PrivateFolderSetActivity) this.target;
                int dataType = PrivateFolderSetActivity.DEFAULT_DATA_TYPE;
                // Inflated without a parent, so the view is not attached until the caller adds it.
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_bottom_private_options, null, false);
                View divider = ViewFinder.findById(R.id.divider1, view);
                // The divider is checked first, so when both views are missing the error names
                // divider1.
                if (divider != null) {
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findById(R.id.fragmentContainerView, view);
                    if (fragmentContainerView != null) {
                        return new DividerBinding((ConstraintLayout) view, divider);
                    }
                    missingId = R.id.fragmentContainerView;
                } else {
                    missingId = R.id.divider1;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // getResourceName turns the id into its resource name for the error message.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                AppDataBase_Impl appDataBase_Impl = (AppDataBase_Impl) this.target;
                return new HistoryDaoImpl(appDataBase_Impl);
            case 5:
                return MultipartJvmKt.a((PartData.FileItem) this.target);
            case 6:
                FrameConnection connection = (FrameConnection) this.target;
                connection.getClass();
                try {
                    // An IOException from the send is turned into a close with PROTOCOL_ERROR as
                    // both codes, so it never reaches the caller.
                    connection.writer.send(2, 0, false);
                } catch (IOException e) {
                    StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            default:
                // Any type other than 0 to 6 treats target as a Function1 and passes it to
                // ParserDslKt.a.
                return ParserDslKt.a((Function1) this.target);
        }
    }
}
