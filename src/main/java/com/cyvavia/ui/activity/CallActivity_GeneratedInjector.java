/*
 * Injection entry point through which CallActivity receives its @Inject fields.
 */
package com.cyvavia.ui.activity;

public interface CallActivity_GeneratedInjector {
    void injectCallActivity(CallActivity callActivity);
}
