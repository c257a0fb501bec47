package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError, the error a failed load reports. Here every load
 * fails with the no-fill error of standin.NoFill.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
