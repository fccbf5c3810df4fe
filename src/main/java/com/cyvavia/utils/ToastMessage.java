/*
 * Shows long toasts: a custom one built from layout_custom_toast (the message on the given
 * background, or on the layout's own) inflated in the given activity, and a plain text one. A
 * custom toast asked for with no activity falls back to the plain one.
 */
package com.cyvavia.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cyvavia.databinding.LayoutCustomToastBinding;

public class ToastMessage {

    private final Context context;

    public ToastMessage(Context context) {
        this.context = context;
    }

    public void showLongCustomToast(Activity activity, String message, int drawable) {
        show(activity, message, drawable);
    }

    public void showLongCustomToast(Activity activity, String message) {
        show(activity, message, 0);
    }

    public void showLongMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void show(Activity activity, String message, int drawable) {
        if (activity == null) {
            showLongMessage(message);
            return;
        }
        LayoutCustomToastBinding binding = LayoutCustomToastBinding.inflate(activity.getLayoutInflater());
        binding.tvMsg.setText(message);
        if (drawable != 0) {
            binding.toastLayout.setBackgroundResource(drawable);
        }
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
