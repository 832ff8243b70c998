/*
 * Records a selected index together with either a TagModule tag or a plain label.
 */
package events;

import com.daltador.alive.common.retrofit.module.TagModule;

public class TagSelection {
    private int index;
    private TagModule.ListBean tag;
    private String label;
    /**
     * With this constructor, label stays null.
     */
    public TagSelection(int index, TagModule.ListBean tag) {
        this.index = index;
        this.tag = tag;
    }

    public TagModule.ListBean getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    /**
     * With this constructor, tag stays null.
     */
    public TagSelection(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
