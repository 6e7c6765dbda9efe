/*
 * Hosts the cocos2d game in one activity. onCreate attaches the shared director to a GL surface
 * view, restores the ad-removed flag, starts ads and sound, counts installed sister apps and runs
 * a scene holding the main menu. The lifecycle callbacks pause, resume and end the director, ads
 * and sound in step with Android. While a game, the shop or More Games is up, a back press becomes
 * a "backbutton" pref. A paid SKU either removes ads or credits coins through Global fields named
 * after its amount.
 */
package com.welnelia.arcadiaslots;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.Billing;
import com.torletor.Google.GoogleAd;
import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.GamesView;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.Global;
import com.welnelia.game.common.SharedPref;
import com.welnelia.game.common.SoundManager;
import com.welnelia.game.util.NotificationPublisher;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class ArcadiaSlotsActivity extends Activity {
	private static final String TAG = ">>>>> ArcadiaSlotsActivity";

	// the sister apps whose install gives a coin icon and XP in a game (the GamesView links)
	private static final String[] INSTALL_BONUS_APPS = { "com.welnelia.justwin", "com.welnelia.ssslots1",
			"com.welnelia.ssslots2", "com.welnelia.slotmachineunicorns", "com.welnelia.slotmachinediner",
			"com.welnelia.slotmachinechristmas" };

	// true while a GameLayer is up
	public static boolean gl = false;
	// how many of INSTALL_BONUS_APPS are installed
	public static int installBonus = 0;

	public CoinsView buyCoinLayer;
	public GamesView showGamesLayer;

	protected CCGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The director draws into this view, so the view is made the content view and attached
		// before any scene runs.
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		CCDirector.sharedDirector().setScreenSize(960, 640);

		// Read before GoogleAd.init, so init already sees a purchased removal.
		GoogleAd.isAdRemoved = SharedPref.getBooleanValue("isAdRemoved", false);
		GoogleAd.init(this);
		countInstallBonus();
		SoundManager.sharedSoundManager().initialize();

		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	void countInstallBonus() {
		// Reset first, so a second call recounts instead of adding to the old count.
		installBonus = 0;
		for (String pkg : INSTALL_BONUS_APPS) {
			try {
				// Throws NameNotFoundException for a package that is not installed, which skips
				// the increment; with three of the six installed the count ends at 3.
				getPackageManager().getPackageInfo(pkg, 0);
				installBonus++;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		NotificationPublisher.cancelNotification(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GoogleAd.hideAd();
		GoogleAd.destroy();
		SoundManager.release();
		CCDirector.sharedDirector().end();
	}

	/**
	 * A game, the shop and More Games poll the "backbutton" pref and close themselves; elsewhere
	 * back leaves the app.
	 */
	@Override
	public void onBackPressed() {
		// The empty default sends an unset id to the else branch unless gl is set.
		String gameId = SharedPref.getStringValue("game_id", "");
		if (gl || gameId.equals("coinsView") || gameId.equals("gamesView"))
			SharedPref.putValue("backbutton", true);
		else
			super.onBackPressed();
	}

	public void actuallyBuyProduct(String sku) {
		Billing.purchase(sku, new Billing.OnPurchaseFinishedListener() {
			public void onPurchaseFinished(String sku, boolean paid) {
				// An unpaid result changes nothing.
				if (!paid)
					return;
				if (sku.equals("com.welnelia.game.removeads")) {
					GoogleAd.isAdRemoved = true;
					SharedPref.putValue("isAdRemoved", true);
					GoogleAd.hideAd();
					return;
				}
				// the SKU's number names the pack's Global amount and flag
				String amount = sku.substring(sku.lastIndexOf("coin") + 4);
				// A SKU ending in "coin500" gives amount "500", so the coins come from COIN_BUY500
				// and isPurchasedCOIN_500 is set; an amount with no such field throws here, is
				// logged and credits nothing.
				try {
					int coins = Global.class.getField("COIN_BUY" + amount).getInt(null);
					SharedPref.putValue("coins", SharedPref.getIntValue("coins", 0) + coins);
					Global.class.getField("isPurchasedCOIN_" + amount).setBoolean(null, true);
				} catch (Exception e) {
					Log.e(TAG, "unknown product " + sku, e);
					return;
				}
				// Reached only after the coins were credited, so an open shop learns that a
				// purchase went through.
				if (buyCoinLayer != null)
					buyCoinLayer.isBuying = true;
			}
		});
	}
}
