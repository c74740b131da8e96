/*
 * Shows open browser tabs as cards with the tab's host, a screenshot and a site icon, and
 * highlights the active tab. The four lateinit fields must be assigned before the first
 * onCreateViewHolder or onBindViewHolder, because inflation uses activity and binding uses glide
 * and requestOptions; reading them earlier throws UninitializedPropertyAccessException. Each
 * holder gets two click listeners when it is created, one on imageOne and one on the card root,
 * and both are given the holder and the adapter. onBindViewHolder picks between two card layouts
 * by isIncognitoTab: normal tabs always show the screenshot panel, while incognito tabs show it
 * only when a saved screenshot file exists.
 */
package com.teldeto.alldownloadvideos.ui.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.data.parsing.sheet.DialogClickListener
import com.teldeto.alldownloadvideos.ui.activities.DispatchClickListener
import com.teldeto.alldownloadvideos.ui.fragments.OpenedTabsFragment
import com.teldeto.alldownloadvideos.utils.AppState
import java.io.File

class OpenedTabsAdapter(diffCallback: DiffUtil.ItemCallback<TabsTable>) :
    ListAdapter<TabsTable, RecyclerView.ViewHolder>(diffCallback) {

    lateinit var activity: Activity
    lateinit var listener: OpenTabListener
    lateinit var glide: RequestManager
    lateinit var requestOptions: RequestOptions

    // What the tabs screen hears about a tab.
    interface OpenTabListener {
        val fragment: OpenedTabsFragment
        fun onOpenTabClick(tabs: TabsTable)
        fun onOptionsClick(tabs: TabsTable)
    }

    // Read by the card click listeners, which live outside this class.
    public override fun getItem(position: Int): TabsTable = super.getItem(position)

    inner class OpenedTabViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            // imageOne and the card root get separate listeners. Since onBindViewHolder hides
            // imageOne for selected tabs, a selected tab responds only to the card click.
            binding.imageOne.setOnClickListener(
                DialogClickListener(
                    4, this@OpenedTabViewHolder, this@OpenedTabsAdapter
                )
            )
            binding.rootView.setOnClickListener(
                DispatchClickListener(2, this@OpenedTabViewHolder, this@OpenedTabsAdapter)
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with activity rather than parent.context, so activity must already be set.
        val view = LayoutInflater.from(activity).inflate(R.layout.card, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131361924
        val panelLayout = ViewBindings.findChildViewById<View>(view, 2131361924) as RelativeLayout?
        if (panelLayout != null) {
            missingId = 2131361985
            val cardView = ViewBindings.findChildViewById<View>(view, 2131361985) as MaterialCardView?
            if (cardView != null) {
                missingId = 2131362044
                val imageOne = ViewBindings.findChildViewById<View>(view, 2131362044) as ShapeableImageView?
                if (imageOne != null) {
                    missingId = 2131362274
                    val titleText = ViewBindings.findChildViewById<View>(view, 2131362274) as MaterialTextView?
                    if (titleText != null) {
                        missingId = 2131362298
                        val imageTwo = ViewBindings.findChildViewById<View>(view, 2131362298) as ShapeableImageView?
                        if (imageTwo != null) {
                            missingId = 2131362304
                            val imageThree = ViewBindings.findChildViewById<View>(view, 2131362304) as ShapeableImageView?
                            if (imageThree != null) {
                                missingId = 2131362986
                                // Presence check only; this RelativeLayout is not kept in the
                                // binding.
                                if ((ViewBindings.findChildViewById<View>(view, 2131362986) as RelativeLayout?) != null) {
                                    val rootView = view as ConstraintLayout
                                    val binding = CardBinding(
                                        rootView, panelLayout, cardView, imageOne,
                                        titleText, imageTwo, imageThree
                                    )
                                    return OpenedTabViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as OpenedTabViewHolder).binding
        val item = getItem(position)

        binding.apply {
            val title = item.host
            val bitmapPath = item.screenShot
            titleText.text = title
            // Both branches set a color, so a recycled card never keeps the highlight of another
            // tab.
            if (item.isActive) {
                cardView.setCardBackgroundColor(Color.parseColor("#4DC8FF"))
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#EFEDED"))
            }

            // Both branches set visibility, so imageOne's state always matches the bound tab.
            if (item.isSelected) {
                imageOne.visibility = View.GONE
            } else {
                imageOne.visibility = View.VISIBLE
            }

            // isIncognitoTab is an Int; 0 takes the normal-tab branch and any other value takes
            // the incognito branch.
            if (item.isIncognitoTab == 0) {
                panelLayout.visibility = View.VISIBLE
                if (bitmapPath.isNotEmpty()) {
                    // The screenshot is looked up as a file name under the path in
                    // AppState.currentUrl. For example, screenShot "tab1.png" with currentUrl
                    // "/data/shots" gives "/data/shots/tab1.png".
                    val file = File("${AppState.currentUrl}/$bitmapPath")
                    if (file.exists()) {
                        // If the file is missing or screenShot is empty, imageThree gets ic_img_bg
                        // instead; the panel stays visible in every case.
                        glide.`as`(Drawable::class.java).load(file).into(imageThree)
                    } else {
                        glide.load(R.drawable.ic_img_bg).into(imageThree)
                    }
                } else {
                    glide.load(R.drawable.ic_img_bg).into(imageThree)
                }

                val baseUrl = "https://"
                val faviconPath = "/favicon.ico"
                val url = baseUrl.plus(item.host).plus(faviconPath)

                glide.`as`(Drawable::class.java).load(url).apply(requestOptions).into(imageTwo)


            } else {
                // Incognito tabs always show the incognito icon instead of a favicon.
                glide.load(R.drawable.ic_incog_)
                    .into(imageTwo)
                if (bitmapPath.isNotEmpty()) {
                    val file = File("${AppState.currentUrl}/$bitmapPath")
                    // For incognito tabs, the panel is shown only when the screenshot file exists.
                    // Otherwise it is hidden and imageThree gets the incognito placeholder.
                    if (file.exists()) {
                        panelLayout.visibility = View.VISIBLE
                        glide.`as`(Drawable::class.java).load(file).into(imageThree)
                    } else {
                        panelLayout.visibility = View.GONE
                        glide.load(R.drawable.image_bg_incognito).into(imageThree)
                    }
                } else {
                    panelLayout.visibility = View.GONE
                    glide.load(R.drawable.image_bg_incognito).into(imageThree)
                }

            }

        }
    }

}
