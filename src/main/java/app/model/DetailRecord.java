package app.model;

/**
 * Same fields as ScoreRecord; every value is kept as a raw, unchecked string.
 */
public class DetailRecord {
    public String id;
    public String name;
    public String value;
    public String type;
    public String label;

    public DetailRecord(String id, String name, String value, String type, String label) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
