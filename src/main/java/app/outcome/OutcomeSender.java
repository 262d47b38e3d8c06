/*
 * Abstract base holding a q2 backend for subclasses, each of which sends a JSON body to an s2
 * handler.
 */
package app.outcome;

import c.e.q2;
import c.e.s2;

import org.json.JSONObject;

public abstract class OutcomeSender {

    protected q2 _backend;

    OutcomeSender(q2 backend) {
        _backend = backend;
    }

    public abstract void send(JSONObject jsonObject, s2 responseHandler);
}
