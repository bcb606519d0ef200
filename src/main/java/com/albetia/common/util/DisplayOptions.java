package com.albetia.common.util;

/**
 * 即 common.image.DisplayOptions
 */
public class DisplayOptions extends com.albetia.common.image.DisplayOptions {
}
