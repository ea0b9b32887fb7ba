// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.utils.EmptyViewHolder
// (SectionedRecyclerViewAdapter v3): a holder with no bindings.
package io.github.luizgrp.sectionedrecyclerviewadapter.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
