/*
 * A fragment bound to the refresh-list layout that has no title. Its setup hook is empty, so it
 * shows only that layout.
 */
package com.example.cx.psofficialvisitor.fragment.home

import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.databinding.RecyclerviewRefreshNotitleBinding

class AllSelFragment : BaseVbFragment<RecyclerviewRefreshNotitleBinding>() {
  override fun getLayoutId(): Int {
    return R.layout.recyclerview_refresh_notitle
  }

  override fun afterCreate(savedInstanceState: Bundle?) {
  }


  companion object {
    fun newInstance(): AllSelFragment {
      // Attaches an empty Bundle, so arguments is non-null from the moment the fragment is
      // created.
      return AllSelFragment().apply { arguments = Bundle() }
    }
  }
}
