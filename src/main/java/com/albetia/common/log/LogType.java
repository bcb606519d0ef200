/*
 * Six severity levels for log entries, declared from Verbose up to Wtf.
 */
package com.albetia.common.log;

public enum LogType{
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Wtf,
}
