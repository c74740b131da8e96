/*
 * Bundles many single-method callback interfaces into one class whose integer field a selects the
 * behaviour where one method serves several uses; apply is the only method shown that branches on
 * it. Each other override does one fixed job, such as building an extractor array, creating a
 * TreeSet, reading the installer name, parsing a build-id JSON object or moving a view from an
 * animator. The companion holds static helpers for integer scaling, layout offset placement,
 * argument lookup and string building that append to new or caller-supplied builders.
 */
package androidx.compose.animation

import android.animation.ValueAnimator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.util.Log
import android.view.View
import androidx.compose.foundation.b_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import animator.ViewAnimator
import buildids.BuildIdInfo
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.sessions.i0_2
import com.google.firebase.sessions.j0_2
import com.google.gson.internal.ObjectConstructor
import components.ComponentContainer
import components.ComponentFactory
import extractor.Extractor
import extractor.ExtractorsFactory
import formats.FormatExtractor
import json.JsonParsers
import listeners.ListenerSet
import persistence.EventStore
import playback.PlaybackListener
import text.TextCharsets
import transport.ScheduleCallback
import transport.Transformer
import version.VersionComponent
import java.io.IOException
import java.util.TreeSet

/**
 * In apply, codes 7 and 12 are handled specially and every other value runs the database query.
 */
class a_2(@JvmField val a: Int) :
    DoubleFunction,
    Transformer<Any?, Any?>,
    ViewAnimator.UpdateListener,
    VersionComponent.VersionExtractor,
    ObjectConstructor<Any?>,
    ListenerSet.Event<PlaybackListener>,
    EventStore.Operation<Any?, Any?>,
    JsonParsers.ObjectParser<Any?>,
    ScheduleCallback,
    ExtractorsFactory,
    ComponentFactory<Any?> {
    /**
     * Returns a fresh one-element array on each call.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(FormatExtractor())
    }

    /**
     * For 7 the argument must be a PerfMetric, which is serialized to bytes. For 12 it must be an
     * i0_2 event: j0_2.b.a turns it into a string, which is logged and then encoded with
     * TextCharsets.DEFAULT. A wrong argument type throws ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        return when (a) {
            7 -> (obj as PerfMetric).toByteArray()
            12 -> {
                val event = obj as i0_2
                val encoded = j0_2.b.a(event)
                Log.d(
                    "FirebaseSessions",
                    "Session Event Type: SESSION_START",
                )
                encoded.toByteArray(TextCharsets.DEFAULT)
            }

            else ->
                EventStore.withCursor(
                    (obj as SQLiteDatabase).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf(),
                    ),
                    b_2(13),
                ) as List<*>
        }
    }

    /**
     * The first argument is ignored; only i becomes the selector.
     */
    constructor(obj: Any?, i: Int) : this(
        i
    )

    override fun create(container: ComponentContainer?): Any? {
        return TransportRegistrar.a(container)
    }

    override fun onSchedule(exception: Exception?) {}

    override fun construct(): Any {
        // Builds a new empty set on each call; with no comparator supplied, its elements must be
        // mutually comparable.
        return TreeSet<Any>()
    }

    /**
     * Returns an empty string when the package manager reports no installer; otherwise the
     * installer name is passed through FirebaseCommonRegistrar.a.
     */
    override fun extract(context: Context): String {
        return context.packageManager.getInstallerPackageName(context.packageName)
            ?.let {
                FirebaseCommonRegistrar.a(
                    it
                )
            }
            ?: ""
    }

    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any {
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "libraryName" ->
                    libraryName =
                        jsonReader.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> arch = jsonReader.nextString() ?: throw NullPointerException("Null arch")
                "buildId" ->
                    buildId = jsonReader.nextString() ?: throw NullPointerException("Null buildId")
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        if (arch != null && libraryName != null && buildId != null) {
            return BuildIdInfo(arch, libraryName, buildId)
        }
        // Lists each missing name with a leading space. With only libraryName present, the builder
        // holds " arch buildId", which is passed with the prefix to b_2.i to form the exception
        // message.
        val stringBuilder = StringBuilder()
        if (arch == null) {
            stringBuilder.append(" arch")
        }
        if (libraryName == null) {
            stringBuilder.append(" libraryName")
        }
        if (buildId == null) {
            stringBuilder.append(" buildId")
        }
        throw IllegalStateException(
            android.support.v4.media.session.b_2.i(
                "Missing required properties:",
                stringBuilder,
            )
        )
    }

    override operator fun invoke(d1: Double): Double {
        return ColorSpaces.e(d1)
    }

    override operator fun invoke(listener: PlaybackListener) {}

    override fun onUpdate(valueAnimator: ValueAnimator, view: View) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        view.translationX = valueAnimator.animatedValue as Float
    }

    companion object {
        @JvmStatic
        fun h(
            placeable: Int,
            forEach: Int,
            roundToInt: Int,
            add: Int,
        ): Int {
            // Uses integer arithmetic: multiply, divide with truncation, then add. For 7, 3, 2 and
            // 1 it gives 21 / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException, and
            // a large product wraps before the division.
            return placeable * forEach / roundToInt + add
        }

        @JvmStatic
        fun i(
            viewer: Placeable.PlacementScope,
            viewport: Placeable,
            coordinates: Placeable,
            positionInParent: Long,
        ): Long {
            // Applies the motion frame-of-reference handling for viewport first. It then returns
            // positionInParent shifted by the apparent-to-real offset of coordinates, both as
            // packed IntOffset values.
            viewer.handleMotionFrameOfReferencePlacement(viewport)
            return IntOffset.`plus-qkQi6aY`(
                positionInParent,
                Placeable.`access$getApparentToRealOffset-nOcc-ac`(coordinates),
            )
        }

        @JvmStatic
        fun j(command: zzbk, count: Int, args: List<*>, index: Int): Any? {
            // The zzh.zza call runs before the lookup; an index outside args throws
            // IndexOutOfBoundsException.
            zzh.zza(command.name, count, args)
            return args[index]
        }

        @JvmStatic
        fun k(value: String, bool: Fragment?, title: String?): String {
            // Null arguments are appended as the text "null", and the fragment contributes its
            // toString.
            return StringBuilder(value)
                .append(bool)
                .append(title)
                .toString()
        }

        @JvmStatic
        fun l(bool: StringBuilder, result: Long, value: Char): String {
            // Mutates the caller's builder as well as returning its full contents.
            val appendValue = bool.append(result).append(value)
            return appendValue.toString()
        }

        @JvmStatic
        fun m(bool: StringBuilder, result: Boolean, value: Char): String {
            val appendValue = bool.append(result).append(value)
            return appendValue.toString()
        }

        @JvmStatic
        fun n(rating: Int, data: String, tag: String?) {
            val format = StringBuilder(data).append(rating).toString()
            // Logs data followed by rating at warning level; for example, data "count=" and rating
            // 3 log "count=3".
            Log.w(tag, format)
        }

        @JvmStatic
        fun o(composeToSingleColor: Long, result: String?, value: StringBuilder) {
            // The Long is reinterpreted as packed color bits. The color's text and then result are
            // appended to value, which is the only output.
            value.append(Color(composeToSingleColor.toULong()).toString() as Any?).append(result)
        }
    }
}
