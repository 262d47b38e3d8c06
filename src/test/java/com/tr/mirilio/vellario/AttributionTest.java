/*
 * Checks two small pieces: AttributionType parsing with its three flags, and the text forms of
 * MessageType and OutcomeSource. Parsing ignores case and maps anything it does not recognise to
 * UNATTRIBUTED.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;

import app.attribution.AttributionType;
import app.attribution.MessageType;
import app.outcome.source.OutcomeSource;
import app.outcome.source.OutcomeSourceBody;

import org.junit.Test;

public class AttributionTest {

    @Test
    public void attributionTypesParseInAnyCaseAndFallBackToUnattributed() {
        assertEquals(AttributionType.DIRECT, AttributionType.valueOfIgnoreCase("dIrEcT"));
        assertEquals(AttributionType.INDIRECT, AttributionType.valueOfIgnoreCase("indirect"));
        assertEquals(AttributionType.DISABLED, AttributionType.valueOfIgnoreCase("DISABLED"));
        // Null, empty and unknown text must all fall back to UNATTRIBUTED rather than throw.
        for (String text : new String[] {null, "", "sometimes"}) {
            assertEquals(AttributionType.UNATTRIBUTED, AttributionType.valueOfIgnoreCase(text));
        }
        // attributed, direct, indirect for DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
        String expected = "true true false|true false true|false false false|false false false|";
        StringBuilder flags = new StringBuilder();
        // values() walks the constants in declaration order, so the expected string depends on
        // DIRECT, INDIRECT, UNATTRIBUTED and DISABLED keeping that order.
        for (AttributionType type : AttributionType.values()) {
            flags.append(type.isAttributed()).append(' ').append(type.isDirect()).append(' ')
                    .append(type.isIndirect()).append('|');
        }
        assertEquals(expected, flags.toString());
    }

    @Test
    public void messageTypesAndOutcomeSourcesPrint() {
        assertEquals("iam", MessageType.IAM.toString());
        assertEquals("notification", MessageType.NOTIFICATION.toString());

        OutcomeSourceBody direct = new OutcomeSourceBody();
        direct.notificationIds.put("n1").put("n2");
        direct.inAppMessagesIds.put("iam7");
        // An empty OutcomeSourceBody prints both id arrays as [], and ids keep insertion order, so
        // n1 prints before n2.
        assertEquals("OSOutcomeSource{directBody=OSOutcomeSourceBody{notificationIds=[\"n1\",\"n2\"], "
                        + "inAppMessagesIds=[\"iam7\"]}, "
                        + "indirectBody=OSOutcomeSourceBody{notificationIds=[], inAppMessagesIds=[]}}",
                new OutcomeSource(direct, new OutcomeSourceBody()).toString());
    }
}
