/*
 * Stand-in for the app store's in-app billing: no store is reached. A purchase is answered
 * later on the main looper, unpaid, unless a test's own call to answerPaid(true) has set it.
 */
package com.android.vending.billing;

import android.os.Handler;
import android.os.Looper;

public class Billing {

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean s_answerPaid = false;

	// for tests only: how the next purchases are answered
	public static void answerPaid(boolean paid) {
		s_answerPaid = paid;
	}

	public static void purchase(final String sku, final OnPurchaseFinishedListener listener) {
		final boolean paid = s_answerPaid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onPurchaseFinished(sku, paid);
			}
		});
	}
}
