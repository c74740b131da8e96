package androidx.media3.exoplayer

import android.app.Activity
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldeto.alldownloadvideos.ads.openAd.OpenAdManager
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.fragments.QueueFragment
import com.vungle.ads.internal.ui.VungleWebClient
import java.util.Arrays
import java.util.UUID
import z1.d_2

// Runs one of several unrelated tasks, selected by kind.
class c0_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val player = target as m0_2
                val update = argument as p0_2.e_2
                // The update's c is subtracted from I, and only the remainder decides whether to
                // publish: with I = 3, an update with c = 2 leaves 1 and publishes nothing, and a
                // later one with c = 1 reaches 0 and publishes.
                player.I -= update.c

                val pendingCount = player.I
                if (update.d) {
                    player.J = update.e
                    player.K = true
                }

                if (pendingCount == 0) {
                    val timeline = update.b.a
                    if (!player.k0.a.p() && timeline.p()) {
                        player.l0 = -1
                        player.m0 = 0L
                    }

                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as k1_2).i)
                        // The loop assigns list entries to p by index, so the two lengths must
                        // agree; that comparison is what gets passed to z1.a_2.f.
                        z1.a_2.f((list.size == player.p.size))

                        for (index in 0 until list.size) {
                            player.p[index].b = list[index] as w1.t
                        }
                    }

                    val hasPendingChange = player.K
                    var startPositionUs = -9223372036854775807L
                    // True only when K is set and the incoming b or d differs from k0's b or s;
                    // with K false the start position keeps its initial value.
                    val discontinuity = if (hasPendingChange) {
                        val changed = !(update.b.b == player.k0.b && update.b.d == player.k0.s)
                        if (changed) {
                            // The incoming d is used as-is when p() or b.b() holds; otherwise the
                            // period found by uid into o adds its e, so d = 2000000 and e = 500000
                            // give 2500000.
                            if (timeline.p() || update.b.b.b()) {
                                startPositionUs = update.b.d
                            } else {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period = player.o
                                timeline.g(periodUid, period)
                                startPositionUs = positionUs + period.e
                            }
                        }
                        changed
                    } else {
                        startPositionUs = -9223372036854775807L
                        false
                    }

                    player.K = false
                    player.g0(update.b, 1, discontinuity, player.J, startPositionUs, -1, false)
                }
            }
            1 -> {
                val work = target as androidx.work.impl.o0_2
                val id = (argument as UUID).toString()
                androidx.collection.c_2.e(work, id)
            }
            2 -> {
                val adManager = target as OpenAdManager
                val activity = argument as Activity
                if (adManager.pendingShow) {
                    OpenAdManager.showAd(activity)
                    adManager.pendingShow = false
                }
            }
            3 -> {
                val binding = target as xd.s_2
                val activity = argument as TutorialSettingsActivity
                val pager = binding.l
                pager.isSaveEnabled = false
                pager.adapter = TutorialSettingsActivity.TutorialPagerAdapter(
                    activity.E(),
                    activity.b
                )
                pager.b(
                    TutorialSettingsActivity.PageChangeListener(
                        binding,
                        activity
                    )
                )
            }
            4 -> {
                val fragment = target as QueueFragment
                val binding = argument as xd.o0_2
                if (fragment.isAdded) {
                    val recyclerView = binding.c
                    recyclerView.layoutManager =
                        LinearLayoutManager(fragment.o())
                    recyclerView.adapter = fragment.queueAdapter()
                    recyclerView.itemAnimator = null
                    fragment.queueAdapter().callback =
                        QueueFragment.FragmentHolder(
                            fragment
                        )
                }
            }
            5 -> {
                VungleWebClient.h(
                    target as VungleWebClient,
                    argument as WebView
                )
            }
            6 -> {
                (target as androidx.media3.exoplayer.source.l_2).r(argument as s2.c0_2)
            }
            else -> {
                val holder = target as d_2
                val value = argument
                // f is decremented first and b fires only when it lands exactly on 0: f = 2 needs
                // two runs, and a count already at 0 goes negative and never fires.
                if (--holder.f == 0) {
                    holder.b(value)
                }
            }
        }
    }
}
