// Stand-in for the Google Play services banner view (com.google.android.gms.ads.AdView).
// No network is used and no ad is ever served: the view stays empty and only keeps
// what the game configured on it and the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private AdSize m_adSize;
	private String m_adUnitId;
	private AdRequest m_lastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		m_adSize = adSize;
	}

	public AdSize getAdSize() {
		return m_adSize;
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return m_adUnitId;
	}

	/**
	 * Records the request; nothing is fetched and nothing is shown.
	 */
	public void loadAd(AdRequest adRequest) {
		m_lastRequest = adRequest;
	}

	public void destroy() {
		m_lastRequest = null;
		removeAllViews();
	}
}
