/*
 * Lets the component inject MessageDetailsActivity's fields through one method.
 */
package com.cyvavia.ui.activity;

public interface MessageDetailsActivity_GeneratedInjector {
  void injectMessageDetailsActivity(MessageDetailsActivity messageDetailsActivity);
}
