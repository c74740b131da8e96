package imageoptions

import com.bumptech.glide.request.RequestOptions

/**
 * The app's Glide request options (thumbnail, placeholder, icon and cover variants in AppComponent2).
 * Glide's builder methods return the same object typed as RequestOptions, hence the casts there.
 */
class ImageRequestOptions : RequestOptions()
