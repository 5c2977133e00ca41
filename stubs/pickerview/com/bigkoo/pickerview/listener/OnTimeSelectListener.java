// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry here):
// the answer of the date picker, only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
