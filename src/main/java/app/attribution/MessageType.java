/*
 * Two message kinds whose toString returns the lowercase text field, not the constant name.
 */
package app.attribution;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");

    public final String text;

    MessageType(String value) {
        text = value;
    }

    @Override
    public String toString() {
        return text;
    }
}
