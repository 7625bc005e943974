/*
 * Stand-in for groupie's ExpandableItem (groupie is not served here): the header of an
 * ExpandableGroup, told its group so it can toggle it.
 */
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
