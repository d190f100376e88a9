/*
 * Writes the two injected fields of SettingFragment, the AuthorizationsRepository and the
 * SettingBindings presenter. Each has its own static method, so the two fields can be set
 * independently.
 */
package com.dalnelor.yeeandroid.features.setting;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;

public final class SettingFragmentInjector {
  public static void injectAuthorizationsRepository(SettingFragment instance,
      AuthorizationsRepository authorizationsRepository) {
    instance.authorizationsRepository = authorizationsRepository;
  }

  public static void injectPresenter(SettingFragment instance, SettingBindings presenter) {
    instance.settingFragmentBindings = presenter;
  }
}
