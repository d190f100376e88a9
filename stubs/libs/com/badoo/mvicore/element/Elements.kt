// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the element types, as this
// project's features use them.
package com.badoo.mvicore.element

import io.reactivex.Observable

/** Turns a wish into effects, given the state at the moment the wish arrives. */
typealias Actor<State, Wish, Effect> = (State, Wish) -> Observable<out Effect>

/** Gives the next state from the current state and one effect. */
typealias Reducer<State, Effect> = (State, Effect) -> State
