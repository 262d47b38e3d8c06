/*
 * Holds two public, mutable strings, stored as passed without checks.
 */
package app.model;

public class LabelPair {
    public String first;
    public String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
