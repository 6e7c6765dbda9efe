/*
 * Posts a reminder notification whenever this receiver gets a broadcast, and lets other code
 * remove it again. Both paths use the fixed ID 1, so a new post replaces the previous one rather
 * than adding another, and cancelNotification clears whatever onReceive last showed.
 */
package com.welnelia.game.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.R;

public class NotificationPublisher extends BroadcastReceiver {

	NotificationManager notificationManager;
	public static final int MY_NOTIFICATION_ID = 1;
	public static Notification myNotification;

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent myIntent = new Intent(context, ArcadiaSlotsActivity.class);
		// Tapping the notification starts ArcadiaSlotsActivity through this pending intent, built
		// with request code 0 and no flags.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, myIntent, 0);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		myNotification = builder.setContentTitle("Arcadia Slots")
				.setContentText("Daily Coin Bonus! Click to collect!").setTicker("Arcadia Slots!")
				.setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_SOUND)
				.setAutoCancel(true).setSmallIcon(R.drawable.icon).build();

		notificationManager = 
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The auto-cancel set above removes the notification once the user taps it.
		notificationManager.notify(MY_NOTIFICATION_ID, myNotification);
	}
	
	public static void cancelNotification(Context ctx) {
	    String ns = Context.NOTIFICATION_SERVICE;
	    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
	    nMgr.cancel(MY_NOTIFICATION_ID);
	}
}
