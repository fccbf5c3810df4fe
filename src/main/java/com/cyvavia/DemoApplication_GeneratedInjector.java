/*
 * Contract for injecting members into a DemoApplication instance; SingletonC implements it.
 */
package com.cyvavia;

public interface DemoApplication_GeneratedInjector {
  void injectDemoApplication(DemoApplication demoApplication);
}
