/*
 * Bare RecyclerView view holder whose protected constructor hands a null item view upward.
 */
package com.eldavel.moudle.binder;

import androidx.recyclerview.widget.RecyclerView;

public class PictureTypeBinder$ViewHolder extends RecyclerView.ViewHolder {

    protected PictureTypeBinder$ViewHolder() {
        super(null);
    }
}
