// Stand-in for the ad network's AdRequest: an ad service is not rebuilt here. Holds nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
