/*
 * Dagger factory that builds a ClassroomFeature from six repositories (chat, coursewares,
 * questions, lesson list, solutions and authorizations) plus a ClassroomActionsProvider. The
 * constructor and create() only store the seven providers. provideInstance() resolves them in
 * declaration order and passes them positionally to the ClassroomFeature constructor. get()
 * forwards the stored providers, so every call builds a new ClassroomFeature, while each
 * provider's own scope decides whether the repositories are shared between calls.
 */
package com.dalnelor.yeeandroid.features.classroom;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.chat.ChatRepository;
import com.dalnelor.data.domain.coursewares.CoursewaresRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.data.domain.questions.QuestionsRepository;
import com.dalnelor.data.domain.solutions.SolutionsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomViewModelFactory implements Factory<ClassroomFeature> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoursewaresRepository> coursewaresRepositoryProvider;

  private final Provider<QuestionsRepository> questionsRepositoryProvider;

  private final Provider<LessonListRepository> lessonListRepositoryProvider;

  private final Provider<SolutionsRepository> solutionsRepositoryProvider;

  private final Provider<AuthorizationsRepository> authorizationsRepositoryProvider;

  /**
   * Despite its name, this provider yields the ClassroomActionsProvider, the type that
   * ClassroomRepositoryFactory in this package builds.
   */
  private final Provider<ClassroomActionsProvider> presenterProvider;

  /**
   * Only stores the providers; no repository is created or touched until get() or
   * provideInstance() runs.
   */
  public ClassroomViewModelFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoursewaresRepository> coursewaresRepositoryProvider,
      Provider<QuestionsRepository> questionsRepositoryProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<SolutionsRepository> solutionsRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider,
      Provider<ClassroomActionsProvider> presenterProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.coursewaresRepositoryProvider = coursewaresRepositoryProvider;
    this.questionsRepositoryProvider = questionsRepositoryProvider;
    this.lessonListRepositoryProvider = lessonListRepositoryProvider;
    this.solutionsRepositoryProvider = solutionsRepositoryProvider;
    this.authorizationsRepositoryProvider = authorizationsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static ClassroomViewModelFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoursewaresRepository> coursewaresRepositoryProvider,
      Provider<QuestionsRepository> questionsRepositoryProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<SolutionsRepository> solutionsRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider,
      Provider<ClassroomActionsProvider> presenterProvider) {
    return new ClassroomViewModelFactory(chatRepositoryProvider, coursewaresRepositoryProvider, questionsRepositoryProvider, lessonListRepositoryProvider, solutionsRepositoryProvider, authorizationsRepositoryProvider, presenterProvider);
  }

  public static ClassroomFeature provideInstance(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoursewaresRepository> coursewaresRepositoryProvider,
      Provider<QuestionsRepository> questionsRepositoryProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<SolutionsRepository> solutionsRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider,
      Provider<ClassroomActionsProvider> presenterProvider) {
    // Each provider is resolved left to right, so a slow or failing provider stops construction
    // before the later ones are queried. The argument order must match ClassroomFeature's
    // constructor one for one.
    return new ClassroomFeature(chatRepositoryProvider.get(), coursewaresRepositoryProvider.get(), questionsRepositoryProvider.get(), lessonListRepositoryProvider.get(), solutionsRepositoryProvider.get(), authorizationsRepositoryProvider.get(), presenterProvider.get());
  }

  @Override
  public ClassroomFeature get() {
    // Passes the stored providers through unchanged, so get() and provideInstance() always produce
    // equivalent results for the same providers.
    return provideInstance(chatRepositoryProvider, coursewaresRepositoryProvider, questionsRepositoryProvider, lessonListRepositoryProvider, solutionsRepositoryProvider, authorizationsRepositoryProvider, presenterProvider);
  }
}
