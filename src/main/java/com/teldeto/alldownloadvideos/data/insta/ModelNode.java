package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import json.JsonKey;

/**
 * One child item, using the same keys as the parent media: display_resources, is_video and
 * video_url.
 */
@Keep
public class ModelNode implements Serializable {
    @JsonKey("display_resources")
    public List<ModelDispRes> display_resources;
    @JsonKey("is_video")
    public boolean is_video;
    @JsonKey("video_url")
    public String video_url;
}
