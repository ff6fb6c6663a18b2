/*
 * Builds the loading dialog in code. newInstance stores the message in the fragment's arguments,
 * so it is there again when the system recreates the fragment. onCreateDialog strips the title and
 * window background, and onCreateView draws a rounded dark panel holding a spinner and, when the
 * message is not empty, a white line of text below it.
 */
package com.liuwq.base.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Loading dialog: a spinner with an optional message, shown while a request runs. It cannot be
 * cancelled by the user; the screen dismisses it when the result arrives.
 */
public class CustomDialogFragCompat extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static CustomDialogFragCompat newInstance(@Nullable String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        CustomDialogFragCompat fragment = new CustomDialogFragCompat();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off cancelling by back and by outside touch; DialogFragment passes this setting on
        // to its dialog.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before the content is set, which DialogFragment does later from the view that
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window leaves only the rounded panel visible instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = dp(20);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 204 of 255 makes the black about 80 percent opaque.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(dp(8));
        content.setBackground(background);
        content.addView(new ProgressBar(requireContext()));
        // Arguments are null only when the fragment was built without newInstance.
        String message = getArguments() == null ? null : getArguments().getString(ARG_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(requireContext());
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, dp(10), 0, 0);
            content.addView(text);
        }
        return content;
    }

    private int dp(int value) {
        // Converts dp to px with the screen density and cuts off the fraction: at density 2.75,
        // dp(20) gives 55 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
