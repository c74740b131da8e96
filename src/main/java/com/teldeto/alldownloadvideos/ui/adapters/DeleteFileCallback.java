/*
 * Handles the answer from a delete confirmation for one private video. A true answer removes the
 * file at the video's path and closes the adapter's bottom sheet. Only when the removal succeeded
 * does it also tell the delete listener and show a success toast.
 */
package com.teldeto.alldownloadvideos.ui.adapters;

import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.utils.MediaUtils;
import com.teldeto.alldownloadvideos.utils.Video2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteFileCallback implements Function1<Object, Unit> {

    public final PrivateVideosAdapter adapter;

    public final int position;

    public final Video2 video;

    public DeleteFileCallback(
        int position,
        PrivateVideosAdapter adapter,
        Video2 video
    ) {
        super();
        this.video = video;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(Object obj) {
        // The answer is cast to Boolean and unboxed, so it must be a non-null Boolean. A false
        // answer skips everything and leaves the sheet open, and the call still returns
        // Unit.INSTANCE.
        boolean confirm = ((Boolean) obj).booleanValue();
        if (confirm) {
            Video2 video = this.video;
            PrivateVideosAdapter currentAdapter = adapter;
            File file = new File(video.getPath());
            // The delete listener is told only if the file existed and was actually removed. The
            // sheet closes on every confirmation; the toast shows only after a removal.
            boolean deleted = file.exists() && file.delete();
            if (deleted) {

                MenuActionListener deleteListener = currentAdapter.getDeleteListener();
                if (deleteListener != null) {
                    // This is the position captured when the callback was built; it is not re-read
                    // from the adapter.
                    deleteListener.onItemMoreClick(position);
                }
            }

            currentAdapter.getDialogUtils().dismissBottomSheet(currentAdapter.getActivity());
            if (deleted) {
                MediaUtils.showCustomToast(currentAdapter.getActivity(), R.string.deleted_success);
            }
        }

        return Unit.INSTANCE;
    }
}
