package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;

import json.JsonKey;

/**
 * Holds shortcode_media, the post media, found under graphql in the response.
 */
@Keep
public class ModelGraphShortcode implements Serializable {
    @JsonKey("shortcode_media")
    public ModelInstagramshortMediacode shortcode_media;
}
