package unnamed;

/**
 * A row that can be chosen in a list: a search filter's value, or a playlist offered as a
 * favourite (with whether it needs a paid plan).
 */
public final class Item {
    public final String id;
    public final String name;
    public final boolean payRequired;
    public boolean isSelected;

    public Item(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.payRequired = false;
        this.isSelected = selected;
    }

    public Item(String title, boolean payRequired, String id) {
        this.id = id;
        this.name = title;
        this.payRequired = payRequired;
        this.isSelected = false;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getPayRequired() {
        return payRequired;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
