/*
 * Runs the StartScreen class through JUnit, prints the stack trace of each failure to standard
 * error, and exits with 0 on success and 1 otherwise.
 */
package com.albetia.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 启动程序：在 Robolectric 宿主里打开清单中的启动页（见 StartScreen）。
 * 标准输入里的命令逐条执行（见 README）：tap、type、back、wait、show、png、launch、open、pull、drag、push、geo、pick、notification、bluetooth。
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
