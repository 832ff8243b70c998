/*
 * Plain holder of untyped lists, two int fields and two text fields.
 */
package dorbeno;

import java.util.List;

public class PhraseData {
    public List tags;
    public List phrases;
    public List entries;
    public int index;
    public int count;
    public String title;
    public String subtitle;
    public List items;
    public List extras;
}
