/*
 * Feeds an expandable list with group strings and, for each group, a list of child strings looked
 * up in a map by the group string itself. If no group list is passed, the constructor replaces
 * both the groups and the children with fixed built-in data of two groups and five children,
 * discarding any children map given. Each row view is inflated anew from parent_view or child_view
 * and shows its string in the row's text view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import in.mirarel.dangerouspermissionsdashboard.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<String> groups;
    public HashMap<String, List<String>> children;

    public RegionListAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        this.children = children;
        this.context = context;
        this.groups = groups;
        // The fallback triggers only on a null group list; an empty list is kept as is, together
        // with the given children map.
        if (this.groups==null) {
            this.groups = new ArrayList<String>();
            this.groups.add("Karnataka");
            this.groups.add("Andhra");
            this.children = new HashMap<String, List<String>>();
            List<String> Karnataka = new ArrayList<String>();
            Karnataka.add("Bangalore");
            Karnataka.add("Mysore");
            this.children.put("Karnataka", Karnataka);
            List<String> Andhra = new ArrayList<String>();
            Andhra.add("Vizag");
            Andhra.add("Vijayawada");
            Andhra.add("Rajahmundry");
            this.children.put("Andhra", Andhra);
        }
    }

    @Override
    public int getGroupCount() {
        if(this.groups == null) {
            return 0;
        }
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires children to hold a list under every group string; a missing key makes get
        // return null and the size call throw.
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same group-to-list lookup as getChildrenCount, so the same key rule applies.
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, in line with hasStableIds returning false; a child id repeats
        // across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupNames = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; a fresh row is inflated without a parent on each call.
        convertView = infalInflater.inflate(R.layout.parent_view, null);
        TextView textView = (TextView) convertView.findViewById(R.id.parenttext);
        textView.setText(groupNames);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String groupNames = (String) getChild(groupPosition, childPosition);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.child_view, null);
        TextView textView = (TextView) convertView.findViewById(R.id.childtext);
        textView.setText(groupNames);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
