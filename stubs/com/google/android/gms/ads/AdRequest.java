// Stand-in for the Google Play services ad request (com.google.android.gms.ads.AdRequest).
// A request only holds the test device ids the game adds; it is never sent anywhere.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {

	/** Id the game passes to mark every emulator as a test device. */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final List<String> m_testDevices;

	private AdRequest(Builder builder) {
		m_testDevices = Collections.unmodifiableList(new ArrayList<String>(builder.m_testDevices));
	}

	public static final class Builder {

		private final List<String> m_testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			m_testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
