/*
 * GridLayoutManager without predictive item animations, which keeps RecyclerView from failing
 * when an adapter's whole list is replaced while a layout is pending.
 */
package com.cyvavia.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
