/*
 * Overrides send to pass "outcomes/measure", the JSON body and an l3 to iu1.g0; the l3 is built
 * from the handler and the backend cast to m3.
 */
package app.outcome;

import c.d.b.b.g.a.iu1;
import c.e.l3;
import c.e.m3;
import c.e.q2;
import c.e.s2;

import org.json.JSONObject;

public class OutcomeMeasure extends OutcomeSender {

    public OutcomeMeasure(q2 backend) {
        super(backend);
    }

    @Override
    public void send(JSONObject jsonObject, s2 responseHandler) {
        m3 backend = (m3) _backend;
        iu1.g0("outcomes/measure", jsonObject, new l3(backend, responseHandler));
    }
}
