// Stand-in for Google Mobile Ads' AdRequest: an empty request.
package com.google.android.gms.ads;

/** A request for an ad. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds a request. */
    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
