// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.initialization.InitializationStatus):
// the status handed to the initialization listener; the stand-in starts no mediation adapter.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
