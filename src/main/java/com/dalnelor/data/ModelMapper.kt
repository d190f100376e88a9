/*
 * Converts between Room persistence objects and network models for tokens, lesson list tracks,
 * solutions and users, field by field. Several conversions drop fields or stamp the current time,
 * so a round trip does not always give back the same values.
 */
package com.dalnelor.data

import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.User
import com.dalnelor.data.room.JWTTokenPO
import com.dalnelor.data.room.LessonListTrackPO
import com.dalnelor.data.room.SolutionPO
import com.dalnelor.data.room.UserPO
import java.util.Date

/**
 * Only the token carries over; userId and createdAt are dropped.
 */
fun JWTTokenPO.toJWTToken() = JWTToken(token = token)

/**
 * createdAt is the time of conversion, not a value from the token.
 */
fun JWTToken.toJWTTokenPO() = JWTTokenPO(userId = userId, token = token, createdAt = Date())

/**
 * The stored createdAt becomes submitted, and the row id becomes localId.
 */
fun LessonListTrackPO.toLessonListTrack() = CreateLessonListTrack(
    localId = id,
    uploaded = uploaded,
    question = question,
    lessonListId = lessonListId,
    lessonId = lessonId,
    offset = offset,
    submitted = createdAt,
    type = type,
    thinkTime = thinkTime,
    action = action,
    rating = rating
)

/**
 * A null localId becomes row id 0, and submitted becomes createdAt.
 */
fun CreateLessonListTrack.toLessonListTrackPO() = LessonListTrackPO(
    id = localId ?: 0,
    uploaded = uploaded,
    question = question,
    type = type,
    offset = offset,
    lessonId = lessonId,
    lessonListId = lessonListId,
    createdAt = submitted,
    thinkTime = thinkTime,
    action = action,
    rating = rating
)

/**
 * The local and server ids swap names: the row id becomes localId and remoteId becomes id.
 */
fun SolutionPO.toSolutionItem() = UpdateSolutionItem(
    localId = id,
    id = remoteId,
    status = status,
    question = question,
    student = student,
    subject = subject,
    submitted = createdAt,
    result = result,
    chooses = chooses,
    snapshot = snapshot,
    thinkTime = thinkTime,
    userId = userId,
    lessonListId = lessonListId
)

/**
 * A null chooses list is stored as an empty list.
 */
fun UpdateSolutionItem.toSolutionPO() = SolutionPO(
    id = localId,
    remoteId = id,
    question = question,
    result = result,
    student = student,
    subject = subject,
    chooses = chooses ?: listOf(),
    snapshot = snapshot,
    thinkTime = thinkTime,
    userId = userId,
    lessonListId = lessonListId,
    status = status,
    createdAt = submitted,
)

/**
 * optionalStartTime, school, avatar, chatGroup and subjects are not stored, so a reloaded user has
 * an empty map and nulls there.
 */
fun UserPO.toUser() = User(
    id = id,
    username = username,
    role = role,
    classIn = classIn,
    phone = phone,
    nickname = nickname,
    student = student,
    parents = parents,
    clazz = clazz,
    grade = grade,
    qrcode = qrcode,
    school = null,
    avatar = null,
    chatGroup = null,
    optionalStartTime = hashMapOf(),
    subjects = null,
    createdAt = createdAt
)

/**
 * createdAt is the time of conversion, so a User converted to UserPO and back gets the save time
 * as its createdAt. Fields that UserPO lacks are lost.
 */
fun User.toUserPO() = UserPO(
    id = id,
    username = username,
    role = role,
    classIn = classIn,
    phone = phone,
    nickname = nickname,
    student = student,
    parents = parents,
    clazz = clazz,
    grade = grade,
    qrcode = qrcode,
    createdAt = Date()
)
