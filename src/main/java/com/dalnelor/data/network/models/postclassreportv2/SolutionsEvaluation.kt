package com.dalnelor.data.network.models.postclassreportv2

import com.google.gson.annotations.SerializedName

/**
 * 解题评估
 */
data class SolutionsEvaluation(

    /**
     * 全班解题数
     */
    @SerializedName("class_all_solutions_count")
    val classAllSolutionsCount: Int,


    /**
     * 生生做对的数量
     */
    @SerializedName("class_right_solutions_count")
    val classRightSolutionsCount: Int,


    /**
     * 解题数
     */
    @SerializedName("all_solutions_count")
    val allSolutionsCount: Int,

    /**
     * 题目正确数
     */
    @SerializedName("right_solutions_count")
    val rightSolutionsCount: Int,

    /**
     * 是否必须回答的问题数
     */
    @SerializedName("must_solutions_count")
    val mustSolutionsCount: Int,

    /**
     * 是否可选择答题的问题数
     */
    @SerializedName("optional_solutions_count")
    val optionalSolutionsCount: Int,

    /**
     * 超越自己的题目数
     */
    @SerializedName("outdo_one_self_count")
    val outdoOneSelfCount: Int,

    /**
     * 连续答对题数
     */
    @SerializedName("continuous_correct_count")
    val continuousCorrectCount: Int,

    /**
     * 全班正确率
     */
    @SerializedName("class_solutions_rate")
    val classSolutionsRate: Double,

    /**
     * 正确率
     */
    @SerializedName("solutions_rate")
    val solutionsRate: Double,

    /**
     * 评语
     */
    @SerializedName("comment")
    val comment: String,
)
