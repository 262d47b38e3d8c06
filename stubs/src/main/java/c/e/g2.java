// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). The SDK's entry: init(Context) gives a builder whose b() starts the
// service, which here only keeps the settings it was given.
package c.e;

import android.content.Context;

public class g2 {
    /** The settings of the service that b() started; null until then. */
    public static g_2 started;

    public static g_2 I(Context context) {
        return new g_2(context);
    }

    public enum s {
        Notification
    }

    public interface q {
    }

    public static class g_2 {
        public final Context context;
        public s inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public q notificationOpenedHandler;

        g_2(Context context) {
            this.context = context;
        }

        public g_2 a(s displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public g_2 d(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public g_2 c(q handler) {
            notificationOpenedHandler = handler;
            return this;
        }

        public void b() {
            started = this;
        }
    }
}
