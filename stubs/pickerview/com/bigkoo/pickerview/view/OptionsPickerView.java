// Stand-in for Android-PickerView (not served by any registry here): the options picker: up to three
// independent NumberPicker wheels (setNPicker), answering OnOptionsSelectListener with the selected
// indices on returnData(); only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Three independent wheels (a null list leaves its wheel out). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelsRow.removeAllViews();
        int[] selected = {mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3};
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] == null) {
                continue;
            }
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length
                    ? mPickerOptions.labels[i] : null;
            String[] texts = new String[lists[i].size()];
            for (int k = 0; k < texts.length; k++) {
                texts[k] = itemText(String.valueOf(lists[i].get(k)), label);
            }
            wheels[i] = addWheel(label);
            setItems(wheels[i], texts, selected[i]);
        }
    }

    private int selected(int i) {
        return wheels[i] == null ? 0 : wheels[i].getValue();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), null);
        }
    }
}
