/*
 * A stream the call screen can play, named by its URI. addToIntent puts that URI on an intent as
 * its data; a sample without a URI leaves the intent as it is.
 */
package com.cyvavia.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Sample {

    private final String uri;

    public Sample(String uri) {
        this.uri = uri;
    }

    public void addToIntent(Intent intent) {
        if (!TextUtils.isEmpty(uri)) {
            intent.setData(Uri.parse(uri));
        }
    }
}
