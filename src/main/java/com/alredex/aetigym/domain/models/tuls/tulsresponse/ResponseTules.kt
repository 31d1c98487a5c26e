/*
 * Holds a list of ResponseTulesItem entries by extending ArrayList.
 */
package com.alredex.aetigym.domain.models.tuls.tulsresponse

class ResponseTules : ArrayList<ResponseTulesItem>()
