/*
 * Lets the component inject MainActivity's fields through a single method.
 */
package com.cyvavia.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
