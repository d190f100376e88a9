/*
 * Tracks the keyboard height with MVICore. Each KeyboardHeightChanged wish goes to
 * KeyboardReducer, which shifts the old height into lastKeyboardHeight. KeyboardNewsPublisher then
 * checks the new state and emits a KeyboardHeightChangedEffect only when the height actually
 * changed.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ReducerFeature
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature.KeyboardEffect
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature.KeyboardWish
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature.State

class KeyboardHeightFeature : ReducerFeature<KeyboardWish, State, KeyboardEffect>(
    State(),
    KeyboardReducer(),
    newsPublisher = KeyboardNewsPublisher()
) {

    /**
     * Both heights start at 0, so a first wish with height 0 publishes nothing.
     */
    data class State(
        val lastKeyboardHeight: Int = 0,
        val keyboardHeight: Int = 0
    )

    sealed class KeyboardWish {
        data class KeyboardHeightChanged(val height: Int) : KeyboardWish()
    }

    sealed class KeyboardEffect {
        data class KeyboardHeightChangedEffect(val height: Int) :
            KeyboardEffect()
    }

    class KeyboardReducer : Reducer<State, KeyboardWish> {
        // The previous keyboard height moves to lastKeyboardHeight.
        override fun invoke(state: State, wish: KeyboardWish): State = when (wish) {
            is KeyboardWish.KeyboardHeightChanged -> State(
                state.keyboardHeight, wish.height
            )
        }
    }

    class KeyboardNewsPublisher : ReducerFeature.SimpleNewsPublisher<KeyboardWish, State, KeyboardEffect>() {
        /**
         * This sees the state after reducing. With a previous height of 0 and a wish of 300, the
         * state is (0, 300) and the news carries 300. A repeated 300 gives (300, 300) and no news.
         */
        override fun publishNews(wish: KeyboardWish, state: State): KeyboardEffect? =
            if (state.lastKeyboardHeight != state.keyboardHeight) {
                when (wish) {
                    is KeyboardWish.KeyboardHeightChanged -> KeyboardEffect.KeyboardHeightChangedEffect(
                        wish.height
                    )
                }
            } else {
                null
            }
    }
}
