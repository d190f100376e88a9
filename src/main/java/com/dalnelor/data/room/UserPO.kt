/*
 * Defines the Room row for one user in the users table, with each column name kept as a constant
 * in the companion so the annotations share one spelling. Required fields are non-null constructor
 * parameters, and the optional profile fields default to null, so a row can be built from just id,
 * username, role, classIn, phone and createdAt.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id column is the primary key, so no two stored users can share an id.
 */
@Entity(tableName = UserPO.TABLE_NAME)
data class UserPO(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: String,
    @ColumnInfo(name = COLUMN_USERNAME)
    var username: String,
    @ColumnInfo(name = COLUMN_ROLE)
    var role: String,
    @ColumnInfo(name = COLUMN_CLASS_IN)
    var classIn: String,
    @ColumnInfo(name = COLUMN_PHONE)
    var phone: String,
    @ColumnInfo(name = COLUMN_NICKNAME)
    var nickname: String? = null,
    @ColumnInfo(name = COLUMN_STUDENT)
    var student: String? = null,
    @ColumnInfo(name = COLUMN_PARENTS)
    var parents: List<String>? = null,
    @ColumnInfo(name = COLUMN_CLAZZ)
    var clazz: String? = null,
    @ColumnInfo(name = COLUMN_GRADE)
    var grade: Int? = null,
    @ColumnInfo(name = COLUMN_SCHOOL)
    var school: String? = null,
    @ColumnInfo(name = COLUMN_SCHOOL_NAME)
    var schoolName: String? = null,
    @ColumnInfo(name = COLUMN_QRCODE)
    var qrcode: String? = null,
    @ColumnInfo(name = COLUMN_CREATED_AT)
    var createdAt: Date,
) {
    /**
     * Changing any of these values renames a column or the table in the Room schema, not just a
     * Kotlin reference.
     */
    companion object {
        const val TABLE_NAME = "users"
        const val COLUMN_ID = "id"
        const val COLUMN_USERNAME = "username"
        const val COLUMN_ROLE = "role"
        const val COLUMN_CLASS_IN = "class_in"
        const val COLUMN_PHONE = "phone"
        const val COLUMN_NICKNAME = "nickname"
        const val COLUMN_STUDENT = "student"
        const val COLUMN_PARENTS = "parents"
        const val COLUMN_CLAZZ = "clazz"
        const val COLUMN_GRADE = "grade"
        const val COLUMN_SCHOOL = "school"
        const val COLUMN_SCHOOL_NAME = "school_name"
        const val COLUMN_GRADE_NAME = "grade_name"
        const val COLUMN_QRCODE = "qrcode"
        const val COLUMN_CREATED_AT = "created_at"
    }
}
