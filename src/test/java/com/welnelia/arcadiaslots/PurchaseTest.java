/*
 * Checks coin packs and ad removal through Billing, which answers a purchase later on the main
 * looper, unpaid unless answerPaid(true) was called. A paid pack adds its coins and closes the
 * shop. A paid ad removal hides the banner, stops new interstitials and drops the removeAds
 * button. The removal still holds after a restart.
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.Billing;
import com.torletor.Google.GoogleAd;
import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.GameLayer;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.Global;
import com.welnelia.game.common.SharedPref;

import org.cocos2d.menus.CCMenuItem;
import org.junit.Test;

/** J11 coin shop and J12 remove ads, through the billing stand-in. */
public class PurchaseTest extends AppCase {

	private static void buyPack(int coins) {
		// Activates every item whose tag equals the coin amount, then idles so the answer Billing
		// posted is delivered.
		for (CCMenuItem pack : items("purchaseCoins"))
			if (pack.getTag() == coins)
				pack.activate();
		idle(200);
	}

	@Test
	public void packUnpaidCreditsNothingPaidCreditsThatPackAndClosesTheShop() {
		// The flag is static, so it is cleared first to prove that this purchase sets it.
		Global.isPurchasedCOIN_160000 = false;
		launch();
		press("coinsView");
		buyPack(50000);
		assertEquals("com.welnelia.arcadiaslots.coin50000", SessionManager.getSKUToBePurchased());
		assertNotNull(layer(CoinsView.class));
		// The unpaid answer leaves the shop open and the balance at 3000.
		assertEquals(3000, intPref("coins"));

		Billing.answerPaid(true);
		buyPack(160000);
		// 3000 + 160000 = 163000.
		assertEquals(163000, intPref("coins"));
		assertTrue(Global.isPurchasedCOIN_160000);
		assertNotNull(layer(MainMenuLayer.class));
	}

	@Test
	public void shopCloseReturnsToTheGameBelow() {
		launch();
		press("GameClassic20");
		idle(1500);
		press("coinsView");
		press("actionClose");
		assertNotNull(layer(GameLayer.class));
		// The shop closes back to the game, whose id stays stored.
		assertEquals("slot", SharedPref.getStringValue("game_id", ""));
	}

	@Test
	public void removeAdsUnpaidKeepsAdsPaidRemovesThemForGood() throws Exception {
		launch();
		press("removeAds");
		assertTrue(AdsTest.bannerShown(activity));

		Billing.answerPaid(true);
		press("removeAds");
		assertFalse(AdsTest.bannerShown(activity));
		Object interstitial = AdsTest.interstitial();
		press("GameClassic20");
		idle(1500);
		press("home");
		idle(1500);
		// The same object means no new interstitial was made on the way home.
		assertSame(interstitial, AdsTest.interstitial()); // none asked for
		assertNotNull(layer(MainMenuLayer.class));
		assertFalse(AdsTest.bannerShown(activity));
		assertTrue(items("removeAds").isEmpty());

		controller.pause().stop().destroy();
		resetProcess();
		launch();
		// After teardown and resetProcess, ads are still removed and the button stays gone.
		assertTrue(GoogleAd.isAdRemoved);
		assertFalse(AdsTest.bannerShown(activity));
		assertTrue(items("removeAds").isEmpty());
	}
}
