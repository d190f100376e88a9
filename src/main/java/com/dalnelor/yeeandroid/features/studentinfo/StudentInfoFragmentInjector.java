/*
 * Static helpers that write a built StudentInfoBindings and a LoginFeature into a
 * StudentInfoFragment's studentInfoFragmentBindings and userFeature fields, one field per call.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class StudentInfoFragmentInjector {
  public static void injectPresenter(StudentInfoFragment instance,
      StudentInfoBindings presenter) {
    instance.studentInfoFragmentBindings = presenter;
  }

  public static void injectAccountRepository(StudentInfoFragment instance,
      LoginFeature accountRepository) {
    instance.userFeature = accountRepository;
  }
}
