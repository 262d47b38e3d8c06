/*
 * Four attribution states, with a lenient parser that never returns null and a check for whether a
 * state counts as attributed.
 */
package app.attribution;

public enum AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    /**
     * Matching ignores case, so "indirect" gives INDIRECT; null, empty or unmatched text such as
     * "none" gives UNATTRIBUTED.
     */
    public static AttributionType valueOfIgnoreCase(String state) {
        if (state == null || state.isEmpty()) {
            return AttributionType.UNATTRIBUTED;
        }

        for (AttributionType attributionType : values()) {
            if (attributionType.name().equalsIgnoreCase(state)) {
                return attributionType;
            }
        }
        return UNATTRIBUTED;
    }

    public boolean isAttributed() {
        return isDirect() || isIndirect();
    }

    public boolean isDirect() {
        return equals(DIRECT);
    }

    public boolean isIndirect() {
        return equals(INDIRECT);
    }
}
