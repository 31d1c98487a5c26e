/*
 * Lists the two kinds of exam, stored in Exam.examType.
 */
package com.alredex.aetigym.domain.models.exam

enum class ExamType {
    EXAM,
    GENERAL_CONDITIONS
}
