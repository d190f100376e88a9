package com.dalnelor.data.domain.questions;

import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.Question;

import io.reactivex.n;

import java.util.List;

/**
 * Looks up Question entries by ChatID, passing jwtToken along.
 */
public interface QuestionsDataSource {
    n<List<Question>> getQuestons(JWTToken jwtToken, String ChatID);
}
