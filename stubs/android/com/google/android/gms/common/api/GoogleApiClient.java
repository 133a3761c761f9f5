// Stand-in for Google Play services' GoogleApiClient: a plain handle with nothing behind it.
package com.google.android.gms.common.api;

import android.content.Context;

/** A client handle passed to the games service. */
public class GoogleApiClient {

    public GoogleApiClient(Context context) {
    }
}
