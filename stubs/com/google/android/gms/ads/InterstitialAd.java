// Stand-in for the Google Play services full-screen ad (com.google.android.gms.ads.InterstitialAd).
// No network is used and no ad is ever served, so isLoaded() stays false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private String m_adUnitId;
	private AdRequest m_lastRequest;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	/**
	 * Records the request; nothing is fetched, so the ad never becomes loaded.
	 */
	public void loadAd(AdRequest adRequest) {
		m_lastRequest = adRequest;
	}

	public boolean isLoaded() {
		// Fixed false, unlike a loaded real ad.
		return false;
	}

	/**
	 * Nothing is ever loaded, so there is nothing to show.
	 */
	public void show() {
	}
}
