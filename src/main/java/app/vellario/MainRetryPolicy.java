package app.vellario;

import com.tr.mirilio.vellario.MainActivity;

public class MainRetryPolicy implements c.b.b.s {

    public final MainActivity activity;

    public MainRetryPolicy(MainActivity activity){

        this.activity = activity;

    }

    /**
     * b() and c() both return the constant 10000, whatever error a() receives.
     */
    @Override
    public int b() {
        return 10000;
    }

    @Override
    public int c() {
        return 10000;
    }

    @Override
    public void a(c.b.b.v error) {

    }

}
