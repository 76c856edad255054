/*
 * Feeds an expandable list from a list of string lists. Each inner list is one group: its first
 * string is the group row's text, and every string, the first included, is a child row. Row views
 * come from the platform's simple list layouts and are reused when the list hands one back.
 */
package com.dravetra.yeellss.ui.faq;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One group per FAQ entry: the group row shows the entry on one line, its children show it whole.
 */
public class FaqAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<ArrayList<String>> groups;

    public FaqAdapter(Context context, ArrayList<ArrayList<String>> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the lists are left unchanged.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) inflate(android.R.layout.simple_expandable_list_item_1, convertView, parent);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        // Reads index 0, so each inner list needs at least one string or this throws
        // IndexOutOfBoundsException.
        view.setText(groups.get(groupPosition).get(0));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) inflate(android.R.layout.simple_list_item_1, convertView, parent);
        view.setText(groups.get(groupPosition).get(childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row reacts to selection; the rows only display text.
        return false;
    }

    private View inflate(int layout, View convertView, ViewGroup parent) {
        // A recycled view is returned untouched for the caller to set new text on; otherwise a new
        // row is inflated for parent without being attached to it.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
