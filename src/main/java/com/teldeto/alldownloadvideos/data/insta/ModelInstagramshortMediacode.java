/*
 * Gson model for one post. It holds its display_resources images, is_video with video_url, and the
 * child items reached through edge_sidecar_to_children.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelInstagramshortMediacode implements Serializable {
    @SerializedName("display_resources")
    public List<ModelDispRes> display_resources;
    @SerializedName("edge_sidecar_to_children")
    public ModelGetEdgetoNode edge_sidecar_to_children;
    @SerializedName("is_video")
    public boolean is_video;
    @SerializedName("video_url")
    public String video_url;
}
