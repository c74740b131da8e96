/*
 * Opens a WhatsAppVideoAdapter item when invoked, and the argument is ignored. Both paths log an
 * analytics event and start an activity from the adapter's context. Each reads the item at the
 * stored position as Video2, so an item of another type makes the cast throw.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.content.Intent
import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity
import com.teldeto.alldownloadvideos.utils.Video2
import kotlin.jvm.functions.Function1

class OpenItemAction(private val adapter: WhatsAppVideoAdapter, private val position: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val context = adapter.context
        fun openImageWP() {
            AnalyticsLogger.logEvent("wa_image_click");
            val intent = Intent(context, SwipeableImagesActivity::class.java)
            intent.putExtra("imageId", (adapter.getItem(position) as Video2).id)
            // The image viewer gets the item id, the adapter's whatsAppType and a flag marking the
            // WhatsApp source.
            intent.putExtra("appType", adapter.whatsAppType)
            intent.putExtra("isForWhatsapp", true)
            context.startActivity(intent)
        }

        fun openVideoWP(){
            AnalyticsLogger.logEvent("wa_video_click");
            val intent = Intent(context, ExoPlayerActivity::class.java)
            // The player gets the item title, and the adapter's mediaType is passed as data_type.
            intent.putExtra("videoTitle", (adapter.getItem(position) as Video2).title)
            intent.putExtra("data_type", adapter.mediaType)
            context.startActivity(intent)
        }

        // Type 15 opens the image viewer, every other type the video player.
        if (adapter.mediaType == 15) {
            openImageWP()
        } else {
            openVideoWP()
        }
    }
}
