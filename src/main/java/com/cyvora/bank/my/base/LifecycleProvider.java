package com.cyvora.bank.my.base;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * BaseFragment implements this by backing bindToLifecycle() with its own lifecycle event stream.
 */
public interface LifecycleProvider {
    // Shares its name with the lifecycle library's provider method, so one implementation serves both
    <T> LifecycleTransformer<T> bindToLifecycle();
}
