/*
 * Connects ClassroomFragment to five features through MVICore bindings. The classroom feature's
 * state is mapped to view models for the fragment. The fragment's UI events go to every feature,
 * each through its own mapper. The classroom feature's news goes to ClassroomEffectConsumer. The
 * binder comes from AndroidBindings, so these connections follow the fragment's lifecycle rather
 * than living on their own.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

/**
 * One instance per fragment scope. The fragment is the single UI event source, and uitf1 to uitf5
 * each turn that same stream into input for a different feature, so one tap can reach several
 * features at once.
 */
@FragmentScope
class ClassroomBinder(
    view: ClassroomFragment,
    private val classroomFeature: ClassroomFeature,
    private val userFeature: LoginFeature,
    private val myLessonsFeature: LessonScheduleFeature,
    private val reportAfterLessonFeature: PostClassReportFeature,
    private val lessonListTracksFeature: LessonListUploadFeature,
    private val newsListener: ClassroomEffectConsumer,
    private val vmtf: ClassroomViewModelMapper,
    private val uitf1: ClassroomEventMapper,
    private val uitf2: ClassroomUserEventMapper,
    private val uitf3: ClassroomReportEventMapper,
    private val uitf4: ClassroomMyLessonsEventMapper,
    private val uitf5: LessonTrackMapper
) : AndroidBindings<ClassroomFragment>(view) {
    /**
     * Connects the view with the features
     *
     * @param view instance of View
     */
    override fun setup(view: ClassroomFragment) {
        // OutPuts from  ViewModel -> View
        binder.bind(classroomFeature to view using vmtf named "ClassroomFragment.ViewModels")

        // Inputs from View -> ViewModel
        binder.bind(view to classroomFeature using uitf1 named "ClassroomFragment.UIEvents")
        // Inputs from View -> ViewModel
        binder.bind(view to userFeature using uitf2 named "ClassroomFragment.UIEvents2")
        // Inputs from View -> ViewModel
        binder.bind(view to reportAfterLessonFeature using uitf3 named "ClassroomFragment.UIEvents3")
        // Inputs from View -> ViewModel
        binder.bind(view to myLessonsFeature using uitf4 named "ClassroomFragment.UIEvents4")
        // Inputs from View -> ViewModel
        binder.bind(view to lessonListTracksFeature using uitf5 named "ClassroomFragment.UIEvents4")

        // News from ViewModel -> newsListener
        binder.bind(classroomFeature.news to newsListener named "ClassroomFragment.News")
        // Passes the classroom feature to the shared disposedWith helper together with the
        // fragment, tying the feature's disposal to that view. The bindings above are stopped by
        // the binder lifecycle instead.
        classroomFeature.disposedWith(view)
    }
}
