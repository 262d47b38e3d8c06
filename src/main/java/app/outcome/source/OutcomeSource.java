/*
 * Pairs a direct and an indirect source body in public mutable fields, stored as given without
 * null checks, and prints both in toString under the OSOutcomeSource label.
 */
package app.outcome.source;

public class OutcomeSource {
    public OutcomeSourceBody directBody;
    public OutcomeSourceBody indirectBody;

    public OutcomeSource(OutcomeSourceBody directBody, OutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
