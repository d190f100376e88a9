/*
 * Returns the classroom state unchanged, for use wherever a state-mapping function is expected.
 */
package com.dalnelor.yeeandroid.features.classroom

private object IdentityFunction: (ClassroomViewModel) -> ClassroomViewModel {
    override fun invoke(classroomState: ClassroomViewModel): ClassroomViewModel {
        return classroomState
    }

}
