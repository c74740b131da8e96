package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import json.JsonKey;

/**
 * Post media. Its sidecar edges list the child items, and each child carries the same three media
 * keys.
 */
@Keep
public class ModelInstagramshortMediacode implements Serializable {
    @JsonKey("display_resources")
    public List<ModelDispRes> display_resources;
    @JsonKey("edge_sidecar_to_children")
    public ModelGetEdgetoNode edge_sidecar_to_children;
    @JsonKey("is_video")
    public boolean is_video;
    @JsonKey("video_url")
    public String video_url;
}
