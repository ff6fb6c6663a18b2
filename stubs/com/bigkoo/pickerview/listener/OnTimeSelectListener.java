// Replaces Android-PickerView's OnTimeSelectListener (the picker library is not served): called with the chosen time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
