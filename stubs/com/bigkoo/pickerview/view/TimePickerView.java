// Replaces Android-PickerView's TimePickerView (the picker library is not served): a date and/or time dialog by the chosen columns.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final Calendar chosen = (Calendar) date.clone();
        // Any of year, month or day brings the full platform date dialog, where the library shows
        // wheels for the chosen columns only.
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    chosen.set(year, month, day);
                    pickTime(chosen);
                }
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime(chosen);
        }
    }

    private void pickTime(final Calendar chosen) {
        if (!type[3] && !type[4]) {
            deliver(chosen);
            return;
        }
        // There is no seconds picker here, unlike the library's sixth column.
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                deliver(chosen);
            }
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar chosen) {
        // Without a seconds column the chosen time falls on the whole minute.
        if (!type[5]) chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(chosen.getTime(), null);
    }
}
