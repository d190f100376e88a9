/*
 * Answer choices A to D plus UNANSWERED, carrying no value beyond each name.
 */
package com.dalnelor.data.network.models.enum_;

public enum QuestionOption {
    A, B, C, D, UNANSWERED
}
