/*
 * Gson model for one child item of a post, read with the same display_resources, is_video and
 * video_url keys as the parent post.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelNode implements Serializable {
    @SerializedName("display_resources")
    public List<ModelDispRes> display_resources;
    @SerializedName("is_video")
    public boolean is_video;
    @SerializedName("video_url")
    public String video_url;
}
