package com.dalnelor.yeeandroid.features.classroom;

import com.dalnelor.data.domain.chat.ChatRepository;
import com.dalnelor.data.domain.users.UsersRepository;
import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Writes directly into ClassroomFragment fields, which must stay visible from this package.
 * setController fills userFeature and setPresenter fills classroomFeature, so the method names do
 * not follow the field names.
 */
public final class ClassroomFragmentInjector {
  public static void setChatRepository(ClassroomFragment classroomFragment,
      ChatRepository chatRepository) {
    classroomFragment.chatRepository = chatRepository;
  }

  public static void setUsersRepository(ClassroomFragment classroomFragment,
      UsersRepository usersRepository) {
    classroomFragment.usersRepository = usersRepository;
  }

  public static void setPresenter(ClassroomFragment classroomFragment,
      ClassroomFeature classroomFeature) {
    classroomFragment.classroomFeature = classroomFeature;
  }

  public static void setViewModel(ClassroomFragment classroomFragment, ClassroomBinder bindings) {
    classroomFragment.classroomFragmentBindings = bindings;
  }

  public static void setController(ClassroomFragment classroomFragment, LoginFeature userFeature) {
    classroomFragment.userFeature = userFeature;
  }
}
