/*
 * Holds a key and a value string, public and mutable, unchecked.
 */
package app.model;

public class ValuePair {
    public String key;
    public String value;

    public ValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
