package app.model;

/**
 * Five public string fields; the constructor stores each argument unchanged, without validation.
 */
public class ScoreRecord {
    public String id;
    public String name;
    public String value;
    public String type;
    public String label;

    public ScoreRecord(String id, String name, String value, String type, String label) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = type;
        this.label = label;
    }
}
