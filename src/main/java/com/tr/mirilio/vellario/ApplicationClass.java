/*
 * When the application starts, calls super.onCreate first, then configures a builder from g2 with
 * four calls, passing it a DefaultListener before calling b.
 */
package com.tr.mirilio.vellario;

import android.app.Application;

import c.e.g2;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Notification service setup
        g2.g_2 builder = g2.I(this);
        builder.a(g2.s.Notification);
        builder.d(true);
        builder.c(new DefaultListener());
        builder.b();
    }

    public class DefaultListener implements g2.q {
    }
}
