/*
 * Keeps at most one non-cancellable loading dialog for the whole app. show reuses the dialog while
 * it belongs to the same activity, only updating its message; for another activity it dismisses
 * the old dialog and builds a new one. dismiss closes the dialog and drops both references, so the
 * next show starts fresh.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog (spinner and message) shown over an activity while a request runs.
 */
public class LoadingHelper {
    private static final LoadingHelper INSTANCE = new LoadingHelper();
    private Dialog dialog;
    private TextView messageView;

    private LoadingHelper() {
    }

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String message) {
        // A finishing or null activity gets no dialog, since a window cannot be shown for it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dismiss();
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            // 24 dp in pixels: at density 2.0 the padding is 48 px.
            int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(activity));
            messageView = new TextView(activity);
            messageView.setGravity(Gravity.CENTER);
            content.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            // The back key cannot close it; only dismiss does.
            dialog.setCancelable(false);
            dialog.setContentView(content);
        }
        messageView.setText(message);
        // Calling show again while the dialog is up only changes the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            messageView = null;
        }
    }
}
