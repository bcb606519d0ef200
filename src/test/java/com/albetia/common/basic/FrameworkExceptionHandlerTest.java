/*
 * Checks that FrameworkExceptionHandler, once installed by init, passes a crash that is not a
 * network error to the default handler that was set before it. The test sets a recording handler
 * first, so init takes it as the previous one. It restores the real default in finally, so later
 * tests keep it.
 */
package com.albetia.common.basic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FrameworkExceptionHandlerTest {

    /** 不是网络错误的未捕获异常交给原来的处理器（应用照常崩溃、上报） */
    @Test
    public void otherErrorsGoToThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> passed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                passed.add(ex);
            }
        });
        try {
            FrameworkExceptionHandler.getInstance().init(RuntimeEnvironment.getApplication());
            final NullPointerException npe = new NullPointerException();
            Thread worker = new Thread() {
                @Override
                public void run() {
                    throw npe;
                }
            };
            worker.start();
            // join returns only after the thread has ended, and the uncaught handler runs before
            // that, so passed is already filled here.
            worker.join();
            // The very same NullPointerException must arrive, exactly once.
            assertEquals(Arrays.asList(npe), passed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
