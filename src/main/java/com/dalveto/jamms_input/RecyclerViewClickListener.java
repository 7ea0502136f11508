package com.dalveto.jamms_input;

import android.view.View;

/**
 * Told which row of a list was clicked, by its adapter position.
 */
public interface RecyclerViewClickListener {
    void recyclerViewListClicked(View v, int position);
}
