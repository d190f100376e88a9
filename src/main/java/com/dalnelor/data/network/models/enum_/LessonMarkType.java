/*
 * Lesson mark types mapped to snake_case strings; most come in pairs whose values end in "_b" and
 * "_e", such as TeachB and TeachE.
 */
package com.dalnelor.data.network.models.enum_;

public enum LessonMarkType {
    Review("review"),
    TeachB("teach_b"),
    TeachE("teach_e"),
    /**
     * PracB and PracticeB are separate constants with distinct values "prac_b" and "practice_b",
     * so one cannot stand in for the other.
     */
    PracB("prac_b"),
    PracE("prac_e"),
    LessonB("lesson_b"),
    LessonE("lesson_e"),
    SkipB("skip_b"),
    SkipE("skip_e"),
    PracticeB("practice_b"),
    PracticeE("practice_e"),
    LectureB("lecture_b"),
    LectureE("lecture_e"),
    SayHello("say_hello"),
    GotoQuestion("goto_question"),
    GotoLesson("goto_lesson"),
    Tip("tip"),
    Pause("pause");

    private final String value;

    LessonMarkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
