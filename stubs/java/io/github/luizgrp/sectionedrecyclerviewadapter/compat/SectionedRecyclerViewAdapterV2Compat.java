// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
// (SectionedRecyclerViewAdapter v3): the adapter plus the v2 call getPositionInSection.
package io.github.luizgrp.sectionedrecyclerviewadapter.compat;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class SectionedRecyclerViewAdapterV2Compat extends SectionedRecyclerViewAdapter {
    /** The position of an item within its section's content (the header not counted). */
    public int getPositionInSection(int position) {
        return positionInSection(position);
    }
}
