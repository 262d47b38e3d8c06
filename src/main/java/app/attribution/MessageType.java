package app.attribution;

/**
 * Each constant carries the lowercase text that toString returns, so IAM prints as "iam".
 */
public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");

    public final String _to;

    MessageType(String value) {
        _to = value;
    }

    @Override
    public String toString() {
        return _to;
    }
}
