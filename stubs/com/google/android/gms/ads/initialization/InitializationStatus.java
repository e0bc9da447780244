// Stand-in for the mobile ads initialization status: carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
