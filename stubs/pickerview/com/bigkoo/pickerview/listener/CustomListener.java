// Stand-in for Android-PickerView (not served by any registry here): set-up of the app's own header
// layout (setLayoutRes), only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
