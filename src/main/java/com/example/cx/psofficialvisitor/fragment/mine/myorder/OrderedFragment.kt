/*
 * Order list fragment whose type override of 1 is its only difference from the sibling fragments.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle

class OrderedFragment : BaseMyOrderFragment() {
    override var type = 1


    companion object {
        /***
         * 获取Fragment的实例
         * @return
         */
        fun newInstance(): OrderedFragment {
            // The empty bundle leaves type to the override.
            val bundle = Bundle()
            val fragment = OrderedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
