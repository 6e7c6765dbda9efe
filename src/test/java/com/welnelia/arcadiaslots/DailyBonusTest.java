/*
 * Checks the daily bonus wheel shown over the main menu at start. Tapping it schedules a reminder
 * alarm a day ahead, and spinning it pays coins and returns to the menu. A fired alarm posts a
 * notification, and resuming the activity clears it. Whether a bonus is due depends on the hour
 * stamp stored under "dailyBonus", and every test begins with launch().
 */
package com.welnelia.arcadiaslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.welnelia.game.Layers.CoinsView;
import com.welnelia.game.Layers.DailyBonusView;
import com.welnelia.game.Layers.MainMenuLayer;
import com.welnelia.game.common.SharedPref;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

public class DailyBonusTest extends AppCase {
	/**
	 * One day in milliseconds, used both for the alarm delay and to move the stored bonus hour a
	 * day either way.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static boolean bonusShown() {
		// A view counts as shown here when its x lies left of the window's right edge.
		return item("bonusView").getPosition().x < CCDirector.sharedDirector().winSize().width;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private static String hourFromNow(long ms) {
		// Hour precision only: now plus DAY gives tomorrow's date at the current hour as ten
		// digits.
		return new SimpleDateFormat("yyyyMMddHH").format(new Date(System.currentTimeMillis() + ms));
	}

	@Test
	public void wheelPaysReturnsAndSetsReminderADayLater() {
		launch();
		assertTrue(bonusShown());
		item("bonusView").activate();
		// Exact equality holds because no idle() runs between the tap and this check, so the clock
		// has not moved.
		assertEquals(SystemClock.elapsedRealtime() + DAY, alarms().peekNextScheduledAlarm().getTriggerAtMs());
		press("spin");
		idle(3500); // stopped, paid 3 s later
		int won = 0;
		// "You won " is eight characters, so substring(8) of "You won 250" yields 250; won stays 0
		// if no such label exists, which fails the check below.
		for (String text : labels())
			if (text.startsWith("You won "))
				won = Integer.parseInt(text.substring(8));
		assertTrue(won >= 100);
		idle(3100);
		assertNotNull(layer(MainMenuLayer.class));
		// A first launch starts the balance at 3000, so it must now be that plus the amount shown.
		assertEquals(3000 + won, intPref("coins"));
		idle(200);
		assertFalse(bonusShown());
	}

	@Test
	public void homeAndCoinButtons() {
		launch();
		press("bonusView");
		press("coinsView");
		assertNotNull(layer(CoinsView.class));
		press("actionClose");
		// Closing the coin shop goes back to the bonus view it was opened from.
		assertNotNull(layer(DailyBonusView.class));
		press("home");
		assertNotNull(layer(MainMenuLayer.class));
		// Leaving by home pays nothing.
		assertEquals(3000, intPref("coins"));
	}

	@Test
	public void reminderIsPostedAndCancelledOnResume() {
		launch();
		press("bonusView");
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		// Lets the looper run so the alarm's work can post the notification.
		idle(10);
		assertEquals(1, notifications().size());
		assertEquals("Daily Coin Bonus! Click to collect!",
				notifications().getAllNotifications().get(0).extras.getString("android.text"));
		controller.pause().resume();
		assertEquals(0, notifications().size());
	}

	@Test
	public void bonusIsDueOnlyAfterTheStoredTime() {
		launch();
		MainMenuLayer menu = layer(MainMenuLayer.class);
		// A stamp a day ahead is not yet due; a stamp a day behind is.
		SharedPref.putValue("dailyBonus", hourFromNow(DAY));
		assertFalse(menu.dailyBonus());
		SharedPref.putValue("dailyBonus", hourFromNow(-DAY));
		assertTrue(menu.dailyBonus());
	}

	@Test
	public void levelBarShowsProgressWhereTheDecimalMarkIsAComma() {
		Locale before = Locale.getDefault();
		// In this locale a decimal such as 2.56 is written 2,56; the finally block restores the
		// old default so other tests keep their locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			launch();
			SharedPref.putValue("exp", 100); // level 2.56
			press("bonusView");
			assertEquals("level_6@2x.png", levelBar());
		} finally {
			Locale.setDefault(before);
		}
	}
}
