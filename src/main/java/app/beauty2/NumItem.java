package app.beauty2;

/**
 * One entry of a gift count list: a count to send (type 1), or the custom entry (type 2) whose
 * count is set by the user and is 0 until then.
 */
public class NumItem {

    private int num;
    private final int type;
    private boolean selected;

    public NumItem(int num, int type) {
        this.num = num;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public int getNumber() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumber(int number) {
        this.num = number;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
