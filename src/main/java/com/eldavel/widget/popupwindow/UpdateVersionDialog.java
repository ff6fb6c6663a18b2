/*
 * Shows an update notice built from dialog_update_version and then waits for one of its two
 * buttons. The constructor fills and styles the views, hides the later button and blocks
 * cancelling when the update is forced, and shows the dialog at once unless the activity is
 * finishing. onClick then uses the url and force fields kept from the constructor to open the
 * download or close the dialog.
 */
package com.eldavel.widget.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.queue.pad.R;

import util.DrawableUtils;

/**
 * Tells of a newer version and offers its download: "立即更新" opens the download address, "以后再说"
 * closes the dialog. A forced update (isForce "Y") has no later button and cannot be cancelled.
 * The dialog shows itself when it is created.
 */
public class UpdateVersionDialog extends Dialog implements View.OnClickListener {
    private final String url;
    private final boolean force;

    /**
     * @param type how the package is fetched; 1 (the only one used) downloads it through the browser
     * @param id   the server's record id of the version
     */
    public UpdateVersionDialog(Activity activity, String url, String version, String content, String isForce,
                               int type, int id) {
        super(activity, R.style.alert_dialog);
        setOwnerActivity(activity);
        this.url = url;
        setContentView(R.layout.dialog_update_version);
        // TextUtils.equals accepts null, so a null isForce means not forced; only the exact
        // upper-case "Y" forces the update.
        force = TextUtils.equals("Y", isForce);
        LinearLayout llContent = findViewById(R.id.ll_update_content);
        TextView tvTitle = findViewById(R.id.tv_update_title);
        TextView tvContent = findViewById(R.id.tv_update_content);
        TextView tvLater = findViewById(R.id.tv_update_later);
        TextView tvNow = findViewById(R.id.tv_update_now);
        llContent.setBackground(DrawableUtils.contentBackground());
        tvLater.setBackground(DrawableUtils.secondaryBackground(R.dimen.px4dp));
        tvNow.setBackground(DrawableUtils.primaryBackground(R.dimen.px4dp));
        tvTitle.setText("发现新版本 V" + version);
        tvContent.setText(content);
        tvLater.setVisibility(force ? View.GONE : View.VISIBLE);
        tvLater.setOnClickListener(this);
        tvNow.setOnClickListener(this);
        setCancelable(!force);
        // Touching outside never closes the dialog, even when it may be cancelled; back still
        // cancels it unless the update is forced.
        setCanceledOnTouchOutside(false);
        // A finishing activity's window can no longer host a dialog, so in that case the dialog is
        // built but stays hidden.
        if (!activity.isFinishing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update_now) {
            // With an empty url nothing is opened, and a forced dialog then simply stays on
            // screen.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The flag lets the viewer start in a task of its own from the dialog's context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            // A forced dialog stays open after the tap, so the user cannot go on without updating.
            if (!force) {
                dismiss();
            }
        } else if (v.getId() == R.id.tv_update_later) {
            dismiss();
        }
    }
}
