package com.cyvora.bank.my.base;

import b.d.a.c_2;

/**
 * BaseFragment implements this by backing b() with its own lifecycle event stream.
 */
public interface LifecycleProvider {
    // Shares its name with the lifecycle library's provider method, so one implementation serves both
    <T> c_2<T> b();
}
