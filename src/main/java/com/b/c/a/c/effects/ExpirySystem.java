package com.b.c.a.c.effects;

import com.a.b.a_2;
import com.a.b_2;
import com.a.c_2;
import com.b.c.a.c.model.Delay;

public class ExpirySystem extends a_2 {
    b_2<Delay> timers;

    public ExpirySystem() {
        super(com.a.e.b(Delay.class));
    }

    @Override
    public void e() {
        timers = b_3.c(Delay.class);
    }

    @Override
    protected void f(c_2 entity) {
        if (!timers.c(entity))
            return;

        Delay delay = timers.a(entity);
        // For example, seconds 0.5 with 0.2 per pass reaches -0.1 on the third pass, and
        // entity.e() is called.
        delay.seconds -= this.b_3.d();
        if (delay.seconds <= 0) {
            entity.e();
        }
    }
}
