// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (v3): a
// RecyclerView adapter made of tagged Sections in order. Invisible sections take no rows. Each
// section gets its own block of view types, so holders are created by the section that owns them;
// getSectionItemViewType gives the type within a section (VIEW_TYPE_*).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    public static final int VIEW_TYPE_LOADING = 3;
    public static final int VIEW_TYPE_FAILED = 4;
    public static final int VIEW_TYPE_EMPTY = 5;
    private static final int VIEW_TYPE_QTY = 6;

    private LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> firstViewTypes = new HashMap<>();
    private int nextFirstViewType;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        assignViewTypes(section);
    }

    public void addSection(int index, String tag, Section section) {
        LinkedHashMap<String, Section> reordered = new LinkedHashMap<>();
        int i = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (i++ == index) {
                reordered.put(tag, section);
            }
            if (!entry.getKey().equals(tag)) {
                reordered.put(entry.getKey(), entry.getValue());
            }
        }
        reordered.putIfAbsent(tag, section);
        sections = reordered;
        assignViewTypes(section);
    }

    /**
     * View-type blocks are keyed by the Section object, so one Section added under two tags shares
     * a single block here, whereas the library keys its blocks by tag and gives each tag its own.
     */
    private void assignViewTypes(Section section) {
        if (!firstViewTypes.containsKey(section)) {
            firstViewTypes.put(section, nextFirstViewType);
            nextFirstViewType += VIEW_TYPE_QTY;
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        Section section = sections.remove(tag);
        if (section != null && !sections.containsValue(section)) {
            firstViewTypes.remove(section);
        }
    }

    public void removeSection(Section section) {
        String tag = null;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (entry.getValue() == section) {
                tag = entry.getKey();
            }
        }
        if (tag != null) {
            removeSection(tag);
        }
    }

    public void removeAllSections() {
        sections.clear();
        firstViewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    /** The visible section at an adapter position and the row within it (header included). */
    private Object[] locate(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                return new Object[]{section, position - start};
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    public Section getSectionForPosition(int position) {
        return (Section) locate(position)[0];
    }

    public int getSectionItemViewType(int position) {
        Object[] found = locate(position);
        Section section = (Section) found[0];
        int row = (Integer) found[1];
        if (section.hasHeader() && row == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (section.hasFooter() && row == section.getSectionItemsTotal() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        switch (section.getState()) {
            case LOADING:
                return VIEW_TYPE_LOADING;
            case FAILED:
                return VIEW_TYPE_FAILED;
            case EMPTY:
                return VIEW_TYPE_EMPTY;
            default:
                return VIEW_TYPE_ITEM_LOADED;
        }
    }

    /** The position of an item within its section's content (the header not counted). */
    protected int positionInSection(int position) {
        Object[] found = locate(position);
        return (Integer) found[1] - (((Section) found[0]).hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return firstViewTypes.get(getSectionForPosition(position)) + getSectionItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : firstViewTypes.entrySet()) {
            int type = viewType - entry.getValue();
            if (type < 0 || type >= VIEW_TYPE_QTY) {
                continue;
            }
            Section section = entry.getKey();
            switch (type) {
                case VIEW_TYPE_HEADER:
                    return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
                case VIEW_TYPE_FOOTER:
                    return section.getFooterViewHolder(inflate(section.getFooterResourceId(), parent));
                case VIEW_TYPE_LOADING:
                    return section.getLoadingViewHolder(inflate(section.getLoadingResourceId(), parent));
                case VIEW_TYPE_FAILED:
                    return section.getFailedViewHolder(inflate(section.getFailedResourceId(), parent));
                case VIEW_TYPE_EMPTY:
                    return section.getEmptyViewHolder(inflate(section.getEmptyResourceId(), parent));
                default:
                    return section.getItemViewHolder(inflate(section.getItemResourceId(), parent));
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    /**
     * Every row here is inflated from the Section's layout id, and a missing id throws
     * IllegalStateException; the library first asks a Section whose *ViewWillBeProvided flag is
     * set for its own view and inflates a layout only otherwise.
     */
    private static View inflate(Integer layoutResourceId, ViewGroup parent) {
        if (layoutResourceId == null) {
            throw new IllegalStateException("The section has no layout for this row");
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        switch (getSectionItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            case VIEW_TYPE_LOADING:
                section.onBindLoadingViewHolder(holder);
                break;
            case VIEW_TYPE_FAILED:
                section.onBindFailedViewHolder(holder);
                break;
            case VIEW_TYPE_EMPTY:
                section.onBindEmptyViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, positionInSection(position));
        }
    }
}
