/*
 * Writes already-built dependencies into LoginFragment's fields: the bindings into
 * loginFragmentBindings and the feature-package LoginFeature into userFeature. Each call replaces
 * whatever was set before.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginFragmentInjector {
  public static void injectFragmentBindings(LoginFragment fragment, LoginFragmentBindings fragmentBindings) {
   fragment.loginFragmentBindings=fragmentBindings;
  }

  public static void injectSettings(LoginFragment fragment, com.dalnelor.yeeandroid.feature.LoginFeature settings) {
   fragment.userFeature=settings;
  }
}
