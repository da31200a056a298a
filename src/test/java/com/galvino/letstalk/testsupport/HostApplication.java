package com.galvino.letstalk.testsupport;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * The application as Robolectric starts it (robolectric.properties). A device creates the manifest's content
 * providers when the app starts; Robolectric creates them only when asked, and Picasso.get() needs its provider.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
