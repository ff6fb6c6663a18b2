/*
 * Bare RecyclerView view holder; its protected constructor passes a null item view.
 */
package com.eldavel.moudle.binder;

import androidx.recyclerview.widget.RecyclerView;

public class PictureBinder$ViewHolder extends RecyclerView.ViewHolder {

    protected PictureBinder$ViewHolder() {
        super(null);
    }
}
