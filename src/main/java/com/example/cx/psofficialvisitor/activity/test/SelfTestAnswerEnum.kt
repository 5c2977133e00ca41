/*
 * Maps each self-test answer score from 0 to 10 to its icon resource, and finds an answer from its
 * score.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.example.cx.psofficialvisitor.R

public enum class SelfTestAnswerEnum(
    public val iconValue: Int,
    /**
     * 答案分数
     */
    public val scoreValue: Int
) {
    ZERO(R.mipmap.icon_self_test_0, 0),
    ONE(R.mipmap.icon_self_test_1, 1),
    TWO(R.mipmap.icon_self_test_2, 2),
    THREE(R.mipmap.icon_self_test_3, 3),
    FOUR(R.mipmap.icon_self_test_4, 4),
    FIVE(R.mipmap.icon_self_test_5, 5),
    SIX(R.mipmap.icon_self_test_6, 6),
    SEVEN(R.mipmap.icon_self_test_7, 7),
    EIGHT(R.mipmap.icon_self_test_8, 8),
    NINE(R.mipmap.icon_self_test_9, 9),
    TEN(R.mipmap.icon_self_test_10, 10);

    public companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose scoreValue
         * matches. For example, 7 gives SEVEN, while -1 or 11 match nothing and give null.
         */
        public fun fromTypeName(scoreValue: Int): SelfTestAnswerEnum? {
            values().forEach {
                if (scoreValue == it.scoreValue)
                    return it
            }
            return null
        }
    }


}
