// Stand-in for the support library's android.support.v4.app.NotificationCompat.
// support-v4 r7, the newest on Maven Central, has no Builder.build(); this Builder hands
// each setter the app calls on to android.app.Notification.Builder and builds with it.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

	public static class Builder {

		private final Notification.Builder m_builder;

		@SuppressWarnings("deprecation")
		public Builder(Context context) {
			m_builder = new Notification.Builder(context);
		}

		public Builder setContentTitle(CharSequence title) {
			m_builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text) {
			m_builder.setContentText(text);
			return this;
		}

		public Builder setTicker(CharSequence tickerText) {
			m_builder.setTicker(tickerText);
			return this;
		}

		public Builder setWhen(long when) {
			m_builder.setWhen(when);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			m_builder.setContentIntent(intent);
			return this;
		}

		@SuppressWarnings("deprecation")
		public Builder setDefaults(int defaults) {
			m_builder.setDefaults(defaults);
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			m_builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setSmallIcon(int icon) {
			m_builder.setSmallIcon(icon);
			return this;
		}

		public Notification build() {
			return m_builder.build();
		}
	}
}
