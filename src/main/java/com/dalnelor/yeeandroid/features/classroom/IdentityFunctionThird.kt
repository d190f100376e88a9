/*
 * Passes the given classroom state straight through as a mapping function and returns the same
 * instance.
 */
package com.dalnelor.yeeandroid.features.classroom

private object IdentityFunctionThird: (ClassroomViewModel) -> ClassroomViewModel {
    override fun invoke(classroomState: ClassroomViewModel): ClassroomViewModel {
        return classroomState
    }
}
