/*
 * A typed list of ResponseTheoryItem that inherits all ArrayList operations and starts empty.
 */
package com.alredex.aetigym.domain.models.theory.theoryresponse

class ResponseTheory : ArrayList<ResponseTheoryItem>()
