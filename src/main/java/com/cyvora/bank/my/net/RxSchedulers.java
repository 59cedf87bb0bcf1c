package com.cyvora.bank.my.net;

import h.d_2;

public class RxSchedulers {

    /**
     * Each call returns a new transformer that wraps upstream in three scheduler steps; the first
     * two share one scheduler.
     */
    public static <T> d_2.c_2<T, T> applySchedulers() {
        return new d_2.c_2<T, T>() {
            @Override
            public d_2<T> call(d_2<T> upstream) {
                return upstream.b(h.s.a_2.c())
                        .c(h.s.a_2.c())
                        .a(h.l.b.a_2.a());
            }
        };
    }
}
