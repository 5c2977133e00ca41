/*
 * Eleven constants whose ordinals run 0 through 10 in declared order.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

enum class CancelOpEnum {
    DA,PC,PS,DC,CE,CT,PAC,DAPCA,FD,CD,CF
}
