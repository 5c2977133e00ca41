// Stand-in for Android-PickerView (not served by any registry here): the date picker: one NumberPicker per
// shown field (year, month, day, hour, minute, second), kept inside the range date, answering
// OnTimeSelectListener on returnData(); only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    /** The selection, field by field. */
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] wheelMin = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(options.endDate, 2100, 11, 31, 23, 59, 59);
        if (end.before(start)) {
            throw new IllegalArgumentException("The end date is before the start date");
        }
        Calendar selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            values[i] = selected.get(FIELDS[i]);
        }
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = i;
                // Each shown field is a platform NumberPicker here, whereas the library draws its
                // own wheel views.
                wheels[i] = addWheel(label(i));
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[field] = wheelMin[field] + newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    private static Calendar copy(Calendar c, int y, int mo, int d, int h, int mi, int s) {
        if (c != null) {
            return (Calendar) c.clone();
        }
        Calendar cal = Calendar.getInstance();
        cal.set(y, mo, d, h, mi, s);
        return cal;
    }

    private String label(int i) {
        String[] labels = mPickerOptions.labels;
        return labels != null && i < labels.length ? labels[i] : null;
    }

    /** Recomputes every field's range from the fields before it, clamps the values and redraws the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = naturalMin(i);
            int max = naturalMax(i);
            if (atStart) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            wheelMin[i] = min;
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    int shown = i == 1 ? v + 1 : v; // months count from 1 on screen
                    String text = i >= 3 ? String.format(java.util.Locale.ROOT, "%02d", shown) : String.valueOf(shown);
                    texts[v - min] = itemText(text, label(i));
                }
                setItems(wheel, texts, values[i] - min);
            }
        }
    }

    private int naturalMin(int i) {
        return i == 2 ? 1 : (i == 0 ? 1 : 0);
    }

    private int naturalMax(int i) {
        switch (i) {
            case 0:
                return 9999;
            case 1:
                return 11;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** The selected date and time, as the wheels show it. */
    Date getDate() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                values[i] = wheelMin[i] + wheels[i].getValue();
            }
        }
        refresh();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null here, where the library passes the view that
            // show(View) was given, if any.
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), null);
        }
    }
}
