/*
 * A mutable list of ResponseExamItem entries, starting empty when constructed.
 */
package com.alredex.aetigym.domain.models.exam.examresponse

class ResponseExam : ArrayList<ResponseExamItem>()
