/*
 * Pairs one Exam with a mutable open flag that starts false.
 */
package com.alredex.aetigym.domain.models.exam

data class AllExamModel(val exam : Exam, var isOpen : Boolean = false)
