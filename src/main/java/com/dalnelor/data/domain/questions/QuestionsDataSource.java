/*
 * Declares one call that fetches the list of questions for a chat ID, authorised by a JWTToken.
 */
package com.dalnelor.data.domain.questions;

import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.Question;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionsDataSource {
    Observable<List<Question>> getQuestons(JWTToken jwtToken, String ChatID);
}
