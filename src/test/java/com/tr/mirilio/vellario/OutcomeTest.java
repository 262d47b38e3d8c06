/*
 * Sends one JSON body through OutcomeMeasure and through OutcomeMeasureSources, then checks what
 * each reports to its handler and what the served side received. Only the measure path is served,
 * so the second call exercises the failure callback.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.outcome.OutcomeMeasure;
import app.outcome.OutcomeMeasureSources;
import app.outcome.OutcomeSender;

import c.e.m3;
import c.e.s2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

public class OutcomeTest extends ServedTest {

    static final String API = "push-api.example/api/v1/outcomes/";

    /** Records the handler's one call: "a <body>" for success, "b <status> <body>" for failure. */
    static String send(OutcomeSender sender, JSONObject json) throws InterruptedException {
        // The handler is called off the test thread, so a latch waits for exactly one answer and a
        // one-slot array carries it out of the anonymous class.
        CountDownLatch done = new CountDownLatch(1);
        String[] heard = new String[1];
        sender.send(json, new s2() {
            @Override
            public void a(String response) {
                heard[0] = "a " + response;
                done.countDown();
            }

            @Override
            public void b(int statusCode, String response) {
                heard[0] = "b " + statusCode + " " + response;
                done.countDown();
            }
        });
        assertTrue("no answer from the push service", done.await(10, TimeUnit.SECONDS));
        return heard[0];
    }

    @Test
    public void measureHearsTheServedBodyAndMeasureSourcesHearsItsMissingPathAs404() throws Exception {
        serve(API + "measure", "{\"success\":true}");
        JSONObject json = new JSONObject().put("app_id", "abc").put("id", "purchase").put("weight", 2);

        assertEquals("a {\"success\":true}", send(new OutcomeMeasure(new m3()), json));
        // Received requests are recorded as method, path and body, so this proves the POST carried
        // the JSON as given.
        assertTrue(server.received.contains("POST /" + API + "measure " + json));

        // measure_sources is not served, so the answer is 404 with an empty body, heard as "b 404
        // ".
        assertEquals("b 404 ", send(new OutcomeMeasureSources(new m3()), json));
        assertTrue(server.received.contains("POST /" + API + "measure_sources " + json));
    }
}
