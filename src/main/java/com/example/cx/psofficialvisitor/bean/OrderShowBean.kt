/*
 * Holds one order's counselor details and booking details as mutable strings, and the data class
 * generates equals, hashCode, toString and copy from all twelve fields.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

/**
 * Every parameter defaults to an empty string, so a no-argument instance can be built, and
 * Serializable allows Java object serialization.
 */
data class OrderShowBean(var counselor_headPhoto: String="",
                         var counselor_realName: String="",
                         var counselor_sex: String="",
                         var counselor_age: String="",
                         var counselor_residenceAddress: String="",
                         var counselor_psyVocaQualification: String="",
                         var orderWay: String="",
                         var conModeID: String="",
                         var money: String="",
                         var schedulingDate: String="",
                         var schedulingTime: String="",
                         var psyMobile: String="") : Serializable
