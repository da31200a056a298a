/*
 * Pairs an Intent with a Uri so both travel as one value; the only constructor takes both, and
 * either can be swapped later through its setter without checks.
 */
package com.galvino.letstalk.constructor;

import android.content.Intent;
import android.net.Uri;

public class croppedResultConstructor {

    Intent buildIntent;

    Uri resultProvider;

    public croppedResultConstructor(Intent buildIntent, Uri resultProvider) {
        this.buildIntent = buildIntent;
        this.resultProvider = resultProvider;
    }

    public Intent getBuildIntent() {
        return buildIntent;
    }

    public void setBuildIntent(Intent buildIntent) {
        this.buildIntent = buildIntent;
    }

    public Uri getResultProvider() {
        return resultProvider;
    }

    public void setResultProvider(Uri resultProvider) {
        this.resultProvider = resultProvider;
    }
}
