// Stand-in for Google Mobile Ads' AdActivity (play-services-ads, not served by Maven Central),
// the activity that hosts full-screen ads. No ad is ever shown here, so it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
