/*
 * Gson holder for the graphql object, exposing the post data found under shortcode_media.
 */
package com.teldeto.alldownloadvideos.data.insta;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModelGraphShortcode implements Serializable {
    @SerializedName("shortcode_media")
    public ModelInstagramshortMediacode shortcode_media;
}
