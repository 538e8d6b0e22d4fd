/*
 * A Serializable holder for a list of string lists. TabFragmentManager uses it to put one list of
 * fragment tags per tab into a Bundle and read it back.
 */
package jp.tallevel.core;

import java.io.Serializable;
import java.util.ArrayList;

class StackFragmentTags implements Serializable {
    /**
     * The outer index is the tab position and the inner order runs from the bottom of that tab's
     * stack to its top; null until set.
     */
    private ArrayList<ArrayList<String>> stackFragmentTags;

    public ArrayList<ArrayList<String>> getStackFragmentTags() {
        return stackFragmentTags;
    }

    public void setStackFragmentTags(ArrayList<ArrayList<String>> stackFragmentTags) {
        this.stackFragmentTags = stackFragmentTags;
    }

}
