/*
 * Holds notification and in-app message id arrays, both created empty by the constructor so they
 * are not null unless reassigned, and prints them under the OSOutcomeSourceBody label.
 */
package app.outcome.source;

import org.json.JSONArray;

public class OutcomeSourceBody {
    public JSONArray notificationIds;
    public JSONArray inAppMessagesIds;

    public OutcomeSourceBody() {
        notificationIds = new JSONArray();
        inAppMessagesIds = new JSONArray();
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}';
    }
}
