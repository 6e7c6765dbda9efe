// Stand-in for the Google Play services ad size (com.google.android.gms.ads.AdSize).
// Only the size the game asks for, SMART_BANNER, is provided.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String m_name;

	private AdSize(String name) {
		m_name = name;
	}

	@Override
	public String toString() {
		return m_name;
	}
}
