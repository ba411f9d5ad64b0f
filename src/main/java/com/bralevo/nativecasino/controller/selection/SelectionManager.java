/*
 * Holds a set of selected ids behind an enabled flag. While disabled, select and deselect do
 * nothing, isSelected reports false, and disabling clears the set. replaceSelection swaps the
 * whole set whatever the flag is.
 */
package com.bralevo.nativecasino.controller.selection;

import java.util.HashSet;
import java.util.List;

public class SelectionManager {

    private boolean enabled;
    private HashSet selection = new HashSet();

    public void replaceSelection(List selection) {
        this.selection.clear();
        this.selection.addAll(selection);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled)
            selection.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void select(String id) {
        if (isEnabled())
            selection.add(id);
    }

    public void deselect(String id) {
        if (isEnabled())
            selection.remove(id);
    }

    public boolean isSelected(String id) {
        return isEnabled() && selection.contains(id);
    }
}
