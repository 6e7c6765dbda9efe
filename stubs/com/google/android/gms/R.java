// Stand-in for the Google Play services library resources (com.google.android.gms.R).
// Only the colour GoogleAd reads is given; it points at the same colour in the app's own
// resources (src/main/res/values/colors.xml) so it resolves at run time.
package com.google.android.gms;

public final class R {

	public static final class color {
		public static final int wallet_holo_blue_light = com.welnelia.arcadiaslots.R.color.wallet_holo_blue_light;
	}
}
