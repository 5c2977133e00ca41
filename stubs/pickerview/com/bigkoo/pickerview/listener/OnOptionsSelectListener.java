// Stand-in for Android-PickerView (not served by any registry here): the answer of the options picker
// (the selected index of each wheel), only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
