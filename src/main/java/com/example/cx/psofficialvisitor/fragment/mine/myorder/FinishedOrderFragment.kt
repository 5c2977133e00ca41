/*
 * Built the same way as its siblings, this fragment is set apart only by its type override of 2.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle

class FinishedOrderFragment : BaseMyOrderFragment() {
    override var type = 2


    companion object {
        /***
         * 获取Fragment的实例
         * @return
         */
        fun newInstance(): FinishedOrderFragment {
            // The arguments are attached but hold no keys.
            val bundle = Bundle()
            val fragment = FinishedOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
